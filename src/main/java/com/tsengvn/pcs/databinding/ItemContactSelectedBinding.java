/*
 * Binds item_contact_selected, whose top LinearLayout is returned by getRoot and is also exposed
 * as layoutRoot. The field root is a separate FrameLayout child found by id. bind checks
 * iv_avatar, root and tv_name in that order and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemContactSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same object as getRoot(). Only the cast in bind yields it, so no id check applies.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Found by R.id.root, so it is the view carrying that id, not necessarily the top view. Code
   * that needs the item's top view should use getRoot() or layoutRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvName;

  private ItemContactSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutRoot, @NonNull FrameLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. A true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_contact_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a non-LinearLayout before the root and tv_name
      // lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.root;
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContactSelectedBinding((LinearLayout) rootView, ivAvatar, layoutRoot, root,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
