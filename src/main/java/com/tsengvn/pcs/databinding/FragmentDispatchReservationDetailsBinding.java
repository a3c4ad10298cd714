/*
 * Wraps the views of the fragment_dispatch_reservation_details layout so callers reach each child
 * through a typed field. inflate builds the view tree and hands it to bind; bind resolves each
 * required id in a fixed order and calls the private constructor only when all are found,
 * otherwise it throws naming the first missing id. The root field and getRoot return the same
 * RelativeLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentDispatchReservationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dispatchLoadStopLay;

  @NonNull
  public final TextView reservationAccept;

  @NonNull
  public final LinearLayout reservationAcceptLay;

  /**
   * A ListView, so its rows come from an adapter that the caller sets; nothing here sets one.
   */
  @NonNull
  public final ListView reservationList;

  @NonNull
  public final TextView reservationPosted;

  @NonNull
  public final TextView reservationReject;

  /**
   * Not looked up by id; bind casts the root view itself and passes it both here and to rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPosted;

  private FragmentDispatchReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dispatchLoadStopLay, @NonNull TextView reservationAccept,
      @NonNull LinearLayout reservationAcceptLay, @NonNull ListView reservationList,
      @NonNull TextView reservationPosted, @NonNull TextView reservationReject,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull TextView tvPosted) {
    this.rootView = rootView;
    this.dispatchLoadStopLay = dispatchLoadStopLay;
    this.reservationAccept = reservationAccept;
    this.reservationAcceptLay = reservationAcceptLay;
    this.reservationList = reservationList;
    this.reservationPosted = reservationPosted;
    this.reservationReject = reservationReject;
    this.root = root;
    this.toolbar = toolbar;
    this.tvPosted = tvPosted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_dispatch_reservation_details, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchReservationDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labelled block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dispatch_load_stop_lay;
      LinearLayout dispatchLoadStopLay = rootView.findViewById(id);
      if (dispatchLoadStopLay == null) {
        break missingId;
      }

      id = R.id.reservation_accept;
      TextView reservationAccept = rootView.findViewById(id);
      if (reservationAccept == null) {
        break missingId;
      }

      id = R.id.reservation_accept_lay;
      LinearLayout reservationAcceptLay = rootView.findViewById(id);
      if (reservationAcceptLay == null) {
        break missingId;
      }

      id = R.id.reservation_list;
      ListView reservationList = rootView.findViewById(id);
      if (reservationList == null) {
        break missingId;
      }

      // The id is R.id.reservation_Posted with a capital P while the field is reservationPosted;
      // the lookup matches the id exactly as written.
      id = R.id.reservation_Posted;
      TextView reservationPosted = rootView.findViewById(id);
      if (reservationPosted == null) {
        break missingId;
      }

      id = R.id.reservation_reject;
      TextView reservationReject = rootView.findViewById(id);
      if (reservationReject == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after the six
      // earlier ids were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_posted;
      TextView tvPosted = rootView.findViewById(id);
      if (tvPosted == null) {
        break missingId;
      }

      return new FragmentDispatchReservationDetailsBinding((RelativeLayout) rootView,
          dispatchLoadStopLay, reservationAccept, reservationAcceptLay, reservationList,
          reservationPosted, reservationReject, root, toolbar, tvPosted);
    }
    // Reached only through a break; the message carries the full resource name of the first id, in
    // the order above, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
