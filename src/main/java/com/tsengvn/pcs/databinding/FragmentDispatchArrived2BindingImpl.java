/*
 * Binds one view model to an arrival screen: it reads stop details, a dark-mode flag, an
 * editability flag and two LiveData text values, and writes text, colors, visibility and enabled
 * state into the layout's views. User edits to the date and time-in fields flow back into those
 * LiveData objects through the two inverse listeners. All work is coordinated through the
 * dirty-flag word: setViewModel, LiveData observers and the included layout each set bits under
 * the object's lock, requestRebind schedules executeBindings, and executeBindings takes a snapshot
 * of the bits, clears them and updates only the view groups whose bits are set.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import com.tsengvn.pcs.R;

/**
 * Extends the abstract binding that declares the view fields such as arrivedDate, toolbar and
 * includeLayoutDetails; this class supplies the constructor wiring, the observation callbacks and
 * the binding pass.
 */
public class FragmentDispatchArrived2BindingImpl extends FragmentDispatchArrived2Binding  {

    /**
     * Describes the single include in the layout: which slot holds the parent view and which slot
     * receives the included binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound expression, so
     * mapBindings can still find them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total number of binding-array slots, matching the 25 passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include hangs under the view in slot 13, the linear layout later passed as
        // layoutCommodity, and its binding object is stored in slot 17, which becomes
        // includeLayoutDetails.
        sIncludes.setIncludes(13, 
            new String[] {"include_layout_arrived_int_details"},
            new int[] {17},
            new int[] {R.layout.include_layout_arrived_int_details});
        // Slots 18 to 24 follow the 18 tagged views in slots 0 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dispatch_load_toolbar_title, 18);
        sViewsWithIds.put(R.id.btn_home, 19);
        sViewsWithIds.put(R.id.layout_actual, 20);
        sViewsWithIds.put(R.id.bt_arrived, 21);
        sViewsWithIds.put(R.id.arrived_Submitted_layout, 22);
        sViewsWithIds.put(R.id.tv_status, 23);
        sViewsWithIds.put(R.id.textview_send_update, 24);
    }
    /**
     * Two-way binding for the arrival date: when the user edits arrivedDate, the current text is
     * written into viewModel.getActualArrivalDate().
     */
    private androidx.databinding.InverseBindingListener arrivedDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActualArrivalDate()
            //         is viewModel.getActualArrivalDate().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(arrivedDate);
            // localize variables for thread safety
            // viewModel.getActualArrivalDate()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualArrivalDate = null;
            // viewModel.getActualArrivalDate() != null
            boolean viewModelActualArrivalDateJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // A null view model or a null LiveData means there is nowhere to store the edit, so
            // the typed text is silently dropped rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelActualArrivalDate = viewModel.getActualArrivalDate();

