/*
 * Binds the activity_eld_settings layout to typed fields: a LinearLayout root, a CardView, an
 * inner LinearLayout, a LabeledSwitch, a toolbar and three TextViews. bind finds each child by id
 * in declaration order. The root is exposed both through getRoot and through the public root
 * field, which refer to the same object. Any missing id stops bind with a NullPointerException
 * naming it, so no partial binding is returned.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.tsengvn.pcs.R;

public final class ActivityEldSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cycleRulesCard;

    @NonNull
    public final LinearLayout cycleRulesLayout;

    @NonNull
    public final LabeledSwitch darkModeSwitch;

    /**
     * Same object as the private rootView. It is filled by casting the root in bind, not by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCycleRules;

    @NonNull
    public final TextView tvDarkMode;

    @NonNull
    public final TextView tvLogs;

    private ActivityEldSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cycleRulesCard, @NonNull LinearLayout cycleRulesLayout,
            @NonNull LabeledSwitch darkModeSwitch, @NonNull LinearLayout root,
            @NonNull Toolbar toolbar, @NonNull TextView tvCycleRules, @NonNull TextView tvDarkMode,
            @NonNull TextView tvLogs) {
        this.rootView = rootView;
        this.cycleRulesCard = cycleRulesCard;
        this.cycleRulesLayout = cycleRulesLayout;
        this.darkModeSwitch = darkModeSwitch;
        this.root = root;
        this.toolbar = toolbar;
        this.tvCycleRules = tvCycleRules;
        this.tvDarkMode = tvDarkMode;
        this.tvLogs = tvLogs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEldSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEldSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters. The addView below
        // attaches it, and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_eld_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEldSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids mix camelCase and underscore names, such as cycleRulesCard and
            // cycle_rules_layout. Each must match the layout's id exactly as written, or the
            // lookup fails and bind throws.
            id = R.id.cycleRulesCard;
            CardView cycleRulesCard = rootView.findViewById(id);
            if (cycleRulesCard == null) {
                break missingId;
            }

            id = R.id.cycle_rules_layout;
            LinearLayout cycleRulesLayout = rootView.findViewById(id);
            if (cycleRulesLayout == null) {
                break missingId;
            }

            id = R.id.darkModeSwitch;
            // Assignment casts to LabeledSwitch, so a view with this id of another class throws
            // ClassCastException rather than reaching the missing-id message.
            LabeledSwitch darkModeSwitch = rootView.findViewById(id);
            if (darkModeSwitch == null) {
                break missingId;
            }

            // A cast, not a lookup, so id is left at R.id.darkModeSwitch. A non-LinearLayout root
            // fails here with ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCycleRules;
            TextView tvCycleRules = rootView.findViewById(id);
            if (tvCycleRules == null) {
                break missingId;
            }

            id = R.id.tvDarkMode;
            TextView tvDarkMode = rootView.findViewById(id);
            if (tvDarkMode == null) {
                break missingId;
            }

            id = R.id.tvLogs;
            TextView tvLogs = rootView.findViewById(id);
            if (tvLogs == null) {
                break missingId;
            }

            // rootView and root are the same LinearLayout, so the two constructor arguments point
            // to one view.
            return new ActivityEldSettingsBinding((LinearLayout) rootView, cycleRulesCard,
                    cycleRulesLayout, darkModeSwitch, root, toolbar, tvCycleRules, tvDarkMode,
                    tvLogs);
        }
        // Example: if tvLogs is the only missing view, all earlier lookups succeed, id ends as
        // R.id.tvLogs, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
