package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Station detail: route button a, station box b, line grid c, map d, distance f, map approval number g, station name h. */
public abstract class ActivityStationBuslineDetailBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView a;

  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout b;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView c;

  @NonNull
  public final com.amap.api.maps.MapView d;

  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  protected ActivityStationBuslineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView a,
      com.allen.library.shape.ShapeLinearLayout b,
      androidx.recyclerview.widget.RecyclerView c,
      com.amap.api.maps.MapView d,
      IncludeTitleBarBinding TitleBar,
      android.widget.TextView f,
      android.widget.TextView g,
      android.widget.TextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.TitleBar = TitleBar;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
