/*
 * Binds the activity_item_load layout, a RelativeLayout root containing cards, linear sections,
 * text labels and plain divider views, whose field names cover a driver and a co-driver. inflate
 * builds the tree and always finishes through bind. bind walks every required id in a fixed order
 * and either returns a complete binding or throws for the first id it cannot find. Callers then
 * read or fill the public fields directly; this class only holds references and sets no text or
 * visibility itself.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityItemLoadBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is the view a caller adds to a hierarchy or
   * passes to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card fields come first in bind's lookup order, so when several views are missing, the
   * error names a card id before any label.
   */
  @NonNull
  public final CardView cardCoDriverDVIR;

  @NonNull
  public final CardView cardCoDriverMessage;

  @NonNull
  public final CardView cardCoDriverPhone;

  @NonNull
  public final CardView cardDriverDVIR;

  @NonNull
  public final CardView cardDriverMessage;

  @NonNull
  public final CardView cardDriverPhone;

  /**
   * Typed as LinearLayout, so callers can change a whole section's visibility or orientation
   * without a cast.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * Typed as LinearLayout; setting its visibility to GONE hides all of its children together.
   */
  @NonNull
  public final LinearLayout layoutCoDriver;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Each TextView field is bound from the id of the same name, so that field name is the one to
   * look for in the layout.
   */
  @NonNull
  public final TextView tvAccessorial;

  @NonNull
  public final TextView tvAccessorialRFT;

  @NonNull
  public final TextView tvAccessorialRate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBillTo;

  @NonNull
  public final TextView tvCoDriverName;

  @NonNull
  public final TextView tvCoDriverStatus;

  @NonNull
  public final TextView tvCoTruckNum;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvLoadNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationtitle;

  @NonNull
  public final TextView tvPallets;

  @NonNull
  public final TextView tvTruckNum;

  @NonNull
  public final TextView tvWeight;

  /**
   * The lower-case p follows the id R.id.tvpieces exactly as bind uses it.
   */
  @NonNull
  public final TextView tvpieces;

  /**
   * Declared as plain View because bind asks for no subclass, so a view of any class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine3;

  /**
   * Parameter order must match the argument list at the end of bind exactly. Most parameters share
   * a type, so a swap would still compile and quietly bind the wrong view to a field.
   */
  private ActivityItemLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCoDriverDVIR, @NonNull CardView cardCoDriverMessage,
      @NonNull CardView cardCoDriverPhone, @NonNull CardView cardDriverDVIR,
      @NonNull CardView cardDriverMessage, @NonNull CardView cardDriverPhone,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layoutCoDriver, @NonNull LinearLayout layoutTop,
      @NonNull TextView tvAccessorial, @NonNull TextView tvAccessorialRFT,
      @NonNull TextView tvAccessorialRate, @NonNull TextView tvAddress, @NonNull TextView tvBillTo,
      @NonNull TextView tvCoDriverName, @NonNull TextView tvCoDriverStatus,
      @NonNull TextView tvCoTruckNum, @NonNull TextView tvCommodity, @NonNull TextView tvDate,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverStatus,
      @NonNull TextView tvLoadNumber, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationtitle, @NonNull TextView tvPallets, @NonNull TextView tvTruckNum,
      @NonNull TextView tvWeight, @NonNull TextView tvpieces, @NonNull View view1,
      @NonNull View viewLine, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.cardCoDriverDVIR = cardCoDriverDVIR;
    this.cardCoDriverMessage = cardCoDriverMessage;
    this.cardCoDriverPhone = cardCoDriverPhone;
    this.cardDriverDVIR = cardDriverDVIR;
    this.cardDriverMessage = cardDriverMessage;
    this.cardDriverPhone = cardDriverPhone;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutCoDriver = layoutCoDriver;
    this.layoutTop = layoutTop;
    this.tvAccessorial = tvAccessorial;
    this.tvAccessorialRFT = tvAccessorialRFT;
    this.tvAccessorialRate = tvAccessorialRate;
    this.tvAddress = tvAddress;
    this.tvBillTo = tvBillTo;
    this.tvCoDriverName = tvCoDriverName;
    this.tvCoDriverStatus = tvCoDriverStatus;
    this.tvCoTruckNum = tvCoTruckNum;
    this.tvCommodity = tvCommodity;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvDriverStatus = tvDriverStatus;
    this.tvLoadNumber = tvLoadNumber;
    this.tvLocation = tvLocation;
    this.tvLocationtitle = tvLocationtitle;
    this.tvPallets = tvPallets;
    this.tvTruckNum = tvTruckNum;
    this.tvWeight = tvWeight;
    this.tvpieces = tvpieces;
    this.view1 = view1;
    this.viewLine = viewLine;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; a non-null parent still supplies the
    // LayoutParams for the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_item_load, parent, false);
    // A true flag with a null parent throws NullPointerException here, after inflation has already
    // run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from inflate. Any RelativeLayout whose subtree holds all these ids can
   * be bound.
   */
  @NonNull
  public static ActivityItemLoadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // Each lookup searches rootView and its descendants. If an id occurs more than once, the first
    // match found in the traversal is the one bound.
    missingId: {
      // id is reassigned before each lookup so that, on break, it names exactly the view that
      // failed.
      id = R.id.cardCoDriverDVIR;
      CardView cardCoDriverDVIR = rootView.findViewById(id);
      if (cardCoDriverDVIR == null) {
        break missingId;
      }

      id = R.id.cardCoDriverMessage;
      CardView cardCoDriverMessage = rootView.findViewById(id);
      if (cardCoDriverMessage == null) {
        break missingId;
      }

      id = R.id.cardCoDriverPhone;
      CardView cardCoDriverPhone = rootView.findViewById(id);
      if (cardCoDriverPhone == null) {
        break missingId;
      }

      id = R.id.cardDriverDVIR;
      CardView cardDriverDVIR = rootView.findViewById(id);
      if (cardDriverDVIR == null) {
        break missingId;
      }

      id = R.id.cardDriverMessage;
      CardView cardDriverMessage = rootView.findViewById(id);
      if (cardDriverMessage == null) {
        break missingId;
      }

      id = R.id.cardDriverPhone;
      CardView cardDriverPhone = rootView.findViewById(id);
      if (cardDriverPhone == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layoutCoDriver;
      LinearLayout layoutCoDriver = rootView.findViewById(id);
      if (layoutCoDriver == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // From here through tvpieces every lookup expects a TextView. A view with one of these ids
      // whose class does not derive from TextView throws ClassCastException on assignment.
      id = R.id.tvAccessorial;
      TextView tvAccessorial = rootView.findViewById(id);
      if (tvAccessorial == null) {
        break missingId;
      }

      id = R.id.tvAccessorialRFT;
      TextView tvAccessorialRFT = rootView.findViewById(id);
      if (tvAccessorialRFT == null) {
        break missingId;
      }

      id = R.id.tvAccessorialRate;
      TextView tvAccessorialRate = rootView.findViewById(id);
      if (tvAccessorialRate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBillTo;
      TextView tvBillTo = rootView.findViewById(id);
      if (tvBillTo == null) {
        break missingId;
      }

      id = R.id.tvCoDriverName;
      TextView tvCoDriverName = rootView.findViewById(id);
      if (tvCoDriverName == null) {
        break missingId;
      }

      id = R.id.tvCoDriverStatus;
      TextView tvCoDriverStatus = rootView.findViewById(id);
      if (tvCoDriverStatus == null) {
        break missingId;
      }

      id = R.id.tvCoTruckNum;
      TextView tvCoTruckNum = rootView.findViewById(id);
      if (tvCoTruckNum == null) {
        break missingId;
      }

      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverStatus;
      TextView tvDriverStatus = rootView.findViewById(id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      id = R.id.tvLoadNumber;
      TextView tvLoadNumber = rootView.findViewById(id);
      if (tvLoadNumber == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationtitle;
      TextView tvLocationtitle = rootView.findViewById(id);
      if (tvLocationtitle == null) {
        break missingId;
      }

      id = R.id.tvPallets;
      TextView tvPallets = rootView.findViewById(id);
      if (tvPallets == null) {
        break missingId;
      }

      id = R.id.tvTruckNum;
      TextView tvTruckNum = rootView.findViewById(id);
      if (tvTruckNum == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvpieces;
      TextView tvpieces = rootView.findViewById(id);
      if (tvpieces == null) {
        break missingId;
      }

      // These last lookups take plain View, so only absence, not type, can stop them.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout, and it comes after all
      // child checks.
      return new ActivityItemLoadBinding((RelativeLayout) rootView, cardCoDriverDVIR,
          cardCoDriverMessage, cardCoDriverPhone, cardDriverDVIR, cardDriverMessage,
          cardDriverPhone, layout2, layout3, layout4, layoutCoDriver, layoutTop, tvAccessorial,
          tvAccessorialRFT, tvAccessorialRate, tvAddress, tvBillTo, tvCoDriverName, tvCoDriverStatus,
          tvCoTruckNum, tvCommodity, tvDate, tvDriverName, tvDriverStatus, tvLoadNumber, tvLocation,
          tvLocationtitle, tvPallets, tvTruckNum, tvWeight, tvpieces, view1, viewLine, viewLine3);
    }
    // For example, if every card is found but layout3 is absent, the break leaves id at
    // R.id.layout3. The message then reads Missing required view with ID: followed by a name of
    // the form package:id/layout3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
