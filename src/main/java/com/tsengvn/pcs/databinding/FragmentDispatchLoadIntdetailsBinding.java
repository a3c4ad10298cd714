/*
 * Binds the fragment_dispatch_load_intdetails layout's views to typed fields along the same
 * inflate, bind and constructor path. inflate builds the tree, and bind looks up each of seven
 * required IDs before the private constructor stores them. The top view must be a RelativeLayout,
 * and any absent ID makes bind throw with that ID's resource name.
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

/**
 * All seven public fields are non-null after construction. The stops list and the confirm and
 * routemap text views are only referenced; this class sets no adapter or listener on them.
 */
public final class FragmentDispatchLoadIntdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout dispatchIntDetailsFooter;

  @NonNull
  public final TextView dispatchIntLoadDetailsConfirm;

  @NonNull
  public final TextView dispatchIntLoadDetailsRoutemap;

  @NonNull
  public final RecyclerView dispatchIntLoadDetailsStops;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances; it stores its arguments without checking them.
   */
  private FragmentDispatchLoadIntdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnHome, @NonNull LinearLayout dispatchIntDetailsFooter,
      @NonNull TextView dispatchIntLoadDetailsConfirm,
      @NonNull TextView dispatchIntLoadDetailsRoutemap,
      @NonNull RecyclerView dispatchIntLoadDetailsStops,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.dispatchIntDetailsFooter = dispatchIntDetailsFooter;
    this.dispatchIntLoadDetailsConfirm = dispatchIntLoadDetailsConfirm;
    this.dispatchIntLoadDetailsRoutemap = dispatchIntLoadDetailsRoutemap;
    this.dispatchIntLoadDetailsStops = dispatchIntLoadDetailsStops;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must place
   * getRoot() in a container.
   */
  @NonNull
  public static FragmentDispatchLoadIntdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so it returns the inflated view rather than
   * the parent. A true attachToParent then adds that view with addView and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentDispatchLoadIntdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dispatch_load_intdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchLoadIntdetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Falling out of this block is the only way to reach the throw, and id then names the lookup
    // that failed. For example, if only toolbar is missing, the six earlier lookups succeed and
    // toolbar's ID is reported.
    missingId: {
      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.dispatch_int_details_footer;
      LinearLayout dispatchIntDetailsFooter = rootView.findViewById(id);
      if (dispatchIntDetailsFooter == null) {
        break missingId;
      }

      id = R.id.dispatch_int_load_details_confirm;
      TextView dispatchIntLoadDetailsConfirm = rootView.findViewById(id);
      if (dispatchIntLoadDetailsConfirm == null) {
        break missingId;
      }

      id = R.id.dispatch_int_load_details_routemap;
      TextView dispatchIntLoadDetailsRoutemap = rootView.findViewById(id);
      if (dispatchIntLoadDetailsRoutemap == null) {
        break missingId;
      }

      id = R.id.dispatch_int_load_details_stops;
      RecyclerView dispatchIntLoadDetailsStops = rootView.findViewById(id);
      if (dispatchIntLoadDetailsStops == null) {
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

      // Unlike the stop binding, there is no separate root field. The cast here throws
      // ClassCastException if the given view is not a RelativeLayout, and it is reached only after
      // all seven lookups pass.
      return new FragmentDispatchLoadIntdetailsBinding((RelativeLayout) rootView, btnHome,
          dispatchIntDetailsFooter, dispatchIntLoadDetailsConfirm, dispatchIntLoadDetailsRoutemap,
          dispatchIntLoadDetailsStops, dispatchLoadToolbarTitle, toolbar);
    }
    // The message carries the resource name of the failed ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
