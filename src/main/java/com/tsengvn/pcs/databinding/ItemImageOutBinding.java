/*
 * Binds item_image_out to typed fields: six children found by id, plus the top RelativeLayout held
 * twice, as rootView and root. The inflate overloads share one path that ends in bind. bind stops
 * at the first absent child and throws with its resource name, so no field of a returned instance
 * is null. Compared with ItemImageInBinding, the lookups here omit avatar, layout and name and add
 * msg_status_icon_chat.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;

public final class ItemImageOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final ImageView msgStatusIconChat;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind assigns it from the cast top view.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemImageOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
                              @NonNull ImageView ivFavorite, @NonNull ImageView ivImage,
                              @NonNull ExpandableRelativeLayout layoutExpandable,
                              @NonNull ImageView msgStatusIconChat, @NonNull ProgressBar progressBar,
                              @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.layoutExpandable = layoutExpandable;
    this.msgStatusIconChat = msgStatusIconChat;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root container-specific layout
    // parameters. The explicit addView then attaches it, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_image_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup in this sequence that returns null breaks out with id still set to that
    // lookup, and that decides the reported name.
    missingId: {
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

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.msg_status_icon_chat;
      ImageView msgStatusIconChat = rootView.findViewById(id);
      if (msgStatusIconChat == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is untouched. A wrong top-view type shows up as
      // ClassCastException rather than the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemImageOutBinding((RelativeLayout) rootView, dateText, ivFavorite, ivImage,
          layoutExpandable, msgStatusIconChat, progressBar, root);
    }
    // Resolving the id to its entry name makes the message readable; for example, it ends in
    // id/msg_status_icon_chat when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
