/*
 * Binds the views of the dialog_events_filter layout to typed fields, so callers reach the root
 * LinearLayout and its ten child views without looking each one up. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated view to bind. Both
 * paths end in bind, which looks up every child by id and builds the instance through the private
 * constructor. The fields are final and set once, so a binding describes one inflated view tree
 * for its whole life.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class DialogEventsFilterBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAdd;

  @NonNull
  public final CheckBox checkBoxAcceleration;

  @NonNull
  public final CheckBox checkBoxBrake;

  @NonNull
  public final CheckBox checkBoxShock;

  @NonNull
  public final CheckBox checkBoxTurn;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final EditText materialSearchBar;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvEventsSelected;

  private DialogEventsFilterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAdd,
      @NonNull CheckBox checkBoxAcceleration, @NonNull CheckBox checkBoxBrake,
      @NonNull CheckBox checkBoxShock, @NonNull CheckBox checkBoxTurn,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutDate,
      @NonNull EditText materialSearchBar, @NonNull TextView tvDateRange,
      @NonNull TextView tvEventsSelected) {
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.checkBoxAcceleration = checkBoxAcceleration;
    this.checkBoxBrake = checkBoxBrake;
    this.checkBoxShock = checkBoxShock;
    this.checkBoxTurn = checkBoxTurn;
    this.layoutAdd = layoutAdd;
    this.layoutDate = layoutDate;
    this.materialSearchBar = materialSearchBar;
    this.tvDateRange = tvDateRange;
    this.tvEventsSelected = tvEventsSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view by hand below, so the view passed to bind is
    // always the layout root and never the parent. The parent still supplies layout parameters. An
    // attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_events_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup, and the code after the
    // block turns that id into a name. Lookups run in a fixed order and stop at the first miss: if
    // both checkBox_brake and tv_date_range are absent, only checkBox_brake is named.
    missingId: {
      id = R.id.card_add;
      CardView cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.checkBox_acceleration;
      CheckBox checkBoxAcceleration = rootView.findViewById(id);
      if (checkBoxAcceleration == null) {
        break missingId;
      }

      id = R.id.checkBox_brake;
      CheckBox checkBoxBrake = rootView.findViewById(id);
      if (checkBoxBrake == null) {
        break missingId;
      }

      id = R.id.checkBox_shock;
      CheckBox checkBoxShock = rootView.findViewById(id);
      if (checkBoxShock == null) {
        break missingId;
      }

      id = R.id.checkBox_turn;
      CheckBox checkBoxTurn = rootView.findViewById(id);
      if (checkBoxTurn == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.materialSearchBar;
      EditText materialSearchBar = rootView.findViewById(id);
      if (materialSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_events_selected;
      TextView tvEventsSelected = rootView.findViewById(id);
      if (tvEventsSelected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new DialogEventsFilterBinding((LinearLayout) rootView, cardAdd, checkBoxAcceleration,
          checkBoxBrake, checkBoxShock, checkBoxTurn, layoutAdd, layoutDate, materialSearchBar,
          tvDateRange, tvEventsSelected);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
