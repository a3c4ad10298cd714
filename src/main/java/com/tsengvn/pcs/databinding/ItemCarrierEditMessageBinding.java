/*
 * Wraps one inflated item_carrier_edit_message layout and exposes six typed fields: five views
 * found by ID and the CardView root itself. inflate builds the tree from the layout resource and
 * passes it to bind; bind also accepts a tree built elsewhere. bind looks the IDs up in a fixed
 * order. At the first absent one it throws a NullPointerException naming that ID, so a returned
 * binding has no null fields.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemCarrierEditMessageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView icAlertBg;

    @NonNull
    public final TextView postDate;

    /**
     * Same CardView as rootView; bind supplies the cast root view for both.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPostDateTitle;

    /**
     * Private, so only bind constructs instances, after all lookups succeed.
     */
    private ItemCarrierEditMessageBinding(@NonNull CardView rootView, @NonNull ImageView icAlertBg,
            @NonNull TextView postDate, @NonNull CardView root, @NonNull TextView status,
            @NonNull TextView title, @NonNull TextView tvPostDateTitle) {
        this.rootView = rootView;
        this.icAlertBg = icAlertBg;
        this.postDate = postDate;
        this.root = root;
        this.status = status;
        this.title = title;
        this.tvPostDateTitle = tvPostDateTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarrierEditMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so parent only shapes LayoutParams; the root is added by hand when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemCarrierEditMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carrier_edit_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarrierEditMessageBinding bind(@NonNull View rootView) {
        // Records the ID of each lookup in turn, so the throw reports the one that failed.
        int id;
        // A null lookup breaks past the return to the throw below.
        missingId: {
            id = R.id.ic_alert_bg;
            ImageView icAlertBg = (ImageView) rootView.findViewById(id);
            if (icAlertBg == null) {
                break missingId;
            }

            id = R.id.postDate;
            TextView postDate = (TextView) rootView.findViewById(id);
            if (postDate == null) {
                break missingId;
            }

            // Uses the root view itself, so this step cannot fail as a lookup and leaves id
            // unchanged; a non-CardView root throws ClassCastException here.
            CardView root = (CardView) rootView;

            id = R.id.status;
            TextView status = (TextView) rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_postDate_title;
            TextView tvPostDateTitle = (TextView) rootView.findViewById(id);
            if (tvPostDateTitle == null) {
                break missingId;
            }

            return new ItemCarrierEditMessageBinding((CardView) rootView, icAlertBg, postDate,
                    root, status, title, tvPostDateTitle);
        }
        // Converts the failing integer ID into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
