/*
 * Holds references to the named children of the activity_load_details layout, whose root is a
 * LinearLayout. Callers reach the toolbar, the cards, the three RecyclerViews with their
 * ScrollingPagerIndicators and the many TextViews through final fields instead of repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * resolves every child by id in a fixed order and calls the private constructor only once each one
 * is found. An instance therefore either has every field non-null or is never created, and the
 * fields never change afterwards.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implementing ViewBinding lets code that only knows the interface get the root view through
 * getRoot.
 */
public final class ActivityLoadDetailsBinding implements ViewBinding {
  /**
   * The root that getRoot returns; the public field root refers to the same LinearLayout, because
   * bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field takes the view that bind finds for one id; this field is filled from
   * R.id.Load_pallets, so changing the id in bind changes which view it holds.
   */
  @NonNull
  public final TextView LoadPallets;

  @NonNull
  public final TextView LoadPieces;

  @NonNull
  public final TextView LoadSeal;

  @NonNull
  public final TextView LoadWeight;

  @NonNull
  public final TextView billRef;

  @NonNull
  public final TextView billTo;

  /**
   * btnEmail, btnMessage and btnPhone are typed as LinearLayout, so only LinearLayout and View
   * methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final CardView cardAcc;

  /**
   * cardAccessorial and cardCommodity are FrameLayouts, while the similar cardAcc and cardComm are
   * CardViews; the cast in bind fails if the layout gives these ids a view of another class.
   */
  @NonNull
  public final FrameLayout cardAccessorial;

  @NonNull
  public final CardView cardComm;

  @NonNull
  public final FrameLayout cardCommodity;

  /**
   * cardDriver, cardLoadDetails, cardMap, cardNotes, cardStops and cardTruck are CardViews that
   * the binding only stores; any content or visibility changes are made by whoever uses them.
   */
  @NonNull
  public final CardView cardDriver;

  @NonNull
  public final CardView cardLoadDetails;

  @NonNull
  public final CardView cardMap;

  @NonNull
  public final CardView cardNotes;

  @NonNull
  public final CardView cardStops;

  @NonNull
  public final CardView cardTruck;

  @NonNull
  public final ImageView driverIvInitials;

  /**
   * driverRoot and truckRoot are FrameLayouts found by id; neither is the binding root that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout driverRoot;

  @NonNull
  public final TextView driverTvLocation;

  @NonNull
  public final TextView driverTvStatus;

  @NonNull
  public final TextView driverTvTruck;

  @NonNull
  public final FrameLayout frameNotes;

  /**
   * The binding holds three ScrollingPagerIndicators and three RecyclerViews (rvAcc, rvCom,
   * rvStops) but never links an indicator to a list; code that uses these fields has to connect
   * them.
   */
  @NonNull
  public final ScrollingPagerIndicator indicatorAcc;

  @NonNull
  public final ScrollingPagerIndicator indicatorComm;

  @NonNull
  public final ScrollingPagerIndicator indicatorStops;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDvir;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutKey;

  /**
   * layoutRoot is a RelativeLayout found by id inside the tree, so it cannot be the LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final CardView loadRoot;

  @NonNull
  public final TextView notesDate;

  @NonNull
  public final TextView notesTvFrom;

  @NonNull
  public final TextView notesTvLastAction;

  @NonNull
  public final TextView notesTvNotes;

  @NonNull
  public final TextView notesTvType;

  /**
   * root is not looked up by id: bind casts rootView and stores it here, so root and getRoot() are
   * always the same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvAcc;

  @NonNull
  public final RecyclerView rvCom;

  @NonNull
  public final RecyclerView rvStops;

  /**
   * The four title* fields are CardViews, the same class as the card* fields, so the compiler
   * cannot catch a mix-up between them.
   */
  @NonNull
  public final CardView titleAccessorial;

  @NonNull
  public final CardView titleCommodity;

  @NonNull
  public final CardView titleNotes;

  @NonNull
  public final CardView titleTruck;

