/*
 * Binds the views of the activity_barcode layout to typed fields, so callers can reach them
 * without their own lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each required child by id and returns a binding that holds them all, or
 * throws an exception naming the first id it could not find. Every field is final and is set once
 * through the private constructor, which only bind calls.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class ActivityBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtEldSerial;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This field is the same object as rootView, because bind fills it by casting the root instead
   * of by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView scanGif;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZBarScannerView zBarScanner;

  private ActivityBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtEldSerial, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout root, @NonNull ImageView scanGif, @NonNull TextView tvTitle,
      @NonNull ZBarScannerView zBarScanner) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtEldSerial = edtEldSerial;
    this.linearLayout = linearLayout;
    this.root = root;
    this.scanGif = scanGif;
    this.tvTitle = tvTitle;
    this.zBarScanner = zBarScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private rootView, which the public root field also holds.
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the inflated root do not become layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root and not parent.
    // parent still supplies the root's layout params, and addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // For example, if btn_save is found but edt_eld_serial is not, the second check breaks, the
    // remaining lookups are skipped, and id is R.id.edt_eld_serial.
    missingId: {
      id = R.id.btn_save;
      // findViewById is generic, so the cast to Button happens at this assignment, and a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_eld_serial;
      EditText edtEldSerial = rootView.findViewById(id);
      if (edtEldSerial == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // This step does no lookup, so it cannot break. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scan_gif;
      ImageView scanGif = rootView.findViewById(id);
      if (scanGif == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zBarScanner;
      ZBarScannerView zBarScanner = rootView.findViewById(id);
      if (zBarScanner == null) {
        break missingId;
      }

      return new ActivityBarcodeBinding((RelativeLayout) rootView, btnSave, edtEldSerial,
          linearLayout, root, scanGif, tvTitle, zBarScanner);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended after
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
