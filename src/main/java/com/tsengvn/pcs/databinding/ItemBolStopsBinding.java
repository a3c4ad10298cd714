/*
 * Wraps one inflated item_bol_stops layout, whose root is a CardView, and exposes the root and two
 * TextViews as fields. inflate creates the tree from the layout resource and passes it to bind.
 * bind casts the root, finds tvNumber and then tvStopPickup, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemBolStopsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvStopPickup;

    private ItemBolStopsBinding(@NonNull CardView rootView, @NonNull CardView root,
            @NonNull TextView tvNumber, @NonNull TextView tvStopPickup) {
        this.rootView = rootView;
        this.root = root;
        this.tvNumber = tvNumber;
        this.tvStopPickup = tvStopPickup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBolStopsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToRoot false to get matching LayoutParams, then adds the
     * root itself only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ItemBolStopsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bol_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBolStopsBinding bind(@NonNull View rootView) {
        // Cast before the labelled block, so a root that is not a CardView fails with
        // ClassCastException before any ID is looked up.
        CardView root = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.tvNumber;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvStopPickup;
            TextView tvStopPickup = (TextView) rootView.findViewById(id);
            if (tvStopPickup == null) {
                break missingId;
            }

            // root fills both rootView and the public root field.
            return new ItemBolStopsBinding(root, root, tvNumber, tvStopPickup);
        }
        // Turns the last looked-up ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
