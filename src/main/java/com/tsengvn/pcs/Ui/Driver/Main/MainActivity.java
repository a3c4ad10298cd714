/*
 * Main driver screen: a side drawer, a toolbar with Bluetooth and co-driver icons, and a five-page
 * ViewPager2 switched by a bottom navigation bar. Which items appear depends on whether the stored
 * user is an ELD user, a Mobile Express user or both. onCreate sends users with missing data to
 * the login screen; otherwise it builds the drawer, the tabs and the pager. onResume runs
 * permission and co-driver setup once, then a 500 ms loop keeps the toolbar icons in step with the
 * stored ELD state until onStop. Results from child screens, permission prompts and local
 * broadcasts are passed to pager fragments, which are found by type in the FragmentManager.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.SimpleTarget;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.Custom_Classes.RoundedRectangle;
import com.tsengvn.pcs.Util.Location_Stuff.LocationUpdatesService;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.PDFViewActivity;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.Camera.UploadActivity;
import com.tsengvn.pcs.ui.Driver.Dispatch.TL.StopListActivity_TL;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BluetoothActivity;
import com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits.CarrierEditsListActivity;
import com.tsengvn.pcs.ui.Driver.ELD.DVIR.DvirActivity;
import com.tsengvn.pcs.ui.Driver.ELD.DialogActivityCoDriverLogin;
import com.tsengvn.pcs.ui.Driver.ELD.DialogActivityCoDriverNew;
import com.tsengvn.pcs.ui.Driver.ELD.DialogActivity_CoDriver;
import com.tsengvn.pcs.ui.Driver.ELD.DotInspection.DotInspectionActivity;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHomePage_WebView;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogSecondScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogThirdScreen;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DummyLogs.DummyLogHistory;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.SignatureActivity_Finalize;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.FuelReportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Fuel_Import.Fuel_ImportActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.Per_Diem.PerDiemActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.State_Mileages.StateMileagesActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Reports.ViolationHistory.ViolationHistoryActivity;
import com.tsengvn.pcs.ui.Driver.ELD.Settings.EldSettingsActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.HOSScreen;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Launch.SplashScreen;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity {
    public static final int RESULT_TO_MAIN_SCREEN = 4;
    /**
     * Handler for the 500 ms toolbar icon loop. A non-null value means the loop is running, so
     * onResume starts the loop only while this is null, and onStop cancels it and sets it back to
     * null.
     */
    Handler iconHandler;
    ImageView im_coDriverButton, im_blueToothToggle;
    TimeDateUtil timeDateUtil;
    /**
     * User profile store. Its ELD, Mobile Express, GeoTab, user ID and customer ID getters decide
     * which screens, drawer items and tabs this activity sets up.
     */
    @Inject
    @Named("UserData")
    SaveData.UserData prefUserData;
    @Inject
    @Named("General")
    SaveData.General pref_general;
    @Inject
    @Named("ELD")
    SaveData.ELD pref_eld;
    /**
     * Not injected; onCreate creates it. Initialize and setupBluetooth clear its first-time flag
     * once setup has gone far enough.
     */
    SaveData.Initialize pref_initialize;
    Context context;
    /**
     * Kept as a field so that checkPermissions can see an overlay dialog that is already showing
     * and not stack a second one when it is called again.
     */
    SweetAlertDialog sweetAlertDialog_Overlay;
    /**
     * Request codes for startActivityForResult and permission requests. The ones sent here are
     * matched again in onActivityResult or onRequestPermissionsResult, so their values must stay
     * distinct from each other and from STOP_LIST_ACTIVITY_CODE_INT.
     */
    final int LOCATION_CODE = 101, GALLERY_CODE = 102, DOT_CODE = 103, TURNONBLUETOOTH_CODE = 104,
            DIALOG_CODE = 105, CO_DRIVER_CODE = 111, ELDFIRMWARE_CODE = 112,
            ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 113, CO_DRIVER_LOGIN_CODE = 114,
            CO_DRIVER_SWITCH_CODE = 115, PDF_PERMISSION_CODE = 116,
            CARRIER_EDITS_CERTIFY_CODE = 117,
            STOP_LIST_ACTIVITY_CODE = 118;
    /**
     * Public and static, unlike its neighbours. onActivityResult handles it exactly as it handles
     * STOP_LIST_ACTIVITY_CODE: it moves to page 1 and routes the returned stops to the map
     * fragment.
     */
    public static int STOP_LIST_ACTIVITY_CODE_INT = 119;
    final int STOP_LIST_ACTIVITY_CODE_LTL = 120;

    /**
     * Registered in onResume and unregistered in onPause, so local broadcasts reach this activity
     * only while it is in the foreground.
     */
    private MyReceiver myReceiver;
    private LocationUpdatesService mService = null;
    @Inject
    @Named("SQLiteDatabase")
    SQLiteDBHandler db;
    /**
     * Progress/result dialog for switchDriver. It is created just before the worker thread starts;
     * the thread's UI callbacks change its alert type and title and then show it.
     */
    SweetAlertDialog pDialog;
    /**
     * didInitialize becomes true once Initialize passes its permission and co-driver checks.
     * doubleBackToExitPressedOnce is the 2 s back-press window. gotData buffers the ELD data flag
     * for one icon tick. isTimeManipulated remembers whether the last onResume saw manual device
     * time.
     */
    boolean didInitialize = false, doubleBackToExitPressedOnce = false, gotData = false,
            isTimeManipulated = false,
            isDarkMode = false;
    /**
     * Set by either denial branch of the location permission result. After that, onResume calls
     * setupAlerts instead of Initialize, so the user is not prompted again on every resume.
     */
    boolean locationDenied = false;
    /**
     * Both are read from intent extras in onCreate and passed unchanged to every PagerAdapter this
     * activity builds.
     */
    boolean shouldRunUDT = false;
    boolean shouldAttachListener = false;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    /**
     * Filled from the "shouldDisplaySettings" extra. Its only effect is whether setupDrawer shows
     * the settings item.
     */
    boolean shouldDisplayDarkMode;
    NavigationView navigationView;
    /**
     * Stops the co-driver icon from opening two dialogs at once. A click sets it false; every
     * onActivityResult call and every setUpCoDriver call sets it true again.
     */
    private boolean isCoDriverClickable;
    /**
     * Swiping is turned off in onCreate, so pages change only through setCurrentItem. The bottom
     * bar maps dispatch, map, ELD, log and chat to pages 0 to 4.
     */
    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The three SaveData helpers are rebuilt from this activity. From here on, pref_eld and
        // pref_general hold these new instances rather than the injected ones.
        pref_eld = new SaveData.ELD(this);
        pref_initialize = new SaveData.Initialize(context);
        pref_general = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);
        myReceiver = new MyReceiver();
        // Each extra is read only when it is present, so the fallback passed to getBooleanExtra is
        // never used; a missing extra leaves the field false.
        if (getIntent().hasExtra("shouldRunUDT")) {
            shouldRunUDT = getIntent().getBooleanExtra("shouldRunUDT", true);
        }
        if (getIntent().hasExtra("shouldAttachListener")) {
            shouldAttachListener = getIntent().getBooleanExtra("shouldAttachListener", true);
        }
        if (getIntent().hasExtra("shouldDisplaySettings")) {
            shouldDisplayDarkMode = getIntent().getBooleanExtra("shouldDisplaySettings", false);
        }
        // Tags later Firebase reports with the user's email, customer ID, name and co-driver mode.
        // These keys are set before the login checks below, so they are set even when the user is
        // redirected.
        Util.setFirebaseIdentifier(prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_CUSTOMERID, prefUserData.getCustomerID());
        Util.setFirebaseKey(Util.KEY_EMAIL, prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_DRIVERNAME, prefUserData.getUserFullName());
        // Co-driver mode: -1 = off, 0 = driver, 1 = passenger
        if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_OFF) {
            // A stored mode that matches none of the three constants leaves the co-driver key
            // unset.
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Off");
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_DRIVER) {
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Driver");
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_PASSENGER) {
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Passenger");
        }

        // Java evaluates this as (neither ELD nor Mobile Express) OR empty user ID OR empty
        // customer ID. Any one of them sends the user to login with isLogout. This branch calls no
        // setContentView, so onResume checks the same conditions and does nothing for such users.
        if (!prefUserData.getIsELDUser() && !prefUserData.getIsMobileExpressUser() || prefUserData.getUserID().equals("") || prefUserData.getCustomerID().equals("")) {
            Util.sendErrorLog(context, "MainActivity - Missing Information", "");
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("isLogout", true);
            startActivity(i);

        } else if (db.getAllSMLogsDays().size() != 0 && db.getCurrentStatus().equals("") && !timeDateUtil.getLastLogDay(false).equals("")) {
            Util.sendErrorLog(context, "MainActivity - Missing Information", "No Current Status");
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("isLogout", true);
            startActivity(i);
        } else {
            // Only this branch inflates the layout. Every findViewById below, and every one in the
            // methods it calls, depends on that layout being in place.
            setContentView(R.layout.activity_main_drawer);
            // Keeps the screen on while this activity is visible.
            this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Phones are locked to portrait. Configuration changes that reach
            // onConfigurationChanged make the activity restart itself rather than relayout.
            if (!Util.isTablet(context)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            Toolbar toolbar = findViewById(R.id.toolbar);
            // getSupportActionBar can return null; the exception is only printed and setup
            // continues with an untitled toolbar.
            try {
                setSupportActionBar(toolbar);
                getSupportActionBar().setTitle("Mobile Express");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            im_blueToothToggle = findViewById(R.id.blueToothToggle);
            im_coDriverButton = (ImageView) findViewById(R.id.coDriverButton);
            drawer = findViewById(R.id.drawer_layout);
            // Links the drawer to the toolbar's hamburger icon. syncState draws the icon to match
            // the drawer's current open or closed state.
            toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            navigationView = findViewById(R.id.nav_view);
            viewPager = findViewById(R.id.pager);
            // Turns off swipe paging, so the pager moves only through the bottom bar, the drawer
            // and the result handlers.
            viewPager.setUserInputEnabled(false);

            // The network-change receiver is added only when offline data is queued. onStop
            // removes it.
            if (db.CheckIfOfflineExists()) NetworkChangeReceiver.addReceiver(context);
            // Sets isDarkMode before setupTabs runs, because setupTabs reads it to colour the
            // bottom bar. Keep this block above that call.
            if (new SaveData.General(context).getIsDarkMode()) {
                isDarkMode = true;
                toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
                getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
                getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
                if (prefUserData.getIsMobileExpressUser())
                    viewPager.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            }

            // Opens the Bluetooth screen. onActivityResult installs the same listener again after
            // a successful Bluetooth enable.
            im_blueToothToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(new Intent(MainActivity.this, BluetoothActivity.class));
                }
            });


            // setupDrawer needs navigationView, and setupTabs needs viewPager and isDarkMode, so
            // both calls must stay after the lookups above.
            setupDrawer();

            setupTabs();


            // For Mobile Express users the load board item is hidden at once for the listed
            // customer IDs. For everyone else a background request decides, and onPostExecute
            // hides the item only when the server answers "True".
            if (prefUserData.getIsMobileExpressUser()) {
                if (prefUserData.getCustomerID().equals("82254") || prefUserData.getCustomerID().equals("128765") || prefUserData.getCustomerID().equals("80065")) {
                    navigationView.getMenu().findItem(R.id.nav_load_board).setVisible(false);
                } else {
                    new AsyncTaskRunnerCheckLoadBoard().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d("ONCONFIGCHANGE", "CALLED");
        super.onConfigurationChanged(newConfig);
        finish();
        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is never registered twice across
        // pause and resume.
        LocalBroadcastManager.getInstance(MainActivity.this)
                .unregisterReceiver(myReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This is the exact negation of onCreate's redirect checks, except for the last-log-day
        // term. Users sent to login therefore do nothing here, since their layout was never set.
        if ((prefUserData.getIsELDUser() || prefUserData.getIsMobileExpressUser()) && !prefUserData.getUserID().equals("") && !prefUserData.getCustomerID().equals("") && (db.getAllSMLogsDays().size() == 0 || !db.getCurrentStatus().equals(""))) {
            // Once setup has run, location was refused, or the user is an ELD user, resumes only
            // refresh the badge count. For ELD users, Initialize is not reached from this method.
            if (didInitialize || locationDenied || prefUserData.getIsELDUser()) {
                setupAlerts();
            } else
                Initialize();

            // Listens for the literal action "packageName.broadcast"; MyReceiver sorts the
            // messages by their "Message" extra.
            LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(myReceiver,
                    new IntentFilter("packageName.broadcast"));
            if (im_blueToothToggle == null)
                im_blueToothToggle = findViewById(R.id.blueToothToggle);

            //LOOKS LIKE USER RETURNED TO AUTOMATIC TIME SETTING
            if (isTimeManipulated && Util.isTimeAutomatic(context)) {
                // The flag is cleared before the restart, so the new launch takes the
                // automatic-time branch. Restarting MainActivity rebuilds the pager with the
                // normal-time adapter.
                isTimeManipulated = false;
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }
            //LOOKS LIKE USER TAMPERED WITH TIME
            else if (!isTimeManipulated && !Util.isTimeAutomatic(context)) {
                // Setting the flag first means this branch runs once per switch to manual time.
                // For each NewLogFrag found, the pager gets a new adapter built with the
                // time-manipulated flag (fourth argument true) and jumps to page 1.
                isTimeManipulated = true;
                FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
                if (fm != null) {
                    List<Fragment> fragments = fm.getFragments();
                    for (int i = fragments.size() - 1; i >= 0; i--) {
                        Fragment fragment = fragments.get(i);
                        if (fragment instanceof NewLogFrag) {
                            PagerAdapter adapter = new PagerAdapter(MainActivity.this, context, viewPager, true, false, shouldRunUDT, shouldAttachListener);
                            viewPager.invalidate();
                            viewPager.setAdapter(adapter);
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
            } else if (Util.isTimeAutomatic(context)) {

                // Without Bluetooth LE support, the toggle shows the disabled icon and the status
                // loop below is never started.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                    Toast.makeText(this, "No LE Support.", Toast.LENGTH_SHORT).show();
                    im_blueToothToggle.setImageResource(R.drawable.baseline_bluetooth_disabled_white_24);
                } else {
                    // Starts the loop only when it is not already running, so repeated resumes do
                    // not stack loops. onStop sets iconHandler to null, so the next resume starts
                    // the loop again.
                    if (iconHandler == null) {
                        iconHandler = new Handler();
                        iconHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The co-driver mode is read once per tick, before the UI work.
                                int mode = pref_general.getCoDriverMode();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Clears the previous tick's animation first, so only
                                            // the branch chosen below animates. The scanning blink
                                            // is restarted on every tick.
                                            im_blueToothToggle.clearAnimation();
                                            // GeoTab users see only whether an active ELD record
                                            // exists in the database; the connection flags below
                                            // are not checked for them.
                                            if (prefUserData.getIsGeoTab()) {
                                                if (!db.CheckIfActiveELDExists()) {
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_bluetooth_dc);
                                                } else {
                                                    im_blueToothToggle.setImageResource(ResourcesCompat.ID_NULL);
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_geotab_connected);
                                                }
                                            } else {
                                                // Latches the stored data flag into gotData so this
                                                // tick shows a pulse. Both copies are cleared once
                                                // the pulse is set.
                                                if (pref_eld.getAPI_gotData())
                                                    gotData = true;
                                                if (gotData) {
                                                    // This pulse takes 2 s: a fade in from 0 to 1 over
                                                    // 1000 ms, then a fade out that starts at 1000 ms
                                                    // and lasts another 1000 ms. The image is not
                                                    // changed, so the pulse runs on whatever icon the
                                                    // toggle already shows.
                                                    Animation fadein = new AlphaAnimation(0.0f, 1.0f);
                                                    fadein.setInterpolator(new DecelerateInterpolator());
                                                    fadein.setDuration(1000);

                                                    Animation fadeout = new AlphaAnimation(1.0f, 0.0f);
                                                    fadeout.setInterpolator(new AccelerateInterpolator());
                                                    fadeout.setStartOffset(1000);
                                                    fadeout.setDuration(1000);

                                                    AnimationSet animation = new AnimationSet(false);
                                                    animation.addAnimation(fadein);
                                                    animation.addAnimation(fadeout);


                                                    im_blueToothToggle.setAnimation(animation);
                                                    // Consumes the flag, so the next tick shows a pulse
                                                    // only if new data has arrived since.
                                                    pref_eld.setAPI_gotData(false);
                                                    gotData = false;
                                                } else if (pref_eld.getIsAPIConnected()) {
                                                    // Setting ID_NULL first clears the current drawable
                                                    // before the connected icon is set; the white filter
                                                    // then tints it.
                                                    im_blueToothToggle.setImageResource(ResourcesCompat.ID_NULL);
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_geotab_connected);
                                                    im_blueToothToggle.setColorFilter(getResources().getColor(R.color.colorWhite));
                                                    try {
                                                        // When an ELD source is connected, the location
                                                        // service connection is dropped. Any failure is
                                                        // ignored so the icon update still completes.
                                                        PCSApp.getInstance().removeServiceConnection_Location();
                                                    } catch (Exception ignored) {
                                                    }
                                                } else if (pref_eld.getIsBluetoothConnected()) {
                                                    im_blueToothToggle.setImageResource(ResourcesCompat.ID_NULL);
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_bt_connected);
                                                    im_blueToothToggle.setColorFilter(getResources().getColor(R.color.colorWhite));
                                                } else if (pref_eld.getIsBluetoothScanning()) {
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_bluetooth_scanning);
                                                    Animation fadeout = new AlphaAnimation(0.0f, 1.0f);

                                                    fadeout.setDuration(150);
                                                    fadeout.setStartOffset(40);
                                                    fadeout.setRepeatMode(Animation.REVERSE);
                                                    fadeout.setRepeatCount(Animation.INFINITE);

                                                    im_blueToothToggle.startAnimation(fadeout);
                                                    try {
                                                        PCSApp.getInstance().removeServiceConnection_Location();
                                                    } catch (Exception ignored) {
                                                    }
                                                } else {
                                                    // Disconnected. The Bluetooth service is restarted
                                                    // only when an active ELD exists, Initialize has
                                                    // finished, the adapter is on, and all scanning is
                                                    // stopped. The location service connection is
                                                    // removed either way.
                                                    im_blueToothToggle.setImageResource(R.drawable.ic_bluetooth_dc);
                                                    try {
                                                        if (db.CheckIfActiveELDExists() && didInitialize && ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().isEnabled() && pref_eld.getIsAllScanningOff())
                                                            PCSApp.getInstance().startServiceConnection_BT();
                                                        PCSApp.getInstance().removeServiceConnection_Location();
                                                    } catch (Exception ignored) {
                                                    }
                                                }
                                            }

                                            // Repeats the driver and passenger steps of
                                            // setUpCoDriver on every tick. In driver mode the
                                            // Bluetooth service restarts only if a passenger
                                            // period left the disconnect flag set, and the flag is
                                            // cleared right after.
                                            if (mode == 0) {
                                                im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                                                if (pref_eld.getShouldDisconnect()) {
                                                    PCSApp.getInstance().startServiceConnection_BT();
                                                }
                                                pref_eld.setShouldDisconnect(false);
                                            } else if (mode == 1) {
                                                pref_eld.setShouldDisconnect(true);
                                                im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                                            }


                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                                // The repost is inside the outer run, so it happens even when the
                                // UI block throws. Only removeCallbacksAndMessages in onStop ends
                                // the loop.
                                iconHandler.postDelayed(this, 500);
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    //For Dispatch Features
    public void startLogBookFragNew() {
        // Looks through the fragments from the last one back to the first, so the most recently
        // added LogBookFragNew gets init(). If none is attached yet, nothing happens.
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LogBookFragNew) {
                    ((LogBookFragNew) fragment).init();
                    return;
                }
            }
        }
    }

    public void reInitializeLogBookFragNew() {
        FragmentManager fm = getSupportFragmentManager();
        // getExtras() is non-null only when the intent has extras. The only call shown here is
        // from setupTabs after a hasExtra check. The fragment reloads the date passed in the
        // "Date" extra.
        if ((fm != null) && getIntent().getExtras().getBoolean("cameFromAdapter")) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LogBookFragNew) {
                    String date = getIntent().getExtras().getString("Date");
                    ((LogBookFragNew) fragment).reInitializeLogBookFragNew(date);
                    return;
                }
            }
        }
    }

    /**
     * Called when the ELD tab is selected, so the HOS page shows the current status. It does
     * nothing if no HOSScreen is attached.
     */
    public void updateHOSScreenStatus() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof HOSScreen) {
                    ((HOSScreen) fragment).updateStatusTextView();
                    return;
                }
            }

        }
    }

    /**
     * Called when the log tab is selected, so LogBookFragNew refreshes its date.
     */
    public void updateLogScreenStatus() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LogBookFragNew) {
                    ((LogBookFragNew) fragment).updateDate();
                    return;
                }
            }

        }
    }

    public void reInitializeLogBookFragNewFromActivity() {
        FragmentManager fm = getSupportFragmentManager();
        // Runs init() only when the launch intent carries "cameFromCarrierActivity" set to true. A
        // false or absent value leaves the log page as it is.
        if ((fm != null) && getIntent().getExtras().getBoolean("cameFromCarrierActivity")) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LogBookFragNew) {
                    ((LogBookFragNew) fragment).init();
                    return;
                }
            }
        }
    }

    public void setUpRouteFragment(ArrayList<String> stopsToShow) {
        FragmentManager fm = getSupportFragmentManager();
        // Needs "displayRoute" set to true on the launch intent. The stop list goes to the most
        // recently added HereMapFrag.
        if ((fm != null) && getIntent().getExtras().getBoolean("displayRoute")) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof HereMapFrag) {
                    ((HereMapFrag) fragment).setUpRoute(stopsToShow);
                    return;
                }
            }
        }
    }

    /**
     * Same search as setUpRouteFragment, but without an intent-extra check; setupTabs uses it for
     * the one-stop route.
     */
    public void setUpSingleRouteFragment(ArrayList<String> stopsToShow) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof HereMapFrag) {
                    ((HereMapFrag) fragment).setUpRoute(stopsToShow);
                    return;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the network receiver and stops the icon loop while the activity is not visible.
        // Setting iconHandler to null is what lets onResume start a new loop.
        NetworkChangeReceiver.removeReceiver(MainActivity.this);
        if (iconHandler != null) {
            iconHandler.removeCallbacksAndMessages(null);
            iconHandler = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both time-manipulation flags so a later instance does not find them still set.
        pref_eld.setIsTimeManipulationActivated_Main(false);
        pref_eld.setIsTimeManipulationThreadRunning_Main(false);
    }

    /**
     * The date argument is ignored. It only moves the pager to page 3, the log tab.
     */
    public void onCarrierEditReturn(String date) {
        viewPager.setCurrentItem(3);
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
     * created as a field while the activity is constructed. The getter at the end of this class
     * exposes it.
     */
    private final ActivityResultLauncher<Intent> stopListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK is handled. The "stopsList" extra goes to the map fragment after
                // the pager moves to page 1, just as the STOP_LIST result codes do in
                // onActivityResult.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    ArrayList<String> stopsList = data.getStringArrayListExtra("stopsList");
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(1);
                            FragmentManager fm = getSupportFragmentManager();
                            if (fm != null) {
                                List<Fragment> fragments = fm.getFragments();
                                for (int i = fragments.size() - 1; i >= 0; i--) {
                                    Fragment fragment = fragments.get(i);
                                    if (fragment instanceof HereMapFrag) {
                                        ((HereMapFrag) fragment).setUpRoute(stopsList);
                                        return;
                                    }
                                }
                            }
                        }
                    });
                }
            });

    /**
     * The steps run in order: permissions, then co-driver setup, then marking this activity as
     * initialized. An early return leaves didInitialize false, so a later permission, overlay or
     * co-driver result can call this method again.
     */
    public void Initialize() {
        if (!checkPermissions()) return;
        if (!setUpCoDriver()) return;
        didInitialize = true;
        if (prefUserData.getIsELDUser()) {
            // For ELD users setupBluetooth either finishes setup or hides the Bluetooth toggle,
            // depending on whether the log dates are empty.
            setupBluetooth();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
                        if (fm != null) {
                            List<Fragment> fragments = fm.getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment fragment = fragments.get(i);
                            }

                        }
                    } catch (Exception e) {

                    }
                }
            }, 2000);

            // The SH, CAN_EXE_SH and AG exemptions start the geofence service; other exemptions do
            // not.
            EnumHelper.HoSExemptions hoSExemption = prefUserData.getHoSExemption();
            if (hoSExemption == EnumHelper.HoSExemptions.EXE_SH || hoSExemption == EnumHelper.HoSExemptions.CAN_EXE_SH || hoSExemption == EnumHelper.HoSExemptions.AG)
                PCSApp.getInstance().startGeofenceService();
        } else if (prefUserData.getIsMobileExpressUser()) {
            // Users with Mobile Express only lose the Bluetooth toggle and the second tab. The
            // tutorial flag and the first-time flag are cleared here.
            im_blueToothToggle.setVisibility(View.GONE);
            findViewById(R.id.tab2).setVisibility(View.GONE);
            getSharedPreferences("Tutorial", MODE_PRIVATE).edit().putBoolean("Show_Tutorial", false).apply();
            pref_initialize.setIsFirstTime(false);
        }


    }

    /**
     * Returns true only when location is granted and, for ELD users on Android 10 and later,
     * overlay drawing is also allowed. Each refusal starts its own prompt and returns false.
     */
    public boolean checkPermissions() {
        // The location request's answer comes back through onRequestPermissionsResult with
        // LOCATION_CODE, which calls Initialize again when access is granted.
        if (!didAcceptLocationPermission()) {
            getLocationPermission();
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (prefUserData.getIsELDUser() && !Settings.canDrawOverlays(context)) {
                // Builds a new dialog only when none is showing, because this check runs again
                // each time Initialize does.
                if (sweetAlertDialog_Overlay == null || !sweetAlertDialog_Overlay.isShowing()) {
                    sweetAlertDialog_Overlay = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog_Overlay.setTitleText("OverLay Permission Needed!");
                    sweetAlertDialog_Overlay.setCancelable(false);
                    sweetAlertDialog_Overlay.setContentText("Permission is needed to show ELD Information.");
                    sweetAlertDialog_Overlay.setConfirmButton("Go To Permission", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            // Whatever the user chooses in settings, onActivityResult calls
                            // Initialize for this request code. That runs this check again, and
                            // the dialog comes back if overlays are still denied.
                            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                        }
                    });
                    sweetAlertDialog_Overlay.show();
                }

                return false;
            }
        }

        return true;


    }

    public boolean setUpCoDriver() {
        // Re-arms the co-driver icon, including when a "CoDriver" broadcast calls this method.
        isCoDriverClickable = true;
        // The co-driver controls apply only to ELD users with a stored co-driver name. Everyone
        // else is forced into mode off below.
        if (!prefUserData.getCoDriverName().equals("") && prefUserData.getIsELDUser()) {
            im_coDriverButton.setVisibility(View.VISIBLE);
            im_coDriverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag blocks a second dialog until onActivityResult sets it true again.
                    if (isCoDriverClickable) {
                        isCoDriverClickable = false;
                        try {
                            Intent codriverIntent = new Intent(context, DialogActivityCoDriverNew.class);
                            startActivityForResult(codriverIntent, CO_DRIVER_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // With a co-driver present but no mode chosen, the mode dialog opens and false is
            // returned, so Initialize stops. The CO_DRIVER_CODE result then sets the mode through
            // switchDriver.
            if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_OFF) {
                Intent codriver_switchDriver = new Intent(context, DialogActivity_CoDriver.class);
                startActivityForResult(codriver_switchDriver, CO_DRIVER_CODE);
                return false;
            } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_DRIVER) {
                // Driver mode: the Bluetooth service is restarted if a passenger period left the
                // disconnect flag set, and the flag is then cleared.
                im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                if (pref_eld.getShouldDisconnect()) {
                    PCSApp.getInstance().startServiceConnection_BT();
                }
                pref_eld.setShouldDisconnect(false);
            } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_PASSENGER) {
                im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                // Passenger mode sets the disconnect flag; nothing is started or stopped here.
                pref_eld.setShouldDisconnect(true);

            }
        } else {
            pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_OFF);
        }
        return true;
    }

    /**
     * Rebuilds the badge total on the carrier-edits icon each time it runs. The total counts a
     * pending app update, uncertified logs and carrier edits. With a total of zero the badge is
     * hidden.
     */
    public void setupAlerts() {
        ImageBadgeView carrierEdits_Badge = findViewById(R.id.btn_carrierEdits);
        int count = 0;

        SharedPreferences sharedPref_Update = getSharedPreferences("Update", MODE_PRIVATE);
        String latestVersion = sharedPref_Update.getString("latestVersion", "");
        // A recorded update counts 1 unless its version equals the version text shown in the
        // drawer. In that case the update prefs are wiped and only a fresh lastChecked date is
        // written back.
        if (sharedPref_Update.getBoolean("isUpdateAvailable", false)) {
            if (!"21.03.01 Build 2".equals(latestVersion)) {
                count++;
            } else {
                sharedPref_Update.edit().clear().apply();
                sharedPref_Update.edit().putString("lastChecked", timeDateUtil.getLogDate()).apply();
            }
        }

        // GeoTab users add their unresponded edits here and all carrier-edit logs below. Other
        // users add only the unresponded edits in the else branch. Example: GeoTab, 1 update, 2
        // unresponded edits, 3 uncertified logs, 4 edit logs gives 10.
        if (prefUserData.getIsGeoTab() && db.CheckIfCarrierEdit_UnrespondedExists())
            count += db.getCarrierEdits_UnResponded().size();


        if (db.CheckIfUnCertifiedLogsExist())
            count += db.getAllUncertifiedSMLogs().size();

        if (prefUserData.getIsGeoTab())
            count += db.getAllCarrierEditLogs().size();
        else
            count += db.getCarrierEdits_UnResponded().size();

        if (count != 0) {
            carrierEdits_Badge.setVisibility(View.VISIBLE);
            carrierEdits_Badge.setBadgeValue(count);
            // Tapping the badge opens the carrier edits list. Its result, with a DATE extra,
            // reopens that log date on page 3.
            carrierEdits_Badge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CarrierEditsListActivity.class);
                    startActivityForResult(intent, CARRIER_EDITS_CERTIFY_CODE);
                }
            });
        } else carrierEdits_Badge.setVisibility(View.GONE);
    }

    public void getLocationPermission() {
        // Asks only when the permission is missing; if it is already granted, no result callback
        // follows.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_CODE);
        }
    }

    public boolean didAcceptLocationPermission() {
        // Has no side effects. checkPermissions uses it to decide whether to start the request.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            return true;
        else return false;
    }

    public void setupBluetooth() {
        // Finishes setup for users who are not ELD users, or whose log dates are not empty.
        // Otherwise the Bluetooth toggle is hidden and the tutorial and first-time flags stay as
        // they are.
        if (!prefUserData.getIsELDUser() || !db.checkSMLogsDateisEmpty()) {
            setupAlerts();

            getSharedPreferences("Tutorial", MODE_PRIVATE).edit().putBoolean("Show_Tutorial", false).apply();
            pref_initialize.setIsFirstTime(false);
            db.CheckIfActiveELDExists();
        } else
            im_blueToothToggle.setVisibility(View.GONE);

    }


    public boolean getGalleryPermission() {
        // Returns true at once when read access is already granted. Otherwise it asks for read and
        // write storage and returns false; the GALLERY_CODE result then opens the target screen.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    GALLERY_CODE);
            return false;
        } else return true;
    }

    public boolean getDOTPermission() {
        // Same check as getGalleryPermission, but the DOT_CODE result opens the DOT inspection
        // screen.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    DOT_CODE);
            return false;
        } else return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // LOCATION_CODE returns early; the other two cases break. Unknown codes fall through the
        // switch with no effect.
        switch (requestCode) {
            case LOCATION_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Grant: runs setup only if it has not finished yet, so a repeat grant does
                    // not initialize twice.
                    if (!didInitialize)
                        Initialize();

                } else {


                    // On Android 6 and later, a denied permission whose rationale is no longer
                    // offered gets the settings dialog. Setting locationDenied keeps onResume from
                    // calling Initialize again.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && permissions.length > 0
                            && !shouldShowRequestPermissionRationale(permissions[0])) {
                        // user also CHECKED "never ask again"
                        locationDenied = true;
                        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("Location Denied!");
                        alertDialog.setContentText("Go to Settings and Grant the permission to proceed.");
                        alertDialog.setCancelable(false);
                        alertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The confirm button checks the permission again. If it is now
                                // granted, the app goes back to the splash screen; if not, the
                                // dialog stays open and the app-details settings page opens.
                                if (didAcceptLocationPermission()) {

                                    sweetAlertDialog.dismiss();
                                    startActivity(new Intent(context, SplashScreen.class));
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }

                            }
                        });

                        try {
                            // A failed show is swallowed.
                            alertDialog.show();
                        } catch (Exception ignored) {

                        }
                    }
                    // Permission has not been granted and must be requested.
                    else {
                        // Plain denial: the dialog cannot be cancelled, and its only button asks
                        // for the permission again.
                        locationDenied = true;
                        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("Location Denied!");
                        alertDialog.setContentText("You can't proceed without accepting the permission");
                        alertDialog.setCancelable(false);
                        alertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                getLocationPermission();

                            }
                        });
                        alertDialog.show();
                    }
                }
                return;
            }
            // Fuel and upload both request with GALLERY_CODE, so the screen that opens depends
            // only on user type. A Mobile Express user gets the upload screen, and everyone else
            // gets the fuel import screen.
            case GALLERY_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (prefUserData.getIsMobileExpressUser())
                        startActivity(new Intent(MainActivity.this, UploadActivity.class));
                    else
                        startActivity(new Intent(MainActivity.this, Fuel_ImportActivity.class));
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case DOT_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(MainActivity.this, DotInspectionActivity.class));
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    }

    public void setupDrawer() {
        // Settings starts hidden and is shown only when the launch intent asked for it.
        navigationView.getMenu().findItem(R.id.nav_settings).setVisible(false);
        if (shouldDisplayDarkMode)
            navigationView.getMenu().findItem(R.id.nav_settings).setVisible(true);
        // Users with both roles keep every drawer item but lose the ELD items while no logs exist.
        // ELD-only users lose the dispatch-related items. Users with neither role lose the ELD
        // items.
        if (prefUserData.getIsELDUser() && prefUserData.getIsMobileExpressUser()) {
            if (db.getAllSMLogsDays().size() == 0) {
                navigationView.getMenu().findItem(R.id.DotInspection).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_reports).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_daily_dvir).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_daily_log_summary).setVisible(false);
            }
        } else if (prefUserData.getIsELDUser()) {
            navigationView.getMenu().findItem(R.id.nav_dispatch).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_messaging).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_eld).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_load_board).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_upload_pic).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_claims).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_accident).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_fuel).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_daily_dvir).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_daily_log_summary).setVisible(false);
            if (db.getAllSMLogsDays().size() == 0) {
                navigationView.getMenu().findItem(R.id.DotInspection).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_reports).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_daily_dvir).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_daily_log_summary).setVisible(false);
            }
        } else {
            navigationView.getMenu().findItem(R.id.DotInspection).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_reports).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_daily_dvir).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_daily_log_summary).setVisible(false);
        }

        // The help item stays hidden while Show_Tutorial is true, which is also the default when
        // the key is missing. Initialize and setupBluetooth set it false, but this method runs
        // earlier in onCreate, so the item shows from the next launch on.
        SharedPreferences sharedPref = getSharedPreferences("Tutorial", MODE_PRIVATE);
        if (sharedPref.getBoolean("Show_Tutorial", true))
            navigationView.getMenu().findItem(R.id.nav_help).setVisible(false);


        // Returning true marks the item as handled. The cases that break rather than return fall
        // through to the final return true, and only unknown IDs return false.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Handle menu item selected

                TabLayout tabLayout = findViewById(R.id.tab_layout);
                switch (item.getItemId()) {
                    case R.id.DotInspection: {
                        // When permission is missing, the prompt replaces the screen launch, and
                        // the DOT_CODE result opens the screen later. The drawer closes in either
                        // case.
                        boolean willContinue = getDOTPermission();
                        if (willContinue) {
                            Intent intent = new Intent(MainActivity.this, DotInspectionActivity.class);
                            startActivity(intent);
                        }
                        drawer.closeDrawer(Gravity.START);

                        break;
                    }
                    case R.id.nav_accident: {
                        Util.setFirebaseEvent(context, "onAccident_Android");
                        // These web pages need a network connection. When offline, the drawer
                        // stays open and a toast explains why.
                        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                            Util.openWeb((Activity) context, "https://drivers.fleetportal.example/Accidents.aspx");
                            drawer.closeDrawer(Gravity.START);
                        } else
                            Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();

                        return true;
                    }
                    case R.id.nav_claims: {
                        Util.setFirebaseEvent(context, "onClaim_Android");
                        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                            Util.openWeb((Activity) context, "https://drivers.fleetportal.example/Claims.aspx");
                            drawer.closeDrawer(Gravity.START);
                        } else
                            Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();

                        return true;
                    }
                    // Pager pages match the bottom bar: 0 dispatch, 1 map, 2 ELD, 3 log, 4 chat.
                    case R.id.nav_dispatch: {
                        viewPager.setCurrentItem(0);
                        drawer.closeDrawer(Gravity.START);
                        return true;
                    }
                    case R.id.nav_eld: {
                        // Users who are not ELD users get the web ELD home page. ELD users move to
                        // page 1 in the pager.
                        if (!prefUserData.getIsELDUser()) {
                            Intent intent = new Intent(context, ELDHomePage_WebView.class);
                            startActivity(intent);
                        } else {
                            viewPager.setCurrentItem(1);
                            drawer.closeDrawer(Gravity.START);
                        }
                        return true;
                    }
                    case R.id.nav_fuel: {

                        // Put it in variable and check if dangerous permission was granted earlier
                        boolean willContinue = getGalleryPermission(); //used to check the permission
                        // Both the permission and a connection are needed. A missing permission
                        // defers to the GALLERY_CODE result, which opens the import screen without
                        // checking the connection.
                        if (willContinue) {
                            if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();

                            } else {
                                Intent intent = new Intent(MainActivity.this, Fuel_ImportActivity.class);
                                startActivity(intent);
                            }
                        }
                        drawer.closeDrawer(Gravity.START);

                        break;
                    }
                    case R.id.nav_help: {

                        Util.setFirebaseEvent(context, "onSpotLight_Android");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        View view = getLayoutInflater()
                                .inflate(R.layout.spotlight_dialog,
                                        (ViewGroup) findViewById(R.id.root), false);
                        builder.setView(view);
                        // builder.show() returns the AlertDialog that the nested handlers cancel.
                        // The sections below are switched by visibility inside this one dialog.
                        final AlertDialog alertDialog = builder.show();
                        LinearLayout layout_default, layout_interactive_default, layout_videos, layout_manuals, layout_contact, layout_eld_options, layout_dispatch_options;

                        layout_default = view.findViewById(R.id.layout_default);
                        layout_interactive_default = view.findViewById(R.id.layout_interactive_default);
                        layout_videos = view.findViewById(R.id.layout_videos);
                        layout_manuals = view.findViewById(R.id.layout_manuals);
                        layout_contact = view.findViewById(R.id.layout_contact);
                        layout_eld_options = view.findViewById(R.id.layout_eld_options);


                        layout_dispatch_options = view.findViewById(R.id.layout_dispatch_options);
                        final TextView title = view.findViewById(R.id.title);


                        ImageButton button = view.findViewById(R.id.btn_back);
                        button.setImageResource(R.drawable.ic_back_bg);
                        Button interactiveButton = view.findViewById(R.id.btn_interactive_tutorials);
                        Button videosButton = view.findViewById(R.id.btn_videos);
                        Button manualsButton = view.findViewById(R.id.btn_manuals);
                        Button contactButton = view.findViewById(R.id.btn_contact);

                        // The interactive-tutorials button is hidden, so the sections wired up
                        // inside its listener are not reached from this dialog.
                        interactiveButton.setVisibility(View.GONE);


                        // Manuals are offered only to ELD users.
                        if (!prefUserData.getIsELDUser())
                            manualsButton.setVisibility(View.GONE);

                        // Back navigation is keyed on the title text. From the main title it
                        // closes the dialog; from a first-level section it returns to the main
                        // menu; from an interactive sub-menu it returns to the interactive menu.
                        // Changing any title string breaks this mapping.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (title.getText().equals("What do you need help with?"))
                                    alertDialog.cancel();
                                else if (title.getText().equals("Interactive Tutorials") ||
                                        title.getText().equals("Video Tutorials") ||
                                        title.getText().equals("Manuals") ||
                                        title.getText().equals("Speak with a Specialist")) {
                                    title.setText("What do you need help with?");
                                    layout_default.setVisibility(View.VISIBLE);
                                    layout_interactive_default.setVisibility(View.GONE);
                                    layout_videos.setVisibility(View.GONE);
                                    layout_manuals.setVisibility(View.GONE);
                                    layout_contact.setVisibility(View.GONE);

                                } else if (title.getText().equals("Interactive Dispatch Tutorials") ||
                                        title.getText().equals("Interactive ELD Tutorials")) {
                                    title.setText("Interactive Tutorials");
                                    layout_interactive_default.setVisibility(View.VISIBLE);
                                    layout_eld_options.setVisibility(View.GONE);
                                    layout_dispatch_options.setVisibility(View.GONE);
                                }
                            }
                        });


                        interactiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                title.setText("Interactive Tutorials");
                                layout_default.setVisibility(View.GONE);
                                layout_interactive_default.setVisibility(View.VISIBLE);


                                Button dispatchButton, eldButton, dashboardButton;

                                dispatchButton = view.findViewById(R.id.btn_dispatch);
                                eldButton = view.findViewById(R.id.btn_eld);
                                dashboardButton = view.findViewById(R.id.btn_dashboard);


                                // A user who is not an ELD user loses the ELD tutorial button. A
                                // user with ELD but without Mobile Express loses the dispatch
                                // tutorial button.
                                if (!prefUserData.getIsELDUser())
                                    eldButton.setVisibility(View.GONE);
                                else if (!prefUserData.getIsMobileExpressUser())
                                    dispatchButton.setVisibility(View.GONE);


                                dashboardButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        drawer.closeDrawer(Gravity.START);
                                        alertDialog.cancel();
                                        prefUserData.getIsMobileExpressUser();
                                    }
                                });

                                dispatchButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        title.setText("Interactive Dispatch Tutorials");
                                        layout_interactive_default.setVisibility(View.GONE);
                                        layout_dispatch_options.setVisibility(View.VISIBLE);

                                        Button dispatchTL_btn = view.findViewById(R.id.btn_dispatch_tl);
                                        Button dispatchBasics_btn = view.findViewById(R.id.btn_dispatch_basics);

                                        dispatchTL_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                alertDialog.cancel();
                                                drawer.closeDrawer(Gravity.START);
                                                viewPager.setCurrentItem(0);

                                                // Writes one sample truckload and two stops into the
                                                // local database under fixed IDs, so the dispatch
                                                // list has a row to highlight. Running the tutorial
                                                // again repeats these writes with the same IDs.
                                                db.addLoadData("3154249", "123456", "01/01 Some City, State", "01/02 Another City, State", "TL", "Assigned", "", "", "", "Truck123", "Trailer456", "", "Test Commodity", "0", "44000", "52", "12", "Seal Here", "", "", "", "", "", "", "John Doe", "", "", "999", "", "", "", "", "");
                                                db.addStopData("3154249", "3154250", "1", "Shipper", "Acme Logistics", "100 Sample Park Blvd", "30.1912358", "-95.4586678", "Pickup", "false", "123456", "Bob McBobby", "1/1/2019 12:00:00 AM", "12/30/1899 10:00:00 AM", "12/30/1899 12:00:00 PM", "", "", "Notes Go Here", "", "123-456-7890", "", "0", "", "", "", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "111", "", "", "", "", "", "", "", "", "", "");
                                                db.addStopData("3154249", "3154251", "2", "Consignee", "Your Company", "Some Address", "30.1912358", "-95.4586678", "Delivery", "false", "123456", "John Jon", "1/2/2019 12:00:00 AM", "12/30/1899 11:00:00 AM", "12/30/1899 2:00:00 PM", "", "", "Notes Go Here", "", "123-456-7890", "", "0", "", "", "", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "112", "", "", "", "", "", "", "", "", "", "");

                                                // Clicking history and then current dispatch makes
                                                // the dispatch page reload its list, which now
                                                // includes the sample load.
                                                View dispatchHistory_btn = findViewById(R.id.dispatch_load_history);
                                                dispatchHistory_btn.performClick();
                                                View dispatchCurrent_btn = findViewById(R.id.dispatch_load_dispath);
                                                dispatchCurrent_btn.performClick();

                                                // The loop does not stop at the first match, so the
                                                // last DispatchFrag in the fragment list is used.
                                                // With none attached, the tutorial ends here.
                                                DispatchFrag dispatchFrag = null;
                                                for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                                                    if (getSupportFragmentManager().getFragments().get(i) instanceof DispatchFrag) {
                                                        dispatchFrag = (DispatchFrag) getSupportFragmentManager().getFragments().get(i);
                                                    }
                                                }
                                                if (dispatchFrag == null)
                                                    return;
                                                DispatchFrag finalDispatchFrag = dispatchFrag;
                                                // The 200 ms delay comes before
                                                // findViewByPosition(0), which returns null for a
                                                // row that is not laid out yet.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        View dispatchItemView = finalDispatchFrag.recyclerView.getLayoutManager().findViewByPosition(0);

                                                        // The highlight shape is built from the first row's
                                                        // height and width, each plus 50, with 30 as the
                                                        // third argument.
                                                        SimpleTarget dispatch_target = (new SimpleTarget.Builder(MainActivity.this))
                                                                .setPoint(dispatchItemView)
                                                                .setTitle("View Dispatch")
                                                                .setShape(new RoundedRectangle(dispatchItemView.getHeight() + 50, dispatchItemView.getWidth() + 50, 30))
                                                                .setDescription("To view dispatch details, click on a dispatch.")
                                                                .build();

                                                        Spotlight.with(MainActivity.this)
                                                                .setOverlayColor(R.color.spotlight_background)
                                                                .setDuration(500L)
                                                                .setAnimation(new DecelerateInterpolator(2f))
                                                                .setTargets(dispatch_target)
                                                                .setClosedOnTouchedOutside(true)
                                                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                                                    @Override
                                                                    public void onStarted() {
                                                                    }

                                                                    @Override
                                                                    public void onEnded() {
                                                                        // When the spotlight closes, the sample load is read
                                                                        // back with its stops and commodities. It opens in
                                                                        // the truckload stop list in spotlight mode, and the
                                                                        // result returns under STOP_LIST_ACTIVITY_CODE.
                                                                        DispatchLoadListRes.Loads load = db.getLoad("3154249");
                                                                        List<DispatchLoadListRes.Stops> stops = db.getAllStops("3154249");
                                                                        List<DispatchLoadListRes.Coms> commodities = db.getAllCommodityWithLoadID(load.getLoad_id());
                                                                        load.setStops(stops);
                                                                        // Commodities are attached only when some exist, so
                                                                        // an empty list leaves the load's commodity field as
                                                                        // it was read.
                                                                        if (commodities.size() != 0)
                                                                            load.setComs(commodities);

                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putSerializable(Constants.DISPATCH_LOAD_TL_DETAILS, load);
                                                                        bundle.putSerializable("CurrentOrHistory", true);
                                                                        bundle.putSerializable("isSpotLight", true);

                                                                        Intent intent = new Intent(context, StopListActivity_TL.class);
                                                                        intent.putExtras(bundle);
                                                                        startActivityForResult(intent, STOP_LIST_ACTIVITY_CODE);
                                                                    }
                                                                }).start();
                                                    }
                                                }, 200);
                                            }
                                        });


                                        dispatchBasics_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                alertDialog.cancel();
                                                drawer.closeDrawer(Gravity.START);
                                                viewPager.setCurrentItem(0);

                                                // Loads the same sample load as the truckload
                                                // tutorial, without stops, and refreshes the
                                                // dispatch list. The delayed runnable that follows
                                                // does nothing.
                                                db.addLoadData("3154249", "123456", "01/01 Some City, State", "01/02 Another City, State", "TL", "Assigned", "", "", "", "Truck123", "Trailer456", "", "Test Commodity", "0", "44000", "52", "12", "Seal Here", "", "", "", "", "", "", "John Doe", "", "", "999", "", "", "", "", "");

                                                View dispatchHistory_btn = findViewById(R.id.dispatch_load_history);
                                                dispatchHistory_btn.performClick();

                                                View dispatchCurrent_btn = findViewById(R.id.dispatch_load_dispath);
                                                dispatchCurrent_btn.performClick();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    }
                                                }, 200);


                                            }
                                        });
                                    }
                                });


                                eldButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each ELD tutorial button closes this dialog and opens
                                        // its screen with showSpotlight set, so the target screen
                                        // runs its own walkthrough.
                                        title.setText("Interactive ELD Tutorials");
                                        layout_interactive_default.setVisibility(View.GONE);
                                        layout_eld_options.setVisibility(View.VISIBLE);

                                        Button logbook_btn, graph_btn, history_btn, dvir_btn, input_btn, perDiem_btn;

                                        logbook_btn = view.findViewById(R.id.btn_logbook);
                                        graph_btn = view.findViewById(R.id.btn_graph);
                                        history_btn = view.findViewById(R.id.btn_history);
                                        dvir_btn = view.findViewById(R.id.btn_dvir);
                                        input_btn = view.findViewById(R.id.btn_input);
                                        perDiem_btn = view.findViewById(R.id.btn_perDiem);

                                        logbook_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                drawer.closeDrawer(Gravity.START);
                                                viewPager.setCurrentItem(1);
                                            }
                                        });
                                        graph_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                Intent intent = new Intent(context, DailyLogSecondScreen.class);
                                                intent.putExtra("showSpotlight", true);
                                                intent.putExtra("Date", "");
                                                startActivity(intent);

                                            }
                                        });
                                        history_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                Intent intent = new Intent(context, DummyLogHistory.class);
                                                intent.putExtra("showSpotlight", true);
                                                startActivity(intent);

                                            }
                                        });
                                        dvir_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                Intent intent = new Intent(context, DvirActivity.class);
                                                intent.putExtra("showSpotlight", true);
                                                // The DVIR walkthrough gets a fixed sample log date
                                                // instead of a real one.
                                                intent.putExtra("logDate", "01/01/2020");
                                                startActivity(intent);

                                            }
                                        });
                                        input_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                Intent intent = new Intent(context, DailyLogThirdScreen.class);
                                                intent.putExtra("showSpotlight", true);

                                                // The input walkthrough opens today's log date from
                                                // TimeDateUtil, with empty time, status and activity
                                                // and an ID of 0.
                                                String logDay = timeDateUtil.getLogDate();

                                                intent.putExtra("Time", "");
                                                intent.putExtra("Status", "");
                                                intent.putExtra("Date", logDay);
                                                intent.putExtra("Activity", "");
                                                intent.putExtra("IdNum", 0);
                                                intent.putExtra("firstDay", false);

                                                startActivity(intent);

                                            }
                                        });
                                        perDiem_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                                Intent intent = new Intent(context, PerDiemActivity.class);
                                                intent.putExtra("showSpotlight", true);
                                                startActivity(intent);

                                            }
                                        });
                                    }
                                });
                            }
                        });


                        videosButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Videos open a separate activity, and the help dialog stays open
                                // behind it.
                                startActivity(new Intent(context, GetTutorialsActivity.class));
                            }
                        });

                        manualsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Changing the title to "Manuals" lets the back button return to
                                // the main help menu.
                                title.setText("Manuals");
                                layout_default.setVisibility(View.GONE);
                                layout_manuals.setVisibility(View.VISIBLE);

                                final Button manual_btn = view.findViewById(R.id.btn_manual);
                                manual_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        alertDialog.cancel();

                                        Intent intent = new Intent(context, PDFViewActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });

                        contactButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                title.setText("Speak with a Specialist");
                                layout_default.setVisibility(View.GONE);
                                layout_contact.setVisibility(View.VISIBLE);

                                final Button call_btn = view.findViewById(R.id.btn_call);
                                call_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the dialer with the number filled in but not
                                        // dialed; a failure to start it is swallowed.
                                        try {
                                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                            callIntent.setData(Uri.parse("tel:5555550100"));
                                            startActivity(callIntent);

                                        } catch (Exception e) {
                                        }
                                    }
                                });

                                final TextView email_txtView = view.findViewById(R.id.btn_email);
                                email_txtView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {

                                            // ACTION_SENDTO with a bare mailto: URI limits the
                                            // chooser to email apps. The recipient and subject
                                            // travel as extras, and a missing email app is
                                            // swallowed.
                                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                            emailIntent.setData(Uri.parse("mailto:"));
                                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@fleetapp.example"});
                                            String subject = "App Support";


                                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                                            startActivity(emailIntent);
                                        } catch (android.content.ActivityNotFoundException ex) {

                                        }
                                    }
                                });
                            }
                        });

                        break;
                    }
                    case R.id.nav_load_board: {
                        Util.setFirebaseEvent(context, "onLoadBoard_Android");
                        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                            // Same connectivity gate as the accident and claims pages.
                            Util.openWeb((Activity) context, "https://drivers.fleetportal.example/Freight.aspx?f=h");
                            drawer.closeDrawer(Gravity.START);
                        } else
                            Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();

                        return true;
                    }

                    case R.id.nav_logout: {

                        // Offline logout first warns that logging back in needs a network
                        // connection. Only the confirm button logs out; cancel just closes the
                        // warning.
                        if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Log out?")
                                    .setContentText("You will not be able to log back in without internet.")
                                    .setConfirmText("Continue")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();


                                            Util.setFirebaseEvent(context, "onLogout_Android");


                                            // For ELD users, logout cancels the disconnect,
                                            // status-switch, violation, scan and Bluetooth-restart
                                            // timers. If scanning is still on, it flags scanning
                                            // to stop and drops the Bluetooth service connection.
                                            if (prefUserData.getIsELDUser()) {
                                                Util.CancelDisconnectTimer(context);
                                                Util.CancelSwitchStatusTimer(context);
                                                Util.CancelAllViolations(context);
                                                Util.CancelScanTimer(context);
                                                Util.CancelRestartBTTimer(context);
                                                // This offline path also commits a clear of the user
                                                // preferences; the online path below does not clear
                                                // them here.
                                                prefUserData.clearPreferencesCommit();
                                                if (!pref_eld.getIsAllScanningOff()) {
                                                    pref_eld.setShouldCancelAllScanning(true);
                                                    PCSApp.getInstance().removeServiceConnection_BT();
                                                }

                                            }

                                            Intent startNewActivityOpen = new Intent(MainActivity.this, LoginActivity.class);
                                            startNewActivityOpen.putExtra("isLogout", true);


                                            context.startActivity(startNewActivityOpen);

                                        }
                                    })
                                    .setCancelText("Cancel")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        } else {
                            // Online logout runs the same timer and Bluetooth teardown at once,
                            // without a confirmation dialog.
                            Util.setFirebaseEvent(context, "onLogout_Android");

                            if (prefUserData.getIsELDUser()) {
                                Util.CancelDisconnectTimer(context);
                                Util.CancelSwitchStatusTimer(context);
                                Util.CancelAllViolations(context);
                                Util.CancelScanTimer(context);
                                Util.CancelRestartBTTimer(context);
                                if (!pref_eld.getIsAllScanningOff()) {
                                    pref_eld.setShouldCancelAllScanning(true);
                                    PCSApp.getInstance().removeServiceConnection_BT();
                                }

                            }

                            Intent startNewActivityOpen = new Intent(MainActivity.this, LoginActivity.class);
                            startNewActivityOpen.putExtra("isLogout", true);


                            context.startActivity(startNewActivityOpen);

                        }
                        // The drawer closes on both paths, including while the offline warning is
                        // still open.
                        drawer.closeDrawer(Gravity.START);

                        return true;
                    }

                    case R.id.nav_manager: {

                        // Opens the manager dashboard with no role check in this handler.
                        Intent intent = new Intent(context, DashboardActivity.class);
                        startActivity(intent);
                        drawer.closeDrawer(Gravity.START);

                        return true;
                    }

                    case R.id.nav_messaging: {
                        viewPager.setCurrentItem(2);
                        drawer.closeDrawer(Gravity.START);
                        return true;
                    }
                    case R.id.nav_reports: {
                        Util.setFirebaseEvent(context, "onReports_Android");

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        View view = getLayoutInflater()
                                .inflate(R.layout.dialog_reports,
                                        (ViewGroup) findViewById(R.id.root), false);
                        builder.setView(view);
                        // The reports dialog stays open until a report opens or back is pressed.
                        // The drawer closes as soon as the dialog appears.
                        final AlertDialog alertDialog = builder.show();

                        LinearLayout layout_default = view.findViewById(R.id.layout_default);
                        final TextView title = view.findViewById(R.id.title);

                        final ImageButton button = view.findViewById(R.id.btn_back);

                        Button perDiem_btn, stateMilages_btn, violationHistory_btn, fuel_btn;
                        perDiem_btn = view.findViewById(R.id.btn_perDiem);
                        stateMilages_btn = view.findViewById(R.id.btn_stateMilages);
                        violationHistory_btn = view.findViewById(R.id.btn_violationHistory);
                        fuel_btn = view.findViewById(R.id.btn_fuel);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        });
                        perDiem_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each report needs a network connection. When offline, a toast
                                // shows and the dialog stays open so the user can try again.
                                if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                    Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                                } else {
                                    alertDialog.cancel();
                                    Intent intent = new Intent(MainActivity.this, PerDiemActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        stateMilages_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                    Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                                } else {
                                    alertDialog.cancel();
                                    Intent intent = new Intent(MainActivity.this, StateMileagesActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });

                        violationHistory_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                    Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                                } else {


                                    alertDialog.cancel();
                                    Intent intent = new Intent(MainActivity.this, ViolationHistoryActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });


                        fuel_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
                                    Toast.makeText(context, "Internet is required to access this screen.", Toast.LENGTH_SHORT).show();
                                } else {
                                    alertDialog.cancel();
                                    Intent intent = new Intent(MainActivity.this, FuelReportActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                        drawer.closeDrawer(Gravity.START);
                        return true;
                    }
                    case R.id.nav_settings: {
                        // Opens the ELD settings screen, whose drawer item is shown only when the
                        // launch intent asked for it.
                        startActivity(new Intent(MainActivity.this, EldSettingsActivity.class));
                        drawer.closeDrawer(Gravity.START);
                        return true;
                    }
                    case R.id.nav_signature: {
                        startActivity(new Intent(MainActivity.this, SignatureActivity_Finalize.class));
                        drawer.closeDrawer(Gravity.START);
                        return true;
                    }
                    case R.id.nav_upload_pic: {
                        // Put it in variable and check if dangerous permission was granted earlier
                        boolean willContinue = getGalleryPermission(); //used to check the permission
                        if (willContinue) {
                            Util.setFirebaseEvent(context, "onCamera_Android");

                            Intent intent = new Intent(MainActivity.this, UploadActivity.class);
                            startActivity(intent);
                        }
                        drawer.closeDrawer(Gravity.START);

                        return true;
                    }


                    default:
                        // Unknown item IDs return false, so the item is not marked as selected.
                        return false;

                }
                return true;
            }
        });


        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        Log.e("density", String.valueOf(density));

        // display the version name
        TextView versionView = (TextView) navigationView.findViewById(R.id.version);
        // The version text is hard-coded here. setupAlerts and setupTabs compare the stored latest
        // version against this same string, so all three must change together.
        versionView.setText(new StringBuilder().append("Version ").append("21.03.01 Build 2").toString());

        if (density > 320) {
            Date date = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            ((TextView) navigationView.findViewById(R.id.copyrightText)).setText("© 2021 | Acme Logistics, Inc.");
        }


        View headerView = navigationView.getHeaderView(0);
        TextView navChangeYearsTxtView = (TextView) headerView.findViewById(R.id.header_text_name);
        TextView navChangeNumsTxtView = (TextView) headerView.findViewById(R.id.subtext_view);
        ImageView iconImageView = (ImageView) headerView.findViewById(R.id.imageViewIconDrawer);
        ImageView imageView_darkMode = (ImageView) headerView.findViewById(R.id.btn_darkmode);
        // The drawer header shows the stored full name and email.
        navChangeYearsTxtView.setText(prefUserData.getUserFullName());
        navChangeNumsTxtView.setText(prefUserData.getUserEmail());

    }

    public void setMessagesBadgeCount(int new_badge_count) {
        ImageBadgeView iv_avatar = (ImageBadgeView) findViewById(R.id.iv_avatar_badge);
        // A count of zero hides the badge; any other count shows it with that number.
        if (new_badge_count == 0) {
            iv_avatar.setBadgeValue(0);
            iv_avatar.setVisibility(View.GONE);
        } else {
            iv_avatar.setBadgeValue(new_badge_count);
            iv_avatar.setVisibility(View.VISIBLE);

        }
    }

    public void setupTabs() {


        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        // Users with both roles choose their start page from the launch extras. The runnable fires
        // after setupTabs has returned and the adapter at its end has been set.
        if (prefUserData.getIsMobileExpressUser() && prefUserData.getIsELDUser()) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked in order: cameFromAdapter, cameFromCarrierActivity,
                            // displayRoute, displaySingleRoute. The first extra present wins even
                            // when its value is false, in which case nothing happens. Only an
                            // intent with none of them reaches the default ELD page.
                            if (getIntent().hasExtra("cameFromAdapter")) {
                                if (getIntent().getExtras().getBoolean("cameFromAdapter")) {
                                    reInitializeLogBookFragNew();
                                    viewPager.setCurrentItem(3);
                                    bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_item_log);
                                }
                            } else if (getIntent().hasExtra("cameFromCarrierActivity")) {
                                if (getIntent().getExtras().getBoolean("cameFromCarrierActivity")) {
                                    reInitializeLogBookFragNewFromActivity();
                                    viewPager.setCurrentItem(2);
                                    bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_item_eld);
                                }
                            } else if (getIntent().hasExtra("displayRoute")) {
                                if (getIntent().getExtras().getBoolean("displayRoute")) {
                                    // Without a "stopsList" extra, an empty list is routed, so the
                                    // map shows no stops.
                                    ArrayList<String> stopsList = new ArrayList<>(), stopsToShow = new ArrayList<>();
                                    if (getIntent().hasExtra("stopsList")) {
                                        stopsList = getIntent().getExtras().getStringArrayList("stopsList");
                                        stopsToShow = stopsList;
                                    }
                                    setUpRouteFragment(stopsToShow);
                                    viewPager.setCurrentItem(1);
                                    bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_item_map);
                                }
                            } else if (getIntent().hasExtra("displaySingleRoute")) {
                                // Routes only the single "stop" extra. The pager page and the
                                // bottom bar selection are left unchanged.
                                if (getIntent().getExtras().getBoolean("displaySingleRoute")) {
                                    if (getIntent().hasExtra("stop")) {
                                        ArrayList<String> stopsList = new ArrayList<>();
                                        String stop = getIntent().getExtras().getString("stop");
                                        stopsList.add(stop);
                                        setUpSingleRouteFragment(stopsList);
                                    }
                                }
                            } else {
                                startLogBookFragNew();
                                viewPager.setCurrentItem(2);
                                bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_item_eld);
                            }
                        }
                    });
                }
            }, 100);

        } else if (prefUserData.getIsMobileExpressUser()) {
            // Users with Mobile Express only lose the map, ELD and log tabs, leaving dispatch and
            // chat.
            bottomNavigationView.getMenu().findItem(R.id.bottom_navigation_item_map).setVisible(false);
            bottomNavigationView.getMenu().findItem(R.id.bottom_navigation_item_eld).setVisible(false);
            bottomNavigationView.getMenu().findItem(R.id.bottom_navigation_item_log).setVisible(false);
        } else if (prefUserData.getIsELDUser()) {

            // ELD-only users lose the dispatch tab, have the ELD item selected, and see page 1
            // after 100 ms.
            bottomNavigationView.getMenu().findItem(R.id.bottom_navigation_item_dispatch).setVisible(false);
            bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_item_eld);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(1);

                        }
                    });
                }
            }, 100);
        }

        // The log tab is hidden for every user type while no logs exist.
        if (db.getAllSMLogsDays().size() == 0) {
            bottomNavigationView.getMenu().findItem(R.id.bottom_navigation_item_log).setVisible(false);
        }


        if (isDarkMode) {
            bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }


        // Item indexes 0 to 4 are used directly here and in the listener, so the menu must keep
        // five items in this order.
        bottomNavigationView.getMenu().getItem(2).setEnabled(true);
        // A null tint list shows the drawables in their own colours. The listener swaps drawables
        // to mark the selection and sets the tint to null again after each swap.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every item is reset to its unselected drawable, then only the chosen one gets
                // its selected drawable. This keeps exactly one item highlighted.
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_dispatch_unselected_2021);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_map_unselected_2021);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_hos_unselected);
                bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_log_screen_unselected_2021);
                bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_message_unselected_2021);

                switch (item.getItemId()) {
                    case R.id.bottom_navigation_item_dispatch:
                        viewPager.setCurrentItem(0);
                        item.setIcon(R.drawable.ic_dispatch_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        return true;
                    case R.id.bottom_navigation_item_map:
                        viewPager.setCurrentItem(1);
                        item.setIcon(R.drawable.ic_map_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);

                        return true;
                    case R.id.bottom_navigation_item_eld:
                        viewPager.setCurrentItem(2);
                        item.setIcon(R.drawable.ic_hos_selected);
                        bottomNavigationView.setItemIconTintList(null);
                        // The ELD and log tabs also ask their fragments to refresh when they are
                        // selected; the other tabs only switch pages.
                        updateHOSScreenStatus();
                        return true;
                    case R.id.bottom_navigation_item_log:
                        viewPager.setCurrentItem(3);
                        item.setIcon(R.drawable.ic_log_screen_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        updateLogScreenStatus();
                        return true;
                    case R.id.bottom_navigation_item_chat:
                        viewPager.setCurrentItem(4);
                        item.setIcon(R.drawable.ic_message_selected_2021);
                        bottomNavigationView.setItemIconTintList(null);
                        return true;
                }
                return false;
            }
        });

        // With five pages and a limit of 4, every page stays attached from any position. That is
        // what lets the FragmentManager searches in this class find the map, log and HOS
        // fragments.
        viewPager.setOffscreenPageLimit(4);
        final PagerAdapter adapter;
        // The adapter's fourth argument is true when device time is manual. The fifth is true when
        // a forced update to a different version is pending. If the forced update matches the
        // running version text, the update prefs are cleared and both flags stay false.
        if (Util.isTimeAutomatic(context)) {
            SharedPreferences settings = getSharedPreferences("Update", MODE_PRIVATE);
            String latestVersion = settings.getString("latestVersion", "");

            if (settings.getBoolean("isUpdateAvailable_Forced", false)) {

                if (!"21.03.01 Build 2".equals(latestVersion)) {
                    adapter = new PagerAdapter(MainActivity.this, context, viewPager, false, true, shouldRunUDT, shouldAttachListener);
                } else {
                    settings.edit().clear().apply();
                    settings.edit().putString("lastChecked", timeDateUtil.getLogDate()).apply();
                    adapter = new PagerAdapter(MainActivity.this, context, viewPager, false, false, shouldRunUDT, shouldAttachListener);
                }
            } else adapter = new PagerAdapter(MainActivity.this, context, viewPager, false, false, shouldRunUDT, shouldAttachListener);
        } else {
            adapter = new PagerAdapter(MainActivity.this, context, viewPager, true, false, shouldRunUDT, shouldAttachListener);
        }
        // The adapter is set last, after the delayed start-page runnables were posted, so those
        // runnables see a pager with pages.
        viewPager.setAdapter(adapter);


    }


    @Override
    public void onBackPressed() {
        // A second back press within 2 s goes to the home screen instead of finishing this
        // activity.
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Resets the back-press window after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result re-arms the co-driver icon, including results for other request
        // codes.
        isCoDriverClickable = true;

        if (requestCode == this.TURNONBLUETOOTH_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The result only counts when an active ELD is stored. If Bluetooth is still off
                // despite RESULT_OK, the enable request repeats; if it is on and all scanning is
                // stopped, the Bluetooth service connection starts.
                if ((db.CheckIfActiveELDExists())) {
                    BluetoothManager bluetoothService = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                    BluetoothAdapter mBluetoothAdapter = bluetoothService.getAdapter();
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, TURNONBLUETOOTH_CODE);

                    } else {
                        if (pref_eld.getIsAllScanningOff())
                            PCSApp.getInstance().startServiceConnection_BT();
                    }
                }
                im_blueToothToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(MainActivity.this, BluetoothActivity.class));
                    }
                });
            } else {
                // Refusing Bluetooth shows a dialog that cannot be cancelled. The confirm button
                // asks for Bluetooth again; the cancel button does nothing until its countdown
                // ends.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("This app needs Bluetooth");
                sweetAlertDialog.setContentText("Without bluetooth, you may not be compliant with the DOT.");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmButton("Turn BT On", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismiss();
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, TURNONBLUETOOTH_CODE);
                    }
                });
                sweetAlertDialog.setCancelButton("3", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {


                    }
                });
                sweetAlertDialog.show();

                final Handler handler = new Handler();

                // Counts the cancel button down from 3 before it can dismiss the dialog
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sweetAlertDialog.getCancelText().equals("3")) {
                            sweetAlertDialog.setCancelButton("2", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {


                                }
                            });
                            handler.postDelayed(this, 1000);
                        } else if (sweetAlertDialog.getCancelText().equals("2")) {
                            sweetAlertDialog.setCancelButton("1", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                }
                            });
                            handler.postDelayed(this, 1000);
                        } else if (sweetAlertDialog.getCancelText().equals("1")) {

                            sweetAlertDialog.setCancelButton("I understand", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });

                        }
                    }
                }, 1000);
            }

        } else if (requestCode == ELDFIRMWARE_CODE) {
            if (resultCode == Activity.RESULT_OK)
                if (data.getData().toString().equals("Accept"))
                    Toast.makeText(context, "Update API Here", Toast.LENGTH_LONG).show();

        } else if (requestCode == DIALOG_CODE) {
            // Shows the new status, carried as the string form of the result's data URI.
            if (resultCode == Activity.RESULT_OK)
                Toast.makeText(context, "Status has been changed to " + data.getData().toString(), Toast.LENGTH_LONG).show();
        } else if (requestCode == CO_DRIVER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The result's data URI string picks the next step. The login choices open the
                // co-driver login with their origin. DRIVER switches with "-1" and PASSENGER with
                // "0", both with isRestarting true, so no result dialog appears on success.
                switch (data.getData().toString()) {
                    case "coDriverLogin": {
                        Intent coDriverLogin_Intent = new Intent(context, DialogActivityCoDriverLogin.class);
                        coDriverLogin_Intent.putExtra("cameFrom", "mainPopup");
                        startActivityForResult(coDriverLogin_Intent, CO_DRIVER_LOGIN_CODE);

                        break;
                    }
                    case "switchDriver": {
                        Intent coDriverLogin_Intent = new Intent(context, DialogActivityCoDriverLogin.class);
                        coDriverLogin_Intent.putExtra("cameFrom", "switchDriver");
                        startActivityForResult(coDriverLogin_Intent, CO_DRIVER_LOGIN_CODE);
                        break;
                    }
                    case "DRIVER":
                        switchDriver("-1", true);
                        break;
                    case "PASSENGER":
                        switchDriver("0", true);
                        break;
                }


            }
        } else if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            // Runs for any result code, so returning from the overlay settings always retries
            // setup.
            Initialize();
        } else if (requestCode == CARRIER_EDITS_CERTIFY_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                // The certified DATE goes to the newest LogBookFragNew after the pager moves to
                // the log page.
                String date = data.getStringExtra("DATE");

                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(3);
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            List<Fragment> fragments = fm.getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment fragment = fragments.get(i);
                                if (fragment instanceof LogBookFragNew) {
                                    ((LogBookFragNew) fragment).reInitializeLogBookFragNew(date);
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        } else if (requestCode == this.STOP_LIST_ACTIVITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // All three stop-list codes handle their result the same way: page 1, then the
                // returned "stopsList" goes to the newest HereMapFrag.
                ArrayList<String> stopsList = data.getStringArrayListExtra("stopsList");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            List<Fragment> fragments = fm.getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment fragment = fragments.get(i);
                                if (fragment instanceof HereMapFrag) {
                                    ((HereMapFrag) fragment).setUpRoute(stopsList);
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        } else if (requestCode == STOP_LIST_ACTIVITY_CODE_INT) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> stopsList = data.getStringArrayListExtra("stopsList");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            List<Fragment> fragments = fm.getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment fragment = fragments.get(i);
                                if (fragment instanceof HereMapFrag) {
                                    ((HereMapFrag) fragment).setUpRoute(stopsList);
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        } else if (requestCode == this.STOP_LIST_ACTIVITY_CODE_LTL) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> stopsList = data.getStringArrayListExtra("stopsList");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm != null) {
                            List<Fragment> fragments = fm.getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment fragment = fragments.get(i);
                                if (fragment instanceof HereMapFrag) {
                                    ((HereMapFrag) fragment).setUpRoute(stopsList);
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the co-driver role change on a background thread. "-1" stores driver mode and "0"
     * stores passenger mode once the server reports success. When isRestarting is true a success
     * changes only the stored mode and time, with no UI update.
     */
    public void switchDriver(String isPrimaryDriver, boolean isRestarting) {
        try {
            //START MESSAGE THREAD
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        String customer_id = prefUserData.getCustomerID();
                        String driver_id = prefUserData.getUserID();
                        String customer_letter = prefUserData.getCustomerLetter();
                        String url = "https://services.fleetportal.example/" + Util.PCS_URL_SWITCH_DRIVER;
                        JSONObject data = new JSONObject();
                        // A local TimeDateUtil shadows the field, so the thread does not depend on
                        // the activity's instance.
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        DispatchLoadListRes dispatchLoadListRes = null;

                        // The last stored coordinates go with the request. They are whatever
                        // pref_general holds at this moment.
                        String latitude = pref_general.getLatitude();
                        String longitude = pref_general.getLongitude();
                        data.put("customer_id", customer_id);
                        data.put("driver_id", driver_id);
                        data.put("customer_letter", customer_letter);
                        data.put("TokenID", prefUserData.getFirebaseID());
                        data.put("log_date", timeDateUtil.getLogDate());
                        data.put("log_time", timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm", "HQ"));
                        // The role string is sent as-is; only "-1" and "0" are mapped to a stored
                        // mode after success.
                        data.put("primary_driver_yn", isPrimaryDriver);
                        data.put("latitude", latitude);
                        data.put("longitude", longitude);
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        // First turns each escaped newline into "|". It then strips all
                        // backslashes, unquotes nested JSON arrays, and turns "|" back into an
                        // escaped newline. Example: {"a":"[{\"b\":1}]"} becomes {"a":[{"b":1}]}.
                        String jsonString = String.valueOf(data).replaceAll("\\\\n", "|");
                        jsonString = jsonString.replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{").replaceAll("\\}\\]\"\\}", "}]}").replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
                        Log.e("jsonString", jsonString);
                        // Uses OkHttp's older create(MediaType, String) overload.
                        RequestBody body = RequestBody.create(JSON, jsonString);
                        OkHttpClient client = new OkHttpClient();
                        String deviceName = Util.getDeviceName();
                        String appVer = "";
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            appVer = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Device OS, model and app version headers go with the body. If the
                        // package lookup fails, app_version stays empty.
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVer)
                                .build();
                        Call call = client.newCall(request);
                        // Runs the call synchronously through the Firebase Performance wrapper, so
                        // it blocks this worker thread.
                        Response response = FirebasePerfOkHttpClient.execute(call);
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            try {
                                // The body is read once and parsed into the dispatch response
                                // type, whose message field decides the outcome below.
                                dispatchLoadListRes = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                                // An expired session sets the flag, dismisses the dialog and opens
                                // login with SessionExpired, skipping every other check.
                                if (dispatchLoadListRes.getMessage().equals("Session Expired")) {
                                    prefUserData.setSessionExpired(true);
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.dismiss();
                                            Log.e("Error", "User logged in on other device");
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            intent.putExtra("SessionExpired", true);
                                            startActivity(intent);
                                        }
                                    });
                                    return;

                                }
                                // An explicit failure message is logged and shown as an error;
                                // execution returns before the success check.
                                if (dispatchLoadListRes.getMessage().equals("Could not SwitchDriver")) {
                                    Log.e("DISPATCHES", "Co-Driver Switch failed");
                                    Util.sendErrorLog(context, "MainActivity.switchDriver - Response Unsuccessful", dispatchLoadListRes.getMessage());
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            pDialog.setTitleText("There was an error trying to switch Modes.");
                                            pDialog.show();
                                        }
                                    });
                                    return;
                                }
                                // Either success phrase counts, matched as a substring. Any other
                                // message goes to the generic error branch.
                                if (dispatchLoadListRes.getMessage().contains("SwitchDriver Successful") || (dispatchLoadListRes.getMessage().contains("UpdateCoDriver Successfully"))) {
                                    if (isPrimaryDriver.equals("-1")) {
                                        pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_DRIVER);
                                        Util.sendErrorLog(context, "MainActivity.switchDriver - Response Successful", prefUserData.getUserFullName() + " has switched to " + "Driver Mode");
                                    } else if (isPrimaryDriver.equals("0")) {
                                        pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_PASSENGER);
                                        Util.sendErrorLog(context, "MainActivity.switchDriver - Response Successful", prefUserData.getUserFullName() + " has switched to " + "Passenger Mode");
                                    }
                                    // The switch time is stored in month/day/year 12-hour form,
                                    // separate from log_time's 24-hour form.
                                    String currentTime = timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ");
                                    pref_general.setCoDriverTime(currentTime);


                                    // Only a user-started switch updates the icon and shows the
                                    // success dialog. Both roles set the same icon drawable.
                                    if (!isRestarting) {

                                        MainActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                if (isPrimaryDriver.equals("-1")) {

                                                    im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                                                } else if (isPrimaryDriver.equals("0")) {

                                                    im_coDriverButton.setImageResource(R.drawable.ic_codriver_new);
                                                }

                                                pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                pDialog.setTitleText("Changed Successfully");
                                                pDialog.show();
                                            }
                                        });
                                    }
                                } else {
                                    Util.sendErrorLog(context, "MainActivity.switchDriver - Response Unsuccessful", dispatchLoadListRes.getMessage());
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            pDialog.setTitleText("There was an error.");
                                            pDialog.show();
                                        }
                                    });
                                }


                            } catch (Exception e) {
                                // A parse failure or a missing message only logs; no dialog is
                                // shown to the user.
                                Log.e(e.toString(), "Co-Driver Switch Returned 'Could not SwitchDriver'.");
                            }
                        } else {

                            // A non-2xx response is closed and reported in the switch-error
                            // dialog.
                            response.close();
                            Log.e("DISPATCHES", "Co-Driver Switch failed");
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                    pDialog.setTitleText("There was an error trying to switch Modes.");
                                    pDialog.show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The dialog is created before the thread starts, so the thread's runOnUiThread
            // callbacks always find a non-null pDialog. Each call replaces the previous dialog.
            pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            thread.start();
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage());
        }
    }

    public ActivityResultLauncher<Intent> getStopListActivityLauncher() {
        // Gives other classes the launcher registered at construction, so stop-list results come
        // back through its callback.
        return stopListActivityResultLauncher;
    }


    /**
     * Reacts to local broadcasts by their "Message" extra: "Overflow", "Drive", "New Carrier
     * Edit", "CoDriver" and "Audit". Any other value, or a missing extra, does nothing.
     */
    private class MyReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("Message");
            // A missing extra becomes an empty string, so the equals checks below never see null.
            if (value == null) value = "";
            // The overflow warning links to airplane-mode settings. If the dialog cannot be shown,
            // the same text appears as a long toast.
            if (value.equals("Overflow")) {
                try {
                    SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this.context, SweetAlertDialog.WARNING_TYPE);
                    sDialog.setTitleText("Bluetooth stack has overflown!\nPlease restart device or toggle airplane mode.");
                    sDialog.setConfirmText("SETTINGS").setCancelText("CANCEL");
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                                // NEW_TASK is set on the settings intent; a missing settings
                                // screen is only logged.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MainActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {

                                Log.e("exception", e + "");
                            }
                            sDialog.dismiss();
                        }
                    });
                    sDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            sDialog.dismiss();
                        }
                    });

                    sDialog.show();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this.context, "Bluetooth stack has overflown! Please restart device or toggle airplane mode.", Toast.LENGTH_LONG).show();
                }
            } else if (value.equals("Drive")) {
                try {
                    // Unlike the helper lookups above, this loop does not return, so every
                    // attached LogFrag switches its button to Drive. Lookup errors are swallowed.
                    FragmentManager fm = ((MainActivity) MainActivity.this.context).getSupportFragmentManager();
                    if (fm != null) {
                        List<Fragment> fragments = fm.getFragments();
                        for (int i = fragments.size() - 1; i >= 0; i--) {
                            Fragment fragment = fragments.get(i);
                            if (fragment instanceof LogFrag) {
                                ((LogFrag) fragment).changeFabToDrive();
                            } else if (fragment instanceof HOSScreen) {
                                // The HOS tab in LogFrag's place: the Drive turn is stored after its GPS fix.
                                ((TextView) fragment.getView().findViewById(R.id.statusValueTV)).setText("Drive");
                            }
                        }
                    }

                } catch (Exception e) {
                }

            } else if (value.equals("New Carrier Edit")) {

                // A new carrier edit rebuilds the badge count.
                setupAlerts();
            } else if (value.equals("CoDriver")) {

                // Re-runs co-driver setup. With mode off and a co-driver present, this opens the
                // mode dialog again.
                setUpCoDriver();
            } else if (value.equals("Audit")) {
                try {
                    FragmentManager fm = ((MainActivity) MainActivity.this.context).getSupportFragmentManager();
                    if (fm != null) {
                        List<Fragment> fragments = fm.getFragments();
                        for (int i = fragments.size() - 1; i >= 0; i--) {
                            Fragment fragment = fragments.get(i);
                            // Refreshes the gauges of every attached LogFrag for today's log date.
                            if (fragment instanceof LogFrag) {
                                ((LogFrag) fragment).updateLogGauges(timeDateUtil.getLogDate());
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        }
    }


    /**
     * Asks the server whether the load board is disabled for this driver. The answer comes back as
     * the string "true" or "false", and onPostExecute applies it on the main thread.
     */
    private class AsyncTaskRunnerCheckLoadBoard extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Starts as "false", so only an exact "True" message from a successful response hides
            // the item.
            String responseString = "false";
            try {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String userID = prefUserData.getUserID();
                String fullName = prefUserData.getUserFullName();

                // The customer and driver identity goes as form fields; fullName is read but not
                // sent.
                FormBody formData = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("driver_id", userID)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url("https://services.fleetportal.example/api/Dispatches/DisableLoadBoard")
                        .post(formData)
                        .build();

                Call call = client.newCall(request);
                // Runs synchronously on the thread pool executor that onCreate chose, not on the
                // main thread.
                Response response = FirebasePerfOkHttpClient.execute(call);

                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    DispatchLoadListRes obj = gson.fromJson(response.body().string(), DispatchLoadListRes.class);
                    if (obj.getMessage().equals("True"))
                        responseString = "true";


                } else {
                    // A non-2xx response is closed and yields "false", leaving the load board
                    // visible.
                    response.close();
                    Log.e("ERROR", "no response");
                    return "false";
                }


            } catch (Exception e) {
                // Any failure, including a missing message field, yields "false".
                Log.e("Response inner", e.getMessage());
                return "false";
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // Hides the load board item only for "true"; failures here are ignored.
                if (result.equals("true")) {
                    navigationView.getMenu().findItem(R.id.nav_load_board).setVisible(false);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
