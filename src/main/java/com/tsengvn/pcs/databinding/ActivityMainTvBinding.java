/*
 * Binds the TV main screen, which holds a set of cards with icon, label and counter views, four
 * circleNumber views, a vertical seek bar with text above and below, a progress bar, a slider
 * container and a search field with its icon. Both inflate overloads lead to bind. bind resolves
 * every view and only then calls the private constructor, so a live instance always has all fields
 * filled. Each id is stored in a local before its lookup, so the first absent one can be named in
 * the thrown NullPointerException.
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

public final class ActivityMainTvBinding implements ViewBinding {
  /**
   * The root RelativeLayout returned by getRoot(). Unlike ActivityMainManagerBinding, no separate
   * public field refers to the same object.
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
   * The four circleNumber fields are plain View, so bind accepts any widget class with these ids
   * and checks only that each is present.
   */
  @NonNull
  public final View circleNumberAll;

  @NonNull
  public final View circleNumberAvailable;

  @NonNull
  public final View circleNumberEnroute;

  @NonNull
  public final View circleNumberLate;

  @NonNull
  public final TextView enrouteTrucksCounter;

  @NonNull
  public final TextView favoriteTrucksCounter;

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
  public final TextView lateTrucksCounter;

  /**
   * Typed as the library's VerticalSeekBar. A view with the mySeekBar id but of another class
   * fails the cast in bind with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final VerticalSeekBar mySeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reservedTrucksCounter;

  /**
   * Despite the field's name, its type is LinearLayout. bind casts the view with id scrollView to
   * that class, so the layout must put a LinearLayout or a subclass there.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final ImageView searchIconButton;

  /**
   * Typed EditText. A plain TextView under search_text_field would fail the cast, since EditText
   * extends TextView and not the other way round.
   */
  @NonNull
  public final EditText searchTextField;

  @NonNull
  public final CardView searchViewFieldFull;

  @NonNull
  public final RelativeLayout slider;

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
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned
   * non-null; that is what makes the field annotations hold.
   */
  private ActivityMainTvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allTrucksCounter, @NonNull TextView availableTrucksCounter,
      @NonNull CardView cardAll, @NonNull CardView cardAvailable, @NonNull CardView cardEnroute,
      @NonNull CardView cardFavorite, @NonNull CardView cardFullScreen,
      @NonNull CardView cardLate, @NonNull CardView cardLayer, @NonNull CardView cardReserved,
      @NonNull CardView cardSeekbar, @NonNull View circleNumberAll,
      @NonNull View circleNumberAvailable, @NonNull View circleNumberEnroute,
      @NonNull View circleNumberLate, @NonNull TextView enrouteTrucksCounter,
      @NonNull TextView favoriteTrucksCounter, @NonNull ImageView ivAll,
      @NonNull ImageView ivAvailable, @NonNull ImageView ivClose, @NonNull ImageView ivEnroute,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivLate, @NonNull ImageView ivReserved,
      @NonNull TextView lateTrucksCounter, @NonNull VerticalSeekBar mySeekBar,
      @NonNull ProgressBar progressBar, @NonNull TextView reservedTrucksCounter,
      @NonNull LinearLayout scrollView, @NonNull ImageView searchIconButton,
      @NonNull EditText searchTextField, @NonNull CardView searchViewFieldFull,
      @NonNull RelativeLayout slider, @NonNull TextView tvAboveSeekbar, @NonNull TextView tvAll,
      @NonNull TextView tvAvailable, @NonNull TextView tvBelowSeekbar,
      @NonNull TextView tvEnroute, @NonNull TextView tvFavorite, @NonNull TextView tvLate,
      @NonNull TextView tvReserved) {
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
    this.circleNumberLate = circleNumberLate;
    this.enrouteTrucksCounter = enrouteTrucksCounter;
    this.favoriteTrucksCounter = favoriteTrucksCounter;
    this.ivAll = ivAll;
    this.ivAvailable = ivAvailable;
    this.ivClose = ivClose;
    this.ivEnroute = ivEnroute;
    this.ivFavorite = ivFavorite;
    this.ivLate = ivLate;
    this.ivReserved = ivReserved;
    this.lateTrucksCounter = lateTrucksCounter;
    this.mySeekBar = mySeekBar;
    this.progressBar = progressBar;
    this.reservedTrucksCounter = reservedTrucksCounter;
    this.scrollView = scrollView;
    this.searchIconButton = searchIconButton;
    this.searchTextField = searchTextField;
    this.searchViewFieldFull = searchViewFieldFull;
    this.slider = slider;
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
   * Returns the exact RelativeLayout passed to bind, whether bind was called directly or through
   * inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_main_tv, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from inflate. Any view tree whose root is a RelativeLayout and that
   * contains all these ids binds, since findViewById searches the root and its descendants.
   */
  @NonNull
  public static ActivityMainTvBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // This layout mixes snake_case ids such as all_trucks_counter with camelCase ones such as
      // cardAll. The R.id constant, not the field name, is what must match the layout.
      id = R.id.all_trucks_counter;
      TextView allTrucksCounter = rootView.findViewById(id);
      if (allTrucksCounter == null) {
        break missingId;
      }

      id = R.id.available_trucks_counter;
      TextView availableTrucksCounter = rootView.findViewById(id);
      if (availableTrucksCounter == null) {
        break missingId;
      }

      // The card lookups run in this order, which decides which id is reported. If cardLate and
      // cardLayer are both absent, the exception names cardLate and cardLayer is never looked up.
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

      // Typed View, so these checks catch only an absent id, never a wrong widget class.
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

      // Each image lookup casts to ImageView on assignment. An id present under another class
      // throws ClassCastException instead of breaking to the label.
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

      id = R.id.late_trucks_counter;
      TextView lateTrucksCounter = rootView.findViewById(id);
      if (lateTrucksCounter == null) {
        break missingId;
      }

      // The seek bar group is checked out of layout order: mySeekBar comes before tvAboveSeekbar
      // and tvBelowSeekbar. With all three absent, only mySeekBar is reported.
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

      // A view with this id that is not a LinearLayout fails here with ClassCastException, even
      // though the id exists.
      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_icon_button;
      ImageView searchIconButton = rootView.findViewById(id);
      if (searchIconButton == null) {
        break missingId;
      }

      id = R.id.search_text_field;
      EditText searchTextField = rootView.findViewById(id);
      if (searchTextField == null) {
        break missingId;
      }

      // This CardView id is checked after the search icon and text field. If all three are absent,
      // search_icon_button is the id reported.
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

      // Last lookup. Reaching the return below means every id before it resolved to a view of the
      // declared type.
      id = R.id.tvReserved;
      TextView tvReserved = rootView.findViewById(id);
      if (tvReserved == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout only here, after every lookup. A root of another
      // class therefore surfaces as ClassCastException even when all ids exist.
      return new ActivityMainTvBinding((RelativeLayout) rootView, allTrucksCounter,
          availableTrucksCounter, cardAll, cardAvailable, cardEnroute, cardFavorite, cardFullScreen,
          cardLate, cardLayer, cardReserved, cardSeekbar, circleNumberAll, circleNumberAvailable,
          circleNumberEnroute, circleNumberLate, enrouteTrucksCounter, favoriteTrucksCounter, ivAll,
          ivAvailable, ivClose, ivEnroute, ivFavorite, ivLate, ivReserved, lateTrucksCounter,
          mySeekBar, progressBar, reservedTrucksCounter, scrollView, searchIconButton,
          searchTextField, searchViewFieldFull, slider, tvAboveSeekbar, tvAll, tvAvailable,
          tvBelowSeekbar, tvEnroute, tvFavorite, tvLate, tvReserved);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, with only
    // tvReserved absent, the message ends in id/tvReserved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, whenever a required id is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
