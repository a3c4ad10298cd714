/*
 * Holds direct references to the views of one item_message_manager row. Its root is a
 * SwipeRevealLayout containing a RelativeLayout with avatar, badge, pin icons, title, message and
 * time texts, plus pin and delete layouts. Both inflate overloads inflate the layout and pass it
 * to bind, which resolves twelve ids in a fixed order, casts the root, and constructs the binding
 * only when every lookup succeeds. Views are fixed at construction, and callers reach them through
 * the public final fields.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.tsengvn.pcs.R;

import ru.nikartm.support.ImageBadgeView;

public final class ItemMessageManagerBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageBadgeView ivAvatarBadge;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPin;

  /**
   * A child RelativeLayout found by the root id, distinct from the top-level swipe layout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The top-level view, the same object as rootView and getRoot.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageManagerBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageBadgeView ivAvatarBadge, @NonNull ImageView ivPin,
      @NonNull ImageView ivPinned, @NonNull FrameLayout layoutAvatar,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutPin,
      @NonNull RelativeLayout root, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvMessage, @NonNull TextView tvPin, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBadge = ivAvatarBadge;
    this.ivPin = ivPin;
    this.ivPinned = ivPinned;
    this.layoutAvatar = layoutAvatar;
    this.layoutDelete = layoutDelete;
    this.layoutPin = layoutPin;
    this.root = root;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvMessage = tvMessage;
    this.tvPin = tvPin;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned row is unattached and its root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it build the root's layout params; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Checks stop at the first null; if both layout_pin and tv_title are absent, only layout_pin
    // is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_badge;
      // A view under this id that isn't an ImageBadgeView or a subclass of it throws
      // ClassCastException here instead of the missing-view error.
      ImageBadgeView ivAvatarBadge = rootView.findViewById(id);
      if (ivAvatarBadge == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = rootView.findViewById(id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.iv_pinned;
      ImageView ivPinned = rootView.findViewById(id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.root;
      // root is looked up like any child; if the row's content lacks this id, the error names
      // root.
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.root; a root that isn't a SwipeRevealLayout
      // throws ClassCastException.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMessageManagerBinding((SwipeRevealLayout) rootView, ivAvatar, ivAvatarBadge,
          ivPin, ivPinned, layoutAvatar, layoutDelete, layoutPin, root, swipeRevealLayout, tvMessage,
          tvPin, tvTime, tvTitle);
    }
    // Converts the failed id to a package:id/entry name, for example one ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
