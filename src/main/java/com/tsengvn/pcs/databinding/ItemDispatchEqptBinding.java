/*
 * Declares the typed view references and the bindable item variable for the item_dispatch_eqpt
 * data-binding layout, and leaves the value-to-view work to a subclass that implements setItem.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with this layout id. The
 * bind overloads hand an existing view to the library and cast the binding it returns. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated component-taking variants, so each path is implemented in one place.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;

public abstract class ItemDispatchEqptBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivNavigationPin;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvItemCardNumber;

  @NonNull
  public final TextView tvItemCardTitle;

  @NonNull
  public final TextView tvLfdTitle;

  @NonNull
  public final TextView tvLfdValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewBottomBackground;

  /**
   * Holds the last item passed to setItem. getItem returns it, and the subclass reads it while
   * writing the views. It is null until set.
   */
  @Bindable
  protected EquipmentItem mItem;

  protected ItemDispatchEqptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guidelineEnd, Guideline guidelineStart, ImageView ivNavigationPin,
      LinearLayout layoutItem, TextView tvAddress, TextView tvItemCardNumber,
      TextView tvItemCardTitle, TextView tvLfdTitle, TextView tvLfdValue, TextView tvStatus,
      View viewBottomBackground) {
    // _localFieldCount is the number of observable fields this binding watches for change
    // callbacks; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivNavigationPin = ivNavigationPin;
    this.layoutItem = layoutItem;
    this.tvAddress = tvAddress;
    this.tvItemCardNumber = tvItemCardNumber;
    this.tvItemCardTitle = tvItemCardTitle;
    this.tvLfdTitle = tvLfdTitle;
    this.tvLfdValue = tvLfdValue;
    this.tvStatus = tvStatus;
    this.viewBottomBackground = viewBottomBackground;
  }

  /**
   * The shown implementation stores the item, marks it dirty and requests a rebind, so views
   * change on the next binding pass, not during this call.
   */
  public abstract void setItem(@Nullable EquipmentItem item);

  @Nullable
  public EquipmentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDispatchEqptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so this overload and the deprecated one always
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDispatchEqptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDispatchEqptBinding>inflateInternal(inflater, R.layout.item_dispatch_eqpt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDispatchEqptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDispatchEqptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDispatchEqptBinding>inflateInternal(inflater, R.layout.item_dispatch_eqpt, null, false, component);
  }

  @NonNull
  public static ItemDispatchEqptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDispatchEqptBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, hence the cast to this
    // type.
    return (ItemDispatchEqptBinding)bind(component, view, R.layout.item_dispatch_eqpt);
  }
}
