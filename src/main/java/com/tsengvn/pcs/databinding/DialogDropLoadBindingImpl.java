/*
 * Concrete binding for dialog_drop_load: it collects the layout's views into an array and hands
 * them to the parent constructor. It declares no variables and no expressions, so a rebind only
 * clears a flag. sViewsWithIds maps each view id to a slot in the array that mapBindings fills,
 * and slot 0 holds the root ConstraintLayout. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings resets it to zero.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class DialogDropLoadBindingImpl extends DialogDropLoadBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must match the bindings[] index cast in the private constructor. For
     * example, R.id.btnBack maps to 1, and bindings[1] becomes btnBack. If one side changes and
     * the other does not, a field gets the wrong view or the cast throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.drop_load_label, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.drop_date_label, 6);
        sViewsWithIds.put(R.id.cardDropDate, 7);
        sViewsWithIds.put(R.id.drop_date, 8);
        sViewsWithIds.put(R.id.drop_from_label, 9);
        sViewsWithIds.put(R.id.cardDropFrom, 10);
        sViewsWithIds.put(R.id.drop_from, 11);
        sViewsWithIds.put(R.id.drop_to_label, 12);
        sViewsWithIds.put(R.id.cardDropTo, 13);
        sViewsWithIds.put(R.id.drop_to, 14);
        sViewsWithIds.put(R.id.cardSelectCompany, 15);
        sViewsWithIds.put(R.id.tvCompanyName, 16);
        sViewsWithIds.put(R.id.ivLocationIcon, 17);
        sViewsWithIds.put(R.id.tvCurrentLocationLabel, 18);
        sViewsWithIds.put(R.id.tvAddress, 19);
        sViewsWithIds.put(R.id.divider4, 20);
        sViewsWithIds.put(R.id.thick_divider, 21);
        sViewsWithIds.put(R.id.retrieval_info_label, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.retrieval_date_label, 24);
        sViewsWithIds.put(R.id.cardRetrievalDate, 25);
        sViewsWithIds.put(R.id.retrieval_date, 26);
        sViewsWithIds.put(R.id.retrieval_time_label, 27);
        sViewsWithIds.put(R.id.cardRetrievalTime, 28);
        sViewsWithIds.put(R.id.retrieval_time, 29);
        sViewsWithIds.put(R.id.divider3, 30);
        sViewsWithIds.put(R.id.layoutSave, 31);
        sViewsWithIds.put(R.id.layoutCancel, 32);
        sViewsWithIds.put(R.id.tvCancel, 33);
    }
    /**
     * The root ConstraintLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDropLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 34 slots: slot 0 for the root plus the 33
        // ids listed in sViewsWithIds. Adding a view means raising this count as well as adding
        // its mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogDropLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which is why
        // onFieldChange never needs to react.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root, so
        // lookups from that view later return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones initial value of
        // mDirtyFlags with 0x1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is being
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; after invalidateAll it stays 1 until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to apply to
            // the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs after super() returns, and the constructor's final invalidateAll
     * overwrites it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
