/*
 * Abstract ViewDataBinding subtype that keeps a single TextView reference, tvLineName, assigned
 * once in the constructor after the superclass call.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRouterPlanLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLineName;

  protected ItemRouterPlanLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLineName = tvLineName;
  }
}
