/*
 * Holds typed references to the views of one stop row in a dispatch load's stops list. inflate
 * builds the row from item_dispatch_load_stops_list and passes it to bind, which can also wrap a
 * row inflated elsewhere from that layout. bind looks up nine children by ID in a fixed order. It
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one absent.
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
 * Instances can only be built through bind, so every public field is non-null once an instance
 * exists.
 */
public final class ItemDispatchLoadStopsListBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the passed view to LinearLayout after all nine lookups pass, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView dispatchLoadDetailsStopDateTime;

  @NonNull
  public final TextView dispatchLoadDetailsStopTime;

  @NonNull
  public final TextView dispatchLoadStopAdd1;

  @NonNull
  public final TextView dispatchLoadStopCompany;

  @NonNull
  public final LinearLayout dispatchLoadStopLay;

  @NonNull
  public final TextView dispatchLoadType;

  @NonNull
  public final TextView dispatchLoadTypePickup;

  @NonNull
  public final LinearLayout layoutStop;

  private ItemDispatchLoadStopsListBinding(@NonNull LinearLayout rootView, @NonNull TextView arrow,
      @NonNull TextView dispatchLoadDetailsStopDateTime,
      @NonNull TextView dispatchLoadDetailsStopTime, @NonNull TextView dispatchLoadStopAdd1,
      @NonNull TextView dispatchLoadStopCompany, @NonNull LinearLayout dispatchLoadStopLay,
      @NonNull TextView dispatchLoadType, @NonNull TextView dispatchLoadTypePickup,
      @NonNull LinearLayout layoutStop) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dispatchLoadDetailsStopDateTime = dispatchLoadDetailsStopDateTime;
    this.dispatchLoadDetailsStopTime = dispatchLoadDetailsStopTime;
    this.dispatchLoadStopAdd1 = dispatchLoadStopAdd1;
    this.dispatchLoadStopCompany = dispatchLoadStopCompany;
    this.dispatchLoadStopLay = dispatchLoadStopLay;
    this.dispatchLoadType = dispatchLoadType;
    this.dispatchLoadTypePickup = dispatchLoadTypePickup;
    this.layoutStop = layoutStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadStopsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadStopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater uses parent only for
    // layout parameters and returns the row itself, not parent.
    View root = inflater.inflate(R.layout.item_dispatch_load_stops_list, parent, false);
    // parent must be non-null when this flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadStopsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Order matters only for the error: if several views are missing, the message names the
    // earliest in this sequence, for example arrow before layout_stop.
    missingId: {
      id = R.id.arrow;
      TextView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_date_time;
      TextView dispatchLoadDetailsStopDateTime = rootView.findViewById(id);
      if (dispatchLoadDetailsStopDateTime == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_time;
      TextView dispatchLoadDetailsStopTime = rootView.findViewById(id);
      if (dispatchLoadDetailsStopTime == null) {
        break missingId;
      }

      id = R.id.dispatch_load_stop_add1;
      TextView dispatchLoadStopAdd1 = rootView.findViewById(id);
      if (dispatchLoadStopAdd1 == null) {
        break missingId;
      }

      id = R.id.dispatch_load_stop_company;
      TextView dispatchLoadStopCompany = rootView.findViewById(id);
      if (dispatchLoadStopCompany == null) {
        break missingId;
      }

      id = R.id.dispatch_load_stop_lay;
      LinearLayout dispatchLoadStopLay = rootView.findViewById(id);
      if (dispatchLoadStopLay == null) {
        break missingId;
      }

      id = R.id.dispatch_load_type;
      TextView dispatchLoadType = rootView.findViewById(id);
      if (dispatchLoadType == null) {
        break missingId;
      }

      id = R.id.dispatch_load_type_pickup;
      TextView dispatchLoadTypePickup = rootView.findViewById(id);
      if (dispatchLoadTypePickup == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      LinearLayout layoutStop = rootView.findViewById(id);
      if (layoutStop == null) {
        break missingId;
      }

      // All nine references are non-null here, matching the @NonNull fields they fill.
      return new ItemDispatchLoadStopsListBinding((LinearLayout) rootView, arrow,
          dispatchLoadDetailsStopDateTime, dispatchLoadDetailsStopTime, dispatchLoadStopAdd1,
          dispatchLoadStopCompany, dispatchLoadStopLay, dispatchLoadType, dispatchLoadTypePickup,
          layoutStop);
    }
    // getResourceName yields the full resource name, so the message reads "Missing required view
    // with ID: " followed by a name such as one ending in id/arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
