/*
 * Binds the activity_eventsmap layout to typed fields: a CoordinatorLayout root holding an
 * AppBarLayout, a CollapsingToolbarLayout, a FloatingActionButton, a RecyclerView, a
 * ShimmerFrameLayout and a ProgressBar. inflate builds the tree and hands it to bind. bind looks
 * up the six children by id in order and builds the instance only when every one is found. getRoot
 * returns the root for use as the content view, and the final public fields reach its children.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class ActivityEventsmapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLay;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FloatingActionButton fbBack;

    @NonNull
    public final RecyclerView rvEvents;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final ProgressBar spinner;

    private ActivityEventsmapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLay, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull FloatingActionButton fbBack, @NonNull RecyclerView rvEvents,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ProgressBar spinner) {
        this.rootView = rootView;
        this.appbarLay = appbarLay;
        this.collapsingToolbar = collapsingToolbar;
        this.fbBack = fbBack;
        this.rvEvents = rvEvents;
        this.shimmerViewContainer = shimmerViewContainer;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventsmapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters come from no container, and the
        // caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventsmapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only the explicit addView below attaches the tree. Passing
        // true for attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_eventsmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventsmapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appbar_lay;
            // Each lookup casts to its declared class on assignment. A view with the right id but
            // a different class throws ClassCastException, not the missing-id exception.
            AppBarLayout appbarLay = rootView.findViewById(id);
            if (appbarLay == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fb_back;
            FloatingActionButton fbBack = rootView.findViewById(id);
            if (fbBack == null) {
                break missingId;
            }

            id = R.id.rv_events;
            RecyclerView rvEvents = rootView.findViewById(id);
            if (rvEvents == null) {
                break missingId;
            }

            // The same id name as in the score card layout, but the search only covers this tree,
            // so it finds this layout's shimmer container.
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            // The cast needs a CoordinatorLayout root and runs only after all six children were
            // found.
            return new ActivityEventsmapBinding((CoordinatorLayout) rootView, appbarLay,
                    collapsingToolbar, fbBack, rvEvents, shimmerViewContainer, spinner);
        }
        // Worked case: if fb_back is absent, appbarLay and collapsingToolbar are dropped, and the
        // message names fb_back through getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
