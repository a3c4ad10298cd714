/*
 * Binds the activity_logfrag_placeholder layout, a ShimmerFrameLayout root holding an image with
 * id hos_pcs_logo. inflate builds the tree and hands it to bind, which requires only that image.
 * The shimmer container is not looked up by id; bind takes the root itself. getRoot and
 * shimmerViewContainer therefore return the same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;

public final class ActivityLogfragPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView hosPcsLogo;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityLogfragPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView hosPcsLogo, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.hosPcsLogo = hosPcsLogo;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogfragPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogfragPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_logfrag_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogfragPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.hos_pcs_logo;
      ImageView hosPcsLogo = rootView.findViewById(id);
      if (hosPcsLogo == null) {
        break missingId;
      }

      // The cast comes after the logo lookup, so a missing logo is reported first, and a root that
      // is not a ShimmerFrameLayout then fails with ClassCastException.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      return new ActivityLogfragPlaceholderBinding((ShimmerFrameLayout) rootView, hosPcsLogo,
          shimmerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
