/*
 * Abstract binding that holds a RecyclerView, the SmartRefreshLayout around it and the nested
 * title-bar binding as final, non-null fields set once by the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** All places found for a keyword, paged. */
public abstract class ActivitySearchDestinationMoreBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * SmartRefreshLayout supplies pull-to-refresh and load-more over the list.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  /**
   * Positional parameters with three distinct types, so a mismatched argument order does not
   * compile.
   */
  protected ActivitySearchDestinationMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      IncludeTitleBarBinding TitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.TitleBar = TitleBar;
  }
}
