/*
 * Binds the layout_trip_filters layout: a LinearLayout root with one divider View, two RadioGroups
 * and six RadioButtons, all held in public final fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind can also be used on a root inflated elsewhere. It looks the
 * views up one by one and either returns a fully filled binding or throws on the first ID it
 * cannot find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * Every field is set only by the private constructor, which bind calls once all nine lookups have
 * passed.
 */
public final class LayoutTripFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioGroup rbGroupSort;

    @NonNull
    public final RadioGroup rbGroupStatuses;

    @NonNull
    public final RadioButton rbSortByEndDate;

    @NonNull
    public final RadioButton rbSortByStartDate;

    @NonNull
    public final RadioButton rbSortByTripID;

    @NonNull
    public final RadioButton rbTripEnroute;

    @NonNull
    public final RadioButton rbTripOpen;

    @NonNull
    public final RadioButton rbTripStatusAll;

    /**
     * Takes the views that bind has already found and checked; it only copies references.
     */
    private LayoutTripFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull RadioGroup rbGroupSort, @NonNull RadioGroup rbGroupStatuses, @NonNull RadioButton rbSortByEndDate,
            @NonNull RadioButton rbSortByStartDate, @NonNull RadioButton rbSortByTripID,
            @NonNull RadioButton rbTripEnroute, @NonNull RadioButton rbTripOpen,
            @NonNull RadioButton rbTripStatusAll) {
        this.rootView = rootView;
        this.divider = divider;
        this.rbGroupSort = rbGroupSort;
        this.rbGroupStatuses = rbGroupStatuses;
        this.rbSortByEndDate = rbSortByEndDate;
        this.rbSortByStartDate = rbSortByStartDate;
        this.rbSortByTripID = rbSortByTripID;
        this.rbTripEnroute = rbTripEnroute;
        this.rbTripOpen = rbTripOpen;
        this.rbTripStatusAll = rbTripStatusAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTripFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_trip_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripFiltersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rbGroupSort;
            RadioGroup rbGroupSort = rootView.findViewById(id);
            if (rbGroupSort == null) {
                break missingId;
            }

            id = R.id.rbGroupStatuses;
            RadioGroup rbGroupStatuses = rootView.findViewById(id);
            if (rbGroupStatuses == null) {
                break missingId;
            }

            id = R.id.rbSortByEndDate;
            RadioButton rbSortByEndDate = rootView.findViewById(id);
            if (rbSortByEndDate == null) {
                break missingId;
            }

            id = R.id.rbSortByStartDate;
            RadioButton rbSortByStartDate = rootView.findViewById(id);
            if (rbSortByStartDate == null) {
                break missingId;
            }

            id = R.id.rbSortByTripID;
            RadioButton rbSortByTripID = rootView.findViewById(id);
            if (rbSortByTripID == null) {
                break missingId;
            }

            id = R.id.rbTripEnroute;
            RadioButton rbTripEnroute = rootView.findViewById(id);
            if (rbTripEnroute == null) {
                break missingId;
            }

            id = R.id.rbTripOpen;
            RadioButton rbTripOpen = rootView.findViewById(id);
            if (rbTripOpen == null) {
                break missingId;
            }

            id = R.id.rbTripStatusAll;
            RadioButton rbTripStatusAll = rootView.findViewById(id);
            if (rbTripStatusAll == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed.
            return new LayoutTripFiltersBinding((LinearLayout) rootView, divider, rbGroupSort, rbGroupStatuses,
                    rbSortByEndDate, rbSortByStartDate, rbSortByTripID, rbTripEnroute, rbTripOpen, rbTripStatusAll);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // supplies the readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
