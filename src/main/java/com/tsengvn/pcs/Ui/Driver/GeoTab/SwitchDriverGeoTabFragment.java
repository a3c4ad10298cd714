/*
 * Shows a username and password form inside an HOS screen that logs a driver in, stores the
 * returned profile, sets up the driver's device and then opens MainActivity. A login click runs
 * DoLogin off the main thread. DoLogin posts the credentials, parses the reply into the shared
 * loginRes field and hands "true", "false" or "changedevice" to onPostExecute. On success,
 * SaveTheData copies loginRes and the form text into the user profile, shared preference files and
 * reporting keys. Replies with geotab data go through DialogActivityAddGeotabDevice and
 * APIHelperGeoTab to pick and validate a device and fetch 14 days of logs; ELD users go through
 * setupELD and LoadingHelper; others go straight on. Each successful path ends with a success
 * dialog and, one second later, MainActivity.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.microsoft.appcenter.utils.HandlerUtils;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.LoginRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View.DialogActivityAddGeotabDevice;
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;

import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SwitchDriverGeoTabFragment extends Fragment {
    /**
     * Set in onCreateView from getActivity(). Every dialog, preference file and helper below is
     * built from it, so nothing here may run before the view is created.
     */
    Context context;
    View cancelButton, loginButton;
    EditText usernameEditText, passwordEditText;
    View rootView;
    /**
     * Set true by doGeneralLogin when the reply has geotab data and read by onPostExecute to
     * choose the geotab path. SaveTheData resets it and then recomputes it from the same reply.
     */
    boolean isGeoTab;
    /**
     * Written on the background thread by doGeneralLogin and read later on the main thread by
     * onPostExecute, SaveTheData and setupELD. Each of them calls getBody() without a null check,
     * so it must hold a successful reply.
     */
    LoginRes loginRes;

    /**
     * Created anew for each geotab login in onPostExecute; its getDeviceID() stream drives device
     * validation and the log fetch.
     */
    AddGeotabViewModel addGeotabViewModel;
    /**
     * Marked for injection, but onPostExecute replaces it with a new APIHelperGeoTab on the geotab
     * path.
     */
    @Inject
    @Named("APIHelperGeoTab")
    APIHelperGeoTab apiHelperGeoTab;


    /**
     * Replaced in onCreateView by a handler built on the activity context, so it is usable once
     * the view exists.
     */
    @Inject
    @Named("SQLiteDatabase")
    SQLiteDBHandler database;

    /**
     * Also rebuilt in onCreateView. SaveTheData writes this profile, and the login URL reads the
     * firebase id from it.
     */
    @Inject
    @Named("UserData")
    SaveData.UserData prefUserData;

    /**
     * Set only through the second constructor; the cancel button reaches its holder through
     * getParentFragment instead.
     */
    HOSScreen hosScreen;
    /**
     * No-argument constructor, which the fragment framework uses when it recreates the fragment;
     * hosScreen stays null then.
     */
    public SwitchDriverGeoTabFragment() {

    }
    public SwitchDriverGeoTabFragment(HOSScreen hosScreen) {
        this.hosScreen=hosScreen;
    }
    /**
     * Inflates the form and sets context and both helpers before wiring the buttons, because the
     * click handlers and DoLogin use all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_switch_driver_geo_tab,container,false);
        context=getActivity();
        prefUserData = new SaveData.UserData(getActivity());
        database =new SQLiteDBHandler(context);
        setUpButtonLogic();
        return rootView;
    }

    /**
     * Looks up both buttons and both text fields in rootView, so onCreateView must inflate it
     * first.
     */
    private void setUpButtonLogic() {
        cancelButton=rootView.findViewById(R.id.cancel_switch_button);
        loginButton=rootView.findViewById(R.id.switch_login_button);

        // To find the editText fields
        usernameEditText = (EditText)rootView.findViewById(R.id.email_editText);
        passwordEditText = (EditText) rootView.findViewById(R.id.password_editText);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A login starts only when both fields are non-empty; otherwise checkEditTexts has
                // already put an error on the empty field.
                if(checkEditTexts()) {
                    // The field texts are copied into DoLogin now, so the request uses what was
                    // typed at click time; "true" goes out as the changedevice query value.
                    DoLogin doLogin = new DoLogin(usernameEditText.getText().toString(), passwordEditText.getText().toString()
                            , "true");
                    // THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks
                    // instead of queuing it behind them on the default serial executor.
                    doLogin.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        // Cancel closes the form by asking the parent HOS screen to remove its container.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDestroyView();
                // The HOS screen that holds this form; a form the system recreated has no hosScreen.
                ((HOSScreen) getParentFragment()).destroyFragmentContainer();
            }
        });
    }

    /**
     * Checks the username first, so when both fields are empty only the username shows an error.
     * It returns true only when neither text equals the empty string, so a lone space counts as
     * filled.
     */
    public boolean checkEditTexts() {
        // Check for a valid username.
        if (usernameEditText.getText().toString().equals("")) {
            usernameEditText.setError("Username can't be empty");
            return false;
        }
        // Check for a valid password.
        else if (passwordEditText.getText().toString().equals("")) {
            passwordEditText.setError("Password can't be empty");
            return false;
        }
        return true;
    }

    /**
     * Copies the latest login reply into stored user data. It must run after a successful
     * doGeneralLogin, and it reads the form fields as they are when called, not DoLogin's copies.
     */
    public void SaveTheData(){
        isGeoTab = false;
        // These defaults are kept when the reply has no geotab data: empty strings and false
        // flags, so saveUserData always gets a full set of arguments.
        String geo_userName = "",geo_password = "",geoTabDeviceId = "",hosRuleSet = "",timeZoneId = "",status = "",
                rest = "",driving = "",cycle = "",workday = "";
        boolean isYardMoveEnabled = false,isPersonalConveyanceEnabled = false,isExemptHOSEnabled = false;

        // With geotab data, each text value passes through Util.removeNullItems before saving, and
        // the three flags are copied as they are.
        if(loginRes.getBody().getGeotabData() !=null){
            isGeoTab = true;
            geo_userName = Util.removeNullItems(loginRes.getBody().getGeotabData().getUsername());
            geo_password = Util.removeNullItems(loginRes.getBody().getGeotabData().getPassword());
            geoTabDeviceId = Util.removeNullItems(loginRes.getBody().getGeotabData().getGeoTabId());
            hosRuleSet = Util.removeNullItems(loginRes.getBody().getGeotabData().getHosRuleSet());
            isYardMoveEnabled = loginRes.getBody().getGeotabData().getIsYardMoveEnabled();
            isPersonalConveyanceEnabled = loginRes.getBody().getGeotabData().getIsPersonalConveyanceEnabled();
            isExemptHOSEnabled = loginRes.getBody().getGeotabData().getIsExemptHOSEnabled();
            timeZoneId = Util.removeNullItems(loginRes.getBody().getGeotabData().getTimeZoneId());
            status = Util.removeNullItems(loginRes.getBody().getGeotabData().getStatus());
            rest = Util.removeNullItems(loginRes.getBody().getGeotabData().getRest());
            driving = Util.removeNullItems(loginRes.getBody().getGeotabData().getDriving());
            cycle = Util.removeNullItems(loginRes.getBody().getGeotabData().getCycle());
            workday = Util.removeNullItems(loginRes.getBody().getGeotabData().getWorkday());
        }
        // Save the last login username
        String lastLoginUsername = prefUserData.getUserEmail();
        // The email is read before saveUserData below replaces the profile, so "lastUsername"
        // holds the email stored before this login, not the one just typed.
        SharedPreferences.Editor lastLoginUsernameEditor = context.getSharedPreferences("lastUsername", Context.MODE_PRIVATE).edit();
        lastLoginUsernameEditor.putString("lastUsername", lastLoginUsername);
        lastLoginUsernameEditor.apply();


        // Unlike the geotab values, these reply values are passed on as returned, so any of them
        // may be null.
        String customerID = loginRes.getBody().getCustomerId();
        String customerLetter = loginRes.getBody().getCustomerLetter();
        String driverID = loginRes.getBody().getDriverId();
        // Username and password come from the form, not from the reply.
        String userName = usernameEditText.getText().toString();
        String driverName = loginRes.getBody().getFullName();
        String password = passwordEditText.getText().toString();
        String eldUsername = loginRes.getBody().getEldUsername();
        String eldPassword = loginRes.getBody().getEldPassword();
        String timeZone = loginRes.getBody().getTimeZone();
        String company_name = loginRes.getBody().getCompanyName();
        String codriverID = loginRes.getBody().getCodriverId();
        String codriverName = loginRes.getBody().getCodriverName();
        String is_ELD_User = loginRes.getBody().getTruckerEldYn();
        String is_mobileExpressUser = loginRes.getBody().getMobileXtYn();
        String firebaseID = prefUserData.getFirebaseID();
        String isPrimaryDriver = loginRes.getBody().getPrimaryDriverYn();
        String managerUsername = loginRes.getBody().getManagerUsername();
        String managerEmail = loginRes.getBody().getManagerEmail();
        String managerName = loginRes.getBody().getManagerName();
        String codriver_password = loginRes.getBody().getCodriverPassword();
        String codriver_username = loginRes.getBody().getCodriverUsername();
        String codriverDotstatus = loginRes.getBody().getCodriverDutystatus();
        String exemption = loginRes.getBody().getExemption();
        String HoSRuleset = loginRes.getBody().getRuleset();
        // An empty ruleset maps to NONE. Any other text goes to valueOf, which needs the exact
        // constant name and throws IllegalArgumentException otherwise; a null ruleset would throw
        // at equals.
        EnumHelper.HoSRuleset HoS_Ruleset = HoSRuleset.equals("")?
                EnumHelper.HoSRuleset.NONE: EnumHelper.HoSRuleset.valueOf(HoSRuleset);
        // The exemption uses the same mapping: "" gives NONE, and any other text must match a
        // constant name exactly.
        EnumHelper.HoSExemptions HoS_Exemption = exemption.equals("")?
                EnumHelper.HoSExemptions.NONE: EnumHelper.HoSExemptions.valueOf(exemption);
        // Stores the whole profile in one call, geotab values included. The flag reads below
        // depend on this call having run first.
        prefUserData.saveUserData(customerID,customerLetter,driverID,userName,driverName,password,eldUsername
                ,eldPassword,timeZone,company_name,codriverID,codriverName,is_ELD_User,is_mobileExpressUser
                ,firebaseID,isPrimaryDriver,managerUsername,managerEmail,managerName,codriver_password,codriver_username,
                codriverDotstatus,HoS_Exemption,HoS_Ruleset,isGeoTab,geo_userName,geo_password,hosRuleSet,isYardMoveEnabled
                ,isPersonalConveyanceEnabled,isExemptHOSEnabled,timeZoneId,status,rest,driving,cycle,workday,geoTabDeviceId);

        // App_Type follows the flags just saved: "Both" when both are set, then mobile express
        // alone, then ELD alone. With neither flag set, the key keeps whatever value it had.
        SharedPreferences EXTRA = context.getSharedPreferences("Extra",Context.MODE_PRIVATE);
        if(prefUserData.getIsELDUser() && prefUserData.getIsMobileExpressUser()){
            EXTRA.edit().putString("App_Type","Both").apply();
        }else if(prefUserData.getIsMobileExpressUser()){
            EXTRA.edit().putString("App_Type","MobileExpress").apply();
        }else if(prefUserData.getIsELDUser()){
            EXTRA.edit().putString("App_Type","TruckerELD").apply();
        }
        // Raw reply values go to the reporting keys, so "60/70" gets the ruleset text before the
        // enum mapping.
        Util.setFirebaseKey("trucker_eld_yn",is_ELD_User);
        Util.setFirebaseKey("mobile_xt_yn",is_mobileExpressUser);
        Util.setFirebaseKey("company_name",company_name);
        Util.setFirebaseKey("60/70",HoSRuleset);
        Util.setFirebaseKey("Exemption",exemption);

        // The available times and duty status are stored only for ELD users; for other users the
        // old values in "Extra" stay in place.
        if(prefUserData.getIsELDUser()){
            String avail6070 = loginRes.getBody().getAvail6070();
            String availDrivingTime = loginRes.getBody().getAvaildrivingtime();
            String availOnDutyTime = loginRes.getBody().getAvailondutytime();
            String dutyStatus = loginRes.getBody().getDutystatus();

            EXTRA.edit().putString("avail6070",avail6070).apply();
            EXTRA.edit().putString("availdrivingtime",availDrivingTime).apply();
            EXTRA.edit().putString("availondutytime",availOnDutyTime).apply();
            EXTRA.edit().putString("dutystatus",dutyStatus).apply();
        }
        // These values are read back from prefUserData, so they reflect what saveUserData just
        // stored.
        Util.setFirebaseIdentifier(prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_CUSTOMERID,prefUserData.getCustomerID());
        Util.setFirebaseKey(Util.KEY_EMAIL,prefUserData.getUserEmail());
        Util.setFirebaseKey(Util.KEY_DRIVERNAME,prefUserData.getUserFullName());
        Util.setFirebaseKey(Util.KEY_COMPANYNAME,prefUserData.getCompany_name());
    }

    /**
     * Runs one login: it shows a progress dialog, makes the request in the background, then in
     * onPostExecute picks the follow-up from the returned string. The same dialog is reused for
     * progress, errors and success.
     */
    public class DoLogin extends AsyncTask<String, String, String> {
        /**
         * Built in onPreExecute and not cancelable, so it stays up until a result path changes or
         * dismisses it.
         */
        SweetAlertDialog sweetAlertDialog;
        String username,password,changedevice;
        /**
         * Filled by doGeneralLogin on success. deviceName is "" for geotab replies and the GPS id
         * otherwise; the other three key the 14-day log requests.
         */
        String deviceName,customerID,customerLetter,driverID;

        /**
         * Starts true, so the wait loop in doInBackground passes straight through unless the flag
         * is cleared first.
         */
        boolean didGetToken = true;

        /**
         * changedevice is sent unchanged in the query string.
         */
        public DoLogin(String username,String password,String changedevice) {
            this.username = username;
            this.password = password;
            this.changedevice = changedevice;
        }

        /**
         * Runs on the main thread before the background work, so the dialog is showing before any
         * network call starts.
         */
        @Override
        protected void onPreExecute() {
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText("Logging in...");
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String loginState = "";
            try {
                // Polls every 100 ms while didGetToken is false.
                while (!didGetToken) {
                    Thread.sleep(100);
                }
                // doGeneralLogin catches its own errors and returns "false"; the catch here covers
                // the wait, such as an interrupted sleep.
                loginState = doGeneralLogin();
            } catch (Exception ex) {
                Log.e("Login", ex.toString());
                loginState = "false";
            }
            return loginState;
        }

        /**
         * Returns "true", "false" or "changedevice". Every failure ends in "false": encoding,
         * network, a non-success HTTP code, unreadable JSON or a different message text.
         */
        String doGeneralLogin() {
            try {
                // URL-encodes both values so characters such as '&', '=' or spaces cannot break
                // the query; for example, "a&b" becomes "a%26b".
                String usernameUTF8 = URLEncoder.encode(username, "utf-8");
                String passwordUTF8 = URLEncoder.encode(password, "utf-8");
                String app_version = "";

                // If the package lookup fails, the version is sent as an empty value and the login
                // goes on.
                try {
                    app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Every parameter travels in the query string.
                String urlAddress = "https://service.example/"+Util.PCS_URL_LOGINv2+ "username=" + usernameUTF8 + "&password=" + passwordUTF8
                        + "&TokenID=" + prefUserData.getFirebaseID() + "&changedevice=" + changedevice
                        + "&app_version=" + app_version + "&device_os=Android&device_model=" + Util.getDeviceName();
                // Mask the password before logging the request URL
                Log.d("urlprint", urlAddress.replace("&password=" + passwordUTF8 + "&", "&password=***&"));
                // A FormBody with no fields only makes the request a POST; the values are in the
                // URL above.
                FormBody formBody = new FormBody.Builder()
                        .build();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(urlAddress).post(formBody).build();
                // execute() blocks this background thread until the reply arrives. A network
                // failure throws, lands in the catch and gives "false".
                Response response = client.newCall(request).execute();
                // A reply without a 2xx code is closed and falls through to "false".
                if (!response.isSuccessful()) {
                    response.close();
                } else {
                    Gson gson = new Gson();
                    // Stored in the fragment field, not a local, so onPostExecute, SaveTheData and
                    // setupELD can read it later.
                    loginRes = gson.fromJson(response.body().string(), LoginRes.class);
                    // Success needs this exact message text; any other message, even with a body,
                    // gives "false".
                    if (loginRes.getMessage().equals("Logged In Successfully")) {
                        // A body message on a successful reply returns "changedevice", and
                        // onPostExecute shows that message. Nothing is saved on that path.
                        if (loginRes.getBody().getMessage() != null) {
                            return "changedevice";
                        } else {
                            // With geotab data the device is picked later in the add-device
                            // dialog, so deviceName starts empty. Otherwise it is the GPS id from
                            // the reply, which setupELD checks.
                            if (loginRes.getBody().getGeotabData() != null) {
                                isGeoTab = true;
                                deviceName = "";
                            }
                            else {
                                deviceName = loginRes.getBody().getGpsId();
                            }
                            customerID = loginRes.getBody().getCustomerId();
                            customerLetter = loginRes.getBody().getCustomerLetter();
                            driverID = loginRes.getBody().getDriverId();
                            return "true";
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("Login", ex.toString());
            }
            // Reached after any caught exception and after a non-success or unmatched reply.
            return "false";
        }

        /**
         * Runs on the main thread with doInBackground's string; "true" means loginRes holds a
         * successful reply.
         */
        @Override
        protected void onPostExecute(String result) {
            // The phone turned while logging in: this form is gone with its screen, so its answer is dropped.
            if (!isAdded()) return;
            // On failure, the error log names only the username, and the progress dialog turns
            // into an error with an OK button that closes it.
            if (result.equals("false")) {
                Log.d("printResult",result);
                Util.sendErrorLog(context, "Driver Login Unsuccessul", "Username: " + username);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitle("Login Unsuccessful");
                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (result.equals("changedevice")) {
                // The warning title is the body message that made doGeneralLogin return
                // "changedevice".
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle(loginRes.getBody().getMessage());
                sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (result.equals("true")) {
                Log.d("printResult",result);
                // doGeneralLogin set isGeoTab from this same reply, so it agrees with what
                // SaveTheData recomputes.
                if (isGeoTab) {
                    // save data & add a device
                    SaveTheData();
                    // The progress dialog closes before the add-device dialog opens; later
                    // progress shows in a new dialog for each device id.
                    sweetAlertDialog.dismiss();
                    // The view model and apiHelperGeoTab each get their own APIHelperGeoTab, both
                    // built on the same context.
                    addGeotabViewModel = new AddGeotabViewModel(new APIHelperGeoTab(context),database);
                    apiHelperGeoTab = new APIHelperGeoTab(context);
                    // Shown with the child fragment manager, so the dialog belongs to this
                    // fragment.
                    new DialogActivityAddGeotabDevice(addGeotabViewModel,database,apiHelperGeoTab).show(getChildFragmentManager(),"DialogActivityAddGeotabDevice");
                    // Observed with the activity as lifecycle owner. Each id from the dialog
                    // replaces deviceName and starts a fresh "Please Wait..." dialog and request
                    // chain, so an id sent twice runs the chain twice.
                    addGeotabViewModel.getDeviceID().observe(getActivity(), deviceID -> {
                        deviceName=deviceID;
                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        dialog.setTitleText("Please Wait...");
                        dialog.show();
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        // An empty id skips validation and goes straight to the log fetch; any
                        // other id is first validated with the view model's selectedType and
                        // input.
                        if(deviceName.equals("")){
                            // Fetches logs from get14DaysAgoDateGeoTab() up to the current UTC
                            // time in mdy_hms format, on a new thread, and reports on the main
                            // thread.
                            apiHelperGeoTab.getGetLast14DaysAPIObserable(customerID,customerLetter, driverID,
                                            timeDateUtil.get14DaysAgoDateGeoTab(), timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"))
                                    .subscribeOn(Schedulers.newThread())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Observable>() {
                                        @Override
                                        public void onNext(Observable observer) {
                                            Log.d(AppController.TAG, "onNext: ");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: "+e);
                                            dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            dialog.setTitle("Login Unsuccessful");
                                            dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onCompleted() {
                                            // The "Log In" status is reported and success shown
                                            // only after the logs arrive.
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            Util.updateDriverStatus_API(context, "Log In");
                                            HandlerUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                    dialog.setTitle("Login successful");
                                                    dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);
                                                    // The one-second delay keeps the success message on
                                                    // screen before MainActivity starts with
                                                    // shouldRunUDT and shouldAttachListener both true.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent i = new Intent(getActivity(), MainActivity.class);
                                                            i.putExtra("shouldRunUDT",true);
                                                            i.putExtra("shouldAttachListener",true);
                                                            startActivity(i);
                                                        }
                                                    }, 1000);
                                                }
                                            });

                                        }
                                    });

                        }else{
                            // Validation uses the choices the add-device dialog left in the view
                            // model; the empty third argument is passed as is.
                            apiHelperGeoTab.getGeoTabDeviceValidationAPIObserable(addGeotabViewModel.selectedType,addGeotabViewModel.input,"")
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            Log.d(AppController.TAG, "onNext: ");
                                        }

                                        @Override
                                        public void onCompleted() {
                                            Log.d(AppController.TAG, "onCompleted: ");
                                            // Once validation completes, the same dialog tracks
                                            // the log fetch, which follows the same steps as the
                                            // empty-id branch.
                                            dialog.setTitle("Getting your logs ready...");
                                            apiHelperGeoTab.getGetLast14DaysAPIObserable(customerID,customerLetter, driverID,
                                                timeDateUtil.get14DaysAgoDateGeoTab(), timeDateUtil.getCurrentTime(timeDateUtil.mdy_hms, "UTC"))
                                                .subscribeOn(Schedulers.newThread())
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<Observable>() {
                                                    @Override
                                                    public void onNext(Observable observable) {
                                                        Log.d(AppController.TAG, "onNext: ");
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Log.d(AppController.TAG, "onError: "+e);
                                                        dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                        dialog.setTitle("Login Unsuccessful");
                                                        dialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onCompleted() {
                                                        Log.d(AppController.TAG, "onCompleted: ");
                                                        Util.updateDriverStatus_API(context, "Log In");
                                                        HandlerUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                                dialog.setTitle("Login successful");
                                                                dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Intent i = new Intent(getActivity(), MainActivity.class);
                                                                        i.putExtra("shouldRunUDT",true);
                                                                        i.putExtra("shouldAttachListener",true);
                                                                        startActivity(i);
                                                                    }
                                                                }, 1000);
                                                            }
                                                        });

                                                    }
                                                });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.d(AppController.TAG, "onError: ");
                                            dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                            // The title is the validation error's own message,
                                            // unlike the fixed "Login Unsuccessful" of the fetch
                                            // errors.
                                            dialog.setTitle(e.getMessage());
                                            dialog.setConfirmButton("Ok", new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                        }

                    });
                } else {
                    // Case is ignored, so "true", "True" and "TRUE" all take the ELD path. Any
                    // other value, such as "false" or "", goes to the plain path below, and a null
                    // value would throw.
                    if(loginRes.getBody().getTruckerEldYn().toUpperCase().equals("TRUE")) {
                        LoadingHelper loadingHelper = new LoadingHelper(context);
                        //verify eld
                        sweetAlertDialog.setTitle("Setting up your previous ELD...");
                        // Observable.just emits loadingHelper.getDummyObservable() once, so onNext
                        // runs at least once. The 14-day log fetch and setupELD on the GPS id run
                        // at the same time on their own new threads, and onCompleted fires only
                        // after all three sources have completed.
                        Observable.just(loadingHelper.getDummyObservable())
                                .mergeWith(loadingHelper.getLast14Days(customerID, customerLetter, driverID, prefUserData.getFirebaseID()).subscribeOn(Schedulers.newThread()))
                                .mergeWith(setupELD(sweetAlertDialog, deviceName).subscribeOn(Schedulers.newThread()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Observable>() {
                                    @Override
                                    public void onNext(Observable observer) {
                                        // Each item from any source resets the title; setupELD
                                        // sends no items, it only completes.
                                        Log.d(AppController.TAG, "onNext: ");
                                        sweetAlertDialog.setTitle("Setting up your previous ELD...");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An error from any merged source ends the whole merge
                                        // here and the dialog shows "Login Unsuccessful"; data
                                        // that setupELD already saved is kept.
                                        Log.d(AppController.TAG, "onError: "+e);
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitle("Login Unsuccessful");
                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCompleted() {
                                        Log.d(AppController.TAG, "onCompleted: ");
                                        if (false) {
                                            HandlerUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Show a dialog asking whether to disconnect the other device
                                                    // Change the sweetalert to yes/no
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                                    sweetAlertDialog.setTitle("We've detected another device logged in under this account. " +
                                                            "Are you sure you want to continue?");
                                                    sweetAlertDialog.setConfirmText("Continue");
                                                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            //Continue login
                                                            DoLogin doLogin = new DoLogin(usernameEditText.getText().toString(), passwordEditText.getText().toString()
                                                                    , "true");
                                                            doLogin.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                        }
                                                    });
                                                    sweetAlertDialog.setCancelText("Cancel");
                                                    sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            // Reached once the log fetch and the ELD setup have
                                            // both completed. SaveTheData runs again and rewrites
                                            // the same values from loginRes, then the "Log In"
                                            // status is reported.
                                            SaveTheData();
                                            Util.updateDriverStatus_API(context, "Log In");
                                            HandlerUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                    sweetAlertDialog.setTitle("Login successful");
                                                    sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent i = new Intent(getActivity(), MainActivity.class);
                                                            i.putExtra("shouldRunUDT",true);
                                                            i.putExtra("shouldAttachListener",true);
                                                            startActivity(i);
                                                        }
                                                    }, 1000);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                    else {
                        // No device setup is done on this path: data is saved, the status is
                        // reported and MainActivity opens after the same one-second success
                        // message.
                        SaveTheData();
                        Util.updateDriverStatus_API(context, "Log In");
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitle("Login successful");
                        sweetAlertDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(getActivity(),MainActivity.class);
                                // Only shouldAttachListener is set on this path; shouldRunUDT is
                                // not passed.
                                i.putExtra("shouldAttachListener",true);
                                startActivity(i);
                            }
                        },1000);
                    }
                }
            }
        }
    }
    /**
     * Builds an Observable that does the ELD setup when subscribed; it calls only onCompleted,
     * never onNext. A deviceName starting with "B" or "b" is stored directly, one of 7 or 15
     * characters is checked through APIHelper, and anything else is only logged. A null deviceName
     * would throw at toUpperCase.
     */
    public Observable setupELD(SweetAlertDialog sweetAlertDialog,String deviceName) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // For example, "B12" takes this branch whatever its length, because the prefix
                // test comes before the length test.
                if(deviceName.toUpperCase().startsWith("B"))
                {
                    SaveTheData();
                    // The device is added with its other eight values empty and then marked active
                    // under the same name.
                    database.addELDData(deviceName,"","","","","","","","");
                    database.switchELDToActive(deviceName);
                    Util.sendErrorLog(context, "LoginActivity - onValidELD 1", "New ELD Connected: " + deviceName);
                    SharedPreferences isRunYet = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                    // Setting isFirstTime to false in "Initialize" is repeated on every successful
                    // validation below.
                    isRunYet.edit().putBoolean("isFirstTime", false).apply();
                    subscriber.onCompleted();
                }
                else if(deviceName.length() == 7 || deviceName.length() == 15)
                {
                    // For example, "1234567" (7 characters) or any 15-character name comes here,
                    // while an 8-character name goes to the last branch.
                    try {
                        SaveTheData();
                        // Validation uses the ELD credentials from the reply, not the driver's
                        // login.
                        APIHelper api = new APIHelper(context, loginRes.getBody().getEldUsername(), loginRes.getBody().getEldPassword());
                        // "" is the first-try switch flag. The answer comes through one of four
                        // callbacks, and the first three each complete the stream.
                        api.isValidELD(deviceName, "", new APIHelper.ELDInterface() {
                            @Override
                            public void onValidELD() {
                                Util.sendErrorLog(context, "LoginActivity - onValidELD 1", "New ELD Connected: " + deviceName);
                                SharedPreferences isRunYet = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                                isRunYet.edit().putBoolean("isFirstTime", false).apply();
                                subscriber.onCompleted();
                            }

                            @Override
                            public void oninValidELD() {
                                Util.sendErrorLog(context, "LoginActivity - oninValidELD 1", "Invalid ELD: " + deviceName);
                                database.invalidateELD(deviceName);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onServerIssue(String str) {
                                Util.sendErrorLog(context, "LoginActivity - onServerIssue 1", "Server Issue: " + str);
                                database.deleteELD(deviceName);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onSwitchDriver(String message) {
                                HandlerUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitleText(message);
                                        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // The dialog returns to a non-cancelable progress
                                                // state while the second check runs.
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                                sweetAlertDialog.setTitleText("Please wait...");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.showCancelButton(false);
                                                // Handled the same as the first check, with "true"
                                                // as the switch flag.
                                                api.isValidELD(deviceName, "true", new APIHelper.ELDInterface() {
                                                    @Override
                                                    public void onValidELD() {
                                                        Util.sendErrorLog(context, "LoginActivity - onValidELD 2", "New ELD Connected: " + deviceName);
                                                        SharedPreferences isRunYet = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                                                        isRunYet.edit().putBoolean("isFirstTime", false).apply();
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void oninValidELD() {
                                                        Util.sendErrorLog(context, "LoginActivity - oninValidELD 2", "Invalid ELD: " + deviceName);
                                                        database.invalidateELD(deviceName);
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void onServerIssue(String str) {
                                                        Util.sendErrorLog(context, "LoginActivity - onServerIssue 2", "Server Issue: " + str);
                                                        database.deleteELD(deviceName);
                                                        subscriber.onCompleted();
                                                    }

                                                    // No action is taken on a second switch-driver
                                                    // answer.
                                                    @Override
                                                    public void onSwitchDriver(String str) {
                                                    }
                                                });
                                            }
                                        });
                                        // Declining sends "false" as the flag; its outcomes are
                                        // handled the same as for "true".
                                        sweetAlertDialog.setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                                                sweetAlertDialog.setTitleText("Please wait...");
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.showCancelButton(false);
                                                api.isValidELD(deviceName, "false", new APIHelper.ELDInterface() {
                                                    @Override
                                                    public void onValidELD() {
                                                        Util.sendErrorLog(context, "LoginActivity - onValidELD 2", "New ELD Connected: " + deviceName);
                                                        SharedPreferences isRunYet = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
                                                        isRunYet.edit().putBoolean("isFirstTime", false).apply();
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void oninValidELD() {
                                                        Util.sendErrorLog(context, "LoginActivity - oninValidELD 2", "Invalid ELD: " + deviceName);
                                                        database.invalidateELD(deviceName);
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void onServerIssue(String str) {
                                                        Util.sendErrorLog(context, "LoginActivity - onServerIssue 2", "Server Issue: " + str);
                                                        database.deleteELD(deviceName);
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void onSwitchDriver(String str) {
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        // Any exception while starting the check, such as from SaveTheData or from
                        // building APIHelper, still completes the stream so the merged login can
                        // finish.
                        subscriber.onCompleted();
                    }
                }
                else
                {
                    // A name matching neither rule is logged and skipped, and the login continues
                    // without a device.
                    Util.sendErrorLog(context, "LoginActivity - onValidELD", "No ELD Connected: " + deviceName);
                    subscriber.onCompleted();
                }
            }
        });
    }
}
