/*
 * Binds the activity_splash_screen_tv layout: a RelativeLayout root with two ImageViews and one
 * plain View, all required. inflate creates the tree unattached and hands it to bind. bind either
 * returns a fully populated, immutable binding or throws, naming the first id it could not find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivitySplashScreenTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View test;

  private ActivitySplashScreenTvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView logo, @NonNull RelativeLayout root,
      @NonNull View test) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.logo = logo;
    this.root = root;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenTvBinding bind(@NonNull View rootView) {
    int id;
    // ivLogo and logo are separate ids, and each needs its own view. id holds the current one, so
    // a break reports exactly that view.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout therefore fails
      // with ClassCastException only after ivLogo and logo have both been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.test;
      View test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      return new ActivitySplashScreenTvBinding((RelativeLayout) rootView, ivLogo, logo, root, test);
    }
    // Reached only via a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
