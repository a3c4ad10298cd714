/*
 * Gives typed access to the six child views of the item_state_miles layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind. bind checks checkBox, line, tv_date,
 * tv_nontoll, tv_toll and tv_total_miles in that order and throws a NullPointerException naming
 * the first id it cannot find. Unlike the card bindings, no public field aliases the root; it is
 * reached only through getRoot.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemStateMilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as plain View, so bind accepts any view class that carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNontoll;

  @NonNull
  public final TextView tvToll;

  @NonNull
  public final TextView tvTotalMiles;

  private ItemStateMilesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull View line, @NonNull TextView tvDate, @NonNull TextView tvNontoll,
      @NonNull TextView tvToll, @NonNull TextView tvTotalMiles) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.line = line;
    this.tvDate = tvDate;
    this.tvNontoll = tvNontoll;
    this.tvToll = tvToll;
    this.tvTotalMiles = tvTotalMiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateMilesBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned unattached, and its root layout_ attributes have no parent to be
    // resolved against yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the new row, so the row is
    // inflated detached and added by hand.
    View root = inflater.inflate(R.layout.item_state_miles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateMilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nontoll;
      TextView tvNontoll = rootView.findViewById(id);
      if (tvNontoll == null) {
        break missingId;
      }

      id = R.id.tv_toll;
      TextView tvToll = rootView.findViewById(id);
      if (tvToll == null) {
        break missingId;
      }

      id = R.id.tv_total_miles;
      TextView tvTotalMiles = rootView.findViewById(id);
      if (tvTotalMiles == null) {
        break missingId;
      }

      // The root is never checked by id. A rootView that is not a LinearLayout throws
      // ClassCastException at this cast, after all six lookups pass.
      return new ItemStateMilesBinding((LinearLayout) rootView, checkBox, line, tvDate, tvNontoll,
          tvToll, tvTotalMiles);
    }
    // A layout missing tv_toll fails after checkBox through tv_nontoll were found, and the message
    // carries the name of R.id.tv_toll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
