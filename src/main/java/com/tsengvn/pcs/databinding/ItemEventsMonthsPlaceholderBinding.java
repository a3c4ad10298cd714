/*
 * Keeps references to the views of the item_events_months_placeholder layout. It matches the
 * events months binding field for field, except that the arc_progress view is typed as a plain
 * View. inflate always ends in bind. bind resolves eight children by ID in a fixed order and
 * throws on the first one that is absent. The root must be a LinearLayout and is exposed both
 * through getRoot and through the public root field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemEventsMonthsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bind accepts any view class under the arc_progress ID. Code that needs
   * progress methods must cast it.
   */
  @NonNull
  public final View arcProgress;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView scoreCardTitle;

  @NonNull
  public final TextView totalHarshAccelerations;

  @NonNull
  public final TextView totalHarshBrakes;

  @NonNull
  public final TextView totalHarshTurns;

  @NonNull
  public final TextView totalMilesDriven;

  @NonNull
  public final TextView totalShockEvents;

  @NonNull
  public final TextView tvNoevents;

  private ItemEventsMonthsPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull View arcProgress, @NonNull LinearLayout layoutRoot, @NonNull LinearLayout root,
      @NonNull TextView scoreCardTitle, @NonNull TextView totalHarshAccelerations,
      @NonNull TextView totalHarshBrakes, @NonNull TextView totalHarshTurns,
      @NonNull TextView totalMilesDriven, @NonNull TextView totalShockEvents,
      @NonNull TextView tvNoevents) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.scoreCardTitle = scoreCardTitle;
    this.totalHarshAccelerations = totalHarshAccelerations;
    this.totalHarshBrakes = totalHarshBrakes;
    this.totalHarshTurns = totalHarshTurns;
    this.totalMilesDriven = totalMilesDriven;
    this.totalShockEvents = totalShockEvents;
    this.tvNoevents = tvNoevents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsMonthsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsMonthsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params while leaving
    // attachment under this method's control. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_events_months_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsMonthsPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the throw below with id naming the view that was not found. If
    // arc_progress itself is absent, id is R.id.arc_progress and nothing else is looked up.
    missingId: {
      id = R.id.arc_progress;
      View arcProgress = rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing. A root of
      // another type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scoreCardTitle;
      TextView scoreCardTitle = rootView.findViewById(id);
      if (scoreCardTitle == null) {
        break missingId;
      }

      id = R.id.totalHarshAccelerations;
      TextView totalHarshAccelerations = rootView.findViewById(id);
      if (totalHarshAccelerations == null) {
        break missingId;
      }

      id = R.id.totalHarshBrakes;
      TextView totalHarshBrakes = rootView.findViewById(id);
      if (totalHarshBrakes == null) {
        break missingId;
      }

      id = R.id.totalHarshTurns;
      TextView totalHarshTurns = rootView.findViewById(id);
      if (totalHarshTurns == null) {
        break missingId;
      }

      id = R.id.totalMilesDriven;
      TextView totalMilesDriven = rootView.findViewById(id);
      if (totalMilesDriven == null) {
        break missingId;
      }

      id = R.id.totalShockEvents;
      TextView totalShockEvents = rootView.findViewById(id);
      if (totalShockEvents == null) {
        break missingId;
      }

      id = R.id.tv_noevents;
      TextView tvNoevents = rootView.findViewById(id);
      if (tvNoevents == null) {
        break missingId;
      }

      return new ItemEventsMonthsPlaceholderBinding((LinearLayout) rootView, arcProgress, layoutRoot,
          root, scoreCardTitle, totalHarshAccelerations, totalHarshBrakes, totalHarshTurns,
          totalMilesDriven, totalShockEvents, tvNoevents);
    }
    // Reports the first missing ID by its resource name. For example, it names tv_noevents when
    // every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
