/*
 * Holds the station bus-line detail row's play image, root layout, direction text and line-name
 * text as public final fields, each set once by the constructor from views a subclass resolves.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStationBuslineDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imagePlay;
  @NonNull
  public final android.widget.LinearLayout itemLayout;
  @NonNull
  public final android.widget.TextView tvDirection;
  @NonNull
  public final android.widget.TextView tvLineName;

  /**
   * tvDirection and tvLineName are both TextViews, so a swapped argument compiles but fills the
   * wrong field.
   */
  protected ItemStationBuslineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imagePlay,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView tvDirection,
      android.widget.TextView tvLineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlay = imagePlay;
    this.itemLayout = itemLayout;
    this.tvDirection = tvDirection;
    this.tvLineName = tvLineName;
  }
}
