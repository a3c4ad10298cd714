/*
 * Shows, fills and saves a driver's daily log summary for one log date: truck and trailer numbers,
 * shipping document, origin and destination city and state, distance and notes. onCreate picks a
 * light or dark layout, binds the views, reads the date and then calls setupLayout. When
 * db.checkIfSMLogIsCertified is true for that date, setupLayout shows the stored row read-only.
 * Otherwise it fills the fields from the stored row, the last load or trip, or the day's log
 * turns, and starts a background thread that fetches the distance and endpoints for the date. Save
 * writes the local row, marks the date in shared preferences when every required field is filled,
 * and posts the form as JSON, closing the screen when the server answers with status 200.
 * FormAndMannerBean carries one stored row between the database and the screen.
 */
package com.tsengvn.pcs.ui.Driver.ELD.FormAndManner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Fields are shared between the UI thread and two worker threads, the distance thread and the
 * upload thread. The worker code only reads fields such as displayDate, context and pref_userData,
 * and hands every view change back through runOnUiThread.
 */
public class FormAndMannerActivity extends AppCompatActivity {

    /**
     * The nine form inputs. Every fill path treats the exact text "" as empty. Notes is the only
     * one that is not required before the date is marked as fully filled.
     */
    TextInputEditText truckNumberEditText;
    TextInputEditText trailerNumberEditText;
    TextInputEditText shippingDocsEditText;
    TextInputEditText distanceEditText;
    TextInputEditText fromCityEditText;
    TextInputEditText fromStateEditText;
    TextInputEditText toCityEditText;
    TextInputEditText toStateEditText;
    TextInputEditText notesEditText;
    /**
     * Tapping either icon fills that city and state pair from the current location. The icon is
     * made INVISIBLE while its matching progress bar shows.
     */
    ImageView fromLocationOn;
    ImageView toLocationOn;
    Context context;
    Button saveData;

    /**
     * Supplies the customer ID, user ID, customer letter and Firebase ID for the upload, and
     * records the session-expired flag when the server reports it.
     */
    SaveData.UserData pref_userData;
    /**
     * Distance stays visible until the distance thread returns. Origin and Destination show while
     * that pair is being looked up, either by the thread or by a location icon tap.
     */
    ProgressBar locationProgressBar_Distance, locationProgressBar_Origin, locationProgressBar_Destination;
    /**
     * Taken from PCSApp in onCreate. It supplies the certified flag, the stored form row, loads,
     * trips and log turns, and it receives the save.
     */
    SQLiteDBHandler db;
    TimeDateUtil timeDateUtil;

    /**
     * The log date this screen edits. It keys the certified check, the stored row, the lastFilled
     * preference, the distance lookup and the upload.
     */
    String displayDate;

    /**
     * Read once in onCreate from the general preferences. It only decides which layout is inflated
     * and whether the system bars are recolored.
     */
    boolean isDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        SaveData.General pref_general = new SaveData.General(this);

        timeDateUtil = new TimeDateUtil(context);

        // Both layouts must define the same view IDs, because every findViewById below runs
        // against whichever layout was chosen.
        isDarkMode = pref_general.getIsDarkMode();
        if(isDarkMode) {
            setContentView(R.layout.activity_form_and_manner_dark);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
        } else {
            setContentView(R.layout.activity_form_and_manner);
        }

