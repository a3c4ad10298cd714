/*
 * Gives typed access to the layout_truck_id layout: a LinearLayoutCompat root holding an
 * AppCompatEditText and an AppCompatTextView. The inflate overloads inflate it and pass the root
 * to bind. bind finds both views by ID and either builds the binding or throws an exception naming
 * the missing ID.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LayoutTruckIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Resolved from R.id.et_value, and tvDescription from R.id.tv_description, so a layout change
     * must keep those resource IDs rather than the field names.
     */
    @NonNull
    public final AppCompatEditText etValue;

    @NonNull
    public final AppCompatTextView tvDescription;

    private LayoutTruckIdBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText etValue,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTruckIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTruckIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_truck_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTruckIdBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.et_value;
            AppCompatEditText etValue = rootView.findViewById(id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            return new LayoutTruckIdBinding((LinearLayoutCompat) rootView, etValue, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
