/*
 * Shows one dispatch stop's departure form, fills it from the stop passed in the intent and from
 * the load and commodity rows in the local database, and posts the completed departure to the
 * server. onCreate reads the stop and calls setScenarios to set the flag fields that choose the
 * layout. It then calls setUpTime, and then either isHistory for a read-only view or one of
 * isNoCom, isOneCom and isMoreCom for an editable one. Pressing send runs validateForm, a confirm
 * dialog, a document check for some customers, a location lookup and then UploadTL. UploadTL
 * copies the form into the stop, posts it and updates the local database, or queues the update
 * offline when there is no network.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.Custom_Classes.RoundedRectangle;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.UpdateCommodityAdapter;
import com.tsengvn.pcs.ui.Driver.Dispatch.SignatureActivity_Dispatch;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.text.ParseException;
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
 * The activity is the click listener for the copy, now, camera, signature and send buttons, and
 * onClick tells them apart by view id. The stop object in details is shared by every step:
 * setUpTime and the commodity methods read its saved values, and the signature button and UploadTL
 * write the form's values back into it.
 */
public class DepartActivity_TL extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ImageView btn_copy_booked_pieces, btn_copy_booked_weight;
    TextView btn_camera, btn_signature, btn_send;
    Button btn_now;
    LinearLayout rv_commodity, layout_commodity, layout_footer;
    TextView depart_name, depart_address, depart_scheduled_date, depart_scheduled_time,
             depart_date, depart_timein, depart_timeout,
             depart_booked_pieces, depart_booked_weight, depart_commodity_name;
    EditText edtSwap_Trailer, depart_actual_pieces, depart_actual_weight,
            depart_actual_seal, depart_actual_bol, depart_actual_temp;
    /**
     * The stop shown on screen, read from the intent extra. onCreate dereferences it without a
     * null check, so the activity needs that extra to open. Back and a finished upload hand this
     * same object, with any values written into it, to the next screen.
     */
    DispatchLoadListRes.Stops details = null;
    /**
     * Commodities that share the stop's ship-consignee id, filled by setScenarios. It stays null
     * when that id is empty, which is why UploadTL checks for null before using it.
     */
    List<DispatchLoadListRes.Coms> comList = null;
    SweetAlertDialog sweetAlertDialog;
    private DispatchLoadListRes.Loads loadDetails;
    /**
     * Exactly one of these two is set by setScenarios, taken from currentOrHistory.
     */
    private boolean SCENARIO_CURRENT = false, SCENARIO_HISTORY = false;
    /**
     * At most one of NO_COM, ONE_COM and MORE_COM is set, from the commodity count. OLD_FILES is
     * set in addition when any commodity has an empty id, and it sends the layout to isNoCom just
     * as NO_COM does.
     */
    private boolean SCENARIO_OLD_FILES = false, SCENARIO_NO_COM = false,
            SCENARIO_ONE_COM = false, SCENARIO_MORE_COM = false;
    /**
     * Chosen from the dispatch stage text in the order pickup, deliver, drop. A stage containing
     * both PICKUP and DELIVER therefore counts as pickup, and a stage with none of the three words
     * sets no flag.
     */
    private boolean SCENARIO_DROP = false, SCENARIO_PICKUP = false, SCENARIO_DELIVER = false;
    /**
     * True when the intent carries the isSpotLight extra with any value. It runs the guided tour
     * in onCreate, makes UploadTL write only the local database, and is passed back to the stop
     * details screen.
     */
    private boolean isSpotlight = false;
    /**
     * Replaced by the clock on every setUpTime call. The date picker dialog opens on the date it
     * holds.
     */
    private Calendar calendar_today;
    private TimePickerDialog timePicker;
    String encodedImage;
    /**
     * True for a current load and false for a history load. It defaults to true only when the stop
     * extra is present without this flag; without the stop extra it keeps the field default of
     * false.
     */
    private boolean currentOrHistory;
    SaveData.UserData pref_userData;
    SQLiteDBHandler db;
    LocationHelper locationHelper;
    Boolean wentThrough;
    boolean isDarkMode = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dispatch_load_update_stop);

        context = this;
        // Keeps the keyboard closed when the screen opens, even though the form has editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getIntent() != null && getIntent().hasExtra(Constants.DISPATCH_LOAD_STOP_DETAILS)) {
            details = (DispatchLoadListRes.Stops) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_STOP_DETAILS);
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        if (getIntent() != null && getIntent().hasExtra("isSpotLight")) {
            isSpotlight = true;
        }

        pref_userData = new SaveData.UserData(context);
        // The single database handle used by the lookups and by the updates in
        // updateLocalDatabase.
        db = PCSApp.getInstance().getDatabaseInstance();
        calendar_today = Calendar.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");

            ImageView btn_home = findViewById(R.id.btn_home);
            // Home starts MainActivity. It neither finishes this screen nor passes the stop along.
            btn_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                }
            });

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Built once here. The send flow and CheckIfDocumentUploaded both use it to fetch the
        // coordinates that go with the update.
        locationHelper = new LocationHelper(context, false, false);

        // CHANGE APP TITLE DEPENDING ON LOAD
        try {
            if (!currentOrHistory) {  // HISTORY
                TextView load_title = findViewById(R.id.dispatch_load_toolbar_title);
                load_title.setText("Load " + db.getLoadHistory(details.getLoadORtrip_idno()).getLoad_id());
            } else {
                TextView load_title = findViewById(R.id.dispatch_load_toolbar_title);
                load_title.setText("Load " + db.getLoad(details.getLoadORtrip_idno()).getLoad_id());

            }
        } catch (Exception e) {
            TextView load_title = findViewById(R.id.dispatch_load_toolbar_title);
            load_title.setText("Load ");
        }

        depart_name = findViewById(R.id.depart_name);
        depart_address = findViewById(R.id.depart_address);
        depart_scheduled_date = findViewById(R.id.depart_scheduled_date);
        depart_scheduled_time = findViewById(R.id.depart_scheduled_time);
        depart_date = findViewById(R.id.depart_date);
        depart_timein = findViewById(R.id.depart_timein);
        depart_timeout = findViewById(R.id.depart_timeout);
        depart_booked_pieces = findViewById(R.id.depart_booked_pieces);
        depart_booked_weight = findViewById(R.id.depart_booked_weight);
        depart_actual_pieces = findViewById(R.id.depart_actual_pieces);
        depart_actual_weight = findViewById(R.id.depart_actual_weight);
        depart_actual_seal = findViewById(R.id.depart_actual_seal);
        depart_actual_bol = findViewById(R.id.depart_actual_bol);
        depart_commodity_name = findViewById(R.id.depart_commodity_name);
        depart_actual_temp = findViewById(R.id.depart_actual_temp);
        btn_copy_booked_pieces = findViewById(R.id.btn_copy_booked_pieces);
        btn_copy_booked_weight = findViewById(R.id.btn_copy_booked_weight);
        btn_camera = findViewById(R.id.btn_camera);
        btn_signature = findViewById(R.id.btn_signature);
        btn_send = findViewById(R.id.btn_send);
        btn_now = findViewById(R.id.btn_now);
        layout_commodity = findViewById(R.id.layout_commodity);
        layout_footer = findViewById(R.id.layout_footer);
        edtSwap_Trailer = findViewById(R.id.arrived_swap);

        // Listeners are attached only after every findViewById above, since onClick uses these
        // fields.
        btn_camera.setOnClickListener(this);
        btn_signature.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_now.setOnClickListener(this);
        btn_copy_booked_pieces.setOnClickListener(this);
        btn_copy_booked_weight.setOnClickListener(this);

        // Dark mode only recolors views. It also sets isDarkMode, which isHistory and isMoreCom
        // check before painting the commodity card white.
        if (new SaveData.General(context).getIsDarkMode()) {
            isDarkMode = true;
            ((Toolbar) findViewById(R.id.toolbar)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            ((RelativeLayout)findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            layout_footer.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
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
            findViewById(R.id.com_view).setBackgroundColor(getResources().getColor(R.color.DarkMode_Text));
            ((EditText) findViewById(R.id.depart_actual_pieces)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_weight)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_seal)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_bol)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            ((EditText) findViewById(R.id.depart_actual_temp)).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
        }

        // setScenarios must run before anything below, because the flags and comList it sets drive
        // each branch that follows. setUpTime then fills the date and time fields from the stop or
        // from the clock.
        setScenarios();
        setUpTime();

        depart_name.setText(details.getCompany());
        depart_address.setText(details.getAddress());
        depart_scheduled_date.setText((details.getAvail_date()));
        depart_scheduled_time.setText(Util.formatTime(details.getTime_from(), details.getTime_to()));

        // A poolyn of -1 shows the swap trailer row. For history it shows the saved container
        // read-only; for a current load it is editable with a 15 character cap. Any other value
        // hides the row, and validateForm and the send path then skip it because they check its
        // visibility.
        if (details.getPoolyn().equals("-1")) {
            if (SCENARIO_HISTORY) {
                edtSwap_Trailer.setText(details.getActualcontainer());
                edtSwap_Trailer.setEnabled(false);
            } else {
                if (SCENARIO_CURRENT) {
                    setupEditTextError(edtSwap_Trailer, 15);
                }
            }
        } else {
            LinearLayout arrived_layout_Swap = findViewById(R.id.arrived_layout_Swap);
            arrived_layout_Swap.setVisibility(View.GONE);
        }

        // Pickup stops hide the camera and signature buttons, drop stops hide the whole commodity
        // card, and deliver stops keep the full form.
        if (SCENARIO_PICKUP) {
            btn_camera.setVisibility(View.GONE);
            btn_signature.setVisibility(View.GONE);
        } else if (SCENARIO_DELIVER) {

        } else if (SCENARIO_DROP) {
            layout_commodity.setVisibility(View.GONE);
        }

        // History loads become read-only through isHistory. For a current load, a failed load
        // lookup returns at once, leaving the form without commodity values and without the
        // spotlight tour.
        if (SCENARIO_HISTORY) {
            loadDetails = db.getLoadHistory(details.getLoadORtrip_idno());
            isHistory();
        } else if (SCENARIO_CURRENT) {
            try {
                loadDetails = db.getLoad(details.getLoadORtrip_idno());
            } catch (Exception e) {
                return;
            }

            // A current stop that already has a saved time out is shown read-only, as history is,
            // and returns before the spotlight tour.
            if (!details.getActualtimeout().equals("")) { // IF PREVIOUS WAS COMPLETED
                isHistory();
                return;
            }

            // setTemperature reads loadDetails, so it can only run after the lookup just above has
            // succeeded.
            setTemperature();

            // OLD_FILES is checked together with NO_COM first, so a stop with several commodities,
            // one of which has an empty id, still gets the single-row layout of isNoCom.
            if (SCENARIO_NO_COM || SCENARIO_OLD_FILES) {
                isNoCom();
            } else {
                if (SCENARIO_ONE_COM) {
                    isOneCom();
                } else if (SCENARIO_MORE_COM) {
                    isMoreCom();
                }
            }

            // Booked fields fall back to 0 when the chosen branch left them empty. This also
            // covers isMoreCom, which hides those rows and never sets them, so the copy buttons
            // copy 0 there.
            if (depart_booked_pieces.getText().toString().equals(""))
                depart_booked_pieces.setText("0");
            if (depart_booked_weight.getText().toString().equals(""))
                depart_booked_weight.setText("0");
        }

        // Waits 200 ms before reading view sizes for the highlight shapes, because getHeight and
        // getWidth return 0 until layout has run. Each rounded rectangle is its view's height and
        // width plus 50, with a corner radius of 30.
        if (isSpotlight) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view1 = findViewById(R.id.layout_actual);
                    SimpleTarget target1 = new SimpleTarget.Builder(DepartActivity_TL.this)
                            .setPoint(view1)
                            .setTitle("Departure Time")
                            .setShape(new RoundedRectangle(view1.getHeight()+50, view1.getWidth()+50, 30f))
                            .setDescription("Enter what time you left here. It is automatically pre-populated with current time.")
                            .build();

                    View view2 = layout_commodity;
                    SimpleTarget target2 = new SimpleTarget.Builder(DepartActivity_TL.this)
                            .setPoint(view2)
                            .setTitle("Update Information")
                            .setShape(new RoundedRectangle(view2.getHeight()+50, view2.getWidth()+50, 30f))
                            .setDescription("Enter the correct pieces and weight here. If there are multiple commodities, you will see a field for each commodity.")
                            .build();

                    View view3 = layout_footer;
                    SimpleTarget target3 = new SimpleTarget.Builder(DepartActivity_TL.this)
                            .setPoint(view3)
                            .setTitle("Send Update")
                            .setShape(new RoundedRectangle(view3.getHeight()+50, view3.getWidth()+50, 30f))
                            .setDescription("Once you've entered the correct information, press Send Update. You will be sent back to the previous page.")
                            .build();

                    // The tour shows the three targets in order, with a 500 ms animation for each.
                    // Touching outside a target closes it.
                    Spotlight spotlight = Spotlight.with(DepartActivity_TL.this)
                            .setOverlayColor(R.color.spotlight_background)
                            .setDuration(500L)
                            .setAnimation(new DecelerateInterpolator(2f))
                            .setTargets(target1, target2, target3)
                            .setClosedOnTouchedOutside(true)
                            .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                @Override
                                public void onStarted() {

                                }

                                // When the tour ends, UploadTL runs with empty coordinates. If the
                                // device is online, doInBackground sees isSpotlight and only
                                // updates the local database; if it is offline, the update is
                                // queued through sendOffline like a real send.
                                @Override
                                public void onEnded() {
                                    new UploadTL("", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                    spotlight.start();
                }
            }, 200);
        }
    }

    /**
     * Locks the form for a completed stop: it hides the send footer, the now button and the copy
     * buttons, disables the actual fields, and fills them from the stop's saved actual values. It
     * then runs the same commodity branch as a current load, and that branch can replace those
     * values with load or commodity values where the saved ones are empty. INVISIBLE keeps the
     * copy buttons' space in the row.
     */
    public void isHistory() {
        layout_footer.setVisibility(View.GONE);
        btn_now.setVisibility(View.GONE);
        btn_copy_booked_pieces.setVisibility(View.INVISIBLE);
        btn_copy_booked_weight.setVisibility(View.INVISIBLE);
        depart_actual_pieces.setEnabled(false);
        depart_actual_weight.setEnabled(false);
        depart_actual_seal.setEnabled(false);
        depart_actual_bol.setEnabled(false);
        depart_actual_temp.setEnabled(false);

        depart_actual_pieces.setText(details.getActualpieces());
        depart_actual_weight.setText(details.getActualweight());
        depart_actual_seal.setText(details.getActualsealno());
        depart_actual_bol.setText(details.getActualrefno());
        // In both callers loadDetails has already been loaded, which setTemperature needs.
        setTemperature();

        if (SCENARIO_NO_COM || SCENARIO_OLD_FILES) {
            // The card is painted white before isNoCom only in light mode, because dark mode has
            // already given it the dark card color in onCreate.
            if (!isDarkMode) layout_commodity.setBackgroundColor(Color.WHITE);
            isNoCom();
        } else {
            if (SCENARIO_ONE_COM) {
                isOneCom();
            } else if (SCENARIO_MORE_COM) {
                if (!isDarkMode) layout_commodity.setBackgroundColor(Color.WHITE);
                isMoreCom();
            }
        }

        if (details.getPoolyn().equals("-1")) {
            edtSwap_Trailer.setText(details.getActualcontainer());
            edtSwap_Trailer.setEnabled(false);
        } else {
            LinearLayout arrived_layout_Swap = findViewById(R.id.arrived_layout_Swap);
            arrived_layout_Swap.setVisibility(View.GONE);
        }

        LinearLayout layout_footer = findViewById(R.id.layout_footer);
        layout_footer.setVisibility(View.GONE);
        // Booked values are set last, so the stop's scheduled pieces and weight replace whatever
        // the commodity branch put in the booked fields.
        depart_booked_pieces.setText(details.getSchedulepiecess());
        depart_booked_weight.setText(details.getScheduleweight());
    }

    /**
     * Uses the load's own commodity name, pieces, weight and seal, and the stop's reference, as
     * both the booked values and the starting actual values. An empty load commodity name hides
     * the name label.
     */
    public void isNoCom() { // Don't have any commodity to update from
        TableRow row_seal = findViewById(R.id.row_seal);
        TableRow row_bol = findViewById(R.id.row_bol);

        if (!loadDetails.getCommodity().equals("")) {
            depart_commodity_name.setText(loadDetails.getCommodity());
        } else depart_commodity_name.setVisibility(View.GONE);

        depart_booked_pieces.setText(loadDetails.getPieces());
        depart_booked_weight.setText(loadDetails.getWeight());

        depart_actual_pieces.setText(loadDetails.getPieces());
        depart_actual_weight.setText(loadDetails.getWeight());
        depart_actual_bol.setText(details.getReference());
        depart_actual_seal.setText(loadDetails.getSeal());

        // IF HISTORY
        if (!details.getActualpieces().equals("")) {
            depart_actual_pieces.setText(details.getActualpieces());
        }
        if (!details.getActualweight().equals("")) {
            depart_actual_weight.setText(details.getActualweight());
        }
        if (!details.getActualsealno().equals("")) {
            depart_actual_seal.setText(details.getActualsealno());
        }
        if (!details.getActualrefno().equals("")) {
            depart_actual_bol.setText(details.getActualrefno());
        }


        // Caps are 9 characters for pieces and weight, 20 for seal and 25 for reference. Each
        // field gets one watcher, because only one of the commodity methods runs per screen.
        setupEditTextError(depart_actual_pieces, 9);
        setupEditTextError(depart_actual_weight, 9);
        setupEditTextError(depart_actual_seal, 20);
        setupEditTextError(depart_actual_bol, 25);
    }

    /**
     * Fills the booked values from the single commodity. Each starting actual value is picked in
     * this order: values saved on an earlier send for this stop, then the commodity's updated
     * value, then its actual value, then its booked value. Pieces and weight each walk that order
     * on their own.
     */
    public void isOneCom() { // Only have 1 Commodity to update from

        depart_commodity_name.setText(comList.get(0).getComName());
        depart_booked_pieces.setText(comList.get(0).getPieces());
        depart_booked_weight.setText(comList.get(0).getWeight());
        depart_actual_seal.setText(loadDetails.getSeal());
        depart_actual_bol.setText(details.getReference());

        // The saved entry is split on commas, and pieces and weight are read from positions 1 and
        // 2, the same id,pieces,weight layout UploadTL uses in com_values. For example "7,5,800"
        // puts 5 in pieces and 800 in weight. The entry needs at least three parts, or reading
        // split[2] throws.
        String savedActualCommodityValues = db.getStopComValues(details.getIdno());

        // check if we have any previously saved data before they clicked send
        if (!savedActualCommodityValues.equals("")) {
            String[] split = savedActualCommodityValues.split(",");

            depart_actual_pieces.setText(split[1]);
            depart_actual_weight.setText(split[2]);
        } else {  // didn't have any previously saved data, so get data that was already updated or data that was prepopulated from API
            if (!comList.get(0).getUpdatedPieces().equals("")) {
                depart_actual_pieces.setText(comList.get(0).getUpdatedPieces());
            } else if (!comList.get(0).getActualPieces().equals("")) {
                depart_actual_pieces.setText(comList.get(0).getActualPieces());
            } else {
                depart_actual_pieces.setText(comList.get(0).getPieces());
            }

            if (!comList.get(0).getUpdatedWeight().equals("")) {
                depart_actual_weight.setText(comList.get(0).getUpdatedWeight());
            } else if (!comList.get(0).getActualWeight().equals("")) {
                depart_actual_weight.setText(comList.get(0).getActualWeight());
            } else {
                depart_actual_weight.setText(comList.get(0).getWeight());
            }
        }

        // IF HISTORY
        if (!details.getActualsealno().equals("")) {
            depart_actual_seal.setText(details.getActualsealno());
        }
        if (!details.getActualrefno().equals("")) {
            depart_actual_bol.setText(details.getActualrefno());
        }

        setupEditTextError(depart_actual_pieces, 9);
        setupEditTextError(depart_actual_weight, 9);
        setupEditTextError(depart_actual_seal, 20);
        setupEditTextError(depart_actual_bol, 25);
    }

    /**
     * Replaces the single pieces and weight rows with one inflated row per commodity inside
     * rv_commodity, and keeps only seal, reference and temperature on the main form. Because
     * row_pieces and row_weight are hidden, UploadTL later stores the load's pieces and weight on
     * the stop and sends each commodity's values in com_values.
     */
    public void isMoreCom() { // More than 1 Commodity to update from
        TextView Freight_Pickup = findViewById(R.id.tv_freight_pickup);
        Freight_Pickup.setVisibility(View.GONE);

        depart_actual_seal.setText(loadDetails.getSeal());
        depart_actual_bol.setText(details.getReference());

        if (!details.getActualsealno().equals("")) {
            depart_actual_seal.setText(details.getActualsealno());
        }
        if (!details.getActualrefno().equals("")) {
            depart_actual_bol.setText(details.getActualrefno());
        }

        findViewById(R.id.com_view).setVisibility(View.GONE);

        TableRow row_title = findViewById(R.id.row_title);
        TableRow row_pieces = findViewById(R.id.row_pieces);
        TableRow row_weight = findViewById(R.id.row_weight);
        TableRow row_seal = findViewById(R.id.row_seal);
        TableRow row_bol = findViewById(R.id.row_bol);
        TableRow row_temp = findViewById(R.id.row_temp);

        depart_commodity_name.setVisibility(View.GONE);
        row_title.setVisibility(View.GONE);
        row_pieces.setVisibility(View.GONE);
        row_weight.setVisibility(View.GONE);
        // Adds top padding to the seal row, which now sits directly under the commodity rows.
        row_seal.setPadding(0, (int) CommodityDetails.convertDpToPixel(10, context), 0, 0);

        rv_commodity = findViewById(R.id.rv_commodity);

        int i = 0;
        while (i < comList.size()) {
            // a is a final copy of the index, so the click listener below can label the commodity
            // by its 1-based position.
            final int a = i;
            final DispatchLoadListRes.Coms commodity = comList.get(a);
            i++;

            View view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_load_commodity, null);
            rv_commodity.addView(view);

            TextView com_pieces = view.findViewById(R.id.com_pieces);
            TextView com_weight = view.findViewById(R.id.com_weight);
            TextView com_description = view.findViewById(R.id.com_description);
            ImageView arrow = view.findViewById(R.id.arrow);

            String comImportID = commodity.getiDNo();
            String comName = commodity.getComName();

            String updatePieces = "";
            String updateWeight = "";
            // Saved values for several commodities are entries separated by |, each holding
            // id,pieces,weight. The entry whose first part equals this commodity's id supplies its
            // values; with "3,2,50|4,1,20", the commodity with id 4 gets pieces 1 and weight 20.
            // If several entries match, the last one wins.
            String savedActualCommodityValues = db.getStopComValues(details.getIdno());

            if (!savedActualCommodityValues.equals("")) { // if previously saved
                String[] split = savedActualCommodityValues.split("\\|");

                for (int j = 0; j < split.length; j++) {
                    String[] split2 = split[j].split(",");

                    if (comImportID.equals(split2[0])) {
                        updatePieces = split2[1];
                        updateWeight = split2[2];
                    }
                }

                // When any saved entry exists, the commodity's actual values are overwritten, with
                // empty strings if no entry matched its id. Later fallbacks then treat them as
                // blank.
                commodity.setActualPieces(updatePieces);
                commodity.setActualWeight(updateWeight);
            }

            com_description.setText(comName);

            // The fallbacks below run only when both saved values are empty. An update flag of Y
            // shows the updated values and disables the row's fields. Otherwise pieces and weight
            // each pick the updated value, then the actual value, then the booked value, and a
            // non-empty updated value switches the arrow to the edit icon.
            if (updatePieces.equals("") && updateWeight.equals("")) { // never saved before
                if (commodity.getUpdateYN().equals("Y")) {
                    com_pieces.setText(commodity.getUpdatedPieces());
                    com_weight.setText(commodity.getUpdatedWeight());

                    com_pieces.setEnabled(false);
                    com_weight.setEnabled(false);
                } else {
                    if (!commodity.getUpdatedPieces().equals("")) {
                        com_pieces.setText(commodity.getUpdatedPieces());
                        arrow.setBackgroundResource(R.drawable.baseline_edit_black_24);
                    } else if (!commodity.getActualPieces().equals("")) {
                        com_pieces.setText(commodity.getActualPieces());
                    } else {
                        com_pieces.setText(commodity.getPieces());
                    }

                    if (!commodity.getUpdatedWeight().equals("")) {
                        com_weight.setText(commodity.getUpdatedWeight());
                        arrow.setBackgroundResource(R.drawable.baseline_edit_black_24);
                    } else if (!commodity.getActualWeight().equals("")) {
                        com_weight.setText(commodity.getActualWeight());
                    } else {
                        com_weight.setText(commodity.getWeight());
                    }
                }
            } else { // user clicked send update before, set editText values no matter what
                com_pieces.setText(updatePieces);
                com_weight.setText(updateWeight);
            }

            // History stops and stops with a saved time out get no arrow and no click handler.
            // Other rows open UpdateCommodityAdapter for the tapped commodity with the stop, the
            // flag and a label; index 1, for example, is labelled Commodity 2.
            if (!currentOrHistory || !details.getActualtimeout().equals("")) {
                arrow.setVisibility(View.GONE);
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        args.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
                        args.putSerializable("CurrentOrHistory", currentOrHistory);
                        args.putSerializable("Com_Details", commodity);
                        args.putSerializable("Com_Position", "Commodity " + (a + 1));

                        Intent intent = new Intent(context, UpdateCommodityAdapter.class);
                        intent.putExtras(args);

                        startActivity(intent);
                    }
                });
            }

            if (isDarkMode) {
                ((RelativeLayout)view.findViewById(R.id.root)).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                ((TextView)view.findViewById(R.id.com_pieces)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView)view.findViewById(R.id.com_weight)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView)view.findViewById(R.id.com_description)).setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView)view.findViewById(R.id.title_weight)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                ((TextView)view.findViewById(R.id.title_pieces)).setTextColor(getResources().getColor(R.color.DarkMode_SubText));
                ((ImageView)view.findViewById(R.id.arrow)).setColorFilter(getResources().getColor(R.color.DarkMode_Orange));
                view.findViewById(R.id.view_line).setBackgroundColor(getResources().getColor(R.color.DarkMode_Text));
            }
        }

        // Painted white after the loop only in light mode; dark mode keeps the card color set in
        // onCreate.
        if (!isDarkMode) layout_commodity.setBackgroundColor(Color.WHITE);

        // Only seal and reference get caps here, because the pieces and weight rows are hidden in
        // this layout.
        setupEditTextError(depart_actual_seal, 20);
        setupEditTextError(depart_actual_bol, 25);
    }

    /**
     * An empty load temperature hides the temperature row and gives the reference field a Done
     * keyboard action, since it is then the last field. Otherwise the reference field passes focus
     * to temperature, which is capped at 4 characters and shows the stop's saved temperature, or
     * the load's when that is empty.
     */
    public void setTemperature() { // Check if there is a Temperature off Load
        if (loadDetails.getTemp().equals("")) { //IF NO TEMP
            TableRow row_temp = findViewById(R.id.row_temp);
            row_temp.setVisibility(View.GONE);
            depart_actual_bol.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            depart_actual_bol.setNextFocusDownId(R.id.depart_actual_temp);
            setupEditTextError(depart_actual_temp, 4);
            if (!details.getActualtemp().equals("")) {
                depart_actual_temp.setText(details.getActualtemp());
            } else {
                depart_actual_temp.setText(loadDetails.getTemp());
            }
        }
    }

    /**
     * Sets the flag fields from currentOrHistory, the stop's commodities and its dispatch stage.
     * For example, two commodities where one has an empty id set MORE_COM and OLD_FILES, and
     * onCreate then takes the isNoCom branch because OLD_FILES is checked there first. An empty
     * ship-consignee id leaves comList null and sets NO_COM.
     */
    public void setScenarios() {
        if (currentOrHistory) {
            SCENARIO_CURRENT = true;
        } else {
            SCENARIO_HISTORY = true;
        }

        if (!details.getShipconsid().equals("")) { // If there is a connection between stops and commodities
            comList = db.getAllCommodityWithShipConID(details.getShipconsid());

            if (comList.size() == 0) {
                SCENARIO_NO_COM = true;
            } else {
                if (comList.size() == 1) {
                    SCENARIO_ONE_COM = true;
                } else {
                    SCENARIO_MORE_COM = true;
                }
            }

            // The loop stops at the first commodity with an empty id, since a single one is enough
            // to set OLD_FILES.
            for (int i = 0; i < comList.size(); i++) {
                if (comList.get(i).getiDNo().equals("")) {
                    SCENARIO_OLD_FILES = true;
                    break;
                }
            }
        } else {
            SCENARIO_NO_COM = true;
        }

        // The stage is compared in upper case, so "Pickup" and "PICKUP" both match.
        if (details.getDispatch_stage().toUpperCase(Locale.ROOT).contains("PICKUP")) { // Type Pickup (Pick up on load)
            SCENARIO_PICKUP = true;
        } else if (details.getDispatch_stage().toUpperCase(Locale.ROOT).contains("DELIVER")) { // Type Deliver ( Delivered and picked up commodity at a stop)
            SCENARIO_DELIVER = true;
        } else if (details.getDispatch_stage().toUpperCase().contains("DROP")) { // Type Drop (Delivered and not picked up)
            SCENARIO_DROP = true;
        }
    }

    /**
     * Caps an EditText at lengthAllowed characters by adding a watcher, and shows a short error
     * when the cap is hit. Each call adds another watcher, so call it once per field. Typed or
     * pasted characters past the cap are cut back. With lengthAllowed 9, typing a 10th character
     * removes that character again.
     */
    public void setupEditTextError(final EditText editText, final int lengthAllowed) {
        editText.addTextChangedListener(new TextWatcher() {
            // setError records whether the text was already over the cap before this change, and
            // onTextChanged uses it to decide whether to show the message.
            boolean setError;
            int changeStart;
            int changeCount;

            @Override
            public void afterTextChanged(Editable s) {
                // The delete below fires this watcher again. beforeTextChanged then sees more
                // than lengthAllowed characters and sets setError. After the delete the length is
                // lengthAllowed, so the delete does not repeat. It removes the end of the
                // characters just typed or pasted.
                int excess = s.length() - lengthAllowed;
                // end is the end of the inserted span, clamped to the text length. With a cap of
                // 9, pasting 4 characters at position 7 into 8 characters makes 12; excess is 3
                // and end is 11, so characters 8 to 10 are deleted. The first pasted character
                // stays and the length returns to 9.
                int end = Math.min(changeStart + changeCount, s.length());
                if (excess > 0 && end > 0) {
                    s.delete(Math.max(0, end - excess), end);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length is read before this change is applied. The message therefore appears
                // on the pass fired by the trimming delete, when the text is still over the cap.
                setError = false;
                if (editText.getText().length() > lengthAllowed) {
                    setError = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
                // The message clears itself 2 seconds later through a Handler on the main thread.
                // Any change that did not start over the cap clears it at once.
                if (setError) {
                    editText.setError("Can't exceed " + lengthAllowed + " characters");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            editText.setError(null);
                        }
                    }, 2000);
                } else {
                    editText.setError(null);
                }

                if (editText.getText().length() < lengthAllowed) {
                    editText.setError(null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The copy buttons put the booked text into the matching actual field, replacing what
            // was typed there.
            case R.id.btn_copy_booked_pieces: {
                depart_actual_pieces.setText(depart_booked_pieces.getText());

                break;
            }
            case R.id.btn_copy_booked_weight: {
                depart_actual_weight.setText(depart_booked_weight.getText());

                break;
            }
            case R.id.btn_now: {
                // Reads the clock again, but fields already filled from the stop's saved values
                // keep them, and the pickers are wired again.
                setUpTime();

                break;
            }
            case R.id.btn_camera: {
                // Looks the load up in the current table, even for a history stop, and opens the
                // upload screen with request code 100.
                Intent intent = new Intent(context, UploadActivity.class);
                intent.putExtra("Load_ID", db.getLoad(details.getLoadORtrip_idno()).getLoad_id());
                startActivityForResult(intent, 100);

                break;
            }
            case R.id.btn_signature: {
                // The current-table load is fetched first and replaced by the history one for a
                // history stop. The form's date, times, pieces, weight and, when its field is
                // visible, reference are written into the shared stop before the signature screen
                // opens, so they persist even if no send follows.
                DispatchLoadListRes.Loads loadData = db.getLoad(details.getLoadORtrip_idno());

                if (!currentOrHistory) {
                    loadData = db.getLoadHistory(details.getLoadORtrip_idno());
                }

                details.setActualDate(depart_date.getText().toString());
                details.setActualtimein(depart_timein.getText().toString());
                details.setActualtimeout(depart_timeout.getText().toString());
                details.setActualpieces(depart_actual_pieces.getText().toString());
                details.setActualweight(depart_actual_weight.getText().toString());

                if (depart_actual_bol.getVisibility() == View.VISIBLE) {
                    details.setActualrefno(depart_actual_bol.getText().toString());
                }

                loadData.setStop(details);

                Bundle bundle = new Bundle();
                bundle.putSerializable("Sig_Details", loadData);

                Intent intent = new Intent(context, SignatureActivity_Dispatch.class);
                intent.putExtras(bundle);
                context.startActivity(intent);

                break;
            }
            case R.id.btn_send: {
                // The dialog appears only after validateForm passes. The swap trailer value is
                // copied into the stop first, but only when its row is shown.
                if (validateForm()) {

                    LinearLayout arrived_layout_Swap = findViewById(R.id.arrived_layout_Swap);
                    if (arrived_layout_Swap.getVisibility() == View.VISIBLE) {
                        details.setActualcontainer(edtSwap_Trailer.getText().toString());
                    }

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Status Update")
                            .setContentText("Submit Status Information?")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();

                                    // The stop is the last one when its id equals the id of the
                                    // final entry that getAllStops returns for the load. Any
                                    // exception, such as get(-1) on an empty list, leaves
                                    // isLastStop false.
                                    Boolean isLastStop = false;
                                    try {
                                        List<DispatchLoadListRes.Stops> stops = PCSApp.getInstance().getDatabaseInstance().getAllStops(details.getLoadORtrip_idno());
                                        DispatchLoadListRes.Stops lastStop = stops.get(stops.size() - 1);
                                        if (lastStop.getIdno().equals(details.getIdno())) {
                                            isLastStop = true;
                                        }
                                    } catch (Exception e) {

                                    }

                                    // && binds tighter than ||, so the first customer id goes
                                    // through the document check on every stop, while the other
                                    // two go through it only on the last stop. All other cases go
                                    // straight to the location lookup and UploadTL.
                                    if (pref_userData.getCustomerID().equals("133023") || (pref_userData.getCustomerID().equals("66748") || pref_userData.getCustomerID().equals("66974")) && isLastStop) {
                                        new CheckIfDocumentUploaded().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        final SweetAlertDialog progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                                        progressDialog.setTitleText("Getting ready to send update...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();

                                        // On success the coordinates are sent as text. On failure
                                        // the update is still sent, with empty coordinates.
                                        locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                            @Override
                                            public void onGetLocationSuccess(Double latitude, Double longitude, String streetName, String cityName, String stateName, String countryName, String postalCode) {
                                                progressDialog.dismiss();
                                                new UploadTL(String.valueOf(latitude), String.valueOf(longitude)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }

                                            @Override
                                            public void onGetLocationFailure() {
                                                progressDialog.dismiss();
                                                new UploadTL("", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    }
                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * Fills date, time in and time out and wires their pickers. For a current stop, an empty saved
     * value is replaced by the clock; otherwise the saved value is shown and the field disabled.
     * Calendar.HOUR gives 0 at midnight and noon, which is shown as 12, so 00:05 reads 12:05 AM
     * and 13:05 reads 01:05 PM.
     */
    private void setUpTime() {
        calendar_today = Calendar.getInstance();
        int am_pm = calendar_today.get(Calendar.AM_PM);
        String display_AM_PM = am_pm >= 1 ? "PM" : "AM";
        int display_hour = calendar_today.get(Calendar.HOUR);
        if (display_hour == 0) {
            display_hour = 12;
        }

        if (currentOrHistory && details.getActualtimein().equals("")) {
            depart_timein.setText(String.format("%02d:%02d", display_hour, calendar_today.get(Calendar.MINUTE)) + " " + display_AM_PM);
        } else {
            depart_timein.setText(details.getActualtimein());
            depart_timein.setEnabled(false);
        }

        if (currentOrHistory && details.getActualDate().equals("")) {
            // Today's date is written as MM/dd/yy in US format, the same format the date picker
            // writes and the later time checks parse.
            String dateString = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar_today.getTime());
            depart_date.setText(dateString);
        } else {
            depart_date.setText(details.getActualDate());
            depart_date.setEnabled(false);
        }

        if (currentOrHistory && details.getActualtimeout().equals("")) {
            depart_timeout.setText(String.format("%02d:%02d", display_hour, calendar_today.get(Calendar.MINUTE)) + " " + display_AM_PM);
        } else {
            depart_timeout.setText(details.getActualtimeout());
            depart_timeout.setEnabled(false);
        }

        // The date picker is wired only while the stop has no saved date. Its dialog opens on
        // calendar_today, the clock value read at the top of this method.
        if (details.getActualDate() != null && details.getActualDate().equals("")) {
            depart_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog DatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String select_year = String.valueOf(year);
                            // The picker's month is 0-based, so 1 is added. The text is built as
                            // M/d/yyyy, parsed, and written back as MM/dd/yy, so month index 2 and
                            // day 5 become 03/05 followed by a two digit year.
                            String select_month = String.valueOf(month + 1);
                            String select_day = String.valueOf(dayOfMonth);

                            try {
                                String date_now = select_month + "/" + select_day + "/" + select_year;

                                SimpleDateFormat sdfSource = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                                Date date = sdfSource.parse(date_now);

                                SimpleDateFormat sdfDestination = new SimpleDateFormat("MM/dd/yy", Locale.US);
                                String strDate = sdfDestination.format(date);
                                depart_date.setText(strDate);


                                // Only this customer id rechecks both times after the date
                                // changes, parsing date and time together as MM/dd/yy hh:mm a. The
                                // reset time is written in the same hh:mm a text as the fields.
                                if (pref_userData.getCustomerID().equals("68318")) {
                                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                                        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US);
                                        Date d1 = null;

                                        // times later than now are reset to the current time
                                        try {
                                            d1 = df.parse(depart_date.getText().toString() + " " + depart_timein.getText().toString());
                                            if (d1.after(new Date())) {
                                                Calendar now = Calendar.getInstance();
                                                depart_timein.setText(timeFormat.format(now.getTime()));
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        d1 = null;
                                        try {
                                            d1 = df.parse(depart_date.getText().toString() + " " + depart_timeout.getText().toString());
                                            if (d1.after(new Date())) {
                                                Calendar now = Calendar.getInstance();
                                                depart_timeout.setText(timeFormat.format(now.getTime()));
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                            } catch (Exception e) {

                            }
                        }
                    }, calendar_today.get(Calendar.YEAR), calendar_today.get(Calendar.MONTH), calendar_today.get(Calendar.DAY_OF_MONTH));

                    // That customer may pick only from 7 days ago up to today. Others may pick
                    // from 7 days back to 7 days ahead, because c first moves +7 and then −14 from
                    // there.
                    if (pref_userData.getCustomerID().equals("68318")) {
                        Calendar c = Calendar.getInstance();
                        DatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

                        c.add(Calendar.DATE, -7);
                        DatePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                        DatePickerDialog.show();
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 7);
                        DatePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

                        c.add(Calendar.DATE, -14);
                        DatePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                        DatePickerDialog.show();
                    }
                }
            });
        } else {
            // A saved date is parsed as MM/dd/yyyy and shown as MM/dd/yy. If it does not parse,
            // the text set earlier stays and only a debug line is logged.
            try {
                SimpleDateFormat sdfDestination = new SimpleDateFormat("MM/dd/yy", Locale.US);
                SimpleDateFormat sdfSource = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date date = sdfSource.parse(details.getActualDate());
                String strDate = sdfDestination.format(date);

                depart_date.setText(strDate);
                depart_date.setClickable(false);
            } catch (Exception e) {
                Log.d(AppController.TAG, "Trips: " + e.toString());
            }
        }

        // The time in picker is wired only while the stop has no saved time in. It opens on the
        // current hour and minute in 12-hour mode.
        if (details.getActualtimein().equals("")) {
            depart_timein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar now = Calendar.getInstance();

                    com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePickerDialog = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(
                            new com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(RadialPickerLayout view, int hour, int minute, int second) {
                                    String AM_PM = "AM";
                                    // The picked 24-hour value becomes h:mm AM/PM text, so 0 gives
                                    // 12 AM, 12 gives 12 PM and 15 gives 3 PM. The minute is zero
                                    // padded but the hour is not, unlike the %02d format used at
                                    // the top of setUpTime.
                                    if (hour > 12) {//if it's 13 or more
                                        hour = hour - 12;
                                        AM_PM = "PM";
                                    } else if (hour == 0) {//midnight
                                        hour = hour + 12;
                                    } else if (hour == 12) {//noon
                                        AM_PM = "PM";
                                    }

                                    String minute_string = minute < 10 ? "0" + minute : String.valueOf(minute);
                                    String strMin = hour + ":" + minute_string + " " + AM_PM;
                                    depart_timein.setText(strMin);
                                }
                            },
                            now.get(Calendar.HOUR_OF_DAY),
                            now.get(Calendar.MINUTE),
                            false
                    );

                    timePickerDialog.setThemeDark(true);
                    timePickerDialog.enableSeconds(false);

                    String customer_id = pref_userData.getCustomerID();

                    // For that customer, when the date field shows today's date, the picker's
                    // latest allowed time is the current time.
                    if (customer_id.equals("68318") && new SimpleDateFormat("MM/dd/yy", Locale.US).format(Calendar.getInstance().getTime()).equals(depart_date.getText().toString())) {
                        Calendar time = Calendar.getInstance();
                        timePickerDialog.setMaxTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
                    }

                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Log.d("TimePicker", "Dialog was cancelled");
                        }
                    });

                    timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
                }
            });
        } else {
            depart_timein.setText(details.getActualtimein());
            depart_timein.setClickable(false);
        }


        // Mirrors the time in picker above, writing to the time out field and wired only while no
        // time out is saved.
        if (details.getActualtimeout().equals("")) {
            depart_timeout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar now = Calendar.getInstance();

                    com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePickerDialog = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(
                            new com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(RadialPickerLayout view, int hour, int minute, int second) {
                                    String AM_PM = "AM";
                                    if (hour > 12) {//if it's 13 or more
                                        hour = hour - 12;
                                        AM_PM = "PM";
                                    } else if (hour == 0) {//midnight
                                        hour = hour + 12;
                                    } else if (hour == 12) {//noon
                                        AM_PM = "PM";
                                    }

                                    String minute_string = minute < 10 ? "0" + minute : String.valueOf(minute);
                                    String strMin = hour + ":" + minute_string + " " + AM_PM;
                                    depart_timeout.setText(strMin);
                                }
                            },
                            now.get(Calendar.HOUR_OF_DAY),
                            now.get(Calendar.MINUTE),
                            false
                    );

                    timePickerDialog.setThemeDark(true);
                    timePickerDialog.enableSeconds(false);

                    String customer_id = pref_userData.getCustomerID();

                    if (customer_id.equals("68318") && new SimpleDateFormat("MM/dd/yy", Locale.US).format(Calendar.getInstance().getTime()).equals(depart_date.getText().toString())) {
                        Calendar time = Calendar.getInstance();
                        timePickerDialog.setMaxTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
                    }

                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Log.d("TimePicker", "Dialog was cancelled");
                        }
                    });

                    timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
                }
            });
        } else {
            depart_timeout.setText(details.getActualtimeout());
            depart_timeout.setClickable(false);
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one, marking it with an error. The
     * order is the swap trailer when its row is visible, then date, time in and time out, then
     * pieces and weight only for OLD_FILES stops. Errors are cleared only on fields checked before
     * the failure.
     */
    private boolean validateForm() {
        LinearLayout arrived_layout_Swap = findViewById(R.id.arrived_layout_Swap);

        if (edtSwap_Trailer.getText().toString().trim().equals("") && arrived_layout_Swap.getVisibility() == View.VISIBLE) {
            edtSwap_Trailer.setError(getString(R.string.field_needed));
            return false;
        } else {
            edtSwap_Trailer.setError(null);
        }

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

        // Pieces and weight are required only for OLD_FILES stops. Other layouts fall back to load
        // or commodity values in UploadTL.
        if (SCENARIO_OLD_FILES) {
            if (depart_actual_pieces.getText().toString().trim().equals("")) {
                depart_actual_pieces.setError(getString(R.string.field_needed));
                return false;
            } else {
                depart_actual_pieces.setError(null);
            }

            if (depart_actual_weight.getText().toString().trim().equals("")) {
                depart_actual_weight.setError(getString(R.string.field_needed));
                return false;
            } else {
                depart_actual_weight.setError(null);
            }
        }

        return true;
    }

    /**
     * Back starts StopDetailsActivity_TL with the stop, the current flag and, during the tour,
     * both spotlight extras. It does not call the superclass or finish this activity. A successful
     * or offline upload also leaves through here.
     */
    @Override
    public void onBackPressed() {
        Bundle args = new Bundle();
        args.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, details);
        args.putSerializable("CurrentOrHistory", currentOrHistory);

        if (isSpotlight) {
            args.putSerializable("isSpotLight", true);
            args.putSerializable("isSpotLight_FromDepart", true);
        }

        Intent intent = new Intent(context, StopDetailsActivity_TL.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Queues an UpdateCompleted record with the stop id and coordinates, registers the network
     * receiver, and then applies the completion to the local database as if it had been sent.
     */
    public void sendOffline(String latitude, String longitude) {
        PCSApp.getInstance().getDatabaseInstance().addOfflineData("UpdateCompleted", details.getIdno(), latitude, longitude, "", "", "", "", "");
        NetworkChangeReceiver.addReceiver(context);

        updateLocalDatabase();
    }

    /**
     * Marks the stop delivered and stores its actual values and comList. It reads every value from
     * details, so UploadTL.onPreExecute must copy the form into the stop first.
     */
    public void updateLocalDatabase() {
        String load_id = loadDetails.getIdno();
        List<DispatchLoadListRes.Stops> stops = db.getAllStops(load_id);

        db.updateStopDelivery(details.getIdno(), "true");

        // GET LATEST STOP AND UPDATE THE LOAD STATUS
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getIdno().equals(details.getIdno())) {
                if (i == stops.size() - 1) {
                    db.updateLoadStatus(db.getLoad(details.getLoadORtrip_idno()).getLoad_id(), "Delivered");
                } else {
                    db.updateLoadStatus(db.getLoad(details.getLoadORtrip_idno()).getLoad_id(), "In Progress");
                }
            }
        }

        db.updateStopCompleted(details.getIdno(), details.getActualDate(), details.getActualtimein(), details.getActualtimeout(),
                details.getActualpieces(), details.getActualweight(), details.getActualsealno(), details.getActualrefno(),
                details.getActualtemp(), details.getActualcontainer(), details.getDispatch_stage(), comList);
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it also opens the stop details screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the finished departure. onPreExecute copies the form into the stop on the main thread,
     * doInBackground posts it or reports that the network is down, and onPostExecute acts on the
     * result. The only results are the strings true, false and Internet.
     */
    private class UploadTL extends AsyncTask<String, String, String> {
        private SweetAlertDialog alertDialog;
        private String latitude;
        private String longitude;

        UploadTL(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();

            // Any exception in this block is logged and the upload still runs, with whatever
            // fields were set before it.
            try {
                details.setActualDate(depart_date.getText().toString());
                details.setActualtimein(depart_timein.getText().toString());
                details.setActualtimeout(depart_timeout.getText().toString());
                // The delivery-done flag is set before sending, so it also stays on the stop when
                // the send fails.
                details.setDispatch_delivery_done("true");

                if (!edtSwap_Trailer.getText().toString().equals("")) {
                    details.setActualcontainer(edtSwap_Trailer.getText().toString());
                }

                // hidden rows fall back to the values stored on the load
                if (findViewById(R.id.row_pieces).getVisibility() == View.VISIBLE) {
                    details.setActualpieces(depart_actual_pieces.getText().toString());
                } else {
                    details.setActualpieces(loadDetails.getPieces());
                }

                if (findViewById(R.id.row_weight).getVisibility() == View.VISIBLE) {
                    details.setActualweight(depart_actual_weight.getText().toString());
                } else {
                    details.setActualweight(loadDetails.getWeight());
                }

                if (findViewById(R.id.row_seal).getVisibility() == View.VISIBLE) {
                    details.setActualsealno(depart_actual_seal.getText().toString());
                } else {
                    details.setActualsealno(loadDetails.getSeal());
                }

                if (findViewById(R.id.row_bol).getVisibility() == View.VISIBLE) {
                    details.setActualrefno(depart_actual_bol.getText().toString());
                } else {
                    details.setActualrefno(details.getRefno());
                }

                if (findViewById(R.id.row_temp).getVisibility() == View.VISIBLE) {
                    details.setActualtemp(depart_actual_temp.getText().toString());
                } else {
                    details.setActualtemp(loadDetails.getTemp());
                }

                // For a non-drop stop with exactly one commodity, empty pieces or weight fall back
                // to that commodity's booked values, and the fields are updated to match.
                if (!details.getTypesc().equals("Drop") && comList != null && comList.size() == 1) {
                    if (details.getActualpieces().trim().equals("")) {
                        details.setActualpieces(comList.get(0).getPieces());
                        depart_actual_pieces.setText(details.getActualpieces());
                    }

                    if (details.getActualweight().trim().equals("")) {
                        details.setActualweight(comList.get(0).getWeight());
                        depart_actual_weight.setText(details.getActualweight());
                    }
                }

                // The stage becomes Pickup - Completed when it contains Pickup, which is case
                // sensitive here, and Delivery - Completed for anything else, drops included.
                if (details.getDispatch_stage().contains("Pickup")) {
                    details.setDispatch_stage("Pickup - Completed");
                } else {
                    details.setDispatch_stage("Delivery - Completed");
                }
            } catch (Exception e) {
                Util.sendErrorLog(context, "UploadTLDepart - onPreExecute", e.toString());
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // With no network it returns Internet before any other work, even during the tour, and
            // onPostExecute then queues the update through sendOffline.
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                return "Internet";
            } else {
                if (isSpotlight) {
                    updateLocalDatabase();
                    return "true";
                }

                try {
                    SaveData.UserData userData = new SaveData.UserData(context);
                    String cust_id = userData.getCustomerID();
                    String cust_ltr = userData.getCustomerLetter();
                    String driver_id = userData.getUserID();
                    String device_model = Util.getDeviceName();

                    String app_version = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        app_version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The endpoint path comes from Util, and the Completed status goes in the
                    // query string.
                    final String URL = "https://api.example/" + Util.PCS_URL_UPDATE_STOP_TL + "?sAD=" + "Completed";
                    DispatchLoadListRes.Loads load;

                    if (!currentOrHistory) {
                        load = db.getLoadHistory(details.getLoadORtrip_idno());
                    } else {
                        load = db.getLoad(details.getLoadORtrip_idno());
                    }

                    // IF HAVE MORE THAN 1 COMMODITY
                    boolean updateCommodity = false;
                    if (db.CheckIfCommodityExistsWithLoadID(load.getLoad_id())) {
                        if (db.getAllCommodityWithLoadID(load.getLoad_id()).size() > 1) {
                            updateCommodity = true;
                        }
                    }

                    String com_values = "";
                    String Actual_Pieces = "", Actual_Weight = "";

                    // Drop stops send neither com_values nor pieces and weight. Otherwise several
                    // commodities, or one when updateCommodity is set, go into com_values as
                    // id,pieces,weight entries joined by |, leaving pieces and weight empty.
                    // Remaining stops send the stop's pieces and weight with empty com_values.
                    if (!details.getTypesc().equals("Drop")) { // if it's a drop don't worry about com updates
                        if ((!SCENARIO_OLD_FILES && comList != null && comList.size() > 1) || ((comList != null && updateCommodity) && comList.size() > 0)) { // user has more than 1 com
                            if (comList.size() == 1) {
                                com_values = comList.get(0).getiDNo() + "," + details.getActualpieces() + "," + details.getActualweight();
                            } else {
                                try {
                                    // Row j is paired with comList entry j, which matches because
                                    // isMoreCom added the rows in list order. The values are also
                                    // stored on each commodity so updateLocalDatabase saves them.
                                    // If isMoreCom never ran, rv_commodity is null and the
                                    // exception leads to the fallback below.
                                    for (int j = 0; j < rv_commodity.getChildCount(); j++) {
                                        View row = rv_commodity.getChildAt(j);
                                        TextView com_pieces = row.findViewById(R.id.com_pieces);
                                        TextView com_weight = row.findViewById(R.id.com_weight);
                                        String savedPieces = com_pieces.getText().toString();
                                        String savedWeight = com_weight.getText().toString();

                                        DispatchLoadListRes.Coms commodity = comList.get(j);

                                        if (j != 0) {
                                            com_values += "|";
                                        }

                                        commodity.setUpdatedPieces(savedPieces);
                                        commodity.setUpdatedWeight(savedWeight);

                                        com_values += commodity.getiDNo() + "," + savedPieces + "," + savedWeight;
                                    }
                                } catch (Exception e) { // commodity rows couldn't be read, use the stored commodity values
                                    for (int i = 0; i < comList.size(); i++) {
                                        DispatchLoadListRes.Coms commodity = comList.get(i);

                                        if (i != 0) {
                                            com_values += "|";
                                        }

                                        // A commodity missing either updated value takes its
                                        // actual pieces and weight only when both are set, and
                                        // otherwise its booked ones. For example, actual pieces 4
                                        // with an empty actual weight makes both fall back to
                                        // booked.
                                        if (commodity.getUpdatedPieces().equals("") || commodity.getUpdatedWeight().equals("")) {
                                            if (!commodity.getActualPieces().equals("") && !commodity.getActualWeight().equals("")) {
                                                commodity.setUpdatedPieces(commodity.getActualPieces());
                                                commodity.setUpdatedWeight(commodity.getActualWeight());
                                            } else {
                                                commodity.setUpdatedPieces(commodity.getPieces());
                                                commodity.setUpdatedWeight(commodity.getWeight());
                                            }
                                        }

                                        com_values += commodity.getiDNo() + "," + commodity.getUpdatedPieces() + "," + commodity.getUpdatedWeight();
                                    }
                                }
                            }
                        } else {
                            Actual_Pieces = details.getActualpieces();
                            Actual_Weight = details.getActualweight();
                        }
                    }

                    // A null available date is replaced with an empty string before it goes into
                    // the form.
                    if (details.getAvail_date() == null) {
                        details.setAvail_date("");
                    }

                    // Reference, seal and temperature are read straight from the fields rather
                    // than from the stop, so a hidden row still sends whatever text its field
                    // holds.
                    FormBody formBuilder = new FormBody.Builder()
                            .add("customer_id", cust_id)
                            .add("customer_letter", cust_ltr)
                            .add("driver_id", driver_id)
                            .add("typesc", Util.removeNullItems(details.getTypesc()))
                            .add("idno", Util.removeNullItems(details.getIdno()))
                            .add("load_id", Util.removeNullItems(load.getLoad_id()))
                            .add("stop_no", Util.removeNullItems(details.getStop_no()))
                            .add("avail_date", Util.removeNullItems(details.getAvail_date()))
                            .add("date", Util.removeNullItems(details.getActualDate()))
                            .add("time_in", Util.removeNullItems(details.getActualtimein()))
                            .add("time_out", Util.removeNullItems(details.getActualtimeout()))
                            .add("reference", Util.removeNullItems(depart_actual_bol.getText().toString()))
                            .add("pieces", Util.removeNullItems(Actual_Pieces))
                            .add("weight", Util.removeNullItems(Actual_Weight))
                            .add("seal", Util.removeNullItems(depart_actual_seal.getText().toString()))
                            .add("container", Util.removeNullItems(details.getActualcontainer()))
                            .add("latitude", Util.removeNullItems(latitude))
                            .add("longitude", Util.removeNullItems(longitude))
                            .add("temp", Util.removeNullItems(depart_actual_temp.getText().toString()))
                            .add("dispatch_stage", Util.removeNullItems(details.getDispatch_stage()))
                            .add("dispatch_delivery_done", Util.removeNullItems(details.getDispatch_delivery_done()))
                            .add("poolyn", Util.removeNullItems(details.getPoolyn()))
                            .add("com_values", Util.removeNullItems(com_values))
                            .add("versionNo", "ME_And_21.03.01 Build 2")
                            .build();

                    Log.d(AppController.TAG, "sendOnline: " +
                            "\nurl=" + URL +
                            "\ncustomer_id=" + cust_id +
                            "\ncustomer_letter=" + cust_ltr +
                            "\ndriver_id=" + driver_id +
                            "\nidno=" + details.getIdno() +
                            "\nload_id=" + load.getLoad_id() +
                            "\nstop_no=" + details.getStop_no() +
                            "\navail_date=" + details.getAvail_date() +
                            "\ndate=" + details.getActualDate() +
                            "\ntime_in=" + details.getActualtimein() +
                            "\ntime_out=" + details.getActualtimeout() +
                            "\nreference=" + depart_actual_bol.getText().toString() +
                            "\npieces=" + Actual_Pieces +
                            "\nweight=" + Actual_Weight +
                            "\nseal=" + depart_actual_seal.getText().toString() +
                            "\nContainer=" + details.getActualcontainer() +
                            "\nlatitude=" + latitude +
                            "\nlongitude=" + longitude +
                            "\ntemp=" + depart_actual_temp.getText().toString() +
                            "\ndispatch_stage=" + details.getDispatch_stage() +
                            "\ndispatch_delivery_done=" + details.getDispatch_delivery_done() +
                            "\npoolyn=" + details.getPoolyn() +
                            "\ncom_values=" + com_values +
                            "\nversionNo=ME_And_21.03.01 Build 2");


                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(URL)
                            .post(formBuilder)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", device_model)
                            .addHeader("app_version", app_version)
                            .build();

                    // Runs synchronously on this background thread, through the Firebase
                    // Performance wrapper that records the request.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String succ_response = response.body().string();

                        DispatchLoadListRes result = gson.fromJson(succ_response, DispatchLoadListRes.class);

                        // Only a parsed status of 200 counts as success and updates the local
                        // database. A successful HTTP response with any other status returns false
                        // without touching it.
                        if (result.getStatus() == 200) {
                            updateLocalDatabase();
                            return "true";
                        } else {
                            return "false";
                        }
                    } else {
                        Util.sendErrorLog(context, "UploadTLDepart - Response Unsuccessful", response.message());
                        response.close();
                        return "false";
                    }
                } catch (Exception e) {
                    Util.sendErrorLog(context, "UploadTLDepart - doInBackground", e.toString());
                    return "false";
                }
            }
        }

        /**
         * Dismisses the progress dialog first, then acts on the result. Internet queues the
         * update, updates the local database and leaves; true leaves; false keeps the user on the
         * form to retry, with the stop already holding the copied values.
         */
        @Override
        public void onPostExecute(String result) {
            // Close progress dialog
            try {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            } catch (Exception e) {

            } finally {
                alertDialog = null;
            }

            if (result.equals("Internet")) {
                sendOffline(latitude, longitude);
                Toast.makeText(context, "Internet is unavailable. Update will be sent when internet is available.", Toast.LENGTH_LONG).show();
                onBackPressed();
            } else if (result.equals("false")) {
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (result.equals("true")) {
                Toast.makeText(context, "Update Successful", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    }

    /**
     * Asks the server whether the load has a document uploaded before the send is allowed. It
     * posts an empty form with the ids in the query string.
     */
    private class CheckIfDocumentUploaded extends AsyncTask<String, String, String> {
        SweetAlertDialog alertDialog;

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Preparing update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                return "Internet";
            } else {
                try {
                    SaveData.UserData userData = new SaveData.UserData(context);
                    String cust_id = userData.getCustomerID();
                    String cust_ltr = userData.getCustomerLetter();
                    String driver_id = userData.getUserID();
                    String device_model = Util.getDeviceName();

                    String app_version = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        app_version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    final String URL = "https://api.example/" + Util.PCS_URL_CHECKDOCUMENTUPLOADED + "?custid=" + cust_id + "&compLtr=" + cust_ltr + "&driverid=" + driver_id + "&loadid=" + details.getLoad_id();
                    FormBody formBuilder = new FormBody.Builder().build();

                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(URL)
                            .post(formBuilder)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", device_model)
                            .addHeader("app_version", app_version)
                            .build();

                    // Called directly, without the Firebase Performance wrapper that UploadTL
                    // uses.
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String succ_response = response.body().string();

                        // Any response body containing the text true counts as uploaded;
                        // everything else returns false.
                        if(succ_response.contains("true")) {
                            return "true";
                        } else {
                            return "false";
                        }
                    } else {
                        Util.sendErrorLog(context, "CheckIfDocumentUploaded - Response Unsuccessful", response.message());
                        response.close();
                        return "false";
                    }
                } catch (Exception e) {
                    Util.sendErrorLog(context, "CheckIfDocumentUploaded - doInBackground", e.toString());
                    return "false";
                }
            }
        }

        @Override
        public void onPostExecute(String result) {
            alertDialog.dismiss();

            // Being offline is treated like an uploaded document, so the send goes ahead and
            // UploadTL then queues it offline. Both location outcomes start UploadTL, as in the
            // send button flow.
            if (result.equals("Internet") || result.equals("true")) {
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText("Getting ready to send update...");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();

                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                    @Override
                    public void onGetLocationSuccess(Double latitude, Double longitude, String streetName, String cityName, String stateName, String countryName, String postalCode) {
                        sweetAlertDialog.dismiss();
                        new UploadTL(String.valueOf(latitude), String.valueOf(longitude)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    @Override
                    public void onGetLocationFailure() {
                        sweetAlertDialog.dismiss();
                        new UploadTL("", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            } else if (result.equals("false")) {
                // false shows a warning whose Camera button opens the upload screen with request
                // code 100. The send does not continue from this dialog.
                final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("Please upload a document before sending update.");
                dialog.setCancelable(false);
                dialog.setConfirmText("Camera");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        Intent intent = new Intent(context, UploadActivity.class);
                        intent.putExtra("Load_ID", db.getLoad(details.getLoadORtrip_idno()).getLoad_id());
                        startActivityForResult(intent, 100);

                    }
                });
                dialog.setCancelText("Cancel");
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                    }
                });
                dialog.show();
            }
        }
    }
}
