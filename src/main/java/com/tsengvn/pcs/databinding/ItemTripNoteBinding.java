/*
 * Declares the data-binding base for item_trip_note. It keeps the tripNote variable in a @Bindable
 * field and leaves setting it, and the rebind that follows, to the concrete subclass. All the
 * static inflate and bind methods use the default DataBindingComponent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.refactoring.domain.models.TripNote;

/**
 * Binding for item_trip_note, one note of a trip. Its views are filled from the tripNote variable.
 */
public abstract class ItemTripNoteBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read by getTripNote and the subclass's bindings. It is
     * null until a note is set.
     */
    @Bindable
    protected TripNote mTripNote;

    protected ItemTripNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTripNote(@Nullable TripNote tripNote);

    @Nullable
    public TripNote getTripNote() {
        return mTripNote;
    }

    @NonNull
    public static ItemTripNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTripNoteBinding>inflateInternal(inflater, R.layout.item_trip_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemTripNoteBinding bind(@NonNull View view) {
        // The result is cast, so view must be the root of an item_trip_note tree.
        return (ItemTripNoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_trip_note);
    }
}
