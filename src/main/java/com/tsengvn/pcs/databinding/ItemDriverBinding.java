/*
 * Declares typed handles for the views of the item_driver layout: three CardView buttons, value
 * and label text views, guidelines and background views. It also provides static inflate and bind
 * entry points. This class declares no bindable variable or setter, so nothing here writes into
 * the views. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(), so every path reaches inflateInternal or bind with
 * R.layout.item_driver, and the data binding mapper builds the concrete subclass that supplies the
 * views.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public abstract class ItemDriverBinding extends ViewDataBinding {
  /**
   * The three CardView fields are the only clickable-card handles this binding exposes; they are
   * plain views with no behavior attached here.
   */
  @NonNull
  public final CardView btnCall;

  @NonNull
  public final CardView btnChat;

  @NonNull
  public final CardView btnEmail;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final RelativeLayout layoutAssign;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCdl;

  @NonNull
  public final TextView tvCdlLabel;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDutyStatus;

  @NonNull
  public final TextView tvDutyStatusLabel;

  @NonNull
  public final TextView tvHaz;

  @NonNull
  public final TextView tvHazLabel;

  @NonNull
  public final TextView tvTruckLabel;

  @NonNull
  public final TextView tvTruckNumber;

  @NonNull
  public final TextView tvUnitNumber;

  @NonNull
  public final TextView tvUnitNumberLabel;

  @NonNull
  public final View viewBottomBackground;

  /**
   * Parameters follow the alphabetical order of the field names, from btnCall to
   * viewBottomBackground. Because many share the TextView type, passing them in the wrong order
   * would still compile and silently swap views.
   */
  protected ItemDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnCall, CardView btnChat, CardView btnEmail, View divider, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView ivLocationIcon, RelativeLayout layoutAssign,
      TextView tvAddress, TextView tvCdl, TextView tvCdlLabel, TextView tvDriverName,
      TextView tvDutyStatus, TextView tvDutyStatusLabel, TextView tvHaz, TextView tvHazLabel,
      TextView tvTruckLabel, TextView tvTruckNumber, TextView tvUnitNumber,
      TextView tvUnitNumberLabel, View viewBottomBackground) {
    // ViewDataBinding sizes its tracking of observable fields by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnEmail = btnEmail;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutAssign = layoutAssign;
    this.tvAddress = tvAddress;
    this.tvCdl = tvCdl;
    this.tvCdlLabel = tvCdlLabel;
    this.tvDriverName = tvDriverName;
    this.tvDutyStatus = tvDutyStatus;
    this.tvDutyStatusLabel = tvDutyStatusLabel;
    this.tvHaz = tvHaz;
    this.tvHazLabel = tvHazLabel;
    this.tvTruckLabel = tvTruckLabel;
    this.tvTruckNumber = tvTruckNumber;
    this.tvUnitNumber = tvUnitNumber;
    this.tvUnitNumberLabel = tvUnitNumberLabel;
    this.viewBottomBackground = viewBottomBackground;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the binding; the non-deprecated overloads supply
    // the default one.
    return ViewDataBinding.<ItemDriverBinding>inflateInternal(inflater, R.layout.item_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemDriverBinding>inflateInternal(inflater, R.layout.item_driver, null, false, component);
  }

  public static ItemDriverBinding bind(@NonNull View view) {
    // Binds a view that was inflated without going through this class, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper producing an ItemDriverBinding for item_driver from this view.
    return (ItemDriverBinding)bind(component, view, R.layout.item_driver);
  }
}
