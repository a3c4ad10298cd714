/*
 * Keeps references to a device card layout: five text views for device name, license plate, serial
 * number, truck number and VIN. inflate always calls bind. bind looks each view up by ID, throws
 * on the first one that is absent, and requires a CardView root.
 */
package com.tsengvn.pcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tsengvn.pcs.R;

public final class ItemGeotabDeviceBinding implements ViewBinding {
  /**
   * getRoot returns this with its CardView type, so callers can set card properties without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView licensePlate;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView truckNumber;

  @NonNull
  public final TextView vinNumber;

  private ItemGeotabDeviceBinding(@NonNull CardView rootView, @NonNull TextView deviceName,
      @NonNull TextView licensePlate, @NonNull TextView serialNumber, @NonNull TextView truckNumber,
      @NonNull TextView vinNumber) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.licensePlate = licensePlate;
    this.serialNumber = serialNumber;
    this.truckNumber = truckNumber;
    this.vinNumber = vinNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeotabDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned card stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeotabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_geotab_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeotabDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out with id naming it. For instance, a layout that lacks
    // serialNumber fails at that lookup, and truckNumber and vinNumber are never looked up.
    missingId: {
      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.licensePlate;
      TextView licensePlate = rootView.findViewById(id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.truckNumber;
      TextView truckNumber = rootView.findViewById(id);
      if (truckNumber == null) {
        break missingId;
      }

      id = R.id.vinNumber;
      TextView vinNumber = rootView.findViewById(id);
      if (vinNumber == null) {
        break missingId;
      }

      return new ItemGeotabDeviceBinding((CardView) rootView, deviceName, licensePlate,
          serialNumber, truckNumber, vinNumber);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
