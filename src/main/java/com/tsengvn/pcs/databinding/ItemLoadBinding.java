/*
 * Binds item_load to typed fields: a button, two cards, nine text views, and the top FrameLayout
 * stored as both rootView and root. Either inflate overload creates the tree and passes it to
 * bind. bind looks the children up in alphabetical field order, casting the top view partway
 * through. It throws naming the first absent child, so a returned instance never carries a null
 * child.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final CardView hosCardView;

  /**
   * Same FrameLayout as rootView, obtained by casting rather than by id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCodriverName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLoadID;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNextDestination;

  @NonNull
  public final TextView tvNextLoadID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  private ItemLoadBinding(@NonNull FrameLayout rootView, @NonNull Button btnViewDetails,
                          @NonNull CardView cardCircle, @NonNull CardView hosCardView,
                          @NonNull FrameLayout root, @NonNull TextView tvCodriverName,
                          @NonNull TextView tvDriverName, @NonNull TextView tvLoadID,
                          @NonNull TextView tvLocation, @NonNull TextView tvNextDestination,
                          @NonNull TextView tvNextLoadID, @NonNull TextView tvStatus,
                          @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.cardCircle = cardCircle;
    this.hosCardView = hosCardView;
    this.root = root;
    this.tvCodriverName = tvCodriverName;
    this.tvDriverName = tvDriverName;
    this.tvLoadID = tvLoadID;
    this.tvLocation = tvLocation;
    this.tvNextDestination = tvNextDestination;
    this.tvNextLoadID = tvNextLoadID;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that container without
    // attaching it. The attach happens on the next lines, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Twelve id lookups run inside this block. The first one that returns null breaks out with id
    // left at that lookup.
    missingId: {
      id = R.id.btn_viewDetails;
      Button btnViewDetails = rootView.findViewById(id);
      if (btnViewDetails == null) {
        break missingId;
      }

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

      // This cast sits between lookups but changes no id. A root that is not a FrameLayout fails
      // here with ClassCastException before any tv_ lookup runs.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_codriverName;
      TextView tvCodriverName = rootView.findViewById(id);
      if (tvCodriverName == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Lookups continue only while every earlier one found its view. For instance, with tv_loadID
      // absent, tv_location through tv_unit are never searched.
      id = R.id.tv_loadID;
      TextView tvLoadID = rootView.findViewById(id);
      if (tvLoadID == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nextDestination;
      TextView tvNextDestination = rootView.findViewById(id);
      if (tvNextDestination == null) {
        break missingId;
      }

      id = R.id.tv_nextLoadID;
      TextView tvNextLoadID = rootView.findViewById(id);
      if (tvNextLoadID == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // root and the cast rootView are the same object, so getRoot() and the root field refer to
      // one view.
      return new ItemLoadBinding((FrameLayout) rootView, btnViewDetails, cardCircle, hosCardView,
          root, tvCodriverName, tvDriverName, tvLoadID, tvLocation, tvNextDestination, tvNextLoadID,
          tvStatus, tvType, tvUnit);
    }
    // This point is reached only through a break, so id names the first missing child, for example
    // R.id.tv_unit when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
