/*
 * Gathers the static helpers that screens and services share: turning null or "null" server values
 * into display text, formatting addresses and times, setting up text views, reading device facts,
 * and wrapping Firebase logging so its failures are only logged. Error logs, driver events and
 * status updates are built as JSON from SaveData and posted by postJson on a background thread.
 * Alarms go through alarmIntent, setAlarm and cancelAlarm, and each start method has a cancel that
 * must rebuild the same PendingIntent from its request code and target class. Violation
 * notifications keep their request codes per type in the "Notification" preferences, and
 * setViolations clears them all before scheduling again from the available times in "Extra". The
 * switch-status timer keeps its start time and code in SaveData.SwitchStatusTimer, and a stored
 * start time blocks a second start.
 */
package com.tsengvn.pcs.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.ui.Driver.ELD.DialogActivity_SwitchStatusTimer;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers shared by the whole app: null-safe string cleaning, display formatting, Firebase
 * logging, alarms and timers, and the server paths (hosts stay at the call sites).
 */
public class Util {

    /* Firebase Crashlytics keys */
    public static final String KEY_CUSTOMERID = "CustomerID";
    public static final String KEY_EMAIL = "Email";
    public static final String KEY_DRIVERNAME = "DriverName";
    public static final String KEY_COMPANYNAME = "CompanyName";
    public static final String KEY_CODRIVERMODE = "CoDriverMode";
    public static final String KEY_CURRENTORHISTORY = "CurrentOrHistory";
    public static final String KEY_LOADID = "LoadID";
    public static final String KEY_CAMERA_CODE = "Camera_Code";
    public static final String KEY_CAMERA_OPENFROM = "Camera_OpenFrom";
    public static final String KEY_CAMERA_FILEPATH1 = "Camera_FilePath1";
    public static final String KEY_CAMERA_BITMAPSIZE = "Camera_BitmapSize";
    public static final String KEY_CAMERA_UPLOAD_TIME = "Camera_UploadTime";
    public static final String KEY_POSTIMAGE_FILEPATH = "PostImage_FilePath";

    /* Server paths */
    public static final String PCS_URL_LOGINv2 = "api/v2/DriverServices/SendLogin?";
    public static final String PCS_URL_SWITCH_DRIVER = "api/DriverServices/SwitchDriver";
    public static final String PCS_URL_SETTINGS = "api/DriverServices/GetSettings";
    public static final String PCS_URL_GET_TUTORIALS = "api/DriverServices/GetTutorials";
    public static final String PCS_URL_GETMESSAGES = "api/DriverServices/GetMessages";
    public static final String PCS_URL_CHECKDOCUMENTUPLOADED = "api/DriverServices/CheckDocumentUploaded";
    public static final String PCS_URL_POSTDVIRDOCUMENT = "api/DriverServices/PostDVIRDocument";
    public static final String PCS_ULR_REVERSE_GEOCODE = "api/DriverServices/ReverseGeocode";

    public static final String PCS_URL_LOG_TURNS = "api/LogBook/GetLogTurns";
    public static final String PCS_URL_SEND_LOG_TURNS = "api/LogBook/SendLogTurns";
    public static final String PCS_URL_CREATE_BATCH_LOGS = "api/LogBook/CreateBatchLogs";
    public static final String PCS_URL_FINALIZE_LOG = "api/LogBook/FinalizeLog";
    public static final String PCS_URL_VIOLATIONS_LOG = "api/LogBook/GetViolationsLog";
    public static final String PCS_URL_VIOLATION_HISTORY = "api/LogBook/GetViolationHistory";
    public static final String PCS_URL_GETLAST14DAYS = "api/LogBook/GetLast14Days";
    public static final String PCS_URL_GET_LOG_EDIT = "api/LogBook/GetLogEdit";
    public static final String PCS_URL_UPDATE_EDIT_LOG = "api/LogBook/UpdateEditLog";
    public static final String PCS_URL_UPDATEUNASSIGNDRIVINGTIMES = "api/LogBook/UpdateUnassignDrivingTimes";
    public static final String PCS_URL_DRIVERDRIVINGMODE = "api/LogBook/DriverDrivingMode";
    public static final String PCS_URL_DRIVER_UPDATE_HOS = "api/LogBook/DriverUpdateHOS";
    public static final String PCS_URL_POST_DVIR = "api/LogBook/PostDVIR";
    public static final String PCS_URL_STATE_MILES = "api/LogBook/GetStateMiles";
    public static final String PCS_URL_FUEL_HISTORY = "api/LogBook/GetFuelHistory";
    public static final String PCS_URL_UPLOAD_FUEL = "api/LogBook/UploadFuel";

