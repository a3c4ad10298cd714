/*
 * Binds one inflated item_chat_bubble_incoming_powerbi row to typed fields: the incoming bubble's
 * views plus a tv_message_title text view. Either inflate overload produces the view tree and
 * hands it to bind, which looks up eight child ids one after another. It returns a holder only if
 * none of them is missing. Otherwise it throws NullPointerException carrying the resource name of
 * the first absent id, so a layout that drops or renames a view fails at bind time.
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

public final class ItemChatBubbleIncomingPowerbiBinding implements ViewBinding {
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
   * Same object as rootView; bind takes it from the root view itself rather than by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMessageIncoming;

  /**
   * ItemChatBubbleIncomingBinding has no counterpart to this field.
   */
  @NonNull
  public final TextView tvMessageTitle;

  private ItemChatBubbleIncomingPowerbiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView dateText, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout layoutBody, @NonNull ExpandableRelativeLayout layoutExpandable,
      @NonNull TextView name, @NonNull RelativeLayout root, @NonNull TextView tvMessageIncoming,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateText = dateText;
    this.ivFavorite = ivFavorite;
    this.layoutBody = layoutBody;
    this.layoutExpandable = layoutExpandable;
    this.name = name;
    this.root = root;
    this.tvMessageIncoming = tvMessageIncoming;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleIncomingPowerbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleIncomingPowerbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply to the root, but attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_bubble_incoming_powerbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since its lookups search only the root's own
    // subtree.
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleIncomingPowerbiBinding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout throws ClassCastException here, after name is found
      // but before the two message views are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_message_incoming;
      TextView tvMessageIncoming = rootView.findViewById(id);
      if (tvMessageIncoming == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when all seven earlier views are
      // present.
      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new ItemChatBubbleIncomingPowerbiBinding((RelativeLayout) rootView, avatar, dateText,
          ivFavorite, layoutBody, layoutExpandable, name, root, tvMessageIncoming, tvMessageTitle);
    }
    // For instance, a row lacking only tv_message_title leaves id at R.id.tv_message_title, and
    // the exception text ends with package:id/tv_message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
