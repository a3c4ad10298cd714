/*
 * Holds typed references to the views of the dvir_list_view_inflator_dark layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each required view by ID in a fixed order. It constructs the binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first
 * absent ID. Besides the view references set at construction, the instance stores nothing.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DvirListViewInflatorDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverNotes;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView locationOnTruck;

  @NonNull
  public final TextView truckOrTrailer;

  @NonNull
  public final View view6;

  private DvirListViewInflatorDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driverNotes, @NonNull ConstraintLayout linearLayout4,
      @NonNull ConstraintLayout linearLayout5, @NonNull TextView locationOnTruck,
      @NonNull TextView truckOrTrailer, @NonNull View view6) {
    this.rootView = rootView;
    this.driverNotes = driverNotes;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.locationOnTruck = locationOnTruck;
    this.truckOrTrailer = truckOrTrailer;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirListViewInflatorDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirListViewInflatorDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens separately
    // below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dvir_list_view_inflator_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirListViewInflatorDarkBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.driver_notes;
      TextView driverNotes = rootView.findViewById(id);
      if (driverNotes == null) {
        break missingId;
      }

      // No lookup is made for this slot, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than through the missing-ID path.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.location_on_truck;
      TextView locationOnTruck = rootView.findViewById(id);
      if (locationOnTruck == null) {
        break missingId;
      }

      id = R.id.truck_or_trailer;
      TextView truckOrTrailer = rootView.findViewById(id);
      if (truckOrTrailer == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      return new DvirListViewInflatorDarkBinding((ConstraintLayout) rootView, driverNotes,
          linearLayout4, linearLayout5, locationOnTruck, truckOrTrailer, view6);
    }
    // getResourceName turns the leftover numeric ID into a readable name. For example, if
    // driver_notes and linearLayout5 are found but location_on_truck is not, id still holds
    // R.id.location_on_truck, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
