/*
 * Abstract binding that keeps a ViewPager2 and two TextViews from its layout as final, non-null
 * fields, each assigned once in the constructor from arguments a subclass supplies.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Main screen: the page pager and its two tabs. */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tabHistory;

  @NonNull
  public final android.widget.TextView tabHome;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Both TextView parameters share a type, so passing them in swapped order would compile and bind
   * each field to the other view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tabHistory,
      android.widget.TextView tabHome,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabHistory = tabHistory;
    this.tabHome = tabHome;
    this.viewPager = viewPager;
  }
}
