/*
 * Binds a Carrier to the carrier_item views by tracking what changed in a dirty-flag field guarded
 * by synchronized(this). The constructor maps the view tree into a 22-slot array, hands the slots
 * to the superclass, and calls invalidateAll so the first pass fills every view. setCarrier, or
 * setVariable with id 2, stores the carrier, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags, reads formatted strings and two has-amount
 * checks from the carrier, and writes text and visibility into the views.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;

public class CarrierItemBindingImpl extends CarrierItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 21 hold views that have an id but no expression; slots 0 to 10 are the views
     * whose tags the constructor clears, the ones executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carrierPayChange, 11);
        sViewsWithIds.put(R.id.phone_fax_panel, 12);
        sViewsWithIds.put(R.id.phone_number, 13);
        sViewsWithIds.put(R.id.fax_number, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.address_panel, 16);
        sViewsWithIds.put(R.id.location_imageview, 17);
        sViewsWithIds.put(R.id.mcid_panel, 18);
        sViewsWithIds.put(R.id.dotid_panel, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.assignButton, 21);
    }

    public CarrierItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21, one for each view the superclass receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CarrierItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to handle. Slot numbers
        // do not follow field order, for example address is slot 4 and cardCarrier, the root, is
        // slot 0; a wrong index would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their layout tags, and clearing the tags
        // afterwards leaves them free for other use.
        this.address.setTag(null);
        this.askAmount.setTag(null);
        this.askAmountValue.setTag(null);
        this.bidAmount.setTag(null);
        this.bidAmountValue.setTag(null);
        this.cardCarrier.setTag(null);
        this.carrierName.setTag(null);
        this.dotid.setTag(null);
        this.faxNumberValue.setTag(null);
        this.mcid.setTag(null);
        this.phoneNumberValue.setTag(null);
        // Links the root view to this binding, so a later bind on that view can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) lies inside the 0x3 mask that executeBindings tests, so the next
                // pass rewrites every view even if setCarrier was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setCarrier and executeBindings use, so a
            // concurrent update is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the carrier's variable id, the same one given to notifyPropertyChanged; returning
        // false for any other id tells the caller the variable was not set.
        if (2 == variableId) {
            setCarrier((com.tsengvn.pcs.kotlinstuff.db.entity.Carrier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarrier(@Nullable com.tsengvn.pcs.kotlinstuff.db.entity.Carrier Carrier) {
        this.mCarrier = Carrier;
        synchronized(this) {
            // ORs flag 0 in, so a pending invalidateAll bit is kept instead of overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setCarrier that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dotidFormattedDOTID = null;
        java.lang.String carrierFormattedMCID = null;
        com.tsengvn.pcs.kotlinstuff.db.entity.Carrier carrier = mCarrier;
        java.lang.String carrierFormattedAddress = null;
        java.lang.String carrierFormattedFax = null;
        java.lang.String carrierCompanyName = null;
        boolean carrierHasAskAmount = false;
        int askAmountValueVISIBLEBidAmountVISIBLE = 0;
        java.lang.String carrierFormattedBidAmount = null;
        boolean carrierHasBidAmount = false;
        java.lang.String carrierFormattedPhone = null;
        java.lang.String carrierFormattedAskAmount = null;
        int askAmountValueVISIBLEBidAmountVISIBLE1 = 0;

        // Mask 0x3 is true when the carrier changed or everything was invalidated; otherwise no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null carrier every string stays null and both has-amount checks stay
                // false, so all four amount views end up INVISIBLE.
                if (carrier != null) {
                    // read Carrier.formattedDOTID
                    dotidFormattedDOTID = carrier.getFormattedDOTID();
                    // read Carrier.formattedMCID
                    carrierFormattedMCID = carrier.getFormattedMCID();
                    // read Carrier.formattedAddress
                    carrierFormattedAddress = carrier.getFormattedAddress();
                    // read Carrier.companyName
                    carrierCompanyName = carrier.getCompanyName();
                    // read Carrier.formattedBidAmount
                    carrierFormattedBidAmount = carrier.getFormattedBidAmount();
                    // read Carrier.formattedPhone
                    carrierFormattedPhone = carrier.getFormattedPhone();
                    // read Carrier.formattedFax
                    carrierFormattedFax = carrier.getFormattedFax();
                    // read Carrier.formattedAskAmount
                    carrierFormattedAskAmount = carrier.getFormattedAskAmount();
                    // read Carrier.hasAskAmount
                    carrierHasAskAmount = carrier.hasAskAmount();
                    // read Carrier.hasBidAmount
                    carrierHasBidAmount = carrier.hasBidAmount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(carrierHasAskAmount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(carrierHasBidAmount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read Carrier.hasAskAmount ? View.VISIBLE : View.INVISIBLE
                askAmountValueVISIBLEBidAmountVISIBLE = ((carrierHasAskAmount) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read Carrier.hasBidAmount ? View.VISIBLE : View.INVISIBLE
                askAmountValueVISIBLEBidAmountVISIBLE1 = ((carrierHasBidAmount) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, carrierFormattedAddress);
            // The label and value of each amount share one visibility value, so they always appear
            // or hide together.
            this.askAmount.setVisibility(askAmountValueVISIBLEBidAmountVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askAmountValue, carrierFormattedAskAmount);
            this.askAmountValue.setVisibility(askAmountValueVISIBLEBidAmountVISIBLE);
            this.bidAmount.setVisibility(askAmountValueVISIBLEBidAmountVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidAmountValue, carrierFormattedBidAmount);
            this.bidAmountValue.setVisibility(askAmountValueVISIBLEBidAmountVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierName, carrierCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dotid, dotidFormattedDOTID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faxNumberValue, carrierFormattedFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mcid, carrierFormattedMCID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberValue, carrierFormattedPhone);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * pass; only bits 0 and 1 decide whether executeBindings writes the views.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carrier
        flag 1 (0x2L): null
        flag 2 (0x4L): carrier.hasAskAmount ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): carrier.hasAskAmount ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): carrier.hasBidAmount ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): carrier.hasBidAmount ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
