/*
 * Gives typed access to the fragment_h_o_s_bottom_sheet layout: a ConstraintLayout root and seven
 * child views, held in final fields. The inflate overloads inflate the layout unattached, add it
 * to a parent only when asked, and then call bind. bind looks up the seven ids one after another
 * and stops at the first one missing. That failure becomes a NullPointerException naming the
 * resource. When all seven are found, the root and children go to the private constructor, and
 * getRoot returns the root.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class FragmentHOSBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dateTimeDivider;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView timeEldTV;

  private FragmentHOSBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dateTimeDivider, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull LinearLayout linearLayout19, @NonNull TextView textView49,
      @NonNull TextView timeEldTV) {
    this.rootView = rootView;
    this.dateTimeDivider = dateTimeDivider;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.linearLayout19 = linearLayout19;
    this.textView49 = textView49;
    this.timeEldTV = timeEldTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHOSBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHOSBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root itself; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_h_o_s_bottom_sheet, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHOSBottomSheetBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so after any break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.date_time_divider;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View dateTimeDivider = rootView.findViewById(id);
      if (dateTimeDivider == null) {
        break missingId;
      }

      id = R.id.imageView16;
      // Lookups run in this order, and only the first missing id is reported: if imageView16 is
      // found but imageView17 is not, the message names imageView17.
      ImageView imageView16 = (ImageView) rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = (ImageView) rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.time_eld_TV;
      TextView timeEldTV = (TextView) rootView.findViewById(id);
      if (timeEldTV == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentHOSBottomSheetBinding((ConstraintLayout) rootView, dateTimeDivider,
          imageView16, imageView17, imageView18, linearLayout19, textView49, timeEldTV);
    }
    // Turns the id left from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
