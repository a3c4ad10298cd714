/*
 * Binds the single time picker layout: one picker, its label, save and back controls, and the
 * cards and row around them. An instance comes from inflate, which builds the layout and passes
 * its root on, or from bind with an existing root. bind checks ten child ids in a fixed order and
 * throws with the first missing id's name. Every public field of a returned object is therefore
 * non-null, and all of them come from one view tree.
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

public final class FragmentELDLogsSingleTimePickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to ConstraintLayout, so a
   * layout whose top-level view has another class cannot be bound here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TimePicker singleStartTimePicker;

  @NonNull
  public final TextView singleStartTimeTV;

  @NonNull
  public final ImageView singleTimePickerSaveButton;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final ImageView timePickerBackButton;

  @NonNull
  public final TextView timePickerBackText;

  private FragmentELDLogsSingleTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull CardView cardView14, @NonNull CardView cardView8,
      @NonNull LinearLayout linearLayout13, @NonNull TimePicker singleStartTimePicker,
      @NonNull TextView singleStartTimeTV, @NonNull ImageView singleTimePickerSaveButton,
      @NonNull TextView textView41, @NonNull ImageView timePickerBackButton,
      @NonNull TextView timePickerBackText) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.cardView14 = cardView14;
    this.cardView8 = cardView8;
    this.linearLayout13 = linearLayout13;
    this.singleStartTimePicker = singleStartTimePicker;
    this.singleStartTimeTV = singleStartTimeTV;
    this.singleTimePickerSaveButton = singleTimePickerSaveButton;
    this.textView41 = textView41;
    this.timePickerBackButton = timePickerBackButton;
    this.timePickerBackText = timePickerBackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentELDLogsSingleTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves, for example by returning it from a
    // fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentELDLogsSingleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent. The root is then added only if requested. A null parent together with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_e_l_d_logs_single_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentELDLogsSingleTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, control breaks to the code after this block while id still holds
    // the failed id. Reordering these steps changes which view is named when several are missing.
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

      id = R.id.cardView8;
      CardView cardView8 = rootView.findViewById(id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.singleStartTimePicker;
      // findViewById is generic, so the result is cast to the declared type on assignment. If this
      // id belongs to a view that is not a TimePicker, the result is a ClassCastException rather
      // than the missing-id message.
      TimePicker singleStartTimePicker = rootView.findViewById(id);
      if (singleStartTimePicker == null) {
        break missingId;
      }

      id = R.id.singleStartTimeTV;
      TextView singleStartTimeTV = rootView.findViewById(id);
      if (singleStartTimeTV == null) {
        break missingId;
      }

      id = R.id.singleTimePickerSaveButton;
      ImageView singleTimePickerSaveButton = rootView.findViewById(id);
      if (singleTimePickerSaveButton == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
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

      // Reached only after all ten lookups return non-null.
      return new FragmentELDLogsSingleTimePickerBinding((ConstraintLayout) rootView, cardView11,
          cardView14, cardView8, linearLayout13, singleStartTimePicker, singleStartTimeTV,
          singleTimePickerSaveButton, textView41, timePickerBackButton, timePickerBackText);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one,
    // then throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
