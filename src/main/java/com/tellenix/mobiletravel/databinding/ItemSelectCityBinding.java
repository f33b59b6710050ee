/*
 * Holds the city-list group row's nested city list and letter text view as public final fields,
 * each set once by the constructor.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCity;
  @NonNull
  public final android.widget.TextView tvLetter;

  /**
   * rvCity comes before tvLetter here, which is the reverse of their slot order in the
   * implementation.
   */
  protected ItemSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCity,
      android.widget.TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.tvLetter = tvLetter;
  }
}
