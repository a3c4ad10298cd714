/*
 * Binds the views of the fragment_dispatch_load_list layout, whose root is a LinearLayout, to
 * typed final fields. The inflate overloads inflate that layout and hand its root to bind, and
 * bind can also be called directly on an existing tree built from it. bind checks each required id
 * in a fixed order and throws on the first one that is absent, so any returned instance has every
 * field non-null. The fields include views from the Shimmer library and from AndroidX CardView,
 * SwipeRefreshLayout and RecyclerView. Each of those views must exist in the layout under its id
 * and with the matching class.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding, so getRoot gives generic callers the top view. All fields are final and
 * are assigned once in the private constructor.
 */
public final class FragmentDispatchLoadListBinding implements ViewBinding {
  /**
   * Same object as the public root field. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHolder;

  @NonNull
  public final TextView currentLocationPlaceHolder;

  @NonNull
  public final TextView dispatchLoadDispath;

  @NonNull
  public final TextView dispatchLoadHistory;

  @NonNull
  public final RecyclerView dispatchLoadList;

  @NonNull
  public final LinearLayout dispatchLoadListOptions;

  @NonNull
  public final TextView dispatchNumberPlaceHolder;

  @NonNull
  public final TextView endLocationPlaceHolder;

  @NonNull
  public final ImageView imageView2PlaceHolder;

  @NonNull
  public final ImageView imageView3PlaceHolder;

  @NonNull
  public final CardView layoutPlaceholder;

  @NonNull
  public final RelativeLayout layoutRv;

  @NonNull
  public final TextView milesToDestPlaceHolder;

  @NonNull
  public final ProgressBar milesToDestProgressBarPlaceHolder;

  @NonNull
  public final TextView noMessagesText;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  /**
   * The top-level LinearLayout itself, assigned in bind by casting rootView instead of by id
   * lookup, so no null check covers it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textMilesToDestPlaceHolder;

  @NonNull
  public final View view3PlaceHolder;

  /**
   * Private, so instances come only from bind, which calls it only after all 19 lookups have
   * returned views.
   */
  private FragmentDispatchLoadListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardHolder, @NonNull TextView currentLocationPlaceHolder,
      @NonNull TextView dispatchLoadDispath, @NonNull TextView dispatchLoadHistory,
      @NonNull RecyclerView dispatchLoadList, @NonNull LinearLayout dispatchLoadListOptions,
      @NonNull TextView dispatchNumberPlaceHolder, @NonNull TextView endLocationPlaceHolder,
      @NonNull ImageView imageView2PlaceHolder, @NonNull ImageView imageView3PlaceHolder,
      @NonNull CardView layoutPlaceholder, @NonNull RelativeLayout layoutRv,
      @NonNull TextView milesToDestPlaceHolder,
      @NonNull ProgressBar milesToDestProgressBarPlaceHolder, @NonNull TextView noMessagesText,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull LinearLayout root,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView textMilesToDestPlaceHolder, @NonNull View view3PlaceHolder) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.currentLocationPlaceHolder = currentLocationPlaceHolder;
    this.dispatchLoadDispath = dispatchLoadDispath;
    this.dispatchLoadHistory = dispatchLoadHistory;
    this.dispatchLoadList = dispatchLoadList;
    this.dispatchLoadListOptions = dispatchLoadListOptions;
    this.dispatchNumberPlaceHolder = dispatchNumberPlaceHolder;
    this.endLocationPlaceHolder = endLocationPlaceHolder;
    this.imageView2PlaceHolder = imageView2PlaceHolder;
    this.imageView3PlaceHolder = imageView3PlaceHolder;
    this.layoutPlaceholder = layoutPlaceholder;
    this.layoutRv = layoutRv;
    this.milesToDestPlaceHolder = milesToDestPlaceHolder;
    this.milesToDestProgressBarPlaceHolder = milesToDestProgressBarPlaceHolder;
    this.noMessagesText = noMessagesText;
    this.pullRefreshLayout = pullRefreshLayout;
    this.root = root;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textMilesToDestPlaceHolder = textMilesToDestPlaceHolder;
    this.view3PlaceHolder = view3PlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchLoadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout_ attributes are not
    // resolved into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchLoadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout's own root rather than the
    // parent, while a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dispatch_load_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchLoadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks to the throw below this block. Only a run in which all lookups
    // succeed returns from inside it.
    missingId: {
      id = R.id.card_holder;
      // findViewById matches rootView itself or any descendant, returning null when the id is
      // absent. The assignment casts the result, so a view of a different class raises
      // ClassCastException instead.
      LinearLayout cardHolder = rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.current_location_placeHolder;
      TextView currentLocationPlaceHolder = rootView.findViewById(id);
      if (currentLocationPlaceHolder == null) {
        break missingId;
      }

      id = R.id.dispatch_load_dispath;
      TextView dispatchLoadDispath = rootView.findViewById(id);
      if (dispatchLoadDispath == null) {
        break missingId;
      }

      id = R.id.dispatch_load_history;
      TextView dispatchLoadHistory = rootView.findViewById(id);
      if (dispatchLoadHistory == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list;
      RecyclerView dispatchLoadList = rootView.findViewById(id);
      if (dispatchLoadList == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_options;
      LinearLayout dispatchLoadListOptions = rootView.findViewById(id);
      if (dispatchLoadListOptions == null) {
        break missingId;
      }

      id = R.id.dispatch_number_placeHolder;
      TextView dispatchNumberPlaceHolder = rootView.findViewById(id);
      if (dispatchNumberPlaceHolder == null) {
        break missingId;
      }

      id = R.id.end_location_placeHolder;
      TextView endLocationPlaceHolder = rootView.findViewById(id);
      if (endLocationPlaceHolder == null) {
        break missingId;
      }

      id = R.id.imageView2_placeHolder;
      ImageView imageView2PlaceHolder = rootView.findViewById(id);
      if (imageView2PlaceHolder == null) {
        break missingId;
      }

      id = R.id.imageView3_placeHolder;
      ImageView imageView3PlaceHolder = rootView.findViewById(id);
      if (imageView3PlaceHolder == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      CardView layoutPlaceholder = rootView.findViewById(id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_rv;
      RelativeLayout layoutRv = rootView.findViewById(id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.miles_to_dest_placeHolder;
      TextView milesToDestPlaceHolder = rootView.findViewById(id);
      if (milesToDestPlaceHolder == null) {
        break missingId;
      }

      id = R.id.milesToDestProgressBar_placeHolder;
      ProgressBar milesToDestProgressBarPlaceHolder = rootView.findViewById(id);
      if (milesToDestProgressBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.noMessagesText;
      TextView noMessagesText = rootView.findViewById(id);
      if (noMessagesText == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      // Bound by cast, not lookup. A root that is not a LinearLayout fails here with
      // ClassCastException before the shimmer and later ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.text_miles_to_dest_placeHolder;
      TextView textMilesToDestPlaceHolder = rootView.findViewById(id);
      if (textMilesToDestPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view3_placeHolder;
      View view3PlaceHolder = rootView.findViewById(id);
      if (view3PlaceHolder == null) {
        break missingId;
      }

      // rootView is cast once more for the private field, so getRoot and root return the same
      // object.
      return new FragmentDispatchLoadListBinding((LinearLayout) rootView, cardHolder,
          currentLocationPlaceHolder, dispatchLoadDispath, dispatchLoadHistory, dispatchLoadList,
          dispatchLoadListOptions, dispatchNumberPlaceHolder, endLocationPlaceHolder,
          imageView2PlaceHolder, imageView3PlaceHolder, layoutPlaceholder, layoutRv,
          milesToDestPlaceHolder, milesToDestProgressBarPlaceHolder, noMessagesText, pullRefreshLayout,
          root, shimmerViewContainer, textMilesToDestPlaceHolder, view3PlaceHolder);
    }
    // id is left at the first id whose lookup failed, and getResourceName turns it into its
    // package:type/entry form. Example: if both noMessagesText and view3_placeHolder are absent,
    // the message names only noMessagesText, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
