/*
 * Binds the views of the item_truck layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all eleven are found; otherwise it throws a NullPointerException naming
 * the first id that is missing. getRoot returns the CardView those lookups ran against.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tsengvn.pcs.R;

/**
 * Holds the views of item_truck, one row of the truck list; layoutAssign shows only when picking a truck.
 */
public final class ItemTruckBinding implements ViewBinding {
    /**
     * The layout's root. bind casts it to CardView, so the layout must have a CardView at its top
     * or bind fails with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvMake;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvOdometer;

    @NonNull
    public final TextView tvServiceDate;

    @NonNull
    public final TextView tvTruckId;

    @NonNull
    public final TextView tvTruckStatus;

    @NonNull
    public final TextView tvUnitNumber;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final RelativeLayout layoutAssign;

    private ItemTruckBinding(@NonNull CardView rootView, @NonNull TextView tvAddress, @NonNull TextView tvDriverName, @NonNull TextView tvMake, @NonNull TextView tvModel, @NonNull TextView tvOdometer, @NonNull TextView tvServiceDate, @NonNull TextView tvTruckId, @NonNull TextView tvTruckStatus, @NonNull TextView tvUnitNumber, @NonNull TextView tvYear, @NonNull RelativeLayout layoutAssign) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDriverName = tvDriverName;
        this.tvMake = tvMake;
        this.tvModel = tvModel;
        this.tvOdometer = tvOdometer;
        this.tvServiceDate = tvServiceDate;
        this.tvTruckId = tvTruckId;
        this.tvTruckStatus = tvTruckStatus;
        this.tvUnitNumber = tvUnitNumber;
        this.tvYear = tvYear;
        this.layoutAssign = layoutAssign;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root's layout params from the XML are not resolved
     * against any parent.
     */
    @NonNull
    public static ItemTruckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attachToParent is set. With attach true the
        // inflater would return the parent, but bind must receive the layout's own root, so the
        // root is added to the parent by hand afterwards.
        View root = inflater.inflate(R.layout.item_truck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTruckBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id it searched
        // for, so the code after the block can name that view.
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_make;
            TextView tvMake = rootView.findViewById(id);
            if (tvMake == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = rootView.findViewById(id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_odometer;
            TextView tvOdometer = rootView.findViewById(id);
            if (tvOdometer == null) {
                break missingId;
            }

            id = R.id.tv_service_date;
            TextView tvServiceDate = rootView.findViewById(id);
            if (tvServiceDate == null) {
                break missingId;
            }

            id = R.id.tv_truck_id;
            TextView tvTruckId = rootView.findViewById(id);
            if (tvTruckId == null) {
                break missingId;
            }

            id = R.id.tv_truck_status;
            TextView tvTruckStatus = rootView.findViewById(id);
            if (tvTruckStatus == null) {
                break missingId;
            }

            id = R.id.tv_unit_number;
            TextView tvUnitNumber = rootView.findViewById(id);
            if (tvUnitNumber == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.layout_assign;
            RelativeLayout layoutAssign = rootView.findViewById(id);
            if (layoutAssign == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new ItemTruckBinding((CardView) rootView, tvAddress, tvDriverName, tvMake, tvModel, tvOdometer, tvServiceDate, tvTruckId, tvTruckStatus, tvUnitNumber, tvYear, layoutAssign);
        }
        // getResourceName gives the id's full name in package:type/entry form, so a missing
        // tv_year reports a name ending in id/tv_year.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
