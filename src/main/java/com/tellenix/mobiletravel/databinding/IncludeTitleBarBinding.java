/*
 * Abstract ViewDataBinding subtype holding two TextView references and one plain View, assigned
 * once by the constructor in the parameter order ivBack, tvTitle, vStatusBar. Two of them share
 * the TextView type, so a swapped argument would still compile.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Title bar: back button, title and the status-bar spacer. */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View vStatusBar;

  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivBack,
      android.widget.TextView tvTitle,
      android.view.View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }
}
