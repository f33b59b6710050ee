/*
 * Abstract binding that exposes the five views and the nested title-bar binding of its layout as
 * final, non-null fields. A subclass passes them in through the constructor together with the
 * local field count. The map is the AMap SDK's MapView, and the header, content and slide layout
 * are the app's own widget types.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Live line: map, header and station strip in a panel over the map, map approval number. */
public abstract class ActivityRealtimeBuslineBinding extends ViewDataBinding {

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final com.tellenix.mobiletravel.ui.realtime.widget.RealtimeBusLineHeader realtimeBusLineView;

  @NonNull
  public final com.tellenix.mobiletravel.ui.realtime.widget.RealTimeBusLineContent realtimeBusStationView;

  @NonNull
  public final com.tellenix.mobiletravel.view.SlideLayout slideLayout;

  /**
   * A nested binding for the included title-bar layout, not a view; the title bar's views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  @NonNull
  public final android.widget.TextView tvMapNumber;

  /**
   * Arguments are positional, so their order must match the subclass's casts; the field order here
   * is alphabetical apart from TitleBar.
   */
  protected ActivityRealtimeBuslineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.amap.api.maps.MapView mapView,
      com.tellenix.mobiletravel.ui.realtime.widget.RealtimeBusLineHeader realtimeBusLineView,
      com.tellenix.mobiletravel.ui.realtime.widget.RealTimeBusLineContent realtimeBusStationView,
      com.tellenix.mobiletravel.view.SlideLayout slideLayout,
      IncludeTitleBarBinding TitleBar,
      android.widget.TextView tvMapNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.realtimeBusLineView = realtimeBusLineView;
    this.realtimeBusStationView = realtimeBusStationView;
    this.slideLayout = slideLayout;
    this.TitleBar = TitleBar;
    this.tvMapNumber = tvMapNumber;
  }
}
