/*
 * Binds fragment_e_l_d_logs_date_picker and holds its ConstraintLayout root and nine child views,
 * among them a DatePicker, as final fields. Calls flow from either inflate overload into bind.
 * bind checks every child by id before the private constructor runs, so a returned binding never
 * holds a null view. A child that cannot be found stops bind with a NullPointerException naming
 * its id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentELDLogsDatePickerBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView datePickerBackButton;

  @NonNull
  public final TextView datePickerBackText;

  @NonNull
  public final ImageView datePickerSaveButton;

  /**
   * bind requires the view under the eldLogsDatePicker id to be a DatePicker, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final DatePicker eldLogsDatePicker;

  @NonNull
  public final TextView spinnerDateTV;

  @NonNull
  public final TextView textView38;

  /**
   * Private; only bind calls it, after all nine children were found.
   */
  private FragmentELDLogsDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull CardView cardView12, @NonNull CardView cardView8,
      @NonNull ImageView datePickerBackButton, @NonNull TextView datePickerBackText,
      @NonNull ImageView datePickerSaveButton, @NonNull DatePicker eldLogsDatePicker,
      @NonNull TextView spinnerDateTV, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.cardView12 = cardView12;
    this.cardView8 = cardView8;
    this.datePickerBackButton = datePickerBackButton;
    this.datePickerBackText = datePickerBackText;
    this.datePickerSaveButton = datePickerSaveButton;
    this.eldLogsDatePicker = eldLogsDatePicker;
    this.spinnerDateTV = spinnerDateTV;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDLogsDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDLogsDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the inflater never attaches it
    // because the third argument is false.
    View root = inflater.inflate(R.layout.fragment_e_l_d_logs_date_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDLogsDatePickerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so after a break the exception can report it.
    int id;
    missingId: {
      id = R.id.cardView11;
      CardView cardView11 = rootView.findViewById(id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.cardView12;
      CardView cardView12 = rootView.findViewById(id);
      if (cardView12 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      // Ids here mix date_picker_back_button style with datePickerSaveButton style, while the
      // fields all use the latter; the real id spelling must be read from these lookups, not from
      // the field names.
      id = R.id.date_picker_back_button;
      ImageView datePickerBackButton = rootView.findViewById(id);
      if (datePickerBackButton == null) {
        break missingId;
      }

      id = R.id.date_picker_back_text;
      TextView datePickerBackText = rootView.findViewById(id);
      if (datePickerBackText == null) {
        break missingId;
      }

      id = R.id.datePickerSaveButton;
      ImageView datePickerSaveButton = rootView.findViewById(id);
      if (datePickerSaveButton == null) {
        break missingId;
      }

      id = R.id.eldLogsDatePicker;
      DatePicker eldLogsDatePicker = rootView.findViewById(id);
      if (eldLogsDatePicker == null) {
        break missingId;
      }

      id = R.id.spinnerDateTV;
      TextView spinnerDateTV = rootView.findViewById(id);
      if (spinnerDateTV == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentELDLogsDatePickerBinding((ConstraintLayout) rootView, cardView11,
          cardView12, cardView8, datePickerBackButton, datePickerBackText, datePickerSaveButton,
          eldLogsDatePicker, spinnerDateTV, textView38);
    }
    // Converts the last attempted id to its resource name; because lookups stop at the first miss,
    // this is always the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
