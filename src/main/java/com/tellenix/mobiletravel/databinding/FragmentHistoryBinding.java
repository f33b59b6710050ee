/*
 * Exposes final, non-null references to five views, a FrameLayout, a LinearLayout, a RecyclerView,
 * a SmartRefreshLayout and a plain View, assigned once from subclass constructor arguments.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** History: the list in its refresh layout, the empty view with a feed-ad box inside, status-bar spacer. */
public abstract class FragmentHistoryBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout layoutFeedAd;

  @NonNull
  public final android.widget.LinearLayout layoutHistoryEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  /**
   * Kept beside rvHistory as its own field, so callers reach each without a lookup.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHistory;

  @NonNull
  public final android.view.View vStatusBar;

  /**
   * Parameter order is not the layout's id order; FragmentHistoryBindingImpl passes bindings[5]
   * first and bindings[1] last to match it.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout layoutFeedAd,
      android.widget.LinearLayout layoutHistoryEmpty,
      androidx.recyclerview.widget.RecyclerView rvHistory,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHistory,
      android.view.View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFeedAd = layoutFeedAd;
    this.layoutHistoryEmpty = layoutHistoryEmpty;
    this.rvHistory = rvHistory;
    this.refreshHistory = refreshHistory;
    this.vStatusBar = vStatusBar;
  }
}
