/*
 * Runs the driver's hours-of-service dashboard. It picks a startup path, builds gauges for drive,
 * on-duty and cycle hours, and keeps them current. On create it either shows the dashboard at
 * once, or shows a shimmer placeholder while RxJava jobs in LoadingHelper check the session,
 * verify drive times and fill missing log days, then swaps the dashboard into that placeholder.
 * After that, onResume and a per-minute time-tick receiver re-run updateLogGauges and
 * updateCurrentStatusUI, which read the SQLite log tables and share currentStatusCode, the avail
 * fields and timeOffsetHolder. Floating buttons and a slider write new duty-status log turns
 * through ELDHelper.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ncorti.slidetoact.SlideToActView;
import com.tapadoo.alerter.Alert;
import com.tapadoo.alerter.Alerter;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.AuditHelper;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogFourthScreen;
import com.tsengvn.pcs.ui.Driver.ELD.UnassignedLogs.UnassignedLogsActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogFrag extends Fragment {
    /**
     * Stays false until the dashboard views are bound. onResume dereferences those views, so its
     * refresh is skipped while only the shimmer placeholder is showing.
     */
    public boolean readyToUpdate = false;
    public Button Back, PCbutton;
    public SlideToActView slider;
    public ArcProgress arc11, arc14, arc6070;
    public FloatingActionMenu fab;
    public FloatingActionButton fab_on, fab_off, fab_pc, fab_sb, fab_ym, fab_wt;
    SaveData.General pref_general;
    /**
     * Cached duty status drawn by updateCurrentStatusUI; null means the next redraw reads it from
     * the database through db.getStatus(). It is set directly when the driver confirms a change or
     * when the day has no log turns.
     */
    public EnumHelper.RecordOfDutyStatus currentStatusCode;
    /**
     * Copy of the AuditHelper offset, in hours, that updateLogGauges keeps only in the 24-hour
     * break case and for off-duty-type statuses; otherwise it is zero. Later checks compare it
     * with the shift and cycle reset hours to decide whether to show full gauges.
     */
    double timeOffsetHolder = 0;
    int pStatus = 0;
    /**
     * Gauge progress in each arc's own units. avail11 and avail14 are hours times 100, matching
     * arc maxima of drive or shift hours times 100, while avail6070 is hours times 10, matching
     * the cycle arc. For example 4.5 hours left is 450 on the drive arc but 45 on the cycle arc.
     */
    int avail11, avail14, avail6070, pStatus2 = 0;
    int pStatus3 = 0;
    int pStatus4 = 0;
    private Handler handler = new Handler();
    /**
     * Drives the once-a-second countdown in timer(), which replaces it with a new Handler on every
     * call.
     */
    private Handler handler2 = new Handler();
    public TextView currentDate, PastDate, LastDriveDate, LastDriveTime, RemainingResetTime,
            currentStatus, text_available_6070_number, text_available_6070_text,
            text_available_driving_number, text_available_on_duty_number, timeUntilBreakText,
            connectedToInternetText, locationOnText, resetProgressValue, textCurrentSpeed, textCurrentStatus, textLastDriveTime,
            personalConveyanceText;
    public LinearLayout TimeDateLog;
    /**
     * Pending progress for driveUntilProgressBar. updateLogGauges and calculateElapsedTime set it
     * together with a matching max, and it is applied to the bar only near the end of
     * updateLogGauges.
     */
    int driveUntilProgress = 0;
    ProgressBar driveUntilProgressBar;
    /**
     * Time-tick receiver created by startMinUpdater. Once non-null it tells onResume to register
     * it again after onPause has unregistered it.
     */
    private BroadcastReceiver minUpdateReceiver;
    private ShimmerFrameLayout mShimmerViewContainer;

    public ImageView imageView, pcTruck, connectedToInternet, locationOn;
    public ScrollView logHistoryViewLayout;
    public Context context;
    /**
     * Request code shared by getGalleryPermission and onRequestPermissionsResult; the result
     * handler only reacts when the two match.
     */
    final int LOG_HISTORY_CODE = 105;

    SQLiteDBHandler db;

    LoadingHelper loadingHelper;
    TimeDateUtil timeDateUtil;
    CycleHelper cycleHelper;
    SaveData.UserData pref_userData;
    ColorfulRingProgressView colorfulRingProgressView;

    /**
     * Five-minute warning dialog and its countdown label, both created in setGaugeColors and read
     * by timer(). Both must be set before timer() ticks.
     */
    SweetAlertDialog sd5min;
    TextView tv_timer;

    /**
     * Set when the five-minute drive warning opens. It is not cleared anywhere in this class, so
     * that dialog appears at most once per fragment instance.
     */
    boolean hasStated;

    boolean isDarkMode = false;
    /**
     * Seconds counted by timer() toward the 300-second countdown. It starts at zero and is not
     * reset in this class.
     */
    int elapsedSeconds = 0;

    /**
     * Chooses one of three startup paths. With an active ELD and shouldRunUDT true (the default),
     * it returns the shimmer placeholder and starts the session check that leads to drive-time
     * verification. If the last log day differs from the current log date, it returns the
     * placeholder and fills missing days first. Otherwise it builds the dashboard now, returns it
     * instead of the placeholder, and sends the driver summary. getArguments() must be non-null,
     * because the flag is read from it without a check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                             savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder layout holds the shimmer container. Only the two asynchronous paths
        // return it, and getMissingDays later replaces its children with the real dashboard.
        View v = inflater.inflate(R.layout.activity_logfrag_placeholder, container, false);
        boolean shouldRunUDT = getArguments().getBoolean("shouldRunUDT", true);

        context = getActivity();

        pref_userData = new SaveData.UserData(getActivity());
        pref_general = new SaveData.General(context);
        timeDateUtil = new TimeDateUtil(context);
        db = PCSApp.getInstance().getDatabaseInstance();
        loadingHelper = new LoadingHelper(context);
        // Started before the branch so the update check runs on every startup path. Its callbacks
        // only log.
        checkForUpdates();

        if (db.CheckIfActiveELDExists() && shouldRunUDT) {
            mShimmerViewContainer = v.findViewById(R.id.shimmer_view_container);
            // The shimmer keeps animating until getMissingDays swaps in the dashboard. If the
            // session has expired or a job errors, nothing replaces it.
            mShimmerViewContainer.startShimmer();
            sessionExpiredTest(inflater);
        } else if (!timeDateUtil.getLastLogDay(false).equals(timeDateUtil.getLogDate())) {
            mShimmerViewContainer = v.findViewById(R.id.shimmer_view_container);
            mShimmerViewContainer.startShimmer();
            getMissingDays(inflater);
        } else {
            // Runs only on this immediate path. The asynchronous paths call it from getCoDriver
            // once the co-driver fetch completes.
            postDriverSummary();
            View view;
            view = inflater.inflate(R.layout.activity_daily_log_first_screen, container, false);
            RelativeLayout banner = view.findViewById(R.id.banner);
            // The banner is hidden on both paths that build this layout.
            banner.setVisibility(View.GONE);
            driveUntilProgressBar = view.findViewById(R.id.driveUntilProgressBar);
            arc11 = view.findViewById(R.id.arc_progress1);
            arc14 = view.findViewById(R.id.arc_progress2);
            arc6070 = view.findViewById(R.id.arc_progress3);
            currentDate = view.findViewById(R.id.dateText);
            text_available_6070_number = view.findViewById(R.id.text_available_6070_number);
            text_available_driving_number = view.findViewById(R.id.text_available_driving_number);
            text_available_on_duty_number = view.findViewById(R.id.text_available_on_duty_number);
            LastDriveTime = view.findViewById(R.id.LastDriveTime);
            LastDriveDate = view.findViewById(R.id.LastDriveDate);
            RemainingResetTime = view.findViewById(R.id.RemainingResetTime);
            currentStatus = view.findViewById(R.id.currentStatus);
            text_available_6070_text = view.findViewById(R.id.text_available_6070);
            connectedToInternetText = view.findViewById(R.id.connectedToInternetText);
            locationOnText = view.findViewById(R.id.locationOnText);
            imageView = view.findViewById(R.id.on_duty_IV);
            connectedToInternet = view.findViewById(R.id.connectedToInternet);
            locationOn = view.findViewById(R.id.locationOn);
            resetProgressValue = view.findViewById(R.id.resetProgressValue);
            textCurrentSpeed = view.findViewById(R.id.textCurrentSpeed);
            textCurrentStatus = view.findViewById(R.id.textCurrentStatus);
            textLastDriveTime = view.findViewById(R.id.textLastDriveTime);
            personalConveyanceText = view.findViewById(R.id.personalConveyanceText);
            PCbutton = view.findViewById(R.id.PCbutton);
            pcTruck = view.findViewById(R.id.pcTruck);
            slider = view.findViewById(R.id.slider);
            colorfulRingProgressView = view.findViewById(R.id.colorfulRingProgressView);

            fab = view.findViewById(R.id.fab);
            fab_on = view.findViewById(R.id.fab_on);
            fab_off = view.findViewById(R.id.fab_off);
            fab_sb = view.findViewById(R.id.fab_sb);
            fab_pc = view.findViewById(R.id.fab_pc);
            fab_ym = view.findViewById(R.id.fab_ym);
            fab_wt = view.findViewById(R.id.fab_wt);

            // Dark mode repaints the backgrounds and text colours of the views bound above. It
            // also sets isDarkMode, which later decides the progress drawable, icon tints and
            // gauge text colours.
            if (new SaveData.General(context).getIsDarkMode()) {
                isDarkMode = true;
                ConstraintLayout constraintLayout = view.findViewById(R.id.root);
                constraintLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                arc11.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                arc14.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                arc6070.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                LinearLayout lin_lay = view.findViewById(R.id.linearLayout6);
                lin_lay.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                connectedToInternetText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                currentDate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                textCurrentSpeed.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                textCurrentStatus.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                textLastDriveTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                currentStatus.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                LastDriveTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                LastDriveDate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                RemainingResetTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                text_available_6070_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                text_available_driving_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                text_available_on_duty_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                text_available_6070_text.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                locationOnText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                resetProgressValue.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                personalConveyanceText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                TextView drivingPosition = view.findViewById(R.id.text_available_driving);
                drivingPosition.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                TextView onDutyPosition = view.findViewById(R.id.text_available_on_duty);
                onDutyPosition.setTextColor(getResources().getColor(R.color.DarkMode_Text));
            }
            // Must come after the buttons are bound, since it attaches a listener to each of them
            // and may hide fab_wt.
            setUpFabs();

            db = PCSApp.getInstance().getDatabaseInstance();
            cycleHelper = new CycleHelper(context);

            // current date
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            // All three formatters use the user's time zone. The full MM/dd/yyyy date is the key
            // for the log tables, while the short date and 12-hour clock only go into the header
            // text.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String formattedDate = sdf.format(calendar.getTime());

            // LogDate Display
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yy", Locale.US);
            sdf1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String formattedDateDisplay = sdf1.format(calendar.getTime());

            SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
            newformat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String time = newformat.format(calendar.getTime());

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            // Density decides whether the header is visible. At or below DENSITY_XHIGH (320 dpi)
            // the date line is hidden, unless the tablet resource flag shows it again.
            int density = metrics.densityDpi;
            Log.e("density", String.valueOf(density));

            // The stored speed is a string, and '#.##' keeps at most two decimals, so 55.456 shows
            // as 'Speed: 55.46'. A value that fails to parse leaves the label unchanged.
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                String speedS = df.format(Double.valueOf(db.getCurrentSpeed()));
                String speed = "Speed: " + speedS;
                textCurrentSpeed.setText(speed);
            } catch (Exception e) {
                e.getMessage();
            }

            // posting message in Log book page
            currentDate.setText(formattedDateDisplay + " | " + time);
            // Without an active ELD the header reads 'No ELD Connected' in red and the status menu
            // is hidden, so no quick status change can start from here.
            if (!db.CheckIfActiveELDExists()) {
                currentDate.setText("No ELD Connected");
                currentDate.setTextColor(Color.RED);
                fab.setVisibility(View.GONE);
            }
            currentDate.setGravity(Gravity.CENTER);
            currentDate.setTextSize(35);
            //Used to hide Date Text Timer on smaller devices
            if (density <= DisplayMetrics.DENSITY_XHIGH) {
                currentDate.setVisibility(View.GONE);
            }
            //Used to show Date on Tablets
            if (getResources().getBoolean(R.bool.isTablet)) {
                currentDate.setVisibility(View.VISIBLE);
            }
            // These maxima set the units that every later setProgress call uses: the drive and
            // shift arcs count hundredths of an hour, the cycle arc tenths. If getDriveHours
            // returns 11, arc11 runs to 1100, so 5.5 hours left is 550.
            arc11.setMax(cycleHelper.getDriveHours() * 100);
            arc14.setMax(cycleHelper.getShiftHours() * 100);
            arc6070.setMax(cycleHelper.getCycleHours() * 10);

            if (isDarkMode) {
                Drawable setProgress = getResources().getDrawable(R.drawable.custom_progressbar_dark_mode);
                driveUntilProgressBar.setProgressDrawable(setProgress);
            } else {
                Drawable setProgress = getResources().getDrawable(R.drawable.custom_progressbar);
                driveUntilProgressBar.setProgressDrawable(setProgress);
            }

            // The location and network icons are set once here. The minute receiver does not
            // refresh them.
            if (isLocationEnabled(context)) {
                locationOn.setImageDrawable(getResources().getDrawable(R.drawable.ic_position));
                if (isDarkMode) {
                    locationOn.setColorFilter(getResources().getColor(R.color.DarkMode_Text));
                } else {
                    locationOn.setColorFilter(getResources().getColor(R.color.colorPrimary));
                }
            } else {
                locationOn.setImageDrawable(getResources().getDrawable(R.drawable.ic_gps_off));
                locationOn.setColorFilter(Color.RED);
                locationOnText.setText("Location OFF");
                locationOnText.setTextColor(Color.RED);
            }

            if (isNetworkAvailable()) {
                connectedToInternet.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_bg));
                if (isDarkMode) {
                    connectedToInternet.setColorFilter(getResources().getColor(R.color.DarkMode_Text));
                } else {
                    connectedToInternet.setColorFilter(getResources().getColor(R.color.colorPrimary));
                }
            } else {
                connectedToInternet.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off));
                connectedToInternet.setColorFilter(Color.RED);
                connectedToInternetText.setText("NOT Connected to Cloud");
                connectedToInternetText.setTextColor(Color.RED);
            }

            // Gauges are filled only when a log day exists for today's date. Otherwise they keep
            // their layout defaults until a later refresh.
            if (db.checkIfSMLogsDayExists(formattedDate)) {
                updateLogGauges(formattedDate);
            }

            addListenerOnButton(view);
            addListenerOnButton2(view);
            addListenerOnButton3(view);

            // onCreateView runs before the framework's onResume, so this direct call does the
            // first refresh with readyToUpdate already true. The framework's own onResume then
            // repeats the refresh, and startMinUpdater unregisters the first receiver before
            // registering again. The host activity must be a MainActivity, because it is cast to
            // one right after.
            readyToUpdate = true;
            onResume();

            //Initialize App
            ((MainActivity) context).Initialize();

            return view;
        }

        // Reached only on the two asynchronous paths; getMissingDays fills the returned
        // placeholder later.
        return v;
    }

    /**
     * Fetches the co-driver on a new thread. On completion, on the main thread, it starts
     * verifyDriveTimes unless the stored session-expired flag is set. Only completion matters:
     * onNext values are ignored, and errors are only logged, which leaves the placeholder showing.
     */
    private void sessionExpiredTest(final LayoutInflater inflater) {
        loadingHelper.getCoDriver()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (!pref_userData.getIsSessionExpired()) {
                            verifyDriveTimes(inflater);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String res) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }

    /**
     * Builds two summary strings and sends them with the driver's details as an 'App Opened' log
     * through Util.sendErrorLog. For ELD users each stored log day adds 'Log Turns for <day>:
     * <count>', joined by ' | '. Only the last day in the returned list also lists each of its
     * turns. An exception while reading turns is logged, and the summaries keep whatever was built
     * before it.
     */
    private void postDriverSummary() {

        String last14DaySummary = "";
        String currentDaySummary = "Log Turns For Today: ";

        if (pref_userData.getIsELDUser()) {
            try {
                List<String> logDays = db.getAllSMLogsDays();
                Util.setFirebaseKey("Log Days Size", logDays.size());
                for (int x = 0; x < logDays.size(); x++) {
                    String currentLogDay = logDays.get(x);
                    List logTurns = db.getAllLogTurnsByDate(currentLogDay);
                    if (x != 0) {
                        last14DaySummary += " | ";
                    }
                    last14DaySummary += "Log Turns for " + currentLogDay + ": " + logTurns.size();

                    if (x == logDays.size() - 1) {
                        for (int i = 0; i < logTurns.size(); i++) {
                            DispatchLoadListRes.log_turns currLogTurn = (DispatchLoadListRes.log_turns) logTurns.get(i);
                            if (i != 0) {
                                currentDaySummary += " | ";
                            }
                            String status = currLogTurn.getCodeStatus();
                            // The special status decodes the values written by
                            // getSpecialStatusCodeAsString: '1' is PC, '2' YM and '3' WT, while
                            // '0' or anything else keeps the plain code status. A turn with code
                            // status '4' and special '2' appears as 'Status YM at
                            // <hours>:<minutes>'.
                            if (currLogTurn.getSpecialStatus().equals("0")) {
                                status = currLogTurn.getCodeStatus();
                            } else if (currLogTurn.getSpecialStatus().equals("1")) {
                                status = "PC";
                            } else if (currLogTurn.getSpecialStatus().equals("2")) {
                                status = "YM";
                            } else if (currLogTurn.getSpecialStatus().equals("3")) {
                                status = "WT";
                            }
                            currentDaySummary += " Status " + status + " at " + currLogTurn.getCodeHours() + ":" + currLogTurn.getCodeMinutes();
                        }
                    }
                }
                Util.setFirebaseKey("Launch Activity Summary", last14DaySummary);
                Util.setFirebaseKey("Launch Activity Current Day Summary", currentDaySummary);

            } catch (Exception e) {
                Log.e("Launch Activity Summary", e.toString());
            }
        }

        String driverMode = "";
        // A mode that matches none of the three constants leaves the label empty.
        if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_OFF) {
            driverMode = "Off";
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_DRIVER) {
            driverMode = "Driver";
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_PASSENGER) {
            driverMode = "Passenger";
        }

        String eldname = "";
        // When no active ELD exists, the name stays empty and getActiveELD is not called.
        if (db.CheckIfActiveELDExists()) {
            eldname = db.getActiveELD().getEld_name();
        }
        Util.sendErrorLog(context, "App Opened",
                "Driver is " + pref_userData.getUserFullName() + "."
                        + " DriverID is " + pref_userData.getUserID() + ". "
                        + "Primary ELD is " + eldname + ". "
                        + "Driver Mode is " + driverMode + ". "
                        + "Last Location is " + Util.formatCityState(pref_general.getCity(), pref_general.getState()) + "."
                        + " Last 14 Day Summary: " + last14DaySummary
                        + ". Current Day Summary: " + currentDaySummary);
    }

    /**
     * Runs LoadingHelper.checkForUpdate on a new thread. Every callback here only logs, so any
     * effect comes from the helper itself.
     */
    private void checkForUpdates() {
        loadingHelper.checkForUpdate()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String res) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }

    /**
     * Last step of the missing-days path. After the co-driver fetch completes, it initializes
     * MainActivity, hides the alert passed in, and sends the driver summary. On error the alert,
     * created with infinite duration, stays visible.
     */
    private void getCoDriver(final Alert alerter) {
        loadingHelper.getCoDriver()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        //Initialize App
                        ((MainActivity) context).Initialize();
                        alerter.hide();
                        postDriverSummary();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String res) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }

    /**
     * Shows an alert that does not time out, runs checkForMissingDays off the main thread, and on
     * completion builds the same dashboard as the immediate path inside the shimmer container. The
     * isAdded and activity checks skip all view work if the fragment was detached while the job
     * ran, because getResources and getActivity need an attached fragment. Errors are only logged,
     * so the alert and shimmer stay.
     */
    private void getMissingDays(final LayoutInflater inflater) {

        final Alert alerter = Alerter.create((Activity) context)
                .setTitle("Getting Your Logs Ready")
                .setBackgroundColorRes(R.color.DR_color)
                .setIcon(R.drawable.ic_white_vector_logo_pin)
                .enableInfiniteDuration(true)
                .show();

        loadingHelper.checkForMissingDays()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                        FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null) {
                            View view;
                            // Inflated without a parent, because the view is added to the shimmer
                            // container by hand further down.
                            view = inflater.inflate(R.layout.activity_daily_log_first_screen, null);
                            RelativeLayout banner = view.findViewById(R.id.banner);
                            banner.setVisibility(View.GONE);
                            driveUntilProgressBar = view.findViewById(R.id.driveUntilProgressBar);
                            arc11 = view.findViewById(R.id.arc_progress1);
                            arc14 = view.findViewById(R.id.arc_progress2);
                            arc6070 = view.findViewById(R.id.arc_progress3);
                            currentDate = view.findViewById(R.id.dateText);
                            text_available_6070_number = view.findViewById(R.id.text_available_6070_number);
                            text_available_driving_number = view.findViewById(R.id.text_available_driving_number);
                            text_available_on_duty_number = view.findViewById(R.id.text_available_on_duty_number);
                            LastDriveTime = view.findViewById(R.id.LastDriveTime);
                            LastDriveDate = view.findViewById(R.id.LastDriveDate);
                            RemainingResetTime = view.findViewById(R.id.RemainingResetTime);
                            currentStatus = view.findViewById(R.id.currentStatus);
                            text_available_6070_text = view.findViewById(R.id.text_available_6070);
                            connectedToInternetText = view.findViewById(R.id.connectedToInternetText);
                            locationOnText = view.findViewById(R.id.locationOnText);
                            imageView = view.findViewById(R.id.on_duty_IV);
                            connectedToInternet = view.findViewById(R.id.connectedToInternet);
                            locationOn = view.findViewById(R.id.locationOn);
                            resetProgressValue = view.findViewById(R.id.resetProgressValue);
                            textCurrentSpeed = view.findViewById(R.id.textCurrentSpeed);
                            textCurrentStatus = view.findViewById(R.id.textCurrentStatus);
                            textLastDriveTime = view.findViewById(R.id.textLastDriveTime);
                            personalConveyanceText = view.findViewById(R.id.personalConveyanceText);
                            PCbutton = view.findViewById(R.id.PCbutton);
                            pcTruck = view.findViewById(R.id.pcTruck);
                            slider = view.findViewById(R.id.slider);
                            colorfulRingProgressView = view.findViewById(R.id.colorfulRingProgressView);

                            fab = view.findViewById(R.id.fab);
                            fab_on = view.findViewById(R.id.fab_on);
                            fab_off = view.findViewById(R.id.fab_off);
                            fab_sb = view.findViewById(R.id.fab_sb);
                            fab_pc = view.findViewById(R.id.fab_pc);
                            fab_ym = view.findViewById(R.id.fab_ym);
                            fab_wt = view.findViewById(R.id.fab_wt);

                            // Same dark-mode repaint as in onCreateView; a change to one copy
                            // belongs in the other too.
                            if (new SaveData.General(context).getIsDarkMode()) {
                                isDarkMode = true;
                                ConstraintLayout constraintLayout = view.findViewById(R.id.root);
                                constraintLayout.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                arc11.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                arc14.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                arc6070.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                LinearLayout lin_lay = view.findViewById(R.id.linearLayout6);
                                lin_lay.setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
                                connectedToInternetText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                currentDate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                textCurrentSpeed.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                textCurrentStatus.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                textLastDriveTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                currentStatus.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                LastDriveTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                LastDriveDate.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                RemainingResetTime.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                text_available_6070_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                text_available_driving_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                text_available_on_duty_number.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                text_available_6070_text.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                locationOnText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                resetProgressValue.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                personalConveyanceText.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                TextView drivingPosition = view.findViewById(R.id.text_available_driving);
                                drivingPosition.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                                TextView onDutyPosition = view.findViewById(R.id.text_available_on_duty);
                                onDutyPosition.setTextColor(getResources().getColor(R.color.DarkMode_Text));
                            }
                            setUpFabs();

                            db = PCSApp.getInstance().getDatabaseInstance();
                            cycleHelper = new CycleHelper(context);

                            // current date
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                            String formattedDate = sdf.format(calendar.getTime());

                            // LogDate Display
                            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yy", Locale.US);
                            sdf1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                            String formattedDateDisplay = sdf1.format(calendar.getTime());

                            SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
                            newformat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                            String time = newformat.format(calendar.getTime());

                            DisplayMetrics metrics = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay()
                                    .getMetrics(metrics);
                            int density = metrics.densityDpi;
                            Log.e("density", String.valueOf(density));

                            try {
                                DecimalFormat df = new DecimalFormat("#.##");
                                String speedS = df.format(Double.valueOf(db.getCurrentSpeed()));
                                String speed = "Speed: " + speedS;
                                textCurrentSpeed.setText(speed);
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            // posting message in Log book page
                            currentDate.setText(formattedDateDisplay + " | " + time);
                            if (!db.CheckIfActiveELDExists()) {
                                currentDate.setText("No ELD Connected");
                                currentDate.setTextColor(Color.RED);
                                fab.setVisibility(View.GONE);
                            }
                            currentDate.setGravity(Gravity.CENTER);
                            currentDate.setTextSize(35);
                            //Used to hide Date Text Timer on smaller devices
                            if (density <= DisplayMetrics.DENSITY_XHIGH) {
                                currentDate.setVisibility(View.GONE);
                            }
                            //Used to show Date on Tablets
                            if (getResources().getBoolean(R.bool.isTablet)) {
                                currentDate.setVisibility(View.VISIBLE);
                            }
                            // Same arc units as the immediate path: drive and shift arcs use hours
                            // times 100, the cycle arc hours times 10.
                            arc11.setMax(cycleHelper.getDriveHours() * 100);
                            arc14.setMax(cycleHelper.getShiftHours() * 100);
                            arc6070.setMax(cycleHelper.getCycleHours() * 10);

                            if (isDarkMode) {
                                Drawable setProgress = getResources().getDrawable(R.drawable.custom_progressbar_dark_mode);
                                driveUntilProgressBar.setProgressDrawable(setProgress);
                            } else {
                                Drawable setProgress = getResources().getDrawable(R.drawable.custom_progressbar);
                                driveUntilProgressBar.setProgressDrawable(setProgress);
                            }

                            if (isLocationEnabled(context)) {
                                locationOn.setImageDrawable(getResources().getDrawable(R.drawable.ic_position));
                                if (isDarkMode) {
                                    locationOn.setColorFilter(getResources().getColor(R.color.DarkMode_Text));
                                } else {
                                    locationOn.setColorFilter(getResources().getColor(R.color.colorPrimary));
                                }
                            } else {
                                locationOn.setImageDrawable(getResources().getDrawable(R.drawable.ic_gps_off));
                                locationOn.setColorFilter(Color.RED);
                                locationOnText.setText("Location OFF");
                                locationOnText.setTextColor(Color.RED);
                            }

                            if (isNetworkAvailable()) {
                                connectedToInternet.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_bg));
                                if (isDarkMode) {
                                    connectedToInternet.setColorFilter(getResources().getColor(R.color.DarkMode_Text));
                                } else {
                                    connectedToInternet.setColorFilter(getResources().getColor(R.color.colorPrimary));
                                }
                            } else {
                                connectedToInternet.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off));
                                connectedToInternet.setColorFilter(Color.RED);
                                connectedToInternetText.setText("NOT Connected to Cloud");
                                connectedToInternetText.setTextColor(Color.RED);
                            }

                            if (db.checkIfSMLogsDayExists(formattedDate)) {
                                updateLogGauges(formattedDate);
                            }

                            addListenerOnButton(view);
                            addListenerOnButton2(view);
                            addListenerOnButton3(view);
                            // Replaces the placeholder's children with the dashboard and stops the
                            // shimmer. The listeners above are attached before the view appears.
                            mShimmerViewContainer.removeAllViews();
                            mShimmerViewContainer.addView(view);
                            mShimmerViewContainer.hideShimmer();
                            // The alert created above is hidden only when this co-driver fetch
                            // completes.
                            getCoDriver(alerter);

                            // The framework's onResume has already run with readyToUpdate false
                            // and skipped its refresh. This direct call does the first status and
                            // gauge update and registers the minute receiver.
                            readyToUpdate = true;
                            onResume();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String res) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });
    }

    /**
     * Shows a 'Verifying Drive Times' alert, runs the verification job, then polls the ELD
     * preference flag every 500 ms until it reports done. Once done, unless the session has
     * expired, it either flags unclaimed drive time and opens UnassignedLogsActivity after three
     * seconds, or goes on to getMissingDays. The poll re-posts itself for as long as the flag
     * stays false.
     */
    private void verifyDriveTimes(final LayoutInflater inflater) {

        final Alert alerter = Alerter.create((Activity) context)
                .setTitle("Verifying Drive Times")
                .setBackgroundColorRes(R.color.DR_color)
                .setIcon(R.drawable.ic_white_vector_logo_pin)
                .enableInfiniteDuration(true)
                .show();


        loadingHelper.verifyDriveTimes()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");

                        final SaveData.ELD pref_eld = new SaveData.ELD(context);

                        // This local Handler hides the field of the same name. The runnable
                        // re-posts itself on it through postDelayed(this, 500).
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pref_eld.getIsVerifyDriveTimesDone()) {
                                    alerter.hide();
                                    if (!pref_userData.getIsSessionExpired()) {
                                        // getMissingDays is not called on this branch, so the
                                        // dashboard is not built here.
                                        if (db.checkIfUnassignedLogsExists()) {
                                            Alerter.create((Activity) context)
                                                    .setTitle("Unclaimed Drive Times Found")
                                                    .setBackgroundColorRes(R.color.red)
                                                    .setDuration(3000)
                                                    .enableProgress(true)
                                                    .setIcon(R.drawable.ic_white_vector_logo_pin)
                                                    .disableOutsideTouch()
                                                    .show();

                                            // The three-second delay equals the red alert's
                                            // duration. getActivity() is checked because the
                                            // fragment may have been detached by then. Request
                                            // code 123 gets nothing beyond the super call in
                                            // onActivityResult.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (getActivity() != null) {
                                                        Intent ac = new Intent(context, UnassignedLogsActivity.class);
                                                        ac.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivityForResult(ac, 123);
                                                    }
                                                }
                                            }, 3000);
                                        } else {
                                            getMissingDays(inflater);
                                        }
                                    }
                                } else {
                                    handler.postDelayed(this, 500);

                                }
                            }
                        }, 500);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                    }

                    @Override
                    public void onNext(String res) {
                        Log.d(AppController.TAG, "onNext: ");
                    }
                });

    }

    /**
     * Wires the six quick-status buttons through one shared chain of checks. The current log date
     * needs a log ID other than '-100', which the error text treats as no log ID found, and an
     * existing log day that is not final. The first two failures also log a non-fatal exception
     * with the log date and header text. Off, On and Sleeper also need the speed-below-5 flag,
     * while Yard Move, Personal Conveyance and Waiting Time open the dialog in both speed
     * branches.
     */
    public void setUpFabs() {
        final SaveData.ELD pref_eld = new SaveData.ELD(context);
        // Waiting Time is shown only under the OIL exemption; otherwise its button is hidden,
        // though it still gets a listener below.
        if (pref_userData.getHoSExemption() != EnumHelper.HoSExemptions.OIL) {
            fab_wt.setVisibility(View.GONE);
        }
        try {
            fab_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {

                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.OFF_DUTY);

                                } else {
                                    Toast.makeText(context, "You can not change status while moving.", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT)
                                .show();
                    }
                    fab.close(true);
                }
            });

            fab_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.ON_DUTY);
                                } else {
                                    Toast.makeText(context, "You can not change status while moving.", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status.", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT)
                                .show();
                    }
                    fab.close(true);
                }
            });

            fab_sb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH);
                                } else {
                                    Toast.makeText(context, "You can not change status while moving.", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized",Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT)
                                .show();
                    }
                    fab.close(true);
                }
            });

            fab_ym.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.YARD_MOVE);
                                    fab.close(true);
                                } else {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.YARD_MOVE);
                                    fab.close(true);
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized",Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT)
                                .show();
                    }
                    fab.close(true);
                }
            });

            fab_pc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE);
                                    fab.close(true);
                                } else {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE);
                                    fab.close(true);
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT).show();
                    }
                    fab.close(true);
                }
            });

            fab_wt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!db.getSMLogsLogID(timeDateUtil.getLogDate()).equals("-100")) {
                        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                            if (!db.checkIfSMLogIsFinal(timeDateUtil.getLogDate())) {
                                if (pref_eld.getIsSpeedBelow5()) {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.WAITING_TIME);
                                    fab.close(true);
                                } else {
                                    popUpStatusChange(EnumHelper.RecordOfDutyStatus.WAITING_TIME);
                                    fab.close(true);
                                }
                            } else {
                                Toast.makeText(context, "The log is finalized",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. Date doesn't exist. The logDate is: "
                                    + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                            Toast.makeText(context, "ERROR, Can't change status", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Util.setFirebaseLogNonFatalException(new Exception("ERROR changing quick status. No logID found. The logDate is: "
                                + timeDateUtil.getLogDate() + " the display date is " + currentDate.getText().toString()));
                        Toast.makeText(context, "ERROR, Can't change status. Try on input screen.", Toast.LENGTH_SHORT).show();
                    }
                    fab.close(true);
                }
            });

            // The toggle listener is empty, so opening or closing the menu has no side effects.
            com.github.clans.fab.FloatingActionMenu.OnMenuToggleListener
                    mo = new com.github.clans.fab.FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened) {
                }
            };
            fab.setOnMenuToggleListener(mo);

        } catch (Exception e) {
            // If wiring throws, the buttons after the failing one have no listener, and the menu
            // is closed.
            e.printStackTrace();
            fab.close(true);
        }
    }

    /**
     * Returns the current time as 24-hour 'HH:mm' in the user's time zone, e.g. '14:07'. The
     * minute is returned as is, and the context parameter is not read.
     */
    public String getRoundedTime(Context context) {
        Date noteTS = new Date();

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));

        calendar.setTime(noteTS);

        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.US);
        format1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String time = format1.format(calendar.getTime());

        return time;

    }

    /**
     * Forces the cached status to DRIVE and repaints the menu icon and colour before the full
     * redraw. Any exception, such as views not yet bound, is swallowed.
     */
    public void changeFabToDrive() {
        try {
            currentStatusCode = EnumHelper.RecordOfDutyStatus.DRIVE;
            fab.getMenuIconView().setImageResource(R.drawable.ic_truck);
            fab.setMenuButtonColorNormalResId(R.color.DR_color);
            updateCurrentStatusUI();
        } catch (Exception e) {
        }
    }

    /**
     * Redraws the status area from currentStatusCode, loading it from the database only when it is
     * null. It first restores the default visibility of every status view and hides the
     * personal-conveyance widgets, so each case only changes what differs. PERSONAL_CONVEYANCE
     * reverses that and shows the slider and elapsed time. Any other value gets the Off Duty look.
     */
    private void updateCurrentStatusUI() {
        if (currentStatusCode == null) {
            currentStatusCode = db.getStatus();
        }

        fab.setVisibility(View.VISIBLE);
        textCurrentStatus.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        currentStatus.setVisibility(View.VISIBLE);
        textLastDriveTime.setVisibility(View.VISIBLE);
        LastDriveDate.setVisibility(View.VISIBLE);
        LastDriveTime.setVisibility(View.VISIBLE);

        //Hides when not in PC
        personalConveyanceText.setVisibility(View.GONE);
        PCbutton.setVisibility(View.GONE);
        pcTruck.setVisibility(View.GONE);
        slider.setVisibility(View.GONE);
        // Puts the slider thumb back at its start each time the status is redrawn.
        slider.resetSlider();

        switch (currentStatusCode) {
            case SLEEPER_BERTH:
                currentStatus.setText("Sleeper Berth");
                fab.getMenuIconView().setImageResource(R.drawable.ic_sleeper_bg);
                fab.setMenuButtonColorNormalResId(R.color.SB_color);
                break;
            case DRIVE:
                currentStatus.setText("Driving");
                fab.getMenuIconView().setImageResource(R.drawable.ic_truck);
                fab.setMenuButtonColorNormalResId(R.color.DR_color);
                break;
            case ON_DUTY:
                currentStatus.setText("On Duty");
                fab.getMenuIconView().setImageResource(R.drawable.ic_on_duty_bg);
                fab.setMenuButtonColorNormalResId(R.color.ON_color);
                break;
            case PERSONAL_CONVEYANCE:
                currentStatus.setText("Personal Conveyance");
                fab.setVisibility(View.GONE);
                textCurrentStatus.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                currentStatus.setVisibility(View.GONE);
                textLastDriveTime.setVisibility(View.GONE);
                LastDriveDate.setVisibility(View.GONE);
                LastDriveTime.setVisibility(View.GONE);
                RemainingResetTime.setText("Elapsed Time");
                //Shows when in PC
                personalConveyanceText.setVisibility(View.VISIBLE);
                slider.setVisibility(View.VISIBLE);
                resetProgressValue.setText("");
                slider.resetSlider();

                // Elapsed time runs from the current log turn's code time to now, both as HH:mm.
                // calculateElapsedTime also sets the bar to minutes out of 120, which
                // updateLogGauges applies when it calls this method.
                String currentPCStartTime = db.getCurrentSMLogTurn().getCodeTimes();
                String currentTimerough = getTimeRoundedTo15Min();

                //Used to update Elapsed Timer
                String timeElapsed = (calculateElapsedTime(currentPCStartTime, currentTimerough, TimeUnit.MINUTES));
                resetProgressValue.setText(timeElapsed);
                break;
            case YARD_MOVE:
                // Yard Move reuses the truck icon with the On Duty colour, and Waiting Time uses
                // it with the Off Duty colour, so only the label tells them apart from Driving.
                currentStatus.setText("Yard Move");
                fab.getMenuIconView().setImageResource(R.drawable.ic_truck);
                fab.setMenuButtonColorNormalResId(R.color.ON_color);
                break;
            case WAITING_TIME:
                currentStatus.setText("Waiting Time");
                fab.getMenuIconView().setImageResource(R.drawable.ic_truck);
                fab.setMenuButtonColorNormalResId(R.color.OFF_color);
                break;
            case OFF_DUTY:
            default:
                currentStatus.setText("Off Duty");
                fab.getMenuIconView().setImageResource(R.drawable.ic_off_duty_bg);
                fab.setMenuButtonColorNormalResId(R.color.OFF_color);

                break;
        }
    }

    /**
     * Label for the confirmation dialog, using the same texts as updateCurrentStatusUI; any other
     * value reads Off Duty.
     */
    private String getDisplayStatusText(EnumHelper.RecordOfDutyStatus recordOfDutyStatus) {
        switch (recordOfDutyStatus) {
            case SLEEPER_BERTH:
                return "Sleeper Berth";
            case DRIVE:
                return "Driving";
            case ON_DUTY:
                return "On Duty";
            case PERSONAL_CONVEYANCE:
                return "Personal Conveyance";
            case YARD_MOVE:
                return "Yard Move";
            case WAITING_TIME:
                return "Waiting Time";
            case OFF_DUTY:
            default:
                return "Off Duty";
        }
    }

    /**
     * Base status code stored on a log turn: '1' off duty, '2' sleeper, '3' driving, '4' on duty.
     * Special statuses share a base code: Yard Move is stored as on duty, while Personal
     * Conveyance and Waiting Time are stored as off duty. The special code then tells them apart.
     */
    private String getStatusCodeAsString(EnumHelper.RecordOfDutyStatus recordOfDutyStatus) {
        switch (recordOfDutyStatus) {
            case SLEEPER_BERTH:
                return "2";
            case DRIVE:
                return "3";
            case ON_DUTY:
            case YARD_MOVE:
                return "4";
            case OFF_DUTY:
            case PERSONAL_CONVEYANCE:
            case WAITING_TIME:
            default:
                return "1";
        }
    }

    /**
     * Special code stored with the base code: '0' none, '1' personal conveyance, '2' yard move,
     * '3' waiting time. Off duty gets '0' through the default label. postDriverSummary decodes the
     * same values, so the two must change together.
     */
    private String getSpecialStatusCodeAsString(EnumHelper.RecordOfDutyStatus recordOfDutyStatus) {
        switch (recordOfDutyStatus) {
            case SLEEPER_BERTH:
            case ON_DUTY:
            case DRIVE:
            default:
                return "0";
            case PERSONAL_CONVEYANCE:
                return "1";
            case YARD_MOVE:
                return "2";
            case WAITING_TIME:
                return "3";
        }
    }

    /**
     * Asks for confirmation with an optional comment field that can only be closed with its
     * buttons. On Yes it updates the cached status and UI, cancels the switch-status timer, and
     * writes a log turn for the current log date at the current HH:mm. Yard Move confirmed at
     * 14:07 is written with time '14:07', status '4', special status '2' and the typed comment.
     * Cancel only closes the dialog.
     */
    public void popUpStatusChange(final EnumHelper.RecordOfDutyStatus recordOfDutyStatus) {
        final EditText editText = new EditText(context);
        editText.setHint("Comments...");
        editText.setHintTextColor(Color.parseColor("#808080"));
        editText.setBackground(getResources().getDrawable(R.drawable.edit_text_depart));
        editText.setPadding(15, 25, 15, 25);
        editText.setTextColor(getResources().getColor(R.color.app_font_color_black));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        final SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        sd.setTitle("Change your status to \n" + getDisplayStatusText(recordOfDutyStatus) + "?");
        sd.setCancelable(false);
        sd.setCustomView(editText);
        sd.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // The UI changes before the turn is written, so the screen shows the new status
                // whatever the write does.
                currentStatusCode = recordOfDutyStatus;
                updateCurrentStatusUI();

                Util.CancelSwitchStatusTimer(context);

                String comment = editText.getText().toString();
                String currentTime = getRoundedTime(context);

                java.util.StringTokenizer st = new StringTokenizer(currentTime, ":");
                String hours = st.nextToken();
                String minutes = st.nextToken();

                ELDHelper addCodeStatus = new ELDHelper(context, true);
                // ELDHelper.addLogTurn reads its arguments by position: time is sixth, base status
                // seventh, comment tenth and special status thirteenth. The 'LogFrag' string is
                // passed as given.
                addCodeStatus.addLogTurn(timeDateUtil.getLogDate(), "", "", "", "",
                        hours + ":" + minutes,
                        getStatusCodeAsString(recordOfDutyStatus), "", "",
                        comment, "", "0", getSpecialStatusCodeAsString(recordOfDutyStatus),
                        "", "", "", "", "",
                        "", true, false, "LogFrag", true);
            }
        });

        sd.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });

        sd.show();
    }

    /**
     * Draws a drawable resource into an ARGB_8888 bitmap at its intrinsic size. Before Lollipop
     * the drawable is wrapped with DrawableCompat and mutated, giving it its own state. A drawable
     * with no intrinsic size reports -1, which makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    @SuppressWarnings("deprecation")
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Recomputes the reset and break panel, the three hour gauges and their texts for logDate.
     * Remaining hours come from the database, and time spent in the current status is subtracted.
     * Drive hours are capped by on-duty and cycle hours, and reaching a shift or cycle reset
     * through timeOffsetHolder restores full values. The lower bar's value is gathered in
     * driveUntilProgress and applied near the end. setGaugeColors runs last with the final hours.
     */
    public void updateLogGauges(String logDate) {
        double hours6070 = 0.0;
        double hours11 = 0;
        double hours14 = 0;
        // Cleared on each call, so a reset reached on an earlier call does not carry over unless
        // this call copies the offset again.
        timeOffsetHolder = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        EnumHelper.RecordOfDutyStatus isDriving = db.getStatus();
        final AuditHelper auditHelper = new AuditHelper(context);
        // The offset, in hours, drives the break and reset texts and, while driving, the time
        // until break.
        double offSetHours = auditHelper.getOffSetTime();
        // whether the IntentNumber_08 break timer has already completed
        SharedPreferences pref_notification = context.getSharedPreferences("Notification",
                Context.MODE_PRIVATE);

        boolean isIntentNumber08Done = pref_notification
                .getBoolean("IntentNumber_08_Done", false);


        // When CycleHelper requires the 24-hour break, calculateCanada24HourBreak returns three
        // strings. Index 0, plus the offset, is compared with 24; index 1 is subtracted from 70;
        // index 2 says whether the break has started.
        if (cycleHelper._24HourBreakRequired()) {
            timeOffsetHolder = offSetHours;
            String[] break24Hrs = cycleHelper.calculateCanada24HourBreak();
            double canDriveHours72H = Double.parseDouble(break24Hrs[0]) + offSetHours;
            double offset24Hours = Double.parseDouble(break24Hrs[1]);
            boolean hasStarted24 = Boolean.parseBoolean(break24Hrs[2]);
            if (db.getStatus() == EnumHelper.RecordOfDutyStatus.DRIVE) {
                offset24Hours += offSetHours;
            }
            if (hasStarted24) {
                RemainingResetTime.setText("Break Progress");
                if (canDriveHours72H >= 24) {
                    resetProgressValue.setText("Complete");
                } else {
                    // Splits the remaining break time into whole hours and minutes: with 20.75
                    // hours counted, d is 3.25, giving '3 hrs 15 mins left'.
                    double d = 24 - canDriveHours72H;
                    double truncated = Math.floor(d);
                    double remainder = d - truncated;
                    DecimalFormat df2 = new DecimalFormat("##.##");
                    String hrsLeft = df2.format(truncated);
                    String minsLeft = df2.format(remainder * 60);

                    if (truncated < 0) {
                        resetProgressValue.setText(minsLeft + " mins left");
                    } else {
                        resetProgressValue.setText(hrsLeft + " hrs " + minsLeft + " mins left");
                    }
                }
            } else {
                RemainingResetTime.setText("Time Until Break");
                // Hours left out of 70: with 65.5 already counted, d is 4.5 and the text reads '4
                // hrs 30 mins'. When d is negative, only the minutes part is shown.
                double d = 70 - offset24Hours;
                double truncated = Math.floor(d);
                double remainder = d - truncated;
                DecimalFormat df2 = new DecimalFormat("##.##");
                String hrsLeft = df2.format(truncated);
                String minsLeft = df2.format(remainder * 60);

                if (truncated < 0) {
                    resetProgressValue.setText(minsLeft + " mins");
                } else {
                    resetProgressValue.setText(hrsLeft + " hrs " + minsLeft + " mins");
                }
            }
        } else {
            // Outside the 24-hour case, this first pass fills the break text for any status. The
            // off-duty and driving blocks below may overwrite it.
            if (cycleHelper.breakRequired() == false) {
                RemainingResetTime.setText("Break Progress");
                resetProgressValue.setText("N/A");
            } else {
                //uses the offset time until the 30 minute break is done
                if ((offSetHours < 0.60 && isIntentNumber08Done == false)) {
                    RemainingResetTime.setText("Break Progress");
                    driveUntilProgressBar.setMax(50);
                    driveUntilProgress = (int) Math.round(offSetHours * 100);

                    if (offSetHours > 0.50) {
                        resetProgressValue.setText("Complete");
                    } else {
                        Double d = 30 - (offSetHours * 60);
                        DecimalFormat df2 = new DecimalFormat("##.##");
                        String y = df2.format(d);
                        resetProgressValue.setText(y + " mins left");
                    }
                } else {
                    // Otherwise the panel shows a full '8 hrs 0 mins' with a full bar, 50 of 50.
                    RemainingResetTime.setText("Time Until Break");
                    resetProgressValue.setText("8 hrs 0 mins");
                    driveUntilProgressBar.setMax(50);
                    driveUntilProgress = 50;
                }
            }
            // reset progress
            if (isDriving == EnumHelper.RecordOfDutyStatus.OFF_DUTY
                    || isDriving == EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH
                    || isDriving == EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE
                    || isDriving == EnumHelper.RecordOfDutyStatus.WAITING_TIME) {
                // For off duty, sleeper, personal conveyance and waiting time, the offset is kept
                // in timeOffsetHolder for the full-hours checks further down.
                timeOffsetHolder = offSetHours;

                if (cycleHelper.breakRequired()) {

                    // An offset of exactly 0.60, or exactly the shift reset hours plus 0.5,
                    // matches none of these branches, so the first-pass texts stay.
                    if (offSetHours < 0.60 && isIntentNumber08Done == false) {
                        RemainingResetTime.setText("Break Progress");
                        driveUntilProgressBar.setMax(50);
                        driveUntilProgress = (int) Math.round(offSetHours * 100);

                        if (offSetHours > 0.50) {
                            resetProgressValue.setText("Complete");
                        } else {
                            Double d = 30 - (offSetHours * 60);
                            DecimalFormat df2 = new DecimalFormat("##.##");
                            String y = df2.format(d);
                            resetProgressValue.setText(y + " mins left");
                        }
                    } else if ((offSetHours > 0.60 && offSetHours < cycleHelper.getShiftResetHours() + 0.5)
                            || isIntentNumber08Done) {
                        RemainingResetTime.setText("Shift Reset");
                        // progress/max equals offSetHours divided by the shift reset hours. For
                        // example, a 10 h reset with 5 h off gives 50 of 100.
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = (int) Math.round(10 * offSetHours);
                        String x = df.format(offSetHours);
                        resetProgressValue.setText(
                                (x + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs"));

                        if (offSetHours > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (offSetHours > cycleHelper.getShiftResetHours() + 0.5) {
                        // Past the shift reset plus half an hour, the panel tracks the cycle reset
                        // at 40 units per hour. With a 34-hour reset and 17 hours off, progress is
                        // 680 of 1360.
                        RemainingResetTime.setText("Cycle Reset");
                        String x = df.format(offSetHours);
                        resetProgressValue.setText(
                                (x + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hrs"));
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = (int) Math.round(40 * offSetHours);

                        if (offSetHours >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                } else { // Shift Reset
                    // Without a required break the panel goes straight to shift or cycle reset.
                    // This cycle text says 'hours' where the other branch says 'hrs'.
                    if (offSetHours < cycleHelper.getShiftResetHours() + 0.5) {
                        RemainingResetTime.setText("Shift Reset");
                        driveUntilProgressBar.setMax(cycleHelper.getShiftResetHours() * 10);
                        driveUntilProgress = (int) Math.round(10 * offSetHours);
                        String x = df.format(offSetHours);
                        resetProgressValue.setText(
                                (x + "/" + String.valueOf(cycleHelper.getShiftResetHours()) + " hrs"));

                        if (offSetHours > cycleHelper.getShiftResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    } else if (offSetHours > cycleHelper.getShiftResetHours() + 0.5) {
                        RemainingResetTime.setText("Cycle Reset");
                        String x = df.format(offSetHours);
                        resetProgressValue
                                .setText((x + "/" + String.valueOf(cycleHelper.getCycleResetHours()) + " hours"));
                        driveUntilProgressBar.setMax(cycleHelper.getCycleResetHours() * 40);
                        driveUntilProgress = (int) Math.round(40 * offSetHours);

                        if (offSetHours >= cycleHelper.getCycleResetHours()) {
                            resetProgressValue.setText("Complete");
                        }
                    }
                }
                // Called after the reset texts above, so under the CAN_DEF exemption its texts
                // replace them.
                checkForCanadaDeferral(offSetHours);
            }

            if (isDriving == EnumHelper.RecordOfDutyStatus.DRIVE) {
                // While driving, the offset is shown as time until break. At or below zero the
                // text blinks red and the value is clamped to 0.
                double tempDrivingH = offSetHours;
                if (tempDrivingH <= 0) {
                    resetProgressValue.setTextColor(Color.RED);
                    final Animation animation = new AlphaAnimation(
                            (float) 0.0, (float) 1.0);
                    animation.setDuration(500);
                    animation.setStartOffset(200);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    resetProgressValue.startAnimation(animation);

                    tempDrivingH = 0;
                } else {
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    } else {
                        resetProgressValue.setTextColor(Color.BLACK);
                    }
                }

                // Splits hours into whole hours and minutes, so 2.75 gives '2 hrs 45 mins'. Under
                // one hour the two-decimal format is used instead, so 0.5 gives '30.00 mins'.
                double truncated = Math.floor(tempDrivingH);
                double remainder = tempDrivingH - truncated;
                DecimalFormat df1 = new DecimalFormat("#");
                String hours = df1.format(truncated);
                DecimalFormat df2 = new DecimalFormat("#");
                String mins = df2.format(remainder * 60);
                String displayMinsHour = hours + " hrs " + mins + " mins";

                if (tempDrivingH < 1) {
                    String y = df.format(tempDrivingH * 60);
                    displayMinsHour = y + " mins";
                }

                if (cycleHelper.breakRequired()) {
                    RemainingResetTime.setText("Time Until Break");
                    resetProgressValue.setText(displayMinsHour);
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    // The bar fills as drive time left shrinks, on a 0 to 800 scale: 2.75 hours
                    // left gives 800 minus 275, which is 525.
                    driveUntilProgressBar.setMax(8 * 100);
                    driveUntilProgress = (int) Math.round((8 * 100) - (tempDrivingH * 100));
                } else {
                    RemainingResetTime.setText("Reset Progress");
                    resetProgressValue.setText("N/A");
                    if (isDarkMode) {
                        resetProgressValue.setTextColor(Color.WHITE);
                    }
                    // Without a required break the bar is emptied by setting both max and progress
                    // to 0.
                    driveUntilProgressBar.setMax(0);
                    driveUntilProgress = 0;
                }
            }
        }

        // Check if the status should be OFF Duty
        if (db.SMLogTurnTotalTurnsPerDay(logDate) == 0) {
            currentStatusCode = EnumHelper.RecordOfDutyStatus.OFF_DUTY;
        }
        // For personal conveyance this redraw also sets driveUntilProgress to elapsed minutes out
        // of 120, replacing the value chosen above before the bar is updated.
        updateCurrentStatusUI();

        // An empty string leaves the matching hours at 0. Text that is not a number throws
        // NumberFormatException out of this method.
        String avail_11 = db.getCurrentAvail11(logDate);
        String avail_14 = db.getCurrentAvail14(logDate);

        // use the full hours once the shift reset has been reached
        if ((timeOffsetHolder >= cycleHelper.getShiftResetHours())) {
            avail_11 = String.valueOf(cycleHelper.getDriveHours());
            avail_14 = String.valueOf(cycleHelper.getShiftHours());
        }

        if (!avail_14.equals("")) { //avail_14 = On Duty Hours
            hours14 = Double.valueOf(avail_14);
        }
        if (!avail_11.equals("")) { //avail_11 = Drive Hours
            hours11 = Double.valueOf(avail_11);
        }
        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            try {
                // Subtracts the time spent in the current status from the stored on-duty hours,
                // whatever that status is. Times become decimal hours, since m times 100 / 60 /
                // 100 equals m / 60. At 14:45 with a status start of 12:30, 14.75 minus 12.5 takes
                // 2.25 hours off.
                String time = getTimeRoundedTo15Min();
                // data
                java.util.StringTokenizer st = new StringTokenizer(time, ":");
                String hours = st.nextToken();
                String mins = st.nextToken();

                int convert = 100;
                double timeHr = Double.parseDouble(hours) + Double.parseDouble(mins) * convert / 60 / convert;

                String status_time = db.SMLogTurnGetCodeStatusStartTime(timeDateUtil.getLogDate());

                try {
                    // The start time is parsed in the device's default zone and printed again as
                    // HH:mm in the user's zone. If it is not in the full date-time form, the catch
                    // keeps the raw string, which must then already be HH:mm.
                    Date date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(status_time);
                    SimpleDateFormat newformat = new SimpleDateFormat("HH:mm", Locale.US);
                    newformat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    status_time = newformat.format(date);
                } catch (Exception e) {
                    e.getMessage();
                }

                // A start of 23:59 counts as 00:00, so the elapsed time is measured from midnight
                // instead of coming out negative.
                if (status_time.equals("23:59")) {
                    status_time = "00:00";
                }

                java.util.StringTokenizer st2 = new StringTokenizer(status_time, ":");
                String status_time_hours = st2.nextToken();
                String status_time_mins = st2.nextToken();
                double statusTimeHr = Double.parseDouble(status_time_hours) + Double.parseDouble(status_time_mins) * convert / 60 / convert;
                double currentDrivingHR = timeHr - statusTimeHr;

                hours14 = hours14 - currentDrivingHR;
                avail14 = (int) (hours14 * convert);
            } catch (Exception e) {
                // A parse or token failure leaves hours14 at its stored value, since the
                // subtraction is the last step in the block.
                e.getMessage();
            }
        }
        // Recomputed from hours14 in hundredths of an hour, so 2.25 hours left gives 225.
        avail14 = (int) hours14;
        avail14 = (int) (hours14 * 100);
        if (avail14 <= 0) { //Adjusted to account for negatives
            // Drive hours are zeroed as well, so the later caps leave the drive gauge at 0.
            avail14 = 0;
            arc14.setProgress(avail14);
            text_available_on_duty_number.setText("0");
            // An alpha of 00 makes the finished stroke transparent, so an empty gauge shows no
            // arc.
            arc14.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));
            avail11 = 0;
            hours11 = 0.0;
        } else {
            // use the full hours once the shift reset has been reached
            if ((timeOffsetHolder >= cycleHelper.getShiftResetHours())) {
                hours14 = (double) cycleHelper.getShiftHours();
                avail14 = (int) (hours14 * 100);
            }
            // convertTime turns the two-decimal hours into hours:minutes, so '2.25' becomes
            // '2:15'.
            String rounded_ON2 = String.valueOf(df.format(hours14));
            text_available_on_duty_number.setText(convertTime(rounded_ON2));
            arc14.setProgress(avail14);
        }

        // use the full hours once the shift reset has been reached
        if ((timeOffsetHolder >= cycleHelper.getShiftResetHours())) {
            // Applied again outside the else, so full shift hours also show when the stored hours
            // had dropped to zero or below.
            hours14 = (double) cycleHelper.getShiftHours();
            avail14 = (int) (hours14 * 100);
            String rounded_ON2 = String.valueOf(df.format(hours14));
            text_available_on_duty_number.setText(convertTime(rounded_ON2));
            arc14.setProgress(avail14);
        }

        // Remaining cycle hours for the log date. An empty string leaves 0, and text that is not a
        // number throws.
        String avail6070Current = db.getCurrentAvail6070(logDate);

        if (!avail6070Current.equals("")) {
            hours6070 = Double.valueOf(avail6070Current);
        }

        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            try {
                String status = db.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate());
                if (status.equals("3") || status.equals("4")) { // On Duty Drive
                    // Only statuses '3' (driving) and '4' (on duty or yard move) subtract the time
                    // since the status began. Here the start time is split on ':' directly,
                    // without the date-format step used for the on-duty figure.
                    String time = getTimeRoundedTo15Min();
                    // data
                    java.util.StringTokenizer st = new StringTokenizer(time, ":");
                    String hours = st.nextToken();
                    String mins = st.nextToken();

                    int convert = 100;
                    double timeHr = Double.parseDouble(hours) + Double.parseDouble(mins) * convert / 60 / convert;

                    String status_time = db.SMLogTurnGetCodeStatusStartTime(timeDateUtil.getLogDate());

                    if (status_time.equals("23:59")) {
                        status_time = "00:00";
                    }

                    java.util.StringTokenizer st2 = new StringTokenizer(status_time, ":");
                    String status_time_hours = st2.nextToken();
                    String status_time_mins = st2.nextToken();
                    double statusTimeHr = Double.parseDouble(status_time_hours)
                            + Double.parseDouble(status_time_mins) * convert / 60 / convert;
                    double currentDrivingHR = timeHr - statusTimeHr;
                    hours6070 = hours6070 - currentDrivingHR;
                    // Tenths of an hour: 45.25 hours gives 452.
                    avail6070 = (int) (hours6070 * 10);
                } else {
                    // Other statuses truncate to whole hours before scaling, so 45.75 becomes 450
                    // rather than 457.
                    avail6070 = ((int) hours6070) * 10;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // When no log day exists for the current log date, avail6070 keeps whatever an earlier
        // call left in the field. The cap keeps the cycle text within the configured cycle hours.
        if (hours6070 > cycleHelper.getCycleHours()) {
            hours6070 = (double) cycleHelper.getCycleHours();

        }

        text_available_6070_number.setText(convertTime(String.valueOf(df.format(hours6070))));

        if (avail6070 <= 0) { //Adjusted to account for negatives

            // An exhausted cycle sets both the cycle and drive numbers to '0' and makes the cycle
            // arc's stroke transparent.
            avail6070 = 0;
            text_available_driving_number.setText("0");
            arc6070.setProgress(avail6070);

            text_available_6070_number.setText("0");
            arc6070.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));
        }

        // use the full hours once the cycle reset has been reached
        if (timeOffsetHolder >= cycleHelper.getCycleResetHours()) {
            // Once the cycle reset is reached, the cycle gauge shows the full cycle hours whatever
            // the stored value.
            new SaveData.UserData(context);
            DecimalFormat df1 = new DecimalFormat("0.00");
            hours6070 = (double) cycleHelper.getCycleHours();
            avail6070 = (int) (hours6070 * 10);

            if (hours6070 > cycleHelper.getCycleHours()) {
                hours6070 = (double) cycleHelper.getCycleHours();
            }

            String rounded_avail6070 = String.valueOf(df1.format(hours6070));
            text_available_6070_number.setText(convertTime(rounded_avail6070));
            arc6070.setProgress(avail6070);
        } else {
            arc6070.setProgress(avail6070);
        }

        // Index 0 holds the last drive time and index 1 its date. A list shorter than two throws
        // IndexOutOfBoundsException.
        ArrayList<String> data = auditHelper.getLastDriveDateTime(logDate);
        LastDriveTime.setText(data.get(0));
        LastDriveDate.setText(data.get(1));

        if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
            try {
                String status = db.SMLogTurnGetCodeCurrentStatus(timeDateUtil.getLogDate());
                // Drive hours shrink only while driving, status '3', using the same HH:mm
                // arithmetic as the cycle figure.
                if (status.equals("3")) {
                    String time = getTimeRoundedTo15Min();
                    // data
                    java.util.StringTokenizer st = new StringTokenizer(time, ":");
                    String hours = st.nextToken();
                    String mins = st.nextToken();

                    int convert = 100;
                    double timeHr = Double.parseDouble(hours) + Double.parseDouble(mins) * convert / 60 / convert;

                    String status_time = db.SMLogTurnGetCodeStatusStartTime(timeDateUtil.getLogDate());

                    if (status_time.equals("23:59")) {
                        status_time = "00:00";
                    }

                    java.util.StringTokenizer st2 = new StringTokenizer(status_time, ":");
                    String status_time_hours = st2.nextToken();
                    String status_time_mins = st2.nextToken();
                    double statusTimeHr = Double.parseDouble(status_time_hours)
                            + Double.parseDouble(status_time_mins) * convert / 60 / convert;
                    double currentDrivingHR = timeHr - statusTimeHr;

                    hours11 = hours11 - currentDrivingHR;
                    avail11 = (int) (hours11 * convert);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Recomputed from hours11 on every call, which replaces any value set inside the block
        // above.
        avail11 = (int) (hours11 * 100);

        if (avail11 <= 0) { //Adjusted to account for negatives
            avail11 = 0;
            arc11.setProgress(0);

            text_available_driving_number.setText("0");
            arc11.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));
        } else {
            String rounded_avail11 = String.valueOf(df.format(hours11));
            text_available_driving_number.setText(convertTime(rounded_avail11));

            // use the full hours once the shift reset has been reached
            if ((timeOffsetHolder >= cycleHelper.getShiftResetHours())) {

                hours11 = (double) cycleHelper.getDriveHours();
                avail11 = (int) (hours11 * 100);
                String rounded_avail11If = String.valueOf(df.format(hours11));
                text_available_driving_number.setText(convertTime(rounded_avail11If));
            }

            // Drive time is capped by the on-duty time left. With 6.0 drive hours and 4.5 on-duty
            // hours, both the number and avail11 take the on-duty value, 450.
            if (hours14 < hours11) {
                avail11 = avail14;
                text_available_driving_number.setText(convertTime(String.valueOf(df.format(hours14))));
                hours11 = hours14;
            }

            // When the cycle has less left than the on-duty window, it caps both shift gauges.
            // avail6070 is in tenths, so times 10 gives the hundredths the shift arcs use: 3.5
            // cycle hours is 35, which becomes 350.
            if (hours6070 < hours14) {
                if (hours6070 < hours11) {
                    avail11 = avail6070 * 10;
                    text_available_driving_number.setText(convertTime(String.valueOf(df.format(hours6070))));
                    arc11.setProgress(avail11);
                    hours11 = hours6070;
                }

                avail14 = avail6070 * 10;
                text_available_on_duty_number.setText(convertTime(String.valueOf(df.format(hours6070))));
                arc14.setProgress(avail14);

                text_available_6070_number.setText(convertTime(String.valueOf(df.format(hours6070))));
                arc6070.setProgress(avail6070);

                hours14 = hours6070;
            }
            arc11.setProgress(avail11);
        }

        // Repeats the full-hours reset and both caps for the case where the else branch above was
        // skipped because drive time was at or below zero.
        if ((timeOffsetHolder >= cycleHelper.getShiftResetHours())) {
            DecimalFormat df2 = new DecimalFormat("0.00");
            hours11 = (double) cycleHelper.getDriveHours();
            avail11 = (int) (hours11 * 100);
            String rounded_avail11If2 = String.valueOf(df2.format(hours11));
            text_available_driving_number.setText(convertTime(rounded_avail11If2));

            if (hours14 < hours11) {
                avail11 = avail14;
                text_available_driving_number.setText(convertTime(String.valueOf(df2.format(hours14))));
                hours11 = hours14;
            }

            if (hours6070 < hours14) {
                if (hours6070 < hours11) {
                    avail11 = avail6070 * 10;
                    text_available_driving_number.setText(convertTime(String.valueOf(df2.format(hours6070))));
                    arc11.setProgress(avail11);
                    hours11 = hours6070;
                }

                avail14 = avail6070 * 10;
                text_available_on_duty_number.setText(convertTime(String.valueOf(df2.format(hours6070))));
                arc14.setProgress(avail14);

                text_available_6070_number.setText(convertTime(String.valueOf(df2.format(hours6070))));
                arc6070.setProgress(avail6070);

                hours14 = hours6070;
            }
            arc11.setProgress(avail11);
        }

        // Applied here once every branch and updateCurrentStatusUI have settled on
        // driveUntilProgress and the bar's max.
        driveUntilProgressBar.setProgress(driveUntilProgress);

        // to start the ON DUTY at next shift for given days.
        if (db.getNumberOfSMLogsDates() == 1) {
            // cycle start
            List<DispatchLoadListRes.log_turns> logTurnList = db.getAllLogTurnsByDate(timeDateUtil.getLogDate());

            // With only one stored log date and exactly two turns on the current log date, both
            // shift gauges are forced to their full hours. The cycle gauge is left as computed.
            if (logTurnList.size() == 2) {

                hours14 = (double) cycleHelper.getShiftHours();
                avail14 = (int) (hours14 * 100);
                String rounded_avail14 = String.valueOf(df.format(hours14));
                text_available_on_duty_number.setText(convertTime(rounded_avail14));

                arc14.setProgress(cycleHelper.getShiftHours() * 100);

                // driving hours
                hours11 = (double) cycleHelper.getDriveHours();
                avail11 = (int) (hours11 * 100);
                String rounded_avail11A = String.valueOf(df.format(hours11));
                text_available_driving_number.setText(convertTime(rounded_avail11A));

                arc11.setProgress(cycleHelper.getDriveHours() * 100);

            }

        }

        // Colors
        setGaugeColors(hours11, hours14, hours6070);
    }

    /**
     * Refreshes the header's short date and 12-hour time, e.g. '<date> | 02:07 PM', or shows 'No
     * ELD Connected' in red when no ELD is active. The time-tick receiver calls it each minute. It
     * only shows the header again on tablets, never hides it, and ignores any exception, such as a
     * view not yet bound.
     */
    private void updateDisplayClock() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));

        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yy", Locale.US);
        sdf1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String formattedDateDisplay = sdf1.format(calendar.getTime());

        SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
        newformat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String time = newformat.format(calendar.getTime());
        try {

            currentDate.setText(formattedDateDisplay + " | " + time);
            if (!db.CheckIfActiveELDExists()) {
                currentDate.setText("No ELD Connected");
                currentDate.setTextColor(Color.RED);
                fab.setVisibility(View.GONE);
            }
            currentDate.setGravity(Gravity.CENTER);
            currentDate.setTextSize(35);

            //Used to show Date on Tablets
            if (getResources().getBoolean(R.bool.isTablet)) {
                currentDate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers a receiver for ACTION_TIME_TICK, which the system sends once a minute; each tick
     * refreshes the clock, status and gauges. Any earlier receiver is unregistered first, so
     * repeated calls from onResume keep a single registration. context must already be set.
     */
    public void startMinUpdater() {
        // drop a receiver that is still registered so it does not keep firing
        if (minUpdateReceiver != null) {
            try {
                context.unregisterReceiver(minUpdateReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }

        IntentFilter s_intentFilter = new IntentFilter();

        s_intentFilter.addAction(Intent.ACTION_TIME_TICK);
        minUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateDisplayClock();

                // The status is checked against today's calendar date, which can differ from the
                // log date that guards this block. With no turns today the status is forced to Off
                // Duty; otherwise the cached status is kept.
                if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    String actualCurrentDate = sdf.format(calendar.getTime());

                    if (db.SMLogTurnTotalTurnsPerDay(actualCurrentDate) == 0) {
                        currentStatusCode = EnumHelper.RecordOfDutyStatus.OFF_DUTY;
                    }
                    updateCurrentStatusUI();
                }

                if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {

                    // Gauges are not refreshed while in Waiting Time, but the speed label still
                    // is.
                    if (currentStatusCode != EnumHelper.RecordOfDutyStatus.WAITING_TIME) {
                        updateLogGauges(timeDateUtil.getLogDate());
                    }

                    try {
                        DecimalFormat df = new DecimalFormat("#.##");
                        String speedS = df.format(Double.valueOf(db.getCurrentSpeed()));
                        String speed = "Speed: " + speedS;
                        textCurrentSpeed.setText(speed);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    // With no log day for the current log date, but stored log dates and an active
                    // ELD, it marks the log date true in the 'SMLogDate' preferences and runs
                    // checkForMissingDays in the background. Since the receiver fires every
                    // minute, this repeats until the log day exists.
                    if (!db.checkSMLogsDateisEmpty() && db.CheckIfActiveELDExists()) {
                        SharedPreferences sharedpref = context.getSharedPreferences("SMLogDate",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor edittor = sharedpref.edit();
                        edittor.putBoolean(timeDateUtil.getLogDate(), true);
                        edittor.apply();
                        LoadingHelper loadingHelper = new LoadingHelper(context);
                        loadingHelper.checkForMissingDays()
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d(AppController.TAG, "onError: ");
                                    }

                                    @Override
                                    public void onNext(String res) {
                                        Log.d(AppController.TAG, "onNext: ");
                                    }
                                });
                    }
                }
            }
        };

        context.registerReceiver(minUpdateReceiver, s_intentFilter);
    }

    /**
     * Handles the slide control shown during personal conveyance; the view argument is not read. A
     * completed slide writes an off-duty log turn, status '1' with special '0', at the current
     * HH:mm. It then clears currentStatusCode so the next redraw reads the new status from the
     * database. That redraw runs 1.5 seconds later, and only when the log date has turns.
     */
    public void addListenerOnButton(View view) {
        slider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The pattern {0, 100} means no delay, then 100 ms of vibration; -1 plays it
                    // once without repeating.
                    vibrator.vibrate(new long[]{0, 100}, -1);
                }

                String currentTime = getRoundedTime(context);

                java.util.StringTokenizer st = new StringTokenizer(currentTime, ":");
                String hours = st.nextToken();
                String minutes = st.nextToken();

                ELDHelper addCodeStatus = new ELDHelper(context, true);
                // Same argument positions as in popUpStatusChange: time sixth, base status
                // seventh, an empty comment tenth, special status thirteenth.
                addCodeStatus.addLogTurn(timeDateUtil.getLogDate(), "", "", "", "",
                        hours + ":" + minutes, "1", "", "", "", "",
                        "0", "0",
                        "", "", "", "", "", "",
                        true, false, "LogFrag", true);

                // Clearing the cache makes updateCurrentStatusUI fetch the status just written
                // instead of keeping personal conveyance.
                currentStatusCode = null;
                if (db.SMLogTurnTotalTurnsPerDay(timeDateUtil.getLogDate()) != 0) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            updateCurrentStatusUI();
                        }

                    }, 1500);
                }
            }
        });

    }

    /**
     * The back button starts MainActivity with a plain intent and does not finish the current
     * screen.
     */
    public void addListenerOnButton2(View view) {
        Back = view.findViewById(R.id.backToMain);

        Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ac = new Intent(context, MainActivity.class);

                startActivity(ac);
            }
        });
    }

    /**
     * Has an empty body; both dashboard builders still call it.
     */
    public void addListenerOnButton3(View view) {

    }

    /**
     * Returns true when read access to external storage is already granted. Otherwise it requests
     * read and write access with LOG_HISTORY_CODE and returns false. onRequestPermissionsResult
     * then opens DailyLogFourthScreen if access is granted.
     */
    public boolean getGalleryPermission() {
        boolean res = true;
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermissions(permissions, LOG_HISTORY_CODE);
            res = false;
        }

        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOG_HISTORY_CODE:
                // Only the first result, read access, is checked, so a denied write permission
                // still opens the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent ac = new Intent(context, DailyLogFourthScreen.class);
                    startActivity(ac);

                } else {
                    Toast.makeText(context, "Permission denied to read your External storage", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Parses two HH:mm times and returns their absolute difference; the text assumes the unit is
     * minutes. '08:15' to '10:40' is 145, giving '2 hours, 25 mins', while exactly 60 stays '60
     * mins'. Because the difference is absolute, '23:30' to '00:15' gives '23 hours, 15 mins'. It
     * also sets the bar's max to 120 and driveUntilProgress to the count. An unparsable time
     * returns an empty string and changes neither.
     */
    public String calculateElapsedTime(String startTime, String endTime, TimeUnit unit) {
        long convtime = 0;
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            Date dateStart = parser.parse(startTime);
            Date dateStop = parser.parse(endTime);
            double diff = Math.abs(dateStop.getTime() - dateStart.getTime());
            convtime = unit.convert((long) diff, TimeUnit.MILLISECONDS);

            if (convtime > 60) {
                long hours = convtime / 60;
                long signum = Long.signum(hours);
                long mintues = convtime - 60 * hours;

                String calTime = "";
                driveUntilProgressBar.setMax(120);
                driveUntilProgress = (int) convtime;
                calTime = String.valueOf(hours) + " hours, " + String.valueOf(mintues) + " mins";

                return calTime;
            } else {
                driveUntilProgressBar.setMax(120);
                driveUntilProgress = (int) convtime;
                String calTime = String.valueOf(convtime) + " mins";
                return calTime;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the current time as 24-hour HH:mm in the user's time zone, with the minute as is,
     * the same as getRoundedTime.
     */
    public String getTimeRoundedTo15Min() {
        Date noteTS = new Date();

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        calendar.setTime(noteTS);

        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.US);
        format1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));

        String time = format1.format(calendar.getTime());

        return time;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * On KitKat and later, location counts as on when the LOCATION_MODE setting is anything but
     * off, and a missing setting returns false. On older versions, any non-empty list of allowed
     * providers counts as on.
     */
    @SuppressWarnings("deprecation")
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        boolean locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();

                return false;
            }

            locationProviders = locationMode != Settings.Secure.LOCATION_MODE_OFF;

            return locationProviders;
        } else {
            locationProviders = !TextUtils.isEmpty(Settings.Secure
                    .getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
            return locationProviders;
        }
    }

    /**
     * Counts down the five-minute warning once a second on handler2. Each tick adds one to
     * elapsedSeconds and shows the rest as m:ss: after the first tick 299 seconds remain, shown as
     * '4:59', and with 5 left it shows '0:05'. After '0:00' the next tick dismisses the dialog and
     * stops re-posting. sd5min and tv_timer must be set before the first tick.
     */
    public void timer() {
        handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {

                Date noteTS = new Date();

                if (elapsedSeconds == 300) {
                    sd5min.dismissWithAnimation();
                } else {

                    elapsedSeconds++;
                    int remainingSeconds = 300 - elapsedSeconds;
                    int min = remainingSeconds / 60;
                    int seconds = remainingSeconds - (min * 60);
                    int sc = seconds;

                    String strSec = String.valueOf(sc);
                    if (seconds < 10) {
                        strSec = "0" + strSec;
                    }

                    tv_timer.setText(String.valueOf(min) + ":" + strSec);

                    handler2.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    /**
     * Restores the theme text colour and stops any blinking left from an earlier low-hours
     * warning.
     */
    private void setColorForTextView(TextView textView) {
        if (isDarkMode) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.BLACK);
        }
        textView.clearAnimation();
    }

    /**
     * Sets arc stroke colours and number styles for drive, on-duty and cycle hours, and shows
     * drive-time warnings, but only while the host activity is not finishing. Warnings fire in
     * windows near 1, 0.5 and 0.25 hours, each 0.03 hours (1.8 minutes) wide, so with minute
     * refreshes while driving a dialog shows on one or two ticks. The five-minute dialog opens
     * once, between 0.06 and 0.09 hours, and starts timer().
     */
    public void setGaugeColors(double hoursLeft, double finishOnDuty, double finish6070) {
        if ((context != null && !((Activity) context).isFinishing())) {
            final Animation animation = new AlphaAnimation((float) 0.0, (float) 1.0);
            animation.setDuration(500);
            animation.setStartOffset(200);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);

            SweetAlertDialog.OnSweetClickListener sweetClickListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            };

            if (hoursLeft < 1.02 && hoursLeft >= 0.99) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Violation Approaching")
                        .setContentText("You have an hour of drive time left.")
                        .setConfirmText("OK")
                        .setConfirmClickListener(sweetClickListener)
                        .show();
            } else if (hoursLeft < 0.52 && hoursLeft >= 0.49) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Violation Approaching")
                        .setContentText("You have a half hour of drive time left.")
                        .setConfirmText("OK")
                        .setConfirmClickListener(sweetClickListener)
                        .show();
            } else if (hoursLeft < 0.27 && hoursLeft >= 0.24) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Violation Approaching")
                        .setContentText("You only have 15 minuets of driving time left.")
                        .setConfirmText("OK")
                        .setConfirmClickListener(sweetClickListener)
                        .show();
            } else if (hoursLeft < 0.09 && hoursLeft >= 0.06 && !hasStated) {

                // The custom view holds the countdown label that timer() updates; its blinking
                // starts before the dialog opens.
                View customView = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_dialog, null);
                tv_timer = customView.findViewById(R.id.tv_timer);
                tv_timer.startAnimation(animation);
                hasStated = true;

                /* Create Dialog & pass Custom View */
                sd5min = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sd5min.setCustomImage(R.drawable.warning_vector);
                sd5min.setConfirmText("            OK            ");
                sd5min.setCustomView(customView);
                sd5min.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });

                /* Run Timer */
                sd5min.show();
                timer();
            }

            // From 9 hours up to the configured drive hours the arc is green, a darker green in
            // dark mode, stepping down to blinking red below 1 hour. Band edges overlap, but the
            // else-if order settles each value: 9.5 hours falls in the first band, not the 7 to 10
            // one. Values above both the configured hours and 10 match no band and keep their
            // colour; below 0 the arc turns transparent and the number shows '0'.
            if (hoursLeft <= cycleHelper.getDriveHours() && hoursLeft >= 9) {
                if (isDarkMode) {
                    arc11.setFinishedStrokeColor(Color.parseColor("#4eae66"));
                } else {
                    arc11.setFinishedStrokeColor(Color.parseColor("#8AD200"));
                }
                setColorForTextView(text_available_driving_number);
            } else if (hoursLeft < 10 && hoursLeft >= 7) {
                arc11.setFinishedStrokeColor(Color.parseColor("#D3ECAB"));
                setColorForTextView(text_available_driving_number);
            } else if (hoursLeft < 7 && hoursLeft >= 4) {
                arc11.setFinishedStrokeColor(Color.parseColor("#F6DD2D"));
                setColorForTextView(text_available_driving_number);
            } else if (hoursLeft < 4 && hoursLeft >= 1) {
                arc11.setFinishedStrokeColor(Color.parseColor("#E75735"));
                setColorForTextView(text_available_driving_number);
            } else if (hoursLeft < 1 && hoursLeft >= 0) {
                arc11.setFinishedStrokeColor(Color.parseColor("#9D0100"));

                text_available_driving_number.startAnimation(animation);
                text_available_driving_number.setTextColor(Color.RED);
            } else if (hoursLeft < 0) {
                arc11.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));

                text_available_driving_number.startAnimation(animation);
                text_available_driving_number.setTextColor(Color.RED);
                text_available_driving_number.setText("0");
            }

            // On-duty bands use the same hour thresholds as the drive bands, topped by the
            // configured shift hours.
            if (finishOnDuty <= cycleHelper.getShiftHours() && finishOnDuty >= 9) {
                if (isDarkMode) {
                    arc14.setFinishedStrokeColor(Color.parseColor("#4eae66"));
                } else {
                    arc14.setFinishedStrokeColor(Color.parseColor("#8AD200"));
                }
                setColorForTextView(text_available_on_duty_number);
            } else if (finishOnDuty < 10 && finishOnDuty >= 7) {
                arc14.setFinishedStrokeColor(Color.parseColor("#D3ECAB"));
                setColorForTextView(text_available_on_duty_number);
            } else if (finishOnDuty < 7 && finishOnDuty >= 4) {
                arc14.setFinishedStrokeColor(Color.parseColor("#F6DD2D"));
                setColorForTextView(text_available_on_duty_number);
            } else if (finishOnDuty < 4 && finishOnDuty >= 1) {
                arc14.setFinishedStrokeColor(Color.parseColor("#E75735"));
                setColorForTextView(text_available_on_duty_number);
            } else if (finishOnDuty < 1 && finishOnDuty >= 0) {
                arc14.setFinishedStrokeColor(Color.parseColor("#9D0100"));

                text_available_on_duty_number.startAnimation(animation);
                text_available_on_duty_number.setTextColor(Color.RED);
            } else if (finishOnDuty < 0) {
                arc14.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));

                text_available_on_duty_number.startAnimation(animation);
                text_available_on_duty_number.setText("0");
                text_available_on_duty_number.setTextColor(Color.RED);
            }

            // Cycle bands step every 14 hours: 56 up to the cycle hours is green, then 42 to 56,
            // 28 to 42, 14 to 28, and blinking red below 14. A value of 50 lands in the second
            // band.
            if (finish6070 <= cycleHelper.getCycleHours() && finish6070 >= 56) {
                if (isDarkMode) {
                    arc6070.setFinishedStrokeColor(Color.parseColor("#4eae66"));
                } else {
                    arc6070.setFinishedStrokeColor(Color.parseColor("#8AD200"));
                }
                setColorForTextView(text_available_6070_number);
            } else if (finish6070 < 56 && finish6070 >= 42) {
                arc6070.setFinishedStrokeColor(Color.parseColor("#D3ECAB"));
                setColorForTextView(text_available_6070_number);
            } else if (finish6070 < 42 && finish6070 >= 28) {
                arc6070.setFinishedStrokeColor(Color.parseColor("#F6DD2D"));
                setColorForTextView(text_available_6070_number);
            } else if (finish6070 < 28 && finish6070 >= 14) {
                arc6070.setFinishedStrokeColor(Color.parseColor("#E75735"));
                setColorForTextView(text_available_6070_number);
            } else if (finish6070 < 14 && finish6070 >= 0) {
                arc6070.setFinishedStrokeColor(Color.parseColor("#9D0100"));

                text_available_6070_number.startAnimation(animation);
                text_available_6070_number.setTextColor(Color.RED);
            } else if (finish6070 < 0) {
                arc6070.setFinishedStrokeColor(Color.parseColor("#00e5e5e5"));

                text_available_6070_number.startAnimation(animation);
                text_available_6070_number.setTextColor(Color.RED);
                text_available_6070_number.setText("0");
            }
        }
    }

    /**
     * Registers the minute receiver again when one was created earlier, since onPause unregistered
     * it. Once the dashboard exists, it re-reads the status (Off Duty when today has no turns,
     * otherwise from the database), refreshes the gauges for today's date and rewrites the header.
     * With no active ELD the header reads 'No ELD Connected' and the menu is hidden. The minute
     * receiver is first started from here once an active ELD exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (minUpdateReceiver != null) {
            startMinUpdater();
        }
        if (readyToUpdate) {
            if (db.checkIfSMLogsDayExists(timeDateUtil.getLogDate())) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String actualCurrentDate = sdf.format(calendar.getTime());

                // Check if the status should be OFF Duty
                if (db.SMLogTurnTotalTurnsPerDay(actualCurrentDate) == 0) {
                    currentStatusCode = EnumHelper.RecordOfDutyStatus.OFF_DUTY;
                } else {
                    // Clearing the cache makes updateCurrentStatusUI read the latest stored
                    // status, including any written since the last redraw.
                    currentStatusCode = null;
                }
                updateCurrentStatusUI();
            }

            // current date
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String formattedDate = sdf.format(calendar.getTime());

            // LogDate Display
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yy", Locale.US);
            sdf1.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String formattedDateDisplay = sdf1.format(calendar.getTime());

            SimpleDateFormat newformat = new SimpleDateFormat("hh:mm a", Locale.US);
            newformat.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
            String time = newformat.format(calendar.getTime());
            if (db.checkIfSMLogsDayExists(formattedDate)) {
                updateLogGauges(formattedDate);
            }

            if (db.CheckIfActiveELDExists()) {
                startMinUpdater();
            }

            if (!db.CheckIfActiveELDExists()) {
                currentDate.setText("No ELD Connected");
                currentDate.setTextColor(Color.RED);
                fab.setVisibility(View.GONE);
            } else {
                currentDate.setText(formattedDateDisplay + " | " + time);
                if (isDarkMode) {
                    currentDate.setTextColor(Color.WHITE);
                } else {
                    currentDate.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        }
    }

    /**
     * Stops the minute updates while paused. An unregister failure, such as for a receiver never
     * registered, is ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (minUpdateReceiver != null)
                context.unregisterReceiver(minUpdateReceiver);

        } catch (Exception e) {
        }
    }

    /**
     * Turns a decimal-hours string into hours:minutes by converting the two digits after the
     * point. '2.25' gives 25 times 60 / 100, which is 15, so '2:15'; '7.05' gives 3, so '7:03'.
     * Callers pass values formatted with '0.00', so the fraction has two digits. Input without a
     * '.' part, or with a fraction that is not a number, returns '0:00'.
     */
    public String convertTime(String rounded_avail6070) {
        String timep, convertmin;
        int timem;
        try {
            java.util.StringTokenizer st = new StringTokenizer(rounded_avail6070, ".");
            timep = st.nextToken();
            timem = Integer.parseInt(st.nextToken());

            timem = (timem * 60) / 100;
            if (timem < 0) {
                convertmin = String.valueOf("00");
            } else if (timem < 10) {
                convertmin = String.valueOf("0" + String.valueOf(timem));
            } else if (timem > 60) {
                convertmin = String.valueOf("59");
            } else {
                convertmin = String.valueOf(timem);
            }

        } catch (Exception e) {
            timep = "0";
            convertmin = "00";
        }
        return timep + ":" + convertmin;
    }

    /**
     * Current time as MM/dd/yyyy HH:mm:ss from a new TimeDateUtil; the second argument is passed
     * through as given.
     */
    private String getDateAndTime() {
        return (new TimeDateUtil(context)).getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ");
    }

    /**
     * Acts only under the CAN_DEF exemption, comparing the offset with the shift reset from
     * cycleHelper.checkDeferral(). Above it the panel shows '<offset>/<cycle reset hours>', and
     * Complete once past the cycle reset. Otherwise it shows the shift reset as whole hours and
     * minutes, both printed as doubles: an offset of 3.25 with a 10.5-hour reset reads
     * '3.25/10.0:30.0'.
     */
    public void checkForCanadaDeferral(double offSetHours) {
        if (pref_userData.getHoSExemption() == EnumHelper.HoSExemptions.CAN_DEF) {
            double shiftReset = cycleHelper.checkDeferral();
            if (offSetHours > shiftReset) {
                RemainingResetTime.setText("Cycle Reset");
                resetProgressValue.setText(offSetHours + "/" + cycleHelper.getCycleResetHours());
                if (offSetHours > cycleHelper.getCycleResetHours()) {
                    RemainingResetTime.setText("Cycle Reset");
                    resetProgressValue.setText("Complete");
                }
            } else {
                double shiftResetTruncated = Math.floor(shiftReset);
                double shiftResetRemainder = shiftReset - shiftResetTruncated;
                RemainingResetTime.setText("Shift Reset");
                resetProgressValue.setText(offSetHours + "/" + shiftResetTruncated + ":" + (shiftResetRemainder * 60.0));
            }
        }
    }
}
