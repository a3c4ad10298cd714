/*
 * Holds typed references to the views of the fragment_locations_list layout and to the binding of
 * its included search layout; it declares no bindable variable. Instances come from the static
 * inflate and bind methods, which pass the layout resource and a binding component to the
 * ViewDataBinding helpers.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public abstract class FragmentLocationsListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * Binding of an included layout rather than a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Views are stored unchanged; _localFieldCount is how many observable slots the subclass uses.
   */
  protected FragmentLocationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabUp, LayoutSearchWithFiltersBinding includeSearch,
      RecyclerView rvLocations, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabUp = fabUp;
    this.includeSearch = includeSearch;
    this.rvLocations = rvLocations;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot true also adds the inflated hierarchy
   * to root.
   */
  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen in ViewDataBinding.inflateInternal, keyed by
    // fragment_locations_list.
    return ViewDataBinding.<FragmentLocationsListBinding>inflateInternal(inflater, R.layout.fragment_locations_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes root null and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentLocationsListBinding>inflateInternal(inflater, R.layout.fragment_locations_list, null, false, component);
  }

  public static FragmentLocationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other bind method.
   */
  @Deprecated
  public static FragmentLocationsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_locations_list, which the cast relies on.
    return (FragmentLocationsListBinding)bind(component, view, R.layout.fragment_locations_list);
  }
}
