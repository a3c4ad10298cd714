/*
 * Lets the user set a city and state for a duty-status log turn, or for a new status being
 * entered, and turns them into coordinates shown on a HERE map. Text in the two edit fields is
 * geocoded when Done is pressed or when Save is released; the first result updates latitude,
 * longitude and the single map marker. Save either copies the values into the caller's four views,
 * or updates an existing turn in the local database and sends it online, through the GeoTab status
 * API or the app's mass log upload. The zoom buttons, pinch gestures and seek bar share one
 * mapping: progress 0 to 100 is zoom 3 to 20.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.GeocodeRequest;
import com.here.android.mpa.search.GeocodeResult;
import com.here.android.mpa.search.ResultListener;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.databinding.FragmentELDLogsMapBinding;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import java.util.List;
import java.util.Timer;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each constructor fills a different set of fields, and that set decides the behaviour: whether
 * Save writes back to caller views or to a stored turn, and whether the map opens on a marker or
 * on the default view.
 */
public class ELDLogsMapFragment extends SuperBottomSheetFragment {
    private FragmentELDLogsMapBinding binding;
    SQLiteDBHandler db;
    FragmentManager myFM;
    View rootView;
    FragmentActivity mActivity;
    private AndroidXMapFragment mapFragment = null;
    SaveData.General prefGeneral;
    SaveData.UserData prefUserData;
    Context context;


    /**
     * Set in onCreateView to 3 and 20.0, which match seek bar progress 0 and 100 under zoom =
     * progress * 0.17 + 3.
     */
    double zoomMin;
    double zoomMax;
    private Map map = null;
    TextView latitudeTV, longitudeTV;
    CardView zoomInButton, zoomOutButton;
    /**
     * Both coordinates at 0.0 mean no known location, and initMap then shows the default view
     * without a marker; a geocode result overwrites them.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    ImageView mapSaveButton, mapsBackButton;
    /**
     * Created in onCreateView so the engine callback in initMap can add it; updateMapMarker
     * replaces it with a new marker.
     */
    MapMarker mapMarker;
    GeoCoordinate newCoordinate;
    Timer timer;
    String updateCity, updatedState;
    TextView mapsBackText;
    EditText cityTV, stateTV;
    /**
     * These identify the turn being edited. codeTime is read as "HH:mm" and codeSpecialStatus "2"
     * blocks the edit for GeoTab users.
     */
    String turnDateTime = "";
    String codeTime = "";
    String codeStatus = "";
    String codeSpecialStatus = "";
    String logID = "";
    String codeHours = "";
    String codeMinutes = "";
    /**
     * True only through the four-view constructor; Save then fills those views instead of updating
     * a stored turn.
     */
    boolean isInsertNewStatus = false;
    List<DispatchLoadListRes.log_turns> listOfTurns;
    /**
     * Index into listOfTurns, read only on the non-GeoTab save path.
     */
    int position;
    LogBookFragNew logBookFragNew;
    TextView locationTextView;
    String cityState;
    SeekBar seekBar;
    TextView newCityTV, newStateTV;
    // The "city, state" text that latitude and longitude were last looked up for, and whether Save waits for a lookup.
    String locatedAddress;
    boolean saveWhenLocated;

    /**
     * Opens on a marker at lat and longS with empty city and state fields, since cityState stays
     * null.
     */
    public ELDLogsMapFragment(double lat, double longS, List<DispatchLoadListRes.log_turns> listOfTurns, int position,
                              LogBookFragNew logBookFragNew, TextView locationTextView, String turnDateTime, String codeTime,
                              String codeStatus, String codeSpecialStatus, String logID,
                              String codeHours, String codeMinutes) {
        this.longitude = longS;
        this.latitude = lat;
        this.listOfTurns = listOfTurns;
        this.position = position;
        this.logBookFragNew = logBookFragNew;
        this.locationTextView = locationTextView;
        this.logBookFragNew = logBookFragNew;
        this.turnDateTime = turnDateTime;
        this.codeTime = codeTime;
        this.codeStatus = codeStatus;
        this.codeSpecialStatus = codeSpecialStatus;
        this.logID = logID;
        this.codeHours = codeHours;
        this.codeMinutes = codeMinutes;
    }

