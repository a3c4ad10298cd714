/*
 * requestBluetoothUpdates puts the service in the foreground, reads the active ELD's name from the
 * database and starts the scan timer. When an enabled adapter is present, it also starts an
 * unfiltered BLE scan whose callback checks each result against that name. The first match stops
 * the scan, cancels the timer, switches the preferences from scanning to connected and rewrites
 * the ongoing notification. removeBluetoothUpdates undoes all of this and stops the service, and
 * onDestroy stops a scan that is still running. The scanner field is what both stop paths use, and
 * it is cleared each time a scan is stopped.
 */
package com.tsengvn.pcs.Util.Bluetooth;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;

/**
 * Looks for the driver's active ELD over Bluetooth LE while the app runs, as a foreground
 * service, and keeps the ELD preferences (scanning, connected) in step. PCSApp starts and binds
 * it, asks for updates, then unbinds.
 */
public class BluetoothUpdatesService extends Service {

    /**
     * Differs from LocationUpdatesService's notification ID, so the two services' ongoing
     * notifications do not replace each other.
     */
    private static final int NOTIFICATION_ID = 7302;

    private final IBinder binder = new LocalBinder();
    private BluetoothLeScanner scanner;
    /**
     * The active ELD's name; scan results are compared with it by device name or by address.
     */
    private String eldName = "";
    private String notificationText = "";

    public class LocalBinder extends Binder {
        public BluetoothUpdatesService getService() {
            return BluetoothUpdatesService.this;
        }
    }

    /**
     * Runs for every advertisement seen, since the scan has no filter; results that do not match
     * are ignored.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name;
            try {
                // Reading the name can throw SecurityException without the Bluetooth connect
                // permission; the device is then matched by its address only.
                name = device.getName();
            } catch (SecurityException e) {
                name = null;
            }
            // Calling equals on eldName keeps a null device name from throwing.
            if (eldName.equals(name) || eldName.equals(device.getAddress())) {
                // Stopping first keeps later results for the same device from repeating the work
                // below.
                stopScan();
                // The timer no longer needs to fire once the device has been found.
                Util.CancelScanTimer(getApplicationContext());
                SaveData.ELD prefEld = new SaveData.ELD(getApplicationContext());
                prefEld.setIsBluetoothScanning(false);
                prefEld.setIsBluetoothConnected(true);
                updateNotification(getString(R.string.app_name) + ": " + eldName);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Only logged; the scanning preference set when the scan started stays true.
            Util.sendErrorLog(getApplicationContext(), "BluetoothUpdatesService - scan", "Scan failed: " + errorCode);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8 and later, the silent channel has to exist before startForeground posts on
        // it.
        NetworkChangeReceiver.createNotificationChannels(this);
        notificationText = BluetoothUtil.getBluetoothTitle(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it, but nothing here restarts a scan
        // until requestBluetoothUpdates is called again.
        return START_STICKY;
    }

    /**
     * Starts looking for the active ELD, with the scan timer; without one (or without Bluetooth) nothing is scanned.
     */
    public void requestBluetoothUpdates() {
        // Set before any check, so it stays true even when no active ELD exists and nothing is
        // scanned.
        BluetoothUtil.setRequestingBluetoothUpdates(this, true);
        // Goes foreground first, so the notification shows even when the checks below return
        // early.
        startForeground(NOTIFICATION_ID, buildNotification());
        SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
        if (!database.CheckIfActiveELDExists()) {
            return;
        }
        // Read only when an active ELD exists, as checked just above.
        eldName = database.getActiveELD().getEld_name();
        // Not found in time (or without Bluetooth), the ELD is read through the API.
        Util.startScanTimer(this);
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing manager or adapter means the device has no Bluetooth; with Bluetooth off, the
        // method returns after the timer has already been started.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // Reached only with the adapter enabled; getBluetoothLeScanner returns null while
        // Bluetooth is off.
        scanner = adapter.getBluetoothLeScanner();
        try {
            scanner.startScan(scanCallback);
            // Marked as scanning only after startScan returned without throwing.
            new SaveData.ELD(this).setIsBluetoothScanning(true);
        } catch (SecurityException e) {
            Util.sendErrorLog(this, "BluetoothUpdatesService - requestBluetoothUpdates", e.toString());
        }
    }

    public void removeBluetoothUpdates() {
        // The scan is stopped before the preferences are reset, so no late result can set
        // connected again.
        stopScan();
        BluetoothUtil.setRequestingBluetoothUpdates(this, false);
        SaveData.ELD prefEld = new SaveData.ELD(this);
        prefEld.setIsBluetoothScanning(false);
        prefEld.setIsBluetoothConnected(false);
        // Removes the ongoing notification along with the foreground state.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Posting with the same ID replaces the ongoing notification; the text is kept so that later
     * rebuilds show it too.
     */
    public void updateNotification(String message) {
        notificationText = message;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, buildNotification());
    }

    private void stopScan() {
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException e) {
                Util.sendErrorLog(this, "BluetoothUpdatesService - stopScan", e.toString());
            }
            // Cleared so that later stop calls do nothing.
            scanner = null;
        }
    }

    private Notification buildNotification() {
        // Ongoing, so the user cannot swipe the notification away while the service runs.
        return new NotificationCompat.Builder(this, NetworkChangeReceiver.NOTIFICATION_CHANNEL_ID_SILENT)
                .setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notificationText)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // A scan still running at destruction is stopped, so its callback does not outlive the
        // service.
        stopScan();
        super.onDestroy();
    }
}
