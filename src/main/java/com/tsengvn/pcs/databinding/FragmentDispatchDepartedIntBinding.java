/*
 * Declares the abstract data-binding class for the fragment_dispatch_departed_int layout. It
 * exposes the layout's views as final fields, holds an ArrivedDepartedIntViewModel for the
 * layout's expressions, and leaves setViewModel to a concrete subclass. Unlike the plain view
 * bindings, creation goes through the data-binding library. The inflate overloads call
 * ViewDataBinding.inflateInternal and bind calls ViewDataBinding.bind, each with this layout's id
 * and a binding component. Callers set a view model after creating the binding; until then
 * getViewModel returns null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;

public abstract class FragmentDispatchDepartedIntBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final View comView;

  @NonNull
  public final LinearLayout departActualContainer;

  @NonNull
  public final TextView departActualHeader;

  @NonNull
  public final TextView dispatchLoadToolbarTitle;

  /**
   * The included layout's own binding object rather than a plain View, so the views inside it are
   * reached through this field.
   */
  @NonNull
  public final IncludeLayoutArrivedIntDetailsBinding includeLayoutDetails;

  @NonNull
  public final LinearLayout layoutCommodity;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewCamera;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDateHeader;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewScheduledDate;

  @NonNull
  public final TextView textviewScheduledDepart;

  @NonNull
  public final TextView textviewScheduledTime;

  @NonNull
  public final TextView textviewSendUpdate;

  @NonNull
  public final TextView textviewSignature;

  @NonNull
  public final TextView textviewTimein;

  @NonNull
  public final TextView textviewTimeinHeader;

  @NonNull
  public final TextView textviewTimeout;

  @NonNull
  public final TextView textviewTimeoutHeader;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ArrivedDepartedIntViewModel mViewModel;

  /**
   * Protected, so it is called only from a subclass. _localFieldCount goes to ViewDataBinding,
   * which sizes the slots it keeps for observed values from it.
   */
  protected FragmentDispatchDepartedIntBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnHome, View comView, LinearLayout departActualContainer,
      TextView departActualHeader, TextView dispatchLoadToolbarTitle,
      IncludeLayoutArrivedIntDetailsBinding includeLayoutDetails, LinearLayout layoutCommodity,
      LinearLayout layoutFooter, RelativeLayout root, TextView textviewAddress,
      TextView textviewCamera, TextView textviewDate, TextView textviewDateHeader,
      TextView textviewName, TextView textviewScheduledDate, TextView textviewScheduledDepart,
      TextView textviewScheduledTime, TextView textviewSendUpdate, TextView textviewSignature,
      TextView textviewTimein, TextView textviewTimeinHeader, TextView textviewTimeout,
      TextView textviewTimeoutHeader, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.comView = comView;
    this.departActualContainer = departActualContainer;
    this.departActualHeader = departActualHeader;
    this.dispatchLoadToolbarTitle = dispatchLoadToolbarTitle;
    this.includeLayoutDetails = includeLayoutDetails;
    this.layoutCommodity = layoutCommodity;
    this.layoutFooter = layoutFooter;
    this.root = root;
    this.textviewAddress = textviewAddress;
    this.textviewCamera = textviewCamera;
    this.textviewDate = textviewDate;
    this.textviewDateHeader = textviewDateHeader;
    this.textviewName = textviewName;
    this.textviewScheduledDate = textviewScheduledDate;
    this.textviewScheduledDepart = textviewScheduledDepart;
    this.textviewScheduledTime = textviewScheduledTime;
    this.textviewSendUpdate = textviewSendUpdate;
    this.textviewSignature = textviewSignature;
    this.textviewTimein = textviewTimein;
    this.textviewTimeinHeader = textviewTimeinHeader;
    this.textviewTimeout = textviewTimeout;
    this.textviewTimeoutHeader = textviewTimeoutHeader;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ArrivedDepartedIntViewModel viewModel);

  @Nullable
  public ArrivedDepartedIntViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDispatchDepartedIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component set through DataBindingUtil, so callers need not pass one;
    // the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchDepartedIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding inflate methods, attachToRoot is handed straight to the inflation,
    // and the layout id is fixed to fragment_dispatch_departed_int.
    return ViewDataBinding.<FragmentDispatchDepartedIntBinding>inflateInternal(inflater, R.layout.fragment_dispatch_departed_int, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDispatchDepartedIntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDispatchDepartedIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentDispatchDepartedIntBinding>inflateInternal(inflater, R.layout.fragment_dispatch_departed_int, null, false, component);
  }

  public static FragmentDispatchDepartedIntBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDispatchDepartedIntBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id as its general type, so the
    // result is cast to this class.
    return (FragmentDispatchDepartedIntBinding)bind(component, view, R.layout.fragment_dispatch_departed_int);
  }
}
