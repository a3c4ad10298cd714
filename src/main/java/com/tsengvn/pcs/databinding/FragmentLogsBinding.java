/*
 * Wraps the views of the fragment_logs layout so callers reach each child through a typed field
 * instead of repeated ID lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands it to bind, or calls bind directly on a tree it already has. bind looks up every
 * required child by ID in a fixed order, wraps the four included sub-layouts in their own binding
 * types, and passes everything to the private constructor. If any lookup fails, no instance is
 * produced and the first missing ID is reported in a NullPointerException.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.tsengvn.pcs.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always reflects the
 * tree it was bound to. Re-inflating the layout needs a new instance.
 */
public final class FragmentLogsBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns. bind casts the view it receives to
     * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view with ID certifyHolderLayout rather than the raw view, so
     * its own children are reached through this object.
     */
    @NonNull
    public final FragmentELDSignatureBinding certifyHolderLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final FrameLayout dvirHolder;

    /**
     * Nested binding for the view with ID dvirHolderLayout. It is distinct from dvirHolder, which
     * is a separate FrameLayout found by its own ID.
     */
    @NonNull
    public final DvirHolderBinding dvirHolderLayout;

    @NonNull
    public final SegmentedButton dvirSegmentedButton;

    @NonNull
    public final FrameLayout formHolder;

    /**
     * Nested binding for the view with ID formHolderLayout, wrapped the same way as the other
     * included layouts.
     */
    @NonNull
    public final FragmentFormAndMannerBinding formHolderLayout;

    @NonNull
    public final SegmentedButton formSegmentedButton;

    /**
     * Not found by ID: bind sets it from the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout fragLogs;

    @NonNull
    public final ImageView ivOptions;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final FrameLayout logHolder;

    /**
     * Nested binding for the view with ID logHolderLayout, paired with the separate logHolder
     * FrameLayout.
     */
    @NonNull
    public final LogHolderBinding logHolderLayout;

    @NonNull
    public final SegmentedButton logsSegmentedButton;

    @NonNull
    public final TextView navigationBarDate;

    @NonNull
    public final View navigationHolder;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final SegmentedButtonGroup segmentedGroup;

    @NonNull
    public final FrameLayout signHolder;

    @NonNull
    public final SegmentedButton signSegmentedButton;

    /**
     * Private so that bind is the only way to create an instance, which guarantees every argument
     * passed the null checks first.
     */
    private FragmentLogsBinding(@NonNull ConstraintLayout rootView,
        @NonNull FragmentELDSignatureBinding certifyHolderLayout,
        @NonNull ConstraintLayout constraintLayout, @NonNull View dividerLine,
        @NonNull FrameLayout dvirHolder, @NonNull DvirHolderBinding dvirHolderLayout,
        @NonNull SegmentedButton dvirSegmentedButton, @NonNull FrameLayout formHolder,
        @NonNull FragmentFormAndMannerBinding formHolderLayout,
        @NonNull SegmentedButton formSegmentedButton, @NonNull ConstraintLayout fragLogs,
        @NonNull ImageView ivOptions, @NonNull ImageView leftArrow, @NonNull FrameLayout logHolder,
        @NonNull LogHolderBinding logHolderLayout, @NonNull SegmentedButton logsSegmentedButton,
        @NonNull TextView navigationBarDate, @NonNull View navigationHolder,
        @NonNull ImageView rightArrow, @NonNull SegmentedButtonGroup segmentedGroup,
        @NonNull FrameLayout signHolder, @NonNull SegmentedButton signSegmentedButton) {
        this.rootView = rootView;
        this.certifyHolderLayout = certifyHolderLayout;
        this.constraintLayout = constraintLayout;
        this.dividerLine = dividerLine;
        this.dvirHolder = dvirHolder;
        this.dvirHolderLayout = dvirHolderLayout;
        this.dvirSegmentedButton = dvirSegmentedButton;
        this.formHolder = formHolder;
        this.formHolderLayout = formHolderLayout;
        this.formSegmentedButton = formSegmentedButton;
        this.fragLogs = fragLogs;
        this.ivOptions = ivOptions;
        this.leftArrow = leftArrow;
        this.logHolder = logHolder;
        this.logHolderLayout = logHolderLayout;
        this.logsSegmentedButton = logsSegmentedButton;
        this.navigationBarDate = navigationBarDate;
        this.navigationHolder = navigationHolder;
        this.rightArrow = rightArrow;
        this.segmentedGroup = segmentedGroup;
        this.signHolder = signHolder;
        this.signSegmentedButton = signSegmentedButton;
    }

    /**
     * Returns the root passed in at construction, the same view that inflate attached or that the
     * caller gave to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes the same arguments as LayoutInflater.inflate, but attaching is done here rather than
     * by the inflater.
     */
    @NonNull
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment so that the inflater returns the layout root itself
        // and not the parent. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_logs, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after attaching, but they search only from root, so the parent's other
        // children are never matched.
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order and builds the binding only when all are
     * present. Each nested if stops at the first null result, and control then falls through to
     * the error at the end.
     */
    @NonNull
    public static FragmentLogsBinding bind(@NonNull View rootView) {
        // Holds the ID of the last looked-up view, reported if it is missing
        int id;
        // id is updated before each lookup, so after a failure it still holds the ID that was not
        // found. For example, if certifyHolderLayout, constraint_layout and divider_line all exist
        // but dvirHolder does not, id equals R.id.dvirHolder when the error is built.
        id = R.id.certifyHolderLayout;
        View certifyHolderLayout = rootView.findViewById(id);
        if (certifyHolderLayout != null) {
            // The found view is handed to the nested binding's own bind, so any required view
            // missing inside that sub-layout is reported from there, not by this method.
            FragmentELDSignatureBinding binding_certifyHolderLayout = FragmentELDSignatureBinding.bind(certifyHolderLayout);
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout != null) {
                id = R.id.divider_line;
                View dividerLine = rootView.findViewById(id);
                if (dividerLine != null) {
                    id = R.id.dvirHolder;
                    FrameLayout dvirHolder = rootView.findViewById(id);
                    if (dvirHolder != null) {
                        id = R.id.dvirHolderLayout;
                        View dvirHolderLayout = rootView.findViewById(id);
                        if (dvirHolderLayout != null) {
                            DvirHolderBinding binding_dvirHolderLayout = DvirHolderBinding.bind(dvirHolderLayout);
                            id = R.id.dvir_segmented_button;
                            SegmentedButton dvirSegmentedButton = rootView.findViewById(id);
                            if (dvirSegmentedButton != null) {
                                id = R.id.formHolder;
                                FrameLayout formHolder = rootView.findViewById(id);
                                if (formHolder != null) {
                                    id = R.id.formHolderLayout;
                                    View formHolderLayout = rootView.findViewById(id);
                                    if (formHolderLayout != null) {
                                        FragmentFormAndMannerBinding binding_formHolderLayout = FragmentFormAndMannerBinding.bind(formHolderLayout);
                                        id = R.id.form_segmented_button;
                                        SegmentedButton formSegmentedButton = rootView.findViewById(id);
                                        if (formSegmentedButton != null) {
                                            // Needs no null check, since it is the root passed in.
                                            // It is placed between the form and options lookups to
                                            // match the order of the constructor arguments.
                                            ConstraintLayout fragLogs = (ConstraintLayout) rootView;

                                            id = R.id.iv_options;
                                            ImageView ivOptions = rootView.findViewById(id);
                                            if (ivOptions != null) {
                                                id = R.id.leftArrow;
                                                ImageView leftArrow = rootView.findViewById(id);
                                                if (leftArrow != null) {
                                                    id = R.id.logHolder;
                                                    FrameLayout logHolder = rootView.findViewById(id);
                                                    if (logHolder != null) {
                                                        id = R.id.logHolderLayout;
                                                        View logHolderLayout = rootView.findViewById(id);
                                                        if (logHolderLayout != null) {
                                                            LogHolderBinding binding_logHolderLayout = LogHolderBinding.bind(logHolderLayout);
                                                            id = R.id.logs_segmented_button;
                                                            SegmentedButton logsSegmentedButton = rootView.findViewById(id);
                                                            if (logsSegmentedButton != null) {
                                                                id = R.id.navigation_bar_date;
                                                                TextView navigationBarDate = rootView.findViewById(id);
                                                                if (navigationBarDate != null) {
                                                                    id = R.id.navigation_holder;
                                                                    View navigationHolder = rootView.findViewById(id);
                                                                    if (navigationHolder != null) {
                                                                        id = R.id.rightArrow;
                                                                        ImageView rightArrow = rootView.findViewById(id);
                                                                        if (rightArrow != null) {
                                                                            id = R.id.segmentedGroup;
                                                                            SegmentedButtonGroup segmentedGroup = rootView.findViewById(id);
                                                                            if (segmentedGroup != null) {
                                                                                id = R.id.signHolder;
                                                                                FrameLayout signHolder = rootView.findViewById(id);
                                                                                if (signHolder != null) {
                                                                                    id = R.id.sign_segmented_button;
                                                                                    SegmentedButton signSegmentedButton = rootView.findViewById(id);
                                                                                    if (signSegmentedButton != null) {
                                                                                        // Reached only when every lookup above returned
                                                                                        // non-null. The root is cast again here and also
                                                                                        // passed as fragLogs, so both fields refer to the
                                                                                        // same view.
                                                                                        return new FragmentLogsBinding((ConstraintLayout) rootView, binding_certifyHolderLayout, constraintLayout, dividerLine, dvirHolder, binding_dvirHolderLayout, dvirSegmentedButton, formHolder, binding_formHolderLayout, formSegmentedButton, fragLogs, ivOptions, leftArrow, logHolder, binding_logHolderLayout, logsSegmentedButton, navigationBarDate, navigationHolder, rightArrow, segmentedGroup, signHolder, signSegmentedButton);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID of the failed lookup into its full resource name, so the message
        // names the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view instead of returning null, so
        // callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
