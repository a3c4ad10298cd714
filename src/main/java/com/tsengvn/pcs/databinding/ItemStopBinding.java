/*
 * Looks up the fourteen child views of the item_stop layout and keeps them, together with the root
 * card, in final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its resource, so no binding is ever built with a null field. The
 * root view must be a CardView, because bind casts it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tsengvn.pcs.R;

/**
 * Holds the views of item_stop, one stop card of a trip; the load and phone rows show only on expanded cards.
 */
public final class ItemStopBinding implements ViewBinding {
    /**
     * Returned by getRoot, already typed as CardView so callers need no cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnReorderDown;

    @NonNull
    public final ImageButton btnReorderUp;

    @NonNull
    public final ImageView ivPin;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLoadNum;

    @NonNull
    public final TextView tvLoadNumLabel;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvPhoneNumLabel;

    @NonNull
    public final TextView tvStopNumber;

    @NonNull
    public final TextView tvStopType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvZone;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private ItemStopBinding(@NonNull CardView rootView, @NonNull ImageButton btnReorderDown, @NonNull ImageButton btnReorderUp, @NonNull ImageView ivPin, @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvLoadNum, @NonNull TextView tvLoadNumLabel, @NonNull TextView tvLocation, @NonNull TextView tvPhoneNum, @NonNull TextView tvPhoneNumLabel, @NonNull TextView tvStopNumber, @NonNull TextView tvStopType, @NonNull TextView tvTime, @NonNull TextView tvZone) {
        this.rootView = rootView;
        this.btnReorderDown = btnReorderDown;
        this.btnReorderUp = btnReorderUp;
        this.ivPin = ivPin;
        this.tvCompany = tvCompany;
        this.tvDate = tvDate;
        this.tvLoadNum = tvLoadNum;
        this.tvLoadNumLabel = tvLoadNumLabel;
        this.tvLocation = tvLocation;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPhoneNumLabel = tvPhoneNumLabel;
        this.tvStopNumber = tvStopNumber;
        this.tvStopType = tvStopType;
        this.tvTime = tvTime;
        this.tvZone = tvZone;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. parent only supplies layout params, and the view
        // is added separately below, so bind always receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_stop, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order, so when several are absent only the first one is reported.
     */
    @NonNull
    public static ItemStopBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Any break leaves this labelled block early; only a complete set of views reaches the
        // return inside it.
        missingId: {
            id = R.id.btn_reorder_down;
            // findViewById searches the whole tree under rootView, rootView included.
            ImageButton btnReorderDown = rootView.findViewById(id);
            if (btnReorderDown == null) {
                break missingId;
            }

            id = R.id.btn_reorder_up;
            ImageButton btnReorderUp = rootView.findViewById(id);
            if (btnReorderUp == null) {
                break missingId;
            }

            id = R.id.iv_pin;
            ImageView ivPin = rootView.findViewById(id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_load_num;
            TextView tvLoadNum = rootView.findViewById(id);
            if (tvLoadNum == null) {
                break missingId;
            }

            id = R.id.tv_load_num_label;
            TextView tvLoadNumLabel = rootView.findViewById(id);
            if (tvLoadNumLabel == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = rootView.findViewById(id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_phone_num_label;
            TextView tvPhoneNumLabel = rootView.findViewById(id);
            if (tvPhoneNumLabel == null) {
                break missingId;
            }

            id = R.id.tv_stop_number;
            TextView tvStopNumber = rootView.findViewById(id);
            if (tvStopNumber == null) {
                break missingId;
            }

            id = R.id.tv_stop_type;
            TextView tvStopType = rootView.findViewById(id);
            if (tvStopType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_zone;
            TextView tvZone = rootView.findViewById(id);
            if (tvZone == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CardView, even when every child was
            // found.
            return new ItemStopBinding((CardView) rootView, btnReorderDown, btnReorderUp, ivPin, tvCompany, tvDate, tvLoadNum, tvLoadNumLabel, tvLocation, tvPhoneNum, tvPhoneNumLabel, tvStopNumber, tvStopType, tvTime, tvZone);
        }
        // Example: if tv_date is absent but the four views checked before it exist, id is
        // R.id.tv_date here, and the message ends with the full resource name of tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
