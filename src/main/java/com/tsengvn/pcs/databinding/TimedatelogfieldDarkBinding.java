/*
 * Binds the dark timedatelogfield_dark layout and exposes the same eleven views under the same
 * names as the light row binding. Inflate creates the tree and delegates to bind, which resolves
 * each view through the shared R.id constants, so the dark layout must declare every one of those
 * ids and have a ConstraintLayout root. Once bind succeeds, every public field is non-null and
 * final, and the root is reachable both through getRoot and through linearLayout2.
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

public final class TimedatelogfieldDarkBinding implements ViewBinding {
    /**
     * Holds the tree's top view; linearLayout2 points to this same instance.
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
     * Arguments are assigned by position, and several share the TextView type, so swapping two of
     * them in the call inside bind would still compile but would bind the wrong views.
     */
    private TimedatelogfieldDarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DR,
                                        @NonNull TextView ON, @NonNull CheckBox checkBox,
                                        @NonNull ImageView finalOrNot,
                                        @NonNull ConstraintLayout linearLayout2,
                                        @NonNull ConstraintLayout linearLayout3,
                                        @NonNull TextView textDayOfWeek,
                                        @NonNull TextView textPastDate,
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
    public static TimedatelogfieldDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree; to get layout params resolved against a container, use the
        // three-argument overload with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimedatelogfieldDarkBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Only the layout resource differs from the light binding; the lookups in bind below are
        // the same.
        View root = inflater.inflate(R.layout.timedatelogfield_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the tree was attached, bind is what checks that every required view is
        // present.
        return bind(root);
    }

    @NonNull
    public static TimedatelogfieldDarkBinding bind(@NonNull View rootView) {
        int id;
        // A missing view ends this block early with id still set to the id that failed, and the
        // code after the block turns it into the exception message.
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

            // The root view itself, so the cast fails with ClassCastException if the dark layout's
            // root is some other type.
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

            return new TimedatelogfieldDarkBinding((ConstraintLayout) rootView, DR, ON, checkBox,
                    finalOrNot, linearLayout2, linearLayout3, textDayOfWeek, textPastDate, totalDR,
                    totalON, view5);
        }
        // Reports only the first missing view in lookup order. For example, if both totalDR and
        // view5 are absent, only totalDR is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
