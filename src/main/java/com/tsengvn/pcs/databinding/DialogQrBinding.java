/*
 * Binds the dialog_qr layout, a CardView root holding one QR code reader view from the
 * qrcodereaderview library, to typed fields. Both inflate paths lead to bind, which requires the
 * qrdecoderview child and fails with its resource name when it is absent.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.tsengvn.pcs.R;

public final class DialogQrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  private DialogQrBinding(@NonNull CardView rootView, @NonNull QRCodeReaderView qrdecoderview) {
    this.rootView = rootView;
    this.qrdecoderview = qrdecoderview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind always gets the CardView root. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = rootView.findViewById(id);
      if (qrdecoderview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; the reader view itself has already
      // been found by id.
      return new DialogQrBinding((CardView) rootView, qrdecoderview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
