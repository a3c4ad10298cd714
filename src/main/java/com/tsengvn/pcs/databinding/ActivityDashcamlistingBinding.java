/*
 * Holds typed references to the views of the activity_dashcamlisting layout, so callers can reach
 * them without repeating id lookups. Both inflate overloads inflate that layout and then call
 * bind; a caller that already has the inflated view can call bind directly. bind looks up eight
 * required views by id, in a fixed order, and builds the binding only when every one is found.
 * Otherwise it throws and names the first id it could not find. All fields are final, and getRoot
 * returns the top-level LinearLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;

public final class ActivityDashcamlistingBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is private and reached only through getRoot, while every
   * public field below refers to one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * checking that none is null.
   */
  private ActivityDashcamlistingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvEvents, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ProgressBar spinner, @NonNull Toolbar toolbar, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutHeader = layoutHeader;
    this.rvEvents = rvEvents;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashcamlistingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not added
    // to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashcamlistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching is done by hand below. Passing
    // the parent still lets the inflater build layout params for the root from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_dashcamlisting, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashcamlistingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // findViewById checks rootView itself and all of its descendants, so these views can sit at
      // any depth. The first null result jumps past the return to the error path.
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view. The cast throws
      // ClassCastException if bind was given a view whose top element is not a LinearLayout.
      return new ActivityDashcamlistingBinding((LinearLayout) rootView, ivFilter, layoutHeader,
          rvEvents, shimmerViewContainer, spinner, toolbar, tvEndDate, tvStartDate);
    }
    // id still holds the lookup that failed. If only tv_endDate is absent, the name comes from
    // that id, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
