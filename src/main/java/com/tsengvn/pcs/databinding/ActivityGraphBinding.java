/*
 * Builds typed references to the views of the graph layout, whose top view is a LinearLayout. The
 * inflate overloads create the tree from R.layout.activity_graph and pass it to bind. bind fetches
 * a PieChart, a toolbar with its title, and four LinearLayout and TextView pairs with the suffixes
 * dr, off, on and sb. It throws at the first one that is absent. The root field is the top view
 * itself, so it is the same object that getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.tsengvn.pcs.R;

public final class ActivityGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDr;

  @NonNull
  public final LinearLayout layoutOff;

  @NonNull
  public final LinearLayout layoutOn;

  @NonNull
  public final LinearLayout layoutSb;

  @NonNull
  public final PieChart piechart;

  /**
   * Filled in bind by casting the top view, not by a lookup, so it needs no ID in the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDr;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvSb;

  /**
   * Only bind calls this, so each field is non-null in any instance.
   */
  private ActivityGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDr,
      @NonNull LinearLayout layoutOff, @NonNull LinearLayout layoutOn,
      @NonNull LinearLayout layoutSb, @NonNull PieChart piechart, @NonNull LinearLayout root,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDr,
      @NonNull TextView tvOff, @NonNull TextView tvOn, @NonNull TextView tvSb) {
    this.rootView = rootView;
    this.layoutDr = layoutDr;
    this.layoutOff = layoutOff;
    this.layoutOn = layoutOn;
    this.layoutSb = layoutSb;
    this.piechart = piechart;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDr = tvDr;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvSb = tvSb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the inflated view, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any null lookup exits the block with id set to the ID that failed. For example, if tv_on is
    // absent, the first ten lookups pass and the error names tv_on.
    missingId: {
      id = R.id.layout_dr;
      LinearLayout layoutDr = rootView.findViewById(id);
      if (layoutDr == null) {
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

      id = R.id.layout_sb;
      LinearLayout layoutSb = rootView.findViewById(id);
      if (layoutSb == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      // This cast cannot fail to a null break. It throws ClassCastException if bind is given a
      // view that is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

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

      // Reached only after all eleven lookups succeed. rootView and root are passed as the same
      // object.
      return new ActivityGraphBinding((LinearLayout) rootView, layoutDr, layoutOff, layoutOn,
          layoutSb, piechart, root, toolbar, toolbarTitle, tvDr, tvOff, tvOn, tvSb);
    }
    // Looks up the name of the last ID tried, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
