/*
 * Exposes the views of the stop filters layout: the groupSearchFilters and groupTypeFilter radio
 * groups and six radio buttons under a LinearLayout root. The two inflate overloads create the
 * tree from R.layout.layout_stop_filters. Only the second one can attach it to a parent, and both
 * end in bind. bind looks up the eight views in a fixed order and stops at the first absent one,
 * throwing with its resource name. Otherwise it builds the binding, whose final fields keep those
 * views for its lifetime.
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

public final class LayoutStopFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupSearchFilters;

  @NonNull
  public final RadioGroup groupTypeFilter;

  @NonNull
  public final RadioButton rbSearchAll;

  @NonNull
  public final RadioButton rbSearchByZone;

  @NonNull
  public final RadioButton rbStopTypeAll;

  @NonNull
  public final RadioButton rbStopTypeDeliver;

  @NonNull
  public final RadioButton rbStopTypeDrop;

  @NonNull
  public final RadioButton rbStopTypePickup;

  /**
   * Private constructor; all eight views come from bind's successful lookups.
   */
  private LayoutStopFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupSearchFilters, @NonNull RadioGroup groupTypeFilter,
      @NonNull RadioButton rbSearchAll, @NonNull RadioButton rbSearchByZone,
      @NonNull RadioButton rbStopTypeAll, @NonNull RadioButton rbStopTypeDeliver,
      @NonNull RadioButton rbStopTypeDrop, @NonNull RadioButton rbStopTypePickup) {
    this.rootView = rootView;
    this.groupSearchFilters = groupSearchFilters;
    this.groupTypeFilter = groupTypeFilter;
    this.rbSearchAll = rbSearchAll;
    this.rbSearchByZone = rbSearchByZone;
    this.rbStopTypeAll = rbStopTypeAll;
    this.rbStopTypeDeliver = rbStopTypeDeliver;
    this.rbStopTypeDrop = rbStopTypeDrop;
    this.rbStopTypePickup = rbStopTypePickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutStopFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static LayoutStopFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_stop_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain every one of the eight ids, and rootView itself must be a LinearLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static LayoutStopFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving the labeled block early skips the return and falls through to the error. id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.groupSearchFilters;
      // findViewById tests rootView and then its descendants for the id.
      RadioGroup groupSearchFilters = rootView.findViewById(id);
      if (groupSearchFilters == null) {
        break missingId;
      }

      id = R.id.groupTypeFilter;
      RadioGroup groupTypeFilter = rootView.findViewById(id);
      if (groupTypeFilter == null) {
        break missingId;
      }

      id = R.id.rbSearchAll;
      RadioButton rbSearchAll = rootView.findViewById(id);
      if (rbSearchAll == null) {
        break missingId;
      }

      id = R.id.rbSearchByZone;
      RadioButton rbSearchByZone = rootView.findViewById(id);
      if (rbSearchByZone == null) {
        break missingId;
      }

      id = R.id.rbStopTypeAll;
      RadioButton rbStopTypeAll = rootView.findViewById(id);
      if (rbStopTypeAll == null) {
        break missingId;
      }

      id = R.id.rbStopTypeDeliver;
      RadioButton rbStopTypeDeliver = rootView.findViewById(id);
      if (rbStopTypeDeliver == null) {
        break missingId;
      }

      id = R.id.rbStopTypeDrop;
      RadioButton rbStopTypeDrop = rootView.findViewById(id);
      if (rbStopTypeDrop == null) {
        break missingId;
      }

      id = R.id.rbStopTypePickup;
      RadioButton rbStopTypePickup = rootView.findViewById(id);
      if (rbStopTypePickup == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded.
      return new LayoutStopFiltersBinding((LinearLayout) rootView, groupSearchFilters,
          groupTypeFilter, rbSearchAll, rbSearchByZone, rbStopTypeAll, rbStopTypeDeliver,
          rbStopTypeDrop, rbStopTypePickup);
    }
    // Example: if rbStopTypeDrop is missing, the first six lookups pass. The block breaks with id
    // equal to R.id.rbStopTypeDrop, and its package:id/rbStopTypeDrop style name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
