/*
 * Shows the stops of one truckload passed in through the intent, and lets the driver send a
 * confirmation or a check call for that load, or hand the stop ids back to the caller for a route
 * map. onCreate reads the load and flags from the intent, fills a RecyclerView through
 * StopListAdapter_TL and wires the two footer buttons; onResume then reloads the load from the
 * local SQLite tables and rebuilds the adapter. A send goes from CheckorConfirm() (a Yes/Cancel
 * dialog) through LocationHelper to the CheckorConfirm AsyncTask, which posts to the server or,
 * with no connection, queues the update through sendOffline. The footer button text, "Confirm" or
 * "Check Call", is the shared state that decides which kind of update a tap sends, and a sent or
 * queued confirmation switches it to "Check Call". With the spotlight extras set, a guided tour is
 * drawn over the list after a short delay.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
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
import com.tsengvn.pcs.ui.Driver.Dispatch.Dispatch_Adapters.StopListAdapter_TL;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*Stop list page for TL loads*/

public class StopListActivity_TL extends AppCompatActivity {
    RecyclerView rcvStopList;
    TextView txtRouteMap, txtConfirm;
    LinearLayout txtRouteMapLay;
    Context context;
    /**
     * True when the load came from the current tab and false for history. It defaults to true when
     * the extra is missing. False disables both footer buttons, and the value is handed back to
     * MainActivity on back so the same tab is reopened.
     */
    private boolean currentOrHistory;
    LocationHelper locationHelper;

    /**
     * Load shown on this page. It is set from the intent in onCreate and replaced by the database
     * copy in every onResume. The click listeners read this field at click time, so they see the
     * refreshed load.
     */
    DispatchLoadListRes.Loads details = null;

    /**
     * Set only by the presence of the "isSpotLight" and "isSpotLight_FromDepart" extras, whatever
     * their values. The second flag picks the shorter two-step tour over the three-step one.
     */
    private boolean isSpotlight = false, isSpotLight_FromDepart = false;
    boolean isDarkMode = false;
    /**
     * Request code checked in onActivityResult; a RESULT_OK carrying it forwards the child's stop
     * ids on to this activity's own caller.
     */
    final int STOP_LIST_ACTIVITY_CODE = 118;

