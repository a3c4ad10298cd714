/*
 * Binds a layout that declares no data variables, so all this class does is locate views and keep
 * one dirty flag. The public constructor has mapBindings walk the view tree into a 12-slot array.
 * The private constructor casts the slots into the superclass fields, clears the tags used to find
 * some views, and calls invalidateAll. A rebind pass then has nothing to set and only clears the
 * flag, so hasPendingBindings becomes false after the first pass.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.tsengvn.pcs.R;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

public class FragmentTripNoteAddBindingImpl extends FragmentTripNoteAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots 0, 5, 7, 8 and 10 have no id
        // entry, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.bg_view, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.tvDate, 11);
    }

    public FragmentTripNoteAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one slot for each index 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTripNoteAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 11 are passed in order, and each cast relies on the layout putting a
        // view of that type in that slot; a mismatch throws ClassCastException here. Slot 0 is not
        // stored as a field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[10]).setTag(null);
        // The five tag-found views had their tags cleared just above; setRootTag stores this
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. invalidateAll sets it and executeBindings clears it.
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
        // There is no variable to match, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so nothing is observed and no field change ever
        // triggers a rebind.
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
