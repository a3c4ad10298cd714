package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.LatestPingsRes;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.threeten.bp.ZonedDateTime;

public class MapFrag extends Fragment {

    private Context context;
    private FragmentManagerMapBinding binding;
    private FragmentActivity mActivity;
    private SaveData.UserData prefUserData;

    // map embedded in the map fragment
    private Map map = null;
    Handler handler;
    TimeDateUtil timeDateUtil;
    ArrayList<TruckModel.tblTrucks> truckList;
    ArrayList<ArrayList<MapMarker>> initialMapMarkersList;
    ZonedDateTime lastTimeCalledAPI;
    boolean isFirstTimeApiCalled = true;
    String truckToZoomTo = "";
    boolean shouldZoomToMovingTruck = false;


    /**
     * Fetches the latest GPS pings and places, clusters or animates truck markers on the shared
     * map.
     */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {

        ClusterLayer clusterLayer;

        /**
         * gpsSys goes to the server as "gpssys"; index picks which group in initialMapMarkersList
         * is matched against the pings.
         */
        private void getPings(String gpsSys, String additionalPrams, int index, boolean addToClusterLayer) {
            try {
                String custID = prefUserData.getCustomerID();
                String custLetter = prefUserData.getCustomerLetter();
                String tokenID = prefUserData.getFirebaseID();
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", custID)
                        .add("customer_letter", custLetter)
                        .add("TokenID", tokenID)
                        .add("gpssys", gpsSys)
                        .add("gpsids", "")
                        .build();
                OkHttpClient client = new OkHttpClient();
                String url = "https://ws.fleet-tracking.example/" + Util.PCS_URL_GETLATESTPINGS;

                Request.Builder builder = new Request.Builder()
                        .url(url)
                        .get()
                        .post(formBody);
                Request request = builder.build();
                // Blocking call; it runs on whatever thread calls getPings.
                Response response = client.newCall(request).execute();

                // marker of the truck selected for zooming, if it gets placed
                MapLabeledMarker locationMarker = null;

                // On a failed or empty response, markers are still placed from the positions
                // stored in truckList.
                if (!response.isSuccessful() || response.body() == null) {
                    ArrayList<MapMarker> mapMarkerArrayList = new ArrayList<>();

                    // On the first call with clustering, the cluster is added before any markers
                    // exist, with no marker to zoom to.
                    if (isFirstTimeApiCalled && addToClusterLayer) {
                        addClusterToMap(mapMarkerArrayList, null);
                    }
                    for (int i = 0; i < truckList.size(); i++) {
                        TruckModel.tblTrucks truck = truckList.get(i);
                        // Trucks that already have a marker are skipped so no duplicate is added.
                        if (isTruckAlreadyOnMap(truck)) {
                            continue;
                        }
                        // Trucks without a GPSID or a stored position are never placed.
                        if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                            continue;
                        }
                        // These parses sit outside the inner try, so a non-numeric coordinate ends
                        // the whole call in the outer catch.
                        double lat = Double.parseDouble(truck.getPOSLat());
                        double lon = Double.parseDouble(truck.getPOSLon());
                        GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                        Image image = generateMarker(truck);

                        try {
                            MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                            marker.setTitle(truck.getTruckID());
                            marker.setDescription(truck.getGPSID());
                            clusterLayer.addMarker(marker);

                            mapMarkerArrayList.add(marker);

                            if (truckToZoomTo.equals(truck.getTruckID())) {
                                locationMarker = marker;
                            }

                            map.addMapObject(marker);

                            initialMapMarkersList.add(mapMarkerArrayList);
                            if (!truckToZoomTo.equals("")) {
                                // reset selected truck value
                                truckToZoomTo = "";

                                double newLat = locationMarker.getCoordinate().getLatitude();
                                double newLon = locationMarker.getCoordinate().getLongitude();
                                // set the position of the map to the truck coords
                                try {
                                    // A 0.3 by 0.3 degree box centred on the truck, top-left
                                    // corner first (north-west), bottom-right second.
                                    GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(newLat + .15, newLon - .15),
                                            new GeoCoordinate(newLat - .15, newLon + .15));
                                    // Leaves a 64 px margin on every side, hence width and height
                                    // minus 128.
                                    ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                    map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                    // The zoom level is read 2 s after the zoom starts so the seek
                                    // bar reflects the zoomed map.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Seek bar position is (zoom - 3) / 0.17, truncated; a
                                            // zoom level of 12 gives 9 / 0.17 ≈ 52.9, so progress
                                            // 52.
                                            final double progress = (map.getZoomLevel() - 3) / 0.17;
                                            binding.mySeekBar.setProgress((int) progress);
                                        }
                                    },2000);
                                }catch (Exception ignored){
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Stamped after markers are handled; the next call compares ping times against
                    // it at 291.
                    lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ"); // time of last API call
                } else {
                    // The body can be read only once, so it is parsed straight into the response
                    // object.
                    LatestPingsRes latestPingsRes = new Gson().fromJson(response.body().string(), LatestPingsRes.class);
                    String message = Util.removeNullItems(latestPingsRes.getMessage());
                    // An expired session sets the flag and opens the login screen on the UI
                    // thread; no markers are changed.
                    if (message.equals("Session Expired")) {
                        prefUserData.setSessionExpired(true);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("Error", "User logged in on other device");
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("SessionExpired", true);
                                context.startActivity(intent);
                            }
                        });
                    } else if (message.contains("Success") || message.equals("")) {
                        ArrayList<MapMarker> mapMarkerArrayList = new ArrayList<>();

                        // First call places markers from the response and returns without
                        // animating; ping movement only begins on later calls.
                        if(isFirstTimeApiCalled){
                            addMarkersToMap(latestPingsRes);
                            // Without clustering, addMarkersToMap is all that the first call does.
                            if(!addToClusterLayer){
                                return;
                            }

                            MapLabeledMarker noClusterMarker = null;
                            // adding markers to the cluster list
                            for (int i = 0; i < truckList.size(); i++) {

                                TruckModel.tblTrucks truck = truckList.get(i);

                                if(truck.getGPSID().equals("2322687")){
                                    Log.d(AppController.TAG, "getPings: ");
                                }

                                if (isTruckAlreadyOnMap(truck)) {
                                    continue;
                                }

                                if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                                    continue;
                                }

                                double lat = Double.parseDouble(truck.getPOSLat());
                                double lon = Double.parseDouble(truck.getPOSLon());
                                GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                                Image image = generateMarker(truck);

                                try {
                                    MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                                    marker.setTitle(truck.getTruckID());
                                    marker.setDescription(truck.getGPSID());
                                    clusterLayer.addMarker(marker);
                                    mapMarkerArrayList.add(marker);

                                    if (truckToZoomTo.equals(truck.getTruckID())) {
                                        noClusterMarker = marker;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // The selected truck's marker is passed along so it can be kept out of
                            // clustering.
                            addClusterToMap(mapMarkerArrayList, noClusterMarker);
                            return;
                        }
                        for (int i = 0; i < truckList.size(); i++) {
                            TruckModel.tblTrucks truck = truckList.get(i);
                            if (isTruckAlreadyOnMap(truck)) {
                                continue;
                            }
                            if (truck.getGPSID().equals("") || truck.getPOSLat().equals("") || truck.getPOSLon().equals("")) {
                                continue;
                            }
                            double lat = Double.parseDouble(truck.getPOSLat());
                            double lon = Double.parseDouble(truck.getPOSLon());
                            GeoCoordinate myPosition = new GeoCoordinate(lat, lon);
                            Image image = generateMarker(truck);

                            try {
                                MapLabeledMarker marker = new MapLabeledMarker(myPosition, image);
                                marker.setTitle(truck.getTruckID());
                                marker.setDescription(truck.getGPSID());
                                clusterLayer.addMarker(marker);
                                mapMarkerArrayList.add(marker);


                                if (truckToZoomTo.equals(truck.getTruckID())) {
                                    locationMarker = marker;
                                }

                                map.addMapObject(marker);

                                initialMapMarkersList.add(mapMarkerArrayList);
                                if(!truckToZoomTo.equals("")){
                                    // reset selected truck value
                                    truckToZoomTo = "";

                                    double newLat = locationMarker.getCoordinate().getLatitude();
                                    double newLon = locationMarker.getCoordinate().getLongitude();
                                    // set the position of the map to the truck coords
                                    try {
                                        GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(newLat + .15, newLon - .15),
                                                new GeoCoordinate(newLat - .15, newLon + .15));
                                        ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                        map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                final double progress = (map.getZoomLevel() - 3) / 0.17;
                                                binding.mySeekBar.setProgress((int) progress);
                                            }
                                        },2000);
                                    }catch (Exception ignored){
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        for (int j = 0; j < latestPingsRes.getBody().getPings().size(); j++) {
                            final LatestPingsRes.Ping mapPing = latestPingsRes.getBody().getPings().get(j);
                            String gpsID = mapPing.getLicensePlate();

                            // Copy of the marker group at index; an index past the end of
                            // initialMapMarkersList throws into the outer catch and nothing is
                            // animated.
                            final ArrayList<MapMarker> pingMarkerList = new ArrayList<>(initialMapMarkersList.get(index));

                            // loop thru each marker to see if it needs updating
                            for (int k = 0; k < pingMarkerList.size(); k++) {
                                final MapMarker mapMarker = pingMarkerList.get(k);
                                String gpsIDMarker = mapMarker.getDescription();
                                ZonedDateTime newTime;
                                // Timestamps without a "T" use the 12-hour form with AM/PM; "T"
                                // forms are tried with two-digit, then three-digit, then no
                                // fraction, and a failure of the last one ends the whole call in
                                // the outer catch.
                                if (!mapPing.getLastMessageTime().contains("T")) {
                                    newTime = timeDateUtil.stringToZonedDateTime("MM/dd/yyyy hh:mm:ss a",
                                            mapPing.getLastMessageTime(), "UTC", "HQ");
                                } else {
                                    try {
                                        newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SS",
                                                mapPing.getLastMessageTime(), "UTC", "HQ");
                                    } catch (Exception e) {
                                        try {
                                            newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                    mapPing.getLastMessageTime(), "UTC", "HQ");
                                        } catch (Exception ex) {
                                            newTime = timeDateUtil.stringToZonedDateTime("yyyy-MM-dd'T'HH:mm:ss",
                                                    mapPing.getLastMessageTime(), "UTC", "HQ");
                                        }
                                    }
                                }
                                // Markers carry the GPSID in their description, so the ping's
                                // license plate field must hold the same value to match; the break
                                // at 354 stops at the first matching marker whether or not it
                                // moves.
                                if (gpsID.equals(gpsIDMarker)) {
                                    // Only pings newer than the previous call and whose speed text
                                    // is not exactly "0.0" are animated; "0" or "0.00" would still
                                    // pass this check.
                                    if (newTime.isAfter(lastTimeCalledAPI) && !mapPing.getSpeed().equals("0.0")) {
                                        double milesPerHour = Double.parseDouble(mapPing.getSpeed());
                                        double newLat = Double.parseDouble(mapPing.getLat());
                                        double newLon = Double.parseDouble(mapPing.getLong());
                                        GeoCoordinate myPosition = new GeoCoordinate(newLat, newLon);
                                        // Heading is taken from the marker's current position to
                                        // the new ping, so each animation starts from wherever the
                                        // last one left the marker.
                                        double heading = mapMarker.getCoordinate().getHeading(myPosition);

                                        // animation every second to reach destination by next call second
                                        new java.util.Timer().scheduleAtFixedRate(new java.util.TimerTask() {
                                            GeoCoordinate g;
                                            int secondsLapsed = 0;
                                            final int minuteInSeconds = 60000;
                                            boolean isTransparent = false;

                                            @Override
                                            public void run() {
                                                final int oneSecond = 1000;
                                                g = mapMarker.getCoordinate();
                                                // The flag is shared, so the first timer to see it
                                                // clears it and only that truck is zoomed to.
                                                if (shouldZoomToMovingTruck) {
                                                    shouldZoomToMovingTruck = false;
                                                    GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(g.getLatitude() + .15, g.getLongitude() - .15),
                                                            new GeoCoordinate(g.getLatitude() - .15, g.getLongitude() + .15));
                                                    ViewRect viewRect = new ViewRect(64,64,map.getWidth() - 128,map.getHeight() - 128);
                                                    map.zoomTo(box,viewRect, Map.Animation.LINEAR,-1F);
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            final double progress = (map.getZoomLevel() - 3) / 0.17;
                                                            binding.mySeekBar.setProgress((int) progress);
                                                        }
                                                    },2000);
                                                }

                                                isTransparent = !isTransparent;

                                                // secondsLapsed grows by 1000 per tick, so ticks at
                                                // 0..58000 take animation steps and the tick at
                                                // 59000, about 59 s after start, snaps the marker to
                                                // the ping position and cancels this timer.
                                                if (secondsLapsed == minuteInSeconds - oneSecond) { // animation will stop and go to destination one second before call
                                                    g = new GeoCoordinate(newLat, newLon);
                                                    try {
                                                        mapMarker.setCoordinate(g);
                                                    } catch (NullPointerException e) {
                                                        Log.e(AppController.TAG, "Caught Exception");
                                                    }
                                                    // Full opacity is restored when the marker reaches
                                                    // its destination.
                                                    mapMarker.setTransparency(1.0f);

                                                    this.cancel();
                                                } else if (secondsLapsed != minuteInSeconds) {
                                                    // regular animation
                                                    double distanceTraveled = (milesPerHour / 60) * 0.00024166666; // step for this second, scaled by speed

                                                    double latitude = g.getLatitude() + (distanceTraveled * Math.cos(Math.PI * heading / 180)); // latitude depends on heading and distace
                                                    double longitude = g.getLongitude() + (distanceTraveled * Math.sin(Math.PI * heading / 180)); // longiture depends on heading and distance
                                                    g = new GeoCoordinate(latitude, longitude); // coords of new position

                                                    try {
                                                        mapMarker.setCoordinate(g);
                                                    } catch (NullPointerException e) {
                                                        Log.e(AppController.TAG, "Caught Exception");
                                                    }
                                                    secondsLapsed += oneSecond;
                                                }
                                            }
                                        }, 0, 1000);
                                    }
                                    break;
                                }
                            }
                        }
                        // Stamped after animations are scheduled; the next call animates only
                        // pings newer than this.
                        lastTimeCalledAPI = timeDateUtil.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ"); // time of last API call
                    }
                }
            } catch (Exception e) {
                Log.d("AsyncTaskGetInitialData", "doInBackground: " + e.toString());
            }
        }


    }
}
