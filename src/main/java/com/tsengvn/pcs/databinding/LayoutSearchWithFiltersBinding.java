/*
 * Binds the search bar layout. Its root is a ConstraintLayout holding an edit text, a filters
 * image button, a cancel image, a found-info text view, an add-trip image inside a RelativeLayout,
 * a nested ConstraintLayout and a background view. inflate builds the tree from
 * R.layout.layout_search_with_filters, optionally adds it to a parent, and passes it to bind. bind
 * looks up the eight views by id and fails on the first one absent. Field names follow the
 * resource ids, with snake_case ids such as add_trip becoming camelCase fields such as addTrip.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LayoutSearchWithFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTrip;

  @NonNull
  public final RelativeLayout addTripLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView tvFoundInfo;

  @NonNull
  public final View viewBarBackground;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private LayoutSearchWithFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addTrip, @NonNull RelativeLayout addTripLayout,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageView ivCancel,
      @NonNull ConstraintLayout searchBarLayout, @NonNull TextView tvFoundInfo,
      @NonNull View viewBarBackground) {
    this.rootView = rootView;
    this.addTrip = addTrip;
    this.addTripLayout = addTripLayout;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ivCancel = ivCancel;
    this.searchBarLayout = searchBarLayout;
    this.tvFoundInfo = tvFoundInfo;
    this.viewBarBackground = viewBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static LayoutSearchWithFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params suited to parent, while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.layout_search_with_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast in the return throws
   * ClassCastException, even when all eight ids are found.
   */
  @NonNull
  public static LayoutSearchWithFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.add_trip;
      // The lookup covers rootView and all its descendants.
      ImageView addTrip = rootView.findViewById(id);
      if (addTrip == null) {
        break missingId;
      }

      id = R.id.add_trip_layout;
      RelativeLayout addTripLayout = rootView.findViewById(id);
      if (addTripLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_filters;
      ImageButton ibFilters = rootView.findViewById(id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // This is a second ConstraintLayout inside the tree, distinct from the root returned by
      // getRoot.
      id = R.id.search_bar_layout;
      ConstraintLayout searchBarLayout = rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.tvFoundInfo;
      TextView tvFoundInfo = rootView.findViewById(id);
      if (tvFoundInfo == null) {
        break missingId;
      }

      id = R.id.view_bar_background;
      View viewBarBackground = rootView.findViewById(id);
      if (viewBarBackground == null) {
        break missingId;
      }

      // Runs only once all eight views were found.
      return new LayoutSearchWithFiltersBinding((ConstraintLayout) rootView, addTrip, addTripLayout,
          etSearch, ibFilters, ivCancel, searchBarLayout, tvFoundInfo, viewBarBackground);
    }
    // For example, a layout without R.id.et_search breaks out with id set to it, after add_trip
    // and add_trip_layout were found. The message then ends with the package:id/et_search form of
    // the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
