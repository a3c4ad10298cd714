/*
 * Holds direct references to the views of the item_powerbi layout, whose root is a CardView. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find, turning that id into a resource name for
 * the NullPointerException it throws. Only bind calls the private constructor, so every instance
 * has all of its fields non-null, and the root field and getRoot give the same view.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemPowerbiBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind fills it from the same object as the public root field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardForward;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutLastViewed;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvLastViewTime;

  @NonNull
  public final TextView tvLastViewTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded.
   */
  private ItemPowerbiBinding(@NonNull CardView rootView, @NonNull CardView cardForward,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutLastViewed,
      @NonNull LinearLayout layoutLeft, @NonNull CardView root, @NonNull TextView tvLastViewTime,
      @NonNull TextView tvLastViewTimeTitle, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardForward = cardForward;
    this.ivAvatar = ivAvatar;
    this.layoutLastViewed = layoutLastViewed;
    this.layoutLeft = layoutLeft;
    this.root = root;
    this.tvLastViewTime = tvLastViewTime;
    this.tvLastViewTimeTitle = tvLastViewTimeTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams, and the view stays detached
   * until a caller adds it.
   */
  @NonNull
  public static ItemPowerbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build LayoutParams from parent and
    // return the new CardView. With true it would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_powerbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerbiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_forward;
      CardView cardForward = rootView.findViewById(id);
      if (cardForward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_lastViewed;
      LinearLayout layoutLastViewed = rootView.findViewById(id);
      if (layoutLastViewed == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      // This view is not looked up: it is rootView itself. A rootView that is not a CardView
      // throws ClassCastException here, before the last four ids are checked.
      CardView root = (CardView) rootView;

      id = R.id.tv_lastViewTime;
      TextView tvLastViewTime = rootView.findViewById(id);
      if (tvLastViewTime == null) {
        break missingId;
      }

      id = R.id.tv_lastViewTime_title;
      TextView tvLastViewTimeTitle = rootView.findViewById(id);
      if (tvLastViewTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPowerbiBinding((CardView) rootView, cardForward, ivAvatar, layoutLastViewed,
          layoutLeft, root, tvLastViewTime, tvLastViewTimeTitle, tvTitle, tvType);
    }
    // If tv_title is absent, id still holds R.id.tv_title at the break, so the message ends in
    // that view's name, id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