                viewModelActualArrivalDateJavaLangObjectNull = (viewModelActualArrivalDate) != (null);
                if (viewModelActualArrivalDateJavaLangObjectNull) {

                    // setValue must run on the main thread; it notifies the observer registered in
                    // executeBindings, which sets bit 0x2 and triggers a rebind that writes the
                    // same text back, and the library's setText adapter ignores unchanged text, so
                    // the round trip stops there.
                    viewModelActualArrivalDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way pattern as the date listener, but for arrivedTimein and
     * viewModel.getActualArrivalTimeIn().
     */
    private androidx.databinding.InverseBindingListener arrivedTimeinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActualArrivalTimeIn()
            //         is viewModel.getActualArrivalTimeIn().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(arrivedTimein);
            // localize variables for thread safety
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel.getActualArrivalTimeIn()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualArrivalTimeIn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getActualArrivalTimeIn() != null
            boolean viewModelActualArrivalTimeInJavaLangObjectNull = false;

            // As with the date field, a missing view model or LiveData discards the edited text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelActualArrivalTimeIn = viewModel.getActualArrivalTimeIn();

                viewModelActualArrivalTimeInJavaLangObjectNull = (viewModelActualArrivalTimeIn) != (null);
                if (viewModelActualArrivalTimeInJavaLangObjectNull) {

                    viewModelActualArrivalTimeIn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        0x1L:  includeLayoutDetails
        0x2L:  viewModel.actualArrivalDate
        0x4L:  viewModel.actualArrivalTimeIn
        0x8L:  viewModel
        0x10L: invalidate all
    */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 25-slot array using the
     * tags, the include description and the id map, then hands it to the private constructor.
     */
    public FragmentDispatchArrived2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled binding array and assigns each slot to the matching view field through the
     * superclass constructor, then starts a full bind.
     */
    private FragmentDispatchArrived2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, ids 0 to 2, which are exactly the cases
        // handled in onFieldChange; the casts must match the view types in the layout or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.tsengvn.pcs.databinding.IncludeLayoutArrivedIntDetailsBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.arrivedAddress.setTag(null);
        this.arrivedBottomFooter.setTag(null);
        this.arrivedDate.setTag(null);
        this.arrivedName.setTag(null);
        this.arrivedScheduledDate.setTag(null);
        this.arrivedScheduledTime.setTag(null);
        this.arrivedTimein.setTag(null);
        // Registers this binding as the container of the included binding, so the included layout
        // takes part in this binding's lifecycle.
        setContainedBinding(this.includeLayoutDetails);
        this.layoutCommodity.setTag(null);
        this.root.setTag(null);
        this.textviewCamera.setTag(null);
        this.textviewSignature.setTag(null);
        this.toolbar.setTag(null);
        this.tvActualArrival.setTag(null);
        this.tvDate.setTag(null);
        this.tvScheduledArrival.setTag(null);
        this.tvTimein.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings updates every view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing, not OR-ing, is enough here: 0x10 alone passes every mask tested in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Propagates the full invalidation to the included binding before scheduling this one's
        // rebind.
        includeLayoutDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here, including bit 0x1 from the included
     * binding, or if the included binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock so the included binding's own locking is never taken while
        // holding this one.
        if (includeLayoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 4, the same id setViewModel announces through
     * notifyPropertyChanged; any other id is ignored and reported as not set, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.tsengvn.pcs.model.ArrivedDepartedIntViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x8; the assignment happens before the lock, so
     * executeBindings reads whatever mViewModel holds when it runs.
     */
    @Override
    public void setViewModel(com.tsengvn.pcs.model.ArrivedDepartedIntViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls within masks 0x18, 0x1a and 0x1c, so a new view model refreshes
            // colors, details, both LiveData registrations and both text fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 4 changed before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included binding; LiveData values in data binding are
     * only observed when a lifecycle owner is set, so without this the included layout would not
     * react to LiveData changes.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, keeping both bindings tied to one lifecycle.
        includeLayoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches change callbacks by local field id: 0 is the included binding, 1 the arrival-date
     * LiveData and 2 the time-in LiveData; the ids 1 and 2 match the updateLiveDataRegistration
     * calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change marked a dirty bit and a rebind is needed; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutDetails((com.tsengvn.pcs.databinding.IncludeLayoutArrivedIntDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelActualArrivalDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActualArrivalTimeIn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks bit 0x1; no mask tested in executeBindings
     * includes 0x1, so it only affects hasPendingBindings.
     */
    private boolean onChangeIncludeLayoutDetails(com.tsengvn.pcs.databinding.IncludeLayoutArrivedIntDetailsBinding IncludeLayoutDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each LiveData observer reports fieldId 0 on a value change, which sets the field's own dirty
     * bit.
     */
    private boolean onChangeViewModelActualArrivalDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualArrivalDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which executeBindings matches with mask 0x1c to re-read the time-in value.
     */
    private boolean onChangeViewModelActualArrivalTimeIn(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualArrivalTimeIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views; bits 0x2, 0x4, 0x8 and 0x10 select which groups of
     * views are rewritten, and larger bits are used only inside the local copy to record which
     * branch was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means any change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass uses one view model even if setViewModel runs
        // concurrently.
        com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
        java.lang.String viewModelActualArrivalDateGetValue = null;
        java.lang.String viewModelActualArrivalTimeInGetValue = null;
        boolean viewModelValueEditable = false;
        com.tsengvn.pcs.bean.DispatchLoadListRes.Stops viewModelDetails = null;
        java.lang.String detailsTime_from = null;
        java.lang.String detailsTime_to = null;
        java.lang.String detailsAvail_date = null;
        java.lang.String detailsCompany = null;
        java.lang.String detailsAddress = null;
        boolean detailsHasTime_from = false;
        boolean detailsHasTime_to = false;
        boolean showScheduledTime = false;
        int layoutCommodityVisibility = 0;
        int arrivedBottomFooterVisibility = 0;
        int textviewCameraVisibility = 0;
        int textviewSignatureVisibility = 0;
        int layoutCommodityBackgroundColor = 0;
        int toolbarBackgroundColor = 0;
        int rootBackgroundColor = 0;
        int arrivedBottomFooterBackgroundColor = 0;
        int tvTimeinTextColor = 0;
        int tvTitleTextColor = 0;
        int tvActualArrivalTextColor = 0;
        int tvScheduledArrivalTextColor = 0;
        int tvDateTextColor = 0;
        int arrivedScheduledTimeTextColor = 0;
        int arrivedScheduledDateTextColor = 0;
        int arrivedAddressTextColor = 0;
        int arrivedTimeinTextColor = 0;
        int arrivedDateTextColor = 0;

        // 0x1e is any of date, time-in, view model or invalidate-all; for example after only the
        // date LiveData changes, the snapshot is 0x2, so this block runs but the 0x18 sub-block is
        // skipped and only the date text is refreshed.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x18 is view model or invalidate-all: only then are dark mode, details, visibility
            // flags and every color recomputed.
            if ((dirtyFlags & 0x18L) != 0) {
                java.lang.Boolean viewModelDarkMode = null;
                boolean viewModelLayoutCommodityVisible = false;

                // With a null view model every value stays at its default: light mode, empty
                // details, commodity layout GONE and both time fields disabled.
                if (viewModel != null) {
                    // read viewModel.isDarkMode()
                    viewModelDarkMode = viewModel.isDarkMode();
                    // read viewModel.getDetails()
                    viewModelDetails = viewModel.getDetails();
                    // read viewModel.shouldLayoutCommodityVisible()
                    viewModelLayoutCommodityVisible = viewModel.shouldLayoutCommodityVisible();
                    // read viewModel.isValueEditable()
                    viewModelValueEditable = viewModel.isValueEditable();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelLayoutCommodityVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // safeUnbox turns a null Boolean into false, so a missing dark-mode value falls
                // back to the light colors.
                boolean darkMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDarkMode);
                // Commodity layout is shown only when the view model says so, otherwise it is GONE
                // and takes no space.
                layoutCommodityVisibility = viewModelLayoutCommodityVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (darkMode) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // Null details leave every detail string null, so the name, address and scheduled
                // date views are cleared and the footer shows.
                java.lang.String detailsDispatch_stage = null;
                java.lang.String detailsActualtimein = null;
                if (viewModelDetails != null) {
                    // read viewModel.getDetails().getDispatch_stage()
                    detailsDispatch_stage = viewModelDetails.getDispatch_stage();
                    // read viewModel.getDetails().getAvail_date()
                    detailsAvail_date = viewModelDetails.getAvail_date();
                    // read viewModel.getDetails().getActualtimein()
                    detailsActualtimein = viewModelDetails.getActualtimein();
                    // read viewModel.getDetails().getCompany()
                    detailsCompany = viewModelDetails.getCompany();
                    // read viewModel.getDetails().getAddress()
                    detailsAddress = viewModelDetails.getAddress();
                    // read viewModel.getDetails().getTime_from()
                    detailsTime_from = viewModelDetails.getTime_from();
                }

                // Colors are resolved against each view's own context, so the current theme's
                // resource values are used.
                layoutCommodityBackgroundColor = darkMode
                        ? getColorFromResource(layoutCommodity, R.color.DarkMode_CardViews)
                        : getColorFromResource(layoutCommodity, R.color.card_view);
                boolean lightMode = !darkMode;
                // TextUtils.isEmpty treats null and "" alike, so a missing time-in counts as
                // empty.
                boolean detailsActualtimeinEmpty = android.text.TextUtils.isEmpty(detailsActualtimein);
                boolean detailsTime_fromEmpty = android.text.TextUtils.isEmpty(detailsTime_from);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (lightMode) {
                            dirtyFlags |= 0x40L | 0x1000L | 0x4000L | 0x40000L | 0x1000000L | 0x10000000L | 0x40000000L
                                    | 0x100000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                                    | 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x800L | 0x2000L | 0x20000L | 0x800000L | 0x8000000L | 0x20000000L
                                    | 0x80000000L | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L
                                    | 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (detailsActualtimeinEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // pickup stops hide the camera and signature actions
                boolean cameraStageIsPickup = false;
                boolean signatureStageIsPickup = false;
                // A null stage keeps both flags false, so camera and signature stay visible.
                if (detailsDispatch_stage != null) {
                    // The pickup text is looked up from resources on each pass and matched as a
                    // substring, so any stage containing it, in any position, hides the action.
                    cameraStageIsPickup = detailsDispatch_stage.contains(textviewCamera.getResources().getString(R.string.pickup));
                    signatureStageIsPickup = detailsDispatch_stage.contains(textviewSignature.getResources().getString(R.string.pickup));
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (cameraStageIsPickup) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (signatureStageIsPickup) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // Each color below follows the same rule: the light resource when dark mode is
                // off, the dark-mode resource otherwise.
                toolbarBackgroundColor = getColorFromResource(toolbar, lightMode ? R.color.colorPrimary : R.color.DarkMode_Toolbar);
                tvTimeinTextColor = getColorFromResource(tvTimein, lightMode ? R.color.app_font_color_black : R.color.DarkMode_Text);
                tvTitleTextColor = getColorFromResource(tvTitle, lightMode ? R.color.app_font_color_white : R.color.DarkMode_Text);
                arrivedScheduledTimeTextColor = getColorFromResource(arrivedScheduledTime, lightMode ? R.color.app_color_blue : R.color.DarkMode_SubText);
                // The root color is computed here but only applied further down when the platform
                // supports View.setBackground.
                rootBackgroundColor = getColorFromResource(root, lightMode ? R.color.white : R.color.DarkMode_Background);
                tvActualArrivalTextColor = getColorFromResource(tvActualArrival, lightMode ? R.color.app_font_color_black : R.color.DarkMode_Text);
                tvScheduledArrivalTextColor = getColorFromResource(tvScheduledArrival, lightMode ? R.color.app_font_color_black : R.color.DarkMode_Text);
                arrivedScheduledDateTextColor = getColorFromResource(arrivedScheduledDate, lightMode ? R.color.app_color_blue : R.color.DarkMode_SubText);
                arrivedBottomFooterBackgroundColor = getColorFromResource(arrivedBottomFooter, lightMode ? R.color.textView : R.color.DarkMode_CardViews);
                arrivedAddressTextColor = getColorFromResource(arrivedAddress, lightMode ? R.color.app_color_blue : R.color.DarkMode_SubText);
                arrivedTimeinTextColor = getColorFromResource(arrivedTimein, lightMode ? R.color.app_color_blue : R.color.DarkMode_Text);
                arrivedDateTextColor = getColorFromResource(arrivedDate, lightMode ? R.color.app_color_blue : R.color.DarkMode_Text);
                tvDateTextColor = getColorFromResource(tvDate, lightMode ? R.color.app_font_color_black : R.color.DarkMode_Text);
                // The footer is shown while no actual time-in is recorded and hidden once one
                // exists.
                arrivedBottomFooterVisibility = detailsActualtimeinEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                // A scheduled start time counts as present only when non-null and non-empty.
                detailsHasTime_from = !detailsTime_fromEmpty;
                textviewCameraVisibility = cameraStageIsPickup ? android.view.View.GONE : android.view.View.VISIBLE;
                textviewSignatureVisibility = signatureStageIsPickup ? android.view.View.GONE : android.view.View.VISIBLE;
                // Bit 0x400 records that a start time exists, which is what later permits reading
                // the end time.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (detailsHasTime_from) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x1a is the date bit, the view model bit or invalidate-all; the LiveData is fetched
            // again so a new view model's instance replaces the old one.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualArrivalDate = null;

                if (viewModel != null) {
                    // read viewModel.getActualArrivalDate()
                    viewModelActualArrivalDate = viewModel.getActualArrivalDate();
                }
                // Moves observation onto the current LiveData under local id 1, dropping the
                // previous one; passing null only removes the observer.
                updateLiveDataRegistration(1, viewModelActualArrivalDate);

                if (viewModelActualArrivalDate != null) {
                    // read viewModel.getActualArrivalDate().getValue()
                    viewModelActualArrivalDateGetValue = viewModelActualArrivalDate.getValue();
                }
            }
            // 0x1c covers time-in changes, a new view model or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualArrivalTimeIn = null;

                if (viewModel != null) {
                    // read viewModel.getActualArrivalTimeIn()
                    viewModelActualArrivalTimeIn = viewModel.getActualArrivalTimeIn();
                }
                // Observation for time-in uses local id 2, matching case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelActualArrivalTimeIn);

                if (viewModelActualArrivalTimeIn != null) {
                    // read viewModel.getActualArrivalTimeIn().getValue()
                    viewModelActualArrivalTimeInGetValue = viewModelActualArrivalTimeIn.getValue();
                }
            }
        }

        // The end time is read only when a start time exists; otherwise detailsTime_to stays null
        // and detailsHasTime_to stays false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModelDetails != null) {
                    // read viewModel.getDetails().getTime_to()
                    detailsTime_to = viewModelDetails.getTime_to();
                }

                // read !TextUtils.isEmpty(viewModel.getDetails().getTime_to())
                detailsHasTime_to = !android.text.TextUtils.isEmpty(detailsTime_to);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // the scheduled time is shown only when both ends are known
            if (detailsHasTime_from) {
                // showScheduledTime starts false, so for example a start of "08:00" with an empty
                // end leaves it false and the field is cleared.
                showScheduledTime = detailsHasTime_to;
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(showScheduledTime) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // With start "08:00" and end "10:00", bit 0x100 is set and the text becomes "08:00 10:00",
        // start and end joined by one space.
        java.lang.String scheduledTimeText = null;
        if ((dirtyFlags & 0x100L) != 0) {
                // The end time is read again from the details when they exist, falling back to the
                // value read earlier.
                scheduledTimeText = detailsTime_from + " " + (viewModelDetails != null ? viewModelDetails.getTime_to() : detailsTime_to);
        }
        // When either end is missing the scheduled-time view gets an empty string rather than a
        // partial range.
        if ((dirtyFlags & 0x18L) != 0) {
            if (!showScheduledTime) {
                scheduledTimeText = "";
            }
        }
        else {
            // Outside a view-model or full refresh the text is never applied, since the setText
            // call below is also guarded by 0x18.
            scheduledTimeText = null;
        }

        // Applies every value computed in the 0x18 branch; skipping this on LiveData-only changes
        // avoids rewriting colors and details on each keystroke.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedAddress, detailsAddress);
            this.arrivedAddress.setTextColor(arrivedAddressTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.arrivedBottomFooter, androidx.databinding.adapters.Converters.convertColorToDrawable(arrivedBottomFooterBackgroundColor));
            this.arrivedBottomFooter.setVisibility(arrivedBottomFooterVisibility);
            // Both time fields are enabled only when the view model allows editing, so a null view
            // model disables them.
            this.arrivedDate.setEnabled(viewModelValueEditable);
            this.arrivedDate.setTextColor(arrivedDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedName, detailsCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedScheduledDate, detailsAvail_date);
            this.arrivedScheduledDate.setTextColor(arrivedScheduledDateTextColor);
            // Receives the joined range, or an empty string when either end is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedScheduledTime, scheduledTimeText);
            this.arrivedScheduledTime.setTextColor(arrivedScheduledTimeTextColor);
            this.arrivedTimein.setEnabled(viewModelValueEditable);
            this.arrivedTimein.setTextColor(arrivedTimeinTextColor);
            // Passes the same view model, possibly null, to the included layout so both layouts
            // bind from one source.
            this.includeLayoutDetails.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutCommodity, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutCommodityBackgroundColor));
            this.layoutCommodity.setVisibility(layoutCommodityVisibility);
            this.textviewCamera.setVisibility(textviewCameraVisibility);
            this.textviewSignature.setVisibility(textviewSignatureVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarBackgroundColor));
            this.tvActualArrival.setTextColor(tvActualArrivalTextColor);
            this.tvDate.setTextColor(tvDateTextColor);
            this.tvScheduledArrival.setTextColor(tvScheduledArrivalTextColor);
            this.tvTimein.setTextColor(tvTimeinTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);

            // View.setBackground exists from API 16, so on older platforms the root keeps its
            // layout background.
            if (getBuildSdkInt() >= 16) {
                this.root.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            }
        }
        // Date text is written on date changes, a new view model or a full refresh; a null
        // LiveData or value clears the field.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedDate, viewModelActualArrivalDateGetValue);
        }
        // Text watchers are attached only on a full invalidation, so each instance attaches them
        // in the first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.arrivedDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, arrivedDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.arrivedTimein, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, arrivedTimeinandroidTextAttrChanged);
        }
        // Time-in text refreshes on its own bit, a new view model or a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivedTimein, viewModelActualArrivalTimeInGetValue);
        }
        // Runs the included binding's pending work last, after its view model has been set above.
        executeBindingsOn(includeLayoutDetails);
    }
}
