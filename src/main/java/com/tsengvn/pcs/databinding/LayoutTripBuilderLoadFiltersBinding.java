/*
 * Gives typed access to the views of the layout_trip_builder_load_filters layout. The root is a
 * LinearLayout holding two plain Views, three RadioGroups and nine RadioButtons. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated root to bind.
 * Both routes end in bind, which looks up every ID under the root and builds the instance through
 * the private constructor. Lookups stop at the first absent ID and throw, so a returned binding
 * always has the root and all fourteen child references set.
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
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so the references never change for the life of the object.
 */
public final class LayoutTripBuilderLoadFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final RadioGroup groupLoadFilters;

    @NonNull
    public final RadioGroup groupLoadTypeFilters;

    @NonNull
    public final RadioGroup groupSearch;

    @NonNull
    public final RadioButton rbAnyStatus;

    @NonNull
    public final RadioButton rbAnyType;

    @NonNull
    public final RadioButton rbSearchAll;

    @NonNull
    public final RadioButton rbSearchDeliveryZone;

    @NonNull
    public final RadioButton rbSearchPickupZone;

    @NonNull
    public final RadioButton rbStatusDropped;

    @NonNull
    public final RadioButton rbStatusReady;

    @NonNull
    public final RadioButton rbTypeDeliver;

    @NonNull
    public final RadioButton rbTypeDrop;

    /**
     * Stores the views that bind has already found and null-checked; it does no lookups or checks
     * of its own.
     */
    private LayoutTripBuilderLoadFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull View dividerSecond, @NonNull RadioGroup groupLoadFilters,
            @NonNull RadioGroup groupLoadTypeFilters, @NonNull RadioGroup groupSearch,
            @NonNull RadioButton rbAnyStatus, @NonNull RadioButton rbAnyType, @NonNull RadioButton rbSearchAll,
            @NonNull RadioButton rbSearchDeliveryZone, @NonNull RadioButton rbSearchPickupZone,
            @NonNull RadioButton rbStatusDropped, @NonNull RadioButton rbStatusReady,
            @NonNull RadioButton rbTypeDeliver, @NonNull RadioButton rbTypeDrop) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerSecond = dividerSecond;
        this.groupLoadFilters = groupLoadFilters;
        this.groupLoadTypeFilters = groupLoadTypeFilters;
        this.groupSearch = groupSearch;
        this.rbAnyStatus = rbAnyStatus;
        this.rbAnyType = rbAnyType;
        this.rbSearchAll = rbSearchAll;
        this.rbSearchDeliveryZone = rbSearchDeliveryZone;
        this.rbSearchPickupZone = rbSearchPickupZone;
        this.rbStatusDropped = rbStatusDropped;
        this.rbStatusReady = rbStatusReady;
        this.rbTypeDeliver = rbTypeDeliver;
        this.rbTypeDrop = rbTypeDrop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTripBuilderLoadFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripBuilderLoadFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_trip_builder_load_filters, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind then throws for a missing ID, the
            // view remains added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripBuilderLoadFiltersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // The check order decides which ID is reported. With both divider and groupSearch absent,
        // the break at divider fires first and groupSearch is never looked up.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerSecond;
            View dividerSecond = rootView.findViewById(id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = R.id.groupLoadFilters;
            RadioGroup groupLoadFilters = rootView.findViewById(id);
            if (groupLoadFilters == null) {
                break missingId;
            }

            id = R.id.groupLoadTypeFilters;
            RadioGroup groupLoadTypeFilters = rootView.findViewById(id);
            if (groupLoadTypeFilters == null) {
                break missingId;
            }

            id = R.id.groupSearch;
            RadioGroup groupSearch = rootView.findViewById(id);
            if (groupSearch == null) {
                break missingId;
            }

            id = R.id.rbAnyStatus;
            RadioButton rbAnyStatus = rootView.findViewById(id);
            if (rbAnyStatus == null) {
                break missingId;
            }

            id = R.id.rbAnyType;
            RadioButton rbAnyType = rootView.findViewById(id);
            if (rbAnyType == null) {
                break missingId;
            }

            id = R.id.rbSearchAll;
            RadioButton rbSearchAll = rootView.findViewById(id);
            if (rbSearchAll == null) {
                break missingId;
            }

            id = R.id.rbSearchDeliveryZone;
            RadioButton rbSearchDeliveryZone = rootView.findViewById(id);
            if (rbSearchDeliveryZone == null) {
                break missingId;
            }

            id = R.id.rbSearchPickupZone;
            RadioButton rbSearchPickupZone = rootView.findViewById(id);
            if (rbSearchPickupZone == null) {
                break missingId;
            }

            id = R.id.rbStatusDropped;
            RadioButton rbStatusDropped = rootView.findViewById(id);
            if (rbStatusDropped == null) {
                break missingId;
            }

            id = R.id.rbStatusReady;
            RadioButton rbStatusReady = rootView.findViewById(id);
            if (rbStatusReady == null) {
                break missingId;
            }

            id = R.id.rbTypeDeliver;
            RadioButton rbTypeDeliver = rootView.findViewById(id);
            if (rbTypeDeliver == null) {
                break missingId;
            }

            id = R.id.rbTypeDrop;
            RadioButton rbTypeDrop = rootView.findViewById(id);
            if (rbTypeDrop == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast requires rootView itself
            // to be a LinearLayout; otherwise ClassCastException is thrown here even though every
            // child was found.
            return new LayoutTripBuilderLoadFiltersBinding((LinearLayout) rootView, divider, dividerSecond,
                    groupLoadFilters, groupLoadTypeFilters, groupSearch, rbAnyStatus, rbAnyType, rbSearchAll,
                    rbSearchDeliveryZone, rbSearchPickupZone, rbStatusDropped, rbStatusReady, rbTypeDeliver, rbTypeDrop);
        }
        // getResourceName turns the numeric ID into its full resource name in package:type/entry
        // form, so the message ends in id/dividerSecond when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A binding is never partly built: this throw is the only way out of bind other than the
        // return inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
