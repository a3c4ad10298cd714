/*
 * Wraps one inflated item_ak_dvir_template layout and exposes its twelve required child views as
 * final typed fields, with the LinearLayout root available through getRoot. Callers get an
 * instance either from inflate, which builds the view tree from the layout resource and passes it
 * to bind, or from bind on a tree that already exists. bind resolves each child ID in a fixed
 * order. At the first ID it cannot find, it throws a NullPointerException naming that ID, so a
 * returned instance never holds a null field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemAkDvirTemplateBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which the ViewBinding interface requires; it is
     * the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ImageView ivArrowDown;

    @NonNull
    public final LinearLayout layoutLetter;

    @NonNull
    public final RelativeLayout layoutOptions;

    @NonNull
    public final View rowSeparator;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvOptionTitle;

    @NonNull
    public final TextView tvTitleLetter;

    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, after every view has been found; the
     * constructor itself checks nothing.
     */
    private ItemAkDvirTemplateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout container, @NonNull EditText etComment,
            @NonNull ExpandableLayout expandableLayout, @NonNull ImageView ivArrowDown,
            @NonNull LinearLayout layoutLetter, @NonNull RelativeLayout layoutOptions,
            @NonNull View rowSeparator, @NonNull TextView tvClear, @NonNull TextView tvOptionTitle,
            @NonNull TextView tvTitleLetter, @NonNull View viewLine) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.etComment = etComment;
        this.expandableLayout = expandableLayout;
        this.ivArrowDown = ivArrowDown;
        this.layoutLetter = layoutLetter;
        this.layoutOptions = layoutOptions;
        this.rowSeparator = rowSeparator;
        this.tvClear = tvClear;
        this.tvOptionTitle = tvOptionTitle;
        this.tvTitleLetter = tvTitleLetter;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * and the caller must attach the detached root itself.
     */
    @NonNull
    public static ItemAkDvirTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent but attachToRoot false, so the root receives LayoutParams built for
     * parent's type; it is then added by hand only when attachToParent is true, which therefore
     * needs a non-null parent.
     */
    @NonNull
    public static ItemAkDvirTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ak_dvir_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. Each lookup casts to its declared widget type, so a view of
     * another type under a matching ID raises ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static ItemAkDvirTemplateBinding bind(@NonNull View rootView) {
        // Holds the ID looked up most recently, so after a break it names exactly the view that
        // was absent.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw below; the block never ends except by that return.
        missingId: {
            // Lookups stop at the first absence: with checkBox present but container absent, id
            // ends as R.id.container and only that name is reported.
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.etComment;
            EditText etComment = (EditText) rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = (ExpandableLayout) rootView.findViewById(id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.ivArrowDown;
            ImageView ivArrowDown = (ImageView) rootView.findViewById(id);
            if (ivArrowDown == null) {
                break missingId;
            }

            id = R.id.layoutLetter;
            LinearLayout layoutLetter = (LinearLayout) rootView.findViewById(id);
            if (layoutLetter == null) {
                break missingId;
            }

            id = R.id.layoutOptions;
            RelativeLayout layoutOptions = (RelativeLayout) rootView.findViewById(id);
            if (layoutOptions == null) {
                break missingId;
            }

            id = R.id.rowSeparator;
            View rowSeparator = rootView.findViewById(id);
            if (rowSeparator == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView tvClear = (TextView) rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvOptionTitle;
            TextView tvOptionTitle = (TextView) rootView.findViewById(id);
            if (tvOptionTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleLetter;
            TextView tvTitleLetter = (TextView) rootView.findViewById(id);
            if (tvTitleLetter == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded, so every argument is non-null.
            return new ItemAkDvirTemplateBinding((LinearLayout) rootView, checkBox, container,
                    etComment, expandableLayout, ivArrowDown, layoutLetter, layoutOptions,
                    rowSeparator, tvClear, tvOptionTitle, tvTitleLetter, viewLine);
        }
        // Converts the integer ID into its full resource name, in package:id/entry form, so the
        // message names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
