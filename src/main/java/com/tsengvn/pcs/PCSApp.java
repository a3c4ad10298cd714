/*
 * Application singleton that sets up process-wide services and runs the background work for ELD
 * users. onCreate stores the instance for getInstance, deletes a few cached files once, registers
 * for process lifecycle events, builds the Dagger component and initializes the Bluetooth and time
 * libraries. For ELD users it then starts two loops: one posts remaining drive, shift and cycle
 * hours every five minutes (getLogTimes feeding sendTotalsOnline), and one opens the drive-time
 * verification screen every fifteen minutes while the status is "4". The send-online methods run
 * on a worker thread that refreshes vehicle readings, posts stored logs with OkHttp, then writes
 * the server's totals and log IDs back to SQLite and broadcasts "Audit". Bluetooth and location
 * services are reached by binding, polling once a second until connected, requesting updates and
 * unbinding.
 */
package com.tsengvn.pcs;

import android.app.Application;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.garmelix.terminalio.TIOManager;
import com.tsengvn.pcs.Util.Bluetooth.BluetoothUpdatesService;
import com.tsengvn.pcs.Util.Custom_Classes.LocationHelper;
import com.tsengvn.pcs.Util.GeofencingHelper;
import com.tsengvn.pcs.Util.Location_Stuff.LocationUpdatesService;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.AuditResponseRes;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.SMLogRes;
import com.tsengvn.pcs.bean.SMLogTurnRes;
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase;
import com.tsengvn.pcs.kotlinstuff.di.AppContainer;
import com.tsengvn.pcs.kotlinstuff.internal.component.AppComponent;
import com.tsengvn.pcs.kotlinstuff.internal.component.DaggerAppComponent;
import com.tsengvn.pcs.kotlinstuff.internal.module.AppModule;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Driver.ELD.CycleHelper;
import com.tsengvn.pcs.ui.Driver.ELD.ELDHelper;
import com.tsengvn.pcs.ui.Launch.FreezeUI;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import dagger.hilt.android.HiltAndroidApp;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

import rx.Subscriber;

/**
 * Extends the application class to give a global state centralized location in our code
 */
@HiltAndroidApp(Application.class)
public class PCSApp extends Hilt_PCSApp implements LifecycleObserver
{

    /**
     * Created in onCreate and read later by the lifecycle handlers and LocationGetter, so those
     * depend on onCreate having run first; most other methods build their own SaveData.UserData
     * instead of reusing this one.
     */
    private SaveData.UserData pref_userData;

    /**
     * Set as the first step of onCreate and never cleared; every other member uses it as its
     * Context, including from worker threads.
     */
    private static PCSApp appContext;

    //our app database class
    private SQLiteDBHandler database;

    // App Container for Room Database implementation
    private AppContainer appContainer;

    /**
     * Null until startLocationUpdate runs, and the four location getters dereference it, so
     * calling them earlier throws NullPointerException. Each startLocationUpdate call replaces it
     * with a new getter on a new thread; the older thread keeps looping until the app stops
     * running.
     */
    private LocationGetter locationGetter;

    //keeps track if the app was sent to the background
    private boolean didGoToBackground = false;

    //create appComponent to access Dagger injections
    private AppComponent appComponent;

