/*
 * Concrete binding for the carrier-list bottom sheet. A static table maps three view ids to slots
 * in a bindings array, and mapBindings fills those slots from the inflated tree. A dirty-flag
 * field tracks pending work. setVariable and setViewModel only store the model, and
 * executeBindings does nothing but clear the flags.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class FragmentCarrierListBottomSheetBindingImpl extends FragmentCarrierListBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array. Slot 0 is the root, and slots 1 to 3 are the
        // container, the list and the button. The super call reads slots 1, 2 and 3 by these
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.carrier_recyclerview, 2);
        sViewsWithIds.put(R.id.fabUp, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCarrierListBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCarrierListBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[3]
            );
        // The top LinearLayout has no id in the table, so it is reached by slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on the root stops a layout tag string from being read again as binding
        // data.
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so later bind calls on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the field to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the field under the same lock that writes it keeps this check consistent
            // with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.tsengvn.pcs.model.CarriersViewModel) variable);
        }
        else {
            // Any other variable id is not recognized here, so the method returns false and the
            // value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tsengvn.pcs.model.CarriersViewModel ViewModel) {
        // Only the field is updated. No dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initial all-ones value lasts only until the constructor calls invalidateAll, which
     * replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
