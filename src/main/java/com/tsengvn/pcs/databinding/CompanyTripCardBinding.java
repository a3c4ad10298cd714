/*
 * Binds the company_trip_card layout to a ManagerTripLocal. It holds a final reference to each
 * view on the card plus a bindable trip, which a concrete subclass writes into those views.
 * Callers get an instance from the static inflate or bind methods, which look up the layout
 * through ViewDataBinding and DataBindingUtil. They then hand it a trip through setTrip, and
 * getTrip reads back whatever mTrip last held. The constructor only stores the views it receives,
 * so the subclass that calls it decides which view goes into which field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal;

/**
 * Abstract so that setTrip can come from the implementation. Every view field is final and set
 * once at construction; only mTrip changes over the binding's life.
 */
public abstract class CompanyTripCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final CardView cvCoDriverPay;

  @NonNull
  public final CardView cvDeleteTrip;

  @NonNull
  public final CardView cvDriverPay;

  @NonNull
  public final CardView cvEditTrip;

  @NonNull
  public final TextView empty1;

  @NonNull
  public final TextView empty2;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final ImageView ivDeleteTrip;

  @NonNull
  public final ImageView ivEditTrip;

  @NonNull
  public final LinearLayout layoutDateAddress;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView tvCoDriverName;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOfficeNumber;

  @NonNull
  public final TextView tvOfficeNumberValue;

  @NonNull
  public final TextView tvOriginAddress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalMiles;

  @NonNull
  public final TextView tvTotalMilesValue;

  @NonNull
  public final TextView tvTrailer1;

  @NonNull
  public final TextView tvTrailer1Value;

  @NonNull
  public final TextView tvTrailer2;

  @NonNull
  public final TextView tvTrailer2Value;

  @NonNull
  public final TextView tvTripNumber;

  @NonNull
  public final TextView tvTripNumberPrefix;

  @NonNull
  public final TextView tvTruckTitle;

  @NonNull
  public final TextView tvTruckValue;

  @NonNull
  public final TextView tvUnitNumber;

  @NonNull
  public final TextView tvUnitNumberPrefix;

  @Bindable
  protected ManagerTripLocal mTrip;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored as given with no null check, so the caller must pass them in exactly this parameter
   * order or fields will point at the wrong views.
   */
  protected CompanyTripCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout1, LinearLayout bottomLayout2, CardView cvCoDriverPay,
      CardView cvDeleteTrip, CardView cvDriverPay, CardView cvEditTrip, TextView empty1,
      TextView empty2, TextView endDateLabel, View horizontalLine1, View horizontalLine2,
      View horizontalLine3, ImageView ivDeleteTrip, ImageView ivEditTrip,
      LinearLayout layoutDateAddress, TextView startDateLabel, TextView tvCoDriverName,
      TextView tvDestinationAddress, TextView tvDriverName, TextView tvEndDate,
      TextView tvOfficeNumber, TextView tvOfficeNumberValue, TextView tvOriginAddress,
      TextView tvStartDate, TextView tvTotalMiles, TextView tvTotalMilesValue, TextView tvTrailer1,
      TextView tvTrailer1Value, TextView tvTrailer2, TextView tvTrailer2Value, TextView tvTripNumber,
      TextView tvTripNumberPrefix, TextView tvTruckTitle, TextView tvTruckValue,
      TextView tvUnitNumber, TextView tvUnitNumberPrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout1 = bottomLayout1;
    this.bottomLayout2 = bottomLayout2;
    this.cvCoDriverPay = cvCoDriverPay;
    this.cvDeleteTrip = cvDeleteTrip;
    this.cvDriverPay = cvDriverPay;
    this.cvEditTrip = cvEditTrip;
    this.empty1 = empty1;
    this.empty2 = empty2;
    this.endDateLabel = endDateLabel;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.ivDeleteTrip = ivDeleteTrip;
    this.ivEditTrip = ivEditTrip;
    this.layoutDateAddress = layoutDateAddress;
    this.startDateLabel = startDateLabel;
    this.tvCoDriverName = tvCoDriverName;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDriverName = tvDriverName;
    this.tvEndDate = tvEndDate;
    this.tvOfficeNumber = tvOfficeNumber;
    this.tvOfficeNumberValue = tvOfficeNumberValue;
    this.tvOriginAddress = tvOriginAddress;
    this.tvStartDate = tvStartDate;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalMilesValue = tvTotalMilesValue;
    this.tvTrailer1 = tvTrailer1;
    this.tvTrailer1Value = tvTrailer1Value;
    this.tvTrailer2 = tvTrailer2;
    this.tvTrailer2Value = tvTrailer2Value;
    this.tvTripNumber = tvTripNumber;
    this.tvTripNumberPrefix = tvTripNumberPrefix;
    this.tvTruckTitle = tvTruckTitle;
    this.tvTruckValue = tvTruckValue;
    this.tvUnitNumber = tvUnitNumber;
    this.tvUnitNumberPrefix = tvUnitNumberPrefix;
  }

  /**
   * Implementations store the trip, mark the binding dirty and schedule a rebind, so the views are
   * not updated inside this call itself.
   */
  public abstract void setTrip(@Nullable ManagerTripLocal Trip);

  @Nullable
  public ManagerTripLocal getTrip() {
    // Returns only what was last stored; it does not read anything back from the views.
    return mTrip;
  }

  @NonNull
  public static CompanyTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, which can be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates company_trip_card through the data binding machinery so the returned object is this
    // binding type rather than a plain View; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<CompanyTripCardBinding>inflateInternal(inflater, R.layout.company_trip_card, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment, so no parent layout params
    // are applied to the card.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the caller must add the card to a
    // container itself.
    return ViewDataBinding.<CompanyTripCardBinding>inflateInternal(inflater, R.layout.company_trip_card, null, false, component);
  }

  public static CompanyTripCardBinding bind(@NonNull View view) {
    // Uses the default component; view is expected to be the root of an already inflated
    // company_trip_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyTripCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class, since the base bind looks the
    // binding up by that layout.
    return (CompanyTripCardBinding)bind(component, view, R.layout.company_trip_card);
  }
}
