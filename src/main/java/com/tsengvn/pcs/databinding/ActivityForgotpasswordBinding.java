/*
 * Binds the activity_forgotpassword layout, whose LinearLayout root is the only view the binding
 * holds. bind fetches no children by id. inflate creates the tree and passes it to bind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityForgotpasswordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. addView below attaches the root when asked
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below and yield a binding whose
        // getRoot returns null despite its @NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of a class other than LinearLayout throws ClassCastException here.
        return new ActivityForgotpasswordBinding((LinearLayout) rootView);
    }
}
