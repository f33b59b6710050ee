/*
 * Abstract ViewDataBinding subtype that keeps one ProgressBar reference; the constructor stores
 * whatever view the subclass passes, and the field never changes after that.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Splash loading bar. */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
