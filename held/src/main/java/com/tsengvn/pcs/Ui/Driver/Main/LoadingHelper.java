package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIModel;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds the helpers used while the driver screen loads; holds preferences, both local databases,
 * Firestore and date utilities for one Context.
 */
public class LoadingHelper {
    ArrayList<MobileBIModel.Tiles> tilesList;
    private final Context context;
    private final Gson gson;
    private final Gson gsonNoHtml;
    private final SaveData.UserData prefUserData;
    private final SaveData.ELD prefEld;
    private final SaveData.General prefGeneral;
    private final SQLiteDBHandler database;
    private final AppDatabase appDatabase;
    FirebaseFirestore cloudDB;
    private final TimeDateUtil timeDateUtil;
    private APIHelper apiHelper;

    public LoadingHelper(Context context) {
        this.context = context;

        gson = new Gson();
        // Writes characters such as <, > and & literally instead of as unicode escapes.
        gsonNoHtml = new GsonBuilder().disableHtmlEscaping().create();

        prefUserData = new SaveData.UserData(context);
        prefEld = new SaveData.ELD(context);
        prefGeneral = new SaveData.General(context);
        database = PCSApp.getInstance().getDatabaseInstance();
        appDatabase = PCSApp.getInstance().getAppDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        timeDateUtil = new TimeDateUtil(context);

        // apiHelper stays null on TV devices, so any use of it must allow for that.
        if (!prefUserData.getIsTV())
            apiHelper = new APIHelper(context);
    }



    //region - Check for App Update
    // Checks the app version once a day and records in preferences whether an update is available

    public Observable checkForUpdate() {
        // Nothing runs until subscribed, and each subscription repeats the check. The observable
        // never emits an item; it only completes.
        return Observable.create(new Observable.OnSubscribe<String>() {
            String deviceType = "";

            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (NetworkChangeReceiver.getConnectivityStatus(context)) {

                    // Selects the "Android" and "Android_VersionCode" children read below.
                    deviceType = "Android";


                    SharedPreferences pref_update = context.getSharedPreferences("Update", Context.MODE_PRIVATE);
                    String date_lastChecked = pref_update.getString("lastChecked", "");
                    String date_now = timeDateUtil.getLogDate();

                    // The check runs once per distinct getLogDate() string. lastChecked is written
                    // only after data arrives, so being offline or a cancelled read allows a retry
                    // on the next subscribe.
                    if (!date_lastChecked.equals(date_now)) {
                        FirebaseInstanceId.getInstance();
                        FirebaseDatabase.getInstance().getReference().child("App Version")
                                .addValueEventListener(new ValueEventListener() {
                                    private String appVersion_firebase_forceUpdate;
                                    private String appVersion_firebase;
                                    private int appVersionCode_current;
                                    private int appVersionCode_firebase_forceUpdate, appVersionCode_firebase;

                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Every comparison below is made against this fixed value.
                                        appVersionCode_current = 513;

                                        // All four children must exist, and the two version code
                                        // children must hold integer text, or these lines throw.
                                        appVersion_firebase_forceUpdate = snapshot.child("Android_Force_Update").getValue().toString();
                                        appVersionCode_firebase_forceUpdate = Integer.parseInt(snapshot.child("Android_Force_Update_VersionCode").getValue().toString());

                                        appVersion_firebase = snapshot.child(deviceType).getValue().toString();
                                        appVersionCode_firebase = Integer.parseInt(snapshot.child(deviceType + "_VersionCode").getValue().toString());

                                        // The forced case is checked first, so a forced update
                                        // leaves isUpdateAvailable unchanged in this pass.
                                        if (shouldForceUpdate()) { //Force Update Found
                                            pref_update.edit().putBoolean("isUpdateAvailable_Forced", true).apply();

                                            pref_update.edit().putString("latestVersion", appVersion_firebase_forceUpdate).apply();
                                            Util.sendErrorLog(context, "checkForUpdate", "Force Update Found: " + appVersion_firebase_forceUpdate);

                                        } else if (shouldSuggestUpdate()) { //Non Force Update Found

                                            //Record that there's an update available for later use
                                            pref_update.edit().putBoolean("isUpdateAvailable", true).apply();

                                            pref_update.edit().putString("latestVersion", appVersion_firebase).apply();
                                            Util.sendErrorLog(context, "checkForUpdate", "Suggested Update Found: " + appVersion_firebase);
                                        } else { //No update available
                                            //Record that there's no update available
                                            pref_update.edit().putBoolean("isUpdateAvailable", false).apply();
                                            pref_update.edit().putBoolean("isUpdateAvailable_Forced", false).apply();
                                            // An empty latestVersion marks that no newer version
                                            // is known.
                                            pref_update.edit().putString("latestVersion", "").apply();
                                        }

                                        //Record Last update Checked to prevent check other times
                                        pref_update.edit().putString("lastChecked", date_now).apply();

                                        subscriber.onCompleted();
                                    }

                                    //Force update if force version code is greater than current, or the difference greater than or equal to 3
                                    private boolean shouldForceUpdate() {
                                        // For example, with current 513 and a suggested code of
                                        // 516, the update is forced even if the forced code is
                                        // only 510; with 515 it is only suggested.
                                        return appVersionCode_firebase_forceUpdate > appVersionCode_current || appVersionCode_firebase - appVersionCode_current >= 3;
                                    }

                                    private boolean shouldSuggestUpdate() {
                                        return appVersionCode_firebase > appVersionCode_current;
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        // Failed to read value
                                        Log.w("FB", "Failed to read value.", databaseError.toException());
                                        // Completes without writing lastChecked, so the next
                                        // day-matching subscribe reads again.
                                        subscriber.onCompleted();
                                    }
                                });

                    } else {
                        subscriber.onCompleted();
                    }

                } else {
                    subscriber.onCompleted();
                }
            }
        });
    }
    //endregion
}
