/*
 * requestLocationUpdates starts the service explicitly, goes foreground and registers one listener
 * on the GPS provider, called on the main looper. Each fix overwrites the stored latitude,
 * longitude and fix time as strings. removeLocationUpdates unregisters that listener, drops the
 * foreground notification and stops the service. updateNotification changes the text of the same
 * ongoing notification, and the text is kept for later rebuilds. Only the GPS provider is asked,
 * so no fixes are stored while it is off.
 */
package com.tsengvn.pcs.Util.Location_Stuff;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;

/**
 * Keeps the driver's last known position (SaveData.General latitude, longitude and HQ time of the
 * fix) up to date while the app runs, as a foreground service. PCSApp binds it, asks for updates
 * and unbinds; requestLocationUpdates starts the service so that it keeps running.
 */
public class LocationUpdatesService extends Service {

    /**
     * Differs from BluetoothUpdatesService's ID, so the two ongoing notifications stay separate.
     */
    private static final int NOTIFICATION_ID = 7301;
    /**
     * Passed as the minimum time between updates: one minute.
     */
    private static final long UPDATE_INTERVAL_MS = 60000;
    /**
     * Passed as the minimum distance between updates, in metres.
     */
    private static final float UPDATE_DISTANCE_M = 10;

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    private String notificationText = "";

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            SaveData.General prefGeneral = new SaveData.General(getApplicationContext());
            TimeDateUtil timeDateUtil = new TimeDateUtil(getApplicationContext());
            // Stored as decimal strings, which GeofencingHelper parses back with
            // Double.parseDouble.
            prefGeneral.setLatitude(String.valueOf(location.getLatitude()));
            prefGeneral.setLongitude(String.valueOf(location.getLongitude()));
            // This is the device clock's current time in the HQ zone when the fix arrives, not the
            // fix's own timestamp.
            prefGeneral.setLastLocationTime(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));
        }

        // Provider changes are not tracked; a disabled GPS just stops the fixes.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept so the same manager both registers and removes the listener.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The silent channel must exist before startForeground uses it.
        NetworkChangeReceiver.createNotificationChannels(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system recreates the service after killing it, but updates resume only when
        // requestLocationUpdates is called again.
        return START_STICKY;
    }

    public void requestLocationUpdates() {
        // The explicit start keeps the service alive after the binder's holder unbinds; a service
        // that is only bound is destroyed at that point.
        startService(new Intent(getApplicationContext(), LocationUpdatesService.class));
        startForeground(NOTIFICATION_ID, buildNotification());
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS,
                    UPDATE_DISTANCE_M, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Util.sendErrorLog(this, "LocationUpdatesService - requestLocationUpdates", e.toString());
        }
    }

    public void removeLocationUpdates() {
        locationManager.removeUpdates(locationListener);
        stopForeground(true);
        // stopSelf ends the explicit start; the service goes away once nothing is bound to it.
        stopSelf();
    }

    public void updateNotification(String message) {
        // Posting under the same ID replaces the ongoing notification.
        notificationText = message;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, buildNotification());
    }

    private Notification buildNotification() {
        // Ongoing, so the notification cannot be swiped away while updates run.
        return new NotificationCompat.Builder(this, NetworkChangeReceiver.NOTIFICATION_CHANNEL_ID_SILENT)
                .setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notificationText)
                .setOngoing(true)
                .build();
    }
}
