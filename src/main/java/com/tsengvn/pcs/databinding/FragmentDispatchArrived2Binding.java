/*
 * Declares the abstract data-binding class for the arrived-dispatch screen. It holds final
 * references to the screen's toolbar, labels, layouts, button and image, plus an included details
 * binding and a bindable view model. The static inflate and bind methods delegate to
 * ViewDataBinding with the fragment_dispatch_arrived2 layout, and a concrete subclass supplies
 * setViewModel. Overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the component-taking versions, so every path converges there.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;

public abstract class FragmentDispatchArrived2Binding extends ViewDataBinding {
  @NonNull
  public final TextView arrivedAddress;

  @NonNull
  public final LinearLayout arrivedBottomFooter;

  @NonNull
  public final TextView arrivedDate;

  @NonNull
  public final TextView arrivedName;

  @NonNull
  public final TextView arrivedScheduledDate;

  @NonNull
  public final TextView arrivedScheduledTime;

  @NonNull
  public final LinearLayout arrivedSubmittedLayout;

  @NonNull
  public final TextView arrivedTimein;

  @NonNull
  public final Button btArrived;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  /**
   * This is the binding object for an included layout. Views inside that include are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final IncludeLayoutArrivedIntDetailsBinding includeLayoutDetails;

  @NonNull
  public final LinearLayout layoutActual;

  @NonNull
  public final LinearLayout layoutCommodity;

  /**
   * This field is named root but is a RelativeLayout child reference. It is distinct from the
   * overall root view that ViewDataBinding holds.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textviewCamera;

  @NonNull
  public final TextView textviewSendUpdate;

  @NonNull
  public final TextView textviewSignature;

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

  @Bindable
  protected ArrivedDepartedIntViewModel mViewModel;

  /**
   * The constructor is protected because instances come only from the data-binding inflate and
   * bind paths. The first three arguments go unchanged to ViewDataBinding, which uses
   * _localFieldCount to size its tracking of observable fields.
   */
  protected FragmentDispatchArrived2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivedAddress, LinearLayout arrivedBottomFooter, TextView arrivedDate,
      TextView arrivedName, TextView arrivedScheduledDate, TextView arrivedScheduledTime,
      LinearLayout arrivedSubmittedLayout, TextView arrivedTimein, Button btArrived,
      ImageView btnHome, TextView dispatchLoadToolbarTitle,
      IncludeLayoutArrivedIntDetailsBinding includeLayoutDetails, LinearLayout layoutActual,
      LinearLayout layoutCommodity, RelativeLayout root, TextView textviewCamera,
      TextView textviewSendUpdate, TextView textviewSignature, Toolbar toolbar,
      TextView tvActualArrival, TextView tvDate, TextView tvScheduledArrival, TextView tvStatus,
      TextView tvTimein, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivedAddress = arrivedAddress;
    this.arrivedBottomFooter = arrivedBottomFooter;
    this.arrivedDate = arrivedDate;
    this.arrivedName = arrivedName;
    this.arrivedScheduledDate = arrivedScheduledDate;
    this.arrivedScheduledTime = arrivedScheduledTime;
    this.arrivedSubmittedLayout = arrivedSubmittedLayout;
    this.arrivedTimein = arrivedTimein;
    this.btArrived = btArrived;
    this.btnHome = btnHome;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.includeLayoutDetails = includeLayoutDetails;
    this.layoutActual = layoutActual;
    this.layoutCommodity = layoutCommodity;
    this.root = root;
    this.textviewCamera = textviewCamera;
    this.textviewSendUpdate = textviewSendUpdate;
    this.textviewSignature = textviewSignature;
    this.toolbar = toolbar;
    this.tvActualArrival = tvActualArrival;
    this.tvDate = tvDate;
    this.tvScheduledArrival = tvScheduledArrival;
    this.tvStatus = tvStatus;
    this.tvTimein = tvTimein;
    this.tvTitle = tvTitle;
  }

  /**
   * This method is abstract so that the concrete binding decides how a new model is stored and
   * which bound expressions it refreshes. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ArrivedDepartedIntViewModel viewModel);

  @Nullable
  public ArrivedDepartedIntViewModel getViewModel() {
    // This returns whatever mViewModel currently holds, which is null until something assigns it.
    return mViewModel;
  }

  @NonNull
  public static FragmentDispatchArrived2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view bindings, attaching to root is handled inside
    // ViewDataBinding.inflateInternal, so no addView call appears here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchArrived2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDispatchArrived2Binding>inflateInternal(inflater, R.layout.fragment_dispatch_arrived2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDispatchArrived2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchArrived2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument paths end here with a null parent and no attaching, so the caller must
    // place the returned binding's root view itself.
    return ViewDataBinding.<FragmentDispatchArrived2Binding>inflateInternal(inflater, R.layout.fragment_dispatch_arrived2, null, false, component);
  }

  @NonNull
  public static FragmentDispatchArrived2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchArrived2Binding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited static bind with this layout's ID and casts the result. The cast
    // assumes the view is the root of an inflated fragment_dispatch_arrived2 layout.
    return (FragmentDispatchArrived2Binding)bind(component, view, R.layout.fragment_dispatch_arrived2);
  }
}
