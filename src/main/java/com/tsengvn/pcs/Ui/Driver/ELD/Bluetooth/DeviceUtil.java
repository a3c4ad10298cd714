package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import android.Manifest;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Bluetooth LE helpers for ScannerActivity: starts a scan and prints advertisement bytes.
 */
public class DeviceUtil {

    /**
     * Scans in low-latency mode; results go to the callback. Without location permission (which
     * LE scanning needs) nothing starts.
     */
    public static void startScanning(BluetoothLeScanner scanner, ScanCallback callback, Context context) {
        if (scanner == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w("DeviceUtil", "Scanning not started");
            return;
        }
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, callback);
    }

    /**
     * The bytes as hex pairs split by spaces, e.g. {0x02, 0x1A} gives "02 1A".
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
