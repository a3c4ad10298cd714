/*
 * Gives typed access to the activity_scanner layout: a LinearLayout root and nine TextViews, each
 * found by id. inflate creates the tree and passes it to bind. bind resolves the ids in field
 * order and builds the binding through the private constructor only when all nine exist. A missing
 * id stops binding with a NullPointerException naming it.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ActivityScannerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textEngineHours;

  @NonNull
  public final TextView textManufacturer;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOdom;

  @NonNull
  public final TextView textRPM;

  @NonNull
  public final TextView textRecord;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTransmit;

  /**
   * All nine parameters after the root are TextViews, so the compiler cannot catch a swapped
   * argument; their order must match bind's call and the field list.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textAddress,
      @NonNull TextView textEngineHours, @NonNull TextView textManufacturer,
      @NonNull TextView textName, @NonNull TextView textOdom, @NonNull TextView textRPM,
      @NonNull TextView textRecord, @NonNull TextView textSpeed, @NonNull TextView textTransmit) {
    this.rootView = rootView;
    this.textAddress = textAddress;
    this.textEngineHours = textEngineHours;
    this.textManufacturer = textManufacturer;
    this.textName = textName;
    this.textOdom = textOdom;
    this.textRPM = textRPM;
    this.textRecord = textRecord;
    this.textSpeed = textSpeed;
    this.textTransmit = textTransmit;
  }

  /**
   * Returns the root that holds the nine bound TextViews.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a failed bind can leave the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if text_RPM, the sixth id, is missing, five lookups succeed, text_record,
    // text_speed and text_transmit are never searched, and the message names text_RPM.
    missingId: {
      id = R.id.text_address;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_engineHours;
      TextView textEngineHours = rootView.findViewById(id);
      if (textEngineHours == null) {
        break missingId;
      }

      id = R.id.text_manufacturer;
      TextView textManufacturer = rootView.findViewById(id);
      if (textManufacturer == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_odom;
      TextView textOdom = rootView.findViewById(id);
      if (textOdom == null) {
        break missingId;
      }

      id = R.id.text_RPM;
      TextView textRPM = rootView.findViewById(id);
      if (textRPM == null) {
        break missingId;
      }

      id = R.id.text_record;
      TextView textRecord = rootView.findViewById(id);
      if (textRecord == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = rootView.findViewById(id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_transmit;
      TextView textTransmit = rootView.findViewById(id);
      if (textTransmit == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a non-LinearLayout root then
      // throws ClassCastException.
      return new ActivityScannerBinding((LinearLayout) rootView, textAddress, textEngineHours,
          textManufacturer, textName, textOdom, textRPM, textRecord, textSpeed, textTransmit);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
