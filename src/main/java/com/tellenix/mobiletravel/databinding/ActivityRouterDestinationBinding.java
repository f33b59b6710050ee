/*
 * Abstract binding that takes no view arguments, so holders of this type reach only the root and
 * the base class's binding methods.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Bare layout, nothing reads it. */
public abstract class ActivityRouterDestinationBinding extends ViewDataBinding {

  protected ActivityRouterDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
