/*
 * Binds the unit details placeholder layout, rooted at a RelativeLayout, to six final fields: a
 * plain View with id mapfragment, a CircleImageView, a RecyclerView, a ShimmerFrameLayout, a
 * Toolbar and a TextView. The two inflate overloads inflate the layout unattached, optionally add
 * the view to a parent, and hand it to bind. bind checks each id in order and throws, naming the
 * first absent one.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUnitDetailsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind checks just that some view carries this id; callers needing a
   * particular class must cast it.
   */
  @NonNull
  public final View mapfragment;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTemperature;

  private ActivityUnitDetailsPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View mapfragment, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView rvStops, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.mapfragment = mapfragment;
    this.profileImage = profileImage;
    this.rvStops = rvStops;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitDetailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unit_details_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitDetailsPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order from mapfragment to tvTemperature, so with several views
      // missing the message names the earliest.
      id = R.id.mapfragment;
      View mapfragment = rootView.findViewById(id);
      if (mapfragment == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // CircleImageView is from the hdodenhof circleimageview library. A view with this id but
      // another class throws ClassCastException at this assignment rather than reaching the null
      // check.
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rvStops;
      RecyclerView rvStops = rootView.findViewById(id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityUnitDetailsPlaceholderBinding((RelativeLayout) rootView, mapfragment,
          profileImage, rvStops, shimmerViewContainer, toolbar, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
