/*
 * Binds one inflated item_chat_bubble_incoming row to typed fields for its avatar, name, date,
 * favourite icon, body, expandable section and message text. inflate builds the view tree and
 * passes it to bind, which checks seven required ids in order and stops at the first one absent.
 * Only a tree that has all seven yields a holder. The public root field and the private rootView
 * end up as the same RelativeLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;

public final class ItemChatBubbleIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageIncoming;

  private ItemChatBubbleIncomingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView dateText, @NonNull ImageView ivFavorite, @NonNull LinearLayout layoutBody,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull TextView name,
      @NonNull RelativeLayout root, @NonNull TextView tvMessageIncoming) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.layoutBody = layoutBody;
    this.layoutExpandable = layoutExpandable;
    this.name = name;
    this.root = root;
    this.tvMessageIncoming = tvMessageIncoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params come from whatever container later adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while false keeps the root as the result;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_chat_bubble_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleIncomingBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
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

      id = R.id.layout_body;
      LinearLayout layoutBody = rootView.findViewById(id);
      if (layoutBody == null) {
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

      // This cast sits between lookups, so a root that is not a RelativeLayout, with avatar
      // through name present, throws ClassCastException before tv_message_incoming is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_incoming;
      TextView tvMessageIncoming = rootView.findViewById(id);
      if (tvMessageIncoming == null) {
        break missingId;
      }

      // The first argument and root are the same rootView, cast twice.
      return new ItemChatBubbleIncomingBinding((RelativeLayout) rootView, avatar, dateText,
          ivFavorite, layoutBody, layoutExpandable, name, root, tvMessageIncoming);
    }
    // For example, if every view except tv_message_incoming resolves, id holds
    // R.id.tv_message_incoming and the message names it as package:id/tv_message_incoming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
