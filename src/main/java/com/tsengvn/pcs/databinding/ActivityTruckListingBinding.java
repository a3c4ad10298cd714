/*
 * Binds the truck listing layout, whose top view is a LinearLayout, to a RecyclerView, a TabLayout
 * and a Toolbar held in final fields. inflate inflates the layout unattached, optionally adds the
 * view to the parent, and passes it to bind. bind resolves each id in turn and throws, naming the
 * first one that is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.R;

public final class ActivityTruckListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcTrucksList;

  @NonNull
  public final TabLayout tabLayoutTrucklisting;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTruckListingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcTrucksList, @NonNull TabLayout tabLayoutTrucklisting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rcTrucksList = rcTrucksList;
    this.tabLayoutTrucklisting = tabLayoutTrucklisting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below, so the view handed to
    // bind is always the layout root. If attachToParent is true with a null parent, the call fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_truck_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With several views missing, the message names the first in the order rc_trucksList,
      // tab_layout_trucklisting, toolbar.
      id = R.id.rc_trucksList;
      RecyclerView rcTrucksList = rootView.findViewById(id);
      if (rcTrucksList == null) {
        break missingId;
      }

      id = R.id.tab_layout_trucklisting;
      TabLayout tabLayoutTrucklisting = rootView.findViewById(id);
      if (tabLayoutTrucklisting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the androidx.appcompat class, so an element with this id of another class
      // throws ClassCastException at this assignment.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityTruckListingBinding((LinearLayout) rootView, rcTrucksList,
          tabLayoutTrucklisting, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
