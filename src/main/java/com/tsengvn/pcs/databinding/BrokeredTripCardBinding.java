/*
 * Exposes the views of the brokered_trip_card layout as public final fields together with one
 * bindable variable, trip, of type ManagerTripLocal. The class is abstract: getTrip reads the
 * protected mTrip field, while setTrip is implemented by the concrete subclass that the data
 * binding library returns. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.brokered_trip_card, using the default binding component unless one is passed in.
 * Callers read the views directly from the fields and supply data through setTrip.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal;

@SuppressWarnings("deprecation")
public abstract class BrokeredTripCardBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final CardView cvCarrierPay;

  /**
   * cvDeleteTrip and cvEditTrip each have a separate ImageView field, ivDeleteTrip and ivEditTrip;
   * a click listener set on one of a pair is not set on the other.
   */
  public final CardView cvDeleteTrip;

  public final CardView cvEditTrip;

  public final TextView endDateLabel;

  public final View horizontalLine1;

  public final View horizontalLine2;

  public final View horizontalLine3;

  public final ImageView ivDeleteTrip;

  public final ImageView ivEditTrip;

  public final LinearLayout layoutDateAddress;

  public final TextView startDateLabel;

  /**
   * Several fields come in same-stem pairs, one with a Value suffix, as tvPhoneNumber and
   * tvPhoneNumberValue; the types match, so writing text to the wrong member of a pair compiles
   * without complaint.
   */
  public final TextView tvBrokeredDriverName;

  public final TextView tvCarrierName;

  public final TextView tvDestinationAddress;

  public final TextView tvDriverNameValue;

  public final TextView tvEndDate;

  public final TextView tvOriginAddress;

  public final TextView tvPhoneNumber;

  public final TextView tvPhoneNumberValue;

  public final TextView tvRefNumber;

  public final TextView tvRefNumberValue;

  public final TextView tvStartDate;

  public final TextView tvTotalMiles;

  public final TextView tvTotalMilesValue;

  public final TextView tvTrailer1;

  public final TextView tvTrailer1Value;

  public final TextView tvTripNumber;

  public final TextView tvTripNumberPrefix;

  public final TextView tvTruckTitle;

  public final TextView tvTruckValue;

  /**
   * Backs getTrip; it keeps whatever the subclass setter last stored and stays null until setTrip
   * runs.
   */
  @Bindable
  protected ManagerTripLocal mTrip;

  /**
   * The binding component, root and _localFieldCount go straight to ViewDataBinding; the thirty
   * view arguments are positional and many share a type, so swapping two TextView arguments, such
   * as tvStartDate and tvEndDate, would still compile and bind each field to the wrong view.
   */
  protected BrokeredTripCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, CardView cvCarrierPay, CardView cvDeleteTrip, CardView cvEditTrip,
      TextView endDateLabel, View horizontalLine1, View horizontalLine2, View horizontalLine3,
      ImageView ivDeleteTrip, ImageView ivEditTrip, LinearLayout layoutDateAddress,
      TextView startDateLabel, TextView tvBrokeredDriverName, TextView tvCarrierName,
      TextView tvDestinationAddress, TextView tvDriverNameValue, TextView tvEndDate,
      TextView tvOriginAddress, TextView tvPhoneNumber, TextView tvPhoneNumberValue,
      TextView tvRefNumber, TextView tvRefNumberValue, TextView tvStartDate, TextView tvTotalMiles,
      TextView tvTotalMilesValue, TextView tvTrailer1, TextView tvTrailer1Value,
      TextView tvTripNumber, TextView tvTripNumberPrefix, TextView tvTruckTitle,
      TextView tvTruckValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cvCarrierPay = cvCarrierPay;
    this.cvDeleteTrip = cvDeleteTrip;
    this.cvEditTrip = cvEditTrip;
    this.endDateLabel = endDateLabel;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.ivDeleteTrip = ivDeleteTrip;
    this.ivEditTrip = ivEditTrip;
    this.layoutDateAddress = layoutDateAddress;
    this.startDateLabel = startDateLabel;
    this.tvBrokeredDriverName = tvBrokeredDriverName;
    this.tvCarrierName = tvCarrierName;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDriverNameValue = tvDriverNameValue;
    this.tvEndDate = tvEndDate;
    this.tvOriginAddress = tvOriginAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvRefNumber = tvRefNumber;
    this.tvRefNumberValue = tvRefNumberValue;
    this.tvStartDate = tvStartDate;
    this.tvTotalMiles = tvTotalMiles;
    this.tvTotalMilesValue = tvTotalMilesValue;
    this.tvTrailer1 = tvTrailer1;
    this.tvTrailer1Value = tvTrailer1Value;
    this.tvTripNumber = tvTripNumber;
    this.tvTripNumberPrefix = tvTripNumberPrefix;
    this.tvTruckTitle = tvTruckTitle;
    this.tvTruckValue = tvTruckValue;
  }

  /**
   * Abstract, so the concrete binding returned by inflate or bind supplies the body.
   */
  public abstract void setTrip(ManagerTripLocal trip);

  public ManagerTripLocal getTrip() {
    return mTrip;
  }

  /**
   * Uses the default binding component with no parent and no attachment, by way of the deprecated
   * two-argument overload.
   */
  public static BrokeredTripCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and the inflated view is added to it only when attachToRoot
   * is true.
   */
  public static BrokeredTripCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads end in one of these two deprecated variants, which take
   * an explicit binding component.
   */
  @Deprecated
  public static BrokeredTripCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BrokeredTripCardBinding>inflateInternal(inflater, R.layout.brokered_trip_card, root, attachToRoot, component);
  }

  @Deprecated
  public static BrokeredTripCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attach set to false leaves the card detached and without parent-derived
    // layout parameters, which the caller must supply when adding it to a parent.
    return ViewDataBinding.<BrokeredTripCardBinding>inflateInternal(inflater, R.layout.brokered_trip_card, null, false, component);
  }

  /**
   * Binds an already inflated card view using the default binding component.
   */
  public static BrokeredTripCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrokeredTripCardBinding bind(View view, Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout's ID and casts the result to
    // this type.
    return (BrokeredTripCardBinding)bind(component, view, R.layout.brokered_trip_card);
  }
}
