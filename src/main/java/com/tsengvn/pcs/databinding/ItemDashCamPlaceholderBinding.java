/*
 * Binds item_dash_cam_placeholder, whose top view is a CardView. bind looks up seven required
 * children by id in a fixed order and casts the top view partway through. It then builds an
 * immutable holder. The first id not found ends the process with a NullPointerException that
 * carries its resource name.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDashCamPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as the public root field, since bind passes the
   * cast top view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icVideoThumbnail;

  @NonNull
  public final ImageView icVideoThumbnailPlayButton;

  @NonNull
  public final TextView line;

  /**
   * Taken by casting rootView, not by id, so the layout needs no root id for it.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView shareVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tvCamera;

  @NonNull
  public final TextView videoRuntime;

  /**
   * Arguments follow the field order. Several share a type, for example three TextViews, so a
   * swapped pair would still compile; bind's call must keep this order.
   */
  private ItemDashCamPlaceholderBinding(@NonNull CardView rootView,
      @NonNull ImageView icVideoThumbnail, @NonNull ImageView icVideoThumbnailPlayButton,
      @NonNull TextView line, @NonNull CardView root, @NonNull ImageView shareVideo,
      @NonNull TextView title, @NonNull Button tvCamera, @NonNull TextView videoRuntime) {
    this.rootView = rootView;
    this.icVideoThumbnail = icVideoThumbnail;
    this.icVideoThumbnailPlayButton = icVideoThumbnailPlayButton;
    this.line = line;
    this.root = root;
    this.shareVideo = shareVideo;
    this.title = title;
    this.tvCamera = tvCamera;
    this.videoRuntime = videoRuntime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashCamPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the top view no parent for layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashCamPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent adds it through addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_dash_cam_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashCamPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ic_video_thumbnail;
      ImageView icVideoThumbnail = rootView.findViewById(id);
      if (icVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ic_video_thumbnail_play_button;
      ImageView icVideoThumbnailPlayButton = rootView.findViewById(id);
      if (icVideoThumbnailPlayButton == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a CardView. This happens before
      // share_video and the later ids are checked.
      CardView root = (CardView) rootView;

      id = R.id.share_video;
      ImageView shareVideo = rootView.findViewById(id);
      if (shareVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      Button tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.video_runtime;
      TextView videoRuntime = rootView.findViewById(id);
      if (videoRuntime == null) {
        break missingId;
      }

      return new ItemDashCamPlaceholderBinding((CardView) rootView, icVideoThumbnail,
          icVideoThumbnailPlayButton, line, root, shareVideo, title, tvCamera, videoRuntime);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
