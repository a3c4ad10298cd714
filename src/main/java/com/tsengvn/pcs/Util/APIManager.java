/*
 * Wraps two blocking OkHttp calls to the fleet server in RxJava 1 Observables: co-driver login and
 * switching between driver and co-driver modes. Each call runs only when its Observable is
 * subscribed, reads identity and location values from the SaveData preference wrappers built in
 * the constructor, and reports either a parsed reply or an error. Login emits a LoginRes on
 * success, while the mode switch emits no item and signals success only by completing. Every path
 * ends with onCompleted, including those that already called onError.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.LoginRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;

import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Helper Class for centralizing API calls.
 */

public class APIManager {

    private Context context;

    private SaveData.UserData prefUserData;
    private SaveData.ELD prefEld;
    private SaveData.General prefGeneral;

    private SQLiteDBHandler database;
    FirebaseFirestore cloudDB;

    private TimeDateUtil timeDateUtil;

    private APIHelper apiHelper;

    /**
     * Each helper is built once per instance. The database comes from the app-wide PCSApp instance
     * and Firestore from its shared singleton, so all APIManager objects share them.
     */
    public APIManager(Context mContext) {
        this.context = mContext;

        prefUserData = new SaveData.UserData(mContext);
        prefEld = new SaveData.ELD(mContext);
        prefGeneral = new SaveData.General(mContext);

        database = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();

        timeDateUtil = new TimeDateUtil(mContext);
        apiHelper = new APIHelper(mContext);
    }


    /**
     * @param coDriverEmail    co-drivers email
     * @param coDriverPassword co-drivers password
     * @return Observable of API Response model [LoginRes]
     */
    public Observable doCoDriverLogin(String coDriverEmail, String coDriverPassword) {
        // The request executes synchronously on whatever thread subscribes, so callers choose that
        // thread with subscribeOn.
        return Observable.create(new Observable.OnSubscribe<LoginRes>() {
            @Override
            public void call(Subscriber<? super LoginRes> subscriber) {
                try {
                    String firebaseToken = prefUserData.getFirebaseID();
                    // Email and password are percent-encoded as UTF-8, while the token, the fixed
                    // flags and the device name are appended as they are.
                    String url = "https://api.fleet.example/api/DriverServices/SendLogin?username=" + URLEncoder.encode(coDriverEmail, "utf-8") + "&password=" + URLEncoder.encode(coDriverPassword, "utf-8") + "&TokenID=" + firebaseToken + "&changedevice=true&device_os=Android&device_model=" + Util.getDeviceName();
                    // OkHttp rejects a POST without a body, so an empty form is sent and all data
                    // travels in the query string.
                    RequestBody formBody = new FormBody.Builder().build();

                    OkHttpClient client = new OkHttpClient();
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(url)
                            .post(formBody)
                            .build();

                    Response response = client.newCall(request).execute();

                    // Only a 2xx status reaches parsing, and string() reads the body once and
                    // releases the response.
                    if (response.isSuccessful()) {
                        LoginRes loginRes = new Gson().fromJson(response.body().string(), LoginRes.class);

                        // Success needs two checks: the top-level message must be exactly "Logged
                        // In Successfully", and the nested body's message must be null. A null
                        // body or a null top-level message throws and lands in the catch.
                        if (loginRes.getMessage().equals("Logged In Successfully")) {
                            // Body carries an error message
                            if (loginRes.getBody().getMessage() != null) {
                                subscriber.onError(new Throwable(""));
                            }
                            // Login success, yay
                            else {
                                subscriber.onNext(loginRes);
                            }
                        }
                        // Login failed, boo
                        else {
                            subscriber.onError(new Throwable(""));
                        }
                    }
                    // Server broke, boo
                    else {
                        // Closed here because this branch never reads the body.
                        response.close();
                        subscriber.onError(new Throwable(""));
                    }
                } catch (Exception e) {
                    // Encoding, network, parsing and null-field failures all surface with the same
                    // empty message, so callers cannot tell the causes apart.
                    subscriber.onError(new Throwable(""));
                }

                // Runs after both onNext and onError. When the Observable is subscribed through
                // subscribe(), RxJava 1 ignores it after an error.
                subscriber.onCompleted();
            }
        });
    }


