/*
 * Declares the data binding type for the carrier list layout: public fields for its RecyclerView,
 * ShimmerFrameLayout and SwipeRefreshLayout, a bindable CarriersViewModel, and static factories.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.model.CarriersViewModel;

public abstract class ActivityCarrierListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carrierRecyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by getViewModel; subclasses assign it in setViewModel.
   */
  @Bindable
  protected CarriersViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityCarrierListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carrierRecyclerview, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrierRecyclerview = carrierRecyclerview;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable CarriersViewModel viewModel);

  @Nullable
  public CarriersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarrierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the globally registered component, possibly null, so this
    // behaves like the deprecated overload given that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarrierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarrierListBinding>inflateInternal(inflater, R.layout.activity_carrier_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarrierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarrierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, inflateInternal gets null and false for root and attach.
    return ViewDataBinding.<ActivityCarrierListBinding>inflateInternal(inflater, R.layout.activity_carrier_list, null, false, component);
  }

  public static ActivityCarrierListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarrierListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding for the given layout id, which is cast here
    // to this type.
    return (ActivityCarrierListBinding)bind(component, view, R.layout.activity_carrier_list);
  }
}
