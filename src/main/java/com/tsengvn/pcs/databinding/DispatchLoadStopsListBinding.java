/*
 * Binds the views of the dispatch_load_stops_list layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand it to bind.
 * A caller that already holds an inflated tree calls bind directly. bind finds each child by id,
 * stops at the first absent one, and otherwise builds the single instance through the private
 * constructor. The fields are final and set once, so they keep the views found at bind time.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DispatchLoadStopsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout dispatchDetailsFooter;

  @NonNull
  public final RecyclerView dispatchLoadDetailsStops;

  @NonNull
  public final TextView dispatchLoadTLdetailsConfirm;

  @NonNull
  public final TextView dispatchLoadTLdetailsRoutemap;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by the time
   * one exists.
   */
  private DispatchLoadStopsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHome,
      @NonNull LinearLayout dispatchDetailsFooter, @NonNull RecyclerView dispatchLoadDetailsStops,
      @NonNull TextView dispatchLoadTLdetailsConfirm,
      @NonNull TextView dispatchLoadTLdetailsRoutemap, @NonNull TextView dispatchLoadToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.dispatchDetailsFooter = dispatchDetailsFooter;
    this.dispatchLoadDetailsStops = dispatchLoadDetailsStops;
    this.dispatchLoadTLdetailsConfirm = dispatchLoadTLdetailsConfirm;
    this.dispatchLoadTLdetailsRoutemap = dispatchLoadTLdetailsRoutemap;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes have no parent to produce
   * LayoutParams from; use the three-argument overload when those attributes matter.
   */
  @NonNull
  public static DispatchLoadStopsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchLoadStopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams and the inflater never attaches, so bind
    // always receives the layout's own root rather than the parent; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dispatch_load_stops_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchLoadStopsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is overwritten before each lookup, so a break leaves this block still holding the id that
    // failed; the return inside is the only normal exit.
    missingId: {
      id = R.id.btn_home;
      // findViewById checks rootView itself and then its descendants; a match that is not an
      // ImageView makes the implied cast throw ClassCastException instead of breaking out.
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.dispatch_details_footer;
      LinearLayout dispatchDetailsFooter = rootView.findViewById(id);
      if (dispatchDetailsFooter == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stops;
      RecyclerView dispatchLoadDetailsStops = rootView.findViewById(id);
      if (dispatchLoadDetailsStops == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_confirm;
      TextView dispatchLoadTLdetailsConfirm = rootView.findViewById(id);
      if (dispatchLoadTLdetailsConfirm == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_routemap;
      TextView dispatchLoadTLdetailsRoutemap = rootView.findViewById(id);
      if (dispatchLoadTLdetailsRoutemap == null) {
        break missingId;
      }

      id = R.id.dispatch_load_toolbar_title;
      TextView dispatchLoadToolbarTitle = rootView.findViewById(id);
      if (dispatchLoadToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after all seven lookups succeeded.
      return new DispatchLoadStopsListBinding((RelativeLayout) rootView, btnHome,
          dispatchDetailsFooter, dispatchLoadDetailsStops, dispatchLoadTLdetailsConfirm,
          dispatchLoadTLdetailsRoutemap, dispatchLoadToolbarTitle, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
