/*
 * Binds the views of the activity_signature_dvir layout into typed final fields: a RelativeLayout
 * root, two SignaturePads, two CardViews, a FloatingActionButton and three LinearLayout
 * containers. Callers either pass an already-inflated root to bind or let inflate create one. Both
 * paths end in bind, which looks up each view by id once and throws as soon as one is absent.
 * Fields are assigned once in the constructor, so an instance stays tied to the one view tree it
 * was built from.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class ActivitySignatureDvirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnClearDriver;

  @NonNull
  public final CardView btnClearMechanic;

  @NonNull
  public final FloatingActionButton btnConfirm;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final LinearLayout layoutMechanic;

  @NonNull
  public final SignaturePad signatureDriver;

  @NonNull
  public final SignaturePad signatureMechanic;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivitySignatureDvirBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnClearDriver, @NonNull CardView btnClearMechanic,
      @NonNull FloatingActionButton btnConfirm, @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutDriver, @NonNull LinearLayout layoutMechanic,
      @NonNull SignaturePad signatureDriver, @NonNull SignaturePad signatureMechanic) {
    this.rootView = rootView;
    this.btnClearDriver = btnClearDriver;
    this.btnClearMechanic = btnClearMechanic;
    this.btnConfirm = btnConfirm;
    this.layoutConfirm = layoutConfirm;
    this.layoutDriver = layoutDriver;
    this.layoutMechanic = layoutMechanic;
    this.signatureDriver = signatureDriver;
    this.signatureMechanic = signatureMechanic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureDvirBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureDvirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root, which bind
    // casts to RelativeLayout; with true, inflate would return parent instead. Passing parent
    // still lets LayoutParams be generated for it.
    View root = inflater.inflate(R.layout.activity_signature_dvir, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureDvirBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // labeled block, id therefore names the first missing view in this order; reaching the return
    // means all eight were found.
    missingId: {
      id = R.id.btn_clear_driver;
      // findViewById searches rootView and its descendants. A view that has this id but is not a
      // CardView throws ClassCastException here instead of taking the missing-id path.
      CardView btnClearDriver = rootView.findViewById(id);
      if (btnClearDriver == null) {
        break missingId;
      }

      id = R.id.btn_clear_mechanic;
      CardView btnClearMechanic = rootView.findViewById(id);
      if (btnClearMechanic == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FloatingActionButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      LinearLayout layoutDriver = rootView.findViewById(id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_mechanic;
      LinearLayout layoutMechanic = rootView.findViewById(id);
      if (layoutMechanic == null) {
        break missingId;
      }

      id = R.id.signature_driver;
      SignaturePad signatureDriver = rootView.findViewById(id);
      if (signatureDriver == null) {
        break missingId;
      }

      id = R.id.signature_mechanic;
      SignaturePad signatureMechanic = rootView.findViewById(id);
      if (signatureMechanic == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivitySignatureDvirBinding((RelativeLayout) rootView, btnClearDriver,
          btnClearMechanic, btnConfirm, layoutConfirm, layoutDriver, layoutMechanic,
          signatureDriver, signatureMechanic);
    }
    // Only reached through a break. A missing btn_confirm, for example, is reported as
    // <package>:id/btn_confirm, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
