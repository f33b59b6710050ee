package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** History: feed-ad box a inside empty view b, list c in refresh layout d, status-bar spacer e. */
public abstract class FragmentHistoryBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout a;

  @NonNull
  public final android.widget.LinearLayout b;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView c;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout d;

  @NonNull
  public final android.view.View e;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout a,
      android.widget.LinearLayout b,
      androidx.recyclerview.widget.RecyclerView c,
      com.scwang.smart.refresh.layout.SmartRefreshLayout d,
      android.view.View e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
