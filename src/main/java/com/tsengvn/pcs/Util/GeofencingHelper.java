/*
 * Started as a plain, unbound service, it posts a Runnable on the main looper that checks once and
 * reposts itself every CHECK_INTERVAL_MS until onDestroy removes it. checkPosition reads the
 * circle's centre from SaveData.Geofencing and the position that LocationUpdatesService stores in
 * SaveData.General. It measures the distance with Location.distanceBetween and writes the inside
 * flag. When the geofence is inactive, or a value is zero or unparseable, the flag keeps its
 * previous value.
 */
package com.tsengvn.pcs.Util;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.tsengvn.pcs.bean.EnumHelper;

/**
 * While the geofence is active, checks the driver's last known position once a minute against
 * the geofence circle and records whether it lies inside (SaveData.Geofencing isInsideCircle).
 * The radius is 100 miles for the Canadian short-haul exemption and 150 air miles otherwise.
 */
public class GeofencingHelper extends Service {

    /**
     * 60 000 ms, one check per minute.
     */
    static final long CHECK_INTERVAL_MS = 60000;

    /**
     * The checks run on the main thread, between UI work.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkPosition();
            // Reposting from inside run keeps the loop going; the first run happens at once from
            // onStartCommand.
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first means a repeated start command restarts the cycle instead of adding a
        // second one.
        handler.removeCallbacks(check);
        handler.post(check);
        return START_STICKY;
    }

    void checkPosition() {
        SaveData.Geofencing geofencing = new SaveData.Geofencing(this);
        if (!geofencing.getIsGeofenceActive()) {
            return;
        }
        SaveData.General general = new SaveData.General(this);
        try {
            double centerLat = Double.parseDouble(geofencing.getCenterLatitude());
            double centerLon = Double.parseDouble(geofencing.getCenterLongitude());
            double lat = Double.parseDouble(general.getLatitude());
            double lon = Double.parseDouble(general.getLongitude());
            // A zero in any coordinate counts as not yet set.
            if (centerLat == 0 || centerLon == 0 || lat == 0 || lon == 0) {
                return;
            }
            float[] distance = new float[1];
            // Writes the distance in metres into distance[0].
            Location.distanceBetween(lat, lon, centerLat, centerLon, distance);
            // Inclusive: a point exactly on the circle counts as inside.
            geofencing.setIsInsideCircle(distance[0] <= radiusMeters());
        } catch (NumberFormatException e) {
            Util.sendErrorLog(this, "GeofencingHelper - checkPosition", e.toString());
        }
    }

    int radiusMeters() {
        // 160 000 m is just under 100 miles (160 934 m); 277 800 m is 150 nautical miles of 1 852
        // m each.
        return new SaveData.UserData(this).getHoSExemption() == EnumHelper.HoSExemptions.CAN_EXE_SH ? 160000 : 277800;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
