/*
 * Finds every view of the loads screen once, fills the public fields, and keeps the five action
 * cards' visibility in step with the view model's disableButtons LiveData. A long bit mask guarded
 * by synchronized(this) records what changed: a new view model, a LiveData change or a full
 * invalidation each set one bit and request a rebind. executeBindings then takes and clears the
 * mask, re-reads the LiveData, re-registers it under local field 0 and writes the visibility.
 * Later value changes come back through onFieldChange.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tsengvn.pcs.R;

public class FragmentLoadsForTripDetailsBindingImpl extends FragmentLoadsForTripDetailsBinding  {

    /**
     * No include is resolved through IncludedLayouts; the two included layouts are found by ID
     * like other views and wrapped with their own bind methods in the constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 0 to 6, absent here, hold the root,
        // the inner ConstraintLayout and the five cards, located without an ID entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_search, 7);
        sViewsWithIds.put(R.id.include_filters, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.viewTabsBackground, 10);
        sViewsWithIds.put(R.id.btnLoads, 11);
        sViewsWithIds.put(R.id.btnStops, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.iv_select_all, 14);
        sViewsWithIds.put(R.id.iv_deselect_all, 15);
        sViewsWithIds.put(R.id.barrier2, 16);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 17);
        sViewsWithIds.put(R.id.rv_loads, 18);
        sViewsWithIds.put(R.id.fabUp, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentLoadsForTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLoadsForTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, local field 0, used for the disableButtons
        // LiveData; the root ShimmerFrameLayout sits in bindings[0].
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[13]
            , (com.github.clans.fab.FloatingActionButton) bindings[19]
            , bindings[8] != null ? LayoutTripsLoadListFiltersBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? LayoutSearchWithFiltersBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.view.View) bindings[10]
            );
        // Tags on the views located without an ID entry are reset to null once direct references
        // are held.
        this.cardAdd.setTag(null);
        this.cardArrive.setTag(null);
        this.cardDelete.setTag(null);
        this.cardDrop.setTag(null);
        this.cardSelect.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the cards' visibility is set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone is enough, since executeBindings
                // treats any of the low three bits the same way.
                mDirtyFlags = 0x4L;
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
        // Id 7 is the same id passed to notifyPropertyChanged in setMViewModel; a value of another
        // type for it fails the cast with ClassCastException.
        if (7 == variableId) {
            setMViewModel((com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel) variable);
        }
        else {
            // Any other id is not declared by this layout, so false is returned and nothing is
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed; executeBindings then re-reads its
            // disableButtons LiveData and moves the observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the disableButtons LiveData registered in executeBindings; changes on any
            // other slot are ignored.
            case 0 :
                return onChangeMViewModelDisableButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelDisableButtons(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelDisableButtons, int fieldId) {
        // Only fieldId 0 marks a change; returning true lets the base class schedule the rebind
        // that picks up the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }






    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes arriving while bindings run
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelDisableButtons = null;
        java.lang.Boolean mViewModelDisableButtonsGetValue = null;
        int mViewModelDisableButtonsViewINVISIBLEViewVISIBLE = 0;
        com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel mViewModel = mMViewModel;

        // 0x7 covers the LiveData value, the view model and full invalidation; any of them
        // recomputes the cards' visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mViewModel != null) {
                    // read mViewModel.disableButtons
                    mViewModelDisableButtons = mViewModel.getDisableButtons();
                }
                // Registers the current LiveData under slot 0, replacing any earlier one; with a
                // null view model null is passed and nothing is observed.
                updateLiveDataRegistration(0, mViewModelDisableButtons);


                if (mViewModelDisableButtons != null) {
                    // read mViewModel.disableButtons.getValue()
                    mViewModelDisableButtonsGetValue = mViewModelDisableButtons.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.disableButtons.getValue())
                androidx.databinding.ViewDataBinding.safeUnbox(mViewModelDisableButtonsGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(mViewModelDisableButtonsGetValue)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.disableButtons.getValue()) ? View.INVISIBLE : View.VISIBLE
                mViewModelDisableButtonsViewINVISIBLEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(mViewModelDisableButtonsGetValue)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // safeUnbox maps a null value to false, so the cards hide only for an explicit true: true
        // gives View.INVISIBLE, while false, null or a missing view model gives View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE keeps each card's layout space, so hiding the buttons does not shift the
            // surrounding views.
            this.cardAdd.setVisibility(mViewModelDisableButtonsViewINVISIBLEViewVISIBLE);
            this.cardArrive.setVisibility(mViewModelDisableButtonsViewINVISIBLEViewVISIBLE);
            this.cardDelete.setVisibility(mViewModelDisableButtonsViewINVISIBLEViewVISIBLE);
            this.cardDrop.setVisibility(mViewModelDisableButtonsViewINVISIBLEViewVISIBLE);
            this.cardSelect.setVisibility(mViewModelDisableButtonsViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.disableButtons
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mViewModel.disableButtons.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): mViewModel.disableButtons.getValue() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
