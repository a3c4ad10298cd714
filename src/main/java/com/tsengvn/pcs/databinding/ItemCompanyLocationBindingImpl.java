/*
 * Fills ItemCompanyLocationBinding's views from an inflated item_company_location tree and keeps
 * tvCompanyName and tvAddress in step with the bound LocationLocal. setLocation, reached directly
 * or through setVariable with id 6, stores the value, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock.
 * If either bit was set, it reads the company name and full address and writes both into the text
 * views.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.LocationLocal;

public class ItemCompanyLocationBindingImpl extends ItemCompanyLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are not listed: as the constructor's casts show, 0 is the root and 1 and 2
        // are the two text views that executeBindings writes.
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.ivLocationIcon, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.layoutAssign, 7);
        sViewsWithIds.put(R.id.viewBottomBackground, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCompanyLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCompanyLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[8]
            );
        // The root ConstraintLayout is kept privately because the superclass has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the two text views.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses its own bit, 0x2, apart from the location bit 0x1; this
                // replaces the all-ones starting value, and executeBindings treats either bit the
                // same.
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
        // Any other id returns false and changes nothing.
        if (6 == variableId) {
            setLocation((LocationLocal) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable LocationLocal Location) {
        this.mLocation = Location;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, e.g. 0x2 | 0x1 = 0x3, which still yields
            // a single rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that the value with id 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setLocation arriving during the view
            // updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressString = null;
        LocationLocal location = mLocation;
        String companyNameString = null;

        // 0x3 covers both bits: after setLocation alone the flags are 0x1 and 0x1 & 0x3 = 0x1, so
        // the branch runs; with flags 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null location both strings stay null, so the text views are cleared
                // rather than keeping earlier text.
                if (location != null) {
                    // read location.companyName
                    companyNameString = location.getCompanyName();
                    // read location.fullLocationAddress
                    addressString = location.getFullLocationAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares with the current text and skips the call to setText when
            // nothing changed.
            TextViewBindingAdapter.setText(this.tvAddress, addressString);
            TextViewBindingAdapter.setText(this.tvCompanyName, companyNameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}
