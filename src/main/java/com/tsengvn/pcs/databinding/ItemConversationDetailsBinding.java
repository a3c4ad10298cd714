/*
 * Binds item_conversation_details, giving named access to five child views and the top
 * LinearLayout. Inflation always goes through bind. bind searches iv_arrow, layout_favorite,
 * layout_root, tv_date, tv_title_saved and tv_userCount in that order. It throws a
 * NullPointerException naming the first id it cannot find.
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

import com.tsengvn.pcs.R;

public final class ItemConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutFavorite;

  /**
   * Found by the layout_root id. findViewById also matches rootView itself, so this is whichever
   * view in the tree carries that id. The root field is the one that always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * The top view, obtained by casting rootView in bind; the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitleSaved;

  @NonNull
  public final TextView tvUserCount;

  private ItemConversationDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layoutFavorite, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout root, @NonNull TextView tvDate, @NonNull TextView tvTitleSaved,
      @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutFavorite = layoutFavorite;
    this.layoutRoot = layoutRoot;
    this.root = root;
    this.tvDate = tvDate;
    this.tvTitleSaved = tvTitleSaved;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the top view without container-based layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Attaching happens only through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_favorite;
      RelativeLayout layoutFavorite = rootView.findViewById(id);
      if (layoutFavorite == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // ClassCastException here if the passed view is not a LinearLayout, before tv_date and the
      // later ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title_saved;
      TextView tvTitleSaved = rootView.findViewById(id);
      if (tvTitleSaved == null) {
        break missingId;
      }

      // The id mixes upper and lower case. R.id names are case-sensitive, so it must match the
      // layout's id exactly or the lookup returns null.
      id = R.id.tv_userCount;
      TextView tvUserCount = rootView.findViewById(id);
      if (tvUserCount == null) {
        break missingId;
      }

      return new ItemConversationDetailsBinding((LinearLayout) rootView, ivArrow, layoutFavorite,
          layoutRoot, root, tvDate, tvTitleSaved, tvUserCount);
    }
    // The resource name, not the integer id, goes into the message so the failing view can be
    // identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
