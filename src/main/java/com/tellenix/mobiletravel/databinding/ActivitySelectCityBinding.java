/*
 * Abstract holder for a layout with a RecyclerView and an included title-bar binding, both public
 * final fields set once by the constructor, which passes the local field count through to
 * ViewDataBinding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final IncludeTitleBarBinding TitleBar;
  
  protected ActivitySelectCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
      IncludeTitleBarBinding TitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.TitleBar = TitleBar;
  }


}
