/*
 * Collects final references to the station detail views: an ImageView, a ShapeLinearLayout, a
 * RecyclerView, a MapView, three TextViews and the nested title-bar binding, each set once by a
 * subclass constructor and never changed.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Station detail: station name and box, distance, line grid, route button, map and its approval number. */
public abstract class ActivityStationBuslineDetailBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imageRoute;

  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout layoutStation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lineList;

  /**
   * The AMap MapView needs its onCreate, onResume, onPause, onDestroy and onSaveInstanceState
   * calls forwarded by the owning screen; holding it here does not do that.
   */
  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvStationName;

  /**
   * Arguments are positional and three share the TextView type, so a swapped order would compile
   * yet wire the wrong view.
   */
  protected ActivityStationBuslineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageRoute,
      com.allen.library.shape.ShapeLinearLayout layoutStation,
      androidx.recyclerview.widget.RecyclerView lineList,
      com.amap.api.maps.MapView mapView,
      IncludeTitleBarBinding TitleBar,
      android.widget.TextView tvDistance,
      android.widget.TextView tvNumber,
      android.widget.TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRoute = imageRoute;
    this.layoutStation = layoutStation;
    this.lineList = lineList;
    this.mapView = mapView;
    this.TitleBar = TitleBar;
    this.tvDistance = tvDistance;
    this.tvNumber = tvNumber;
    this.tvStationName = tvStationName;
  }
}
