/*
 * Turns the bottom_sheet_eld layout into typed view references. inflate builds the view tree, then
 * bind looks up each required child by id and passes them all to the private constructor, which
 * only stores them. The lookups run in a fixed order inside one labelled block, so the first
 * absent child ends the search. The method then throws NullPointerException naming that child's
 * resource, and never returns a binding with a null field. The root must itself be a
 * ConstraintLayout, and it is exposed both through getRoot and as the bottomSheetEld field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

/**
 * Every field is final and assigned once in the constructor, so each newly inflated or bound view
 * tree needs its own instance.
 */
public final class BottomSheetEldBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as bottomSheetEld, because bind casts the one
     * root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root layout itself rather than a child, so bind makes no findViewById lookup
     * for it.
     */
    @NonNull
    public final ConstraintLayout bottomSheetEld;

    @NonNull
    public final CardView cardView11;

    @NonNull
    public final ImageView editLocationButton;

    @NonNull
    public final ImageView editNotesButton;

    @NonNull
    public final TextView editTextDone;

    @NonNull
    public final ImageView editTimesButton;

    @NonNull
    public final ConstraintLayout editViewLayout;

    @NonNull
    public final FloatingActionButton floatingActionButtonUpdate;

    @NonNull
    public final ImageView imageViewLocationCarrot;

    @NonNull
    public final ImageView imageViewNotesCarrot;

    @NonNull
    public final ImageView imageViewTimeCarrot;

    @NonNull
    public final CardView insertStatusDetailsCard;

    @NonNull
    public final ImageView ivDetails;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final CardView newInsertButton;

    @NonNull
    public final TextView notesTextView;

    @NonNull
    public final ConstraintLayout offButton;

    @NonNull
    public final ConstraintLayout onButton;

    @NonNull
    public final ConstraintLayout pcButton;

    @NonNull
    public final ImageView returnFromEditButton;

    @NonNull
    public final RecyclerView rvDutyStatus;

    @NonNull
    public final ConstraintLayout sbButton;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final ConstraintLayout ymButton;

    /**
     * Private so that instances come only from bind, which has already confirmed that every view
     * is present; the constructor itself checks nothing.
     */
    private BottomSheetEldBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetEld, @NonNull CardView cardView11,
            @NonNull ImageView editLocationButton, @NonNull ImageView editNotesButton,
            @NonNull TextView editTextDone, @NonNull ImageView editTimesButton,
            @NonNull ConstraintLayout editViewLayout,
            @NonNull FloatingActionButton floatingActionButtonUpdate,
            @NonNull ImageView imageViewLocationCarrot, @NonNull ImageView imageViewNotesCarrot,
            @NonNull ImageView imageViewTimeCarrot, @NonNull CardView insertStatusDetailsCard,
            @NonNull ImageView ivDetails, @NonNull TextView locationTextView,
            @NonNull CardView newInsertButton, @NonNull TextView notesTextView,
            @NonNull ConstraintLayout offButton, @NonNull ConstraintLayout onButton,
            @NonNull ConstraintLayout pcButton, @NonNull ImageView returnFromEditButton,
            @NonNull RecyclerView rvDutyStatus, @NonNull ConstraintLayout sbButton,
            @NonNull TextView timeTextView, @NonNull ConstraintLayout ymButton) {
        this.rootView = rootView;
        this.bottomSheetEld = bottomSheetEld;
        this.cardView11 = cardView11;
        this.editLocationButton = editLocationButton;
        this.editNotesButton = editNotesButton;
        this.editTextDone = editTextDone;
        this.editTimesButton = editTimesButton;
        this.editViewLayout = editViewLayout;
        this.floatingActionButtonUpdate = floatingActionButtonUpdate;
        this.imageViewLocationCarrot = imageViewLocationCarrot;
        this.imageViewNotesCarrot = imageViewNotesCarrot;
        this.imageViewTimeCarrot = imageViewTimeCarrot;
        this.insertStatusDetailsCard = insertStatusDetailsCard;
        this.ivDetails = ivDetails;
        this.locationTextView = locationTextView;
        this.newInsertButton = newInsertButton;
        this.notesTextView = notesTextView;
        this.offButton = offButton;
        this.onButton = onButton;
        this.pcButton = pcButton;
        this.returnFromEditButton = returnFromEditButton;
        this.rvDutyStatus = rvDutyStatus;
        this.sbButton = sbButton;
        this.timeTextView = timeTextView;
        this.ymButton = ymButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEldBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own top
        // view rather than the parent, which is what bind expects as its root.
        View root = inflater.inflate(R.layout.bottom_sheet_eld, parent, false);
        // Attaching is done by hand after inflation, so root stays the layout's top view when it
        // is passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere; findViewById searches rootView and its
     * descendants, so children are found at any depth.
     */
    @NonNull
    public static BottomSheetEldBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump past the constructor call straight to
        // the throw. Control leaves the block only through a break, because the success path
        // returns from inside it.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view error.
            ConstraintLayout bottomSheetEld = (ConstraintLayout) rootView;

            // id is set before each lookup so that it still holds the absent view's resource id at
            // the break. For example, if cardView11 is found but edit_location_button is not, the
            // throw runs with id equal to R.id.edit_location_button.
            id = R.id.cardView11;
            CardView cardView11 = rootView.findViewById(id);
            if (cardView11 == null) {
                break missingId;
            }

            id = R.id.edit_location_button;
            ImageView editLocationButton = rootView.findViewById(id);
            if (editLocationButton == null) {
                break missingId;
            }

            id = R.id.edit_notes_button;
            ImageView editNotesButton = rootView.findViewById(id);
            if (editNotesButton == null) {
                break missingId;
            }

            id = R.id.editTextDone;
            TextView editTextDone = rootView.findViewById(id);
            if (editTextDone == null) {
                break missingId;
            }

            id = R.id.edit_times_button;
            ImageView editTimesButton = rootView.findViewById(id);
            if (editTimesButton == null) {
                break missingId;
            }

            id = R.id.edit_view_layout;
            ConstraintLayout editViewLayout = rootView.findViewById(id);
            if (editViewLayout == null) {
                break missingId;
            }

            id = R.id.floatingActionButtonUpdate;
            FloatingActionButton floatingActionButtonUpdate = rootView.findViewById(id);
            if (floatingActionButtonUpdate == null) {
                break missingId;
            }

            id = R.id.image_view_location_carrot;
            ImageView imageViewLocationCarrot = rootView.findViewById(id);
            if (imageViewLocationCarrot == null) {
                break missingId;
            }

            id = R.id.image_view_notes_carrot;
            ImageView imageViewNotesCarrot = rootView.findViewById(id);
            if (imageViewNotesCarrot == null) {
                break missingId;
            }

            id = R.id.image_view_time_carrot;
            ImageView imageViewTimeCarrot = rootView.findViewById(id);
            if (imageViewTimeCarrot == null) {
                break missingId;
            }

            id = R.id.insertStatusDetailsCard;
            CardView insertStatusDetailsCard = rootView.findViewById(id);
            if (insertStatusDetailsCard == null) {
                break missingId;
            }

            id = R.id.iv_details;
            ImageView ivDetails = rootView.findViewById(id);
            if (ivDetails == null) {
                break missingId;
            }

            id = R.id.location_text_view;
            TextView locationTextView = rootView.findViewById(id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.new_insert_button;
            CardView newInsertButton = rootView.findViewById(id);
            if (newInsertButton == null) {
                break missingId;
            }

            id = R.id.notes_text_view;
            TextView notesTextView = rootView.findViewById(id);
            if (notesTextView == null) {
                break missingId;
            }

            id = R.id.off_button;
            ConstraintLayout offButton = rootView.findViewById(id);
            if (offButton == null) {
                break missingId;
            }

            id = R.id.on_button;
            ConstraintLayout onButton = rootView.findViewById(id);
            if (onButton == null) {
                break missingId;
            }

            id = R.id.pc_button;
            ConstraintLayout pcButton = rootView.findViewById(id);
            if (pcButton == null) {
                break missingId;
            }

            id = R.id.return_from_edit_button;
            ImageView returnFromEditButton = rootView.findViewById(id);
            if (returnFromEditButton == null) {
                break missingId;
            }

            id = R.id.rv_duty_status;
            RecyclerView rvDutyStatus = rootView.findViewById(id);
            if (rvDutyStatus == null) {
                break missingId;
            }

            id = R.id.sb_button;
            ConstraintLayout sbButton = rootView.findViewById(id);
            if (sbButton == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeTextView = rootView.findViewById(id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.ym_button;
            ConstraintLayout ymButton = rootView.findViewById(id);
            if (ymButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again for the rootView
            // field, giving the same object as bottomSheetEld.
            return new BottomSheetEldBinding((ConstraintLayout) rootView, bottomSheetEld,
                    cardView11, editLocationButton, editNotesButton, editTextDone,
                    editTimesButton, editViewLayout, floatingActionButtonUpdate,
                    imageViewLocationCarrot, imageViewNotesCarrot, imageViewTimeCarrot,
                    insertStatusDetailsCard, ivDetails, locationTextView, newInsertButton,
                    notesTextView, offButton, onButton, pcButton, returnFromEditButton, rvDutyStatus,
                    sbButton, timeTextView, ymButton);
        }
        // getResourceName turns the numeric id into its full resource name so the message names
        // the view. The local String reuses the label's name, which Java allows because labels and
        // variables have separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
