package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.here.android.mpa.cluster.ClusterViewObject;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapProxyObject;
import com.here.android.mpa.routing.RoutePlan;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Manager map tab. It shows trucks as HERE map markers and keeps a zoom seek bar in step with the
 * map. Tapping a truck fills the shared bottom sheet owned by DashboardActivity, so the hosting
 * context must be a DashboardActivity.
 */
public class MapFrag extends Fragment {

    private FragmentManagerMapBinding binding;
    private FragDispatchBottomSheetBinding bindingBottomSheet;
    private Context context;
    private FragmentActivity mActivity;
    private SQLiteDBHandler database;
    Handler handler;
    private boolean isDarkMode = false;
    boolean truckIsInFavorites = false;
    int favoriteCounter = 0;
    private Map map = null;
    private AndroidXMapFragment mapFragment = null;
    boolean isFirstTimeApiCalled = true;
    private boolean shouldLockTabs = true;

    TruckModel.tblTrucks currentTruck;
    UnitModel.tblUnits currentUnit;
    LoadItem currentLoad;
    LoadTLDetailsModel loadTLDetailsModel;
    DriverModel.tblEntities driverDetails;
    DriverModel.tblEntities coDriverDetails;
    GeoCoordinate currentPosition;
    String currentLatitude;
    String currentLongitude;
    RoutePlan routePlan;
    String mapLoadID = "";

    /**
     * Every refresh relocks the tabs. When deleteMarkers is true, all map objects are cleared and
     * the view is reset to the default center at zoom 3. Before the engine has produced a map,
     * only the flag reset and the fetch happen.
     */
    public void getMarkers(boolean deleteMarkers){

        shouldLockTabs = true;

        if (deleteMarkers) {
            isFirstTimeApiCalled = true;
            if (map != null) {
                map.removeAllMapObjects();
                //zoom into us
                GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387,0);
                map.setCenter(geoCoordinate, Map.Animation.LINEAR);
                map.setZoomLevel(3, Map.Animation.LINEAR);
            }
        }

