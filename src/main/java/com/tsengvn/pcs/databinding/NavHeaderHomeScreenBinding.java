/*
 * Binds a navigation-header layout rooted at a LinearLayout. It exposes a name TextView, an icon
 * ImageView and a subtext TextView, and exposes the root a second time through a public root
 * field. inflate inflates detached, optionally attaches the view, then calls bind. bind finds the
 * three children by id, stops at the first one missing, and takes the root field from the root
 * view itself rather than by lookup.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class NavHeaderHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextName;

  @NonNull
  public final ImageView imageViewIconDrawer;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtextView;

  private NavHeaderHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextName, @NonNull ImageView imageViewIconDrawer,
      @NonNull LinearLayout root, @NonNull TextView subtextView) {
    this.rootView = rootView;
    this.headerTextName = headerTextName;
    this.imageViewIconDrawer = imageViewIconDrawer;
    this.root = root;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated layout. It is distinct from the root field, which bind sets
    // from the same view.
    View root = inflater.inflate(R.layout.nav_header_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeScreenBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_text_name;
      TextView headerTextName = rootView.findViewById(id);
      if (headerTextName == null) {
        break missingId;
      }

      id = R.id.imageViewIconDrawer;
      ImageView imageViewIconDrawer = rootView.findViewById(id);
      if (imageViewIconDrawer == null) {
        break missingId;
      }

      // The root is taken by a cast rather than findViewById, so it has no null check and no id to
      // report. Because it sits between lookups, a root of the wrong type fails here only after
      // header_text_name and imageViewIconDrawer have been found.
      LinearLayout root = (LinearLayout) rootView;

      // subtext_view is the last lookup. If it is absent, id holds R.id.subtext_view when control
      // leaves the block.
      id = R.id.subtext_view;
      TextView subtextView = rootView.findViewById(id);
      if (subtextView == null) {
        break missingId;
      }

      return new NavHeaderHomeScreenBinding((LinearLayout) rootView, headerTextName,
          imageViewIconDrawer, root, subtextView);
    }
    // The message names only the first id that was not found, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
