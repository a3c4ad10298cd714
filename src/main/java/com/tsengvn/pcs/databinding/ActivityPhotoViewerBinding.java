/*
 * Binds the photo viewer screen, whose root is a HaulerView holding a PhotoView and a Toolbar.
 * Either inflate overload builds R.layout.activity_photo_viewer and passes it to bind. bind looks
 * up two ids and takes the root itself as the third view, so haulerView and getRoot return the
 * same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.thefuntasty.hauler.HaulerView;
import com.tsengvn.pcs.R;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final HaulerView rootView;

  @NonNull
  public final PhotoView fullscreenContent;

  /**
   * Never looked up by id: it is the root of the tree, so it cannot be missing.
   */
  @NonNull
  public final HaulerView haulerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhotoViewerBinding(@NonNull HaulerView rootView,
      @NonNull PhotoView fullscreenContent, @NonNull HaulerView haulerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.haulerView = haulerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public HaulerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies the root's layout params; attaching happens below and
    // only on request.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.fullscreen_content;
      PhotoView fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root that is not a HaulerView throws
      // ClassCastException only after fullscreen_content was found, and before toolbar is checked.
      HaulerView haulerView = (HaulerView) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((HaulerView) rootView, fullscreenContent, haulerView,
          toolbar);
    }
    // id is either fullscreen_content or toolbar here, the only two ids that are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
