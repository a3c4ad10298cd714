/*
 * Binds the per-diem screen, giving typed access to twenty-seven views under a RelativeLayout
 * root: two charts, two buttons, LinearLayout sections, an ExpandableRelativeLayout, a CardView, a
 * Toolbar, TextViews and two plain Views. Either inflate overload builds the tree from
 * R.layout.activity_perdiem and hands it to bind. bind resolves twenty-six ids in field order and
 * uses the root itself as the twenty-seventh view. The constructor is private and only bind
 * reaches it, so a returned binding has every field set and every view sits in the tree that
 * getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.tsengvn.pcs.R;

public final class ActivityPerdiemBinding implements ViewBinding {
  /**
   * The same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView layoutBottom;

  @NonNull
  public final LinearLayout layoutDr;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutOff;

  @NonNull
  public final LinearLayout layoutOn;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSb;

  /**
   * Typed as a plain View, so bind accepts a view of any class under layout_spotlight; callers
   * that need a subtype must cast it themselves.
   */
  @NonNull
  public final View layoutSpotlight;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final PieChart piechart;

  /**
   * Not looked up by id: bind fills it with the binding's own root, so root and getRoot always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView summaryDr;

  @NonNull
  public final TextView summaryOff;

  @NonNull
  public final TextView summaryOn;

  @NonNull
  public final TextView summarySb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDr;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvSb;

  /**
   * A plain View like layoutSpotlight, so its lookup can fail only when the id is absent, never
   * because of its class.
   */
  @NonNull
  public final View viewTransparent;

  /**
   * The parameter order must match the call in bind exactly; ten of the parameters are TextViews
   * and seven are LinearLayouts, so two swapped arguments of the same type would still compile but
   * wire the wrong views.
   */
  private ActivityPerdiemBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart,
      @NonNull ImageView btnBack, @NonNull Button btnDone, @NonNull CardView layoutBottom,
      @NonNull LinearLayout layoutDr, @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutOff,
      @NonNull LinearLayout layoutOn, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutSb, @NonNull View layoutSpotlight,
      @NonNull LinearLayout layoutSummary, @NonNull PieChart piechart, @NonNull RelativeLayout root,
      @NonNull TextView summaryDr, @NonNull TextView summaryOff, @NonNull TextView summaryOn,
      @NonNull TextView summarySb, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDateRange, @NonNull TextView tvDr, @NonNull TextView tvOff,
      @NonNull TextView tvOn, @NonNull TextView tvSb, @NonNull View viewTransparent) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.layoutBottom = layoutBottom;
    this.layoutDr = layoutDr;
    this.layoutExpandable = layoutExpandable;
    this.layoutHeader = layoutHeader;
    this.layoutOff = layoutOff;
    this.layoutOn = layoutOn;
    this.layoutRoot = layoutRoot;
    this.layoutSb = layoutSb;
    this.layoutSpotlight = layoutSpotlight;
    this.layoutSummary = layoutSummary;
    this.piechart = piechart;
    this.root = root;
    this.summaryDr = summaryDr;
    this.summaryOff = summaryOff;
    this.summaryOn = summaryOn;
    this.summarySb = summarySb;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDateRange = tvDateRange;
    this.tvDr = tvDr;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvSb = tvSb;
    this.viewTransparent = viewTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerdiemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its XML layout params unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerdiemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only attach step and happens only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.activity_perdiem, parent, false);
    if (attachToParent) {
      // true with a null parent fails here at parent.addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and contains every id below at or beneath
   * that root.
   */
  @NonNull
  public static ActivityPerdiemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The first null ends the search, so the message names only the earliest missing id in this
      // order: with btn_done and tv_sb both absent, it reports btn_done.
      id = R.id.barChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      CardView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_dr;
      LinearLayout layoutDr = rootView.findViewById(id);
      if (layoutDr == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_off;
      LinearLayout layoutOff = rootView.findViewById(id);
      if (layoutOff == null) {
        break missingId;
      }

      id = R.id.layout_on;
      LinearLayout layoutOn = rootView.findViewById(id);
      if (layoutOn == null) {
        break missingId;
      }

      // layout_root is a separate LinearLayout found by id, not the binding's root, which is
      // filled from rootView further down.
      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_sb;
      LinearLayout layoutSb = rootView.findViewById(id);
      if (layoutSb == null) {
        break missingId;
      }

      // For the typed lookups, a view of the wrong class under a matching id throws
      // ClassCastException at the assignment; this View target accepts any class.
      id = R.id.layout_spotlight;
      View layoutSpotlight = rootView.findViewById(id);
      if (layoutSpotlight == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = rootView.findViewById(id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. If one of the fourteen earlier ids is
      // missing, the NullPointerException still wins. If they all succeed and the root is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.summary_dr;
      TextView summaryDr = rootView.findViewById(id);
      if (summaryDr == null) {
        break missingId;
      }

      id = R.id.summary_off;
      TextView summaryOff = rootView.findViewById(id);
      if (summaryOff == null) {
        break missingId;
      }

      id = R.id.summary_on;
      TextView summaryOn = rootView.findViewById(id);
      if (summaryOn == null) {
        break missingId;
      }

      id = R.id.summary_sb;
      TextView summarySb = rootView.findViewById(id);
      if (summarySb == null) {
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

      id = R.id.tv_dr;
      TextView tvDr = rootView.findViewById(id);
      if (tvDr == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = rootView.findViewById(id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_sb;
      TextView tvSb = rootView.findViewById(id);
      if (tvSb == null) {
        break missingId;
      }

      id = R.id.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // rootView is passed again beside root, so the private root field and the public root field
      // receive the same object.
      return new ActivityPerdiemBinding((RelativeLayout) rootView, barChart, btnBack, btnDone,
          layoutBottom, layoutDr, layoutExpandable, layoutHeader, layoutOff, layoutOn, layoutRoot,
          layoutSb, layoutSpotlight, layoutSummary, piechart, root, summaryDr, summaryOff,
          summaryOn, summarySb, toolbar, toolbarTitle, tvDateRange, tvDr, tvOff, tvOn, tvSb,
          viewTransparent);
    }
    // id still holds the last id tried, which is the missing one; getResourceName maps it to its
    // full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
