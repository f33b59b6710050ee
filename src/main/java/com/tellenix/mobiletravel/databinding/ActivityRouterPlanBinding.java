/*
 * Abstract binding that holds a RecyclerView, a TextView and the nested title-bar binding of its
 * layout, assigning each final field once from constructor arguments.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Route plans: the list of plans and its empty view. */
public abstract class ActivityRouterPlanBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  @NonNull
  public final android.widget.TextView tvEmpty;

  /**
   * The subclass passes each argument cast from a mapped slot; TitleBar is a binding object rather
   * than a view.
   */
  protected ActivityRouterPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      IncludeTitleBarBinding TitleBar,
      android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.TitleBar = TitleBar;
    this.tvEmpty = tvEmpty;
  }
}
