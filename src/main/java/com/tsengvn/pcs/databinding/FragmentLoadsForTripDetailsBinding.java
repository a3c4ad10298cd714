/*
 * Holds typed references to the views of the fragment_loads_for_trip_details layout, the bindings
 * of its two included layouts, and a nullable TripDetailsViewModel variable. Callers get an
 * instance from the static inflate or bind methods, which pass the layout resource and a binding
 * component to the ViewDataBinding helpers. Because the class is abstract, the object returned is
 * a subclass that fills these fields in its constructor. The view model is stored only through the
 * abstract setMViewModel, so getMViewModel yields null until that call.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel;

public abstract class FragmentLoadsForTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView btnLoads;

  @NonNull
  public final TextView btnStops;

  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final CardView cardArrive;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardDrop;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * Binding object for an included layout rather than a view; the included layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutTripsLoadListFiltersBinding includeFilters;

  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final ImageView ivDeselectAll;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvLoads;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View viewTabsBackground;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass's setMViewModel stores a
   * value.
   */
  @Bindable
  protected TripDetailsViewModel mMViewModel;

  /**
   * Each view argument is stored unchanged in the matching public field; _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass tracks.
   */
  protected FragmentLoadsForTripDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, Barrier barrier2, TextView btnLoads, TextView btnStops,
      CardView cardAdd, CardView cardArrive, CardView cardDelete, CardView cardDrop,
      CardView cardSelect, View divider, FloatingActionButton fabUp,
      LayoutTripsLoadListFiltersBinding includeFilters, LayoutSearchWithFiltersBinding includeSearch,
      ImageView ivDeselectAll, ImageView ivSelectAll, RecyclerView rvLoads,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefreshLayout, View viewTabsBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnLoads = btnLoads;
    this.btnStops = btnStops;
    this.cardAdd = cardAdd;
    this.cardArrive = cardArrive;
    this.cardDelete = cardDelete;
    this.cardDrop = cardDrop;
    this.cardSelect = cardSelect;
    this.divider = divider;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.ivDeselectAll = ivDeselectAll;
    this.ivSelectAll = ivSelectAll;
    this.rvLoads = rvLoads;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewTabsBackground = viewTabsBackground;
  }

  /**
   * The concrete binding stores the argument in mMViewModel and requests a rebind; null is
   * accepted.
   */
  public abstract void setMViewModel(@Nullable TripDetailsViewModel MViewModel);

  @Nullable
  public TripDetailsViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated hierarchy is
   * also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLoadsForTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentLoadsForTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together in ViewDataBinding.inflateInternal, keyed by this
    // layout resource, so the result matches that layout's views.
    return ViewDataBinding.<FragmentLoadsForTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_loads_for_trip_details, root, attachToRoot, component);
  }

  /**
   * Inflates with root null and attachToRoot false, so the returned root view is not attached to
   * any parent.
   */
  @NonNull
  public static FragmentLoadsForTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentLoadsForTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadsForTripDetailsBinding>inflateInternal(inflater, R.layout.fragment_loads_for_trip_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_loads_for_trip_details; the cast in the
   * two-argument overload relies on that layout.
   */
  public static FragmentLoadsForTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other bind method.
   */
  @Deprecated
  public static FragmentLoadsForTripDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoadsForTripDetailsBinding)bind(component, view, R.layout.fragment_loads_for_trip_details);
  }
}
