/*
 * Keeps an arrived-details form in step with an ArrivedDepartedIntViewModel in both directions.
 * executeBindings pushes row visibility, light or dark colours, booked values from the load
 * details and seven LiveData strings into the views. Eight text listeners copy whatever the user
 * types back into the view model. All shared state is a dirty-bit long: setViewModel,
 * invalidateAll and the LiveData change handlers only set bits and request a rebind.
 * executeBindings then snapshots the bits, clears them and redoes only the work whose mask
 * matches. The constructor must end with invalidateAll so that the first pass sets every colour,
 * text and watcher.
 */
package com.tsengvn.pcs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.binding.BindingAdapters;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.model.ArrivedDepartedIntViewModel;

/**
 * Binds the views of the included layout to the view fields declared by
 * IncludeLayoutArrivedIntDetailsBinding. Every view used here except the slot 0 root and the slot
 * 12 TextView is handed to that superclass in the constructor.
 */
public class IncludeLayoutArrivedIntDetailsBindingImpl extends IncludeLayoutArrivedIntDetailsBinding  {

    /**
     * No nested layouts are included, so this stays null and mapBindings has no includes to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings must find by resource id rather than by binding tag, each with
     * the slot it fills in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two copy buttons take slots 33 and 34, the last two of the 35 slots passed to
        // mapBindings, and the constructor reads them back from those indices as ImageViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_copy_booked_pieces, 33);
        sViewsWithIds.put(R.id.btn_copy_booked_weight, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A TextView at slot 12 that only this class holds; executeBindings gives it the same label
     * text colour as the other captions.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // Inverse Binding Event Handlers
    private InverseBindingListener edittextActualBolandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the Bol EditText's text changes, once executeBindings has attached it with
        // setTextWatcher. It reads the text as a String and stores it with setValue on
        // viewModel.actualBol. That LiveData's observer then calls onFieldChange with slot 4,
        // which sets bit 0x10 and schedules a rebind that writes the same text back;
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.actualBol.getValue()
            //         is viewModel.actualBol.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualBol);
            // localize variables for thread safety
            // viewModel.actualBol != null
            boolean viewModelActualBolJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualBol
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualBol = null;

            // The one flag is reused for both null tests, first on the view model and then on its
            // LiveData, so a null at either level drops the typed text and nothing in the model
            // changes.
            viewModelActualBolJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualBolJavaLangObjectNull) {


                // The LiveData is fetched fresh on every keystroke, so a view model that swaps its
                // LiveData object still receives the text, though the observer only follows the
                // swap after a 0x80 or 0x100 rebind.
                viewModelActualBol = viewModel.getActualBol();

                viewModelActualBolJavaLangObjectNull = (viewModelActualBol) != (null);
                if (viewModelActualBolJavaLangObjectNull) {




                    viewModelActualBol.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the Bol listener for the Chassis field: the typed text goes to
     * viewModel.actualChassis, whose change reaches onFieldChange as slot 1 and sets bit 0x2.
     */
    private InverseBindingListener edittextActualChassisandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualChassis.getValue()
            //         is viewModel.actualChassis.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualChassis);
            // localize variables for thread safety
            // viewModel.actualChassis != null
            boolean viewModelActualChassisJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualChassis
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualChassis = null;

            viewModelActualChassisJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualChassisJavaLangObjectNull) {


                viewModelActualChassis = viewModel.getActualChassis();

                viewModelActualChassisJavaLangObjectNull = (viewModelActualChassis) != (null);
                if (viewModelActualChassisJavaLangObjectNull) {




                    viewModelActualChassis.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Container text goes to viewModel.actualContainer; its observer sits in slot 6, so the rebind
     * it causes sets bit 0x40 and refreshes only the container EditText's text.
     */
    private InverseBindingListener edittextActualContainerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualContainer.getValue()
            //         is viewModel.actualContainer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualContainer);
            // localize variables for thread safety
            // viewModel.actualContainer != null
            boolean viewModelActualContainerJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualContainer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualContainer = null;

            viewModelActualContainerJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualContainerJavaLangObjectNull) {


                viewModelActualContainer = viewModel.getActualContainer();

                viewModelActualContainerJavaLangObjectNull = (viewModelActualContainer) != (null);
                if (viewModelActualContainerJavaLangObjectNull) {




                    viewModelActualContainer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pieces text goes to viewModel.actualPieces, observed in slot 3 with bit 0x8. The value is
     * stored as typed, as a String, and no number parsing happens here, so any text at all is kept
     * as is.
     */
    private InverseBindingListener edittextActualPiecesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualPieces.getValue()
            //         is viewModel.actualPieces.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualPieces);
            // localize variables for thread safety
            // viewModel.actualPieces != null
            boolean viewModelActualPiecesJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualPieces
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualPieces = null;

            viewModelActualPiecesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualPiecesJavaLangObjectNull) {


                viewModelActualPieces = viewModel.getActualPieces();

                viewModelActualPiecesJavaLangObjectNull = (viewModelActualPieces) != (null);
                if (viewModelActualPiecesJavaLangObjectNull) {




                    viewModelActualPieces.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Seal text goes to viewModel.actualSeal, observed in slot 5 with bit 0x20.
     */
    private InverseBindingListener edittextActualSealandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualSeal.getValue()
            //         is viewModel.actualSeal.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualSeal);
            // localize variables for thread safety
            // viewModel.actualSeal != null
            boolean viewModelActualSealJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualSeal
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualSeal = null;

            viewModelActualSealJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualSealJavaLangObjectNull) {


                viewModelActualSeal = viewModel.getActualSeal();

                viewModelActualSealJavaLangObjectNull = (viewModelActualSeal) != (null);
                if (viewModelActualSealJavaLangObjectNull) {




                    viewModelActualSeal.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Temp text goes to viewModel.actualTemp, observed in slot 2 with bit 0x4. Nothing here checks
     * whether rowTemp is visible before writing.
     */
    private InverseBindingListener edittextActualTempandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualTemp.getValue()
            //         is viewModel.actualTemp.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualTemp);
            // localize variables for thread safety
            // viewModel.actualTemp != null
            boolean viewModelActualTempJavaLangObjectNull = false;
            // viewModel.actualTemp
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualTemp = null;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;

            viewModelActualTempJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualTempJavaLangObjectNull) {


                viewModelActualTemp = viewModel.getActualTemp();

                viewModelActualTempJavaLangObjectNull = (viewModelActualTemp) != (null);
                if (viewModelActualTempJavaLangObjectNull) {




                    viewModelActualTemp.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Unlike the other seven, the Trailer field writes into the load details object through
     * setTrailer_no rather than into a LiveData. No observer fires, no dirty bit is set and no
     * rebind follows. The EditText is refreshed from getTrailer_no only when bit 0x80 or 0x100 is
     * set, that is after setViewModel or invalidateAll.
     */
    private InverseBindingListener edittextActualTrailerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loadDetails.getTrailer_no()
            //         is viewModel.loadDetails.setTrailer_no((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualTrailer);
            // localize variables for thread safety
            // viewModel.loadDetails != null
            boolean viewModelLoadDetailsJavaLangObjectNull = false;
            // viewModel.loadDetails
            com.tsengvn.pcs.bean.DispatchLoadListRes.Loads viewModelLoadDetails = null;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;



            viewModelLoadDetailsJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLoadDetailsJavaLangObjectNull) {


                // Load details come from a plain getter. With none loaded, the null test below
                // skips the write and the typed trailer number is kept only in the view.
                viewModelLoadDetails = viewModel.getLoadDetails();

                viewModelLoadDetailsJavaLangObjectNull = (viewModelLoadDetails) != (null);
                if (viewModelLoadDetailsJavaLangObjectNull) {




                    // Mutates the shared load details object in place, so anything else holding
                    // the same object sees the new trailer number without being notified.
                    viewModelLoadDetails.setTrailer_no(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Weight text goes to viewModel.actualWeight, observed in slot 0 with bit 0x1.
     */
    private InverseBindingListener edittextActualWeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualWeight.getValue()
            //         is viewModel.actualWeight.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edittextActualWeight);
            // localize variables for thread safety
            // viewModel.actualWeight != null
            boolean viewModelActualWeightJavaLangObjectNull = false;
            // viewModel
            com.tsengvn.pcs.model.ArrivedDepartedIntViewModel viewModel = mViewModel;
            // viewModel?.actualWeight
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActualWeight = null;

            viewModelActualWeightJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActualWeightJavaLangObjectNull) {


                viewModelActualWeight = viewModel.getActualWeight();

                viewModelActualWeightJavaLangObjectNull = (viewModelActualWeight) != (null);
                if (viewModelActualWeightJavaLangObjectNull) {




                    viewModelActualWeight.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;
    /**
     * Bit layout of mDirtyFlags, declared just above: 0x1 to 0x40 are LiveData slots 0 to 6, 0x80
     * is the view model, and 0x100 is a full refresh. Both words start as all ones, so the binding
     * reports pending work even before the constructor's invalidateAll. hasPendingBindings tests
     * this word alongside mDirtyFlags, and invalidateAll and executeBindings both reset it to
     * zero.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Public entry point. mapBindings walks the inflated tree under root and returns an array of
     * 35 views, placed by their layout tags and by the id table above, which the private
     * constructor then unpacks.
     */
    public IncludeLayoutArrivedIntDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-mapped array so that view lookup happens once, before any field is
     * assigned.
     */
    private IncludeLayoutArrivedIntDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 tells the base class how many observable slots to reserve, matching slots 0 to 6
        // in onFieldChange and updateLiveDataRegistration. The casts below fix which array index
        // becomes which view field, so each index must match the one mapBindings filled.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TableRow) bindings[24]
            , (android.widget.TableRow) bindings[1]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TableRow) bindings[21]
            , (android.widget.TableRow) bindings[30]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[27]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the
        // view's tag free for other use.
        this.bol.setTag(null);
        this.edittextActualBol.setTag(null);
        this.edittextActualChassis.setTag(null);
        this.edittextActualContainer.setTag(null);
        this.edittextActualPieces.setTag(null);
        this.edittextActualSeal.setTag(null);
        this.edittextActualTemp.setTag(null);
        this.edittextActualTrailer.setTag(null);
        this.edittextActualWeight.setTag(null);
        this.line.setTag(null);
        // The root and slot 12 are cast here rather than passed to super because this class holds
        // them in its own final fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.pcs.setTag(null);
        this.rowBol.setTag(null);
        this.rowChassis.setTag(null);
        this.rowContainer.setTag(null);
        this.rowPieces.setTag(null);
        this.rowSeal.setTag(null);
        this.rowTemp.setTag(null);
        this.rowTitle.setTag(null);
        this.rowTrailer.setTag(null);
        this.rowWeight.setTag(null);
        this.seal.setTag(null);
        this.temp.setTag(null);
        this.textviewActual.setTag(null);
        this.textviewBooked.setTag(null);
        this.textviewBookedPieces.setTag(null);
        this.textviewBookedWeight.setTag(null);
        this.textviewChassis.setTag(null);
        this.textviewContainer.setTag(null);
        this.textviewFreightPickup.setTag(null);
        this.trailer.setTag(null);
        this.wgt.setTag(null);
        // Marks root as belonging to this binding, so looking the binding up from that view later
        // returns this instance.
        setRootTag(root);
        // Must run last: it sets the full-refresh bit 0x100 and requests a rebind, and only that
        // bit makes executeBindings attach the eight text watchers.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x100 and drops any narrower bits already set. That one bit lies
     * inside every mask executeBindings tests, so it alone forces every block to run.
     */
    @Override
    public void invalidateAll() {
        // The lock is this binding, the same monitor that the change handlers and executeBindings
        // use, so a bit set on another thread is not lost between a read and a clear.
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        // Does not run executeBindings here; it only schedules a pass, so several invalidations in
        // a row collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either flag word has any bit set, including the all-ones start
            // values before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the same id setViewModel announces through
        // notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.tsengvn.pcs.model.ArrivedDepartedIntViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false. A value of the wrong
            // type for id 4 fails the cast with ClassCastException rather than being skipped.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new view model, or null, sets bit 0x80. That bit lies inside the 0x180 mask and
     * all seven per-field masks, so the next pass recomputes every colour and visibility and
     * re-registers all seven observers on the new model's LiveData. With null, every flag reads as
     * false, so all table rows become GONE and the observers are detached.
     */
    @Override
    public void setViewModel(@Nullable com.tsengvn.pcs.model.ArrivedDepartedIntViewModel ViewModel) {
        // The field is assigned outside the lock; executeBindings copies it once into a local, so
        // a single pass sees a single model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so pending LiveData bits from before the swap are kept and
            // handled in the same pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        // Schedules the pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object reports a change. localFieldId is the slot
     * given to updateLiveDataRegistration, so the two numberings must stay paired: 0 weight, 1
     * chassis, 2 temp, 3 pieces, 4 bol, 5 seal, 6 container. A true result asks the base class for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActualWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActualChassis((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActualTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActualPieces((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelActualBol((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelActualSeal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActualContainer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bits and reports no change.
        return false;
    }
    /**
     * Each handler below acts only on fieldId 0, the id a whole-value LiveData change arrives
     * with. Each sets the bit for its slot, 1 shifted left by the slot number, so weight at slot 0
     * sets 0x1 and container at slot 6 sets 0x40.
     */
    private boolean onChangeViewModelActualWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; executeBindings answers it through the 0x182 mask, touching only the
     * chassis text.
     */
    private boolean onChangeViewModelActualChassis(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualChassis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, answered through the 0x184 mask. The temp row's visibility comes from
     * isTempRowVisible, not from this LiveData, so a value change never shows or hides the row.
     */
    private boolean onChangeViewModelActualTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, answered through the 0x188 mask; the booked pieces text from load details
     * is not refreshed by it.
     */
    private boolean onChangeViewModelActualPieces(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualPieces, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, answered through the 0x190 mask.
     */
    private boolean onChangeViewModelActualBol(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualBol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, answered through the 0x1a0 mask.
     */
    private boolean onChangeViewModelActualSeal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualSeal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, answered through the 0x1c0 mask.
     */
    private boolean onChangeViewModelActualContainer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActualContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the model into locals under masks that match the
     * snapshot, then writes views under the same masks. A write block therefore never pushes the
     * zero or null defaults of a block it did not read. Worked example: typing into Weight sets
     * 0x1, the snapshot is 0x1, the 0x180 block is skipped, 0x181 matches, slot 0 is re-registered
     * and read, and only the weight text is written at the end.
     */
    @Override
    protected void executeBindings() {
        // dirtyFlags is a local copy; the bits ORed into it later describe only this pass and are
        // never written back to mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits in mDirtyFlags and gets a pass of its own instead of being
            // wiped.
            mDirtyFlags_1 = 0;
        }
        // Read once so that every block below works on the same model even if setViewModel runs
        // meanwhile.
        ArrivedDepartedIntViewModel viewModel = mViewModel;
        boolean viewModelShouldBookedActualRowVisible = false;
        boolean viewModelShouldLineRowVisible = false;
        int viewModelShouldBookedActualRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldTrailerRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldContainerRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldSealRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldChassisRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldWeightRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldBolRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelShouldPieceRowVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsTempRowVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLoadDetailsPieces = null;
        java.lang.String viewModelLoadDetailsWeight = null;
        java.lang.String viewModelLoadDetailsTrailer_no = null;
        java.lang.String viewModelActualWeightGetValue = null;
        java.lang.String viewModelActualChassisGetValue = null;
        java.lang.String viewModelActualTempGetValue = null;
        java.lang.String viewModelActualPiecesGetValue = null;
        java.lang.String viewModelActualBolGetValue = null;
        java.lang.String viewModelActualSealGetValue = null;
        java.lang.String viewModelActualContainerGetValue = null;
        int bolTextColor = 0;
        int edittextActualBolBackgroundColor = 0;
        int edittextActualBolTextColor = 0;
        int edittextActualChassisBackgroundColor = 0;
        int edittextActualChassisTextColor = 0;
        int edittextActualContainerBackgroundColor = 0;
        int edittextActualContainerTextColor = 0;
        int edittextActualPiecesBackgroundColor = 0;
        int edittextActualPiecesTextColor = 0;
        int edittextActualSealBackgroundColor = 0;
        int edittextActualSealTextColor = 0;
        int edittextActualTempBackgroundColor = 0;
        int edittextActualTempTextColor = 0;
        int edittextActualTrailerBackgroundColor = 0;
        int edittextActualTrailerTextColor = 0;
        int edittextActualWeightBackgroundColor = 0;
        int edittextActualWeightTextColor = 0;
        int lineBackgroundColor = 0;
        int mboundView12TextColor = 0;
        int pcsTextColor = 0;
        int sealTextColor = 0;
        int tempTextColor = 0;
        int textviewActualTextColor = 0;
        int textviewBookedTextColor = 0;
        int textviewBookedPiecesTextColor = 0;
        int textviewBookedWeightTextColor = 0;
        int textviewChassisTextColor = 0;
        int textviewContainerTextColor = 0;
        int textviewFreightPickupTextColor = 0;
        int trailerTextColor = 0;
        int wgtTextColor = 0;

        // 0x1ff covers every bit that the setters and handlers can set. A zero snapshot skips all
        // reading, and the write blocks below, testing their own masks, likewise do nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x180 means the view model was replaced or a full refresh was asked for. Only then
            // are row visibility, colours and load-details texts recomputed, since none of them is
            // observed and a LiveData change alone, bits 0x1 to 0x40, never reaches this block.
            if ((dirtyFlags & 0x180L) != 0) {
                boolean viewModelShouldTrailerRowVisible = false;
                boolean viewModelShouldContainerRowVisible = false;
                boolean viewModelShouldSealRowVisible = false;
                boolean viewModelShouldChassisRowVisible = false;
                boolean viewModelShouldWeightRowVisible = false;
                boolean viewModelShouldBolRowVisible = false;
                boolean viewModelShouldPieceRowVisible = false;
                java.lang.Boolean viewModelIsDarkMode = null;
                java.lang.Boolean viewModelIsTempRowVisible = null;
                DispatchLoadListRes.Loads viewModelLoadDetails = null;

                // With a null view model every should flag stays false and both Boolean wrappers
                // stay null, which become GONE rows and light-mode colours below.
                if (viewModel != null) {
                    viewModelShouldBookedActualRowVisible = viewModel.shouldBookedActualRowVisible();
                    viewModelShouldTrailerRowVisible = viewModel.shouldTrailerRowVisible();
                    viewModelShouldLineRowVisible = viewModel.shouldLineRowVisible();
                    viewModelIsDarkMode = viewModel.isDarkMode();
                    viewModelIsTempRowVisible = viewModel.isTempRowVisible();
                    viewModelShouldContainerRowVisible = viewModel.shouldContainerRowVisible();
                    viewModelShouldSealRowVisible = viewModel.shouldSealRowVisible();
                    viewModelShouldChassisRowVisible = viewModel.shouldChassisRowVisible();
                    viewModelShouldWeightRowVisible = viewModel.shouldWeightRowVisible();
                    // The load details object is read here for display and is not registered for
                    // changes, so later edits to it show only on the next 0x80 or 0x100 pass.
                    viewModelLoadDetails = viewModel.getLoadDetails();
                    viewModelShouldBolRowVisible = viewModel.shouldBolRowVisible();
                    viewModelShouldPieceRowVisible = viewModel.shouldPieceRowVisible();
                }
                // These branches OR a bit per outcome into the local snapshot; the views
                // themselves are driven by the VISIBLE or GONE ints computed next.
                if (viewModelShouldBookedActualRowVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                if (viewModelShouldContainerRowVisible) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
                if (viewModelShouldSealRowVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if (viewModelShouldWeightRowVisible) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
                if (viewModelShouldBolRowVisible) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
                if (viewModelShouldPieceRowVisible) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
                // A true flag maps to View.VISIBLE and false to View.GONE, so a hidden row takes
                // no space in the table.
                viewModelShouldBookedActualRowVisibleViewVISIBLEViewGONE = ((viewModelShouldBookedActualRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldTrailerRowVisibleViewVISIBLEViewGONE = ((viewModelShouldTrailerRowVisible) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDarkMode())
                boolean viewModelIsDarkModeUnboxed = ViewDataBinding.safeUnbox(viewModelIsDarkMode);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTempRowVisible())
                boolean viewModelIsTempRowVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelIsTempRowVisible);
                viewModelShouldContainerRowVisibleViewVISIBLEViewGONE = ((viewModelShouldContainerRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldSealRowVisibleViewVISIBLEViewGONE = ((viewModelShouldSealRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldChassisRowVisibleViewVISIBLEViewGONE = ((viewModelShouldChassisRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldWeightRowVisibleViewVISIBLEViewGONE = ((viewModelShouldWeightRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldBolRowVisibleViewVISIBLEViewGONE = ((viewModelShouldBolRowVisible) ? (View.VISIBLE) : (View.GONE));
                viewModelShouldPieceRowVisibleViewVISIBLEViewGONE = ((viewModelShouldPieceRowVisible) ? (View.VISIBLE) : (View.GONE));
                // isTempRowVisible returns a Boolean, unlike the other row checks; safeUnbox
                // turned a null answer into false, so an unset answer hides rowTemp.
                if (viewModelIsTempRowVisibleUnboxed) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                // Booked pieces, booked weight and the trailer number are read only here. When
                // load details are null they stay null, and setText then clears those views.
                if (viewModelLoadDetails != null) {
                    // read viewModel.loadDetails.getPieces()
                    viewModelLoadDetailsPieces = viewModelLoadDetails.getPieces();
                    // read viewModel.loadDetails.getWeight()
                    viewModelLoadDetailsWeight = viewModelLoadDetails.getWeight();
                    // read viewModel.loadDetails.getTrailer_no()
                    viewModelLoadDetailsTrailer_no = viewModelLoadDetails.getTrailer_no();
                }
                // Colour example: with isDarkMode returning TRUE the container EditText gets
                // DarkMode_Background, and with FALSE or null it gets colorWhite. This line tests
                // the unboxed flag while most lines below test its negation, but the mapping is
                // the same.
                edittextActualContainerBackgroundColor = ((viewModelIsDarkModeUnboxed) ? (getColorFromResource(this.edittextActualContainer, R.color.DarkMode_Background)) : (getColorFromResource(this.edittextActualContainer, R.color.colorWhite)));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDarkMode())
                boolean viewModelIsDarkModeNot = !viewModelIsDarkModeUnboxed;
                // The divider line is painted with the text colour rather than a background
                // colour: DarkMode_Text in dark mode and black otherwise.
                lineBackgroundColor = ((viewModelIsDarkModeUnboxed) ? (getColorFromResource(this.line, R.color.DarkMode_Text)) : (getColorFromResource(this.line, R.color.black)));
                viewModelIsTempRowVisibleViewVISIBLEViewGONE = ((viewModelIsTempRowVisibleUnboxed) ? (View.VISIBLE) : (View.GONE));
                // Again only marks the branch in the local copy; the colour ints below are what
                // reach the views.
                if (viewModelIsDarkModeNot) {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L
                            | 0x10000000L | 0x40000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L
                            | 0x100000000000L | 0x400000000000L | 0x1000000000000L | 0x4000000000000L
                            | 0x10000000000000L | 0x40000000000000L | 0x400000000000000L | 0x1000000000000000L
                            | 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L
                            | 0x20000000L | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x80000000000L
                            | 0x200000000000L | 0x800000000000L | 0x2000000000000L | 0x8000000000000L
                            | 0x20000000000000L | 0x200000000000000L | 0x800000000000000L | 0x2000000000000000L
                            | 0x8000000000000000L;
                }
                // Captions switch between app_font_color_black and DarkMode_Text. Every EditText
                // and the booked values use app_color_blue in light mode, and every EditText
                // background switches between colorWhite and DarkMode_Background.
                textviewContainerTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewContainer, R.color.app_font_color_black)) : (getColorFromResource(this.textviewContainer, R.color.DarkMode_Text)));
                bolTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.bol, R.color.app_font_color_black)) : (getColorFromResource(this.bol, R.color.DarkMode_Text)));
                edittextActualTrailerBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualTrailer, R.color.colorWhite)) : (getColorFromResource(this.edittextActualTrailer, R.color.DarkMode_Background)));
                textviewFreightPickupTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewFreightPickup, R.color.app_font_color_black)) : (getColorFromResource(this.textviewFreightPickup, R.color.DarkMode_Text)));
                edittextActualTempBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualTemp, R.color.colorWhite)) : (getColorFromResource(this.edittextActualTemp, R.color.DarkMode_Background)));
                mboundView12TextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.mboundView12, R.color.app_font_color_black)) : (getColorFromResource(this.mboundView12, R.color.DarkMode_Text)));
                edittextActualChassisBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualChassis, R.color.colorWhite)) : (getColorFromResource(this.edittextActualChassis, R.color.DarkMode_Background)));
                edittextActualSealBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualSeal, R.color.colorWhite)) : (getColorFromResource(this.edittextActualSeal, R.color.DarkMode_Background)));
                edittextActualPiecesTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualPieces, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualPieces, R.color.DarkMode_Text)));
                // In dark mode the chassis text, like the container text, becomes colorWhite,
                // while the other EditTexts use DarkMode_Text.
                edittextActualChassisTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualChassis, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualChassis, R.color.colorWhite)));
                edittextActualWeightTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualWeight, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualWeight, R.color.DarkMode_Text)));
                edittextActualSealTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualSeal, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualSeal, R.color.DarkMode_Text)));
                pcsTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.pcs, R.color.app_font_color_black)) : (getColorFromResource(this.pcs, R.color.DarkMode_Text)));
                // Each colour is resolved against its own view, so a resource lookup uses that
                // view's context.
                edittextActualPiecesBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualPieces, R.color.colorWhite)) : (getColorFromResource(this.edittextActualPieces, R.color.DarkMode_Background)));
                textviewBookedWeightTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewBookedWeight, R.color.app_color_blue)) : (getColorFromResource(this.textviewBookedWeight, R.color.DarkMode_Text)));
                sealTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.seal, R.color.app_font_color_black)) : (getColorFromResource(this.seal, R.color.DarkMode_Text)));
                tempTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.temp, R.color.app_font_color_black)) : (getColorFromResource(this.temp, R.color.DarkMode_Text)));
                wgtTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.wgt, R.color.app_color_blue)) : (getColorFromResource(this.wgt, R.color.DarkMode_Text)));
                textviewActualTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewActual, R.color.app_font_color_black)) : (getColorFromResource(this.textviewActual, R.color.DarkMode_Text)));
                edittextActualTempTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualTemp, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualTemp, R.color.DarkMode_Text)));
                edittextActualContainerTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualContainer, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualContainer, R.color.colorWhite)));
                edittextActualWeightBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualWeight, R.color.colorWhite)) : (getColorFromResource(this.edittextActualWeight, R.color.DarkMode_Background)));
                edittextActualTrailerTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualTrailer, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualTrailer, R.color.DarkMode_Text)));
                textviewChassisTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewChassis, R.color.app_font_color_black)) : (getColorFromResource(this.textviewChassis, R.color.DarkMode_Text)));
                edittextActualBolBackgroundColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualBol, R.color.colorWhite)) : (getColorFromResource(this.edittextActualBol, R.color.DarkMode_Background)));
                textviewBookedPiecesTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewBookedPieces, R.color.app_color_blue)) : (getColorFromResource(this.textviewBookedPieces, R.color.DarkMode_Text)));
                textviewBookedTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.textviewBooked, R.color.app_font_color_black)) : (getColorFromResource(this.textviewBooked, R.color.DarkMode_Text)));
                edittextActualBolTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.edittextActualBol, R.color.app_color_blue)) : (getColorFromResource(this.edittextActualBol, R.color.DarkMode_Text)));
                trailerTextColor = ((viewModelIsDarkModeNot) ? (getColorFromResource(this.trailer, R.color.app_font_color_black)) : (getColorFromResource(this.trailer, R.color.DarkMode_Text)));
            }
            // 0x181 is weight's own bit plus the view model and full-refresh bits. The weight
            // LiveData is re-read when its value changed or when it may be a different object. The
            // six blocks below follow the same pattern, each with its own slot bit.
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualWeight = null;
                if (viewModel != null) {
                    // read viewModel.actualWeight
                    viewModelActualWeight = viewModel.getActualWeight();
                }
                // Moves the slot 0 observer onto the current actualWeight LiveData and drops the
                // one on any earlier object. With null the slot is cleared and weight changes are
                // no longer heard.
                updateLiveDataRegistration(0, viewModelActualWeight);

                // getValue is null while nothing has been set yet; setText later clears the field
                // in that case.
                if (viewModelActualWeight != null) {
                    // read viewModel.actualWeight.getValue()
                    viewModelActualWeightGetValue = viewModelActualWeight.getValue();
                }
            }
            // 0x182 is chassis bit 0x2 plus 0x180; the slot number passed below must stay 1 to
            // match onFieldChange.
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualChassis = null;
                if (viewModel != null) {
                    // read viewModel.actualChassis
                    viewModelActualChassis = viewModel.getActualChassis();
                }
                updateLiveDataRegistration(1, viewModelActualChassis);

                if (viewModelActualChassis != null) {
                    // read viewModel.actualChassis.getValue()
                    viewModelActualChassisGetValue = viewModelActualChassis.getValue();
                }
            }
            // 0x184 is temp bit 0x4 plus 0x180, with slot 2.
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualTemp = null;
                if (viewModel != null) {
                    // read viewModel.actualTemp
                    viewModelActualTemp = viewModel.getActualTemp();
                }
                updateLiveDataRegistration(2, viewModelActualTemp);

                if (viewModelActualTemp != null) {
                    // read viewModel.actualTemp.getValue()
                    viewModelActualTempGetValue = viewModelActualTemp.getValue();
                }
            }
            // 0x188 is pieces bit 0x8 plus 0x180, with slot 3.
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualPieces = null;
                if (viewModel != null) {
                    // read viewModel.actualPieces
                    viewModelActualPieces = viewModel.getActualPieces();
                }
                updateLiveDataRegistration(3, viewModelActualPieces);

                if (viewModelActualPieces != null) {
                    // read viewModel.actualPieces.getValue()
                    viewModelActualPiecesGetValue = viewModelActualPieces.getValue();
                }
            }
            // 0x190 is bol bit 0x10 plus 0x180, with slot 4.
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualBol = null;
                if (viewModel != null) {
                    // read viewModel.actualBol
                    viewModelActualBol = viewModel.getActualBol();
                }
                updateLiveDataRegistration(4, viewModelActualBol);

                if (viewModelActualBol != null) {
                    // read viewModel.actualBol.getValue()
                    viewModelActualBolGetValue = viewModelActualBol.getValue();
                }
            }
            // 0x1a0 is seal bit 0x20 plus 0x180, with slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualSeal = null;
                if (viewModel != null) {
                    // read viewModel.actualSeal
                    viewModelActualSeal = viewModel.getActualSeal();
                }
                updateLiveDataRegistration(5, viewModelActualSeal);

                if (viewModelActualSeal != null) {
                    // read viewModel.actualSeal.getValue()
                    viewModelActualSealGetValue = viewModelActualSeal.getValue();
                }
            }
            // 0x1c0 is container bit 0x40 plus 0x180, with slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.String> viewModelActualContainer = null;
                if (viewModel != null) {
                    // read viewModel.actualContainer
                    viewModelActualContainer = viewModel.getActualContainer();
                }
                updateLiveDataRegistration(6, viewModelActualContainer);

                if (viewModelActualContainer != null) {
                    // read viewModel.actualContainer.getValue()
                    viewModelActualContainerGetValue = viewModelActualContainer.getValue();
                }
            }
        }
        // All unobserved results are applied together under the same 0x180 mask they were computed
        // under, so a LiveData-only pass leaves colours and visibility as they were.
        if ((dirtyFlags & 0x180L) != 0) {
            this.bol.setTextColor(bolTextColor);
            // The colour int is wrapped in a drawable because the background setter takes a
            // Drawable, which replaces any background the layout gave the field.
            ViewBindingAdapter.setBackground(this.edittextActualBol, Converters.convertColorToDrawable(edittextActualBolBackgroundColor));
            this.edittextActualBol.setTextColor(edittextActualBolTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualChassis, Converters.convertColorToDrawable(edittextActualChassisBackgroundColor));
            this.edittextActualChassis.setTextColor(edittextActualChassisTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualContainer, Converters.convertColorToDrawable(edittextActualContainerBackgroundColor));
            this.edittextActualContainer.setTextColor(edittextActualContainerTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualPieces, Converters.convertColorToDrawable(edittextActualPiecesBackgroundColor));
            this.edittextActualPieces.setTextColor(edittextActualPiecesTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualSeal, Converters.convertColorToDrawable(edittextActualSealBackgroundColor));
            this.edittextActualSeal.setTextColor(edittextActualSealTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualTemp, Converters.convertColorToDrawable(edittextActualTempBackgroundColor));
            this.edittextActualTemp.setTextColor(edittextActualTempTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualTrailer, Converters.convertColorToDrawable(edittextActualTrailerBackgroundColor));
            // Trailer text is pushed here rather than in a per-field block because it comes from
            // load details, not a LiveData; typing into the field never leads to this line.
            TextViewBindingAdapter.setText(this.edittextActualTrailer, viewModelLoadDetailsTrailer_no);
            this.edittextActualTrailer.setTextColor(edittextActualTrailerTextColor);
            ViewBindingAdapter.setBackground(this.edittextActualWeight, Converters.convertColorToDrawable(edittextActualWeightBackgroundColor));
            this.edittextActualWeight.setTextColor(edittextActualWeightTextColor);
            ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(lineBackgroundColor));
            // The divider and the freight pickup label pass a boolean to the app's
            // BindingAdapters.setVisibility rather than using the VISIBLE or GONE ints that the
            // table rows get.
            BindingAdapters.setVisibility(this.line, viewModelShouldLineRowVisible);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.pcs.setTextColor(pcsTextColor);
            this.rowBol.setVisibility(viewModelShouldBolRowVisibleViewVISIBLEViewGONE);
            this.rowChassis.setVisibility(viewModelShouldChassisRowVisibleViewVISIBLEViewGONE);
            this.rowContainer.setVisibility(viewModelShouldContainerRowVisibleViewVISIBLEViewGONE);
            this.rowPieces.setVisibility(viewModelShouldPieceRowVisibleViewVISIBLEViewGONE);
            this.rowSeal.setVisibility(viewModelShouldSealRowVisibleViewVISIBLEViewGONE);
            this.rowTemp.setVisibility(viewModelIsTempRowVisibleViewVISIBLEViewGONE);
            // The title row follows shouldBookedActualRowVisible, the same flag that is passed for
            // textviewFreightPickup below.
            this.rowTitle.setVisibility(viewModelShouldBookedActualRowVisibleViewVISIBLEViewGONE);
            this.rowTrailer.setVisibility(viewModelShouldTrailerRowVisibleViewVISIBLEViewGONE);
            this.rowWeight.setVisibility(viewModelShouldWeightRowVisibleViewVISIBLEViewGONE);
            this.seal.setTextColor(sealTextColor);
            this.temp.setTextColor(tempTextColor);
            this.textviewActual.setTextColor(textviewActualTextColor);
            this.textviewBooked.setTextColor(textviewBookedTextColor);
            // Booked pieces and booked weight are display-only text; no listener writes them back
            // to the model.
            TextViewBindingAdapter.setText(this.textviewBookedPieces, viewModelLoadDetailsPieces);
            this.textviewBookedPieces.setTextColor(textviewBookedPiecesTextColor);
            TextViewBindingAdapter.setText(this.textviewBookedWeight, viewModelLoadDetailsWeight);
            this.textviewBookedWeight.setTextColor(textviewBookedWeightTextColor);
            this.textviewChassis.setTextColor(textviewChassisTextColor);
            this.textviewContainer.setTextColor(textviewContainerTextColor);
            this.textviewFreightPickup.setTextColor(textviewFreightPickupTextColor);
            BindingAdapters.setVisibility(this.textviewFreightPickup, viewModelShouldBookedActualRowVisible);
            this.trailer.setTextColor(trailerTextColor);
            this.wgt.setTextColor(wgtTextColor);
        }
        // Bol text uses mask 0x190, bol bit 0x10 plus 0x180, matching the block that read its
        // value.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualBol, viewModelActualBolGetValue);
        }
        // 0x100 comes from invalidateAll and from the all-ones start value, so the eight watchers
        // are attached on the first pass and again after any later invalidateAll. setTextWatcher
        // swaps out the watcher it attached before instead of adding a second one.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edittextActualBol, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualBolandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualChassis, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualChassisandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualContainer, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualContainerandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualPieces, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualPiecesandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualSeal, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualSealandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualTemp, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualTempandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualTrailer, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualTrailerandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edittextActualWeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edittextActualWeightandroidTextAttrChanged);
        }
        // Each remaining text write uses the same mask as the block that read its value, so a
        // value from an unread block is never written.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualChassis, viewModelActualChassisGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualContainer, viewModelActualContainerGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualPieces, viewModelActualPiecesGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualSeal, viewModelActualSealGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualTemp, viewModelActualTempGetValue);
        }
        // Each text write touches a different EditText, so the order of these last blocks has no
        // effect on the result.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.edittextActualWeight, viewModelActualWeightGetValue);
        }
    }

}
