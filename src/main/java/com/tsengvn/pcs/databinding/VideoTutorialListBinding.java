/*
 * Binds one video_tutorial_list row, a ConstraintLayout root holding three views looked up by id.
 * Inflate creates the row and passes its root to bind. Bind checks linearLayout3, text_title and
 * view5 in that order and returns a binding holding them, or throws naming the first one absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class VideoTutorialListBinding implements ViewBinding {
    /**
     * The row's top view, exposed through getRoot; none of the public fields point to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View view5;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private VideoTutorialListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout linearLayout3,
                                     @NonNull TextView textTitle, @NonNull View view5) {
        this.rootView = rootView;
        this.linearLayout3 = linearLayout3;
        this.textTitle = textTitle;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTutorialListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a row with no parent and no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTutorialListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // A non-null parent supplies layout params even when attachToParent is false. When it is
        // true, parent must be non-null before addView is called.
        View root = inflater.inflate(R.layout.video_tutorial_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTutorialListBinding bind(@NonNull View rootView) {
        int id;
        // If text_title is absent, linearLayout3 has already been found, id holds R.id.text_title
        // at the break, and view5 is never searched.
        missingId: {
            id = R.id.linearLayout3;
            ConstraintLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // Cast of the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new VideoTutorialListBinding((ConstraintLayout) rootView, linearLayout3,
                    textTitle, view5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
