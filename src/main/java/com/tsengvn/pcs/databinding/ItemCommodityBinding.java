/*
 * Binds one inflated item_commodity card to typed fields for its arrow, description, pieces,
 * weight and three title texts. inflate builds the tree, and bind resolves eight ids in order.
 * bind stops at the first absent id and throws with its resource name. Unlike the chat bubbles,
 * the top view is a CardView, and root is a separate RelativeLayout found by R.id.root inside it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView comDescription;

  @NonNull
  public final TextView comPieces;

  @NonNull
  public final TextView comWeight;

  /**
   * Looked up by R.id.root rather than taken from the root view, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleAcc;

  @NonNull
  public final TextView titlePieces;

  @NonNull
  public final TextView titleWeight;

  private ItemCommodityBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull TextView comDescription, @NonNull TextView comPieces, @NonNull TextView comWeight,
      @NonNull RelativeLayout root, @NonNull TextView titleAcc, @NonNull TextView titlePieces,
      @NonNull TextView titleWeight) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.comDescription = comDescription;
    this.comPieces = comPieces;
    this.comWeight = comWeight;
    this.root = root;
    this.titleAcc = titleAcc;
    this.titlePieces = titlePieces;
    this.titleWeight = titleWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.com_description;
      TextView comDescription = rootView.findViewById(id);
      if (comDescription == null) {
        break missingId;
      }

      id = R.id.com_pieces;
      TextView comPieces = rootView.findViewById(id);
      if (comPieces == null) {
        break missingId;
      }

      id = R.id.com_weight;
      TextView comWeight = rootView.findViewById(id);
      if (comWeight == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title_acc;
      TextView titleAcc = rootView.findViewById(id);
      if (titleAcc == null) {
        break missingId;
      }

      id = R.id.title_pieces;
      TextView titlePieces = rootView.findViewById(id);
      if (titlePieces == null) {
        break missingId;
      }

      id = R.id.title_weight;
      TextView titleWeight = rootView.findViewById(id);
      if (titleWeight == null) {
        break missingId;
      }

      // The CardView cast comes after all eight lookups, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new ItemCommodityBinding((CardView) rootView, arrow, comDescription, comPieces,
          comWeight, root, titleAcc, titlePieces, titleWeight);
    }
    // For example, a card whose layout has com_pieces but no com_weight leaves id at
    // R.id.com_weight, and the message ends with package:id/com_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
