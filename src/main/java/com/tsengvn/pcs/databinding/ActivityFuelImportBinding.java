/*
 * Builds typed references to the views of the fuel import layout. Both inflate overloads create
 * the view tree from R.layout.activity_fuel_import and pass it to bind. bind looks up every
 * required view by ID and throws at the first one it cannot find; otherwise it builds an instance
 * through the private constructor. Since bind is the constructor's only caller, every public field
 * of an instance holds a non-null view. The root field is the top view itself, so it is the same
 * object that getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.tsengvn.pcs.R;

public final class ActivityFuelImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout btnList;

  @NonNull
  public final LinearLayout btnMonth;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSort;

  /**
   * Not found by ID: bind sets it to the root view itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDateRange;

  /**
   * Private, so the only way to get an instance is through bind, after all its lookups have
   * passed.
   */
  private ActivityFuelImportBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout btnList, @NonNull LinearLayout btnMonth,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutSort, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnList = btnList;
    this.btnMonth = btnMonth;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.layoutSort = layoutSort;
    this.root = root;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must put getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new view rather than the parent. When a
    // parent is given, it still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_fuel_import, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelImportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID it tried, and
    // later lookups are skipped. For example, if btn_month is absent, the break leaves id equal to
    // R.id.btn_month, and that is the name reported below.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_list;
      LinearLayout btnList = rootView.findViewById(id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_month;
      LinearLayout btnMonth = rootView.findViewById(id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = rootView.findViewById(id);
      if (layoutSort == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can never break out. It throws ClassCastException if
      // the view given to bind is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null.
      return new ActivityFuelImportBinding((RelativeLayout) rootView, barChart, btnList, btnMonth,
          layoutHeader, layoutRoot, layoutSort, root, scrollView, toolbar, toolbarTitle,
          tvDateRange);
    }
    // Turns the integer ID into its full resource name, of the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
