/*
 * Wraps the prompt_image_source layout, whose root is a LinearLayout, and gives typed access to
 * its camera and picture buttons. inflate builds the layout and passes its root to bind. bind can
 * also be called on an existing tree, and it throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class PromptImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFromCamera;

  @NonNull
  public final Button buttonFromPicture;

  private PromptImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFromCamera, @NonNull Button buttonFromPicture) {
    this.rootView = rootView;
    this.buttonFromCamera = buttonFromCamera;
    this.buttonFromPicture = buttonFromPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.prompt_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptImageSourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.buttonFromCamera;
      // findViewById casts to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      Button buttonFromCamera = rootView.findViewById(id);
      if (buttonFromCamera == null) {
        break missingId;
      }

      id = R.id.buttonFromPicture;
      Button buttonFromPicture = rootView.findViewById(id);
      if (buttonFromPicture == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree passed to bind is not rooted in a
      // LinearLayout.
      return new PromptImageSourceBinding((LinearLayout) rootView, buttonFromCamera,
          buttonFromPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
