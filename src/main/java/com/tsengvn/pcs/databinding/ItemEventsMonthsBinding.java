/*
 * Keeps references to the views of the item_events_months layout: an ArcProgress gauge, a
 * layout_root container, a title, five total counters and a no-events text. inflate always calls
 * bind. bind resolves eight children by ID in declaration order and throws on the first one that
 * is absent. The root must be a LinearLayout, and it is stored twice: as rootView for getRoot and
 * as the public root field.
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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.tsengvn.pcs.R;

public final class ItemEventsMonthsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress arcProgress;

  /**
   * Found by the layout_root ID rather than taken from the root, so it may be a different view
   * from root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * The same object that getRoot returns; it is the root view itself, not the result of an ID
   * lookup.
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

  private ItemEventsMonthsBinding(@NonNull LinearLayout rootView, @NonNull ArcProgress arcProgress,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout root,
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
  public static ItemEventsMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching instead of the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_events_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsMonthsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to that view's ID. For example, if
    // arc_progress and layout_root are found but scoreCardTitle is not, the message names
    // scoreCardTitle's resource.
    missingId: {
      id = R.id.arc_progress;
      ArcProgress arcProgress = rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root is cast directly, so this step never
      // breaks out, and id keeps R.id.layout_root until the next assignment.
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

      return new ItemEventsMonthsBinding((LinearLayout) rootView, arcProgress, layoutRoot, root,
          scoreCardTitle, totalHarshAccelerations, totalHarshBrakes, totalHarshTurns,
          totalMilesDriven, totalShockEvents, tvNoevents);
    }
    // getResourceName turns the integer ID back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
