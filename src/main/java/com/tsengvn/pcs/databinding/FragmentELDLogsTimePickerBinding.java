/*
 * Binds the two-picker time range layout, which has a start picker and an end picker, each with
 * its own label, card and row, plus save and back controls. inflate builds the layout and passes
 * it to bind, and a caller may also bind an existing root. bind looks up fifteen child views by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. A successful call therefore gives an object whose fields are all non-null views from the
 * same tree, with getRoot returning the root that was passed in.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentELDLogsTimePickerBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. It holds the exact view given to bind after a cast, so the layout's
   * top-level view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TextView endTimeTV;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView startTimeTV;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final ImageView timePickerBackButton;

  @NonNull
  public final TextView timePickerBackText;

  @NonNull
  public final ImageView timePickerSaveButton;

  /**
   * Private, so instances come only from bind, which supplies every argument only after all
   * fifteen lookups have succeeded. Arguments are positional and several share a type, so swapping
   * two same-typed parameters here or in bind would compile but wire the wrong view.
   */
  private FragmentELDLogsTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull CardView cardView14, @NonNull CardView cardView15,
      @NonNull CardView cardView8, @NonNull TimePicker endTimePicker, @NonNull TextView endTimeTV,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull TimePicker startTimePicker, @NonNull TextView startTimeTV,
      @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull ImageView timePickerBackButton, @NonNull TextView timePickerBackText,
      @NonNull ImageView timePickerSaveButton) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.cardView14 = cardView14;
    this.cardView15 = cardView15;
    this.cardView8 = cardView8;
    this.endTimePicker = endTimePicker;
    this.endTimeTV = endTimeTV;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.startTimePicker = startTimePicker;
    this.startTimeTV = startTimeTV;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.timePickerBackButton = timePickerBackButton;
    this.timePickerBackText = timePickerBackText;
    this.timePickerSaveButton = timePickerSaveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDLogsTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for callers that add the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDLogsTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params matching that parent
    // without adding it. The addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_e_l_d_logs_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDLogsTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before calling findViewById. A null result breaks out of this block
    // with id naming the absent view. With several views absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.cardView11;
      CardView cardView11 = rootView.findViewById(id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.cardView14;
      CardView cardView14 = rootView.findViewById(id);
      if (cardView14 == null) {
        break missingId;
      }

      id = R.id.cardView15;
      CardView cardView15 = rootView.findViewById(id);
      if (cardView15 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      TimePicker endTimePicker = rootView.findViewById(id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.endTimeTV;
      TextView endTimeTV = rootView.findViewById(id);
      if (endTimeTV == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      // The start picker is checked after the end picker and the two rows. If both pickers are
      // absent, the error names the end picker.
      id = R.id.startTimePicker;
      TimePicker startTimePicker = rootView.findViewById(id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimeTV;
      TextView startTimeTV = rootView.findViewById(id);
      if (startTimeTV == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.time_picker_back_button;
      ImageView timePickerBackButton = rootView.findViewById(id);
      if (timePickerBackButton == null) {
        break missingId;
      }

      id = R.id.time_picker_back_text;
      TextView timePickerBackText = rootView.findViewById(id);
      if (timePickerBackText == null) {
        break missingId;
      }

      id = R.id.timePickerSaveButton;
      ImageView timePickerSaveButton = rootView.findViewById(id);
      if (timePickerSaveButton == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups returned null. A wrong view class at any id
      // would already have failed with a ClassCastException at its assignment.
      return new FragmentELDLogsTimePickerBinding((ConstraintLayout) rootView, cardView11,
          cardView14, cardView15, cardView8, endTimePicker, endTimeTV, linearLayout13,
          linearLayout14, startTimePicker, startTimeTV, textView41, textView42,
          timePickerBackButton, timePickerBackText, timePickerSaveButton);
    }
    // Converts the failing integer id into its package:id/name form, so the NullPointerException
    // text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
