/*
 * Wraps the layout_trips_load_list_filters layout in a typed holder: a LinearLayout root, one
 * divider View, eight RadioButtons and three RadioGroups. rbGroupFilter, rbGroupSearchFilter and
 * rgLoadStatus are typed as RadioGroup; the other rb fields are typed as RadioButton. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves every ID under the given root
 * and builds the object only when all twelve are found, throwing on the first absent one.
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
 * There is no public constructor; bind is the only factory, and every field is final.
 */
public final class LayoutTripsLoadListFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton rbActiveLoads;

    @NonNull
    public final RadioButton rbAllLoads;

    @NonNull
    public final RadioButton rbFilterAll;

    @NonNull
    public final RadioButton rbFilterTypeDeliver;

    @NonNull
    public final RadioButton rbFilterTypeDrop;

    @NonNull
    public final RadioGroup rbGroupFilter;

    @NonNull
    public final RadioGroup rbGroupSearchFilter;

    @NonNull
    public final RadioButton rbSearchAllLoad;

    @NonNull
    public final RadioButton rbSearchDeliveryZone;

    @NonNull
    public final RadioButton rbSearchPickupZone;

    @NonNull
    public final RadioGroup rgLoadStatus;

    /**
     * Only assigns the views that bind resolved; nothing here can fail.
     */
    private LayoutTripsLoadListFiltersBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull RadioButton rbActiveLoads, @NonNull RadioButton rbAllLoads, @NonNull RadioButton rbFilterAll,
            @NonNull RadioButton rbFilterTypeDeliver, @NonNull RadioButton rbFilterTypeDrop,
            @NonNull RadioGroup rbGroupFilter, @NonNull RadioGroup rbGroupSearchFilter,
            @NonNull RadioButton rbSearchAllLoad, @NonNull RadioButton rbSearchDeliveryZone,
            @NonNull RadioButton rbSearchPickupZone, @NonNull RadioGroup rgLoadStatus) {
        this.rootView = rootView;
        this.divider = divider;
        this.rbActiveLoads = rbActiveLoads;
        this.rbAllLoads = rbAllLoads;
        this.rbFilterAll = rbFilterAll;
        this.rbFilterTypeDeliver = rbFilterTypeDeliver;
        this.rbFilterTypeDrop = rbFilterTypeDrop;
        this.rbGroupFilter = rbGroupFilter;
        this.rbGroupSearchFilter = rbGroupSearchFilter;
        this.rbSearchAllLoad = rbSearchAllLoad;
        this.rbSearchDeliveryZone = rbSearchDeliveryZone;
        this.rbSearchPickupZone = rbSearchPickupZone;
        this.rgLoadStatus = rgLoadStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTripsLoadListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripsLoadListFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_trips_load_list_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripsLoadListFiltersBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rbActiveLoads;
            RadioButton rbActiveLoads = rootView.findViewById(id);
            if (rbActiveLoads == null) {
                break missingId;
            }

            id = R.id.rbAllLoads;
            RadioButton rbAllLoads = rootView.findViewById(id);
            if (rbAllLoads == null) {
                break missingId;
            }

            id = R.id.rbFilterAll;
            RadioButton rbFilterAll = rootView.findViewById(id);
            if (rbFilterAll == null) {
                break missingId;
            }

            id = R.id.rbFilterTypeDeliver;
            RadioButton rbFilterTypeDeliver = rootView.findViewById(id);
            if (rbFilterTypeDeliver == null) {
                break missingId;
            }

            id = R.id.rbFilterTypeDrop;
            RadioButton rbFilterTypeDrop = rootView.findViewById(id);
            if (rbFilterTypeDrop == null) {
                break missingId;
            }

            // Looked up as RadioGroup, so a RadioButton carrying this ID would fail the typed
            // assignment with ClassCastException.
            id = R.id.rbGroupFilter;
            RadioGroup rbGroupFilter = rootView.findViewById(id);
            if (rbGroupFilter == null) {
                break missingId;
            }

            id = R.id.rbGroupSearchFilter;
            RadioGroup rbGroupSearchFilter = rootView.findViewById(id);
            if (rbGroupSearchFilter == null) {
                break missingId;
            }

            id = R.id.rbSearchAllLoad;
            RadioButton rbSearchAllLoad = rootView.findViewById(id);
            if (rbSearchAllLoad == null) {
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

            id = R.id.rgLoadStatus;
            RadioGroup rgLoadStatus = rootView.findViewById(id);
            if (rgLoadStatus == null) {
                break missingId;
            }

            // Success path, reached only when every lookup returned non-null. The root must be a
            // LinearLayout, or this cast throws.
            return new LayoutTripsLoadListFiltersBinding((LinearLayout) rootView, divider, rbActiveLoads, rbAllLoads,
                    rbFilterAll, rbFilterTypeDeliver, rbFilterTypeDrop, rbGroupFilter, rbGroupSearchFilter,
                    rbSearchAllLoad, rbSearchDeliveryZone, rbSearchPickupZone, rgLoadStatus);
        }
        // id holds the ID of the lookup that broke out, and its resource name goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
