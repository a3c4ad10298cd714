/*
 * Declares the view handles and the single bindable value, a LocationLocal, for the
 * item_company_location layout, plus static inflate and bind entry points.
 * ItemCompanyLocationBindingImpl supplies setLocation, which stores the value in mLocation and
 * requests a rebind. That rebind writes the location's company name and full address into
 * tvCompanyName and tvAddress. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with this
 * layout's id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal;

public abstract class ItemCompanyLocationBinding extends ViewDataBinding {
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
  public final TextView tvCompanyName;

  @NonNull
  public final View viewBottomBackground;

  /**
   * Written only by setLocation in the subclass and read by getLocation and executeBindings; null
   * until a location is set.
   */
  @Bindable
  protected LocationLocal mLocation;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them, and
   * _localFieldCount is handed to ViewDataBinding.
   */
  protected ItemCompanyLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guidelineEnd, Guideline guidelineStart, ImageView ivLocationIcon,
      RelativeLayout layoutAssign, TextView tvAddress, TextView tvCompanyName,
      View viewBottomBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutAssign = layoutAssign;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.viewBottomBackground = viewBottomBackground;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; a null location is
   * accepted and blanks both text views on the next pass.
   */
  public abstract void setLocation(@Nullable LocationLocal location);

  @Nullable
  public LocationLocal getLocation() {
    // Returns the last value passed to setLocation, or null if none was set.
    return mLocation;
  }

  @NonNull
  public static ItemCompanyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyLocationBinding>inflateInternal(inflater, R.layout.item_company_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the result is detached and carries no parent layout parameters.
    return ViewDataBinding.<ItemCompanyLocationBinding>inflateInternal(inflater, R.layout.item_company_location, null, false, component);
  }

  public static ItemCompanyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper producing an ItemCompanyLocationBinding for
    // item_company_location from this view.
    return (ItemCompanyLocationBinding)bind(component, view, R.layout.item_company_location);
  }
}
