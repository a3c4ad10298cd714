/*
 * Binds a layout rooted at a ConstraintLayout that holds three TextViews (Location, startTime,
 * status) and a LinearLayout, linearLayout7. inflate creates the view detached, adds it to the
 * parent only when attachToParent is true, then calls bind. bind finds each child by id in a fixed
 * order and throws, naming the first id it cannot find. Otherwise it builds the binding with the
 * root cast to ConstraintLayout.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class LogTurnPdfInflatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Location;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  private LogTurnPdfInflatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Location,
      @NonNull LinearLayout linearLayout7, @NonNull TextView startTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.Location = Location;
    this.linearLayout7 = linearLayout7;
    this.startTime = startTime;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogTurnPdfInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogTurnPdfInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that container, yet
    // inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.log_turn_pdf_inflator, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogTurnPdfInflatorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order Location, linearLayout7, startTime, status. If startTime and
      // status are both absent, only startTime is named in the exception.
      id = R.id.Location;
      TextView Location = rootView.findViewById(id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new LogTurnPdfInflatorBinding((ConstraintLayout) rootView, Location, linearLayout7,
          startTime, status);
    }
    // Reached only through a break, so id is the lookup that returned null, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
