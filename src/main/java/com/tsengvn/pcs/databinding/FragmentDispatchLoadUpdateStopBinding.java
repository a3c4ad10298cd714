/*
 * Wraps the views of the fragment_dispatch_load_update_stop layout in one object, so callers reach
 * each child through a typed public field instead of searching by id. Callers either inflate the
 * layout, which builds the view tree and hands it to bind, or pass an existing tree straight to
 * bind. bind resolves every required id against that tree in a fixed sequence and passes the
 * results to the private constructor, so an instance exists only when every lookup succeeded. The
 * fields hold references to the live views, so changes made through them show on screen.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Final, with a private constructor, so the static factories are the only way to get an instance;
 * each instance stays tied to the one view tree it was bound to.
 */
public final class FragmentDispatchLoadUpdateStopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public root field,
   * because bind passes the cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrivedLayoutSwap;

  /**
   * Like the other EditText fields, this returns the view's current text on each read; nothing in
   * this class stores or validates that text.
   */
  @NonNull
  public final EditText arrivedSwap;

  @NonNull
  public final TextView bol;

  /**
   * Declared as a TextView rather than a Button, as are btnSend and btnSignature, so code that
   * treats it as a Button would fail its cast; click listeners still work because any View accepts
   * them.
   */
  @NonNull
  public final TextView btnCamera;

  /**
   * An ImageView, as are btnCopyBookedWeight and btnHome; among the btn fields only btnNow is a
   * Button.
   */
  @NonNull
  public final ImageView btnCopyBookedPieces;

  @NonNull
  public final ImageView btnCopyBookedWeight;

  @NonNull
  public final ImageView btnHome;

  /**
   * The only Button among the btn fields, so Button-specific calls work on it without a cast.
   */
  @NonNull
  public final Button btnNow;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSignature;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting it themselves.
   */
  @NonNull
  public final View comView;

  @NonNull
  public final EditText departActualBol;

  @NonNull
  public final EditText departActualPieces;

  @NonNull
  public final EditText departActualSeal;

  @NonNull
  public final EditText departActualTemp;

  @NonNull
  public final EditText departActualWeight;

  @NonNull
  public final TextView departAddress;

  @NonNull
  public final TextView departBookedPieces;

  @NonNull
  public final TextView departBookedWeight;

  @NonNull
  public final TextView departCommodityName;

  @NonNull
  public final TextView departDate;

  @NonNull
  public final TextView departName;

  @NonNull
  public final TextView departScheduledDate;

  @NonNull
  public final TextView departScheduledTime;

  @NonNull
  public final TextView departTimein;

  @NonNull
  public final TextView departTimeout;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  @NonNull
  public final LinearLayout layoutActual;

  @NonNull
  public final LinearLayout layoutCommodity;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView pcs;

  /**
   * Same instance as rootView; bind does not look it up by id but casts the root view it was
   * given.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TableRow rowBol;

  @NonNull
  public final TableRow rowPieces;

  @NonNull
  public final TableRow rowRv;

  @NonNull
  public final TableRow rowSeal;

  @NonNull
  public final TableRow rowTemp;

  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final TableRow rowWeight;

  /**
   * Typed as LinearLayout, so it has no adapter; anything it shows is held as ordinary child
   * views.
   */
  @NonNull
  public final LinearLayout rvCommodity;

  @NonNull
  public final TextView seal;

  @NonNull
  public final TextView temp;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar; the layout must use this class or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvBooked;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvFreightPickup;

  @NonNull
  public final TextView tvScheduledDepart;

  @NonNull
  public final TextView tvTimein;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView wgt;

  private FragmentDispatchLoadUpdateStopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrivedLayoutSwap, @NonNull EditText arrivedSwap, @NonNull TextView bol,
      @NonNull TextView btnCamera, @NonNull ImageView btnCopyBookedPieces,
      @NonNull ImageView btnCopyBookedWeight, @NonNull ImageView btnHome, @NonNull Button btnNow,
      @NonNull TextView btnSend, @NonNull TextView btnSignature, @NonNull View comView,
      @NonNull EditText departActualBol, @NonNull EditText departActualPieces,
      @NonNull EditText departActualSeal, @NonNull EditText departActualTemp,
      @NonNull EditText departActualWeight, @NonNull TextView departAddress,
      @NonNull TextView departBookedPieces, @NonNull TextView departBookedWeight,
      @NonNull TextView departCommodityName, @NonNull TextView departDate,
      @NonNull TextView departName, @NonNull TextView departScheduledDate,
      @NonNull TextView departScheduledTime, @NonNull TextView departTimein,
      @NonNull TextView departTimeout, @NonNull TextView dispatchLoadToolbarTitle,
      @NonNull LinearLayout layoutActual, @NonNull LinearLayout layoutCommodity,
      @NonNull LinearLayout layoutFooter, @NonNull TextView pcs, @NonNull RelativeLayout root,
      @NonNull TableRow rowBol, @NonNull TableRow rowPieces, @NonNull TableRow rowRv,
      @NonNull TableRow rowSeal, @NonNull TableRow rowTemp, @NonNull TableRow rowTitle,
      @NonNull TableRow rowWeight, @NonNull LinearLayout rvCommodity, @NonNull TextView seal,
      @NonNull TextView temp, @NonNull Toolbar toolbar, @NonNull TextView tvActual,
      @NonNull TextView tvBooked, @NonNull TextView tvDate, @NonNull TextView tvDepart,
      @NonNull TextView tvDeparture, @NonNull TextView tvFreightPickup,
      @NonNull TextView tvScheduledDepart, @NonNull TextView tvTimein, @NonNull TextView tvTimeout,
      @NonNull TextView wgt) {
    this.rootView = rootView;
    this.arrivedLayoutSwap = arrivedLayoutSwap;
    this.arrivedSwap = arrivedSwap;
    this.bol = bol;
    this.btnCamera = btnCamera;
    this.btnCopyBookedPieces = btnCopyBookedPieces;
    this.btnCopyBookedWeight = btnCopyBookedWeight;
    this.btnHome = btnHome;
    this.btnNow = btnNow;
    this.btnSend = btnSend;
    this.btnSignature = btnSignature;
    this.comView = comView;
    this.departActualBol = departActualBol;
    this.departActualPieces = departActualPieces;
    this.departActualSeal = departActualSeal;
    this.departActualTemp = departActualTemp;
    this.departActualWeight = departActualWeight;
    this.departAddress = departAddress;
    this.departBookedPieces = departBookedPieces;
    this.departBookedWeight = departBookedWeight;
    this.departCommodityName = departCommodityName;
    this.departDate = departDate;
    this.departName = departName;
    this.departScheduledDate = departScheduledDate;
    this.departScheduledTime = departScheduledTime;
    this.departTimein = departTimein;
    this.departTimeout = departTimeout;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.layoutActual = layoutActual;
    this.layoutCommodity = layoutCommodity;
    this.layoutFooter = layoutFooter;
    this.pcs = pcs;
    this.root = root;
    this.rowBol = rowBol;
    this.rowPieces = rowPieces;
    this.rowRv = rowRv;
    this.rowSeal = rowSeal;
    this.rowTemp = rowTemp;
    this.rowTitle = rowTitle;
    this.rowWeight = rowWeight;
    this.rvCommodity = rvCommodity;
    this.seal = seal;
    this.temp = temp;
    this.toolbar = toolbar;
    this.tvActual = tvActual;
    this.tvBooked = tvBooked;
    this.tvDate = tvDate;
    this.tvDepart = tvDepart;
    this.tvDeparture = tvDeparture;
    this.tvFreightPickup = tvFreightPickup;
    this.tvScheduledDepart = tvScheduledDepart;
    this.tvTimein = tvTimein;
    this.tvTimeout = tvTimeout;
    this.wgt = wgt;
  }

  /**
   * Returns the same object stored as root, typed as RelativeLayout, which narrows the View return
   * type that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflater has no parent from which to build
   * layout params for the root; the caller attaches the returned root wherever it is needed.
   */
  @NonNull
  public static FragmentDispatchLoadUpdateStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchLoadUpdateStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent without attaching it; attaching is done below, once and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_dispatch_load_update_stop, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; inflate(inflater) never reaches this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, so it can bind a tree inflated elsewhere;
   * rootView must be a RelativeLayout that contains every required id.
   */
  @NonNull
  public static FragmentDispatchLoadUpdateStopBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labelled block with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out; all
    // failed lookups share that one exit.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both
      // arrived_swap and bol are absent, id still holds R.id.arrived_swap at the break, so only
      // that id is reported.
      id = R.id.arrived_layout_Swap;
      // findViewById searches rootView and its descendants and has a generic return type, so a
      // view found with this id but of another class throws ClassCastException at this assignment
      // instead of the missing-view error.
      LinearLayout arrivedLayoutSwap = rootView.findViewById(id);
      if (arrivedLayoutSwap == null) {
        break missingId;
      }

      id = R.id.arrived_swap;
      EditText arrivedSwap = rootView.findViewById(id);
      if (arrivedSwap == null) {
        break missingId;
      }

      id = R.id.bol;
      TextView bol = rootView.findViewById(id);
      if (bol == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      TextView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_copy_booked_pieces;
      ImageView btnCopyBookedPieces = rootView.findViewById(id);
      if (btnCopyBookedPieces == null) {
        break missingId;
      }

      id = R.id.btn_copy_booked_weight;
      ImageView btnCopyBookedWeight = rootView.findViewById(id);
      if (btnCopyBookedWeight == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_now;
      Button btnNow = rootView.findViewById(id);
      if (btnNow == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      TextView btnSignature = rootView.findViewById(id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.com_view;
      // Assigned as plain View, so a view of any class with this id passes the check.
      View comView = rootView.findViewById(id);
      if (comView == null) {
        break missingId;
      }

      id = R.id.depart_actual_bol;
      EditText departActualBol = rootView.findViewById(id);
      if (departActualBol == null) {
        break missingId;
      }

      id = R.id.depart_actual_pieces;
      EditText departActualPieces = rootView.findViewById(id);
      if (departActualPieces == null) {
        break missingId;
      }

      id = R.id.depart_actual_seal;
      EditText departActualSeal = rootView.findViewById(id);
      if (departActualSeal == null) {
        break missingId;
      }

      id = R.id.depart_actual_temp;
      EditText departActualTemp = rootView.findViewById(id);
      if (departActualTemp == null) {
        break missingId;
      }

      id = R.id.depart_actual_weight;
      EditText departActualWeight = rootView.findViewById(id);
      if (departActualWeight == null) {
        break missingId;
      }

      id = R.id.depart_address;
      TextView departAddress = rootView.findViewById(id);
      if (departAddress == null) {
        break missingId;
      }

      id = R.id.depart_booked_pieces;
      TextView departBookedPieces = rootView.findViewById(id);
      if (departBookedPieces == null) {
        break missingId;
      }

      id = R.id.depart_booked_weight;
      TextView departBookedWeight = rootView.findViewById(id);
      if (departBookedWeight == null) {
        break missingId;
      }

      id = R.id.depart_commodity_name;
      TextView departCommodityName = rootView.findViewById(id);
      if (departCommodityName == null) {
        break missingId;
      }

      id = R.id.depart_date;
      TextView departDate = rootView.findViewById(id);
      if (departDate == null) {
        break missingId;
      }

      id = R.id.depart_name;
      TextView departName = rootView.findViewById(id);
      if (departName == null) {
        break missingId;
      }

      id = R.id.depart_scheduled_date;
      TextView departScheduledDate = rootView.findViewById(id);
      if (departScheduledDate == null) {
        break missingId;
      }

      id = R.id.depart_scheduled_time;
      TextView departScheduledTime = rootView.findViewById(id);
      if (departScheduledTime == null) {
        break missingId;
      }

      id = R.id.depart_timein;
      TextView departTimein = rootView.findViewById(id);
      if (departTimein == null) {
        break missingId;
      }

      id = R.id.depart_timeout;
      TextView departTimeout = rootView.findViewById(id);
      if (departTimeout == null) {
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

      id = R.id.layout_commodity;
      LinearLayout layoutCommodity = rootView.findViewById(id);
      if (layoutCommodity == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.pcs;
      TextView pcs = rootView.findViewById(id);
      if (pcs == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a RelativeLayout throws
      // ClassCastException here, but only after every earlier id was found; a missing earlier id
      // is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.row_bol;
      TableRow rowBol = rootView.findViewById(id);
      if (rowBol == null) {
        break missingId;
      }

      id = R.id.row_pieces;
      TableRow rowPieces = rootView.findViewById(id);
      if (rowPieces == null) {
        break missingId;
      }

      id = R.id.row_rv;
      TableRow rowRv = rootView.findViewById(id);
      if (rowRv == null) {
        break missingId;
      }

      id = R.id.row_seal;
      TableRow rowSeal = rootView.findViewById(id);
      if (rowSeal == null) {
        break missingId;
      }

      id = R.id.row_temp;
      TableRow rowTemp = rootView.findViewById(id);
      if (rowTemp == null) {
        break missingId;
      }

      id = R.id.row_title;
      TableRow rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_weight;
      TableRow rowWeight = rootView.findViewById(id);
      if (rowWeight == null) {
        break missingId;
      }

      id = R.id.rv_commodity;
      LinearLayout rvCommodity = rootView.findViewById(id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.seal;
      TextView seal = rootView.findViewById(id);
      if (seal == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      TextView tvActual = rootView.findViewById(id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_booked;
      TextView tvBooked = rootView.findViewById(id);
      if (tvBooked == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = rootView.findViewById(id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_departure;
      TextView tvDeparture = rootView.findViewById(id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tv_freight_pickup;
      TextView tvFreightPickup = rootView.findViewById(id);
      if (tvFreightPickup == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_depart;
      TextView tvScheduledDepart = rootView.findViewById(id);
      if (tvScheduledDepart == null) {
        break missingId;
      }

      id = R.id.tv_timein;
      TextView tvTimein = rootView.findViewById(id);
      if (tvTimein == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = rootView.findViewById(id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.wgt;
      TextView wgt = rootView.findViewById(id);
      if (wgt == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, so rootView and root end up as the
      // same object.
      return new FragmentDispatchLoadUpdateStopBinding((RelativeLayout) rootView, arrivedLayoutSwap,
          arrivedSwap, bol, btnCamera, btnCopyBookedPieces, btnCopyBookedWeight, btnHome, btnNow,
          btnSend, btnSignature, comView, departActualBol, departActualPieces, departActualSeal,
          departActualTemp, departActualWeight, departAddress, departBookedPieces,
          departBookedWeight, departCommodityName, departDate, departName, departScheduledDate,
          departScheduledTime, departTimein, departTimeout, dispatchLoadToolbarTitle, layoutActual,
          layoutCommodity, layoutFooter, pcs, root, rowBol, rowPieces, rowRv, rowSeal, rowTemp,
          rowTitle, rowWeight, rvCommodity, seal, temp, toolbar, tvActual, tvBooked, tvDate,
          tvDepart, tvDeparture, tvFreightPickup, tvScheduledDepart, tvTimein, tvTimeout, wgt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so handlers that catch only other exception types will not
    // intercept a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
