/*
 * Declares the one method a component uses to inject BluetoothActivity's fields.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

public interface BluetoothActivity_GeneratedInjector {
    void injectBluetoothActivity(BluetoothActivity bluetoothActivity);
}
