/*
 * Exposes the number_progress_bar and onDutyTV children of the item_sweetalert_progress layout,
 * whose root is a LinearLayout, along with the root itself. inflate creates the tree, and bind
 * looks up both children. bind throws a NullPointerException naming whichever id is absent first.
 * The root field is rootView cast, so it matches getRoot.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tsengvn.pcs.R;

public final class ItemSweetalertProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A NumberProgressBar from the com.daimajia library; the view under this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView onDutyTV;

  @NonNull
  public final LinearLayout root;

  private ItemSweetalertProgressBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar numberProgressBar, @NonNull TextView onDutyTV,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.numberProgressBar = numberProgressBar;
    this.onDutyTV = onDutyTV;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweetalertProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweetalertProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the new LinearLayout and not parent; addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_sweetalert_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweetalertProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = rootView.findViewById(id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.onDutyTV;
      TextView onDutyTV = rootView.findViewById(id);
      if (onDutyTV == null) {
        break missingId;
      }

      // Cast only after both lookups pass, so a missing child is reported before a wrong root
      // type.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemSweetalertProgressBinding((LinearLayout) rootView, numberProgressBar, onDutyTV,
          root);
    }
    // If number_progress_bar is absent, onDutyTV is never looked up, and the message names
    // number_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
