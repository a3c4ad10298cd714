/*
 * Declares the trip builder layout's views as public final fields, together with a bindable
 * trip-data variable, and provides static factories that inflate that layout or bind an existing
 * view. Subclasses store the variable through setTripData and push its totals into the views;
 * getTripData only returns what was last set. Factories without a component argument forward
 * DataBindingUtil's default component to their deprecated counterparts, which create the binding
 * through ViewDataBinding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal;

public abstract class FragmentTripBuilderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView btnDeliver;

  @NonNull
  public final CardView btnDrop;

  @NonNull
  public final CardView btnSelectAll;

  @NonNull
  public final CardView cardButtons;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabUp;

  /**
   * This is typed to the trip builder's own load filters layout binding, while includeSearch uses
   * the same search layout binding as the other list screens.
   */
  @NonNull
  public final LayoutTripBuilderLoadFiltersBinding includeFilters;

  @NonNull
  public final LayoutSearchWithFiltersBinding includeSearch;

  @NonNull
  public final ImageView ivDeselectAll;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout layoutPieces;

  @NonNull
  public final LinearLayout layoutSpace;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final RecyclerView rvLoads;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvPieces;

  @NonNull
  public final TextView tvPiecesLabel;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSpaceLabel;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightLabel;

  @Bindable
  protected TripDetailsLocal mTripData;

  /**
   * _localFieldCount is the number of observable fields that a subclass tracks; every view
   * argument is stored as given.
   */
  protected FragmentTripBuilderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, CardView btnDeliver, CardView btnDrop, CardView btnSelectAll,
      CardView cardButtons, View divider, FloatingActionButton fabUp,
      LayoutTripBuilderLoadFiltersBinding includeFilters,
      LayoutSearchWithFiltersBinding includeSearch, ImageView ivDeselectAll, ImageView ivSelectAll,
      LinearLayout layoutPieces, LinearLayout layoutSpace, LinearLayout layoutWeight,
      RecyclerView rvLoads, ShimmerFrameLayout shimmerLayout, TextView tvPieces,
      TextView tvPiecesLabel, TextView tvSpace, TextView tvSpaceLabel, TextView tvWeight,
      TextView tvWeightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnDeliver = btnDeliver;
    this.btnDrop = btnDrop;
    this.btnSelectAll = btnSelectAll;
    this.cardButtons = cardButtons;
    this.divider = divider;
    this.fabUp = fabUp;
    this.includeFilters = includeFilters;
    this.includeSearch = includeSearch;
    this.ivDeselectAll = ivDeselectAll;
    this.ivSelectAll = ivSelectAll;
    this.layoutPieces = layoutPieces;
    this.layoutSpace = layoutSpace;
    this.layoutWeight = layoutWeight;
    this.rvLoads = rvLoads;
    this.shimmerLayout = shimmerLayout;
    this.tvPieces = tvPieces;
    this.tvPiecesLabel = tvPiecesLabel;
    this.tvSpace = tvSpace;
    this.tvSpaceLabel = tvSpaceLabel;
    this.tvWeight = tvWeight;
    this.tvWeightLabel = tvWeightLabel;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind that refreshes the total
   * text views.
   */
  public abstract void setTripData(@Nullable TripDetailsLocal tripData);

  @Nullable
  public TripDetailsLocal getTripData() {
    // Returns the stored reference without triggering any binding, and gives null before the first
    // setTripData.
    return mTripData;
  }

  @NonNull
  public static FragmentTripBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentTripBuilderBinding>inflateInternal(inflater, R.layout.fragment_trip_builder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<FragmentTripBuilderBinding>inflateInternal(inflater, R.layout.fragment_trip_builder, null, false, component);
  }

  public static FragmentTripBuilderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripBuilderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for fragment_trip_builder is of this type.
    return (FragmentTripBuilderBinding)bind(component, view, R.layout.fragment_trip_builder);
  }
}
