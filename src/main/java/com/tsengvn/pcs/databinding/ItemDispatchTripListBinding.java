/*
 * Holds typed references to the views of a dispatch trip list item built from
 * item_dispatch_trip_list. Both inflate methods inflate that layout and route the result through
 * bind, which looks up twelve children by ID in order. The first lookup that returns null stops
 * the sequence and leads to a NullPointerException naming that ID. Otherwise all twelve references
 * and the root go to the private constructor, and the resulting fields never change.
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

/**
 * Instances exist only through bind, so each public view field was verified non-null when the
 * instance was created.
 */
public final class ItemDispatchTripListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView dispatchLoadDetailsStopDate;

  @NonNull
  public final TextView dispatchLoadDetailsStopTime;

  @NonNull
  public final TextView dispatchTripAddress;

  @NonNull
  public final TextView dispatchTripCompany;

  @NonNull
  public final TextView dispatchTripId;

  @NonNull
  public final TextView dispatchTripListStop;

  @NonNull
  public final TextView dispatchTripNotes;

  @NonNull
  public final LinearLayout dispatchTripStopLay;

  @NonNull
  public final TextView dispatchTripType;

  @NonNull
  public final LinearLayout layoutStop;

  @NonNull
  public final TextView titleNotes;

  /**
   * Assigns the checked references unchanged; it does no lookups or null checks itself.
   */
  private ItemDispatchTripListBinding(@NonNull LinearLayout rootView, @NonNull TextView arrow,
      @NonNull TextView dispatchLoadDetailsStopDate,
      @NonNull TextView dispatchLoadDetailsStopTime, @NonNull TextView dispatchTripAddress,
      @NonNull TextView dispatchTripCompany, @NonNull TextView dispatchTripId,
      @NonNull TextView dispatchTripListStop, @NonNull TextView dispatchTripNotes,
      @NonNull LinearLayout dispatchTripStopLay, @NonNull TextView dispatchTripType,
      @NonNull LinearLayout layoutStop, @NonNull TextView titleNotes) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dispatchLoadDetailsStopDate = dispatchLoadDetailsStopDate;
    this.dispatchLoadDetailsStopTime = dispatchLoadDetailsStopTime;
    this.dispatchTripAddress = dispatchTripAddress;
    this.dispatchTripCompany = dispatchTripCompany;
    this.dispatchTripId = dispatchTripId;
    this.dispatchTripListStop = dispatchTripListStop;
    this.dispatchTripNotes = dispatchTripNotes;
    this.dispatchTripStopLay = dispatchTripStopLay;
    this.dispatchTripType = dispatchTripType;
    this.layoutStop = layoutStop;
    this.titleNotes = titleNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row gets no parent for layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs layout parameters here; attaching is left to the next step
    // so the returned view is the row's root.
    View root = inflater.inflate(R.layout.item_dispatch_trip_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from item_dispatch_trip_list; its root must be a LinearLayout,
   * because the constructor call casts it after the lookups.
   */
  @NonNull
  public static ItemDispatchTripListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // With several views missing, only the earliest in this order is reported; for example, if
    // both dispatch_trip_id and title_notes are absent, the message names dispatch_trip_id.
    missingId: {
      id = R.id.arrow;
      TextView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_date;
      TextView dispatchLoadDetailsStopDate = rootView.findViewById(id);
      if (dispatchLoadDetailsStopDate == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_time;
      TextView dispatchLoadDetailsStopTime = rootView.findViewById(id);
      if (dispatchLoadDetailsStopTime == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_address;
      TextView dispatchTripAddress = rootView.findViewById(id);
      if (dispatchTripAddress == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_company;
      TextView dispatchTripCompany = rootView.findViewById(id);
      if (dispatchTripCompany == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_id;
      TextView dispatchTripId = rootView.findViewById(id);
      if (dispatchTripId == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_list_stop;
      TextView dispatchTripListStop = rootView.findViewById(id);
      if (dispatchTripListStop == null) {
        break missingId;
      }

      // This ID uses a capital N, so the layout must declare dispatch_trip_Notes with that exact
      // case.
      id = R.id.dispatch_trip_Notes;
      TextView dispatchTripNotes = rootView.findViewById(id);
      if (dispatchTripNotes == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_stop_lay;
      LinearLayout dispatchTripStopLay = rootView.findViewById(id);
      if (dispatchTripStopLay == null) {
        break missingId;
      }

      id = R.id.dispatch_trip_type;
      TextView dispatchTripType = rootView.findViewById(id);
      if (dispatchTripType == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      LinearLayout layoutStop = rootView.findViewById(id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.title_notes;
      TextView titleNotes = rootView.findViewById(id);
      if (titleNotes == null) {
        break missingId;
      }

      return new ItemDispatchTripListBinding((LinearLayout) rootView, arrow,
          dispatchLoadDetailsStopDate, dispatchLoadDetailsStopTime, dispatchTripAddress,
          dispatchTripCompany, dispatchTripId, dispatchTripListStop, dispatchTripNotes,
          dispatchTripStopLay, dispatchTripType, layoutStop, titleNotes);
    }
    // Converts the failed numeric ID to its resource name for the message, for example a name
    // ending in id/title_notes when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
