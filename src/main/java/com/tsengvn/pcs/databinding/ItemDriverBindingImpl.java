/*
 * Binds the 22 views of a layout that declares no data variables. The public constructor has
 * mapBindings fill a 22-slot array, 13 slots through sViewsWithIds and the other 9 by binding tag.
 * The private constructor hands slots 1 through 21 to the superclass in order and clears the tags.
 * The dirty flag starts at all ones, becomes 0x1 through the constructor's invalidateAll, and is
 * cleared by executeBindings without any view being touched.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.tsengvn.pcs.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

public class ItemDriverBindingImpl extends ItemDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1, 3 to 9, 12, 15, 18, 19 and 21 come from these ids. Slots 0, 2, 10, 11, 13, 14,
        // 16, 17 and 20 are found by tag, and the constructor resets those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_call, 1);
        sViewsWithIds.put(R.id.btn_email, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.ivLocationIcon, 7);
        sViewsWithIds.put(R.id.layoutAssign, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.tvDriverName, 12);
        sViewsWithIds.put(R.id.tv_haz, 15);
        sViewsWithIds.put(R.id.tv_truck_number, 18);
        sViewsWithIds.put(R.id.tvUnitNumber, 19);
        sViewsWithIds.put(R.id.viewBottomBackground, 21);
    }

    public ItemDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one slot for each index 0 through 21, matching 13 id entries
        // plus 9 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. bindings[2] is a CardView
        // found by tag, unlike its id-mapped neighbours in slots 1 and 3, and slot 0 is not stored
        // as a field.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (View) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (View) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[20]).setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field and tag is set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no field change is ever reported.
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
