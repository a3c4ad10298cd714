/*
 * Shows the departure form for one LTL dispatch stop and sends the completed stop to the server.
 * onCreate reads a serialized Stops object from the intent and fills the form from it. setUpTime
 * fills in the date and times, and each field is either editable or read-only depending on whether
 * the stop already has a time-out. When the driver sends, the location is fetched first, then the
 * UploadLTL task copies the form into the same Stops object, posts it and, on success, updates the
 * local SQLite tables through updateLocalDatabase. With no network, sendOffline queues the update
 * and applies the same local changes. Both paths then return to the stop details screen through
 * onBackPressed, which passes the mutated object along.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements OnClickListener itself, so one switch in onClick serves the camera, signature, send
 * and copy buttons that onCreate registers with this.
 */
public class DepartActivity_LTL extends AppCompatActivity implements View.OnClickListener {

    //Materials
    Context context;
    /**
     * Holds the most recently created time dialog. Each tap on time-in or time-out builds a new
     * one and replaces it.
     */
    private TimePickerDialog timePicker;
    /**
     * Shared clock reference. setUpTime resets it to now. The date picker shifts it forward and
     * back by a week and then restores it. The time-out picker replaces it with today at the
     * picked time, so any later picker opens at that time.
     */
    private Calendar calendar_today;

    /**
     * Used only after the send confirmation, to fetch coordinates before the upload starts.
     */
    LocationHelper locationHelper;
    /**
     * Local database handle taken from the application singleton. It is read for trip and stop
     * lookups and written after a confirmed or offline send.
     */
    SQLiteDBHandler db;
    /**
     * The stop this screen edits, taken from the intent extra. onPreExecute and the signature
     * button copy form values into it, and onBackPressed passes it on. It stays null when the
     * extra is absent.
     */
    DispatchLoadListRes.Stops details = null;
    /**
     * Read only when the stop extra is present, and then defaults to true if its own extra is
     * missing. False forces the read-only layout and makes the signature button read the trip from
     * the history table.
     */
    private boolean currentOrHistory;

    //Components
    TextView depart_name, depart_address, depart_scheduled_date, depart_scheduled_time, depart_date, depart_timein,
            depart_timeout, depart_booked_pieces, depart_booked_weight, depart_commodity_name;

    /**
     * Driver-editable actual values. In the editable branch of onCreate each gets a length cap
     * from setupEditTextError.
     */
    EditText depart_actual_pieces, depart_actual_weight, depart_actual_seal, depart_actual_bol, depart_actual_temp;
    /**
     * Copy the booked pieces or booked weight label into the matching actual field.
     */
    ImageView btn_copy_booked_pieces, btn_copy_booked_weight;
    /**
     * Its click, when routed to onClick, re-runs setUpTime.
     */
    Button btn_now;
    /**
     * Footer actions. Camera and signature are hidden when the stage mentions Pickup.
     */
    TextView btn_camera, btn_signature, btn_send;

    /**
     * Gets the card color in dark mode and is set to white in read-only mode, which runs later and
     * so overrides the dark color.
     */
    LinearLayout layout_commodity;

    /**
     * Set to true when the dark colors are applied in onCreate.
     */
    boolean isDarkMode = false;

