/*
 * Keeps the calcpay fields views in step with calcType. Setting calcType marks a dirty bit and
 * asks for a rebind. The rebind pass, executeBindings, turns the value into three booleans and
 * passes each one to BindingAdapters.setVisibility for a fixed group of views. The public
 * constructor has the layout's views mapped into a 38-slot array and hands them to the base class.
 * Slots 0 to 18 hold the root and the views whose tags it clears, and slots 19 to 37 are found by
 * id through sViewsWithIds. mDirtyFlags is shared by the setters and the binding pass, and each
 * method that touches it does so inside synchronized(this).
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class CalcpayFieldsFragmentBindingImpl extends CalcpayFieldsFragmentBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved while the array is
     * filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each listed resource id to its slot in the bindings array, from 19 to 37. Slots 0
        // to 18 are not listed here; they hold the views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewScrollUp, 19);
        sViewsWithIds.put(R.id.btnBack, 20);
        sViewsWithIds.put(R.id.cvSave, 21);
        sViewsWithIds.put(R.id.btnSave, 22);
        sViewsWithIds.put(R.id.viewMainBackground, 23);
        sViewsWithIds.put(R.id.tvPayRate, 24);
        sViewsWithIds.put(R.id.tvDriverName, 25);
        sViewsWithIds.put(R.id.tvUnitNumber, 26);
        sViewsWithIds.put(R.id.glStart, 27);
        sViewsWithIds.put(R.id.glEnd, 28);
        sViewsWithIds.put(R.id.tvPaySource, 29);
        sViewsWithIds.put(R.id.spinPaySource, 30);
        sViewsWithIds.put(R.id.tvPayMatrix, 31);
        sViewsWithIds.put(R.id.spinPayMatrix, 32);
        sViewsWithIds.put(R.id.spinPayType, 33);
        sViewsWithIds.put(R.id.tvHoursTitle, 34);
        sViewsWithIds.put(R.id.tvHours, 35);
        sViewsWithIds.put(R.id.tvTotalPay, 36);
        sViewsWithIds.put(R.id.calculateCalcPay, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These TextViews, like the root above them, have no field in the base class; they are kept
     * here only so executeBindings can set their visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills an Object[] of 38 slots, indexed 0 to 37, which the private
     * constructor then unpacks by fixed index.
     */
    public CalcpayFieldsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Java runs the mDirtyFlags initializer, which sets every bit, right after super returns;
     * invalidateAll at the end of this body then narrows the flags to 0x2.
     */
    private CalcpayFieldsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable-field count, which is why onFieldChange has nothing to
        // handle. Each argument is cast from a fixed slot; for example, slot 20, registered for
        // R.id.btnBack above, becomes btnBack.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            );
        // Each view taken from slots 0 to 18, plus the root, has its tag reset to null once
        // mapBindings has located it.
        this.editEmptyMiles.setTag(null);
        this.editEmptyRate.setTag(null);
        this.editLoadedMiles.setTag(null);
        this.editLoadedRate.setTag(null);
        this.editMilesText.setTag(null);
        this.editMilesTitle.setTag(null);
        this.editRateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCalcText.setTag(null);
        this.tvEmptyRate.setTag(null);
        this.tvLoadedRate.setTag(null);
        this.tvPayCodeText.setTag(null);
        this.tvTrailerFee.setTag(null);
        // Tags the root with this binding, so the library can find it again from the view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pass applies visibility
        // even if calcType is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending calcType bit. Nothing is lost,
                // because any bit within 0x3 makes the next pass recompute every view from the
                // current mCalcType.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, the same id setCalcType passes to notifyPropertyChanged.
        // A variable of another type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setCalcType((com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType) variable);
        }
        else {
            // For any other id nothing is stored and false is returned, so the caller can tell the
            // variable does not belong to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalcType(@Nullable com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType CalcType) {
        // Stored before the dirty bit is raised, so the pass that sees the bit reads the new
        // value.
        this.mCalcType = CalcType;
        synchronized(this) {
            // ORed in so that a pending full-invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that calcType changed; requestRebind then
        // schedules the visibility update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the base class was told to track zero observable
        // fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass
        // therefore leaves a bit that survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Objects
        com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType calcType = mCalcType;
        // State
        boolean calcTypeCalcPayTruckLoad = false;
        boolean calcTypeCalcPayIntermodalLoad = false;
        boolean calcTypeNotTruckCalcPay = false;
        // Mask 0x3 covers both bits, so either a calcType change or invalidateAll triggers the
        // recompute. For example, with calcType set to the CalcPayIntermodalLoad instance, the
        // first flag is false, the second true, and the third is whatever notTruckCalcPay()
        // returns.
        if ((dirtyFlags & 0x3L) != 0) {
            // Compared by reference against each case's single INSTANCE; a null calcType makes
            // both comparisons false.
            calcTypeCalcPayTruckLoad = calcType == com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType.CalcPayTruckLoad.INSTANCE;
            calcTypeCalcPayIntermodalLoad = calcType == com.tsengvn.pcs.ui.manager.tabs.dispatch.CalPayBottomSheetFragment.CalcPayType.CalcPayIntermodalLoad.INSTANCE;
            // Guarded so that a null calcType leaves the third flag false instead of calling a
            // method on null.
            if (calcType != null) {
                calcTypeNotTruckCalcPay = calcType.notTruckCalcPay();
            }
        }

        // Each view follows one flag. editEmptyMiles, editEmptyRate, editLoadedMiles,
        // editLoadedRate, tvEmptyRate, tvLoadedRate, tvTrailerFee and mboundView1, 3 and 17 follow
        // the CalcPayTruckLoad flag. editMilesText, editMilesTitle, editRateText and mboundView7
        // follow notTruckCalcPay. tvCalcText, tvPayCodeText and mboundView9 and 11 follow the
        // CalcPayIntermodalLoad flag. With calcType null, every view receives false.
        if ((dirtyFlags & 0x3L) != 0) {
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editEmptyMiles, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editEmptyRate, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editLoadedMiles, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editLoadedRate, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editMilesText, calcTypeNotTruckCalcPay);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editMilesTitle, calcTypeNotTruckCalcPay);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.editRateText, calcTypeNotTruckCalcPay);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView1, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView11, calcTypeCalcPayIntermodalLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView17, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView3, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView7, calcTypeNotTruckCalcPay);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.mboundView9, calcTypeCalcPayIntermodalLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.tvCalcText, calcTypeCalcPayIntermodalLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.tvEmptyRate, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.tvLoadedRate, calcTypeCalcPayTruckLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.tvPayCodeText, calcTypeCalcPayIntermodalLoad);
            com.tsengvn.pcs.Util.binding.BindingAdapters.setVisibility(this.tvTrailerFee, calcTypeCalcPayTruckLoad);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calcType
        flag 1 (0x2L): null
    flag mapping end*/
}