    public static final String PCS_URL_GET_DISPATCH_LIST = "api/Dispatches/GetDispatchList";
    public static final String PCS_URL_GET_LOAD_DETAILS = "api/Dispatches/GetLoadDetails";
    public static final String PCS_URL_UPDATE_STOP_TL = "api/Dispatches/UpdateStopTL";
    public static final String PCS_URL_UPDATE_STOP_INT = "api/Dispatches/UpdateStopINT";
    public static final String PCS_URL_UPDATE_STOP_TRIP = "api/Dispatches/UpdateStopTrip";
    public static final String PCS_URL_SENDSTOPCC = "api/Dispatches/SendStopCC";
    public static final String PCS_URL_SENDSIGNATURE = "api/Dispatches/SendSignature";
    public static final String PCS_URL_RESERVATION = "api/Dispatches/Reservation";
    public static final String PCS_URL_RESERVATION_REJECTED = "api/Dispatches/ReservationRejected";
    public static final String PCS_URL_POSTDISPATCHTL = "api/Dispatches/PostDispatchTL";
    public static final String PCS_URL_POSTDISPATCHINT = "api/Dispatches/PostDispatchINT";
    public static final String PCS_URL_CALCDRIVERPAY = "api/Dispatches/CalcDriverPay";
    public static final String PCS_URL_DRIVERCALCPAYTL = "api/Dispatches/DriverCalcPayTL";

    public static final String PCS_URL_GET_LOAD_LISTINGS = "api/MgrListings/GetLoadListing";
    public static final String PCS_URL_GET_EQUIP_LISTINGS = "api/MgrListings/GetEquipments";
    public static final String PCS_URL_GET_CARRIER_LISTING = "api/v2/MgrListings/GetCarrierListing";
    public static final String PCS_URL_MATRIX_LISTING = "api/MgrListings/GetMatrixListing";
    public static final String PCS_URL_GETLATESTPINGS = "api/MgrListings/GetLatestPings";
    public static final String PCS_URL_GETDVIRLISTINGS = "api/MgrListings/GetDVIRListings";

    /* Util's own calls */
    static final String HOST = "https://api.example/";
    /**
     * Used only inside this class: the server-log methods below send to these paths through
     * postJson.
     */
    static final String PCS_URL_SEND_ERROR_LOG = "api/DriverServices/SendErrorLog";
    static final String PCS_URL_POST_EVENTS = "api/DriverServices/PostEvents";
    static final String PCS_URL_UPDATE_DRIVER_STATUS = "api/DriverServices/UpdateDriverStatus";

    /* Alarm request codes of the fixed timers */
    static final int REQUEST_DISCONNECT_TIMER = 9001;
    /**
     * Fixed request codes let each start call and its cancel rebuild the same broadcast
     * PendingIntent; they lie outside the 1000 to 1999 range that ScheduleAlarm derives for
     * notification types.
     */
    static final int REQUEST_SCAN_TIMER = 9002;
    static final int REQUEST_RESTART_BT_TIMER = 9003;
    /**
     * Timer lengths in minutes; the start methods turn them into milliseconds with a long
     * multiply, so SCAN_MINUTES gives 2 × 60 × 1000 = 120000 ms after now.
     */
    static final int RESTART_BT_MINUTES = 5;
    static final int SCAN_MINUTES = 2;
    static final int SWITCH_STATUS_MINUTES = 5;

    /* STRING CLEANING */

    /**
     * Null and the text "null" become "", anything else is returned unchanged.
     */
    public static String removeNullItems(String value) {
        // Both a missing reference and the four-letter word "null" give "", so callers can display
        // or concatenate the result without further checks.
        if (value == null || value.equals("null")) {
            return "";
        }
        return value;
    }

    /**
     * Like removeNullItems, and a whole number sent with a zero decimal part ("12.0") loses it.
     */
    public static String removeDecimalAndNull(String value) {
        String clean = removeNullItems(value);
        // Only an optional minus, digits, a dot and zeros match: "12.0" and "-3.00" lose the
        // fraction, while "12.5", "12." and ".0" are returned unchanged.
        if (clean.matches("-?\\d+\\.0+")) {
            return clean.substring(0, clean.indexOf('.'));
        }
        return clean;
    }

