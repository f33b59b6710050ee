/*
 * Gives final, non-null references to a root LinearLayout and to the nested binding of an included
 * loading layout, both supplied once by a subclass constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hot-launch splash: the root holds the splash, the include its progress bar. */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  /**
   * A binding object, not a View; reach the included views through its own fields.
   */
  @NonNull
  public final IncludeSplashLayoutLoadingBinding SplashLayoutLoading;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSplashLayoutLoadingBinding SplashLayoutLoading,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SplashLayoutLoading = SplashLayoutLoading;
    this.rootLayout = rootLayout;
  }
}
