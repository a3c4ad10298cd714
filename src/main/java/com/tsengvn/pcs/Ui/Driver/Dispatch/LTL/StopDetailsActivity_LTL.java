/*
 * Displays one LTL dispatch stop that arrives as a serialized intent extra. It fills the stop's
 * name, address, schedule, references, quantities, hazard and contact rows, hides rows whose
 * values are empty, and can recolor the screen for dark mode. The stop's actual time-in and
 * time-out decide which of the arrive and depart buttons show in onCreate, and which toolbar title
 * appears in onResume. Buttons open the weather, arrive or depart screens, or return the stop's id
 * to the caller as a result. Back navigation reloads the parent trip and its stops from the local
 * database and opens the stop list.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.WeatherActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.util.ArrayList;

public class StopDetailsActivity_LTL extends AppCompatActivity {
    /**
     * The stop being shown, read from the intent in onCreate. If the extra is absent it stays
     * null, and onCreate then binds no fields and sets no click handlers. The click handlers,
     * onBackPressed and onResume all read it.
     */
    public DispatchLoadListRes.Stops details;
    Context context;
    /**
     * Chooses between the current-trip and trip-history lookups in onBackPressed, and is forwarded
     * to the arrive and depart screens. It defaults to true when the stop extra is present but
     * this key is not, and stays null when the stop extra is missing.
     */
    private Boolean currentOrHistory;
    boolean isDarkMode = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_trip_details_stop);
        context = this;
        // The helper is constructed only for whatever its constructor does; the instance is not
        // kept.
        new LocationHelper(this, false, false);

        if (getIntent() != null) {
            // Both extras are read only when the stop extra exists, so a launch without it leaves
            // details and currentOrHistory null.
            if (getIntent().hasExtra(Constants.DISPATCH_TRIP_STOP_DETAILS)) {
                details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_TRIP_STOP_DETAILS);
                currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
            }
        }
        TextView name = findViewById(R.id.dispatch_load_details_stop_name);
        TextView address = findViewById(R.id.dispatch_load_details_stop_address);
        TextView ref = findViewById(R.id.tv_ref);
        TextView directions = findViewById(R.id.dispatch_load_details_stop_directions);
        TextView scheduled = findViewById(R.id.dispatch_load_details_stop_scheduled_date);
        TextView contact = findViewById(R.id.dispatch_load_details_stop_phone_contact);
        TextView notes = findViewById(R.id.dispatch_load_details_stop_notes);
        TextView pcs = findViewById(R.id.tv_pieces);
        TextView wgt = findViewById(R.id.tv_weight);
        TextView spc = findViewById(R.id.tv_space);
        TextView tmp = findViewById(R.id.tv_temp);
        TextView haz = findViewById(R.id.tv_haz);

        TextView weather = findViewById(R.id.dispatch_load_TLdetails_stop_weather);
        TextView map = findViewById(R.id.dispatch_load_TLdetails_stop_map);

        TextView arrived = findViewById(R.id.dispatch_load_TLdetails_stop_arrived);
        TextView departed = findViewById(R.id.dispatch_load_TLdetails_stop_departed);
        LinearLayout arrivedLayout = findViewById(R.id.dispatch_load_TLdetails_stop_Layout_Submitted);
        LinearLayout arrivedMapLayout = findViewById(R.id.dispatch_load_TLdetails_stop_weather_map);


        LinearLayout qtyNoteLayout = findViewById(R.id.layout_notes);
        LinearLayout qtyDirectionsLayout = findViewById(R.id.layout_directions);
        LinearLayout qtyRefLayout = findViewById(R.id.layout_ref);
        LinearLayout qtyPcsLayout = findViewById(R.id.layout_pieces);
        LinearLayout qtyWgtLayout = findViewById(R.id.layout_weight);
        LinearLayout qtySpcLayout = findViewById(R.id.layout_space);
        LinearLayout qtyTmpLayout = findViewById(R.id.layout_temp);
        LinearLayout qtyHazLayout = findViewById(R.id.layout_haz);
        LinearLayout appointmentLayout = findViewById(R.id.layout_appointment);
        LinearLayout scheduledRefLayout = findViewById(R.id.layout_scheduled_ref);
        TextView appointment = findViewById(R.id.appointment);
        TextView scheduledRef = findViewById(R.id.scheduled_ref);

        // Dark mode is a saved preference read on every create; each recolor below overrides a
        // layout color for this screen only.
        if (new SaveData.General(context).getIsDarkMode()){
            isDarkMode = true;
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            RelativeLayout root = findViewById(R.id.root);
            root.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            arrivedMapLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            LinearLayout linearLayout = findViewById(R.id.dispatch_load_TLdetails_stop);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            TextView view = findViewById(R.id.tv_submit);
            view.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            address.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ref.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            directions.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            scheduled.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            contact.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            notes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            appointment.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            scheduledRef.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            pcs.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            wgt.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            spc.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            tmp.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            view = findViewById(R.id.tv_ref_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_appointment_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_pickup);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_notes_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_directions_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_pcs_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_wgt_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_spc_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            view = findViewById(R.id.tv_temp_title);
            view.setTextColor(getResources().getColor(R.color.DarkMode_SubText));

        }

        // All binding and every click handler below depend on a stop having been received.
        if (details != null){


            //To set empty value if null returned
            if (details.getActualDate() == null) {
                details.setActualDate("");
            }
            if (details.getActualtimein() == null) {
                details.setActualtimein("");
            }
            if (details.getActualtimeout() == null) {
                details.setActualtimeout("");
            }
            //To set empty value if null returned (..end..)

            if (details.getActualtimein() != null && !details.getActualtimein().equals("")) {
                arrived.setVisibility(View.GONE);


                // Substring match: a stage containing "Pickup" gives "Depart Shipper"; any other
                // stage gives "Depart Consignee".
                if (details.getDispatch_stage().contains("Pickup"))
                    departed.setText("Depart Shipper");
                else
                    departed.setText("Depart Consignee");

                if (details.getActualtimeout() == null || details.getActualtimeout().equals("")){
                    arrivedLayout.setVisibility(View.GONE);
                }else{
                    arrivedMapLayout.setVisibility(View.GONE);
                    departed.setText("View Submitted Data");
                }

            } else {
                arrivedLayout.setVisibility(View.GONE);
            }

            name.setText(details.getCompany());
            address.setText(details.getAddress());
            directions.setText(details.getDirections());
            Util.hideIfEmpty(details.getReference(), ref, qtyRefLayout);
            Util.hideIfEmpty(details.getPdref(), scheduledRef, scheduledRefLayout);
            // Scheduled "0" shows No, and any other non-empty value, such as "1", shows Yes. An
            // empty value is passed on to hideIfEmpty together with the appointment row.
            if (details.getScheduled().equals("0")){
                appointment.setText("No");
            }else if (details.getScheduled().equals("")){
                Util.hideIfEmpty(details.getScheduled(), appointment, appointmentLayout);
            }else{
                appointment.setText("Yes");
            }
            // Only "0" and "-1" are known hazard codes, giving No and Yes. Any other value,
            // including "", removes the hazard row entirely.
            if (details.getHaz().equals("0")){
                haz.setText("No");
            }else if (details.getHaz().equals("-1")){
                haz.setText("Yes");
            }else{
                qtyHazLayout.setVisibility(View.GONE);
            }

            // The available-from date is the start and the available date the end; formatTime
            // merges them with the time window into one line.
            String date = formatTime(details.getAvailfromdate(), details.getAvail_date(), details.getTime_from(), details.getTime_to());
            scheduled.setText(date);


            // With no scheduled reference, the reference title is set to 75dp converted to pixels.
            // The same LayoutParams object is then given to the appointment title, so both titles
            // share one instance and width.
            if (details.getPdref().equals("")){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((TextView)findViewById(R.id.tv_ref_title)).getLayoutParams();
                layoutParams.width = (int) Util.convertDpToPixel(75, context);
                ((TextView)findViewById(R.id.tv_ref_title)).setLayoutParams(layoutParams);
                ((TextView)findViewById(R.id.tv_appointment_title)).setLayoutParams(layoutParams);
            }
            Util.hideIfEmpty(details.getPieces(), pcs, qtyPcsLayout);
            Util.hideIfEmpty(details.getWeight(), wgt, qtyWgtLayout);
            Util.hideIfEmpty(details.getSpace(), spc, qtySpcLayout);
            Util.hideIfEmpty(details.getTemp(), tmp, qtyTmpLayout);


            notes.setText(details.getNotes());
            // Notes and directions are set first and their rows hidden afterwards when empty; the
            // text stays bound either way.
            if (details.getNotes().equals("")){
                qtyNoteLayout.setVisibility(View.GONE);
            }
            if (details.getDirections().equals("")){
                qtyDirectionsLayout.setVisibility(View.GONE);
            }


            // Builds "phone/contact" from the two parts. For example, phone "555" and contact
            // "Dock 4" give "555/Dock 4", phone alone gives "555", and contact alone gives "Dock
            // 4". The slash is added only when both parts are present, and the view is hidden when
            // both are empty.
            contact.setText("");
            if (!details.getPhone().equals("")){
                contact.setText(details.getPhone());
                if (!details.getContact().equals("")){
                    contact.setText(contact.getText() + "/");
                }
            }
            if (!details.getContact().equals("")){
                contact.setText(contact.getText() + details.getContact());
            }
            if (details.getPhone().equals("") && details.getContact().equals("")){
                contact.setVisibility(View.GONE);
            }
            // Weather needs the network, so a toast replaces navigation when there is no
            // connectivity. Otherwise the stop's latitude, longitude and address are passed as
            // strings.
            weather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                        Toast.makeText(context, "No internet available", Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Lat", details.getLatitude());
                        bundle.putString("Long", details.getLongitude());
                        bundle.putString("Address", details.getAddress());

                        Intent intent = new Intent(context, WeatherActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });

            // The arrive screen receives the stop under "Arrived_Details", while the depart screen
            // below uses Constants.DISPATCH_TRIP_DETAILS. Each key must match what the target
            // screen reads.
            arrived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Arrived_Details", details);
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                    Intent intent = new Intent(context, ArrivedActivity_LTL.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            departed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constants.DISPATCH_TRIP_DETAILS, details);
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                    Intent intent = new Intent(context, DepartActivity_LTL.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Returns a one-element list holding this stop's idno under "stopsList" with
            // RESULT_OK, then finishes. The list reaches a caller only if that caller started this
            // activity for a result.
            map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> items = new ArrayList<>();
                    items.add(details.getIdno());
                    Intent resultIntent = new Intent();
                    resultIntent.putStringArrayListExtra("stopsList", items);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });
        }
    }

    /**
     * Navigation goes forward to StopListActivity_LTL rather than popping this activity, since
     * super is not called. The trip is looked up by the stop's load/trip id in the current or
     * history table. Its stops are then reloaded by the trip's own idno so the list reflects the
     * stored state. Any exception in the lookup or intent building sends the user to MainActivity
     * instead.
     */
    @Override
    public void onBackPressed() {
        try {
            SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
            DispatchLoadListRes.Trips trip;
            if (currentOrHistory) {
                trip = dbHandler.getTrip(details.getLoadORtrip_idno());
            } else {
                trip = dbHandler.getTripHistory(details.getLoadORtrip_idno());
            }
            trip.setStops(dbHandler.getAllStops(trip.getIdno()));
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constants.DISPATCH_TRIP_DETAILS, trip);
            bundle.putSerializable("CurrentOrHistory", currentOrHistory);
            Intent intent = new Intent(context, StopListActivity_LTL.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }catch (Exception e){
            startActivity(new Intent(context, MainActivity.class));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same reload-and-open-stop-list path as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a schedule line from a start date, end date, start time and end time. For example,
     * ("A","","T1","T2") gives "A T1 - T2", and ("A","B","T1","T2") gives "A T1 - B T2". If time2
     * is empty, ("A","","T1","") goes "A T1 - " to "A T1" through the replace and trim. If every
     * value is empty, the result is "".
     */
    public String formatTime(String date, String date2, String time1, String time2) {
        //Null values count as empty; an empty date takes the other date
        if (date == null) date = "";
        if (date2 == null) date2 = "";
        if (time1 == null) time1 = "";
        if (time2 == null) time2 = "";

        // After these two steps both dates are equal whenever only one was given, so the end date
        // is printed only when two different dates exist.
        if (date.equals("")) {
            date = date2;
        }
        if (date2.equals("")) {
            date2 = date;
        }
        String result = "";
        if (!date.equals("")) {
            result = result + date + " ";
        }
        if (!time1.equals("")) {
            result = result + time1+ " - ";
        }
        if (!date.equals(date2)) {
            result = result + date2 + " ";
        }
        if (!time2.equals("")) {
            result = result + time2;
        } else {
            // Without an end time the dash separator is collapsed to a space. ("A","B","T1","")
            // therefore becomes "A T1 B".
            result = result.replace(" - ", " ").trim();
        }
        return result;
    }

    /**
     * The toolbar is set up again on each resume; its separate home icon jumps straight to
     * MainActivity, unlike the up arrow.
     */
    @Override
    public void onResume() {
        super.onResume();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            ImageView home = findViewById(R.id.btn_home);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The title combines the stop number, the stage and the progress. Non-empty time-out means
        // Completed; otherwise non-empty time-in means Arrived; otherwise no suffix is added. This
        // relies on onCreate having turned null times into "", so this outer check passes.
        if (details.getActualtimeout() != null) {
            if (!details.getActualtimeout().equals("")) {
                // Stage matching is by substring: "Pickup" first, then "Drop", and anything else
                // is treated as Delivery. For example, stop 3 with stage "Drop" and time-out set
                // gives "Stop 3:   Drop - Completed".
                if (details.getDispatch_stage().contains("Pickup")) {
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup - Completed");
                } else {
                    if (details.getDispatch_stage().contains("Drop")){
                        ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop - Completed");
                    }else{
                        ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery - Completed");
                    }
                }

            } else {
                // Time-in was normalized to "" in onCreate, so equals runs on a non-null value
                // here.
                if (!details.getActualtimein().equals("")) {
                    if (details.getDispatch_stage().contains("Pickup")) {
                        ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup - Arrived");
                    } else {
                        if (details.getDispatch_stage().contains("Drop")){
                            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop - Arrived");
                        }else{
                            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery - Arrived");
                        }
                    }
                } else {
                    if (details.getDispatch_stage().contains("Pickup")) {
                        ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Pickup");
                    } else {
                        // An unarrived drop stop is titled "Drop Load", unlike the arrived and
                        // completed drop titles, which say only "Drop".
                        if (details.getDispatch_stage().contains("Drop")){
                            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Drop Load");
                        }else{
                            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Stop " + details.getStop_no() + ":   Delivery");
                        }
                    }
                }
            }
        }
    }
}