    /**
     * Null becomes "", any other number its decimal text.
     */
    public static String removeNull(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Strips HTML markup and entities, leaving the plain text trimmed; null becomes "".
     */
    public static String removeHtml(String html) {
        if (html == null) {
            return "";
        }
        // Legacy mode turns block tags such as <p> into line breaks, which the trim removes from
        // both ends of the result.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * Each word gets an upper-case first letter and a lower-case rest ("NEW YORK" gives
     * "New York"). Null and "" are returned as given.
     */
    public static String CapitalizeFirstLetterAndLowerRest(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        // A letter is raised when it starts the text or follows whitespace, so "hELLO wORLD" gives
        // "Hello World", while "mc-donald" gives "Mc-donald" because a hyphen does not start a
        // word.
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Several spaces in a row keep startOfWord true, so the next non-space character still
            // starts a word.
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /* DISPLAY FORMATTING */

    /**
     * "City, ST"; when one part is empty only the other is shown.
     */
    public static String formatCityState(String city, String state) {
        // Trimming after the null cleanup makes a whitespace-only part count as empty, so (" ",
        // "TX") gives "TX".
        city = removeNullItems(city).trim();
        state = removeNullItems(state).trim();
        if (city.isEmpty()) {
            return state;
        }
        if (state.isEmpty()) {
            return city;
        }
        return city + ", " + state;
    }

    /**
     * "Address, City, ST Zip", leaving out the empty parts.
     */
    public static String formatFullAddress(String address, String city, String state, String zip) {
        // State and zip form one part joined by a space; the outer trim drops that space when
        // either is empty, so ("", "78701") gives just "78701".
        String stateZip = (removeNullItems(state).trim() + " " + removeNullItems(zip).trim()).trim();
        StringBuilder builder = new StringBuilder();
        // Each non-empty part is appended with ", " only between parts, so (" 12 Main St",
        // "Austin", "TX", "") gives "12 Main St, Austin, TX".
        for (String part : new String[]{removeNullItems(address).trim(), removeNullItems(city).trim(), stateZip}) {
            if (!part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * A time window "from - to"; when one end is empty only the other is shown.
     */
    public static String formatTime(String from, String to) {
        from = removeNullItems(from).trim();
        to = removeNullItems(to).trim();
        if (from.isEmpty()) {
            return to;
        }
        // An equal start and end collapse into one time, so ("08:00", "08:00") gives "08:00"
        // rather than "08:00 - 08:00".
        if (to.isEmpty() || to.equals(from)) {
            return from;
        }
        return from + " - " + to;
    }

    /**
     * "hh:mm a" to "HH:mm"; a time that does not parse is returned as given.
     */
    public static String convert12to24Fromat(String time) {
        try {
            // Locale.US keeps the AM/PM markers in English, so "02:30 PM" parses and is written as
            // "14:30"; a null or malformed time makes parse throw and falls to the catch.
            Date date = new SimpleDateFormat("hh:mm a", Locale.US).parse(time);
            return new SimpleDateFormat("HH:mm", Locale.US).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * The current time in US Central as "MM/dd/yyyy HH:mm:ss".
     */
    public static String getCurrentTimeInCentral() {
        // A new formatter per call, since SimpleDateFormat holds mutable state and must not be
        // shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        // The named zone follows its daylight-saving changes, so the text is Central time whatever
        // zone the device uses.
        format.setTimeZone(TimeZone.getTimeZone("US/Central"));
        return format.format(new Date());
    }

    /**
     * Shows the value in the text view and the row that holds it; an empty or null value hides
     * the row.
     */
    public static void hideIfEmpty(String value, TextView textView, View layout) {
        value = removeNullItems(value);
        textView.setText(value);
        // The text is set even when the row is hidden, and a whitespace-only value also hides the
        // row.
        layout.setVisibility(value.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the text and marks every case-insensitive match of the search string in it.
     */
    public static void highlightTextView(String search, String text, TextView textView) {
        text = removeNullItems(text);
        search = removeNullItems(search);
        // Without this early return, indexOf with an empty search would match at the same index
        // forever and the loop below would never advance.
        if (search.isEmpty()) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Both strings are upper-cased with Locale.US so the match ignores case; positions found
        // in upperText are used as span bounds on the original text.
        String upperText = text.toUpperCase(Locale.US);
        String upperSearch = search.toUpperCase(Locale.US);
        int index = upperText.indexOf(upperSearch);
        while (index >= 0) {
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), index, index + upperSearch.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of the match, so matches never overlap: "aa" in
            // "aaaa" marks 0–2 and 2–4, and in "aaa" only 0–2.
            index = upperText.indexOf(upperSearch, index + upperSearch.length());
        }
        textView.setText(spannable);
    }

    /**
     * Shows an error on the field while its text is longer than maxLength.
     */
    public static void setupEditTextError(final EditText editText, final int maxLength) {
        // Each call adds another watcher to the field; only afterTextChanged does anything.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null error clears the message as soon as the text is back within the limit;
                // with maxLength 10, an 11-character entry shows "Maximum 10 characters".
                editText.setError(s.length() > maxLength ? "Maximum " + maxLength + " characters" : null);
            }
        });
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 16 dp on a 480 dpi screen gives 16 × 3 =
     * 48 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * File size in megabytes.
     */
    public static float calculateFileSize(File file) {
        // Bytes are divided twice by 1024: 3145728 bytes give 3.0, and a file that does not exist
        // has length 0 and gives 0.
        return file.length() / 1024f / 1024f;
    }

    /* DEVICE */

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared, so both large and xlarge screens count
        // as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when the device takes its time from the network.
     */
    public static boolean isTimeAutomatic(Context context) {
        // The default 0 applies when the setting is absent, which gives false.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * "Manufacturer Model", or just the model when it already starts with the manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = removeNullItems(Build.MANUFACTURER);
        String model = removeNullItems(Build.MODEL);
        // Case is ignored in the prefix check, so manufacturer "abc" with model "ABC X1" gives
        // "ABC X1", while model "Z9" gives "Abc Z9".
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Raises only the first character and keeps the rest, so "abc" gives "Abc"; the empty check
     * keeps charAt(0) from failing on "".
     */
    private static String capitalize(String s) {
        if (s.isEmpty()) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * True while one of this app's processes is in the foreground.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The system returns null when it has no process list to give; that is treated as not
        // running.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package and marked foreground counts;
            // background or cached processes of the app do not.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the page in the app's web view.
     */
    public static void openWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The page address travels under the "url" extra, which the web view screen reads.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /* FIREBASE */

    public static void setFirebaseKey(String key, String value) {
        // Every Firebase wrapper catches its own exceptions and only writes a warning to logcat,
        // so a Firebase failure does not reach the caller.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey(key, removeNullItems(value));
        } catch (Exception e) {
            Log.w("Util", "setFirebaseKey: " + e);
        }
    }

    /**
     * The typed overloads pass String.valueOf text, so true becomes "true" and 2.5f becomes "2.5".
     */
    public static void setFirebaseKey(String key, boolean value) {
        setFirebaseKey(key, String.valueOf(value));
    }

    public static void setFirebaseKey(String key, int value) {
        setFirebaseKey(key, String.valueOf(value));
    }

    public static void setFirebaseKey(String key, float value) {
        setFirebaseKey(key, String.valueOf(value));
    }

    public static void setFirebaseIdentifier(String identifier) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(removeNullItems(identifier));
        } catch (Exception e) {
            Log.w("Util", "setFirebaseIdentifier: " + e);
        }
    }

    public static void setFirebaseCustomLog(String tag, String message) {
        // Logcat receives the cleaned message, while Crashlytics gets tag and raw message joined,
        // where string concatenation writes a null message as "null".
        Log.d(tag, removeNullItems(message));
        try {
            FirebaseCrashlytics.getInstance().log(tag + ": " + message);
        } catch (Exception e) {
            Log.w("Util", "setFirebaseCustomLog: " + e);
        }
    }

    public static void setFirebaseLogNonFatalException(Throwable throwable) {
        Log.e("Util", "Non-fatal", throwable);
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            Log.w("Util", "setFirebaseLogNonFatalException: " + e);
        }
    }

    public static void setFirebaseEvent(Context context, String event) {
        try {
            // The event is logged without parameters.
            FirebaseAnalytics.getInstance(context).logEvent(event, null);
        } catch (Exception e) {
            Log.w("Util", "setFirebaseEvent: " + e);
        }
    }

    /* SERVER LOGS */

    /**
     * Logs the error and sends it, with the user and device, to the server's error log.
     */
    public static void sendErrorLog(Context context, String title, String message) {
        // The error goes to logcat before any step that can stop the upload, so it is recorded
        // locally in every case.
        Log.e(title, removeNullItems(message));
        SaveData.UserData userData = new SaveData.UserData(context);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        // The exception time is written in UTC, unlike getCurrentTimeInCentral.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject body = new JSONObject();
        try {
            body.put("customer_id", userData.getCustomerID());
            body.put("exception_datetime", format.format(new Date()));
            body.put("os_name", "Android " + Build.VERSION.RELEASE);
            body.put("app_version", getVersionName(context));
            body.put("device_name", getDeviceName());
            body.put("user_name", userData.getUsername());
            body.put("txt_Message", title);
            body.put("txt_StackTrace", removeNullItems(message));
        } catch (Exception e) {
            // If building the body throws, nothing is sent and the error remains only in logcat.
            return;
        }
        // postJson returns at once; the send happens on its own thread and any failure there is
        // only logged.
        postJson(context, PCS_URL_SEND_ERROR_LOG, body);
    }

    /**
     * Sends a driver event (e.g. "GPS Ping Event") to the server.
     */
    public static void postEvents(Context context, String events) {
        SaveData.UserData userData = new SaveData.UserData(context);
        JSONObject body = new JSONObject();
        try {
            body.put("customer_id", userData.getCustomerID());
            body.put("driver_id", userData.getUserID());
            body.put("customer_letter", userData.getCustomerLetter());
            body.put("TokenID", userData.getFirebaseID());
            body.put("events", events);
        } catch (Exception e) {
            return;
        }
        postJson(context, PCS_URL_POST_EVENTS, body);
    }

    /**
     * Tells the server the driver's current status, with notes such as "Log In" or "Log Out" and
     * the last known location.
     */
    public static void updateDriverStatus_API(Context context, String notes) {
        SaveData.UserData userData = new SaveData.UserData(context);
        SaveData.General general = new SaveData.General(context);
        String status = "";
        try {
            // A failed status lookup leaves the status empty and the update is still sent with an
            // empty log_status_id, unlike setViolations, which stops.
            status = PCSApp.getInstance().getDatabaseInstance().getCurrentStatus();
        } catch (Exception e) {
            Log.w("Util", "updateDriverStatus_API: " + e);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("customer_id", userData.getCustomerID());
            body.put("customer_letter", userData.getCustomerLetter());
            body.put("driver_id", userData.getUserID());
            body.put("log_status_id", removeNullItems(status));
            body.put("cellocator_sn", "");
            body.put("TokenID", userData.getFirebaseID());
            body.put("device_os", "Android");
            body.put("device_model", getDeviceName());
            body.put("txtNotes", notes);
            body.put("latitude", general.getLatitude());
            body.put("longitude", general.getLongitude());
        } catch (Exception e) {
            return;
        }
        postJson(context, PCS_URL_UPDATE_DRIVER_STATUS, body);
    }

    private static String getVersionName(Context context) {
        try {
            // The version of this app's own package; the checked NameNotFoundException yields an
            // empty version.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Each call starts a new thread with a new OkHttpClient, so callers on the main thread never
     * block; there is no retry and no result goes back to the caller.
     */
    private static void postJson(final Context context, final String path, final JSONObject body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // HOST ends with a slash and no path starts with one, so HOST + path forms the
                    // full address.
                    Request request = new Request.Builder()
                            .url(HOST + path)
                            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", getDeviceName())
                            .addHeader("app_version", getVersionName(context))
                            .build();
                    // execute is synchronous on the worker thread; closing the response releases
                    // its connection even though the body is never read.
                    Response response = new OkHttpClient().newCall(request).execute();
                    response.close();
                } catch (Exception e) {
                    Log.w("Util", path + ": " + e);
                }
            }
        }).start();
    }

    /* ALARMS AND TIMERS */

    private static PendingIntent alarmIntent(Context context, int requestCode, Intent intent) {
        // The request code and the target intent identify the PendingIntent, and extras take no
        // part in that match, so a cancel built with the same code and receiver finds the
        // scheduled one. FLAG_UPDATE_CURRENT replaces the extras of an existing one, and
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void setAlarm(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; setAndAllowWhileIdle lets the
        // alarm fire during Doze, though the system may deliver it later than asked.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    private static void cancelAlarm(Context context, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is removed first, then the PendingIntent itself is cancelled, so a later
        // alarmIntent with the same code creates a fresh one.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * Schedules an AlarmReceiver notification of the given type ("08", "11", "14", "10", "34",
     * "Break") at the given time; its request code is kept as IntentNumber_[type] in the
     * "Notification" preferences so that it can be cancelled.
     */
    public static void ScheduleAlarm(Context context, Calendar time, String notes, String type, boolean isWarning) {
        SharedPreferences notification = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        // -1 means no code was stored for this type, so there is nothing to cancel.
        int intentNumber = notification.getInt("IntentNumber_" + type, -1);
        if (intentNumber != -1) {
            CancelAlarm(context, intentNumber);
        }
        // The code depends only on the type and lies in 1000 to 1999: "11" has hash code 1568,
        // 1568 % 1000 = 568, so the code is 1568; scheduling the same type again reuses it and
        // replaces the earlier alarm.
        intentNumber = 1000 + Math.abs(type.hashCode() % 1000);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("Notes", notes);
        intent.putExtra("Type", type);
        intent.putExtra("isWarning", isWarning);
        setAlarm(context, time.getTimeInMillis(), alarmIntent(context, intentNumber, intent));
        // Stored after the alarm is set so CancelAllViolations can find it by type.
        notification.edit().putInt("IntentNumber_" + type, intentNumber).apply();
    }

    public static void CancelAlarm(Context context, int intentNumber) {
        // This intent carries no extras; since extras take no part in matching, it still cancels
        // an alarm that ScheduleAlarm set with the same code.
        cancelAlarm(context, alarmIntent(context, intentNumber, new Intent(context, AlarmReceiver.class)));
    }

    /**
     * Cancels every scheduled violation, reset and break notification.
     */
    public static void CancelAllViolations(Context context) {
        SharedPreferences notification = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        // Each stored code is reset to -1 once cancelled, so a second call finds nothing left to
        // cancel.
        for (String type : new String[]{"08", "11", "14", "10", "34", "Break"}) {
            int intentNumber = notification.getInt("IntentNumber_" + type, -1);
            if (intentNumber != -1) {
                CancelAlarm(context, intentNumber);
                notification.edit().putInt("IntentNumber_" + type, -1).apply();
            }
        }
    }

    /**
     * Replaces the scheduled violation notifications: while today's status is driving ("3") the
     * driving (11) and on-duty (14) limits are scheduled from the available times held in the
     * "Extra" preferences, and while on duty ("4") only the on-duty limit.
     */
    public static void setViolations(Context context, boolean isWarning) {
        // Clearing first means that a status other than 3 or 4, a failed status lookup, or times
        // that do not parse all leave no violation notification scheduled.
        CancelAllViolations(context);
        String status;
        try {
            status = PCSApp.getInstance().getDatabaseInstance().getCurrentStatus();
        } catch (Exception e) {
            Log.w("Util", "setViolations: " + e);
            return;
        }
        SharedPreferences extra = context.getSharedPreferences("Extra", Context.MODE_PRIVATE);
        long drivingMinutes = availableMinutes(extra.getString("availdrivingtime", ""));
        long onDutyMinutes = availableMinutes(extra.getString("availondutytime", ""));
        // A warning comes 30 minutes before the limit: with availdrivingtime "2:15",
        // drivingMinutes is 135 and the alarm is set 105 minutes from now, or 135 minutes without
        // the warning.
        long shift = isWarning ? 30 : 0;
        // The strict comparison also skips -1 from an unreadable time and any time already at or
        // below the shift.
        if ("3".equals(status) && drivingMinutes > shift) {
            Calendar time = Calendar.getInstance();
            // Calendar.add takes an int, hence the cast.
            time.add(Calendar.MINUTE, (int) (drivingMinutes - shift));
            ScheduleAlarm(context, time, "You're in Driving(11) violation!", "11", isWarning);
        }
        // The on-duty limit applies in both driving and on-duty status, so status 3 schedules two
        // alarms and status 4 only one.
        if (("3".equals(status) || "4".equals(status)) && onDutyMinutes > shift) {
            Calendar time = Calendar.getInstance();
            time.add(Calendar.MINUTE, (int) (onDutyMinutes - shift));
            ScheduleAlarm(context, time, "You're in On-Duty(14) violation!", "14", isWarning);
        }
    }

    /**
     * "HH:mm" or decimal hours to minutes; -1 when the text holds neither.
     */
    static long availableMinutes(String value) {
        try {
            value = removeNullItems(value).trim();
            // The colon form reads hours and minutes: "2:15" gives 2 × 60 + 15 = 135; a third
            // part, as in "2:15:30", is ignored.
            if (value.contains(":")) {
                String[] parts = value.split(":");
                return Long.parseLong(parts[0].trim()) * 60 + Long.parseLong(parts[1].trim());
            }
            // Otherwise the text is decimal hours rounded to whole minutes: "2.5" gives 150 and
            // "0.01" gives 1.
            return Math.round(Double.parseDouble(value) * 60);
        } catch (Exception e) {
            // Empty text, a part that is not a number, or a colon with nothing after it, as in
            // "1:", ends here with -1.
            return -1;
        }
    }

    public static void CancelDisconnectTimer(Context context) {
        // The "cameFrom" extra does not affect matching; the fixed request code and the receiver
        // class select the alarm to cancel.
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("cameFrom", "DisconnectTimer");
        cancelAlarm(context, alarmIntent(context, REQUEST_DISCONNECT_TIMER, intent));
        // The "DisconnectTimer" preferences are wiped along with the alarm.
        context.getSharedPreferences("DisconnectTimer", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * After SCAN_MINUTES without the ELD found, the AlarmReceiver stops the scan and polls the vehicle through the API.
     */
    public static void startScanTimer(Context context) {
        // A second start before the alarm fires uses the same code and receiver, so the new time
        // replaces the old one instead of adding a second alarm.
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("cameFrom", "ScanTimer");
        setAlarm(context, System.currentTimeMillis() + SCAN_MINUTES * 60 * 1000L,
                alarmIntent(context, REQUEST_SCAN_TIMER, intent));
    }

    public static void CancelScanTimer(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("cameFrom", "ScanTimer");
        cancelAlarm(context, alarmIntent(context, REQUEST_SCAN_TIMER, intent));
        // Unlike CancelRestartBTTimer, this also clears the "ScanTimer" preferences.
        context.getSharedPreferences("ScanTimer", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * After RESTART_BT_MINUTES the AlarmReceiver stops scanning and looks for the ELD again.
     */
    public static void startRestartBTTimer(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("cameFrom", "RestartBT");
        // Five minutes is 300000 ms after now; starting again moves the pending alarm rather than
        // adding one.
        setAlarm(context, System.currentTimeMillis() + RESTART_BT_MINUTES * 60 * 1000L,
                alarmIntent(context, REQUEST_RESTART_BT_TIMER, intent));
    }

    public static void CancelRestartBTTimer(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("cameFrom", "RestartBT");
        cancelAlarm(context, alarmIntent(context, REQUEST_RESTART_BT_TIMER, intent));
    }

    /**
     * Opens the switch-status dialog SWITCH_STATUS_MINUTES after the driver stopped while driving.
     * A timer that is already running is left as it is.
     */
    public static void startSwitchStatusTimer(Context context) {
        SaveData.SwitchStatusTimer timer = new SaveData.SwitchStatusTimer(context);
        // A stored start time marks a running timer; it is cleared only by
        // CancelSwitchStatusTimer, so that must run before a new timer can start.
        if (!timer.getTimerStartTime().equals("")) {
            return;
        }
        SimpleDateFormat hqFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        // The start time is written in the user's saved time zone, not the device's.
        hqFormat.setTimeZone(TimeZone.getTimeZone(new SaveData.UserData(context).getTimeZone()));
        // Seconds since the epoch modulo 100000 give a code from 0 to 99999: at 1700000123456 ms
        // the seconds are 1700000123 and the code is 123.
        int intentNumber = (int) (System.currentTimeMillis() / 1000 % 100000);
        Intent intent = new Intent(context, DialogActivity_SwitchStatusTimer.class);
        // The dialog is started by the alarm from outside any activity, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, intentNumber, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        setAlarm(context, System.currentTimeMillis() + SWITCH_STATUS_MINUTES * 60 * 1000L, pendingIntent);
        timer.setTimerStartTime(hqFormat.format(new Date()));
        // The code is saved so CancelSwitchStatusTimer can rebuild the same PendingIntent.
        timer.setIntentNumber(intentNumber);
    }

    public static void CancelSwitchStatusTimer(Context context) {
        SaveData.SwitchStatusTimer timer = new SaveData.SwitchStatusTimer(context);
        int intentNumber = timer.getIntentNumber();
        // -1 means no code was saved, so only the preferences are cleared.
        if (intentNumber != -1) {
            Intent intent = new Intent(context, DialogActivity_SwitchStatusTimer.class);
            // Intent flags such as NEW_TASK take no part in matching, so this plain intent with
            // the saved code finds the scheduled activity alarm.
            cancelAlarm(context, PendingIntent.getActivity(context, intentNumber, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Clearing the saved start time lets the next startSwitchStatusTimer go ahead.
        timer.clearPreferences();
    }

    /**
     * US states (and DC): two-letter codes and full names.
     */
    public static class StatesBean {
        /**
         * 51 rows of code and name, the 50 states plus DC, ordered alphabetically by full name;
         * each lookup scans them in order.
         */
        private static final String[][] STATES = {
                {"AL", "Alabama"}, {"AK", "Alaska"}, {"AZ", "Arizona"}, {"AR", "Arkansas"},
                {"CA", "California"}, {"CO", "Colorado"}, {"CT", "Connecticut"}, {"DE", "Delaware"},
                {"DC", "District of Columbia"}, {"FL", "Florida"}, {"GA", "Georgia"}, {"HI", "Hawaii"},
                {"ID", "Idaho"}, {"IL", "Illinois"}, {"IN", "Indiana"}, {"IA", "Iowa"},
                {"KS", "Kansas"}, {"KY", "Kentucky"}, {"LA", "Louisiana"}, {"ME", "Maine"},
                {"MD", "Maryland"}, {"MA", "Massachusetts"}, {"MI", "Michigan"}, {"MN", "Minnesota"},
                {"MS", "Mississippi"}, {"MO", "Missouri"}, {"MT", "Montana"}, {"NE", "Nebraska"},
                {"NV", "Nevada"}, {"NH", "New Hampshire"}, {"NJ", "New Jersey"}, {"NM", "New Mexico"},
                {"NY", "New York"}, {"NC", "North Carolina"}, {"ND", "North Dakota"}, {"OH", "Ohio"},
                {"OK", "Oklahoma"}, {"OR", "Oregon"}, {"PA", "Pennsylvania"}, {"RI", "Rhode Island"},
                {"SC", "South Carolina"}, {"SD", "South Dakota"}, {"TN", "Tennessee"}, {"TX", "Texas"},
                {"UT", "Utah"}, {"VT", "Vermont"}, {"VA", "Virginia"}, {"WA", "Washington"},
                {"WV", "West Virginia"}, {"WI", "Wisconsin"}, {"WY", "Wyoming"}
        };

        /**
         * The code of a full state name (any case); an unknown name is returned as given.
         */
        public String getStateCode(String name) {
            for (String[] state : STATES) {
                // The argument is trimmed before the case-insensitive compare, so " texas " gives
                // "TX"; it must not be null.
                if (state[1].equalsIgnoreCase(name.trim())) {
                    return state[0];
                }
            }
            // An unknown name comes back untrimmed, exactly as passed.
            return name;
        }

        /**
         * The full name of a state code (any case); an unknown code is returned as given.
         */
        public String getStateName(String code) {
            for (String[] state : STATES) {
                // Same trimmed, case-insensitive compare on the code column, so " ny" gives "New
                // York".
                if (state[0].equalsIgnoreCase(code.trim())) {
                    return state[1];
                }
            }
            return code;
        }

        public List<String> getListOfUSStatesCode() {
            // A new list on each call, in table order, so a caller may change it without affecting
            // the table.
            List<String> codes = new ArrayList<>();
            for (String[] state : STATES) {
                codes.add(state[0]);
            }
            return codes;
        }

        public List<String> getListOfUSStatesName() {
            List<String> names = new ArrayList<>();
            for (String[] state : STATES) {
                names.add(state[1]);
            }
            return names;
        }
    }
}
