/*
 * Binds the dvir_holder layout, a MaterialCardView tree, to typed fields for its cards, images,
 * layouts and TextViews. The inflate overloads create the tree and hand it to bind. bind looks up
 * fifteen children by id, takes the root card itself as dvirBackground, and builds the instance
 * only when all are present. Otherwise it throws, naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.tsengvn.pcs.R;

public final class DvirHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in dvirBackground, so both give the one
   * card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * MaterialCardView extends CardView, so a MaterialCardView with this id also satisfies this
   * CardView field.
   */
  @NonNull
  public final CardView cardTrailer;

  @NonNull
  public final CardView cardTruck;

  @NonNull
  public final MaterialCardView cardUncertified;

  /**
   * Not found by lookup; bind assigns the root card here, so changes made through dvirBackground
   * act on the view getRoot returns.
   */
  @NonNull
  public final MaterialCardView dvirBackground;

  @NonNull
  public final ImageView ivSendButton;

  @NonNull
  public final ImageView ivTrailer;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final LinearLayout tripSelectionLayout;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvTrailerStatus;

  @NonNull
  public final TextView tvTruckStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUncertified;

  /**
   * Private; bind is the only caller, so every field is non-null and dvirBackground equals
   * rootView.
   */
  private DvirHolderBinding(@NonNull MaterialCardView rootView, @NonNull CardView cardTrailer,
      @NonNull CardView cardTruck, @NonNull MaterialCardView cardUncertified,
      @NonNull MaterialCardView dvirBackground, @NonNull ImageView ivSendButton,
      @NonNull ImageView ivTrailer, @NonNull ImageView ivTruck, @NonNull RelativeLayout layoutType,
      @NonNull LinearLayout sendLayout, @NonNull LinearLayout tripSelectionLayout,
      @NonNull TextView tvSend, @NonNull TextView tvTitleType, @NonNull TextView tvTrailerStatus,
      @NonNull TextView tvTruckStatus, @NonNull TextView tvType, @NonNull TextView tvUncertified) {
    this.rootView = rootView;
    this.cardTrailer = cardTrailer;
    this.cardTruck = cardTruck;
    this.cardUncertified = cardUncertified;
    this.dvirBackground = dvirBackground;
    this.ivSendButton = ivSendButton;
    this.ivTrailer = ivTrailer;
    this.ivTruck = ivTruck;
    this.layoutType = layoutType;
    this.sendLayout = sendLayout;
    this.tripSelectionLayout = tripSelectionLayout;
    this.tvSend = tvSend;
    this.tvTitleType = tvTitleType;
    this.tvTrailerStatus = tvTrailerStatus;
    this.tvTruckStatus = tvTruckStatus;
    this.tvType = tvType;
    this.tvUncertified = tvUncertified;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root card's layout_ attributes produce no LayoutParams until a
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the card itself rather than the parent and
    // its casts hold; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dvir_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirHolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break skips the return and reaches the throw with id holding the last lookup tried; the
    // dvirBackground step does not touch id.
    missingId: {
      id = R.id.cardTrailer;
      // findViewById searches the root and its descendants; a match of the wrong class throws
      // ClassCastException at this assignment instead of breaking out.
      CardView cardTrailer = rootView.findViewById(id);
      if (cardTrailer == null) {
        break missingId;
      }

      id = R.id.cardTruck;
      CardView cardTruck = rootView.findViewById(id);
      if (cardTruck == null) {
        break missingId;
      }

      id = R.id.cardUncertified;
      MaterialCardView cardUncertified = rootView.findViewById(id);
      if (cardUncertified == null) {
        break missingId;
      }

      // The root card itself carries the dvirBackground id.
      MaterialCardView dvirBackground = (MaterialCardView) rootView;

      // The root was cast to MaterialCardView just above, so a root of another type throws
      // ClassCastException after the three card lookups but before this one, even if later ids are
      // missing.
      id = R.id.ivSendButton;
      ImageView ivSendButton = rootView.findViewById(id);
      if (ivSendButton == null) {
        break missingId;
      }

      id = R.id.ivTrailer;
      ImageView ivTrailer = rootView.findViewById(id);
      if (ivTrailer == null) {
        break missingId;
      }

      id = R.id.ivTruck;
      ImageView ivTruck = rootView.findViewById(id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.layoutType;
      RelativeLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tripSelectionLayout;
      LinearLayout tripSelectionLayout = rootView.findViewById(id);
      if (tripSelectionLayout == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tvTrailerStatus;
      TextView tvTrailerStatus = rootView.findViewById(id);
      if (tvTrailerStatus == null) {
        break missingId;
      }

      id = R.id.tvTruckStatus;
      TextView tvTruckStatus = rootView.findViewById(id);
      if (tvTruckStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUncertified;
      TextView tvUncertified = rootView.findViewById(id);
      if (tvUncertified == null) {
        break missingId;
      }

      // This second cast of rootView repeats the earlier one; it cannot fail once the
      // dvirBackground cast has passed.
      return new DvirHolderBinding((MaterialCardView) rootView, cardTrailer, cardTruck,
          cardUncertified, dvirBackground, ivSendButton, ivTrailer, ivTruck, layoutType, sendLayout,
          tripSelectionLayout, tvSend, tvTitleType, tvTrailerStatus, tvTruckStatus, tvType,
          tvUncertified);
    }
    // getResourceName turns the saved id into its package:type/entry name, so the message names
    // the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
