/*
 * Binds R.layout.bluetooth_inflator, a LinearLayout root holding an ImageView, a device-name
 * label, a truck-info container and three truck text fields. It can be inflated on its own,
 * inflated into a parent with or without attaching, or applied to a view inflated elsewhere
 * through bind. bind looks up seven children and throws a NullPointerException naming the first
 * missing ID.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class BluetoothInflatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bluetoothOn;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout layoutTruckInfo;

  /**
   * Typed as RelativeLayout. findViewById's generic result is cast to this type, so any other
   * widget class under R.id.linearLayout5 fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout5;

  @NonNull
  public final TextView truckMake;

  @NonNull
  public final TextView truckModel;

  @NonNull
  public final TextView truckName;

  /**
   * Only bind calls this; truckMake, truckModel and truckName are all TextViews, so their
   * positions must match the call in bind exactly.
   */
  private BluetoothInflatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView bluetoothOn,
      @NonNull TextView deviceName, @NonNull LinearLayout layoutTruckInfo,
      @NonNull RelativeLayout linearLayout5, @NonNull TextView truckMake,
      @NonNull TextView truckModel, @NonNull TextView truckName) {
    this.rootView = rootView;
    this.bluetoothOn = bluetoothOn;
    this.deviceName = deviceName;
    this.layoutTruckInfo = layoutTruckInfo;
    this.linearLayout5 = linearLayout5;
    this.truckMake = truckMake;
    this.truckModel = truckModel;
    this.truckName = truckName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, when given, only supplies layout parameters, and
    // addView below attaches it.
    View root = inflater.inflate(R.layout.bluetooth_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the view is already in parent before bind checks it, so a failing bind leaves
    // it there.
    return bind(root);
  }

  @NonNull
  public static BluetoothInflatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Checks run from bluetoothOn to truck_name. With truck_make and truck_name both absent, id
    // stops at R.id.truck_make and only that ID is reported.
    missingId: {
      id = R.id.bluetoothOn;
      ImageView bluetoothOn = rootView.findViewById(id);
      if (bluetoothOn == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.layout_truckInfo;
      LinearLayout layoutTruckInfo = rootView.findViewById(id);
      if (layoutTruckInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      RelativeLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.truck_make;
      TextView truckMake = rootView.findViewById(id);
      if (truckMake == null) {
        break missingId;
      }

      id = R.id.truck_model;
      TextView truckModel = rootView.findViewById(id);
      if (truckModel == null) {
        break missingId;
      }

      id = R.id.truck_name;
      TextView truckName = rootView.findViewById(id);
      if (truckName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new BluetoothInflatorBinding((LinearLayout) rootView, bluetoothOn, deviceName,
          layoutTruckInfo, linearLayout5, truckMake, truckModel, truckName);
    }
    // getResourceName converts the failing numeric ID into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
