/*
 * Lists the ELD devices stored in the local database and lets the driver add, reconnect or delete
 * them. A new device arrives in one of two ways: as a scanned address from BarcodeScanner, passed
 * on by onActivityResult, or as a device ID that AddGeotabViewModel emits after a server check.
 * Both land in handleResult, which clears the row holder, removes any stored copy of the device,
 * and then either calls validateELD or redraws the rows. validateELD asks APIHelper to check the
 * device and may ask whether to switch drivers; every outcome turns one shared progress dialog
 * into a result and calls inflateView. Removing the active device clears co-driver preferences,
 * drops the Bluetooth service connection and posts an empty serial through postCellocatorSN on a
 * worker thread. Adding and deleting are refused unless pref_eld.getIsSpeedBelow5() is true.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Launch.FreezeUI;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@AndroidEntryPoint(AppCompatActivity.class)
public class BluetoothActivity extends Hilt_BluetoothActivity {

    /**
     * Set to this activity in onCreate. Every dialog, preference object and helper in the class is
     * built from it, so nothing may use it before onCreate runs.
     */
    Context context;
    /**
     * These request codes keep results apart. The camera code is used both for the permission
     * request and for the result that onRequestPermissionsResult forwards to onActivityResult.
     */
    private final int MY_CAMERA_REQUEST_CODE = 666;
    private final int BLUETOOTH_RESULT = 777;
    /**
     * Passed when FreezeUI is started after a successful validation. onActivityResult has no
     * branch for it, so that result is ignored.
     */
    private final int VERIFY_DRIVE_TIMES = 888;
    /**
     * A SELECT_ELD result carries a device type, which is forwarded to BarcodeScanner before the
     * scan starts.
     */
    private final int SELECT_ELD = 999;
    /**
     * GEOTAB also reaches handleResult directly from the device-ID observer in onCreate, not only
     * through onActivityResult.
     */
    private final int GEOTAB = 555;
    /**
     * Created in onCreate. Its speed flag gates adding and deleting, and its cancel-scanning flag
     * is set each time the Bluetooth service connection is dropped.
     */
    SaveData.ELD pref_eld;
    /**
     * Set to true only when the dark-mode preference is applied in onCreate.
     */
    boolean isDarkMode = false;
    /**
     * Built in onCreate. Its getDeviceID LiveData drives the add-device flow, and its selectedType
     * and input fields feed the validation request.
     */
    private AddGeotabViewModel addGeotabViewModel;
    /**
     * Injected by Hilt, so these are usable only after super.onCreate returns. This database
     * handle is also passed to the view model and to the add-device dialog.
     */
    @Inject
    @Named("SQLiteDatabase") SQLiteDBHandler database;
    @Inject
    @Named("APIHelperGeoTab") APIHelperGeoTab apiHelperGeoTab;
    @Inject
    @Named("UserData") SaveData.UserData prefUserData;

    /**
     * Entry point for a newly added device, chosen by requestCode. For GEOTAB it reads the
     * device_id extra; otherwise the scanned address is read from the Intent's data URI, so data
     * must be non-null and carry the field its path reads.
     */
    final void handleResult(int requestCode, Intent data) {
        //Removing all inflated views to avoid duplicate
        LinearLayout blueToothInflatorHolder = findViewById(R.id.blueToothInflatorHolder);
        // inflateView appends rows with addView and never empties the holder itself, so every
        // redraw that follows needs this holder to start empty.
        blueToothInflatorHolder.removeAllViews();
        // This list is taken before any deletion and is used only to find an entry whose name
        // matches.
        List<DispatchLoadListRes.ELD> ELD_List = database.getAllELD();

        // The device ID was already validated by the observer in onCreate, so this path skips the
        // server check and the delete loop. It only stops scanning, drops the Bluetooth service
        // connection and redraws the rows; the ID itself is used only in the log entry.
        if (requestCode == GEOTAB) {
            String deviceID = data.getStringExtra("device_id");
            pref_eld.setShouldCancelAllScanning(true);
            PCSApp.getInstance().removeServiceConnection_BT();
            Util.sendErrorLog(context, "BluetoothActivity - onValidELD 1", "New ELD Connected: " + deviceID);
            inflateView();
            return;
        }

        // For scanner results, the whole data URI string is the device name compared against the
        // stored eld_name values.
        String blueToothAddress = data.getData().toString();
        // This must be decided before deleteELD runs, because once the entry is gone getActiveELD
        // can no longer report it as the active one.
        boolean toDeleteELD = false;

        //Look for the ELD we want to delete from Local DB
        for (int i = 0; i < ELD_List.size(); i++) {
            // At most one entry is handled, because the break stops at the first name match. If
            // nothing matches, the loop does nothing and validation still runs.
            if (ELD_List.get(i).getEld_name().equals(blueToothAddress)) {
                //We found our ELD to delete

                //Check if its Primary ELD
                if (database.CheckIfActiveELDExists()) {
                    if (database.getActiveELD().getEld_name().equals(blueToothAddress)) {
                        toDeleteELD = true;
                    }
                }

                // The stored entry is removed even when the same device is being added again;
                // validateELD below then works from the name alone.
                database.deleteELD(blueToothAddress); //delete ELD

                //Check if we deleted Primary ELD
                if (toDeleteELD) {
                    // Removing the active device also ends any co-driver pairing, cancels scanning
                    // and drops the service connection. It then posts an empty serial with
                    // isDeleting true, so the progress dialog reads Deleting.
                    SaveData.UserData userData = new SaveData.UserData(context);
                    userData.setCoDriverName("");
                    userData.setCoDriverID("");
                    pref_eld.setShouldCancelAllScanning(true);
                    PCSApp.getInstance().removeServiceConnection_BT();
                    postCellocatorSN("", true, false);
                    Util.sendErrorLog(context, "Deleted Primary ELD " + blueToothAddress, "Driver is " + userData.getUserFullName());
                } else {
                    //If Non-Primary ELD
                    //Stop the service if no ELD is left in DB

                    if (database.getAllELD().size() == 0) {
                        // Reached only when a non-active entry was removed and the database is now
                        // empty. If other devices remain, the running service connection is left
                        // alone.
                        pref_eld.setShouldCancelAllScanning(true);
                        PCSApp.getInstance().removeServiceConnection_BT();
                        SaveData.UserData userData = new SaveData.UserData(context);
                        Util.sendErrorLog(context, "Deleted Non-Primary ELD " + blueToothAddress, "Driver is " + userData.getUserFullName());
                    }
                }
                break;
            }
        }

        // The network check comes after the delete. With no network the old entry is already gone,
        // and the dialog's Okay button only redraws the rows without it.
        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
            //Validate the scanned ELD with the server
            validateELD(blueToothAddress);
        } else {

            SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);

            sDialog.setTitleText("No Internet Detected!");
            sDialog.setContentText("Internet is required to validate ELD.");
            sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    inflateView();
                }
            });
            sDialog.show();
        }
    }


    /**
     * Shows one non-cancelable progress dialog and reuses it for every outcome by changing its
     * type. The empty second argument marks the first request; after onSwitchDriver, the request
     * is repeated with "true" or "false" as the driver's answer.
     */
    private void validateELD(String eld_name) {
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sDialog.setTitle("Validating ELD...");
        sDialog.setCancelable(false);
        sDialog.show();

        // One APIHelper is kept, so the Yes and No answers below reuse it for the repeat request.
        APIHelper apiHelper = new APIHelper(context);
        apiHelper.isValidELD(eld_name, "", new APIHelper.ELDInterface() {
            @Override
            public void onValidELD() {
                Util.sendErrorLog(context, "BluetoothActivity - onValidELD 1", "New ELD Connected: " + eld_name);
                // Each callback wraps its UI changes in runOnUiThread, so it does not depend on
                // the thread APIHelper calls it on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sDialog.dismiss();
                        inflateView();
                    }
                });

                // Clears the saved scanned address with commit, which writes synchronously before
                // FreezeUI starts.
                SharedPreferences.Editor editor = getSharedPreferences("BARCODE", MODE_PRIVATE).edit();
                editor.putString("macAddress", "");
                editor.commit();


                // FreezeUI is asked to verify drive times for the new device, with isNewELD set to
                // true.
                Intent i = new Intent(context, FreezeUI.class);
                i.putExtra("Action", "Verify_Drive_Times");
                i.putExtra("isNewELD", true);
                startActivityForResult(i, VERIFY_DRIVE_TIMES);

                // Restarts the Bluetooth service connection by dropping the old one before
                // starting a new one.
                PCSApp.getInstance().removeServiceConnection_BT();
                PCSApp.getInstance().startServiceConnection_BT();

                // Wipes every key in the Update_ELD preferences file, writing asynchronously
                // through apply.
                SharedPreferences prefs = getSharedPreferences("Update_ELD", MODE_PRIVATE);
                prefs.edit().clear().apply();
            }

            @Override
            public void oninValidELD() {
                Util.sendErrorLog(context, "BluetoothActivity - oninValidELD 1", "Invalid ELD: " + eld_name);
                // An invalid device stays in the database but is marked through invalidateELD,
                // unlike the server-issue path, which deletes it. inflateView then redraws from
                // the database.
                database.invalidateELD(eld_name);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        sDialog.setTitle("Could not verify ELD");
                        sDialog.setContentText("Contact Support at\n 555-555-0100");
                        sDialog.setCancelable(false);
                        sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                        inflateView();
                    }
                });
            }

            @Override
            public void onServerIssue(String exception) {
                Util.sendErrorLog(context, "BluetoothActivity - onServerIssue 1", "Server Issue: " + exception);
                // A server failure removes the entry entirely, so the driver must add the device
                // again to retry.
                database.deleteELD(eld_name);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        sDialog.setTitle("Something Went Wrong!");
                        sDialog.setContentText("Try Again");
                        sDialog.setCancelable(false);
                        sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                        inflateView();
                    }
                });
            }

            @Override
            public void onSwitchDriver(String p_pTitle) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sDialog.setTitleText(p_pTitle);
                        sDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The same dialog goes back to a progress state, with its cancel
                                // button hidden, while the repeat request runs.
                                sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                sDialog.setTitleText("Please wait...");
                                sDialog.setCancelable(false);
                                sDialog.showCancelButton(false);

                                // The repeat request sends "true". Its callbacks match the first
                                // set except that the log tags end in 2 and onSwitchDriver is
                                // empty.
                                apiHelper.isValidELD(eld_name, "true", new APIHelper.ELDInterface() {
                                    @Override
                                    public void onValidELD() {
                                        Util.sendErrorLog(context, "BluetoothActivity - onValidELD 2", "New ELD Connected: " + eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.dismiss();
                                                inflateView();
                                            }
                                        });

                                        SharedPreferences.Editor editor = getSharedPreferences("BARCODE", MODE_PRIVATE).edit();
                                        editor.putString("macAddress", "");
                                        editor.commit();


                                        Intent i = new Intent(context, FreezeUI.class);
                                        i.putExtra("Action", "Verify_Drive_Times");
                                        i.putExtra("isNewELD", true);
                                        startActivityForResult(i, VERIFY_DRIVE_TIMES);

                                        PCSApp.getInstance().removeServiceConnection_BT();
                                        PCSApp.getInstance().startServiceConnection_BT();

                                        SharedPreferences prefs = getSharedPreferences("Update_ELD", MODE_PRIVATE);
                                        prefs.edit().clear().apply();
                                    }

                                    @Override
                                    public void oninValidELD() {
                                        Util.sendErrorLog(context, "BluetoothActivity - oninValidELD 2", "Invalid ELD: " + eld_name);
                                        database.invalidateELD(eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sDialog.setTitle("Could not verify ELD");
                                                sDialog.setContentText("Contact Support at\n 555-555-0100");
                                                sDialog.setCancelable(false);
                                                sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                inflateView();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onServerIssue(String exception) {
                                        Util.sendErrorLog(context, "BluetoothActivity - onServerIssue 2", "Server Issue: " + exception);
                                        database.deleteELD(eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sDialog.setTitle("Something Went Wrong!");
                                                sDialog.setContentText("Try Again");
                                                sDialog.setCancelable(false);
                                                sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                inflateView();
                                            }
                                        });

                                    }

                                    // Left empty: a further switch request after the driver has
                                    // answered leaves the dialog in its progress state.
                                    @Override
                                    public void onSwitchDriver(String p_pTitle) {

                                    }
                                });
                            }
                        });

                        // No sends the same request with "false", and every outcome below matches
                        // the Yes branch.
                        sDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                sDialog.setTitleText("Please wait...");
                                sDialog.setCancelable(false);
                                sDialog.showCancelButton(false);

                                apiHelper.isValidELD(eld_name, "false", new APIHelper.ELDInterface() {
                                    @Override
                                    public void onValidELD() {
                                        Util.sendErrorLog(context, "BluetoothActivity - onValidELD 2", "New ELD Connected: " + eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.dismiss();
                                                inflateView();
                                            }
                                        });

                                        SharedPreferences.Editor editor = getSharedPreferences("BARCODE", MODE_PRIVATE).edit();
                                        editor.putString("macAddress", "");
                                        editor.commit();


                                        Intent i = new Intent(context, FreezeUI.class);
                                        i.putExtra("Action", "Verify_Drive_Times");
                                        i.putExtra("isNewELD", true);
                                        startActivityForResult(i, VERIFY_DRIVE_TIMES);

                                        PCSApp.getInstance().removeServiceConnection_BT();
                                        PCSApp.getInstance().startServiceConnection_BT();

                                        SharedPreferences prefs = getSharedPreferences("Update_ELD", MODE_PRIVATE);
                                        prefs.edit().clear().apply();
                                    }

                                    @Override
                                    public void oninValidELD() {
                                        Util.sendErrorLog(context, "BluetoothActivity - oninValidELD 2", "Invalid ELD: " + eld_name);
                                        database.invalidateELD(eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sDialog.setTitle("Could not verify ELD");
                                                sDialog.setContentText("Contact Support at\n 555-555-0100");
                                                sDialog.setCancelable(false);
                                                sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                inflateView();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onServerIssue(String exception) {
                                        Util.sendErrorLog(context, "BluetoothActivity - onServerIssue 2", "Server Issue: " + exception);
                                        database.deleteELD(eld_name);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sDialog.setTitle("Something Went Wrong!");
                                                sDialog.setContentText("Try Again");
                                                sDialog.setCancelable(false);
                                                sDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                    }
                                                });
                                                inflateView();
                                            }
                                        });

                                    }

                                    // Same as the Yes branch: a further switch request is ignored.
                                    @Override
                                    public void onSwitchDriver(String p_pTitle) {

                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Order matters here. context and pref_eld must be set before the click listener and view
     * model use them, and the injected fields are filled only once super.onCreate has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // This layout supplies the toolbar, the headline hidden below, the scan button and the
        // blueToothInflatorHolder that inflateView fills.
        setContentView(R.layout.intro_slide3);

        pref_eld = new SaveData.ELD(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.headline).setVisibility(View.INVISIBLE);
        Button btn_scan = findViewById(R.id.btn_scan);
        // Users flagged by getIsGeoTab get the add-device dialog instead of the barcode scanner,
        // so the button text changes to match.
        if (prefUserData.getIsGeoTab()) {
            btn_scan.setText("Change Device");
        }
        // The view model gets a fresh APIHelperGeoTab built from this context. The dialog and the
        // validation call in the observer below use the injected apiHelperGeoTab instead.
        addGeotabViewModel = new AddGeotabViewModel(new APIHelperGeoTab(context), database);
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in a fixed order: speed flag, then account flag, then camera
                // permission, then network. The first failing check ends the click with a toast or
                // a permission prompt.
                if (!pref_eld.getIsSpeedBelow5()) {
                    Toast.makeText(context, "Can not add ELD when moving.", Toast.LENGTH_LONG).show();
                } else if (prefUserData.getIsGeoTab()) {
                    // The dialog shares addGeotabViewModel with this activity, and that view
                    // model's getDeviceID is observed further down.
                    DialogActivityAddGeotabDevice dialogActivityAddGeotabDevice = new DialogActivityAddGeotabDevice(addGeotabViewModel, database, apiHelperGeoTab);
                    dialogActivityAddGeotabDevice.show(getSupportFragmentManager(), "DialogActivityAddGeotabDevice");
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The answer arrives in onRequestPermissionsResult, which on grant replays
                        // the MY_CAMERA_REQUEST_CODE branch of onActivityResult to open the
                        // scanner.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                    } else {
                        //Check if Internet is available(We need Server to validate our ELD everytime we switch)
                        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                            Intent intent = new Intent(context, BarcodeScanner.class);
                            // The scanned address comes back as the data URI of a
                            // BLUETOOTH_RESULT, which onActivityResult passes to handleResult.
                            startActivityForResult(intent, BLUETOOTH_RESULT);
                        } else {
                            Toast.makeText(context, "Internet is required to add a new ELD.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // Fetches the same toolbar view again; only its colour changes below, in dark mode.
        toolbar = findViewById(R.id.toolbar);
        SaveData.General pref_general = new SaveData.General(context);
        // Dark mode recolours only the root, the scan button, the system bars and the toolbar.
        // inflateView does not read isDarkMode, so the device rows keep their own colours.
        if (pref_general.getIsDarkMode()) {

            isDarkMode = true;

            RelativeLayout layout = findViewById(R.id.root);

            layout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));

            Button btn = findViewById(R.id.btn_scan);

            btn.setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
            btn.setTextColor(getResources().getColor(R.color.DarkMode_Text));

            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));

            toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
        }

        // The action bar calls below act on this toolbar once it is installed here.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("ELD Connection");

        // Rows are drawn at start only when at least one device is stored; otherwise the holder
        // stays empty until a device is added.
        if (database.CheckIfELDExists()) {
            inflateView();
        }


        // Each device ID the view model emits starts a server check with the selected type and
        // input, and an empty third argument. The work runs on a new thread and results arrive on
        // the main thread, so the callbacks touch the dialog directly.
        addGeotabViewModel.getDeviceID().observe(this, (deviceID) -> {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Please Wait...");
            sweetAlertDialog.show();
            apiHelperGeoTab.getGeoTabDeviceValidationAPIObserable(addGeotabViewModel.selectedType, addGeotabViewModel.input, "")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Success is signalled by completion alone; onNext only logs the response
                        // string. The device ID is then handed to handleResult under GEOTAB, just
                        // as if it had come through onActivityResult.
                        @Override
                        public void onCompleted() {
                            Log.d(AppController.TAG, "onCompleted: ");
                            sweetAlertDialog.dismiss();
                            Intent data = new Intent();
                            data.putExtra("device_id", deviceID);
                            handleResult(GEOTAB, data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(AppController.TAG, "onError: ");
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            // The error message becomes the dialog title. requireNonNull throws
                            // when the Throwable carries no message.
                            sweetAlertDialog.setTitle(Objects.requireNonNull(e.getMessage()));
                            sweetAlertDialog.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onNext(String response) {
                            Log.d(AppController.TAG, "onNext: ");
                        }
                    });
        });

    }


    /**
     * && binds tighter than ||, so the first test reads as (BLUETOOTH_RESULT and OK) or (GEOTAB
     * and OK). Any other code or any non-OK result, including VERIFY_DRIVE_TIMES, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == BLUETOOTH_RESULT && resultCode == Activity.RESULT_OK || requestCode == GEOTAB && resultCode == Activity.RESULT_OK) {
            handleResult(requestCode, data);
        } else if (requestCode == SELECT_ELD && resultCode == Activity.RESULT_OK) {
            // The selected device type arrives as the data URI and is forwarded as the deviceType
            // extra. The scan result then returns under BLUETOOTH_RESULT.
            String eldDeviceType = data.getData().toString();
            Intent intent = new Intent(context, BarcodeScanner.class);
            intent.putExtra("deviceType", eldDeviceType);
            startActivityForResult(intent, BLUETOOTH_RESULT);
        } else if (requestCode == MY_CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //Check if Internet is available(We need Server to validate our ELD everytime we switch)
            if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                // This branch never reads data, which is why onRequestPermissionsResult can call
                // it with null.
                Intent intent = new Intent(context, BarcodeScanner.class);
                startActivityForResult(intent, BLUETOOTH_RESULT);
            } else {
                Toast.makeText(context, "Internet is required to add a new ELD.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an interrupted request, where Android delivers an empty grant
        // array. Only the first result is read because only CAMERA was requested.
        if (requestCode == MY_CAMERA_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onActivityResult(MY_CAMERA_REQUEST_CODE, Activity.RESULT_OK, null);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed through onBackPressed, which only calls finish.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reads every stored device, moves active ones to the front and appends one row per device to
     * the holder. Each row's label, icon and colour come from the stored name, active flag and
     * vehicle ID, and tapping a row opens a Connect or Delete dialog.
     */
    public void inflateView() {

        List<DispatchLoadListRes.ELD> ELD_List = database.getAllELD();

        //Move every active ELD after the first one to the top of the list
        for (int i = 0; i < ELD_List.size(); i++) {
            // Example: [A, B, C] with B active. At i=1, B moves to the front, giving [B, A, C]; A
            // shifts to index 1, which was already checked, so i=2 still reaches C. The entry at
            // index 0 is never moved.
            if (i != 0) {
                if (ELD_List.get(i).getEld_active().equals("1")) {
                    DispatchLoadListRes.ELD objELD = ELD_List.get(i);
                    ELD_List.remove(objELD);
                    ELD_List.add(0, objELD);
                }
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final LinearLayout blueToothInflatorHolder = findViewById(R.id.blueToothInflatorHolder);

        for (int i = 0; i < ELD_List.size(); i++) {
            //Loop each Bluetooth Device

            View item = inflater.inflate(R.layout.bluetooth_inflator, null);
            TextView device_name = (TextView) item.findViewById(R.id.device_name);
            TextView truck_name = (TextView) item.findViewById(R.id.truck_name);
            TextView truck_make = item.findViewById(R.id.truck_make);
            TextView truck_model = item.findViewById(R.id.truck_model);

            ImageView avatar = item.findViewById(R.id.bluetoothOn);

            DispatchLoadListRes.ELD objELD = ELD_List.get(i);

            // These are captured as finals so the click listeners below use this row's values, not
            // later iterations'.
            final String blueToothAddress = objELD.getEld_name();
            final String eldActive = objELD.getEld_active();
            final String vehicleID = objELD.getEld_vehicleID();
            final String truckNum = objELD.getEld_truck_num();
            final String truckModel = objELD.getEld_truck_model();
            final String truckMake = objELD.getEld_truck_make();
            // The icon depends on the stored name. A 7-character name gets a resized 50dp icon
            // aligned to the row end, a name starting with B in any case hides the icon, and any
            // other name gets the other drawable. The length test runs first, so a 7-character
            // name starting with B still shows an icon.
            if (blueToothAddress.length() == 7) {
                try {
                    int width = (int) Util.convertDpToPixel(50, context);
                    int height = (int) Util.convertDpToPixel(50, context);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                    lp.setMargins(3, 3, 0, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_END);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                    avatar.setLayoutParams(lp);
                } catch (Exception ex) {
                }

                // Glide loads are posted to the UI thread, and any exception is swallowed, leaving
                // the icon as the row layout defines it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Glide.with(context).load(R.drawable.ic_eld_cellocator).into(avatar);
                        } catch (Exception ex) {
                        }
                    }
                });

            } else if (blueToothAddress.toUpperCase().startsWith("B")) {
                avatar.setVisibility(View.GONE);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Glide.with(context).load(R.drawable.ic_eld_ak11).into(avatar);
                        } catch (Exception ex) {
                        }
                    }
                });
            }

            // A vehicle ID of -1 paints the row red with white text. An active device whose
            // vehicle ID is not 0 gets ON_color. Every other row keeps the layout colours.
            if (vehicleID.equals("-1")) {
                item.findViewById(R.id.linearLayout5).setBackgroundColor(Color.RED);
                device_name.setTextColor(Color.WHITE);
                truck_name.setTextColor(Color.WHITE);
                truck_make.setTextColor(Color.WHITE);
                truck_model.setTextColor(Color.WHITE);
            } else {
                if (!vehicleID.equals("0")) {
                    if (eldActive.equals("1")) {
                        item.findViewById(R.id.linearLayout5).setBackgroundColor(getResources().getColor(R.color.ON_color));
                        device_name.setTextColor(Color.WHITE);
                        truck_name.setTextColor(Color.WHITE);
                        truck_make.setTextColor(Color.WHITE);
                        truck_model.setTextColor(Color.WHITE);
                    }
                }
            }

            // Label rules differ from the icon rules. A 15-character name shows a fixed prefix
            // plus its last five characters, so a name ending in 3F2A1 shows the prefix then
            // 3F2A1. Names starting with B get another prefix, and all others a third; a
            // 7-character B name therefore takes the B label here.
            if (blueToothAddress.length() == 15) {
                device_name.setText("AK11_" + (blueToothAddress.substring(blueToothAddress.length() - 5)));
            } else if (blueToothAddress.toUpperCase().startsWith("B")) {
                device_name.setText("Geotab-" + blueToothAddress);
            } else {
                device_name.setText("BT-ext" + blueToothAddress);
            }
            truck_name.setText(truckNum);
            truck_make.setText(" " + truckMake);
            truck_model.setText(" " + truckModel);

            // Tapping a row offers Connect as the confirm button and Delete as the cancel button.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText("Select an option");
                    sweetAlertDialog.setConfirmButton("Connect", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Only a row whose eldActive is exactly "0" can connect. Any other
                            // value reports either an invalid device (vehicle ID -1) or an
                            // existing connection.
                            sDialog.dismiss();

                            //Check if its inactive connect it

                            if (eldActive.equals("0")) {
                                //Check if Internet is available(We need Server to validate our ELD everytime we switch)
                                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                                    //delete this ELD from DB to refresh 
                                    PCSApp.getInstance().getDatabaseInstance().deleteELD(blueToothAddress);
                                    // The entry was just deleted through the database held by
                                    // PCSApp. The holder is cleared so that validateELD's
                                    // callbacks, which call inflateView, draw each row once.
                                    blueToothInflatorHolder.removeAllViews();
                                    validateELD(blueToothAddress);
                                } else {
                                    Toast.makeText(context, "Internet is required to proceed.", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                //If its not active its -1 then its invalid
                                if (vehicleID.equals("-1")) {
                                    Toast.makeText(context, "Device is invalid.", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Device is already connected.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    sweetAlertDialog.setCancelButton("Delete", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog1) {

                            // The speed flag is read when Delete is pressed, not when the dialog
                            // opens.
                            if (!pref_eld.getIsSpeedBelow5()) {
                                sweetAlertDialog.dismiss();
                                Toast.makeText(context, "Can not delete ELD when moving.", Toast.LENGTH_LONG).show();
                            } else {

                                // The same dialog is reused for confirmation. Its title prefix is
                                // chosen by a 5-character name, not the 15-character rule used for
                                // the row label.
                                sweetAlertDialog1.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                if (blueToothAddress.length() == 5) {
                                    sweetAlertDialog1.setTitle("Are you sure you want to delete AK11_" + blueToothAddress + "?");
                                } else {
                                    sweetAlertDialog1.setTitle("Are you sure you want to delete BT-ext" + blueToothAddress + "?");
                                }
                                // The confirm button is labelled Cancel and only dismisses; the
                                // cancel button, labelled Delete, performs the deletion.
                                sweetAlertDialog1.setConfirmButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });

                                sweetAlertDialog1.setCancelButton("Delete", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog2) {
                                        sweetAlertDialog2.dismiss();

                                        boolean toDeleteELD = false;
                                        // Active status is read before deleteELD for the same
                                        // reason as in handleResult: afterwards the entry can no
                                        // longer be matched.
                                        if (database.CheckIfActiveELDExists()) {
                                            if (database.getActiveELD().getEld_name().equals(blueToothAddress)) {
                                                toDeleteELD = true;
                                            }
                                        }

                                        database.deleteELD(blueToothAddress);
                                        // Only this row leaves the holder; the other rows are not
                                        // redrawn, so their order and colours stay as they are.
                                        blueToothInflatorHolder.removeView(item);

                                        if (toDeleteELD) {

                                            // Same cleanup as when handleResult removes the active
                                            // device: co-driver fields cleared, scanning
                                            // cancelled, service dropped and an empty serial
                                            // posted with isDeleting true.
                                            SaveData.UserData userData = new SaveData.UserData(context);
                                            userData.setCoDriverName("");
                                            userData.setCoDriverID("");
                                            pref_eld.setShouldCancelAllScanning(true);
                                            PCSApp.getInstance().removeServiceConnection_BT();
                                            postCellocatorSN("", true, false);
                                            Util.sendErrorLog(context, "Deleted Primary ELD " + blueToothAddress, "Driver is " + userData.getUserFullName());
                                        } else {

                                            //Stop the service if no ELD is left in DB
                                            if (database.getAllELD().size() == 0) {
                                                // With other devices still stored, deleting a
                                                // non-active one leaves the service running.
                                                pref_eld.setShouldCancelAllScanning(true);
                                                PCSApp.getInstance().removeServiceConnection_BT();
                                                SaveData.UserData userData = new SaveData.UserData(context);
                                                Util.sendErrorLog(context, "Deleted Non-Primary ELD " + blueToothAddress, "Driver is " + userData.getUserFullName());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                    sweetAlertDialog.show();
                }
            });
            blueToothInflatorHolder.addView(item, blueToothInflatorHolder.getChildCount());
        }

    }

    /**
     * Posts a serial to the server on a worker thread while a progress dialog shows. Both delete
     * paths call it with an empty eldSN and isDeleting true. A co-driver question in the reply can
     * lead to a second call with changeCoDriver true.
     */
    private void postCellocatorSN(final String eldSN, final boolean isDeleting, final boolean changeCoDriver) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle("Switching ELD...");
        sweetAlertDialog.setCancelable(false);

        // The first title is overwritten when deleting, so the dialog reads Deleting for removals
        // and Switching otherwise.
        if (isDeleting) {
            sweetAlertDialog.setTitle("Deleting ELD...");
        }

        try {
            // All network and preference work runs on this thread, and every dialog change it
            // makes is posted through runOnUiThread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Identity fields are read from preferences on each call, so a repeat call
                        // sends whatever is stored at that moment.
                        SaveData.UserData pref_user = new SaveData.UserData(context);
                        String customer_id = pref_user.getCustomerID();
                        String customer_letter = pref_user.getCustomerLetter();
                        String driver_id = pref_user.getUserID();


                        String changeCoDriverString = "";
                        // change_codriver carries "true" only on the repeat call; otherwise it is
                        // sent as an empty string, not "false".
                        if (changeCoDriver) {
                            changeCoDriverString = "true";
                        }


                        OkHttpClient client = new OkHttpClient();

                        FormBody formBody = new FormBody.Builder()
                                .add("customer_id", customer_id)
                                .add("customer_letter", customer_letter)
                                .add("driver_id", driver_id)
                                .add("cellocator_sn", eldSN)
                                .add("change_codriver", changeCoDriverString)
                                .add("TokenID", pref_user.getFirebaseID())
                                .build();

                        // The later post call replaces the GET set just before it, so the request
                        // goes out as a form POST.
                        Request request = new Request.Builder().url("https://api.example/api/LogBook/PostCellocatorSN")
                                .get()
                                .post(formBody)
                                .build();

                        // execute blocks this worker thread until the server answers or the call
                        // fails; failures land in the catch below.
                        Response response = client.newCall(request).execute();

                        if (response.isSuccessful()) {

                            Gson gson = new Gson();
                            // string() reads the whole body and closes it; the JSON is then mapped
                            // onto PostCellocatorSNRes.
                            PostCellocatorSNRes result = gson.fromJson(response.body().string(), PostCellocatorSNRes.class);

                            // The match needs the leading space in " Success". Any other message,
                            // or an unsuccessful HTTP status, turns the progress dialog into an error.
                            if (result.getMessage().contains(" Success")) {

                                // A body message containing "Do you want" proposes a co-driver,
                                // whose name is the text between the first two single quotes. For
                                // example, Do you want to team up with 'X'? splits to "X" at index
                                // 1. A message with no quote makes index 1 fail, and the catch
                                // shows the error dialog.
                                if (result.getBody() != null && result.getBody().getMessage().contains("Do you want")) {

                                    String coDriverName = result.getBody().getMessage().split("'")[1];
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                    sweetAlertDialog.setTitleText("Do you want to team up with " + coDriverName + " as Co-Driver?");

                                    // Yes sends the same request again with changeCoDriver true,
                                    // and that call builds and shows its own progress dialog.
                                    sweetAlertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            postCellocatorSN(eldSN, isDeleting, true);
                                        }
                                    });

                                    sweetAlertDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();

                                            // No hands the dialog to APIHelper.getCoDriver.
                                            APIHelper apiHelper = new APIHelper(context);
                                            apiHelper.getCoDriver(sweetAlertDialog);

                                        }
                                    });
                                        }
                                    });


                                } else {
                                    // With no co-driver proposal, the still-showing progress
                                    // dialog goes straight to APIHelper.getCoDriver.
                                    APIHelper apiHelper = new APIHelper(context);
                                    apiHelper.getCoDriver(sweetAlertDialog);
                                }
                            } else {
                                showPostCellocatorSNError(sweetAlertDialog);
                            }
                        } else {
                            // An unsuccessful status closes the response without reading its body.
                            response.close();
                            showPostCellocatorSNError(sweetAlertDialog);
                        }
                    } catch (Exception ex) {
                        Log.d("AsyncTaskGetInitialData", "doInBackground: " + ex.toString());
                        showPostCellocatorSNError(sweetAlertDialog);
                    }
                }
            });

            // Without a connection neither the dialog nor the thread starts, so the call returns
            // silently and nothing is posted.
            if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                sweetAlertDialog.show();
                thread.start();
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Called from the worker thread, so the error state is applied on the UI thread. It reuses the
     * caller's dialog rather than opening a new one.
     */
    private void showPostCellocatorSNError(final SweetAlertDialog sweetAlertDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitle("Something Went Wrong!");
                sweetAlertDialog.setContentText("Try Again");
                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
            }
        });
    }

    public class PostCellocatorSNRes implements Serializable {

        @SerializedName("Error_Code")
        @Expose
        private String errorCode;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Status")
        @Expose
        private Integer status;
        @SerializedName("Body")
        @Expose
        private Body body;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Body getBody() {
            return body;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        /**
         * Nested body whose lowercase message key may hold the co-driver question parsed in
         * postCellocatorSN.
         */
        public class Body implements Serializable {
            @SerializedName("message")
            @Expose
            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

}
