/*
 * Binds the unclaimed log entries layout, rooted at a ConstraintLayout, to 23 typed final fields.
 * They include a GraphView, a button and arrow images, four LinearLayout sections, a
 * RelativeLayout, the toolbar with its title, and TextViews with Top and TotalOriginal suffixes
 * for dr, off, on and sb. Callers either call inflate, which inflates the layout unattached,
 * optionally adds it to the parent and then binds it, or pass an existing root to bind. bind looks
 * up all 23 ids in field order. It either returns an instance whose fields are all non-null or
 * throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.tsengvn.pcs.R;

/**
 * Only bind calls the private constructor, so every instance has passed all the lookups and its
 * fields never need null checks.
 */
public final class ActivityUnclaimedLogEntriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the capitalization of the resource id R.id.UDTGraph, which bind looks up.
   */
  @NonNull
  public final GraphView UDTGraph;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnLeftArrow;

  @NonNull
  public final ImageView btnRightArrow;

  @NonNull
  public final TextView drTop;

  @NonNull
  public final TextView drTotalOriginal;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLeftOriginal;

  @NonNull
  public final LinearLayout layoutRightOriginal;

  @NonNull
  public final LinearLayout layoutUnassignedLogs;

  @NonNull
  public final TextView offTop;

  @NonNull
  public final TextView offTotalOriginal;

  @NonNull
  public final TextView onTop;

  @NonNull
  public final TextView onTotalOriginal;

  @NonNull
  public final RelativeLayout orginalGraphLayout;

  @NonNull
  public final TextView sbTop;

  @NonNull
  public final TextView sbTotalOriginal;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLogDate;

  /**
   * Arguments are positional, and many share a type: eleven TextViews, four ImageViews and four
   * LinearLayouts. A swapped pair still compiles but wires views to the wrong fields, so this
   * order must stay matched with the call in bind.
   */
  private ActivityUnclaimedLogEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphView UDTGraph, @NonNull Button btnDone, @NonNull ImageView btnHelp,
      @NonNull ImageView btnLeftArrow, @NonNull ImageView btnRightArrow, @NonNull TextView drTop,
      @NonNull TextView drTotalOriginal, @NonNull ImageView imageView3,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutLeftOriginal,
      @NonNull LinearLayout layoutRightOriginal, @NonNull LinearLayout layoutUnassignedLogs,
      @NonNull TextView offTop, @NonNull TextView offTotalOriginal, @NonNull TextView onTop,
      @NonNull TextView onTotalOriginal, @NonNull RelativeLayout orginalGraphLayout,
      @NonNull TextView sbTop, @NonNull TextView sbTotalOriginal, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvLogDate) {
    this.rootView = rootView;
    this.UDTGraph = UDTGraph;
    this.btnDone = btnDone;
    this.btnHelp = btnHelp;
    this.btnLeftArrow = btnLeftArrow;
    this.btnRightArrow = btnRightArrow;
    this.drTop = drTop;
    this.drTotalOriginal = drTotalOriginal;
    this.imageView3 = imageView3;
    this.layoutBottom = layoutBottom;
    this.layoutLeftOriginal = layoutLeftOriginal;
    this.layoutRightOriginal = layoutRightOriginal;
    this.layoutUnassignedLogs = layoutUnassignedLogs;
    this.offTop = offTop;
    this.offTotalOriginal = offTotalOriginal;
    this.onTop = onTop;
    this.onTotalOriginal = onTotalOriginal;
    this.orginalGraphLayout = orginalGraphLayout;
    this.sbTop = sbTop;
    this.sbTotalOriginal = sbTotalOriginal;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLogDate = tvLogDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnclaimedLogEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnclaimedLogEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_unclaimed_log_entries, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnclaimedLogEntriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the failing id. The lookups
      // follow field order, so the first missing view in that order is the one reported.
      id = R.id.UDTGraph;
      // GraphView comes from the jjoe64 graphview library. The typed assignment casts the result,
      // so an element with this id but another class throws ClassCastException rather than taking
      // the null branch.
      GraphView UDTGraph = rootView.findViewById(id);
      if (UDTGraph == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_leftArrow;
      ImageView btnLeftArrow = rootView.findViewById(id);
      if (btnLeftArrow == null) {
        break missingId;
      }

      id = R.id.btn_rightArrow;
      ImageView btnRightArrow = rootView.findViewById(id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.drTop;
      TextView drTop = rootView.findViewById(id);
      if (drTop == null) {
        break missingId;
      }

      id = R.id.drTotalOriginal;
      TextView drTotalOriginal = rootView.findViewById(id);
      if (drTotalOriginal == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_left_original;
      LinearLayout layoutLeftOriginal = rootView.findViewById(id);
      if (layoutLeftOriginal == null) {
        break missingId;
      }

      id = R.id.layout_right_original;
      LinearLayout layoutRightOriginal = rootView.findViewById(id);
      if (layoutRightOriginal == null) {
        break missingId;
      }

      id = R.id.layout_unassignedLogs;
      LinearLayout layoutUnassignedLogs = rootView.findViewById(id);
      if (layoutUnassignedLogs == null) {
        break missingId;
      }

      id = R.id.offTop;
      TextView offTop = rootView.findViewById(id);
      if (offTop == null) {
        break missingId;
      }

      id = R.id.offTotalOriginal;
      TextView offTotalOriginal = rootView.findViewById(id);
      if (offTotalOriginal == null) {
        break missingId;
      }

      id = R.id.onTop;
      TextView onTop = rootView.findViewById(id);
      if (onTop == null) {
        break missingId;
      }

      id = R.id.onTotalOriginal;
      TextView onTotalOriginal = rootView.findViewById(id);
      if (onTotalOriginal == null) {
        break missingId;
      }

      id = R.id.orginalGraphLayout;
      RelativeLayout orginalGraphLayout = rootView.findViewById(id);
      if (orginalGraphLayout == null) {
        break missingId;
      }

      id = R.id.sbTop;
      TextView sbTop = rootView.findViewById(id);
      if (sbTop == null) {
        break missingId;
      }

      id = R.id.sbTotalOriginal;
      TextView sbTotalOriginal = rootView.findViewById(id);
      if (sbTotalOriginal == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so a layout using the platform
      // android.widget.Toolbar under this id fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_logDate;
      TextView tvLogDate = rootView.findViewById(id);
      if (tvLogDate == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout. The argument order must
      // match the constructor's parameters.
      return new ActivityUnclaimedLogEntriesBinding((ConstraintLayout) rootView, UDTGraph, btnDone,
          btnHelp, btnLeftArrow, btnRightArrow, drTop, drTotalOriginal, imageView3, layoutBottom,
          layoutLeftOriginal, layoutRightOriginal, layoutUnassignedLogs, offTop, offTotalOriginal,
          onTop, onTotalOriginal, orginalGraphLayout, sbTop, sbTotalOriginal, textView, toolbar,
          toolbarTitle, tvLogDate);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
