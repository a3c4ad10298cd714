/*
 * Binds the views of the fragment_dispatch_load_intstop_details layout, whose root is a
 * RelativeLayout, to typed final fields so callers reach each widget without their own lookups.
 * Callers use one of the inflate overloads, which inflate the layout and pass its root to bind, or
 * they call bind directly on a view tree already built from that layout. bind looks up every
 * required id in a fixed order, stops at the first one that is absent and throws. A returned
 * binding therefore holds a non-null reference in every field. The instance keeps no other state
 * and does no work after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set once, in the private constructor.
 */
public final class FragmentDispatchLoadIntstopDetailsBinding implements ViewBinding {
  /**
   * Same object as the public root field below. It is kept private and exposed only through
   * getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final Button departedButton;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final LinearLayout layoutDirections;

  @NonNull
  public final LinearLayout layoutFooter;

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
   * Holds the layout's top-level view itself, not a child of it. bind assigns it by casting
   * rootView rather than by an id lookup, so no null check ever covers it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TextView scheduledRef;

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

  @NonNull
  public final View viewLine;

  private FragmentDispatchLoadIntstopDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointment, @NonNull ImageView btnHome, @NonNull Button departedButton,
      @NonNull TextView dispatchLoadToolbarTitle, @NonNull LinearLayout layoutAppointment,
      @NonNull LinearLayout layoutDirections, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutNotes, @NonNull LinearLayout layoutRef,
      @NonNull LinearLayout layoutScheduledRef, @NonNull LinearLayout layoutSubmitted,
      @NonNull LinearLayout layoutWeaterMap, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvCommodity, @NonNull TextView scheduledRef, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAppointmentTitle, @NonNull TextView tvArrived,
      @NonNull TextView tvCompName, @NonNull TextView tvDate, @NonNull TextView tvDirections,
      @NonNull TextView tvDirectionsTitle, @NonNull TextView tvMap, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesTitle, @NonNull TextView tvPhoneContact, @NonNull TextView tvPickup,
      @NonNull TextView tvRef, @NonNull TextView tvRefTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull TextView tvWeather, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.btnHome = btnHome;
    this.departedButton = departedButton;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.layoutAppointment = layoutAppointment;
    this.layoutDirections = layoutDirections;
    this.layoutFooter = layoutFooter;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchLoadIntstopDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root element's layout_ attributes are then
    // not turned into LayoutParams, because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchLoadIntstopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // LayoutParams for the root. Attachment happens explicitly below, so the View handed to bind
    // is always the layout's own root. If inflate attached the view itself, it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_dispatch_load_intstop_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchLoadIntstopDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labelled block acts as a single failure exit: any failed lookup breaks out to the throw
    // after it, while the success path returns from inside. The code after the block runs only
    // when some view is missing.
    missingId: {
      id = R.id.appointment;
      // findViewById searches rootView itself and all its descendants and returns null when no
      // view has this id. The generic result is cast to the declared type at assignment, so a view
      // of the wrong class fails with ClassCastException rather than yielding null.
      TextView appointment = rootView.findViewById(id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.departed_button;
      Button departedButton = rootView.findViewById(id);
      if (departedButton == null) {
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

      // The root is bound by casting, not by lookup. The cast runs before the remaining lookups,
      // so a tree whose top view is not a RelativeLayout fails here with ClassCastException even
      // if later ids are also missing.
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

      // Reaching this line means all 33 id lookups succeeded. rootView is cast again for the
      // private rootView field, so it and root end up as the same object.
      return new FragmentDispatchLoadIntstopDetailsBinding((RelativeLayout) rootView, appointment,
          btnHome, departedButton, dispatchLoadToolbarTitle, layoutAppointment, layoutDirections,
          layoutFooter, layoutNotes, layoutRef, layoutScheduledRef, layoutSubmitted,
          layoutWeaterMap, root, rvCommodity, scheduledRef, toolbar, tvAddress, tvAppointmentTitle,
          tvArrived, tvCompName, tvDate, tvDirections, tvDirectionsTitle, tvMap, tvNotes,
          tvNotesTitle, tvPhoneContact, tvPickup, tvRef, tvRefTitle, tvSubmit, tvTime, tvWeather,
          viewLine);
    }
    // id still holds the id whose lookup returned null, because each break follows its own
    // assignment directly. getResourceName turns that id into its package:type/entry form.
    // Example: if tv_date and tv_map are both absent, the lookups stop at tv_date, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound instance or an
    // unchecked exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
