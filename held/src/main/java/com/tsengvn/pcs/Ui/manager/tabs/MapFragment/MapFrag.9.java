package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import androidx.fragment.app.Fragment;
import com.here.android.mpa.cluster.BasicClusterStyle;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.cluster.ClusterTheme;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.LatestPingsRes;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows trucks as clustered HERE map markers and filters them with a text search.
 * Every batch of markers placed so far is kept in initialMapMarkersList, one inner list per batch.
 */
public class MapFrag extends Fragment {

    private FragmentManagerMapBinding binding;
    private Context context;
    private SQLiteDBHandler database;

    Handler handler;

    private Map map = null;

    int favoriteCounter = 0;

    ArrayList<TruckModel.tblTrucks> truckList;
    ArrayList<ArrayList<MapMarker>> initialMapMarkersList;

    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
    boolean isFirstTimeApiCalled = true;

    //empty strings means nothing is defined
    String truckToZoomTo = "";

    private boolean didInitialize = false;
    private boolean shouldLockTabs = true;

    private boolean isFirstTimeForCounters = true;

    /**
     * Places truck markers into clusterLayer, which must be assigned before addMarkersToMap or
     * addClusterToMap is called.
     */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {
        ClusterLayer clusterLayer;

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            binding.progressBar.setVisibility(View.GONE);

            isFirstTimeApiCalled = false;

            isFirstTimeForCounters = false;

            didInitialize = true;

            shouldLockTabs = false;
        }

        /**
         * Adds a marker only for a truck whose GPSID matches a ping's license plate and whose
         * truck ID is not already on the map. Only the first matching ping is used. Latitude and
         * longitude must parse as doubles. One batch is appended on every call, even when the
         * batch is empty.
         */
        public void addMarkersToMap(LatestPingsRes response) {
            ArrayList<MapMarker> mapMarkersList = new ArrayList<>();
            ArrayList<String> pingsTruckList = new ArrayList<>();
            for (int i = 0; i < response.getBody().getPings().size(); i++) {
                pingsTruckList.add(response.getBody().getPings().get(i).getLicensePlate());
            }

            for (int i = 0; i < truckList.size(); i++) {
                TruckModel.tblTrucks currentTruck = truckList.get(i);
                if (pingsTruckList.contains(currentTruck.getGPSID()) && !isTruckAlreadyOnMap(currentTruck)) {
                    for (int j = 0; j < response.getBody().getPings().size(); j++) {
                        if (response.getBody().getPings().get(j).getLicensePlate().equals(truckList.get(i).getGPSID())) {
                            GeoCoordinate geoCoordinate = new GeoCoordinate(Double.parseDouble(response.getBody().getPings().get(j).getLat()), Double.parseDouble(response.getBody().getPings().get(j).getLong()));
                            Image icon = generateMarker(currentTruck);
                            // If creating or adding the marker throws, that truck is skipped for
                            // the rest of this response.
                            try {
                                MapLabeledMarker mapMarker = new MapLabeledMarker(geoCoordinate, icon);
                                // The title carries the truck ID. isTruckAlreadyOnMap and the
                                // search both read it back from here.
                                mapMarker.setTitle(currentTruck.getTruckID());
                                mapMarker.setDescription(currentTruck.getGPSID());
                                clusterLayer.addMarker(mapMarker);
                                mapMarkersList.add(mapMarker);

                                truckToZoomTo.equals(currentTruck.getTruckID());
                                break;
                            }catch (Exception e){
                                break;
                            }
                        }
                    }
                }
            }

            initialMapMarkersList.add(mapMarkersList);
        }

