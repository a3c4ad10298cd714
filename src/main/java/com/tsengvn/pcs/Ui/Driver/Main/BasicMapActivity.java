/*
 * Lets a user pick a geofence centre on a HERE map and save it. onCreate builds the map first; the
 * engine callback reads the saved latitude and longitude from preferences, centres the map there,
 * draws the fence circle and starts GPS/network positioning, which keeps recentring the map. A
 * query submitted in the floating search bar goes to triggerGeocodeRequest, whose callback moves
 * the circle through updateCircleCenter and writes the found address back into the search bar
 * through updateTextView. The save button stores the search text and the circle centre as an
 * active geofence and opens MainActivity. The map, circle and positioning manager stay null until
 * the engine callback succeeds, so the lifecycle methods and the save button check for null first.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapCircle;
import com.here.android.mpa.search.AutoSuggest;
import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeRequest;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.TextAutoSuggestionRequest;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BasicMapActivity extends AppCompatActivity{
    // map fragment embedded in this activity
    private Map map = null;
    private AndroidXMapFragment mapFragment = null;
    /**
     * Null until engine initialization succeeds; it is obtained there from
     * PositioningManager.getInstance() and then started and stopped with the activity's resume and
     * pause.
     */
    private PositioningManager positioningManager = null;
    /**
     * Recentres the map on each changed fix; it is detached from the manager in onDestroy.
     */
    private PositioningManager.OnPositionChangedListener positionListener;
    /**
     * currentPosition is the latest fix, and at first the saved location, and it is the centre of
     * geocode searches; oldPosition is the point the map was last centred on, kept so an unchanged
     * fix does not recentre the map.
     */
    private GeoCoordinate currentPosition, oldPosition;
    /**
     * One circle object is reused for every update, and its centre is what the save button stores.
     */
    private MapCircle mapCircle;
    Context context;
    private SaveData.General pref_general;
    private Button saveButton;
    private FloatingSearchView floatingSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_map);
        // context must be set before initializeMap runs, because initializeMap builds
        // SaveData.General from it.
        context = this;
        initializeMap();
        initializeUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again what onPause stopped; the manager is null until the engine is ready.
        if (positioningManager != null) {
            positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK);
        }
    }

    @Override
    protected void onPause() {
        if (positioningManager != null) {
            positioningManager.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (positioningManager != null) {
            // The manager comes from getInstance(), so the listener is detached here rather than
            // left registered after the activity is gone.
            positioningManager.removeListener(positionListener);
        }
        super.onDestroy();
    }

    private void initializeUi() {
        saveButton = (Button) findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mapCircle exists only after the map engine finishes initializing; until then
                // there is no centre to save, so the tap is ignored.
                if (mapCircle == null) {
                    return;
                }
                SaveData.Geofencing geofencing = new SaveData.Geofencing(context);
                // The saved address is whatever the search bar holds: after a successful geocode
                // that is the formatted address, or an empty string when no result had all four
                // address parts.
                geofencing.setCenterAddress(floatingSearchView.getQuery());
                // Coordinates are stored as decimal strings from String.valueOf, so 40.7128 is
                // stored as "40.7128".
                geofencing.setCenterLatitude(String.valueOf(mapCircle.getCenter().getLatitude()));
                geofencing.setCenterLongitude(String.valueOf(mapCircle.getCenter().getLongitude()));
                geofencing.setIsGeofenceActive(true);
                // This activity is not finished here, so it stays on the back stack under
                // MainActivity.
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }
        });

        floatingSearchView = (FloatingSearchView) findViewById(R.id.floating_search_view);
        floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // The whole query text is geocoded; the suggestion-click callback below is empty,
                // so suggestions play no part in choosing the centre.
                triggerGeocodeRequest(currentQuery);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
    }

    /**
     * Initializes map fragment
     */
    private void initializeMap() {
        pref_general = new SaveData.General(context);
        mapFragment = (AndroidXMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapfragment);

        // This is set before mapFragment.init, so the engine's map cache goes into the app's
        // external files directory under .here-maps.
        MapSettings.setDiskCacheRootPath(getApplicationContext().getExternalFilesDir(null) + File.separator + ".here-maps");
        mapFragment.init(new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(Error error) {
                // Everything that needs the engine is created only on success. On failure map,
                // mapCircle and positioningManager stay null, and the save button does nothing.
                if (error == OnEngineInitListener.Error.NONE) {
                    // The saved coordinates are strings; a value that does not parse as a double
                    // throws NumberFormatException here.
                    double lat = Double.valueOf(pref_general.getLatitude());
                    double lon = Double.valueOf(pref_general.getLongitude());
                    currentPosition = new GeoCoordinate(lat, lon);
                    oldPosition = new GeoCoordinate(lat,lon);
                    map = mapFragment.getMap();
                    map.setCenter(new GeoCoordinate(lat, lon, 0.0), Map.Animation.NONE);
                    map.setZoomLevel(6);
                    // The circle must exist before updateCircleCenter runs, because that method
                    // sets its centre and radius.
                    mapCircle = new MapCircle();
                    // set mapCircle to default center with custom radius and color
                    updateCircleCenter(lat,lon);
                    // get a reference to PositioningManager
                    positioningManager = PositioningManager.getInstance();
                    // register a listener to get position updates
                    positionListener = new PositioningManager.OnPositionChangedListener() {

                        @Override
                        public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition geoPosition, boolean isMapMatched) {
                            currentPosition = geoPosition.getCoordinate();
                            // GeoCoordinate.equals compares coordinate values, so repeated
                            // identical fixes do not reset the map centre.
                            if(!currentPosition.equals(oldPosition)){
                                // recenter the map only when the position has changed
                                map.setCenter(geoPosition.getCoordinate(), Map.Animation.NONE);
                                oldPosition = currentPosition;
                            }
                        }

                        @Override
                        public void onPositionFixChanged(PositioningManager.LocationMethod method,
                                                         PositioningManager.LocationStatus status) {
                        }
                    };

                    try {
                        // The manager holds the listener only through a WeakReference. The
                        // positionListener field is the strong reference that keeps it reachable
                        // while the activity lives.
                        positioningManager.addListener(
                                new WeakReference<>(positionListener));

                        // set to GPS and  NETWORK
                        if (!positioningManager.start(
                                PositioningManager.LocationMethod.GPS_NETWORK)) {
                            Log.e("HERE", "PositioningManager.start: Failed to start...");
                        }
                    } catch (Exception e) {
                        Log.e("HERE", "Caught: " + e.getMessage());
                    }
                    // Shows the device position marker, which is separate from the fence circle.
                    map.getPositionIndicator().setVisible(true);
                } else {
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }
            }
        });
    }

    /**
     * Submits a geocode request for the given address around the current position
     * and shows the found address with a circle on the map.
     */
    private void triggerGeocodeRequest(String address){
        GeocodeRequest geocodeRequest = new GeocodeRequest(address);

        // search around the current position
            GeoCoordinate coordinate = currentPosition;
            // 80000 m gives an 80 km search radius around the latest fix, or around the saved
            // location if no fix has arrived yet.
            geocodeRequest.setSearchArea(coordinate, 80000);  // radius in meters


        // Finally submit the request to engine
        geocodeRequest.execute(new ResultListener<List<GeocodeResult>>() {
            @Override
            public void onCompleted(List<GeocodeResult> geocodeResult, ErrorCode errorCode) {
                if (errorCode == ErrorCode.NONE) {

                        // An empty result list leaves the circle and the search text as they are,
                        // so saving does not store 0.0, 0.0 as the center.
                        if (geocodeResult.isEmpty()) {
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        double latitude = 0.0;
                        double longitude = 0.0;
                        String addressBuilder = "";
                        // iterate over the result list

                        for (GeocodeResult result : geocodeResult) {
                            // The address is kept only when all four parts are non-empty. A result
                            // missing, for example, its house number leaves addressBuilder at the
                            // previous match or at "".
                            String houseNo = String.valueOf(result.getLocation().getAddress().getHouseNumber());
                            String street = String.valueOf(result.getLocation().getAddress().getStreet());
                            String city = String.valueOf(result.getLocation().getAddress().getCity());
                            String state = String.valueOf(result.getLocation().getAddress().getState());
                            // Latitude and longitude are overwritten on every pass, so after the
                            // loop they hold the last result's values; with results A then B, the
                            // circle goes to B.
                            latitude = Double.valueOf(String.valueOf(result.getLocation().getCoordinate().getLatitude()));
                            longitude = Double.valueOf(String.valueOf(result.getLocation().getCoordinate().getLongitude()));

                            if(!houseNo.equals("") && !street.equals("") && !city.equals("") && !state.equals("")){
                                addressBuilder = houseNo + " " + street + ", " + city + ", " + state;
                                // Removes newline characters from the combined address.
                                addressBuilder = addressBuilder.replaceAll("\\n", "");
                            }

                            stringBuilder.append("\n");
                        }

                        // move the circle to the last result's position
                        updateCircleCenter(latitude,longitude);

                        // An empty addressBuilder clears the search text, so saving afterwards
                        // stores an empty address with the new centre.
                        updateTextView(addressBuilder);

                } else {
                    // The error text replaces the query in the search bar, and the circle stays
                    // where it was.
                    updateTextView("ERROR:Geocode Request returned error code:" + errorCode);
                }
            }
        });

    }

    /**
     * Moves the single fence circle to (lat, lng) and redraws it. It is called from the engine and
     * geocode callbacks, so the work is posted to the UI thread.
     */
    private void updateCircleCenter(final double lat, final double lng){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Every map object is cleared first, so the reused circle is added only once;
                    // any other objects on the map are removed as well.
                    map.removeAllMapObjects();
                    GeoCoordinate geo = new GeoCoordinate(lat,lng,0.0);
                    mapCircle.setCenter(geo);
                    // The radius depends on the user's exemption: 160000 m is 160 km, while 277800
                    // m is 150 air (nautical) miles.
                    if(new SaveData.UserData(context).getHoSExemption() == EnumHelper.HoSExemptions.CAN_EXE_SH){
                        mapCircle.setRadius(160000.0);
                    }else{
                        mapCircle.setRadius(277800.0);
                    }
                    mapCircle.setFillColor(Color.argb(0.3f, 0.0f, 0.0f, 128.0f));
                    map.addMapObject(mapCircle);
                }catch (Exception e){
                    e.getStackTrace();
                }
            }
        });

    }

    /**
     * Updates TextView with relevant text
     *
     * @param txt - provided Text for the TextView
     */
    private void updateTextView(final String txt) {
        // Posted to the UI thread because the geocode callback may run elsewhere. setSearchText
        // replaces the query shown in the search bar.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                floatingSearchView.setSearchText(txt);
            }
        });
    }

    /**
     * For each suggestion, fetches place details when available and adds a formatted address to a
     * list that is local to this call.
     */
    class AutoSuggestionQueryListener implements ResultListener<List<AutoSuggest>> {
        @Override
        public void onCompleted(List<AutoSuggest> data, ErrorCode error) {
            final List<AutoSuggest> autoSuggestList = data;
            ArrayList<String> address = new ArrayList<>();
            for(AutoSuggest autoSuggest: autoSuggestList){

                try {
                    TextAutoSuggestionRequest asRequest = new TextAutoSuggestionRequest("rest");
                    ErrorCode errorCode = asRequest.setSearchCenter(currentPosition).execute(new AutoSuggestionQueryListener());

                    if (errorCode != ErrorCode.NONE) {
                        continue;
                    } else {
                        try {

                            // Retrieve suggestions
                            String title = autoSuggest.getTitle();
                            String wrappedTitle = autoSuggest.getHighlightedTitle();
                            String spannedTitle = Html.fromHtml(wrappedTitle).toString();

                            // Fetch the Vicinity information if possible
                            AutoSuggestPlace aplace = (AutoSuggestPlace) autoSuggest;

                            if (aplace.getVicinity() != null) {
                                String vicinity = aplace.getVicinity();
                            }

                            // Fetch the place category information
                            if (aplace.getCategory() != null) {
                                aplace.getCategory();
                            }

                            // Fetch the place location coordinate information
                            GeoCoordinate coordinateText;
                            if (aplace.getPosition() != null) {
                                coordinateText = aplace.getPosition();
                                String cT = coordinateText.toString();
                            }

                            // Fetch the place Bounding Box information
                            if (((AutoSuggestPlace) autoSuggest).getBoundingBox() != null) {
                                AutoSuggestPlace aPlace = (AutoSuggestPlace) autoSuggest;

                                String bb = aPlace.getBoundingBox().toString();
                            }

                            // Fetch the place details and collect the address
                            if (aplace.getPlaceDetailsRequest() != null) {

                                // Place details arrive asynchronously, after the loop has moved
                                // on; an address is added only when house number, street, city and
                                // state are all non-empty.
                                aplace.getPlaceDetailsRequest().execute(new ResultListener<Place>() {
                                    @Override
                                    public void onCompleted(Place place, ErrorCode error) {

                                        String houseNo = String.valueOf(place.getLocation().getAddress().getHouseNumber());
                                        String street = String.valueOf(place.getLocation().getAddress().getStreet());
                                        String city = String.valueOf(place.getLocation().getAddress().getCity());
                                        String state = String.valueOf(place.getLocation().getAddress().getState());

                                        String addressBuilder = "";
                                        if(!houseNo.equals("") && !street.equals("") && !city.equals("") && !state.equals("")){

                                            addressBuilder = houseNo + " " + street + ", " + city + ", " + state;
                                            addressBuilder = addressBuilder.replaceAll("\\n", "");
                                            address.add(addressBuilder);
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {
                            Log.e("ERROR: ", e.getMessage());
                        }
                    }
                } catch (IllegalArgumentException e) {

                }
            }
        }
    }
}
