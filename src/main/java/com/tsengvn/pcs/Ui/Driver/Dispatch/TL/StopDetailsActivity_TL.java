/*
 * Shows one stop of a dispatched load and lets the driver act on it. onCreate reads the stop, and
 * optionally the following stop, from intent extras. It fills the detail views, shows a commodity
 * list from the local SQLite database, and wires Weather, Map, Arrived and Depart actions that
 * pass the same stop object to other screens. The stop's actual arrival and departure times decide
 * which footer buttons show and which toolbar title onResume builds. Intent flags can start a
 * guided spotlight tour whose end opens the Arrived screen, the Depart screen or the stop list, so
 * the tour carries on across screens. Back rebuilds the whole load from the database and reopens
 * the stop list.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.Custom_Classes.RoundedRectangle;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.WeatherActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.CommodityAdapter;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.util.ArrayList;

/**
 * Everything is set up in onCreate, the toolbar title is refreshed in onResume, and both back
 * paths (system back and toolbar up) go through onBackPressed.
 */
public class StopDetailsActivity_TL extends AppCompatActivity {
    /**
     * Always this activity; the anonymous listeners and tour callbacks use it to build Intents,
     * Toasts and adapters.
     */
    Context context;
    /**
     * The stop being shown, deserialized from the DISPATCH_LOAD_STOP_DETAILS extra. onCreate
     * replaces its null actual date and times with "". It is the object later handed to the
     * Arrived and Depart screens and read by onBackPressed and onResume.
     */
    public DispatchLoadListRes.Stops details;
    /**
     * Only set when the caller passes "NextStopDetails"; when present, its shipconsid, not the
     * current stop's, feeds the commodity list.
     */
    private DispatchLoadListRes.Stops nextStopDetails;
    /**
     * The three tour flags are set from whether their extra is present, not from its value, so an
     * extra holding false still turns them on.
     */
    private boolean isSpotlight = false;
    private boolean isSpotLight_FromArrived = false;
    private boolean isSpotLight_FromDepart = false;
    /**
     * Read together with the stop extra and defaults to true when that key is missing. If the stop
     * extra itself is absent, the field keeps Java's default of false. False dims Map and Weather
     * and is forwarded to the next screens.
     */
    private boolean currentOrHistory;
    boolean isDarkMode = false;//used to identify if app is in dark mode or not.

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_dispatch_load_details_stop);

        context = this;

        new LocationHelper(this, false, false);

        // The stop and the CurrentOrHistory flag are read only in this branch, so a missing stop
        // extra leaves details null.
        if (getIntent() != null && getIntent().hasExtra(Constants.DISPATCH_LOAD_STOP_DETAILS)) {
            details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_STOP_DETAILS);
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        if (getIntent() != null && getIntent().hasExtra("NextStopDetails")) {
            nextStopDetails = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra("NextStopDetails");
        }

        // isSpotLight gates the whole tour; the FromArrived and FromDepart flags only pick which
        // tour runs once it is set.
        if (getIntent() != null && getIntent().hasExtra("isSpotLight")){
            isSpotlight = true;
        }

        if (getIntent() != null && getIntent().hasExtra("isSpotLight_FromArrived")){
            isSpotLight_FromArrived = true;
        }

        if (getIntent() != null && getIntent().hasExtra("isSpotLight_FromDepart")){
            isSpotLight_FromDepart = true;
        }

        TextView tv_compName = findViewById(R.id.tv_compName);
        TextView tv_address = findViewById(R.id.tv_address);
        TextView tv_ref = findViewById(R.id.tv_ref);
        TextView tv_directions = findViewById(R.id.tv_directions);
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_weather = findViewById(R.id.tv_weather);
        TextView tv_map = findViewById(R.id.tv_map);
        TextView tv_arrived = findViewById(R.id.tv_arrived);
        TextView tv_departed = findViewById(R.id.tv_departed);
        TextView tv_phoneContact = findViewById(R.id.tv_phone_contact);
        TextView tv_notes = findViewById(R.id.tv_notes);
        LinearLayout layout_footer = findViewById(R.id.layout_footer);
        LinearLayout layout_submitted = findViewById(R.id.layout_submitted);
        LinearLayout layout_weater_map = findViewById(R.id.layout_weater_map);
        LinearLayout layout_notes = findViewById(R.id.layout_notes);
        LinearLayout layout_directions = findViewById(R.id.layout_directions);
        LinearLayout layout_ref = findViewById(R.id.layout_ref);
        LinearLayout layout_appointment = findViewById(R.id.layout_appointment);
        LinearLayout layout_scheduled_ref = findViewById(R.id.layout_scheduled_ref);

        TextView tv_appointment = findViewById(R.id.appointment);
        TextView tv_scheduled_ref = findViewById(R.id.scheduled_ref);
        RecyclerView rv_commodity = findViewById(R.id.rv_commodity);

        // Shared database handle from the application object; it is also captured by the Depart
        // listener below.
        SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();

        // Commodity list choice: if a next stop was passed, its shipment is always listed.
        // Otherwise the current stop's list appears only when it has a non-empty shipconsid, is
        // not of type "Drop", and the database holds more than one commodity row for it. For
        // example, a pickup with exactly one matching row shows no list.
        if (nextStopDetails != null) {
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            rv_commodity.setVisibility(View.VISIBLE);
            rv_commodity.setLayoutManager(new LinearLayoutManager(context));
            rv_commodity.setAdapter(new CommodityAdapter(context, nextStopDetails.getShipconsid(), "Details"));
        } else {
            //show commodity if shipconID exist
            if (!details.getShipconsid().equals("") && !details.getTypesc().equals("Drop") && dbHandler.getAllCommodityWithShipConID(details.getShipconsid()).size() > 1) {
                findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                rv_commodity.setVisibility(View.VISIBLE);
                rv_commodity.setLayoutManager(new LinearLayoutManager(context));
                rv_commodity.setAdapter(new CommodityAdapter(context, details.getShipconsid(), "Details"));
            }
        }

        // Reads the stored dark mode preference; when on, every view touched here gets a dark
        // palette colour instead of its layout colour.
        SaveData.General general = new SaveData.General(context);

        if (general.getIsDarkMode()) {//Applies dark mode colors
            isDarkMode = true;
            ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((RelativeLayout) findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            layout_weater_map.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            layout_footer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            ((TextView) findViewById(R.id.tv_submit)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_compName.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_address.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_ref.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_directions.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_time.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_phoneContact.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_notes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_appointment.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tv_scheduled_ref.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.tv_ref_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_appointment_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_pickup)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_notes_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_directions_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
        }

        // History stops keep Map and Weather visible but half transparent and unclickable.
        if (!currentOrHistory) {
            tv_map.setAlpha(0.5f);
            tv_weather.setAlpha(0.5f);
            tv_map.setEnabled(false);
            tv_weather.setEnabled(false);
        }

        // All text and every button listener are set only when a stop was received.
        if (details != null) {

            // Null actual date and times are turned into "" here, so the later equals("") checks
            // in this method, the click listeners and onResume can compare without a null check.
            if (details.getActualDate() == null)
                details.setActualDate("");
            if (details.getActualtimein() == null)
                details.setActualtimein("");
            if (details.getActualtimeout() == null)
                details.setActualtimeout("");

            // Footer state from the recorded times. With no arrival time, Arrived stays visible
            // and the submitted block is hidden. Once arrived, Arrived is hidden and Depart is
            // relabelled for the stage ("Pickup" gives "Depart Shipper", anything else "Depart
            // Consignee"). Once departed, Map/Weather are hidden and Depart becomes "View
            // Submitted Data".
            if (details.getActualtimein() == null || details.getActualtimein().equals("")) {
                layout_submitted.setVisibility(View.GONE);
            } else {
                tv_arrived.setVisibility(View.GONE);
                if (details.getDispatch_stage().contains("Pickup")) {
                    tv_departed.setText("Depart Shipper");
                } else {
                    tv_departed.setText("Depart Consignee");
                }
                if (details.getActualtimeout() == null || details.getActualtimeout().equals("")) {
                    layout_submitted.setVisibility(View.GONE);
                } else {
                    layout_weater_map.setVisibility(View.GONE);
                    tv_departed.setText("View Submitted Data");
                }
            }
            // Company, address and directions are copied as given; the directions and notes rows
            // are hidden further down when empty.
            tv_compName.setText(details.getCompany());
            tv_address.setText(details.getAddress());
            tv_directions.setText(details.getDirections());

            // Date line built by formatTime below from the availability dates and time window; the
            // time line right after uses Util.formatTime with only the two times.
            tv_date.setText(formatTime(details.getAvailfromdate(), details.getAvail_date(),
                    details.getTime_from(), details.getTime_to()));

            tv_notes.setText(details.getNotes());

            Util.hideIfEmpty(details.getReference(), tv_ref, layout_ref);
            Util.hideIfEmpty(details.getPdref(), tv_scheduled_ref, layout_scheduled_ref);
            // With no pdref, the reference and appointment titles are both set to one LayoutParams
            // object that is 75 dp wide, converted to pixels for this screen.
            if (details.getPdref().equals("")){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)((TextView)findViewById(R.id.tv_ref_title)).getLayoutParams();
                params.width = (int)Util.convertDpToPixel(75,context);
                ((TextView)findViewById(R.id.tv_ref_title)).setLayoutParams(params);
                ((TextView)findViewById(R.id.tv_appointment_title)).setLayoutParams(params);
            }

            // Appointment flag mapping: "0" shows "No", an empty value goes through
            // Util.hideIfEmpty, and any other value, such as "1", shows "Yes".
            if (details.getScheduled().equals("0")) {
                tv_appointment.setText("No");
            } else if (details.getScheduled().equals("")) {
                Util.hideIfEmpty(details.getScheduled(), tv_appointment, layout_appointment);
            } else {
                tv_appointment.setText("Yes");
            }

            if (details.getNotes().equals("")) {
                layout_notes.setVisibility(View.GONE);
            }
            if (details.getDirections().equals("")) {
                layout_directions.setVisibility(View.GONE);
            }

            tv_time.setText(Util.formatTime(details.getTime_from(), details.getTime_to()));

            // Joins phone and contact with a slash only when both exist: phone "P" and contact "C"
            // give "P/C", only "P" gives "P", only "C" gives "C". When both are empty the view is
            // hidden.
            tv_phoneContact.setText("");
            if (!details.getPhone().equals("")) {
                tv_phoneContact.setText(details.getPhone());
                if (!details.getContact().equals(""))
                    tv_phoneContact.setText(tv_phoneContact.getText() + "/");
            }
            if (!details.getContact().equals(""))
                tv_phoneContact.setText(tv_phoneContact.getText() + details.getContact());

            if (details.getPhone().equals("") && details.getContact().equals(""))
                tv_phoneContact.setVisibility(View.GONE);

            // Weather needs a network connection; with none it only shows a Toast. Otherwise it
            // passes the stop's latitude, longitude and address as strings to WeatherActivity.
            tv_weather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!NetworkChangeReceiver.getConnectivityStatus(context))
                        Toast.makeText(context,"No internet available",Toast.LENGTH_SHORT).show();
                    else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Lat", details.getLatitude());
                        bundle.putString("Long", details.getLongitude());
                        bundle.putString("Address", details.getAddress());

                        Intent i = new Intent(context, WeatherActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                }
            });

            // Arrival is refused when an arrival time is already recorded. After the normalisation
            // above, getActualtimeout cannot be null here unless another screen changes it.
            // Otherwise the stop goes to ArrivedActivity_TL under the key "Arrived_Details", not
            // the stop details key the Depart screen uses.
            tv_arrived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (details.getActualtimeout()==null||!details.getActualtimein().equals("")) {
                        Toast.makeText(context, "The stop has already arrived.", Toast.LENGTH_LONG).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Arrived_Details", details);
                        bundle.putSerializable("CurrentOrHistory", currentOrHistory);

                        Intent i = new Intent(context, ArrivedActivity_TL.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                }
            });


            // Depart always opens DepartActivity_TL. Only while no departure time is recorded does
            // it first call deleteCommodityActualPiecesWeight for the stop's shipconsid. For a
            // departed stop, where the button reads "View Submitted Data", the stored rows are
            // left as they are.
            tv_departed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(details.getActualtimeout()!=null && details.getActualtimeout().equals("")){
                        dbHandler.deleteCommodityActualPiecesWeight(details.getShipconsid());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory);

                    Intent i = new Intent(context, DepartActivity_TL.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            });

            // Map does not open a map here. It returns this stop's idno as a one-item "stopsList"
            // result with RESULT_OK and finishes, so the calling screen gets it only if it started
            // this activity for a result.
            tv_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ArrayList<String> myStops = new ArrayList<>();
                        myStops.add(details.getIdno());

                        Intent returnIntent = new Intent();
                        returnIntent.putStringArrayListExtra("stopsList", myStops);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } catch (Exception e) {
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        Util.sendErrorLog(context, "StopDetailsActivity_TL - btnMap", "");
                    }
                }
            });

        }

        // The tour has three mutually exclusive branches, and FromArrived wins if both flags are
        // set. Each is posted 200 ms later so the first layout pass has run. Before layout,
        // getHeight and getWidth return 0 and each highlight would be only the 50 pixel padding.
        if(isSpotlight){
            Handler handler = new Handler();
            // Tour step after arriving: highlights the toolbar, then the footer. When it ends, it
            // opens DepartActivity_TL with CurrentOrHistory forced to true and isSpotLight set, so
            // the Depart screen continues the tour.
            if(isSpotLight_FromArrived){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View target = findViewById(R.id.toolbar);
                        // Each highlight is the target view's measured size plus 50 pixels, with
                        // the target's position taken from the view passed to setPoint.
                        SimpleTarget target1 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target)
                                .setTitle("Stop Arrived")
                                .setShape(new RoundedRectangle(target.getHeight() + 50, target.getWidth() + 50, 30))
                                .setDescription("The Load will update to say " + "Arrived" + ".")
                                .build();

                        target = findViewById(R.id.layout_footer);
                        SimpleTarget target2 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target)
                                .setTitle("Depart Shipper")
                                .setShape(new RoundedRectangle(target.getHeight() + 50, target.getWidth() + 50, 30))
                                .setDescription("Before Departing, click on Depart Shipper.")
                                .build();

                        // Targets are shown in the order given; touching outside closes the
                        // current one, and onEnded fires after the last.
                        Spotlight.with(StopDetailsActivity_TL.this)
                                .setOverlayColor(R.color.spotlight_background)
                                .setDuration(500L)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(target1, target2)
                                .setClosedOnTouchedOutside(true)
                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                    @Override
                                    public void onStarted() {

                                    }

                                    @Override
                                    public void onEnded() {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
                                        bundle.putSerializable("CurrentOrHistory", true);
                                        bundle.putSerializable("isSpotLight", true);

                                        Intent i = new Intent(context, DepartActivity_TL.class);
                                        i.putExtras(bundle);
                                        startActivity(i);
                                    }
                                }).start();
                    }
                }, 200L);
            }else if(isSpotLight_FromDepart){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View target = findViewById(R.id.toolbar);
                        SimpleTarget target1 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target)
                                .setTitle("Stop Departed")
                                .setShape(new RoundedRectangle(target.getHeight() + 50, target.getWidth() + 50, 30))
                                .setDescription("The Load will now update to say Completed.")
                                .build();

                        target = findViewById(R.id.layout_footer);
                        SimpleTarget target2 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target)
                                .setTitle("View Depart Information")
                                .setShape(new RoundedRectangle(target.getHeight() + 50, target.getWidth() + 50, 30))
                                .setDescription("If you want to see what information you had entered, click here." +
                                        " Now lets go back to the stop list screen.")
                                .build();

                        Spotlight.with(StopDetailsActivity_TL.this)
                                .setOverlayColor(R.color.spotlight_background)
                                .setDuration(500L)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(target1, target2)
                                .setClosedOnTouchedOutside(true)
                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                    @Override
                                    public void onStarted() {

                                    }

                                    @Override
                                    public void onEnded() {
                                        onBackPressed();
                                    }
                                }).start();
                    }
                }, 200L);
            }else{
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View target = findViewById(R.id.layout_weater_map);
                        SimpleTarget target1 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target)
                                .setTitle("Map and Weather")
                                .setShape(new RoundedRectangle(target.getHeight() + 50, target.getWidth() + 50, 30))
                                .setDescription("To view the destination, press Map. To view the weather at the destination, " +
                                        "press Weather.")
                                .build();

                        // target2 is reused: first the info layout for target3, then the footer
                        // for target4.
                        View target2 = findViewById(R.id.layout_info);
                        SimpleTarget target3 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target2)
                                .setTitle("Stop Details")
                                .setShape(new RoundedRectangle(target2.getHeight() + 50, target2.getWidth() + 50, 30))
                                .setDescription("You can view stop details such as commodity details, notes, and more here.")
                                .build();

                        target2 = findViewById(R.id.layout_footer);
                        SimpleTarget target4 = new SimpleTarget.Builder(StopDetailsActivity_TL.this)
                                .setPoint(target2)
                                .setTitle("Arrive and Depart")
                                .setShape(new RoundedRectangle(target2.getHeight() + 50, target2.getWidth() + 50, 30))
                                .setDescription("When you arrive at your destination, press Arrived. When Departing, press Departed." +
                                        " Lets go to Arrived first...")
                                .build();

                        Spotlight.with(StopDetailsActivity_TL.this)
                                .setOverlayColor(R.color.spotlight_background)
                                .setDuration(500L)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(target1, target3, target4)
                                .setClosedOnTouchedOutside(true)
                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                    @Override
                                    public void onStarted() {

                                    }

                                    @Override
                                    public void onEnded() {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("Arrived_Details", details);
                                        bundle.putSerializable("CurrentOrHistory", true);
                                        bundle.putSerializable("isSpotLight", true);

                                        Intent i = new Intent(context, ArrivedActivity_TL.class);
                                        i.putExtras(bundle);
                                        startActivity(i);
                                    }
                                }).start();
                    }
                }, 200L);
            }
        }

    }

    /**
     * Builds the date/time range from four possibly null strings, treating null as empty. For
     * example, ("01/02", "01/03", "08:00", "17:00") gives "01/02 08:00 - 01/03 17:00", and
     * ("01/02", "", "08:00", "17:00") gives "01/02 08:00 - 17:00". All four empty give "".
     */
    public String formatTime(String availFromDate, String availDate, String timeFrom, String timeTo) {
        if (availFromDate == null)
            availFromDate = "";
        if (availDate == null)
            availDate = "";
        if (timeFrom == null)
            timeFrom = "";
        if (timeTo == null)
            timeTo = "";

        // Each date falls back on the other, so when only one is known both hold it and the end
        // date is not printed twice.
        if (availFromDate.equals(""))
            availFromDate = availDate;

        if (availDate.equals(""))
            availDate = availFromDate;

        String result = "";

        if (!availFromDate.equals(""))
            result += availFromDate + " ";

        // Without a start time no separator is added; ("01/02", "01/03", "", "17:00") gives "01/02
        // 01/03 17:00".
        if (!timeFrom.equals("")) {
            result += timeFrom;
            result += " - ";
        }

        // The end date is printed only when it differs from the start date.
        if (!availFromDate.equals(availDate))
            result += availDate + " ";

        // With no end time, ("01/02", "", "08:00", "") first builds "01/02 08:00 - " and then ends
        // as "01/02 08:00"; with a second date the separator leaves one space before it.
        if (!timeTo.equals("")) {
            result += timeTo;
        } else {
            // no end time, so drop the range separator
            result = result.replace(" - ", " ").trim();
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
        DispatchLoadListRes.Loads myLoad = null;

        // Uses details without a null check, so it relies on onCreate having received a stop.
        if (dbHandler.CheckIfLoadExists(details.getLoadORtrip_idno())) {
            myLoad = dbHandler.getLoad(details.getLoadORtrip_idno());
        } else if (dbHandler.CheckIfLoadHistoryExists(details.getLoadORtrip_idno())) {
            myLoad = dbHandler.getLoadHistory(details.getLoadORtrip_idno());
        } else {
            Intent i = new Intent(context, MainActivity.class);
            startActivity(i);
            return;
        }
        // Stops are fetched by the load's idno but commodities by its load_id, so both keys must
        // be filled on the stored load.
        myLoad.setStops(dbHandler.getAllStops(myLoad.getIdno()));
        myLoad.setComs(dbHandler.getAllCommodityWithLoadID(myLoad.getLoad_id()));

        Bundle bundle = new Bundle();
        // The stop list receives the freshly loaded object, not this screen's copy of the stop,
        // plus the same CurrentOrHistory flag this screen got.
        bundle.putSerializable(Constants.DISPATCH_LOAD_TL_DETAILS, myLoad);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);

        // Only the after-depart tour is continued on the stop list; the other tour branches end
        // elsewhere.
        if(isSpotLight_FromDepart){
            bundle.putSerializable("isSpotLight", true);
            bundle.putSerializable("isSpotLight_FromDepart", true);
        }

        Intent i = new Intent(context, StopListActivity_TL.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow takes the same path as system back, rebuilding the load rather than
        // just closing this screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The toolbar is set up again on every resume, including the home icon that always opens
        // MainActivity.
        super.onResume();
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");

            ((ImageView) findViewById(R.id.btn_home)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            });

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Title from the stop's state: a departure time gives "Completed", else an arrival time
        // gives "Arrived", else only the stage. Stage matching tries "Pickup", then "Drop", and
        // treats anything else as Delivery. For example, stop 3 at a pickup with only an arrival
        // time reads "Stop 3:   Pickup - Arrived".
        if (details.getActualtimeout() != null) {
            if (!details.getActualtimeout().equals("")) {
                if (details.getDispatch_stage().contains("Pickup"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup - Completed");
                else if (details.getDispatch_stage().contains("Drop"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop - Completed");
                else
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery - Completed");
            } else if (!details.getActualtimein().equals("")) {
                if (details.getDispatch_stage().contains("Pickup"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup - Arrived");
                else if (details.getDispatch_stage().contains("Drop"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop - Arrived");
                else
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery - Arrived");
            } else {
                // With neither time recorded, a Drop stage is titled "Drop Load" rather than just
                // "Drop".
                if (details.getDispatch_stage().contains("Pickup"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup");
                else if (details.getDispatch_stage().contains("Drop"))
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop Load");
                else
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery");
            }
        }
    }

}
