/*
 * Holds the station search row's detail button text, root layout, nested line list, distance text
 * and station name as public final fields. The constructor sets each once from views a subclass
 * resolves.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchStationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDetail;
  @NonNull
  public final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLines;
  @NonNull
  public final android.widget.TextView tvDistance;
  @NonNull
  public final android.widget.TextView tvStationName;

  /**
   * Three of these are TextViews, so the subclass must match this parameter order exactly; a swap
   * still compiles.
   */
  protected ItemSearchStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDetail,
      android.widget.LinearLayout layoutRoot,
      androidx.recyclerview.widget.RecyclerView rvLines,
      android.widget.TextView tvDistance,
      android.widget.TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.layoutRoot = layoutRoot;
    this.rvLines = rvLines;
    this.tvDistance = tvDistance;
    this.tvStationName = tvStationName;
  }
}
