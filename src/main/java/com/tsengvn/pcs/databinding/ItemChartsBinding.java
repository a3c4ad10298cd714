/*
 * Wraps one inflated item_charts layout and exposes six typed fields: five child views found by ID
 * and the CardView root itself. inflate builds the tree from the layout resource and hands it to
 * bind; bind can also wrap an existing tree. bind checks the IDs in a fixed order. At the first
 * missing one it throws a NullPointerException naming it, so every field of a returned binding is
 * non-null.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.tsengvn.pcs.R;

public final class ItemChartsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final CheckBox checkbox;

    /**
     * A child found under R.id.layout_root, not the card root; root and getRoot give the card.
     */
    @NonNull
    public final ExpandableLinearLayout layoutRoot;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView tvNewDay;

    @NonNull
    public final TextView tvTotalForMonth;

    private ItemChartsBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
            @NonNull CheckBox checkbox, @NonNull ExpandableLinearLayout layoutRoot,
            @NonNull CardView root, @NonNull TextView tvNewDay,
            @NonNull TextView tvTotalForMonth) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.checkbox = checkbox;
        this.layoutRoot = layoutRoot;
        this.root = root;
        this.tvNewDay = tvNewDay;
        this.tvTotalForMonth = tvTotalForMonth;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so parent only supplies LayoutParams; when attachToParent is true the
     * root is added manually, which requires a non-null parent.
     */
    @NonNull
    public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_charts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChartsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out to the throw below; id then holds that lookup's ID, e.g.
        // R.id.checkbox when arrow exists but checkbox does not.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = (ImageView) rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.layout_root;
            ExpandableLinearLayout layoutRoot = (ExpandableLinearLayout) rootView.findViewById(id);
            if (layoutRoot == null) {
                break missingId;
            }

            // Taken directly from rootView rather than by ID, so it cannot be missing; a root of
            // another type throws ClassCastException here.
            CardView root = (CardView) rootView;

            id = R.id.tv_newDay;
            TextView tvNewDay = (TextView) rootView.findViewById(id);
            if (tvNewDay == null) {
                break missingId;
            }

            id = R.id.tv_totalForMonth;
            TextView tvTotalForMonth = (TextView) rootView.findViewById(id);
            if (tvTotalForMonth == null) {
                break missingId;
            }

            return new ItemChartsBinding((CardView) rootView, arrow, checkbox, layoutRoot, root,
                    tvNewDay, tvTotalForMonth);
        }
        // Resolves the integer ID to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
