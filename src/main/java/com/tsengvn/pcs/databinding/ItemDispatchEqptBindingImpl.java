/*
 * Turns an EquipmentItem into text and a tint for the dispatch equipment row. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind. The library later calls executeBindings, which
 * snapshots and clears the dirty bits under the lock, reads the item's fields and writes five text
 * views plus the row's background tint. The constructor calls invalidateAll, so the first pass
 * fills every view even before an item is set. mDirtyFlags, the state shared between setters and
 * the binding pass, is read and written under the instance lock.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.TimeDateUtil.DateTimeFormatUtilsKt;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;

public class ItemDispatchEqptBindingImpl extends ItemDispatchEqptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at array slots
        // 7 to 12. Slots 0 to 6 hold the root and the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.viewBottomBackground, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tvLfdTitle, 11);
        sViewsWithIds.put(R.id.ivNavigationPin, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDispatchEqptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index 0 through 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDispatchEqptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tags of the indexed views (slots 0 to 6) that mapBindings used to locate
        // them.
        this.layoutItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvItemCardNumber.setTag(null);
        this.tvItemCardTitle.setTag(null);
        this.tvLfdValue.setTag(null);
        this.tvStatus.setTag(null);
        // Attaches this binding to the root so the library can return it for this view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 mask in executeBindings, so the next pass rewrites
                // every view from whatever mItem holds, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the item bit or the invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the "item" variable
        if (3 == variableId) {
            setItem((com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem) variable);
        }
        else {
            // Returns false for any other id, so callers can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EquipmentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable property are told at once. The views themselves change only on
        // the next executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lfdColor = 0;
        int itemEquipmentTypeDisplayName = 0;
        java.lang.String itemLocation = null;
        java.lang.String itemId = null;
        java.lang.String itemLastFreeDay = null;
        java.lang.String formattedLfd = null;
        java.lang.String statusText = null;
        EquipmentItem.EquipmentStatus itemStatus = null;
        EquipmentItem.EquipmentType itemEquipmentType = null;
        // mItem is read once, so a concurrent setItem cannot swap the item partway through this
        // pass.
        EquipmentItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, location, id, last free day, status and type all stay null, and
            // the formatting helpers below still run with a null date.
            if (item != null) {
                itemLocation = item.getLocation();
                itemId = item.getId();
                itemLastFreeDay = item.getLastFreeDay();
                itemStatus = item.getStatus();
                itemEquipmentType = item.getEquipmentType();
            }

            // The tint color and the displayed date both come from the same last-free-day string,
            // through the helpers in DateTimeFormatUtilsKt.
            lfdColor = DateTimeFormatUtilsKt.getLfdColorForDate(getRoot().getContext(), itemLastFreeDay);
            formattedLfd = DateTimeFormatUtilsKt.formatLfdString(itemLastFreeDay);
            int itemStatusDisplayName = itemStatus != null ? itemStatus.getDisplayName() : 0;
            if (itemEquipmentType != null) {
                itemEquipmentTypeDisplayName = itemEquipmentType.getDisplayName();
            }
            // The status's display name is a string resource id, and it is resolved to text here
            // using the row's context.
            statusText = getRoot().getContext().getString(itemStatusDisplayName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                layoutItem.setBackgroundTintList(Converters.convertColorToColorStateList(lfdColor));
            }
            TextViewBindingAdapter.setText(tvAddress, itemLocation);
            TextViewBindingAdapter.setText(tvItemCardNumber, itemId);
            // Uses the int overload of setText, so the equipment type's display name is treated as
            // a string resource id, not as literal text.
            tvItemCardTitle.setText(itemEquipmentTypeDisplayName);
            TextViewBindingAdapter.setText(tvLfdValue, formattedLfd);
            TextViewBindingAdapter.setText(tvStatus, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
