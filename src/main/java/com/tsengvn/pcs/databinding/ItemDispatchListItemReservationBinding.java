/*
 * Holds typed references to the views of the item_dispatch_list_item_reservation layout: one
 * ImageView, three TextViews, two nested RelativeLayouts, a plain View and a CardView, all under a
 * RelativeLayout root. Both inflate overloads load the layout and hand its root to bind. bind
 * resolves the eight children by id in a fixed order and constructs the holder. The first id that
 * cannot be found stops the lookup with a NullPointerException carrying that id's resource name.
 * getRoot() and loadBoardListTotal refer to the same object.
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

public final class ItemDispatchListItemReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind fills it with the same view it assigns to loadBoardListTotal.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dispatchListItemReservationArrow;

  @NonNull
  public final TextView dispatchListItemReservationHead;

  @NonNull
  public final RelativeLayout dispatchListItemReservationHeadLay;

  @NonNull
  public final RelativeLayout dispatchListItemReservationLay;

  @NonNull
  public final TextView dispatchListItemReservationPosted;

  @NonNull
  public final TextView dispatchListItemReservationPostedHead;

  @NonNull
  public final View dispatchLoadListItemReservationDivider;

  /**
   * Found by id like the other children, so it must be a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final CardView itemDispatchListItemReservationCardView;

  /**
   * Not a child lookup: bind fills this field with the root view itself.
   */
  @NonNull
  public final RelativeLayout loadBoardListTotal;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemDispatchListItemReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dispatchListItemReservationArrow,
      @NonNull TextView dispatchListItemReservationHead,
      @NonNull RelativeLayout dispatchListItemReservationHeadLay,
      @NonNull RelativeLayout dispatchListItemReservationLay,
      @NonNull TextView dispatchListItemReservationPosted,
      @NonNull TextView dispatchListItemReservationPostedHead,
      @NonNull View dispatchLoadListItemReservationDivider,
      @NonNull CardView itemDispatchListItemReservationCardView,
      @NonNull RelativeLayout loadBoardListTotal) {
    this.rootView = rootView;
    this.dispatchListItemReservationArrow = dispatchListItemReservationArrow;
    this.dispatchListItemReservationHead = dispatchListItemReservationHead;
    this.dispatchListItemReservationHeadLay = dispatchListItemReservationHeadLay;
    this.dispatchListItemReservationLay = dispatchListItemReservationLay;
    this.dispatchListItemReservationPosted = dispatchListItemReservationPosted;
    this.dispatchListItemReservationPostedHead = dispatchListItemReservationPostedHead;
    this.dispatchLoadListItemReservationDivider = dispatchLoadListItemReservationDivider;
    this.itemDispatchListItemReservationCardView = itemDispatchListItemReservationCardView;
    this.loadBoardListTotal = loadBoardListTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchListItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchListItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dispatch_list_item_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchListItemReservationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed findViewById breaks to the shared error path with id still holding the id that
    // was tried. For example, if the divider view is absent, id equals
    // R.id.dispatch_load_list_item_reservation_divider and the message names that entry.
    missingId: {
      id = R.id.dispatch_list_item_reservation_arrow;
      ImageView dispatchListItemReservationArrow = rootView.findViewById(id);
      if (dispatchListItemReservationArrow == null) {
        break missingId;
      }

      id = R.id.dispatch_list_item_reservation_head;
      TextView dispatchListItemReservationHead = rootView.findViewById(id);
      if (dispatchListItemReservationHead == null) {
        break missingId;
      }

      id = R.id.dispatch_list_item_reservation_head_lay;
      RelativeLayout dispatchListItemReservationHeadLay = rootView.findViewById(id);
      if (dispatchListItemReservationHeadLay == null) {
        break missingId;
      }

      id = R.id.dispatch_list_item_reservation_lay;
      RelativeLayout dispatchListItemReservationLay = rootView.findViewById(id);
      if (dispatchListItemReservationLay == null) {
        break missingId;
      }

      id = R.id.dispatch_list_item_reservation_posted;
      TextView dispatchListItemReservationPosted = rootView.findViewById(id);
      if (dispatchListItemReservationPosted == null) {
        break missingId;
      }

      id = R.id.dispatch_list_item_reservation_Posted_head;
      TextView dispatchListItemReservationPostedHead = rootView.findViewById(id);
      if (dispatchListItemReservationPostedHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_item_reservation_divider;
      View dispatchLoadListItemReservationDivider = rootView.findViewById(id);
      if (dispatchLoadListItemReservationDivider == null) {
        break missingId;
      }

      id = R.id.item_dispatch_list_item_reservation_card_view;
      CardView itemDispatchListItemReservationCardView = rootView.findViewById(id);
      if (itemDispatchListItemReservationCardView == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found. A root that is not a
      // RelativeLayout, but has every child, fails with ClassCastException rather than the
      // missing-view error.
      RelativeLayout loadBoardListTotal = (RelativeLayout) rootView;

      return new ItemDispatchListItemReservationBinding((RelativeLayout) rootView,
          dispatchListItemReservationArrow, dispatchListItemReservationHead,
          dispatchListItemReservationHeadLay, dispatchListItemReservationLay,
          dispatchListItemReservationPosted, dispatchListItemReservationPostedHead,
          dispatchLoadListItemReservationDivider, itemDispatchListItemReservationCardView,
          loadBoardListTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