    /**
     * For a status not yet stored: the coordinates stay 0.0, so the map opens on the default view,
     * and Save writes into these four views.
     */
    public ELDLogsMapFragment(TextView cityTV, TextView stateTV, TextView latitudeTV, TextView longTV) {
        this.isInsertNewStatus = true;
        newCityTV  = cityTV;
        newStateTV = stateTV;
        this.latitudeTV  = latitudeTV;
        this.longitudeTV = longTV;
    }
    /**
     * Like the coordinate constructor, but also fills the city and state fields from cityState,
     * split at its commas.
     */
    public ELDLogsMapFragment(String cityState, double lat, double longT, List<DispatchLoadListRes.log_turns> listOfTurns, int position,
                              LogBookFragNew logBookFragNew, TextView locationTextView, String turnDateTime, String codeTime,
                              String codeStatus, String codeSpecialStatus, String logID,
                              String codeHours, String codeMinutes) {
        this.longitude = longT;
        this.latitude = lat;
        this.cityState = cityState;
        this.listOfTurns = listOfTurns;
        this.position = position;
        this.logBookFragNew = logBookFragNew;
        this.locationTextView = locationTextView;
        this.turnDateTime = turnDateTime;
        this.codeTime = codeTime;
        this.codeStatus = codeStatus;
        this.codeSpecialStatus = codeSpecialStatus;
        this.logID = logID;
        this.codeHours = codeHours;
        this.codeMinutes = codeMinutes;
    }

    /**
     * Sets only the turn list; coordinates stay 0.0 and the other fields keep their defaults.
     */
    public ELDLogsMapFragment(List<DispatchLoadListRes.log_turns> listOfTurns) {
        this.listOfTurns = listOfTurns;
    }

    /**
     * Used by the framework when it recreates the sheet. The views and callbacks passed by the
     * other constructors are not restored, so the recreated sheet closes itself.
     */
    public ELDLogsMapFragment() {
        this.isRecreated = true;
    }

    private boolean isRecreated;

    /**
     * Edits a stored turn with no known coordinates, so the map opens on the default view without
     * a marker.
     */
    public ELDLogsMapFragment(List<DispatchLoadListRes.log_turns> listOfTurns, int position,
                              LogBookFragNew logBookFragNew, TextView locationTextView, String turnDateTime, String codeTime,
                              String codeStatus, String codeSpecialStatus, String logID,
                              String codeHours, String codeMinutes) {
        this.listOfTurns = listOfTurns;
        this.position = position;
        this.logBookFragNew = logBookFragNew;
        this.locationTextView = locationTextView;
        this.logBookFragNew = logBookFragNew;
        this.turnDateTime = turnDateTime;
        this.codeTime = codeTime;
        this.codeStatus = codeStatus;
        this.codeSpecialStatus = codeSpecialStatus;
        this.logID = logID;
        this.codeHours = codeHours;
        this.codeMinutes = codeMinutes;
    }


