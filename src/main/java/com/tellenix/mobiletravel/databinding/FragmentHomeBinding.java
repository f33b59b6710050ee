/*
 * Holds final, non-null references to eight views: three TextViews, two LinearLayouts, a
 * SmartRefreshLayout, a RecyclerView and a plain View, each assigned once by a subclass
 * constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Home: city picker and name, search box and button, the station list in its refresh layout, its empty view, status-bar spacer. */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvHomeEmpty;

  @NonNull
  public final android.widget.LinearLayout layoutCity;

  @NonNull
  public final android.widget.TextView tvSearchHome;

  /**
   * Refresh container and list are separate fields, so each can be reached without searching the
   * other's children.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHome;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStation;

  @NonNull
  public final android.widget.LinearLayout layoutSearchArea;

  @NonNull
  public final android.widget.TextView tvCity;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View vStatusBar;

  /**
   * Three TextView and two LinearLayout parameters share types, so a reordering still compiles;
   * FragmentHomeBindingImpl passes its slots in exactly this order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHomeEmpty,
      android.widget.LinearLayout layoutCity,
      android.widget.TextView tvSearchHome,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHome,
      androidx.recyclerview.widget.RecyclerView rvStation,
      android.widget.LinearLayout layoutSearchArea,
      android.widget.TextView tvCity,
      android.view.View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHomeEmpty = tvHomeEmpty;
    this.layoutCity = layoutCity;
    this.tvSearchHome = tvSearchHome;
    this.refreshHome = refreshHome;
    this.rvStation = rvStation;
    this.layoutSearchArea = layoutSearchArea;
    this.tvCity = tvCity;
    this.vStatusBar = vStatusBar;
  }
}
