/*
 * Binds the activity_driver_details layout to typed fields: a RelativeLayout root and eight
 * children, among them an ArcProgress, a PieChart, a toolbar and a plain View. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and stops at the first
 * one absent, reporting it in a NullPointerException. Every lookup must succeed before the
 * constructor runs, so no instance holds a null field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.PieChart;
import com.tsengvn.pcs.R;

public final class ActivityDriverDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final LinearLayout btnMessage;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final PieChart piechart;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View view;

    private ActivityDriverDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ArcProgress arcProgress, @NonNull LinearLayout btnMessage,
            @NonNull TextView date, @NonNull ImageView imageFavorite,
            @NonNull LinearLayout layoutBottom, @NonNull PieChart piechart,
            @NonNull Toolbar toolbar, @NonNull View view) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.btnMessage = btnMessage;
        this.date = date;
        this.imageFavorite = imageFavorite;
        this.layoutBottom = layoutBottom;
        this.piechart = piechart;
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching. The root gets no layout
        // parameters from a container, and the caller adds getRoot to one itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used here only for the root's layout parameters. The
        // addView below does the attaching, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_driver_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, so only the first absent view is reported. If date and
        // piechart are both missing, id holds R.id.date at the break and the message names date.
        missingId: {
            id = R.id.arc_progress;
            ArcProgress arcProgress = rootView.findViewById(id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.btn_message;
            LinearLayout btnMessage = rootView.findViewById(id);
            if (btnMessage == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image_favorite;
            ImageView imageFavorite = rootView.findViewById(id);
            if (imageFavorite == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.piechart;
            PieChart piechart = rootView.findViewById(id);
            if (piechart == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed as plain View, so any view class with this id passes. The other lookups cast
            // to their declared classes and throw ClassCastException on a mismatch.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The RelativeLayout cast needs the inflated root to be that class. A root of another
            // class throws ClassCastException here, after all eight children were found.
            return new ActivityDriverDetailsBinding((RelativeLayout) rootView, arcProgress,
                    btnMessage, date, imageFavorite, layoutBottom, piechart, toolbar, view);
        }
        // getResourceName gives the package:type/entry form of the stored id, which the message
        // reports in place of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
