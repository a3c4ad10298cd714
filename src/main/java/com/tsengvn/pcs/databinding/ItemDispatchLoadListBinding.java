/*
 * Gives typed access to the views of the item_dispatch_load_list layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds each of the 16 required children by
 * id, and fails with the resource name of the first one it cannot find. A successful bind passes
 * the root and every found view to the private constructor, so each public field of a returned
 * instance is non-null and points into one and the same view tree. The root must be a
 * RelativeLayout, and it is exposed both through getRoot and through loadBoardListTotal.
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
 * All fields are final and set once by the constructor, so a binding stays tied to the tree it was
 * built from; a new tree needs a new call to bind or inflate.
 */
public final class ItemDispatchLoadListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in
   * loadBoardListTotal.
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
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout loadBoardListTotal;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ItemDispatchLoadListBinding(@NonNull RelativeLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemDispatchLoadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchLoadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent; the parent then only supplies layout params, and attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.item_dispatch_load_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and leaves the labelled block at the first one for
   * which findViewById returns null. For example, if dispatch_load_list_arrow is found but
   * dispatch_load_list_delivery is not, id still holds R.id.dispatch_load_list_delivery at the
   * break, and that name goes into the exception.
   */
  @NonNull
  public static ItemDispatchLoadListBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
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

      // The root is cast only after every child was found, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      RelativeLayout loadBoardListTotal = (RelativeLayout) rootView;

      return new ItemDispatchLoadListBinding((RelativeLayout) rootView, dispatchLoadListArrow,
          dispatchLoadListDelivery, dispatchLoadListDeliveryHead, dispatchLoadListDivider,
          dispatchLoadListLoad, dispatchLoadListLoadHead, dispatchLoadListLoadV,
          dispatchLoadListNotes, dispatchLoadListNotesHead, dispatchLoadListPu,
          dispatchLoadListPuHead, dispatchLoadListStatus, dispatchLoadListStatusHead,
          dispatchLoadListViewCard, dispatchLoadListViewLay, layoutNotes, loadBoardListTotal);
    }
    // Reached only through a break, so id names the view that was not found; the caller gets a
    // NullPointerException rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
