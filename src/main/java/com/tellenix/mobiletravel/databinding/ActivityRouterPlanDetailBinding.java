/*
 * Abstract binding that exposes the AMap MapView, two app-specific layout widgets, the app's
 * SlideLayout and the nested title-bar binding as final, non-null fields. A subclass passes them
 * through the constructor after mapping them from the layout.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Plan detail: map, and over it a panel with the plan pager and the step list. */
public abstract class ActivityRouterPlanDetailBinding extends ViewDataBinding {

  @NonNull
  public final com.tellenix.mobiletravel.ui.router.widget.RouterDetailLayout busStepLayout;

  @NonNull
  public final com.tellenix.mobiletravel.ui.router.widget.RouterDetailHeaderLayout headerLayout;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  @NonNull
  public final com.tellenix.mobiletravel.view.SlideLayout slideLayout;

  /**
   * Holds the title bar's own binding object, not a view, so its child views are reached through
   * it.
   */
  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  /**
   * Parameter order is positional, so it must line up with the subclass's casts; none of the five
   * parameters share a type, so a swap fails to compile.
   */
  protected ActivityRouterPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tellenix.mobiletravel.ui.router.widget.RouterDetailLayout busStepLayout,
      com.tellenix.mobiletravel.ui.router.widget.RouterDetailHeaderLayout headerLayout,
      com.amap.api.maps.MapView mapView,
      com.tellenix.mobiletravel.view.SlideLayout slideLayout,
      IncludeTitleBarBinding TitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busStepLayout = busStepLayout;
    this.headerLayout = headerLayout;
    this.mapView = mapView;
    this.slideLayout = slideLayout;
    this.TitleBar = TitleBar;
  }
}
