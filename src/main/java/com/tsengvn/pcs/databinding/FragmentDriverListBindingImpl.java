/*
 * Binds the driver list fragment layout to the typed view fields of its base binding, with no
 * variables or expressions. The static ID map and mapBindings fill an eight-slot array of views,
 * and the constructor casts each slot into the base class. invalidateAll then schedules one
 * executeBindings pass, which only clears the dirty flag.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

public class FragmentDriverListBindingImpl extends FragmentDriverListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slot indices in the bindings array. Slots 0, 1 and 5 have no entry, so
        // mapBindings finds them by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabUp, 2);
        sViewsWithIds.put(R.id.include_filters, 3);
        sViewsWithIds.put(R.id.include_search, 4);
        sViewsWithIds.put(R.id.shimmer_layout, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
    }

    public FragmentDriverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDriverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields are declared. The two included layouts are wrapped in their
        // own binding classes, and a slot that mapBindings left null yields a null field instead
        // of a failed bind.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FloatingActionButton) bindings[2]
            , bindings[3] != null ? LayoutDriverFiltersBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? LayoutSearchWithFiltersBinding.bind((View) bindings[4]) : null
            , (RecyclerView) bindings[5]
            , (ShimmerFrameLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // The tags cleared just above were only markers for mapBindings. setRootTag records this
        // binding on the root view, so a later lookup of the root's binding returns it.
        setRootTag(root);
        // Marks the binding dirty so that its first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it;
                // requestRebind then schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock its writers hold, so a value set on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because this binding has no variable field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated because there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
