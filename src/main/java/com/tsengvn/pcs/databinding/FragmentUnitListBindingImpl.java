/*
 * Binds the views of the fragment_unit_list layout to the fields of FragmentUnitListBinding. A
 * single mapBindings pass fills a seven-slot array, which the private constructor casts into the
 * superclass fields, wrapping the filters and search includes in their own bindings. The binding
 * has no variables, so its dirty flag is only set by invalidateAll and cleared by executeBindings,
 * which updates no view.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.tsengvn.pcs.R;

public class FragmentUnitListBindingImpl extends FragmentUnitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slots 0 and 1 are not listed and become shimmerLayout and
        // baseLayout in the constructor.
        sViewsWithIds.put(R.id.include_search, 2);
        sViewsWithIds.put(R.id.include_filters, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_unit, 5);
        sViewsWithIds.put(R.id.fabUp, 6);
    }

    public FragmentUnitListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 7 slots, indices 0 to 6, the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUnitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include is bound through its own binding class only if its root was found; a
        // missing include leaves that field null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FloatingActionButton) bindings[6]
            , bindings[3] != null ? LayoutUnitFiltersBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? LayoutSearchWithFiltersBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[5]
            , (ShimmerFrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[4]
            );
        // Removes the binding tags that mapBindings read to find these views.
        this.baseLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Records this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1, so the binding reports pending
                // work until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id with true but keeps nothing, since there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
