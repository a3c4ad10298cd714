/*
 * Exposes the item_image_in view tree as typed fields: eight children found by id, plus the top
 * RelativeLayout stored as both rootView and root. inflate builds the tree and hands it to bind.
 * bind checks the children in a fixed order and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;

public final class ItemImageInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, cast once in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemImageInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
                             @NonNull TextView dateText, @NonNull ImageView ivFavorite,
                             @NonNull ImageView ivImage, @NonNull LinearLayout layout,
                             @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull TextView name,
                             @NonNull ProgressBar progressBar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.layout = layout;
    this.layoutExpandable = layoutExpandable;
    this.name = name;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageInBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageInBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the root's layout
    // parameters. addView below attaches the view when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_image_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageInBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in order from avatar to progress_bar. A null from any of them breaks to
    // the throw, and the later lookups are skipped.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This step makes no lookup and leaves id unchanged, so it cannot lead to the missing-view
      // path. It throws ClassCastException instead if the top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemImageInBinding((RelativeLayout) rootView, avatar, dateText, ivFavorite,
          ivImage, layout, layoutExpandable, name, progressBar, root);
    }
    // If only progress_bar is absent, all seven earlier lookups pass, id holds R.id.progress_bar,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
