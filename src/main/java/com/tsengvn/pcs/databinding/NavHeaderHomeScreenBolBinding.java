/*
 * Binds a header layout rooted at a LinearLayout that holds one ImageView, and also exposes the
 * root through a public root field equal to getRoot(). bind makes a single lookup, imageView6. It
 * throws, naming that id, when the view is absent; otherwise it casts the root and builds the
 * binding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class NavHeaderHomeScreenBolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout root;

  private NavHeaderHomeScreenBolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView6, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeScreenBolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeScreenBolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still returns the layout root, not parent, so bind casts
    // the right view.
    View root = inflater.inflate(R.layout.nav_header_home_screen_bol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeScreenBolBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root field comes from casting rootView, not from a lookup, so it can never be the
      // cause of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      return new NavHeaderHomeScreenBolBinding((LinearLayout) rootView, imageView6, root);
    }
    // imageView6 is the only lookup, so whenever this line runs, id holds R.id.imageView6 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
