/*
 * Abstract ViewDataBinding subtype holding four final views (an ImageView, a LinearLayout and two
 * TextViews), each assigned once from the constructor in the order imagePlay, layoutRoot, tvName,
 * tvRoute.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeStationBuslineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imagePlay;
  /**
   * ItemHomeStationBuslineBindingImpl supplies the root view here, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvRoute;

  protected ItemHomeStationBuslineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imagePlay,
      android.widget.LinearLayout layoutRoot,
      android.widget.TextView tvName,
      android.widget.TextView tvRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlay = imagePlay;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.tvRoute = tvRoute;
  }
}
