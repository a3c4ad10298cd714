/*
 * Declares typed view handles for the fragment_unit_list layout and the static entry points that
 * produce them. The concrete subclass that fills the fields is built by the data binding library's
 * mapper when inflateInternal or bind runs. Each overload without a component argument delegates
 * to its component variant with DataBindingUtil.getDefaultComponent(), so every path ends in one
 * of the same two library calls.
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

public abstract class FragmentUnitListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;
  @NonNull
  public final FloatingActionButton fabUp;
  /**
   * Holds the nested binding of the included filters layout rather than its root view; its child
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutUnitFiltersBinding includeFilters;
  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;
  @NonNull
  public final RecyclerView rvUnit;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Every field is final and assigned once here from views the subclass has already cast.
   */
  protected FragmentUnitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, FloatingActionButton fabUp,
      LayoutUnitFiltersBinding includeFilters, LayoutSearchWithFiltersBinding includeSearch,
      RecyclerView rvUnit, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it;
    // the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.rvUnit = rvUnit;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the binding; the non-deprecated overloads supply
    // the default one.
    return ViewDataBinding.<FragmentUnitListBinding>inflateInternal(inflater, R.layout.fragment_unit_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is detached and gets no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<FragmentUnitListBinding>inflateInternal(inflater, R.layout.fragment_unit_list, null, false, component);
  }

  public static FragmentUnitListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper creating a FragmentUnitListBinding for fragment_unit_list from
    // this view.
    return (FragmentUnitListBinding)bind(component, view, R.layout.fragment_unit_list);
  }
}
