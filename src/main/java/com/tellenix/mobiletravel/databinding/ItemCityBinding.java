/*
 * Abstract ViewDataBinding subtype holding three final view references (an ImageView, a
 * ShapeLinearLayout and a TextView), each set once from the constructor arguments in that order.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgLocation;
  /**
   * ItemCityBindingImpl passes the root view here, so this field and getRoot() point at the same
   * layout.
   */
  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView tvName;

  protected ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgLocation,
      com.allen.library.shape.ShapeLinearLayout layoutRoot,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLocation = imgLocation;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }
}