    public Observable switchDriverMode() {
        return Observable.create(new Observable.OnSubscribe<LoginRes>() {
            @Override
            public void call(Subscriber<? super LoginRes> subscriber) {
                try {
                    String customerId = prefUserData.getCustomerID();
                    String driverId = prefUserData.getUserID();
                    String customerLetter = prefUserData.getCustomerLetter();
                    String urlSwitchDriver = "https://api.fleet.example/" + Util.PCS_URL_SWITCH_DRIVER;

                    org.json.JSONObject params = new org.json.JSONObject();
                    TimeDateUtil timeDateUtil = new TimeDateUtil(context);

                    String currentLatitude = prefGeneral.getLatitude();
                    String currentLongitude = prefGeneral.getLongitude();

                    params.put("customer_id", customerId);
                    params.put("driver_id", driverId);
                    params.put("customer_letter", customerLetter);
                    params.put("TokenID", prefUserData.getFirebaseID());
                    // A fresh TimeDateUtil supplies the log date and a timestamp in pattern
                    // "MM/dd/yyyy HH:mm", produced with the "HQ" argument.
                    params.put("log_date", timeDateUtil.getLogDate());
                    params.put("log_time", timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm", "HQ"));
                    params.put("latitude", currentLatitude);
                    params.put("longitude", currentLongitude);
                    // Sends "-1" when the current co-driver mode equals CODRIVER_MODE_PASSENGER,
                    // and "0" for any other mode.
                    params.put("primary_driver_yn", prefGeneral.getCoDriverMode() == prefGeneral.CODRIVER_MODE_PASSENGER ? "-1" : "0");

                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    // Rewrites the serialized JSON in four steps. Escaped newlines are first
                    // parked as "|", then every remaining backslash is dropped. Array-of-object
                    // values that were serialized as quoted strings lose their quotes, so ":\"[{"
                    // becomes ":[{" and "}]\"" becomes "}]". Finally each "|" turns back into an
                    // escaped newline, which means a literal "|" in a value also ends up as a
                    // newline escape.
                    String adjustedString = String.valueOf(params).replaceAll("\\\\n", "|").replaceAll("\\\\", "").replaceAll(":\"\\[\\{", ":[{").replaceAll("\\}\\]\"\\}", "}]}").replaceAll("\\}\\]\"", "}]").replaceAll("\\|", "\\\\n");
                    Log.e("jsonString", adjustedString);
                    RequestBody body = RequestBody.create(JSON, adjustedString);

                    OkHttpClient client = new OkHttpClient();
                    String model_name = Util.getDeviceName();
                    // If the package lookup fails this stays empty and is sent as an empty header.
                    String app_version = "";

                    try {
                        app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    Response response = client.newCall(new okhttp3.Request.Builder()
                            .url(urlSwitchDriver)
                            .post(body)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", model_name)
                            .addHeader("app_version", app_version)
                            .build())
                            .execute();

                    if (response.isSuccessful()) {
                        // The reply is judged only by its message text, and a null message throws
                        // into the catch.
                        DispatchLoadListRes switchDriverRes = new Gson().fromJson(response.body().string(), DispatchLoadListRes.class);
                        // An expired session first sets the stored session-expired flag and then
                        // errors with "Session Expired".
                        if (switchDriverRes.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            subscriber.onError(new Throwable("Session Expired"));
                        } else if (switchDriverRes.getMessage().equals("Could not SwitchDriver")) {
                            Log.e("DISPATCHES", "Co-Driver Switch failed");
                            Util.sendErrorLog(context, "MainActivity.switchDriver - Response Unsuccessful", switchDriverRes.getMessage());
                            subscriber.onError(new Throwable("There was an error trying to switch Modes."));
                        } else if (!switchDriverRes.getMessage().contains("SwitchDriver Successful") && !switchDriverRes.getMessage().contains("UpdateCoDriver Successfully")) {
                            Util.sendErrorLog(context, "MainActivity.switchDriver - Response Unsuccessful", switchDriverRes.getMessage());
                            subscriber.onError(new Throwable("There was an error."));
                        }
                    } else {
                        response.close();
                        subscriber.onError(new Throwable(""));
                    }
                } catch (Exception e) {
                    subscriber.onError(new Throwable(""));
                }
                subscriber.onCompleted();
            }
        });
    }

}
