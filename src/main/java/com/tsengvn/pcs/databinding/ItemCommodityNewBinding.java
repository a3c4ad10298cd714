/*
 * Gives typed, non-null access to the views of the item_commodity_new layout. Either inflate
 * overload builds the layout and passes its top view to bind. bind finds nine required children by
 * id, stops at the first one absent, and hands them with the top view to the private constructor.
 * Every field is final and set once, so the holder never changes after bind returns.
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

public final class ItemCommodityNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView comDescription;

  @NonNull
  public final TextView comPieces;

  @NonNull
  public final TextView comWeight;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutPcswgt;

  /**
   * Same object as rootView and getRoot(): bind takes it by casting the passed view, not by an id
   * lookup, so no missing-id check covers it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titlePieces;

  @NonNull
  public final TextView titleWeight;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every view argument has been checked for
   * null.
   */
  private ItemCommodityNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView comDescription, @NonNull TextView comPieces, @NonNull TextView comWeight,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutPcswgt,
      @NonNull RelativeLayout root, @NonNull TextView titlePieces, @NonNull TextView titleWeight,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.comDescription = comDescription;
    this.comPieces = comPieces;
    this.comWeight = comWeight;
    this.layoutAdd = layoutAdd;
    this.layoutPcswgt = layoutPcswgt;
    this.root = root;
    this.titlePieces = titlePieces;
    this.titleWeight = titleWeight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the top view's layout params from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when parent is given, so the view still gets layout params suited
    // to that parent. Attaching is left to addView, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_commodity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order starting with arrow, so when several views are absent
   * only the first one in that order is named. findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static ItemCommodityNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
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

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_pcswgt;
      LinearLayout layoutPcswgt = rootView.findViewById(id);
      if (layoutPcswgt == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a RelativeLayout. This happens before
      // title_pieces, title_weight and view_line are checked.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCommodityNewBinding((RelativeLayout) rootView, arrow, comDescription,
          comPieces, comWeight, layoutAdd, layoutPcswgt, root, titlePieces, titleWeight, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name. For example, an absent
    // com_weight is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
