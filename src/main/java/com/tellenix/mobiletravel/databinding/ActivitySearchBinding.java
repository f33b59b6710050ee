/*
 * Abstract binding that keeps twenty references from its layout as final, non-null fields,
 * assigned once in the constructor. These are four RecyclerViews, five LinearLayouts, five
 * TextViews, an AppCompatEditText, an ImageView, a NestedScrollView, a ShapeLinearLayout, a
 * ShapeTextView and the nested title-bar binding. Nothing else is stored, so code showing, hiding
 * or filling these views works on the fields directly.
 */
package com.tellenix.mobiletravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Search screen: search bar, history, the three result lists and the empty view. */
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView destinationList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editKeyword;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;

  @NonNull
  public final android.widget.ImageView imageClear;

  @NonNull
  public final android.widget.LinearLayout layoutDestination;

  @NonNull
  public final android.widget.LinearLayout layoutEmpty;

  @NonNull
  public final android.widget.LinearLayout layoutHistory;

  @NonNull
  public final android.widget.LinearLayout layoutLines;

  @NonNull
  public final com.allen.library.shape.ShapeLinearLayout layoutSearch;

  @NonNull
  public final android.widget.LinearLayout layoutStations;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lineResultList;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollResult;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stationList;

  /**
   * A nested binding for the included title bar rather than a view; reach the title bar's views
   * through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding TitleBar;

  @NonNull
  public final android.widget.TextView tvDestinationMore;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @NonNull
  public final android.widget.TextView tvLineMore;

  @NonNull
  public final com.allen.library.shape.ShapeTextView tvSearch;

  @NonNull
  public final android.widget.TextView tvHistoryTitle;

  @NonNull
  public final android.widget.TextView tvStationMore;

  /**
   * Arguments are matched by position only. Several share a type (four RecyclerViews, five
   * LinearLayouts, five TextViews), so swapping two of them would compile and silently bind the
   * wrong view. The order is mostly alphabetical, but tvHistoryTitle comes after tvSearch, so an
   * alphabetical reading of the list would misplace it.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView destinationList,
      androidx.appcompat.widget.AppCompatEditText editKeyword,
      androidx.recyclerview.widget.RecyclerView historyList,
      android.widget.ImageView imageClear,
      android.widget.LinearLayout layoutDestination,
      android.widget.LinearLayout layoutEmpty,
      android.widget.LinearLayout layoutHistory,
      android.widget.LinearLayout layoutLines,
      com.allen.library.shape.ShapeLinearLayout layoutSearch,
      android.widget.LinearLayout layoutStations,
      androidx.recyclerview.widget.RecyclerView lineResultList,
      androidx.core.widget.NestedScrollView scrollResult,
      androidx.recyclerview.widget.RecyclerView stationList,
      IncludeTitleBarBinding TitleBar,
      android.widget.TextView tvDestinationMore,
      android.widget.TextView tvEmpty,
      android.widget.TextView tvLineMore,
      com.allen.library.shape.ShapeTextView tvSearch,
      android.widget.TextView tvHistoryTitle,
      android.widget.TextView tvStationMore) {
    // Passes the component, root and observed-field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationList = destinationList;
    this.editKeyword = editKeyword;
    this.historyList = historyList;
    this.imageClear = imageClear;
    this.layoutDestination = layoutDestination;
    this.layoutEmpty = layoutEmpty;
    this.layoutHistory = layoutHistory;
    this.layoutLines = layoutLines;
    this.layoutSearch = layoutSearch;
    this.layoutStations = layoutStations;
    this.lineResultList = lineResultList;
    this.scrollResult = scrollResult;
    this.stationList = stationList;
    this.TitleBar = TitleBar;
    this.tvDestinationMore = tvDestinationMore;
    this.tvEmpty = tvEmpty;
    this.tvLineMore = tvLineMore;
    this.tvSearch = tvSearch;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvStationMore = tvStationMore;
  }
}
