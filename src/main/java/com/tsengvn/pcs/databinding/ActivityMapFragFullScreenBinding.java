/*
 * Binds the views of the activity_map_frag_full_screen layout to typed final fields, so callers
 * reach each widget without doing their own lookups. An instance comes only from inflate or bind.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up every
 * required child by resource ID in a fixed order and passes the results to the private
 * constructor. If any lookup returns null, bind stops there and throws a NullPointerException
 * naming that ID, so a returned binding has every field non-null. The layout's top element must be
 * a RelativeLayout, which both getRoot and the root field expose.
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

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.tsengvn.pcs.R;

/**
 * Every field is final and assigned once in the constructor, so the binding holds the views found
 * at bind time; if the view tree is later changed, these references are not refreshed.
 */
public final class ActivityMapFragFullScreenBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object as the public root field,
   * because bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed as plain View rather than a widget subclass, so bind accepts any view class under this
   * ID, and callers get only View methods without a cast; the same holds for the four other
   * circleNumber fields.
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

  /**
   * Typed as VerticalSeekBar from the imported verticalseekbar library, so the view with ID
   * mySeekBar in the layout must be that class or a subclass for bind's typed assignment to
   * succeed.
   */
  @NonNull
  public final VerticalSeekBar mySeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reservedTrucksCounter;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so it always refers to the
   * same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * bind requires the view with ID scrollView to be a LinearLayout or a subclass; any other class
   * fails the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final CardView searchIconButton;

  @NonNull
  public final EditText searchTextField;

  @NonNull
  public final CardView searchViewFieldFull;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores the references. Many adjacent parameters share a type, such as the
   * nine CardView arguments from cardAll to cardSeekbar. A reordered argument at the call in bind
   * would still compile and silently swap fields, so keep this list and that call in the same
   * order.
   */
  private ActivityMapFragFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allTrucksCounter, @NonNull TextView availableTrucksCounter,
      @NonNull CardView cardAll, @NonNull CardView cardAvailable, @NonNull CardView cardEnroute,
      @NonNull CardView cardFavorite, @NonNull CardView cardFullScreen, @NonNull CardView cardLate,
      @NonNull CardView cardLayer, @NonNull CardView cardReserved, @NonNull CardView cardSeekbar,
      @NonNull View circleNumberAll, @NonNull View circleNumberAvailable,
      @NonNull View circleNumberEnroute, @NonNull View circleNumberFavorite,
      @NonNull View circleNumberLate, @NonNull TextView enrouteTrucksCounter,
      @NonNull TextView favoriteTrucksCounter, @NonNull ImageView imageView9, @NonNull ImageView ivAll,
      @NonNull ImageView ivAvailable, @NonNull ImageView ivClose, @NonNull ImageView ivEnroute,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivLate, @NonNull ImageView ivReserved,
      @NonNull ImageView ivSearchMovingTruck, @NonNull TextView lateTrucksCounter,
      @NonNull VerticalSeekBar mySeekBar, @NonNull ProgressBar progressBar,
      @NonNull TextView reservedTrucksCounter, @NonNull RelativeLayout root,
      @NonNull LinearLayout scrollView, @NonNull CardView searchIconButton,
      @NonNull EditText searchTextField, @NonNull CardView searchViewFieldFull,
      @NonNull RelativeLayout slider, @NonNull TextView totalUnitsNum,
      @NonNull TextView tvAboveSeekbar, @NonNull TextView tvAll, @NonNull TextView tvAvailable,
      @NonNull TextView tvBelowSeekbar, @NonNull TextView tvEnroute, @NonNull TextView tvFavorite,
      @NonNull TextView tvLate, @NonNull TextView tvReserved) {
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
    this.searchTextField = searchTextField;
    this.searchViewFieldFull = searchViewFieldFull;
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

  /**
   * Satisfies ViewBinding by returning the layout's top view, typed as RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so the container that later receives the view
   * decides its params.
   */
  @NonNull
  public static ActivityMapFragFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls inflate with attachToRoot false and adds the view itself when attachToParent is
   * true. Passing parent still lets LayoutInflater build LayoutParams for the root from the
   * parent. Because attachToRoot is false, inflate returns the layout's own root rather than the
   * parent, which is the view bind expects. When attachToParent is true, parent is dereferenced,
   * so it must be non-null in that case.
   */
  @NonNull
  public static ActivityMapFragFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_frag_full_screen, parent, false);
    if (attachToParent) {
      // addView appends the view as the parent's last child, keeping the LayoutParams generated
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the view already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one made by inflate. Each step
   * stores the resource ID in id before the lookup, so when a lookup returns null, the break
   * leaves id holding exactly that ID for the error message after the block. Lookups stop at the
   * first miss, so only the first missing view in this order is reported, even if several are
   * absent.
   */
  @NonNull
  public static ActivityMapFragFullScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope for the error path that follows the
    // block.
    int id;
    // Labeled block used as a forward jump: every null check breaks out of it, and its only normal
    // exit is the return at its end, so code after the block runs only when a view was missing.
    missingId: {
      id = R.id.all_trucks_counter;
      // findViewById is generic and searches rootView and its descendants; a view found under this
      // ID but of an incompatible class throws ClassCastException at this assignment instead of
      // yielding null, so it does not go through the missing-ID path.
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

      // For example, if every view up to cardFullScreen exists but cardLate does not, id is
      // R.id.cardLate when this check breaks; none of the later lookups run, and the thrown
      // message ends with the resource name of cardLate.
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

      // No lookup and no change to id: the root view is cast directly. A layout whose top element
      // is not a RelativeLayout fails here with ClassCastException, before the remaining lookups
      // and instead of the missing-ID exception.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // Reached only when every lookup succeeded; the same rootView object is passed twice, once
      // for the private rootView field and once as root.
      return new ActivityMapFragFullScreenBinding((RelativeLayout) rootView, allTrucksCounter,
          availableTrucksCounter, cardAll, cardAvailable, cardEnroute, cardFavorite,
          cardFullScreen, cardLate, cardLayer, cardReserved, cardSeekbar, circleNumberAll,
          circleNumberAvailable, circleNumberEnroute, circleNumberFavorite, circleNumberLate,
          enrouteTrucksCounter, favoriteTrucksCounter, imageView9, ivAll, ivAvailable, ivClose,
          ivEnroute, ivFavorite, ivLate, ivReserved, ivSearchMovingTruck, lateTrucksCounter,
          mySeekBar, progressBar, reservedTrucksCounter, root, scrollView, searchIconButton,
          searchTextField, searchViewFieldFull, slider, totalUnitsNum, tvAboveSeekbar, tvAll,
          tvAvailable, tvBelowSeekbar, tvEnroute, tvFavorite, tvLate, tvReserved);
    }
    // getResourceName turns the integer ID into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the ID is not in the resources of
    // rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the exception carries the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
