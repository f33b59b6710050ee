package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Home: empty view a, city picker b, search button c, refresh layout d, station list e, search box f, city name g, status-bar spacer h. */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout d;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView e;

  @NonNull
  public final android.widget.LinearLayout f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.view.View h;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView a,
      android.widget.LinearLayout b,
      android.widget.TextView c,
      com.scwang.smart.refresh.layout.SmartRefreshLayout d,
      androidx.recyclerview.widget.RecyclerView e,
      android.widget.LinearLayout f,
      android.widget.TextView g,
      android.view.View h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
