/*
 * Builds typed references to the views of the add-device layout, whose top view is a CardView. The
 * inflate overloads create the tree and pass it to bind. bind then looks up twelve views by ID,
 * among them a RecyclerView, a search EditText and a ShimmerFrameLayout. If any lookup misses,
 * bind throws with that view's name. Otherwise it passes every view to the private constructor, so
 * every field of a returned instance is set and non-null.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;

public final class ActivityGeotabAddDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchTextField;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView skipButton;

  private ActivityGeotabAddDeviceBinding(@NonNull CardView rootView, @NonNull CardView cardSearch,
      @NonNull CardView cardView8, @NonNull ImageView ivBack, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutBackground, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchTextField,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.cardView8 = cardView8;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.layoutBack = layoutBack;
    this.layoutBackground = layoutBackground;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.searchTextField = searchTextField;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeotabAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeotabAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the new view as the return value. Attaching, when
    // asked for, is done below with addView.
    View root = inflater.inflate(R.layout.activity_geotab_add_device, parent, false);
    // The parent may be null only when attachToParent is false. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeotabAddDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each null result jumps past the return with id left at the missing view's ID. For example, a
    // layout without ivCancel stops at the fourth lookup, and the message names ivCancel.
    missingId: {
      id = R.id.cardSearch;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextField;
      EditText searchTextField = rootView.findViewById(id);
      if (searchTextField == null) {
        break missingId;
      }

      // The layout ID is written in snake_case while the field uses camelCase. The lookup must use
      // the ID exactly as it is declared.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup. A root of another class throws
      // ClassCastException even when all views were found.
      return new ActivityGeotabAddDeviceBinding((CardView) rootView, cardSearch, cardView8, ivBack,
          ivCancel, ivSearch, layoutBack, layoutBackground, layoutTop, recyclerView, searchTextField,
          shimmerViewContainer, skipButton);
    }
    // Resolves the last ID tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
