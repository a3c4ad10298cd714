/*
 * Binds the activity_state_mileages layout, a RelativeLayout tree, to thirty public final fields.
 * The tree holds a BarChart, a toolbar and its title, a ScrollView, six sort containers, eight
 * up/down ImageViews, two CardViews, three total TextViews, a date-range TextView and a line View.
 * Both inflate overloads end in bind, which walks the ids in a fixed order and fails on the first
 * absent one. Only when every view is present does bind build the binding through the private
 * constructor. Fields are assigned once, so a holder can keep references for the life of the view
 * tree without querying it again.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.tsengvn.pcs.R;

public final class ActivityStateMileagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Chart class from the MPAndroidChart library; the view with R.id.barChart must be this class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnDone;

  /**
   * The six sort controls are LinearLayouts rather than Buttons, so these fields expose container
   * views, and a click listener set on one covers the whole container.
   */
  @NonNull
  public final LinearLayout btnSortDate;

  @NonNull
  public final LinearLayout btnSortList;

  @NonNull
  public final LinearLayout btnSortMonth;

  @NonNull
  public final LinearLayout btnSortNontoll;

  @NonNull
  public final LinearLayout btnSortToll;

  @NonNull
  public final LinearLayout btnSortTotal;

  /**
   * Date, nontoll, toll and total each get separate up and down ImageViews. Nothing here ties a
   * pair together or keeps one of them hidden; the binding only holds the references.
   */
  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivDateUp;

  @NonNull
  public final ImageView ivNontollDown;

  @NonNull
  public final ImageView ivNontollUp;

  @NonNull
  public final ImageView ivTollDown;

  @NonNull
  public final ImageView ivTollUp;

  @NonNull
  public final ImageView ivTotalDown;

  @NonNull
  public final ImageView ivTotalUp;

  @NonNull
  public final CardView layoutBottom;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Found by R.id.layout_root and not the same field as root, which is the top-level
   * RelativeLayout itself. Keep the two apart when reworking the layout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final CardView layoutTotals;

  /**
   * Same object as rootView, obtained by casting the passed view rather than by lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under this id
   * fails the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvTotalNontoll;

  @NonNull
  public final TextView tvTotalToll;

  @NonNull
  public final TextView tvTotalTotals;

  /**
   * Typed as View, so any widget with R.id.view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order, sorted by name, which matches the lookup order in bind.
   * Adding a view means updating the field, this signature and the call in bind together.
   */
  private ActivityStateMileagesBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull Button btnDone, @NonNull LinearLayout btnSortDate,
      @NonNull LinearLayout btnSortList, @NonNull LinearLayout btnSortMonth,
      @NonNull LinearLayout btnSortNontoll, @NonNull LinearLayout btnSortToll,
      @NonNull LinearLayout btnSortTotal, @NonNull ImageView ivDateDown,
      @NonNull ImageView ivDateUp, @NonNull ImageView ivNontollDown,
      @NonNull ImageView ivNontollUp, @NonNull ImageView ivTollDown, @NonNull ImageView ivTollUp,
      @NonNull ImageView ivTotalDown, @NonNull ImageView ivTotalUp,
      @NonNull CardView layoutBottom, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSort,
      @NonNull CardView layoutTotals, @NonNull RelativeLayout root, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDateRange,
      @NonNull TextView tvTotalNontoll, @NonNull TextView tvTotalToll,
      @NonNull TextView tvTotalTotals, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnDone = btnDone;
    this.btnSortDate = btnSortDate;
    this.btnSortList = btnSortList;
    this.btnSortMonth = btnSortMonth;
    this.btnSortNontoll = btnSortNontoll;
    this.btnSortToll = btnSortToll;
    this.btnSortTotal = btnSortTotal;
    this.ivDateDown = ivDateDown;
    this.ivDateUp = ivDateUp;
    this.ivNontollDown = ivNontollDown;
    this.ivNontollUp = ivNontollUp;
    this.ivTollDown = ivTollDown;
    this.ivTollUp = ivTollUp;
    this.ivTotalDown = ivTotalDown;
    this.ivTotalUp = ivTotalUp;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.layoutSort = layoutSort;
    this.layoutTotals = layoutTotals;
    this.root = root;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDateRange = tvDateRange;
    this.tvTotalNontoll = tvTotalNontoll;
    this.tvTotalToll = tvTotalToll;
    this.tvTotalTotals = tvTotalTotals;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateMileagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateMileagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the RelativeLayout root that bind casts; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_state_mileages, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateMileagesBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-nine lookups run in this order, each storing its id first. A null result breaks out
    // with id naming that view. If both iv_date_up and tv_date_range are missing, for example,
    // only iv_date_up is reported, because it comes earlier.
    missingId: {
      id = R.id.barChart;
      // A view that exists under this id but has another class throws ClassCastException here
      // instead of the missing-id exception.
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_sort_date;
      LinearLayout btnSortDate = rootView.findViewById(id);
      if (btnSortDate == null) {
        break missingId;
      }

      id = R.id.btn_sort_list;
      LinearLayout btnSortList = rootView.findViewById(id);
      if (btnSortList == null) {
        break missingId;
      }

      id = R.id.btn_sort_month;
      LinearLayout btnSortMonth = rootView.findViewById(id);
      if (btnSortMonth == null) {
        break missingId;
      }

      id = R.id.btn_sort_nontoll;
      LinearLayout btnSortNontoll = rootView.findViewById(id);
      if (btnSortNontoll == null) {
        break missingId;
      }

      id = R.id.btn_sort_toll;
      LinearLayout btnSortToll = rootView.findViewById(id);
      if (btnSortToll == null) {
        break missingId;
      }

      id = R.id.btn_sort_total;
      LinearLayout btnSortTotal = rootView.findViewById(id);
      if (btnSortTotal == null) {
        break missingId;
      }

      id = R.id.iv_date_down;
      ImageView ivDateDown = rootView.findViewById(id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.iv_date_up;
      ImageView ivDateUp = rootView.findViewById(id);
      if (ivDateUp == null) {
        break missingId;
      }

      id = R.id.iv_nontoll_down;
      ImageView ivNontollDown = rootView.findViewById(id);
      if (ivNontollDown == null) {
        break missingId;
      }

      id = R.id.iv_nontoll_up;
      ImageView ivNontollUp = rootView.findViewById(id);
      if (ivNontollUp == null) {
        break missingId;
      }

      id = R.id.iv_toll_down;
      ImageView ivTollDown = rootView.findViewById(id);
      if (ivTollDown == null) {
        break missingId;
      }

      id = R.id.iv_toll_up;
      ImageView ivTollUp = rootView.findViewById(id);
      if (ivTollUp == null) {
        break missingId;
      }

      id = R.id.iv_total_down;
      ImageView ivTotalDown = rootView.findViewById(id);
      if (ivTotalDown == null) {
        break missingId;
      }

      id = R.id.iv_total_up;
      ImageView ivTotalUp = rootView.findViewById(id);
      if (ivTotalUp == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      CardView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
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

      id = R.id.layout_totals;
      CardView layoutTotals = rootView.findViewById(id);
      if (layoutTotals == null) {
        break missingId;
      }

      // Because the cast comes after layout_totals, a root that is not a RelativeLayout is only
      // detected once the first twenty-one lookups have succeeded.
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

      id = R.id.tv_total_nontoll;
      TextView tvTotalNontoll = rootView.findViewById(id);
      if (tvTotalNontoll == null) {
        break missingId;
      }

      id = R.id.tv_total_toll;
      TextView tvTotalToll = rootView.findViewById(id);
      if (tvTotalToll == null) {
        break missingId;
      }

      id = R.id.tv_total_totals;
      TextView tvTotalTotals = rootView.findViewById(id);
      if (tvTotalTotals == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The cast repeats the one made
      // for root, so getRoot and root return the same object.
      return new ActivityStateMileagesBinding((RelativeLayout) rootView, barChart, btnDone,
          btnSortDate, btnSortList, btnSortMonth, btnSortNontoll, btnSortToll, btnSortTotal,
          ivDateDown, ivDateUp, ivNontollDown, ivNontollUp, ivTollDown, ivTollUp, ivTotalDown,
          ivTotalUp, layoutBottom, layoutHeader, layoutRoot, layoutSort, layoutTotals, root,
          scrollView, toolbar, toolbarTitle, tvDateRange, tvTotalNontoll, tvTotalToll, tvTotalTotals,
          viewLine);
    }
    // The message uses the full resource name, for example <package>:id/view_line when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
