/*
 * Wraps a layout whose root, bindings slot 0, is a ShimmerFrameLayout holding a ConstraintLayout
 * in slot 1, plus five views and two included layouts that a static id-to-slot table locates and
 * the constructor hands to the superclass. No data is bound: setVariable accepts any id,
 * onFieldChange never reports a change, and executeBindings only clears the dirty flags. The flags
 * start with every bit set, invalidateAll narrows them to bit 0 and requests a rebind, and
 * hasPendingBindings is true while any bit remains set.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class FragmentEquipmentListBindingImpl extends FragmentEquipmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed; they
        // are the root and mboundView1, whose tags the constructor clears once mapping is done.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search, 2);
        sViewsWithIds.put(R.id.include_filters, 3);
        sViewsWithIds.put(R.id.view_bar_background, 4);
        sViewsWithIds.put(R.id.ib_filters, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_equipment, 7);
        sViewsWithIds.put(R.id.fabUp, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentEquipmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 must exceed the highest slot in sViewsWithIds, which is 8, or slot 8
        // would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEquipmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange watching
        // nothing. Slots 2 and 3 are wrapped in their own bindings via bind, or passed as null
        // when mapBindings left the slot empty.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (bindings[3] != null) ? com.tsengvn.pcs.databinding.LayoutEquipmentFiltersBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? com.tsengvn.pcs.databinding.LayoutSearchBarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Setting bit 0 leaves a pending binding, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, in this method,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Ignores the value and returns true for every variable id, so no caller ever sees a
     * rejection.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply; clearing the flags makes hasPendingBindings
        // return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
