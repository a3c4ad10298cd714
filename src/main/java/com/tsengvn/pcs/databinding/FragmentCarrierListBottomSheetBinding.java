/*
 * Declares the data-binding type for the carrier-list bottom sheet. It holds three view references
 * and a bindable CarriersViewModel. The static inflate and bind methods pass through
 * ViewDataBinding, which picks the concrete class for this layout. Each non-deprecated overload
 * fills in DataBindingUtil's default component, and each deprecated overload takes the component
 * from the caller.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.model.CarriersViewModel;

public abstract class FragmentCarrierListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carrierRecyclerview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * This holds the view model last passed to setViewModel. It starts as null, so getViewModel
   * returns null until a model is set.
   */
  @Bindable
  protected CarriersViewModel mViewModel;

  protected FragmentCarrierListBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView carrierRecyclerview, FrameLayout container,
      FloatingActionButton fabUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrierRecyclerview = carrierRecyclerview;
    this.container = container;
    this.fabUp = fabUp;
  }

  /**
   * Subclasses decide what setting the model does beyond storing it.
   */
  public abstract void setViewModel(@Nullable CarriersViewModel viewModel);

  @Nullable
  public CarriersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCarrierListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument form with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarrierListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and builds the matching binding class.
    // attachToRoot is forwarded here, unlike the view bindings that add the view themselves.
    return ViewDataBinding.<FragmentCarrierListBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_carrier_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarrierListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarrierListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarrierListBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_carrier_list_bottom_sheet, null, false, component);
  }

  public static FragmentCarrierListBottomSheetBinding bind(@NonNull View view) {
    // This binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarrierListBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the class for this layout id, and the result is cast to this type.
    return (FragmentCarrierListBottomSheetBinding)bind(component, view, R.layout.fragment_carrier_list_bottom_sheet);
  }
}
