/*
 * Holds typed references to the views of the item_driver_listing layout, whose root is a
 * FrameLayout holding three button rows, their icons, status and text views and two cards. inflate
 * creates the view, attaches it to the parent when asked, and hands it to bind. bind looks up each
 * required ID under the root and throws, naming the first absent one. Otherwise it passes every
 * view to the private constructor. The driverRoot field is not looked up but is the root view
 * itself, so it and getRoot refer to the same object.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemDriverListingBinding implements ViewBinding {
  /**
   * Same object as driverRoot; both come from the rootView argument of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final ImageView driverIvInitials;

  @NonNull
  public final FrameLayout driverRoot;

  @NonNull
  public final TextView driverTvLocation;

  @NonNull
  public final TextView driverTvStatus;

  @NonNull
  public final TextView driverTvTruck;

  @NonNull
  public final CardView hosCardView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvLastActiveTime;

  @NonNull
  public final TextView tvName;

  /**
   * vStatus and view are typed as plain View, so any view class at those IDs satisfies bind.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after every lookup has succeeded, and it just stores the
   * arguments. Several parameters share a type, so their order in the call from bind decides which
   * view lands in which field.
   */
  private ItemDriverListingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnEmail,
      @NonNull LinearLayout btnMessage, @NonNull LinearLayout btnPhone,
      @NonNull CardView cardCircle, @NonNull ImageView driverIvInitials,
      @NonNull FrameLayout driverRoot, @NonNull TextView driverTvLocation,
      @NonNull TextView driverTvStatus, @NonNull TextView driverTvTruck,
      @NonNull CardView hosCardView, @NonNull ImageView ivEmail, @NonNull ImageView ivMessage,
      @NonNull ImageView ivPhone, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvLastActiveTime, @NonNull TextView tvName, @NonNull View vStatus,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.btnPhone = btnPhone;
    this.cardCircle = cardCircle;
    this.driverIvInitials = driverIvInitials;
    this.driverRoot = driverRoot;
    this.driverTvLocation = driverTvLocation;
    this.driverTvStatus = driverTvStatus;
    this.driverTvTruck = driverTvTruck;
    this.hosCardView = hosCardView;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.layoutBottom = layoutBottom;
    this.tvLastActiveTime = tvLastActiveTime;
    this.tvName = tvName;
    this.vStatus = vStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemDriverListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout parameters; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.item_driver_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because both the driverRoot assignment and the return cast it.
   */
  @NonNull
  public static ItemDriverListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_email;
      LinearLayout btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.card_circle;
      CardView cardCircle = rootView.findViewById(id);
      if (cardCircle == null) {
        break missingId;
      }

      id = R.id.driver_iv_initials;
      ImageView driverIvInitials = rootView.findViewById(id);
      if (driverIvInitials == null) {
        break missingId;
      }

      // No lookup or null check is needed here: driverRoot is rootView cast, and it is shared with
      // the root field.
      FrameLayout driverRoot = (FrameLayout) rootView;

      id = R.id.driver_tv_location;
      TextView driverTvLocation = rootView.findViewById(id);
      if (driverTvLocation == null) {
        break missingId;
      }

      id = R.id.driver_tv_status;
      TextView driverTvStatus = rootView.findViewById(id);
      if (driverTvStatus == null) {
        break missingId;
      }

      id = R.id.driver_tv_truck;
      TextView driverTvTruck = rootView.findViewById(id);
      if (driverTvTruck == null) {
        break missingId;
      }

      id = R.id.hosCardView;
      CardView hosCardView = rootView.findViewById(id);
      if (hosCardView == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_lastActiveTime;
      TextView tvLastActiveTime = rootView.findViewById(id);
      if (tvLastActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      // The ID is literally named view and is the last one tried.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemDriverListingBinding((FrameLayout) rootView, btnEmail, btnMessage, btnPhone,
          cardCircle, driverIvInitials, driverRoot, driverTvLocation, driverTvStatus, driverTvTruck,
          hosCardView, ivEmail, ivMessage, ivPhone, layoutBottom, tvLastActiveTime, tvName, vStatus,
          view);
    }
    // id still holds the ID of the failed lookup. For example, if btn_email, btn_message and
    // btn_phone are found but card_circle is not, the message names card_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
