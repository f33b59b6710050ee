/*
 * Exposes the history row's single text view, tvHistory, as a public final field that the
 * constructor sets once.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHisotryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHistory;

  protected ItemSearchHisotryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistory = tvHistory;
  }
}
