/*
 * Connects the views of the inflated fragment_manager_map layout to typed final fields, so callers
 * can reach them without doing their own ID lookups. Callers either call an inflate overload,
 * which inflates the layout and passes the result to bind, or call bind directly on a view they
 * already have. bind looks up each required ID in turn under the given root, stops at the first
 * one that is absent and throws with that resource's name, and otherwise passes every view it
 * found to the private constructor. The resulting object holds no other state; its fields keep the
 * same view instances for as long as the binding is kept.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.tsengvn.pcs.R;

/**
 * A view binding class for the layout {@code R.layout.fragment_manager_map}.
 */
public final class FragmentManagerMapBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns; bind stores the view it was given
   * here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTrucksCounter;

  @NonNull
  public final TextView availableTrucksCounter;

  @NonNull
  public final CardView cardAll;

  @NonNull
  public final CardView cardAvailable;

  @NonNull
  public final CardView cardEnroute;

  @NonNull
  public final CardView cardFavorite;

  @NonNull
  public final CardView cardFullScreen;

  @NonNull
  public final CardView cardLate;

  @NonNull
  public final CardView cardLayer;

  @NonNull
  public final CardView cardReserved;

  @NonNull
  public final CardView cardSeekbar;

  /**
   * Held as plain View, so its lookup in bind involves no narrowing cast and accepts a view of any
   * class with that ID.
   */
  @NonNull
  public final View circleNumberAll;

  @NonNull
  public final View circleNumberAvailable;

  @NonNull
  public final View circleNumberEnroute;

  @NonNull
  public final View circleNumberFavorite;

  @NonNull
  public final View circleNumberLate;

  @NonNull
  public final TextView enrouteTrucksCounter;

  @NonNull
  public final TextView favoriteTrucksCounter;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAvailable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnroute;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLate;

  @NonNull
  public final ImageView ivReserved;

  @NonNull
  public final ImageView ivSearchMovingTruck;

  @NonNull
  public final TextView lateTrucksCounter;

  @NonNull
  public final VerticalSeekBar mySeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reservedTrucksCounter;

  /**
   * Refers to the same LinearLayout as rootView: bind fills it by casting the root view rather
   * than by an ID lookup, so it can never trigger the missing-ID error.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as LinearLayout, so the view with ID scrollView must be a LinearLayout or bind fails at
   * the assignment with a ClassCastException.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final CardView searchIconButton;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final EditText searchTextField;

  @NonNull
  public final CardView searchViewFieldFull;

  /**
   * Found by ID below the root here, whereas the messages binding fills its field of the same name
   * with its own top view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final TextView totalUnitsNum;

  @NonNull
  public final TextView tvAboveSeekbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBelowSeekbar;

  @NonNull
  public final TextView tvEnroute;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvReserved;

  /**
   * Private so that instances come only from bind, which has null-checked every looked-up view
   * before calling it.
   */
  private FragmentManagerMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTrucksCounter, @NonNull TextView availableTrucksCounter,
      @NonNull CardView cardAll, @NonNull CardView cardAvailable, @NonNull CardView cardEnroute,
      @NonNull CardView cardFavorite, @NonNull CardView cardFullScreen, @NonNull CardView cardLate,
      @NonNull CardView cardLayer, @NonNull CardView cardReserved, @NonNull CardView cardSeekbar,
      @NonNull View circleNumberAll, @NonNull View circleNumberAvailable,
      @NonNull View circleNumberEnroute, @NonNull View circleNumberFavorite,
      @NonNull View circleNumberLate, @NonNull TextView enrouteTrucksCounter,
      @NonNull TextView favoriteTrucksCounter, @NonNull ImageView imageView9,
      @NonNull ImageView ivAll, @NonNull ImageView ivAvailable, @NonNull ImageView ivClose,
      @NonNull ImageView ivEnroute, @NonNull ImageView ivFavorite, @NonNull ImageView ivLate,
      @NonNull ImageView ivReserved, @NonNull ImageView ivSearchMovingTruck,
      @NonNull TextView lateTrucksCounter, @NonNull VerticalSeekBar mySeekBar,
      @NonNull ProgressBar progressBar, @NonNull TextView reservedTrucksCounter,
      @NonNull LinearLayout root, @NonNull LinearLayout scrollView,
      @NonNull CardView searchIconButton, @NonNull ImageView searchIconView,
      @NonNull EditText searchTextField, @NonNull CardView searchViewFieldFull,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout slider,
      @NonNull TextView totalUnitsNum, @NonNull TextView tvAboveSeekbar, @NonNull TextView tvAll,
      @NonNull TextView tvAvailable, @NonNull TextView tvBelowSeekbar, @NonNull TextView tvEnroute,
      @NonNull TextView tvFavorite, @NonNull TextView tvLate, @NonNull TextView tvReserved) {
    // Stores references only; no view is configured or given listeners here.
    this.rootView = rootView;
    this.allTrucksCounter = allTrucksCounter;
    this.availableTrucksCounter = availableTrucksCounter;
    this.cardAll = cardAll;
    this.cardAvailable = cardAvailable;
    this.cardEnroute = cardEnroute;
    this.cardFavorite = cardFavorite;
    this.cardFullScreen = cardFullScreen;
    this.cardLate = cardLate;
    this.cardLayer = cardLayer;
    this.cardReserved = cardReserved;
    this.cardSeekbar = cardSeekbar;
    this.circleNumberAll = circleNumberAll;
    this.circleNumberAvailable = circleNumberAvailable;
    this.circleNumberEnroute = circleNumberEnroute;
    this.circleNumberFavorite = circleNumberFavorite;
    this.circleNumberLate = circleNumberLate;
    this.enrouteTrucksCounter = enrouteTrucksCounter;
    this.favoriteTrucksCounter = favoriteTrucksCounter;
    this.imageView9 = imageView9;
    this.ivAll = ivAll;
    this.ivAvailable = ivAvailable;
    this.ivClose = ivClose;
    this.ivEnroute = ivEnroute;
    this.ivFavorite = ivFavorite;
    this.ivLate = ivLate;
    this.ivReserved = ivReserved;
    this.ivSearchMovingTruck = ivSearchMovingTruck;
    this.lateTrucksCounter = lateTrucksCounter;
    this.mySeekBar = mySeekBar;
    this.progressBar = progressBar;
    this.reservedTrucksCounter = reservedTrucksCounter;
    this.root = root;
    this.scrollView = scrollView;
    this.searchIconButton = searchIconButton;
    this.searchIconView = searchIconView;
    this.searchTextField = searchTextField;
    this.searchViewFieldFull = searchViewFieldFull;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slider = slider;
    this.totalUnitsNum = totalUnitsNum;
    this.tvAboveSeekbar = tvAboveSeekbar;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvBelowSeekbar = tvBelowSeekbar;
    this.tvEnroute = tvEnroute;
    this.tvFavorite = tvFavorite;
    this.tvLate = tvLate;
    this.tvReserved = tvReserved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static FragmentManagerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to resolve against; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it; with attachToParent false, parent may be null and only the inflater uses it.
   */
  @NonNull
  public static FragmentManagerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, inflate would return parent instead of the
    // new layout root, and bind would then search from the wrong view. parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_manager_map, parent, false);
    // Adding the view after inflation gives the same tree as attaching during inflation, while
    // root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing, bind throws here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block, and each one assigns id first, so when
   * a lookup returns null the break leaves id holding exactly that ID. Only the first missing ID
   * is reported, even if several are absent. Example: if both cardAll and ivClose were missing,
   * the block breaks at cardAll and the message names cardAll's resource.
   */
  @NonNull
  public static FragmentManagerMapBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value can still be read after the break, where
    // the error message is built.
    int id;
    // The block can only be left early by a break on a null lookup, because its normal end is a
    // return; the code after it therefore runs only on failure.
    missingId: {
      id = R.id.all_trucks_counter;
      // findViewById also checks rootView itself, and its generic result is cast to the local
      // variable's type, so a view of the wrong class raises ClassCastException here rather than
      // the missing-ID error.
      TextView allTrucksCounter = rootView.findViewById(id);
      if (allTrucksCounter == null) {
        break missingId;
      }

      id = R.id.available_trucks_counter;
      TextView availableTrucksCounter = rootView.findViewById(id);
      if (availableTrucksCounter == null) {
        break missingId;
      }

      id = R.id.cardAll;
      CardView cardAll = rootView.findViewById(id);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.cardAvailable;
      CardView cardAvailable = rootView.findViewById(id);
      if (cardAvailable == null) {
        break missingId;
      }

      id = R.id.cardEnroute;
      CardView cardEnroute = rootView.findViewById(id);
      if (cardEnroute == null) {
        break missingId;
      }

      id = R.id.cardFavorite;
      CardView cardFavorite = rootView.findViewById(id);
      if (cardFavorite == null) {
        break missingId;
      }

      id = R.id.cardFullScreen;
      CardView cardFullScreen = rootView.findViewById(id);
      if (cardFullScreen == null) {
        break missingId;
      }

      id = R.id.cardLate;
      CardView cardLate = rootView.findViewById(id);
      if (cardLate == null) {
        break missingId;
      }

      id = R.id.cardLayer;
      CardView cardLayer = rootView.findViewById(id);
      if (cardLayer == null) {
        break missingId;
      }

      id = R.id.cardReserved;
      CardView cardReserved = rootView.findViewById(id);
      if (cardReserved == null) {
        break missingId;
      }

      id = R.id.cardSeekbar;
      CardView cardSeekbar = rootView.findViewById(id);
      if (cardSeekbar == null) {
        break missingId;
      }

      id = R.id.circle_number_all;
      View circleNumberAll = rootView.findViewById(id);
      if (circleNumberAll == null) {
        break missingId;
      }

      id = R.id.circle_number_available;
      View circleNumberAvailable = rootView.findViewById(id);
      if (circleNumberAvailable == null) {
        break missingId;
      }

      id = R.id.circle_number_enroute;
      View circleNumberEnroute = rootView.findViewById(id);
      if (circleNumberEnroute == null) {
        break missingId;
      }

      id = R.id.circle_number_favorite;
      View circleNumberFavorite = rootView.findViewById(id);
      if (circleNumberFavorite == null) {
        break missingId;
      }

      id = R.id.circle_number_late;
      View circleNumberLate = rootView.findViewById(id);
      if (circleNumberLate == null) {
        break missingId;
      }

      id = R.id.enroute_trucks_counter;
      TextView enrouteTrucksCounter = rootView.findViewById(id);
      if (enrouteTrucksCounter == null) {
        break missingId;
      }

      id = R.id.favorite_trucks_counter;
      TextView favoriteTrucksCounter = rootView.findViewById(id);
      if (favoriteTrucksCounter == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivAvailable;
      ImageView ivAvailable = rootView.findViewById(id);
      if (ivAvailable == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnroute;
      ImageView ivEnroute = rootView.findViewById(id);
      if (ivEnroute == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLate;
      ImageView ivLate = rootView.findViewById(id);
      if (ivLate == null) {
        break missingId;
      }

      id = R.id.ivReserved;
      ImageView ivReserved = rootView.findViewById(id);
      if (ivReserved == null) {
        break missingId;
      }

      id = R.id.ivSearchMovingTruck;
      ImageView ivSearchMovingTruck = rootView.findViewById(id);
      if (ivSearchMovingTruck == null) {
        break missingId;
      }

      id = R.id.late_trucks_counter;
      TextView lateTrucksCounter = rootView.findViewById(id);
      if (lateTrucksCounter == null) {
        break missingId;
      }

      id = R.id.mySeekBar;
      VerticalSeekBar mySeekBar = rootView.findViewById(id);
      if (mySeekBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reserved_trucks_counter;
      TextView reservedTrucksCounter = rootView.findViewById(id);
      if (reservedTrucksCounter == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself fills root, so it cannot be missing, but the
      // cast throws ClassCastException if the bound view is not a LinearLayout. id is left
      // unchanged because no break follows from this step.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_icon_button;
      CardView searchIconButton = rootView.findViewById(id);
      if (searchIconButton == null) {
        break missingId;
      }

      id = R.id.search_icon_view;
      ImageView searchIconView = rootView.findViewById(id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.search_text_field;
      EditText searchTextField = rootView.findViewById(id);
      if (searchTextField == null) {
        break missingId;
      }

      id = R.id.search_view_field_full;
      CardView searchViewFieldFull = rootView.findViewById(id);
      if (searchViewFieldFull == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.total_units_num;
      TextView totalUnitsNum = rootView.findViewById(id);
      if (totalUnitsNum == null) {
        break missingId;
      }

      id = R.id.tvAboveSeekbar;
      TextView tvAboveSeekbar = rootView.findViewById(id);
      if (tvAboveSeekbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvBelowSeekbar;
      TextView tvBelowSeekbar = rootView.findViewById(id);
      if (tvBelowSeekbar == null) {
        break missingId;
      }

      id = R.id.tvEnroute;
      TextView tvEnroute = rootView.findViewById(id);
      if (tvEnroute == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvReserved;
      TextView tvReserved = rootView.findViewById(id);
      if (tvReserved == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly; since many parameters share a type, such as TextView, a swap
      // would still compile and silently wire the wrong views.
      return new FragmentManagerMapBinding((LinearLayout) rootView, allTrucksCounter,
          availableTrucksCounter, cardAll, cardAvailable, cardEnroute, cardFavorite, cardFullScreen,
          cardLate, cardLayer, cardReserved, cardSeekbar, circleNumberAll, circleNumberAvailable,
          circleNumberEnroute, circleNumberFavorite, circleNumberLate, enrouteTrucksCounter,
          favoriteTrucksCounter, imageView9, ivAll, ivAvailable, ivClose, ivEnroute, ivFavorite,
          ivLate, ivReserved, ivSearchMovingTruck, lateTrucksCounter, mySeekBar, progressBar,
          reservedTrucksCounter, root, scrollView, searchIconButton, searchIconView, searchTextField,
          searchViewFieldFull, shimmerViewContainer, slider, totalUnitsNum, tvAboveSeekbar, tvAll,
          tvAvailable, tvBelowSeekbar, tvEnroute, tvFavorite, tvLate, tvReserved);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