    //Bluetooth service
    private BluetoothUpdatesService mService_BT = null;
    /**
     * True only between onServiceConnected and the unbind done right after updates are requested;
     * it decides whether unbindService may be called, since unbinding a connection that is not
     * registered throws IllegalArgumentException.
     */
    private boolean mBound_BT = false;
    /**
     * Shared by bindService() and startServiceConnection_BT: the retry runnable polls mService_BT,
     * which stays null until this callback stores the service taken from the binder.
     */
    private final ServiceConnection mServiceConnection_BT = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The cast expects the service's onBind to return a
            // BluetoothUpdatesService.LocalBinder; any other binder type throws ClassCastException
            // here.
            BluetoothUpdatesService.LocalBinder binder = (BluetoothUpdatesService.LocalBinder) service;
            mService_BT = binder.getService();
            mBound_BT = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Android calls this when the connection is lost, not when unbindService is called;
            // clearing the reference makes the next startServiceConnection_BT start and bind the
            // service again.
            mService_BT = null;
            mBound_BT = false;
        }
    };

    //Location service
    private LocationUpdatesService mService_Location = null;
    private boolean mBound_Location = false;
    /**
     * Location counterpart of the Bluetooth connection; startServiceConnection_Location polls
     * mService_Location until this callback sets it.
     */
    private final ServiceConnection mServiceConnection_Location = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService_Location = binder.getService();
            mBound_Location = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            mService_Location = null;
            mBound_Location = false;
        }
    };

    /**
     * Holds the latest GPS ping loop so stopPostingSpeedAndLocation can interrupt it before a new
     * one starts.
     */
    private Thread thread_postSpeedAndLocation;
    /**
     * Holds the newest totals loop from postTotals; nothing here interrupts it, and each
     * postTotals call starts another loop and overwrites this reference.
     */
    private Thread thread_postLogGuageTotals;

    /**
     * Loop condition for the on-duty check thread: runUDTIfStatusIsOnDuty sets it true and the
     * ON_STOP and ON_DESTROY handlers set it false. The thread reads it only after its current
     * 15-minute sleep ends.
     */
    boolean shouldKeepRunning;
    /**
     * Reused while alive: runUDTIfStatusIsOnDuty creates a new thread only when this is null or
     * has finished.
     */
    private Thread thread_checkIfOnDuty;

    /**
     * Remaining shift time in hundredths of an hour, written by getLogTimes; 5.5 hours is stored
     * as 550.
     */
    int avail14;
    /**
     * Remaining drive time in hundredths of an hour, written by getLogTimes; 4.5 hours is stored
     * as 450.
     */
    int avail11;
    /**
     * Remaining cycle time in tenths of an hour, written by getLogTimes; 43.25 hours becomes 432
     * after the int cast truncates it.
     */
    int avail6070;

    /**
     * Get the singleton instance of our application class
     *
     * @return the current applications singleton instance
     */
    public static PCSApp getInstance()
    {
        // Returns null until onCreate has stored the instance.
        return appContext;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must come first: the cleanup's error logging and every helper created below take
        // appContext as their Context.
        appContext = this;

        // Room Database implementation
        appContainer = new AppContainer(this);

        // Makes the first pass of a new on-duty check thread skip launching the verification
        // screen.
        firstTime = true;

        // One-time cleanup: four cached files in the app's files directory are deleted, and a
        // "fixed" flag in a dedicated preferences file stops this from running on later launches.
        // File.delete returns false for a missing file rather than throwing, so a fresh install
        // passes straight through.
        try
        {
            SharedPreferences preferences = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!preferences.contains("fixed"))
            {
                File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
                File corruptedSavedClientParameters = new File(getFilesDir(), "SavedClientParameters.data.cs");
                // The package name is appended to these two file names, so they match files
                // created under this app's own package.
                File corruptedcachedGServicesSettings = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
                File corruptedcachedGServicesSettings_2 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());

                corruptedZoomTables.delete();
                corruptedSavedClientParameters.delete();
                corruptedcachedGServicesSettings.delete();
                corruptedcachedGServicesSettings_2.delete();

                // The flag is written only after all four deletes, so an exception before this
                // point leaves it unset and the cleanup is tried again on the next launch.
                preferences.edit().putBoolean("fixed", true).apply();
            }
        }
        catch (Exception e)
        {
            Util.sendErrorLog(appContext, "Google Maps Fix", e.toString());
        }

        // Registers the @OnLifecycleEvent handlers for the whole process rather than for one
        // activity: ON_START arrives when the first activity becomes visible, and ON_STOP shortly
        // after the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        //right when the app launches we want to initialize the Dagger Component,
        //then we can use a singleton injector to have access to this bean instance throughout our code.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        //initiate the TIO Manager for the Bluetooth Dongle
        TIOManager.initialize(this);

        //initialize the time library for TimeDateUtil
        AndroidThreeTen.init(this);

        //create our SaveData userData class
        pref_userData = new SaveData.UserData(appContext);

        // Only ELD users get the background loops. postTotals and runUDTIfStatusIsOnDuty each
        // start their own thread, so onCreate returns without waiting on them.
        if (pref_userData.getIsELDUser())
        {
            postTotals();
            runUDTIfStatusIsOnDuty();
        }



    }

    /**
     * Marks that the app of an ELD user went to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded()
    {

        // This handler and onAppStopped both answer ON_STOP. This one only records that the app
        // went to the background; onAppForegrounded reads the flag and clears it.
        if (pref_userData.getIsELDUser())
        {
            //mark this as true so we can identify later on when we foreground that we should run this task.
            didGoToBackground = true;
        }

    }

    public AppContainer getAppContainer()
    {
        return appContainer;
    }

    /**
     * Event listener once the app returns to view {@link Lifecycle.Event#ON_START}
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded()
    {

        // Every return to the foreground restarts the on-duty check for ELD users; the
        // elapsed-time check below runs only after a real trip to the background.
        if (pref_userData.getIsELDUser())
        {
            runUDTIfStatusIsOnDuty();

            if (didGoToBackground)
            {
                TimeDateUtil time = new TimeDateUtil(appContext);
                SaveData.General gen_data = new SaveData.General(appContext);

                if (getDatabaseInstance().CheckIfActiveELDExists())
                {

                    // An empty saved time means no earlier verification was recorded, so nothing
                    // runs. Both times use the "HQ" zone and the "MM/dd/yyyy HH:mm" pattern, so
                    // they compare directly.
                    if (!gen_data.getLastUnAssignedDriveTimeTime().equals(""))
                    {
                        String savedTime = gen_data.getLastUnAssignedDriveTimeTime();
                        ZonedDateTime currTime = time.getZonedDateTime("MM/dd/yyyy HH:mm", "HQ");
                        ZonedDateTime oldTime = time.stringToZonedDateTime("MM/dd/yyyy HH:mm", savedTime, "HQ", "HQ");
                        // Duration.toMinutes truncates to whole minutes. A saved 08:00 with now
                        // 08:14 gives 14 and skips the screen, while 08:00 with now 08:15 gives 15
                        // and opens it. A saved time in the future gives a negative value and also
                        // skips.
                        if (Duration.between(oldTime, currTime).toMinutes() >= 15)
                        {
                            Util.sendErrorLog(appContext, "PCSApp - OnLifecycleEvent", "Running UDT After Background For " + Duration.between(oldTime, currTime).toMinutes() + " minutes.");
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the Application context rather than from an activity.
                            Intent intent = new Intent(appContext, FreezeUI.class);
                            intent.putExtra("Action", "Verify_Drive_Times");
                            intent.putExtra("isNewELD", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }

                }

            }

        }

        //make sure to mark this as false again so this doesn't run again until we set it to true again in another place
        didGoToBackground = false;

    }

    /**
     * Lazily creates one SQLiteDBHandler and reuses it afterwards. Several methods read the
     * database field directly and so depend on this having been called at least once.
     */
    public SQLiteDBHandler getDatabaseInstance()
    {
        //create new instance if it doesn't exist
        if (database == null)
        {
            database = new SQLiteDBHandler(appContext);
        }
        return database;
    }

    /**
     * Nothing is cached here; each call asks AppDatabase.Companion.getDatabase, passing the
     * application context.
     */
    public AppDatabase getAppDatabaseInstance()
    {
        return AppDatabase.Companion.getDatabase(appContext);
    }

    /**
     * Runs a new LocationGetter on a plain thread. Its values start as empty strings and fill in
     * after the first successful location callback.
     */
    public void startLocationUpdate()
    {

        locationGetter = new LocationGetter();
        new Thread(locationGetter).start();

    }

    /**
     * Returns what the getter last stored, a Double turned into a String such as "40.5". It is
     * empty until a fix arrives and throws NullPointerException if startLocationUpdate was never
     * called.
     */
    public String getLatitude()
    {
        return locationGetter.getLatitude();
    }

    public String getLongitude()
    {
        return locationGetter.getLongitude();
    }

    public String getCity()
    {
        return locationGetter.getCity();
    }

    public String getState()
    {
        return locationGetter.getState();
    }

    /**
     * No-argument overload that binds BluetoothUpdatesService only for ELD users. BIND_AUTO_CREATE
     * creates the service if needed, and the connection callback later fills mService_BT.
     */
    public void bindService()
    {
        if (new SaveData.UserData(appContext).getIsELDUser())
        {
            bindService(new Intent(appContext, BluetoothUpdatesService.class), mServiceConnection_BT, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Makes sure BluetoothUpdatesService is running and asked for updates, but only when a log
     * exists for today's log date. Without a service reference it starts and binds the service,
     * and a main-looper handler then checks once a second for the connection. When the connection
     * appears, the handler requests updates and unbinds; because the service was started with
     * startService, it keeps running after the unbind.
     */
    public void startServiceConnection_BT()
    {

        try
        {
            TimeDateUtil timeDateUtil = new TimeDateUtil(appContext);

            // Returning here skips the service entirely when no log exists for today. The database
            // field is read directly, so getDatabaseInstance must have run before; if the field is
            // still null, the exception is logged and the method goes on to start the service.
            if (!database.checkIfSMLogsDayExists(timeDateUtil.getLogDate()))
            {
                return;
            }
        }
        catch (Exception e)
        {
            Util.sendErrorLog(appContext, "PCSApp - startServiceConnection_BT", e.toString());
        }

        try
        {
            if (mService_BT == null)
            {

                // Started and then bound. After the handler unbinds, the started state keeps the
                // service alive until it stops itself or is stopped.
                startService(new Intent(appContext, BluetoothUpdatesService.class));
                // Goes through the overload, which binds only for ELD users; for other users
                // mService_BT stays null and the retries end in the failure log.
                bindService();

                // On the main Looper: callers such as an ELD's validation call this from a worker thread.
                final Handler handler_BT = new Handler(appContext.getMainLooper());

                // Polling schedule: the first check runs 1 s after this call, then up to three
                // more run a second apart. didTryCount goes 0, 1, 2, 3; a check that finds no
                // service with the count already at 3 logs the failure and posts nothing further,
                // giving four checks over about four seconds.
                handler_BT.postDelayed(new Runnable()
                {
                    // count how many times we have tried the commands
                    int didTryCount = 0;

                    public void run()
                    {

                        if (mService_BT != null)
                        {
                            mService_BT.requestBluetoothUpdates();

                            // The service reference is kept after unbinding, so later calls take
                            // the else branch and call the running service directly.
                            if (mBound_BT)
                            {
                                unbindService(mServiceConnection_BT);
                                mBound_BT = false;
                            }

                        }
                        else
                        {
                            //we only want to try again 3 times
                            if (didTryCount == 3)
                            {
                                Util.sendErrorLog(appContext, "PCSApp - startServiceConnection_BT", "Failed to Start BT Service");
                            }
                            else
                            {
                                ++didTryCount;
                                handler_BT.postDelayed(this, 1000);
                            }

                        }

                    }
                }, 1000);

            }
            else
            {

                // Path for a service reached earlier. When the connected path has already unbound,
                // mBound_BT is false and no second unbind is attempted.
                mService_BT.requestBluetoothUpdates();

                if (mBound_BT)
                {
                    unbindService(mServiceConnection_BT);
                    mBound_BT = false;
                }

            }

        }
        catch (Exception e)
        {
            Util.sendErrorLog(appContext, "PCSApp - startServiceConnection_BT", e.toString());
        }

    }

    /**
     * Stops updates on the held service and drops the reference, so the next start goes through
     * start-and-bind again; unbindService is not called here. When no service is held, the call
     * throws NullPointerException, which is swallowed, and both fields keep their values.
     */
    public void removeServiceConnection_BT()
    {
        try
        {
            mService_BT.removeBluetoothUpdates();
            mService_BT = null;
            mBound_BT = false;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * When the app is focused, the Bluetooth service's notification shows the message, if the
     * service is connected (the scan timer removes it before the API is polled). When it is not
     * focused, scanning is marked off and both services are released.
     */
    public void updateServiceConnectionNotification_BT(String message)
    {

        //Useful App Check
        boolean isAppFocused = Util.isAppRunning(appContext);

        // Util.isAppRunning picks the branch: in the foreground only the notification text
        // changes.
        if (isAppFocused)
        {
            if (mService_BT != null) mService_BT.updateNotification(message);
        }
        else
        {
            // In the background, scanning is flagged off in the ELD preferences first; then both
            // services stop their updates and their references are dropped.
            new SaveData.ELD(appContext).setIsAllScanningOff(true);
            removeServiceConnection_BT();
            removeServiceConnection_Location();
        }

    }

    /**
     * Binds LocationUpdatesService and requests updates once it connects, polling once a second
     * like the Bluetooth path: four checks at most, then a failure log. There is no startService
     * call here. The Handler is created without a Looper argument, so it uses the calling thread's
     * Looper; this method must be called on a thread that has one, such as the main thread.
     */
    public void startServiceConnection_Location()
    {

        if (mService_Location == null)
        {
            bindService(new Intent(appContext, LocationUpdatesService.class), mServiceConnection_Location, Context.BIND_AUTO_CREATE);

            final Handler handler_location = new Handler();

            handler_location.postDelayed(new Runnable()
            {
                // count how many times we have tried the commands
                int didTryCount = 0;

                public void run()
                {

                    if (mService_Location != null)
                    {
                        mService_Location.requestLocationUpdates();
                        if (mBound_Location)
                        {
                            // The reference is kept after unbinding, so later calls reach the else
                            // branch and call requestLocationUpdates directly.
                            unbindService(mServiceConnection_Location);
                            mBound_Location = false;
                        }
                    }
                    else
                    {

                        //we only want to try again 3 times
                        if (didTryCount == 3)
                        {
                            Util.sendErrorLog(appContext, "PCSApp - startServiceConnection_Location", "Failed to Start Location Service");
                        }
                        else
                        {
                            ++didTryCount;
                            handler_location.postDelayed(this, 1000);
                        }

                    }

                }
            }, 1000);

        }
        else
        {
            mService_Location.requestLocationUpdates();

            if (mBound_Location)
            {
                unbindService(mServiceConnection_Location);
                mBound_Location = false;
            }
        }

    }

    /**
     * Stops location updates when the location service is connected, and drops the reference.
     */
    public void removeServiceConnection_Location()
    {
        if (mService_Location != null)
            mService_Location.removeLocationUpdates();
        mService_Location = null;
        mBound_Location = false;
    }

    public void updateServiceConnectionNotification_Location(String message)
    {
        // Requires a connected location service; with mService_Location null this throws
        // NullPointerException to the caller.
        mService_Location.updateNotification(message);
    }

    /**
     * Result flag shared by sendMassLogTurnOnline and sendMassLogTurnOnlineWithSubscriber. Each
     * call resets it to true; the worker sets it false on any failure and true on a 200 status.
     */
    boolean didMassSendOnlineSuccess = true;
    // Responsible for updating a range of dates to the server in a single network call.
    public synchronized boolean sendMassLogTurnOnline(final String logDate, final String source, boolean joinThread, boolean justOneDay)
    {
        // The method lock is held only while the worker is started and, when joinThread is true,
        // joined. With joinThread false the returned flag is read while the worker may still be
        // running, so only a joined call returns the upload's outcome. Unjoined calls can leave
        // workers running at the same time.
        try
        {

            // Refrence to database instance
            final SQLiteDBHandler db = getDatabaseInstance();
            //initialize success flag to true
            didMassSendOnlineSuccess = true;

            // All network and database work happens on this worker, because OkHttp's execute
            // blocks. The worker gets everything from the final parameters, the db handle and
            // appContext.
            Thread sendOnline_t = new Thread(new Runnable()
            {
                @Override
                public void run()
                {

                    ELDHelper eldHelper = new ELDHelper(appContext, false);

                    TimeDateUtil time = new TimeDateUtil(appContext);
                    String todayDate = time.getCurrentTime("MM/dd/yyyy", "HQ");

                    // Vehicle readings are refreshed only when the log being sent is today's,
                    // today being the current date in the "HQ" zone formatted as "MM/dd/yyyy".
                    // Older dates are sent as stored.
                    if (todayDate.equals(logDate))
                    {
                        if (db.CheckIfActiveELDExists())
                        {

                            DispatchLoadListRes.ELD eld = db.getActiveELD();

                            // A vehicle ID of "-2" routes the lookup to APIHelper_AK11, and any
                            // other ID to APIHelper; both look the vehicle up by the ELD's name.
                            if (eld.getEld_vehicleID().equals("-2"))
                            {

                                APIHelper_AK11 myAPIHelper = new APIHelper_AK11(appContext);

                                APIHelper_AK11.ResultGson_Pings AK_11_Ping;

                                AK_11_Ping = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                // The ping, its result list and the list's size are each checked
                                // before result index 0 is read.
                                if (AK_11_Ping != null)
                                {

                                    if (AK_11_Ping.getResult() != null)
                                    {
                                        if (AK_11_Ping.getResult().size() > 0)
                                        {

                                            List<DispatchLoadListRes.log_turns> todaysLogs = db.getAllLogTurnsByDate(todayDate);


                                            // The last entry of today's turns, in the order the
                                            // database returns them, receives the readings.
                                            DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                            // The CAN mileage is preferred; when removeNullItems
                                            // yields an empty string, the plain vehicle mileage is
                                            // used instead. Engine hours come only from the CAN
                                            // motor-hours value.
                                            String odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanVehicleMileage());

                                            if (odometer.equals("")) {
                                                odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getVehicleMileage());
                                            }

                                            String engineHours = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanEngineMotorhours());

                                            // The turn to update is matched by its date-time,
                                            // status code and rect code.
                                            db.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);
                                        }
                                    }
                                }
                            }
                            else
                            {

                                APIHelper myAPIHelper = new APIHelper(appContext);

                                DispatchLoadListRes._2157Other _2157other;

                                _2157other = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                if (_2157other != null)
                                {

                                    List<DispatchLoadListRes.log_turns> todaysLogs = db.getAllLogTurnsByDate(todayDate);


                                    DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                    // On this path the odometer and the getHoSCANBus engine hours
                                    // are stored as returned, without the removeNullItems step
                                    // used on the other path.
                                    String odometer = _2157other.getOdometer();

                                    String engineHours = _2157other.getHoSCANBus();

                                    db.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);

                                }

                            }

                        }
                    }

                    // User identity is re-read from preferences inside the worker, so the values
                    // sent are those current when the upload runs.
                    SaveData.UserData pref_userData = new SaveData.UserData(appContext);

                    String customerID = pref_userData.getCustomerID();
                    String userID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();
                    String userFullName = pref_userData.getUserFullName();

                    String urlString = "https://ws.fleetlogs.example/" + Util.PCS_URL_CREATE_BATCH_LOGS;

                    //JSON Objects
                    Gson gson = new Gson();

                    List<SMLogRes> smLogResList;

                    // justOneDay sends only logDate's log; otherwise every log in the current
                    // cycle goes in one batch. Totals and the today-only steps below still use
                    // logDate alone.
                    if (justOneDay)
                    {
                        smLogResList = getInstance().getDatabaseInstance().getSMLogByDate(logDate);
                    }
                    else
                    {
                        smLogResList = getInstance().getDatabaseInstance().getAllSMLogsInCycle();

                    }


                    // Duplicate statuses are removed in the database for each date in the batch.
                    for (int i = 0; i < smLogResList.size(); i++) {

                        db.removeDuplicateStatuses(smLogResList.get(i).getLogDate());

                    }

                    for (int i = 0; i < smLogResList.size(); i++) {

                        List<SMLogTurnRes> smLogTurnResList = smLogResList.get(i).getLogTurns();

                        for (int j = 0; j < smLogTurnResList.size(); j++) {


                            // Special status codes are rewritten only in the in-memory objects, so
                            // the JSON carries letter codes while the database keeps the digits.
                            // "1" becomes "PC", "2" becomes "YM", "3" becomes "WT", and any other
                            // value is sent unchanged.
                            switch (smLogTurnResList.get(j).getSpecialStatus()) {

                                case "1":

                                    smLogTurnResList.get(j).setSpecialStatus("PC");

                                    break;


                                case "2":


                                    smLogTurnResList.get(j).setSpecialStatus("YM");

                                    break;


                                case "3":


                                    smLogTurnResList.get(j).setSpecialStatus("WT");

                                    break;


                            }


                            Log.d("random", smLogTurnResList.get(j).getCodeStatus() + " ==== " + smLogTurnResList.get(j).getCodeTime());

                        }

                        Log.d("random", "+++++++++++++++++++++++++++++++++++++++++++++");

                    }

                    // Gson serializes the whole list once; the string is parsed back into a
                    // JSONArray below so that it nests as an array in the request body.
                    String smlogs = gson.toJson(smLogResList);
                    Log.e("myLog", smlogs);

                    JSONObject postDataParams = new JSONObject();

                    try {
                        //recalculate the totals now
                        eldHelper.calcTotals(logDate);
                        db.getSMLogTotals(logDate);

                        /*
                         * Log ID
                         */
                        String logID = db.getSMLogTurnLogID(logDate);



                         /*
                            SharedPreference to hold signature.
                         */
                        SharedPreferences pref_signature = appContext.getSharedPreferences("Signature", Context.MODE_PRIVATE);
                        // The signature is read from its own "Signature" preferences file; when
                        // none is saved, an empty string is sent.
                        String signature = pref_signature.getString("Signature", "");

                        // Body fields: customer ID and letter, driver ID, full name, signature,
                        // token ID and the smlogs array.
                        postDataParams.put("customer_id", customerID);
                        postDataParams.put("driver_id", userID);
                        postDataParams.put("customer_letter", customerLetter);
                        postDataParams.put("full_name", userFullName);
                        postDataParams.put("signature", signature);
                        postDataParams.put("TokenID", pref_userData.getFirebaseID());
                        postDataParams.put("smlogs", new JSONArray(smlogs));


                        Log.e("Json object", String.valueOf(postDataParams));

                        OkHttpClient client;
                        RequestBody body;
                        String jsonString;
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                        // A new client is built per call, and each stage of the blocking call
                        // below may wait up to 60 seconds.
                        client = new OkHttpClient.Builder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();

                        // smlogs is put as a JSON array, so nested arrays are sent as arrays instead of strings
                        jsonString = String.valueOf(postDataParams);
                        Log.e("jsonString", jsonString);
                        // Example: {"smlogs":[{"a":1}]}. Values keep their standard JSON
                        // escaping.
                        body = RequestBody.create(mediaType, jsonString);
                        // Device model, OS and app version are sent as headers, not in the JSON.
                        String deviceName = com.tsengvn.pcs.Util.Util.getDeviceName();
                        String appVersion = "";
                        PackageInfo pInfo = null;
                        try {
                            // If the package lookup fails, appVersion stays empty and the request
                            // is still built and sent.
                            pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                            appVersion = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(appContext, "Unable to update log, please try again. " + 0, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        okhttp3.Request request = new Request.Builder()
                                .url(urlString)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersion)
                                .build();

                        // Synchronous call: the worker waits here for the response or a timeout.
                        // An IOException jumps to the outer catch, which marks the send as failed.
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            try {
                                // string() reads the whole body and closes it, so the success path
                                // needs no explicit close.
                                String responseString = response.body().string();
                                Gson gs = new Gson();
                                AuditResponseRes logTurnResponse = gs.fromJson(responseString, AuditResponseRes.class);

                                // The message is checked before the status, so "Session Expired"
                                // wins over any status code.
                                String message = logTurnResponse.getMessage();
                                if (message.equals("Session Expired")) {
                                    // Marking the session expired also keeps the send-done flag
                                    // from being set at the end of the worker.
                                    pref_userData.setSessionExpired(true);
                                    didMassSendOnlineSuccess = false;
                                    // The login screen is started on the main thread through a
                                    // Handler on the main Looper; FLAG_ACTIVITY_NEW_TASK is needed
                                    // because appContext is not an activity.
                                    Handler mainHandler = new Handler(appContext.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("Error", "User logged in on other device");
                                            Intent i = new Intent(appContext, LoginActivity.class);
                                            i.putExtra("SessionExpired", true);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(i);
                                        }
                                    });

                                } else {

                                    // Only status 200 in the response body counts as success. Any
                                    // other status is logged together with the server message, and
                                    // the flag is set false.
                                    if (logTurnResponse.getStatus() == 200)
                                    {

                                        didMassSendOnlineSuccess = true;

                                        SaveData.ELD eld = new SaveData.ELD(appContext);
                                        // Records the time of the last successful send, in the
                                        // "HQ" zone and with seconds.
                                        eld.setLastSendOnlineTime(time.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));

                                        Util.setFirebaseLogNonFatalException(new Exception("Status Update From " + source + ": " + jsonString));

                                        AuditResponseRes.Result res = logTurnResponse.getBody().getResult();

                                        // Each accumulated value passes through
                                        // Util.removeNullItems before it is stored; the last-reset
                                        // and is-reset arguments of updateSMLogAccums are passed
                                        // empty on this path.
                                        String driving = Util.removeNullItems(res.getAccumDrivingTime());
                                        String onDuty = Util.removeNullItems(res.getAccumOnDuty());
                                        String sleeper = Util.removeNullItems(res.getAccumSleeperBerth());
                                        String currentAvail11 = Util.removeNullItems(res.getCurrentAvail11());
                                        String currentAvail14 = Util.removeNullItems(res.getCurrentAvail14());
                                        String avail6070 = Util.removeNullItems(res.getAvail6070());
                                        String off = Util.removeNullItems(res.getAccumOffDuty34());

                                        //update the local SMLog Accums with the latest data from the server
                                        db.updateSMLogAccums(driving, onDuty, sleeper, currentAvail11, currentAvail14, avail6070, off, "", "", logDate);
                                        // The driver's available times replace the login's, which the 14-day refresh writes to its last day.
                                        appContext.getSharedPreferences("Extra", Context.MODE_PRIVATE).edit().putString("availdrivingtime", currentAvail11)
                                                .putString("availondutytime", currentAvail14).putString("avail6070", avail6070).apply();

                                        // Each returned log carries a server log ID that is stored
                                        // on the matching local log; an empty list changes no log
                                        // IDs.
                                        List<AuditResponseRes.TblSMLog> userSmLogs = res.getTblSMLogs();

                                        for (int i = 0; i < userSmLogs.size(); i++) {
                                            String logDateTime = userSmLogs.get(i).getLogDate();
                                            String logid = userSmLogs.get(i).getLogID();

                                            List<AuditResponseRes.Violation> smViolations = userSmLogs.get(i).getViolations();

                                            for (int j = 0; j < smViolations.size(); j++) {

                                                String vType = smViolations.get(j).getVType();
                                                String vTime = smViolations.get(j).getVTime();
                                                String vNotes = smViolations.get(j).getTxtVNotes();
                                                String vRule = smViolations.get(j).getVCode();

                                            }

                                            // The "T" separator is replaced with a space to fit
                                            // the "yyyy-MM-dd HH:mm:ss" pattern. Parsing and
                                            // formatting both use UTC, so the calendar date never
                                            // shifts: a value at 23:30:00 still maps to that same
                                            // day in "MM/dd/yyyy".
                                            String convertedDate = time.formatString("yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"
                                                    , logDateTime.replace("T", " ")
                                                    , "UTC"
                                                    , "UTC");

                                            // Finds the local log by the converted date and stores
                                            // the server-assigned ID on it.
                                            db.updateLogIDFromCreation(logid, convertedDate);
                                        }



                                        //inform main activity we need to refresh the UI for new driving summary
                                        Intent intent = new Intent("packageName.broadcast");
                                        // Receivers registered with LocalBroadcastManager for the
                                        // "packageName.broadcast" action get the "Audit" message;
                                        // delivery stays within this process.
                                        intent.putExtra("Message", "Audit");
                                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                                        Util.sendErrorLog(appContext, "SendOnline", "Status Update From " + source + ". Current 11 is " + currentAvail11 + ". Current 14 is " + currentAvail14 + ". Current Weekly is " + avail6070 + ". " + jsonString);
                                        Log.e("ELDHelper", "Log turn Added " + logDate + " Log_ID " + logID);


                                        //If the last day we sent was today, take a look at violations and set the correct ELD msg
                                        try
                                        {
                                            // Errors in this today-only step are logged and leave
                                            // the success flag as already set.
                                            if (logDate.equals(todayDate))
                                            {

                                                //If today's log is certified, unsign it since it now has new lines
                                                if (db.checkIfSMLogIsFinal(logDate))
                                                    db.unFinalizeSMLog(logDate);


                                                // Violations are cleared with Util.setViolations(…,
                                                // false) before ELDHelper recomputes them for
                                                // logDate.
                                                Util.setViolations(appContext, false);
                                                eldHelper.getViolations(logDate);
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("PCSApp", e.toString());
                                        }


                                    } else {
                                        didMassSendOnlineSuccess = false;
                                        Util.sendErrorLog(appContext, "SendOnline - Response Unsuccessful", "Status Update Failed From " + source + ". " + logTurnResponse.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while reading or applying the response, such as a
                                // response without a message, marks the send as failed.
                                didMassSendOnlineSuccess = false;
                                Log.e("ELDHelper", e.toString());
                            }
                        } else {
                            // An unsuccessful HTTP status still holds an open body, so the
                            // response is closed before logging.
                            response.close();
                            didMassSendOnlineSuccess = false;
                            Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID " + logID + "   Response unsuccessful");
                            Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral()));
                        }

                    } catch (Exception e) {
                        // Covers failures before or during the request, including timeouts and
                        // JSON building errors. Steps already done, such as duplicate removal and
                        // the totals recalculation, stay applied.
                        didMassSendOnlineSuccess = false;
                        Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID ");
                        e.printStackTrace();

                        Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral() + ". Exception: " + e));

                    }

                    //Only change to true if session expired not true.
                    if (!pref_userData.getIsSessionExpired()) {
                        // The done flag is set after success and failure alike; only an expired
                        // session leaves it unset.
                        SaveData.ELD eld_holder = new SaveData.ELD(appContext);
                        eld_holder.setIsSendOnlineDone_BluetoothHelper(true);
                    }
                }
            });
            sendOnline_t.start();
            // With joinThread true the caller blocks for the whole upload, up to the 60-second
            // limits of each stage.
            if (joinThread) {
                sendOnline_t.join();
            }

        }
        catch (Exception e)
        {
        }


        // Returns the shared flag: the worker's result after a join, otherwise the value as it
        // stands while the worker has only just started.
        return didMassSendOnlineSuccess;

    }

    /**
     * Same batch upload as sendMassLogTurnOnline, with an rx Subscriber that completes once the
     * attempt ends. Only onCompleted is ever called on it, never onNext or onError, on success and
     * failure alike, so callers read the outcome from the return value or from stored state. With
     * joinThread false it completes on the worker thread.
     */
    public synchronized boolean sendMassLogTurnOnlineWithSubscriber(final String logDate, final String source, boolean joinThread, boolean justOneDay, final Subscriber<? super String> subscriber) {
        try {

            // Refrence to database instance
            final SQLiteDBHandler db = getDatabaseInstance();
            //initialize success flag to true
            didMassSendOnlineSuccess = true;

            Thread sendOnline_t = new Thread(new Runnable() {
                @Override
                public void run() {

                    ELDHelper eldHelper = new ELDHelper(appContext, false);

                    TimeDateUtil time = new TimeDateUtil(appContext);
                    String todayDate = time.getCurrentTime("MM/dd/yyyy", "HQ");

                    // Same today-only refresh of odometer and engine hours as in the plain batch
                    // send.
                    if (todayDate.equals(logDate)) {
                        if (db.CheckIfActiveELDExists()) {

                            DispatchLoadListRes.ELD eld = db.getActiveELD();

                            if (eld.getEld_vehicleID().equals("-2")) {

                                APIHelper_AK11 myAPIHelper = new APIHelper_AK11(appContext);

                                APIHelper_AK11.ResultGson_Pings AK_11_Ping;

                                AK_11_Ping = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                if (AK_11_Ping != null) {

                                    if (AK_11_Ping.getResult() != null) {
                                        if (AK_11_Ping.getResult().size() > 0) {

                                            List<DispatchLoadListRes.log_turns> todaysLogs = db.getAllLogTurnsByDate(todayDate);


                                            DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                            String odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanVehicleMileage());

                                            if (odometer.equals("")) {
                                                odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getVehicleMileage());
                                            }

                                            String engineHours = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanEngineMotorhours());

                                            db.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);


                                        }
                                    }
                                }
                            } else {

                                APIHelper myAPIHelper = new APIHelper(appContext);

                                DispatchLoadListRes._2157Other _2157other;

                                _2157other = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                if (_2157other != null) {

                                    List<DispatchLoadListRes.log_turns> todaysLogs = db.getAllLogTurnsByDate(todayDate);


                                    DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                    String odometer = _2157other.getOdometer();

                                    String engineHours = _2157other.getHoSCANBus();

                                    db.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);

                                }

                            }

                        }
                    }

                    SaveData.UserData pref_userData = new SaveData.UserData(appContext);

                    String customerID = pref_userData.getCustomerID();
                    String userID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();
                    String userFullName = pref_userData.getUserFullName();

                    String urlString = "https://ws.fleetlogs.example/" + Util.PCS_URL_CREATE_BATCH_LOGS;

                    //JSON Objects
                    Gson gson = new Gson();

                    List<SMLogRes> smLogResList;

                    if (justOneDay) {
                        smLogResList = getInstance().getDatabaseInstance().getSMLogByDate(logDate);
                    } else {
                        smLogResList = getInstance().getDatabaseInstance().getAllSMLogsInCycle();

                    }


                    for (int i = 0; i < smLogResList.size(); i++) {

                        db.removeDuplicateStatuses(smLogResList.get(i).getLogDate());

                    }

                    for (int i = 0; i < smLogResList.size(); i++) {

                        List<SMLogTurnRes> smLogTurnResList = smLogResList.get(i).getLogTurns();

                        for (int j = 0; j < smLogTurnResList.size(); j++) {


                            switch (smLogTurnResList.get(j).getSpecialStatus()) {

                                case "1":

                                    smLogTurnResList.get(j).setSpecialStatus("PC");

                                    break;


                                case "2":


                                    smLogTurnResList.get(j).setSpecialStatus("YM");

                                    break;


                                case "3":


                                    smLogTurnResList.get(j).setSpecialStatus("WT");

                                    break;


                            }


                            Log.d("random", smLogTurnResList.get(j).getCodeStatus() + " ==== " + smLogTurnResList.get(j).getCodeTime());

                        }

                        Log.d("random", "+++++++++++++++++++++++++++++++++++++++++++++");

                    }

                    // Guards against completing the subscriber twice across the nested catch
                    // blocks; the completion after the response is handled checks it.
                    boolean subscriberCompleted = false;
                    String smlogs = gson.toJson(smLogResList);
                    Log.e("myLog", smlogs);

                    JSONObject postDataParams = new JSONObject();

                    try {
                        //recalculate the totals now
                        eldHelper.calcTotals(logDate);
                        db.getSMLogTotals(logDate);

                        /*
                         * Log ID
                         */
                        String logID = db.getSMLogTurnLogID(logDate);



                         /*
                            SharedPreference to hold signature.
                         */
                        SharedPreferences pref_signature = appContext.getSharedPreferences("Signature", Context.MODE_PRIVATE);
                        String signature = pref_signature.getString("Signature", "");

                        postDataParams.put("customer_id", customerID);
                        postDataParams.put("driver_id", userID);
                        postDataParams.put("customer_letter", customerLetter);
                        postDataParams.put("full_name", userFullName);
                        postDataParams.put("signature", signature);
                        postDataParams.put("TokenID", pref_userData.getFirebaseID());
                        postDataParams.put("smlogs", new JSONArray(smlogs));


                        Log.e("Json object", String.valueOf(postDataParams));

                        OkHttpClient client;
                        RequestBody body;
                        String jsonString;
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                        client = new OkHttpClient.Builder()
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .build();

                        // smlogs is put as a JSON array, so nested arrays are sent as arrays instead of strings
                        jsonString = String.valueOf(postDataParams);
                        Log.e("jsonString", jsonString);
                        body = RequestBody.create(mediaType, jsonString);
                        String deviceName = com.tsengvn.pcs.Util.Util.getDeviceName();
                        String appVersion = "";
                        PackageInfo pInfo = null;
                        try {
                            pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                            appVersion = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(appContext, "Unable to update log, please try again. " + 0, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            // On a failed package lookup the subscriber completes at once, yet the
                            // request below is still sent; the flag keeps later paths from
                            // completing it again.
                            if (subscriber != null) {
                                subscriber.onCompleted();
                                subscriberCompleted = true;
                            }
                        }

                        okhttp3.Request request = new Request.Builder()
                                .url(urlString)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersion)
                                .build();

                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            try {
                                String responseString = response.body().string();
                                Gson gs = new Gson();
                                AuditResponseRes logTurnResponse = gs.fromJson(responseString, AuditResponseRes.class);

                                String message = logTurnResponse.getMessage();
                                if (message.equals("Session Expired")) {
                                    pref_userData.setSessionExpired(true);
                                    didMassSendOnlineSuccess = false;
                                    Handler mainHandler = new Handler(appContext.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("Error", "User logged in on other device");
                                            Intent i = new Intent(appContext, LoginActivity.class);
                                            i.putExtra("SessionExpired", true);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(i);
                                        }
                                    });

                                } else {

                                    if (logTurnResponse.getStatus() == 200) {

                                        didMassSendOnlineSuccess = true;

                                        SaveData.ELD eld = new SaveData.ELD(appContext);
                                        eld.setLastSendOnlineTime(time.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));

                                        Util.setFirebaseLogNonFatalException(new Exception("Status Update From " + source + ": " + jsonString));

                                        AuditResponseRes.Result res = logTurnResponse.getBody().getResult();

                                        String driving = Util.removeNullItems(res.getAccumDrivingTime());
                                        String onDuty = Util.removeNullItems(res.getAccumOnDuty());
                                        String sleeper = Util.removeNullItems(res.getAccumSleeperBerth());
                                        String currentAvail11 = Util.removeNullItems(res.getCurrentAvail11());
                                        String currentAvail14 = Util.removeNullItems(res.getCurrentAvail14());
                                        String avail6070 = Util.removeNullItems(res.getAvail6070());
                                        String off = Util.removeNullItems(res.getAccumOffDuty34());

                                        //update the local SMLog Accums with the latest data from the server
                                        db.updateSMLogAccums(driving, onDuty, sleeper, currentAvail11, currentAvail14, avail6070, off, "", "", logDate);
                                        // The driver's available times replace the login's, which the 14-day refresh writes to its last day.
                                        appContext.getSharedPreferences("Extra", Context.MODE_PRIVATE).edit().putString("availdrivingtime", currentAvail11)
                                                .putString("availondutytime", currentAvail14).putString("avail6070", avail6070).apply();

                                        List<AuditResponseRes.TblSMLog> userSmLogs = res.getTblSMLogs();

                                        for (int i = 0; i < userSmLogs.size(); i++) {
                                            String logDateTime = userSmLogs.get(i).getLogDate();
                                            String logid = userSmLogs.get(i).getLogID();

                                            List<AuditResponseRes.Violation> smViolations = userSmLogs.get(i).getViolations();

                                            for (int j = 0; j < smViolations.size(); j++) {

                                                String vType = smViolations.get(j).getVType();
                                                String vTime = smViolations.get(j).getVTime();
                                                String vNotes = smViolations.get(j).getTxtVNotes();
                                                String vRule = smViolations.get(j).getVCode();

                                            }

                                            String convertedDate = time.formatString("yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"
                                                    , logDateTime.replace("T", " ")
                                                    , "UTC"
                                                    , "UTC");

                                            db.updateLogIDFromCreation(logid, convertedDate);
                                        }

                                        //inform main activity we need to refresh the UI for new driving summary
                                        Intent intent = new Intent("packageName.broadcast");
                                        intent.putExtra("Message", "Audit");
                                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                                        Util.sendErrorLog(appContext, "SendOnline", "Status Update From " + source + ". Current 11 is " + currentAvail11 + ". Current 14 is " + currentAvail14 + ". Current Weekly is " + avail6070 + ". " + jsonString);
                                        Log.e("ELDHelper", "Log turn Added " + logDate + " Log_ID " + logID);


                                        //If the last day we sent was today, take a look at violations and set the correct ELD msg
                                        try {
                                            if (logDate.equals(todayDate)) {

                                                //If today's log is certified, unsign it since it now has new lines
                                                if (db.checkIfSMLogIsFinal(logDate))
                                                    db.unFinalizeSMLog(logDate);


                                                Util.setViolations(appContext, false);
                                                eldHelper.getViolations(logDate);
                                            }
                                        } catch (Exception e) {
                                            Log.e("PCSApp", e.toString());
                                            // A failure in the today-only violation step completes
                                            // the subscriber here, while the success flag stays
                                            // true.
                                            if (subscriber != null && !subscriberCompleted) {
                                                subscriber.onCompleted();
                                                subscriberCompleted = true;
                                            }
                                        }


                                    } else {
                                        didMassSendOnlineSuccess = false;
                                        Util.sendErrorLog(appContext, "SendOnline - Response Unsuccessful", "Status Update Failed From " + source + ". " + logTurnResponse.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                didMassSendOnlineSuccess = false;
                                Log.e("ELDHelper", e.toString());
                                if (subscriber != null && !subscriberCompleted) {
                                    subscriber.onCompleted();
                                    subscriberCompleted = true;
                                }
                            }
                        } else {
                            response.close();
                            didMassSendOnlineSuccess = false;
                            Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID " + logID + "   Response unsuccessful");
                            Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral()));
                        }

                        // Normal end of every response path that has not completed the subscriber
                        // yet, whether or not the send succeeded.
                        if (subscriber != null && !subscriberCompleted) {
                            subscriber.onCompleted();
                        }

                    } catch (Exception e) {
                        didMassSendOnlineSuccess = false;
                        Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID ");
                        e.printStackTrace();

                        Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral() + ". Exception: " + e));

                        // Completion for failures before or during the request.
                        if (subscriber != null && !subscriberCompleted) {
                            subscriber.onCompleted();
                        }
                    }

                    //Only change to true if session expired not true.
                    if (!pref_userData.getIsSessionExpired()) {
                        SaveData.ELD eld_holder = new SaveData.ELD(appContext);
                        eld_holder.setIsSendOnlineDone_BluetoothHelper(true);
                    }
                }
            });
            sendOnline_t.start();
            if (joinThread) {
                sendOnline_t.join();
            }

        } catch (Exception e) {
            // Reached only when starting or joining the worker fails; the subscriber still
            // completes so the caller gets its end signal.
            if (subscriber != null) {
                subscriber.onCompleted();
            }
        }


        return didMassSendOnlineSuccess;

    }

    //variable to determine if last sendOnline executed was successful.
    boolean didSendOnlineSuccess = true;

    /**
     * Single-day send: posts log turns for logDate with its totals, log ID and certification time.
     * When the given log_turns list is empty, it is filled in place from the database after
     * duplicate statuses are removed, so the caller's list changes; in that case today's log also
     * gets the vehicle refresh first. It reads the database field directly, so getDatabaseInstance
     * must have run before. Its result flag, didSendOnlineSuccess, is separate from the batch
     * methods' flag.
     */
    @Deprecated
    public synchronized boolean sendLogTurnOnline(String logDate, List<DispatchLoadListRes.log_turns> log_turns, String source, boolean joinThread)
    {

        try
        {


            //initialize success flag to true
            didSendOnlineSuccess = true;

            Thread sendOnline_t = new Thread(new Runnable()
            {
                @Override
                public void run()
                {

                    ELDHelper eldHelper = new ELDHelper(appContext, false);

                    TimeDateUtil time = new TimeDateUtil(appContext);
                    String todayDate = time.getCurrentTime("MM/dd/yyyy", "HQ");

                    if (todayDate.equals(logDate))
                    {
                        // The vehicle refresh runs only when the caller passed no turns, that is,
                        // when the turns will be read from the database afterwards.
                        if (log_turns.size() == 0)
                        {
                            if (database.CheckIfActiveELDExists())
                            {

                                DispatchLoadListRes.ELD eld = database.getActiveELD();

                                if (eld.getEld_vehicleID().equals("-2"))
                                {

                                    APIHelper_AK11 myAPIHelper = new APIHelper_AK11(appContext);

                                    APIHelper_AK11.ResultGson_Pings AK_11_Ping;

                                    AK_11_Ping = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                    if (AK_11_Ping != null)
                                    {

                                        if (AK_11_Ping.getResult() != null)
                                        {
                                            if (AK_11_Ping.getResult().size() > 0)
                                            {

                                                List<DispatchLoadListRes.log_turns> todaysLogs = database.getAllLogTurnsByDate(todayDate);


                                                DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                                String odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanVehicleMileage());

                                                if (odometer.equals(""))
                                                    odometer = Util.removeNullItems(AK_11_Ping.getResult().get(0).getVehicleMileage());

                                                String engineHours = Util.removeNullItems(AK_11_Ping.getResult().get(0).getCanEngineMotorhours());

                                                database.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);
                                            }
                                        }
                                    }
                                }
                                else
                                {

                                    APIHelper myAPIHelper = new APIHelper(appContext);

                                    DispatchLoadListRes._2157Other _2157other;

                                    _2157other = myAPIHelper.getLatestVehicleInfo(eld.getEld_name());

                                    if (_2157other != null)
                                    {

                                        List<DispatchLoadListRes.log_turns> todaysLogs = database.getAllLogTurnsByDate(todayDate);


                                        DispatchLoadListRes.log_turns latestTurn = todaysLogs.get(todaysLogs.size() - 1);


                                        String odometer = _2157other.getOdometer();

                                        String engineHours = _2157other.getHoSCANBus();

                                        database.updateSMLogTurns_Odometer_EngineHours(latestTurn.getTurnDateTime(), latestTurn.getCodeStatus(), latestTurn.getRectCode(), odometer, engineHours);


                                    }

                                }


                            }
                        }
                    }

                    SaveData.UserData pref_userData = new SaveData.UserData(appContext);

                    String customerID = pref_userData.getCustomerID();
                    String userID = pref_userData.getUserID();
                    String customerLetter = pref_userData.getCustomerLetter();


                    // Posts to PCS_URL_SEND_LOG_TURNS, not the batch methods'
                    // PCS_URL_CREATE_BATCH_LOGS.
                    String urlString = "https://ws.fleetlogs.example/" + Util.PCS_URL_SEND_LOG_TURNS;

                    //JSON Objects

                    if (log_turns.size() == 0)
                    {

                        //remove all the duplicates before sending!
                        database.removeDuplicateStatuses(logDate);

                        // addAll mutates the list the caller passed in.
                        log_turns.addAll(database.getAllLogTurnsByDate(logDate));

                    }

                    DispatchLoadListRes.mylog tempLog = new DispatchLoadListRes.mylog();
                    tempLog.log_turns = log_turns;

                    Gson gson = new Gson();

                    String smlogs = gson.toJson(log_turns);
                    Log.e("myLog", smlogs);

                    Log.e("LogTurns size", String.valueOf(log_turns.size()));

                    JSONObject postDataParams = new JSONObject();

                    try
                    {
                        //recalculate the totals now
                        eldHelper.calcTotals(logDate);
                        // Totals are read by position from getSMLogTotals after calcTotals has
                        // recomputed them, and every space is removed from each value before it is
                        // sent.
                        ArrayList<String> totals = database.getSMLogTotals(logDate);
                        String sleepTotal = totals.get(0).replaceAll(" ", "");
                        String offTotal = totals.get(1).replaceAll(" ", "");
                        String driveTotal = totals.get(2).replaceAll(" ", "");
                        String onTotal = totals.get(3).replaceAll(" ", "");

                        String logID = database.getSMLogTurnLogID(logDate);


                        SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();

                        postDataParams.put("customer_id", customerID);
                        postDataParams.put("driver_id", userID);
                        postDataParams.put("customer_letter", customerLetter);

                        // Unlike the batch body, this one carries log_date, log_id, four totals, a
                        // fixed last_duration of "0" and certified_datetime alongside the turns.
                        postDataParams.put("log_date", logDate);
                        postDataParams.put("log_id", logID);
                        postDataParams.put("total_off_duty", sleepTotal);
                        postDataParams.put("total_sleeper", offTotal);
                        postDataParams.put("total_driving", driveTotal);
                        postDataParams.put("total_on_duty", onTotal);

                        postDataParams.put("last_duration", "0");

                        postDataParams.put("TokenID", pref_userData.getFirebaseID());
                        postDataParams.put("certified_datetime", database.getSMLogCertifiedDateTime(logDate));
                        postDataParams.put("log_turns", new JSONArray(smlogs));


                        Log.e("Json object", String.valueOf(postDataParams));

                        OkHttpClient client;
                        RequestBody body;
                        String jsonString;
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");


                        // A default client is used, so OkHttp's default timeouts apply here
                        // instead of the 60-second ones of the batch methods.
                        client = new OkHttpClient();
                        // log_turns is put as a JSON array, so nested arrays are sent as arrays instead of strings
                        jsonString = String.valueOf(postDataParams);
                        Log.e("jsonString", jsonString);
                        body = RequestBody.create(mediaType, jsonString);
                        String deviceName = Util.getDeviceName();
                        String appVersion = "";
                        PackageInfo pInfo = null;
                        try
                        {
                            pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                            appVersion = pInfo.versionName;
                        }
                        catch (PackageManager.NameNotFoundException e)
                        {
                            e.printStackTrace();
                        }

                        okhttp3.Request request = new Request.Builder()
                                .url(urlString)
                                .post(body)
                                .addHeader("device_os", "Android")
                                .addHeader("device_model", deviceName)
                                .addHeader("app_version", appVersion)
                                .build();


                        Response callResponse = client.newCall(request).execute();


                        if (callResponse.isSuccessful())
                        {

                            try
                            {
                                String responseString = callResponse.body().string();
                                Gson gs = new Gson();
                                // This endpoint's reply is parsed as DispatchLoadListRes rather
                                // than AuditResponseRes.
                                DispatchLoadListRes logTurnResponse = gs.fromJson(responseString, DispatchLoadListRes.class);

                                String message = logTurnResponse.getMessage();
                                if (message.equals("Session Expired"))
                                {
                                    pref_userData.setSessionExpired(true);
                                    didSendOnlineSuccess = false;
                                    Handler mainHandler = new Handler(appContext.getMainLooper());
                                    mainHandler.post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Log.e("Error", "User logged in on other device");
                                            Intent i = new Intent(appContext, LoginActivity.class);
                                            i.putExtra("SessionExpired", true);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(i);
                                        }
                                    });
                                }
                                else
                                {

                                    if (logTurnResponse.getStatus() == 200)
                                    {

                                        didSendOnlineSuccess = true;

                                        SaveData.ELD eld = new SaveData.ELD(appContext);
                                        eld.setLastSendOnlineTime(time.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"));

                                        Util.setFirebaseLogNonFatalException(new Exception("Status Update From " + source + ": " + jsonString));

                                        // Accumulated values come from the first returned log
                                        // only, and an empty list throws and is caught below as a
                                        // failed send. Unlike the batch methods, last-reset and
                                        // is-reset are stored as well, while no log IDs or "Extra"
                                        // preferences are updated.
                                        List<DispatchLoadListRes.tblSMLogs> userSmLogs = logTurnResponse.getBody().getTblSMLogs();

                                        String driving = Util.removeNullItems(userSmLogs.get(0).getAccumDrivingTime());
                                        String onDuty = Util.removeNullItems(userSmLogs.get(0).getAccumOnDuty());
                                        String sleeper = Util.removeNullItems(userSmLogs.get(0).getAccumSleeperBerth());
                                        String currentAvail11 = Util.removeNullItems(userSmLogs.get(0).getCurrentAvail_11());
                                        String currentAvail14 = Util.removeNullItems(userSmLogs.get(0).getCurrentAvail_14());
                                        String avail6070 = Util.removeNullItems(userSmLogs.get(0).getAvail6070());
                                        String off = Util.removeNullItems(userSmLogs.get(0).getAccumOffDuty34());
                                        String last_reset = Util.removeNullItems(userSmLogs.get(0).getLastReset());
                                        String is_reset = Util.removeNullItems(userSmLogs.get(0).getIsReset());


                                        database.updateSMLogAccums(driving, onDuty, sleeper, currentAvail11, currentAvail14, avail6070, off, last_reset, is_reset, logDate);

                                        //inform main activity we need to refresh the UI
                                        Intent intent = new Intent("packageName.broadcast");
                                        intent.putExtra("Message", "Audit");
                                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                                        Util.sendErrorLog(appContext, "SendOnline", "Status Update From " + source + ". Current 11 is " + currentAvail11 + ". Current 14 is " + currentAvail14 + ". Current Weekly is " + avail6070 + ". " + jsonString);
                                        Log.e("ELDHelper", "Log turn Added " + logDate + " Log_ID " + logID);

                                        //If the last day we sent was today, take a look at violations and set the correct ELD msg
                                        try
                                        {
                                            if (logDate.equals(todayDate))
                                            {
                                                //If today's log is certified, unsign it since it now has new lines
                                                if (database.checkIfSMLogIsFinal(logDate))
                                                    database.unFinalizeSMLog(logDate);

                                                Util.setViolations(appContext, false);
                                                eldHelper.getViolations(logDate);
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            Log.e("PCSApp", e.toString());
                                        }


                                    }
                                    else
                                    {
                                        didSendOnlineSuccess = false;

                                        Util.sendErrorLog(appContext, "SendOnline - Response Unsuccessful", "Status Update Failed From " + source + ". " + logTurnResponse.getMessage());

                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                didSendOnlineSuccess = false;
                                Log.e("ELDHelper", e.toString());
                            }
                        }
                        else
                        {

                            callResponse.close();
                            didSendOnlineSuccess = false;
                            Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID " + logID + "   Response unsuccessful");

                            Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral()));

                        }


                    }
                    catch (Exception e)
                    {
                        didSendOnlineSuccess = false;
                        Log.e("ELDHelper", "Log turn NOT Added " + logDate + " Log_ID ");
                        e.printStackTrace();

                        Util.setFirebaseLogNonFatalException(new Exception("Status Update Failed From " + source + ". Current time is " + Util.getCurrentTimeInCentral() + ". Exception: " + e));


                    }


                    //Only change to true if session expired not true.
                    if (!pref_userData.getIsSessionExpired())
                    {
                        SaveData.ELD eld_holder = new SaveData.ELD(appContext);
                        eld_holder.setIsSendOnlineDone_BluetoothHelper(true);
                    }
                }
            });
            sendOnline_t.start();
            if (joinThread)
                sendOnline_t.join();


        }
        catch (Exception e)
        {
        }


        return didSendOnlineSuccess;

    }

    /**
     * Start our background service thread to post a GPS ping event each 5 minutes while driving or on duty.
     */
    public void startPostingSpeedAndLocation()
    {
        // Interrupts any earlier ping thread first so only one loop posts pings; the interrupt
        // wakes it from its sleep, and its catch ends the loop.
        stopPostingSpeedAndLocation();
        thread_postSpeedAndLocation = new Thread(new Runnable()
        {
            private boolean shouldRun = true;

            @Override
            public void run()
            {
                try
                {
                    while (shouldRun)
                    {

                        // The database field is read directly, so getDatabaseInstance must have
                        // been called before; an exception here also ends the loop through the
                        // catch. The first check runs as soon as the thread starts.
                        String currentStatus = database.getCurrentStatus();

                        if (currentStatus.equals("3") || currentStatus.equals("4"))
                        {
                            Util.postEvents(appContext, "GPS Ping Event");
                        }

                        // 300000 ms is 5 minutes; an interrupt during this sleep throws
                        // InterruptedException, which ends the loop.
                        Thread.sleep(300000);

                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    shouldRun = false;
                }
            }
        });
        thread_postSpeedAndLocation.start();
    }


    /**
     * Stops background service thread to no longer send speed and location.
     */
    public void stopPostingSpeedAndLocation()
    {
        if (thread_postSpeedAndLocation != null)
        {
            thread_postSpeedAndLocation.interrupt();
        }

    }

    /**
     * Post our log guage totals to the server every 5 minutes
     */
    public void postTotals()
    {


        // Each call starts another endless loop, with no stop method here; only an exception, such
        // as an interrupt during the sleep, ends it.
        thread_postLogGuageTotals = new Thread(new Runnable()
        {
            @Override
            public void run()
            {

                try
                {
                    while (true)
                    {
                        TimeDateUtil timeDateUtil = new TimeDateUtil(appContext);

                        // Dates without a stored log are skipped. getLogTimes returns [drive,
                        // shift, cycle], the order in which sendTotalsOnline reads its indices.
                        if (getInstance().getDatabaseInstance().checkIfSMLogsDayExists(timeDateUtil.getLogDate()))
                        {
                            ArrayList<String> availabilities = getLogTimes();
                            sendTotalsOnline(availabilities);
                        }

                        // The first upload runs right after the thread starts, then one every 5
                        // minutes.
                        Thread.sleep(300000);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        thread_postLogGuageTotals.start();

    }

    /**
     * Posts remaining drive, on-duty and cycle hours without waiting for the reply. totals needs
     * at least three entries, in getLogTimes order; fewer throws IndexOutOfBoundsException, which
     * is caught and only printed, and then nothing is sent.
     */
    public void sendTotalsOnline(ArrayList<String> totals)
    {

        String urlString;

        urlString = "https://ws.fleetlogs.example/" + Util.PCS_URL_DRIVER_UPDATE_HOS;


        SaveData.UserData pref_userData = new SaveData.UserData(appContext);

        String customer_id = pref_userData.getCustomerID();
        String user_id = pref_userData.getUserID();
        String customer_letter = pref_userData.getCustomerLetter();
        String token = pref_userData.getFirebaseID();

        JSONObject postDataParams = new JSONObject();

        OkHttpClient client;
        RequestBody body;
        String jsonString;
        MediaType mediaType;
        String appVersion = "";

        try
        {

            String AvailDriving = totals.get(0);
            String AvailOnDuty = totals.get(1);
            String Avail6070 = totals.get(2);

            postDataParams.put("customer_id", customer_id);
            postDataParams.put("customer_letter", customer_letter);
            postDataParams.put("driver_id", user_id);
            postDataParams.put("TokenID", token);

            postDataParams.put("avail6070", Avail6070);
            postDataParams.put("availDrivingTime", AvailDriving);
            postDataParams.put("availOnDutyTime", AvailOnDuty);


            mediaType = MediaType.parse("application/json; charset=utf-8");

            // A default client is used. The JSON string built next goes through replaceAll steps
            // in order: "\n" escapes become "|", all remaining backslashes are dropped, quoted
            // arrays such as :"[{…}]" lose their quotes, and "|" turns back into "\n". A value
            // serialized as "x\ny" becomes "x|y" and then "x\ny" again.
            client = new OkHttpClient();
            // unescape the embedded JSON so nested arrays are sent as arrays instead of strings
            jsonString = String.valueOf(postDataParams).replaceAll("\\\\n", "|").replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{").replaceAll("\\}\\]\"\\}", "}]}").replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
            Log.e("jsonString", jsonString);
            body = RequestBody.create(mediaType, jsonString);

            String deviceName = com.tsengvn.pcs.Util.Util.getDeviceName();
            PackageInfo pInfo = null;
            try
            {
                pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                appVersion = pInfo.versionName;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            okhttp3.Request request = new Request.Builder()
                    .url(urlString)
                    .post(body)
                    .addHeader("device_os", "Android")
                    .addHeader("device_model", deviceName)
                    .addHeader("app_version", appVersion)
                    .build();

            // enqueue returns at once and OkHttp runs the call on its own dispatcher thread.
            // Failures are dropped, and a response is only logged and closed, so the caller never
            // learns the outcome.
            client.newCall(request).enqueue(new Callback()
            {
                @Override
                public void onFailure(Call call, IOException e)
                {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException
                {

                    try
                    {

                        Log.e("it worked", "it worked");
                        response.close();

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        }
        catch (
                Exception e)
        {

            e.printStackTrace();
        }


    }

    //Used to share the same instance of appComponent throughout the application
    public AppComponent getAppComponent()
    {
        return appComponent;
    }


    /**
     * **********   HELPER METHODS  ***********
     **/
    // Returns true if the update check already happened today; stores today's date on the very first check.
    private boolean didCheckForUpdateToday()
    {

        SharedPreferences pref_update = getSharedPreferences("Update", MODE_PRIVATE);
        String lastCheckDate = pref_update.getString("lastCheckedDate", "");

        if (lastCheckDate.equals(""))
        {
            // Dates are formatted in the device's default time zone, unlike the "HQ" and user-zone
            // times used elsewhere here.
            SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String nowDate = simpleDate.format(new Date());
            pref_update.edit().putString("lastCheckedDate", nowDate).apply();
            return false;
        }
        else
        {
            SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String nowDate = simpleDate.format(new Date());
            // Plain string comparison of two "MM/dd/yyyy" values, equal only on the same calendar
            // day.
            if (lastCheckDate.equals(nowDate))
            {
                return true;
            }
            else
            {
                return false;
            }
        }

    }


    //hours since the current off duty/sleeper period started, used to detect shift and cycle resets
    double timeOffsetHolder = 0;

    /**
     * Computes today's remaining drive, shift and cycle hours as "0.00"-formatted strings in the
     * order [drive, shift, cycle], and stores scaled ints in avail11, avail14 and avail6070. It
     * starts from the stored values for today and subtracts time since the current status began:
     * always for shift, in statuses "3" and "4" for cycle, and only in "3" for drive. A
     * timeOffsetHolder at or above CycleHelper's reset thresholds restores full hours. Drive is
     * cut to shift, and both are cut to cycle. Times are decimal hours, so 09:15 is 9.25.
     */
    public ArrayList<String> getLogTimes()
    {

        SaveData.UserData pref_userData = new SaveData.UserData(appContext);

        SQLiteDBHandler db = PCSApp.getInstance().getDatabaseInstance();
        TimeDateUtil time = new TimeDateUtil(appContext);
        CycleHelper cycleHelper = new CycleHelper(appContext);

        DecimalFormat df = new DecimalFormat("0.00");

        String currentShift;
        String currentCycle;
        String currentDrive;

        // The log date comes from TimeDateUtil, while clock times below come from
        // getTimeRoundedTo15Min in the user's saved zone.
        String todayDate = time.getLogDate();

        currentShift = db.getCurrentAvail14(todayDate);
        currentDrive = db.getCurrentAvail11(todayDate);

        // Check if log has passed a shift reset.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours())
        {
            // timeOffsetHolder still holds the previous call's value here, because it is
            // recomputed further down and only while the status is "1" or "2".
            currentDrive = String.valueOf(cycleHelper.getDriveHours());
            currentShift = String.valueOf(cycleHelper.getShiftHours());
        }

        // Declare variable holders.
        Double Avail_11 = 0.0;
        Double Avail_14 = 0.0;
        Double Avail_6070 = 0.0;

        // Set shift and drive time remaining.
        Avail_14 = !currentShift.equals("") ? Double.valueOf(currentShift) : 0.0;
        // Empty stored values count as 0.0 for both shift and drive.
        Avail_11 = !currentDrive.equals("") ? Double.valueOf(currentDrive) : 0.0;

        // First status retrieval from PCSApp
        String currentStatus = db.getCurrentStatus();

        // The off-period span is recomputed only for statuses "1" and "2". For any other status
        // timeOffsetHolder keeps its last value, so a reset detected earlier still applies.
        if(currentStatus.equals("1") || currentStatus.equals("2")){

            SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Double offset = 0.0;
            Double offsetTwo = 0.0;
            int coordinatingOffIndex = 0;
            String propHour;
            String propMin;

            Calendar c = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));


            try
            {
                //Will always gather the Offset from yesterday
                c.setTime(simpleDate.parse(time.getLogDate()));
                // Yesterday's date: the log date, parsed at midnight in the device zone, is moved
                // to noon and back one day, then formatted in the user's zone. Starting from noon
                // keeps the result on the previous day even when the two zones differ by several
                // hours; starting from midnight, a user zone behind the device would land two days
                // back.
                c.add(Calendar.HOUR, 12);
                c.add(Calendar.DATE, -1);
                simpleDate.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                String contDate = simpleDate.format(c.getTime());

                ArrayList<String> logTurnStatuses = db.getAllSMLogTurnStatus(time.getLogDate());

                // If today already has a "3" or "4" turn, yesterday is not consulted, and offset
                // and offsetTwo stay 0.
                boolean shouldStop = logTurnStatuses.contains("3") || logTurnStatuses.contains("4");

                // Walks back from the last turn while statuses are "1" or "2", leaving
                // coordinatingOffIndex on the first turn of that trailing run. For
                // ["4","3","1","2"] it ends at 2; it stays 0 when the last turn is neither.
                for (int i = logTurnStatuses.size()-1; i >= 0; i--){


                    if(logTurnStatuses.get(i).equals("1") || logTurnStatuses.get(i).equals("2")){
                        coordinatingOffIndex = i;
                    }else {
                        break;
                    }


                }


                if (db.checkIfSMLogTurnDayExists(contDate) && !shouldStop) {


                    String currentContOff = db.SMLogTurnGetCodeCurrentStatus(contDate);

                    // Yesterday counts only when its current status is "1" or "2" and its log is
                    // final.
                    if ((currentContOff.equals("1") && db.checkIfSMLogIsFinal(contDate)) || (currentContOff.equals("2") && db.checkIfSMLogIsFinal(contDate))) {

                        ArrayList<String> logTurnStatusesYesterday = db.getAllSMLogTurnStatus(contDate);
                        int currentStatusIndex = logTurnStatusesYesterday.size()-1;
                        int coordinatingOffIndexYest = 0;

                        // Same backward walk over yesterday's turns. The loop stops at index 1,
                        // and 0 is the default when the last turn is not "1" or "2".
                        for (int j = currentStatusIndex; j > 0; j--){


                            if(logTurnStatusesYesterday.get(j).equals("1") || logTurnStatusesYesterday.get(j).equals("2")){
                                coordinatingOffIndexYest = j;
                            }else {
                                break;
                            }


                        }

                        String getSMLogTurnPreviousTime = db.SMLogTurnGetCodeTime(contDate, coordinatingOffIndexYest);

                        try
                        {
                            // A "23:59" start is replaced by the next turn's time when yesterday
                            // has more than two turns, otherwise by "00:00". If the next index
                            // does not exist, the exception is swallowed and "23:59" is kept.
                            if(getSMLogTurnPreviousTime.equals("23:59")){

                                if(logTurnStatusesYesterday.size() > 2){
                                    getSMLogTurnPreviousTime = db.SMLogTurnGetCodeTime(contDate, coordinatingOffIndexYest + 1);
                                }else{
                                    getSMLogTurnPreviousTime = "00:00";
                                }

                            }
                        }
                        catch (Exception e1)
                        {
                            e1.getMessage();
                        }

                        StringTokenizer st = new StringTokenizer(getSMLogTurnPreviousTime, ":");
                        propHour = st.nextToken();
                        propMin = st.nextToken();

                        Double propTimeHr = Double.parseDouble(propHour);
                        Double propTimeMin = Double.parseDouble(propMin);

                        // min * 100 / 60 / 100 equals min / 60, so 30 minutes become 0.5 hours.
                        Double minToHr = propTimeMin * 100 / 60 / 100;

                        // Hours from that start to midnight: a start of 18:30 gives 24 − 18.5 =
                        // 5.5.
                        offset = 24 - (propTimeHr + minToHr);


                        // An offset of 24 means yesterday's off run began at 00:00, so the day
                        // before is checked as well, and its hours to midnight go into offsetTwo.
                        if (offset == 24 || offset == 24) {

                            try
                            {
                                // c is reset from today's log date, so DATE −2 lands on the day
                                // before yesterday.
                                c.setTime(simpleDate.parse(time.getLogDate()));
                                c.add(Calendar.HOUR, 12);
                                c.add(Calendar.DATE, -2);
                                simpleDate.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                                String contDateTwo = simpleDate.format(c.getTime());

                                if (db.checkIfSMLogTurnDayExists(contDateTwo)) {

                                    String currentContOffTwo = db.SMLogTurnGetCodeCurrentStatus(contDateTwo);

                                    if ((currentContOffTwo.equals("1") && db.checkIfSMLogIsFinal(contDateTwo)) || (currentContOffTwo.equals("2") && db.checkIfSMLogIsFinal(contDateTwo))) {

                                        // This day uses its current status start time, with
                                        // "23:59" treated as "00:00"; a start of 20:00 gives
                                        // offsetTwo = 24 − 20 = 4.
                                        String currentContOffTwoTime = db.SMLogTurnGetCodeStatusStartTime(contDateTwo);

                                        if (currentContOffTwoTime.equals("23:59"))
                                            currentContOffTwoTime = "00:00";

                                        StringTokenizer st2 = new StringTokenizer(currentContOffTwoTime, ":");
                                        String propHr = st2.nextToken();
                                        String propM = st2.nextToken();

                                        Double startTimeHr = Double.parseDouble(propHr);
                                        Double startTimeMin = Double.parseDouble(propM);

                                        Double minToHour = startTimeMin * 100 / 60 / 100;

                                        offsetTwo = 24 - (startTimeHr + minToHour);

                                    }

                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }

                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            //Current Time Calculation
            String timeHour;
            String timeMinute;
            // Elapsed hours of today's off run: now minus the start of the turn at
            // coordinatingOffIndex.
            String getCurrentTime = getTimeRoundedTo15Min();

            StringTokenizer st = new StringTokenizer(getCurrentTime,":");
            timeHour = st.nextToken();
            timeMinute = st.nextToken();

            Double currentTimeInHr = Double.parseDouble(timeHour);
            Double currentTimeInMin = Double.parseDouble(timeMinute);

            Double currentMinToHr = currentTimeInMin * 100 / 60 / 100;

            Double currentTime1 = (currentTimeInHr + currentMinToHr);

            String value = db.SMLogTurnGetCodeTime(time.getLogDate(), coordinatingOffIndex);

            try
            {
                // A "23:59" start is replaced by the next turn's time; if that lookup throws,
                // "00:00" is used.
                if(value.equals("23:59")){
                    value = db.SMLogTurnGetCodeTime(time.getLogDate(), coordinatingOffIndex + 1);
                }
            }
            catch (Exception e)
            {
                e.getMessage();
                value = "00:00";
            }

            StringTokenizer stToken = new StringTokenizer(value, ":");
            String startHr = stToken.nextToken();
            String startMin = stToken.nextToken();

            Double startTimeHr = Double.parseDouble(startHr);
            Double startTimeMin = Double.parseDouble(startMin);

            Double minToHr = startTimeMin * 100 / 60 / 100 ;

            Double startTime = (startTimeHr + minToHr);

            Double offsetTime = currentTime1 - startTime;

            // Total off span across days: now 09:15 with today's run from 00:00 gives 9.25; adding
            // yesterday's 5.5 and an offsetTwo of 0 gives 14.75, which the reset checks compare
            // with CycleHelper's thresholds.
            timeOffsetHolder = offsetTime + offset + offsetTwo;
        }

        // Most reliable way to display correct time left is to always calculate the current totals every time we get this call
        if (db.checkIfSMLogsDayExists(time.getLogDate())) {

            try {
                //Current Time Calculation
                String timeHour;
                String timeMinute;
                String getCurrentTime = getTimeRoundedTo15Min();

                StringTokenizer st = new StringTokenizer(getCurrentTime,":");
                timeHour = st.nextToken();

                timeMinute = st.nextToken();

                Double currentTimeInHr = Double.parseDouble(timeHour);
                Double currentTimeInMin = Double.parseDouble(timeMinute);

                Double currentMinToHr = currentTimeInMin * 100 / 60 / 100;

                Double currentTime1 = (currentTimeInHr + currentMinToHr);


                // Start of today's current status. When it parses as "MM/dd/yyyy HH:mm:ss", it is
                // reduced to HH:mm in the user's zone; otherwise the raw value is split on ":" as
                // it is.
                String value = db.SMLogTurnGetCodeStatusStartTime(time.getLogDate());

                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                try {
                    Date date = formatter.parse(value);
                    SimpleDateFormat newFormatter = new SimpleDateFormat("HH:mm", Locale.US);
                    newFormatter.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
                    value = newFormatter.format(date);
                } catch (Exception e) {
                    e.getMessage();
                }


                if (value.equals("23:59"))
                    value = "00:00";

                StringTokenizer stToken = new StringTokenizer(value, ":");
                String startHr = stToken.nextToken();

                String startMin = stToken.nextToken();

                Double startTimeHr = Double.parseDouble(startHr);
                Double startTimeMin = Double.parseDouble(startMin);

                Double minToHr = startTimeMin * 100 / 60 / 100;

                Double startTime = startTimeHr + minToHr;

                Double offsetTime = currentTime1 - startTime;

                // Shift time drains in every status: 8.0 stored, with the status started at 07:00
                // and now 09:30, gives 8.0 − 2.5 = 5.5.
                Avail_14 = Avail_14 - offsetTime;


                avail14 = (int)(Avail_14 * 100);


            } catch (Exception e1) {
                e1.getMessage();
            }

        }

        avail14 = Avail_14.intValue();
        // Hundredths of an hour, so 5.5 becomes 550; a value at or below zero means shift time has
        // run out.
        avail14 = (int)(Avail_14 * 100);

        String availS_14;

        // With shift time used up, shift and drive are both shown as "0".
        if(avail14 <= 0){
            avail14 = 0;
            avail11 = 0;

            availS_14 = "0";

            Avail_11 = 0.0;

        }else{


            // Check if log has passed a shift reset.
            if (timeOffsetHolder >= cycleHelper.getShiftResetHours()) {

                Avail_14 = (double)(cycleHelper.getShiftHours());
                avail14 = (int)(Avail_14 * 100);
            }

            // Declare new string for new avail14.
            availS_14 = String.valueOf(df.format(Avail_14));
        }

        // Check if log has passed a shift reset.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours())
        {

            // Applied after the zero check as well, so a reset restores full shift time even when
            // the stored time had run out.
            Avail_14 = (double)(cycleHelper.getShiftHours());
            avail14 = (int)(Avail_14 * 100);

            availS_14 = String.valueOf(df.format(Avail_14));
        }


        // Cycle time starts from the stored value for today; an empty value leaves it at 0.0.
        currentCycle = db.getCurrentAvail6070(todayDate);

        if (!currentCycle.equals(""))
            Avail_6070 = Double.valueOf(currentCycle);

        // Most reliable way to display correct time left is to always calculate the current totals every time we get this call
        if (db.checkIfSMLogsDayExists(time.getLogDate())) {

            try {


                String currentStatusTimer = db.SMLogTurnGetCodeCurrentStatus(time.getLogDate());

                // Outside statuses "3" and "4" cycle time is not drained. avail6070 takes whole
                // hours times ten, so 45.75 becomes 450, while Avail_6070 itself stays 45.75.
                if (!currentStatusTimer.equals("3") && !currentStatusTimer.equals("4")) {

                    avail6070 = Avail_6070.intValue();
                    avail6070 = avail6070 * 10;

                }else{
                    //Current Time Calculation
                    String timeHour;
                    String timeMinute;
                    String getCurrentTime = getTimeRoundedTo15Min();

                    StringTokenizer st = new StringTokenizer(getCurrentTime,":");
                    timeHour = st.nextToken();
                    timeMinute = st.nextToken();

                    Double currentTimeInHr = Double.parseDouble(timeHour);
                    Double currentTimeInMin = Double.parseDouble(timeMinute);

                    Double currentMinToHr = currentTimeInMin * 100 / 60 / 100;

                    Double currentTime1 = (currentTimeInHr + currentMinToHr);


                    // In statuses "3" and "4" the hours since the current status began are
                    // subtracted: 45.5 − 2.25 = 43.25, stored as 432 after truncation. The raw
                    // start value is split on ":" here without the date parsing done for shift
                    // time.
                    String value = db.SMLogTurnGetCodeStatusStartTime(time.getLogDate());
                    if (value.equals("23:59"))
                        value = "00:00";

                    StringTokenizer stToken = new StringTokenizer(value, ":");
                    String startHr = stToken.nextToken();

                    String startMin = stToken.nextToken();

                    Double startTimeHr = Double.parseDouble(startHr);
                    Double startTimeMin = Double.parseDouble(startMin);

                    Double minToHr = startTimeMin * 100 / 60 / 100;

                    Double startTime = startTimeHr + minToHr;

                    Double offsetTime = currentTime1 - startTime;

                    Avail_6070 = (Avail_6070 - offsetTime);



                    avail6070 = (int)(Avail_6070 * 10);


                }

            } catch (Exception e1) {
                e1.getMessage();
            }

        }

        // The cycle value is capped at CycleHelper's cycle hours before it is formatted.
        if(Avail_6070 > cycleHelper.getCycleHours()){
            Avail_6070 = Double.valueOf(cycleHelper.getCycleHours());
        }


        String availS_6070 = String.valueOf(df.format(Avail_6070));

        // The int decides the zero case, so 0.5 cycle hours outside statuses "3" and "4" gives 0
        // whole hours and shows "0".
        if(avail6070 <= 0){
            avail6070 = 0;
            availS_6070 = "0";
        }


        // Check if log has passed a cycle reset.
        if (timeOffsetHolder >= cycleHelper.getCycleResetHours())
        {
            // A long enough off span restores full cycle hours, whatever the drained value was.
            Avail_6070 = (double)(cycleHelper.getCycleHours());

            avail6070 = (int)(Avail_6070 * 10);

            if(Avail_6070 > cycleHelper.getCycleHours()){
                Avail_6070 = Double.valueOf(cycleHelper.getCycleHours());
            }

            availS_6070 = String.valueOf(df.format(Avail_6070));

        }



        // Most reliable way to display correct time left is to always calculate the current totals every time we get this call
        if (db.checkIfSMLogsDayExists(time.getLogDate())) {

            try {

                String currentStatusTimer = db.SMLogTurnGetCodeCurrentStatus(time.getLogDate());

                // Drive time drains only in status "3": 6.0 stored, with the status started 1.5
                // hours ago, leaves 4.5.
                if (currentStatusTimer.equals("3")) {

                    //Current Time Calculation
                    String timeHour;
                    String timeMinute;
                    String getCurrentTime = getTimeRoundedTo15Min();

                    StringTokenizer st = new StringTokenizer(getCurrentTime,":");
                    timeHour = st.nextToken();
                    timeMinute = st.nextToken();

                    Double currentTimeInHr = Double.parseDouble(timeHour);
                    Double currentTimeInMin = Double.parseDouble(timeMinute);

                    Double currentMinToHr = currentTimeInMin * 100 / 60 / 100;

                    Double currentTime1 = (currentTimeInHr + currentMinToHr);


                    String value = db.SMLogTurnGetCodeStatusStartTime(time.getLogDate());


                    StringTokenizer stToken = new StringTokenizer(value, ":");
                    String startHr = stToken.nextToken();
                    String startMin = stToken.nextToken();

                    Double startTimeHr = Double.parseDouble(startHr);
                    Double startTimeMin = Double.parseDouble(startMin);

                    Double minToHr = startTimeMin * 100 / 60 / 100;

                    Double startTime = startTimeHr + minToHr;

                    Double offsetTime = currentTime1 - startTime;

                    Avail_11 = (Avail_11 - offsetTime);

                    avail11 = (int)(Avail_11 * 100);


                }

            } catch (Exception e1) {
                e1.getMessage();
            }

        }

        String availS_11;

        // Recomputed from the double in every case, so statuses other than "3" also get hundredths
        // of the stored value, e.g. 6.0 becomes 600.
        avail11 = (int)(Avail_11 * 100);

        if(avail11 <= 0){

            avail11 = 0;
            availS_11 = "0";

        }else{


            availS_11 = String.valueOf(df.format(Avail_11));

            if (timeOffsetHolder >= cycleHelper.getShiftResetHours())
            {

                Avail_11 = (double)(cycleHelper.getDriveHours());

                avail11 = (int)(Avail_11 * 100);

                availS_11 = String.valueOf(df.format(Avail_11));

            }

            // Drive never shows more than shift: with 6.0 drive and 5.5 shift, drive shows "5.50".
            if(Avail_14 < Avail_11){

                availS_11 = String.valueOf(df.format(Avail_14));

                Avail_11 = Avail_14;

                avail11 = avail14;

            }

            // When cycle is lower than shift, shift and cycle both show the cycle value, and drive
            // does too when it is higher. With drive 5.5, shift 5.5 and cycle 4.0, all three show
            // "4.00".
            if(Avail_6070 < Avail_14){

                if(Avail_6070 < Avail_11){

                    availS_11 = String.valueOf(df.format(Avail_6070));

                    avail11 = avail14;

                }

                availS_14 = String.valueOf(df.format(Avail_6070));

                availS_6070 = String.valueOf(df.format(Avail_6070));

                Avail_14 = Avail_6070;

                avail14 = avail6070;

            }

        }

        // The reset branch runs again outside the zero check, restoring full drive hours and
        // re-applying the shift and cycle caps even when drive had run out.
        if (timeOffsetHolder >= cycleHelper.getShiftResetHours())
        {

            Avail_11 = (double)(cycleHelper.getDriveHours());

            avail11 = (int)(Avail_11 * 100);

            availS_11 = String.valueOf(df.format(Avail_11));

            if(Avail_14 < Avail_11){

                availS_11 = String.valueOf(df.format(Avail_14));

                Avail_11 = Avail_14;

                avail11 = avail14;

            }

            if(Avail_6070 < Avail_14){

                if(Avail_6070 < Avail_11){

                    availS_11 = String.valueOf(df.format(Avail_6070));

                    avail11 = avail14;

                }

                availS_14 = String.valueOf(df.format(Avail_6070));

                availS_6070 = String.valueOf(df.format(Avail_6070));

                avail14 = avail6070;

            }

        }

        // Index 0 is drive, 1 is shift and 2 is cycle; sendTotalsOnline reads them by these
        // positions.
        ArrayList<String> availabilities = new ArrayList<>();
        availabilities.add(availS_11);
        availabilities.add(availS_14);
        availabilities.add(availS_6070);
        //Order is very important!

        return availabilities;
    }


    //returns the current time as HH:mm in the user's time zone
    public String getTimeRoundedTo15Min(){

        // The Calendar and the formatter both use the user's saved zone, so the result is
        // wall-clock time there, with minutes kept as they are: 09:07 stays "09:07", with no
        // rounding.
        Date date;
        Calendar cal;

        SaveData.UserData pref_userData = new SaveData.UserData(appContext);


        date = new Date();
        cal = Calendar.getInstance(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        cal.setTime(date);

        SimpleDateFormat newFormatter = new SimpleDateFormat("HH:mm", Locale.US);
        newFormatter.setTimeZone(TimeZone.getTimeZone(pref_userData.getTimeZone()));
        String currentTime = newFormatter.format(cal.getTime());


        return currentTime;

    }


    /**
     * Every duration (15 minutes), opens the drive-time verification screen if the current status
     * is "4" and an active ELD exists. The first pass only clears firstTime. A new thread object is
     * created and started only when none is running.
     */
    public void runUDTIfStatusIsOnDuty(){
        // The flag is set before the alive check. If the previous thread is still asleep after an
        // ON_STOP, it is kept and simply continues looping, and no second thread is started.
        shouldKeepRunning = true;
        if(thread_checkIfOnDuty == null || !thread_checkIfOnDuty.isAlive()){
            firstTime = true;
            thread_checkIfOnDuty = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while(shouldKeepRunning){
                            // Every pass after the first launches the verification screen when the
                            // status is "4" and an active ELD exists, so while that holds the
                            // screen reappears every 15 minutes.
                            if(!firstTime
                                &&getDatabaseInstance().getCurrentStatus().equals("4")
                                &&getDatabaseInstance().CheckIfActiveELDExists()
                            ){
                                    Util.sendErrorLog(appContext, "PCSApp - OnLifecycleEvent", "Running UDT After 15 mins on duty");
                                    Intent intent = new Intent(appContext, FreezeUI.class);
                                    intent.putExtra("Action", "Verify_Drive_Times");
                                    intent.putExtra("isNewELD", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                            }
                            firstTime = false;
                            // The loop condition is re-read only after this sleep, so a stop
                            // request takes effect up to 15 minutes later; an interrupt ends the
                            // thread through the catch.
                            Thread.sleep(duration);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread_checkIfOnDuty.start();
        }
    }


    /**
     * Event listener for when the app goes to the background {@link Lifecycle.Event#ON_STOP}
     * We stop our runUDTIfStatusIsOnDuty thread when app is stopped
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppStopped(){
        // Second ON_STOP handler. It only clears the loop condition, so the check thread ends
        // after its current sleep.
        shouldKeepRunning = false;
    }

    /**
     * Event listener for {@link Lifecycle.Event#ON_DESTROY}
     * We stop our runUDTIfStatusIsOnDuty thread when app is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAppDestroyed(){
        shouldKeepRunning = false;
    }

    /**
     * Shared by onCreate, runUDTIfStatusIsOnDuty and the check thread: it is set true when a new
     * thread is created and cleared by that thread after its first pass.
     */
    private boolean firstTime;
    int duration = 900000; // 15 min
    /**
     * Runnable that polls LocationHelper every 10 minutes for as long as Util.isAppRunning reports
     * the app running, keeping the latest coordinates, city and state for PCSApp's getters. Values
     * are replaced only on success, so a failed lookup keeps the previous fix.
     */
    private class LocationGetter implements Runnable
    {

        private String latitude = "";
        private String longitude = "";
        private String city = "";
        private String state = "";


        @Override
        public void run()
        {

            LocationHelper mLocationHelper = new LocationHelper(appContext, true, true);

            while (Util.isAppRunning(appContext))
            {

                // Each pass requests a fresh location, then registers the callback that stores it.
                mLocationHelper.getLocationAgain();

                mLocationHelper.getLatitudeLongitude(new LocationHelper.LocationInterface()
                {

                    @Override
                    public void onGetLocationSuccess(Double latitude, Double longitude, String address, String county, String city, String state, String zipcode)
                    {
                        // Doubles are stored in their String form, so 40.5 becomes "40.5".
                        LocationGetter.this.latitude = String.valueOf(latitude);
                        LocationGetter.this.longitude = String.valueOf(longitude);
                        LocationGetter.this.city = city;
                        LocationGetter.this.state = state;

                    }

                    @Override
                    public void onGetLocationFailure()
                    {


                    }

                });

                //we will check every 10 minutes
                try
                {
                    // 10 * 60000 ms is 10 minutes; an interrupt is ignored, and the loop simply
                    // checks the app state again.
                    Thread.sleep(10 * 60000);
                }
                catch (Exception e)
                {
                    //ignore error
                }

            }

            // Reached once the app is no longer running; ELD users get a log entry noting it.
            if (pref_userData.getIsELDUser())
            {
                Util.sendErrorLog(appContext, "PCSApp - LocationGetter", "App is Closed");
            }


        }


        public String getLatitude()
        {
            return latitude;
        }

        public String getLongitude()
        {
            return longitude;
        }

        public String getCity()
        {
            return city;
        }

        public String getState()
        {
            return state;
        }
    }

    //all geofencing stuff
    private boolean isGeofencingServiceStarted = false;

    /**
     * The flag keeps repeated calls from sending GeofencingHelper another start command; only
     * stopGeofenceService clears it.
     */
    public void startGeofenceService(){
        if(!isGeofencingServiceStarted){
            startService(new Intent(appContext, GeofencingHelper.class));
            isGeofencingServiceStarted = true;
        }
    }

    /**
     * Stops the service and clears the flag unconditionally, so a following startGeofenceService
     * starts it again.
     */
    public void stopGeofenceService(){
        stopService(new Intent(appContext, GeofencingHelper.class));
        isGeofencingServiceStarted = false;
    }

}
