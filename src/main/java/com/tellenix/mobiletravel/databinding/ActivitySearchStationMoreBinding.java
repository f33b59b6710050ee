/*
 * Holds final, non-null references to a SmartRefreshLayout, a RecyclerView and a nested title-bar
 * binding, each assigned once from constructor arguments and never reassigned.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** All stations found for a keyword, paged. */
public abstract class ActivitySearchStationMoreBinding extends ViewDataBinding {

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The list is a field of its own, so callers reach it without looking it up through
   * refreshLayout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A binding object rather than a View; the title bar's views are reached through its own fields.
   */
  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  protected ActivitySearchStationMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      IncludeTitleBarBinding TitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.TitleBar = TitleBar;
  }
}
