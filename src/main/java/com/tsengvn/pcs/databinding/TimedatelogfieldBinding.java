/*
 * Wraps one inflated timedatelogfield view tree and keeps direct references to eleven of its
 * views, so callers read them as fields instead of searching the tree themselves. An instance can
 * only come from inflate or bind. Inflate builds the tree from the layout resource, may add it to
 * a parent, and then passes the root to bind. Bind finds each required view by id and throws if
 * any one is absent. Every field is set once in the private constructor and never changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

/**
 * View Binding
 */
public final class TimedatelogfieldBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object that is stored in
     * linearLayout2.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView DR;

    @NonNull
    public final TextView ON;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView finalOrNot;

    /**
     * Bind does not look this up by id; it stores the root view itself here, so this always equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout linearLayout2;

    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final TextView textDayOfWeek;

    @NonNull
    public final TextView textPastDate;

    @NonNull
    public final TextView totalDR;

    @NonNull
    public final TextView totalON;

    @NonNull
    public final View view5;

    /**
     * Private, so the only caller is bind, which has already checked each argument for null.
     */
    private TimedatelogfieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DR,
                                    @NonNull TextView ON, @NonNull CheckBox checkBox,
                                    @NonNull ImageView finalOrNot,
                                    @NonNull ConstraintLayout linearLayout2,
                                    @NonNull ConstraintLayout linearLayout3,
                                    @NonNull TextView textDayOfWeek, @NonNull TextView textPastDate,
                                    @NonNull TextView totalDR, @NonNull TextView totalON,
                                    @NonNull View view5) {
        this.rootView = rootView;
        this.DR = DR;
        this.ON = ON;
        this.checkBox = checkBox;
        this.finalOrNot = finalOrNot;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textDayOfWeek = textDayOfWeek;
        this.textPastDate = textPastDate;
        this.totalDR = totalDR;
        this.totalON = totalON;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimedatelogfieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the
        // returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimedatelogfieldBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build layout
        // params from it, and the explicit addView below does the attaching. When attachToParent
        // is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.timedatelogfield, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimedatelogfieldBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out of this labeled block leaves
        // id naming the first view not found. Lookups run in field order and stop at the first
        // miss.
        missingId: {
            id = R.id.DR;
            TextView DR = rootView.findViewById(id);
            if (DR == null) {
                break missingId;
            }

            id = R.id.ON;
            TextView ON = rootView.findViewById(id);
            if (ON == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.finalOrNot;
            ImageView finalOrNot = rootView.findViewById(id);
            if (finalOrNot == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout, before the
            // remaining lookups run.
            ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

            id = R.id.linearLayout3;
            ConstraintLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.text_day_of_week;
            TextView textDayOfWeek = rootView.findViewById(id);
            if (textDayOfWeek == null) {
                break missingId;
            }

            id = R.id.text_past_date;
            TextView textPastDate = rootView.findViewById(id);
            if (textPastDate == null) {
                break missingId;
            }

            id = R.id.totalDR;
            TextView totalDR = rootView.findViewById(id);
            if (totalDR == null) {
                break missingId;
            }

            id = R.id.totalON;
            TextView totalON = rootView.findViewById(id);
            if (totalON == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            return new TimedatelogfieldBinding((ConstraintLayout) rootView, DR, ON, checkBox,
                    finalOrNot, linearLayout2, linearLayout3, textDayOfWeek, textPastDate, totalDR,
                    totalON, view5);
        }
        // For example, if text_past_date is absent, the first six lookups succeed, id holds
        // R.id.text_past_date, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
