/*
 * Holds direct references to the views of the stop-details layout that carry the IDs listed here,
 * so a screen can reach them without repeated lookups. A caller gets an instance in one of two
 * ways: call an inflate method, which inflates R.layout.fragment_dispatch_trip_details_stop and
 * passes the result to bind, or call bind directly on a view hierarchy that already exists. bind
 * resolves each view by ID in a fixed sequence and calls the private constructor only when every
 * lookup succeeds. A missing view aborts with a NullPointerException naming the absent resource,
 * so a returned instance never holds a null field. getRoot exposes the outermost RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still ask for the root view.
 * Every field is final and is set once by the private constructor, so a binding never changes
 * which views it points at. To bind a different hierarchy, call bind again and use the new
 * instance.
 */
public final class FragmentDispatchTripDetailsStopBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public root field, because bind passes the bound
   * view itself for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final ImageView btnHome;

  /**
   * Each public field name is the camel-cased form of its ID; for example,
   * dispatch_load_details_stop_actual_date becomes dispatchLoadDetailsStopActualDate. bind refers
   * to every ID by name, so renaming an ID in the layout means changing the matching lookup and
   * field here.
   */
  @NonNull
  public final TextView dispatchLoadDetailsStopActualDate;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualPallets;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualPieces;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualRef;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualSeal;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualTimein;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualTimeout;

  @NonNull
  public final TextView dispatchLoadDetailsStopActualWeight;

  @NonNull
  public final TextView dispatchLoadDetailsStopAddress;

  @NonNull
  public final TextView dispatchLoadDetailsStopDirections;

  @NonNull
  public final TextView dispatchLoadDetailsStopName;

  @NonNull
  public final TextView dispatchLoadDetailsStopNotes;

  @NonNull
  public final TextView dispatchLoadDetailsStopPhoneContact;

  @NonNull
  public final TextView dispatchLoadDetailsStopScheduledDate;

  @NonNull
  public final TextView dispatchLoadDetailsStopScheduledTime;

  /**
   * Typed as LinearLayout, unlike its TextView neighbours that share the same ID prefix, so it is
   * cast to a container type in bind.
   */
  @NonNull
  public final LinearLayout dispatchLoadTLdetailsStop;

  @NonNull
  public final TextView dispatchLoadTLdetailsStopArrived;

  @NonNull
  public final TextView dispatchLoadTLdetailsStopDeparted;

  @NonNull
  public final LinearLayout dispatchLoadTLdetailsStopLayoutSubmitted;

  @NonNull
  public final TextView dispatchLoadTLdetailsStopMap;

  @NonNull
  public final TextView dispatchLoadTLdetailsStopWeather;

  @NonNull
  public final LinearLayout dispatchLoadTLdetailsStopWeatherMap;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  /**
   * The layout-prefixed fields are all LinearLayout containers. Each must exist and be a
   * LinearLayout in the inflated layout, or binding fails before any field is set.
   */
  @NonNull
  public final LinearLayout layoutActual;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutDirections;

  @NonNull
  public final LinearLayout layoutHaz;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutPieces;

  @NonNull
  public final LinearLayout layoutRef;

  @NonNull
  public final LinearLayout layoutScheduledRef;

  @NonNull
  public final LinearLayout layoutSpace;

  @NonNull
  public final LinearLayout layoutTemp;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * Not found by ID: bind takes the bound view itself. This field therefore never triggers the
   * missing-view error, and it is identical to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView scheduledRef;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under
   * R.id.toolbar must be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The tv-prefixed fields are TextViews. Like every other field, each must be present, or bind
   * throws before the constructor runs.
   */
  @NonNull
  public final TextView tvAppointmentTitle;

  @NonNull
  public final TextView tvDirectionsTitle;

  @NonNull
  public final TextView tvHaz;

  @NonNull
  public final TextView tvHazTitle;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPcsTitle;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefTitle;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpcTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWgtTitle;

  /**
   * Typed as plain View, so bind stores it without a cast, and any widget type under view_line is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters follow the field declaration order, and bind passes arguments in that same order.
   * Because most parameters are TextView, swapping two of them still compiles but wires each field
   * to the wrong view; adding a view means adding it in matching position in the fields, here and
   * in bind.
   */
  private FragmentDispatchTripDetailsStopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment, @NonNull ImageView btnHome,
      @NonNull TextView dispatchLoadDetailsStopActualDate,
      @NonNull TextView dispatchLoadDetailsStopActualPallets,
      @NonNull TextView dispatchLoadDetailsStopActualPieces,
      @NonNull TextView dispatchLoadDetailsStopActualRef,
      @NonNull TextView dispatchLoadDetailsStopActualSeal,
      @NonNull TextView dispatchLoadDetailsStopActualTimein,
      @NonNull TextView dispatchLoadDetailsStopActualTimeout,
      @NonNull TextView dispatchLoadDetailsStopActualWeight,
      @NonNull TextView dispatchLoadDetailsStopAddress,
      @NonNull TextView dispatchLoadDetailsStopDirections,
      @NonNull TextView dispatchLoadDetailsStopName,
      @NonNull TextView dispatchLoadDetailsStopNotes,
      @NonNull TextView dispatchLoadDetailsStopPhoneContact,
      @NonNull TextView dispatchLoadDetailsStopScheduledDate,
      @NonNull TextView dispatchLoadDetailsStopScheduledTime,
      @NonNull LinearLayout dispatchLoadTLdetailsStop,
      @NonNull TextView dispatchLoadTLdetailsStopArrived,
      @NonNull TextView dispatchLoadTLdetailsStopDeparted,
      @NonNull LinearLayout dispatchLoadTLdetailsStopLayoutSubmitted,
      @NonNull TextView dispatchLoadTLdetailsStopMap,
      @NonNull TextView dispatchLoadTLdetailsStopWeather,
      @NonNull LinearLayout dispatchLoadTLdetailsStopWeatherMap,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull LinearLayout layoutActual,
      @NonNull LinearLayout layoutAppointment, @NonNull LinearLayout layoutDirections,
      @NonNull LinearLayout layoutHaz, @NonNull LinearLayout layoutNotes,
      @NonNull LinearLayout layoutPieces, @NonNull LinearLayout layoutRef,
      @NonNull LinearLayout layoutScheduledRef, @NonNull LinearLayout layoutSpace,
      @NonNull LinearLayout layoutTemp, @NonNull LinearLayout layoutWeight,
      @NonNull RelativeLayout root, @NonNull TextView scheduledRef, @NonNull Toolbar toolbar,
      @NonNull TextView tvAppointmentTitle, @NonNull TextView tvDirectionsTitle,
      @NonNull TextView tvHaz, @NonNull TextView tvHazTitle, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvPcsTitle, @NonNull TextView tvPickup, @NonNull TextView tvPieces,
      @NonNull TextView tvRef, @NonNull TextView tvRefTitle, @NonNull TextView tvSpace,
      @NonNull TextView tvSpcTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTemp,
      @NonNull TextView tvTempTitle, @NonNull TextView tvWeight, @NonNull TextView tvWgtTitle,
      @NonNull View viewLine) {
    // Plain assignments with no checks: null-safety comes entirely from the checks bind makes
    // before calling.
    this.rootView = rootView;
    this.appointment = appointment;
    this.btnHome = btnHome;
    this.dispatchLoadDetailsStopActualDate = dispatchLoadDetailsStopActualDate;
    this.dispatchLoadDetailsStopActualPallets = dispatchLoadDetailsStopActualPallets;
    this.dispatchLoadDetailsStopActualPieces = dispatchLoadDetailsStopActualPieces;
    this.dispatchLoadDetailsStopActualRef = dispatchLoadDetailsStopActualRef;
    this.dispatchLoadDetailsStopActualSeal = dispatchLoadDetailsStopActualSeal;
    this.dispatchLoadDetailsStopActualTimein = dispatchLoadDetailsStopActualTimein;
    this.dispatchLoadDetailsStopActualTimeout = dispatchLoadDetailsStopActualTimeout;
    this.dispatchLoadDetailsStopActualWeight = dispatchLoadDetailsStopActualWeight;
    this.dispatchLoadDetailsStopAddress = dispatchLoadDetailsStopAddress;
    this.dispatchLoadDetailsStopDirections = dispatchLoadDetailsStopDirections;
    this.dispatchLoadDetailsStopName = dispatchLoadDetailsStopName;
    this.dispatchLoadDetailsStopNotes = dispatchLoadDetailsStopNotes;
    this.dispatchLoadDetailsStopPhoneContact = dispatchLoadDetailsStopPhoneContact;
    this.dispatchLoadDetailsStopScheduledDate = dispatchLoadDetailsStopScheduledDate;
    this.dispatchLoadDetailsStopScheduledTime = dispatchLoadDetailsStopScheduledTime;
    this.dispatchLoadTLdetailsStop = dispatchLoadTLdetailsStop;
    this.dispatchLoadTLdetailsStopArrived = dispatchLoadTLdetailsStopArrived;
    this.dispatchLoadTLdetailsStopDeparted = dispatchLoadTLdetailsStopDeparted;
    this.dispatchLoadTLdetailsStopLayoutSubmitted = dispatchLoadTLdetailsStopLayoutSubmitted;
    this.dispatchLoadTLdetailsStopMap = dispatchLoadTLdetailsStopMap;
    this.dispatchLoadTLdetailsStopWeather = dispatchLoadTLdetailsStopWeather;
    this.dispatchLoadTLdetailsStopWeatherMap = dispatchLoadTLdetailsStopWeatherMap;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.layoutActual = layoutActual;
    this.layoutAppointment = layoutAppointment;
    this.layoutDirections = layoutDirections;
    this.layoutHaz = layoutHaz;
    this.layoutNotes = layoutNotes;
    this.layoutPieces = layoutPieces;
    this.layoutRef = layoutRef;
    this.layoutScheduledRef = layoutScheduledRef;
    this.layoutSpace = layoutSpace;
    this.layoutTemp = layoutTemp;
    this.layoutWeight = layoutWeight;
    this.root = root;
    this.scheduledRef = scheduledRef;
    this.toolbar = toolbar;
    this.tvAppointmentTitle = tvAppointmentTitle;
    this.tvDirectionsTitle = tvDirectionsTitle;
    this.tvHaz = tvHaz;
    this.tvHazTitle = tvHazTitle;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPcsTitle = tvPcsTitle;
    this.tvPickup = tvPickup;
    this.tvPieces = tvPieces;
    this.tvRef = tvRef;
    this.tvRefTitle = tvRefTitle;
    this.tvSpace = tvSpace;
    this.tvSpcTitle = tvSpcTitle;
    this.tvSubmit = tvSubmit;
    this.tvTemp = tvTemp;
    this.tvTempTitle = tvTempTitle;
    this.tvWeight = tvWeight;
    this.tvWgtTitle = tvWgtTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the View declared by
   * ViewBinding. A fragment can return this from onCreateView to display the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build layout parameters from, so the root's layout attributes aimed at a parent are not
   * applied.
   */
  @NonNull
  public static FragmentDispatchTripDetailsStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. The binding's root is the inflated layout, never
   * parent.
   */
  @NonNull
  public static FragmentDispatchTripDetailsStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked to attach. LayoutInflater then
    // returns the inflated root instead of parent, while a non-null parent still supplies matching
    // layout parameters. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dispatch_trip_details_stop, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, because addView is
    // called on it. For example, inflate(inflater, null, true) throws a NullPointerException at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same view object whether or not it was attached, since addView does not
    // change what root refers to.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by ID, casts it to its field type, and builds the
   * binding only when all are found. rootView must itself be a RelativeLayout. Lookups stop at the
   * first miss, so if several IDs are absent the exception names only the earliest one in this
   * sequence.
   */
  @NonNull
  public static FragmentDispatchTripDetailsStopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A labelled block: any break missingId skips the return and jumps to the error path after the
    // block, with id still holding the ID that just failed. For example, if tv_haz is absent, id
    // equals R.id.tv_haz when the break runs, and the message names that resource. The block ends
    // in a return, so success never reaches the throw.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view is found wherever it
      // sits in the tree. If an ID appears twice, the first match in traversal order is bound.
      id = R.id.appointment;
      TextView appointment = (TextView) rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = (ImageView) rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_date;
      TextView dispatchLoadDetailsStopActualDate = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualDate == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_pallets;
      TextView dispatchLoadDetailsStopActualPallets = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualPallets == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_pieces;
      TextView dispatchLoadDetailsStopActualPieces = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualPieces == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_ref;
      TextView dispatchLoadDetailsStopActualRef = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualRef == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_seal;
      TextView dispatchLoadDetailsStopActualSeal = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualSeal == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_timein;
      TextView dispatchLoadDetailsStopActualTimein = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualTimein == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_timeout;
      TextView dispatchLoadDetailsStopActualTimeout = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualTimeout == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_actual_weight;
      TextView dispatchLoadDetailsStopActualWeight = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopActualWeight == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_address;
      TextView dispatchLoadDetailsStopAddress = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopAddress == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_directions;
      TextView dispatchLoadDetailsStopDirections = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopDirections == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_name;
      TextView dispatchLoadDetailsStopName = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopName == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_notes;
      TextView dispatchLoadDetailsStopNotes = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopNotes == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_phone_contact;
      TextView dispatchLoadDetailsStopPhoneContact = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopPhoneContact == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_scheduled_date;
      TextView dispatchLoadDetailsStopScheduledDate = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopScheduledDate == null) {
        break missingId;
      }

      id = R.id.dispatch_load_details_stop_scheduled_time;
      TextView dispatchLoadDetailsStopScheduledTime = (TextView) rootView.findViewById(id);
      if (dispatchLoadDetailsStopScheduledTime == null) {
        break missingId;
      }

      // First of the LinearLayout lookups. A view under this ID of any other type throws
      // ClassCastException here instead of reaching the missing-view path.
      id = R.id.dispatch_load_TLdetails_stop;
      LinearLayout dispatchLoadTLdetailsStop = (LinearLayout) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStop == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_stop_arrived;
      TextView dispatchLoadTLdetailsStopArrived = (TextView) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopArrived == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_stop_departed;
      TextView dispatchLoadTLdetailsStopDeparted = (TextView) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopDeparted == null) {
        break missingId;
      }

      // R.id names are case-sensitive and keep the capitals written in the layout, so this lookup
      // must match that exact spelling.
      id = R.id.dispatch_load_TLdetails_stop_Layout_Submitted;
      LinearLayout dispatchLoadTLdetailsStopLayoutSubmitted = (LinearLayout) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopLayoutSubmitted == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_stop_map;
      TextView dispatchLoadTLdetailsStopMap = (TextView) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopMap == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_stop_weather;
      TextView dispatchLoadTLdetailsStopWeather = (TextView) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopWeather == null) {
        break missingId;
      }

      id = R.id.dispatch_load_TLdetails_stop_weather_map;
      LinearLayout dispatchLoadTLdetailsStopWeatherMap = (LinearLayout) rootView.findViewById(id);
      if (dispatchLoadTLdetailsStopWeatherMap == null) {
        break missingId;
      }

      id = R.id.dispatch_load_toolbar_title;
      TextView dispatchLoadToolbarTitle = (TextView) rootView.findViewById(id);
      if (dispatchLoadToolbarTitle == null) {
        break missingId;
      }

      id = R.id.layout_actual;
      LinearLayout layoutActual = (LinearLayout) rootView.findViewById(id);
      if (layoutActual == null) {
        break missingId;
      }

      id = R.id.layout_appointment;
      LinearLayout layoutAppointment = (LinearLayout) rootView.findViewById(id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.layout_directions;
      LinearLayout layoutDirections = (LinearLayout) rootView.findViewById(id);
      if (layoutDirections == null) {
        break missingId;
      }

      id = R.id.layout_haz;
      LinearLayout layoutHaz = (LinearLayout) rootView.findViewById(id);
      if (layoutHaz == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      LinearLayout layoutNotes = (LinearLayout) rootView.findViewById(id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_pieces;
      LinearLayout layoutPieces = (LinearLayout) rootView.findViewById(id);
      if (layoutPieces == null) {
        break missingId;
      }

      id = R.id.layout_ref;
      LinearLayout layoutRef = (LinearLayout) rootView.findViewById(id);
      if (layoutRef == null) {
        break missingId;
      }

      id = R.id.layout_scheduled_ref;
      LinearLayout layoutScheduledRef = (LinearLayout) rootView.findViewById(id);
      if (layoutScheduledRef == null) {
        break missingId;
      }

      id = R.id.layout_space;
      LinearLayout layoutSpace = (LinearLayout) rootView.findViewById(id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      LinearLayout layoutTemp = (LinearLayout) rootView.findViewById(id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = (LinearLayout) rootView.findViewById(id);
      if (layoutWeight == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by ID lookup, so id is not updated and no null
      // check is needed. If rootView is not a RelativeLayout, ClassCastException is thrown here,
      // after the earlier lookups have already succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scheduled_ref;
      TextView scheduledRef = (TextView) rootView.findViewById(id);
      if (scheduledRef == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the androidx Toolbar imported above, matching the field type.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appointment_title;
      TextView tvAppointmentTitle = (TextView) rootView.findViewById(id);
      if (tvAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_directions_title;
      TextView tvDirectionsTitle = (TextView) rootView.findViewById(id);
      if (tvDirectionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_haz;
      TextView tvHaz = (TextView) rootView.findViewById(id);
      if (tvHaz == null) {
        break missingId;
      }

      id = R.id.tv_haz_title;
      TextView tvHazTitle = (TextView) rootView.findViewById(id);
      if (tvHazTitle == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = (TextView) rootView.findViewById(id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcs_title;
      TextView tvPcsTitle = (TextView) rootView.findViewById(id);
      if (tvPcsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView tvPickup = (TextView) rootView.findViewById(id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_pieces;
      TextView tvPieces = (TextView) rootView.findViewById(id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.id.tv_ref;
      TextView tvRef = (TextView) rootView.findViewById(id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_ref_title;
      TextView tvRefTitle = (TextView) rootView.findViewById(id);
      if (tvRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = (TextView) rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_spc_title;
      TextView tvSpcTitle = (TextView) rootView.findViewById(id);
      if (tvSpcTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = (TextView) rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = (TextView) rootView.findViewById(id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_wgt_title;
      TextView tvWgtTitle = (TextView) rootView.findViewById(id);
      if (tvWgtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast: View is already findViewById's return type.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to RelativeLayout
      // for the private rootView, and the same object goes in again as root, so getRoot() and the
      // root field match.
      return new FragmentDispatchTripDetailsStopBinding((RelativeLayout) rootView, appointment,
          btnHome, dispatchLoadDetailsStopActualDate, dispatchLoadDetailsStopActualPallets,
          dispatchLoadDetailsStopActualPieces, dispatchLoadDetailsStopActualRef,
          dispatchLoadDetailsStopActualSeal, dispatchLoadDetailsStopActualTimein,
          dispatchLoadDetailsStopActualTimeout, dispatchLoadDetailsStopActualWeight,
          dispatchLoadDetailsStopAddress, dispatchLoadDetailsStopDirections,
          dispatchLoadDetailsStopName, dispatchLoadDetailsStopNotes,
          dispatchLoadDetailsStopPhoneContact, dispatchLoadDetailsStopScheduledDate,
          dispatchLoadDetailsStopScheduledTime, dispatchLoadTLdetailsStop,
          dispatchLoadTLdetailsStopArrived, dispatchLoadTLdetailsStopDeparted,
          dispatchLoadTLdetailsStopLayoutSubmitted, dispatchLoadTLdetailsStopMap,
          dispatchLoadTLdetailsStopWeather, dispatchLoadTLdetailsStopWeatherMap,
          dispatchLoadToolbarTitle, layoutActual, layoutAppointment, layoutDirections, layoutHaz,
          layoutNotes, layoutPieces, layoutRef, layoutScheduledRef, layoutSpace, layoutTemp,
          layoutWeight, root, scheduledRef, toolbar, tvAppointmentTitle, tvDirectionsTitle, tvHaz,
          tvHazTitle, tvNotesTitle, tvPcsTitle, tvPickup, tvPieces, tvRef, tvRefTitle, tvSpace,
          tvSpcTitle, tvSubmit, tvTemp, tvTempTitle, tvWeight, tvWgtTitle, viewLine);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form such as
    // com.tsengvn.pcs:id/tv_haz, so the message says which view is missing instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate methods need no throws clause. A caller
    // sees a message such as "Missing required view with ID: com.tsengvn.pcs:id/tv_haz" when the
    // layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
