package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.search.GeocodeRequest;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.DashboardActivity;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchBottomSheetAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MapFrag extends Fragment {
    private FragmentActivity mActivity;
    private FragmentManagerMapBinding binding;
    private FragDispatchBottomSheetBinding bindingBottomSheet;

    private Context context;

    private boolean isDarkMode = false;

    TruckModel.tblTrucks currentTruck;
    View mapView;

    RoutePlan routePlan;
    private Map mapInBottomSheet;
    private AndroidXMapFragment mapFragment = null;

    TextView tvTotalTimeHour, tvTotalTimeMinute;
    ScrollingPagerIndicator scrollingPagerIndicator;
    SnapHelper snapHelper;
    LinearLayoutManager linearLayoutManager;
    String truckToZoomTo = "";

    /**
     * Holds the load ID of the load the map view was last built for. It is empty until a load has
     * been shown.
     */
    String mapLoadID = "";

    GeoCoordinate currentPosition;

    LoadItem currentLoad;

    LoadTLDetailsModel loadTLDetailsModel;

    // Shows the map page of the bottom sheet; the inflated view is reused when the same load is shown again.
    public void setViewMap() {
        // The container is emptied first because mapView can have only one parent and is added
        // again on every call.
        bindingBottomSheet.container.removeAllViews();
        // The first call inflates the layout, wires the list and arrows and starts the map engine.
        // Later calls reuse this view, which keeps the same map instance.
        if (mapView == null) {
            // The view is inflated without a parent and is added to the container further down.
            mapView = LayoutInflater.from(context).inflate(R.layout.activity_item_map, null, false);
            RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
            scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
            ImageView ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
            ImageView ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            CardView cardLoad = bindingBottomSheet.cardLoad;
            CardView cardMap = bindingBottomSheet.cardMap;
            CardView cardNote = bindingBottomSheet.cardNote;
            ImageView ivLoad = bindingBottomSheet.ivLoad;
            ImageView ivMap = bindingBottomSheet.ivMap;
            ImageView ivNote = bindingBottomSheet.ivNote;
            TextView tvLoad = bindingBottomSheet.tvLoad;
            TextView tvMap = bindingBottomSheet.tvMap;
            TextView tvNote = bindingBottomSheet.tvNote;

            // The tab highlight marks Map as selected and resets Load and Note to the unselected
            // colors. The same styling is repeated in every branch.
            cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivLoad.clearColorFilter();
            tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
            cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
            ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            tvMap.setTextColor(getResources().getColor(R.color.white));
            cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
            ivNote.clearColorFilter();
            tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

            tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
            tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
            tvTotalTimeHour.setText("0");
            tvTotalTimeMinute.setText("0");

            TextView tvLocationTime = mapView.findViewById(R.id.tvMapLocation);

            // Miles come from the current load and show "N/A" when there is none.
            if (currentLoad != null) {
                TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                tvTotalMiles.setText(currentLoad.getMilesBilled());
            } else {
                TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                tvTotalMiles.setText("N/A");
            }

            if (loadTLDetailsModel != null) {
                // The first stop's load ID is remembered so a later call can tell whether the same
                // load is shown again. get(0) requires at least one stop; an empty list throws
                // here.
                mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);
                TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                tvTotalStops.setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));

                DispatchBottomSheetAdapter bottomSheetAdapter = new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                recyclerView.setAdapter(bottomSheetAdapter);

                scrollingPagerIndicator.attachToRecyclerView(recyclerView);
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);

                ivArrowForward.setVisibility(View.VISIBLE);
                ivArrowBack.setVisibility(View.VISIBLE);
                // The thread pool executor keeps this lookup from queuing behind other AsyncTasks
                // on the default serial executor.
                new AsyncTaskReverseGeocode(tvLocationTime).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                tvTotalStops.setText("N/A");
                tvLocationTime.setText("N/A");
                // These views stay hidden in the reused layout until the rebuild branch makes them
                // visible again for a load.
                recyclerView.setVisibility(View.GONE);
                scrollingPagerIndicator.setVisibility(View.GONE);

                ivArrowForward.setVisibility(View.GONE);
                ivArrowBack.setVisibility(View.GONE);
            }


            ivArrowBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps one stop back from the first visible item. The snap helper shows one
                    // stop at a time.
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                }
            });

            ivArrowForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps one stop forward from the last visible item.
                    linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                }
            });

            mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This requires currentTruck to be set before the full-screen card is tapped.
                    truckToZoomTo = currentTruck.getTruckID();
                    drawRoute();
                    ((DashboardActivity) context).binding.expandableLayout.collapse();
                }
            });
            // The route plan starts empty for each newly built load.
            routePlan = new RoutePlan();
            bindingBottomSheet.container.addView(mapView);
            // This local shadows the field of the same name. The init callback below uses the
            // local, and the field is left as it was.
            AndroidXMapFragment mapFragment = (AndroidXMapFragment) getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.mapfragmentMini);

            // The disk cache root is set before init is called, under the app's external files
            // directory in a ".here-maps" folder.
            MapSettings.setDiskCacheRootPath(mActivity.getApplicationContext().getExternalFilesDir(null)
                    + File.separator + ".here-maps");

            mapFragment.init(new OnEngineInitListener() {
                @Override
                public void onEngineInitializationCompleted(
                        Error error) {
                    // The map object is only usable after a successful init. All map setup,
                    // gestures and pins depend on this branch.
                    if (error == Error.NONE) {

                        mapInBottomSheet = mapFragment.getMap();
                        // The map starts far out at a fixed center. The same coordinate is used
                        // below as the geocoding search center.
                        mapInBottomSheet.setCenter(new GeoCoordinate(37.826669, -90.427324, 0.0), Map.Animation.NONE);
                        mapInBottomSheet.setZoomLevel(2.7f, Map.Animation.LINEAR);
                        mapInBottomSheet.getPositionIndicator().setVisible(false);

                        // The scheme is chosen once at init, so a later change of isDarkMode does
                        // not reach this map.
                        if (isDarkMode)
                            mapInBottomSheet.setMapScheme("trucknav.night");
                        else
                            mapInBottomSheet.setMapScheme("trucknav.day");


                        MapGesture.OnGestureListener onGestureListener = new MapGesture.OnGestureListener() {
                            public void onPanStart() {
                            }

                            public void onPanEnd() {
                                // Pull the map back when it is panned out of the covered area
                                if (mapInBottomSheet.getCenter().getLongitude() > -50 || mapInBottomSheet.getCenter().getLongitude() < -160 || mapInBottomSheet.getCenter().getLatitude() > 100 || mapInBottomSheet.getCenter().getLatitude() < 15)
                                    mapInBottomSheet.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                            }

                            public void onMultiFingerManipulationStart() {
                            }

                            public void onMultiFingerManipulationEnd() {
                            }

                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                for (ViewObject viewObj : list) {
                                    if (viewObj.getBaseType() == ViewObject.Type.USER_OBJECT) {
                                        if (((MapObject) viewObj).getType() == MapObject.Type.LABELED_MARKER) {
                                            // At zoom 10 or closer, tapping a labeled marker does
                                            // nothing. Further out, the map zooms to a box 0.15
                                            // degrees each way around the marker. For example, a
                                            // marker at (40.0, -90.0) gives corners (40.15,
                                            // -90.15) and (39.85, -89.85).
                                            if (mapInBottomSheet.getZoomLevel() >= 10.0) {
                                            } else {
                                                // The cast to MapMarker relies on a labeled marker
                                                // being a MapMarker.
                                                MapMarker mapMarker = (MapMarker) viewObj;
                                                double latitude = mapMarker.getCoordinate().getLatitude();
                                                double longitude = mapMarker.getCoordinate().getLongitude();
                                                GeoBoundingBox gbb = new GeoBoundingBox(new GeoCoordinate(latitude + 0.15, longitude - 0.15), new GeoCoordinate(latitude - 0.15, longitude + 0.15));
                                                // The view rect insets the box by 64 px on every
                                                // side, so width and height shrink by 128.
                                                mapInBottomSheet.zoomTo(gbb, new ViewRect(64, 64, mapInBottomSheet.getWidth() - 128, mapInBottomSheet.getHeight() - 128), Map.Animation.LINEAR, -1);
                                            }
                                            // Only the first labeled marker in the selection is
                                            // handled.
                                            break;
                                        }
                                    }
                                }
                                // Returning false leaves the event to the map's default handling.
                                return false;
                            }

                            public boolean onTapEvent(PointF pointF) {
                                return false;
                            }

                            public boolean onDoubleTapEvent(PointF pointF) {

                                List<MapMarker> listMapMarkers = new ArrayList<>();
                                // Every map object is tried as a MapMarker. Objects of other types
                                // fail the cast and are skipped silently by the empty catch.
                                // getAllMapObjects is called again on each pass.
                                for (int i = 0; i < mapInBottomSheet.getAllMapObjects().size(); i++) {
                                    try {
                                        MapMarker objectInList = (MapMarker) mapInBottomSheet.getAllMapObjects().toArray()[i];
                                        listMapMarkers.add(objectInList);
                                    } catch (Exception e) {

                                    }
                                }

                                navigateToMapMarkers(listMapMarkers, 64);
                                return false;
                            }

                            // Fits the map to the smallest box holding all given markers, inset by
                            // padding pixels on each side. The start values are the opposite
                            // extremes so the first marker replaces all four. For example, markers
                            // at (40, -100) and (35, -90) give top-left (40, -100) and
                            // bottom-right (35, -90).
                            private void navigateToMapMarkers(List<MapMarker> listMapMarkers, int padding) {
                                double north = -90.0;
                                double south = 90.0;
                                double east = -180.0;
                                double west = 180.0;

                                for (MapMarker marker : listMapMarkers) {
                                    GeoCoordinate coordinate = marker.getCoordinate();
                                    double latitude = coordinate.getLatitude();
                                    double longitude = coordinate.getLongitude();
                                    south = Math.min(south, latitude);
                                    west = Math.min(west, longitude);
                                    north = Math.max(north, latitude);
                                    east = Math.max(east, longitude);
                                }

                                GeoBoundingBox gbb =
                                        new GeoBoundingBox(new GeoCoordinate(north, west), new GeoCoordinate(south, east));

                                // With padding 64, the rect starts at 64,64 and is 128 px narrower
                                // and shorter than the map.
                                mapInBottomSheet.zoomTo(gbb, new ViewRect(padding, padding, mapInBottomSheet.getWidth() - 2 * padding, mapInBottomSheet.getHeight() - 2 * padding), Map.Animation.LINEAR, -1);
                            }

                            public void onPinchLocked() {
                            }

                            public boolean onPinchZoomEvent(float scaleFactor, PointF pointF) {
                                return false;
                            }

                            public void onRotateLocked() {
                            }

                            public boolean onRotateEvent(float rotateAngle) {
                                return false;
                            }

                            public boolean onTiltEvent(float angle) {
                                return false;
                            }

                            public boolean onLongPressEvent(PointF pointF) {
                                return false;
                            }

                            public void onLongPressRelease() {
                            }

                            public boolean onTwoFingerTapEvent(PointF pointF) {
                                return false;
                            }
                        };
                        mapFragment.getMapGesture().addOnGestureListener(onGestureListener, 100, true);
                        try {
                            Image currentLoc = new Image();
                            currentLoc.setImageResource(R.drawable.ic_current_location);

                            // currentPosition may not be set yet. Any failure building this marker
                            // is caught and logged, and the stop pins are still added.
                            MapLabeledMarker currentLocationMarker = new MapLabeledMarker(currentPosition, currentLoc);
                            mapInBottomSheet.addMapObject(currentLocationMarker);
                        } catch (Exception ex) {
                            Log.e("HERE", ex.getMessage());
                        }
                        if (loadTLDetailsModel != null)
                            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                                LoadTLDetailsModel.tblLoadShipCons item = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                                try {
                                    Image img = new Image();
                                    // The first stop gets a red pin, the last a green one and
                                    // those between blue. With a single stop the first-stop check
                                    // wins, so it is red.
                                    if (i == 0) {
                                        img.setImageResource(R.drawable.ic_pin_red);
                                    } else if (i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1) {
                                        img.setImageResource(R.drawable.ic_pin_green);
                                    } else {
                                        img.setImageResource(R.drawable.ic_pin_blue);
                                    }
                                    // Only the last stop's listener gets the route flag. With a
                                    // single stop that stop carries both the red pin and the flag.
                                    boolean autoDrawRoute = i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1;
                                    // Labels are 1-based stop numbers, so the third stop is
                                    // labeled "3".
                                    GeocodeListener listener = new GeocodeListener(String.valueOf(i + 1), img, mapInBottomSheet, autoDrawRoute, item.getCity());
                                    // The query is "address, city, st zip", for example "100 Main
                                    // St, Springfield, IL 62701".
                                    GeocodeRequest request = new GeocodeRequest(item.getAddress() + ", " + item.getCity() + ", " + item.getSt() + " " + item.getZip());
                                    // Results are limited to an 80000 m radius around the same
                                    // fixed point the map is first centered on.
                                    request.setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                                    request.execute(listener);
                                } catch (Exception ex) {
                                    Log.e("HERE", ex.getMessage());
                                }
                            }


                    } else {
                        System.out.println("ERROR: Cannot initialize Map Fragment");
                    }
                }
            });
        } else {
            // This is the reuse path. When the shown load has the same first-stop load ID as the
            // last one built, the existing view, pins and list are put back without geocoding
            // again. A null load always falls through to the rebuild branch.
            if (loadTLDetailsModel != null && mapLoadID.equals(loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID())) {
                bindingBottomSheet.container.addView(mapView);

                CardView cardLoad = bindingBottomSheet.cardLoad;
                CardView cardMap = bindingBottomSheet.cardMap;
                CardView cardNote = bindingBottomSheet.cardNote;
                ImageView ivLoad = bindingBottomSheet.ivLoad;
                ImageView ivMap = bindingBottomSheet.ivMap;
                ImageView ivNote = bindingBottomSheet.ivNote;
                TextView tvLoad = bindingBottomSheet.tvLoad;
                TextView tvMap = bindingBottomSheet.tvMap;
                TextView tvNote = bindingBottomSheet.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));
                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));
            } else {
                // The rebuild branch is used for a different load or no load. The list gets a new
                // layout manager, and the arrow listeners reference the field, so they follow it.
                RecyclerView recyclerView = mapView.findViewById(R.id.recyclerView);
                scrollingPagerIndicator = mapView.findViewById(R.id.indicator_stops);
                ImageView ivArrowBack = mapView.findViewById(R.id.ivArrowBack);
                ImageView ivArrowForward = mapView.findViewById(R.id.ivArrowForward);
                // A new layout manager is created on each rebuild and is passed to the new adapter
                // as well.
                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                CardView cardLoad = bindingBottomSheet.cardLoad;
                CardView cardMap = bindingBottomSheet.cardMap;
                CardView cardNote = bindingBottomSheet.cardNote;
                ImageView ivLoad = bindingBottomSheet.ivLoad;
                ImageView ivMap = bindingBottomSheet.ivMap;
                ImageView ivNote = bindingBottomSheet.ivNote;
                TextView tvLoad = bindingBottomSheet.tvLoad;
                TextView tvMap = bindingBottomSheet.tvMap;
                TextView tvNote = bindingBottomSheet.tvNote;

                cardLoad.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivLoad.clearColorFilter();
                tvLoad.setTextColor(getResources().getColor(R.color.pcs_text));
                cardMap.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
                ivMap.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                tvMap.setTextColor(getResources().getColor(R.color.white));
                cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
                ivNote.clearColorFilter();
                tvNote.setTextColor(getResources().getColor(R.color.pcs_text));

                tvTotalTimeHour = mapView.findViewById(R.id.tvTotalTimeHour);
                tvTotalTimeMinute = mapView.findViewById(R.id.tvTotalTimeMinute);
                tvTotalTimeHour.setText("0");
                tvTotalTimeMinute.setText("0");
                // This relies on engine init having completed and set mapInBottomSheet. The old
                // pins are cleared so the new load's stops are not drawn on top of the previous
                // ones.
                mapInBottomSheet.removeAllMapObjects();
                routePlan = new RoutePlan();
                TextView tvLocationTime = mapView.findViewById(R.id.tvMapLocation);
                // For map
                try {
                    Image currentLoc = new Image();
                    currentLoc.setImageResource(R.drawable.ic_current_location);

                    MapLabeledMarker currentLocationMarker = new MapLabeledMarker(currentPosition, currentLoc);
                    mapInBottomSheet.addMapObject(currentLocationMarker);
                } catch (Exception ex) {
                    Log.e("HERE", ex.getMessage());
                }
                if (currentLoad != null) {
                    TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                    tvTotalMiles.setText(currentLoad.getMilesBilled());
                } else {
                    TextView tvTotalMiles = mapView.findViewById(R.id.tvTotalMiles);
                    tvTotalMiles.setText("N/A");
                }

                // With no load, the list, indicator, arrows and full-screen card are hidden, and
                // the counts show "N/A".
                if (loadTLDetailsModel == null) {
                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.GONE);
                    TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops.setText("N/A");

                    recyclerView.setVisibility(View.GONE);
                    scrollingPagerIndicator.setVisibility(View.GONE);
                    ivArrowBack.setVisibility(View.GONE);
                    ivArrowForward.setVisibility(View.GONE);

                    TextView tvTotalStops1 = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops1.setText("N/A");
                    tvLocationTime.setText("N/A");
                } else {
                    // These views are made visible again because an earlier call with no load may
                    // have hidden them on this reused view.
                    recyclerView.setVisibility(View.VISIBLE);
                    scrollingPagerIndicator.setVisibility(View.VISIBLE);
                    ivArrowBack.setVisibility(View.VISIBLE);
                    ivArrowForward.setVisibility(View.VISIBLE);

                    mapView.findViewById(R.id.cardFullScreen).setVisibility(View.VISIBLE);

                    for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadShipCons().size(); i++) {
                        LoadTLDetailsModel.tblLoadShipCons item = loadTLDetailsModel.getBody().getTblLoadShipCons().get(i);
                        try {
                            Image img = new Image();
                            if (i == 0) {
                                img.setImageResource(R.drawable.ic_pin_red);
                            } else if (i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1) {
                                img.setImageResource(R.drawable.ic_pin_green);
                            } else {
                                img.setImageResource(R.drawable.ic_pin_blue);
                            }
                            boolean autoDrawRoute = i == loadTLDetailsModel.getBody().getTblLoadShipCons().size() - 1;
                            GeocodeListener listener = new GeocodeListener(String.valueOf(i + 1), img, mapInBottomSheet, autoDrawRoute, item.getCity());
                            GeocodeRequest request = new GeocodeRequest(item.getAddress() + ", " + item.getCity() + ", " + item.getSt() + " " + item.getZip());
                            request.setSearchArea(new GeoCoordinate(37.826669, -90.427324), 80000);
                            request.execute(listener);
                        } catch (Exception ex) {
                            Log.e("HERE", ex.getMessage());
                        }
                    }
                    new AsyncTaskReverseGeocode(tvLocationTime).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    TextView tvTotalStops = mapView.findViewById(R.id.tvTotalStops);
                    tvTotalStops.setText(String.valueOf(loadTLDetailsModel.getBody().getTblLoadShipCons().size()));
                    mapLoadID = loadTLDetailsModel.getBody().getTblLoadShipCons().get(0).getLoadID();

                    DispatchBottomSheetAdapter bottomSheetAdapter =
                            new DispatchBottomSheetAdapter(context, null, loadTLDetailsModel, false, false, linearLayoutManager);
                    recyclerView.setAdapter(bottomSheetAdapter);

                    // The indicator is detached first so it stops following the previous adapter,
                    // then attached again to the newly set one.
                    scrollingPagerIndicator.detachFromPager();
                    scrollingPagerIndicator.attachToRecyclerView(recyclerView);

                    // A RecyclerView accepts only one fling listener, and
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if one is
                    // already set. The previous helper must therefore be detached before the new
                    // one is attached.
                    if (snapHelper != null)
                        snapHelper.attachToRecyclerView(null);
                    snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }
                // setOnClickListener replaces the earlier listeners, so rewiring on each rebuild
                // does not stack handlers.
                ivArrowBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                    }
                });

                ivArrowForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutManager.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                    }
                });

                // Unlike the first-build handler, this one leaves truckToZoomTo as it was before
                // calling drawRoute.
                mapView.findViewById(R.id.cardFullScreen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawRoute();
                        ((DashboardActivity) context).binding.expandableLayout.collapse();
                    }
                });

                // The view is added last, after the container was emptied at the top of the
                // method.
                bindingBottomSheet.container.addView(mapView);
            }
        }
    }
}
