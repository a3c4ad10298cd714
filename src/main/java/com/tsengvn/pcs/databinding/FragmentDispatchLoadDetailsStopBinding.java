/*
 * Binds the views of the fragment_dispatch_load_details_stop layout to typed public fields, so
 * calling code can reach them without doing its own lookups. Either inflate method builds the view
 * tree from the layout resource and hands its top view to bind. bind finds each required child by
 * ID and passes them all to the private constructor. The instance holds only final references
 * fixed at that moment, and the top view is returned by getRoot. If the layout lacks any required
 * ID, bind throws instead of returning a partly filled binding.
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
 * Each public field refers to a view inside the tree whose top is rootView. None is null once
 * construction finishes, because bind checks every lookup before it calls the constructor.
 */
public final class FragmentDispatchLoadDetailsStopBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned by getRoot. It is the same object as the
   * public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutDirections;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final LinearLayout layoutScheduledRef;

  @NonNull
  public final LinearLayout layoutSubmitted;

  @NonNull
  public final LinearLayout layoutWeaterMap;

  /**
   * Not found by ID like the other fields: bind fills it by casting the view it was given, so it
   * always equals rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Only a reference is stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TextView scheduledRef;

  /**
   * Typed as the AppCompat Toolbar. findViewById's generic result is cast on assignment, so a view
   * of another class under this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppointmentTitle;

  @NonNull
  public final TextView tvArrived;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeparted;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvDirectionsTitle;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPhoneContact;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the view_line ID.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind. It stores its arguments as given and checks
   * nothing, relying on bind to have already rejected any null lookup.
   */
  private FragmentDispatchLoadDetailsStopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment, @NonNull ImageView btnHome,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull LinearLayout layoutAppointment,
      @NonNull LinearLayout layoutDirections, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutNotes,
      @NonNull LinearLayout layoutRef, @NonNull LinearLayout layoutScheduledRef,
      @NonNull LinearLayout layoutSubmitted, @NonNull LinearLayout layoutWeaterMap,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvCommodity,
      @NonNull TextView scheduledRef, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAppointmentTitle, @NonNull TextView tvArrived,
      @NonNull TextView tvCompName, @NonNull TextView tvDate, @NonNull TextView tvDeparted,
      @NonNull TextView tvDirections, @NonNull TextView tvDirectionsTitle, @NonNull TextView tvMap,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPhoneContact, @NonNull TextView tvPickup, @NonNull TextView tvRef,
      @NonNull TextView tvRefTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.btnHome = btnHome;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.layoutAppointment = layoutAppointment;
    this.layoutDirections = layoutDirections;
    this.layoutFooter = layoutFooter;
    this.layoutInfo = layoutInfo;
    this.layoutNotes = layoutNotes;
    this.layoutRef = layoutRef;
    this.layoutScheduledRef = layoutScheduledRef;
    this.layoutSubmitted = layoutSubmitted;
    this.layoutWeaterMap = layoutWeaterMap;
    this.root = root;
    this.rvCommodity = rvCommodity;
    this.scheduledRef = scheduledRef;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvArrived = tvArrived;
    this.tvCompName = tvCompName;
    this.tvDate = tvDate;
    this.tvDeparted = tvDeparted;
    this.tvDirections = tvDirections;
    this.tvDirectionsTitle = tvDirectionsTitle;
    this.tvMap = tvMap;
    this.tvNotes = tvNotes;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPhoneContact = tvPhoneContact;
    this.tvPickup = tvPickup;
    this.tvRef = tvRef;
    this.tvRefTitle = tvRefTitle;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. This holds because bind casts the
   * top view and rejects any other class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build the top
   * view's layout parameters from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDispatchLoadDetailsStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentDispatchLoadDetailsStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the inflated view itself rather
    // than the parent; parent only supplies layout parameters. Attaching is done separately below,
    // so the view handed to bind is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_dispatch_load_details_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one a fragment has already inflated, as long as it is
   * a RelativeLayout holding every required ID. findViewById matches the view itself as well as
   * all of its descendants.
   */
  @NonNull
  public static FragmentDispatchLoadDetailsStopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block ends either in the return below, which is reached only when every lookup
    // succeeds, or in a break. A break skips straight to the throw with id still holding the ID
    // that failed.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first of them is
      // named. For example, if both tv_map and appointment are missing, appointment is reported.
      id = R.id.appointment;
      TextView appointment = rootView.findViewById(id);
      if (appointment == null) {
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

      id = R.id.layout_appointment;
      LinearLayout layoutAppointment = rootView.findViewById(id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.layout_directions;
      LinearLayout layoutDirections = rootView.findViewById(id);
      if (layoutDirections == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      LinearLayout layoutNotes = rootView.findViewById(id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = rootView.findViewById(id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.layout_scheduled_ref;
      LinearLayout layoutScheduledRef = rootView.findViewById(id);
      if (layoutScheduledRef == null) {
        break missingId;
      }

      id = R.id.layout_submitted;
      LinearLayout layoutSubmitted = rootView.findViewById(id);
      if (layoutSubmitted == null) {
        break missingId;
      }

      id = R.id.layout_weater_map;
      LinearLayout layoutWeaterMap = rootView.findViewById(id);
      if (layoutWeaterMap == null) {
        break missingId;
      }

      // The cast comes after twelve lookups. A top view that is not a RelativeLayout but still
      // holds those IDs therefore fails here with ClassCastException rather than the missing-view
      // error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_commodity;
      RecyclerView rvCommodity = rootView.findViewById(id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.scheduled_ref;
      TextView scheduledRef = rootView.findViewById(id);
      if (scheduledRef == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_appointment_title;
      TextView tvAppointmentTitle = rootView.findViewById(id);
      if (tvAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrived;
      TextView tvArrived = rootView.findViewById(id);
      if (tvArrived == null) {
        break missingId;
      }

      id = R.id.tv_compName;
      TextView tvCompName = rootView.findViewById(id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_departed;
      TextView tvDeparted = rootView.findViewById(id);
      if (tvDeparted == null) {
        break missingId;
      }

      id = R.id.tv_directions;
      TextView tvDirections = rootView.findViewById(id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_directions_title;
      TextView tvDirectionsTitle = rootView.findViewById(id);
      if (tvDirectionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = rootView.findViewById(id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = rootView.findViewById(id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_contact;
      TextView tvPhoneContact = rootView.findViewById(id);
      if (tvPhoneContact == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = rootView.findViewById(id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_ref;
      TextView tvRef = rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_ref_title;
      TextView tvRefTitle = rootView.findViewById(id);
      if (tvRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast repeats the one made for root, so rootView and root are the same object.
      return new FragmentDispatchLoadDetailsStopBinding((RelativeLayout) rootView, appointment,
          btnHome, dispatchLoadToolbarTitle, layoutAppointment, layoutDirections, layoutFooter,
          layoutInfo, layoutNotes, layoutRef, layoutScheduledRef, layoutSubmitted, layoutWeaterMap,
          root, rvCommodity, scheduledRef, toolbar, tvAddress, tvAppointmentTitle, tvArrived,
          tvCompName, tvDate, tvDeparted, tvDirections, tvDirectionsTitle, tvMap, tvNotes,
          tvNotesTitle, tvPhoneContact, tvPickup, tvRef, tvRefTitle, tvSubmit, tvTime, tvWeather,
          viewLine);
    }
    // getResourceName returns the package:type/entry form, so a missing layout_footer gives a
    // message ending in id/layout_footer. If id is not a known resource, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partial binding. The error
    // appears when bind runs, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
