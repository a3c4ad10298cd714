/*
 * Builds the trip list binding by having mapBindings collect views into an index-keyed array, then
 * passing each slot to the parent constructor. Slot 0 is the root ShimmerFrameLayout, slot 1 is an
 * inner ConstraintLayout, and slots 2 to 6 come from the id table. The layout has no variables and
 * no observable fields. The cycle of invalidateAll, requestRebind and executeBindings therefore
 * only sets and clears a single dirty flag.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class FragmentTripListBindingImpl extends FragmentTripListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to the array slot the constructor reads. For example, include_search
        // lands in bindings[2] and fabUp in bindings[6].
        sViewsWithIds.put(R.id.include_search, 2);
        sViewsWithIds.put(R.id.include_filters, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_trip, 5);
        sViewsWithIds.put(R.id.fabUp, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTripListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: root slot 0, inner layout slot 1, and the five id slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTripListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Each included layout gets
        // its own binding only when mapBindings found a view in its slot.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[6]
            , bindings[3] != null ? LayoutTripFiltersBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? LayoutSearchWithFiltersBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags that mapBindings used to locate these two views, so the tags do not stay
        // on the live views.
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root, so a later bind call for the same view finds it instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. hasPendingBindings reports true until
                // executeBindings resets the field to 0.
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
        // Accepts every id and stores nothing, because this binding holds no variables.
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
            // There are no expressions to evaluate, so clearing the flags under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