        /**
         * Scans every batch and matches marker titles against the truck ID. Each batch is copied
         * before it is scanned.
         */
        private boolean isTruckAlreadyOnMap(TruckModel.tblTrucks truck) {
            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                ArrayList<MapMarker> mapMarkers = new ArrayList<>(initialMapMarkersList.get(i));
                for (int j = 0; j < mapMarkers.size(); j++) {
                    if (mapMarkers.get(j).getTitle().equals(truck.getTruckID())) {
                        return true;
                    }
                }
            }
            return false;
        }

        private void addClusterToMap(ArrayList<MapMarker> mapMarkersList, MapLabeledMarker targetMarker) {
            BasicClusterStyle basicClusterStyle = new BasicClusterStyle();
            favoriteCounter = database.getALLFavoriteTrucksCount();
            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
            switch (currentTab) {
                case TAB_ALL:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));

                    break;
                case TAB_FAVORITE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));

                    break;
                case TAB_ENROUTE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));
                    break;

                case TAB_AVAILABLE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));

                    break;

                case TAB_LATE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));
                    break;
            }


            basicClusterStyle.setStrokeColor(Color.WHITE);

            ClusterTheme basicClusterTheme = new ClusterTheme();

            // Only clusters of 2 to 1000 markers get this style. A lone marker is drawn with its
            // own icon.
            basicClusterTheme.setStyleForDensityRange(2, 1000, basicClusterStyle);

            clusterLayer.setTheme(basicClusterTheme);

            map.addClusterLayer(clusterLayer);
            initialMapMarkersList.add(mapMarkersList);

            if (!truckToZoomTo.equals("")) {
                truckToZoomTo = "";


                double targetLat = targetMarker.getCoordinate().getLatitude();
                double targetLong = targetMarker.getCoordinate().getLongitude();

                // Box of ±0.15° around the target. At lat 45.00, lon -73.00 it spans 45.15/-73.15
                // to 44.85/-72.85.
                GeoBoundingBox geoBoundingBox = new GeoBoundingBox(new GeoCoordinate(targetLat + .15, targetLong - .15), new GeoCoordinate(targetLat - .15, targetLong + .15));

                // Leaves a 64 px margin on every side, hence width and height minus 2 × 64.
                ViewRect viewRect = new ViewRect(64, 64, map.getWidth() - 128, map.getHeight() - 128);

                map.zoomTo(geoBoundingBox, viewRect, Map.Animation.LINEAR, -1.0F);
                // Runs 2 s later, so the zoom level is read after the linear zoom animation has
                // had time to move.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // map the zoom level onto the seek bar's progress scale
                        double currentZoomLevel = map.getZoomLevel();
                        // Seek bar progress = (zoom − 3) / 0.17. For example, zoom 11.5 gives 8.5
                        // / 0.17 = 50, and zoom 3 gives 0.
                        double progress = (currentZoomLevel - 3) / .17;
                        binding.mySeekBar.setProgress((int) progress);
                    }
                }, 2000);
            }
        }
    }


    /**
     * Rebuilds the cluster layer from every stored batch, keeping only markers whose truck matches
     * the search string. The caller must pass the string already upper-cased, because the fields
     * are upper-cased before the contains() test and lower-case letters would never match.
     */
    private class DoSearchAsync extends AsyncTask<String, String, String> {

        String searchString_UpperCase;

        DoSearchAsync(String searchStringToUpperCase) {
            this.searchString_UpperCase = searchStringToUpperCase;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            ArrayList<MapMarker> markers = new ArrayList<>();

            for (int i = 0; i < initialMapMarkersList.size(); i++) {
                markers.addAll(initialMapMarkersList.get(i));
            }

            // An empty search keeps every marker.
            if (!searchString_UpperCase.equals("")) {
                for (int i = 0; i < markers.size(); i++) {

                    if (isCancelled()) {
                        return "false";
                    }

                    String truckID_UpperCase = markers.get(i).getTitle();

                    // Markers with an empty title are kept, and so are markers whose truck is not
                    // in the database.
                    if (truckID_UpperCase.equals("")) {
                        continue;
                    }
                    if (database.checkIfTruckExists(truckID_UpperCase)) {
                        TruckModel.tblTrucks tblTruck = database.getTruck(truckID_UpperCase);
                        String unitID = tblTruck.getUnitID();
                        UnitModel.tblUnits tblUnit = null;
                        LoadItem tblLoadTL = null;

                        if (unitID.equals("") || !database.checkIfUnitExists(unitID)) {
                            //no unit or unit is not in the DB
                        } else {
                            tblUnit = database.getUnit(unitID);
                            // A load is looked up only when the unit's trip type is "TL".
                            // Otherwise the load-number test sees null and fails.
                            if (tblUnit.getPOSTripType().equals("TL")) {
                                String loadTLID = tblUnit.getPOSTripRef();
                                if (loadTLID.equals("") || !database.checkIfLoadTLExists(loadTLID)) {
                                    //No load or load not in DB
                                } else {
                                    LoadItem tblLoad = database.getLoadTL(loadTLID);
                                    tblLoadTL = tblLoad;


                                }
                            }
                        }

                        try {
                            // A marker stays if any one of load number, unit ID, truck number,
                            // driver name or co-driver name contains the search text.
                            if (!loadNumberDoesMatch(tblLoadTL) && !unitNumberDoesMatch(tblUnit) && !truckNumberDoesMatch(tblTruck) && !driverNameDoesMatch(tblUnit) && !coDriverNameDoesMatch(tblUnit)) {
                                //remove the truck
                                markers.remove(i);
                            } else {
                                Log.d(AppController.TAG, "doInBackground: ");
                                // The continue skips the i-- below, so the index moves on to the
                                // next marker.
                                continue;
                            }
                        } catch (Exception e) {
                            // A lookup that throws, for example a null field, drops the marker the
                            // same way a non-match does.
                            markers.remove(i);
                        }
                        // After a removal the next marker has shifted into index i. Stepping back
                        // keeps it from being skipped.
                        i--;
                    }
                }
            }

            // Clears the map before adding the filtered layer, so only this search's markers
            // remain.
            map.removeAllMapObjects();

            ClusterLayer clusterLayer = new ClusterLayer();
            clusterLayer.addMarkers(markers);

            BasicClusterStyle basicClusterStyle = new BasicClusterStyle();

            switch (currentTab) {
                case TAB_ALL:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_all));

                    break;
                case TAB_FAVORITE:

                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_favorite));

                    break;
                case TAB_ENROUTE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_enroute));

                    break;

                case TAB_AVAILABLE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_available));

                    break;

                case TAB_LATE:
                    basicClusterStyle.setFillColor(context.getResources().getColor(R.color.color_selected_late));

                    break;
            }


            basicClusterStyle.setStrokeColor(Color.WHITE);

            ClusterTheme basicClusterTheme = new ClusterTheme();

            basicClusterTheme.setStyleForDensityRange(2, 1000, basicClusterStyle);

            clusterLayer.setTheme(basicClusterTheme);

            try {
                Thread.sleep(200);
            } catch (Exception e) {

            }
            map.addClusterLayer(clusterLayer);

            // Zooms only when exactly one marker survives the filter.
            if (markers.size() == 1) {
                double targetLat = markers.get(0).getCoordinate().getLatitude();
                double targetLong = markers.get(0).getCoordinate().getLongitude();

                GeoBoundingBox geoBoundingBox = new GeoBoundingBox(new GeoCoordinate(targetLat + .15, targetLong - .15), new GeoCoordinate(targetLat - .15, targetLong + .15));

                ViewRect viewRect = new ViewRect(64, 64, map.getWidth() - 128, map.getHeight() - 128);

                map.zoomTo(geoBoundingBox, viewRect, Map.Animation.LINEAR, -1.0F);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // map the zoom level onto the seek bar's progress scale
                        double currentZoomLevel = map.getZoomLevel();
                        double progress = (currentZoomLevel - 3) / .17;
                        binding.mySeekBar.setProgress((int) progress);
                    }
                }, 2000);
            }
            return "true";
        }

        @Override
        public void onPostExecute(String responseBody) {
        }

        /**
         * Each matcher returns false for a null record, so a missing unit or load never counts as
         * a match.
         */
        boolean loadNumberDoesMatch(LoadItem tblLoad) {
            if (tblLoad == null) {
                return false;
            }
            if (tblLoad.getLID().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        boolean unitNumberDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getUnitID().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        boolean truckNumberDoesMatch(TruckModel.tblTrucks tblTruck) {
            if (tblTruck == null) {
                return false;
            }
            if (tblTruck.getTruckNumber().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        boolean driverNameDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getDriverName().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }

        boolean coDriverNameDoesMatch(UnitModel.tblUnits tblUnit) {
            if (tblUnit == null) {
                return false;
            }
            if (tblUnit.getCoDriverName().toUpperCase().contains(searchString_UpperCase)) {
                return true;
            }
            return false;
        }
    }

}
