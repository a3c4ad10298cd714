/*
 * Binds a departure screen to an ArrivedDepartedIntViewModel. It fills texts from the view model's
 * stop details, picks light or dark colors, shows or hides the commodity, camera, signature and
 * footer views, and makes the date, time-in and time-out fields clickable. Setters and LiveData
 * callbacks OR bits into mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings then takes a snapshot of those bits and recomputes and writes only the dirty
 * groups. Edits to the three date and time views flow back through inverse listeners into the view
 * model's LiveData. The included details binding gets the same view model and lifecycle owner, and
 * it is rebound at the end of every pass.
 */
package com.tsengvn.pcs.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;

/**
 * Each LiveData or contained binding the class observes has a local field id from 0 to 3 and its
 * own dirty bit. The view model variable and a full rebind have bits of their own. Higher bits are
 * set only on the local copy inside executeBindings, to carry derived choices between steps.
 */
public class FragmentDispatchDepartedIntBindingImpl extends FragmentDispatchDepartedIntBinding  {

    /**
     * The 24 slots match the 24 views that mapBindings collects, slot 0 being the root
     * RelativeLayout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 16 contains the include tagged include_layout_arrived_int_details, and
        // its binding is placed in slot 20 of the bindings array.
        sIncludes.setIncludes(16,
            new String[] {"include_layout_arrived_int_details"},
            new int[] {20},
            new int[] {R.layout.include_layout_arrived_int_details});
        // These views have ids but no expressions, so they get slots 21 to 23. Without those slots
        // they would not be in the array handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_home, 21);
        sViewsWithIds.put(R.id.depart_actual_container, 22);
        sViewsWithIds.put(R.id.textview_send_update, 23);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener textviewDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualDepartureDate.getValue()
            String textString = TextViewBindingAdapter.getTextString(FragmentDispatchDepartedIntBindingImpl.this.textviewDate);
            ArrivedDepartedIntViewModel viewModel = FragmentDispatchDepartedIntBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelActualDepartureDate = viewModel.getActualDepartureDate();
                if (viewModelActualDepartureDate != null) {
                    viewModelActualDepartureDate.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip as the date listener, but for the time-in view and actualDepartureTimeIn,
     * whose change marks bit 0x8.
     */
    private InverseBindingListener textviewTimeinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualDepartureTimeIn.getValue()
            String textString = TextViewBindingAdapter.getTextString(FragmentDispatchDepartedIntBindingImpl.this.textviewTimein);
            ArrivedDepartedIntViewModel viewModel = FragmentDispatchDepartedIntBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelActualDepartureTimeIn = viewModel.getActualDepartureTimeIn();
                if (viewModelActualDepartureTimeIn != null) {
                    viewModelActualDepartureTimeIn.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip for the time-out view and actualDepartureTimeOut, whose change marks bit
     * 0x2.
     */
    private InverseBindingListener textviewTimeoutandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualDepartureTimeOut.getValue()
            String textString = TextViewBindingAdapter.getTextString(FragmentDispatchDepartedIntBindingImpl.this.textviewTimeout);
            ArrivedDepartedIntViewModel viewModel = FragmentDispatchDepartedIntBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelActualDepartureTimeOut = viewModel.getActualDepartureTimeOut();
                if (viewModelActualDepartureTimeOut != null) {
                    viewModelActualDepartureTimeOut.setValue(textString);
                }
            }
        }
    };

    /**
     * Bits: 0x1 date LiveData, 0x2 time-out LiveData, 0x4 included binding, 0x8 time-in LiveData,
     * 0x10 view model variable, 0x20 full rebind. The start value of -1 sets every bit, but the
     * constructor's invalidateAll replaces it with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and returns a 24-slot array of the views (and the
     * include binding) that the private constructor unpacks.
     */
    public FragmentDispatchDepartedIntBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of local observable fields, matching ids 0 to 3 in
     * onFieldChange. Each slot is cast to the view type that the base class field expects.
     */
    private FragmentDispatchDepartedIntBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[21]
            , (View) bindings[15]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (IncludeLayoutArrivedIntDetailsBinding) bindings[20]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (Toolbar) bindings[1]
            );
        // The tags marked bound views for mapBindings; once the views are in fields, the tags are
        // cleared so the views carry no binding markers.
        this.comView.setTag(null);
        this.departActualHeader.setTag(null);
        this.dispatchLoadToolbarTitle.setTag(null);
        // Registers the include as a contained binding so that its changes arrive in onFieldChange
        // as local id 2.
        setContainedBinding(this.includeLayoutDetails);
        this.layoutCommodity.setTag(null);
        this.layoutFooter.setTag(null);
        this.root.setTag(null);
        this.textviewAddress.setTag(null);
        this.textviewCamera.setTag(null);
        this.textviewDate.setTag(null);
        this.textviewDateHeader.setTag(null);
        this.textviewName.setTag(null);
        this.textviewScheduledDate.setTag(null);
        this.textviewScheduledDepart.setTag(null);
        this.textviewScheduledTime.setTag(null);
        this.textviewSignature.setTag(null);
        this.textviewTimein.setTag(null);
        this.textviewTimeinHeader.setTag(null);
        this.textviewTimeout.setTag(null);
        this.textviewTimeoutHeader.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings writes every group.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR is enough here because every group mask tested in
        // executeBindings (0x3b, 0x30, 0x31, 0x32, 0x38) includes 0x20.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately for a full
        // refresh.
        includeLayoutDetails.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 4, the view model, is handled. For any other id, false tells the caller
        // the variable does not belong to this layout. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((ArrivedDepartedIntViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ArrivedDepartedIntViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to the include as well, so that LiveData in both bindings is observed against
        // the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActualDepartureDate((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelActualDepartureTimeOut((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIncludeLayoutDetails((IncludeLayoutArrivedIntDetailsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelActualDepartureTimeIn((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that LiveData observers report, sets a bit. Any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelActualDepartureDate(MutableLiveData<String> ViewModelActualDepartureDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActualDepartureTimeOut(MutableLiveData<String> ViewModelActualDepartureTimeOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the included binding, only a whole-binding change (fieldId 0) marks bit 0x4; changes to
     * its single properties are ignored here. No view of this layout reads bit 0x4, but its
     * presence still makes a rebind happen, so executeBindingsOn at the end runs.
     */
    private boolean onChangeIncludeLayoutDetails(IncludeLayoutArrivedIntDetailsBinding IncludeLayoutDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActualDepartureTimeIn(MutableLiveData<String> ViewModelActualDepartureTimeIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. Changes that arrive during
        // this pass then set fresh bits and are handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArrivedDepartedIntViewModel viewModel = mViewModel;
        String actualDepartureText;
        String departureHeaderText;
        // Both header texts come from the companion object, not from the view model instance, so
        // they do not depend on which view model is set.
        if ((dirtyFlags & 0x20L) != 0L) {
            // static texts only need to be read on a full rebind
            actualDepartureText = ArrivedDepartedIntViewModel.Companion.getActualDepartureText();
            departureHeaderText = ArrivedDepartedIntViewModel.Companion.getDepartureHeaderText();
        } else {
            actualDepartureText = null;
            departureHeaderText = null;
        }
        int rootBackgroundColor;
        int toolbarBackgroundColor;
        int addressTextColor;
        int scheduledTimeTextColor;
        int timeinHeaderTextColor;
        int timeinTextColor;
        int timeoutHeaderTextColor;
        int timeoutTextColor;
        int nameTextColor;
        String timeInValue;
        String availDate;
        String company;
        boolean actualTimeOutEditable;
        int dateTextColor;
        String timeOutValue;
        int footerVisibility;
        DispatchLoadListRes.Stops details;
        boolean hasTimeFrom;
        int scheduledDepartTextColor;
        String address;
        boolean actualTimeInEditable;
        int commodityVisibility;
        String dateValue;
        int scheduledDateTextColor;
        int comViewBackgroundColor;
        int cameraVisibility;
        String timeFrom;
        int signatureVisibility;
        int commodityBackgroundColor;
        int departActualHeaderTextColor;
        int footerBackgroundColor;
        int dateHeaderTextColor;
        boolean actualDateEditable;
        // 0x3b covers the full rebind, the view model and the three LiveData bits, leaving out
        // only the include bit 0x4.
        if ((dirtyFlags & 0x3bL) != 0L) {
            long viewModelDirty = dirtyFlags & 0x30L;
            // Bits 0x30 mean the view model itself or everything changed, so every value derived
            // from it (flags, details, colors) is recomputed.
            if (viewModelDirty != 0L) {
                Boolean cameraAvailable;
                Boolean darkMode;
                Boolean signatureAvailable;
                boolean shouldLayoutCommodityVisible;
                // With no view model, every flag defaults to false and details to null. The result
                // is no editable fields, a hidden commodity, camera and signature, light colors,
                // empty detail texts and a visible footer.
                if (viewModel != null) {
                    actualDateEditable = viewModel.isActualDateEditable();
                    cameraAvailable = viewModel.isCameraAvailable();
                    darkMode = viewModel.isDarkMode();
                    details = viewModel.getDetails();
                    signatureAvailable = viewModel.isSignatureAvailable();
                    actualTimeOutEditable = viewModel.isActualTimeOutEditable();
                    shouldLayoutCommodityVisible = viewModel.shouldLayoutCommodityVisible();
                    actualTimeInEditable = viewModel.isActualTimeInEditable();
                } else {
                    actualDateEditable = false;
                    cameraAvailable = null;
                    darkMode = null;
                    details = null;
                    signatureAvailable = null;
                    actualTimeOutEditable = false;
                    shouldLayoutCommodityVisible = false;
                    actualTimeInEditable = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= shouldLayoutCommodityVisible ? 134217728L : 67108864L;
                }
                // safeUnbox turns a null Boolean into false, so a view model that returns null for
                // dark mode gets the light colors.
                boolean isCameraAvailable = ViewDataBinding.safeUnbox(cameraAvailable);
                boolean isDarkMode = ViewDataBinding.safeUnbox(darkMode);
                boolean isSignatureAvailable = ViewDataBinding.safeUnbox(signatureAvailable);
                // Defaults to GONE; it becomes VISIBLE further down only when the stop has no
                // actual time out.
                footerVisibility = View.GONE;
                if (shouldLayoutCommodityVisible) {
                    commodityVisibility = View.VISIBLE;
                } else {
                    commodityVisibility = View.GONE;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= isCameraAvailable ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    long setFlags;
                    long extraFlag;
                    if (isDarkMode) {
                        setFlags = dirtyFlags | 0x80000L | 0x80000000L;
                        extraFlag = 549755813888L;
                    } else {
                        setFlags = dirtyFlags | 0x40000L | 0x40000000L;
                        extraFlag = 274877906944L;
                    }
                    dirtyFlags = setFlags | extraFlag;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= isSignatureAvailable ? 34359738368L : 17179869184L;
                }
                String actualTimeOut;
                // The address, company, avail date and scheduled-time start are all taken from one
                // details object; when details is null, they all become null and their views are
                // emptied.
                if (details != null) {
                    actualTimeOut = details.getActualtimeout();
                    availDate = details.getAvail_date();
                    company = details.getCompany();
                    address = details.getAddress();
                    timeFrom = details.getTime_from();
                } else {
                    actualTimeOut = null;
                    availDate = null;
                    company = null;
                    address = null;
                    timeFrom = null;
                }
                // Camera and signature views use GONE, not INVISIBLE, when unavailable, so they
                // take no space in the layout.
                cameraVisibility = isCameraAvailable ? View.VISIBLE : View.GONE;
                View comView = this.comView;
                // Dark mode picks the DarkMode_* colors and light mode the regular ones. For
                // example, comView uses DarkMode_Text in dark mode and white otherwise.
                if (isDarkMode) {
                    comViewBackgroundColor = getColorFromResource(comView, R.color.DarkMode_Text);
                } else {
                    comViewBackgroundColor = getColorFromResource(comView, R.color.white);
                }
                LinearLayout layoutFooter = this.layoutFooter;
                footerBackgroundColor = isDarkMode ? getColorFromResource(layoutFooter, R.color.DarkMode_CardViews)
                        : getColorFromResource(layoutFooter, R.color.textView);
                commodityBackgroundColor = getColorFromResource(layoutCommodity,
                        !isDarkMode ? R.color.card_view : R.color.DarkMode_CardViews);
                // The colors below branch on isLightMode, which is just the negation of the dark
                // flag. A null or false dark mode therefore gives the light-mode color in every
                // case.
                boolean isLightMode = !isDarkMode;
                if (isSignatureAvailable) {
                    signatureVisibility = View.VISIBLE;
                } else {
                    signatureVisibility = View.GONE;
                }
                // TextUtils.isEmpty treats both null and "" as empty. A stop with no details, or
                // with an empty actual time out, therefore counts as having no time out.
                boolean actualTimeOutEmpty = TextUtils.isEmpty(actualTimeOut);
                boolean timeFromEmpty = TextUtils.isEmpty(timeFrom);
                if ((dirtyFlags & 0x30L) != 0L) {
                    long setFlags;
                    long extraFlag;
                    if (isLightMode) {
                        setFlags = dirtyFlags | 0x80L | 0x200L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L | 0x200000000L
                                | 0x2000000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L | 0x800000000000L
                                | 0x2000000000000L;
                        extraFlag = 2251799813685248L;
                    } else {
                        setFlags = dirtyFlags | 0x40L | 0x100L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L | 0x100000000L
                                | 0x1000000000L | 0x10000000000L | 0x40000000000L | 0x100000000000L | 0x400000000000L
                                | 0x1000000000000L;
                        extraFlag = 1125899906842624L;
                    }
                    dirtyFlags = setFlags | extraFlag;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= actualTimeOutEmpty ? 2048L : 1024L;
                }
                // Each getColorFromResource call resolves the color id against the given view's
                // context into an ARGB int, which is applied further down.
                toolbarBackgroundColor = getColorFromResource(toolbar, isLightMode ? R.color.colorPrimary : R.color.DarkMode_Toolbar);
                departActualHeaderTextColor = getColorFromResource(departActualHeader,
                        !isLightMode ? R.color.DarkMode_Text : R.color.app_font_color_black);
                addressTextColor = getColorFromResource(textviewAddress,
                        !isLightMode ? R.color.DarkMode_SubText : R.color.app_color_blue);
                TextView dateView;
                int dateColorRes;
                if (isLightMode) {
                    dateView = this.textviewDate;
                    dateColorRes = R.color.app_color_blue;
                } else {
                    dateView = this.textviewDate;
                    dateColorRes = R.color.DarkMode_Text;
                }
                dateTextColor = getColorFromResource(dateView, dateColorRes);
                TextView scheduledTimeView;
                int scheduledTimeColorRes;
                if (isLightMode) {
                    scheduledTimeView = this.textviewScheduledTime;
                    scheduledTimeColorRes = R.color.app_color_blue;
                } else {
                    scheduledTimeView = this.textviewScheduledTime;
                    scheduledTimeColorRes = R.color.DarkMode_SubText;
                }
                scheduledTimeTextColor = getColorFromResource(scheduledTimeView, scheduledTimeColorRes);
                if (isLightMode) {
                    timeinHeaderTextColor = getColorFromResource(textviewTimeinHeader, R.color.app_font_color_black);
                } else {
                    timeinHeaderTextColor = getColorFromResource(textviewTimeinHeader, R.color.DarkMode_Text);
                }
                if (isLightMode) {
                    timeinTextColor = getColorFromResource(textviewTimein, R.color.app_color_blue);
                } else {
                    timeinTextColor = getColorFromResource(textviewTimein, R.color.DarkMode_Text);
                }
                if (isLightMode) {
                    timeoutHeaderTextColor = getColorFromResource(textviewTimeoutHeader, R.color.app_font_color_black);
                } else {
                    timeoutHeaderTextColor = getColorFromResource(textviewTimeoutHeader, R.color.DarkMode_Text);
                }
                RelativeLayout rootView;
                int rootColorRes;
                if (isLightMode) {
                    rootView = this.root;
                    rootColorRes = R.color.colorWhite;
                } else {
                    rootView = this.root;
                    rootColorRes = R.color.DarkMode_Background;
                }
                // The root background becomes colorWhite in light mode and DarkMode_Background in
                // dark mode.
                rootBackgroundColor = getColorFromResource(rootView, rootColorRes);
                if (isLightMode) {
                    dateHeaderTextColor = getColorFromResource(textviewDateHeader, R.color.app_font_color_black);
                } else {
                    dateHeaderTextColor = getColorFromResource(textviewDateHeader, R.color.DarkMode_Text);
                }
                if (isLightMode) {
                    timeoutTextColor = getColorFromResource(textviewTimeout, R.color.app_color_blue);
                } else {
                    timeoutTextColor = getColorFromResource(textviewTimeout, R.color.DarkMode_Text);
                }
                TextView nameView;
                int nameColorRes;
                if (isLightMode) {
                    nameView = this.textviewName;
                    nameColorRes = R.color.app_color_blue;
                } else {
                    nameView = this.textviewName;
                    nameColorRes = R.color.DarkMode_Text;
                }
                nameTextColor = getColorFromResource(nameView, nameColorRes);
                if (isLightMode) {
                    scheduledDateTextColor = getColorFromResource(textviewScheduledDate, R.color.app_color_blue);
                } else {
                    scheduledDateTextColor = getColorFromResource(textviewScheduledDate, R.color.DarkMode_SubText);
                }
                scheduledDepartTextColor = getColorFromResource(textviewScheduledDepart,
                        isLightMode ? R.color.app_font_color_blue : R.color.DarkMode_Text);
                // the footer is only shown while no actual time out is recorded
                if (actualTimeOutEmpty) {
                    footerVisibility = View.VISIBLE;
                }
                // Bit 0x8000 records that time_from is present. Only then is time_to read, since
                // the scheduled time needs both.
                hasTimeFrom = !timeFromEmpty;
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (hasTimeFrom) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                // The view model is unchanged, so these placeholders are never written to views;
                // the write block further down runs only when 0x30 is set.
                toolbarBackgroundColor = 0;
                scheduledDateTextColor = 0;
                scheduledDepartTextColor = 0;
                footerBackgroundColor = 0;
                cameraVisibility = 0;
                departActualHeaderTextColor = 0;
                actualDateEditable = false;
                commodityBackgroundColor = 0;
                comViewBackgroundColor = 0;
                signatureVisibility = 0;
                hasTimeFrom = false;
                details = null;
                footerVisibility = 0;
                actualTimeOutEditable = false;
                commodityVisibility = 0;
                actualTimeInEditable = false;
                availDate = null;
                company = null;
                address = null;
                timeFrom = null;
                dateHeaderTextColor = 0;
                addressTextColor = 0;
                dateTextColor = 0;
                scheduledTimeTextColor = 0;
                timeinHeaderTextColor = 0;
                timeinTextColor = 0;
                timeoutHeaderTextColor = 0;
                rootBackgroundColor = 0;
                timeoutTextColor = 0;
                nameTextColor = 0;
            }
            // Runs when the date LiveData fired (0x1) or the view model or everything changed.
            // updateLiveDataRegistration moves the observer for local id 0 to the current
            // LiveData, or drops it when that LiveData is null.
            if ((dirtyFlags & 0x31L) != 0L) {
                MutableLiveData<String> viewModelActualDepartureDate;
                if (viewModel != null) {
                    // read viewModel.actualDepartureDate
                    viewModelActualDepartureDate = viewModel.getActualDepartureDate();
                } else {
                    viewModelActualDepartureDate = null;
                }
                updateLiveDataRegistration(0, viewModelActualDepartureDate);
                if (viewModelActualDepartureDate != null) {
                    dateValue = viewModelActualDepartureDate.getValue();
                } else {
                    dateValue = null;
                }
            } else {
                dateValue = null;
            }
            // Same pattern for time out under bits 0x32, registered as local id 1.
            if ((dirtyFlags & 0x32L) != 0L) {
                MutableLiveData<String> viewModelActualDepartureTimeOut;
                if (viewModel != null) {
                    // read viewModel.actualDepartureTimeOut
                    viewModelActualDepartureTimeOut = viewModel.getActualDepartureTimeOut();
                } else {
                    viewModelActualDepartureTimeOut = null;
                }
                updateLiveDataRegistration(1, viewModelActualDepartureTimeOut);
                if (viewModelActualDepartureTimeOut != null) {
                    timeOutValue = viewModelActualDepartureTimeOut.getValue();
                } else {
                    timeOutValue = null;
                }
            } else {
                timeOutValue = null;
            }
            // Same pattern for time in under bits 0x38, registered as local id 3.
            if ((dirtyFlags & 0x38L) != 0L) {
                MutableLiveData<String> viewModelActualDepartureTimeIn;
                if (viewModel != null) {
                    // read viewModel.actualDepartureTimeIn
                    viewModelActualDepartureTimeIn = viewModel.getActualDepartureTimeIn();
                } else {
                    viewModelActualDepartureTimeIn = null;
                }
                updateLiveDataRegistration(3, viewModelActualDepartureTimeIn);
                if (viewModelActualDepartureTimeIn != null) {
                    timeInValue = viewModelActualDepartureTimeIn.getValue();
                } else {
                    timeInValue = null;
                }
            } else {
                timeInValue = null;
            }
        } else {
            // Reached when only the include bit 0x4 is set; nothing of this layout is written, and
            // the pass only rebinds the include.
            footerVisibility = 0;
            addressTextColor = 0;
            address = null;
            dateHeaderTextColor = 0;
            dateTextColor = 0;
            commodityVisibility = 0;
            timeFrom = null;
            footerBackgroundColor = 0;
            cameraVisibility = 0;
            departActualHeaderTextColor = 0;
            actualDateEditable = false;
            commodityBackgroundColor = 0;
            comViewBackgroundColor = 0;
            timeOutValue = null;
            hasTimeFrom = false;
            details = null;
            timeInValue = null;
            dateValue = null;
            toolbarBackgroundColor = 0;
            actualTimeOutEditable = false;
            actualTimeInEditable = false;
            signatureVisibility = 0;
            scheduledDepartTextColor = 0;
            scheduledDateTextColor = 0;
            availDate = null;
            company = null;
            rootBackgroundColor = 0;
            scheduledTimeTextColor = 0;
            timeinHeaderTextColor = 0;
            timeinTextColor = 0;
            timeoutHeaderTextColor = 0;
            timeoutTextColor = 0;
            nameTextColor = 0;
        }
        String timeTo;
        boolean showScheduledTime;
        // time_to is read only when time_from was non-empty, and an empty or null time_to makes
        // showScheduledTime false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (details != null) {
                timeTo = details.getTime_to();
            } else {
                timeTo = null;
            }
            showScheduledTime = !TextUtils.isEmpty(timeTo);
        } else {
            timeTo = null;
            showScheduledTime = false;
        }
        long viewModelDirty = dirtyFlags & 0x30L;
        // For example, time_from "08:00" with time_to "" gives false, and so does time_from ""
        // with time_to "10:00"; only both non-empty gives true.
        if (viewModelDirty != 0L) {
            // the scheduled time needs both a start and an end
            if (!hasTimeFrom) {
                showScheduledTime = false;
            }
            if (viewModelDirty != 0L) {
                if (showScheduledTime) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            showScheduledTime = false;
        }
        String scheduledTime;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Reached only with a non-empty time_from. For example, time_from "08:00" and time_to
            // "10:00" give "08:00 10:00".
            String timeFromWithSpace = timeFrom + " ";
            scheduledTime = timeFromWithSpace + (details != null ? details.getTime_to() : timeTo);
        } else {
            scheduledTime = null;
        }
        long viewModelDirtyAfter = dirtyFlags & 0x30L;
        // When the scheduled time should not show, its text is set to "" rather than null, so an
        // older range is cleared from the view.
        if (viewModelDirtyAfter != 0L) {
            if (!showScheduledTime) {
                scheduledTime = "";
            }
        } else {
            scheduledTime = null;
        }
        // batch finished
        if (viewModelDirtyAfter != 0L) {
            // Colors become backgrounds through Converters.convertColorToDrawable, which wraps the
            // int in a ColorDrawable.
            ViewBindingAdapter.setBackground(this.comView, Converters.convertColorToDrawable(comViewBackgroundColor));
            this.departActualHeader.setTextColor(departActualHeaderTextColor);
            // The include gets the same view model, which marks it dirty; executeBindingsOn at the
            // end of this pass then applies it.
            this.includeLayoutDetails.setViewModel(viewModel);
            ViewBindingAdapter.setBackground(this.layoutCommodity, Converters.convertColorToDrawable(commodityBackgroundColor));
            this.layoutCommodity.setVisibility(commodityVisibility);
            ViewBindingAdapter.setBackground(this.layoutFooter, Converters.convertColorToDrawable(footerBackgroundColor));
            this.layoutFooter.setVisibility(footerVisibility);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(rootBackgroundColor));
            TextViewBindingAdapter.setText(this.textviewAddress, address);
            this.textviewAddress.setTextColor(addressTextColor);
            this.textviewCamera.setVisibility(cameraVisibility);
            this.textviewDate.setTextColor(dateTextColor);
            // Clickability follows the view model's editable flags. A field that cannot be edited
            // does not respond to taps, so the user cannot change that value through it.
            this.textviewDate.setClickable(actualDateEditable);
            this.textviewDateHeader.setTextColor(dateHeaderTextColor);
            TextViewBindingAdapter.setText(this.textviewName, company);
            this.textviewName.setTextColor(nameTextColor);
            TextViewBindingAdapter.setText(this.textviewScheduledDate, availDate);
            this.textviewScheduledDate.setTextColor(scheduledDateTextColor);
            this.textviewScheduledDepart.setTextColor(scheduledDepartTextColor);
            TextViewBindingAdapter.setText(this.textviewScheduledTime, scheduledTime);
            this.textviewScheduledTime.setTextColor(scheduledTimeTextColor);
            this.textviewSignature.setVisibility(signatureVisibility);
            this.textviewTimein.setClickable(actualTimeInEditable);
            this.textviewTimein.setTextColor(timeinTextColor);
            this.textviewTimeinHeader.setTextColor(timeinHeaderTextColor);
            this.textviewTimeout.setClickable(actualTimeOutEditable);
            this.textviewTimeout.setTextColor(timeoutTextColor);
            this.textviewTimeoutHeader.setTextColor(timeoutHeaderTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
        }
        // Only on a full rebind: the static header texts are set and the text watchers are
        // installed once. Null before, on and after callbacks mean that each watcher only forwards
        // changes to its inverse listener.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewBindingAdapter.setText(this.departActualHeader, actualDepartureText);
            TextViewBindingAdapter.setText(this.dispatchLoadToolbarTitle, departureHeaderText);
            TextView dateView = this.textviewDate;
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged) null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged) null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged) null;
            TextViewBindingAdapter.setTextWatcher(dateView, beforeTextChanged, onTextChanged, afterTextChanged,
                    textviewDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textviewTimein, beforeTextChanged, onTextChanged, afterTextChanged,
                    textviewTimeinandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textviewTimeout, beforeTextChanged, onTextChanged, afterTextChanged,
                    textviewTimeoutandroidTextAttrChanged);
        }
        // Written after the watchers are installed, so this write also passes through the inverse
        // listener. That is harmless, since the text written already matches the LiveData value.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.textviewDate, dateValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.textviewTimein, timeInValue);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.textviewTimeout, timeOutValue);
        }
        // The include's own pending bindings run last, after it has received the view model in
        // this same pass.
        executeBindingsOn(includeLayoutDetails);
    }
}
