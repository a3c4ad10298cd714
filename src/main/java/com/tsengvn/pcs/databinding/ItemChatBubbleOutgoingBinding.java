/*
 * Binds one inflated item_chat_bubble_outgoing row to typed fields for its date, favourite icon,
 * body, expandable section, status icon and message text; unlike the incoming bubble, it has no
 * avatar or name. inflate creates the tree, and bind resolves six ids in order. bind fails on the
 * first absent id and reports its resource name. The same RelativeLayout backs both getRoot and
 * the public root field.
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

public final class ItemChatBubbleOutgoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  /**
   * Required like every other field: a layout without msg_status_icon_chat makes bind throw.
   */
  @NonNull
  public final ImageView msgStatusIconChat;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageOutgoing;

  private ItemChatBubbleOutgoingBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView ivFavorite, @NonNull LinearLayout layoutBody,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull ImageView msgStatusIconChat,
      @NonNull RelativeLayout root, @NonNull TextView tvMessageOutgoing) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.layoutBody = layoutBody;
    this.layoutExpandable = layoutExpandable;
    this.msgStatusIconChat = msgStatusIconChat;
    this.root = root;
    this.tvMessageOutgoing = tvMessageOutgoing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; adding is done below, and attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_chat_bubble_outgoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleOutgoingBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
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

      id = R.id.msg_status_icon_chat;
      ImageView msgStatusIconChat = rootView.findViewById(id);
      if (msgStatusIconChat == null) {
        break missingId;
      }

      // Cast before tv_message_outgoing is looked up, so a wrong root type throws
      // ClassCastException even if that view is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_outgoing;
      TextView tvMessageOutgoing = rootView.findViewById(id);
      if (tvMessageOutgoing == null) {
        break missingId;
      }

      // rootView is passed for both the private root and the public root field.
      return new ItemChatBubbleOutgoingBinding((RelativeLayout) rootView, dateText, ivFavorite,
          layoutBody, layoutExpandable, msgStatusIconChat, root, tvMessageOutgoing);
    }
    // For example, a layout without msg_status_icon_chat stops at that check with id set to
    // R.id.msg_status_icon_chat, and the name then reads package:id/msg_status_icon_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
