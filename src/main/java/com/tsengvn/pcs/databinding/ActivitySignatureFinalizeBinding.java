/*
 * Binds the activity_signature_finalize layout, whose root is a LinearLayout, to typed fields for
 * a SignaturePad, two TextViews, a CardView and a confirm FloatingActionButton. inflate always
 * leads into bind, which resolves each id once and either builds the immutable binding or throws,
 * naming the first missing view.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tsengvn.pcs.R;

public final class ActivitySignatureFinalizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final FloatingActionButton btnConfirm;

  @NonNull
  public final CardView cardView5;

  /**
   * Same object as rootView. bind assigns it from a cast of the root rather than from a lookup, so
   * it never goes through a missing-id check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SignaturePad signature;

  @NonNull
  public final TextView tvSignature;

  private ActivitySignatureFinalizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClear, @NonNull FloatingActionButton btnConfirm,
      @NonNull CardView cardView5, @NonNull LinearLayout root, @NonNull SignaturePad signature,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.cardView5 = cardView5;
    this.root = root;
    this.signature = signature;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureFinalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the LinearLayout root instead of parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_signature_finalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureFinalizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it pointing at the view that was not found.
    // cardView5 is checked before signature and tv_signature, so when several are missing, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FloatingActionButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      // No null check here. If the layout root is not a LinearLayout, this cast throws
      // ClassCastException after the first three lookups and before the remaining ones run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.signature;
      SignaturePad signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      return new ActivitySignatureFinalizeBinding((LinearLayout) rootView, btnClear, btnConfirm,
          cardView5, root, signature, tvSignature);
    }
    // Resolves the numeric id to its resource name for the message; a NullPointerException signals
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
