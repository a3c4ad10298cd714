/*
 * Holds typed references to the views of the fragment_stop_list layout, the bindings of its two
 * included layouts, and a nullable TripDetailsViewModel variable. Callers get an instance from the
 * static inflate or bind methods, which pass the layout resource and a binding component to the
 * ViewDataBinding helpers. Because the class is abstract, the object returned is a subclass that
 * fills the fields. Storing the model is left to that subclass's setMViewModel, and getMViewModel
 * only reads the field back.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel;

public abstract class FragmentStopListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final CardView btnCalculate;

  @NonNull
  public final CardView btnExpand;

  @NonNull
  public final TextView btnLoads;

  @NonNull
  public final CardView btnOptimize;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final TextView btnStops;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * Binding object for an included layout rather than a view; the included views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutStopFiltersBinding includeFilters;

  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final View viewTabsBackground;

  /**
   * No code in this class assigns it, so it stays null until a subclass's setMViewModel stores a
   * value.
   */
  @Bindable
  protected TripDetailsViewModel mMViewModel;

  /**
   * Each view argument goes unchanged into its public field; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected FragmentStopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, Barrier barrier2, CardView btnCalculate, CardView btnExpand,
      TextView btnLoads, CardView btnOptimize, CardView btnSave, TextView btnStops, View divider,
      FloatingActionButton fabUp, LayoutStopFiltersBinding includeFilters,
      LayoutSearchWithFiltersBinding includeSearch, ImageView ivExpand, RecyclerView rvStops,
      ShimmerFrameLayout shimmerLayout, TextView status, View viewTabsBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.btnCalculate = btnCalculate;
    this.btnExpand = btnExpand;
    this.btnLoads = btnLoads;
    this.btnOptimize = btnOptimize;
    this.btnSave = btnSave;
    this.btnStops = btnStops;
    this.divider = divider;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.ivExpand = ivExpand;
    this.rvStops = rvStops;
    this.shimmerLayout = shimmerLayout;
    this.status = status;
    this.viewTabsBackground = viewTabsBackground;
  }

  /**
   * Abstract; the subclass decides how a new model, or null, is stored and rebound.
   */
  public abstract void setMViewModel(@Nullable TripDetailsViewModel MViewModel);

  @Nullable
  public TripDetailsViewModel getMViewModel() {
    return mMViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot true also adds the inflated hierarchy
   * to root.
   */
  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together in ViewDataBinding.inflateInternal, keyed by
    // fragment_stop_list.
    return ViewDataBinding.<FragmentStopListBinding>inflateInternal(inflater, R.layout.fragment_stop_list, root, attachToRoot, component);
  }

  /**
   * Inflates with root null and attachToRoot false, so the returned root view has no parent.
   */
  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other inflate method.
   */
  @Deprecated
  @NonNull
  public static FragmentStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStopListBinding>inflateInternal(inflater, R.layout.fragment_stop_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_stop_list; the cast in the two-argument overload
   * relies on that layout.
   */
  public static FragmentStopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; otherwise the same as the
   * other bind method.
   */
  @Deprecated
  public static FragmentStopListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStopListBinding)bind(component, view, R.layout.fragment_stop_list);
  }
}
