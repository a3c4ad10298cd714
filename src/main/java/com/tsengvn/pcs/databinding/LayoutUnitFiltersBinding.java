/*
 * Holds typed references to the views of the layout_unit_filters layout: a LinearLayout root with
 * a divider, two RadioGroups and six RadioButtons. Callers either inflate the layout through
 * inflate, which then binds it, or pass an already inflated root to bind. bind resolves every view
 * once, so later access is a plain field read with no lookups.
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

public final class LayoutUnitFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbAllUnits;

  @NonNull
  public final RadioGroup rbGroupSort;

  @NonNull
  public final RadioGroup rbGroupStatuses;

  @NonNull
  public final RadioButton rbSortByDriverName;

  @NonNull
  public final RadioButton rbSortByTruck;

  @NonNull
  public final RadioButton rbSortByUnit;

  @NonNull
  public final RadioButton rbUnitsAvailable;

  @NonNull
  public final RadioButton rbUnitsEnroute;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private LayoutUnitFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RadioButton rbAllUnits, @NonNull RadioGroup rbGroupSort,
      @NonNull RadioGroup rbGroupStatuses, @NonNull RadioButton rbSortByDriverName,
      @NonNull RadioButton rbSortByTruck, @NonNull RadioButton rbSortByUnit,
      @NonNull RadioButton rbUnitsAvailable, @NonNull RadioButton rbUnitsEnroute) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbAllUnits = rbAllUnits;
    this.rbGroupSort = rbGroupSort;
    this.rbGroupStatuses = rbGroupStatuses;
    this.rbSortByDriverName = rbSortByDriverName;
    this.rbSortByTruck = rbSortByTruck;
    this.rbSortByUnit = rbSortByUnit;
    this.rbUnitsAvailable = rbUnitsAvailable;
    this.rbUnitsEnroute = rbUnitsEnroute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and attaches by hand below, but passing the
    // parent still lets the inflater build layout params for it. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_unit_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitFiltersBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block. A missing view breaks out to the throw below,
    // while success returns from inside, so the throw runs only on failure. Views are checked in
    // declaration order: if rbGroupSort and rbUnitsEnroute were both absent, id would still hold
    // rbGroupSort's id when the block exits, and that name is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbAllUnits;
      RadioButton rbAllUnits = (RadioButton) rootView.findViewById(id);
      if (rbAllUnits == null) {
        break missingId;
      }

      id = R.id.rbGroupSort;
      RadioGroup rbGroupSort = (RadioGroup) rootView.findViewById(id);
      if (rbGroupSort == null) {
        break missingId;
      }

      id = R.id.rbGroupStatuses;
      RadioGroup rbGroupStatuses = (RadioGroup) rootView.findViewById(id);
      if (rbGroupStatuses == null) {
        break missingId;
      }

      id = R.id.rbSortByDriverName;
      RadioButton rbSortByDriverName = (RadioButton) rootView.findViewById(id);
      if (rbSortByDriverName == null) {
        break missingId;
      }

      id = R.id.rbSortByTruck;
      RadioButton rbSortByTruck = (RadioButton) rootView.findViewById(id);
      if (rbSortByTruck == null) {
        break missingId;
      }

      id = R.id.rbSortByUnit;
      RadioButton rbSortByUnit = (RadioButton) rootView.findViewById(id);
      if (rbSortByUnit == null) {
        break missingId;
      }

      id = R.id.rbUnitsAvailable;
      RadioButton rbUnitsAvailable = (RadioButton) rootView.findViewById(id);
      if (rbUnitsAvailable == null) {
        break missingId;
      }

      id = R.id.rbUnitsEnroute;
      RadioButton rbUnitsEnroute = (RadioButton) rootView.findViewById(id);
      if (rbUnitsEnroute == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails with
      // ClassCastException. Each findViewById cast above fails the same way if a view has an
      // unexpected type.
      return new LayoutUnitFiltersBinding((LinearLayout) rootView, divider, rbAllUnits, rbGroupSort,
          rbGroupStatuses, rbSortByDriverName, rbSortByTruck, rbSortByUnit, rbUnitsAvailable,
          rbUnitsEnroute);
    }
    // Converts the remembered numeric id to its full resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