    /**
     * Stores nothing, so a recreated sheet has none of its constructor data, which is why the
     * no-argument path closes itself.
     */
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * The order of steps matters. The edit fields must be found before locatedAddress is read. The
     * marker must exist before initMap's engine callback adds it. The seek bar is assigned inside
     * initMap, and the zoom buttons use it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (isRecreated) {
            dismiss();
            return null;
        }
        rootView = inflater.inflate(R.layout.fragment_e_l_d_logs_map, container, false);
        context = getActivity().getApplicationContext();
        db = new SQLiteDBHandler(context);
        prefGeneral = new SaveData.General(context);
        prefUserData = new SaveData.UserData(context);
        mapMarker = new MapMarker();
        newCoordinate = new GeoCoordinate(latitude, longitude);
        mapMarker.setCoordinate(newCoordinate);
        myFM = getActivity().getSupportFragmentManager();
        zoomMin = 3;
        zoomMax = 20.0;
        setCityStateLocation();
        // Text that came in through cityState counts as already located, so saving it unchanged
        // needs no lookup.
        locatedAddress = cityTV.getText() + ", " + stateTV.getText();
        initMap();
        setUpSaveButtonEffect();
        zoomInZoomOutLogic();
        mapsBackButtonLogic();
        setUpOnClickGeoCodeRequest();
        return rootView;
    }



    /**
     * On Done, either field geocodes the combined "city, state" text. Returning false lets the
     * default Done handling still run.
     */
    private void setUpOnClickGeoCodeRequest() {
        cityTV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                   String address = cityTV.getText() + ", " + stateTV.getText();
                   triggerGeocodeRequest(address);
                }
                return false;
            }
        });
        stateTV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String address = cityTV.getText() + ", " + stateTV.getText();
                    triggerGeocodeRequest(address);
                }
                return false;
            }
        });
    }

    /**
     * Starts an asynchronous HERE lookup. Nothing on the Save path is done until onCompleted runs.
     */
    private void triggerGeocodeRequest(String address) {
        if(!address.equals("") && address != null) {
            GeoCoordinate geoCoordinate = new GeoCoordinate(39.8283, -98.5795);
            GeocodeRequest geocodeRequest = new GeocodeRequest(address);
            // Searches around a fixed coordinate with radius 80000.
            geocodeRequest.setSearchArea(geoCoordinate, 80000);
            geocodeRequest.execute(new ResultListener<List<GeocodeResult>>() {
                @Override
                public void onCompleted(List<GeocodeResult> geocodeResults, ErrorCode errorCode) {
                    if (errorCode == ErrorCode.NONE) {
                        StringBuilder sb = new StringBuilder();
                        // Only the first result is used; an empty list leaves the coordinates and
                        // marker as they were.
                        if (geocodeResults.size() > 0) {
                            GeocodeResult locationPlace = geocodeResults.get(0);
                            latitude = Double.valueOf(String.valueOf(locationPlace.getLocation().getCoordinate().getLatitude()));
                            longitude = Double.valueOf(String.valueOf(locationPlace.getLocation().getCoordinate().getLongitude()));
                            updateMapMarker();
                            sb.append("\n");
                        }
                    } else {
                        // A failure is only logged; the fields and map keep their earlier values.
                        Log.d("random", "ERROR:Geocode Request returned error code:" + errorCode);
                    }
                    // A Save that waited for this lookup goes on now, as if released again.
                    locatedAddress = address;
                    if (saveWhenLocated && isAdded()) {
                        saveWhenLocated = false;
                        // The synthetic release re-enters the Save listener. There the address now
                        // equals locatedAddress unless the fields changed meanwhile, so the save
                        // goes on. After an error code it goes on with the earlier latitude and
                        // longitude. isAdded guards against a sheet that was already dismissed.
                        mapSaveButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                    }
                }
            });
        }
    }

    /**
     * Needs the map engine to be ready, since it uses map.
     */
    private void updateMapMarker() {
        mapMarker = new MapMarker();
        newCoordinate = new GeoCoordinate(latitude, longitude);
        mapMarker.setCoordinate(newCoordinate);
        // Clearing every object first keeps a single marker on the map.
        map.removeAllMapObjects();
        map.addMapObject(mapMarker);
        map.setCenter(new GeoCoordinate(latitude, longitude), Map.Animation.NONE);
        map.setZoomLevel(4.0, Map.Animation.LINEAR);
        // Clearing focus is posted to the UI thread because it touches views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cityTV.clearFocus();
                stateTV.clearFocus();
            }
        });
    }

    /**
     * Splits cityState at commas without trimming: "Austin, TX" gives city "Austin" and state "
     * TX", and any parts after the second are ignored.
     */
    private void setCityStateLocation() {
        cityTV = rootView.findViewById(R.id.map_fragment_city_edit);
        stateTV = rootView.findViewById(R.id.map_fragment_state_edit);
        cityTV.setSingleLine(true);
        stateTV.setSingleLine(true);
        // Single-line fields with the Done action make the keyboard send IME_ACTION_DONE, which
        // setUpOnClickGeoCodeRequest listens for.
        cityTV.setImeOptions(EditorInfo.IME_ACTION_DONE);
        stateTV.setImeOptions(EditorInfo.IME_ACTION_DONE);
        if (cityState != null) {
            String[] parss = cityState.split(",");


            for (int count = 0; count < parss.length; count++) {
                if (count == 0) {
                    String cityStr = parss[count];
                    cityTV.setText(cityStr);
                }
                if (count == 1) {
                    String stateTrimmed = parss[count];
                    stateTV.setText(stateTrimmed);

                }

            }
        }
    }


    /**
     * The text and the icon both close the sheet without saving.
     */
    private void mapsBackButtonLogic() {
        mapsBackButton = rootView.findViewById(R.id.maps_back_button);
        mapsBackText = rootView.findViewById(R.id.maps_back_text);
        mapsBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mapsBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One press moves the zoom by 4.25, which equals 25 seek bar steps at 0.17 each, so the bar
     * and the map stay in step.
     */
    private void zoomInZoomOutLogic() {
        zoomInButton = rootView.findViewById(R.id.scrollbar_plus_button);
        zoomOutButton = rootView.findViewById(R.id.scrollbar_minus_button);
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double zoomLevel = map.getZoomLevel();
                double newZoomLevel = zoomLevel + 4.25;
                // Example: at zoom 17, 21.25 is over 20.0, so the zoom is clamped to 20 and the
                // bar set to 100. At zoom 12, 16.25 is applied and the bar moves up 25.
                if (newZoomLevel > zoomMax) {
                    map.setZoomLevel(zoomMax, Map.Animation.LINEAR);
                    seekBar.setProgress(100);
                } else {
                    map.setZoomLevel(newZoomLevel, Map.Animation.LINEAR);
                    seekBar.setProgress(seekBar.getProgress() + 25);
                }
            }
        });
        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double zoomLevel = map.getZoomLevel();
                double newZoomLevel = zoomLevel - 4.25;
                // Example: at zoom 6, 1.75 is under 3, so the zoom is clamped to 3 with no
                // animation and the bar set to 0.
                if (newZoomLevel < zoomMin) {
                    map.setZoomLevel(zoomMin, Map.Animation.NONE);
                    seekBar.setProgress(0);
                } else {
                    map.setZoomLevel(newZoomLevel, Map.Animation.LINEAR);
                    seekBar.setProgress(seekBar.getProgress() - 25);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The sheet takes the height of its content.
     */
    @Override
    public int getExpandedHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    /**
     * Handles Save through a touch listener rather than a click listener. Every event is consumed
     * here, and the geocode callback replays a release into this same listener.
     */
    private void setUpSaveButtonEffect() {

        mapSaveButton = rootView.findViewById(R.id.mapsSaveButton);

        mapSaveButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Pressing shows the dark background; releasing restores it and runs the save.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mapSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mapSaveButton.setBackgroundResource(R.drawable.ic_bacground_login);
                    //Check if cityTV and stateTV is not empty
                    if(!cityTV.getText().toString().equals("") && !stateTV.getText().toString().equals("")) {
                        // Text typed without pressing Done is looked up first, so the saved
                        // coordinates are those of the saved city and state.
                        String address = cityTV.getText() + ", " + stateTV.getText();
                        // Example: the fields hold "Dallas" and "TX" but locatedAddress is still
                        // "Austin, TX", so a lookup runs first and this release ends here.
                        if (!address.equals(locatedAddress)) {
                            saveWhenLocated = true;
                            triggerGeocodeRequest(address);
                            return true;
                        }
                        APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(context);
                        RecordsOfDutyStatusHelper recordsOfDutyStatusHelper = new RecordsOfDutyStatusHelper(context);
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        // Insert mode stores nothing. It copies the city, the upper-cased state
                        // and the coordinates as text into the caller's views, then closes.
                        if(isInsertNewStatus) {
                            newCityTV.setText(cityTV.getText().toString());
                            String stateNewTV = stateTV.getText().toString();
                            newStateTV.setText(stateNewTV.toUpperCase());
                            String newLatStr = String.valueOf(latitude);
                            String newLongStr = String.valueOf(longitude);
                            latitudeTV.setText(newLatStr);
                            longitudeTV.setText(newLongStr);
                            dismiss();
                        } else {
                            String newLatStr = String.valueOf(latitude);
                            String newLongStr = String.valueOf(longitude);
                            // The user preference chooses the target: the GeoTab status API, or
                            // the local database followed by the mass upload.
                            if (prefUserData.getIsGeoTab()) {
                                // A special status of "2" is refused with a message, and the sheet
                                // closes without any update.
                                if(codeSpecialStatus.equals("2"))
                                {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, "DutyStatusLog cannot edit log device of YM log", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    dismiss();
                                }
                                else {
                                    // The location view shows "city, state" once the edit is accepted,
                                    // before the DB or API update.
                                    locationTextView.setText(cityTV.getText().toString() + ", " + stateTV.getText().toString());
                                    // Example: codeTime "08:30" becomes "08:30:00", appended
                                    // directly to turnDateTime for the API timestamp.
                                    String formatedTime = timeDateUtil.formatStringDate(codeTime, "HH:mm", "HH:mm:ss");
                                    db.updateSMLogTurns_LatAndLong(turnDateTime, codeHours, codeMinutes, cityTV.getText().toString(), stateTV.getText().toString(), newLatStr, newLongStr);
                                    String turnDateTimes = turnDateTime + formatedTime;
                                    // Runs on a new thread and reports back on the main thread.
                                    // The local database row is already updated before this call
                                    // returns.
                                    apiHelperGeoTab.getAddUpdateStatusAPIObserable(turnDateTimes, convertToGeotabStatus(codeStatus, codeSpecialStatus), "", newLatStr, newLongStr, logID)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<String>() {

                                                @Override
                                                public void onCompleted() {
                                                    Log.d(AppController.TAG, "onCompleted: ");
                                                    Toast.makeText(context, "Location updated successfully", Toast.LENGTH_SHORT).show();
                                                    // The adapter is refreshed here only while the
                                                    // last-14-days call has not started; either way the
                                                    // sheet then closes.
                                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                                        logBookFragNew.updateAdapter();
                                                    }
                                                    dismiss();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // On failure the sheet stays open and the local
                                                    // database keeps the new values.
                                                    Log.d(AppController.TAG, "onError: ");
                                                    Toast.makeText(context, "Unable to update location", Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    Log.d(AppController.TAG, "onNext: ");

                                                }
                                            });
                                }
                            } else {
                                // Without GeoTab, the location text and database are updated and
                                // the turn at position is sent online by its date and time.
                                locationTextView.setText(cityTV.getText().toString() + ", " + stateTV.getText().toString());
                                db.updateSMLogTurns_LatAndLong(turnDateTime, codeHours, codeMinutes, cityTV.getText().toString(), stateTV.getText().toString(), newLatStr, newLongStr);
                                PCSApp pcsApp = new PCSApp();
                                pcsApp.sendMassLogTurnOnline(listOfTurns.get(position).getTurnDateTime(), "modify Status DutyStatusAdapter", false, true);
                                dismiss();
                            }
                            // Runs for every non-insert save, including the refused "2" case, and
                            // before the GeoTab API call has answered.
                            if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                logBookFragNew.updateAdapter();
                            }
                        }

                    } else {
                        Toast.makeText(context, "City or State empty, please update", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true consumes every event, so the button never sees a normal click.
                return true;
            }


        });
    }
    /**
     * logCode takes precedence, and dutyStatus is read only when logCode is "0". Any unmatched
     * value gives "OFF". Example: ("3", "0") gives "D", ("3", "1") gives "PC", ("5", "0") gives
     * "OFF". logCode must not be null, since a switch on a null String throws.
     */
    public String convertToGeotabStatus(String dutyStatus, String logCode){
        String geoStatus = "OFF";
        switch (logCode){
            case "1": geoStatus = "PC"; break;
            case "2": geoStatus = "YM"; break;
            case "3": geoStatus = "WT"; break;
            case "0":
                switch (dutyStatus){
                    case "1": geoStatus = "OFF"; break;
                    case "2": geoStatus = "SB"; break;
                    case "3": geoStatus = "D"; break;
                    case "4": geoStatus = "ON"; break;
                }
                break;
        }
        return geoStatus;
    }


    /**
     * The map is set up in the asynchronous engine callback, but the seek bar listener is attached
     * at once.
     */
    private void initMap() {
        if (map == null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // The map fragment is a child of this sheet, so it is found through the child fragment
            // manager.
            mapFragment = (AndroidXMapFragment) getChildFragmentManager().findFragmentById(R.id.eldMapFragment);
            seekBar = (SeekBar) rootView.findViewById(R.id.eldSeekBar);
            mapFragment.init(new OnEngineInitListener() {
                @Override
                public void onEngineInitializationCompleted(
                        OnEngineInitListener.Error error) {
                    if (error == OnEngineInitListener.Error.NONE) {
                        map = mapFragment.getMap();
                        // No coordinates means a fixed default center at zoom 2.8 with no marker;
                        // otherwise the view centers on the point with the marker at zoom 4.
                        if (latitude == 0.0 && longitude == 0.0) {
                            map.setCenter(new GeoCoordinate(44.359992, -96.80438, 0.0), Map.Animation.NONE);
                            map.setZoomLevel(2.8f, Map.Animation.LINEAR);
                        } else {
                            GeoCoordinate geoCoordinate = new GeoCoordinate(latitude, longitude);
                            map.setCenter(geoCoordinate, Map.Animation.NONE);
                            map.addMapObject(mapMarker);
                            map.setZoomLevel(4.0, Map.Animation.LINEAR);

                        }
                        // Hides the device position dot and turns off flick and double-tap. This
                        // leaves pinch and pan as the only ways to move the map besides the
                        // buttons and bar.
                        map.getPositionIndicator().setVisible(false);
                        mapFragment.getMapGesture().setPinchEnabled(true);
                        mapFragment.getMapGesture().setPanningEnabled(true);
                        mapFragment.getMapGesture().setKineticFlickEnabled(false);
                        mapFragment.getMapGesture().setDoubleTapEnabled(false);
                        mapFragment.getMapGesture().addOnGestureListener(new MapGesture.OnGestureListener() {
                            @Override
                            public void onPanStart() {
                            }

                            @Override
                            public void onPanEnd() {
                                // After a pan, a center outside latitude 15 to 100 or longitude
                                // -160 to -50 snaps back to the default center. The tilt is reset
                                // and the bar set to 0.
                                if (map.getCenter().getLongitude() > -50.0
                                        || map.getCenter().getLongitude() < -160.0
                                        || map.getCenter().getLatitude() > 100.0
                                        || map.getCenter().getLatitude() < 15.0) {
                                    map.setCenter(new GeoCoordinate(44.359992, -96.804387, 0.0), Map.Animation.LINEAR);
                                    map.setTilt(0);
                                    seekBar.setProgress(0);
                                }

                            }

                            @Override
                            public void onMultiFingerManipulationStart() {
                            }

                            @Override
                            public void onMultiFingerManipulationEnd() {
                            }

                            // The handlers that return false do not consume their gesture, so the
                            // map's own handling still runs.
                            @Override
                            public boolean onMapObjectsSelected(List<ViewObject> list) {
                                return false;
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
                            public void onPinchLocked() {
                            }

                            @Override
                            public boolean onPinchZoomEvent(float v, PointF pointF) {
                                double currentZoomLevel = map.getZoomLevel(); // Get Current zoom level
                                if (map.getZoomLevel() < 3) {
                                    seekBar.setProgress(0);
                                } else {
                                    //3 mean zero progress i.e. minimum range
                                    double progress = (currentZoomLevel + -3.0) / 0.17;
                                    seekBar.setProgress((int) progress);
                                }
                                return false;
                            }

                            @Override
                            public void onRotateLocked() {
                            }

                            @Override
                            public boolean onRotateEvent(float v) {
                                return false;
                            }

                            @Override
                            public boolean onTiltEvent(float v) {
                                return false;
                            }

                            @Override
                            public boolean onLongPressEvent(PointF pointF) {
                                return false;
                            }

                            @Override
                            public void onLongPressRelease() {
                            }

                            @Override
                            public boolean onTwoFingerTapEvent(PointF pointF) {
                                return false;
                            }
                        }, 100, true);
                    }
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                    // Only user drags change the zoom. The setProgress calls from the buttons and
                    // pinch handler do not feed back into the map. Example: progress 50 gives 50 *
                    // 0.17 + 3 = 11.5.
                    if (fromUser) {
                        double zoom = progressValue * 0.17 + 3.0;
                        map.setZoomLevel(zoom, Map.Animation.LINEAR);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }
}
