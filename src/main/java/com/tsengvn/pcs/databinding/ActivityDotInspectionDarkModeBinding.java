/*
 * Binds the activity_dot_inspection_dark_mode layout to typed fields. inflate builds the view tree
 * from that resource, and bind looks up four buttons and a toolbar by id, then passes them with
 * the LinearLayout root to the private constructor. Every field is final and set once, so one
 * instance maps one inflated tree. getRoot gives the view to show, and the public fields reach its
 * children. If the root is not a LinearLayout, or any of the five ids is absent, bind throws
 * rather than returning a partial binding.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityDotInspectionDarkModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBeginInspection;

    @NonNull
    public final Button btnEmail;

    @NonNull
    public final Button btnEmailErodsFile;

    @NonNull
    public final Button btnGenerateErodsFile;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDotInspectionDarkModeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBeginInspection, @NonNull Button btnEmail,
            @NonNull Button btnEmailErodsFile, @NonNull Button btnGenerateErodsFile,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBeginInspection = btnBeginInspection;
        this.btnEmail = btnEmail;
        this.btnEmailErodsFile = btnEmailErodsFile;
        this.btnGenerateErodsFile = btnGenerateErodsFile;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDotInspectionDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDotInspectionDarkModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters for the root. Attaching happens in the addView below, and a true flag with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.activity_dot_inspection_dark_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDotInspectionDarkModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each search so that, on break, it names the view not found. For
            // example, if btn_email is absent, the block exits with id equal to R.id.btn_email,
            // and the button found before it is dropped.
            id = R.id.btn_begin_inspection;
            // The result is cast to Button on assignment, so a view with this id but of another
            // class throws ClassCastException instead of leaving the block.
            Button btnBeginInspection = rootView.findViewById(id);
            if (btnBeginInspection == null) {
                break missingId;
            }

            id = R.id.btn_email;
            Button btnEmail = rootView.findViewById(id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btn_email_erods_file;
            Button btnEmailErodsFile = rootView.findViewById(id);
            if (btnEmailErodsFile == null) {
                break missingId;
            }

            id = R.id.btn_generate_erods_file;
            Button btnGenerateErodsFile = rootView.findViewById(id);
            if (btnGenerateErodsFile == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDotInspectionDarkModeBinding((LinearLayout) rootView,
                    btnBeginInspection, btnEmail, btnEmailErodsFile, btnGenerateErodsFile, toolbar);
        }
        // Turns the int id into its package:type/entry name, so the message shows the missing id
        // by name, for example ending in id/btn_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
