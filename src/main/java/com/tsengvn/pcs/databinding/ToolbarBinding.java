/*
 * Binds the toolbar layout, whose root is a LinearLayout, and exposes five of its views: another
 * LinearLayout, three EditText fields and an ImageView. Inflate builds the tree and passes it to
 * bind. Bind looks up those five ids in order and either returns a binding holding them all or
 * throws naming the first one that is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Top view of the tree; getRoot returns it. Unlike the ConstraintLayout row bindings, no
     * public field points to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityLogout;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final ImageView guillotineHamburger;

    /**
     * Reachable only through bind, so each stored view has already been found in the tree.
     */
    private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityLogout,
                           @NonNull EditText edtEmail, @NonNull EditText edtName,
                           @NonNull EditText edtPassword, @NonNull ImageView guillotineHamburger) {
        this.rootView = rootView;
        this.activityLogout = activityLogout;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.guillotineHamburger = guillotineHamburger;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the toolbar is inflated without layout params from
        // any container and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent false, the view gets layout params from the
        // parent but the caller must add it later. With attachToParent true, the parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups in field order. For example, if edt_name is missing, the two before it
        // pass, id becomes R.id.edt_name, and the block is left at that point.
        missingId: {
            id = R.id.activity_logout;
            LinearLayout activityLogout = rootView.findViewById(id);
            if (activityLogout == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = rootView.findViewById(id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_password;
            EditText edtPassword = rootView.findViewById(id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.guillotine_hamburger;
            ImageView guillotineHamburger = rootView.findViewById(id);
            if (guillotineHamburger == null) {
                break missingId;
            }

            // The root is cast here, so a root other than a LinearLayout throws
            // ClassCastException, even though all five lookups succeeded.
            return new ToolbarBinding((LinearLayout) rootView, activityLogout, edtEmail, edtName,
                    edtPassword, guillotineHamburger);
        }
        // Turns the numeric id left by the failed lookup into its resource name, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
