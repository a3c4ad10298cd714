/*
 * Exposes the views of the trailer list layout as public final fields and offers static factories
 * that either inflate that layout or bind an existing view to this type. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated counterpart,
 * which creates the binding through ViewDataBinding.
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

public abstract class FragmentTrailerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * This holds the binding for the included filter layout, and includeSearch holds the binding for
   * the included search layout; each wraps its included view.
   */
  @NonNull
  public final LayoutTrailerFiltersBinding includeFilters;

  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final RecyclerView rvTrailer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields that a subclass tracks; the view arguments
   * are stored unchanged.
   */
  protected FragmentTrailerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, FloatingActionButton fabUp,
      LayoutTrailerFiltersBinding includeFilters, LayoutSearchWithFiltersBinding includeSearch,
      RecyclerView rvTrailer, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.rvTrailer = rvTrailer;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentTrailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the binding's root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrailerListBinding>inflateInternal(inflater, R.layout.fragment_trailer_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrailerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view to
    // a container itself.
    return ViewDataBinding.<FragmentTrailerListBinding>inflateInternal(inflater, R.layout.fragment_trailer_list, null, false, component);
  }

  public static FragmentTrailerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrailerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for fragment_trailer_list is of this type.
    return (FragmentTrailerListBinding)bind(component, view, R.layout.fragment_trailer_list);
  }
}
