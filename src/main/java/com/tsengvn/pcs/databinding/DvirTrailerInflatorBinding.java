/*
 * Binds the dvir_trailer_inflator layout to three typed views under a ConstraintLayout root. The
 * inflate overloads create the tree and delegate to bind. bind finds item, linearLayout7 and
 * remark by ID and builds the binding only when all three exist; otherwise it throws with the name
 * of the first missing one.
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

public final class DvirTrailerInflatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView remark;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check.
   */
  private DvirTrailerInflatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView item,
      @NonNull LinearLayout linearLayout7, @NonNull TextView remark) {
    this.rootView = rootView;
    this.item = item;
    this.linearLayout7 = linearLayout7;
    this.remark = remark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirTrailerInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirTrailerInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater sizes the root against parent without adding it. With
    // attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dvir_trailer_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirTrailerInflatorBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.item;
      TextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new DvirTrailerInflatorBinding((ConstraintLayout) rootView, item, linearLayout7,
          remark);
    }
    // If item is found but linearLayout7 is not, id still holds R.id.linearLayout7, so that
    // resource's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
