/*
 * Gives typed access to the five child views of the include_layout_drivewyze_row layout, rooted in
 * a ConstraintLayout. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It either returns a fully populated instance or throws naming the first id it could
 * not find, so no instance holds a null view.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class IncludeLayoutDrivewyzeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coloredView;

  @NonNull
  public final ImageView ivDwIcon;

  @NonNull
  public final TextView tvDwDate;

  @NonNull
  public final TextView tvDwStatus;

  @NonNull
  public final TextView tvTruckNumber;

  private IncludeLayoutDrivewyzeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coloredView, @NonNull ImageView ivDwIcon, @NonNull TextView tvDwDate,
      @NonNull TextView tvDwStatus, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.coloredView = coloredView;
    this.ivDwIcon = ivDwIcon;
    this.tvDwDate = tvDwDate;
    this.tvDwStatus = tvDwStatus;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutDrivewyzeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutDrivewyzeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than the
    // parent, then adds it explicitly.
    View root = inflater.inflate(R.layout.include_layout_drivewyze_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutDrivewyzeRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its id first, so after any break the id variable names the view that was
    // missing.
    missingId: {
      id = R.id.colored_view;
      View coloredView = rootView.findViewById(id);
      if (coloredView == null) {
        break missingId;
      }

      id = R.id.iv_dw_icon;
      ImageView ivDwIcon = rootView.findViewById(id);
      if (ivDwIcon == null) {
        break missingId;
      }

      id = R.id.tv_dw_date;
      TextView tvDwDate = rootView.findViewById(id);
      if (tvDwDate == null) {
        break missingId;
      }

      id = R.id.tv_dw_status;
      TextView tvDwStatus = rootView.findViewById(id);
      if (tvDwStatus == null) {
        break missingId;
      }

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new IncludeLayoutDrivewyzeRowBinding((ConstraintLayout) rootView, coloredView,
          ivDwIcon, tvDwDate, tvDwStatus, tvTruckNumber);
    }
    // Turns the numeric id into its full resource name for the message, in the package:id/entry
    // form such as com.tsengvn.pcs:id/tv_dw_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
