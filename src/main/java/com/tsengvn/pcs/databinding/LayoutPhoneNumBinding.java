/*
 * Binds a phone-number layout rooted at a FrameLayout and exposes a TextInputLayout and a
 * TextInputEditText found by id. inflate creates the view detached, optionally adds it to the
 * parent, then calls bind. bind checks et_phone before lt_phone and throws, naming the first one
 * it cannot find.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tsengvn.pcs.R;

public final class LayoutPhoneNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ltPhone;

  private LayoutPhoneNumBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ltPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ltPhone = ltPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the layout root itself, not parent, so bind and
    // its FrameLayout cast receive the right view.
    View root = inflater.inflate(R.layout.layout_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // et_phone is looked up first, so if both ids are absent only et_phone is named in the
      // exception.
      id = R.id.et_phone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lt_phone;
      TextInputLayout ltPhone = rootView.findViewById(id);
      if (ltPhone == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new LayoutPhoneNumBinding((FrameLayout) rootView, etPhone, ltPhone);
    }
    // id still holds the failed lookup here, and the message carries its full resource name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
