/*
 * Finds the thirteen child views of the item_trailer layout, twelve TextViews and one
 * RelativeLayout, and keeps them with the root card. The inflate overloads produce the root view
 * and hand it to bind, which can also take a root inflated elsewhere. bind checks each id in turn
 * and leaves a labelled block at the first missing view. It then throws a NullPointerException
 * naming that view instead of returning a partial binding.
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
 * Holds the views of item_trailer, one row of the trailer list; layoutAssign shows only when picking a trailer.
 */
public final class ItemTrailerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to CardView, so the layout's root must be
     * a card.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvMake;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvServiceDate;

    @NonNull
    public final TextView tvTrailerNo;

    @NonNull
    public final TextView tvTrailerStatus;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUnitNumber;

    @NonNull
    public final TextView tvYear;

    /**
     * Checked last in bind, after all twelve TextViews, so it is reported missing only when every
     * TextView exists.
     */
    @NonNull
    public final RelativeLayout layoutAssign;

    /**
     * Private, so bind is the only way in, and it calls this only once all thirteen lookups
     * succeed.
     */
    private ItemTrailerBinding(@NonNull CardView rootView, @NonNull TextView tvAddress, @NonNull TextView tvDriverName, @NonNull TextView tvHeight, @NonNull TextView tvLength, @NonNull TextView tvMake, @NonNull TextView tvModel, @NonNull TextView tvServiceDate, @NonNull TextView tvTrailerNo, @NonNull TextView tvTrailerStatus, @NonNull TextView tvType, @NonNull TextView tvUnitNumber, @NonNull TextView tvYear, @NonNull RelativeLayout layoutAssign) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDriverName = tvDriverName;
        this.tvHeight = tvHeight;
        this.tvLength = tvLength;
        this.tvMake = tvMake;
        this.tvModel = tvModel;
        this.tvServiceDate = tvServiceDate;
        this.tvTrailerNo = tvTrailerNo;
        this.tvTrailerStatus = tvTrailerStatus;
        this.tvType = tvType;
        this.tvUnitNumber = tvUnitNumber;
        this.tvYear = tvYear;
        this.layoutAssign = layoutAssign;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root; with true, inflate
        // would return parent, and bind would search the parent and cast it to CardView.
        View root = inflater.inflate(R.layout.item_trailer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrailerBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the throw it still holds the id that came back null.
        int id;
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

            id = R.id.tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_length;
            TextView tvLength = rootView.findViewById(id);
            if (tvLength == null) {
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

            id = R.id.tv_service_date;
            TextView tvServiceDate = rootView.findViewById(id);
            if (tvServiceDate == null) {
                break missingId;
            }

            id = R.id.tv_trailer_no;
            TextView tvTrailerNo = rootView.findViewById(id);
            if (tvTrailerNo == null) {
                break missingId;
            }

            id = R.id.tv_trailer_status;
            TextView tvTrailerStatus = rootView.findViewById(id);
            if (tvTrailerStatus == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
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

            // The cast needs rootView to be the CardView root of item_trailer; any other root
            // throws ClassCastException here.
            return new ItemTrailerBinding((CardView) rootView, tvAddress, tvDriverName, tvHeight, tvLength, tvMake, tvModel, tvServiceDate, tvTrailerNo, tvTrailerStatus, tvType, tvUnitNumber, tvYear, layoutAssign);
        }
        // Example: if tv_make and tv_year are both missing, the lookup stops at tv_make, the
        // earlier of the two, and only its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull promise made by bind and by both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
