/*
 * Handles the alarms this app schedules through AlarmManager. An intent carrying a "cameFrom"
 * extra drives the Bluetooth scan cycle: the scan timer tears down the Bluetooth connection, runs
 * the disconnect handler and arms the restart timer, and the restart timer's firing reconnects
 * Bluetooth. Any other intent is an hours-of-service notification whose type picks the title. A
 * per-type marker in the "Notification" preferences limits each type to once per log date, and a
 * warning schedules the matching violation alarm.
 */
package com.tsengvn.pcs.Util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper;
import com.tsengvn.pcs.ui.Driver.ELD.APIHelper_AK11;
import com.tsengvn.pcs.ui.Launch.SplashScreen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Alarm receiver is a BroadcastReceiver created for the AlarmManager.<br>
 * Stop driving, go on duty or shift reset etc. Notifications are sent from here
 * Timers to disconnect and restart scanning are handled here too
 */

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Set at the start of every onReceive and read by all the handlers, so none of them may run
     * before onReceive.
     */
    Context context;

    SQLiteDBHandler database;

    SaveData.UserData prefUserData;

    TimeDateUtil timeDateUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AlarmReceiver", "onReceive");

        this.context = context;

        prefUserData = new SaveData.UserData(context);

        timeDateUtil = new TimeDateUtil(context);

        database = PCSApp.getInstance().getDatabaseInstance();
        // A "cameFrom" value other than the three names does nothing. Only intents without the
        // extra reach Notification.
        if (intent.hasExtra("cameFrom")) {
            if (intent.getStringExtra("cameFrom").equals("DisconnectTimer"))
                DisconnectTimer();

            else if (intent.getStringExtra("cameFrom").equals("ScanTimer"))
                ScanTimer();

            else if (intent.getStringExtra("cameFrom").equals("RestartBT"))
                RestartBT();
        }

        else Notification(intent);


    }

    /**
     * The order is deliberate. The pending disconnect alarm is cancelled, the Bluetooth service
     * connection is removed, and the disconnect work runs at once. The restart timer is cancelled
     * before it is started, so only one stays armed.
     */
    public void ScanTimer() {//timer to start scanning
        Util.CancelDisconnectTimer(context);
        PCSApp.getInstance().removeServiceConnection_BT();
        DisconnectTimer();
        Util.CancelRestartBTTimer(context);
        Util.startRestartBTTimer(context);
    }

    public void RestartBT() {//timer to stop scanning & start looking for the ELD again
        Util.CancelScanTimer(context);


        // Leaves shouldStopAPI set to true in the "RestartBT" preferences for whatever code reads
        // that file, before Bluetooth restarts.
        context.getSharedPreferences("RestartBT", Context.MODE_PRIVATE).edit().putBoolean("shouldStopAPI", true).apply();
        PCSApp.getInstance().startServiceConnection_BT();
    }

    /**
     * Also runs directly from ScanTimer. With no active ELD it returns before the
     * "DisconnectTimer" preferences are cleared.
     */
    public void DisconnectTimer() {// ELD was not found in time, disconnect

        Util.CancelScanTimer(context);

        if (!database.CheckIfActiveELDExists())
            return;

        DispatchLoadListRes.ELD eld = database.getActiveELD();

        SaveData.ELD prefEld = new SaveData.ELD(context);
        // When online, the ELD is marked reachable through the API. Vehicle data is fetched by the
        // AK11 helper when the vehicle ID is "-2", otherwise by the generic helper.
        if (NetworkChangeReceiver.getConnectivityStatus(context)) {
            prefEld.setIsAPIConnected(true);

            if (eld.getEld_vehicleID().equals("-2"))//AK11 unit
                new APIHelper_AK11(context).getVehicleInfo(eld.getEld_name());//data saving
            else
                new APIHelper(context).getVehicleInfo(eld.getEld_name());//data saving

        } else {
            // When offline, both connection flags are cleared. A single "ELDRangeApi" offline
            // entry is queued with the current UTC time in "MM/dd/yyyy HH:mm:ss", and only if none
            // is already pending; both ELD kinds queue the same entry.
            prefEld.setIsBluetoothConnected(false);
            prefEld.setIsAPIConnected(false);
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formattedDate = df.format(Calendar.getInstance().getTime());
            if (eld.getEld_vehicleID().equals("-2"))//AK11 unit
            {//only save one pending offline entry
                if (!database.CheckIfOfflineExistsWithAction("ELDRangeApi"))
                    database.addOfflineData("ELDRangeApi", eld.getEld_name(), "", "", formattedDate, "", "", "", "");
            } else {
                if (!database.CheckIfOfflineExistsWithAction("ELDRangeApi"))
                    database.addOfflineData("ELDRangeApi", eld.getEld_name(), "", "", formattedDate, "", "", "", "");

            }
        }
        Log.e("Bluetooth", "disconnected");
        // Clears every key in the "DisconnectTimer" preferences once handling finishes.
        context.getSharedPreferences("DisconnectTimer", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public void Notification(Intent intent) {

        SharedPreferences sharedPref = context.getSharedPreferences("Notification", Context.MODE_PRIVATE);


        // "Type" selects the alert and "Notes" becomes the text. "actualTimeOfViolation" is used
        // only by warnings, to time the follow-up alarm.
        String actualTimeOfViolation = intent.getStringExtra("actualTimeOfViolation");
        String notes = intent.getStringExtra("Notes");
        String type = intent.getStringExtra("Type");
        String title = "";

        boolean isWarning = intent.getBooleanExtra("isWarning", false);

        Calendar localTime = Calendar.getInstance();
        Calendar HQTime = Calendar.getInstance();
        HQTime.setTimeZone(TimeZone.getTimeZone(prefUserData.getTimeZone()));

        // A missing type is logged together with all the extras and dropped without posting a
        // notification.
        if (type == null) {
            Util.sendErrorLog(context, "AlarmReceiver - Notification", "Type is " + type + ". Notes is " + notes + ". isWarning is " + isWarning + ". actualTimeOfViolation is " + actualTimeOfViolation);
            return;
        } else if (type.equals("08") || type.equals("11") || type.equals("14")) {
            // A warning's title shows the current local time, while the 30 minutes is part of the
            // fixed text.
            if (isWarning)
                title = "Violation in 30 minutes from " + new SimpleDateFormat("hh:mm a", Locale.US).format(localTime.getTime());
            else
                title = "Violation at " + new SimpleDateFormat("hh:mm a", Locale.US).format(localTime.getTime()) + "(local)/" + new SimpleDateFormat("hh:mm a", Locale.US).format(HQTime.getTime()) + "(HQ)";


            // Each marker holds the log date of the type's last shown alert, so a matching marker
            // drops this alert. For 08, 11 and 14 this also silences warnings once the actual
            // violation was shown today.
            if (type.equals("08") && sharedPref.getString("didShow_08", "").equals(timeDateUtil.getLogDate())) {//already sent today
                Log.e("AlarmReceiver", "Already sent 08 notification today");
                return;
            }
            if (type.equals("11") && sharedPref.getString("didShow_11", "").equals(timeDateUtil.getLogDate())) {//already sent today
                Log.e("AlarmReceiver", "Already sent 11 notification today");
                return;
            }
            if (type.equals("14") && sharedPref.getString("didShow_14", "").equals(timeDateUtil.getLogDate())) {//already sent today
                Log.e("AlarmReceiver", "Already sent 14 notification today");
                return;
            }


        } else if (type.equals("10"))
            title = "Shift Reset";
        else if (type.equals("34"))
            title = "Cycle Reset";
        else if (type.equals("Break"))
            title = "Break Over - You may resume driving.";


        // Types 10, 34 and Break are checked against their own markers here. Any type not named
        // above gets an empty title, no duplicate check and no marker.
        if (type.equals("10") && sharedPref.getString("didShow_10", "").equals(timeDateUtil.getLogDate())) {//already sent today
            Log.e("AlarmReceiver", "Already sent 10 notification today");
            return;
        }
        if (type.equals("34") && sharedPref.getString("didShow_34", "").equals(timeDateUtil.getLogDate())) {//already sent today
            Log.e("AlarmReceiver", "Already sent 34 notification today");
            return;
        }

        if (type.equals("Break") && sharedPref.getString("didShow_Break", "").equals(timeDateUtil.getLogDate())) {//already sent today
            Log.e("AlarmReceiver", "Already sent Break notification today");
            return;
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_white_vector_logo_pin).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setContentTitle(title).setContentText(notes);

        //OnClickListener

        Intent notificationIntent = new Intent(context, SplashScreen.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent, which opens SplashScreen on tap.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        int randomNumber;
        Random random = new Random();
        // The ID is random from 1 to 1000, so a later alert can replace an earlier one with the
        // same ID, and none can be cancelled by ID afterwards.
        randomNumber = random.nextInt(1000) + 1;//correspond to notification. but not cancellable
        // Android 8.0 and later drop notifications that have no channel, so the shared channel ID
        // is set there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NetworkChangeReceiver.NOTIFICATION_CHANNEL_ID);
        }
        notificationManager.notify(randomNumber, builder.build());
        // After posting, the type's stored IntentNumber goes back to -1. Types 08, 11 and 14 mark
        // the day only for actual violations, while 10, 34 and Break mark it every time.
        if (type.equals("08")) {
            sharedPref.edit().putInt("IntentNumber_08", -1).apply();//reset it back to -1
            if (!isWarning)//mark as shown only for the actual violation
                sharedPref.edit().putString("didShow_08", timeDateUtil.getLogDate()).apply();
        } else if (type.equals("11")) {
            sharedPref.edit().putInt("IntentNumber_11", -1).apply();//reset it back to -1
            if (!isWarning)//mark as shown only for the actual violation
                sharedPref.edit().putString("didShow_11", timeDateUtil.getLogDate()).apply();
        } else if (type.equals("14")) {
            sharedPref.edit().putInt("IntentNumber_14", -1).apply();//reset it back to -1
            if (!isWarning)//mark as shown only for the actual violation
                sharedPref.edit().putString("didShow_14", timeDateUtil.getLogDate()).apply();
        } else if (type.equals("10")) {
            sharedPref.edit().putInt("IntentNumber_10", -1).apply();//reset it back to -1
            sharedPref.edit().putString("didShow_10", timeDateUtil.getLogDate()).apply();
        } else if (type.equals("34")) {
            sharedPref.edit().putInt("IntentNumber_34", -1).apply();//reset it back to -1
            sharedPref.edit().putString("didShow_34", timeDateUtil.getLogDate()).apply();
        } else if (type.equals("Break")) {
            sharedPref.edit().putInt("IntentNumber_Break", -1).apply();//reset it back to -1
            sharedPref.edit().putString("didShow_Break", timeDateUtil.getLogDate()).apply();
        }

        Log.e("AlarmReceiver", "Sent " + type + " notification at " + localTime.getTime());

        // A warning schedules the real violation at the parsed "MM/dd/yyyy HH:mm" time when one is
        // given, otherwise 30 minutes from now. For example, an 08 warning at 13:00 with no time
        // given schedules an 08 alarm for 13:30 with isWarning false.
        if (isWarning) {
            if (actualTimeOfViolation != null) {
                TimeDateUtil time = new TimeDateUtil(context);
                Date date = time.stringToDate(actualTimeOfViolation, "MM/dd/yyyy HH:mm");
                localTime.setTime(date);
            } else
                localTime.add(Calendar.MINUTE, 30);


            if (type.equals("08"))//schedule the actual violation notification
                Util.ScheduleAlarm(context, localTime, "You're in Driving(08) violation!", type, false);

            else if (type.equals("11"))
                Util.ScheduleAlarm(context, localTime, "You're in Driving(11) violation!", type, false);

            else if (type.equals("14"))
                Util.ScheduleAlarm(context, localTime, "You're in On-Duty(14) violation!", type, false);
        }

    }


}
