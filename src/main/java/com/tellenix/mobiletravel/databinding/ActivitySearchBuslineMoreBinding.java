/*
 * Abstract binding that holds one RecyclerView and the nested title-bar binding of its layout as
 * final, non-null fields set by the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** All lines found for a keyword. */
public abstract class ActivitySearchBuslineMoreBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  /**
   * Takes the view and the nested binding in that order; their types differ, so a swap fails to
   * compile.
   */
  protected ActivitySearchBuslineMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      IncludeTitleBarBinding TitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.TitleBar = TitleBar;
  }
}
