/*
 * Chooses and builds one of five screens for the driver's log tab and runs the flow that registers
 * a scanned ELD device. onCreateView tests its conditions in a fixed order and returns the first
 * match: a plain notice when ELD credentials are missing, a date-settings prompt, an update
 * prompt, a one-page welcome pager when no SM log days are stored, or the paged log view. On the
 * welcome page the scan button checks the camera permission, opens BarcodeScanner, and hands the
 * scanned string to onActivityResult, which validates it through APIHelper.isValidELD. Each
 * outcome then changes the stored ELD rows and rebuilds them with inflateView. The callbacks reach
 * the page through the scanView and deviceName fields, so the welcome page has to be built before
 * a scan result arrives.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Custom_Classes.NonSwipeableViewPager;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.SaveData.UserData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes.ELD;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.Bluetooth.BarcodeScanner;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.RecordsOfDutyStatusHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static android.app.Activity.RESULT_OK;
import static android.content.Context.MODE_PRIVATE;
import static cn.pedant.SweetAlert.SweetAlertDialog.WARNING_TYPE;

public class NewLogFrag extends Fragment {
    /**
     * Request codes that match permission and activity results back to their requests. Each value
     * only needs to be the same where it is sent and where it is checked.
     */
    private final int MY_CAMERA_REQUEST_CODE = 666, BLUETOOTH_RESULT = 777;
    /**
     * Handle to the "Initialize" preferences. onCreateView opens it before anything else here uses
     * it, and launchHomeScreen writes through it, so launchHomeScreen has to run after
     * onCreateView.
     */
    SharedPreferences pref_firstTime;
    /**
     * isTimeManipulated, isUpdateAvailable and shouldRunUDT are set only by the four-argument
     * constructor, so they stay false when the no-argument constructor is used. noInternet is set
     * to true in onCreateView when the connectivity check fails.
     */
    boolean noInternet, isTimeManipulated, isFirstTime, isUpdateAvailable, shouldRunUDT;
    /**
     * scanView is the welcome page built by MyViewPagerAdapter. The delete dialog and the
     * validation callbacks find btn_scan and the device list through it, so it stays null until
     * instantiateItem has run.
     */
    View scanView, rootView;
    /**
     * Holds the scanned data string while it is being validated. Every inflateView call also
     * overwrites it, so after the device list is rebuilt it holds the name of the last row added.
     */
    private String deviceName;
    Context context;
    SQLiteDBHandler db;
    TimeDateUtil timeDateUtil;
    CycleHelper cycleHelper;
    /**
     * Set only on the welcome path of onCreateView. The log path uses a separate local pager
     * instead.
     */
    private ViewPager viewPager;
    /**
     * One layout, so the welcome adapter shows exactly one page, at position 0.
     */
    private int[] layouts = {R.layout.intro_slide3};
    UserData prefUserData;

    /**
     * Read from SaveData.General each time onCreateView runs. It is then applied to whichever
     * screen is inflated and to the welcome page.
     */
    boolean isDarkMode = false;

    /**
     * Passed unchanged to LogPageAdapter. This fragment never reads it itself.
     */
    private ViewPager2 mainViewPager;


    /**
     * Empty constructor, kept so the framework can create the fragment. Every flag stays false
     * here, so the time and update screens are skipped and only the credential, welcome and log
     * checks apply.
     */
    public NewLogFrag() {

    }

    /**
     * Stores the host pager and the three flags that onCreateView uses to choose a screen.
     */
    public NewLogFrag(ViewPager2 mainViewPager, boolean isTimeManipulated, boolean isUpdateAvailable, boolean shouldRunUDT) {
        this.mainViewPager = mainViewPager;
        this.isTimeManipulated = isTimeManipulated;
        this.isUpdateAvailable = isUpdateAvailable;
        this.shouldRunUDT = shouldRunUDT;
    }


    /**
     * Builds the view by testing conditions in order and returning at the first match, so the
     * order sets precedence. For example, with valid credentials and both isTimeManipulated and
     * isUpdateAvailable true, the date-settings screen wins and the update screen never shows. The
     * helpers and the database are set up before the first return, because the adapter and the
     * callbacks use them later.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as the context. Later code casts it to Activity for recreate
        // and runOnUiThread.
        this.context = getActivity();
        cycleHelper = new CycleHelper(getActivity());

        prefUserData = new UserData(context);
        timeDateUtil = new TimeDateUtil(context);

        if(new SaveData.General(context).getIsDarkMode()){
            isDarkMode = true;
        }

        // A missing key counts as first time, and launchHomeScreen later writes false.
        pref_firstTime = context.getSharedPreferences("Initialize", MODE_PRIVATE);
        isFirstTime = pref_firstTime.getBoolean("isFirstTime", true);

        SaveData.UserData userData = new SaveData.UserData(context);

        // App-wide database instance, shared with the welcome adapter, inflateView and every
        // validation callback.
        db = PCSApp.getInstance().getDatabaseInstance();
        // Without ELD credentials only a plain notice is shown
        if (userData.getEldUsername().equals("") || userData.getEldPassword().equals("")) {
            // Returns a bare layout with one padded TextView. Nothing else is set up on this path,
            // so scanView and viewPager stay null.
            LinearLayout linearLayout = new LinearLayout(context);
            TextView textView = new TextView(context);
            textView.setText("You do not have the ELD Package.\nContact Example Logistics for support.");
            textView.setPadding(20, 20, 20, 20);
            linearLayout.addView(textView);
            return linearLayout;
        }

        // This screen depends only on the constructor flag. Before inflating it, the current phone
        // time in the "Central" zone is sent through Util.sendErrorLog.
        if(isTimeManipulated){
            Util.sendErrorLog(context, "NewLogFrag - TimeManipulation", "Current Phone time is " + timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss","Central") + " in Central.");
            rootView = inflater.inflate(R.layout.item_deactivate, container, false);
            View btnSetting = rootView.findViewById(R.id.btn_settings);

            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system date settings. Request code 0 matches neither branch of
                    // onActivityResult, so the result is ignored.
                    startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                }
            });
            // Dark mode recolours the root background and both titles, and tints the image with
            // the dark text colour.
            if (isDarkMode) {
                ((RelativeLayout) rootView.findViewById(R.id.root))
                        .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                ((TextView) rootView.findViewById(R.id.tv_title))
                        .setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView) rootView.findViewById(R.id.tv_title2))
                        .setTextColor(getResources().getColor(R.color.DarkMode_Text));

                ((ImageView) rootView.findViewById(R.id.image)).setColorFilter(getResources().getColor(R.color.DarkMode_Text));
            }

            return rootView;
        }

        // isPackageInstalled looks up this app's own package name, so the result mainly depends on
        // isUpdateAvailable.
        if (isUpdateAvailable && isPackageInstalled()) {

            rootView = inflater.inflate(R.layout.item_update_available, container, false);
            View btnSetting = rootView.findViewById(R.id.btn_settings);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Despite its name, this holds the app's package name, which is appended as
                    // the id in both store URIs.
                    String playStoreUrl = context.getPackageName();
                    String error1 = "";
                    String error2 = "";
                    // Tries the market: scheme first. If no activity handles it, the
                    // ActivityNotFoundException leads to the web URL.
                    try {
                        startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + playStoreUrl)
                                )
                        );
                    } catch (ActivityNotFoundException anfe) {
                        error1 = anfe.toString();
                        try {
                            startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                    "https://play.google.com/store/apps/details?id=" + playStoreUrl
                                            )
                                    )
                            );
                        } catch (Exception e) {
                            // Both attempts failed, so the two messages are joined as
                            // "first|second" and logged. The stored update flag and version are
                            // then cleared before the host activity is recreated.
                            error2 = e.toString();
                            String error = error1 + "|" + error2;
                            Toast.makeText(context, "Could not open Google Play Store", Toast.LENGTH_LONG).show();
                            Util.sendErrorLog(context, "NewLogFrag - Update Available", error);

                            SharedPreferences pref_Update = context.getSharedPreferences("Update", MODE_PRIVATE);
                            pref_Update.edit().putBoolean("isUpdateAvailable", false).apply();
                            pref_Update.edit().putString("latestVersion", "").apply();
                            ((Activity) context).recreate();
                        }
                    }
                }
            });
            if (isDarkMode) {
                ((RelativeLayout) rootView.findViewById(R.id.root))
                        .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                ((TextView) rootView.findViewById(R.id.tv_title))
                        .setTextColor(getResources().getColor(R.color.DarkMode_Text));
                ((TextView) rootView.findViewById(R.id.tv_title2))
                        .setTextColor(getResources().getColor(R.color.DarkMode_Text));
            }

            // An empty string is used when no version was stored. The value fills the
            // download_version string resource shown under the title.
            SharedPreferences pref_Update = context.getSharedPreferences("Update", MODE_PRIVATE);
            String latestVersion = pref_Update.getString("latestVersion", "");
            ((TextView) rootView.findViewById(R.id.tv_title2)).setText(context.getString(R.string.download_version, latestVersion));
            return rootView;
        }

        // When no SM log days exist yet, the welcome pager is shown so a device can be registered
        // first. Previous and next are hidden because the adapter has one page.
        if (db.getAllSMLogsDays().size() == 0) {
            rootView = inflater.inflate(R.layout.activity_welcome, container, false);
            viewPager = rootView.findViewById(R.id.view_pager);
            showHideView(rootView.findViewById(R.id.btn_previous), View.INVISIBLE);
            showHideView(rootView.findViewById(R.id.btn_next), View.INVISIBLE);
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            return rootView;
        }

        // Normal path: the log layout. The connectivity check only sets the noInternet flag and
        // does not change which screen is built.
        rootView = inflater.inflate(R.layout.fragment_log, container, false);
        if (!NetworkChangeReceiver.getConnectivityStatus(context)) {
            noInternet = true;
        }

        // A local NonSwipeableViewPager that hides the viewPager field. LogPageAdapter receives
        // the fragment manager, the host pager, shouldRunUDT and the user-data flag returned by
        // getIsGeoTab.
        NonSwipeableViewPager viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setAdapter(new LogPageAdapter(getFragmentManager(), mainViewPager, shouldRunUDT, prefUserData.getIsGeoTab()));
        return rootView;

    }

    /**
     * Returns false only when the package manager throws NameNotFoundException for this app's
     * package name, and true otherwise.
     */
    protected final boolean isPackageInstalled() {
        String packageName = context.getPackageName();

        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * Pager adapter for the welcome screen. It inflates each page from layouts, saves it in
     * scanView, and either lists the stored ELD rows with the scan button disabled or connects the
     * scan button to the camera and scanner flow.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private View view;

        public MyViewPagerAdapter() {
            // Uses the fragment's context, so the adapter can only be created after onCreateView
            // has set it. The welcome path does this.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // position indexes layouts directly. With one layout, only 0 is requested.
            view = layoutInflater.inflate(layouts[position], container, false);
            if(isDarkMode){
                ((RelativeLayout) view.findViewById(R.id.root))
                        .setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                ((Button) view.findViewById(R.id.btn_scan))
                        .setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
                ((Button) view.findViewById(R.id.btn_scan))
                        .setTextColor(getResources().getColor(R.color.DarkMode_Text));
            }

            // Saved so the delete dialog and the onActivityResult callbacks can reach this page's
            // scan button and device list later.
            scanView = view;
            LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
            // While any ELD is stored, each one becomes a row with set true, so it can be tapped
            // to delete. The scan button is dimmed to half alpha and disabled, so a new scan needs
            // a deletion first, which enables the button again.
            if (db.CheckIfELDExists()) {
                List<ELD> list = db.getAllELD();
                for (int i = 0; i < list.size(); i++) {
                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                }
                scanView.findViewById(R.id.btn_scan).setAlpha(0.5f);
                scanView.findViewById(R.id.btn_scan).setEnabled(false);
            } else {
                // With no stored ELD, a tap requests the camera permission if needed. Otherwise it
                // opens BarcodeScanner, whose result comes back under BLUETOOTH_RESULT.
                Button scanButton = (Button) view.findViewById(R.id.btn_scan);
                scanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                        } else {
                            startActivityForResult(new Intent(context, BarcodeScanner.class), BLUETOOTH_RESULT);
                        }
                    }
                });
            }
            // The page must be added to the container and the same object returned, because
            // isViewFromObject compares them by identity.
            container.addView(view);
            return view;
        }


        @Override
        public int getCount() {
            // Guards against a null array. With one layout the count is 1.
            return layouts != null ? layouts.length : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // Matches the object returned by instantiateItem, which is the page view itself.
            return view == obj;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view added in instantiateItem when the pager discards it.
            container.removeView((View) object);

        }
    }


    /**
     * Ignores a null view, so a layout without the expected button does not throw.
     */
    private void showHideView(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Writes isFirstTime false before starting MainActivity, so the next onCreateView reads false
     * instead of the missing-key default.
     */
    private void launchHomeScreen() {
        pref_firstTime.edit().putBoolean("isFirstTime", false).apply();
        startActivity(new Intent(context, MainActivity.class));
    }


    /**
     * After the camera prompt, a grant opens the scanner. A denial, or an empty result array,
     * shows a short toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(context, BarcodeScanner.class), BLUETOOTH_RESULT);
            } else {
                Toast.makeText(context, "Permission is required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Current time in the "HQ" zone, formatted as MM/dd/yyyy HH:mm:ss. It is used as the timestamp
     * when a day is created offline.
     */
    private String getDateAndTime() {
        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
        return timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
    }

    /**
     * Adds one device row to the holder. The row is coloured by status and labelled by name
     * length, and when set is true a tap opens a two-step delete dialog. The row is appended at
     * the end of the list and deviceName is recorded in the field.
     */
    public void inflateView(final String deviceName, final String status, final LinearLayout blueToothInflatorHolder, boolean set, String truckname, String model, String make) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent. The holder provides the layout when addView attaches the
        // row.
        final View rowView = inflater.inflate(R.layout.bluetooth_inflator, null);
        TextView mDeviceName = rowView.findViewById(R.id.device_name);
        TextView mTruckName = rowView.findViewById(R.id.truck_name);
        TextView mTruckMake = rowView.findViewById(R.id.truck_make);
        TextView mTruckModel = rowView.findViewById(R.id.truck_model);
        ImageView mImage = rowView.findViewById(R.id.bluetoothOn);
        // status receives the stored vehicle id. "-1" gives a red row with a warning icon as
        // background and clears the tint; "0" gives the primary colour and the audio icon; any
        // other value does the same and also whitens the make and model text.
        if (status.equals("-1")) {
            rowView.findViewById(R.id.linearLayout5).setBackgroundColor(Color.RED);
            mDeviceName.setTextColor(Color.WHITE);
            mTruckName.setTextColor(Color.WHITE);
            mImage.setBackground(getResources().getDrawable(R.drawable.baseline_report_problem_white_24));
            mImage.setBackgroundTintList(null);
        } else if (status.equals("0")) {
            rowView.findViewById(R.id.linearLayout5).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mDeviceName.setTextColor(Color.WHITE);
            mTruckName.setTextColor(Color.WHITE);
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.baseline_bluetooth_audio_white_24));
        } else {
            rowView.findViewById(R.id.linearLayout5).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mDeviceName.setTextColor(Color.WHITE);
            mTruckName.setTextColor(Color.WHITE);
            mTruckMake.setTextColor(Color.WHITE);
            mTruckModel.setTextColor(Color.WHITE);
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.baseline_bluetooth_audio_white_24));
        }

        // A five-character name gets the "AK11_" prefix and any other length gets "BT-ext". For
        // example, "12345" shows as "AK11_12345" and "ABC123" as "BT-extABC123".
        if (deviceName.length() == 5) {
            mDeviceName.setText("AK11_" + deviceName);
        } else {
            mDeviceName.setText("BT-ext" + deviceName);
        }
        mTruckName.setText(truckname);
        // The leading space separates make and model from the labels beside them in the row
        // layout.
        mTruckMake.setText(" " + make);
        mTruckModel.setText(" " + model);

        // Every call shown here passes true, so every listed row can be deleted.
        if (set) {
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first dialog's "Delete" turns it into a warning that names the device.
                    // In that second stage, the confirm button labelled "Cancel" only dismisses,
                    // while the cancel button labelled "Delete" performs the deletion.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);

                    sweetAlertDialog.setTitleText("Select an option");
                    sweetAlertDialog.setConfirmButton("Delete", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            if (deviceName.length() == 5) {
                                sweetAlertDialog.setTitle("Are you sure you want to delete " + "AK11_" + deviceName + "?");
                            } else {
                                sweetAlertDialog.setTitle("Are you sure you want to delete " + "BT-ext" + deviceName + "?");
                            }
                            sweetAlertDialog.setConfirmButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                            sweetAlertDialog.setCancelButton("Delete", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // Deletes by this row's captured deviceName parameter, not the
                                    // field, so the row that was tapped is the one removed.
                                    db.deleteELD(deviceName);
                                    blueToothInflatorHolder.removeView(rowView);
                                    // After a deletion the scan button is shown and enabled again.
                                    // It also gets a new listener, because the stored-ELD path of
                                    // instantiateItem never attached one.
                                    scanView.findViewById(R.id.btn_scan).setAlpha(1f);
                                    scanView.findViewById(R.id.btn_scan).setEnabled(true);
                                    ((Button) scanView.findViewById(R.id.btn_scan)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                                            } else {
                                                startActivityForResult(new Intent(context, BarcodeScanner.class), BLUETOOTH_RESULT);
                                            }
                                        }
                                    });
                                }
                            });


                        }
                    });
                    sweetAlertDialog.show();
                }
            });
        }

        // Inserting at the current child count appends the row after the existing ones.
        int childCount = blueToothInflatorHolder.getChildCount();
        blueToothInflatorHolder.addView(rowView, childCount);
        // Leaves the field set to this row's name, which later validation callbacks read.
        this.deviceName = deviceName;
    }

    /**
     * Acts only on a successful scanner result or a successful result under the camera code. Any
     * other combination does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == BLUETOOTH_RESULT && resultCode == RESULT_OK) {
            // Validation needs the network. When offline, only a warning dialog is shown and
            // nothing is stored or sent.
            if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                // One progress dialog is reused for every outcome below, switched with
                // changeAlertType and not replaced.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText("Validating ELD...");
                sweetAlertDialog.show();
                APIHelper apiHelper = new APIHelper(context);
                // The scanned value is the intent's data string. It is stored in deviceName, then
                // validated with an empty second argument, while the switch-driver retries pass
                // "true" or "false".
                deviceName = data.getDataString();
                // Each callback updates the database on the thread it is called on. Changes to the
                // dialog and the device list go through runOnUiThread.
                apiHelper.isValidELD(data.getDataString(), "", new APIHelper.ELDInterface() {
                    @Override
                    public void onValidELD() {
                        Util.sendErrorLog(context, "NewLogFrag - onValidELD 1", "New ELD Connected: " + deviceName);
                        // The database and preference writes run on a new thread. Only the final
                        // dialog change is posted back to the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // When SM log rows already exist, the accumulators for today's log
                                // date are updated with "11" and "14".
                                if (!db.checkSMLogsDateisEmpty()) {
                                    db.updateSMLogAccumsLogin("11", "14", timeDateUtil.getLogDate());
                                }

                                // Resets the "Initialize" status to OFF DUTY and stores the
                                // counters: Driving_Hours 11, OffDuty 0, Sleep 8 and OnDuty 14.
                                SharedPreferences pref_Initialize = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref_Initialize.edit();
                                editor.putString("Status", "OFF DUTY");
                                editor.putString("Driving_Hours", "11");
                                editor.putString("OffDuty", "0");
                                editor.putString("Sleep", "8");
                                editor.putString("OnDuty", "14");
                                editor.apply();

                                // When the getIsGeoTab flag is set, a day is created through
                                // RecordsOfDutyStatusHelper. Otherwise a day is created offline
                                // and sent with sendMassLogTurnOnline, but only while SM logs are
                                // still empty. So with the flag off and logs present, no day is
                                // created.
                                if (prefUserData.getIsGeoTab()) {
                                    RecordsOfDutyStatusHelper geoHelper = new RecordsOfDutyStatusHelper(context);
                                    geoHelper.createDay(timeDateUtil.getLogDate());

                                } else if (db.checkSMLogsDateisEmpty()) {
                                    ELDHelper eldHelper = new ELDHelper(context, true);
                                    eldHelper.createNewDayOffline(timeDateUtil.getLogDate(), getDateAndTime(), "", "", "", "", "NewLogFrag");
                                    PCSApp.getInstance().sendMassLogTurnOnline(timeDateUtil.getLogDate(), "newLogFrag - postInitialData" , true, false);
                                }

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog cannot be cancelled, so the driver has to
                                        // press "Get Started", which dismisses it and calls
                                        // launchHomeScreen.
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                        sweetAlertDialog.setTitle("You're All Set!");
                                        sweetAlertDialog.setContentText("Mobile Express is ready to go.");
                                        sweetAlertDialog.setCancelable(false);
                                        sweetAlertDialog.setConfirmButton("Get Started", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                launchHomeScreen();
                                            }
                                        });

                                    }
                                });

                            }
                        }).start();

                    }

                    @Override
                    public void oninValidELD() {
                        // Marks the scanned device invalid in the database and reloads the list on
                        // the callback thread before switching to the UI thread.
                        Util.sendErrorLog(context, "NewLogFrag - oninValidELD 1", "Invalid ELD: " + deviceName);
                        db.invalidateELD(deviceName);
                        List<ELD> list = db.getAllELD();

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                sweetAlertDialog.setTitle("Could not verify ELD");
                                sweetAlertDialog.setContentText("Contact Support at\n 555-010-0199");
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                                // Clears the holder before inflating again so rows are not
                                // duplicated. Each inflateView here also overwrites deviceName.
                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                blueToothInflatorHolder.removeAllViews();
                                for (int i = 0; i < list.size(); i++) {
                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                }
                                // ViewPager clamps the index to its page count, so with one
                                // welcome layout this stays on page 0.
                                viewPager.setCurrentItem(2);
                            }
                        });
                    }

                    @Override
                    public void onServerIssue(String error) {
                        Util.sendErrorLog(context, "NewLogFrag - onServerIssue 1", "Server Issue: " + error);
                        // A server issue deletes the scanned row instead of invalidating it, so
                        // the list loses that device.
                        db.deleteELD(deviceName);
                        List<ELD> list = db.getAllELD();

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                sweetAlertDialog.setTitle("Something Went Wrong!");
                                sweetAlertDialog.setContentText("Try Again");
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                blueToothInflatorHolder.removeAllViews();
                                for (int i = 0; i < list.size(); i++) {
                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                }
                                // Enables the scan button again and gives it a new listener,
                                // because it was disabled right after the scan started.
                                scanView.findViewById(R.id.btn_scan).setAlpha(1f);
                                scanView.findViewById(R.id.btn_scan).setEnabled(true);
                                scanView.findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                                        } else {
                                            startActivityForResult(new Intent(context, BarcodeScanner.class), BLUETOOTH_RESULT);
                                        }
                                    }
                                });
                                viewPager.setCurrentItem(2);
                            }
                        });
                    }

                    @Override
                    public void onSwitchDriver(String title) {
                        // The server asks whether to switch driver. "OK" re-validates with "true"
                        // and "No" re-validates with "false". Both retries use deviceName, which
                        // holds the scanned data string.
                        final APIHelper.ELDInterface firstRound = this;
                        // firstRound keeps the outer callback so the "OK" path can reuse its
                        // success handling. The dialog becomes a warning with the server's title.
                        sweetAlertDialog.changeAlertType(WARNING_TYPE);
                        sweetAlertDialog.setTitleText(title);
                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                sDialog.setTitleText("Please wait...");
                                // Retries with "true". If valid, firstRound.onValidELD starts its
                                // thread and returns at once, so the list read and rebuild below
                                // run alongside that thread's writes.
                                apiHelper.isValidELD(deviceName, "true", new APIHelper.ELDInterface() {
                                    @Override
                                    public void onValidELD() {
                                        Util.sendErrorLog(context, "NewLogFrag - onValidELD 2", "New ELD Connected: " + deviceName);
                                        firstRound.onValidELD();
                                        // The list is read on the callback thread, and only the
                                        // view rebuild is posted to the UI thread.
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });
                                    }

                                    @Override
                                    public void oninValidELD() {
                                        Util.sendErrorLog(context, "NewLogFrag - oninValidELD 2", "Invalid ELD: " + deviceName);
                                        // Same handling as the first invalid result: invalidate,
                                        // reload, show the error, then rebuild the rows.
                                        db.invalidateELD(deviceName);
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sweetAlertDialog.setTitle("Could not verify ELD");
                                                sweetAlertDialog.setContentText("Contact Support at\n 555-010-0199");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onServerIssue(String error) {
                                        Util.sendErrorLog(context, "NewLogFrag - onServerIssue 2", "Server Issue: " + error);
                                        // Same handling as the first server issue: delete the row,
                                        // reload, show the error, then rebuild. This nested path
                                        // does not enable the scan button again.
                                        db.deleteELD(deviceName);
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sweetAlertDialog.setTitle("Something Went Wrong!");
                                                sweetAlertDialog.setContentText("Try Again");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });
                                    }

                                    // A second switch prompt during this retry does nothing and
                                    // leaves the dialog in its progress state.
                                    @Override
                                    public void onSwitchDriver(String title) {

                                    }
                                });

                            }
                        });

                        // "No" retries with "false" and leaves the dialog as it is while the
                        // request runs.
                        sweetAlertDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                apiHelper.isValidELD(deviceName, "false", new APIHelper.ELDInterface() {
                                    @Override
                                    public void onValidELD() {
                                        Util.sendErrorLog(context, "NewLogFrag - onValidELD 2", "New ELD Connected: " + deviceName);
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On this path the dialog is dismissed and the rows
                                                // are rebuilt. Preferences are not reset, no day is
                                                // created and launchHomeScreen is not called.
                                                sweetAlertDialog.dismiss();
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });

                                    }

                                    @Override
                                    public void oninValidELD() {
                                        Util.sendErrorLog(context, "NewLogFrag - oninValidELD 2", "Invalid ELD: " + deviceName);
                                        // Invalid after "No": same invalidate, reload and error
                                        // dialog as the other invalid paths.
                                        db.invalidateELD(deviceName);
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sweetAlertDialog.setTitle("Could not verify ELD");
                                                sweetAlertDialog.setContentText("Contact Support at\n 555-010-0199");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onServerIssue(String error) {
                                        Util.sendErrorLog(context, "NewLogFrag - onServerIssue 2", "Server Issue: " + error);
                                        // Server issue after "No": the scanned row is deleted and
                                        // the list rebuilt, and the scan button stays as it was.
                                        db.deleteELD(deviceName);
                                        List<ELD> list = db.getAllELD();
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                sweetAlertDialog.setTitle("Something Went Wrong!");
                                                sweetAlertDialog.setContentText("Try Again");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog d) {
                                                        d.dismiss();
                                                    }
                                                });
                                                LinearLayout blueToothInflatorHolder = scanView.findViewById(R.id.blueToothInflatorHolder);
                                                blueToothInflatorHolder.removeAllViews();
                                                for (int i = 0; i < list.size(); i++) {
                                                    inflateView(list.get(i).getEld_name(), list.get(i).getEld_vehicleID(), blueToothInflatorHolder, true, list.get(i).getEld_truck_num(), list.get(i).getEld_truck_model(), list.get(i).getEld_truck_make());
                                                }
                                                viewPager.setCurrentItem(2);
                                            }
                                        });
                                    }

                                    // As in the "OK" retry, a further switch prompt is ignored.
                                    @Override
                                    public void onSwitchDriver(String title) {

                                    }
                                });
                            }
                        });
                    }
                });
                // Dims and disables the scan button while validation is pending. The catch
                // swallows any exception, such as a null scanView when no welcome page was built.
                try {
                    scanView.findViewById(R.id.btn_scan).setAlpha(0.5f);
                    scanView.findViewById(R.id.btn_scan).setEnabled(false);
                } catch (Exception ex) {

                }
            } else {
                // Offline path: a warning that only dismisses when OK is pressed. The scanned
                // value is not kept.
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitle("Internet is required to proceed");
                pDialog.setConfirmText("OK");
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });
                pDialog.show();
            }
        } else if (requestCode == MY_CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // A result under the camera code with RESULT_OK opens the scanner, the same as a
            // granted permission does.
            startActivityForResult(new Intent(context, BarcodeScanner.class), BLUETOOTH_RESULT);
        }


    }


    /**
     * Returns today's date in the device's default time zone as yyyy-MM-dd. Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    public String getDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return df.format(c.getTime());
    }

}
