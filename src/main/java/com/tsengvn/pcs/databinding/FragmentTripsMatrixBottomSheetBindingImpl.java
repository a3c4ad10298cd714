/*
 * Binds the trips matrix bottom sheet by having mapBindings fill a seven-slot array and passing
 * the slots to the parent constructor. Slot 0 is the root ConstraintLayout, and slots 1 to 6 come
 * from the id table. calcType can be set directly or through setVariable with id 3, and either way
 * only mCalcType is written. executeBindings evaluates nothing and just clears the dirty flags
 * that invalidateAll set.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class FragmentTripsMatrixBottomSheetBindingImpl extends FragmentTripsMatrixBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to the array slot the constructor reads. For example, backButton lands
        // in bindings[2] and matrixRecyclerView in bindings[6].
        sViewsWithIds.put(R.id.cardView8, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.back_button_notes, 3);
        sViewsWithIds.put(R.id.text_back_button, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.matrixRecyclerView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTripsMatrixBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root slot 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTripsMatrixBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. The slots are reordered here
        // to match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout, so it does not stay on the
        // live view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the value written here. setCalcType does not touch mDirtyFlags, so
                // setting calcType alone never schedules a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and becomes false only when the id is not calcType's.
        boolean variableSet = true;
        // 3 is the generated variable id of calcType
        if (3 == variableId) {
            // A matching id forwards to setCalcType, and a value of another type fails the cast
            // with ClassCastException. Any other id makes the method return false, telling the
            // caller that this binding has no such variable.
            setCalcType((com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalcType(@Nullable com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType CalcType) {
        // Stores the value only. No flag is marked and no rebind is requested, so getCalcType sees
        // the value at once while no view changes.
        this.mCalcType = CalcType;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read calcType, so clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
