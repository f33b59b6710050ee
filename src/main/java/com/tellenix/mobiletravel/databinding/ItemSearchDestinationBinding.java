/*
 * Holds the destination search row's root layout and its distance and title text views as public
 * final fields, each set once by the constructor from views a subclass resolves.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchDestinationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView tvDistance;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvDistance and tvTitle are both TextViews, so passing them swapped compiles but binds the
   * wrong view.
   */
  protected ItemSearchDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutRoot,
      android.widget.TextView tvDistance,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }
}
