/*
 * Binds the unclaimed_log_entry_layout tree and exposes fourteen of its views. These are three
 * ConstraintLayout containers, each paired with a TextView, plus a LinearLayout, seven more
 * TextViews and a plain View. Inflate creates the tree and hands its root to bind. Bind runs the
 * fourteen lookups in a fixed order and stops at the first absent id with a NullPointerException
 * naming it. On success, the private constructor stores every view once in a public final field.
 * Unlike the timedatelogfield bindings, no field here points to the root.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class UnclaimedLogEntryLayoutBinding implements ViewBinding {
    /**
     * Root ConstraintLayout of the entry, returned by getRoot and used only for that.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Lookups below use the same order as these fields: const buttons first, then linearLayout18,
     * textView48, and the tv fields down to view8.
     */
    @NonNull
    public final ConstraintLayout constLeftButton;

    @NonNull
    public final ConstraintLayout constMiddleButton;

    @NonNull
    public final ConstraintLayout constRightButton;

    @NonNull
    public final LinearLayout linearLayout18;

    @NonNull
    public final TextView textView48;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvLeftButton;

    @NonNull
    public final TextView tvMiddleButton;

    @NonNull
    public final TextView tvRightButton;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTimeFrom;

    @NonNull
    public final TextView tvTimeTo;

    @NonNull
    public final View view8;

    /**
     * Fifteen positional arguments, eleven of them TextView, so the compiler cannot catch a
     * swapped pair; the call in bind must keep field order.
     */
    private UnclaimedLogEntryLayoutBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout constLeftButton,
                                           @NonNull ConstraintLayout constMiddleButton,
                                           @NonNull ConstraintLayout constRightButton,
                                           @NonNull LinearLayout linearLayout18,
                                           @NonNull TextView textView48, @NonNull TextView tvCity,
                                           @NonNull TextView tvDuration,
                                           @NonNull TextView tvLeftButton,
                                           @NonNull TextView tvMiddleButton,
                                           @NonNull TextView tvRightButton,
                                           @NonNull TextView tvState,
                                           @NonNull TextView tvTimeFrom,
                                           @NonNull TextView tvTimeTo,
                                           @NonNull View view8) {
        this.rootView = rootView;
        this.constLeftButton = constLeftButton;
        this.constMiddleButton = constMiddleButton;
        this.constRightButton = constRightButton;
        this.linearLayout18 = linearLayout18;
        this.textView48 = textView48;
        this.tvCity = tvCity;
        this.tvDuration = tvDuration;
        this.tvLeftButton = tvLeftButton;
        this.tvMiddleButton = tvMiddleButton;
        this.tvRightButton = tvRightButton;
        this.tvState = tvState;
        this.tvTimeFrom = tvTimeFrom;
        this.tvTimeTo = tvTimeTo;
        this.view8 = view8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnclaimedLogEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree with no parent to supply layout params, for example when the
        // caller adds the view to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnclaimedLogEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is used only to build layout params here; the view is added to the parent by
        // the explicit addView, and only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.unclaimed_log_entry_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attaching, so a missing view throws after the tree has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static UnclaimedLogEntryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as one exit for all fourteen failure checks: each break jumps
        // past the return, with id set to the lookup that failed.
        missingId: {
            // Lookup 1 of 14. For example, if tvTimeTo is absent, lookups 1 through 12 succeed,
            // lookup 13 returns null and breaks, and later ids such as view8 are never checked.
            id = R.id.constLeftButton;
            ConstraintLayout constLeftButton = rootView.findViewById(id);
            if (constLeftButton == null) {
                break missingId;
            }

            id = R.id.constMiddleButton;
            ConstraintLayout constMiddleButton = rootView.findViewById(id);
            if (constMiddleButton == null) {
                break missingId;
            }

            id = R.id.constRightButton;
            ConstraintLayout constRightButton = rootView.findViewById(id);
            if (constRightButton == null) {
                break missingId;
            }

            id = R.id.linearLayout18;
            LinearLayout linearLayout18 = rootView.findViewById(id);
            if (linearLayout18 == null) {
                break missingId;
            }

            id = R.id.textView48;
            TextView textView48 = rootView.findViewById(id);
            if (textView48 == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvLeftButton;
            TextView tvLeftButton = rootView.findViewById(id);
            if (tvLeftButton == null) {
                break missingId;
            }

            id = R.id.tvMiddleButton;
            TextView tvMiddleButton = rootView.findViewById(id);
            if (tvMiddleButton == null) {
                break missingId;
            }

            id = R.id.tvRightButton;
            TextView tvRightButton = rootView.findViewById(id);
            if (tvRightButton == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTimeFrom;
            TextView tvTimeFrom = rootView.findViewById(id);
            if (tvTimeFrom == null) {
                break missingId;
            }

            id = R.id.tvTimeTo;
            TextView tvTimeTo = rootView.findViewById(id);
            if (tvTimeTo == null) {
                break missingId;
            }

            // Last lookup. If it succeeds, every local variable here is non-null, which the
            // constructor's annotations require.
            id = R.id.view8;
            View view8 = rootView.findViewById(id);
            if (view8 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all fourteen lookups have passed.
            return new UnclaimedLogEntryLayoutBinding((ConstraintLayout) rootView, constLeftButton,
                    constMiddleButton, constRightButton, linearLayout18, textView48, tvCity,
                    tvDuration, tvLeftButton, tvMiddleButton, tvRightButton, tvState, tvTimeFrom,
                    tvTimeTo, view8);
        }
        // Builds the message from the id left by the failed lookup. The exception is a
        // NullPointerException, so callers that catch that type will also catch a layout missing
        // one of these views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
