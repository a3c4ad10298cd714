/*
 * Binds item_dash_cam_list, a LinearLayout item holding twenty-three required views. Most come in
 * pairs, such as title and titleExpanded, date and dateExpanded, or tvCamera and tvCameraExpanded.
 * bind looks each one up by id in a fixed order and aborts on the first miss with a
 * NullPointerException naming that id. Only when all are present does it cast the top view and
 * build the holder. The instance is immutable afterwards.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.transformationlayout.TransformationLayout;
import com.tsengvn.pcs.R;

public final class ItemDashCamListBinding implements ViewBinding {
  /**
   * Returned by getRoot(). No public field aliases it, because the root field names a CardView
   * child instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dash2;

  @NonNull
  public final TextView dash2Expanded;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateExpanded;

  @NonNull
  public final ImageView icVideoThumbnail;

  @NonNull
  public final ImageView icVideoThumbnailPlayButton;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationExpanded;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by R.id.root, so it is the CardView carrying that id inside the item, not the top
   * view; getRoot() gives the LinearLayout.
   */
  @NonNull
  public final CardView root;

  /**
   * Each field ending in Expanded has a counterpart with the same name minus that suffix. bind
   * requires both views of every pair to exist, eight pairs in all.
   */
  @NonNull
  public final CardView rootExpanded;

  @NonNull
  public final ImageView shareVideo;

  @NonNull
  public final ImageView shareVideoExpanded;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExpanded;

  /**
   * Typed as the TransformationLayout view from the com.skydoves.transformationlayout library. The
   * layout must declare that class for this id, or the assignment in bind fails.
   */
  @NonNull
  public final TransformationLayout transformationLayout;

  @NonNull
  public final Button tvCamera;

  @NonNull
  public final Button tvCameraExpanded;

  @NonNull
  public final TextView tvTruckNum;

  @NonNull
  public final TextView tvTruckNumExpanded;

  @NonNull
  public final TextView tvTruckNumTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes twenty-four views positionally. Many share a type, so two same-typed arguments can be
   * swapped without a compile error. The call in bind must keep this exact order.
   */
  private ItemDashCamListBinding(@NonNull LinearLayout rootView, @NonNull TextView dash2,
      @NonNull TextView dash2Expanded, @NonNull TextView date, @NonNull TextView dateExpanded,
      @NonNull ImageView icVideoThumbnail, @NonNull ImageView icVideoThumbnailPlayButton,
      @NonNull TextView line, @NonNull TextView location, @NonNull TextView locationExpanded,
      @NonNull ProgressBar progressBar, @NonNull CardView root, @NonNull CardView rootExpanded,
      @NonNull ImageView shareVideo, @NonNull ImageView shareVideoExpanded,
      @NonNull TextView title, @NonNull TextView titleExpanded,
      @NonNull TransformationLayout transformationLayout, @NonNull Button tvCamera,
      @NonNull Button tvCameraExpanded, @NonNull TextView tvTruckNum,
      @NonNull TextView tvTruckNumExpanded, @NonNull TextView tvTruckNumTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.dash2 = dash2;
    this.dash2Expanded = dash2Expanded;
    this.date = date;
    this.dateExpanded = dateExpanded;
    this.icVideoThumbnail = icVideoThumbnail;
    this.icVideoThumbnailPlayButton = icVideoThumbnailPlayButton;
    this.line = line;
    this.location = location;
    this.locationExpanded = locationExpanded;
    this.progressBar = progressBar;
    this.root = root;
    this.rootExpanded = rootExpanded;
    this.shareVideo = shareVideo;
    this.shareVideoExpanded = shareVideoExpanded;
    this.title = title;
    this.titleExpanded = titleExpanded;
    this.transformationLayout = transformationLayout;
    this.tvCamera = tvCamera;
    this.tvCameraExpanded = tvCameraExpanded;
    this.tvTruckNum = tvTruckNum;
    this.tvTruckNumExpanded = tvTruckNumExpanded;
    this.tvTruckNumTitle = tvTruckNumTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashCamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the top view gets no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashCamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params but leaves attaching to addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dash_cam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashCamListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dash2;
      TextView dash2 = rootView.findViewById(id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash2_expanded;
      TextView dash2Expanded = rootView.findViewById(id);
      if (dash2Expanded == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_expanded;
      TextView dateExpanded = rootView.findViewById(id);
      if (dateExpanded == null) {
        break missingId;
      }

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

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_expanded;
      TextView locationExpanded = rootView.findViewById(id);
      if (locationExpanded == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Unlike several sibling bindings, nothing here casts rootView before the lookups. Every id
      // is checked before the top view's type is tested at the constructor call.
      id = R.id.root;
      CardView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root_expanded;
      CardView rootExpanded = rootView.findViewById(id);
      if (rootExpanded == null) {
        break missingId;
      }

      id = R.id.share_video;
      ImageView shareVideo = rootView.findViewById(id);
      if (shareVideo == null) {
        break missingId;
      }

      id = R.id.share_video_expanded;
      ImageView shareVideoExpanded = rootView.findViewById(id);
      if (shareVideoExpanded == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_expanded;
      TextView titleExpanded = rootView.findViewById(id);
      if (titleExpanded == null) {
        break missingId;
      }

      id = R.id.transformationLayout;
      TransformationLayout transformationLayout = rootView.findViewById(id);
      if (transformationLayout == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      Button tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_expanded;
      Button tvCameraExpanded = rootView.findViewById(id);
      if (tvCameraExpanded == null) {
        break missingId;
      }

      // The tv_truckNum ids mix case, so they must match the layout's ids exactly for the lookups
      // to succeed.
      id = R.id.tv_truckNum;
      TextView tvTruckNum = rootView.findViewById(id);
      if (tvTruckNum == null) {
        break missingId;
      }

      id = R.id.tv_truckNum_expanded;
      TextView tvTruckNumExpanded = rootView.findViewById(id);
      if (tvTruckNumExpanded == null) {
        break missingId;
      }

      id = R.id.tv_truckNum_title;
      TextView tvTruckNumTitle = rootView.findViewById(id);
      if (tvTruckNumTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The only cast of rootView. A top view that is not a LinearLayout fails here with
      // ClassCastException, after all twenty-three ids have been found.
      return new ItemDashCamListBinding((LinearLayout) rootView, dash2, dash2Expanded, date,
          dateExpanded, icVideoThumbnail, icVideoThumbnailPlayButton, line, location,
          locationExpanded, progressBar, root, rootExpanded, shareVideo, shareVideoExpanded, title,
          titleExpanded, transformationLayout, tvCamera, tvCameraExpanded, tvTruckNum,
          tvTruckNumExpanded, tvTruckNumTitle, videoView);
    }
    // For example, if both date and title are absent, only date is named, since its lookup runs
    // first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
