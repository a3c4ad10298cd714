/*
 * Binds the dvir_vehicle_inflator layout to the same three views as the trailer binding: item,
 * linearLayout7 and remark under a ConstraintLayout root. inflate builds the tree from that layout
 * and passes its root to bind. bind returns a binding only if every ID resolves; otherwise it
 * throws a NullPointerException that names the first absent view.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DvirVehicleInflatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView remark;

  /**
   * Only bind calls this, after confirming that none of the three views is null.
   */
  private DvirVehicleInflatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item,
      @NonNull LinearLayout linearLayout7, @NonNull TextView remark) {
    this.rootView = rootView;
    this.item = item;
    this.linearLayout7 = linearLayout7;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirVehicleInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirVehicleInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource ID here is what ties this binding to its layout; parent only provides layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.dvir_vehicle_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirVehicleInflatorBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.item;
      TextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // remark is checked last, so a layout missing both linearLayout7 and remark reports only
      // linearLayout7.
      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      return new DvirVehicleInflatorBinding((ConstraintLayout) rootView, item, linearLayout7,
          remark);
    }
    // For example, a tree lacking item leaves id at R.id.item, and the exception message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
