/*
 * Declares the data-binding type for the equipment list screen. It holds its list, refresh
 * container, loading shimmer, filter and scroll-up buttons, and two nested bindings for the
 * included filters and search bar. The class is abstract: inflate and bind delegate to
 * ViewDataBinding, which maps the fragment_equipment_list layout to a concrete binding and returns
 * it cast to this type. The overloads without a component parameter use DataBindingUtil's default
 * component.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public abstract class FragmentEquipmentListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final LayoutEquipmentFiltersBinding includeFilters;

  @NonNull
  public final LayoutSearchBarBinding includeSearch;

  @NonNull
  public final RecyclerView rvEquipment;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewBarBackground;

  /**
   * Protected, so instances are created through ViewDataBinding from the layout. The binding
   * component, root and local field count go unchanged to the superclass, and the view fields are
   * assigned once here.
   */
  protected FragmentEquipmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabUp, ImageButton ibFilters,
      LayoutEquipmentFiltersBinding includeFilters, LayoutSearchBarBinding includeSearch,
      RecyclerView rvEquipment, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout, View viewBarBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabUp = fabUp;
    this.ibFilters = ibFilters;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.rvEquipment = rvEquipment;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewBarBackground = viewBarBackground;
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers do not handle components themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_equipment_list and builds its binding. Like a plain
    // inflater call, it takes root and attachToRoot, and attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attachment, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, null, false, component);
  }

  public static FragmentEquipmentListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with this layout id and casts the result. The view must come
    // from fragment_equipment_list for that binding to match this type.
    return (FragmentEquipmentListBinding)bind(component, view, R.layout.fragment_equipment_list);
  }
}
