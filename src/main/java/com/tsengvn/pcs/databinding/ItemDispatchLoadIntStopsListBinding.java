/*
 * Holds typed references to the eight named views of the item_dispatch_load_int_stops_list layout,
 * whose top view is a LinearLayout. inflate builds the view tree and passes it to bind, and bind
 * can also wrap a tree that already exists. bind looks up each view by id and then either creates
 * the binding through the private constructor or throws an exception naming the first missing id.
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
 * Each instance belongs to one inflated or bound tree, and its fields are final and never
 * reassigned.
 */
public final class ItemDispatchLoadIntStopsListBinding implements ViewBinding {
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
  public final TextView dispatchLoadTypePickup;

  /**
   * Found by its own id, separately from dispatchLoadStopLay, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutStop;

  private ItemDispatchLoadIntStopsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrow, @NonNull TextView dispatchLoadDetailsStopDateTime,
      @NonNull TextView dispatchLoadDetailsStopTime, @NonNull TextView dispatchLoadStopAdd1,
      @NonNull TextView dispatchLoadStopCompany, @NonNull LinearLayout dispatchLoadStopLay,
      @NonNull TextView dispatchLoadTypePickup, @NonNull LinearLayout layoutStop) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dispatchLoadDetailsStopDateTime = dispatchLoadDetailsStopDateTime;
    this.dispatchLoadDetailsStopTime = dispatchLoadDetailsStopTime;
    this.dispatchLoadStopAdd1 = dispatchLoadStopAdd1;
    this.dispatchLoadStopCompany = dispatchLoadStopCompany;
    this.dispatchLoadStopLay = dispatchLoadStopLay;
    this.dispatchLoadTypePickup = dispatchLoadTypePickup;
    this.layoutStop = layoutStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchLoadIntStopsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without parent layout params, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadIntStopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and parent, if given, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.item_dispatch_load_int_stops_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadIntStopsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the error path, so the constructor runs only
    // when all eight views are present.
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

      // The cast assumes the bound view is a LinearLayout and throws ClassCastException otherwise.
      return new ItemDispatchLoadIntStopsListBinding((LinearLayout) rootView, arrow,
          dispatchLoadDetailsStopDateTime, dispatchLoadDetailsStopTime, dispatchLoadStopAdd1,
          dispatchLoadStopCompany, dispatchLoadStopLay, dispatchLoadTypePickup, layoutStop);
    }
    // id still holds the id of the lookup that failed. For example, if arrow is missing, the
    // message names arrow, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
