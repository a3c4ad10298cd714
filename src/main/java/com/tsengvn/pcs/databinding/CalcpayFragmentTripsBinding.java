/*
 * Declares the binding for the calcpay_fragment_trips layout: one final reference for each view
 * with an id, plus the bindable calculation type. The static inflate and bind methods go through
 * ViewDataBinding helpers, which return a binding object for that layout resource. setCalcType is
 * left to the concrete subclass, while getCalcType reads the shared mCalcType field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment;

/**
 * Every view field is final and set exactly once by the constructor, so callers can hold these
 * references for the binding's lifetime.
 */
public abstract class CalcpayFragmentTripsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button buttonDeletePay;

  @NonNull
  public final Button calculateCalcPay;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final EditText editMilesText;

  @NonNull
  public final TextView editMilesTitle;

  @NonNull
  public final EditText editRateText;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView spinPayMatrix;

  @NonNull
  public final Spinner spinPaySource;

  @NonNull
  public final Spinner spinPayType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPayMatrix;

  @NonNull
  public final TextView tvPaySource;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final View viewMainBackground;

  @NonNull
  public final View viewScrollUp;

  /**
   * Written only by the subclass through setCalcType, and null until that happens.
   */
  @Bindable
  protected CalPayBottomSheetFragment.CalcPayType mCalcType;

  /**
   * Receives views already resolved by the subclass. _localFieldCount goes straight to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected CalcpayFragmentTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnSave, Button buttonDeletePay, Button calculateCalcPay,
      CardView cvDelete, CardView cvSave, TextView dateAndTime, EditText editMilesText,
      TextView editMilesTitle, EditText editRateText, Guideline glEnd, Guideline glStart,
      GridLayout gridLayout, ProgressBar progress, TextView spinPayMatrix, Spinner spinPaySource,
      Spinner spinPayType, TextView tvName, TextView tvNameTitle, TextView tvPayMatrix,
      TextView tvPaySource, TextView tvTotalPay, View viewMainBackground, View viewScrollUp) {
    // The superclass must be set up before the view fields are assigned, because Java requires
    // super to be called first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.buttonDeletePay = buttonDeletePay;
    this.calculateCalcPay = calculateCalcPay;
    this.cvDelete = cvDelete;
    this.cvSave = cvSave;
    this.dateAndTime = dateAndTime;
    this.editMilesText = editMilesText;
    this.editMilesTitle = editMilesTitle;
    this.editRateText = editRateText;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.gridLayout = gridLayout;
    this.progress = progress;
    this.spinPayMatrix = spinPayMatrix;
    this.spinPaySource = spinPaySource;
    this.spinPayType = spinPayType;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPayMatrix = tvPayMatrix;
    this.tvPaySource = tvPaySource;
    this.tvTotalPay = tvTotalPay;
    this.viewMainBackground = viewMainBackground;
    this.viewScrollUp = viewScrollUp;
  }

  /**
   * Implemented by the concrete binding, which decides whether a change triggers any rebind.
   */
  public abstract void setCalcType(CalPayBottomSheetFragment.CalcPayType calcType);

  /**
   * Returns whatever setCalcType last stored, or null if it was never called.
   */
  public CalPayBottomSheetFragment.CalcPayType getCalcType() {
    return mCalcType;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which may be null if none was set.
   */
  @NonNull
  public static CalcpayFragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.calcpay_fragment_trips under root and attaches the result only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static CalcpayFragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalcpayFragmentTripsBinding>inflateInternal(inflater, R.layout.calcpay_fragment_trips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CalcpayFragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalcpayFragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalcpayFragmentTripsBinding>inflateInternal(inflater, R.layout.calcpay_fragment_trips, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The view should be the root of calcpay_fragment_trips,
   * the layout id passed further down.
   */
  public static CalcpayFragmentTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding's static bind helper with this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static CalcpayFragmentTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalcpayFragmentTripsBinding)bind(component, view, R.layout.calcpay_fragment_trips);
  }
}