        // The layout's toolbar title is blanked so that tv_toolbar carries the date title. A null
        // toolbar skips the whole action bar setup.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            // The navigation icon is read only after setDisplayHomeAsUpEnabled, which is the call
            // that puts the up arrow on the toolbar. It is then tinted white.
            final Drawable upArrow = toolbar.getNavigationIcon();
            upArrow.setColorFilter(getResources().getColor(R.color.app_font_color_white), PorterDuff.Mode.SRC_ATOP);
        }

        // This must be assigned before setupLayout, because every branch there queries db first.
        db = PCSApp.getInstance().getDatabaseInstance();

        truckNumberEditText = findViewById(R.id.truckNumberEditText);
        trailerNumberEditText = findViewById(R.id.trailerNumberEditText);
        shippingDocsEditText = findViewById(R.id.shippingDocsEditText);
        distanceEditText = findViewById(R.id.distanceEditText);
        fromCityEditText = findViewById(R.id.fromCityEditText);
        fromStateEditText = findViewById(R.id.fromStateEditText);
        toCityEditText = findViewById(R.id.toCityEditText);
        toStateEditText = findViewById(R.id.toStateEditText);
        notesEditText = findViewById(R.id.notesEditText);
        fromLocationOn = findViewById(R.id.location_ic);
        toLocationOn = findViewById(R.id.toLocationOn);
        saveData = findViewById(R.id.saveData);

        pref_userData = new SaveData.UserData(context);

        Bundle extras = getIntent().getExtras();
        // When the intent carries no "Date" value, today's log date from TimeDateUtil is used
        // instead.
        displayDate = extras.getString("Date", timeDateUtil.getLogDate());

        locationProgressBar_Distance = findViewById(R.id.locationProgressBar_Distance);
        locationProgressBar_Origin = findViewById(R.id.locationProgressBar_Origin);
        locationProgressBar_Destination = findViewById(R.id.locationProgressBar_Destination);

        TextView tv_toolbar = findViewById(R.id.tv_toolbar);

        tv_toolbar.setText("Log Summary For " + displayDate);

        // This runs last because setupLayout needs the bound views, db, pref_userData and
        // displayDate.
        setupLayout();
    }

    /**
     * Chooses between an editable form and a read-only one. In the editable case it fills fields,
     * shows spinners for empty location pairs, starts the distance thread and wires the save and
     * location buttons. In the read-only case it only shows the stored row. It must run once per
     * activity instance, because it starts the thread field.
     */
    public void setupLayout() {
        //Check if SM Logs are certified or not
        boolean isSMLogCertified = db.checkIfSMLogIsCertified(displayDate);

        if(!isSMLogCertified) {

            //Checking if the form was last fully filled for this date
            SharedPreferences pref_formAndManner = getSharedPreferences("FormAndManner", Context.MODE_PRIVATE);
            // lastFilled holds the date of the most recent save in which all eight required fields
            // were non-empty. Any other date takes the else branch, which fills fields without
            // overwriting them.
            String lastFilled = pref_formAndManner.getString("lastFilled", "");
            if (lastFilled.equals(displayDate)) {
                //If so, populate editTexts with existing values
                FormAndMannerActivity.FormAndMannerBean bean = db.getFormAndManner(displayDate);
                if(bean != null) {
                    truckNumberEditText.setText(bean.getTruckNum());
                    trailerNumberEditText.setText(bean.getTrailerNum());
                    shippingDocsEditText.setText(bean.getShippingNum());
                    fromCityEditText.setText(bean.getStartLocationCity());
                    fromStateEditText.setText(bean.getStartLocationState());
                    toCityEditText.setText(bean.getEndLocationCity());
                    toStateEditText.setText(bean.getEndLocationState());
                    notesEditText.setText(bean.getNotes());
                    distanceEditText.setText(bean.getDistance());
                }

                // The spinner shows when either half of the pair is empty. The distance thread
                // later fills both halves and hides it.
                if(fromCityEditText.getText().toString().equals("") || fromStateEditText.getText().toString().equals("")) {
                    //Location text empty
                    locationProgressBar_Origin.setVisibility(View.VISIBLE);
                    fromLocationOn.setVisibility(View.INVISIBLE);
                }
                if(toCityEditText.getText().toString().equals("") || toStateEditText.getText().toString().equals("")) {
                    //Location text empty
                    locationProgressBar_Destination.setVisibility(View.VISIBLE);
                    toLocationOn.setVisibility(View.INVISIBLE);
                }

                locationProgressBar_Distance.setVisibility(View.VISIBLE);
                // A Thread can be started only once. Calling setupLayout a second time on the same
                // instance would throw IllegalThreadStateException here or in the else branch.
                thread.start();

            } else {
                //Otherwise, only fill the editTexts that are empty
                FormAndMannerActivity.FormAndMannerBean bean = db.getFormAndManner(displayDate);

                if(bean != null) {
                    if(truckNumberEditText.getText().toString().equals("")) {
                        truckNumberEditText.setText(bean.getTruckNum());
                    }
                    if(trailerNumberEditText.getText().toString().equals("")) {
                        trailerNumberEditText.setText(bean.getTrailerNum());
                    }
                    if(shippingDocsEditText.getText().toString().equals("")) {
                        shippingDocsEditText.setText(bean.getShippingNum());
                    }
                    if(fromCityEditText.getText().toString().equals("")) {
                        fromCityEditText.setText(bean.getStartLocationCity());
                    }
                    if(fromStateEditText.getText().toString().equals("")) {
                        fromStateEditText.setText(bean.getStartLocationState());
                    }
                    if(toCityEditText.getText().toString().equals("")) {
                        toCityEditText.setText(bean.getEndLocationCity());
                    }
                    if(toStateEditText.getText().toString().equals("")) {
                        toStateEditText.setText(bean.getEndLocationState());
                    }
                    if(notesEditText.getText().toString().equals("")) {
                        notesEditText.setText(bean.getNotes());
                    }
                    if(distanceEditText.getText().toString().equals("")) {
                        distanceEditText.setText(bean.getDistance());
                    }
                }

                // This runs after the stored row is applied, so stored values take precedence.
                // populateEditTexts fills only fields that are still empty.
                populateEditTexts();

                if(fromCityEditText.getText().toString().equals("") || fromStateEditText.getText().toString().equals("")) {
                    //Location text empty
                    locationProgressBar_Origin.setVisibility(View.VISIBLE);
                    fromLocationOn.setVisibility(View.INVISIBLE);
                }
                if(toCityEditText.getText().toString().equals("") || toStateEditText.getText().toString().equals("")) {
                    //Location text empty
                    locationProgressBar_Destination.setVisibility(View.VISIBLE);
                    toLocationOn.setVisibility(View.INVISIBLE);
                }

                locationProgressBar_Distance.setVisibility(View.VISIBLE);
                // This starts after populateEditTexts has finished. When the thread returns, its
                // distance replaces whatever distance the steps above produced.
                thread.start();
            }

            // The save listener is attached only for a log that is not certified.
            saveData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Remember this date once all required fields are filled
                    if(!truckNumberEditText.getText().toString().equals("") && !trailerNumberEditText.getText().toString().equals("")
                            && !shippingDocsEditText.getText().toString().equals("") && !fromCityEditText.getText().toString().equals("")
                            && !fromStateEditText.getText().toString().equals("") && !toCityEditText.getText().toString().equals("")
                            && !toStateEditText.getText().toString().equals("") && !distanceEditText.getText().toString().equals("")) {
                        SharedPreferences pref_formAndManner = getSharedPreferences("FormAndManner", Context.MODE_PRIVATE);
                        SharedPreferences.Editor pref_Editor = pref_formAndManner.edit();
                        pref_Editor.putString("lastFilled", displayDate).apply();
                    }

                    // The local row is written before the upload, so a failed upload still leaves
                    // the row saved. Note that this call takes notes before distance.
                    db.updateFormAndManner(displayDate, truckNumberEditText.getText().toString(), trailerNumberEditText.getText().toString(),
                            shippingDocsEditText.getText().toString(), fromCityEditText.getText().toString(), fromStateEditText.getText().toString(),
                            toCityEditText.getText().toString(), toStateEditText.getText().toString(), notesEditText.getText().toString(), distanceEditText.getText().toString());

                    // Values are reread from the views here rather than reused from the call
                    // above, so both calls see the same text only because both run on the UI
                    // thread within one click.
                    sendFormOnline( truckNumberEditText.getText().toString(), trailerNumberEditText.getText().toString(), shippingDocsEditText.getText().toString(),
                            fromCityEditText.getText().toString(), fromStateEditText.getText().toString(), toCityEditText.getText().toString(),
                            toStateEditText.getText().toString(), notesEditText.getText().toString(), distanceEditText.getText().toString());
                }
            });

            // One helper is shared by both icons. Each tap passes in a fresh callback that knows
            // which pair to fill.
            LocationHelper locationHelper = new LocationHelper(context, false, true);

            fromLocationOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Success overwrites both city and state, even if one of them was already
                    // typed. Success and failure both hide the spinner and restore the icon.
                    locationProgressBar_Origin.setVisibility(View.VISIBLE);
                    fromLocationOn.setVisibility(View.INVISIBLE);
                    locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                        @Override
                        public void onGetLocationSuccess(Double latitude, Double longitude, String address, String street, String city, String state, String country) {
                            fromCityEditText.setText(city);
                            fromStateEditText.setText(state);
                            locationProgressBar_Origin.setVisibility(View.GONE);
                            fromLocationOn.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onGetLocationFailure() {
                            locationProgressBar_Origin.setVisibility(View.GONE);
                            fromLocationOn.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

            toLocationOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This mirrors the origin handler, but for the destination pair and its own
                    // spinner.
                    locationProgressBar_Destination.setVisibility(View.VISIBLE);
                    toLocationOn.setVisibility(View.INVISIBLE);
                    locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                        @Override
                        public void onGetLocationSuccess(Double latitude, Double longitude, String address, String street, String city, String state, String country) {
                            toCityEditText.setText(city);
                            toStateEditText.setText(state);
                            locationProgressBar_Destination.setVisibility(View.GONE);
                            toLocationOn.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onGetLocationFailure() {
                            locationProgressBar_Destination.setVisibility(View.GONE);
                            toLocationOn.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });

        } else {
            // Read-only branch. No click listeners are attached here. If no row is stored, the
            // fields stay enabled and empty, yet save and the location icons do nothing when
            // tapped.
            FormAndMannerActivity.FormAndMannerBean bean = db.getFormAndManner(displayDate);

            if(bean != null) {
                truckNumberEditText.setText(bean.getTruckNum());
                trailerNumberEditText.setText(bean.getTrailerNum());
                shippingDocsEditText.setText(bean.getShippingNum());
                fromCityEditText.setText(bean.getStartLocationCity());
                fromStateEditText.setText(bean.getStartLocationState());
                toCityEditText.setText(bean.getEndLocationCity());
                toStateEditText.setText(bean.getEndLocationState());
                notesEditText.setText(bean.getNotes());
                distanceEditText.setText(bean.getDistance());

                // The fields are disabled and dimmed to half opacity so that a certified log shows
                // but cannot be edited.
                truckNumberEditText.setEnabled(false);
                trailerNumberEditText.setEnabled(false);
                shippingDocsEditText.setEnabled(false);
                fromCityEditText.setEnabled(false);
                fromStateEditText.setEnabled(false);
                toCityEditText.setEnabled(false);
                toStateEditText.setEnabled(false);
                notesEditText.setEnabled(false);
                distanceEditText.setEnabled(false);

                truckNumberEditText.setAlpha(0.5f);
                trailerNumberEditText.setAlpha(0.5f);
                shippingDocsEditText.setAlpha(0.5f);
                fromCityEditText.setAlpha(0.5f);
                fromStateEditText.setAlpha(0.5f);
                toCityEditText.setAlpha(0.5f);
                toStateEditText.setAlpha(0.5f);
                notesEditText.setAlpha(0.5f);
                distanceEditText.setAlpha(0.5f);
                fromLocationOn.setEnabled(false);
                fromLocationOn.setAlpha(0.5f);
                toLocationOn.setEnabled(false);
                toLocationOn.setAlpha(0.5f);

                saveData.setEnabled(false);
                saveData.setAlpha(0.5f);
            }
        }
    }

    //Get Distance travelled on that day
    Thread thread = new Thread(new Runnable() {
        // Runs once per activity after setupLayout starts it. It reads displayDate and context
        // when it runs, not when the field is created, so it must not be started before onCreate
        // sets them.
        @Override
        public void run() {

            // The lookup runs on this worker thread. Only the five strings copied out of its
            // result are passed to the UI runnable.
            APIHelper apiHelper = new APIHelper(context);
            APIHelper.GetDistanceTravelled getDistanceTravelledBean = apiHelper.getDistanceTravelled(displayDate);

            final String distance = getDistanceTravelledBean.getMiles();
            final String startLocationCity = getDistanceTravelledBean.getStartLocationCity();
            final String startLocationState = getDistanceTravelledBean.getStartLocationState();
            final String endLocationCity = getDistanceTravelledBean.getEndLocationCity();
            final String endLocationState = getDistanceTravelledBean.getEndLocationState();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The distance is replaced unconditionally, overriding any stored value or
                    // value taken from a load or trip, and the distance spinner is hidden.
                    distanceEditText.setText(distance);

                    locationProgressBar_Distance.setVisibility(View.INVISIBLE);

                    // The endpoints are replaced only when either half is empty, and then both
                    // halves are replaced together. That is also the only case in which the
                    // spinner shown by setupLayout is hidden here.
                    if(fromCityEditText.getText().toString().equals("") || fromStateEditText.getText().toString().equals("")) {
                        fromCityEditText.setText(startLocationCity);
                        fromStateEditText.setText(startLocationState);
                        locationProgressBar_Origin.setVisibility(View.GONE);
                        fromLocationOn.setVisibility(View.VISIBLE);
                    }

                    if(toCityEditText.getText().toString().equals("") || toStateEditText.getText().toString().equals("")) {
                        toCityEditText.setText(endLocationCity);
                        toStateEditText.setText(endLocationState);
                        locationProgressBar_Destination.setVisibility(View.GONE);
                        toLocationOn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    });

    /**
     * Fills still-empty fields from the newest load or trip, or from the day's log turns when
     * there are none. Parsing problems never reach the caller: they leave the affected values as
     * "" or 0, which the fill step at the end skips.
     */
    public void populateEditTexts() {
        // Loads are added first and trips after them, so the last element is the last trip
        // whenever any trip exists, and the last load otherwise.
        List<Object> tripList = new ArrayList<>();
        tripList.addAll(db.getAllLoads());
        tripList.addAll(db.getAllTrips());
        // "" and 0 mean nothing was found; the fill step below skips them.
        String tripID = "", truckNum = "", trailorNum = "", fromCity = "", fromState = "", toCity = "", toState = "";
        int milesTraveled = 0;

        if(tripList.size() > 0) {
            Object lastItem = tripList.get(tripList.size() - 1);

            try{
                if(lastItem instanceof DispatchLoadListRes.Loads) {
                    DispatchLoadListRes.Loads loadDetails = (DispatchLoadListRes.Loads) lastItem;

                    // The booking number is preferred, and the load ID is used only when it is
                    // null or empty.
                    if(loadDetails.getBookingno() == null || loadDetails.getBookingno().equals("")) {
                        tripID = loadDetails.getLoad_id();
                    } else {
                        tripID = loadDetails.getBookingno();
                    }
                    truckNum = loadDetails.getTruck_no();
                    trailorNum = loadDetails.getTrailer_no();
                    // Miles "" becomes 0 and "412" becomes 412. Miles "12.5", or null, throws
                    // here: the trailer number is cleared and the exception is rethrown to the
                    // outer catch. That skips the address parsing, but the trip ID and truck
                    // number already read are kept.
                    try {
                        milesTraveled = !loadDetails.getMiles().equals("") ? Integer.parseInt(loadDetails.getMiles()) : 0;
                    } catch (Exception e) {
                        //Unreadable miles also clear the trailer number
                        trailorNum = "";
                        throw e;
                    }

                    try {
                        // Example: "500 Fort Worth, TX, 76102" splits into three parts. The state
                        // is "TX" and the city holder is "500 Fort Worth".
                        String[] from = loadDetails.getPickup_address().split(", ");
                        fromState = from[1];
                        String fromCityHolder = from[0];

                        // The first word of the holder is dropped and the rest are joined with
                        // single spaces, so "500 Fort Worth" becomes "Fort Worth". An address with
                        // no ", " fails on from[1] and leaves both values "".
                        String[] multipleCitySplit = fromCityHolder.split(" ");
                        for(int i = 1; i < multipleCitySplit.length; i++) {
                            if(i != 1) {
                                fromCity += " ";
                            }
                            fromCity += multipleCitySplit[i];
                        }
                    } catch (Exception e) {

                    }

                    try {
                        // The same parsing is applied to the ship address for the destination. Its
                        // failure is swallowed on its own and does not affect the origin values.
                        String[] destination = loadDetails.getShip_address().split(", ");
                        toState = destination[1];
                        String toCityHolder = destination[0];

                        String[] multipleCitySplit = toCityHolder.split(" ");
                        for(int i = 1; i < multipleCitySplit.length; i++) {
                            if(i != 1) {
                                toCity += " ";
                            }
                            toCity += multipleCitySplit[i];
                        }
                    } catch (Exception e) {

                    }

                } else if(lastItem instanceof DispatchLoadListRes.Trips) {
                    // Trips take their ID from trip_id and their trailer from trailer_no1. Miles
                    // and addresses are parsed exactly as for loads.
                    DispatchLoadListRes.Trips tripDetails = (DispatchLoadListRes.Trips) lastItem;

                    tripID = tripDetails.getTrip_id();
                    truckNum = tripDetails.getTruck_no();
                    trailorNum = tripDetails.getTrailer_no1();
                    try {
                        milesTraveled = !tripDetails.getMiles().equals("") ? Integer.parseInt(tripDetails.getMiles()) : 0;
                    } catch (Exception e) {
                        //Unreadable miles also clear the trailer number
                        trailorNum = "";
                        throw e;
                    }

                    try {
                        String[] from = tripDetails.getPickup_address().split(", ");
                        fromState = from[1];
                        String fromCityHolder = from[0];

                        String[] multipleCitySplit = fromCityHolder.split(" ");
                        for(int i = 1; i < multipleCitySplit.length; i++) {
                            if(i != 1) {
                                fromCity += " ";
                            }
                            fromCity += multipleCitySplit[i];
                        }
                    } catch (Exception e) {

                    }

                    try {
                        String[] destination = tripDetails.getShip_address().split(", ");
                        toState = destination[1];
                        String toCityHolder = destination[0];

                        String[] multipleCitySplit = toCityHolder.split(" ");
                        for(int i = 1; i < multipleCitySplit.length; i++) {
                            if(i != 1) {
                                toCity += " ";
                            }
                            toCity += multipleCitySplit[i];
                        }
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                // This catches the rethrown miles failure and any cast or getter failure. It logs
                // the error and falls through to the fill step with whatever was set before the
                // failure.
                Log.e("Form And Manner Parse", e.toString());
            }

        } else {
            try {
                // The first log turn of the date gives the origin and the last gives the
                // destination. With one turn, both come from that turn. An empty list throws on
                // get(0), which is swallowed, so all four values stay "".
                List<DispatchLoadListRes.log_turns> logTurnsList = db.getAllLogTurnsByDate(displayDate);
                DispatchLoadListRes.log_turns startTurn = logTurnsList.get(0);
                DispatchLoadListRes.log_turns endTurn = logTurnsList.get(logTurnsList.size() - 1);

                fromCity = startTurn.getCity();
                fromState = startTurn.getState();
                toCity = endTurn.getCity();
                toState = endTurn.getState();

            } catch (Exception e) {

            }

        }

        //Populate Text View with info
        if((!fromCity.equals("") && fromCityEditText.getText().toString().equals(""))
            || (!fromState.equals("") && fromStateEditText.getText().toString().equals(""))) {
            // Both halves are written together when either one has a value for an empty field.
            // Example: city "Austin" with an empty state, and a parsed "Dallas"/"TX", gives
            // "Dallas"/"TX", because the empty state triggers the write.
            fromCityEditText.setText(fromCity);
            fromStateEditText.setText(fromState);
        }

        if((!toCity.equals("") && toCityEditText.getText().toString().equals(""))
            || (!toState.equals("") && toStateEditText.getText().toString().equals(""))) {
            toCityEditText.setText(toCity);
            toStateEditText.setText(toState);
        }

        // The trip or booking ID goes into the shipping-document field, but only when that field
        // is empty.
        if(!tripID.equals("") && shippingDocsEditText.getText().toString().equals("")) {
            shippingDocsEditText.setText(tripID);
        }

        if(!truckNum.equals("") && truckNumberEditText.getText().toString().equals("")) {
            truckNumberEditText.setText(truckNum);
        }

        if(!trailorNum.equals("") && trailerNumberEditText.getText().toString().equals("")) {
            trailerNumberEditText.setText(trailorNum);
        }

        // The distance is filled only when the field reads exactly "0"; an empty field is left
        // alone. The distance thread later overwrites this field in any case.
        if(milesTraveled != 0 && distanceEditText.getText().toString().equals("0")) {
            distanceEditText.setText(String.valueOf(milesTraveled));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen and the event is consumed. Every other item goes
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Shows a blocking progress dialog and posts the form on a new worker thread. synchronized
     * holds the activity lock only while the dialog is shown and the thread is started, not during
     * the request.
     */
    public synchronized void sendFormOnline(final String truckNumber, final String trailerNum, final String shippingDocs, final String fromCity, final String fromState, final String toCity, final String toState, final String txtNotes, final String distance) {

        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("Updating...");
        // The dialog cannot be cancelled by the user. It is dismissed when the save fails, and
        // the activity finishes when the server reports status 200.
        pDialog.setCancelable(false);
        pDialog.show();

        try {
            // All JSON building, the network call and response parsing run here, off the UI
            // thread. Every view change goes back through runOnUiThread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The IDs are read from preferences at send time, so they reflect the
                    // logged-in user at the moment of saving.
                    String customerID = pref_userData.getCustomerID();
                    String driverID = pref_userData.getUserID();
                    String customer_Letter = pref_userData.getCustomerLetter();

                    JSONObject smLogObject = new JSONObject();

                    try {
                        smLogObject.put("customer_id", customerID);
                        smLogObject.put("driver_id", driverID);
                        smLogObject.put("customer_letter", customer_Letter);
                        smLogObject.put("log_date", displayDate);
                        smLogObject.put("start_city", fromCity);
                        smLogObject.put("start_state", fromState);
                        smLogObject.put("end_city", toCity);
                        smLogObject.put("end_state", toState);
                        smLogObject.put("truck_no", truckNumber);
                        smLogObject.put("trailer_no", trailerNum);
                        smLogObject.put("ref_no", shippingDocs);
                        smLogObject.put("txtNotes", txtNotes);
                        smLogObject.put("miles_traveled", distance);
                        // The Firebase ID is sent under the key TokenID along with the form
                        // values.
                        smLogObject.put("TokenID", pref_userData.getFirebaseID());

                        //create OkHttpClient for sending request
                        OkHttpClient client = new OkHttpClient();
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                        // String.valueOf on a JSONObject gives its toString output, which is the
                        // escaped JSON text the replacements below work on.
                        String jsonString = String.valueOf(smLogObject);

                        // The escaped "\n" pairs are parked as "|" so that stripping every
                        // backslash not escaping a quote next leaves them intact; after that, arrays quoted as strings
                        // (":\"[{" and "}]\"") are unquoted, and each "|" is turned back into
                        // "\n". A "|" typed by the driver is therefore sent as a newline escape,
                        // and any other backslash in the text is dropped.
                        String filterHTMLTags = jsonString.replaceAll("\\\\n", "|");
                        // An escaped quote, as in notes say "hi" written as say \"hi\", is left
                        // untouched because the backslash is followed by a quote.
                        filterHTMLTags = filterHTMLTags.replaceAll("\\\\(\\\\|(?!\"))", "");
                        // Example: notes [{a}] serialize as "txtNotes":"[{a}]". This step and the
                        // two after it turn that into "txtNotes":[{a}], dropping the quotes so the
                        // value is sent as an array.
                        filterHTMLTags = filterHTMLTags.replaceAll(":\"\\[\\{", ":[{");
                        filterHTMLTags = filterHTMLTags.replaceAll("\\}\\]\"\\}", "}]}");
                        filterHTMLTags = filterHTMLTags.replaceAll("\\}\\]\"", "}]");
                        filterHTMLTags = filterHTMLTags.replaceAll("\\|", "\\\\n");

                        // The body carries the rewritten text with the JSON media type declared
                        // above.
                        RequestBody body = RequestBody.create(JSON, filterHTMLTags);

                        Request request = new Request.Builder()
                                .url("https://api.logbook.example/api/LogBook/UpdateSMLog")
                                .post(body)
                                .build();
                        // execute blocks this worker thread until the server answers or an
                        // exception is thrown into the catch below.
                        Response response = client.newCall(request).execute();
                        Gson gson = new Gson();
                        if (response.isSuccessful()) {
                            // A successful HTTP response is parsed as DispatchLoadListRes. A null
                            // message or an unparsable body throws, and the general catch then
                            // dismisses the dialog.
                            DispatchLoadListRes dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                            // On an expired session the flag is saved and LoginActivity is opened
                            // with SessionExpired set. The dialog is not dismissed and this
                            // activity is not finished on this path.
                            if (dispatchLoadListRes.getMessage().equals("Session Expired")) {
                                pref_userData.setSessionExpired(true);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("Error", "User logged in on other device");
                                        Intent intentLogout = new Intent(context, LoginActivity.class);
                                        intentLogout.putExtra("SessionExpired", true);
                                        context.startActivity(intentLogout);
                                    }
                                });
                            } else {
                                // Only status 200 closes the screen. The dialog goes with the
                                // finishing activity. Any other status dismisses it and leaves the
                                // form open for another try.
                                if (dispatchLoadListRes.getStatus() == 200) {
                                    Log.d("FormAnd", "Successful");

                                    FormAndMannerActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FormAndMannerActivity.this.finish();
                                        }
                                    });
                                } else {
                                    FormAndMannerActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.dismiss();
                                            Toast.makeText(context, "Error connecting to server, please try again.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                        } else {
                            // For an HTTP error status, the response message is sent to the error
                            // log and the response is closed before the UI is told.
                            Util.sendErrorLog(context, "FormAndMannerActivity - Response Unsuccessful", response.message());
                            response.close();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.dismiss();
                                    Toast.makeText(context, "Error connecting to server, please try again.", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception, including JSON, network or parsing errors, is logged and
                        // the dialog is dismissed, so the non-cancelable dialog does not stay on
                        // screen after a failure.
                        Util.sendErrorLog(context, "FormAndMannerActivity - sendFormOnline", e.toString());
                        FormAndMannerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pDialog.dismiss();
                                Toast.makeText(context, "Error connecting to server, please try again.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            });

            // The thread is started without being stored, so each save runs its own independent
            // upload.
            thread.start();
        } catch (Exception e) {

        }
    }

    //Form Manner Bean
    public static class FormAndMannerBean implements Serializable {
        /**
         * All nine values are kept as text, including the distance, exactly as they appear in the
         * form fields.
         */
        private String truckNum, trailerNum, shippingNum, distance, startLocationCity, startLocationState, endLocationCity, endLocationState, notes;

        /**
         * The argument order is truck, trailer, shipping, distance, start city, start state, end
         * city, end state, notes. Distance is fourth here but last in updateFormAndManner, so
         * match them by name, not by position.
         */
        public FormAndMannerBean(String truckNum, String trailerNum, String shippingNum, String distance, String startLocationCity, String startLocationState, String endLocationCity, String endLocationState, String notes) {
            this.truckNum = truckNum;
            this.trailerNum = trailerNum;
            this.shippingNum = shippingNum;
            this.distance = distance;
            this.startLocationCity = startLocationCity;
            this.startLocationState = startLocationState;
            this.endLocationCity = endLocationCity;
            this.endLocationState = endLocationState;
            this.notes = notes;
        }

        /**
         * The accessors below store and return values as given, with no checks. A null value
         * passes straight through to setText in setupLayout.
         */
        public String getTruckNum() {
            return truckNum;
        }

        public void setTruckNum(String truckNum) {
            this.truckNum = truckNum;
        }

        public String getTrailerNum() {
            return trailerNum;
        }

        public void setTrailerNum(String trailerNum) {
            this.trailerNum = trailerNum;
        }

        public String getShippingNum() {
            return shippingNum;
        }

        public void setShippingNum(String shippingNum) {
            this.shippingNum = shippingNum;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStartLocationCity() {
            return startLocationCity;
        }

        public void setStartLocationCity(String startLocationCity) {
            this.startLocationCity = startLocationCity;
        }

        public String getStartLocationState() {
            return startLocationState;
        }

        public void setStartLocationState(String startLocationState) {
            this.startLocationState = startLocationState;
        }

        public String getEndLocationCity() {
            return endLocationCity;
        }

        public void setEndLocationCity(String endLocationCity) {
            this.endLocationCity = endLocationCity;
        }

        public String getEndLocationState() {
            return endLocationState;
        }

        public void setEndLocationState(String endLocationState) {
            this.endLocationState = endLocationState;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }
}
