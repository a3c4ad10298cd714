/*
 * Binds the item_contact layout. An inflate overload creates the view tree, and bind looks up five
 * required children by id. It then wraps them, with the top LinearLayout, in a holder whose fields
 * are all final. The first id not found ends the lookups with a NullPointerException that names
 * it.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardChecked;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Identical to getRoot(): bind obtains it by casting rootView, so it needs no id in the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull CardView cardChecked,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivAvatar, @NonNull LinearLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardChecked = cardChecked;
    this.framelayout = framelayout;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view that parent's layout params without adding it.
    // addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_checked;
      CardView cardChecked = rootView.findViewById(id);
      if (cardChecked == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the passed view is a LinearLayout. This happens ahead of
      // the tv_description and tv_name checks.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContactBinding((LinearLayout) rootView, cardChecked, framelayout, ivAvatar,
          root, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
