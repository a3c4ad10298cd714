/*
 * Receives Firebase push messages and, only for a logged-in user, routes each one by its title or
 * body text. Carrier-edit and co-driver "Switching to" titles start a background refresh that
 * downloads the driver's messages into the local SQLite store and also post a notification that
 * opens the splash screen. Camera-event bodies post a notification that opens the dash-cam list
 * with the event ID. Both refresh routines clear the inbox and carrier-edit tables, POST the same
 * form, and rebuild rows from the response while holding one shared class lock. They report back
 * through a local broadcast with action "packageName.broadcast". The fields are set again on every
 * incoming message so the worker threads can read them.
 */
package com.tsengvn.pcs.Util.Push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.NetworkChangeReceiver;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Launch.SplashScreen;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PCSFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set to the service itself on each message; the worker threads and the camera notification
     * intent use it.
     */
    Context context;
    /**
     * Loaded fresh on every message; only the logged-in check reads it, and the worker threads
     * load their own copy.
     */
    SaveData.UserData prefUserData;
    /**
     * Used only by the co-driver refresh, to read the stored switch time and stamp the current HQ
     * time.
     */
    TimeDateUtil timeDateUtil;
    /**
     * Taken from the app-wide database instance on each message and shared by both refresh
     * threads.
     */
    SQLiteDBHandler db;
    /**
     * Written by the carrier-edit refresh under the class lock; true means at least one carrier
     * edit no older than 14 days was stored during the current run.
     */
    boolean didGetCarrierEdit = false;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These assignments must come before any branch below, because the threads started by the
        // refresh methods read context and db after this method returns.
        context = this;
        timeDateUtil = new TimeDateUtil(PCSFirebaseMessagingService.this);
        db = PCSApp.getInstance().getDatabaseInstance();
        prefUserData = new SaveData.UserData(context);
        // A logged-out user gets neither a refresh nor a notification; the message is dropped.
        if (!prefUserData.getIsLoggedIn()) {
            return;
        }
        String title = "";
        // getNotification() returns null for data-only messages, and the resulting exception is
        // swallowed so the title stays empty.
        try {
            title = remoteMessage.getNotification().getTitle();
        } catch (Exception e) {
        }
        String message = "";
        try {
            message = remoteMessage.getNotification().getBody();
        } catch (Exception e) {
        }
        // A notification may carry no title or body without throwing; normalising to "" keeps the
        // contains checks below from failing.
        if (title == null) {
            title = "";
        }
        if (message == null) {
            message = "";
        }
        // Order matters: both title checks run before the body check, so a carrier-edit message is
        // never treated as a camera event. Messages matching none of the three branches are
        // ignored. The refresh runs on its own thread, so the notification usually appears before
        // the local data is rebuilt.
        if (title.contains("Carrier Edit - Log:")) {
            getInBoxMessages_CarrierEdit();
            sendNotification(title, message);
        } else if (title.contains("Switching to ")) {
            getInBoxMessages_CoDriver();
            sendNotification(title, message);
        } else if (message.contains("Tap here to view event")) {
            // The data payload carries the event ID that the camera notification passes to the
            // dash-cam screen.
            Map<String, String> data = remoteMessage.getData();
            sendNotificationForCameraEvent(title, message, data);
        }
    }

    /**
     * Posts a sound-enabled, auto-cancelling notification whose tap opens SplashScreen.
     */
    public void sendNotification(String title, String messageBody) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(messageBody);
        // A random value from 0 to 9999 serves as both the PendingIntent request code and the
        // notification ID, so separate pushes normally show as separate notifications. If two
        // calls draw the same number, the later one replaces the earlier notification and, through
        // FLAG_UPDATE_CURRENT, its intent.
        Random random = new Random();
        int c = random.nextInt(10000);
        PendingIntent resultIntent = PendingIntent.getActivity(this, c,
                new Intent(this, SplashScreen.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Android 8.0 and later attach notifications to a channel; the ID comes from the constant
        // on NetworkChangeReceiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = NetworkChangeReceiver.NOTIFICATION_CHANNEL_ID;
            notificationBuilder.setChannelId(channelId);
        }
        notificationBuilder.setContentIntent(resultIntent);
        notificationManager.notify(c, notificationBuilder.build());
    }

    /**
     * Same construction as sendNotification; only the tap target differs: DashCamListingActivity,
     * carrying the event ID from the push data.
     */
    public void sendNotificationForCameraEvent(String title, String messageBody, Map<String, String> map) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(messageBody);
        Random random = new Random();
        int c = random.nextInt(10000);
        Intent intent = new Intent(context, DashCamListingActivity.class);
        // If the payload has no "eventID" key, map.get returns null and the extra is stored as
        // null.
        intent.putExtra("eventID", map.get("eventID"));
        PendingIntent resultIntent = PendingIntent.getActivity(this, c,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = NetworkChangeReceiver.NOTIFICATION_CHANNEL_ID;
            notificationBuilder.setChannelId(channelId);
        }
        notificationBuilder.setContentIntent(resultIntent);
        notificationManager.notify(c, notificationBuilder.build());
    }

    /**
     * Serializable holder for a title and a load ID. As a non-static inner class, each instance
     * keeps a reference to the enclosing service.
     */
    public class Message implements Serializable {
        private String title;
        private String loadID;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLoadID() {
            return loadID;
        }

        public void setLoadID(String loadID) {
            this.loadID = loadID;
        }
    }

    /**
     * Rebuilds the local inbox from the server on a new thread and stores carrier edits whose log
     * date is at most 14 days old. If any were stored, it sends a "New Carrier Edit" local
     * broadcast.
     */
    private void getInBoxMessages_CarrierEdit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both refresh methods lock the same class monitor, so their delete-then-rebuild
                // sequences run one after another instead of interleaving deletes and inserts.
                synchronized (PCSFirebaseMessagingService.class) {
                // Cleared first so a true value left by an earlier run cannot trigger this run's
                // broadcast.
                didGetCarrierEdit = false;

                SaveData.UserData preferenceManager = new SaveData.UserData(context);
                String customer_id = preferenceManager.getCustomerID();
                String customer_letter = preferenceManager.getCustomerLetter();
                String driver_id = preferenceManager.getUserID();

                // The tables are emptied before the request is sent, so after a failed request the
                // local inbox and carrier edits stay empty until a later refresh succeeds.
                db.deleteAllInboMessages();
                db.deleteAllCarrierEdits();

                // The customer and driver identifiers come from saved preferences; "msginout" is
                // fixed to "out".
                FormBody form = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("msginout", "out")
                        .add("driver_id", driver_id)
                        .build();
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/DriverServices/GetMessages")
                        .post(form)
                        .build();
                try {
                    // execute() blocks, which is acceptable here because this runs on the worker
                    // thread rather than the main thread.
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        final DispatchLoadListRes res = gson.fromJson(json, DispatchLoadListRes.class);

                        // A null body from Gson would throw here; the catch below logs the error
                        // and the broadcast is skipped.
                        List<DispatchLoadListRes.Messages> result = res.getBody().getMessages();
                        if (result != null && result.size() != 0) {
                            // Walks the list from the last entry to the first, so rows are
                            // inserted in reverse of the server order.
                            for (int i = result.size() - 1; i > -1; i--) {
                                String idno = res.getBody().getMessages().get(i).getIdno();
                                // Every field except the body passes through
                                // Util.removeDecimalAndNull before storage; the body goes through
                                // Util.removeHtml instead.
                                idno = Util.removeDecimalAndNull(idno);
                                String post_date = res.getBody().getMessages().get(i).getPost_date();
                                post_date = Util.removeDecimalAndNull(post_date);
                                String msg_title = res.getBody().getMessages().get(i).getMsg_title();
                                msg_title = Util.removeDecimalAndNull(msg_title);
                                String msg_body = res.getBody().getMessages().get(i).getMsg_body();
                                msg_body = Util.removeHtml(msg_body);
                                String msgfrom = res.getBody().getMessages().get(i).getMsgfrom();
                                msgfrom = Util.removeDecimalAndNull(msgfrom);
                                String eld_logstatus = res.getBody().getMessages().get(i).getEld_logstatus();
                                eld_logstatus = Util.removeDecimalAndNull(eld_logstatus);
                                String eld_logdate = res.getBody().getMessages().get(i).getEld_logdate();
                                eld_logdate = Util.removeDecimalAndNull(eld_logdate);
                                String eld_statusupdate_datetime = res.getBody().getMessages().get(i).getEld_statusupdate_datetime();
                                eld_statusupdate_datetime = Util.removeDecimalAndNull(eld_statusupdate_datetime);
                                // Every message is stored in the inbox whatever its title; only
                                // carrier-edit titles go on to the checks below.
                                db.addInboxMessageData(idno, post_date, msg_title, msg_body, msgfrom, eld_logstatus, eld_logdate, eld_statusupdate_datetime);
                                if (msg_title.contains("Carrier Edit - Log:")) {
                                    // The log date is read in the HQ time zone from preferences,
                                    // using the same pattern the co-driver code uses.
                                    Date DriverDate = stringToHQDate(eld_logdate, "M/d/yyyy h:m:s a");
                                    Date CurrentDate = new Date();
                                    // age of the edited log in whole days
                                    int diff = (int) ((CurrentDate.getTime() - DriverDate.getTime()) / (1000L * 60 * 60 * 24));
                                    // Example: a log 14 days 23 hours old gives 1,292,400,000 ms /
                                    // 86,400,000 = 14 after truncation and is kept; at 15 days 3
                                    // hours the result is 15 and it is skipped. A log date in the
                                    // future gives a negative value and is kept.
                                    if (diff <= 14) {
                                        // Any unresponded carrier edit with the same idno is
                                        // deleted before the new one is added, so a repeated idno
                                        // replaces that row instead of creating a second one.
                                        List<DispatchLoadListRes.Carrier_Edits> carrierEdits_unResponded = db.getCarrierEdits_UnResponded();
                                        for (int j = 0; j < carrierEdits_unResponded.size(); j++) {
                                            DispatchLoadListRes.Messages carrierEdits_Message = db.getMessage(carrierEdits_unResponded.get(j).getIdno());
                                            carrierEdits_Message.getEld_logdate().split(" ");
                                            eld_logdate.split(" ");
                                            if (carrierEdits_Message.getIdno().equals(idno)) {
                                                db.deleteCarrierEdit(carrierEdits_Message.getIdno());
                                                break;
                                            }
                                        }
                                        db.addCarrierEditData(idno, eld_logstatus);
                                        didGetCarrierEdit = true;
                                    }
                                }
                            }
                        }
                    }
                    // The response is closed only on the path without an exception.
                    response.close();
                    if (didGetCarrierEdit) {
                        // Receivers must register for this exact action string; the "Message"
                        // extra tells them which refresh fired.
                        Intent intent = new Intent("packageName.broadcast");
                        intent.putExtra("Message", "New Carrier Edit");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }
                }
            }
        }).start();
    }

    /**
     * Performs the same download and carrier-edit storage as the carrier-edit refresh, without the
     * 14-day flag. It also finds a driver/passenger mode switch among the messages and updates the
     * saved co-driver mode. It always finishes with a "CoDriver" broadcast unless an exception
     * occurs.
     */
    private void getInBoxMessages_CoDriver() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (PCSFirebaseMessagingService.class) {

                SaveData.UserData preferenceManager = new SaveData.UserData(context);
                String customer_id = preferenceManager.getCustomerID();
                String customer_letter = preferenceManager.getCustomerLetter();
                String driver_id = preferenceManager.getUserID();

                db.deleteAllInboMessages();
                db.deleteAllCarrierEdits();

                FormBody form = new FormBody.Builder()
                        .add("customer_id", customer_id)
                        .add("customer_letter", customer_letter)
                        .add("msginout", "out")
                        .add("driver_id", driver_id)
                        .build();
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/DriverServices/GetMessages")
                        .post(form)
                        .build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        final DispatchLoadListRes res = gson.fromJson(json, DispatchLoadListRes.class);

                        List<DispatchLoadListRes.Messages> result = res.getBody().getMessages();
                        if (result != null && result.size() != 0) {
                            // These hold the switch message that the loop visits last. Because the
                            // loop runs backwards, that is the lowest-indexed one. Example: Driver
                            // at index 0 and Passenger at index 3 are visited as 3 then 0, leaving
                            // mode DRIVER.
                            String date = "";
                            String mode = "";
                            db.deleteAllInboMessages();
                            for (int i = result.size() - 1; i > -1; i--) {
                                String idno = res.getBody().getMessages().get(i).getIdno();
                                idno = Util.removeDecimalAndNull(idno);
                                String post_date = res.getBody().getMessages().get(i).getPost_date();
                                post_date = Util.removeDecimalAndNull(post_date);
                                String msg_title = res.getBody().getMessages().get(i).getMsg_title();
                                msg_title = Util.removeDecimalAndNull(msg_title);
                                String msg_body = res.getBody().getMessages().get(i).getMsg_body();
                                msg_body = Util.removeHtml(msg_body);
                                String msgfrom = res.getBody().getMessages().get(i).getMsgfrom();
                                msgfrom = Util.removeDecimalAndNull(msgfrom);
                                String eld_logstatus = res.getBody().getMessages().get(i).getEld_logstatus();
                                eld_logstatus = Util.removeDecimalAndNull(eld_logstatus);
                                String eld_logdate = res.getBody().getMessages().get(i).getEld_logdate();
                                eld_logdate = Util.removeDecimalAndNull(eld_logdate);
                                String eld_statusupdate_datetime = res.getBody().getMessages().get(i).getEld_statusupdate_datetime();
                                eld_statusupdate_datetime = Util.removeDecimalAndNull(eld_statusupdate_datetime);
                                db.addInboxMessageData(idno, post_date, msg_title, msg_body, msgfrom, eld_logstatus, eld_logdate, eld_statusupdate_datetime);
                                if (msg_title.contains("Carrier Edit - Log:")) {
                                    Date DriverDate = stringToHQDate(eld_logdate, "M/d/yyyy h:m:s a");
                                    Date CurrentDate = new Date();
                                    // age of the edited log in whole days
                                    int diff = (int) ((CurrentDate.getTime() - DriverDate.getTime()) / (1000L * 60 * 60 * 24));
                                    if (diff <= 14) {
                                        List<DispatchLoadListRes.Carrier_Edits> carrierEdits_unResponded = db.getCarrierEdits_UnResponded();
                                        for (int j = 0; j < carrierEdits_unResponded.size(); j++) {
                                            DispatchLoadListRes.Messages carrierEdits_Message = db.getMessage(carrierEdits_unResponded.get(j).getIdno());
                                            carrierEdits_Message.getEld_logdate().split(" ");
                                            eld_logdate.split(" ");
                                            if (carrierEdits_Message.getIdno().equals(idno)) {
                                                db.deleteCarrierEdit(carrierEdits_Message.getIdno());
                                                break;
                                            }
                                        }
                                        // Unlike the carrier-edit refresh, storing an edit here
                                        // sets no flag and does not affect the broadcast.
                                        db.addCarrierEditData(idno, eld_logstatus);
                                    }
                                } else if (msg_title.equals("Switching to Passenger mode")) {
                                    date = post_date;
                                    mode = "PASSENGER";
                                } else if (msg_title.equals("Switching to Driver mode")) {
                                    date = post_date;
                                    mode = "DRIVER";
                                }
                            }
                            // Saved settings change only when a switch message was found.
                            if (!mode.equals("")) {
                                SaveData.General preferenceManager1 = new SaveData.General(context);
                                String correctDate = preferenceManager1.getCoDriverTime();
                                // With no saved switch time, the found mode is adopted outright
                                // and the current HQ time is recorded.
                                if (correctDate.equals("")) {
                                    if (mode.equals("DRIVER"))
                                        preferenceManager1.setCoDriverMode(preferenceManager1.CODRIVER_MODE_DRIVER);
                                    else if (mode.equals("PASSENGER"))
                                        preferenceManager1.setCoDriverMode(preferenceManager1.CODRIVER_MODE_PASSENGER);
                                    // The time saved is the moment of this update, not the
                                    // message's post_date. Later switches therefore apply only if
                                    // they were posted after this update.
                                    preferenceManager1.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                } else {
                                    // Example: saved time 3/1/2024 9:00:00 AM and a switch posted
                                    // at 3/1/2024 8:00:00 AM; after() is false, so the saved mode
                                    // stays. Both dates are parsed by TimeDateUtil, not by this
                                    // class's stringToHQDate.
                                    Date correctDateDT = timeDateUtil.stringToHQDate(correctDate, "M/d/yyyy h:m:s a");
                                    Date latestDateDT = timeDateUtil.stringToHQDate(date, "M/d/yyyy h:m:s a");
                                    if (latestDateDT.after(correctDateDT)) {
                                        if (mode.equals("DRIVER"))
                                            preferenceManager1.setCoDriverMode(preferenceManager1.CODRIVER_MODE_DRIVER);
                                        else if (mode.equals("PASSENGER"))
                                            preferenceManager1.setCoDriverMode(preferenceManager1.CODRIVER_MODE_PASSENGER);
                                        preferenceManager1.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                    }
                                }
                            }
                        }
                    }
                    response.close();
                    // Sent after any completed call, including unsuccessful HTTP statuses and runs
                    // with no mode change; it is skipped only when an exception is thrown.
                    Intent intent = new Intent("packageName.broadcast");
                    intent.putExtra("Message", "CoDriver");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }
                }
            }
        }).start();
    }

    /**
     * Parses the date in the time zone ID saved in user preferences. TimeZone.getTimeZone falls
     * back to GMT for an unrecognised ID.
     */
    public Date stringToHQDate(String date, String format) {
        TimeZone hQTimeZone;
        SaveData.UserData preferenceManager = new SaveData.UserData(context);
        String hQTimeZoneStr = preferenceManager.getTimeZone();
        hQTimeZone = TimeZone.getTimeZone(hQTimeZoneStr);
        // Locale.US lets the "a" AM/PM marker parse the same way on any device language. A new
        // formatter is made on each call, so the worker threads never share one.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        Date result = null;
        try {
            sdf.setTimeZone(hQTimeZone); //set time zone to HQ
            result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
