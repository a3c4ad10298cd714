/*
 * Gives typed access to the views of the activity_audio_recorder layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind checks nine views by
 * id in a fixed order and takes the root itself as a tenth. It stops at the first missing one with
 * a NullPointerException naming its id. The resulting object only holds references and adds no
 * behavior to the views.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.Utils.RecorderVisualizerView;

public final class ActivityAudioRecorderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the root field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardRecord;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRecord;

  /**
   * A LinearLayout found by id inside the root, distinct from both rootView and root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecord;

  @NonNull
  public final RecorderVisualizerView visualizer;

  private ActivityAudioRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView cardRecord, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDone, @NonNull ImageView ivRecord, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout root, @NonNull TextView tvTitle, @NonNull TextView tvTitleRecord,
      @NonNull RecorderVisualizerView visualizer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardRecord = cardRecord;
    this.ivDelete = ivDelete;
    this.ivDone = ivDone;
    this.ivRecord = ivRecord;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvTitleRecord = tvTitleRecord;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_record;
      CardView cardRecord = rootView.findViewById(id);
      if (cardRecord == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Cast before the remaining lookups: if the root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_record;
      TextView tvTitleRecord = rootView.findViewById(id);
      if (tvTitleRecord == null) {
        break missingId;
      }

      id = R.id.visualizer;
      // findViewById returns its generic type, so a view at this id that is not a
      // RecorderVisualizerView fails with ClassCastException at this assignment.
      RecorderVisualizerView visualizer = rootView.findViewById(id);
      if (visualizer == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the two TextViews and the three
      // ImageViews share types, so a swap would compile.
      return new ActivityAudioRecorderBinding((RelativeLayout) rootView, btnBack, cardRecord,
          ivDelete, ivDone, ivRecord, layoutRoot, root, tvTitle, tvTitleRecord, visualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
