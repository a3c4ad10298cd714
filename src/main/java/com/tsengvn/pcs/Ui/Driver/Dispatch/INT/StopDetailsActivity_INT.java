/*
 * Shows one stop of an INT dispatch load. onCreate builds the toolbar title from the stop's
 * equipment codes and dispatch stage, fills in company, address, schedule, reference, notes and
 * contact, and hides empty sections. The Arrived and Departed buttons open ArrivedActivityINT and
 * DepartActivity_INT through result launchers. An OK result replaces the stop in details and
 * updateUI resets the buttons, while RESULT_TO_MAIN_SCREEN is passed back to this screen's caller.
 * The Map button returns this stop's id to the caller, and the weather button opens
 * WeatherActivity when online. The stop in details is shared by onCreate, the click listeners,
 * both launchers, updateUI and onBackPressed.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.WeatherActivity;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.util.ArrayList;

public class StopDetailsActivity_INT extends AppCompatActivity {
    private static final String TAG = StopDetailsActivity_INT.class.getSimpleName();
    /**
     * The stop on screen. It is read from the launch intent in onCreate and replaced by the Stops
     * that the arrive and depart screens return. The listeners read this field when clicked, so
     * after a result they see the new stop.
     */
    public DispatchLoadListRes.Stops details = null;
    TextView comp_name, address, reference, txtDirections, scheduleDate, scheduleTime, btnWeather, btnMap, btnArrived, btnDeparted, stopPhoneContact, notes, appointment, scheduled_ref;
    Context context;
    String idNo;
    LinearLayout layout_appointment, layout_scheduled_ref, layout_footer, layout_submitted, layout_weather_map, layout_notes, layout_directions, layout_ref;
    boolean isDarkMode = false;
    /**
     * True for a current load and false for a history load, defaulting to true when the extra is
     * absent. It picks the database table in onBackPressed and, when false, disables map and
     * weather.
     */
    private boolean currentOrHistory;
    /**
     * Comes from the isLastStop extra and defaults to false. It chooses between the Drop Load and
     * Deliver Load titles and is forwarded to the depart screen.
     */
    private boolean isLastStop;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_load_intstop_details);
        context = this;
        // This screen needs the DISPATCH_LOAD_STOP_DETAILS extra, because the title code right
        // after the toolbar setup calls methods on details.
        if (getIntent() != null) {
            if (getIntent().hasExtra(Constants.DISPATCH_LOAD_STOP_DETAILS)) {
                details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_STOP_DETAILS);
                currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
                isLastStop = getIntent().getBooleanExtra("isLastStop", false);
                title = getIntent().getStringExtra("Title");
                idNo = details.getIdno();
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ImageView btnCancel = findViewById(R.id.btn_home);
            // The home image starts MainActivity without finishing this screen or setting a
            // result.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, MainActivity.class));
                }
            });
            getSupportActionBar().setTitle("");
            // With home-as-up enabled, a tap on the up arrow reaches onOptionsItemSelected as
            // android.R.id.home and goes on to onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }
        // This local title shadows the field read from the Title extra, and only this one builds
        // the toolbar text. The checks run in order: a pickup code wins, then a drop code
        // containing T gives Terminate, then any other drop code gives Drop; only when there are
        // no codes does the dispatch stage decide. The trailing space lets an equipment word be
        // appended.
        String title = "Pickup";
        String jobNo = "";
        if (details.getPickupeq() != null && !details.getPickupeq().equals("")) {
            jobNo = details.getPickupeq();
            title = "Pickup ";
        } else if (details.getDropeq() != null && details.getDropeq().contains("T")) {
            jobNo = details.getDropeq();
            title = "Terminate ";
        } else if (details.getDropeq() != null && !details.getDropeq().equals("")) {
            jobNo = details.getDropeq();
            title = "Drop ";
        } else if (details.getDispatch_stage().contains("Pickup")) {
            // keeps the default "Pickup" title
        } else if (details.getDispatch_stage().contains("Deliver")) {
            // jobNo stays empty on this path, so the title is shown exactly as set: Drop Load for
            // the last stop, otherwise Deliver Load.
            if (isLastStop)
                title = "Drop Load";
            else
                title = "Deliver Load";
        } else {
            // Any other stage text becomes the whole title, with no equipment word added.
            title = details.getDispatch_stage();
        }

        // One-letter codes map straight to an equipment word; for example, pickup code X gives
        // Pickup Chassis. A single letter other than C, X, O, V or L sets no text, so the title
        // view keeps whatever the layout gave it.
        if (jobNo.length() == 1) {
            if (jobNo.contains("C")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Container");
            } else if (jobNo.contains("X")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Chassis");
            } else if (jobNo.contains("O")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Container & Chassis");
            } else if (jobNo.contains("V")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Trailer");
            } else if (jobNo.contains("L")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Load");
            }
        } else if (jobNo.length() > 1) {
            // With several letters, "L" together with C, V, O or X gives a loaded variant, e.g. "LC"
            // gives "Pickup Loaded Container". Otherwise the first of C, V, O or X that is present
            // decides.
            if (jobNo.contains("L")) {
                if (jobNo.contains("C")) {
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Loaded Container");
                } else if (jobNo.contains("V")) {
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Loaded Trailer");
                } else if (jobNo.contains("O")) {
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Loaded Container & Chassis");
                } else if (jobNo.contains("X")) {
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Loaded Chassis");
                }
            } else if (jobNo.contains("C"))
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Container");
            else if (jobNo.contains("V"))
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Trailer");
            else if (jobNo.contains("O"))
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Container & Chassis");
            else if (jobNo.contains("X"))
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title + "Chassis");
        } else
            ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(title);

        // The two checks run one after the other. On a stop that is not last, a Drop Load title
        // (drop code L) becomes Delivery and then at once Deliver Load.
        if (!isLastStop) {
            if (((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().equals("Drop Load")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Delivery");
            } if (((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().equals("Delivery")) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Deliver Load");
            }
        }

        // A stop counts as completed when its stage contains Completed or it has a departure time.
        // Titles over 20 characters get the suffix on a new line: Pickup Loaded Container (23
        // characters) takes two lines, while Drop Container (14) stays on one.
        if (details.getDispatch_stage().contains("Completed") || (details.getActualtimeout() != null && !details.getActualtimeout().equals(""))) {
            if (((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().length() > 20) {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText() + "\n - Completed");
            } else {
                ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText(((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText() + " - Completed");
            }
        }

        comp_name = findViewById(R.id.tv_compName);
        address = findViewById(R.id.tv_address);
        reference = findViewById(R.id.tv_ref);
        txtDirections = findViewById(R.id.tv_directions);
        scheduleDate = findViewById(R.id.tv_date);
        scheduleTime = findViewById(R.id.tv_time);
        btnWeather = findViewById(R.id.tv_weather);
        btnMap = findViewById(R.id.tv_map);
        btnArrived = findViewById(R.id.tv_arrived);
        btnDeparted = findViewById(R.id.departed_button);
        stopPhoneContact = findViewById(R.id.tv_phone_contact);
        notes = findViewById(R.id.tv_notes);
        layout_footer = findViewById(R.id.layout_footer);
        layout_submitted = findViewById(R.id.layout_submitted);
        layout_weather_map = findViewById(R.id.layout_weater_map);
        layout_notes = findViewById(R.id.layout_notes);
        layout_directions = findViewById(R.id.layout_directions);
        layout_ref = findViewById(R.id.layout_ref);
        layout_appointment = findViewById(R.id.layout_appointment);
        layout_scheduled_ref = findViewById(R.id.layout_scheduled_ref);
        appointment = findViewById(R.id.appointment);
        scheduled_ref = findViewById(R.id.scheduled_ref);

        // Dark mode is read from saved settings each time the screen is created, and the same flag
        // is later passed to the arrive screen.
        if (new SaveData.General(context).getIsDarkMode()) {
            isDarkMode = true;
            ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((RelativeLayout) findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            layout_weather_map.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            layout_footer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            ((TextView) findViewById(R.id.tv_submit)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            comp_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            address.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            reference.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            txtDirections.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            scheduleDate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            scheduleTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            stopPhoneContact.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            notes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            appointment.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            scheduled_ref.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.tv_ref_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_appointment_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_pickup)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_notes_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_directions_title)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
        }

        // For history stops, map and weather cannot be opened; both buttons are disabled and
        // dimmed to half opacity.
        if (!currentOrHistory) {
            btnMap.setAlpha(0.5f);
            btnWeather.setAlpha(0.5f);
            btnMap.setEnabled(false);
            btnWeather.setEnabled(false);
        }

        if (details != null) {

            // Null actual date and time values become empty strings, so the Stops later sent to
            // the arrive and depart screens holds empty text rather than null.
            if (details.getActualDate() == null)
                details.setActualDate("");

            if (details.getActualtimein() == null)
                details.setActualtimein("");

            if (details.getActualtimeout() == null)
                details.setActualtimeout("");

            comp_name.setText(details.getCompany());
            address.setText(details.getAddress());
            txtDirections.setText(details.getDirections());
            reference.setText(details.getReference());

            // Builds the schedule line from the availability dates and the time window; formatTime
            // describes each case.
            String FormattedDate = formatTime(details.getAvailfromdate(), details.getAvail_date(), details.getTime_from(), details.getTime_to());

            scheduleDate.setText(FormattedDate);
            notes.setText(details.getNotes());

            // When there is no scheduled reference, the reference title is fixed at 75dp. The same
            // LayoutParams object is then set on the appointment title, so both titles share that
            // width.
            if (details.getPdref().equals("")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((TextView) findViewById(R.id.tv_ref_title)).getLayoutParams();
                layoutParams.width = (int) Util.convertDpToPixel(75f, context);
                (findViewById(R.id.tv_ref_title)).setLayoutParams(layoutParams);
                (findViewById(R.id.tv_appointment_title)).setLayoutParams(layoutParams);
            }

            // These checks use contains, so the Drop test matches every drop title, including Drop
            // Load, and Pickup Container also matches Pickup Container & Chassis. For all of these
            // titles the reference, scheduled reference and appointment rows are hidden.
            if (((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Pickup Container") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Pickup Chassis") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Pickup Loaded Container") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Pickup Loaded Chassis") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Drop") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Terminate Container") ||
                    ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).getText().toString().contains("Terminate Chassis")) {
                ((LinearLayout) findViewById(R.id.layout_ref)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.layout_scheduled_ref)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.layout_appointment)).setVisibility(View.GONE);
            } else {
                Util.hideIfEmpty(details.getReference(), reference, layout_ref);
                Util.hideIfEmpty(details.getPdref(), scheduled_ref, layout_scheduled_ref);
                // Scheduled is read as a flag. A value of 0 shows No, an empty value goes to
                // Util.hideIfEmpty with the appointment views, and any other value, such as 1,
                // shows Yes.
                if (details.getScheduled().equals("0")) {
                    appointment.setText("No");
                } else if (details.getScheduled().equals("")) {
                    Util.hideIfEmpty(details.getScheduled(), appointment, layout_appointment);
                } else {
                    appointment.setText("Yes");
                }
            }

            // Notes and directions are hidden only when their text is exactly empty; text made
            // only of spaces still shows.
            if (details.getNotes().equals("")) {
                layout_notes.setVisibility(View.GONE);
            }

            if (details.getDirections().equals("")) {
                layout_directions.setVisibility(View.GONE);
            }

            // Phone P and contact C are shown as P / C. When only one is present it is shown
            // alone, and when both are empty the view is hidden.
            stopPhoneContact.setText("");
            if (!details.getPhone().equals("")) {
                stopPhoneContact.setText(details.getPhone());
                if (!details.getContact().equals("")) {
                    stopPhoneContact.setText(stopPhoneContact.getText() + " / ");
                }
            }
            if (!details.getContact().equals("")) {
                stopPhoneContact.setText(stopPhoneContact.getText() + details.getContact());
            }
            if (details.getPhone().equals("") && details.getContact().equals("")) {
                stopPhoneContact.setVisibility(View.GONE);
            }

            btnWeather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Weather needs a connection; when offline, a toast appears and nothing opens.
                    // Otherwise the stop's latitude, longitude and address go to WeatherActivity
                    // under Lat, Long and Address.
                    if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                        Toast.makeText(context, "No internet available", Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("Lat", details.getLatitude());
                        bundle.putString("Long", details.getLongitude());
                        bundle.putString("Address", details.getAddress());
                        Intent weatherAcvity = new Intent(context, WeatherActivity.class);
                        weatherAcvity.putExtras(bundle);
                        startActivity(weatherAcvity);
                    }
                }
            });


            btnArrived.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Arrived_Details", details);
                    bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                    bundle.putSerializable("isDarkMode", isDarkMode);
                    Intent arrivedActivity = new Intent(context, ArrivedActivityINT.class);
                    arrivedActivity.putExtras(bundle);
                    // Launched through arrivedActivityResultLauncher so that the returned Stops
                    // can replace details; the dark-mode flag goes along with it.
                    arrivedActivityResultLauncher.launch(arrivedActivity);
                }
            });

            btnDeparted.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Departed_Details", details);
                bundle.putSerializable("CurrentOrHistory", currentOrHistory);
                bundle.putSerializable("isLastStop", isLastStop);
                Intent arrivedActivity = new Intent(context, DepartActivity_INT.class);
                arrivedActivity.putExtras(bundle);
                // DepartActivity_INT also receives isLastStop, and its result comes back to
                // departedActivityResultLauncher.
                departedActivityResultLauncher.launch(arrivedActivity);
            });

            btnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns RESULT_OK with a one-element stopsList holding this stop's idno,
                    // then closes the screen, leaving the caller to act on it.
                    ArrayList<String> idNos = new ArrayList<>();
                    idNos.add(details.getIdno());
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("stopsList", idNos);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
        updateUI();
    }

    /**
     * Registered as a field initializer, which runs during construction and so before the activity
     * starts, as AndroidX requires for registerForActivityResult.
     */
    private ActivityResultLauncher<Intent> arrivedActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // On OK, the Stops from the arrive screen replaces details and updateUI
                        // refreshes the buttons. The title and the other texts set in onCreate are
                        // not rebuilt.
                        details = (DispatchLoadListRes.Stops) result.getData().getSerializableExtra(Constants.DISPATCH_LOAD_INT_ARRIVE);
                        Log.d(TAG, "ArrivedActivityINT finished: " + RESULT_OK);
                        updateUI();
                    } else if (result.getResultCode() == RESULT_CANCELED) {
                        Log.d(TAG, "ArrivedActivityINT finished: " + RESULT_CANCELED);
                    } else if (result.getResultCode() == MainActivity.RESULT_TO_MAIN_SCREEN) {
                        Log.d(TAG, "ArrivedActivityINT finished: " + MainActivity.RESULT_TO_MAIN_SCREEN);
                        // RESULT_TO_MAIN_SCREEN is passed on to this screen's caller and this
                        // screen closes too, so the request moves back up the stack. The remaining
                        // codes are only logged.
                        setResult(MainActivity.RESULT_TO_MAIN_SCREEN);
                        finish();
                    } else if (result.getResultCode() == ArrivedActivityINT.RESULT_INTERNET_UNAVAILABLE) {
                        Log.d(TAG, "ArrivedActivityINT: " + ArrivedActivityINT.RESULT_INTERNET_UNAVAILABLE);
                    } else if (result.getResultCode() == ArrivedActivityINT.RESULT_NETWORK_ISSUE) {
                        Log.d(TAG, "ArrivedActivityINT: " + ArrivedActivityINT.RESULT_NETWORK_ISSUE);
                    }
                }
            });

    private ActivityResultLauncher<Intent> departedActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // Handled the same way as the arrive launcher, but the updated stop is
                        // read from the DISPATCH_LOAD_INT_DEPART extra.
                        details = (DispatchLoadListRes.Stops) result.getData().getSerializableExtra(Constants.DISPATCH_LOAD_INT_DEPART);
                        Log.d(TAG, "DepartActivity_INT finished: " + RESULT_OK);
                        updateUI();
                    } else if (result.getResultCode() == MainActivity.RESULT_TO_MAIN_SCREEN) {
                        Log.d(TAG, "DepartActivity_INT finished: " + MainActivity.RESULT_TO_MAIN_SCREEN);
                        setResult(MainActivity.RESULT_TO_MAIN_SCREEN);
                        finish();
                    } else if (result.getResultCode() == RESULT_CANCELED) {
                        Log.d(TAG, "DepartActivity_INT finished: " + RESULT_CANCELED);
                    } else if (result.getResultCode() == DepartActivity_INT.RESULT_INTERNET_UNAVAILABLE) {
                        Log.d(TAG, "DepartActivity_INT finished: " + DepartActivity_INT.RESULT_INTERNET_UNAVAILABLE);
                    } else if (result.getResultCode() == DepartActivity_INT.RESULT_NETWORK_ISSUE) {
                        Log.d(TAG, "DepartActivity_INT finished: " + DepartActivity_INT.RESULT_NETWORK_ISSUE);
                    }
                }
            });

    /**
     * Null inputs are treated as empty, and an empty date borrows the other date, so a single
     * known date serves as both. With dates A and B and times 08:00 and 17:00 the result is A
     * 08:00 - B 17:00. Equal dates give A 08:00 - 17:00. With no end time, A 08:00 - is trimmed to
     * A 08:00. When every input is empty, the result is an empty string.
     */
    public String formatTime(String availFromDate, String availDate, String timeFrom, String timeTo) {
        if (availFromDate == null) availFromDate = "";
        if (availDate == null) availDate = "";
        if (timeFrom == null) timeFrom = "";
        if (timeTo == null) timeTo = "";
        String formattedTime = "";

        if (availFromDate.equals(""))
            availFromDate = availDate;
        if (availDate.equals(""))
            availDate = availFromDate;

        if (!availFromDate.equals(""))
            formattedTime = availFromDate + " ";
        if (!timeFrom.equals(""))
            formattedTime = formattedTime + timeFrom + " - ";
        if (!availFromDate.equals(availDate))
            formattedTime = formattedTime + availDate + " ";
        if (!timeTo.equals(""))
            formattedTime = formattedTime + timeTo;
        else {
            formattedTime = formattedTime.replace(" - ", " ").trim();
        }
        return formattedTime;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the Back key and the toolbar up arrow end here. It reads this stop's load from the
     * current or history table, chosen by currentOrHistory, attaches all the load's stops, and
     * then finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        DispatchLoadListRes.Loads load;
        if (currentOrHistory) {
            load = db.getLoad(details.getLoadORtrip_idno());
        } else {
            load = db.getLoadHistory(details.getLoadORtrip_idno());
        }
        load.setStops(db.getAllStops(load.getIdno()));
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_LOAD_INT_DETAILS, load);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);
        setResult(RESULT_CANCELED);
        finish();

    }

    /**
     * If an arrival time is set, the weather and map row is hidden and the Arrived button switches
     * to viewing arrival data. If a departure time is set, the row is hidden as well, the Arrived
     * button is hidden, the Departed button switches to viewing departure data, and the submitted
     * section is shown. The departure check runs second, so it overrides the row visibility set by
     * the first check.
     */
    private void updateUI() {

        if ((details.getActualtimein() != null && !details.getActualtimein().equals(""))) {
            layout_weather_map.setVisibility(View.GONE);
            btnArrived.setText(R.string.view_arrival_data);
        } else {
            layout_weather_map.setVisibility(View.VISIBLE);
            btnArrived.setText(R.string.arrived);
        }
        if ((details.getActualtimeout() != null && !details.getActualtimeout().equals(""))) {
            layout_weather_map.setVisibility(View.GONE);
            btnArrived.setVisibility(View.GONE);
            btnDeparted.setText(R.string.view_departure_data);
            layout_submitted.setVisibility(View.VISIBLE);
        } else {
            layout_submitted.setVisibility(View.GONE);
            btnDeparted.setText(R.string.departed);
        }

    }
}