        // Runs on the shared thread pool rather than the serial AsyncTask executor, so this fetch
        // is not queued behind other AsyncTasks.
        new AsyncTaskGetLatestPings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK replays the layer card click. The favorites counter
        // below is refreshed for every result, including cancelled ones.
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){

                binding.cardLayer.performClick();

            }
        }

        favoriteCounter = database.getALLFavoriteTrucksCount();
        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));


    }

    private void initializeMap() {

        // Engine init runs once per fragment instance. Later calls reuse the existing map and only
        // refresh the markers.
        if (map == null) {

            mapFragment = (AndroidXMapFragment) getChildFragmentManager().
                    findFragmentById(R.id.mapfragment);

            // The HERE disk cache path has to be set before mapFragment.init, so this order must
            // be kept.
            MapSettings.setDiskCacheRootPath(context.getExternalFilesDir(null) +
                    File.separator + ".here-maps");

            mapFragment.init(new OnEngineInitListener() {


                @Override
                public void onEngineInitializationCompleted(Error error) {

                    // On any other error, map stays null. getMarkers then skips its map work on
                    // later calls, and initializeMap will try init again.
                    if (error == Error.NONE) {
                        routePlan = new RoutePlan();
                        map = mapFragment.getMap();

                        //zoom into us
                        GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387, 0);
                        map.setCenter(geoCoordinate, Map.Animation.NONE);
                        map.setZoomLevel(3, Map.Animation.LINEAR);
                        map.getPositionIndicator().setVisible(false);

                        // isDarkMode is read only here, so changing it after init does not restyle
                        // the map.
                        if (isDarkMode) {
                            map.setMapScheme("trucknav.night");
                        } else {
                            map.setMapScheme("trucknav.day");
                        }

                        mapFragment.getMapGesture().setPinchEnabled(true);
                        mapFragment.getMapGesture().setPanningEnabled(true);
                        // Kinetic flick and double tap are off, so the map only moves by pan and
                        // pinch. That keeps the seek bar sync in onPinchZoomEvent and onPanEnd the
                        // only zoom paths through gestures.
                        mapFragment.getMapGesture().setKineticFlickEnabled(false);
                        mapFragment.getMapGesture().setDoubleTapEnabled(false);

                        mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {

                            @Override
                            public void onPanStart() {}

                            @Override
                            public void onPanEnd() {

                                // If the center leaves the window of longitude -160 to -50, or
                                // drops south of latitude 15, the map snaps back to the default
                                // center. Only the center moves here; the seek bar is reset to 0
                                // but the zoom level is left as it is.
                                if (map.getCenter().getLongitude() > -50 || map.getCenter().getLongitude() < -160
                                        || map.getCenter().getLatitude() > 100 || map.getCenter().getLatitude() < 15) {
                                    //zoom into us
                                    GeoCoordinate geoCoordinate = new GeoCoordinate(44.359992, -96.804387, 0);
                                    map.setCenter(geoCoordinate, Map.Animation.LINEAR);
                                    binding.mySeekBar.setProgress(0);
                                }

                            }

                            @Override
                            public void onMultiFingerManipulationStart() {}

                            @Override
                            public void onMultiFingerManipulationEnd() {}

                            @Override
                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                // Cleared on every selection, including taps that hit no marker.
                                mapLoadID = "";

                                for (ViewObject viewObj : list) {

                                    if (viewObj.getBaseType() == ViewObject.Type.PROXY_OBJECT) {
                                        MapProxyObject object = (MapProxyObject) viewObj;
                                        // A cluster tap zooms to fit all markers in the cluster
                                        // and returns true, so the event is consumed. Objects
                                        // after it in the list are not visited.
                                        if (object.getType() == MapProxyObject.Type.CLUSTER_MARKER) {

                                            ClusterViewObject clusterObject = (ClusterViewObject) object;

                                            Collection<MapMarker> markers = clusterObject.getMarkers();

                                            ArrayList<MapMarker> markerlist = new ArrayList<MapMarker>();
                                            // Copies the cluster's markers into a List because
                                            // navigateToMapMarkers takes a List, not a Collection.
                                            for (int i = 0; i < clusterObject.getMarkers().size(); i++) {
                                                markerlist.add((MapMarker) markers.toArray()[i]);
                                            }
                                            navigateToMapMarkers(markerlist, 64);
                                            return true;
                                        }
                                    } else if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        MapObject mapObject = (MapObject) viewObj;
                                        if (mapObject.getType() == MapObject.Type.LABELED_MARKER) {

                                            MapMarker mapMarker = (MapMarker) mapObject;

                                            // The truck sheet opens only when zoom is 10 or more.
                                            // At lower zoom a tap just zooms in on the marker. The
                                            // marker title is taken as the truck ID.
                                            if (map.getZoomLevel() >= 10) {

                                                final String truckID = mapMarker.getTitle();
                                                currentPosition = mapMarker.getCoordinate();
                                                currentLatitude = String.valueOf(mapMarker.getCoordinate().getLatitude());
                                                currentLongitude = String.valueOf(mapMarker.getCoordinate().getLongitude());

                                                // The sheet bindings are views, so the toggle and
                                                // the fill run on the UI thread.
                                                mActivity.runOnUiThread(new Runnable() {
                                                    public void run() {

                                                        ((DashboardActivity) context).binding.expandableLayout.toggle();
                                                        setupBottomSheet(truckID);

                                                    }
                                                });

                                                return false;

                                            } else {

                                                double latitude = mapMarker.getCoordinate().getLatitude();
                                                double longitude = mapMarker.getCoordinate().getLongitude();

                                                // This is a box 0.3 degrees on each side, centered
                                                // on the marker. For a marker at 40.0, -90.0 the
                                                // corners are 40.15, -90.15 and 39.85, -89.85.
                                                GeoBoundingBox box = new GeoBoundingBox(new GeoCoordinate(latitude + 0.15, longitude - 0.15),
                                                        new GeoCoordinate(latitude - 0.15, longitude + 0.15));

                                                // Keeps a 64 px margin on every side, so width and
                                                // height each lose 128 px.
                                                ViewRect screenRect = new ViewRect(64, 64, map.getWidth() - 128,
                                                        map.getHeight() - 128);

                                                map.zoomTo(box, screenRect, Map.Animation.LINEAR, -1);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Maps zoom to seek bar progress: progress = (zoom -
                                                        // 3) / 0.17, truncated. Zoom 3 gives 0, zoom 10
                                                        // gives 41, and zoom 20 gives 100. The level is read
                                                        // 2000 ms later so it reflects the zoomTo animation
                                                        // rather than the level before it.
                                                        double d = (map.getZoomLevel() - 3) / 0.17;
                                                        binding.mySeekBar.setProgress((int) d);

                                                    }
                                                }, 2000);

                                                return false;

                                            }
                                        }
                                    }
                                }
                                return false;
                            }

                            // Fits all given markers in view, inset by edgePadding px on each
                            // side.
                            private void navigateToMapMarkers(List<MapMarker> listOfMapMarker, int edgePadding) {
                                GeoBoundingBox box = null;
                                double top;
                                double bottom;
                                double left;
                                double right;

                                // Each extreme starts at the opposite limit, so the first marker
                                // replaces all four. After the loop, top holds the smallest
                                // latitude and bottom the largest. That is why bottom is passed as
                                // the box's top-left latitude. With an empty list, the box is
                                // built from (-90, 180) and (90, -180).
                                top = 90.0;
                                left = 180.0;
                                bottom = -90.0;
                                right = -180.0;

                                for (MapMarker Marker : listOfMapMarker) {

                                    GeoCoordinate point = Marker.getCoordinate();

                                    final double lat = point.getLatitude();
                                    final double lon = point.getLongitude();

                                    top = Math.min(top, lat);
                                    left = Math.min(left, lon);
                                    bottom = Math.max(bottom, lat);
                                    right = Math.max(right, lon);

                                }
                                // Create a geo bounding box and zoom to this rectangle
                                box = new GeoBoundingBox(new GeoCoordinate(bottom, left), new GeoCoordinate(top, right));

                                ViewRect screenRect = new ViewRect(edgePadding, edgePadding, map.getWidth() - 2 * edgePadding,
                                        map.getHeight() - 2 * edgePadding);

                                map.zoomTo(box, screenRect, Map.Animation.LINEAR, -1);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        double d = (map.getZoomLevel() - 3) / 0.17;
                                        binding.mySeekBar.setProgress((int) d);
                                    }
                                }, 2000);

                            }

                            @Override
                            public boolean onTapEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public boolean onDoubleTapEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public boolean onPinchZoomEvent(float v, PointF pointF) {

                                // Below zoom 3 the formula would go negative, so progress is
                                // clamped to 0.
                                if (map.getZoomLevel() < 3) {
                                    binding.mySeekBar.setProgress(0);
                                } else {
                                    double d = (map.getZoomLevel() - 3) / 0.17;
                                    binding.mySeekBar.setProgress((int) d);
                                }

                                return false;
                            }

                            @Override
                            public void onPinchLocked() {}

                            @Override
                            public boolean onRotateEvent(float v) {
                                return false;
                            }

                            @Override
                            public void onRotateLocked() {}

                            @Override
                            public boolean onTiltEvent(float v) {
                                return false;
                            }

                            @Override
                            public boolean onLongPressEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public void onLongPressRelease() {}

                            @Override
                            public boolean onTwoFingerTapEvent(PointF pointF) {
                                return false;
                            }
                        }, 100, true);

                        // Markers are first requested once the map exists, so their placement has
                        // a map to draw on.
                        getMarkers(false);

                    } else {
                        System.out.println("ERROR: Cannot initialize Map Fragment");

                    }


                }
            });
        } else {

            getMarkers(false);

        }
    }

    /**
     * Any value other than PARTIAL or FULL gives "Empty". A null argument throws a
     * NullPointerException from the switch.
     */
    public String getLoadCapacity(EnumHelper.LoadCapacity loadCapacity) {
        String capacity = "Empty";
        switch (loadCapacity) {
            case PARTIAL:
                capacity = "Partial";
                break;
            case FULL:
                capacity = "Full";
                break;
        }

        return capacity;

    }

    /**
     * Returns "Late" if the pickup or delivery moment is before now. Otherwise it returns
     * "Enroute" only when getAvailableEnroute is exactly "Enroute", and "Available" for anything
     * else. Empty dates are skipped. Unparsable values are logged and leave the load not late.
     */
    public String getLoadType(LoadItem loadItem) {
        boolean isOverdue = false;

        //if pickupDate isOverdue = true
        try {
            String sPickupDate = loadItem.getShowPickupDate();
            if (!sPickupDate.equals("")) {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String sPickupTime = loadItem.getShowPickupTime();

                if (!sPickupTime.equals("")) {

                    try {
                        String sCurrentD = sPickupDate + " " + sPickupTime;
                        // Expects US month/day/two-digit-year, 12-hour time with an AM/PM marker,
                        // for example "3/7/24 9:05 PM".
                        SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date inputText = inputFormat.parse(sCurrentD);
                        Date currentTime = new Date(System.currentTimeMillis());
                        int dateCompareResult = inputText.compareTo(currentTime);


                        // Date.compareTo returns exactly -1, 0 or 1, so -1 means the pickup is
                        // already past.
                        if (dateCompareResult == -1) {
                            isOverdue = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {

                    String sCurrentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    Date inputText;
                    // A date with no time parses to midnight, which is already past for any moment
                    // later that day. Skipping the current HQ date keeps a same-day pickup from
                    // counting as late.
                    if (!sCurrentDate.equals(sPickupDate)) {

                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy", Locale.US);

                            inputText = inputFormat.parse(sPickupDate);
                            Date currentTime = new Date(System.currentTimeMillis());
                            int dateCompareResult = inputText.compareTo(currentTime);


                            if (dateCompareResult == -1) {// date1 before date2
                                isOverdue = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

            }
        } catch (Exception e) {

            // A null pickup date or time throws here and only logs, so the delivery check below
            // still runs.
            Log.d(AppController.TAG, e.toString());

        }

        //if deliveryDate isOverdue = true
        try {

            String deliveryDate = loadItem.getDeliveryDate();
            if (!deliveryDate.equals("")) {
                TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                String deliveryTime = loadItem.getDeliveryTime();

                if (!deliveryTime.equals("")) {

                    try {
                        String sCurrentD = deliveryDate + " " + deliveryTime;
                        SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy h:m a", Locale.US);
                        Date inputText = inputFormat.parse(sCurrentD);
                        Date currentTime = new Date(System.currentTimeMillis());
                        int dateCompareResult = inputText.compareTo(currentTime);

                        if (dateCompareResult == -1) {
                            isOverdue = true;
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    String sCurrentDate = timeDateUtil.getCurrentTime(timeDateUtil.mdy, "HQ");
                    Date inputText;

                    // Same rule as for pickup: a date-only delivery on the current HQ date is not
                    // late.
                    if (!sCurrentDate.equals(deliveryDate)) {

                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("M/d/yy", Locale.US);

                            inputText = inputFormat.parse(deliveryDate);
                            Date currentTime = new Date(System.currentTimeMillis());
                            int dateCompareResult = inputText.compareTo(currentTime);
                            if (dateCompareResult == -1) {
                                isOverdue = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                    }
                }
            }

        } catch (Exception e) {

            Log.d(AppController.TAG, e.toString());

        }

        if (isOverdue) {
            return "Late";

        } else {
            if (loadItem.getAvailableEnroute().equals("Available")) {
                return "Available";

            } else if (loadItem.getAvailableEnroute().equals("Enroute")) {
                return "Enroute";

            } else {
                return "Available";

            }
        }

    }

    /**
     * Fills the bottom sheet for one truck. Clicks on the cancel, load, map, note and favorite
     * cards are always rewired, even when truckID is null or empty and nothing else is shown.
     */
    private void setupBottomSheet(String truckID) {
        bindingBottomSheet = ((DashboardActivity) context).binding.fragBottomSheet;

        bindingBottomSheet.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).binding.expandableLayout.collapse();
            }
        });

        // Cleared first so data from the previously selected truck cannot appear for this one.
        currentTruck = null;
        currentUnit = null;
        currentLoad = null;
        loadTLDetailsModel = null;
        driverDetails = null;
        coDriverDetails = null;

        if (truckID != null) {
            if (!truckID.equals("")) {
                // The truck is expected to exist for any non-empty ID, because its unit ID is read
                // without a null check.
                currentTruck = database.getTruck(truckID);
                final String unitId = currentTruck.getUnitID();
                if (database.checkIfIsInFavorites(truckID)) {
                    bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
                    truckIsInFavorites = true;
                } else {
                    bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
                    truckIsInFavorites = false;
                }
                // With no unit, or a unit not in the database, the load view opens with unit, load
                // and driver details all left null.
                if (!unitId.equals("")) {

                    if (database.checkIfUnitExists(unitId)) {
                        currentUnit = database.getUnit(unitId);

                        String tripRef = currentUnit.getPOSTripRef();

                        // Only "TL" trips with a stored load fetch load details. Every other path
                        // reads drivers synchronously and opens the load view at once.
                        if (currentUnit.getPOSTripType().equals("TL")) {
                            if (!tripRef.equals("")) {
                                if (database.checkIfLoadTLExists(tripRef)) {
                                    currentLoad = database.getLoadTL(tripRef);

                                    LoadingHelper loadingHelper = new LoadingHelper(context);

                                    Observable<LoadTLDetailsModel> loadTLDetailsModelObservable = loadingHelper.getLoadDetails(currentLoad.getLoadID());

                                    // Details are fetched on a new thread and delivered on the
                                    // main thread. onNext stores the result; the drivers are read
                                    // and the view opened only in onCompleted. If the fetch fails,
                                    // onError only logs and the load view is not opened by this
                                    // call.
                                    loadTLDetailsModelObservable
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<LoadTLDetailsModel>() {
                                                @Override
                                                public void onCompleted() {

                                                    Log.d(AppController.TAG, "onCompleted: ");

                                                    try {
                                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());

                                                    } catch (Exception e) {
                                                        // driver details are optional for the bottom sheet
                                                    }
                                                    setViewLoad();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d(AppController.TAG, "onError: ");
                                                }

                                                @Override
                                                public void onNext(LoadTLDetailsModel details) {
                                                    Log.d(AppController.TAG, "onNext: ");
                                                    loadTLDetailsModel = details;
                                                }
                                            });

                                } else {

                                    try {
                                        driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                        coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                    } catch (Exception e) {
                                        // driver details are optional for the bottom sheet
                                    }
                                    setViewLoad();

                                }
                            } else {

                                try {
                                    driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                    coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                                } catch (Exception e) {
                                    // driver details are optional for the bottom sheet
                                }
                                setViewLoad();
                            }
                        } else {

                            try {
                                driverDetails = database.getDriverByName(currentUnit.getDriverName());
                                coDriverDetails = database.getDriverByName(currentUnit.getCoDriverName());
                            } catch (Exception e) {
                                // driver details are optional for the bottom sheet
                            }
                            setViewLoad();

                        }
                    } else {

                        setViewLoad();

                    }
                } else {
                    setViewLoad();
                }
            }
        }

        bindingBottomSheet.cardLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewLoad();
            }
        });

        bindingBottomSheet.cardMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewMap();
            }
        });

        bindingBottomSheet.cardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewNotes();
            }
        });

        bindingBottomSheet.favoriteButtonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFavoriteTruckStatus();
            }
        });
    }
}
