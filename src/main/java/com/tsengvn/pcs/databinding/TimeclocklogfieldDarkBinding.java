/*
 * Binds a timeclocklogfield_dark view tree, with a ConstraintLayout root, to the same field set as
 * TimeclocklogfieldBinding: a nested ConstraintLayout, four TextViews and one plain View. inflate
 * builds the tree and hands it to bind, which checks six IDs in order and throws naming the first
 * one absent. The dark layout must carry these six IDs with compatible view classes for bind to
 * succeed.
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

public final class TimeclocklogfieldDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, the same object as rootView.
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

  private TimeclocklogfieldDarkBinding(@NonNull ConstraintLayout rootView,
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
  public static TimeclocklogfieldDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeclocklogfieldDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the true form would return the parent, which bind would
    // then cast and search.
    View root = inflater.inflate(R.layout.timeclocklogfield_dark, parent, false);
    // parent must be non-null here, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeclocklogfieldDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing-ID check.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      // id is set before every lookup so that, after a break, it names the view that failed.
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
      // No cast; any view class under view6 is accepted.
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // rootView and linearLayout4 refer to the same object.
      return new TimeclocklogfieldDarkBinding((ConstraintLayout) rootView, linearLayout4,
          linearLayout5, locationCityAndState, pastStatusTime, textPastStatus, txtNotes, view6);
    }
    // Example: if past_status_time is absent, the thrown message ends in id/past_status_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
