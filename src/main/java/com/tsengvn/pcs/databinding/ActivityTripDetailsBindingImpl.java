/*
 * Keeps the trip-details screen's views in step with a TripDetailsLocal trip, a
 * TripDetailsViewModel and a calculated-mile count. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind, and the view model's disable-buttons LiveData sets its own
 * bit through onFieldChange. executeBindings then takes and clears those bits, works out texts,
 * colors and visibilities only for the groups whose bits are set, and pushes them onto the views.
 * Six EditText watchers work the other way, copying typed text back into the current trip object.
 * The constructor must end with invalidateAll so that the first pass fills every view and attaches
 * those watchers.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.binding.BindingAdapters;
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal;
import com.tsengvn.pcs.refactoring.domain.models.TripType;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity;
import com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel;

/**
 * Bits of mDirtyFlags: 0x1 is the disable-buttons LiveData value, 0x2 is calcMiles, 0x4 is the
 * view model, 0x8 is the trip data and 0x20 is a full refresh. Bits from 0x40 upward are set only
 * inside executeBindings, to record which side of each condition was taken so that later steps
 * compute only the branch in use.
 */
public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 29 to 56 of the array
     * that mapBindings fills. The private constructor reads every view back by these slot numbers,
     * so a slot changed here must also change there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.shimmer_layout, 30);
        sViewsWithIds.put(R.id.scroll, 31);
        sViewsWithIds.put(R.id.viewDivider1, 32);
        sViewsWithIds.put(R.id.tvOriginLabel, 33);
        sViewsWithIds.put(R.id.ivOriginCalendar, 34);
        sViewsWithIds.put(R.id.viewDivider2, 35);
        sViewsWithIds.put(R.id.tvDestLabel, 36);
        sViewsWithIds.put(R.id.ivDestCalendar, 37);
        sViewsWithIds.put(R.id.viewDivider3, 38);
        sViewsWithIds.put(R.id.tvContact, 39);
        sViewsWithIds.put(R.id.tvReference, 40);
        sViewsWithIds.put(R.id.tvPhone, 41);
        sViewsWithIds.put(R.id.tvDriver, 42);
        sViewsWithIds.put(R.id.tvTruck, 43);
        sViewsWithIds.put(R.id.tvTrailer, 44);
        sViewsWithIds.put(R.id.viewDivider8, 45);
        sViewsWithIds.put(R.id.viewDivider12, 46);
        sViewsWithIds.put(R.id.viewDivider4, 47);
        sViewsWithIds.put(R.id.viewDivider5, 48);
        sViewsWithIds.put(R.id.viewDivider6, 49);
        sViewsWithIds.put(R.id.viewDivider7, 50);
        sViewsWithIds.put(R.id.viewDivider9, 51);
        sViewsWithIds.put(R.id.viewDivider10, 52);
        sViewsWithIds.put(R.id.ivUnitBubble, 53);
        sViewsWithIds.put(R.id.tvUnitBubble, 54);
        sViewsWithIds.put(R.id.barrier, 55);
        // Slot 56 is the highest one, which is why the public constructor asks mapBindings for an
        // array of 57 slots.
        sViewsWithIds.put(R.id.fragment_container_loads_stops, 56);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener editContactandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in editContact once executeBindings has attached the watcher.
        // With no trip set, the edit is dropped. The trip is changed in place and no dirty bit is
        // set, so the edit does not start a rebind of its own.
        @Override
        public void onChange() {
            // Inverse of tripData.getCarrierContact()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editContact);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setCarrierContact(callbackArg_0);
            }
        }
    };
    /**
     * Copies editDriver's text into the trip's carrier name, and like the contact listener does
     * nothing while no trip is set.
     */
    private InverseBindingListener editDriverandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tripData.getCarrierName()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editDriver);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setCarrierName(callbackArg_0);
            }
        }
    };
    /**
     * Copies editPhone's text into the trip's mobile number, and skips a null trip.
     */
    private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tripData.getMobile()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setMobile(callbackArg_0);
            }
        }
    };
    /**
     * Copies editReference's text into the trip's carrier reference, and skips a null trip.
     */
    private InverseBindingListener editReferenceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tripData.getCarrierRef()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editReference);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setCarrierRef(callbackArg_0);
            }
        }
    };
    /**
     * Copies editTrailer's text into the trip's trailer field, and skips a null trip.
     */
    private InverseBindingListener editTrailerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tripData.getTrailer()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTrailer);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setTrailer(callbackArg_0);
            }
        }
    };
    /**
     * Copies editTruck's text into the trip's truck field, and skips a null trip.
     */
    private InverseBindingListener editTruckandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tripData.getTruck()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTruck);
            TripDetailsLocal dataTripData = mTripData;
            if (dataTripData != null) {
                dataTripData.setTruck(callbackArg_0);
            }
        }
    };

    /**
     * Collects the layout's views under root into a 57-slot array and passes it to the private
     * constructor. root must be this trip-details layout, because mapBindings relies on its tags
     * and on the ids listed in sViewsWithIds.
     */
    public ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields. There is only one, the
        // disable-buttons LiveData, which is observed in slot 0 in onFieldChange. Each cast and
        // its position must match the view type in the layout and the parameter order of
        // ActivityTripDetailsBinding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.Barrier) bindings[55]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[56]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[53]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[51]
            );
        // Clears the lookup tags that mapBindings used to find the bound views, so the tags don't
        // stay on the views afterwards.
        this.addUnitBubblePanel.setTag(null);
        this.btnAddCarrier.setTag(null);
        this.btnAddUnit.setTag(null);
        this.btnBrokered.setTag(null);
        this.btnCompany.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnDispatch.setTag(null);
        this.editContact.setTag(null);
        this.editDriver.setTag(null);
        this.editPhone.setTag(null);
        this.editReference.setTag(null);
        this.editTrailer.setTag(null);
        this.editTruck.setTag(null);
        this.grBrokered.setTag(null);
        // Slot 0 is always the layout's root ConstraintLayout, which this class keeps privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCalculatedMiles.setTag(null);
        this.tvDestAddress.setTag(null);
        this.tvDestDate.setTag(null);
        this.tvDestLocation.setTag(null);
        this.tvOriginAddress.setTag(null);
        this.tvOriginDate.setTag(null);
        this.tvOriginLocation.setTag(null);
        this.tvTotalMiles.setTag(null);
        this.tvTotalPieces.setTag(null);
        this.tvTotalRevenue.setTag(null);
        this.tvTotalSpace.setTag(null);
        this.tvTotalWeight.setTag(null);
        this.tvTripNumber.setTag(null);
        this.tvUnitNumber.setTag(null);
        // Links root to this binding, then invalidateAll schedules the first full pass over every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single 0x20 bit is enough, because every group mask
                // that executeBindings tests (0x2d, 0x28, 0x25, 0x22, 0x20) contains it, so one
                // pass recomputes and applies every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value, until
            // executeBindings has taken and cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by binding variable id: 2 is calcMiles, 7 is the view model, 9 is the trip
        // data and 1 is the bottom view mode. The casts throw if a value of the wrong type is
        // passed.
        if (2 == variableId) {
            setCalcMiles((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setMViewModel((com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsViewModel) variable);
        }
        else if (9 == variableId) {
            setTripData((com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal) variable);
        }
        else if (1 == variableId) {
            setBottomViewMode((com.tsengvn.pcs.refactoring.presentation.manager.trip.details.TripDetailsActivity.BottomViewMode) variable);
        }
        else {
            // An unknown id is not an error here. The false result lets the caller know that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalcMiles(Integer CalcMiles) {
        // Sets only the calcMiles bit, so the next pass recomputes just the calculated-miles text
        // (the 0x22 group) and nothing else.
        this.mCalcMiles = CalcMiles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMViewModel(TripDetailsViewModel MViewModel) {
        // Sets the view-model bit. The next pass then reads the new model's disable-buttons
        // LiveData and moves the observer onto it.
        this.mMViewModel = MViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTripData(TripDetailsLocal TripData) {
        // Sets the trip bit. The next pass then re-reads every trip field and also re-runs the
        // add-button visibilities, because mask 0x2d includes 0x8.
        this.mTripData = TripData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBottomViewMode(TripDetailsActivity.BottomViewMode BottomViewMode) {
        // Only stores the mode. No dirty bit, property notice or rebind follows, and
        // executeBindings never reads mBottomViewMode, so no view depends on this value.
        this.mBottomViewMode = BottomViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot under which executeBindings registers the disable-buttons
        // LiveData. A true result makes the base binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelDisableButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelDisableButtons(androidx.lifecycle.LiveData<java.lang.Boolean> MViewModelDisableButtons, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is how a LiveData update arrives.
        // The 0x1 bit then makes the 0x2d and 0x25 groups recompute.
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
        // Copies the bits and clears them under the lock. A setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer calcMiles = mCalcMiles;
        TripDetailsViewModel mViewModel = mMViewModel;
        TripDetailsLocal tripData = mTripData;
        boolean disableButtons = false;
        int addUnitBubblePanelVisibility = 0;
        int confirmDispatchVisibility = 0;

        // 0x2d is full refresh, trip, view model and LiveData. The trip bit is in the mask because
        // the add-carrier and add-unit visibilities below depend on both disableButtons and the
        // trip type.
        long dirtyFlags_0 = dirtyFlags & 0x2dL;
        if (dirtyFlags_0 != 0) {
                // read mViewModel.getDisableButtons()
                LiveData<java.lang.Boolean> mViewModelDisableButtons = null;
                if (mViewModel != null) {
                    mViewModelDisableButtons = mViewModel.getDisableButtons();
                }

                // Moves the observer onto the current LiveData, or drops it when there is no view
                // model. The 0x1 bit therefore follows only the model that is set now.
                updateLiveDataRegistration(0, mViewModelDisableButtons);

                java.lang.Boolean mViewModelDisableButtonsGetValue = null;
                if (mViewModelDisableButtons != null) {
                    mViewModelDisableButtonsGetValue = mViewModelDisableButtons.getValue();
                }

                // safeUnbox turns null into false. A missing view model, or a LiveData with no
                // value yet, therefore counts as buttons enabled.
                disableButtons = ViewDataBinding.safeUnbox(mViewModelDisableButtonsGetValue);
            // Records the branch for later steps. Disabled sets 0x8000 and 0x80000, and enabled
            // sets 0x4000 and 0x40000, which the add-carrier and add-unit logic tests further
            // down.
            if((dirtyFlags & 0x2dL) != 0) {
                if(disableButtons) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // These visibilities depend only on the view model and its LiveData (mask 0x25), so a
            // change to the trip alone leaves them uncomputed and unapplied.
            if((dirtyFlags & 0x25L) != 0) {
                if(disableButtons) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                    // For example, with disableButtons true the panel and both confirm and
                    // dispatch buttons become INVISIBLE. With false, the panel is GONE and the two
                    // buttons are VISIBLE.
                    addUnitBubblePanelVisibility = ((disableButtons) ? (View.INVISIBLE) : (View.GONE));
                    confirmDispatchVisibility = ((disableButtons) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }

        TripType tripDataType = null;
        java.lang.String tripDataMobile = null;
        java.lang.String tripDataDestinationLocName = null;
        java.lang.String tripDataCarrierRef = null;
        java.lang.String tripDataCarrierContact = null;
        java.lang.String tripDataTruck = null;
        java.lang.Integer tripDataTotalSpc = null;
        java.lang.String tripDataOriginAddress = null;
        java.lang.String tripDataOriginDate = null;
        java.lang.String tripDataTrailer = null;
        java.lang.String tripDataDestDate = null;
        java.lang.String tripDataDestAddress = null;
        java.lang.String tripDataCarrierName = null;
        java.lang.String tripDataOriginLocName = null;
        java.lang.Integer tripDataTotalWgt = null;
        java.lang.Integer tripDataTotalPcs = null;
        boolean tripDataTypeBROKERED = false;
        boolean hasSpace = false;
        boolean hasWeight = false;
        boolean hasPieces = false;
        java.lang.String tripNumberText = null;
        java.lang.String totalMilesText = null;
        java.lang.String totalRevenueText = null;
        int brokeredBackground = 0;
        int companyBackground = 0;

        // 0x28 is full refresh or a new trip. Only then are the trip fields re-read and the
        // trip-based texts rebuilt.
        long dirtyFlags_1 = dirtyFlags & 0x28L;
        if (dirtyFlags_1 != 0) {
                java.lang.Integer tripDataMiles = null;
                int tripDataTripID = 0;
                java.lang.Double tripDataTripRevenue = null;
                // With no trip, every field stays null and the trip id stays 0, so the views are
                // cleared rather than left stale.
                if (tripData != null) {
                    tripDataMobile = tripData.getMobile();
                    tripDataType = tripData.getType();
                    tripDataDestinationLocName = tripData.getDestinationLocName();
                    tripDataCarrierRef = tripData.getCarrierRef();
                    tripDataCarrierContact = tripData.getCarrierContact();
                    tripDataTruck = tripData.getTruck();
                    tripDataMiles = tripData.getMiles();
                    tripDataTotalSpc = tripData.getTotalSpc();
                    tripDataOriginAddress = tripData.origCityAndState();
                    tripDataOriginDate = tripData.formattedOriginDate();
                    tripDataTrailer = tripData.getTrailer();
                    tripDataDestDate = tripData.formattedDestDate();
                    tripDataDestAddress = tripData.destCityAndState();
                    tripDataCarrierName = tripData.getCarrierName();
                    tripDataTripID = tripData.getTripID();
                    tripDataOriginLocName = tripData.getOriginLocName();
                    tripDataTotalWgt = tripData.getTotalWgt();
                    tripDataTripRevenue = tripData.getTripRevenue();
                    tripDataTotalPcs = tripData.getTotalPcs();
                }

                // A null type compares unequal to BROKERED, so a missing trip is treated as a
                // company-style trip.
                tripDataTypeBROKERED = (tripDataType) == (TripType.BROKERED);
                hasSpace = (tripDataTotalSpc) != (null);
                // The trip id fills the trip_num_template resource. It is 0 when there is no trip.
                tripNumberText = (tvTripNumber.getResources().getString(R.string.trip_num_template, tripDataTripID));
                hasWeight = (tripDataTotalWgt) != (null);
                hasPieces = (tripDataTotalPcs) != (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(tripDataTypeBROKERED) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // 0x40000 is set only when the buttons are enabled. It records the brokered branch
            // that the add-carrier visibility will need.
            if((dirtyFlags & 0x40000L) != 0) {
                if(tripDataTypeBROKERED) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(hasSpace) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(hasWeight) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(hasPieces) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // Miles and revenue are turned into strings only when present. Otherwise null is
                // passed to the resource template.
                java.lang.String stringValueOfTripDataMiles = ((tripDataMiles != null) ? (tripDataMiles.toString()) : (null));
                java.lang.String stringValueOfTripDataTripRevenue = ((tripDataTripRevenue != null) ? (tripDataTripRevenue.toString()) : (null));
                // The two toggle buttons take opposite backgrounds. A brokered trip gives
                // btnBrokered white and btnCompany the 80 percent opacity color, and any other
                // type gives the reverse.
                brokeredBackground = ((tripDataTypeBROKERED) ? (R.color.white) : (R.color.color_white_opacity80));
                companyBackground = ((tripDataTypeBROKERED) ? (R.color.color_white_opacity80) : (R.color.white));
                totalMilesText = (tvTotalMiles.getResources().getString(R.string.miles_colon_of, stringValueOfTripDataMiles));
                totalRevenueText = (tvTotalRevenue.getResources().getString(R.string.total_revenue_colon, stringValueOfTripDataTripRevenue));
        }

        java.lang.String tripDataTotalSpcToString = null;
        // toString is called only on the branch where the value was found present (bit 0x200000),
        // so a missing total never reaches toString.
        if ((dirtyFlags & 0x200000L) != 0 && tripDataTotalSpc != null) {
                tripDataTotalSpcToString = tripDataTotalSpc.toString();
        }
        java.lang.String tripDataTotalPcsToString = null;
        if ((dirtyFlags & 0x2000000L) != 0 && tripDataTotalPcs != null) {
                tripDataTotalPcsToString = tripDataTotalPcs.toString();
        }

        // Starts at GONE, the result for an enabled, non-brokered trip if the branch below leaves
        // it unchanged.
        int addCarrierVisibility = View.GONE;
        int addUnitVisibility = 0;
        // 0x4000 and 0x40000 are set together, and only when buttons are enabled. This block
        // therefore runs only for enabled buttons and picks the visibilities from the trip type.
        if ((dirtyFlags & 0x44000L) != 0) {
                // Reads the type straight from the trip. Only when there is no trip does it fall
                // back to tripDataType, which is then still null.
                TripType type = ((tripData != null) ? (tripData.getType()) : (tripDataType));
            if ((dirtyFlags & 0x40000L) != 0) {
                    // Recomputed here because the 0x28 block may not have run, for example when
                    // only the view model or its LiveData changed. The add-carrier button still
                    // needs the current type in that case.
                    tripDataTypeBROKERED = (type) == (TripType.BROKERED);
                if((dirtyFlags & 0x28L) != 0) {
                    if(tripDataTypeBROKERED) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(tripDataTypeBROKERED) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // For example, an enabled BROKERED trip shows the add-carrier button, and a
                // COMPANY trip leaves it GONE.
                if (tripDataTypeBROKERED) {
                        addCarrierVisibility = View.VISIBLE;
                }
            }
            else {
                    // Reached when 0x4000 is set without 0x40000. The two are always set together,
                    // so in practice the value above decides.
                    addCarrierVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                    // With buttons enabled, the add-unit button is VISIBLE only for a COMPANY trip
                    // and INVISIBLE otherwise. A null type counts as not COMPANY.
                    boolean tripDataTypeCOMPANY = (type) == (TripType.COMPANY);
                if(tripDataTypeCOMPANY) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                    addUnitVisibility = ((tripDataTypeCOMPANY) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        else {
                // Reached when buttons are disabled or the 0x2d group is clean. In both cases the
                // step below replaces or ignores this value.
                addCarrierVisibility = View.VISIBLE;
        }

        java.lang.String tripDataTotalWgtToString = null;
        if ((dirtyFlags & 0x200000000L) != 0 && tripDataTotalWgt != null) {
                tripDataTotalWgtToString = tripDataTotalWgt.toString();
        }

        // disabled buttons hide both the add-carrier and add-unit buttons
        if ((dirtyFlags & 0x2dL) != 0) {
            if (disableButtons) {
                    addUnitVisibility = View.INVISIBLE;
                    addCarrierVisibility = View.INVISIBLE;
            }
        }
        else {
                // These zeros are never applied, because the same 0x2d mask guards the
                // setVisibility calls.
                addUnitVisibility = 0;
                addCarrierVisibility = 0;
        }

        java.lang.String totalSpaceText = null;
        java.lang.String totalPiecesText = null;
        java.lang.String totalWeightText = null;
        if ((dirtyFlags & 0x28L) != 0) {
                // A missing total shows the label with an empty string, not "null". For example, a
                // total space of 12 fills spaces_colon_of with "12", and no total fills it with
                // "".
                totalSpaceText = tvTotalSpace.getResources().getString(R.string.spaces_colon_of, ((hasSpace) ? (tripDataTotalSpcToString) : ("")));
                totalPiecesText = tvTotalPieces.getResources().getString(R.string.pieces_colon_of, ((hasPieces) ? (tripDataTotalPcsToString) : ("")));
                totalWeightText = tvTotalWeight.getResources().getString(R.string.weights_colon_of, ((hasWeight) ? (tripDataTotalWgtToString) : ("")));
        }

        boolean hasCarrier = false;
        java.lang.String tripDataUnit = null;
        boolean hasUnit = false;
        // When the trip group is dirty, exactly one of these bits is set: 0x2000 for a brokered
        // trip and 0x1000 for any other type.
        if ((dirtyFlags & 0x3000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read tripData.getCarrierID() != null
                    hasCarrier = ((tripData != null) ? (tripData.getCarrierID()) : (null)) != (null);
                // Records whether the carrier name needs reading. getCarriedBy is called only when
                // a carrier id exists.
                if(hasCarrier) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (tripData != null) {
                        tripDataUnit = tripData.getUnit();
                }
                    // Counts a null or empty unit as no unit. For example, "" gives hasUnit false,
                    // and "42" gives hasUnit true and the u_prime_for text with "42".
                    hasUnit = ((tripDataUnit != null) ? (tripDataUnit.length()) : (0)) != 0;
                if(hasUnit) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }

        java.lang.String tripDataCarriedBy = null;
        // Reads the carrier name only for a brokered trip that has a carrier id. Otherwise it
        // stays null.
        if ((dirtyFlags & 0x20000000L) != 0 && tripData != null) {
                tripDataCarriedBy = tripData.getCarriedBy();
        }

        java.lang.String unitNumberText = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
                // Formats the unit into u_prime_for only on the has-unit branch.
                unitNumberText = tvUnitNumber.getResources().getString(R.string.u_prime_for, tripDataUnit);
        }
        // A non-brokered trip with no unit shows the unit_not_applicable string. A brokered trip
        // (0x1000 clear) starts from null and gets the carrier text below.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (!hasUnit) {
                    unitNumberText = tvUnitNumber.getResources().getString(R.string.unit_not_applicable);
            }
        }
        else {
                unitNumberText = null;
        }

        // For a brokered trip this is the carrier name, or "" when there is no carrier id. For any
        // other type it is null and is not used.
        java.lang.String carrierText = ((dirtyFlags & 0x2000L) != 0) ? ((hasCarrier) ? (tripDataCarriedBy) : ("")) : (null);
        // brokered trips show the carrier instead of the unit number
        if ((dirtyFlags & 0x28L) != 0) {
            // tripDataTypeBROKERED holds the value from whichever block above ran last, so it
            // reflects the current trip type.
            if (tripDataTypeBROKERED) {
                    unitNumberText = carrierText;
            }
        }
        else {
                // This null is never shown, because the tvUnitNumber text is applied only under
                // the same 0x28 mask.
                unitNumberText = null;
        }

        // The panel and the confirm and dispatch buttons follow disableButtons alone, so they are
        // touched only when the view model, its LiveData or a full refresh is pending.
        if ((dirtyFlags & 0x25L) != 0) {
            this.addUnitBubblePanel.setVisibility(addUnitBubblePanelVisibility);
            this.btnConfirm.setVisibility(confirmDispatchVisibility);
            this.btnDispatch.setVisibility(confirmDispatchVisibility);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Applied together, so the add-carrier and add-unit buttons always reflect the same
            // disableButtons value and trip type.
            this.btnAddCarrier.setVisibility(addCarrierVisibility);
            this.btnAddUnit.setVisibility(addUnitVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Everything in this block comes from the trip. A new trip, or a full refresh,
            // rewrites all of these views at once.
            this.btnBrokered.setBackgroundResource(brokeredBackground);
            this.btnCompany.setBackgroundResource(companyBackground);
            // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
            // Text the user has just typed, and copied into the trip by the inverse listeners, is
            // therefore not written back over itself.
            TextViewBindingAdapter.setText(this.editContact, tripDataCarrierContact);
            TextViewBindingAdapter.setText(this.editDriver, tripDataCarrierName);
            TextViewBindingAdapter.setText(this.editPhone, tripDataMobile);
            TextViewBindingAdapter.setText(this.editReference, tripDataCarrierRef);
            TextViewBindingAdapter.setText(this.editTrailer, tripDataTrailer);
            TextViewBindingAdapter.setText(this.editTruck, tripDataTruck);
            // The brokered-only group's visibility is handed to the app's own adapter as a boolean
            // taken from the trip type.
            BindingAdapters.setVisibility(this.grBrokered, tripDataTypeBROKERED);
            TextViewBindingAdapter.setText(this.tvDestAddress, tripDataDestAddress);
            TextViewBindingAdapter.setText(this.tvDestDate, tripDataDestDate);
            TextViewBindingAdapter.setText(this.tvDestLocation, tripDataDestinationLocName);
            TextViewBindingAdapter.setText(this.tvOriginAddress, tripDataOriginAddress);
            TextViewBindingAdapter.setText(this.tvOriginDate, tripDataOriginDate);
            TextViewBindingAdapter.setText(this.tvOriginLocation, tripDataOriginLocName);
            TextViewBindingAdapter.setText(this.tvTotalMiles, totalMilesText);
            TextViewBindingAdapter.setText(this.tvTotalPieces, totalPiecesText);
            TextViewBindingAdapter.setText(this.tvTotalRevenue, totalRevenueText);
            TextViewBindingAdapter.setText(this.tvTotalSpace, totalSpaceText);
            TextViewBindingAdapter.setText(this.tvTotalWeight, totalWeightText);
            TextViewBindingAdapter.setText(this.tvTripNumber, tripNumberText);
            TextViewBindingAdapter.setText(this.tvUnitNumber, unitNumberText);
        }
        // Watchers are attached only on a full refresh (0x20), which happens in the constructor.
        // Each EditText gets one watcher, whose only job is to fire its inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDriver, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDriverandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editReference, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editReferenceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTrailer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTrailerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTruck, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTruckandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // Independent of the trip. Only a new calcMiles value or a full refresh rebuilds
                // this text, and a null count is passed to the template as null.
                java.lang.String stringValueOfCalcMiles = ((calcMiles != null ? (calcMiles.toString()) : null));
                java.lang.String calculatedMilesText = (tvCalculatedMiles.getResources().getString(R.string.calculated_miles_colon_of, stringValueOfCalcMiles));

            TextViewBindingAdapter.setText(this.tvCalculatedMiles, calculatedMilesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
