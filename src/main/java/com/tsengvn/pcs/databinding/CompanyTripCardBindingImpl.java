/*
 * Connects the card's views to the fields of the parent binding and, on each rebind, copies a
 * ManagerTripLocal's values into thirteen text views and sets the visibility of the two pay cards.
 * mapBindings collects the view tree into a 37-slot array. Slots 0–15 are the views that receive
 * data and are found by their layout tags; slots 16–36 are looked up by id through sViewsWithIds.
 * setTrip and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and does all its work only when bit 0x1 (trip changed) or 0x2 (full
 * invalidate) is set. Every method reads or writes mDirtyFlags inside synchronized(this).
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal;

public class CompanyTripCardBindingImpl extends CompanyTripCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps each view that has an id but no bound expression to its slot. The slots run 16
        // through 36, right after the sixteen tagged views, and the constructor's casts depend on
        // these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTripNumberPrefix, 16);
        sViewsWithIds.put(R.id.tvUnitNumberPrefix, 17);
        sViewsWithIds.put(R.id.layout_date_address, 18);
        sViewsWithIds.put(R.id.start_date_label, 19);
        sViewsWithIds.put(R.id.end_date_label, 20);
        sViewsWithIds.put(R.id.horizontal_line_1, 21);
        sViewsWithIds.put(R.id.bottom_layout1, 22);
        sViewsWithIds.put(R.id.tvTruckTitle, 23);
        sViewsWithIds.put(R.id.tvTrailer1, 24);
        sViewsWithIds.put(R.id.empty1, 25);
        sViewsWithIds.put(R.id.empty2, 26);
        sViewsWithIds.put(R.id.tvTrailer2, 27);
        sViewsWithIds.put(R.id.horizontal_line_2, 28);
        sViewsWithIds.put(R.id.bottom_layout2, 29);
        sViewsWithIds.put(R.id.tvTotalMiles, 30);
        sViewsWithIds.put(R.id.tvOfficeNumber, 31);
        sViewsWithIds.put(R.id.horizontal_line_3, 32);
        sViewsWithIds.put(R.id.cvEditTrip, 33);
        sViewsWithIds.put(R.id.ivEditTrip, 34);
        sViewsWithIds.put(R.id.cvDeleteTrip, 35);
        sViewsWithIds.put(R.id.ivDeleteTrip, 36);
    }
    /**
     * The root CardView from slot 0; it is kept only so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CompanyTripCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the total slot count: 16 tagged views plus the 21 id entries in sViewsWithIds. The
        // filled array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private CompanyTripCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is watched. Each cast fixes which
        // slot fills which field: slot 1 is cvDriverPay, slot 4 cvCoDriverPay, slot 3
        // tvTripNumber. Any change to the slot numbering must keep this argument list in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags on all sixteen bound views (slots 0–15), which were needed only to find
        // them during mapBindings, so the tags are free for other uses.
        this.cvCoDriverPay.setTag(null);
        this.cvDriverPay.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoDriverName.setTag(null);
        this.tvDestinationAddress.setTag(null);
        this.tvDriverName.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvOfficeNumberValue.setTag(null);
        this.tvOriginAddress.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvTotalMilesValue.setTag(null);
        this.tvTrailer1Value.setTag(null);
        this.tvTrailer2Value.setTag(null);
        this.tvTripNumber.setTag(null);
        this.tvTruckValue.setTag(null);
        this.tvUnitNumber.setTag(null);
        // Links the root view back to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Forces a first full bind even if setTrip is never called, so a fresh card shows the
        // null-trip defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 alone. executeBindings treats 0x2 like a trip
                // change and rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while bits set by setTrip or invalidateAll have not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id this layout uses for the trip variable. Any other id leaves the state
        // unchanged and returns false.
        if (8 == variableId) {
            setTrip((ManagerTripLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrip(@Nullable ManagerTripLocal Trip) {
        // The field is written outside the lock; only the flag update is synchronized. Bit 0x1
        // marks the trip as changed.
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 8 are notified before the rebind is scheduled, so they may run
        // before the views change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a setTrip that arrives during
        // this pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below start as null, 0 or false, so a null trip shows trip number "0", office
        // "0" and miles "0", leaves the name, address, date, truck, trailer and unit texts null,
        // and makes both pay cards INVISIBLE.
        com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal trip = mTrip;
        java.lang.String tripNumberString = null;
        java.lang.Integer tripOfficeCode = null;
        java.lang.String tripTripMilesString = null;
        java.lang.Integer tripDriverId = null;
        java.lang.String tripCoDriverId = null;
        java.lang.String tripFullDestinationAddressString = null;
        java.lang.String tripTrailerNumber2 = null;
        int tripId = 0;
        java.lang.String tripCoDriverName = null;
        java.lang.String tripDriverName = null;
        java.lang.String tripTruckNumber = null;
        java.util.Date tripStartDate = null;
        java.lang.String tripTrailerNumber1 = null;
        java.lang.String tripUnitNumber = null;
        java.lang.String tripOfficeCodeString = null;
        java.lang.String tripFullOriginAddressString = null;
        java.util.Date tripEndDate = null;
        java.lang.Float tripTripMiles = null;
        java.lang.String tripStartDateString = null;
        java.lang.String tripEndDateString = null;
        int tripOfficeCodeUnboxed = 0;
        int tripTripMilesInt = 0;
        boolean tripCoDriverIdIsNull = false;
        boolean tripDriverIdIsNotNull = false;
        boolean tripDriverIdIsNonZero = false;
        boolean tripCoDriverIdIsEmpty = false;
        boolean showDriverPay = false;
        boolean hideCoDriverPay = false;
        int cvDriverPayVisibility = 0;
        int cvCoDriverPayVisibility = 0;

        // Everything below needs bit 0x1 or 0x2; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (trip != null) {
                    tripOfficeCode = trip.getOfficeCode();
                    tripFullOriginAddressString = trip.getFullOriginAddressString();
                    tripFullDestinationAddressString = trip.getFullDestinationAddressString();
                    tripCoDriverId = trip.getCoDriverId();
                    tripTrailerNumber2 = trip.getTrailerNumber2();
                    tripId = trip.getId();
                    tripCoDriverName = trip.getCoDriverName();
                    tripEndDate = trip.getEndDate();
                    tripTripMiles = trip.getTripMiles();
                    tripDriverId = trip.getDriverId();
                    tripDriverName = trip.getDriverName();
                    tripTruckNumber = trip.getTruckNumber();
                    tripTrailerNumber1 = trip.getTrailerNumber1();
                    tripUnitNumber = trip.getUnitNumber();
                    tripStartDate = trip.getStartDate();
                }

                // safeUnbox turns a null office code into 0, which is then shown as "0".
                tripOfficeCodeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(tripOfficeCode);
                tripCoDriverIdIsNull = tripCoDriverId == null;
                // tripId is a primitive int, so a missing trip still produces the text "0".
                tripNumberString = java.lang.String.valueOf(tripId);
                tripDriverIdIsNotNull = tripDriverId != null;
            // Bits 0x4 through 0x20 record which null branch was taken; 0x8 and 0x10 gate the two
            // checks below so that an id is inspected only when it is present.
            if((dirtyFlags & 0x3L) != 0) {
                if(tripCoDriverIdIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tripDriverIdIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Date formatting is left to the trip itself and skipped when the trip is null, so
                // both date texts stay null.
                if (trip != null) {
                    tripEndDateString = trip.getFormattedDateString(tripEndDate);
                    tripStartDateString = trip.getFormattedDateString(tripStartDate);
                }

                // intValue truncates toward zero, e.g. 123.9f shows as "123"; null miles show as
                // "0".
                tripTripMilesInt = tripTripMiles != null ? tripTripMiles.intValue() : 0;
                tripOfficeCodeString = java.lang.String.valueOf(tripOfficeCodeUnboxed);
                tripTripMilesString = java.lang.String.valueOf(tripTripMilesInt);
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only when the driver id is non-null, so unboxing cannot fail. An id of 0
                // still counts as having no driver.
                tripDriverIdIsNonZero = androidx.databinding.ViewDataBinding.safeUnbox(tripDriverId) != 0;
        }

        if ((dirtyFlags & 0x10L) != 0) {
                if (tripCoDriverId != null) {
                    // A co-driver id of "" counts as absent, just like null.
                    tripCoDriverIdIsEmpty = tripCoDriverId.isEmpty();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // driver pay is offered only for a non-zero driver id, co-driver pay only for a non-empty co-driver id
                showDriverPay = tripDriverIdIsNotNull ? tripDriverIdIsNonZero : false;
                // Worked case: driver id 42 with co-driver id "" gives showDriverPay true and
                // hideCoDriverPay true, so only the driver pay card is visible.
                hideCoDriverPay = tripCoDriverIdIsNull ? true : tripCoDriverIdIsEmpty;
                if((dirtyFlags & 0x3L) != 0) {
                    if(showDriverPay) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideCoDriverPay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE keeps each hidden card's space in the layout, so hiding a pay card
                // does not shift the views around it.
                cvDriverPayVisibility = showDriverPay ? View.VISIBLE : View.INVISIBLE;
                cvCoDriverPayVisibility = hideCoDriverPay ? View.INVISIBLE : View.VISIBLE;
        }
        // All bound views are written in one pass. TextViewBindingAdapter.setText skips the write
        // when the text is unchanged, which avoids needless relayouts.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvCoDriverPay.setVisibility(cvCoDriverPayVisibility);
            this.cvDriverPay.setVisibility(cvDriverPayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoDriverName, tripCoDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationAddress, tripFullDestinationAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverName, tripDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, tripEndDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeNumberValue, tripOfficeCodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAddress, tripFullOriginAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartDate, tripStartDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMilesValue, tripTripMilesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrailer1Value, tripTrailerNumber1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrailer2Value, tripTrailerNumber2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripNumber, tripNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTruckValue, tripTruckNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnitNumber, tripUnitNumber);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
