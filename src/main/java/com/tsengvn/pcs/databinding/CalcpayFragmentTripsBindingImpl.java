/*
 * Resolves the views of calcpay_fragment_trips without writing any data into them. The constructor
 * maps 24 ids into slots 1 to 24 of a 25-slot array, keeps the root ConstraintLayout in slot 0 and
 * passes everything to the parent. setCalcType only stores its value, and executeBindings only
 * clears the dirty flags, so a rebind changes nothing on screen.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class CalcpayFragmentTripsBindingImpl extends CalcpayFragmentTripsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Every view with an id gets a slot here. Slot 0 belongs to the root, which has no entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices cast in the private constructor.
    sViewsWithIds.put(R.id.viewScrollUp, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.cvSave, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
    sViewsWithIds.put(R.id.cvDelete, 5);
    sViewsWithIds.put(R.id.buttonDeletePay, 6);
    sViewsWithIds.put(R.id.viewMainBackground, 7);
    sViewsWithIds.put(R.id.tvNameTitle, 8);
    sViewsWithIds.put(R.id.tvName, 9);
    sViewsWithIds.put(R.id.dateAndTime, 10);
    sViewsWithIds.put(R.id.glStart, 11);
    sViewsWithIds.put(R.id.glEnd, 12);
    sViewsWithIds.put(R.id.gridLayout, 13);
    sViewsWithIds.put(R.id.tvPaySource, 14);
    sViewsWithIds.put(R.id.spinPaySource, 15);
    sViewsWithIds.put(R.id.tvPayMatrix, 16);
    sViewsWithIds.put(R.id.spinPayMatrix, 17);
    sViewsWithIds.put(R.id.spinPayType, 18);
    sViewsWithIds.put(R.id.editMilesTitle, 19);
    sViewsWithIds.put(R.id.editMilesText, 20);
    sViewsWithIds.put(R.id.editRateText, 21);
    sViewsWithIds.put(R.id.tvTotalPay, 22);
    sViewsWithIds.put(R.id.calculateCalcPay, 23);
    sViewsWithIds.put(R.id.progress, 24);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills 25 slots, indices 0 to 24, from the view tree under root.
   */
  public CalcpayFragmentTripsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  /**
   * Casts each slot in the order of the parent constructor's parameters. The 0 means no observable
   * fields are tracked, so onFieldChange never sees a change.
   */
  private CalcpayFragmentTripsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.EditText) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.widget.GridLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.Spinner) bindings[15]
        , (android.widget.Spinner) bindings[18]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, so the root keeps no leftover tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and schedules a bind, which only clears them again.
    invalidateAll();
  }

  /**
   * Within this class, mDirtyFlags holds only 0, 0x2 or its all-ones start value, and
   * executeBindings ignores which bit is set.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, and again after each
   * invalidateAll until the next one.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only variable id 3, the calculation type; any other id returns false. A value of
   * another type fails the cast for id 3.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setCalcType((com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the type without setting a flag, notifying listeners or requesting a rebind, since no
   * view here reads it. Callers read it back through getCalcType.
   */
  @Override
  public void setCalcType(
      @Nullable com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType CalcType) {
    this.mCalcType = CalcType;
  }

  /**
   * No observable fields exist, so this always reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags under the lock, which makes hasPendingBindings return false. There are
   * no values to compute and no views to write.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