    /**
     * Order in this method matters: the load must be read from the intent before the toolbar title
     * and the adapter use it. Both footer click listeners are attached only when the load has at
     * least one stop, so a load with no stops gets a hidden footer and no send path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dispatch_load_stops_list);
        context = this;

        Intent intent = getIntent();
        if (intent != null && getIntent().hasExtra(Constants.DISPATCH_LOAD_TL_DETAILS)) {
            details = (DispatchLoadListRes.Loads) getIntent().getSerializableExtra(Constants.DISPATCH_LOAD_TL_DETAILS);
            // getBooleanExtra falls back to true, so a load sent without the tab flag is treated
            // as a current load with enabled buttons.
            currentOrHistory = getIntent().getBooleanExtra("CurrentOrHistory", true);
        }

        // Only the presence of the key is tested, so an extra holding false still turns the tour
        // on.
        if (getIntent() != null && getIntent().hasExtra("isSpotLight")) {
            isSpotlight = true;
        }

        if (getIntent() != null && getIntent().hasExtra("isSpotLight_FromDepart")) {
            isSpotLight_FromDepart = true;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            TextView title = (TextView) findViewById(R.id.dispatch_load_toolbar_title);
            // The title is the load id after a fixed prefix, e.g. load id 42 shows "Load 42"; the
            // action bar's own title is blanked so only this view shows text.
            title.setText("Load " + details.getLoad_id());
            getSupportActionBar().setTitle("");
            ImageView btnHome = (ImageView) findViewById(R.id.btn_home);
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts MainActivity on top of this page; this page is not finished here,
                    // unlike the Route Map path, which calls finish.
                    startActivity(new Intent(context, MainActivity.class));
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //Custom-class for getting Current Location
        locationHelper = new LocationHelper(context, true, false);

        rcvStopList = (RecyclerView) findViewById(R.id.dispatch_load_details_stops);
        txtRouteMap = (TextView) findViewById(R.id.dispatch_load_TLdetails_routemap);
        txtConfirm = (TextView) findViewById(R.id.dispatch_load_TLdetails_confirm);
        txtRouteMapLay = (LinearLayout) findViewById(R.id.dispatch_details_footer);
        rcvStopList.setLayoutManager(new LinearLayoutManager(context));

        // First adapter, built from the intent copy of the load. onResume always follows onCreate
        // and replaces it with an adapter built from the database, so this one is what shows only
        // until then or when the load is in neither table.
        StopListAdapter_TL mAdapter = new StopListAdapter_TL(context, details, currentOrHistory);
        rcvStopList.setAdapter(mAdapter);

        SaveData.General general = new SaveData.General(context);
        // Dark mode only recolors the toolbar, list, footer, status bar and navigation bar;
        // without it the layout's own colors stay.
        if (general.getIsDarkMode()) {
            isDarkMode = true;
            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
            rcvStopList.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
            txtRouteMapLay.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));  //change status bar color for darkmode
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background)); //change nav bar color for darkmode
        }

        //first check if load has any stops
        if (details.getStops() != null && details.getStops().size() != 0) {
            // A stop counts as completed when its dispatch stage text contains "Completed"
            // anywhere, so the word inside a longer stage text also matches. The scan stops at the
            // first match, and the flag later forces the button to "Check Call".
            boolean isAnyStopCompleted = false;
            //then check if any stops are already completed
            for (int i = 0; i < details.getStops().size(); i++) {
                if (details.getStops().get(i).getDispatch_stage().contains("Completed")) {
                    isAnyStopCompleted = true;
                    break;
                }
            }

            // History loads keep both buttons visible but disabled at half opacity, so neither
            // click listener below can fire for them.
            if (!currentOrHistory) {
                txtConfirm.setEnabled(false);
                txtConfirm.setAlpha(0.5f);
                txtRouteMap.setEnabled(false);
                txtRouteMap.setAlpha(0.5f);
            }

            SaveData.UserData userData = new SaveData.UserData(context);
            // For the two listed customer ids an Assigned load is confirmed as soon as the page
            // opens, with no Yes/Cancel dialog. The button is set to "Check Call" first, so later
            // taps send check calls, and the button logic in the else branch is skipped entirely
            // for these customers.
            if (details.getStatus().equals("Assigned") && (userData.getCustomerID().equals("59891") || userData.getCustomerID().equals("66974"))) {
                txtConfirm.setText("Check Call");

                final SweetAlertDialog sweetAlertDialog;
                // The progress dialog cannot be cancelled and is dismissed in both location
                // callbacks, so the page stays blocked until LocationHelper answers one way or the
                // other.
                sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText("Getting ready to send update...");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();

                // Coordinates go to the task as Double text, e.g. 40.5 becomes "40.5". On a
                // location failure empty strings are sent instead, so the confirmation still goes
                // out, only without a position.
                locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                    @Override
                    public void onGetLocationSuccess(Double latCurrent, Double lngCurrent, String addressCurrent, String distanceBwTwo,
                                                     String jobNumber, String tripNumber, String truckNumber) {
                        sweetAlertDialog.dismiss();
                        new CheckorConfirm(String.valueOf(latCurrent), String.valueOf(lngCurrent), "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    @Override
                    public void onGetLocationFailure() {
                        sweetAlertDialog.dismiss();
                        new CheckorConfirm("", "", "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            } else {
                //now depending on the status the text for the button will change (Confirm or Check CAll)
                //if status is assigned and none of the stops are completed then show Confirm text
                if (details.getStatus().equals("Assigned") && !isAnyStopCompleted) {
                    // Reached only when the status is exactly "Assigned" and no stop is completed.
                    // If neither this nor the next test holds, e.g. a "Cancelled" status with no
                    // completed stop, the button keeps whatever text the layout gave it.
                    txtConfirm.setText("Confirm");
                }
                //if statis is in progress or if any stops are completed then show Check Call text
                else if (details.getStatus().equals("In Progress") || isAnyStopCompleted) {
                    txtConfirm.setText("Check Call");
                }
            }

            //route map onlcick action, returns a list of idno as string arraylist, which is used by dispatch activity to launch maps
            txtRouteMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stop ids leave this page only with a connection. With none, a toast is
                    // shown and the page stays open.
                    boolean isInternetAvailable = NetworkChangeReceiver.getConnectivityStatus(context);
                    if (isInternetAvailable) {
                        // Copies the stops of the current details field, so after onResume the ids
                        // come from the database copy. Ids keep list order, e.g. stops with idno
                        // 11 and 12 give ["11", "12"], returned under "stopsList" with RESULT_OK.
                        List<DispatchLoadListRes.Stops> stopsList = new ArrayList<>();
                        stopsList.addAll(details.getStops());
                        ArrayList<String> stopsListStr = new ArrayList<>();
                        for (int i = 0; i < stopsList.size(); i++) {
                            stopsListStr.add(stopsList.get(i).getIdno());
                        }
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("stopsList", stopsListStr);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //click listener for Confirm button
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GPS is demanded only for a check call. A Confirm goes straight to the dialog
                    // even with GPS off, and then sends empty coordinates if the location lookup
                    // reports failure.
                    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    boolean gps_enabled = false;
                    // Any exception from the provider query leaves gps_enabled false, which sends
                    // a check call through the location settings check.
                    try {
                        gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {

                    }
                    // The button text is compared with a space, "Check Call", while the task is
                    // given "CheckCall" with none; the two strings must not be mixed up when
                    // changing either side.
                    if (!gps_enabled && txtConfirm.getText().toString().equals("Check Call")) {
                        displayLocationSettingsRequest();
                    } else {
                        CheckorConfirm();
                    }
                }
            });
        }
        //if the load has no stops then hide the bottom strip
        else {
            txtRouteMapLay.setVisibility(View.GONE);
        }

        //Add instructions for spotlight
        if (isSpotlight) {
            // The 200 ms delay gives the RecyclerView time to lay out its rows. findViewByPosition
            // returns only rows already laid out, and each highlight shape is sized from the row's
            // height and width.
            Handler handler = new Handler();
            if (isSpotLight_FromDepart) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View firstChild = rcvStopList.getLayoutManager().findViewByPosition(1);

                        // The highlight is the row grown by fixed padding, e.g. a row 200 high and
                        // 1000 wide gives 270 and 1050, with a corner value of 30.
                        SimpleTarget target1 = new SimpleTarget.Builder(StopListActivity_TL.this)
                                .setPoint(firstChild)
                                .setTitle("Stop 1 Complete")
                                .setShape(new RoundedRectangle(firstChild.getHeight() + 70, firstChild.getWidth() + 50, 30))
                                .setDescription("Once you've completed the Depart Shipper, the stop will update to say Completed.")
                                .build();

                        SimpleTarget target2 = new SimpleTarget.Builder(StopListActivity_TL.this)
                                .setTitle("That's All!")
                                .setDescription("Follow the same steps for the remaining stops to complete the load. Once a load has been completed, it will be moved to the History Tab.")
                                .build();

                        SimpleTarget[] targetArray = new SimpleTarget[]{target1, target2};
                        // Targets play in array order with 500 ms animations; the listener below
                        // acts only when the whole tour has ended.
                        Spotlight.with(StopListActivity_TL.this)
                                .setOverlayColor(R.color.spotlight_background)
                                .setDuration(500L)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(targetArray)
                                .setClosedOnTouchedOutside(true)
                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                    @Override
                                    public void onStarted() {

                                    }

                                    @Override
                                    public void onEnded() {
                                        // When this tour ends, a load and two stops stored under
                                        // these fixed ids are deleted from the local tables, but
                                        // only if the load row exists, and the driver is sent to
                                        // MainActivity.
                                        SQLiteDBHandler dbHandler = PCSApp.getInstance().getDatabaseInstance();
                                        if (dbHandler.CheckIfLoadExists("3154249")) {
                                            dbHandler.deleteLoad("3154249");
                                            dbHandler.deleteStop("3154250");
                                            dbHandler.deleteStop("3154251");
                                        }
                                        startActivity(new Intent(context, MainActivity.class));
                                    }
                                }).start();
                    }
                }, 200);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Row 0 gets the load details highlight, the footer strip gets the button
                        // highlight because it holds both Confirm and Route Map, and row 1 gets
                        // the stop highlight.
                        View firstChild = rcvStopList.getLayoutManager().findViewByPosition(0);

                        SimpleTarget target1 = new SimpleTarget.Builder(StopListActivity_TL.this)
                                .setPoint(firstChild)
                                .setTitle("Load Details")
                                .setShape(new RoundedRectangle(firstChild.getHeight() + 50, firstChild.getWidth() + 50, 30))
                                .setDescription("You can find your load details such as Truck number and more at the top.")
                                .build();

                        SimpleTarget target2 = new SimpleTarget.Builder(StopListActivity_TL.this)
                                .setPoint(txtRouteMapLay)
                                .setTitle("Accepting a Load")
                                .setShape(new RoundedRectangle(txtRouteMapLay.getHeight() + 50, txtRouteMapLay.getWidth() + 50, 30))
                                .setDescription("To accept a Load, press Confirm. After confirming, the button will change to Check Call. You can also view your stops in Google Maps by clicking Route Map.")
                                .build();

                        View secondChild = rcvStopList.getLayoutManager().findViewByPosition(1);

                        SimpleTarget target3 = new SimpleTarget.Builder(StopListActivity_TL.this)
                                .setPoint(secondChild)
                                .setTitle("View Stop")
                                .setShape(new RoundedRectangle(secondChild.getHeight() + 70, secondChild.getWidth() + 50, 30))
                                .setDescription("You can view address and scheduled times here. To view stop details, click on the stop.")
                                .build();

                        SimpleTarget[] targetArray = new SimpleTarget[]{target1, target2, target3};
                        Spotlight.with(StopListActivity_TL.this)
                                .setOverlayColor(R.color.spotlight_background)
                                .setDuration(500L)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(targetArray)
                                .setClosedOnTouchedOutside(true)
                                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                                    @Override
                                    public void onStarted() {

                                    }

                                    @Override
                                    public void onEnded() {
                                        // The first stop's load id is overwritten with a fixed
                                        // value on the in-memory object before it is passed on,
                                        // together with the tab flag and an isSpotLight value of
                                        // true, to StopDetailsActivity_TL.
                                        details.getStops().get(0).setLoad_id("123456");
                                        Bundle spotlightBundle = new Bundle();
                                        spotlightBundle.putSerializable(Constants.DISPATCH_LOAD_STOP_DETAILS, (Serializable) details.getStops().get(0));
                                        // The booleans are boxed and stored as Serializable; the
                                        // receiving side can still read them with getBooleanExtra,
                                        // since the bundle holds a Boolean.
                                        spotlightBundle.putSerializable("CurrentOrHistory", currentOrHistory);
                                        spotlightBundle.putSerializable("isSpotLight", true);
                                        Intent intent = new Intent(context, StopDetailsActivity_TL.class);
                                        intent.putExtras(spotlightBundle);
                                        context.startActivity(intent);
                                    }
                                }).start();
                    }
                }, 200);
            }
        }
    }

    /**
     * Passes the child's "stopsList" on unchanged and closes this page, so the ids travel one more
     * level up to whoever started this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STOP_LIST_ACTIVITY_CODE && resultCode == RESULT_OK) {
            //return result to dispatch for maps
            //list of all the idno from stops is sent to maps
            ArrayList<String> stopsListStr = data.getStringArrayListExtra("stopsList");
            Intent intent = new Intent();
            intent.putStringArrayListExtra("stopsList", stopsListStr);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Back opens MainActivity with the tab flag instead of popping this page, so the dispatch list
     * reopens on the matching current or history tab. super is not called and finish is not called
     * here.
     */
    @Override
    public void onBackPressed() {
        Bundle tabBundle = new Bundle();
        tabBundle.putSerializable("CurrentOrHistory", currentOrHistory); //selected tab in dispatch activity
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(tabBundle);
        startActivity(intent);
    }

