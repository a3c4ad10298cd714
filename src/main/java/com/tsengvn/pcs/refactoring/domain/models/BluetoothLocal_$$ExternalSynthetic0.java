/*
 * Defines an empty public class whose only member is a public no-argument constructor.
 */
package com.tsengvn.pcs.refactoring.domain.models;

public class BluetoothLocal_$$ExternalSynthetic0 {

    public BluetoothLocal_$$ExternalSynthetic0() {
    }
}
