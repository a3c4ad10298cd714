/*
 * Turns an inflated load list tree into a FragmentLoadListBinding and keeps its single dirty flag.
 * The public constructor has mapBindings walk the tree into seven slots. The private constructor
 * casts each slot into a field and binds the two includes. It then marks the binding dirty and
 * asks for a rebind. The layout has no variables or expressions, so a rebind only clears the flag.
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

public class FragmentLoadListBindingImpl extends FragmentLoadListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are located by view id. Slots 0 and 1 (shimmerLayout and baseLayout) are
        // not in this map. The 7 passed to mapBindings must cover the highest slot, 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search, 2);
        sViewsWithIds.put(R.id.include_filters, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_load, 5);
        sViewsWithIds.put(R.id.fabUp, 6);
    }

    public FragmentLoadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FloatingActionButton) bindings[6]
            , bindings[3] != null ? LayoutLoadFiltersBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? LayoutSearchWithFiltersBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[5]
            , (ShimmerFrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[4]
            );
        // The two views outside the id map get their tags set to null after mapping. setRootTag
        // then marks the root with this binding.
        this.baseLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags has
        // already been replaced by 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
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