    //store a confirm or check call offline, it is sent once internet is available
    public void sendOffline(String latitude, String longitude, String confirmCheck) {
        // If building the time text throws, dateTime stays empty and the row is still stored, just
        // without a time.
        String dateTime = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // AM_PM is 0 before noon and 1 after, so this flag is true in the afternoon and
            // selects "PM". HOUR runs 0 to 11 and 0 is shown as 12, e.g. 00:07 gives "12:07 AM"
            // and 13:05 gives "01:05 PM".
            boolean isAM = calendar.get(Calendar.AM_PM) >= 1;
            String am_pm = isAM ? "PM" : "AM";
            int hour = calendar.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
            int minutes = calendar.get(Calendar.MINUTE);
            String date = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.getTime());
            String time = String.format("%02d:%02d", hour, minutes) + " " + am_pm;
            // The two-digit month, day and year text is followed directly by the time text, with
            // no space between them.
            dateTime = date + time;
        } catch (Exception e) {
        }

        PCSApp app = PCSApp.getInstance();
        SQLiteDBHandler dbHandler = app.getDatabaseInstance();
        // Only the exact value "CheckCall" is stored as a check call. Any other value, including
        // "Confirm", is stored as a confirmation and moves the load to In Progress on the button,
        // in memory and in the local table, the same changes a sent confirmation makes in
        // onPostExecute.
        if (confirmCheck.equals("CheckCall")) {
            dbHandler.addOfflineData("Check_Call", details.getLoad_id(), latitude, longitude, dateTime, "", "", "", "");
        } else {
            dbHandler.addOfflineData("Confirm_Call", details.getLoad_id(), latitude, longitude, dateTime, "", "", "", "");
            txtConfirm.setText("Check Call");
            details.setStatus("In Progress");
            dbHandler.updateLoadStatus(details.getLoad_id(), "In Progress");
        }

        // Called after the row is written, once for every offline save, whichever update type was
        // queued.
        NetworkChangeReceiver.addReceiver(context);
    }

    /**
     * Both the dialog wording and the type passed to the task come from the button text: "Confirm"
     * sends "Confirm", and any other text sends "CheckCall". Both branches run the same steps:
     * ask, close the question dialog, block with a progress dialog, fetch the location, then start
     * the task.
     */
    public void CheckorConfirm() {
        //ask the user before sending a confirmation or a check call
        if (txtConfirm.getText().equals("Confirm")) {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Confirmation")
                    .setContentText("Send Confirmation to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The question dialog is closed before the progress dialog opens, so
                            // only one shows at a time. The progress dialog is closed in both
                            // location callbacks before the task opens its own "Sending update..."
                            // dialog.
                            sweetAlertDialog.dismiss();

                            final SweetAlertDialog sweetAlertDialog2;
                            sweetAlertDialog2 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            sweetAlertDialog2.setTitleText("Getting ready to send update...");
                            sweetAlertDialog2.setCancelable(false);
                            sweetAlertDialog2.show();

                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latCurrent, Double lngCurrent, String addressCurrent, String distanceBwTwo,
                                                                 String jobNumber, String tripNumber, String truckNumber) {
                                    sweetAlertDialog2.dismiss();
                                    new CheckorConfirm(String.valueOf(latCurrent), String.valueOf(lngCurrent), "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    sweetAlertDialog2.dismiss();
                                    new CheckorConfirm("", "", "Confirm").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        } else {
            // Reached for any button text other than "Confirm", which in normal use is "Check
            // Call".
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Send Check Call")
                    .setContentText("Send Check Call to Dispatch?")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                            final SweetAlertDialog sweetAlertDialog2;
                            sweetAlertDialog2 = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                            sweetAlertDialog2.setTitleText("Getting ready to send update...");
                            sweetAlertDialog2.setCancelable(false);
                            sweetAlertDialog2.show();

                            locationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface() {
                                @Override
                                public void onGetLocationSuccess(Double latCurrent, Double lngCurrent, String addressCurrent, String distanceBwTwo,
                                                                 String jobNumber, String tripNumber, String truckNumber) {
                                    sweetAlertDialog2.dismiss();
                                    // The type here is "CheckCall" without a space, the value
                                    // sendOffline tests for; the button label "Check Call" has
                                    // one.
                                    new CheckorConfirm(String.valueOf(latCurrent), String.valueOf(lngCurrent), "CheckCall").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                                @Override
                                public void onGetLocationFailure() {
                                    sweetAlertDialog2.dismiss();
                                    new CheckorConfirm("", "", "CheckCall").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        }
                    })
                    .setCancelText("Cancel")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }

    //send a confirm or check call to the server, falls back to sendOffline when there is no internet
    private class CheckorConfirm extends AsyncTask<String, String, String> {
        /**
         * Kept from construction so onPostExecute can hand the same values to sendOffline when the
         * device is offline.
         */
        private String latitude, longitude, confirmCheck;
        /**
         * Progress dialog opened in onPreExecute and closed first thing in onPostExecute, whatever
         * the result.
         */
        private SweetAlertDialog alertDialog;

        CheckorConfirm(String latitude, String longitude, String confirmCheck) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.confirmCheck = confirmCheck;
        }

        @Override
        protected void onPreExecute() {
            alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setTitleText("Sending update...");
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // With no connection the task returns "Internet" before building any request;
            // onPostExecute then queues the update instead of reporting a failure.
            boolean isInternetAvailable = NetworkChangeReceiver.getConnectivityStatus(context);
            if (!isInternetAvailable) {
                return "Internet";
            }

            // Any exception while building or sending the request, or while reading the reply,
            // ends the task with "false".
            try {
                SaveData.UserData userData = new SaveData.UserData(context);
                String customer_id = userData.getCustomerID();
                String customer_letter = userData.getCustomerLetter();
                String driver_id = userData.getUserID();
                String device_model = Util.getDeviceName();
                // If the package cannot be found, the version header is sent as an empty string.
                String version = "";
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    version = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String requestURL = "https://api.example/" + Util.PCS_URL_SENDSTOPCC;
                String date = "", time = "";
                try {
                    // Same 12-hour format as sendOffline, but date and time stay separate here; an
                    // exception leaves both empty and they are sent empty.
                    Calendar calendar = Calendar.getInstance();
                    boolean isAM = calendar.get(Calendar.AM_PM) >= 1;
                    String am_pm = isAM ? "PM" : "AM";
                    int hour = calendar.get(Calendar.HOUR);
                    if (hour == 0) {
                        hour = 12;
                    }
                    int minutes = calendar.get(Calendar.MINUTE);
                    date = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.getTime());
                    time = String.format("%02d:%02d", hour, minutes) + " " + am_pm;
                } catch (Exception e) {
                }

                // The load and update fields go in the query string, e.g. load 42 at 40.5, -73.2
                // as a confirmation gives
                // "?sLoadID=42&sLat=40.5&sLon=-73.2&sCCType=Confirm&sDate=..."; empty coordinates
                // give "sLat=&sLon=". The same time is used for time in and time out.
                requestURL = requestURL + "?sLoadID=" + details.getLoad_id() + "&sLat=" + latitude + "&sLon=" + longitude +
                        "&sCCType=" + confirmCheck + "&sDate=" + date + "&sTimeIn=" + time + "&sTimeOut=" + time;
                // The customer and driver ids travel in the form body, apart from the query
                // string.
                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("driver_id", driver_id)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(requestURL)
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", device_model)
                        .addHeader("app_version", version)
                        .build();
                // execute blocks until the server answers, which is why this runs in
                // doInBackground and not on the UI thread.
                Response response = client.newCall(request).execute();

                // The finally closes the response on every path, including the early "true" return
                // and a parse exception.
                try {
                    if (response.isSuccessful()) {
                        String resStr = response.body().string();
                        DispatchLoadListRes res = new Gson().fromJson(resStr, DispatchLoadListRes.class);
                        // Success needs both an HTTP 2xx status and a message containing "Sent";
                        // any other reply, such as an error message, gives "false".
                        if (res.getMessage().contains("Sent")) {
                            return "true";
                        }
                    }
                    return "false";
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                return "false";
            }
        }

        @Override
        public void onPostExecute(String result) {
            alertDialog.dismiss();
            // The task result picks the outcome: "Internet" queues through sendOffline and says
            // so, "false" only shows a toast and leaves the button and status as they were, and
            // "true" shows which update was sent.
            if (result.equals("Internet")) {
                sendOffline(latitude, longitude, confirmCheck);
                if (confirmCheck.equals("Confirm")) {
                    Toast.makeText(context, "Internet is unavailable. Confirmation will be sent when internet is available.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Internet is unavailable. Check Call will be sent when internet is available.", Toast.LENGTH_LONG).show();
                }
            } else if (result.equals("false")) {
                Toast.makeText(context, "Unable to connect to the server. Try again later.", Toast.LENGTH_LONG).show();
            } else if (result.equals("true")) {
                // A sent confirmation updates the button, the in-memory load and the local table,
                // so the next tap and the next onResume both see In Progress. A sent check call
                // changes nothing but the toast.
                if (confirmCheck.equals("Confirm")) {
                    txtConfirm.setText("Check Call");
                    details.setStatus("In Progress");

                    PCSApp app = PCSApp.getInstance();
                    SQLiteDBHandler dbHandler = app.getDatabaseInstance();
                    dbHandler.updateLoadStatus(details.getLoad_id(), "In Progress");

                    Toast.makeText(context, "Confirmation Sent", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Check Call Sent", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /****************************************************************
     * Display dialog to turn location on
     ***************************************************************/
    public void displayLocationSettingsRequest() {
        // The client is connected here and disconnected inside the result callback once the
        // settings check has answered.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // This request only describes what is asked of the location settings, high accuracy at a
        // 10000 ms interval and 5000 ms fastest; no location updates are requested from it.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                // Only three status codes are handled; any other code ends the check with no
                // dialog and no send.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied, send the update
                        Log.i(AppController.TAG, "All location settings are satisfied.");
                        // With the settings met, the same Yes/Cancel dialog as a normal tap is
                        // shown, so the check call still needs the driver's answer.
                        CheckorConfirm();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        Log.i(AppController.TAG, "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");
                        try {
                            // The user is sent to the system location settings screen. Nothing
                            // here resumes the send afterwards, so on return the check call needs
                            // another tap. The cast holds because context is this activity.
                            new AlertDialog.Builder((Activity) context)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Location is not enabled")
                                    .setMessage("Redirect to location settings?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }
                                    })
                                    .setNegativeButton("Cancel", null)
                                    .show();
                        } catch (Exception e) {
                            Log.i(AppController.TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are inadequate, and cannot be fixed here. Dialog not created.
                        Log.i(AppController.TAG, "Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shown when the settings cannot be changed from this page, and no
                                // send is started.
                                Toast.makeText(context, "Location is required for this service", Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back and reopens MainActivity with the tab flag.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when onCreate set no load or no list view.
        if (details == null || rcvStopList == null) {
            return;
        }
        //refresh status in case checkcall or confirm was done
        PCSApp app = PCSApp.getInstance();
        SQLiteDBHandler dbHandler = app.getDatabaseInstance();
        // The load is looked up by idno in the current table first, then in history, so a load
        // that moved to history while this page was in the background still shows. If it is in
        // neither table, a toast is shown and the intent copy stays on screen.
        if (dbHandler.CheckIfLoadExists(details.getIdno())) {
            details = dbHandler.getLoad(details.getIdno());
        } else if (dbHandler.CheckIfLoadHistoryExists(details.getIdno())) {
            details = dbHandler.getLoadHistory(details.getIdno());
        } else {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stops are fetched by idno, while commodities are fetched by load id.
        List<DispatchLoadListRes.Stops> stopsList = dbHandler.getAllStops(details.getIdno());
        List<DispatchLoadListRes.Coms> commodities = dbHandler.getAllCommodityWithLoadID(details.getLoad_id());

        //for cancelled orders, stops shows in history but will be empty, in that case don't set new array
        //this fixes a bug where cancelled orders dont show the Load Cancelled msg in the history
        if (!details.getStatus().equals("Cancelled")) {
            details.setStops(stopsList);
        }

        //check if load has been updated with new commodities
        if (commodities.size() != 0) {
            // An empty commodity list leaves the earlier commodities in place rather than clearing
            // them.
            details.setComs(commodities);
        }

        // A new adapter is built instead of updating the old one, so the reloaded load, stops and
        // commodities all show together.
        StopListAdapter_TL adapter = new StopListAdapter_TL(context, details, currentOrHistory);
        rcvStopList.setAdapter(adapter);
    }
}
