/*
 * Shows a full-height bottom sheet holding an embedded map that draws a truck route from the
 * driver's position to a destination passed in the arguments, can start turn-by-turn guidance, and
 * reports arrival to a backend. onCreateView binds the views, reads the "lat" and "lng" arguments
 * and calls initializeMap. Once the map engine is ready, the start point comes from saved
 * preferences or a one-shot location lookup, and setUpRoute computes and draws the route into
 * m_mapRoute, which setUpNavigation needs before it does anything. The arrive button chains three
 * background requests: requestToken gets an access token, callCheckCall posts an arrival
 * confirmation, and callGetDetailsAPI stores per-stop file and document ids and removes the sheet.
 * Any failure along the way turns the shared progress dialog into an error dialog.
 */
package com.tsengvn.pcs.ui.Driver.BoL;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.google.gson.Gson;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.mapping.customization.CustomizableScheme;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;
import com.here.msdkui.common.measurements.UnitSystem;
import com.here.msdkui.guidance.GuidanceManeuverData;
import com.here.msdkui.guidance.GuidanceManeuverListener;
import com.here.msdkui.guidance.GuidanceManeuverPresenter;
import com.here.msdkui.guidance.GuidanceManeuverView;
import com.here.msdkui.guidance.GuidanceSpeedData;
import com.here.msdkui.guidance.GuidanceSpeedLimitView;
import com.here.msdkui.guidance.GuidanceSpeedListener;
import com.here.msdkui.guidance.GuidanceSpeedPresenter;
import com.here.msdkui.guidance.GuidanceSpeedView;
import com.microsoft.appcenter.utils.HandlerUtils;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.BoL.Pojos.ShipmentObject;
import com.tsengvn.pcs.ui.Driver.BoL.Pojos.TokenObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MapBottomSheetFragment extends SuperBottomSheetFragment {

    /**
     * Both buttons are wired in setUpButtons; neither is disabled while its work runs.
     */
    CardView arriveButton, navigationButton;
    /**
     * Hidden in onCreateView and shown only when setUpGuidanceManeuverView runs.
     */
    GuidanceManeuverView guidanceManeuverView;
    GuidanceSpeedView guidanceCurrentSpeed;
    GuidanceSpeedLimitView guidanceSpeedLimit;
    /**
     * The three presenters stay null until navigation starts, which is why onDestroyView checks
     * each one before pausing it.
     */
    GuidanceManeuverPresenter guidanceManeuverPresenter;
    GuidanceSpeedPresenter guidanceSpeedPresenter, guidanceSpeedLimitPresenter;
    /**
     * SweetAlertDialogArriveButton is shared by the whole arrival chain across its worker threads;
     * sweetAlertDialog belongs to route calculation and is created once, then reused on retry.
     */
    SweetAlertDialog SweetAlertDialogArriveButton, sweetAlertDialog;
    /**
     * Looked up in the host activity's fragment manager by R.id.mapfragment, not in this sheet's
     * layout; assigned in initializeMap and again in onDestroyView.
     */
    private AndroidXMapFragment mapFragment = null;
    /**
     * Stays null until the engine callback has a start position. setUpRoute, the route callback
     * and positionChangedlistener all dereference it, so they only work after that point.
     */
    private Map map = null;
    private PositioningManager positioningManager = null;
    /**
     * currentPosition is the route start and endPosition the destination; setUpRoute copies both
     * into waypoints, so both must be set before it is called.
     */
    private GeoCoordinate currentPosition, endPosition;
    /**
     * Kept as a field because the positioning manager is handed only a WeakReference to it; the
     * field keeps the listener reachable.
     */
    private PositioningManager.OnPositionChangedListener positionListener;
    /**
     * Null until the first successful route calculation; setUpNavigation returns early while it is
     * null.
     */
    private MapRoute m_mapRoute;
    /**
     * Overwritten with the argument values in onCreateView and later parsed with
     * Double.parseDouble. A missing key gives null, which throws NullPointerException, and
     * non-numeric text throws NumberFormatException inside the engine callback.
     */
    String latDestination = "", lngDestination = "";
    Context context;
    /**
     * Supplies the saved latitude and longitude and the dark-mode flag read in the engine
     * callback.
     */
    private SaveData.General pref_general;
    /**
     * Its background is switched between the dark-mode card colour and white to match the chosen
     * map scheme.
     */
    ConstraintLayout mapFragmentBackgroundColor;
    int currentCardPosition = 0;
    /**
     * Filled by getActivityVariables right before the arrival chain starts; the three network
     * methods build their bodies and URLs from these values.
     */
    String stopId = "", scacCode = "", shipmentNumber = "", datePickerText = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded; the sheet shows the layout inflated on the next
        // line.
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_map_sheet, container, false);

        guidanceManeuverView = (GuidanceManeuverView) view.findViewById(R.id.guidanceManeuverView);
        guidanceManeuverView.setVisibility(View.GONE);

        guidanceCurrentSpeed = (GuidanceSpeedView) view.findViewById(R.id.guidance_current_speed);

        guidanceSpeedLimit = (GuidanceSpeedLimitView) view.findViewById(R.id.guidance_speed_limit);

        navigationButton = (CardView) view.findViewById(R.id.NavigationButton);

        arriveButton = (CardView) view.findViewById(R.id.ArriveButton);

        mapFragmentBackgroundColor = (ConstraintLayout) view.findViewById(R.id.mapFragmentBackgroundColor);

        // getArguments() must be non-null and carry both keys as strings; they are parsed only
        // after the map engine is ready.
        latDestination = getArguments().getString("lat");
        lngDestination = getArguments().getString("lng");
        // The host activity serves as context. getActivityVariables casts it to BolMainActivity,
        // so the arrive flow works only when the sheet is hosted there.
        context = getActivity();

        // Map initialisation is asynchronous, so the buttons are usable before any route exists;
        // the navigation button is then a no-op because m_mapRoute is still null.
        initializeMap();
        setUpButtons();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map fragment lives in the activity's fragment manager, so it is looked up again and
        // removed explicitly when this sheet's view goes away.
        mapFragment = (AndroidXMapFragment) getActivity()
                .getSupportFragmentManager().findFragmentById(R.id.mapfragment);

        if (mapFragment != null) {
            getFragmentManager().beginTransaction().remove(mapFragment).commit();
        }

        // The simulator stop is tied to the maneuver presenter because setUpNavigation creates it
        // alongside the presenters; if navigation never started, all three presenters are null and
        // nothing is paused.
        if (this.guidanceManeuverPresenter != null) {
            this.guidanceManeuverPresenter.pause();
            GuidanceSimulator.getInstance().stopGuidance();
        }
        if (this.guidanceSpeedPresenter != null) {
            this.guidanceSpeedPresenter.pause();
        }
        if (this.guidanceSpeedLimitPresenter != null) {
            this.guidanceSpeedLimitPresenter.pause();
        }
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        // Together with the two overrides below, this keeps the sheet fully open and undismissable
        // by back press or outside touch. Within this code the sheet removes itself only after the
        // arrival chain succeeds.
        return true;
    }

    @Override
    public boolean isSheetCancelable() {
        return false;
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Attaches the two actions: navigation uses the route already computed, and arrival starts the
     * token, confirmation and details request chain.
     */
    private void setUpButtons() {

        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpNavigation();
            }
        });

        arriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestToken();
            }
        });

    }

    private void initializeMap() {
        // Created before init because the engine callback reads coordinates and the dark-mode flag
        // from it.
        pref_general = new SaveData.General(context);
        mapFragment = (AndroidXMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapfragment);

        // The engine's disk cache is placed in a ".here-maps" folder under the app's external
        // files directory and is set before mapFragment.init is called.
        MapSettings.setDiskCacheRootPath(context.getExternalFilesDir(null) + File.separator + ".here-maps");

        // The callback runs once when the engine finishes starting. All map, positioning and
        // routing setup happens inside it, so nothing touches the map before then.
        mapFragment.init(new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(OnEngineInitListener.Error error) {
                // With any error other than NONE, only a console message is printed: no map
                // centre, no route and no dialog.
                if (error == OnEngineInitListener.Error.NONE) {

                    String LatShared = pref_general.getLatitude();
                    String LonShared = pref_general.getLongitude();

                    // Using lat and long from shared preference
                    if (!LatShared.equals("0.0") && !LonShared.equals("0.0")) {

                        // Saved values are compared as exact strings. If either one is "0.0", for
                        // example lat "41.5" with lon "0.0", the location-helper branch runs
                        // instead; a value stored as "0" would pass this check.
                        double currentLatitude = Double.valueOf(pref_general.getLatitude());
                        double currentLongitude = Double.valueOf(pref_general.getLongitude());

                        currentPosition = new GeoCoordinate(currentLatitude, currentLongitude);


                        map = mapFragment.getMap();
                        // Set the map center coordinate to the current position
                        map.setCenter(new GeoCoordinate(currentLatitude,
                                currentLongitude, 0.0), Map.Animation.NONE);
                        // Both branches start at zoom level 6 centred on the start point; the
                        // route callback later zooms to the route's bounding box.
                        map.setZoomLevel(6);

                        positioningManager = PositioningManager.getInstance();

                        // In this branch the listener is empty, so currentPosition stays the saved
                        // coordinate, and a retried route starts from the same place.
                        positionListener = new PositioningManager.OnPositionChangedListener() {
                            @Override
                            public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean b) {

                            }

                            @Override
                            public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {

                            }
                        };

                        try {
                            // The manager gets only a weak reference, so the positionListener
                            // field is what keeps this listener alive.
                            positioningManager.addListener(new WeakReference<>(positionListener));
                            // A false return is only logged; route calculation below still
                            // proceeds from the known start point.
                            if (!positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK)) {
                                Log.e("HERE", "PositioningManager.start: Failed to start...");
                            }
                        } catch (Exception ex) {
                            final String errorMsg = "Caught: " + ex.getMessage();
                            Log.e("HERE", errorMsg);
                        }

                        // Enable the positioning indicator.
                        map.getPositionIndicator().setVisible(true);

                        // Set just before setUpRoute, which reads both endpoints immediately.
                        endPosition = new GeoCoordinate(Double.parseDouble(latDestination), Double.parseDouble(lngDestination));

                        setUpRoute();

                        // Two schemes are derived from the "truck.day" and "truck.night" bases
                        // every time the engine is ready. The dark-mode preference picks one, and
                        // the container background is set to match.
                        CustomizableScheme customScheme = map.createCustomizableScheme("newCustomScheme", "truck.day");
                        CustomizableScheme customNightScheme = map.createCustomizableScheme("newCustomSchemeNight", "truck.night");

                        if (pref_general.getIsDarkMode()){
                            map.setMapScheme(customNightScheme);
                            mapFragmentBackgroundColor.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                        }else{
                            map.setMapScheme(customScheme);
                            mapFragmentBackgroundColor.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    } else {

                        // Fallback when no saved coordinates exist: a one-shot lookup whose
                        // success callback repeats the same setup as the preference branch above.
                        LocationHelper userLocation = new LocationHelper(context, false, false);
                        userLocation.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                            @Override
                            public void onGetLocationSuccess(Double latitude, Double longitude, String country, String countryCode, String city, String subAdminArea, String postalCode) {
                                // The start point is the looked-up coordinate until the listener
                                // below begins reporting fixes.
                                currentPosition = new GeoCoordinate(latitude, longitude);

                                map = mapFragment.getMap();
                                // Set the map center coordinate to the current position
                                map.setCenter(new GeoCoordinate(latitude,
                                        longitude, 0.0), Map.Animation.NONE);
                                map.setZoomLevel(6);

                                positioningManager = PositioningManager.getInstance();

                                positionListener = new PositioningManager.OnPositionChangedListener() {
                                    @Override
                                    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean b) {
                                        // Unlike the preference branch, each fix replaces
                                        // currentPosition, so a route retry after an error starts
                                        // from the latest fix.
                                        currentPosition = geoPosition.getCoordinate();
                                    }

                                    @Override
                                    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {

                                    }
                                };

                                try {
                                    // Same weak-reference registration as in the other branch; the
                                    // positionListener field now points to this listener.
                                    positioningManager.addListener(new WeakReference<>(positionListener));
                                    if (!positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK)) {
                                        Log.e("HERE", "PositioningManager.start: Failed to start...");
                                    }
                                } catch (Exception ex) {
                                    final String errorMsg = "Caught: " + ex.getMessage();
                                    Log.e("HERE", errorMsg);
                                }

                                // Enable the positioning indicator.
                                map.getPositionIndicator().setVisible(true);

                                // Parsed here rather than in onCreateView, so a bad argument only
                                // fails once the location has been found.
                                endPosition = new GeoCoordinate(Double.parseDouble(latDestination), Double.parseDouble(lngDestination));

                                setUpRoute();

                                CustomizableScheme customScheme = map.createCustomizableScheme("newCustomScheme", "truck.day");
                                CustomizableScheme customNightScheme = map.createCustomizableScheme("newCustomSchemeNight", "truck.night");

                                if (pref_general.getIsDarkMode()){
                                    map.setMapScheme(customNightScheme);
                                    mapFragmentBackgroundColor.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                                }else{
                                    map.setMapScheme(customScheme);
                                    mapFragmentBackgroundColor.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                            }

                            // On failure nothing is set up: the map is not centred, no route is
                            // requested and m_mapRoute stays null, so the navigation button does
                            // nothing.
                            @Override
                            public void onGetLocationFailure() {

                            }
                        });
                    }
                } else {
                    // Engine initialisation failed; the map stays null and every map-dependent
                    // action is skipped or returns early.
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }
            }
        });

    }

    private void setUpRoute() {
        // The dialog is created and shown only on the first call. A retry reuses the same
        // instance, which the Retry handler has already switched back to progress mode, so dialogs
        // do not stack.
        if (sweetAlertDialog == null) {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Calculating Route....");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        }

        RouteOptions routeOptions = new RouteOptions();
        // The route is requested as the fastest truck route with one trailer and the given truck
        // type, length, width and height, so the router plans for these vehicle dimensions.
        routeOptions.setRouteType(RouteOptions.Type.FASTEST);
        routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
        routeOptions.setTruckTrailersCount(1);
        routeOptions.setTruckType(RouteOptions.TruckType.TRUCK);
        routeOptions.setTruckLength(25.25f);
        routeOptions.setTruckWidth(2.6f);
        routeOptions.setTruckHeight(5f);
        CoreRouter coreRouter = new CoreRouter();
        final RoutePlan routePlan = new RoutePlan();

        // The start and end coordinates are copied into new objects; waypoint order is start
        // first, then destination.
        RouteWaypoint startPoint = new RouteWaypoint(new GeoCoordinate(currentPosition));
        RouteWaypoint destination = new RouteWaypoint(new GeoCoordinate(endPosition));

        routePlan.setRouteOptions(routeOptions);

        routePlan.addWaypoint(startPoint);
        routePlan.addWaypoint(destination);


        // Calculation is asynchronous, and the result arrives in onCalculateRouteFinished. Dialog
        // updates in that callback are posted through HandlerUtils.runOnUiThread.
        coreRouter.calculateRoute(routePlan, new Router.Listener<List<RouteResult>, RoutingError>() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onCalculateRouteFinished(List<RouteResult> routeResults, RoutingError routingError) {

                if (routingError == RoutingError.NONE) {

                    // With error NONE, the first result is taken as the route without checking the
                    // list size.
                    Route route = routeResults.get(0).getRoute();
                    // Storing the MapRoute enables setUpNavigation and gives it the Route for
                    // guidance.
                    m_mapRoute = new MapRoute(route);

                    m_mapRoute.setManeuverNumberVisible(true);

                    // The route is drawn with maneuver numbers, then the camera is fitted to its
                    // bounding box.
                    map.addMapObject(m_mapRoute);
                    // Get the bounding box containing the route and zoom in
                    GeoBoundingBox gbb = route.getBoundingBox();
                    map.zoomTo(gbb, Map.Animation.LINEAR, -1.0f);


                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the progress dialog closes with an animation; the sheet
                            // stays open for navigation or arrival.
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                } else {
                    // Offer a retry of the route calculation
                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The same dialog becomes an error dialog with Close, which just
                            // dismisses it, and Retry, which repeats the calculation.
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitleText("Could not calculate route");
                            sweetAlertDialog.setCancelButton("Close", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                            sweetAlertDialog.setConfirmButton("Retry", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The dialog is put back into progress mode before setUpRoute
                                    // runs again. Because sweetAlertDialog is no longer null,
                                    // setUpRoute does not create a second dialog.
                                    sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                    sDialog.setTitleText("Calculating Route....");
                                    setUpRoute();
                                }
                            });
                        }
                    });
                }
            }
        });


    }

    /**
     * Makes the map follow the driver during navigation, recentring on each fix and rotating to
     * the heading. It is registered only by setUpNavigation, and as a final field it outlives the
     * weak reference the manager holds.
     */
    private final PositioningManager.OnPositionChangedListener positionChangedlistener = new PositioningManager.OnPositionChangedListener() {

        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position, boolean isMapMatched) {

            map.setCenter(position.getCoordinate(), Map.Animation.LINEAR);
            map.setOrientation((float) position.getHeading(), Map.Animation.BOW);
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {

        }
    };

    /**
     * Requires a computed route. It registers the follow listener, gives NavigationManager the map
     * and route, builds and resumes the three presenters on that NavigationManager, then starts
     * the guidance simulation; GuidanceSimulator.stopGuidance in onDestroyView ends it.
     */
    private void setUpNavigation() {
        if (this.m_mapRoute == null) {
            return;
        }
        PositioningManager.getInstance().addListener(
                new WeakReference<PositioningManager.OnPositionChangedListener>(this.positionChangedlistener));
        // The map and route are set on the NavigationManager singleton before the presenters below
        // are constructed with that same instance.
        NavigationManager.getInstance().setMap(this.map);

        NavigationManager.getInstance().setRoute(this.m_mapRoute.getRoute());

        setUpGuidanceManeuverView();
        setUpCurrentSpeed();
        setUpSpeedLimit();

        GuidanceSimulator.getInstance().startGuidanceSimulation(m_mapRoute.getRoute(), this.map);
    }

    private void setUpGuidanceManeuverView() {
        // The panel becomes visible and shows US imperial units. The presenter is built from the
        // current route and resumed only after its listener is attached.
        guidanceManeuverView.setVisibility(View.VISIBLE);
        guidanceManeuverView.setUnitSystem(UnitSystem.IMPERIAL_US);
        guidanceManeuverPresenter = new GuidanceManeuverPresenter(context,
                NavigationManager.getInstance(), m_mapRoute.getRoute());
        guidanceManeuverPresenter.addListener(new GuidanceManeuverListener() {
            @Override
            public void onDataChanged(GuidanceManeuverData dataModel) {
                // Null data means no maneuver is available yet, so the view shows its updating
                // state instead of stale text.
                if (dataModel == null) {
                    guidanceManeuverView.setViewState(GuidanceManeuverView.State.UPDATING);

                } else {
                    Log.d("LOG_TAG", "onDataChanged: 1st line: " + dataModel.getInfo1());
                    Log.d("LOG_TAG", "onDataChanged: 2nd line: " + dataModel.getInfo2());

                    // Each non-null update is logged with both info lines and rendered as a new
                    // view state.
                    guidanceManeuverView.setViewState(new GuidanceManeuverView.State(dataModel));

                }
            }

            @Override
            public void onDestinationReached() {
                Log.d("LOG_TAG", "onDestinationReached");
                // On arrival the maneuver view is highlighted in blue; the arrival report itself
                // still needs the arrive button.
                guidanceManeuverView.highLightManeuver(Color.BLUE);
            }
        });
        guidanceManeuverPresenter.resume();
    }

    private void setUpCurrentSpeed() {
        // Shows the driver's speed in US imperial units, fed by a presenter built on the
        // navigation and positioning singletons.
        guidanceCurrentSpeed.setVisibility(View.VISIBLE);
        guidanceCurrentSpeed.setUnitSystem(UnitSystem.IMPERIAL_US);
        guidanceSpeedPresenter = new GuidanceSpeedPresenter(
                NavigationManager.getInstance(), PositioningManager.getInstance());
        guidanceSpeedPresenter.addListener(new GuidanceSpeedListener() {
            @Override
            public void onDataChanged(GuidanceSpeedData dataModel) {
                // Data is passed to the view and the background reset to white even when it is
                // null; the early return below only skips the text-colour choice.
                guidanceCurrentSpeed.setCurrentSpeedData(dataModel);
                guidanceCurrentSpeed.setBackgroundColor(Color.WHITE);
                if (dataModel == null) {
                    return;
                }

                // The value text turns red while the presenter reports speeding and black
                // otherwise.
                if (dataModel.isSpeeding()) {
                    guidanceCurrentSpeed.setValueTextColor(Color.RED);
                } else {
                    guidanceCurrentSpeed.setValueTextColor(Color.BLACK);

                }
            }
        });
        guidanceSpeedPresenter.resume();
    }

    private void setUpSpeedLimit() {
        // A second, separate speed presenter feeds the limit view with US imperial units. Every
        // update, including null, is passed straight through.
        guidanceSpeedLimit.setVisibility(View.VISIBLE);
        guidanceSpeedLimit.setUnitSystem(UnitSystem.IMPERIAL_US);
        guidanceSpeedLimitPresenter = new GuidanceSpeedPresenter(NavigationManager.getInstance(),
                PositioningManager.getInstance());
        guidanceSpeedLimitPresenter.addListener(new GuidanceSpeedListener() {
            @Override
            public void onDataChanged(GuidanceSpeedData speedLimitDataModel) {
                guidanceSpeedLimit.setCurrentSpeedData(speedLimitDataModel);
            }
        });
        guidanceSpeedLimitPresenter.resume();
    }

    private void getActivityVariables() {
        // Reads the host activity's list by fixed position: index 0 is the stop id, 1 the SCAC, 2
        // the shipment number and 3 the date text. A list with fewer than four entries throws
        // IndexOutOfBoundsException on the UI thread.
        ArrayList<String> data = ((BolMainActivity) context).getVariables();
        stopId = data.get(0);
        scacCode = data.get(1);
        shipmentNumber = data.get(2);
        datePickerText = data.get(3);
    }

    private void requestToken() {
        // A new progress dialog is created for each tap. The worker threads of this chain share it
        // through the field and later switch it to error or dismiss it.
        SweetAlertDialogArriveButton = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        SweetAlertDialogArriveButton.setTitleText("Updating Arrival");
        SweetAlertDialogArriveButton.setCancelable(false);
        SweetAlertDialogArriveButton.show();

        // Runs on the UI thread before the worker starts, so the request below uses values from
        // this tap.
        getActivityVariables();

        // The blocking OkHttp execute call runs on a new plain thread; each step of the chain
        // starts its own thread for the next step.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    OkHttpClient client = new OkHttpClient().newBuilder()
                            .build();
                    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                    // The three variable fields are URL-encoded with UTF-8 before being appended
                    // to the fixed form fields. For example, a shipment number "A B" is sent as
                    // "A+B".
                    RequestBody body = RequestBody.create(mediaType, "client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=http://platform.local/grants/check_call_app&scac="
                            + URLEncoder.encode(String.valueOf(scacCode), "UTF-8")
                            + "&shipment_number=" + URLEncoder.encode(String.valueOf(shipmentNumber), "UTF-8")
                            + "&date=" + URLEncoder.encode(String.valueOf(datePickerText), "UTF-8"));
                    Request request = new Request.Builder()
                            .url("https://backend.example/mobile/api/index.php/token")
                            .method("POST", body)
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Cookie", "PHPSESSID=YOUR_SESSION_ID")
                            .build();
                    // execute blocks this worker thread until the response arrives or an
                    // IOException is thrown into the catch below.
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        // The body is read as a JSON string into TokenObject, and only
                        // access_token is used; a body that is not valid JSON ends in the catch
                        // below.
                        TokenObject tokenObject = new Gson().fromJson(response.body().string(), TokenObject.class);
                        String token = tokenObject.access_token;
                        // Hands the token to the next step, which starts its own thread, so this
                        // thread finishes immediately.
                        callCheckCall(token);
                    } else {
                        // For a non-2xx status the response is closed and the shared dialog
                        // becomes an error dialog with an Okay button that only dismisses it.
                        response.close();
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                SweetAlertDialogArriveButton.setTitleText("There was an error");
                                SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }


                } catch (Exception e) {
                    // Any exception from encoding, the network call or parsing ends here and shows
                    // the same generic error dialog as a bad status.
                    String expMsg = e.getMessage();
                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            SweetAlertDialogArriveButton.setTitleText("There was an error");
                            SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Second step of the arrival chain: posts an arrival confirmation for the current stop with
     * the bearer token, then moves on to refreshing the shipment details.
     */
    private void callCheckCall(String accessToken) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TimeDateUtil timeDateUtil = new TimeDateUtil(context);

                    // The shipment number and stop id are concatenated into the path as they
                    // stand.
                    String url = "https://backend.example/mobile/api/index.php/shipment/" + shipmentNumber + "/stopconfirmation/" + stopId;
                    // The stage is "arrival", the temperature setting and late code are sent
                    // empty, and the date is the device's local time in "yyyy-MM-dd HH:mm" form,
                    // so it is precise to the minute.
                    RequestBody formBody = new FormBody.Builder()
                            .add("stage", "arrival")
                            .add("temperature_setting", "")
                            .add("scac", scacCode)
                            .add("stop_id", stopId)
                            .add("date", timeDateUtil.getCurrentTime("yyyy-MM-dd HH:mm", "Local"))
                            .add("late_code", "")
                            .build();

                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .post(formBody)
                            .method("POST", formBody)
                            .addHeader("Authorization", "Bearer " + accessToken)
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Cookie", "PHPSESSID=YOUR_SESSION_ID")
                            .build();
                    Response response = client.newCall(request).execute();
                    // The body is read once. If it contains "already confirmed", the arrival
                    // counts as done whatever the status code, so a repeated tap still goes on to
                    // the details step.
                    if (response.body().string().contains("already confirmed")) {
                        callGetDetailsAPI(accessToken);
                    } else {

                        // Otherwise the HTTP status alone decides between continuing and showing
                        // the error dialog.
                        if (response.isSuccessful()) {
                            callGetDetailsAPI(accessToken);
                        } else {
                            HandlerUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                    SweetAlertDialogArriveButton.setTitleText("There was an error");
                                    SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    });
                                }
                            });

                        }
                    }

                } catch (Exception e) {
                    // Failures in formatting the time, the request or reading the body land here
                    // with the same generic error dialog.
                    String expMsg = e.getMessage();
                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            SweetAlertDialogArriveButton.setTitleText("There was an error");
                            SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Final step: fetches the shipment by number with the SCAC as a query parameter, writes each
     * stop's file and document ids to the local database, then closes the sheet.
     */
    private void callGetDetailsAPI(String accessToken) {
        // The database handler is created on the calling thread, which is the check-call worker,
        // and then used inside the new worker.
        SQLiteDBHandler db = new SQLiteDBHandler(context);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    OkHttpClient client = new OkHttpClient().newBuilder()
                            .build();

                    Request request = new Request.Builder()
                            .url("https://backend.example/mobile/api/index.php/shipmentPCS/" + shipmentNumber + "?scac="
                                    + URLEncoder.encode(String.valueOf(scacCode), "UTF-8"))
                            .method("GET", null)
                            .addHeader("Authorization", "Bearer " + accessToken)
                            .addHeader("Cookie", "PHPSESSID=YOUR_SESSION_ID")
                            .build();

                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        ShipmentObject shipmentObject = new Gson().fromJson(responseString, ShipmentObject.class);

                        // Each id passes through Util.removeNullItems before it is used as a
                        // database key or value.
                        String shipmentId = Util.removeNullItems(shipmentObject.getResult().getShipmentId());

                        // Visits every stop of every trip. Each stop's row is addressed by its
                        // stop id together with the shipment id; an empty trips list makes no
                        // updates but still closes the sheet.
                        for (int x = 0; x < shipmentObject.getResult().getTrips().size(); x++) {


                            for (int y = 0; y < shipmentObject.getResult().getTrips().get(x).getStops().size(); y++) {

                                String stopID = Util.removeNullItems(shipmentObject.getResult().getTrips().get(x).getStops().get(y).getStopId());

                                String fileID = Util.removeNullItems(shipmentObject.getResult().getTrips().get(x).getStops().get(y).getFileID());
                                String documentID = Util.removeNullItems(shipmentObject.getResult().getTrips().get(x).getStops().get(y).getDocumentID());
                                // File id and document id are written by two separate calls for
                                // the same stop.
                                db.updateFileID(stopID, shipmentId, fileID);
                                db.updateDocumentID(stopID, shipmentId, documentID);
                            }
                        }


                        // The sheet is removed through the activity's fragment manager from this
                        // worker thread. Its view teardown then runs onDestroyView, which removes
                        // the map fragment and pauses any guidance presenters.
                        getActivity().getSupportFragmentManager().beginTransaction().remove(MapBottomSheetFragment.this).commit();

                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The progress dialog is dismissed on the UI thread after the
                                // removal is committed; no success message is shown.
                                SweetAlertDialogArriveButton.dismissWithAnimation();
                            }
                        });
                    } else {
                        // For a non-2xx status the response is closed, the database is left
                        // untouched and the sheet stays open with the error dialog.
                        response.close();
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                SweetAlertDialogArriveButton.setTitleText("There was an error");
                                SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }

                } catch (Exception e) {
                    // Exceptions from encoding, the request, JSON parsing or a missing result or
                    // list in the parsed object end here with the generic error dialog; updates
                    // already written stay in the database.
                    String expMsg = e.getMessage();
                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SweetAlertDialogArriveButton.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            SweetAlertDialogArriveButton.setTitleText("There was an error");
                            SweetAlertDialogArriveButton.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
        thread.start();
    }

}
