/*
 * Wraps the activity_help layout, a LinearLayout root holding a Toolbar and a VideoView, in one
 * object with typed fields. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id and throws on the first one it cannot find; getRoot returns the
 * top view for the caller to display.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one root view for both
   * parameters; it is exposed here as a public LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is null.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.root = root;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the LayoutParams. Attaching by hand below means bind always gets the inflated root
    // itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout, before any child is
    // looked up.
    LinearLayout root = (LinearLayout) rootView;

    // On a missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, root, toolbar, videoView);
    }
    // For example, if the toolbar is found but videoView is not, id is R.id.videoView and the
    // message ends with a name of the form package:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
