/*
 * Holds direct references to the views of one item_location_out row: a RelativeLayout root with a
 * map, a date, a favorite icon, a status icon, a progress bar, an expandable section and the
 * outgoing message text. Both inflate overloads inflate the layout and pass it to bind. bind
 * resolves seven ids in order, casts the root, and builds the binding only if nothing is missing.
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
import com.google.android.gms.maps.MapView;
import com.tsengvn.pcs.R;

public final class ItemLocationOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MapView gMap;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final ImageView msgStatusIconChat;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same view as rootView and getRoot, because bind passes the cast root twice.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageOutgoing;

  private ItemLocationOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull MapView gMap, @NonNull ImageView ivFavorite,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull ImageView msgStatusIconChat,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull TextView tvMessageOutgoing) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.gMap = gMap;
    this.ivFavorite = ivFavorite;
    this.layoutExpandable = layoutExpandable;
    this.msgStatusIconChat = msgStatusIconChat;
    this.progressBar = progressBar;
    this.root = root;
    this.tvMessageOutgoing = tvMessageOutgoing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it happens below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_location_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Order matters only for the message: with both msg_status_icon_chat and tv_message_outgoing
    // absent, the exception names msg_status_icon_chat because it is checked first.
    missingId: {
      id = R.id.date_text;
      // A null result means no view in the tree under rootView, rootView included, has this id.
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.g_map;
      MapView gMap = rootView.findViewById(id);
      if (gMap == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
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

      // No id is involved here, so a root of another type fails with ClassCastException, not with
      // the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_outgoing;
      TextView tvMessageOutgoing = rootView.findViewById(id);
      if (tvMessageOutgoing == null) {
        break missingId;
      }

      return new ItemLocationOutBinding((RelativeLayout) rootView, dateText, gMap, ivFavorite,
          layoutExpandable, msgStatusIconChat, progressBar, root, tvMessageOutgoing);
    }
    // id still holds the failed lookup's id; getResourceName gives its package:id/entry name, for
    // example one ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
