/*
 * Holds typed references to the views of the dispatch-load placeholder item so callers don't
 * repeat findViewById calls. The inflate methods build the view tree from
 * item_dispatch_load_placeholder and hand its root to bind; a caller can also call bind directly
 * on a view already inflated from that layout. bind resolves each required child by ID and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it passes every reference
 * to the private constructor. Every field is final, so a binding keeps the same views for its
 * whole life.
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

import com.tsengvn.pcs.R;

/**
 * Instances come only from bind, because the constructor is private, and each one wraps a single
 * inflated item tree.
 */
public final class ItemDispatchLoadPlaceholderBinding implements ViewBinding {
  /**
   * The item's top-level view, returned by getRoot; bind casts the passed view to RelativeLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dispatchLoadListArrow;

  @NonNull
  public final TextView dispatchLoadListDelivery;

  @NonNull
  public final TextView dispatchLoadListDeliveryHead;

  @NonNull
  public final View dispatchLoadListDivider;

  @NonNull
  public final TextView dispatchLoadListLoad;

  @NonNull
  public final RelativeLayout dispatchLoadListLoadHead;

  @NonNull
  public final TextView dispatchLoadListLoadV;

  @NonNull
  public final TextView dispatchLoadListNotes;

  @NonNull
  public final TextView dispatchLoadListNotesHead;

  @NonNull
  public final TextView dispatchLoadListPu;

  @NonNull
  public final TextView dispatchLoadListPuHead;

  @NonNull
  public final TextView dispatchLoadListStatus;

  @NonNull
  public final TextView dispatchLoadListStatusHead;

  @NonNull
  public final CardView dispatchLoadListViewCard;

  @NonNull
  public final RelativeLayout dispatchLoadListViewLay;

  @NonNull
  public final LinearLayout layoutNotes;

  /**
   * Refers to the same object as rootView: bind assigns the cast root view here instead of looking
   * it up as a child.
   */
  @NonNull
  public final RelativeLayout loadBoardListTotal;

