/*
 * Hosts a HERE map and draws truck routes through a list of stops. When the map engine starts, the
 * map is centred on a saved location or, if none is stored, on one fetched through LocationHelper.
 * setUpRoute reads each stop's address from SQLite and geocodes the addresses in parallel with
 * RxJava. It puts the coordinates back in stop order and asks CoreRouter for a route from the
 * current position through the stops. The map, router and currentPosition are set in the engine
 * callbacks and read by setUpRoute, so routing depends on that setup having finished.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapCircle;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeRequest;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HereMapFrag extends Fragment {

    View view;

    /**
     * Created when the engine finishes starting; setUpRoute creates one itself if it is still
     * null.
     */
    CoreRouter coreRouter;
    double lat, lon;
    Context context;
    SQLiteDBHandler db;
    private FloatingSearchView floatingSearchView;
    private SaveData.General pref_general;
    private PositioningManager.OnPositionChangedListener positionListener;
    private PositioningManager positioningManager = null;
    private AndroidXMapFragment mapFragment = null;
    private Map map = null;
    private MapCircle mapCircle;
    /**
     * currentPosition is the fallback start point for a route when PositioningManager has no live
     * or last known position.
     */
    private GeoCoordinate oldPosition;
    private GeoCoordinate currentPosition;
    /**
     * Holds the most recently drawn route so it stays referenced after being added to the map.
     */
    private MapRoute m_mapRoute;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = inflater.inflate(R.layout.activity_here_map_frag, container, false);
        context = getActivity();
        // The stop table in this database is where setUpRoute looks up addresses by stop ID.
        db = new SQLiteDBHandler(context);

        initializeMap();

        return view;
    }


    /*****************Initializing Map*********************/
    private void initializeMap() {
        // Sets up preferences and the disk cache path, then starts the map engine asynchronously;
        // map and positions are assigned only inside the callback.
        pref_general = new SaveData.General(context);
        mapFragment = (AndroidXMapFragment) getChildFragmentManager().findFragmentById(R.id.mapfragment);
        //To cache View space using for here map engine
        String diskCacheRoot = context.getExternalFilesDir(null) + File.separator + ".here-maps";
        // The cache path is set before mapFragment.init is called below.
        MapSettings.setDiskCacheRootPath(diskCacheRoot);
        mapFragment.init(new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(Error error) {
                // The router is created whether or not the engine reported an error.
                coreRouter = new CoreRouter();
                if (error == Error.NONE) {
                    String lat = pref_general.getLatitude();
                    String lon = pref_general.getLongitude();
                    //if Last known location is aready saved in system
                    if (!lat.equals("") && !lon.equals("")) {
                        // Latitude and longitude are stored as strings; an empty string in either
                        // means no location was saved, and a non-numeric value would make
                        // Double.valueOf throw.
                        double myLat = Double.valueOf(pref_general.getLatitude());
                        double myLong = Double.valueOf(pref_general.getLongitude());
                        currentPosition = new GeoCoordinate(myLat, myLong);
                        oldPosition = new GeoCoordinate(myLat, myLong);

                        map = mapFragment.getMap();
                        map.setCenter(new GeoCoordinate(myLat, myLong, 0.0), Map.Animation.NONE);
                        // Both branches use the same zoom level, 6.0, and show the position
                        // indicator.
                        map.setZoomLevel(6.0);
                        mapCircle = new MapCircle();
                        map.getPositionIndicator().setVisible(true);
                    }
                    //Or request for location
                    else {
                        LocationHelper helper = new LocationHelper(context, false, false);
                        helper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                            @Override
                            public void onGetLocationSuccess(Double lat, Double lng, String time, String locationCountry, String locationState, String locationCity, String locationAddress) {

                                currentPosition = new GeoCoordinate(lat, lng);
                                oldPosition = new GeoCoordinate(lat, lng);
                                map = mapFragment.getMap();
                                map.setCenter(new GeoCoordinate(lat, lng, 0.0), Map.Animation.NONE);
                                map.setZoomLevel(6.0);
                                mapCircle = new MapCircle();
                                map.getPositionIndicator().setVisible(true);


                            }

                            @Override
                            public void onGetLocationFailure() {

                            }
                        });
                    }


                } else {
                    // Here map stays null as well.
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }

            }
        });
    }

    //Function that creates pairs of coorindates, and sorts them.
    public void setUpRoute(ArrayList<String> stopIDs) {

        // The progress dialog stays up until the route is drawn or it is switched to an error
        // state.
        SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.setTitleText("Creating route...");
        mDialog.show();

        // Clears the previous route and markers before a new one is built.
        map.removeAllMapObjects();

        PositioningManager mPositioningManager = PositioningManager.getInstance();
        GeoPosition currPosition = null;
        // Prefers a live fix, then the last known one; if both are null the coordinate saved in
        // currentPosition is used.
        if (mPositioningManager.hasValidPosition()) {
            currPosition = mPositioningManager.getPosition();
        } else {
            currPosition = mPositioningManager.getLastKnownPosition();
        }
        final GeoCoordinate currPositionCoordinate = new GeoCoordinate(currPosition != null ? currPosition.getCoordinate() : currentPosition);
        //Create a RoutePlan starting at the current position
        RouteWaypoint currWaypoint = new RouteWaypoint(new GeoCoordinate(currPositionCoordinate));
        final RoutePlan routePlan = new RoutePlan();
        routePlan.addWaypoint(currWaypoint);
        // Copies the list so later changes by the caller do not affect the asynchronous work
        // below.
        final ArrayList stopIdsFinal = new ArrayList<>(stopIDs);


        final ArrayList<Pair<Integer, String>> stopaddlist = new ArrayList<>();

        // Pairs each stop's list index with its address, with line breaks turned into spaces, so
        // "12 Main St\nSpringfield" is geocoded as "12 Main St Springfield".
        for (int i = 0; i < stopIdsFinal.size(); i++) {
            final String currStopID = (String) stopIdsFinal.get(i);
            String address = db.getStop(currStopID).getAddress().replaceAll("\n", " ");

            Pair<Integer, String> temPairs = new Pair<>(i, address);
            stopaddlist.add(temPairs);
        }
        // Filled in the order geocodes finish, not in stop order.
        final ArrayList<Pair<Integer, GeoCoordinate>> latAndLongsArraylist = new ArrayList<>();


        // onNext collects each coordinate. onCompleted fires only after every address has been
        // geocoded. onError fires on the first failed geocode and ends the stream.
        getGeoCodeObservables(stopaddlist).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair<Integer, GeoCoordinate>>() {
            @Override
            public void onCompleted() {
                Log.d(AppController.TAG, "onCompleted: ");
                //Sort the array list according to the key.
                Collections.sort(latAndLongsArraylist, new Comparator<Pair<Integer, GeoCoordinate>>() {
                    @Override
                    public int compare(Pair<Integer, GeoCoordinate> o1, Pair<Integer, GeoCoordinate> o2) {
                        // Restores stop order: results arriving for indices 2, 0, 1 are sorted
                        // back to 0, 1, 2 before becoming waypoints.
                        return o1.first.compareTo(o2.first);
                    }
                });

                //Add the stop waypoints to the routePlan, marking the last stop
                for (int i = 0; i < latAndLongsArraylist.size(); i++) {
                    RouteWaypoint newWayPoint = new RouteWaypoint(latAndLongsArraylist.get(i).second);
                    routePlan.addWaypoint(newWayPoint);
                    // onCompleted runs only when every stop was geocoded, so the list has one
                    // entry per stop and this index is the final stop, the only one given a
                    // marker.
                    if (i == stopIdsFinal.size() - 1) {
                        MapMarker mMarker = new MapMarker();
                        mMarker.setCoordinate(latAndLongsArraylist.get(i).second);
                        map.addMapObject(mMarker);
                    }
                }

                //Here we will set the type and mode of transport to truck
                RouteOptions routeOptions = new RouteOptions();
                routeOptions.setRouteType(RouteOptions.Type.FASTEST);
                routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
                routeOptions.setTruckTrailersCount(1);
                routeOptions.setTruckType(RouteOptions.TruckType.TRUCK);
                //Size restrictions
                routeOptions.setTruckLength(16.1544f); //53 feet in meters
                routeOptions.setTruckWidth(2.5908f); //102 inches in meters
                routeOptions.setTruckHeight(4.1148f); // 162 inches in meters


                routePlan.setRouteOptions(routeOptions);
                // A fallback for when the router was not created in the engine callback.
                if (coreRouter == null) {
                    coreRouter = new CoreRouter();
                }


                // Routing is asynchronous; the dialog is dismissed or switched to an error in the
                // listener.
                coreRouter.calculateRoute(routePlan,
                        new Router.Listener<List<RouteResult>, RoutingError>() {
                            @Override
                            public void onProgress(int i) {
                            }

                            @Override
                            public void onCalculateRouteFinished(List<RouteResult> routeResults, RoutingError routingError) {
                                if (routingError == RoutingError.NONE) {
                                    // Only the first returned route is drawn.
                                    Route route = routeResults.get(0).getRoute();
                                    m_mapRoute = new MapRoute(route);
                                    m_mapRoute.setManeuverNumberVisible(true);

                                    map.addMapObject(m_mapRoute);

                                    // Zooms to fit the whole route when the route provides a
                                    // bounding box.
                                    GeoBoundingBox gb = route.getBoundingBox();
                                    if (gb != null) {
                                        map.zoomTo(gb, Map.Animation.LINEAR,
                                                -1.0f);

                                    }

                                    // Dismissing is posted to the UI thread through the host
                                    // activity.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDialog.dismissWithAnimation();
                                        }
                                    });
                                } else {
                                    // Display a message indicating route calculation failure
                                    mDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                    mDialog.setTitleText("Unable to create route");
                                    mDialog.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    });

                                    // On a routing error the map is cleared and recentred on the
                                    // start point.
                                    map.removeAllMapObjects();
                                    map.setCenter(currPositionCoordinate,
                                            Map.Animation.NONE);
                                }
                            }
                        });


            }

            @Override
            public void onError(Throwable e) {
                //Error Message
                Log.d(AppController.TAG, "onError: ");
                // A failed geocode gets the same error dialog and recentring as a routing failure.
                mDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                mDialog.setTitleText("Unable to create route");
                mDialog.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

                map.removeAllMapObjects();
                map.setCenter(currPositionCoordinate,
                        Map.Animation.NONE);

            }

            @Override
            public void onNext(Pair<Integer, GeoCoordinate> integerGeoCoordinatePair) {
                Log.d(AppController.TAG, "onNext: ");
                // Results are observed on the main thread, so this list is only touched there.
                latAndLongsArraylist.add(integerGeoCoordinatePair);

            }
        });


    }


    //Function that returns a merged observable that uses callGeoCodeRequest to return the coordinates.
    public Observable<Pair<Integer, GeoCoordinate>> getGeoCodeObservables(final ArrayList<Pair<Integer, String>> stringArrayList) {

        // Each address gets its own geocode observable subscribed on the io scheduler, so requests
        // run in parallel. Because merge emits in completion order, each result carries its stop
        // index.
        final ArrayList<Observable<Pair<Integer, GeoCoordinate>>> ListOfObservables = new ArrayList<>();
        for (Pair<Integer, String> myPair : stringArrayList) {
            //subscribing these individually on io, observed on the main thread
            final Observable<Pair<Integer, GeoCoordinate>> localobservable = callGeoCodeRequest(myPair).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            //Adding these individually to the arraylist
            ListOfObservables.add(localobservable);
        }
        // The merged stream completes after all inner ones complete and errors as soon as any one
        // errors.
        return Observable.merge(ListOfObservables);
    }

    //Function that Makes a request to HERE Map GeoCode API to get Geo Coordinates
    public Observable callGeoCodeRequest(final Pair<Integer, String> coordinate) {
        // Wraps the callback-based geocode in an Observable that emits exactly one index and
        // coordinate pair and then completes, or signals an error.
        Observable myobser = Observable.create(new Observable.OnSubscribe<Pair<Integer, GeoCoordinate>>() {
            @Override
            public void call(final Subscriber<? super Pair<Integer, GeoCoordinate>> subscriber) {
                class GeoCoordinateLisinter implements ResultListener<List<GeocodeResult>> {

                    @Override
                    public void onCompleted(List<GeocodeResult> data, ErrorCode error) {
                        // A reply with no results is treated as a failure, the same as a non-NONE
                        // error code.
                        if (error != ErrorCode.NONE || data.size() == 0) {
                            subscriber.onError(new Throwable());
                        } else {
                            // Only the first geocode match is used.
                            GeoCoordinate mCoordinate = data.get(0).getLocation().getCoordinate();
                            Pair<Integer, GeoCoordinate> myPair = new Pair<Integer, GeoCoordinate>(coordinate.first, mCoordinate);
                            subscriber.onNext(myPair);
                            subscriber.onCompleted();
                        }
                    }
                }

                GeoCoordinateLisinter thislistener = new GeoCoordinateLisinter();
                // Each geocode is limited to a fixed centre coordinate with a radius argument of
                // 80000.
                final GeocodeRequest mgeoRequest = new GeocodeRequest(coordinate.second)
                        .setSearchArea(new GeoCoordinate(44.359992, -96.804387), 80000);
                // The request runs asynchronously and the listener fires later with the results.
                mgeoRequest.execute(thislistener);
            }
        });
        return myobser;
    }

}
