/*
 * Binds the activity_dispatch layout: a CoordinatorLayout root holding a Toolbar and a title
 * TextView. The inflate overloads inflate that layout and pass the result to bind. bind checks the
 * title first, then the toolbar, and throws NullPointerException with the first missing id's
 * resource name.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final Toolbar dispatchToolbar;

  private ActivityDispatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull Toolbar dispatchToolbar) {
    this.rootView = rootView;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.dispatchToolbar = dispatchToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // findViewById searches the whole hierarchy, so the title can sit inside the toolbar or
      // anywhere else below the root.
      id = R.id.dispatch_load_toolbar_title;
      TextView dispatchLoadToolbarTitle = rootView.findViewById(id);
      if (dispatchLoadToolbarTitle == null) {
        break missingId;
      }

      id = R.id.dispatch_toolbar;
      Toolbar dispatchToolbar = rootView.findViewById(id);
      if (dispatchToolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires a CoordinatorLayout top view.
      return new ActivityDispatchBinding((CoordinatorLayout) rootView, dispatchLoadToolbarTitle,
          dispatchToolbar);
    }
    // If both views are absent, this names dispatch_load_toolbar_title, because that check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
