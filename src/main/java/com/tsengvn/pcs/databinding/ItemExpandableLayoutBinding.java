/*
 * Keeps references to the views of the item_expandable_layout layout: a title row, toggle
 * containers, an ExpandableRelativeLayout, a repair check box, a comments field, a notes container
 * and an option text. Callers get an instance from inflate, which always calls bind, or from bind
 * on an existing root. bind resolves nine children by ID and throws on the first one that is
 * absent. The root must be a LinearLayout and is also exposed as the root field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.tsengvn.pcs.R;

public final class ItemExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxRepair;

  @NonNull
  public final EditText editComments;

  @NonNull
  public final ExpandableRelativeLayout layoutExpandable;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutToggle;

  @NonNull
  public final RelativeLayout notesLayout;

  /**
   * The root view itself, not a lookup; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout toggleBad;

  @NonNull
  public final LinearLayout toggleGood;

  @NonNull
  public final TextView tvOption;

  private ItemExpandableLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxRepair, @NonNull EditText editComments,
      @NonNull ExpandableRelativeLayout layoutExpandable, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout layoutToggle, @NonNull RelativeLayout notesLayout,
      @NonNull LinearLayout root, @NonNull LinearLayout toggleBad,
      @NonNull LinearLayout toggleGood, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.checkboxRepair = checkboxRepair;
    this.editComments = editComments;
    this.layoutExpandable = layoutExpandable;
    this.layoutTitle = layoutTitle;
    this.layoutToggle = layoutToggle;
    this.notesLayout = notesLayout;
    this.root = root;
    this.toggleBad = toggleBad;
    this.toggleGood = toggleGood;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and lacks parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does it only on request, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_expandable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id left at that ID. For
    // example, if layout_toggle is absent, notesLayout and the later views are never looked up.
    missingId: {
      id = R.id.checkbox_repair;
      CheckBox checkboxRepair = rootView.findViewById(id);
      if (checkboxRepair == null) {
        break missingId;
      }

      id = R.id.edit_comments;
      EditText editComments = rootView.findViewById(id);
      if (editComments == null) {
        break missingId;
      }

      id = R.id.layout_expandable;
      ExpandableRelativeLayout layoutExpandable = rootView.findViewById(id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      LinearLayout layoutToggle = rootView.findViewById(id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      RelativeLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step cannot break out. The previous id value,
      // R.id.notesLayout, stays until toggle_bad is assigned.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toggle_bad;
      LinearLayout toggleBad = rootView.findViewById(id);
      if (toggleBad == null) {
        break missingId;
      }

      id = R.id.toggle_good;
      LinearLayout toggleGood = rootView.findViewById(id);
      if (toggleGood == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemExpandableLayoutBinding((LinearLayout) rootView, checkboxRepair, editComments,
          layoutExpandable, layoutTitle, layoutToggle, notesLayout, root, toggleBad, toggleGood,
          tvOption);
    }
    // The message carries the resource name of the ID that failed. A layout edit that drops or
    // renames a view is therefore named directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
