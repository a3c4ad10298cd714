/*
 * Declares the data-binding contract for the include_layout_arrived_int_details layout. It holds
 * typed references to its table rows, its booked-value labels, its actual-value inputs and two
 * copy buttons, plus a slot for an ArrivedDepartedIntViewModel. A concrete subclass must implement
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads that are not deprecated supply
 * DataBindingUtil.getDefaultComponent as the binding component.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;

public abstract class IncludeLayoutArrivedIntDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bol;

  @NonNull
  public final ImageView btnCopyBookedPieces;

  @NonNull
  public final ImageView btnCopyBookedWeight;

  @NonNull
  public final EditText edittextActualBol;

  @NonNull
  public final EditText edittextActualChassis;

  @NonNull
  public final EditText edittextActualContainer;

  @NonNull
  public final EditText edittextActualPieces;

  @NonNull
  public final EditText edittextActualSeal;

  /**
   * Unlike the other edittextActual fields, this one is declared as a TextView, so only TextView
   * members are available on it without a cast.
   */
  @NonNull
  public final TextView edittextActualTemp;

  @NonNull
  public final EditText edittextActualTrailer;

  @NonNull
  public final EditText edittextActualWeight;

  @NonNull
  public final View line;

  @NonNull
  public final TextView pcs;

  @NonNull
  public final TableRow rowBol;

  @NonNull
  public final TableRow rowChassis;

  @NonNull
  public final TableRow rowContainer;

  @NonNull
  public final TableRow rowPieces;

  @NonNull
  public final TableRow rowSeal;

  @NonNull
  public final TableRow rowTemp;

  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final TableRow rowTrailer;

  @NonNull
  public final TableRow rowWeight;

  @NonNull
  public final TextView seal;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView textviewActual;

  @NonNull
  public final TextView textviewBooked;

  @NonNull
  public final TextView textviewBookedPieces;

  @NonNull
  public final TextView textviewBookedWeight;

  @NonNull
  public final TextView textviewChassis;

  @NonNull
  public final TextView textviewContainer;

  @NonNull
  public final TextView textviewFreightPickup;

  @NonNull
  public final TextView trailer;

  @NonNull
  public final TextView wgt;

  @Bindable
  protected ArrivedDepartedIntViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged,
   * then stores each view reference; the views arrive already resolved, so this constructor does
   * no lookup of its own.
   */
  protected IncludeLayoutArrivedIntDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bol, ImageView btnCopyBookedPieces,
      ImageView btnCopyBookedWeight, EditText edittextActualBol, EditText edittextActualChassis,
      EditText edittextActualContainer, EditText edittextActualPieces, EditText edittextActualSeal,
      TextView edittextActualTemp, EditText edittextActualTrailer, EditText edittextActualWeight,
      View line, TextView pcs, TableRow rowBol, TableRow rowChassis, TableRow rowContainer,
      TableRow rowPieces, TableRow rowSeal, TableRow rowTemp, TableRow rowTitle,
      TableRow rowTrailer, TableRow rowWeight, TextView seal, TextView temp,
      TextView textviewActual, TextView textviewBooked, TextView textviewBookedPieces,
      TextView textviewBookedWeight, TextView textviewChassis, TextView textviewContainer,
      TextView textviewFreightPickup, TextView trailer, TextView wgt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bol = bol;
    this.btnCopyBookedPieces = btnCopyBookedPieces;
    this.btnCopyBookedWeight = btnCopyBookedWeight;
    this.edittextActualBol = edittextActualBol;
    this.edittextActualChassis = edittextActualChassis;
    this.edittextActualContainer = edittextActualContainer;
    this.edittextActualPieces = edittextActualPieces;
    this.edittextActualSeal = edittextActualSeal;
    this.edittextActualTemp = edittextActualTemp;
    this.edittextActualTrailer = edittextActualTrailer;
    this.edittextActualWeight = edittextActualWeight;
    this.line = line;
    this.pcs = pcs;
    this.rowBol = rowBol;
    this.rowChassis = rowChassis;
    this.rowContainer = rowContainer;
    this.rowPieces = rowPieces;
    this.rowSeal = rowSeal;
    this.rowTemp = rowTemp;
    this.rowTitle = rowTitle;
    this.rowTrailer = rowTrailer;
    this.rowWeight = rowWeight;
    this.seal = seal;
    this.temp = temp;
    this.textviewActual = textviewActual;
    this.textviewBooked = textviewBooked;
    this.textviewBookedPieces = textviewBookedPieces;
    this.textviewBookedWeight = textviewBookedWeight;
    this.textviewChassis = textviewChassis;
    this.textviewContainer = textviewContainer;
    this.textviewFreightPickup = textviewFreightPickup;
    this.trailer = trailer;
    this.wgt = wgt;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model reaches the bound views; null is an
   * accepted argument.
   */
  public abstract void setViewModel(@Nullable ArrivedDepartedIntViewModel viewModel);

  @Nullable
  public ArrivedDepartedIntViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeLayoutArrivedIntDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component registered through
    // DataBindingUtil.setDefaultComponent applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutArrivedIntDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with this layout's id, and component may be null; the explicit type argument lets
    // inflateInternal return this binding type without a cast.
    return ViewDataBinding.<IncludeLayoutArrivedIntDetailsBinding>inflateInternal(inflater, R.layout.include_layout_arrived_int_details, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutArrivedIntDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutArrivedIntDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot to a
    // container itself.
    return ViewDataBinding.<IncludeLayoutArrivedIntDetailsBinding>inflateInternal(inflater, R.layout.include_layout_arrived_int_details, null, false, component);
  }

  @NonNull
  public static IncludeLayoutArrivedIntDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component in the same way as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutArrivedIntDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the base binding type.
    return (IncludeLayoutArrivedIntDetailsBinding)bind(component, view, R.layout.include_layout_arrived_int_details);
  }
}