    /**
     * Builds the screen in a fixed order. It reads the stop from the intent, binds the views,
     * fills the times via setUpTime and hides the views this screen does not use. It then applies
     * dark colors and finally fills the fields, choosing an editable form (current trip, no
     * time-out yet) or a read-only one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout also contains arrival-swap, pickup and commodity views, which are hidden
        // further down.
        setContentView(R.layout.fragment_dispatch_load_update_stop);
        context = this;

        // Keeps the soft keyboard closed on entry, so the form shows in full until the driver taps
        // a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Both extras are read only when the stop extra is present. Otherwise details stays null
        // and currentOrHistory keeps the field default of false.
        if (getIntent() != null) {
            if (getIntent().hasExtra(Constants.DISPATCH_TRIP_DETAILS)) {
                details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_TRIP_DETAILS);
                currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
            }
        }

        // Same database instance as the rest of the app, so rows written here are seen by the
        // other screens that use it.
        db = PCSApp.getInstance().getDatabaseInstance();
        // setUpTime replaces this again. Setting it here keeps the field non-null from the start.
        calendar_today = Calendar.getInstance();

        //Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If the layout has no toolbar, the title, up arrow and home icon listener are all
        // skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            ((ImageView) findViewById(R.id.btn_home)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the main screen on top of this form without finishing it.
                    startActivity(new Intent(context, MainActivity.class));
                }
            });

            //ActionBar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clicks on the up arrow reach onOptionsItemSelected as android.R.id.home and go
            // through onBackPressed.
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Built once here and reused for every send attempt.
        locationHelper = new LocationHelper(context,false,false);

        //Setup Items
        ((TextView) findViewById(R.id.dispatch_load_toolbar_title)).setText("Load " + details.getLoad_id());
        // Each view is looked up once. Later code works through these fields rather than calling
        // findViewById again.
        depart_name = (TextView) findViewById(R.id.depart_name);
        depart_address = (TextView) findViewById(R.id.depart_address);
        depart_scheduled_date = (TextView) findViewById(R.id.depart_scheduled_date);
        depart_scheduled_time = (TextView) findViewById(R.id.depart_scheduled_time);
        depart_date = (TextView) findViewById(R.id.depart_date);
        depart_timein = (TextView) findViewById(R.id.depart_timein);
        depart_timeout = (TextView) findViewById(R.id.depart_timeout);
        depart_booked_pieces = (TextView) findViewById(R.id.depart_booked_pieces);
        depart_booked_weight = (TextView) findViewById(R.id.depart_booked_weight);
        depart_actual_pieces = (EditText) findViewById(R.id.depart_actual_pieces);
        depart_actual_weight = (EditText) findViewById(R.id.depart_actual_weight);
        depart_actual_seal = (EditText) findViewById(R.id.depart_actual_seal);
        depart_actual_bol = (EditText) findViewById(R.id.depart_actual_bol);
        depart_commodity_name = (TextView) findViewById(R.id.depart_commodity_name);
        depart_actual_temp = (EditText) findViewById(R.id.depart_actual_temp);
        btn_copy_booked_pieces = (ImageView) findViewById(R.id.btn_copy_booked_pieces);
        btn_copy_booked_weight = (ImageView) findViewById(R.id.btn_copy_booked_weight);

        btn_camera = (TextView) findViewById(R.id.btn_camera);
        btn_signature = (TextView) findViewById(R.id.btn_signature);
        btn_send = (TextView) findViewById(R.id.btn_send);
        btn_now = (Button) findViewById(R.id.btn_now);

        layout_commodity = (LinearLayout) findViewById(R.id.layout_commodity);

        // setUpTime reads the actual date and times from details, so it depends on the stop extra
        // read above.
        setUpTime();

        (findViewById(R.id.arrived_layout_Swap)).setVisibility(View.GONE);
        (findViewById(R.id.tv_freight_pickup)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.depart_commodity_name)).setVisibility(View.GONE);
        (findViewById(R.id.com_view)).setVisibility(View.GONE);

        //Change color if activated in settings
        if (new SaveData.General(context).getIsDarkMode()) {
            // Only colors change in this block. Visibility and content are set afterwards from
            // details, and the read-only branch later resets the commodity background to white.
            isDarkMode = true;
            ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((RelativeLayout) findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            // The status bar and navigation bar are recolored as well, so the whole window matches
            // the dark theme.
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            ((LinearLayout) findViewById(R.id.layout_footer)).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

            ((TextView) findViewById(R.id.tv_departure)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_name)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_address)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_scheduled_date)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_scheduled_time)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_date)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_timein)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_timeout)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_scheduled_date)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_scheduled_time)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.tv_scheduled_depart)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_depart)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_date)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_timein)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_timeout)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((LinearLayout) findViewById(R.id.layout_commodity)).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            ((TextView) findViewById(R.id.textview_booked_pieces)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_actual_pieces)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_booked_weight)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_actual_weight)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_actual_seal)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_actual_bol)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.depart_actual_temp)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
            ((TextView) findViewById(R.id.tv_freight_pickup)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_booked)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.tv_actual)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.pcs)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.wgt)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.seal)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.bol)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            ((TextView) findViewById(R.id.temp)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
            (findViewById(R.id.com_view)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Text));

            ((EditText) findViewById(R.id.depart_actual_pieces)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_weight)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_seal)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_bol)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_temp)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // Without the stop extra nothing below is filled and no button listeners are attached.
        // Only a generic error toast is shown.
        if (details != null) {

            // Uses contains rather than equals, so any stage text that includes Pickup, such as
            // "Pickup - Completed", hides the camera and signature buttons.
            if (details.getDispatch_stage().contains("Pickup")) {
                btn_camera.setVisibility(View.GONE);
                btn_signature.setVisibility(View.GONE);
            }

            depart_name.setText(details.getCompany());
            depart_address.setText(details.getAddress());
            // The scheduled date shown is the stop's avail_date, which is also sent unchanged as
            // avail_date in the upload.
            depart_scheduled_date.setText(details.getAvail_date());

            // The range is shown only when both ends are non-null. Two empty strings clear the
            // text, while a single empty end still prints, for example "08:00 - ".
            if (details.getTime_from() != null && details.getTime_to() != null) {

                if (details.getTime_from().equals("") && details.getTime_to().equals("")) {
                    depart_scheduled_time.setText("");
                } else {
                    depart_scheduled_time.setText(details.getTime_from() + " - " + details.getTime_to());
                }
            }

            // An empty booked temperature hides the whole temperature row. Because the row is then
            // hidden, UploadLTL sends the booked temperature instead of the field.
            if (details.getTemp().equals("")) {
                ((TableRow) findViewById(R.id.row_temp)).setVisibility(View.GONE);
            } else {
                // Temperature gets a 4-character cap whenever a booked temperature exists, in
                // either branch below.
                setupEditTextError(depart_actual_temp, 4);
            }

            // The form is editable only for a current trip whose stop has no recorded time-out. A
            // saved time-out, or viewing history, shows the stored actuals instead.
            if (currentOrHistory && details.getActualtimeout().equals("")) {
                // The actual fields start from the booked values. Any saved actual seal, reference
                // or temperature then replaces them below.
                depart_booked_pieces.setText(details.getPieces());
                depart_booked_weight.setText(details.getWeight());
                depart_actual_pieces.setText(details.getPieces());
                depart_actual_weight.setText(details.getWeight());
                depart_actual_seal.setText(details.getSeal());
                // The BOL field starts from the stop's reference value. When its row is hidden,
                // UploadLTL sends refno instead.
                depart_actual_bol.setText(details.getReference());
                depart_actual_temp.setText(details.getTemp());

                // An empty saved actual means nothing was recorded yet, so the booked value stays
                // in the field.
                if (!details.getActualsealno().equals("")) {
                    depart_actual_seal.setText(details.getActualsealno());
                }

                if (!details.getActualrefno().equals("")) {
                    depart_actual_bol.setText(details.getActualrefno());
                }

                if (!details.getActualtemp().equals("")) {
                    depart_actual_temp.setText(details.getActualtemp());
                }

                // Caps are added only in this editable branch. In the other branch the fields are
                // disabled instead.
                setupEditTextError(depart_actual_pieces, 9);
                setupEditTextError(depart_actual_weight, 9);
                setupEditTextError(depart_actual_seal, 20);
                setupEditTextError(depart_actual_bol, 25);
            } else {
                // In read-only mode the footer is hidden, so send, camera and signature cannot be
                // reached. The saved actuals are shown in disabled fields.
                layout_commodity.setBackgroundColor(Color.WHITE);
                findViewById(R.id.layout_footer).setVisibility(View.GONE);
                btn_copy_booked_pieces.setVisibility(View.INVISIBLE);
                btn_copy_booked_weight.setVisibility(View.INVISIBLE);
                depart_actual_pieces.setEnabled(false);
                depart_actual_weight.setEnabled(false);
                depart_actual_seal.setEnabled(false);
                depart_actual_bol.setEnabled(false);
                depart_actual_temp.setEnabled(false);
                // Shows exactly what was stored for the stop, even when that is empty, without
                // falling back to the booked values.
                depart_actual_pieces.setText(details.getActualpieces());
                depart_actual_weight.setText(details.getActualweight());
                depart_actual_seal.setText(details.getActualsealno());
                depart_actual_bol.setText(details.getActualrefno());
                depart_actual_temp.setText(details.getActualtemp());
            }

            // An empty booked label is shown as "0". The read-only branch never sets these labels,
            // so there they always show "0".
            if (depart_booked_pieces.getText().toString().equals("")) {
                depart_booked_pieces.setText("0");
            }

            if (depart_booked_weight.getText().toString().equals("")) {
                depart_booked_weight.setText("0");
            }

            // Listeners are attached in both modes. In read-only mode the footer buttons are
            // hidden, so only the copy handlers stay registered, and their buttons are invisible.
            btn_camera.setOnClickListener(this);
            btn_signature.setOnClickListener(this);
            btn_send.setOnClickListener(this);
            btn_copy_booked_pieces.setOnClickListener(this);
            btn_copy_booked_weight.setOnClickListener(this);
        } else {
            // The screen stays open with empty fields and only this toast as feedback.
            Toast.makeText(context, getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Caps the text at lengthAllowed characters. When a keystroke or paste makes the text too
     * long, afterTextChanged removes the characters past the cap from the end of those just typed
     * or pasted. That deletion re-enters the watcher, and its beforeTextChanged sees the over-long
     * length and raises the error. For example, with a limit of 9, typing a 10th character trims
     * the text back to 9 and shows "Can't exceed 9 characters" for 2 seconds.
     */
    public void setupEditTextError(EditText editText, int length_allowed) {
        // Holds the cap for the anonymous watcher below, which reads it in all three callbacks.
        final int lengthAllowed = length_allowed;
        editText.addTextChangedListener(new TextWatcher() {
            // True when the text was already longer than the cap just before the current change.
            // In practice this happens on the trimming pass that afterTextChanged triggers.
            boolean setError;
            // Start offset and inserted length of the latest change, saved by onTextChanged so
            // afterTextChanged can find the characters just typed or pasted.
            int changeStart;
            int changeCount;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setError = false;
                // Reads the live field text rather than the callback arguments, so the check sees
                // the length before this edit is applied.
                if (editText.getText().length() > lengthAllowed) {
                    setError = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeStart = i;
                changeCount = i2;
                if (setError) {
                    editText.setError("Can't exceed " + lengthAllowed + " characters");
                    // The error clears itself after 2 seconds. new Handler() binds to the looper
                    // of the current thread, which is the UI thread for text watcher callbacks.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editText.setError(null);
                        }
                    }, 2000);
                } else {
                    editText.setError(null);
                }

                // Below the cap any error is cleared at once, even one just set above. At exactly
                // the cap, whatever the branch above decided stays.
                if (editText.getText().length() < lengthAllowed) {
                    editText.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Example with a cap of 9: the text holds 8 characters and 4 are pasted at offset
                // 8. The length becomes 12, excess is 3 and end is min(8+4, 12) = 12, so the range
                // 9 to 12 is deleted. That leaves the original 8 characters plus the first pasted
                // one.
                int excess = arg0.length() - lengthAllowed;
                // Clamped to the current length so the deletion range never runs past the end of
                // the text.
                int end = Math.min(changeStart + changeCount, arg0.length());
                // No trim happens when nothing is over the cap, or when the change ends at offset
                // 0 and there are no typed characters before it to remove.
                if (excess > 0 && end > 0) {
                    arg0.delete(Math.max(0, end - excess), end);
                }
            }
        });
    }

    /**
     * Sends the departure update. onPreExecute copies the form into details on the UI thread, and
     * doInBackground posts it and updates the local database when the reply carries status 200.
     * onPostExecute then reports the result. The result is one of the strings "Internet", "true"
     * or "false".
     */
    private class UploadLTL extends AsyncTask<String, String, String> {
        private SweetAlertDialog alertDialog;
        /**
         * Coordinates as strings. Both are empty when the location lookup failed.
         */
        private String latitude;
        private String longitude;

        UploadLTL(String lat, String lon) {
            latitude = lat;
            longitude = lon;
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the driver cannot touch the form while the request runs. It is
            // dismissed in onPostExecute whatever the result.
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();

            try {
                // Values are copied here on the UI thread because doInBackground and
                // updateLocalDatabase only read details, not the views.
                details.setActualDate(depart_date.getText().toString());
                details.setActualtimein(depart_timein.getText().toString());
                details.setActualtimeout(depart_timeout.getText().toString());
                // Set before the request is made. The changed details stay in memory whatever the
                // result.
                details.setDispatch_delivery_done("true");

                // Each actual is taken from the form only when its row is visible. A hidden row
                // sends the booked value instead, for example the empty booked temperature when
                // the temperature row was hidden.
                if (findViewById(R.id.row_pieces).getVisibility() == View.VISIBLE) {
                    details.setActualpieces(depart_actual_pieces.getText().toString());
                } else {
                    details.setActualpieces(details.getPieces());
                }

                if (findViewById(R.id.row_weight).getVisibility() == View.VISIBLE) {
                    details.setActualweight(depart_actual_weight.getText().toString());
                } else {
                    details.setActualweight(details.getWeight());
                }

                if (findViewById(R.id.row_seal).getVisibility() == View.VISIBLE) {
                    details.setActualsealno(depart_actual_seal.getText().toString());
                } else {
                    details.setActualsealno(details.getSeal());
                }

                if (findViewById(R.id.row_bol).getVisibility() == View.VISIBLE) {
                    details.setActualrefno(depart_actual_bol.getText().toString());
                } else {
                    // When the BOL row is hidden, the fallback is refno, not the reference value
                    // the field was prefilled from.
                    details.setActualrefno(details.getRefno());
                }

                if (findViewById(R.id.row_temp).getVisibility() == View.VISIBLE) {
                    details.setActualtemp(depart_actual_temp.getText().toString());
                } else {
                    details.setActualtemp(details.getTemp());
                }

                // The completed stage is sent to the server and is also what updateLocalDatabase
                // stores for the stop.
                if (details.getDispatch_stage().contains("Pickup")) {
                    details.setDispatch_stage("Pickup - Completed");
                } else {
                    details.setDispatch_stage("Delivery - Completed");
                }
            } catch (Exception ex) {
                // A failure here is only logged. The upload still runs with whatever was copied
                // before the exception.
                Util.sendErrorLog(context, "UploadLTLDepart - onPreExecute", ex.toString());
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            // Checked first, so no request is attempted while offline. onPostExecute queues the
            // update instead.
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                return "Internet";
            }

            try {

                // Customer id, customer letter and driver id come from saved user data and are
                // added to the form as read.
                SaveData.UserData userData = new SaveData.UserData(context);
                String customer_id = userData.getCustomerID();
                String customer_letter = userData.getCustomerLetter();
                String driver_id = userData.getUserID();
                String device_name = Util.getDeviceName();
                // Stays empty if the package lookup fails, and is then sent as an empty
                // app_version header.
                String version_name = "";

                try {
                    version_name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The query parameter marks this stop update as a departure.
                String url_statusUpdate = "https://service.example/" + Util.PCS_URL_UPDATE_STOP_TRIP + "?sAD=Departed";

                // Every stop value passes through Util.removeNullItems before being added. Date,
                // times, quantities, seal and reference are the actual values set in onPreExecute.
                // Avail date, time window and the other scheduled fields are the booked ones.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("driver_id", driver_id)
                        .add("typesc", Util.removeNullItems(details.getTypesc()))
                        .add("idno", Util.removeNullItems(details.getIdno()))
                        .add("load_id", Util.removeNullItems(details.getLoad_id()))
                        .add("stop_no", Util.removeNullItems(details.getStop_no()))
                        .add("avail_date", Util.removeNullItems(details.getAvail_date()))
                        .add("time_from", Util.removeNullItems(details.getTime_from()))
                        .add("time_to", Util.removeNullItems(details.getTime_to()))
                        .add("date", Util.removeNullItems(details.getActualDate()))
                        .add("time_in", Util.removeNullItems(details.getActualtimein()))
                        .add("time_out", Util.removeNullItems(details.getActualtimeout()))
                        .add("notes", Util.removeNullItems(details.getNotes()))
                        .add("phone", Util.removeNullItems(details.getPhone()))
                        .add("reference", Util.removeNullItems(details.getActualrefno()))
                        .add("scheduled", Util.removeNullItems(details.getScheduled()))
                        .add("pdref", Util.removeNullItems(details.getPdref()))
                        .add("pieces", Util.removeNullItems(details.getActualpieces()))
                        .add("weight", Util.removeNullItems(details.getActualweight()))
                        .add("pallets", Util.removeNullItems(details.getActualpallets()))
                        .add("seal", Util.removeNullItems(details.getActualsealno()))
                        .add("latitude", Util.removeNullItems(latitude))
                        .add("longitude", Util.removeNullItems(longitude))
                        .add("space", Util.removeNullItems(details.getSpace()))
                        .add("dispatch_stage", Util.removeNullItems(details.getDispatch_stage()))
                        .add("dispatch_delivery_done", Util.removeNullItems(details.getDispatch_delivery_done()))
                        .add("container", Util.removeNullItems(details.getActualcontainer()))
                        .add("poolyn", Util.removeNullItems(details.getPoolyn()))
                        .add("versionNo", "ME_And_21.03.01 Build 2")
                        .build();

                // A new client is created for each upload.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url_statusUpdate)
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_name)
                        .addHeader("app_version", version_name)
                        .build();

                // Runs the call synchronously on this background thread. The Firebase Performance
                // wrapper executes the call and records it as a network trace.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

                // An HTTP success code alone is not enough; the JSON body must also report status
                // 200. A success code with another status falls through to "false" without being
                // logged.
                if (response.isSuccessful()) {

                    String res_body = response.body().string();
                    DispatchLoadListRes res = new Gson().fromJson(res_body, DispatchLoadListRes.class);

                    if (res.getStatus() == 200) {
                        // The local tables change only after the server confirms, and this still
                        // runs on the background thread.
                        updateLocalDatabase();
                        return "true";
                    }
                } else {
                    Util.sendErrorLog(context, "UploadLTLDepart - Response Unsuccessful", response.message());
                }

            } catch (Exception ex) {
                // Any exception, including a body that fails to parse, is logged and reported as
                // "false".
                Util.sendErrorLog(context, "UploadLTLDepart - doInBackground", ex.toString());
            }

            return "false";
        }

        @Override
        public void onPostExecute(String result) {
            alertDialog.dismiss();

            // No connection: the update is queued, the local tables are updated, and the screen is
            // left as if the send had succeeded.
            if (result.equals("Internet")) {
                sendOffline(latitude, longitude);

                Toast.makeText(context, "Internet is unavailable. Update will be " +
                        "sent when internet is available.", Toast.LENGTH_LONG).show();
                onBackPressed();
            } else if (result.equals("false")) {
                // On a server failure the driver stays on the form, with the dialog closed, and
                // can send again.
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (result.equals("true")) {
                Toast.makeText(context, "Update Successful", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    }

    /**
     * Dispatches on the view id. Every button that registered this activity as its listener ends
     * up here.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_camera: {
                Intent intent = new Intent(context, UploadActivity.class);
                intent.putExtra("Load_ID", details.getLoad_id());
                // Opens the photo upload screen for this load, passing the load id.
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.btn_now: {
                // Re-reads the clock. Any date or time not yet saved in details is set to now, and
                // saved ones are shown again from details.
                setUpTime();
                break;
            }

            case R.id.btn_copy_booked_pieces: {
                depart_actual_pieces.setText(depart_booked_pieces.getText());
                break;
            }

            case R.id.btn_copy_booked_weight: {
                depart_actual_weight.setText(depart_booked_weight.getText());
                break;
            }

            case R.id.btn_signature: {

                // The trip comes from the current-trips table first and is replaced by the history
                // lookup when viewing history.
                DispatchLoadListRes.Trips trip_Pull = db.getTrip(details.getLoadORtrip_idno());
                if (!currentOrHistory) {
                    trip_Pull = db.getTripHistory(details.getLoadORtrip_idno());
                }

                // Only the date, the times, pieces, weight and (when the field is visible) BOL are
                // copied. Seal and temperature keep whatever details already held.
                details.setActualDate(depart_date.getText().toString());
                details.setActualtimein(depart_timein.getText().toString());
                details.setActualtimeout(depart_timeout.getText().toString());
                details.setActualpieces(depart_actual_pieces.getText().toString());
                details.setActualweight(depart_actual_weight.getText().toString());

                if (depart_actual_bol.getVisibility() == View.VISIBLE) {
                    details.setActualrefno(depart_actual_bol.getText().toString());
                }

                //set stop details before sending off to signature page
                trip_Pull.setStop(details);

                // The whole trip, with this stop attached, travels as one serializable extra.
                Bundle bundle = new Bundle();
                bundle.putSerializable("Sig_Details", trip_Pull);

                Intent sig_intent = new Intent(context, SignatureActivity_Dispatch.class);
                sig_intent.putExtras(bundle);
                // This form stays open underneath the signature screen.
                context.startActivity(sig_intent);
                break;
            }

            case R.id.btn_send: {
                // Validation only checks that the date, time-in and time-out fields are filled.
                // Quantities may be empty.
                if (validateForm()) {
                    new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("Status Update")
                            .setContentText("Submit Status Information?")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {

                                    // The confirmation dialog closes before the location lookup
                                    // starts, and a progress dialog covers the wait for
                                    // coordinates.
                                    dialog.dismiss();

                                    SweetAlertDialog progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                                    progressDialog.setTitleText("Getting ready to send update...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();

                                    locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                        @Override
                                        public void onGetLocationSuccess(Double latitude, Double longitude, String city, String state, String country, String postalCode, String knownName) {
                                            progressDialog.dismiss();
                                            // executeOnExecutor with the thread pool lets the
                                            // upload run alongside other AsyncTasks instead of
                                            // queuing behind them on the default serial executor.
                                            new UploadLTL(String.valueOf(latitude), String.valueOf(longitude)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }

                                        @Override
                                        public void onGetLocationFailure() {
                                            progressDialog.dismiss();
                                            // A failed location lookup still sends the update,
                                            // with empty coordinates.
                                            new UploadLTL("", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                    });
                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
                break;
            }
        }
    }

    /**
     * Fills the date, time-in and time-out. A value already saved in details is shown and made
     * non-clickable. An empty one gets the current date or time and a picker on tap. The clock is
     * re-read on every call.
     */
    private void setUpTime() {

        String am_pm;

        calendar_today = Calendar.getInstance();

        // AM_PM is 0 for AM and 1 for PM.
        if (calendar_today.get(Calendar.AM_PM) >= 1) {
            am_pm = "PM";
        } else {
            am_pm = "AM";
        }

        // HOUR runs from 0 to 11, so 0 is shown as 12. For example, 00:05 shows 12:05 AM and 12:30
        // shows 12:30 PM.
        int startHour = calendar_today.get(Calendar.HOUR);
        if (startHour == 0) {
            startHour = 12;
        }

        // Time-in and time-out both default to the same current minute.
        if (details.getActualtimein().equals("")) {
            String timein = String.format("%02d:%02d", startHour,
                    calendar_today.get(Calendar.MINUTE)) + " " + am_pm;
            depart_timein.setText(timein);
        }

        if (details.getActualDate().equals("")) {
            // Shown as month/day/two-digit year, the same pattern the picker and the saved-date
            // branch produce.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.US);
            String date = format.format(calendar_today.getTime());
            depart_date.setText(date);
        }

        if (details.getActualtimeout().equals("")) {
            String timeout = String.format("%02d:%02d",
                    startHour,
                    calendar_today.get(Calendar.MINUTE)) + " " + am_pm;
            depart_timeout.setText(timeout);
        }

        if (details.getActualDate().equals("")) {
            // The date is tappable only while details has no saved date.
            depart_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog date_picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // The picker's month is 0-based, so one is added.
                            String set_year = String.valueOf(year);
                            String set_month = String.valueOf(monthOfYear + 1);
                            String set_day = String.valueOf(dayOfMonth);

                            try {
                                // The picked parts are joined without padding, parsed with a
                                // four-digit year and formatted again. This pads month and day to
                                // two digits and cuts the year to two.
                                String date = set_month + "/" + set_day + "/" + set_year;
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                Date results = sdf.parse(date);
                                sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
                                depart_date.setText(sdf.format(results));
                            } catch (Exception ex) {
                            }
                        }
                    }, calendar_today.get(Calendar.YEAR), calendar_today.get(Calendar.MONTH), calendar_today.get(Calendar.DAY_OF_MONTH));

                    // Allow dates within a week before or after the current day
                    calendar_today.add(Calendar.DATE, 7);
                    // The three adds net to zero, so calendar_today ends where it started and the
                    // next dialog opens on the same day.
                    date_picker.getDatePicker().setMaxDate(calendar_today.getTimeInMillis());
                    calendar_today.add(Calendar.DATE, -14);
                    date_picker.getDatePicker().setMinDate(calendar_today.getTimeInMillis());
                    calendar_today.add(Calendar.DATE, 7);

                    date_picker.show();
                }
            });
        } else {
            // The saved date is expected as MM/dd/yyyy and shown as MM/dd/yy. On a parse failure
            // the error is only logged and the date field is left as it was.
            try {
                SimpleDateFormat sdf_cal = new SimpleDateFormat("MM/dd/yy", Locale.US);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date results = sdf.parse(details.getActualDate());
                depart_date.setText(sdf_cal.format(results));
                depart_date.setClickable(false);
            } catch (Exception ex) {
                Log.d(AppController.TAG, "Trips: " + ex.toString());
            }
        }

        if (details.getActualtimein().equals("")) {
            depart_timein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // The picker opens at calendar_today's time in 12-hour mode; the last argument
                    // false turns off 24-hour view.
                    timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            String am_pm = "AM";

                            // Converts 24-hour to 12-hour: 0 becomes 12 AM, 12 stays 12 PM, and 13
                            // to 23 lose 12 and become PM. For example, 14 becomes 2 PM.
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                am_pm = "PM";
                            } else if (selectedHour == 0) {
                                selectedHour += 12;
                                am_pm = "AM";
                            } else if (selectedHour == 12) {
                                am_pm = "PM";
                            }

                            // Minutes are zero-padded but hours are not, so a picked time-in reads
                            // like 9:05 AM, while setUpTime and the time-out picker write 09:05
                            // AM.
                            String mins = String.valueOf(selectedMinute);
                            if (selectedMinute < 10) {
                                mins = "0" + selectedMinute;
                            }

                            String time = selectedHour + ":" + mins + " " + am_pm;
                            depart_timein.setText(time);
                        }
                    }, calendar_today.get(Calendar.HOUR_OF_DAY), calendar_today.get(Calendar.MINUTE), false);
                    timePicker.show();
                }
            });
        } else {
            depart_timein.setText(details.getActualtimein());
            depart_timein.setClickable(false);
        }

        if (details.getActualtimeout().equals("")) {
            depart_timeout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            // Replaces the shared calendar with today at the picked time, so HOUR
                            // below gives the 12-hour value and later pickers open at this time.
                            calendar_today = Calendar.getInstance();
                            calendar_today.set(Calendar.MINUTE, selectedMinute);
                            calendar_today.set(Calendar.HOUR_OF_DAY, selectedHour);
                            String am_pm;
                            if (selectedHour >= 12) {
                                am_pm = "PM";
                            } else {
                                am_pm = "AM";
                            }

                            // HOUR is 0 for both midnight and noon. For example, a picked 12:15
                            // gives HOUR 0, which is shown as 12:15 PM.
                            int hour = calendar_today.get(Calendar.HOUR);
                            if (hour == 0) {
                                hour = 12;
                            }

                            String time = String.format("%02d:%02d",
                                    hour,
                                    calendar_today.get(Calendar.MINUTE)) + " " + am_pm;
                            depart_timeout.setText(time);
                        }
                    }, calendar_today.get(Calendar.HOUR_OF_DAY), calendar_today.get(Calendar.MINUTE), false);
                    timePicker.show();
                }
            });
        } else {
            // A saved time-out is shown exactly as stored, without reformatting.
            depart_timeout.setText(details.getActualtimeout());
            depart_timeout.setClickable(false);
        }
    }

    /**
     * Checks the date, time-in and time-out in that order and stops at the first empty one, so
     * only that field shows an error.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (depart_date.getText().toString().trim().equals("")) {
            depart_date.setError(getString(R.string.field_needed));
            return false;
        } else {
            depart_date.setError(null);
        }

        if (depart_timein.getText().toString().trim().equals("")) {
            depart_timein.setError(getString(R.string.field_needed));
            return false;
        } else {
            depart_timein.setError(null);
        }

        if (depart_timeout.getText().toString().trim().equals("")) {
            depart_timeout.setError(getString(R.string.field_needed));
            return false;
        } else {
            depart_timeout.setError(null);
        }

        return valid;
    }

    /**
     * Replaces the default back behaviour. It always opens the stop details screen with the
     * updated details and the same CurrentOrHistory flag, so that screen shows the values just
     * entered, and closes this form.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.DISPATCH_TRIP_STOP_DETAILS, details);
        bundle.putSerializable("CurrentOrHistory", currentOrHistory);
        Intent intent = new Intent(context, StopDetailsActivity_LTL.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes this form, so pressing back on the stop details screen does not return
        // here.
        finish();
    }

    /**
     * Stores an "UpdateCompleted" record with the stop id and coordinates in the offline table. It
     * then registers the network change receiver and applies the same local updates as a confirmed
     * send.
     */
    public void sendOffline(String latitude, String longitude) {
        db.addOfflineData("UpdateCompleted", details.getIdno(), latitude, longitude, "",
                "", "", "", "");

        NetworkChangeReceiver.addReceiver(context);

        updateLocalDatabase();
    }

    /**
     * Marks this stop delivered, then sets the trip status by the stop's position in the list from
     * getAllStops. The last stop makes the load "Delivered"; any earlier stop leaves it "In
     * Progress". Finally it stores the completed actuals. It runs on the background thread after a
     * confirmed send and on the UI thread in the offline path.
     */
    public void updateLocalDatabase() {

        // The stop list is read before the stop is marked delivered. Only ids are compared in the
        // loop, so the delivery flag does not affect the position check.
        List<DispatchLoadListRes.Stops> stops = db.getAllStops(details.getLoadORtrip_idno());
        db.updateStopDelivery(details.getIdno(), "true");
        // Example with three stops: departing the stop at index 1 sets "In Progress", and
        // departing the one at index 2 sets "Delivered". If no id matches, the status is not
        // changed.
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getIdno().equals(details.getIdno())) {
                if (i == stops.size() - 1) {
                    db.updateLoadStatus(db.getTrip(details.getLoadORtrip_idno()).getTrip_id(), "Delivered");
                } else {
                    db.updateLoadStatus(db.getTrip(details.getLoadORtrip_idno()).getTrip_id(), "In Progress");
                }
            }
        }

        //Save the completed stop values locally
        db.updateStopCompleted(details.getIdno(), details.getActualDate(), details.getActualtimein(), details.getActualtimeout(),
                details.getActualpieces(), details.getActualweight(), details.getActualsealno(), details.getActualrefno(),
                details.getActualtemp(), details.getActualcontainer(), details.getDispatch_stage(), null);
    }

    /**
     * The toolbar up arrow takes the same path as the back button. Other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
