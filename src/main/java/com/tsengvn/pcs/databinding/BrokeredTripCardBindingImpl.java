/*
 * Binds one ManagerTripLocal to a trip card by writing twelve of its text views. The constructor
 * finds every view through mapBindings, hands them to the parent type and marks the whole card
 * dirty. setTrip, or setVariable with id 8, stores a trip and sets bit 0x1 of mDirtyFlags. When
 * executeBindings runs, it takes and clears the flags under the lock, reads each trip value once
 * and pushes the strings to the views. A null trip leaves every text null except the trip number
 * and total miles, which both become "0".
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal;

/**
 * Writes into the view fields and mTrip declared in BrokeredTripCardBinding; this class adds only
 * the root card, the flag handling and the binding logic.
 */
public class BrokeredTripCardBindingImpl extends BrokeredTripCardBinding  {

    /**
     * There are no included layouts, so this stays null and mapBindings gets no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to a fixed slot in the bindings array.
     * Slots 0 to 12 are kept for the root card and the twelve text views that executeBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor; changing one
        // without the other hands the wrong view to the parent type.
        sViewsWithIds.put(R.id.cvCarrierPay, 13);
        sViewsWithIds.put(R.id.tvTripNumberPrefix, 14);
        sViewsWithIds.put(R.id.layout_date_address, 15);
        sViewsWithIds.put(R.id.start_date_label, 16);
        sViewsWithIds.put(R.id.end_date_label, 17);
        sViewsWithIds.put(R.id.horizontal_line_1, 18);
        sViewsWithIds.put(R.id.tvTruckTitle, 19);
        sViewsWithIds.put(R.id.tvTrailer1, 20);
        sViewsWithIds.put(R.id.horizontal_line_2, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
        sViewsWithIds.put(R.id.tvTotalMiles, 23);
        sViewsWithIds.put(R.id.tvBrokeredDriverName, 24);
        sViewsWithIds.put(R.id.tvRefNumber, 25);
        sViewsWithIds.put(R.id.tvPhoneNumber, 26);
        sViewsWithIds.put(R.id.horizontal_line_3, 27);
        sViewsWithIds.put(R.id.cvEditTrip, 28);
        sViewsWithIds.put(R.id.ivEditTrip, 29);
        sViewsWithIds.put(R.id.cvDeleteTrip, 30);
        sViewsWithIds.put(R.id.ivDeleteTrip, 31);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array, covering every index
     * from 0 to 31 used by the private constructor.
     */
    public BrokeredTripCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the parent constructor's parameters expect.
     * The 0 means no observable fields are tracked, which matches onFieldChange always returning
     * false.
     */
    private BrokeredTripCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root CardView of the layout.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings used to find the root and the bound text views, so none
        // of them keeps a leftover tag.
        this.mboundView0.setTag(null);
        this.tvCarrierName.setTag(null);
        this.tvDestinationAddress.setTag(null);
        this.tvDriverNameValue.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvOriginAddress.setTag(null);
        this.tvPhoneNumberValue.setTag(null);
        this.tvRefNumberValue.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvTotalMilesValue.setTag(null);
        this.tvTrailer1Value.setTag(null);
        this.tvTripNumber.setTag(null);
        this.tvTruckValue.setTag(null);
        // Ties this binding to root, so a later binding lookup on the same view returns this
        // object.
        setRootTag(root);
        // Forces a first full bind: mDirtyFlags starts as all ones and becomes 0x2 here, which
        // still falls inside the 0x3 mask that executeBindings tests.
        invalidateAll();
    }

    /**
     * Marks everything for rebind. 0x2 is the catch-all bit, and on its own it passes the 0x3
     * checks in executeBindings even when no trip has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x2 already covers every binding.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, 0x1 for a new trip or 0x2 for a full invalidate, means executeBindings has
        // not run since that change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter called by the data binding framework. Only variable id 8, the trip, is
     * accepted; any other id returns false so the caller knows this layout lacks that variable. A
     * value that is not a ManagerTripLocal fails the cast for id 8.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setTrip((ManagerTripLocal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the trip and ORs in bit 0x1, so a pending full invalidate is kept.
     * notifyPropertyChanged(8) tells listeners on the trip variable, and requestRebind schedules
     * the view update. A null trip is allowed and blanks most card texts on the next bind.
     */
    @Override
    public void setTrip(@Nullable ManagerTripLocal Trip) {
        this.mTrip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setTrip that arrives
        // while this runs sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when trip is null: id 0, no miles and null strings.
        int tripIdGetId = 0;
        java.lang.Float tripIdGetTripMiles = null;
        java.lang.String tripIdGetIdJavaLangStringTvTripNumberAndroidStringEmpty = null;
        java.lang.String tripIdTotalMilesToStringInt0 = null;
        java.lang.String tripIdGetEndDateJavaLangDateTvEndDateAndroidStringEmpty = null;
        java.lang.String tripIdGetDriverNameTvDriverNameValueAndroidStringEmpty = null;
        // Reads mTrip once into a local, so a setTrip during the pass cannot mix values from two
        // trips.
        com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal trip = mTrip;
        java.lang.String tripIdGetStartDateJavaLangDateTvStartDateAndroidStringEmpty = null;
        java.lang.String tripIdGetFullDestinationAddressStringTvDestinationAddressAndroidStringEmpty = null;
        java.lang.String tripIdGetTrailerNumber2TvPhoneNumberValueAndroidStringEmpty = null;
        java.lang.String tripIdGetCarrierNameTvCarrierNameAndroidStringEmpty = null;
        java.lang.String tripIdGetTruckNumberTvTruckValueAndroidStringEmpty = null;
        java.lang.String tripIdGetFullOriginAddressStringTvOriginAddressAndroidStringEmpty = null;
        java.lang.String tripIdGetTrailerNumber1TvTrailer1ValueAndroidStringEmpty = null;
        java.lang.String tripIdGetCarrierRefTvRefNumberValueAndroidStringEmpty = null;

        // 0x3 covers both the trip bit and the full-invalidate bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null trip every getter is skipped and the strings stay null. Both dates
                // are formatted by the trip's own getFormattedDateString.
                if (trip != null) {
                    // read trip.getFullOriginAddressString()
                    tripIdGetFullOriginAddressStringTvOriginAddressAndroidStringEmpty = trip.getFullOriginAddressString();
                    // read trip.getFullDestinationAddressString()
                    tripIdGetFullDestinationAddressStringTvDestinationAddressAndroidStringEmpty = trip.getFullDestinationAddressString();
                    // read trip.getTrailerNumber2()
                    tripIdGetTrailerNumber2TvPhoneNumberValueAndroidStringEmpty = trip.getTrailerNumber2();
                    // read trip.getId()
                    tripIdGetId = trip.getId();
                    // read trip.getEndDate()
                    java.util.Date tripIdGetEndDate = trip.getEndDate();
                    // read trip.getTripMiles()
                    tripIdGetTripMiles = trip.getTripMiles();
                    // read trip.getDriverName()
                    tripIdGetDriverNameTvDriverNameValueAndroidStringEmpty = trip.getDriverName();
                    // read trip.getCarrierName()
                    tripIdGetCarrierNameTvCarrierNameAndroidStringEmpty = trip.getCarrierName();
                    // read trip.getTruckNumber()
                    tripIdGetTruckNumberTvTruckValueAndroidStringEmpty = trip.getTruckNumber();
                    // read trip.getTrailerNumber1()
                    tripIdGetTrailerNumber1TvTrailer1ValueAndroidStringEmpty = trip.getTrailerNumber1();
                    // read trip.getStartDate()
                    java.util.Date tripIdGetStartDate = trip.getStartDate();
                    // read trip.getCarrierRef()
                    tripIdGetCarrierRefTvRefNumberValueAndroidStringEmpty = trip.getCarrierRef();


                    // read trip.getFormattedDateString(trip.getEndDate())
                    tripIdGetEndDateJavaLangDateTvEndDateAndroidStringEmpty = trip.getFormattedDateString(tripIdGetEndDate);
                    // read trip.getFormattedDateString(trip.getStartDate())
                    tripIdGetStartDateJavaLangDateTvStartDateAndroidStringEmpty = trip.getFormattedDateString(tripIdGetStartDate);
                }

                // read String.valueOf(trip.getId()), "0" without a trip
                tripIdGetIdJavaLangStringTvTripNumberAndroidStringEmpty = java.lang.String.valueOf(tripIdGetId);
                // read String.valueOf(trip.getTripMiles() != null ? trip.getTripMiles().intValue() : 0)
                tripIdTotalMilesToStringInt0 = java.lang.String.valueOf((tripIdGetTripMiles != null ? tripIdGetTripMiles.intValue() : 0));
        }
        // Uses the same mask as above, so the values computed in this pass are always written
        // together. Example: a trip with id 42 and tripMiles 12.9f gives "42" and "12", because
        // intValue truncates; with no trip both views show "0".
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its current text already
            // equals the new value, so rebinding an unchanged trip does no redundant text updates.
            TextViewBindingAdapter.setText(this.tvCarrierName, tripIdGetCarrierNameTvCarrierNameAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvDestinationAddress, tripIdGetFullDestinationAddressStringTvDestinationAddressAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvDriverNameValue, tripIdGetDriverNameTvDriverNameValueAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvEndDate, tripIdGetEndDateJavaLangDateTvEndDateAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvOriginAddress, tripIdGetFullOriginAddressStringTvOriginAddressAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvPhoneNumberValue, tripIdGetTrailerNumber2TvPhoneNumberValueAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvRefNumberValue, tripIdGetCarrierRefTvRefNumberValueAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvStartDate, tripIdGetStartDateJavaLangDateTvStartDateAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvTotalMilesValue, tripIdTotalMilesToStringInt0);
            TextViewBindingAdapter.setText(this.tvTrailer1Value, tripIdGetTrailerNumber1TvTrailer1ValueAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvTripNumber, tripIdGetIdJavaLangStringTvTripNumberAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.tvTruckValue, tripIdGetTruckNumberTvTruckValueAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trip
        flag 1 (0x2L): null
    flag mapping end*/
}
