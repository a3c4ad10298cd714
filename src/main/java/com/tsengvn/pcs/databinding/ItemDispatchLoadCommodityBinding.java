/*
 * Holds typed references to the views of the item_dispatch_load_commodity layout: one ImageView,
 * five TextViews, two LinearLayouts and a plain View, under a RelativeLayout root. Inflating loads
 * the layout and delegates to bind. bind resolves the nine children by id and constructs the
 * holder, and any absent child ends binding with a NullPointerException that names its id. The
 * root field and getRoot() return the same view.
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

public final class ItemDispatchLoadCommodityBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object that bind also stores in the root field.
   */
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

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titlePieces;

  @NonNull
  public final TextView titleWeight;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is bind, which checks every child before calling
   * this.
   */
  private ItemDispatchLoadCommodityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView comDescription, @NonNull TextView comPieces,
      @NonNull TextView comWeight, @NonNull LinearLayout layoutAdd,
      @NonNull LinearLayout layoutPcswgt, @NonNull RelativeLayout root,
      @NonNull TextView titlePieces, @NonNull TextView titleWeight, @NonNull View viewLine) {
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
  public static ItemDispatchLoadCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own root comes back. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_dispatch_load_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchLoadCommodityBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves id at that view's id and jumps past the return to the
    // error path at the end.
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

      // The root is cast rather than found, between the lookups. A root that is not a
      // RelativeLayout throws ClassCastException here, even if later children are present.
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

      return new ItemDispatchLoadCommodityBinding((RelativeLayout) rootView, arrow, comDescription,
          comPieces, comWeight, layoutAdd, layoutPcswgt, root, titlePieces, titleWeight, viewLine);
    }
    // The numeric id is converted to its full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
