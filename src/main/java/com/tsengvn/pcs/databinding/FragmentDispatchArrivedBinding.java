/*
 * Holds typed references to the views of the fragment_dispatch_arrived layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required view by id in a fixed order and builds an instance only when
 * every one is found; otherwise it throws, naming the first missing id. Every field is final, so
 * one instance describes one view tree, and getRoot exposes its outer RelativeLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentDispatchArrivedBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; getRoot returns it, and the public root field refers to the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivedAddress;

  @NonNull
  public final LinearLayout arrivedBottomFooter;

  @NonNull
  public final TextView arrivedDate;

  @NonNull
  public final Button arrivedNOW;

  @NonNull
  public final TextView arrivedName;

  @NonNull
  public final TextView arrivedScheduledDate;

  @NonNull
  public final TextView arrivedScheduledTime;

  @NonNull
  public final TextView arrivedSendCamera;

  @NonNull
  public final TextView arrivedSendSigniture;

  @NonNull
  public final TextView arrivedSendUpdate;

  @NonNull
  public final LinearLayout arrivedSubmittedLayout;

  @NonNull
  public final TextView arrivedTimein;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final LinearLayout layoutActual;

  /**
   * Same object as rootView, because bind casts the view it was given instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActualArrival;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScheduledArrival;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimein;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the parameter order must match the argument order of the call at the end of bind.
   */
  private FragmentDispatchArrivedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivedAddress, @NonNull LinearLayout arrivedBottomFooter,
      @NonNull TextView arrivedDate, @NonNull Button arrivedNOW, @NonNull TextView arrivedName,
      @NonNull TextView arrivedScheduledDate, @NonNull TextView arrivedScheduledTime,
      @NonNull TextView arrivedSendCamera, @NonNull TextView arrivedSendSigniture,
      @NonNull TextView arrivedSendUpdate, @NonNull LinearLayout arrivedSubmittedLayout,
      @NonNull TextView arrivedTimein, @NonNull ImageView btnHome,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull LinearLayout layoutActual,
      @NonNull RelativeLayout root, @NonNull Toolbar toolbar, @NonNull TextView tvActualArrival,
      @NonNull TextView tvDate, @NonNull TextView tvScheduledArrival, @NonNull TextView tvStatus,
      @NonNull TextView tvTimein, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrivedAddress = arrivedAddress;
    this.arrivedBottomFooter = arrivedBottomFooter;
    this.arrivedDate = arrivedDate;
    this.arrivedNOW = arrivedNOW;
    this.arrivedName = arrivedName;
    this.arrivedScheduledDate = arrivedScheduledDate;
    this.arrivedScheduledTime = arrivedScheduledTime;
    this.arrivedSendCamera = arrivedSendCamera;
    this.arrivedSendSigniture = arrivedSendSigniture;
    this.arrivedSendUpdate = arrivedSendUpdate;
    this.arrivedSubmittedLayout = arrivedSubmittedLayout;
    this.arrivedTimein = arrivedTimein;
    this.btnHome = btnHome;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.layoutActual = layoutActual;
    this.root = root;
    this.toolbar = toolbar;
    this.tvActualArrival = tvActualArrival;
    this.tvDate = tvDate;
    this.tvScheduledArrival = tvScheduledArrival;
    this.tvStatus = tvStatus;
    this.tvTimein = tvTimein;
    this.tvTitle = tvTitle;
  }

  /**
   * Meets the ViewBinding contract by returning the exact view that was passed to bind or created
   * by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params from a container and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dispatch_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchArrivedBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look for, so when a lookup fails and breaks out of
    // the labeled block, id still names the missing view and the code after the block can report
    // it.
    int id;
    // A break from this block skips the constructor call; falling off its end cannot happen,
    // because the block ends in a return.
    missingId: {
      id = R.id.arrived_address;
      TextView arrivedAddress = rootView.findViewById(id);
      // A null result means no view with this id exists under rootView; findViewById searches the
      // whole subtree, rootView included.
      if (arrivedAddress == null) {
        break missingId;
      }

      id = R.id.arrived_bottom_footer;
      LinearLayout arrivedBottomFooter = rootView.findViewById(id);
      if (arrivedBottomFooter == null) {
        break missingId;
      }

      id = R.id.arrived_date;
      TextView arrivedDate = rootView.findViewById(id);
      if (arrivedDate == null) {
        break missingId;
      }

      id = R.id.arrived_NOW;
      Button arrivedNOW = rootView.findViewById(id);
      if (arrivedNOW == null) {
        break missingId;
      }

      id = R.id.arrived_name;
      TextView arrivedName = rootView.findViewById(id);
      if (arrivedName == null) {
        break missingId;
      }

      id = R.id.arrived_scheduled_date;
      TextView arrivedScheduledDate = rootView.findViewById(id);
      if (arrivedScheduledDate == null) {
        break missingId;
      }

      id = R.id.arrived_scheduled_time;
      TextView arrivedScheduledTime = rootView.findViewById(id);
      if (arrivedScheduledTime == null) {
        break missingId;
      }

      id = R.id.arrived_send_camera;
      TextView arrivedSendCamera = rootView.findViewById(id);
      if (arrivedSendCamera == null) {
        break missingId;
      }

      id = R.id.arrived_send_signiture;
      TextView arrivedSendSigniture = rootView.findViewById(id);
      if (arrivedSendSigniture == null) {
        break missingId;
      }

      id = R.id.arrived_send_update;
      TextView arrivedSendUpdate = rootView.findViewById(id);
      if (arrivedSendUpdate == null) {
        break missingId;
      }

      id = R.id.arrived_Submitted_layout;
      LinearLayout arrivedSubmittedLayout = rootView.findViewById(id);
      if (arrivedSubmittedLayout == null) {
        break missingId;
      }

      id = R.id.arrived_timein;
      TextView arrivedTimein = rootView.findViewById(id);
      if (arrivedTimein == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.dispatch_load_toolbar_title;
      TextView dispatchLoadToolbarTitle = rootView.findViewById(id);
      if (dispatchLoadToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_actual;
      LinearLayout layoutActual = rootView.findViewById(id);
      if (layoutActual == null) {
        break missingId;
      }

      // Not a lookup: the layout's outer view is taken as is, so rootView must be a RelativeLayout
      // or this cast throws ClassCastException, and that only happens once every earlier lookup
      // has succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_arrival;
      TextView tvActualArrival = rootView.findViewById(id);
      if (tvActualArrival == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_arrival;
      TextView tvScheduledArrival = rootView.findViewById(id);
      if (tvScheduledArrival == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timein;
      TextView tvTimein = rootView.findViewById(id);
      if (tvTimein == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null here, which matches the @NonNull fields the constructor fills.
      return new FragmentDispatchArrivedBinding((RelativeLayout) rootView, arrivedAddress,
          arrivedBottomFooter, arrivedDate, arrivedNOW, arrivedName, arrivedScheduledDate,
          arrivedScheduledTime, arrivedSendCamera, arrivedSendSigniture, arrivedSendUpdate,
          arrivedSubmittedLayout, arrivedTimein, btnHome, dispatchLoadToolbarTitle, layoutActual,
          root, toolbar, tvActualArrival, tvDate, tvScheduledArrival, tvStatus, tvTimein, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:id/name" form. For example, if arrived_send_camera were absent, id would still hold
    // R.id.arrived_send_camera and the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers such as inflate need no try block, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
