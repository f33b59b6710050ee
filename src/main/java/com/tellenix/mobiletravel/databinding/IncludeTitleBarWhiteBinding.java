/*
 * Abstract ViewDataBinding subtype with no typed view fields; the constructor only forwards to the
 * superclass.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {

  protected IncludeTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
