/*
 * Abstract ViewDataBinding subtype keeping four final view references, a RecyclerView and three
 * TextViews, set once from the constructor in the order rvLine, tvDuration, tvLineInfo,
 * tvWalkDistance. The three TextView parameters share a type, so a caller that swaps them still
 * compiles but fills the wrong fields.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRouterDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLine;
  @NonNull
  public final android.widget.TextView tvDuration;
  @NonNull
  public final android.widget.TextView tvLineInfo;
  @NonNull
  public final android.widget.TextView tvWalkDistance;

  protected ItemRouterDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvLine,
      android.widget.TextView tvDuration,
      android.widget.TextView tvLineInfo,
      android.widget.TextView tvWalkDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLine = rvLine;
    this.tvDuration = tvDuration;
    this.tvLineInfo = tvLineInfo;
    this.tvWalkDistance = tvWalkDistance;
  }
}
