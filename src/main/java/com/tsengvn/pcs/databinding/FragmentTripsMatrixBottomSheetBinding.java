/*
 * Gives typed access to the views of the trips matrix bottom sheet layout, including a card, a
 * back button row and a RecyclerView. It also carries one bindable variable, calcType. The
 * subclass must implement setCalcType, which writes mCalcType, while getCalcType reads the field
 * directly. Static factories either inflate the layout or bind an existing tree. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones, which
 * pass the layout id to ViewDataBinding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentTripsMatrixBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView backButtonNotes;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final RecyclerView matrixRecyclerView;

  @NonNull
  public final TextView textBackButton;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected CalPayBottomSheetFragment.CalcPayType mCalcType;

  /**
   * Each view argument fills the final field of the same name. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected FragmentTripsMatrixBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backButton, ImageView backButtonNotes, CardView cardView8,
      RecyclerView matrixRecyclerView, TextView textBackButton, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonNotes = backButtonNotes;
    this.cardView8 = cardView8;
    this.matrixRecyclerView = matrixRecyclerView;
    this.textBackButton = textBackButton;
    this.textView4 = textView4;
  }

  /**
   * The abstract setter leaves to the subclass whether a new value also marks bindings dirty.
   */
  public abstract void setCalcType(@Nullable CalPayBottomSheetFragment.CalcPayType CalcType);

  @Nullable
  public CalPayBottomSheetFragment.CalcPayType getCalcType() {
    // Returns whatever the last setCalcType or setVariable call stored, or null if neither has
    // run.
    return mCalcType;
  }

  @NonNull
  public static FragmentTripsMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated sheet is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_trips_matrix_bottom_sheet and returns the binding mapped
    // to that layout id.
    return ViewDataBinding.<FragmentTripsMatrixBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_trips_matrix_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripsMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripsMatrixBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentTripsMatrixBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_trips_matrix_bottom_sheet, null, false, component);
  }

  public static FragmentTripsMatrixBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripsMatrixBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind. The layout id selects the binding class built
    // for this bottom sheet layout.
    return (FragmentTripsMatrixBottomSheetBinding)bind(component, view, R.layout.fragment_trips_matrix_bottom_sheet);
  }
}
