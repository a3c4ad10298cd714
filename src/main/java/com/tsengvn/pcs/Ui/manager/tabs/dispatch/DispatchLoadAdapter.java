/*
 * Supplies a two-page ViewPager: page 0 is a load-list card that opens LoadDetails when tapped,
 * and page 1 hosts a HERE map. Creating page 1 calls initializeMap, which finds the map fragment
 * in the hosting FragmentActivity, sets the disk cache path and starts engine initialisation. Only
 * when that succeeds does the callback centre the map, start GPS/network positioning, add pin
 * markers and request a truck route through five fixed waypoints, which is drawn if routing
 * reports no error. Destroying page 1 stops positioning and removes its listener.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.PositioningManager.LocationMethod;
import com.here.android.mpa.common.PositioningManager.LocationStatus;
import com.here.android.mpa.common.PositioningManager.OnPositionChangedListener;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class DispatchLoadAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten on each instantiateItem call, so it always refers to the page inflated most
     * recently.
     */
    private View view;

    //Map Variables
    private Map map = null;
    /**
     * Found by R.id.mapfragment in the activity's fragment manager. The context must therefore be
     * a FragmentActivity for the cast, and that activity must already contain the fragment when
     * page 1 is created.
     */
    private AndroidXMapFragment mapFragment = null;
    /**
     * Assigned only after engine init succeeds. destroyItem checks it for null, so removing page 1
     * before that point leaves positioning untouched.
     */
    private PositioningManager positioningManager = null;
    /**
     * The positioning manager is given only a WeakReference, so this field is the strong reference
     * that keeps the listener alive. destroyItem also needs it to unregister.
     */
    private OnPositionChangedListener positionListener;
    /**
     * Both positions start at the same fixed coordinate once the engine is ready. Position updates
     * change them afterwards.
     */
    private GeoCoordinate currentPosition;
    private GeoCoordinate oldPosition;

    SaveData.General prefGeneral;

    /**
     * The index in this array is the page position, and getCount returns its length.
     * instantiateItem treats every position other than 0 as the map page.
     */
    private int[] layouts = new int[]{
            R.layout.item_dispatch_load_list_manager,
            R.layout.item_dispatch_load_map_manager
    };


    /**
     * The inflater is fetched once from the system service and reused by every instantiateItem
     * call.
     */
    public DispatchLoadAdapter(Context context) {
        this.context = context;
        //layoutInflater
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    /**
     * instantiateItem returns each page's root view as its key object, so comparing identities is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // Inflated detached (false), so that container.addView below attaches it exactly once.
            view = layoutInflater.inflate(layouts[position], container, false);
        } catch (InflateException e) {
        }


        // Page 0 starts LoadDetails from the adapter's context on tap. Any other position sets up
        // the map.
        if (position == 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, LoadDetails.class));
                }
            });
        } else {
            initializeMap();
        }

        // The pager expects the page to be added to the container here. destroyItem removes the
        // same object.
        container.addView(view);

        //return
        return view;
    }

    /**
     * Runs every time page 1 is instantiated, so the fragment is initialised again and the markers
     * and route are added again.
     */
    private void initializeMap() {

        prefGeneral = new SaveData.General(context);

        mapFragment = (AndroidXMapFragment) ((FragmentActivity) context).getSupportFragmentManager()
                .findFragmentById(R.id.mapfragment);

        // Set before mapFragment.init so the engine caches under a hidden .here-maps folder in the
        // app's external files directory.
        MapSettings.setDiskCacheRootPath(context.getExternalFilesDir(null) + File.separator + ".here-maps");
        // Initialisation finishes asynchronously, so everything that needs the map runs inside
        // this callback.
        mapFragment.init(new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(
                    OnEngineInitListener.Error error) {

                if (error == OnEngineInitListener.Error.NONE) {
                    // retrieve a reference of the map from the map fragment
                    currentPosition = new GeoCoordinate(40.759619, -111.8867975);
                    oldPosition = new GeoCoordinate(40.759619, -111.8867975);
                    map = mapFragment.getMap();
                    // Set the map center (no animation)
                    map.setCenter(new GeoCoordinate(37.826669, -90.427324, 0.0),
                            Map.Animation.NONE);
                    // Set a fixed zoom level
                    map.setZoomLevel(2.7f);

                    //Positioning Manager

                    positioningManager = PositioningManager.getInstance();
                    // Each update copies its coordinate into currentPosition. The equals check
                    // moves oldPosition only when the coordinate has actually changed.
                    positionListener = new OnPositionChangedListener() {

                        public void onPositionUpdated(LocationMethod method, GeoPosition position, boolean isMapMatched) {
                            currentPosition = position.getCoordinate();
                            if (!currentPosition.equals(oldPosition)) {
                                oldPosition = currentPosition;
                            }
                        }

                        public void onPositionFixChanged(LocationMethod method, LocationStatus status) {
                        }
                    };

                    // A failed start or an exception is only logged, and setup of the map, markers
                    // and route still continues.
                    try {
                        positioningManager.addListener(
                                new WeakReference<OnPositionChangedListener>(positionListener));
                        if (!positioningManager.start(LocationMethod.GPS_NETWORK)) {
                            Log.e("HERE", "PositioningManager.start: Failed to start...");
                        }
                    } catch (Exception e) {
                        Log.e("HERE", "Caught: " + e.getMessage());
                    }

                    // Shows the SDK's own position indicator, which is separate from the fixed
                    // current-location marker added below.
                    map.getPositionIndicator().setVisible(true);

                    //Chicago
                    try {
                        // Each marker has its own try block, so if one image or marker fails, the
                        // failure is logged and the remaining markers are still added.
                        Image myImage = new Image();
                        myImage.setImageResource(R.drawable.ic_pin_green);
                        MapLabeledMarker marker = new MapLabeledMarker(new GeoCoordinate(41.88817, -87.62439), myImage);
                        marker.setLabelText("eng", "Chicago");
                        map.addMapObject(marker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }

                    //Las Vegas
                    try {
                        Image myImage = new Image();
                        myImage.setImageResource(R.drawable.ic_pin_blue);
                        MapLabeledMarker marker = new MapLabeledMarker(new GeoCoordinate(36.167282, -115.148518), myImage);
                        marker.setLabelText("eng", "Las Vegas");
                        map.addMapObject(marker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }

                    ///Iowa City
                    try {
                        Image myImage = new Image();
                        myImage.setImageResource(R.drawable.ic_pin_blue);
                        MapLabeledMarker marker = new MapLabeledMarker(new GeoCoordinate(41.6612561, -91.52991), myImage);
                        marker.setLabelText("eng", "Iowa City");
                        map.addMapObject(marker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }

                    //Upland
                    try {
                        Image myImage = new Image();
                        myImage.setImageResource(R.drawable.ic_pin_red);
                        MapLabeledMarker marker = new MapLabeledMarker(new GeoCoordinate(34.099739, -117.650299), myImage);
                        marker.setLabelText("eng", "Upland");
                        map.addMapObject(marker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }


                    //Current Location
                    try {
                        Image myImage = new Image();
                        myImage.setImageResource(R.drawable.ic_current_location);
                        // This marker has no label. It sits at a fixed coordinate that is also the
                        // third route waypoint.
                        MapLabeledMarker marker = new MapLabeledMarker(new GeoCoordinate(38.9952294, -110.161725), myImage);
                        map.addMapObject(marker);
                    } catch (Exception e) {
                        Log.e("HERE", e.getMessage());
                    }


                    // The route is requested only after the markers are added, and only on
                    // successful engine init.
                    drawRoute();
                } else {
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }
            }

            // Waypoints are routed in insertion order and match the marker coordinates: Upland,
            // Las Vegas, the fixed current-location point, Iowa City, then Chicago.
            private void drawRoute() {
                // Initialize a CoreRouter
                CoreRouter coreRouter = new CoreRouter();
                RoutePlan routePlan = new RoutePlan();
                RouteWaypoint w1 = new RouteWaypoint(new GeoCoordinate(34.099739, -117.650299));
                RouteWaypoint w2 = new RouteWaypoint(new GeoCoordinate(36.167282, -115.148518));
                RouteWaypoint w3 = new RouteWaypoint(new GeoCoordinate(38.9952294, -110.161725));
                RouteWaypoint w4 = new RouteWaypoint(new GeoCoordinate(41.6612561, -91.52991));
                RouteWaypoint w5 = new RouteWaypoint(new GeoCoordinate(41.88817, -87.62439));

                routePlan.addWaypoint(w1);
                routePlan.addWaypoint(w2);
                routePlan.addWaypoint(w3);
                routePlan.addWaypoint(w4);
                routePlan.addWaypoint(w5);
                RouteOptions routeOptions = new RouteOptions();

                // Truck mode with the fastest route type. Both are set on routeOptions before it
                // is attached to the plan.
                routeOptions.setTransportMode(RouteOptions.TransportMode.TRUCK);
                routeOptions.setRouteType(RouteOptions.Type.FASTEST);


                routePlan.setRouteOptions(routeOptions);
                CoreRouter.Listener listener = new CoreRouter.Listener() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onCalculateRouteFinished(List<RouteResult> routeResults, RoutingError routingError) {
                        // Only the first result is drawn. On any routing error nothing is added to
                        // the map.
                        if (routingError == RoutingError.NONE) {
                            // Render the route on the map
                            MapRoute mapRoute = new MapRoute(routeResults.get(0).getRoute());
                            map.addMapObject(mapRoute);
                        }
                    }
                };
                // calculateRoute returns at once and delivers the outcome to the listener.
                coreRouter.calculateRoute(routePlan, listener);


            }


        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Position 1 is the map page, so only its removal stops positioning and unregisters the
        // listener.
        if (position == 1 && positioningManager != null) {
            positioningManager.stop();
            positioningManager.removeListener(positionListener);
        }
    }
}
