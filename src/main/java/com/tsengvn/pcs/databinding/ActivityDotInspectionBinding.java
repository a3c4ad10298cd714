/*
 * Binds the activity_dot_inspection layout: a LinearLayout root holding four Buttons and a
 * Toolbar. The inflate overloads inflate that layout and pass the result to bind. bind looks up
 * the five views in a fixed order and builds the binding only when all are present. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityDotInspectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The button and toolbar fields are all descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeginInspection;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnEmailErodsFile;

  @NonNull
  public final Button btnGenerateErodsFile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. bind has checked every argument for
   * null before calling it.
   */
  private ActivityDotInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBeginInspection, @NonNull Button btnEmail,
      @NonNull Button btnEmailErodsFile, @NonNull Button btnGenerateErodsFile,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBeginInspection = btnBeginInspection;
    this.btnEmail = btnEmail;
    this.btnEmailErodsFile = btnEmailErodsFile;
    this.btnGenerateErodsFile = btnGenerateErodsFile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDotInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDotInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and a given parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_dot_inspection, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDotInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The lookups stop at the first miss. A layout lacking btn_email and toolbar reports
      // btn_email.
      id = R.id.btn_begin_inspection;
      Button btnBeginInspection = rootView.findViewById(id);
      if (btnBeginInspection == null) {
        break missingId;
      }

      id = R.id.btn_email;
      Button btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_email_erods_file;
      Button btnEmailErodsFile = rootView.findViewById(id);
      if (btnEmailErodsFile == null) {
        break missingId;
      }

      id = R.id.btn_generate_erods_file;
      Button btnGenerateErodsFile = rootView.findViewById(id);
      if (btnGenerateErodsFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the top view is not a
      // LinearLayout.
      return new ActivityDotInspectionBinding((LinearLayout) rootView, btnBeginInspection, btnEmail,
          btnEmailErodsFile, btnGenerateErodsFile, toolbar);
    }
    // Converts the failed lookup's id into its resource name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
