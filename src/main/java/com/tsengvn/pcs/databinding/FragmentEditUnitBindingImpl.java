/*
 * Fills the edit-unit binding from a fourteen-slot view array. The static ID map places thirteen
 * views in slots 1 to 13, and slot 0 holds the root LinearLayout. setVariable routes the viewModel
 * id to setViewModel, which only stores the model. Because executeBindings only clears the dirty
 * flag, no view is changed through binding here.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class FragmentEditUnitBindingImpl extends FragmentEditUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thirteen IDs take slots 1 to 13 in the order they reach the base constructor. Slot 0
        // has no ID entry and is found by mapBindings through the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.iv_co_driver_name_clear, 3);
        sViewsWithIds.put(R.id.iv_driver_name_clear, 4);
        sViewsWithIds.put(R.id.iv_trailer1_clear, 5);
        sViewsWithIds.put(R.id.iv_trailer2_clear, 6);
        sViewsWithIds.put(R.id.iv_truck_num_clear, 7);
        sViewsWithIds.put(R.id.tv_co_driver_name, 8);
        sViewsWithIds.put(R.id.tv_driver_name, 9);
        sViewsWithIds.put(R.id.tv_trailer1, 10);
        sViewsWithIds.put(R.id.tv_trailer2, 11);
        sViewsWithIds.put(R.id.tv_truck_num, 12);
        sViewsWithIds.put(R.id.tv_unit_number, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13. Each slot is cast to the type its base field expects, so
        // a layout that changes a view's class makes the cast fail at construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root is kept in its own field because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag left for mapBindings; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This value is nonzero, so hasPendingBindings reports true until executeBindings
                // runs.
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
        boolean variableSet = true;
        // Only the viewModel id is accepted, and a value of another type throws ClassCastException
        // here. Any other id returns false.
        if (com.tsengvn.pcs.BR.viewModel == variableId) {
            setViewModel((com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tsengvn.pcs.ui.manager.tabs.dispatch.EditUnitViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were declared, so there is no observable field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without reading mViewModel, leaving every view as the layout
            // inflated it.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initialiser runs before the constructor body, so the constructor's invalidateAll
     * call overwrites this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
