/*
 * Maps this app's data-binding layouts to their binding classes, in both directions. A layout
 * resource id is turned into a dense local index by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * switches on that index, checks the root view's tag string and builds the matching binding
 * object. getLayoutId goes the other way, from a tag string to the layout resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup table. All tables
 * are filled in static initializers and only read afterwards, so no call order is needed beyond
 * class loading.
 */
package com.tellenix.mobiletravel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellenix.mobiletravel.databinding.ActivityAboutBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityFeedbackBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityMainBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRealtimeBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchBuslineMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchDestinationMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySearchStationMoreBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySelectCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivitySplashBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityStationBuslineDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.ActivityWebviewBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogAgreementStrictModeBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogCommonListBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogGuideBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogLocationEditBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogPermissionTipsBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogToSetOpenBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogYinsiConfirmBindingImpl;
import com.tellenix.mobiletravel.databinding.DialogYinsiNewBindingImpl;
import com.tellenix.mobiletravel.databinding.FlowItemLayoutBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentHistoryBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentHomeBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentMineBindingImpl;
import com.tellenix.mobiletravel.databinding.FragmentRouterPlanPageBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeTitleBarBindingImpl;
import com.tellenix.mobiletravel.databinding.IncludeTitleBarWhiteBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemAgreementBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemBankCardBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHistoryBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHomeStationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemHomeStationBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterDetailPageBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterPlanLineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemRouterPlanResultBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchBusLineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchDestinationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchHisotryBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchStationBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSearchStationBuslineBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemSelectCityBindingImpl;
import com.tellenix.mobiletravel.databinding.ItemStationBuslineDetailBindingImpl;
import com.tellenix.mobiletravel.databinding.LayoutLoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers data-binding lookups for the layouts of this module only, and hands back null for any
 * layout it does not know. collectDependencies names three further mappers from other packages
 * that cover their own layouts. The four tables here must stay in step: each LAYOUT_ constant,
 * each INTERNAL_LAYOUT_ID_LOOKUP entry, each switch case and each InnerLayoutIdLookup key describe
 * the same 48 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run densely from 1 to 48, one per layout, and start at 1 because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key. A new layout needs the next free number,
   * a put in the static block, a switch case and a tag entry.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYREALTIMEBUSLINE = 4;

  private static final int LAYOUT_ACTIVITYROUTERDESTINATION = 5;

  private static final int LAYOUT_ACTIVITYROUTERPLAN = 6;

  private static final int LAYOUT_ACTIVITYROUTERPLANDETAIL = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSEARCHBUSLINEMORE = 9;

  private static final int LAYOUT_ACTIVITYSEARCHDESTINATIONMORE = 10;

  private static final int LAYOUT_ACTIVITYSEARCHSTATIONMORE = 11;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 16;

  private static final int LAYOUT_DIALOGCOMMONLIST = 17;

  private static final int LAYOUT_DIALOGGUIDE = 18;

  private static final int LAYOUT_DIALOGLOCATIONEDIT = 19;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 20;

  private static final int LAYOUT_DIALOGTOSETOPEN = 21;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 22;

  private static final int LAYOUT_DIALOGYINSINEW = 23;

  private static final int LAYOUT_FLOWITEMLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTHISTORY = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTROUTERPLANPAGE = 28;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 29;

  private static final int LAYOUT_INCLUDETITLEBAR = 30;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 31;

  private static final int LAYOUT_ITEMAGREEMENT = 32;

  private static final int LAYOUT_ITEMBANKCARD = 33;

  private static final int LAYOUT_ITEMCITY = 34;

  private static final int LAYOUT_ITEMHISTORY = 35;

  private static final int LAYOUT_ITEMHOMESTATION = 36;

  private static final int LAYOUT_ITEMHOMESTATIONBUSLINE = 37;

  private static final int LAYOUT_ITEMROUTERDETAILPAGE = 38;

  private static final int LAYOUT_ITEMROUTERPLANLINE = 39;

  private static final int LAYOUT_ITEMROUTERPLANRESULT = 40;

  private static final int LAYOUT_ITEMSEARCHBUSLINE = 41;

  private static final int LAYOUT_ITEMSEARCHDESTINATION = 42;

  private static final int LAYOUT_ITEMSEARCHHISOTRY = 43;

  private static final int LAYOUT_ITEMSEARCHSTATION = 44;

  private static final int LAYOUT_ITEMSEARCHSTATIONBUSLINE = 45;

  private static final int LAYOUT_ITEMSELECTCITY = 46;

  private static final int LAYOUT_ITEMSTATIONBUSLINEDETAIL = 47;

  /**
   * The highest local index, 48, equals the number of layouts and matches the initial capacities
   * given to both lookup tables below.
   */
  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 48;

  /**
   * Translates an R.layout resource id, which is a large sparse int, into the small local index
   * used by the switch. SparseIntArray.get returns 0 for an id that was never put, and
   * getDataBinder relies on this to reject foreign layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each layout resource id is put exactly once. If two puts shared a key, the later one would
    // replace the earlier and one layout would silently lose its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_realtime_busline, LAYOUT_ACTIVITYREALTIMEBUSLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_router_destination, LAYOUT_ACTIVITYROUTERDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_router_plan, LAYOUT_ACTIVITYROUTERPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_router_plan_detail, LAYOUT_ACTIVITYROUTERPLANDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_search_busline_more, LAYOUT_ACTIVITYSEARCHBUSLINEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_search_destination_more, LAYOUT_ACTIVITYSEARCHDESTINATIONMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_search_station_more, LAYOUT_ACTIVITYSEARCHSTATIONMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_station_busline_detail, LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_location_edit, LAYOUT_DIALOGLOCATIONEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_to_set_open, LAYOUT_DIALOGTOSETOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.fragment_router_plan_page, LAYOUT_FRAGMENTROUTERPLANPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_bank_card, LAYOUT_ITEMBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_city, LAYOUT_ITEMCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_home_station, LAYOUT_ITEMHOMESTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_home_station_busline, LAYOUT_ITEMHOMESTATIONBUSLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_router_detail_page, LAYOUT_ITEMROUTERDETAILPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_router_plan_line, LAYOUT_ITEMROUTERPLANLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_router_plan_result, LAYOUT_ITEMROUTERPLANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_search_bus_line, LAYOUT_ITEMSEARCHBUSLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_search_destination, LAYOUT_ITEMSEARCHDESTINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_search_hisotry, LAYOUT_ITEMSEARCHHISOTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_search_station, LAYOUT_ITEMSEARCHSTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_search_station_busline, LAYOUT_ITEMSEARCHSTATIONBUSLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_select_city, LAYOUT_ITEMSELECTCITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.item_station_busline_detail, LAYOUT_ITEMSTATIONBUSLINEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellenix.mobiletravel.R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
  }

  /**
   * Lists the other mappers whose layouts are served alongside these. A new list is built on each
   * call and holds exactly three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each dependency is a fresh instance of another package's DataBinderMapperImpl. Only that
    // class's name and no-argument constructor are relied on here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cstools.ali.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The layout id is checked first, then the view's
   * tag, and only when both agree is a binding object created. For example, layoutId
   * R.layout.activity_about with tag "layout/activity_about_0" yields an ActivityAboutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId comes back as 0 from the sparse table, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this mapper. Any other layout falls through to return null
    // without touching the view, so the view may even lack a tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, unlike the
      // IllegalArgumentException thrown for a tag of the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the fixed string "layout/<layout name>_0" and either
      // returns a new binding or throws, so no case falls through to the next. An index with no
      // case would skip the switch and reach return null.
      switch(localizedLayoutId) {
        // Local index 1: the tag must read "layout/activity_about_0".
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another value, does not match and leads to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatched or stale layout shows in the
          // error. Here a tag such as "layout/activity_feedback_0" on an activity_about layout
          // would end up.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Index 2. This and every case below follow the same compare-then-construct-or-throw
        // pattern as index 1, differing only in the layout name and binding class.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALTIMEBUSLINE: {
          if ("layout/activity_realtime_busline_0".equals(tag)) {
            return new ActivityRealtimeBuslineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_realtime_busline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERDESTINATION: {
          if ("layout/activity_router_destination_0".equals(tag)) {
            return new ActivityRouterDestinationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERPLAN: {
          if ("layout/activity_router_plan_0".equals(tag)) {
            return new ActivityRouterPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTERPLANDETAIL: {
          if ("layout/activity_router_plan_detail_0".equals(tag)) {
            return new ActivityRouterPlanDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_router_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBUSLINEMORE: {
          if ("layout/activity_search_busline_more_0".equals(tag)) {
            return new ActivitySearchBuslineMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_busline_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDESTINATIONMORE: {
          if ("layout/activity_search_destination_more_0".equals(tag)) {
            return new ActivitySearchDestinationMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_destination_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTATIONMORE: {
          if ("layout/activity_search_station_more_0".equals(tag)) {
            return new ActivitySearchStationMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_station_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Index 14. The expected tag repeats the full layout name, so renaming the layout file
        // means changing this string, the InnerLayoutIdLookup key and the R.layout reference
        // together.
        case  LAYOUT_ACTIVITYSTATIONBUSLINEDETAIL: {
          if ("layout/activity_station_busline_detail_0".equals(tag)) {
            return new ActivityStationBuslineDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_busline_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Indexes 16 to 23 cover layouts whose names start with dialog_. They are bound exactly
        // like the activity layouts, by tag check and constructor.
        case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLIST: {
          if ("layout/dialog_common_list_0".equals(tag)) {
            return new DialogCommonListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONEDIT: {
          if ("layout/dialog_location_edit_0".equals(tag)) {
            return new DialogLocationEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOSETOPEN: {
          if ("layout/dialog_to_set_open_0".equals(tag)) {
            return new DialogToSetOpenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_to_set_open is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSICONFIRM: {
          if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
            return new DialogYinsiConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSINEW: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        // Index 24 is the only layout whose name begins with flow_.
        case  LAYOUT_FLOWITEMLAYOUT: {
          if ("layout/flow_item_layout_0".equals(tag)) {
            return new FlowItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
        }
        // Indexes 25 to 28 cover the fragment_ layouts.
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTERPLANPAGE: {
          if ("layout/fragment_router_plan_page_0".equals(tag)) {
            return new FragmentRouterPlanPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router_plan_page is invalid. Received: " + tag);
        }
        // Indexes 29 to 31 cover layouts named include_. Each gets its own binding object when
        // this method is called with that layout's root view.
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBARWHITE: {
          if ("layout/include_title_bar_white_0".equals(tag)) {
            return new IncludeTitleBarWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
        }
        // Indexes 32 to 47 cover the item_ layouts. Each call builds a new binding object for the
        // given view.
        case  LAYOUT_ITEMAGREEMENT: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKCARD: {
          if ("layout/item_bank_card_0".equals(tag)) {
            return new ItemBankCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESTATION: {
          if ("layout/item_home_station_0".equals(tag)) {
            return new ItemHomeStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESTATIONBUSLINE: {
          if ("layout/item_home_station_busline_0".equals(tag)) {
            return new ItemHomeStationBuslineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_station_busline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTERDETAILPAGE: {
          if ("layout/item_router_detail_page_0".equals(tag)) {
            return new ItemRouterDetailPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_router_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTERPLANLINE: {
          if ("layout/item_router_plan_line_0".equals(tag)) {
            return new ItemRouterPlanLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_router_plan_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTERPLANRESULT: {
          if ("layout/item_router_plan_result_0".equals(tag)) {
            return new ItemRouterPlanResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_router_plan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBUSLINE: {
          if ("layout/item_search_bus_line_0".equals(tag)) {
            return new ItemSearchBusLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDESTINATION: {
          if ("layout/item_search_destination_0".equals(tag)) {
            return new ItemSearchDestinationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_destination is invalid. Received: " + tag);
        }
        // The layout name is used as it stands in the tag string, the error message and the
        // binding class, and all three must agree.
        case  LAYOUT_ITEMSEARCHHISOTRY: {
          if ("layout/item_search_hisotry_0".equals(tag)) {
            return new ItemSearchHisotryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hisotry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSTATION: {
          if ("layout/item_search_station_0".equals(tag)) {
            return new ItemSearchStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSTATIONBUSLINE: {
          if ("layout/item_search_station_busline_0".equals(tag)) {
            return new ItemSearchStationBuslineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_station_busline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCITY: {
          if ("layout/item_select_city_0".equals(tag)) {
            return new ItemSelectCityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONBUSLINEDETAIL: {
          if ("layout/item_station_busline_detail_0".equals(tag)) {
            return new ItemStationBuslineDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_station_busline_detail is invalid. Received: " + tag);
        }
        // Index 48, the last one, must stay in step with LAYOUT_LAYOUTLOADINGDIALOG and the final
        // entry of InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTLOADINGDIALOG: {
          if ("layout/layout_loading_dialog_0".equals(tag)) {
            return new LayoutLoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout that is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose content spans several root views. The views array is first checked
   * for being non-empty, and then only its first element is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same sparse lookup as the single-view method, so 0 again means a layout this mapper does
    // not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any further views in the array are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view continues on to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    // For every input that does not throw, the result here is null.
    return null;
  }

  /**
   * Turns a root-view tag string back into an R.layout resource id. Its output is the kind of id
   * that getDataBinder accepts as layoutId. For example, "layout/item_city_0" gives
   * R.layout.item_city, which the sparse table then maps to local index 34.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Exact string match on the whole tag, so "layout/item_city_1" or a tag with another prefix
    // finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0 instead of a null Integer, so unboxing cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. The result is null for any
   * id without an entry, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, so convertBrIdToString(0) gives "_all" and convertBrIdToString(1)
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class whose static block runs the first time sKeys is read, so the table is
   * only built when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry pairs id 0 with the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested holder, first initialized by getLayoutId. Its keys are the same tag strings that
   * getDataBinder compares against, and its values are the same R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP maps, so a tag found here leads back to a working switch case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 48, the HashMap rounds its table up to 64 slots and resizes only above
     * 64 × 0.75 = 48 entries, so the 48 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // First entry: the tag "layout/activity_about_0" maps to R.layout.activity_about, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local index 1.
      sKeys.put("layout/activity_about_0", com.tellenix.mobiletravel.R.layout.activity_about);
      sKeys.put("layout/activity_feedback_0", com.tellenix.mobiletravel.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.tellenix.mobiletravel.R.layout.activity_main);
      sKeys.put("layout/activity_realtime_busline_0", com.tellenix.mobiletravel.R.layout.activity_realtime_busline);
      sKeys.put("layout/activity_router_destination_0", com.tellenix.mobiletravel.R.layout.activity_router_destination);
      sKeys.put("layout/activity_router_plan_0", com.tellenix.mobiletravel.R.layout.activity_router_plan);
      sKeys.put("layout/activity_router_plan_detail_0", com.tellenix.mobiletravel.R.layout.activity_router_plan_detail);
      sKeys.put("layout/activity_search_0", com.tellenix.mobiletravel.R.layout.activity_search);
      sKeys.put("layout/activity_search_busline_more_0", com.tellenix.mobiletravel.R.layout.activity_search_busline_more);
      sKeys.put("layout/activity_search_destination_more_0", com.tellenix.mobiletravel.R.layout.activity_search_destination_more);
      sKeys.put("layout/activity_search_station_more_0", com.tellenix.mobiletravel.R.layout.activity_search_station_more);
      sKeys.put("layout/activity_select_city_0", com.tellenix.mobiletravel.R.layout.activity_select_city);
      sKeys.put("layout/activity_splash_0", com.tellenix.mobiletravel.R.layout.activity_splash);
      sKeys.put("layout/activity_station_busline_detail_0", com.tellenix.mobiletravel.R.layout.activity_station_busline_detail);
      sKeys.put("layout/activity_webview_0", com.tellenix.mobiletravel.R.layout.activity_webview);
      sKeys.put("layout/dialog_agreement_strict_mode_0", com.tellenix.mobiletravel.R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_common_list_0", com.tellenix.mobiletravel.R.layout.dialog_common_list);
      sKeys.put("layout/dialog_guide_0", com.tellenix.mobiletravel.R.layout.dialog_guide);
      sKeys.put("layout/dialog_location_edit_0", com.tellenix.mobiletravel.R.layout.dialog_location_edit);
      sKeys.put("layout/dialog_permission_tips_0", com.tellenix.mobiletravel.R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_to_set_open_0", com.tellenix.mobiletravel.R.layout.dialog_to_set_open);
      sKeys.put("layout/dialog_yinsi_confirm_0", com.tellenix.mobiletravel.R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", com.tellenix.mobiletravel.R.layout.dialog_yinsi_new);
      // The key strings must match the case literals character for character. A single-letter
      // difference would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/flow_item_layout_0", com.tellenix.mobiletravel.R.layout.flow_item_layout);
      sKeys.put("layout/fragment_history_0", com.tellenix.mobiletravel.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.tellenix.mobiletravel.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.tellenix.mobiletravel.R.layout.fragment_mine);
      sKeys.put("layout/fragment_router_plan_page_0", com.tellenix.mobiletravel.R.layout.fragment_router_plan_page);
      sKeys.put("layout/include_splash_layout_loading_0", com.tellenix.mobiletravel.R.layout.include_splash_layout_loading);
      sKeys.put("layout/include_title_bar_0", com.tellenix.mobiletravel.R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_white_0", com.tellenix.mobiletravel.R.layout.include_title_bar_white);
      sKeys.put("layout/item_agreement_0", com.tellenix.mobiletravel.R.layout.item_agreement);
      sKeys.put("layout/item_bank_card_0", com.tellenix.mobiletravel.R.layout.item_bank_card);
      sKeys.put("layout/item_city_0", com.tellenix.mobiletravel.R.layout.item_city);
      sKeys.put("layout/item_history_0", com.tellenix.mobiletravel.R.layout.item_history);
      sKeys.put("layout/item_home_station_0", com.tellenix.mobiletravel.R.layout.item_home_station);
      sKeys.put("layout/item_home_station_busline_0", com.tellenix.mobiletravel.R.layout.item_home_station_busline);
      sKeys.put("layout/item_router_detail_page_0", com.tellenix.mobiletravel.R.layout.item_router_detail_page);
      sKeys.put("layout/item_router_plan_line_0", com.tellenix.mobiletravel.R.layout.item_router_plan_line);
      sKeys.put("layout/item_router_plan_result_0", com.tellenix.mobiletravel.R.layout.item_router_plan_result);
      sKeys.put("layout/item_search_bus_line_0", com.tellenix.mobiletravel.R.layout.item_search_bus_line);
      sKeys.put("layout/item_search_destination_0", com.tellenix.mobiletravel.R.layout.item_search_destination);
      sKeys.put("layout/item_search_hisotry_0", com.tellenix.mobiletravel.R.layout.item_search_hisotry);
      sKeys.put("layout/item_search_station_0", com.tellenix.mobiletravel.R.layout.item_search_station);
      sKeys.put("layout/item_search_station_busline_0", com.tellenix.mobiletravel.R.layout.item_search_station_busline);
      sKeys.put("layout/item_select_city_0", com.tellenix.mobiletravel.R.layout.item_select_city);
      sKeys.put("layout/item_station_busline_detail_0", com.tellenix.mobiletravel.R.layout.item_station_busline_detail);
      // Last entry. Together with the 47 above, it gives exactly one key per layout listed in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_loading_dialog_0", com.tellenix.mobiletravel.R.layout.layout_loading_dialog);
    }
  }
}
