/*
 * Wraps the signture_enter_last_name layout, a LinearLayout holding one EditText under the id
 * sign_lastname, so callers read and set that field without a lookup of their own. inflate builds
 * the layout and hands its root to bind. bind either returns a binding with the field set or
 * throws a NullPointerException naming sign_lastname.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class SigntureEnterLastNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText signLastname;

  private SigntureEnterLastNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText signLastname) {
    this.rootView = rootView;
    this.signLastname = signLastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigntureEnterLastNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigntureEnterLastNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.signture_enter_last_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigntureEnterLastNameBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, the block is left with its id set,
    // so the error can name it.
    int id;
    missingId: {
      id = R.id.sign_lastname;
      EditText signLastname = rootView.findViewById(id);
      if (signLastname == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new SigntureEnterLastNameBinding((LinearLayout) rootView, signLastname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
