/*
 * Holds the views of the item_truck_listing layout, a tree rooted at a FrameLayout with cards,
 * images and text fields. inflate creates the tree and passes it to bind. bind looks up eleven
 * children by id in the order the fields are declared, with the root slotted in as truckRoot
 * partway through. The first missing id ends the lookup and is turned into a resource name for the
 * NullPointerException bind throws. Each returned instance therefore has all twelve public fields
 * non-null, and truckRoot is the same FrameLayout that getRoot returns.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemTruckListingBinding implements ViewBinding {
  /**
   * Same object as truckRoot; kept private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDvir;

  @NonNull
  public final ImageView ivTruck;

  /**
   * Filled from rootView itself rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout truckRoot;

  @NonNull
  public final TextView truckTvMake;

  @NonNull
  public final TextView truckTvTruckNumber;

  @NonNull
  public final TextView tvIssues;

  @NonNull
  public final TextView tvLastService;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOdo;

  /**
   * Only bind calls this, passing the views in declaration order after checking each.
   */
  private ItemTruckListingBinding(@NonNull FrameLayout rootView, @NonNull CardView cardCircle,
      @NonNull CardView hosCardView, @NonNull ImageView ivCamera, @NonNull ImageView ivDvir,
      @NonNull ImageView ivTruck, @NonNull FrameLayout truckRoot, @NonNull TextView truckTvMake,
      @NonNull TextView truckTvTruckNumber, @NonNull TextView tvIssues,
      @NonNull TextView tvLastService, @NonNull TextView tvModel, @NonNull TextView tvOdo) {
    this.rootView = rootView;
    this.cardCircle = cardCircle;
    this.hosCardView = hosCardView;
    this.ivCamera = ivCamera;
    this.ivDvir = ivDvir;
    this.ivTruck = ivTruck;
    this.truckRoot = truckRoot;
    this.truckTvMake = truckTvMake;
    this.truckTvTruckNumber = truckTvTruckNumber;
    this.tvIssues = tvIssues;
    this.tvLastService = tvLastService;
    this.tvModel = tvModel;
    this.tvOdo = tvOdo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a binding with no parent; the caller attaches getRoot later, and the root's layout_
    // attributes are not resolved until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build LayoutParams while still
    // returning the new FrameLayout, which bind needs instead of parent.
    View root = inflater.inflate(R.layout.item_truck_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_circle;
      CardView cardCircle = rootView.findViewById(id);
      if (cardCircle == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_dvir;
      ImageView ivDvir = rootView.findViewById(id);
      if (ivDvir == null) {
        break missingId;
      }

      id = R.id.iv_truck;
      ImageView ivTruck = rootView.findViewById(id);
      if (ivTruck == null) {
        break missingId;
      }

      // A rootView that is not a FrameLayout throws ClassCastException here, after five children
      // were found and before truck_tv_make is checked.
      FrameLayout truckRoot = (FrameLayout) rootView;

      id = R.id.truck_tv_make;
      TextView truckTvMake = rootView.findViewById(id);
      if (truckTvMake == null) {
        break missingId;
      }

      id = R.id.truck_tv_truckNumber;
      TextView truckTvTruckNumber = rootView.findViewById(id);
      if (truckTvTruckNumber == null) {
        break missingId;
      }

      id = R.id.tv_issues;
      TextView tvIssues = rootView.findViewById(id);
      if (tvIssues == null) {
        break missingId;
      }

      id = R.id.tv_lastService;
      TextView tvLastService = rootView.findViewById(id);
      if (tvLastService == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_odo;
      TextView tvOdo = rootView.findViewById(id);
      if (tvOdo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ItemTruckListingBinding((FrameLayout) rootView, cardCircle, hosCardView, ivCamera,
          ivDvir, ivTruck, truckRoot, truckTvMake, truckTvTruckNumber, tvIssues, tvLastService,
          tvModel, tvOdo);
    }
    // For a layout without tv_odo, ten lookups pass and id stays R.id.tv_odo, so getResourceName
    // gives that id's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