  private ItemDispatchLoadPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dispatchLoadListArrow, @NonNull TextView dispatchLoadListDelivery,
      @NonNull TextView dispatchLoadListDeliveryHead, @NonNull View dispatchLoadListDivider,
      @NonNull TextView dispatchLoadListLoad, @NonNull RelativeLayout dispatchLoadListLoadHead,
      @NonNull TextView dispatchLoadListLoadV, @NonNull TextView dispatchLoadListNotes,
      @NonNull TextView dispatchLoadListNotesHead, @NonNull TextView dispatchLoadListPu,
      @NonNull TextView dispatchLoadListPuHead, @NonNull TextView dispatchLoadListStatus,
      @NonNull TextView dispatchLoadListStatusHead, @NonNull CardView dispatchLoadListViewCard,
      @NonNull RelativeLayout dispatchLoadListViewLay, @NonNull LinearLayout layoutNotes,
      @NonNull RelativeLayout loadBoardListTotal) {
    this.rootView = rootView;
    this.dispatchLoadListArrow = dispatchLoadListArrow;
    this.dispatchLoadListDelivery = dispatchLoadListDelivery;
    this.dispatchLoadListDeliveryHead = dispatchLoadListDeliveryHead;
    this.dispatchLoadListDivider = dispatchLoadListDivider;
    this.dispatchLoadListLoad = dispatchLoadListLoad;
    this.dispatchLoadListLoadHead = dispatchLoadListLoadHead;
    this.dispatchLoadListLoadV = dispatchLoadListLoadV;
    this.dispatchLoadListNotes = dispatchLoadListNotes;
    this.dispatchLoadListNotesHead = dispatchLoadListNotesHead;
    this.dispatchLoadListPu = dispatchLoadListPu;
    this.dispatchLoadListPuHead = dispatchLoadListPuHead;
    this.dispatchLoadListStatus = dispatchLoadListStatus;
    this.dispatchLoadListStatusHead = dispatchLoadListStatusHead;
    this.dispatchLoadListViewCard = dispatchLoadListViewCard;
    this.dispatchLoadListViewLay = dispatchLoadListViewLay;
    this.layoutNotes = layoutNotes;
    this.loadBoardListTotal = loadBoardListTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no container supplies layout parameters and the
   * view stays unattached.
   */
  @NonNull
  public static ItemDispatchLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent without adding the view. The attach step is separate, so the value returned is always
    // the item root and not parent.
    View root = inflater.inflate(R.layout.item_dispatch_load_placeholder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree gets the same lookups and checks as
    // a direct bind call.
    return bind(root);
  }

  /**
   * Returns a binding over a view inflated from item_dispatch_load_placeholder, or throws if any
   * of its sixteen looked-up children is absent. A root that is not a RelativeLayout fails the
   * later casts with ClassCastException.
   */
  @NonNull
  public static ItemDispatchLoadPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id is updated just before each findViewById, so a break leaves it on the failing lookup. For
    // example, if the arrow is found but dispatch_load_list_delivery is not, id holds
    // R.id.dispatch_load_list_delivery and the fourteen lookups after it are skipped.
    missingId: {
      id = R.id.dispatch_load_list_arrow;
      ImageView dispatchLoadListArrow = rootView.findViewById(id);
      if (dispatchLoadListArrow == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_delivery;
      TextView dispatchLoadListDelivery = rootView.findViewById(id);
      if (dispatchLoadListDelivery == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_delivery_head;
      TextView dispatchLoadListDeliveryHead = rootView.findViewById(id);
      if (dispatchLoadListDeliveryHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_divider;
      View dispatchLoadListDivider = rootView.findViewById(id);
      if (dispatchLoadListDivider == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_load;
      TextView dispatchLoadListLoad = rootView.findViewById(id);
      if (dispatchLoadListLoad == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_load_head;
      RelativeLayout dispatchLoadListLoadHead = rootView.findViewById(id);
      if (dispatchLoadListLoadHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_load_v;
      TextView dispatchLoadListLoadV = rootView.findViewById(id);
      if (dispatchLoadListLoadV == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_notes;
      TextView dispatchLoadListNotes = rootView.findViewById(id);
      if (dispatchLoadListNotes == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_notes_head;
      TextView dispatchLoadListNotesHead = rootView.findViewById(id);
      if (dispatchLoadListNotesHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_pu;
      TextView dispatchLoadListPu = rootView.findViewById(id);
      if (dispatchLoadListPu == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_pu_head;
      TextView dispatchLoadListPuHead = rootView.findViewById(id);
      if (dispatchLoadListPuHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_status;
      TextView dispatchLoadListStatus = rootView.findViewById(id);
      if (dispatchLoadListStatus == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_status_head;
      TextView dispatchLoadListStatusHead = rootView.findViewById(id);
      if (dispatchLoadListStatusHead == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_view_card;
      CardView dispatchLoadListViewCard = rootView.findViewById(id);
      if (dispatchLoadListViewCard == null) {
        break missingId;
      }

      id = R.id.dispatch_load_list_view_lay;
      RelativeLayout dispatchLoadListViewLay = rootView.findViewById(id);
      if (dispatchLoadListViewLay == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      LinearLayout layoutNotes = rootView.findViewById(id);
      if (layoutNotes == null) {
        break missingId;
      }

      // No lookup for this one: it is the root itself, so it can never trigger the missing-view
      // exception.
      RelativeLayout loadBoardListTotal = (RelativeLayout) rootView;

      // Reached only when all sixteen lookups returned non-null views.
      return new ItemDispatchLoadPlaceholderBinding((RelativeLayout) rootView, dispatchLoadListArrow,
          dispatchLoadListDelivery, dispatchLoadListDeliveryHead, dispatchLoadListDivider,
          dispatchLoadListLoad, dispatchLoadListLoadHead, dispatchLoadListLoadV,
          dispatchLoadListNotes, dispatchLoadListNotesHead, dispatchLoadListPu,
          dispatchLoadListPuHead, dispatchLoadListStatus, dispatchLoadListStatusHead,
          dispatchLoadListViewCard, dispatchLoadListViewLay, layoutNotes, loadBoardListTotal);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view, for example a name ending in id/dispatch_load_list_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that wants to handle them must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
