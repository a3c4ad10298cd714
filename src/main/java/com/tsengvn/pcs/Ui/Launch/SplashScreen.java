/*
 * Runs at app start. It clears temp files and a set of per-session preference stores, applies dark
 * mode when it is saved, starts App Center, and pushes the user's identity, co-driver mode and ELD
 * details to Firebase through Util. After a 500 ms delay it picks the next screen from the saved
 * session, app type and login state: LoginActivity, the daily-log PDF print view, MainActivity or
 * DashboardActivity. It then finishes itself.
 */
package com.tsengvn.pcs.ui.Launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Constants;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.Util.ValidationUtils;
import com.tsengvn.pcs.ui.Driver.ELD.LogBook.DailyLogPDFWebView;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.manager.DashboardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SplashScreen extends Activity {
    /**
     * App Center key that is passed to AppCenter.start together with the Analytics and Crashes
     * services.
     */
    private static final String APP_CENTER_ID = "YOUR_APP_CENTER_SECRET";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The application-wide database handler, used below for the active-ELD lookup and for
        // deleting unassigned logs.
        SQLiteDBHandler database = PCSApp.getInstance().getDatabaseInstance();
        // Clear cached temp files
        ValidationUtils.clearTempFiles();
        ValidationUtils.clearTempFiles_PDF();

        SaveData.General pref_general = new SaveData.General(this);
        final SaveData.UserData pref_userData = new SaveData.UserData(this);
        // CoDriver_FirstTime keeps its flag across launches, while the Duplicate store opened next
        // is wiped further down on every launch.
        final SharedPreferences start_settings = getSharedPreferences("CoDriver_FirstTime", Context.MODE_PRIVATE);
        final SharedPreferences preferences = getSharedPreferences("Duplicate", Context.MODE_PRIVATE);
        SaveData.SwitchStatusTimer pref_switchStatusTimer = new SaveData.SwitchStatusTimer(this);
        AppCenter.start(getApplication(), APP_CENTER_ID, Analytics.class, Crashes.class);

        // DARK_STYLE is a static field on SweetAlertDialog and affects every dialog created
        // afterwards. The else branch resets it to false because a static keeps its value for as
        // long as the process lives.
        if (pref_general.getIsDarkMode()) {
            pref_general.setIsDarkMode(true);
            pref_general.setDidSelectTheme(true);
            setTheme(R.style.customDarkMode);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.DarkMode_Background));
            getWindow().setStatusBarColor(getResources().getColor(R.color.DarkMode_Black));
            SweetAlertDialog.DARK_STYLE = true;

        }else{
            SweetAlertDialog.DARK_STYLE = false;
        }
        Log.e("fireBaseToken",pref_userData.getFirebaseID());
        Util.setFirebaseIdentifier(pref_userData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_CUSTOMERID, pref_userData.getCustomerID());
        Util.setFirebaseKey(Util.KEY_EMAIL, pref_userData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_DRIVERNAME, pref_userData.getUserFullName());
        Util.setFirebaseKey(Util.KEY_COMPANYNAME, pref_userData.getCompany_name());

        // A missing key reads as true, so on the first launch the co-driver time is cleared and
        // the mode is set to off. Writing false afterwards stops later launches from resetting the
        // mode.
        if (start_settings.getBoolean("isFirstTime", true)) {
            pref_general.setCoDriverTime("");
            pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_OFF);
            start_settings.edit().putBoolean("isFirstTime", false).apply();
        }


        // Turns the stored mode constant into a readable label. If the mode matches none of the
        // three constants, no co-driver key is sent.
        if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_OFF) {
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Off");
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_DRIVER) {
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Driver");
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_PASSENGER) {
            Util.setFirebaseKey(Util.KEY_CODRIVERMODE, "Passenger");
        }
        Util.setFirebaseKey("Firebase Token", pref_userData.getFirebaseID());
        // getActiveELD is only called once an active ELD is known to exist, so a device without
        // one sends no ELD number.
        if(database.CheckIfActiveELDExists()){
            Util.setFirebaseKey("ELD Number", database.getActiveELD().getEld_name());
        }
        // For ELD users, speed and location posting starts from app launch rather than waiting for
        // the next screen.
        if(pref_userData.getIsELDUser()){
            PCSApp.getInstance().startPostingSpeedAndLocation();
        }

        // The stores cleared from here down hold state for a single run: switch-status timer,
        // Extras, ELD prefs, Login, timers and Location. Unassigned logs are also deleted, so
        // nothing from the previous run carries over.
        preferences.edit().clear().apply();

        pref_switchStatusTimer.clearPreferences();
        getSharedPreferences("Extras", Context.MODE_PRIVATE).edit().clear().apply();
        SaveData.ELD pref_eld = new SaveData.ELD(this);
        pref_eld.clearPreferences();
        database.deleteAllUnAssignedLogs();
        getSharedPreferences("Login", Context.MODE_PRIVATE).edit().clear().apply();

        //Clear barcode data once app launched
        SharedPreferences test = getSharedPreferences("BARCODE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = test.edit();
        // Only macAddress is overwritten, with an empty string; any other keys in the BARCODE
        // store are kept.
        editor.putString("macAddress", "");
        editor.apply();
        getSharedPreferences("DisconnectTimer", Context.MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("ScanTimer", Context.MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("RestartBT", Context.MODE_PRIVATE).edit().clear().apply();
        getApplicationContext().getSharedPreferences("Location", Context.MODE_PRIVATE).edit().clear().apply();

        /* Route to the next screen after a short delay. */
        final Context context = this;
        // The Handler is created in onCreate on the main thread, so the runnable runs on that
        // thread 500 ms after being posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The order of checks decides the route. An expired session wins over everything
                // else, and the default app type always goes to login, whatever the login state
                // is. Example: a manager app that is logged in fails the first three tests,
                // reaches the isLoggedIn branch, has no inspection Code and is not mobile express,
                // so it opens DashboardActivity.
                if (pref_userData.getIsSessionExpired()) {
                    try {
                        // Combined with the 500 ms post delay, login opens about 1.5 s after
                        // onCreate.
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }

                    Intent intent = new Intent(context, LoginActivity.class);
                    // Tells LoginActivity that it was reached because the session expired.
                    intent.putExtra("SessionExpired", true);
                    startActivity(intent);

                } else if (pref_userData.getAppType() == Constants.APP_TYPE_DEFAULT) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    mainIntent.putExtra("startSplash", true);
                    startActivity(mainIntent);

                } else if (pref_userData.getAppType() == Constants.APP_TYPE_MANAGER && !pref_userData.getIsLoggedIn()) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }

                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("startSplash", true);
                    startActivity(intent);
                } else if (pref_userData.getAppType() == Constants.APP_TYPE_MOBILE_EXPRESS && !pref_userData.getIsLoggedIn()) {

                    try {
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    mainIntent.putExtra("startSplash", true);
                    startActivity(mainIntent);
                } else if (pref_userData.getIsLoggedIn()) {
                    SharedPreferences sharedPreferences = getSharedPreferences("Inspection", Context.MODE_PRIVATE);
                    // A saved inspection Code sends a logged-in user straight to the printable
                    // daily logs, ahead of the usual home screen.
                    if (sharedPreferences.contains("Code")) {
                        ArrayList<String> listDatesForPrinting = new ArrayList<>();
                        // i runs from 7 down to 0, which gives eight dates: seven days ago comes
                        // first and today comes last.
                        for (int i = 7; i >= 0; --i) {
                            listDatesForPrinting.add(addDateToList(i));
                        }
                        Intent mainIntent = new Intent(context, DailyLogPDFWebView.class);
                        mainIntent.putExtra("isPrint", true);
                        mainIntent.putExtra("listOfDates", listDatesForPrinting);
                        startActivity(mainIntent);
                    } else if (pref_userData.getAppType() == Constants.APP_TYPE_MOBILE_EXPRESS) {
                        // ELD users on mobile express also get shouldRunUDT. Both variants pass
                        // shouldAttachListener.
                        if (pref_userData.getIsELDUser()) {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.putExtra("shouldRunUDT", true);
                            mainIntent.putExtra("shouldAttachListener", true);
                            startActivity(mainIntent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.putExtra("shouldAttachListener", true);
                            startActivity(mainIntent);
                        }
                    } else {
                        Intent mainIntent = new Intent(context, DashboardActivity.class);
                        mainIntent.putExtra("shouldAttachListener", true);
                        startActivity(mainIntent);
                    }
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception ignored) {
                    }

                    // The fallback opens login with no extras. It covers a user who is not logged
                    // in and whose app type is none of the three tested above.
                    Intent mainIntent = new Intent(context, LoginActivity.class);

                    startActivity(mainIntent);
                }
                // The splash routes only once, so back from the next screens must not return to it.
                finish();
            }
        }, 500);


    }

    /**
     * Returns the date numberOfDates days before now in the driver's saved time zone as
     * MM/dd/yyyy: 0 gives today, 1 gives
     * yesterday. Calendar.add rolls over month and year boundaries.
     */
    public String addDateToList(int numberOfDates) {
        // Locale.US keeps digit and separator output fixed, whatever the device locale is.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // The time zone is read again from preferences on every call. TimeZone.getTimeZone returns
        // GMT for an ID it does not recognise.
        TimeZone timeZone = TimeZone.getTimeZone(new SaveData.UserData(this).getTimeZone());
        simpleFormat.setTimeZone(timeZone);
        Calendar calendarInstance = Calendar.getInstance(timeZone);
        // The day count is negated so the calendar moves backwards; numberOfDates 7 gives the date
        // one week before now.
        calendarInstance.add(Calendar.DATE, numberOfDates * -1);
        Date date = calendarInstance.getTime();
        return simpleFormat.format(date);
    }
}
