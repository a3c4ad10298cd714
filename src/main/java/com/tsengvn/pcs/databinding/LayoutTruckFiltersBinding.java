/*
 * Holds typed references to the views of layout_truck_filters: a LinearLayout root, a divider
 * View, two RadioGroups and five RadioButtons. inflate creates the layout and hands its root to
 * bind, and bind can also be given a root built elsewhere. bind finds each view by ID. It either
 * returns a complete binding or throws a NullPointerException that names the first ID not found.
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
 * Immutable once built; the only way to construct it is bind calling the private constructor.
 */
public final class LayoutTruckFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioGroup rbGroupSort;

    @NonNull
    public final RadioGroup rbGroupStatuses;

    @NonNull
    public final RadioButton rbSortByServiceDate;

    @NonNull
    public final RadioButton rbSortByTruckNum;

    @NonNull
    public final RadioButton rbTruckAvailable;

    @NonNull
    public final RadioButton rbTruckEnroute;

    @NonNull
    public final RadioButton rbTruckStatusAll;

    /**
     * Receives non-null views from bind and stores them unchanged.
     */
    private LayoutTruckFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull RadioGroup rbGroupSort, @NonNull RadioGroup rbGroupStatuses,
            @NonNull RadioButton rbSortByServiceDate, @NonNull RadioButton rbSortByTruckNum,
            @NonNull RadioButton rbTruckAvailable, @NonNull RadioButton rbTruckEnroute,
            @NonNull RadioButton rbTruckStatusAll) {
        this.rootView = rootView;
        this.divider = divider;
        this.rbGroupSort = rbGroupSort;
        this.rbGroupStatuses = rbGroupStatuses;
        this.rbSortByServiceDate = rbSortByServiceDate;
        this.rbSortByTruckNum = rbSortByTruckNum;
        this.rbTruckAvailable = rbTruckAvailable;
        this.rbTruckEnroute = rbTruckEnroute;
        this.rbTruckStatusAll = rbTruckStatusAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTruckFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTruckFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_truck_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTruckFiltersBinding bind(@NonNull View rootView) {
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

            id = R.id.rbSortByServiceDate;
            RadioButton rbSortByServiceDate = rootView.findViewById(id);
            if (rbSortByServiceDate == null) {
                break missingId;
            }

            id = R.id.rbSortByTruckNum;
            RadioButton rbSortByTruckNum = rootView.findViewById(id);
            if (rbSortByTruckNum == null) {
                break missingId;
            }

            id = R.id.rbTruckAvailable;
            RadioButton rbTruckAvailable = rootView.findViewById(id);
            if (rbTruckAvailable == null) {
                break missingId;
            }

            id = R.id.rbTruckEnroute;
            RadioButton rbTruckEnroute = rootView.findViewById(id);
            if (rbTruckEnroute == null) {
                break missingId;
            }

            id = R.id.rbTruckStatusAll;
            RadioButton rbTruckStatusAll = rootView.findViewById(id);
            if (rbTruckStatusAll == null) {
                break missingId;
            }

            // The cast expects the root itself to be a LinearLayout.
            return new LayoutTruckFiltersBinding((LinearLayout) rootView, divider, rbGroupSort, rbGroupStatuses,
                    rbSortByServiceDate, rbSortByTruckNum, rbTruckAvailable, rbTruckEnroute, rbTruckStatusAll);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