  /**
   * This is the AndroidX appcompat Toolbar rather than android.widget.Toolbar, so it matches
   * AppCompatActivity.setSupportActionBar, which takes that type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout truckRoot;

  @NonNull
  public final TextView truckTvMake;

  @NonNull
  public final TextView truckTvTruckNumber;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIssues;

  @NonNull
  public final TextView tvLastActiveTime;

  @NonNull
  public final TextView tvLastService;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOdo;

  /**
   * vStatus and view are typed as plain View, so a widget of any class with these ids is accepted,
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance. Argument order must match bind's call
   * exactly; many neighbouring parameters share a type, so a swapped pair still compiles but binds
   * the wrong views.
   */
  private ActivityLoadDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView LoadPallets,
      @NonNull TextView LoadPieces, @NonNull TextView LoadSeal, @NonNull TextView LoadWeight,
      @NonNull TextView billRef, @NonNull TextView billTo, @NonNull LinearLayout btnEmail,
      @NonNull LinearLayout btnMessage, @NonNull LinearLayout btnPhone, @NonNull CardView cardAcc,
      @NonNull FrameLayout cardAccessorial, @NonNull CardView cardComm,
      @NonNull FrameLayout cardCommodity, @NonNull CardView cardDriver,
      @NonNull CardView cardLoadDetails, @NonNull CardView cardMap, @NonNull CardView cardNotes,
      @NonNull CardView cardStops, @NonNull CardView cardTruck,
      @NonNull ImageView driverIvInitials, @NonNull FrameLayout driverRoot,
      @NonNull TextView driverTvLocation, @NonNull TextView driverTvStatus,
      @NonNull TextView driverTvTruck, @NonNull FrameLayout frameNotes,
      @NonNull ScrollingPagerIndicator indicatorAcc, @NonNull ScrollingPagerIndicator indicatorComm,
      @NonNull ScrollingPagerIndicator indicatorStops, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDvir, @NonNull ImageView ivEmail, @NonNull ImageView ivMessage,
      @NonNull ImageView ivPhone, @NonNull ImageView ivTruck, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutKey, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout layoutValue, @NonNull CardView loadRoot, @NonNull TextView notesDate,
      @NonNull TextView notesTvFrom, @NonNull TextView notesTvLastAction,
      @NonNull TextView notesTvNotes, @NonNull TextView notesTvType, @NonNull LinearLayout root,
      @NonNull RecyclerView rvAcc, @NonNull RecyclerView rvCom, @NonNull RecyclerView rvStops,
      @NonNull CardView titleAccessorial, @NonNull CardView titleCommodity,
      @NonNull CardView titleNotes, @NonNull CardView titleTruck, @NonNull Toolbar toolbar,
      @NonNull FrameLayout truckRoot, @NonNull TextView truckTvMake,
      @NonNull TextView truckTvTruckNumber, @NonNull TextView tvDistance,
      @NonNull TextView tvIssues, @NonNull TextView tvLastActiveTime,
      @NonNull TextView tvLastService, @NonNull TextView tvModel, @NonNull TextView tvName,
      @NonNull TextView tvOdo, @NonNull View vStatus, @NonNull View view) {
    // Stores each argument as given; no view is changed here.
    this.rootView = rootView;
    this.LoadPallets = LoadPallets;
    this.LoadPieces = LoadPieces;
    this.LoadSeal = LoadSeal;
    this.LoadWeight = LoadWeight;
    this.billRef = billRef;
    this.billTo = billTo;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.btnPhone = btnPhone;
    this.cardAcc = cardAcc;
    this.cardAccessorial = cardAccessorial;
    this.cardComm = cardComm;
    this.cardCommodity = cardCommodity;
    this.cardDriver = cardDriver;
    this.cardLoadDetails = cardLoadDetails;
    this.cardMap = cardMap;
    this.cardNotes = cardNotes;
    this.cardStops = cardStops;
    this.cardTruck = cardTruck;
    this.driverIvInitials = driverIvInitials;
    this.driverRoot = driverRoot;
    this.driverTvLocation = driverTvLocation;
    this.driverTvStatus = driverTvStatus;
    this.driverTvTruck = driverTvTruck;
    this.frameNotes = frameNotes;
    this.indicatorAcc = indicatorAcc;
    this.indicatorComm = indicatorComm;
    this.indicatorStops = indicatorStops;
    this.ivCamera = ivCamera;
    this.ivDvir = ivDvir;
    this.ivEmail = ivEmail;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivTruck = ivTruck;
    this.layoutBottom = layoutBottom;
    this.layoutKey = layoutKey;
    this.layoutRoot = layoutRoot;
    this.layoutValue = layoutValue;
    this.loadRoot = loadRoot;
    this.notesDate = notesDate;
    this.notesTvFrom = notesTvFrom;
    this.notesTvLastAction = notesTvLastAction;
    this.notesTvNotes = notesTvNotes;
    this.notesTvType = notesTvType;
    this.root = root;
    this.rvAcc = rvAcc;
    this.rvCom = rvCom;
    this.rvStops = rvStops;
    this.titleAccessorial = titleAccessorial;
    this.titleCommodity = titleCommodity;
    this.titleNotes = titleNotes;
    this.titleTruck = titleTruck;
    this.toolbar = toolbar;
    this.truckRoot = truckRoot;
    this.truckTvMake = truckTvMake;
    this.truckTvTruckNumber = truckTvTruckNumber;
    this.tvDistance = tvDistance;
    this.tvIssues = tvIssues;
    this.tvLastActiveTime = tvLastActiveTime;
    this.tvLastService = tvLastService;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvOdo = tvOdo;
    this.vStatus = vStatus;
    this.view = view;
  }

  /**
   * Returns the same LinearLayout as the public root field; the narrowed return type gives callers
   * a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and attaches nothing, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent;
    // with true, bind would get the parent and search and cast the wrong view. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_load_details, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so children can be nested at any
   * depth; if two views share an id, only one of them is returned.
   */
  @NonNull
  public static ActivityLoadDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break out to the error path below while id still
    // holds the failing id; reaching the return means every lookup succeeded.
    missingId: {
      // Example: if the layout lacks Load_seal, the first two lookups succeed, id becomes
      // R.id.Load_seal, that lookup returns null, and the break skips all later checks, so the
      // message names Load_seal even if other ids are also missing.
      id = R.id.Load_pallets;
      // findViewById is generic, so this assignment casts the result; a view of another class with
      // this id throws ClassCastException here and is not reported as missing.
      TextView LoadPallets = rootView.findViewById(id);
      if (LoadPallets == null) {
        break missingId;
      }

      id = R.id.Load_pieces;
      TextView LoadPieces = rootView.findViewById(id);
      if (LoadPieces == null) {
        break missingId;
      }

      id = R.id.Load_seal;
      TextView LoadSeal = rootView.findViewById(id);
      if (LoadSeal == null) {
        break missingId;
      }

      id = R.id.Load_weight;
      TextView LoadWeight = rootView.findViewById(id);
      if (LoadWeight == null) {
        break missingId;
      }

      id = R.id.bill_ref;
      TextView billRef = rootView.findViewById(id);
      if (billRef == null) {
        break missingId;
      }

      id = R.id.bill_to;
      TextView billTo = rootView.findViewById(id);
      if (billTo == null) {
        break missingId;
      }

      id = R.id.btn_email;
      LinearLayout btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.card_acc;
      CardView cardAcc = rootView.findViewById(id);
      if (cardAcc == null) {
        break missingId;
      }

      id = R.id.card_accessorial;
      FrameLayout cardAccessorial = rootView.findViewById(id);
      if (cardAccessorial == null) {
        break missingId;
      }

      id = R.id.card_comm;
      CardView cardComm = rootView.findViewById(id);
      if (cardComm == null) {
        break missingId;
      }

      id = R.id.card_commodity;
      FrameLayout cardCommodity = rootView.findViewById(id);
      if (cardCommodity == null) {
        break missingId;
      }

      id = R.id.card_driver;
      CardView cardDriver = rootView.findViewById(id);
      if (cardDriver == null) {
        break missingId;
      }

      id = R.id.card_load_details;
      CardView cardLoadDetails = rootView.findViewById(id);
      if (cardLoadDetails == null) {
        break missingId;
      }

      id = R.id.card_map;
      CardView cardMap = rootView.findViewById(id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.card_notes;
      CardView cardNotes = rootView.findViewById(id);
      if (cardNotes == null) {
        break missingId;
      }

      id = R.id.card_stops;
      CardView cardStops = rootView.findViewById(id);
      if (cardStops == null) {
        break missingId;
      }

      id = R.id.card_truck;
      CardView cardTruck = rootView.findViewById(id);
      if (cardTruck == null) {
        break missingId;
      }

      id = R.id.driver_iv_initials;
      ImageView driverIvInitials = rootView.findViewById(id);
      if (driverIvInitials == null) {
        break missingId;
      }

      id = R.id.driver_root;
      FrameLayout driverRoot = rootView.findViewById(id);
      if (driverRoot == null) {
        break missingId;
      }

      id = R.id.driver_tv_location;
      TextView driverTvLocation = rootView.findViewById(id);
      if (driverTvLocation == null) {
        break missingId;
      }

      id = R.id.driver_tv_status;
      TextView driverTvStatus = rootView.findViewById(id);
      if (driverTvStatus == null) {
        break missingId;
      }

      id = R.id.driver_tv_truck;
      TextView driverTvTruck = rootView.findViewById(id);
      if (driverTvTruck == null) {
        break missingId;
      }

      id = R.id.frame_notes;
      FrameLayout frameNotes = rootView.findViewById(id);
      if (frameNotes == null) {
        break missingId;
      }

      id = R.id.indicator_acc;
      ScrollingPagerIndicator indicatorAcc = rootView.findViewById(id);
      if (indicatorAcc == null) {
        break missingId;
      }

      id = R.id.indicator_comm;
      ScrollingPagerIndicator indicatorComm = rootView.findViewById(id);
      if (indicatorComm == null) {
        break missingId;
      }

      id = R.id.indicator_stops;
      ScrollingPagerIndicator indicatorStops = rootView.findViewById(id);
      if (indicatorStops == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_dvir;
      ImageView ivDvir = rootView.findViewById(id);
      if (ivDvir == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_truck;
      ImageView ivTruck = rootView.findViewById(id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_key;
      LinearLayout layoutKey = rootView.findViewById(id);
      if (layoutKey == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = rootView.findViewById(id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.load_root;
      CardView loadRoot = rootView.findViewById(id);
      if (loadRoot == null) {
        break missingId;
      }

      id = R.id.notes_date;
      TextView notesDate = rootView.findViewById(id);
      if (notesDate == null) {
        break missingId;
      }

      id = R.id.notes_tv_from;
      TextView notesTvFrom = rootView.findViewById(id);
      if (notesTvFrom == null) {
        break missingId;
      }

      id = R.id.notes_tv_lastAction;
      TextView notesTvLastAction = rootView.findViewById(id);
      if (notesTvLastAction == null) {
        break missingId;
      }

      id = R.id.notes_tv_notes;
      TextView notesTvNotes = rootView.findViewById(id);
      if (notesTvNotes == null) {
        break missingId;
      }

      id = R.id.notes_tv_type;
      TextView notesTvType = rootView.findViewById(id);
      if (notesTvType == null) {
        break missingId;
      }

      // The root needs no lookup or null check because bind already holds it. The cast sits
      // mid-sequence, so a root that is not a LinearLayout throws ClassCastException only after
      // the lookups above have passed and before those below run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_acc;
      RecyclerView rvAcc = rootView.findViewById(id);
      if (rvAcc == null) {
        break missingId;
      }

      id = R.id.rv_com;
      RecyclerView rvCom = rootView.findViewById(id);
      if (rvCom == null) {
        break missingId;
      }

      id = R.id.rv_stops;
      RecyclerView rvStops = rootView.findViewById(id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.title_accessorial;
      CardView titleAccessorial = rootView.findViewById(id);
      if (titleAccessorial == null) {
        break missingId;
      }

      id = R.id.title_commodity;
      CardView titleCommodity = rootView.findViewById(id);
      if (titleCommodity == null) {
        break missingId;
      }

      id = R.id.title_notes;
      CardView titleNotes = rootView.findViewById(id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.title_truck;
      CardView titleTruck = rootView.findViewById(id);
      if (titleTruck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.truck_root;
      FrameLayout truckRoot = rootView.findViewById(id);
      if (truckRoot == null) {
        break missingId;
      }

      id = R.id.truck_tv_make;
      TextView truckTvMake = rootView.findViewById(id);
      if (truckTvMake == null) {
        break missingId;
      }

      id = R.id.truck_tv_truckNumber;
      TextView truckTvTruckNumber = rootView.findViewById(id);
      if (truckTvTruckNumber == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_issues;
      TextView tvIssues = rootView.findViewById(id);
      if (tvIssues == null) {
        break missingId;
      }

      id = R.id.tv_lastActiveTime;
      TextView tvLastActiveTime = rootView.findViewById(id);
      if (tvLastActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_lastService;
      TextView tvLastService = rootView.findViewById(id);
      if (tvLastService == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_odo;
      TextView tvOdo = rootView.findViewById(id);
      if (tvOdo == null) {
        break missingId;
      }

      // With plain View targets no cast can fail, so these last two lookups fail only when the id
      // is absent.
      id = R.id.v_status;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; root and the cast rootView are the
      // same object, filling both the private rootView and the public root.
      return new ActivityLoadDetailsBinding((LinearLayout) rootView, LoadPallets, LoadPieces,
          LoadSeal, LoadWeight, billRef, billTo, btnEmail, btnMessage, btnPhone, cardAcc,
          cardAccessorial, cardComm, cardCommodity, cardDriver, cardLoadDetails, cardMap, cardNotes,
          cardStops, cardTruck, driverIvInitials, driverRoot, driverTvLocation, driverTvStatus,
          driverTvTruck, frameNotes, indicatorAcc, indicatorComm, indicatorStops, ivCamera, ivDvir,
          ivEmail, ivMessage, ivPhone, ivTruck, layoutBottom, layoutKey, layoutRoot, layoutValue,
          loadRoot, notesDate, notesTvFrom, notesTvLastAction, notesTvNotes, notesTvType, root,
          rvAcc, rvCom, rvStops, titleAccessorial, titleCommodity, titleNotes, titleTruck, toolbar,
          truckRoot, truckTvMake, truckTvTruckNumber, tvDistance, tvIssues, tvLastActiveTime,
          tvLastService, tvModel, tvName, tvOdo, vStatus, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
