/*
 * Binding base for the loading dialog layout; it exposes no views and only forwards its arguments
 * to ViewDataBinding.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {

  protected LayoutLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
