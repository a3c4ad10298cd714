/*
 * Shows a small login dialog in which a stored driver's username is filled in and locked, so only
 * a password is typed. Tapping the login card sends the credentials through
 * APIManager.doCoDriverLogin, and a response whose message is exactly "Logged In Successfully" is
 * routed by the "cameFrom" intent extra. "mainPopup" goes straight to runPostLoginMethods, while
 * "switchDriver" first calls switchDriverMode and then does the same. runPostLoginMethods saves
 * the response through SaveTheData and opens MainActivity; for ELD users it first waits on a
 * merged stream of a 14-day log load and setupELD. The isLoginClickable flag and the progress bar
 * are shared by every callback, so each failure path must reset both.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.APIManager;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.LoginRes;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogActivityCoDriverLogin extends AppCompatActivity {
    Context context;
    /**
     * Starts empty and is replaced only by the "cameFrom" extra; after a successful login, only
     * "mainPopup" and "switchDriver" lead anywhere, so any other value, including the empty
     * default, makes a success do nothing further.
     */
    private String cameFrom = "";
    private TextView tvTitle, tvTitleDriverName;
    private EditText etUsername, etPassword;
    private CardView cardLogin;
    private SaveData.UserData prefUserData;
    private SaveData.General prefGeneral;
    SQLiteDBHandler database;
    /**
     * Read from prefUserData in init and then reused as the TokenID form field, passed to the
     * 14-day log load, and stored through saveUserData.
     */
    private String firebaseToken = "";
    private APIManager apiManager;
    /**
     * Set false when a request starts and true again on every failure branch and after post-login
     * work finishes, so taps made while a request is in flight are ignored.
     */
    private boolean isLoginClickable;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_codriver_login);
        // init must run first because the listeners use the views and apiManager that init
        // assigns.
        init();
        attachListeners();
    }

    private void init() {
        prefUserData = new SaveData.UserData(context);
        prefGeneral = new SaveData.General(context);
        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        cardLogin = findViewById(R.id.cardLogin);
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitleDriverName = findViewById(R.id.tvTitleDriverName);
        apiManager = new APIManager(context);
        database = PCSApp.getInstance().getDatabaseInstance();
        // The username comes from stored preferences below, not from typing; it can be empty only
        // if the stored value is empty.
        etUsername.setEnabled(false);

        if (getIntent().hasExtra("cameFrom")) {
            cameFrom = getIntent().getStringExtra("cameFrom");
        }

        setupDarkmode();

        firebaseToken = prefUserData.getFirebaseID();

        // In switch mode the dialog names whichever person is not active now: when coDriverMode
        // equals CODRIVER_MODE_DRIVER it shows the co-driver's name and username, otherwise the
        // primary user's full name and email.
        if (cameFrom.equals("switchDriver")) {
            tvTitle.setText("SWITCH ACTIVE DRIVER TO");
            //co-driver mode 0: switch to the co-driver
            if (prefGeneral.getCoDriverMode() == prefGeneral.CODRIVER_MODE_DRIVER) {
                tvTitleDriverName.setText(prefUserData.getCoDriverName());
                etUsername.setText(prefUserData.getCoDriverUsername());
            } else {
                tvTitleDriverName.setText(prefUserData.getUserFullName());
                etUsername.setText(prefUserData.getUserEmail());
            }
        } else {
            // Every other cameFrom value, including "mainPopup" and the empty default, targets the
            // stored co-driver.
            tvTitleDriverName.setText(prefUserData.getCoDriverName());
            etUsername.setText(prefUserData.getCoDriverUsername());
        }

        isLoginClickable = true;
    }

    private void setupDarkmode() {
        prefGeneral.getIsDarkMode();
    }

    private void attachListeners() {
        cardLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = etUsername.getText().toString();
                String password = etPassword.getText().toString();

                // Validation runs before the clickable check, so an empty-field error still
                // appears while a request is pending.
                if (!checkEditTexts()) {
                    return;
                }
                if (!isLoginClickable) {
                    return;
                }
                isLoginClickable = false;
                progressBar.setVisibility(View.VISIBLE);

                // The request runs on a new thread and its callbacks are delivered on the main
                // thread, which lets them touch views and show toasts directly.
                apiManager.doCoDriverLogin(username, password).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginRes>() {
                    // Holds the last value from onNext; it stays null if the stream completes
                    // without emitting, and that case falls into the failure branch below.
                    LoginRes loginRes;

                    @Override
                    public void onCompleted() {
                        Log.d(AppController.TAG, "onCompleted: ");
                        // Success is an exact, case-sensitive message match; any other message, or
                        // a null response, shakes the container, toasts and re-enables the button.
                        if (loginRes != null && loginRes.getMessage().equals("Logged In Successfully")) {
                            if (cameFrom.equals("mainPopup")) {
                                runPostLoginMethods(loginRes);
                            } else if (cameFrom.equals("switchDriver")) {
                                runSwitchDriverMode(loginRes);
                            }
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                            isLoginClickable = true;
                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            findViewById(R.id.container).startAnimation(shake);
                            Toast.makeText(context, "Login Unsuccessful", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(AppController.TAG, "onError: ");
                        progressBar.setVisibility(View.INVISIBLE);
                        isLoginClickable = true;
                        Toast.makeText(context, "Login Unsuccessful", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(LoginRes s) {
                        Log.d(AppController.TAG, "onNext: ");
                        loginRes = s;
                    }
                });
            }
        });

        // Tapping the root layout around the card closes the dialog without logging in.
        findViewById(R.id.rootMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The loginRes from the password login is carried through unchanged and handed to
     * runPostLoginMethods only after the switch call completes; values from onNext are ignored.
     */
    private void runSwitchDriverMode(LoginRes loginRes) {
        apiManager.switchDriverMode().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginRes>() {
            @Override
            public void onCompleted() {
                Log.d(AppController.TAG, "onCompleted: ");
                runPostLoginMethods(loginRes);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(AppController.TAG, "onError: ");
                progressBar.setVisibility(View.INVISIBLE);
                isLoginClickable = true;
                // An error whose message is exactly "Session Expired" flags the session in prefs
                // and opens LoginActivity with the SessionExpired extra; any other error shows its
                // own message as a toast.
                if ("Session Expired".equals(e.getMessage())) {
                    prefUserData.setSessionExpired(true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("Error", "User logged in on other device");
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("SessionExpired", true);
                            startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(LoginRes loginRes) {
                Log.d(AppController.TAG, "onNext: ");
            }
        });
    }

    /**
     * Everything after the Firebase token step runs only when getTruckerEldYn is "TRUE", in any
     * letter case; for any other value the data is saved and MainActivity opens at once.
     */
    private void runPostLoginMethods(LoginRes loginRes) {
        prefUserData.shouldLogOut();

        // For these two customer IDs the "Firebase Token" key is not set; every other customer
        // gets it.
        if (prefUserData.getCustomerID().equals("67746") || prefUserData.getCustomerID().equals("64775"))
            ;
        else {
            Util.setFirebaseKey("Firebase Token", firebaseToken);
        }

        if (loginRes.getBody().getTruckerEldYn().toUpperCase().equals("TRUE")) {


            // The GPS id from the login body is the device name that setupELD checks by length and
            // validates.
            String deviceName = loginRes.getBody().getGpsId();

            String customerId = loginRes.getBody().getCustomerId();
            String customerLetter = loginRes.getBody().getCustomerLetter();
            String driverId = loginRes.getBody().getDriverId();


            LoadingHelper loadingHelper = new LoadingHelper(context);

            // Three sources are merged: a dummy observable wrapped by just, the 14-day load and
            // setupELD, the last two each on their own thread; onCompleted fires only after all
            // three complete, so saving and navigation wait for both jobs.
            Observable.just(loadingHelper.getDummyObservable())
                    .mergeWith(
                            loadingHelper.getLast14Days(customerId, customerLetter, driverId, firebaseToken).subscribeOn(Schedulers.newThread())
                    )
                    .mergeWith(setupELD(loginRes, deviceName).subscribeOn(Schedulers.newThread()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Observable>() {
                        @Override
                        public void onCompleted() {
                            Log.d(AppController.TAG, "onCompleted: ");
                            // For a device id of 7 or 15 characters, setupELD has already called
                            // SaveTheData with the same response; it runs again here after both
                            // jobs finish.
                            SaveTheData(loginRes);
                            Util.updateDriverStatus_API(context, "Log In");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    isLoginClickable = true;

                                    // The spinner is hidden first, and MainActivity is started 250
                                    // ms later on the main looper.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(context, MainActivity.class);
                                            intent.putExtra("shouldAttachListener", true);
                                            // coDriverMode is read at launch time, after
                                            // SaveTheData has run, and only CODRIVER_MODE_DRIVER
                                            // adds the shouldRunUDT extra.
                                            if (prefGeneral.getCoDriverMode() == prefGeneral.CODRIVER_MODE_DRIVER) {
                                                intent.putExtra("shouldRunUDT", true);
                                            }
                                            startActivity(intent);
                                        }
                                    }, 250);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(AppController.TAG, "onError: " + e);
                        }

                        @Override
                        public void onNext(Observable o) {
                            Log.d(AppController.TAG, "onNext: ");
                        }
                    });
        } else {
            // Without ELD the same saving and status update run at once on the main thread, with
            // no delay and no shouldRunUDT extra.
            SaveTheData(loginRes);
            Util.updateDriverStatus_API(context, "Log In");
            progressBar.setVisibility(View.INVISIBLE);
            isLoginClickable = true;
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("shouldAttachListener", true);
            startActivity(intent);
        }
    }

    /**
     * Posts the customer id and letter, the password field's text as driver_id and the token, then
     * on success stores the response's log6070 string under "log6070" in the "UserData" prefs.
     * Every exception is caught and logged, and it always emits "" then completes, so subscribers
     * never see onError. execute blocks, so it must be subscribed off the main thread.
     */
    public Observable get6070(String customerId, String customerLetter) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    SharedPreferences log6070prefs = context.getSharedPreferences("UserData", MODE_PRIVATE);
                    FormBody formBody = new FormBody.Builder()
                            .add("customer_id", customerId)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", etPassword.getText().toString())
                            .add("TokenID", firebaseToken)
                            .build();

                    OkHttpClient okHttpClient = new OkHttpClient();

                    Request request = new Request.Builder()
                            .url("https://wsapps.example/api/LogBook/GetLog6070")
                            .post(formBody)
                            .build();

                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        Log.e("Log6070", "got it");
                        // string() reads the whole body once and closes it, which is why only the
                        // unsuccessful branch closes the response explicitly.
                        DispatchLoadListRes loginResponse = new Gson().fromJson(response.body().string(), DispatchLoadListRes.class);
                        // A "Session Expired" message only sets the flag; nothing is written to
                        // the log6070 preference in that case.
                        if (loginResponse.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                        } else {
                            String log6070body = loginResponse.getBody().getLog6070();
                            SharedPreferences.Editor logEditor = log6070prefs.edit();
                            logEditor.putString("log6070", log6070body);
                            // commit writes synchronously, so the read-back log on the next line
                            // sees the new value.
                            logEditor.commit();
                            Log.e("saved data data", log6070prefs.getString("log6070", "error"));

                        }
                    } else {
                        Log.e("Log6070", "unsuccesful");
                        response.close();
                    }

                } catch (Exception e) {
                    Log.e("Login", e.toString());
                }
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        });
    }

    /**
     * A device id of exactly 7 or 15 characters is treated as an ELD to validate; any other length
     * is logged as "No ELD Connected" and completes at once. Every validation callback
     * completes the subscriber, and the merged stream in runPostLoginMethods waits
     * for that.
     */
    public Observable setupELD(final LoginRes loginRes, final String deviceName) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                if (deviceName.length() == 7 || deviceName.length() == 15) {
                    try {
                        // The response is stored before validation starts; the ELD username and
                        // password given to APIHelper are taken from the response body.
                        SaveTheData(loginRes);
                        APIHelper apiHelper = new APIHelper(context, loginRes.getBody().getEldUsername(), loginRes.getBody().getEldPassword());
                        apiHelper.isValidELD(deviceName, "", new APIHelper.ELDInterface() {
                            @Override
                            public void onValidELD() {
                                Util.sendErrorLog(context, "LoginActivity - onValidELD 1", "New ELD Connected: " + deviceName);
                                // A valid device sets "isFirstTime" to false in the "Initialize"
                                // prefs; apply writes it asynchronously.
                                SharedPreferences intializePrefs = context.getSharedPreferences("Initialize", MODE_PRIVATE);
                                SharedPreferences.Editor editor = intializePrefs.edit();
                                editor.putBoolean("isFirstTime", false);
                                editor.apply();
                                subscriber.onCompleted();
                            }

                            @Override
                            public void oninValidELD() {
                                Util.sendErrorLog(context, "LoginActivity - oninValidELD 1", "Invalid ELD: " + deviceName);
                                // An invalid device is marked invalid in the database, while a
                                // server issue deletes the device record instead; both still
                                // complete the subscriber.
                                database.invalidateELD(deviceName);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onServerIssue(String errorMsg) {
                                Util.sendErrorLog(context, "LoginActivity - onServerIssue 1", "Server Issue: " + errorMsg);
                                database.deleteELD(deviceName);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onSwitchDriver(String username) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                subscriber.onCompleted();
                            }
                        });
                    } catch (Exception ex) {
                        subscriber.onCompleted();
                    }
                } else {
                    Util.sendErrorLog(context, "LoginActivity - onValidELD", "No ELD Connected: " + deviceName);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Gathers optional Geotab values, writes the whole login response plus the typed username and
     * password through saveUserData, then derives App_Type, pushes Firebase keys and, for ELD
     * users, stores the available hours. It is called from setupELD on a worker thread and from
     * both post-login paths.
     */
    public void SaveTheData(LoginRes result) {

        //GEOTAB DATA ---------------
        String username = "";
        String driverID = "";
        String hosRuleSet = "";
        boolean isYardMoveEnabled = false;
        boolean isPersonalConveyanceEnabled = false;
        boolean isExemptHOSEnabled = false;
        String timeZoneId = "";
        String status = "";
        String rest = "";
        String driving = "";
        String cycle = "";
        String workday = "";

        boolean hasGeotabData = false;


        // Without Geotab data every field keeps its empty or false default and hasGeotabData stays
        // false.
        if (result.getBody().getGeotabData() != null) {
            hasGeotabData = true;
            username = result.getBody().getGeotabData().getUsername();
            driverID = result.getBody().getGeotabData().getDriverID();
            result.getBody().getGeotabData().getGeoTabId();
            hosRuleSet = result.getBody().getGeotabData().getHosRuleSet();
            isYardMoveEnabled = result.getBody().getGeotabData().getIsYardMoveEnabled();
            isPersonalConveyanceEnabled = result.getBody().getGeotabData().getIsPersonalConveyanceEnabled();
            isExemptHOSEnabled = result.getBody().getGeotabData().getIsExemptHOSEnabled();
            timeZoneId = result.getBody().getGeotabData().getTimeZoneId();
            status = result.getBody().getGeotabData().getStatus();
            rest = result.getBody().getGeotabData().getRest();
            driving = result.getBody().getGeotabData().getDriving();
            cycle = result.getBody().getGeotabData().getCycle();
            workday = result.getBody().getGeotabData().getWorkday();
        }

        // Read before saveUserData runs, so "lastUsername" receives the email stored before this
        // login replaces it.
        String userEmail = prefUserData.getUserEmail();
        SharedPreferences lastLogin = context.getSharedPreferences("lastUsername", MODE_PRIVATE);
        final SharedPreferences.Editor editor = lastLogin.edit();
        editor.putString("lastUsername", userEmail);
        editor.apply();

        // Arguments are positional and must match the saveUserData signature in order. An empty
        // exemption or ruleset maps to NONE; any other string is passed to valueOf, which accepts
        // only an exact constant name and otherwise throws IllegalArgumentException.
        prefUserData.saveUserData(
                result.getBody().getCustomerId(),
                result.getBody().getCustomerLetter(),
                result.getBody().getDriverId(),
                etUsername.getText().toString(),
                result.getBody().getFullName(),
                etPassword.getText().toString(),
                result.getBody().getEldUsername(),
                result.getBody().getEldPassword(),
                result.getBody().getTimeZone(),
                result.getBody().getCompanyName(),
                result.getBody().getCodriverId(),
                result.getBody().getCodriverName(),
                result.getBody().getTruckerEldYn(),
                result.getBody().getMobileXtYn(),
                firebaseToken,
                result.getBody().getPrimaryDriverYn(),
                result.getBody().getManagerUsername(),
                result.getBody().getManagerEmail(),
                result.getBody().getManagerName(),
                result.getBody().getCodriverPassword(),
                result.getBody().getCodriverUsername(),
                result.getBody().getCodriverDutystatus(),
                (result.getBody().getExemption().equals("")) ? EnumHelper.HoSExemptions.NONE : EnumHelper.HoSExemptions.valueOf(result.getBody().getExemption()),
                (result.getBody().getRuleset().equals("")) ? EnumHelper.HoSRuleset.NONE : EnumHelper.HoSRuleset.valueOf(result.getBody().getRuleset()),
                hasGeotabData,
                username,
                driverID,
                hosRuleSet,
                isYardMoveEnabled,
                isPersonalConveyanceEnabled,
                isExemptHOSEnabled,
                timeZoneId,
                status,
                rest,
                driving,
                cycle,
                workday,
                ""
        );


        // Uses the activity's own getSharedPreferences rather than context; both refer to this
        // activity, since context is set to this in onCreate.
        SharedPreferences extraPrefs = getSharedPreferences("Extra", MODE_PRIVATE);

        // The flags are read back from the prefs just saved: both gives "Both", only Mobile
        // Express gives "MobileExpress", only ELD gives "TruckerELD", and neither leaves any
        // earlier App_Type untouched.
        if (prefUserData.getIsELDUser() && prefUserData.getIsMobileExpressUser()) {
            extraPrefs.edit().putString("App_Type", "Both").apply();
        } else if (prefUserData.getIsMobileExpressUser()) {
            extraPrefs.edit().putString("App_Type", "MobileExpress").apply();
        } else if (prefUserData.getIsELDUser()) {
            extraPrefs.edit().putString("App_Type", "TruckerELD").apply();
        }


        Util.setFirebaseKey("trucker_eld_yn", result.getBody().getTruckerEldYn());
        Util.setFirebaseKey("mobile_xt_yn", result.getBody().getMobileXtYn());
        Util.setFirebaseKey("company_name", result.getBody().getCompanyName());
        Util.setFirebaseKey("60/70", result.getBody().getRuleset());
        Util.setFirebaseKey("Exemption", result.getBody().getExemption());
        // Sends the active ELD's name when the database has one, otherwise an empty string.
        Util.setFirebaseKey("ELD_Number", (database.CheckIfActiveELDExists()) ? database.getActiveELD().getEld_name() : "");

        // The available 60/70, driving and on-duty times and the duty status are stored only for
        // ELD users, each with its own asynchronous apply.
        if (prefUserData.getIsELDUser()) {
            String avail6070value = result.getBody().getAvail6070();
            String availdrivingvalue = result.getBody().getAvaildrivingtime();
            String availdutyvalue = result.getBody().getAvailondutytime();
            String dutystatusvalue = result.getBody().getDutystatus();

        /* Store the available hours and duty status from the login response */
            extraPrefs.edit().putString("avail6070", avail6070value).apply();
            extraPrefs.edit().putString("availdrivingtime", availdrivingvalue).apply();
            extraPrefs.edit().putString("availondutytime", availdutyvalue).apply();
            extraPrefs.edit().putString("dutystatus", dutystatusvalue).apply();

        }

        // These values are read from prefs after saveUserData, so they reflect the login just
        // saved.
        Util.setFirebaseIdentifier(prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_CUSTOMERID, prefUserData.getCustomerID());
        Util.setFirebaseKey(Util.KEY_EMAIL, prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_DRIVERNAME, prefUserData.getUserFullName());
        Util.setFirebaseKey(Util.KEY_COMPANYNAME, prefUserData.getCompany_name());

    }

    /**
     * Checks the username first and marks only the first empty field with an error; it returns
     * true only when both fields are non-empty.
     */
    public boolean checkEditTexts() {
        if (etUsername.getText().toString().equals("")) {
            etUsername.setError("Username can't be empty");
        } else if (etPassword.getText().toString().equals("")) {
            etPassword.setError("Password can't be empty");
        } else {
            return true;
        }
        return false;
    }
}
