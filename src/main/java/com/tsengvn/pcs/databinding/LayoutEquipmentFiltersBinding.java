/*
 * Wraps an inflated equipment-filter layout whose root is a LinearLayout, and exposes a divider,
 * two RadioGroups and eight RadioButtons as final fields. Both inflate overloads end in the
 * three-argument form. That form always inflates detached, adds the view to the parent only when
 * asked, and then hands the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first id it cannot find, reporting that id by its resource name. If every lookup
 * succeeds, it builds the binding with the root cast to LinearLayout. Fields are set once in the
 * private constructor, so an instance stays tied to the one view tree it was bound against.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LayoutEquipmentFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbChassisOnly;

  @NonNull
  public final RadioButton rbContainersOnly;

  @NonNull
  public final RadioButton rbEqptAvailable;

  @NonNull
  public final RadioButton rbEqptInUse;

  @NonNull
  public final RadioButton rbEqptLoading;

  @NonNull
  public final RadioButton rbEqptStatusAll;

  @NonNull
  public final RadioButton rbEqptUnload;

  @NonNull
  public final RadioButton rbEquipTypeAll;

  @NonNull
  public final RadioGroup rbGroupEqptType;

  @NonNull
  public final RadioGroup rbGroupStatuses;

  private LayoutEquipmentFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RadioButton rbChassisOnly, @NonNull RadioButton rbContainersOnly,
      @NonNull RadioButton rbEqptAvailable, @NonNull RadioButton rbEqptInUse,
      @NonNull RadioButton rbEqptLoading, @NonNull RadioButton rbEqptStatusAll,
      @NonNull RadioButton rbEqptUnload, @NonNull RadioButton rbEquipTypeAll,
      @NonNull RadioGroup rbGroupEqptType, @NonNull RadioGroup rbGroupStatuses) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbChassisOnly = rbChassisOnly;
    this.rbContainersOnly = rbContainersOnly;
    this.rbEqptAvailable = rbEqptAvailable;
    this.rbEqptInUse = rbEqptInUse;
    this.rbEqptLoading = rbEqptLoading;
    this.rbEqptStatusAll = rbEqptStatusAll;
    this.rbEqptUnload = rbEqptUnload;
    this.rbEquipTypeAll = rbEquipTypeAll;
    this.rbGroupEqptType = rbGroupEqptType;
    this.rbGroupStatuses = rbGroupStatuses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquipmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout parameters from the XML are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquipmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters for
    // parent. It also makes inflate return the layout root rather than parent, which is the view
    // bind and its LinearLayout cast need.
    View root = inflater.inflate(R.layout.layout_equipment_filters, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquipmentFiltersBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // findViewById searches rootView and its descendants. A null result jumps past the return to
      // the error path with id still holding R.id.divider.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbChassisOnly;
      RadioButton rbChassisOnly = rootView.findViewById(id);
      if (rbChassisOnly == null) {
        break missingId;
      }

      id = R.id.rbContainersOnly;
      RadioButton rbContainersOnly = rootView.findViewById(id);
      if (rbContainersOnly == null) {
        break missingId;
      }

      id = R.id.rbEqptAvailable;
      RadioButton rbEqptAvailable = rootView.findViewById(id);
      if (rbEqptAvailable == null) {
        break missingId;
      }

      id = R.id.rbEqptInUse;
      RadioButton rbEqptInUse = rootView.findViewById(id);
      if (rbEqptInUse == null) {
        break missingId;
      }

      id = R.id.rbEqptLoading;
      RadioButton rbEqptLoading = rootView.findViewById(id);
      if (rbEqptLoading == null) {
        break missingId;
      }

      id = R.id.rbEqptStatusAll;
      RadioButton rbEqptStatusAll = rootView.findViewById(id);
      if (rbEqptStatusAll == null) {
        break missingId;
      }

      id = R.id.rbEqptUnload;
      RadioButton rbEqptUnload = rootView.findViewById(id);
      if (rbEqptUnload == null) {
        break missingId;
      }

      id = R.id.rbEquipTypeAll;
      RadioButton rbEquipTypeAll = rootView.findViewById(id);
      if (rbEquipTypeAll == null) {
        break missingId;
      }

      id = R.id.rbGroupEqptType;
      RadioGroup rbGroupEqptType = rootView.findViewById(id);
      if (rbGroupEqptType == null) {
        break missingId;
      }

      id = R.id.rbGroupStatuses;
      RadioGroup rbGroupStatuses = rootView.findViewById(id);
      if (rbGroupStatuses == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new LayoutEquipmentFiltersBinding((LinearLayout) rootView, divider, rbChassisOnly,
          rbContainersOnly, rbEqptAvailable, rbEqptInUse, rbEqptLoading, rbEqptStatusAll,
          rbEqptUnload, rbEquipTypeAll, rbGroupEqptType, rbGroupStatuses);
    }
    // This line is reached only through a break, so id always holds the lookup that failed. For
    // example, if rbEqptLoading is absent, the five lookups before it succeed and getResourceName
    // turns its int id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never tried, so only the first absent id is reported even
    // when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
