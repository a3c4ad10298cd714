/*
 * Binds the passcode screen, a LinearLayout root that holds one PasscodeView, so callers get that
 * view as a typed field. Either inflate overload builds R.layout.activity_passcode and passes it
 * to bind. bind looks up CheckPasscodeView once and throws if it is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hanks.passcodeview.PasscodeView;
import com.tsengvn.pcs.R;

public final class ActivityPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasscodeView CheckPasscodeView;

  private ActivityPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull PasscodeView CheckPasscodeView) {
    this.rootView = rootView;
    this.CheckPasscodeView = CheckPasscodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // With a single lookup, the error can only ever name this id.
      id = R.id.CheckPasscodeView;
      PasscodeView CheckPasscodeView = rootView.findViewById(id);
      if (CheckPasscodeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityPasscodeBinding((LinearLayout) rootView, CheckPasscodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
