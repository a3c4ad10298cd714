/*
 * Binds the trailer filters layout. It gives typed, final references to a divider, the rbGroupSort
 * and rbGroupStatuses radio groups and six radio buttons beneath a LinearLayout root. Both inflate
 * overloads create the views from R.layout.layout_trailer_filters. The three-argument one can also
 * add the root to a parent before handing it to bind. bind looks up the nine views by id in a
 * fixed order and either constructs the binding or throws for the first id it cannot find. getRoot
 * returns the root so the caller can put it on screen.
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

public final class LayoutTrailerFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup rbGroupSort;

  @NonNull
  public final RadioGroup rbGroupStatuses;

  @NonNull
  public final RadioButton rbSortByServiceDate;

  @NonNull
  public final RadioButton rbSortByTrailerNum;

  @NonNull
  public final RadioButton rbTrailerAvailable;

  @NonNull
  public final RadioButton rbTrailerDropUnload;

  @NonNull
  public final RadioButton rbTrailerEnroute;

  @NonNull
  public final RadioButton rbTrailerStatusAll;

  /**
   * Private; instances come only from bind, which passes nine views it has confirmed exist.
   */
  private LayoutTrailerFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RadioGroup rbGroupSort, @NonNull RadioGroup rbGroupStatuses,
      @NonNull RadioButton rbSortByServiceDate, @NonNull RadioButton rbSortByTrailerNum,
      @NonNull RadioButton rbTrailerAvailable, @NonNull RadioButton rbTrailerDropUnload,
      @NonNull RadioButton rbTrailerEnroute, @NonNull RadioButton rbTrailerStatusAll) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbGroupSort = rbGroupSort;
    this.rbGroupStatuses = rbGroupStatuses;
    this.rbSortByServiceDate = rbSortByServiceDate;
    this.rbSortByTrailerNum = rbSortByTrailerNum;
    this.rbTrailerAvailable = rbTrailerAvailable;
    this.rbTrailerDropUnload = rbTrailerDropUnload;
    this.rbTrailerEnroute = rbTrailerEnroute;
    this.rbTrailerStatusAll = rbTrailerStatusAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is left detached.
   */
  @NonNull
  public static LayoutTrailerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since parent.addView is called.
   */
  @NonNull
  public static LayoutTrailerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Passing false keeps inflate returning the new
    // root, and attaching follows explicitly.
    View root = inflater.inflate(R.layout.layout_trailer_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides holding all nine ids, rootView must be a LinearLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static LayoutTrailerFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each search means a break leaves the missing view's id in place for the
    // error message.
    missingId: {
      id = R.id.divider;
      // The search includes rootView itself and all of its descendants.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbGroupSort;
      RadioGroup rbGroupSort = rootView.findViewById(id);
      if (rbGroupSort == null) {
        break missingId;
      }

      id = R.id.rbGroupStatuses;
      RadioGroup rbGroupStatuses = rootView.findViewById(id);
      if (rbGroupStatuses == null) {
        break missingId;
      }

      id = R.id.rbSortByServiceDate;
      RadioButton rbSortByServiceDate = rootView.findViewById(id);
      if (rbSortByServiceDate == null) {
        break missingId;
      }

      id = R.id.rbSortByTrailerNum;
      RadioButton rbSortByTrailerNum = rootView.findViewById(id);
      if (rbSortByTrailerNum == null) {
        break missingId;
      }

      id = R.id.rbTrailerAvailable;
      RadioButton rbTrailerAvailable = rootView.findViewById(id);
      if (rbTrailerAvailable == null) {
        break missingId;
      }

      id = R.id.rbTrailerDropUnload;
      RadioButton rbTrailerDropUnload = rootView.findViewById(id);
      if (rbTrailerDropUnload == null) {
        break missingId;
      }

      id = R.id.rbTrailerEnroute;
      RadioButton rbTrailerEnroute = rootView.findViewById(id);
      if (rbTrailerEnroute == null) {
        break missingId;
      }

      id = R.id.rbTrailerStatusAll;
      RadioButton rbTrailerStatusAll = rootView.findViewById(id);
      if (rbTrailerStatusAll == null) {
        break missingId;
      }

      // Only reached after all nine views were found.
      return new LayoutTrailerFiltersBinding((LinearLayout) rootView, divider, rbGroupSort,
          rbGroupStatuses, rbSortByServiceDate, rbSortByTrailerNum, rbTrailerAvailable,
          rbTrailerDropUnload, rbTrailerEnroute, rbTrailerStatusAll);
    }
    // Example: if rbTrailerEnroute is absent, id is R.id.rbTrailerEnroute at the break.
    // getResourceName expands it to the package:id/rbTrailerEnroute form, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
