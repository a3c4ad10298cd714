/*
 * Binds a timeclocklogfield view tree, whose root is a ConstraintLayout, to fields for a nested
 * ConstraintLayout, four TextViews and one plain View. inflate builds the tree and passes it to
 * bind, which looks the six IDs up in order and throws naming the first one not found. The root
 * appears both as the private rootView behind getRoot and as the public linearLayout4 field.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class TimeclocklogfieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a view found by ID.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView locationCityAndState;

  @NonNull
  public final TextView pastStatusTime;

  @NonNull
  public final TextView textPastStatus;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final View view6;

  private TimeclocklogfieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull TextView locationCityAndState, @NonNull TextView pastStatusTime,
      @NonNull TextView textPastStatus, @NonNull TextView txtNotes, @NonNull View view6) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.locationCityAndState = locationCityAndState;
    this.pastStatusTime = pastStatusTime;
    this.textPastStatus = textPastStatus;
    this.txtNotes = txtNotes;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeclocklogfieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeclocklogfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.timeclocklogfield, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeclocklogfieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any ID is checked.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = (ConstraintLayout) rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.location_city_and_state;
      TextView locationCityAndState = (TextView) rootView.findViewById(id);
      if (locationCityAndState == null) {
        break missingId;
      }

      id = R.id.past_status_time;
      TextView pastStatusTime = (TextView) rootView.findViewById(id);
      if (pastStatusTime == null) {
        break missingId;
      }

      id = R.id.text_past_status;
      TextView textPastStatus = (TextView) rootView.findViewById(id);
      if (textPastStatus == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = (TextView) rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.view6;
      // Kept as plain View without a cast, so only a missing ID can fail here.
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // rootView and linearLayout4 are the same object, passed twice.
      return new TimeclocklogfieldBinding((ConstraintLayout) rootView, linearLayout4, linearLayout5,
          locationCityAndState, pastStatusTime, textPastStatus, txtNotes, view6);
    }
    // Example: if txtNotes is absent, id still holds its value and the message ends in
    // id/txtNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
