/*
 * Keeps four TextViews in step with mTripNote. setTripNote, reached directly or through
 * setVariable, raises flag 0x1 and requests a rebind; invalidateAll raises 0x2 instead.
 * executeBindings takes and clears the flags under the lock. If either flag was set, it copies
 * four getters of the note into the TextViews, or null into all four when the note is null.
 */
package com.tsengvn.pcs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tsengvn.pcs.BR;
import com.tsengvn.pcs.refactoring.domain.models.TripNote;

/**
 * Fills item_trip_note from its tripNote: who posted it (binding_1), its type (binding_2), date and
 * time (binding_3) and the note text (binding_4).
 */
public class ItemTripNoteBindingImpl extends ItemTripNoteBinding {
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemTripNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 through 4. With no id map and no includes, every view is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTripNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is separate from the tripNote flag 0x1. executeBindings tests both with the mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A value that is not a TripNote throws ClassCastException at
        // the cast.
        if (BR.tripNote == variableId) {
            setTripNote((TripNote) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTripNote(@Nullable TripNote tripNote) {
        // The field is written before the flag is raised, so the pass the flag triggers reads the
        // new note.
        this.mTripNote = tripNote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that tripNote changed, then requests the rebind.
        notifyPropertyChanged(BR.tripNote);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A set call that arrives afterwards
            // raises a flag again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four texts come from the same note.
        TripNote tripNote = mTripNote;
        // Example: after setTripNote, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all four texts are
        // set. With dirtyFlags at 0, no text changes.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, tripNote != null ? tripNote.getPostedBy() : null);
            TextViewBindingAdapter.setText(mboundView2, tripNote != null ? tripNote.getType() : null);
            TextViewBindingAdapter.setText(mboundView3, tripNote != null ? tripNote.getDateTime() : null);
            TextViewBindingAdapter.setText(mboundView4, tripNote != null ? tripNote.getNote() : null);
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2, so hasPendingBindings is true
     * until the first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
