/*
 * Gives typed access to the inflate_passcode layout: a PasscodeView, a skip TextView and an inner
 * ConstraintLayout, all under a ConstraintLayout top view. inflate creates the tree, and bind
 * checks the three ids in order, throwing with the name of the first missing id. Only after all
 * three are found does the private constructor store them.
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

import com.hanks.passcodeview.PasscodeView;
import com.tsengvn.pcs.R;

public final class InflatePasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, linearLayout8 is declared as a ConstraintLayout, and it is a child found by
   * id, not the top view.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final TextView skipButton;

  private InflatePasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout8, @NonNull PasscodeView passcodeView,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.passcodeView = passcodeView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching happens below, so a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.inflate_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePasscodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayout8;
      ConstraintLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.passcodeView;
      PasscodeView passcodeView = rootView.findViewById(id);
      if (passcodeView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The top view is cast only here, after all lookups have succeeded, so a top view that is
      // not a ConstraintLayout gives ClassCastException rather than the missing-view error.
      return new InflatePasscodeBinding((ConstraintLayout) rootView, linearLayout8, passcodeView,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
