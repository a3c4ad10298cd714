/*
 * Binds one inflated item_chat_bubble_outgoing_powerbi row to typed fields: the outgoing bubble's
 * six views plus tv_message_title. Both inflate overloads end in bind, which resolves seven ids in
 * a fixed order. It returns a holder only when every one is present, and the first gap throws
 * NullPointerException naming that id. root and getRoot refer to the one RelativeLayout at the top
 * of the row.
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

public final class ItemChatBubbleOutgoingPowerbiBinding implements ViewBinding {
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

  @NonNull
  public final ImageView msgStatusIconChat;

  /**
   * Assigned from the root view in bind and never looked up, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageOutgoing;

  /**
   * ItemChatBubbleOutgoingBinding has no such field; this title is the only addition.
   */
  @NonNull
  public final TextView tvMessageTitle;

  private ItemChatBubbleOutgoingPowerbiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull ImageView ivFavorite, @NonNull LinearLayout layoutBody,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull ImageView msgStatusIconChat,
      @NonNull RelativeLayout root, @NonNull TextView tvMessageOutgoing,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.layoutBody = layoutBody;
    this.layoutExpandable = layoutExpandable;
    this.msgStatusIconChat = msgStatusIconChat;
    this.root = root;
    this.tvMessageOutgoing = tvMessageOutgoing;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleOutgoingPowerbiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleOutgoingPowerbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's params for that parent while returning the root
    // itself; attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_bubble_outgoing_powerbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleOutgoingPowerbiBinding bind(@NonNull View rootView) {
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

      // Cast ahead of the last two lookups, so a root of another type fails with
      // ClassCastException before tv_message_outgoing or tv_message_title is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_outgoing;
      TextView tvMessageOutgoing = rootView.findViewById(id);
      if (tvMessageOutgoing == null) {
        break missingId;
      }

      // Last check: a missing title is reported only if the six earlier views all exist.
      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new ItemChatBubbleOutgoingPowerbiBinding((RelativeLayout) rootView, dateText, ivFavorite,
          layoutBody, layoutExpandable, msgStatusIconChat, root, tvMessageOutgoing, tvMessageTitle);
    }
    // Say tv_message_outgoing is absent: the break leaves id at R.id.tv_message_outgoing, so the
    // message ends with package:id/tv_message_outgoing and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
