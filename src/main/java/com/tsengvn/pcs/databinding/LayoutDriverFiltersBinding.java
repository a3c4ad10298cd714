/*
 * Gives typed access to the views of the driver filters layout: a divider, the rbGroupStatus and
 * rbGroupSort radio groups, and six radio buttons. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up all nine children by id, once each, and hands them to
 * the private constructor. The binding holds only these view references, and getRoot returns the
 * top LinearLayout so a caller can place or show it.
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

public final class LayoutDriverFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbDriverAll;

  @NonNull
  public final RadioButton rbDriverAvailable;

  @NonNull
  public final RadioButton rbDriverEnroute;

  @NonNull
  public final RadioGroup rbGroupSort;

  @NonNull
  public final RadioGroup rbGroupStatus;

  @NonNull
  public final RadioButton rbSortByCDL;

  @NonNull
  public final RadioButton rbSortByHAZ;

  @NonNull
  public final RadioButton rbSortByName;

  /**
   * Private, so an instance can only come from bind, after bind has confirmed that all nine
   * lookups returned a view.
   */
  private LayoutDriverFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RadioButton rbDriverAll, @NonNull RadioButton rbDriverAvailable,
      @NonNull RadioButton rbDriverEnroute, @NonNull RadioGroup rbGroupSort,
      @NonNull RadioGroup rbGroupStatus, @NonNull RadioButton rbSortByCDL,
      @NonNull RadioButton rbSortByHAZ, @NonNull RadioButton rbSortByName) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbDriverAll = rbDriverAll;
    this.rbDriverAvailable = rbDriverAvailable;
    this.rbDriverEnroute = rbDriverEnroute;
    this.rbGroupSort = rbGroupSort;
    this.rbGroupStatus = rbGroupStatus;
    this.rbSortByCDL = rbSortByCDL;
    this.rbSortByHAZ = rbSortByHAZ;
    this.rbSortByName = rbSortByName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static LayoutDriverFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. attachToRoot
    // stays false so the call returns the inflated root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.layout_driver_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, but rootView itself must be a LinearLayout, or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutDriverFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was absent in this fixed order. If two views are missing, only the earlier one is reported.
    missingId: {
      id = R.id.divider;
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // carrying the id.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbDriverAll;
      RadioButton rbDriverAll = rootView.findViewById(id);
      if (rbDriverAll == null) {
        break missingId;
      }

      id = R.id.rbDriverAvailable;
      RadioButton rbDriverAvailable = rootView.findViewById(id);
      if (rbDriverAvailable == null) {
        break missingId;
      }

      id = R.id.rbDriverEnroute;
      RadioButton rbDriverEnroute = rootView.findViewById(id);
      if (rbDriverEnroute == null) {
        break missingId;
      }

      id = R.id.rbGroupSort;
      RadioGroup rbGroupSort = rootView.findViewById(id);
      if (rbGroupSort == null) {
        break missingId;
      }

      id = R.id.rbGroupStatus;
      RadioGroup rbGroupStatus = rootView.findViewById(id);
      if (rbGroupStatus == null) {
        break missingId;
      }

      id = R.id.rbSortByCDL;
      RadioButton rbSortByCDL = rootView.findViewById(id);
      if (rbSortByCDL == null) {
        break missingId;
      }

      id = R.id.rbSortByHAZ;
      RadioButton rbSortByHAZ = rootView.findViewById(id);
      if (rbSortByHAZ == null) {
        break missingId;
      }

      id = R.id.rbSortByName;
      RadioButton rbSortByName = rootView.findViewById(id);
      if (rbSortByName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every field is non-null.
      return new LayoutDriverFiltersBinding((LinearLayout) rootView, divider, rbDriverAll,
          rbDriverAvailable, rbDriverEnroute, rbGroupSort, rbGroupStatus, rbSortByCDL, rbSortByHAZ,
          rbSortByName);
    }
    // For example, if rbDriverAll is absent, the block exits with id equal to R.id.rbDriverAll,
    // and the message ends with its full resource name in package:id/rbDriverAll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
