/*
 * Binds the violation-history screen: a bar chart, three LinearLayout controls, header and sort
 * rows, a scroll view, and a toolbar with its own title text. Inflation goes through
 * R.layout.activity_violation_history and then bind, which resolves twelve views in order. Eleven
 * of them come from findViewById; the twelfth, root, is the bound view itself cast to
 * RelativeLayout. Any absent ID aborts with a NullPointerException naming that ID, so a binding
 * exists only when the layout supplies every field.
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

public final class ActivityViolationHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * btnList, btnMonth and btnViolation are typed as LinearLayout, so only View and LinearLayout
   * methods are available on them.
   */
  @NonNull
  public final LinearLayout btnList;

  @NonNull
  public final LinearLayout btnMonth;

  @NonNull
  public final LinearLayout btnViolation;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * A child found under R.id.layout_root, distinct from root, which is the top-level
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSort;

  /**
   * Same object as rootView: bind fills it by casting its argument rather than by an ID lookup.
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
   * The six LinearLayout parameters are positional and share a type. Reordering them here without
   * updating the call in bind would silently swap the fields.
   */
  private ActivityViolationHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart, @NonNull LinearLayout btnList, @NonNull LinearLayout btnMonth,
      @NonNull LinearLayout btnViolation, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutSort,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnList = btnList;
    this.btnMonth = btnMonth;
    this.btnViolation = btnViolation;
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
  public static ActivityViolationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView when asked; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_violation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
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

      id = R.id.btn_violation;
      LinearLayout btnViolation = rootView.findViewById(id);
      if (btnViolation == null) {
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

      // Because the root is taken from the argument itself, this step cannot trigger the
      // missing-view exception. A root that is not a RelativeLayout throws ClassCastException
      // after the first seven lookups.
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

      // Looked up from rootView rather than from toolbar, so the title is found wherever it sits
      // in the tree.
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

      return new ActivityViolationHistoryBinding((RelativeLayout) rootView, barChart, btnList,
          btnMonth, btnViolation, layoutHeader, layoutRoot, layoutSort, root, scrollView, toolbar,
          toolbarTitle, tvDateRange);
    }
    // Example: with tv_date_range absent, every earlier lookup succeeds, id is left as
    // R.id.tv_date_range, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
