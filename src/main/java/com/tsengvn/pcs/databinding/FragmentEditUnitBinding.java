/*
 * Declares the typed view fields and the EditUnitViewModel variable of the edit-unit sheet,
 * leaving the concrete setter to a subclass. Each static inflate or bind overload funnels into
 * ViewDataBinding with the fragment_edit_unit layout ID. Each passes either the given binding
 * component or the default one, and the result is cast to this type.
 */
package com.tsengvn.pcs.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel;

/**
 * Data-binding form of the edit-unit sheet (fragment_edit_unit), with an EditUnitViewModel
 * variable. The concrete instance is created by DataBindingUtil from the layout ID.
 */
public abstract class FragmentEditUnitBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from the slot mapBindings found, so
   * it refers to the view inside this inflated layout.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivCoDriverNameClear;

  @NonNull
  public final ImageView ivDriverNameClear;

  @NonNull
  public final ImageView ivTrailer1Clear;

  @NonNull
  public final ImageView ivTrailer2Clear;

  @NonNull
  public final ImageView ivTruckNumClear;

  @NonNull
  public final TextView tvCoDriverName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvTrailer1;

  @NonNull
  public final TextView tvTrailer2;

  @NonNull
  public final TextView tvTruckNum;

  @NonNull
  public final TextView tvUnitNumber;

  /**
   * This field stays null until a subclass's setViewModel stores a model in it.
   */
  @Bindable
  protected EditUnitViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected FragmentEditUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack,
      Button btnSave,
      ImageView ivCoDriverNameClear,
      ImageView ivDriverNameClear,
      ImageView ivTrailer1Clear,
      ImageView ivTrailer2Clear,
      ImageView ivTruckNumClear,
      TextView tvCoDriverName,
      TextView tvDriverName,
      TextView tvTrailer1,
      TextView tvTrailer2,
      TextView tvTruckNum,
      TextView tvUnitNumber) {
    // Java requires super to come first, so the views are stored only after the base class has
    // taken the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.ivCoDriverNameClear = ivCoDriverNameClear;
    this.ivDriverNameClear = ivDriverNameClear;
    this.ivTrailer1Clear = ivTrailer1Clear;
    this.ivTrailer2Clear = ivTrailer2Clear;
    this.ivTruckNumClear = ivTruckNumClear;
    this.tvCoDriverName = tvCoDriverName;
    this.tvDriverName = tvDriverName;
    this.tvTrailer1 = tvTrailer1;
    this.tvTrailer2 = tvTrailer2;
    this.tvTruckNum = tvTruckNum;
    this.tvUnitNumber = tvUnitNumber;
  }

  /**
   * A subclass decides what storing the model does; null is allowed.
   */
  public abstract void setViewModel(@Nullable EditUnitViewModel viewModel);

  @Nullable
  public EditUnitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<FragmentEditUnitBinding>inflateInternal(inflater, R.layout.fragment_edit_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditUnitBinding>inflateInternal(inflater, R.layout.fragment_edit_unit, null, false, component);
  }

  public static FragmentEditUnitBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_edit_unit, and uses the same default
    // component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout ID selects this layout's binding class.
    return (FragmentEditUnitBinding)bind(component, view, R.layout.fragment_edit_unit);
  }
}
