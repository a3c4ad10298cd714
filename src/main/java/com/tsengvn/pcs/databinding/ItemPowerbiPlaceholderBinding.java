/*
 * Binds the views of the item_powerbi_placeholder layout, a tree rooted at a CardView, to final
 * fields. inflate creates the tree from the layout and passes it to bind. bind resolves seven
 * child ids one after another and, on the first null result, throws a NullPointerException naming
 * that id. Unlike the item_powerbi binding, it needs tv_dashboard_type and has no card_forward or
 * tv_lastViewTime_title lookup.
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

public final class ItemPowerbiPlaceholderBinding implements ViewBinding {
  /**
   * Same object as the public root field; returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutLastViewed;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvDashboardType;

  @NonNull
  public final TextView tvLastViewTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the views in the order bind gathered them, with rootView first.
   */
  private ItemPowerbiPlaceholderBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutLastViewed, @NonNull LinearLayout layoutLeft,
      @NonNull CardView root, @NonNull TextView tvDashboardType, @NonNull TextView tvLastViewTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutLastViewed = layoutLastViewed;
    this.layoutLeft = layoutLeft;
    this.root = root;
    this.tvDashboardType = tvDashboardType;
    this.tvLastViewTime = tvLastViewTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerbiPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the caller must attach getRoot itself; layout_ attributes on the root
    // take effect only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerbiPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new card, so the card
    // is inflated detached and added below only when asked.
    View root = inflater.inflate(R.layout.item_powerbi_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerbiPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // A cast, not a lookup: a rootView that is not a CardView fails with ClassCastException
      // here, after three ids have already been found.
      CardView root = (CardView) rootView;

      id = R.id.tv_dashboard_type;
      TextView tvDashboardType = rootView.findViewById(id);
      if (tvDashboardType == null) {
        break missingId;
      }

      id = R.id.tv_lastViewTime;
      TextView tvLastViewTime = rootView.findViewById(id);
      if (tvLastViewTime == null) {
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

      // All seven lookups have returned non-null by this point, which is what the @NonNull fields
      // promise.
      return new ItemPowerbiPlaceholderBinding((CardView) rootView, ivAvatar, layoutLastViewed,
          layoutLeft, root, tvDashboardType, tvLastViewTime, tvTitle, tvType);
    }
    // getResourceName turns the int id into a readable name; if tv_type were the missing view, the
    // message would end in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
