package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchBottomSheetAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

    /**
     * Shows trucks and load stops on a HERE map, draws truck routes between stops, and fills the
     * dispatch bottom sheet with the load's notes.
     */
    public class MapFrag extends Fragment {
        private FragmentManagerMapBinding binding;
        private FragDispatchBottomSheetBinding bindingBottomSheet;
        private Context context;
        String currentLatitude;
        String currentLongitude;
        GeoCoordinate currentPosition;
        TruckModel.tblTrucks currentTruck;
        Handler handler;
        ArrayList<ArrayList<MapMarker>> initialMapMarkersList;
        LoadTLDetailsModel loadTLDetailsModel;
        private FragmentActivity mActivity;
        RoutePlan routePlan;
        ArrayList<TruckModel.tblTrucks> truckList;
        TextView tvTotalTimeHour;
        TextView tvTotalTimeMinute;
        private Map map = null;
        /**
         * This decides whether a new ping task starts a fresh marker list and cluster layer.
         */
        boolean isFirstTimeApiCalled = true;

    /* Draw route on map */
    public void drawRoute() {
                // Clearing first keeps markers and routes from earlier calls from piling up.
                map.removeAllMapObjects();
                // This resets to a fixed centre at zoom 3, which is also the zero point of the
                // seek bar mapping below.
                map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.NONE);
                map.setZoomLevel(3.0, Map.Animation.LINEAR);
                try
                {
                    Image markerImg = new Image();
                    markerImg.setImageResource(R.drawable.ic_current_location);
                    MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(currentPosition, markerImg);
                    map.addMapObject(mapLabeledMarker);
                } catch (Exception e)
                {
                    Log.e("HERE", e.getMessage());
                }
                for (int i = 0; i < routePlan.getWaypointCount(); i++) {
                    Image markerImg = new Image();
                    try {
                        // The first waypoint is red, the last is green and the others are blue; a
                        // plan with a single waypoint gets only the red pin.
                        if (i == 0) {
                            markerImg.setImageResource(R.drawable.ic_pin_red_large);
                        } else if (i == routePlan.getWaypointCount() - 1) {
                            markerImg.setImageResource(R.drawable.ic_pin_green_large);
                        } else {
                            markerImg.setImageResource(R.drawable.ic_pin_blue_large);
                        }
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }
                    GeoCoordinate coord = routePlan.getWaypoint(i).getOriginalPosition();
                    MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(coord, markerImg);
                    // The label takes the stop at the same index as the waypoint, so the stop list
                    // must hold at least as many entries as the plan has waypoints, in the same
                    // order, or the get call throws.
                    mapLabeledMarker.setLabelText("eng",i + 1 + " - " + loadTLDetailsModel.getBody().getTblLoadShipCons().get(i).getCity());
                    map.addMapObject(mapLabeledMarker);
                }

                binding.ivClose.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                // Closing restores the list view, toggles the activity's expandable layout,
                // reloads the bottom sheet for currentTruck and rebuilds the map, so currentTruck
                // must be set by then.
                binding.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.ivClose.setVisibility(View.GONE);
                        binding.scrollView.setVisibility(View.VISIBLE);
                        ((DashboardActivity) context).binding.expandableLayout.toggle();
                        setupBottomSheet(currentTruck.getTruckID());
                        map.removeAllMapObjects();
                        initializeMap();
                    }
                });

                CoreRouter coreRouter = new CoreRouter();
                RouteOptions route = new RouteOptions();
                route.setTransportMode(RouteOptions.TransportMode.TRUCK);
                route.setRouteType(RouteOptions.Type.FASTEST);
                routePlan.setRouteOptions(route);

                coreRouter.calculateRoute(routePlan,
                        new CoreRouter.Listener() {
                            @Override
                            public void onCalculateRouteFinished(List<RouteResult> routeResult,
                                                                 RoutingError routingError) {
                                // Only an error-free result draws the route and syncs the seek
                                // bar; any other error leaves the markers without a line. The
                                // first result is assumed to exist.
                                if (routingError == RoutingError.NONE) {
                                    MapRoute route = new MapRoute(routeResult.get(0).getRoute());
                                    map.addMapObject(route);
                                    GeoBoundingBox gbb = route.getRoute().getBoundingBox();
                                    // This leaves a 64-pixel margin on every side; a 1080x1920 map
                                    // gives a rect at 64,64 that is 952 wide and 1792 high.
                                    ViewRect viewRect = new ViewRect((int)64,(int)64,map.getWidth() - 128, map.getHeight() - 128);
                                    map.zoomTo(gbb, viewRect, Map.Animation.LINEAR, -1);
                                    // The zoom is read 2000 ms later so that the linear zoomTo
                                    // animation has had time to change the level before the seek
                                    // bar is synced.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Map the zoom level onto the seek bar's progress scale
                                            double zoom = map.getZoomLevel();
                                            // Zoom 3 maps to progress 0, and each 0.17 of zoom is
                                            // one step; for example, zoom 20 gives 17 / 0.17 =
                                            // 100.
                                            zoom -= 3;
                                            double result = (double) (zoom / 0.17);
                                            binding.mySeekBar.setProgress((int)result);
                                        }
                                    },2000);
                                }
                            }
                            @Override
                            public void onProgress(int percentage) {
                            }
                        });
            }

        /**
         * Unlike drawRoute(), this overload does not clear the map or add waypoint markers,
         * because GeocodeListener has already placed them. It only adds the route and fills in the
         * total time.
         */
        private void drawRoute(Map map) {
                CoreRouter coreRouter = new CoreRouter();
                RouteOptions route = new RouteOptions();
                route.setTransportMode(RouteOptions.TransportMode.TRUCK);
                route.setRouteType(RouteOptions.Type.FASTEST);
                routePlan.setRouteOptions(route);
                coreRouter.calculateRoute(routePlan,
                        new CoreRouter.Listener() {
                            @Override
                            public void onCalculateRouteFinished(List<RouteResult> routeResult,
                                                                 RoutingError routingError) {
                                if (routingError == RoutingError.NONE) {
                                    MapRoute route = new MapRoute(routeResult.get(0).getRoute());
                                    map.addMapObject(route);
                                    int duration = route.getRoute().getTtaExcludingTraffic(268435455).getDuration();
                                    long secs = (long) duration;
                                    // Minutes are what is left over after whole hours, and seconds
                                    // are dropped; for example, 5400 s gives 1 hour and 90 - 60 =
                                    // 30 minutes.
                                    long hours = TimeUnit.SECONDS.toHours(secs);
                                    long minutes = TimeUnit.SECONDS.toMinutes(secs) - (TimeUnit.SECONDS.toHours(secs)*60);
                                    tvTotalTimeHour.setText(String.valueOf(hours));
                                    tvTotalTimeMinute.setText(String.valueOf(minutes));
                                }
                            }
                            @Override
                            public void onProgress(int percentage) {
                            }
                        });
            }

    /* Setup notes in bottom sheet */
    public void setViewNotes() {
                // Clearing the container keeps repeated calls from stacking note views.
                this.bindingBottomSheet.container.removeAllViews();
                this.bindingBottomSheet.cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                this.bindingBottomSheet.ivLoad.clearColorFilter();
                this.bindingBottomSheet.tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));

                this.bindingBottomSheet.cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
                this.bindingBottomSheet.ivMap.clearColorFilter();
                this.bindingBottomSheet.tvMap.setTextColor(getResources().getColor(R.color.pcs_text));

                // The Notes tab is highlighted and the Load and Map tabs are reset, so exactly one
                // tab appears selected.
                this.bindingBottomSheet.cardNote.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                this.bindingBottomSheet.ivNote.setColorFilter(ContextCompat.getColor(this.context, R.color.white), PorterDuff.Mode.SRC_IN);
                this.bindingBottomSheet.tvNote.setTextColor(getResources().getColor(R.color.white));
                // With no load details loaded, only the tab highlight changes and the container
                // stays empty.
                if (this.loadTLDetailsModel != null) {
                    View viewLoad = LayoutInflater.from(this.context).inflate(R.layout.activity_item_notes, null, false);
                    RecyclerView recyclerView = viewLoad.findViewById(R.id.recyclerView);
                    ScrollingPagerIndicator scrollingPagerIndicator = viewLoad.findViewById(R.id.indicator_stops);
                    LinearLayoutManager linLayoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linLayoutManager);
                    DispatchBottomSheetAdapter dispatchBottomSheetAdapter = new DispatchBottomSheetAdapter(this.context, loadTLDetailsModel.getBody().getTblLoadUpdates(), null, true, false, linLayoutManager);
                    recyclerView.setAdapter(dispatchBottomSheetAdapter);
                    scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                    // The snap helper settles on one note per swipe, and the pager indicator
                    // follows the same recycler.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                    this.bindingBottomSheet.container.addView(viewLoad);
                }

            }

    /* Listener for route geocoding */
    class GeocodeListener implements ResultListener<List<GeocodeResult>> {
                GeoCoordinate geoCoordinate;
                String stopNum;
                Image image;
                Map map;
                boolean isLastStop;
                String city;

                public GeocodeListener(String number,Image img, Map map, boolean lastStop, String city) {
                    this.stopNum = number;
                    this.image = img;
                    this.map = map;
                    this.isLastStop = lastStop;
                    this.city = city;
                }

                @Override
                public void onCompleted(List<GeocodeResult> results, ErrorCode error) {
                    if (error == ErrorCode.NONE) {
                        /*
                         * From the result object, we retrieve the location and its coordinate to display
                         * on map
                         */
                        geoCoordinate = results.get(0).getLocation().getCoordinate();
                        MapLabeledMarker mapLabeledMarker = new MapLabeledMarker(geoCoordinate, image);
                        mapLabeledMarker.setLabelText("eng", stopNum + " - " + city);
                        map.addMapObject(mapLabeledMarker);
                        // The waypoint is appended when this stop's geocode completes. A stop
                        // whose geocode fails gets neither a marker nor a waypoint.
                        routePlan.addWaypoint(new RouteWaypoint(geoCoordinate));
                        // Only the listener built with lastStop true starts the route calculation,
                        // so if that stop fails to geocode, no route or total time is shown.
                        if (isLastStop) {
                            /* All stops added: calculate the route */
                            drawRoute(map);
                        }
                    }
                }
            }

    /* Reverse geocode current location */
    private class AsyncTaskReverseGeocode extends AsyncTask<String, String, String> {
                TextView textView;

                AsyncTaskReverseGeocode(TextView textView) {
                    this.textView = textView;
                }

                protected void onPreExecute() {
                }

                /**
                 * This returns "City, State" on success, "ERROR" for an unsuccessful HTTP status,
                 * and "false" if any exception is thrown.
                 */
                protected String doInBackground(String... urls) {
                    try {
                        OkHttpClient client = new OkHttpClient();
                        String deviceName = Util.getDeviceName();
                        // If the package info lookup fails, the app_version header is sent with
                        // this empty value.
                        String appVersionCode = "";

                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            appVersionCode = pInfo.versionName;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Request request = new Request.Builder()
                                .url("https://api.example/" + Util.PCS_ULR_REVERSE_GEOCODE + "?lat="+ currentLatitude + "&lng=" + currentLongitude)
                                .get()
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersionCode)
                                .build();
                        okhttp3.Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            DispatchLoadListRes result = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                            return Util.removeNullItems(result.getBody().getCity()) + ", " + Util.removeNullItems(result.getBody().getState());
                        } else {
                            Log.d("ERROR", "");
                            Toast.makeText(context, "Error connecting to server", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d("Response Inner", e.toString());
                        return "false";
                    }
                    return "ERROR";
                }

                protected void onProgressUpdate(String... progress) {
                }

                /**
                 * Whichever of the three results came back is shown as-is in the text view.
                 */
                protected void onPostExecute(String result) {
                    this.textView.setText(result);
                }
            }
    /* Get latest pings for all trucks */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
                ClusterLayer clusterLayer;

                AsyncTaskGetLatestPings() {
                    // Only the first task creates the marker list and the cluster layer. Later
                    // tasks keep the existing list and leave their own clusterLayer null.
                    if (isFirstTimeApiCalled) {
                        initialMapMarkersList = new ArrayList<ArrayList<MapMarker>>();
                        clusterLayer = new ClusterLayer();
                    }
                }

                protected void onPreExecute() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    });
                    /* Sort all trucks by GPSSys ID */
                    Collections.sort(truckList, new Comparator<TruckModel.tblTrucks>() {
                        @Override
                        public int compare(TruckModel.tblTrucks p1, TruckModel.tblTrucks p2) {
                            // The sort puts trucks with equal GPSSys next to each other, which the
                            // grouping loop in doInBackground depends on. A null GPSSys on the
                            // left-hand truck throws here.
                            return p1.getGPSSys().compareTo(p2.getGPSSys());
                        }
                    });
                }

                @Override
                protected String doInBackground(String... params) {
                    // This needs at least one truck; an empty list throws here.
                    String groupID = truckList.get(0).getGPSSys();
                    String newGroupID = "";
                    boolean isFirstElement = true;
                    String allIds = "";
                    int groupCount = 0;
                    for (int i = 0; i < truckList.size(); i++) {
                        TruckModel.tblTrucks truck = truckList.get(i);
                        String gpsSysId = truck.getGPSSys();
                        String gpsId = truck.getGPSID();
                        // The last truck always ends the loop with a getPings call flagged as
                        // final, whatever its GPSSys value.
                        if (i == (truckList.size() - 1)) {
                            allIds = allIds + "," + gpsId;
                            if (!newGroupID.equals("") || gpsSysId.equals("")) {
                                getPings(newGroupID, allIds, groupCount, true);
                            } else {
                                getPings(gpsSysId, allIds, groupCount, true);
                            }
                        } else if (!gpsSysId.equals("")) {
                                if (gpsSysId.equals(groupID)) { // If same groupID group it by adding
                                    if (isFirstElement) {
                                        allIds = allIds + gpsId;
                                        isFirstElement = false;
                                    } else {
                                        allIds = allIds + "," + gpsId;
                                    }

                                } else {
                                    // Group changed: request pings for the previous group
                                    if (!newGroupID.equals("") && !allIds.equals("")) {
                                        // groupCount is passed before it is incremented, so the
                                        // first group sent here gets 0.
                                        getPings(newGroupID, allIds, groupCount, false);
                                        groupCount++;
                                    }
                                    // The new group starts with this truck's ID alone.
                                    // isFirstElement stays false, so the next ID in the same group
                                    // is appended after a comma.
                                    allIds = gpsId;
                                    groupID = gpsSysId;
                                    newGroupID = groupID;
                                    isFirstElement = false;
                                }
                        }
                    }
                    // This always reports "true"; the outcome of the getPings calls is not
                    // reflected here.
                    return "true";
                }
            }
}
