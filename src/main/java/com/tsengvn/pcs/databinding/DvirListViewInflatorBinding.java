/*
 * Binds the dvir_list_view_inflator layout, a ConstraintLayout tree, to typed fields for three
 * TextViews, a nested ConstraintLayout and a plain View. The inflate overloads build the tree and
 * pass it to bind. bind looks up five children in order, reuses the root itself as linearLayout4,
 * and either returns a complete binding or throws with the first absent id.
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

public final class DvirListViewInflatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView driverNotes;

  /**
   * Set to the root by bind, so linearLayout4 and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView locationOnTruck;

  @NonNull
  public final TextView truckOrTrailer;

  /**
   * Typed as plain View, so any view class carrying the view6 id satisfies this lookup.
   */
  @NonNull
  public final View view6;

  /**
   * Private, so every instance comes from bind with all fields filled and linearLayout4 equal to
   * rootView.
   */
  private DvirListViewInflatorBinding(@NonNull ConstraintLayout rootView,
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
  public static DvirListViewInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirListViewInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the ConstraintLayout root itself; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dvir_list_view_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirListViewInflatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break skips the return and reaches the throw with id still holding the lookup that came
    // back null.
    missingId: {
      id = R.id.driver_notes;
      TextView driverNotes = rootView.findViewById(id);
      if (driverNotes == null) {
        break missingId;
      }

      // The root layout itself carries the linearLayout4 id.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout just above, so a root of another type throws
      // ClassCastException after driver_notes is found and before this lookup runs.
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

      // This second cast of rootView cannot fail once the linearLayout4 cast has passed.
      return new DvirListViewInflatorBinding((ConstraintLayout) rootView, driverNotes,
          linearLayout4, linearLayout5, locationOnTruck, truckOrTrailer, view6);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
