/*
 * Holds typed references to the views of the carrier_item layout, plus one bindable Carrier
 * variable that a generated subclass turns into view text and visibility. The subclass gathers the
 * views and passes them to the constructor in parameter order, and each argument lands in the
 * field of the same name. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.carrier_item. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;

public abstract class CarrierItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressPanel;

  @NonNull
  public final TextView askAmount;

  @NonNull
  public final TextView askAmountValue;

  @NonNull
  public final Button assignButton;

  @NonNull
  public final TextView bidAmount;

  @NonNull
  public final TextView bidAmountValue;

  @NonNull
  public final CardView cardCarrier;

  @NonNull
  public final TextView carrierName;

  @NonNull
  public final CardView carrierPayChange;

  @NonNull
  public final TextView dotid;

  @NonNull
  public final LinearLayout dotidPanel;

  @NonNull
  public final TextView faxNumber;

  @NonNull
  public final TextView faxNumberValue;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView locationImageview;

  @NonNull
  public final TextView mcid;

  @NonNull
  public final LinearLayout mcidPanel;

  @NonNull
  public final LinearLayout phoneFaxPanel;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberValue;

  /**
   * The Carrier the views currently show: the subclass's setCarrier writes it, getCarrier returns
   * it, and the subclass reads it again on each binding pass, so it is null until a carrier is
   * set.
   */
  @Bindable
  protected Carrier mCarrier;

  /**
   * _localFieldCount goes straight to ViewDataBinding and counts observable fields the binding
   * tracks. The view arguments must arrive in exactly this order, because a subclass builds the
   * call from positions in its own view array.
   */
  protected CarrierItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout addressPanel, TextView askAmount, TextView askAmountValue,
      Button assignButton, TextView bidAmount, TextView bidAmountValue, CardView cardCarrier,
      TextView carrierName, CardView carrierPayChange, TextView dotid, LinearLayout dotidPanel,
      TextView faxNumber, TextView faxNumberValue, View line1, View line2, ImageView locationImageview,
      TextView mcid, LinearLayout mcidPanel, LinearLayout phoneFaxPanel, TextView phoneNumber,
      TextView phoneNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressPanel = addressPanel;
    this.askAmount = askAmount;
    this.askAmountValue = askAmountValue;
    this.assignButton = assignButton;
    this.bidAmount = bidAmount;
    this.bidAmountValue = bidAmountValue;
    this.cardCarrier = cardCarrier;
    this.carrierName = carrierName;
    this.carrierPayChange = carrierPayChange;
    this.dotid = dotid;
    this.dotidPanel = dotidPanel;
    this.faxNumber = faxNumber;
    this.faxNumberValue = faxNumberValue;
    this.line1 = line1;
    this.line2 = line2;
    this.locationImageview = locationImageview;
    this.mcid = mcid;
    this.mcidPanel = mcidPanel;
    this.phoneFaxPanel = phoneFaxPanel;
    this.phoneNumber = phoneNumber;
    this.phoneNumberValue = phoneNumberValue;
  }

  /**
   * Implementations store the carrier in mCarrier and schedule a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setCarrier(@Nullable Carrier carrier);

  @Nullable
  public Carrier getCarrier() {
    return mCarrier;
  }

  @NonNull
  public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates carrier_item itself; root, when given, may also supply layout parameters, and
    // attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<CarrierItemBinding>inflateInternal(inflater, R.layout.carrier_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<CarrierItemBinding>inflateInternal(inflater, R.layout.carrier_item, null, false, component);
  }

  @NonNull
  public static CarrierItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarrierItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast assumes the view was laid out from
    // carrier_item so that the binding made for it is a CarrierItemBinding.
    return (CarrierItemBinding)bind(component, view, R.layout.carrier_item);
  }
}
