/*
 * Binds the activity_dvir layout to typed fields: a RelativeLayout root, a LinearLayout button, a
 * ViewPager, a TabLayout, three tab views, a toolbar and a TextView. bind looks up each child by
 * id and builds the instance once all are present. The root is stored twice: as the private
 * rootView returned by getRoot, and as the public root field. inflate only creates the tree and
 * delegates to bind.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tsengvn.pcs.R;

public final class ActivityDvirBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnUpdate;

    @NonNull
    public final ViewPager layoutCardView;

    /**
     * Holds the same RelativeLayout object as rootView. bind fills it by casting the root, not by
     * an id lookup.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final View tab1;

    @NonNull
    public final View tab2;

    @NonNull
    public final View tab3;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbar;

    private ActivityDvirBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnUpdate,
            @NonNull ViewPager layoutCardView, @NonNull RelativeLayout root, @NonNull View tab1,
            @NonNull View tab2, @NonNull View tab3, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvToolbar) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.layoutCardView = layoutCardView;
        this.root = root;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvToolbar = tvToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDvirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDvirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only lends layout parameters. With
        // attachToParent true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dvir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDvirBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_update;
            LinearLayout btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.layout_cardView;
            ViewPager layoutCardView = rootView.findViewById(id);
            if (layoutCardView == null) {
                break missingId;
            }

            // This is a cast, not a lookup, and id still holds R.id.layout_cardView here. A root
            // of another class therefore throws ClassCastException directly, not through the
            // missing-id path.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tab1;
            // tab1 to tab3 are typed as View, so the check needs only an id match, not a
            // particular class.
            View tab1 = rootView.findViewById(id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            View tab2 = rootView.findViewById(id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            View tab3 = rootView.findViewById(id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_toolbar;
            TextView tvToolbar = rootView.findViewById(id);
            if (tvToolbar == null) {
                break missingId;
            }

            // rootView is cast again for the first argument. It is the same object as root, so
            // getRoot() and the root field return one view.
            return new ActivityDvirBinding((RelativeLayout) rootView, btnUpdate, layoutCardView,
                    root, tab1, tab2, tab3, tabLayout, toolbar, tvToolbar);
        }
        // Example: if tab_layout is absent, id is R.id.tab_layout, and the message ends with the
        // name getResourceName returns for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
