/*
 * Binds the stop list fragment's views and hides three action buttons whenever the view model's
 * disable-buttons LiveData holds true. The constructor maps the inflated view hierarchy into an
 * array, passes the views to the parent, then calls invalidateAll so that a first binding pass
 * runs. setMViewModel and LiveData changes arriving through onFieldChange set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the object's lock,
 * re-reads the LiveData, and applies one visibility value to all three buttons.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel;

public class FragmentStopListBindingImpl extends FragmentStopListBinding {

    /**
     * This layout declares no included-layout bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 5 through 17 are found by id;
        // slots 0 to 4 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search, 5);
        sViewsWithIds.put(R.id.include_filters, 6);
        sViewsWithIds.put(R.id.barrier1, 7);
        sViewsWithIds.put(R.id.viewTabsBackground, 8);
        sViewsWithIds.put(R.id.btnLoads, 9);
        sViewsWithIds.put(R.id.btnStops, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.btnExpand, 12);
        sViewsWithIds.put(R.id.ivExpand, 13);
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.barrier2, 15);
        sViewsWithIds.put(R.id.rv_stops, 16);
        sViewsWithIds.put(R.id.fabUp, 17);
    }
    /**
     * Kept only so that its tag can be cleared; the parent has no public field for this layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    public FragmentStopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: the highest slot, 17 (fabUp), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and slot 0 holds the disableButtons
        // LiveData. The included layouts in slots 5 and 6 are wrapped in their own bindings only
        // when the view was found; otherwise they are passed as null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[17]
            , bindings[6] != null ? LayoutStopFiltersBinding.bind((View) bindings[6]) : null
            , bindings[5] != null ? LayoutSearchWithFiltersBinding.bind((View) bindings[5]) : null
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Views located from the layout rather than by id have their tags reset to null once
        // mapping is done.
        this.btnCalculate.setTag(null);
        this.btnOptimize.setTag(null);
        this.btnSave.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Without this call, the buttons keep their layout visibility until the first variable or
        // LiveData change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 marks a full refresh and drops the other bits,
                // which all fall under the same 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 that the constructor leaves before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // id of the mViewModel variable
        if (7 == variableId) {
            setMViewModel((TripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable TripDetailsViewModel MViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property id 7 are notified before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the LiveData registered by
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelDisableButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelDisableButtons(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelDisableButtons, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base class that a rebind is needed, and bit 0x1
                    // falls inside the 0x7 check in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a change flagged while the
            // views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int mViewModelDisableButtonsViewGONEViewVISIBLE = 0;
        boolean mViewModelDisableButtonsGetValue = false;
        com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel mViewModel = mMViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelDisableButtons = null;

        // The 0x7 mask covers a LiveData change (0x1), a view model change (0x2) and a full
        // refresh (0x4); any of them reruns the whole evaluation.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mViewModel != null) {
                    // read viewModel.disableButtons
                    mViewModelDisableButtons = mViewModel.getDisableButtons();
                }
                // Observation slot 0 is pointed at the current view model's LiveData on every
                // pass, so its later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, mViewModelDisableButtons);


                // read ViewModel.disableButtons.getValue() ? true : false
                mViewModelDisableButtonsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelDisableButtons != null ? mViewModelDisableButtons.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(mViewModelDisableButtonsGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewModel.disableButtons.getValue() ? View.GONE : View.VISIBLE
                mViewModelDisableButtonsViewGONEViewVISIBLE = ((mViewModelDisableButtonsGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three buttons get the same value. With disableButtons true they become GONE and
            // give up their layout space; otherwise they are VISIBLE.
            this.btnCalculate.setVisibility(mViewModelDisableButtonsViewGONEViewVISIBLE);
            this.btnOptimize.setVisibility(mViewModelDisableButtonsViewGONEViewVISIBLE);
            this.btnSave.setVisibility(mViewModelDisableButtonsViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
