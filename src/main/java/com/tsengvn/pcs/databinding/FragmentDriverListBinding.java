/*
 * Gives typed access to the fragment_driver_list layout through ViewDataBinding, including two
 * nested binding objects for the layouts it includes. The inflate overloads build the tree from
 * R.layout.fragment_driver_list through inflateInternal, and the bind overloads wrap a tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one. A subclass supplies every view and nested binding to the
 * protected constructor.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public abstract class FragmentDriverListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * A binding object for an included layout rather than a View; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutDriverFiltersBinding includeFilters;

  /**
   * Also a nested binding, so search views are reached as includeSearch's fields, not through this
   * class.
   */
  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigns by position, so the subclass's super call must pass views and nested bindings in
   * exactly this order. _localFieldCount is the number of observed fields that ViewDataBinding
   * tracks.
   */
  protected FragmentDriverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, FloatingActionButton fabUp,
      LayoutDriverFiltersBinding includeFilters, LayoutSearchWithFiltersBinding includeSearch,
      RecyclerView rvDriver, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.rvDriver = rvDriver;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers can inflate with only an inflater and an optional
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_driver_list into root, attaching it only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, R.layout.fragment_driver_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentDriverListBinding>inflateInternal(inflater, R.layout.fragment_driver_list, null, false, component);
  }

  public static FragmentDriverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for view; the result
    // is cast to this type.
    return (FragmentDriverListBinding)bind(component, view, R.layout.fragment_driver_list);
  }
}
