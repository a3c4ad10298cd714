package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.util.Log;
import com.google.gson.Gson;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.EventsRes;
import com.tsengvn.pcs.bean.LoginRes_Manager;
import com.tsengvn.pcs.bean.ScoreCardRes;
import com.tsengvn.pcs.bean.SettingsExemptionRes;
import com.tsengvn.pcs.bean.WeatherRes;
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.finger.FingerPrintDialog;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadingHelper {

    private final Gson gson;
    private final SaveData.UserData prefUserData;
    private final Context context;
    private final SQLiteDBHandler database;


    private final TimeDateUtil timeDateUtil;

    public Observable doLogin(final String username, final String password, final String customerID, final String customerLetter, final String tokenID) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        RequestBody formBody = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("customer_letter", customerLetter)
                                .add("username", username)
                                .add("password", password)
                                .add("TokenID", tokenID)
                                .add("changedevice", "true")
                                .build();

                        final Request request = new Request.Builder()
                                .url("https://service.example/api/Customer/SendUserLogin")
                                .post(formBody)
                                .build();

                        Response response = new OkHttpClient().newCall(request).execute();

                        if (response.isSuccessful()) {
                            String resp = response.body().string();

                            LoginRes_Manager res;
                            res = gson.fromJson(resp, LoginRes_Manager.class);

                            if (res.getMessage().contains("Success")) {
                                prefUserData.shouldLogOut();

                                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

                                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {

                                    FingerPrintDialog fingerPrintDialog = new FingerPrintDialog();

                                    SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                                    fingerPrintDialog.setFingerService(new FingerPrintService(context, sharedPreferences));
                                    fingerPrintDialog.getFingerService().linkAccount(username, password);

                                }



                                // "-1" when the account has any permissions, otherwise "0"
                                String permission = "0";
                                if (res.getBody().getPermission() != null && res.getBody().getPermission().size() > 0) {
                                    permission = "-1";
                                }

                                new SaveData.UserData(context)
                                        .saveUserData(res.getBody().getCustomerId(),
                                                res.getBody().getCustomerLetter(),
                                                "000001",
                                                res.getBody().getEmail(),
                                                res.getBody().getFullName(),
                                                username,
                                                password,
                                                res.getBody().getTerminalCity(),
                                                res.getBody().getTerminalState(),
                                                res.getBody().getTerminalZip(),
                                                res.getBody().getTimeZone(),
                                                res.getBody().getCompanyName(),
                                                tokenID,
                                                res.getBody().getCatCode(),
                                                res.getBody().getDeptMgrYn(),
                                                res.getBody().getPowerbiUsername(),
                                                res.getBody().getPowerbiPassword(),
                                                res.getBody().getPowerbiOpYn(),
                                                res.getBody().getPowerbiDispYn(),
                                                res.getBody().getPowerbiFinYn(),
                                                res.getBody().getTruckereldYn(),
                                                res.getBody().getCameraYn(),
                                                res.getBody().getOtherDbData(),
                                                res.getBody().getAtmYn(),
                                                res.getBody().getLobTruckloadDispatch(),
                                                res.getBody().getLobTruckloadBrokerage(),
                                                res.getBody().getLobLtlDispatch(),
                                                res.getBody().getLobLtlBrokerage(),
                                                res.getBody().getLobIntDispatch(),
                                                res.getBody().getLobIntBrokerage(),
                                                permission,
                                                res.getBody().getPowerbiYn(),
                                                res.getBody().getOffice(),
                                                res.getBody().getAlloffice_yn());

                            } else {
                                observer.onError(new Exception("Failed"));
                            }

                        } else {
                            observer.onError(new Exception("Failed"));
                        }
                    } catch (Exception e) {
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }



    public Observable eraseFirebaseTokenForDriver(final String username, final String password) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        String newUserName = URLEncoder.encode(username, "utf-8");
                        String newPassword = URLEncoder.encode(password, "utf-8");
                        String version = "";
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            version = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        final Request request = new Request.Builder()
                                .url("https://service.example/api/DriverServices/SendLogin" + "?username=" + newUserName
                                        + "&password=" + newPassword + "&TokenID=&changedevice=true&"
                                        + "app_version=" + version + "&device_os=Android&device_model=" + Util.getDeviceName())
                                .post(new FormBody.Builder().build())
                                .build();

                        new OkHttpClient().newCall(request).execute();
                    } catch (Exception e) {
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }


    public Observable eraseFirebaseTokenForManager(final String username, final String password, final String customerID, final String customerLetter) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {

                if (NetworkChangeReceiver.getConnectivityStatus(context)) {
                    try {
                        RequestBody formBody = new FormBody.Builder()
                                .add("customer_id", customerID)
                                .add("customer_letter", customerLetter)
                                .add("username", username)
                                .add("password", password)
                                .add("TokenID", "")
                                .add("changedevice", "true")
                                .build();

                        final Request request = new Request.Builder()
                                .url("https://service.example/api/Customer/SendUserLogin")
                                .post(formBody)
                                .build();

                        new OkHttpClient().newCall(request).execute();
                    } catch (Exception e) {
                        observer.onError(new Exception(e));
                    }
                    observer.onCompleted();
                } else {
                    observer.onError(new Exception("Failed"));
                    observer.onCompleted();
                }
            }
        });
    }




    public Observable getEventWithMediaByDateRange(final String startDate, final String endDate, final String truck_no, final String event_types, final String pageNum) {
        return Observable.create(new Observable.OnSubscribe<EventsRes>() {
            @Override
            public void call(Subscriber<? super EventsRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("start_date", startDate)             // start date
                        .add("end_date", endDate)               // end date
                        .add("page_num", pageNum)                    // page index
                        .add("page_size", "50")                     // 50 items / page
                        .add("video_yn", "true")
                        .add("event_types", event_types)
                        .add("truck_no", truck_no)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url("https://service.example/api/Camera/GetEventWithMediaByDateRange")
                        .post(formBody)
                        .build();

                try {

                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {


                        EventsRes res = gson.fromJson(response.body().string(), EventsRes.class);

                        observer.onNext(res);


                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }



    public Observable getScoreCardWithDriverID(final String driverID, final String start_date, final String end_date) {
        return Observable.create(new Observable.OnSubscribe<ScoreCardRes>() {
            @Override
            public void call(Subscriber<? super ScoreCardRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String tokenID = prefUserData.getFirebaseID();
                String username = prefUserData.getUsername();

                String timezone = context.getSharedPreferences("UserData", Context.MODE_PRIVATE).getString("time_zone", "");


                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("driver_id", driverID)
                        .add("start_date", start_date)
                        .add("end_date", end_date)
                        .add("TokenID", tokenID)
                        .add("username", username)
                        .add("timezone", timezone)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url("https://service.example/api/Camera/GetScorecardByDriverID")
                        .post(formBody)
                        .build();

                try {

                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        ScoreCardRes res = gson.fromJson(response.body().string(), ScoreCardRes.class);
                        if (res.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            Handler handler = new Handler(context.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Error", "User logged in on other device");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("SessionExpired", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });

                            return;
                        }
                        if (res.getStatus().equals("200")) {


                            observer.onNext(res);
                        }
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }

    public Observable cycleChangeAPITemp(final String exemption, final String ruleset) {
        return Observable.create(new Observable.OnSubscribe<ScoreCardRes>() {
            @Override
            public void call(Subscriber<? super ScoreCardRes> observer) {
                String customerID = prefUserData.getCustomerID();
                String customerLetter = prefUserData.getCustomerLetter();
                String driverID = prefUserData.getUserID();
                String tokenID = prefUserData.getFirebaseID();

                String url = ("https://service.example/" + Util.PCS_URL_SETTINGS);

                OkHttpClient client = new OkHttpClient();

                Request request;

                if (exemption.equals("NONE")) {

                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", customerID)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", driverID)
                            .add("exemption", "")   // remove exemption
                            .add("ruleset", ruleset)
                            .add("token_id", tokenID)
                            .build();

                    request = new Request.Builder()
                            .url(url)
                            .put(formBody)
                            .build();
                } else {
                    RequestBody formBody = new FormBody.Builder()
                            .add("customer_id", customerID)
                            .add("customer_letter", customerLetter)
                            .add("driver_id", driverID)
                            .add("exemption", exemption)
                            .add("ruleset", ruleset)
                            .add("token_id", tokenID)
                            .build();

                    String deviceName = Util.getDeviceName();
                    String version = "";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        version = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    request = new Request.Builder()
                            .url(url)
                            .put(formBody)
                            .addHeader("device_os", "Android")
                            .addHeader("device_model", deviceName)
                            .addHeader("app_version", version)
                            .build();
                }


                try {

                    Response response = client.newCall(request).execute();


                    if (response.code() == 501) {
                        observer.onError(new Throwable(response.message()));
                    } else if (response.isSuccessful()) {


                        SettingsExemptionRes res = gson.fromJson(response.body().string(), SettingsExemptionRes.class);

                        if (res.getMessage().equals("Session Expired")) {
                            prefUserData.setSessionExpired(true);
                            Handler handler = new Handler(context.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("Error", "User logged in on other device");
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("SessionExpired", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            });

                            return;
                        }

                        if (res.getStatus().equals("200")) {
                            String current_avail11 = Util.removeNullItems(res.getBody().getResult().getCurrentAvail11());
                            String current_avail14 = Util.removeNullItems(res.getBody().getResult().getCurrentAvail14());
                            String avail_60_70 = Util.removeNullItems(res.getBody().getResult().getAvail6070());

                            database.updateSMLogGuageAccumsTotals(current_avail11, current_avail14, avail_60_70, timeDateUtil.getLogDate());
                        }
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }


    public Observable getWeatherWithLatLon(final String latitude, final String longitude) {
        return Observable.create(new Observable.OnSubscribe<WeatherRes>() {
            @Override
            public void call(Subscriber<? super WeatherRes> observer) {

                try {

                    String url = "http://api.openweathermap.org/data/2.5/weather" +
                            "?lat=" + latitude + "&lon=" + longitude +
                            "&APPID=YOUR_OPENWEATHERMAP_APP_ID&units=imperial&lang=en";

                    RequestBody formBody = new FormBody.Builder().build();

                    final Request request = new Request.Builder()
                            .url(url)
                            .post(formBody)
                            .build();

                    Response response = new OkHttpClient().newCall(request).execute();

                    if (response.isSuccessful()) {
                        WeatherRes weatherRes = gson.fromJson(response.body().string(), WeatherRes.class);
                        observer.onNext(weatherRes);
                    }
                } catch (Exception e) {
                }
                observer.onCompleted();
            }
        });
    }

    public Date stringToHQDate(String dateString, String pattern_format) {
        Date date = null;
        TimeZone hqTime = TimeZone.getTimeZone(prefUserData.getTimeZone());
        SimpleDateFormat sdf = new SimpleDateFormat(pattern_format, Locale.US);

        try {
            sdf.setTimeZone(hqTime);
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

}
