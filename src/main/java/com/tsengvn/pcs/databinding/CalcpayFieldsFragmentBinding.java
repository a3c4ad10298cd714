/*
 * Declares the typed view fields and the calcType variable for the calcpay_fields_fragment layout,
 * and leaves the actual binding work to a subclass. All the static inflate and bind overloads
 * funnel into ViewDataBinding with that layout id. The shorter overloads pass DataBindingUtil's
 * default component, and the overloads taking a component are deprecated. Views reach the
 * protected constructor already located, and setCalcType is abstract so the subclass can record
 * each change and schedule a rebind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Abstract, so instances come only through the library's inflate and bind paths, which create the
 * concrete subclass for this layout.
 */
public abstract class CalcpayFieldsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button calculateCalcPay;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final EditText editEmptyMiles;

  @NonNull
  public final EditText editEmptyRate;

  @NonNull
  public final EditText editLoadedMiles;

  @NonNull
  public final EditText editLoadedRate;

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
  public final TextView spinPayMatrix;

  @NonNull
  public final Spinner spinPaySource;

  @NonNull
  public final Spinner spinPayType;

  @NonNull
  public final TextView tvCalcText;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEmptyRate;

  @NonNull
  public final EditText tvHours;

  @NonNull
  public final TextView tvHoursTitle;

  @NonNull
  public final TextView tvLoadedRate;

  @NonNull
  public final TextView tvPayCodeText;

  @NonNull
  public final TextView tvPayMatrix;

  @NonNull
  public final TextView tvPayRate;

  @NonNull
  public final TextView tvPaySource;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvTrailerFee;

  @NonNull
  public final TextView tvUnitNumber;

  @NonNull
  public final View viewMainBackground;

  @NonNull
  public final View viewScrollUp;

  @Bindable
  protected CalPayBottomSheetFragment.CalcPayType mCalcType;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The views
   * arrive already located, so this constructor only stores them.
   */
  protected CalcpayFieldsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnSave, Button calculateCalcPay, CardView cvSave,
      EditText editEmptyMiles, EditText editEmptyRate, EditText editLoadedMiles,
      EditText editLoadedRate, EditText editMilesText, TextView editMilesTitle,
      EditText editRateText, Guideline glEnd, Guideline glStart, TextView spinPayMatrix,
      Spinner spinPaySource, Spinner spinPayType, TextView tvCalcText, TextView tvDriverName,
      TextView tvEmptyRate, EditText tvHours, TextView tvHoursTitle, TextView tvLoadedRate,
      TextView tvPayCodeText, TextView tvPayMatrix, TextView tvPayRate, TextView tvPaySource,
      TextView tvTotalPay, TextView tvTrailerFee, TextView tvUnitNumber, View viewMainBackground,
      View viewScrollUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.calculateCalcPay = calculateCalcPay;
    this.cvSave = cvSave;
    this.editEmptyMiles = editEmptyMiles;
    this.editEmptyRate = editEmptyRate;
    this.editLoadedMiles = editLoadedMiles;
    this.editLoadedRate = editLoadedRate;
    this.editMilesText = editMilesText;
    this.editMilesTitle = editMilesTitle;
    this.editRateText = editRateText;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.spinPayMatrix = spinPayMatrix;
    this.spinPaySource = spinPaySource;
    this.spinPayType = spinPayType;
    this.tvCalcText = tvCalcText;
    this.tvDriverName = tvDriverName;
    this.tvEmptyRate = tvEmptyRate;
    this.tvHours = tvHours;
    this.tvHoursTitle = tvHoursTitle;
    this.tvLoadedRate = tvLoadedRate;
    this.tvPayCodeText = tvPayCodeText;
    this.tvPayMatrix = tvPayMatrix;
    this.tvPayRate = tvPayRate;
    this.tvPaySource = tvPaySource;
    this.tvTotalPay = tvTotalPay;
    this.tvTrailerFee = tvTrailerFee;
    this.tvUnitNumber = tvUnitNumber;
    this.viewMainBackground = viewMainBackground;
    this.viewScrollUp = viewScrollUp;
  }

  /**
   * Left to the subclass, which stores the value, marks it dirty and schedules the views to be
   * updated.
   */
  public abstract void setCalcType(@Nullable CalPayBottomSheetFragment.CalcPayType calcType);

  @Nullable
  public CalPayBottomSheetFragment.CalcPayType getCalcType() {
    return mCalcType;
  }

  @NonNull
  public static CalcpayFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this behaves like the deprecated overload
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalcpayFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding for it, typed by the explicit type argument.
    return ViewDataBinding.<CalcpayFieldsFragmentBinding>inflateInternal(inflater, R.layout.calcpay_fields_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalcpayFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalcpayFieldsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<CalcpayFieldsFragmentBinding>inflateInternal(inflater, R.layout.calcpay_fields_fragment, null, false, component);
  }

  @NonNull
  public static CalcpayFieldsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalcpayFieldsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind with this layout id returns the binding created for that layout; the
    // cast succeeds only if that binding is of this class.
    return (CalcpayFieldsFragmentBinding)bind(component, view, R.layout.calcpay_fields_fragment);
  }
}
