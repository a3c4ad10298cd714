package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.kotlinstuff.data.eqipment.EquipmentModelMapper;
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.kotlinstuff.db.entity.CarriersRequestResult;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.EquipmentModel;
import com.tsengvn.pcs.ui.manager.Models.EquipmentRequestResult;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Each method returns an Observable that fetches one list from a remote endpoint and rewrites a
 * local copy. None calls onNext or onError. Paths that finish end in onCompleted, and failures
 * caught inside show up only in the log and in the state of the local stores.
 */
public class LoadingHelper {
    private final AppDatabase appDatabase;
    private final Context context;
    private final SQLiteDBHandler database;
    private final Gson gson;
    private final SaveData.UserData prefUserData;

    /**
     * Asks for Chassis and Containers with status and load set to All, then replaces the equipment
     * table with the mapped result. The Gson JsonArray sits inside an org.json object, which is
     * why the string is rewritten before sending.
     */
    public Observable loadEquipmentListToDatabase() {
        return Observable.create(subscriber -> {
            String customerId = prefUserData.getCustomerID();
            String cusLetter = prefUserData.getCustomerLetter();

            String office = prefUserData.getOffice();
            String username = prefUserData.getUsername();

            String urlString = "https://equipment-api.example/" + Util.PCS_URL_GET_EQUIP_LISTINGS;
            JSONObject jsonObject = new JSONObject();
            try {
                JsonArray jsonArray = new JsonArray();
                jsonArray.add("Chassis");
                jsonArray.add("Containers");

                jsonObject.put("customer_id", customerId);
                jsonObject.put("customer_letter", cusLetter);
                jsonObject.put("userName", username);
                jsonObject.put("equipType", jsonArray);
                jsonObject.put("status", "All");
                jsonObject.put("equipLoad", "All");
                // An office of "-1" or "" is sent as an empty string; any other value is sent as
                // it is.
                if (!office.equals("-1") && !office.equals("")) {
                    jsonObject.put("office", office);
                } else {
                    jsonObject.put("office", "");
                }
            } catch (Exception e) {

            }
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            OkHttpClient client = new OkHttpClient.Builder().build();
            // unwrap the embedded JSON array so it is sent as an array, not as a string
            String strJSON = String.valueOf(jsonObject)
                    .replaceAll("\\\\n", "|")
                    .replaceAll("\\\\", "")
                    .replaceAll(":\"\\[\\{", ":[{")
                    .replaceAll("\\}\\]\"\\}", "}]}")
                    .replaceAll("\\}\\]\"", "}]")
                    .replaceAll("\\|", "\\\\n")
                    .replace(":\"[", ":[")
                    .replace("\"]\",", "\"],");
            Log.e("jsonString", strJSON);

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, strJSON);
            Request request = new Request.Builder().url(urlString).post(requestBody).build();
            try {
                // execute() blocks until the response arrives, so the Observable must be
                // subscribed on a background thread; Android rejects network calls on the main
                // thread.
                Response responses = client.newCall(request).execute();
                if (responses.isSuccessful()) {
                    String jsonData = responses.body().string();
                    EquipmentRequestResult res = gson.fromJson(jsonData, EquipmentRequestResult.class);
                    List<EquipmentModel> equipmentModelList = res.getBody().getEquipmentList();
                    // A null list leaves the table untouched. A non-null empty list clears it and
                    // adds nothing, unlike the carrier load, which keeps old rows on an empty
                    // list.
                    if (equipmentModelList != null) {
                        // Old rows are cleared only after a successful response has parsed to a
                        // non-null list. If an insert throws part way, the loop stops and the
                        // table keeps only the rows added so far.
                        database.deleteAllEquipment();
                        EquipmentModelMapper mapper = new EquipmentModelMapper();
                        for (int i = 0; i < equipmentModelList.size(); i++) {
                            // The mapper yields up to two items per model. Either half can be null
                            // and is then skipped.
                            Pair<EquipmentItem, EquipmentItem> mapResult =
                            mapper.map(equipmentModelList.get(i));
                            if (mapResult.getFirst() != null){
                                database.addEquipment(mapResult.getFirst());
                            }
                            if (mapResult.getSecond() != null){
                                database.addEquipment(mapResult.getSecond());
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            subscriber.onCompleted();
        });
    }

    public Observable loadCarrierListToDatabase(int loadId) {
        return Observable.create(subscriber -> {
            String customerLetter = prefUserData.getCustomerLetter();

            String urlString = "https://equipment-api.example/" + Util.PCS_URL_GET_CARRIER_LISTING;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customer_id", prefUserData.getCustomerID());
                jsonObject.put("customer_letter", customerLetter);
                // loadId goes out as iLoadId; it is the only request field that comes from the
                // caller.
                jsonObject.put("iLoadId", loadId);
            } catch (Exception e) {

            }
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            OkHttpClient client = new OkHttpClient.Builder().build();
            // This body has no nested array, so plain JSONObject.toString() is sent without the
            // rewriting used for equipment.
            String strJSON = String.valueOf(jsonObject);
            Log.e("jsonString", strJSON);

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, strJSON);
            Request request = new Request.Builder().url(urlString).post(requestBody).build();
            try {
                Response responses = client.newCall(request).execute();
                if (responses.isSuccessful()) {
                    String jsonData = responses.body().string();
                    CarriersRequestResult res = gson.fromJson(jsonData, CarriersRequestResult.class);
                    List<Carrier> carrierList = res.getBody().getCarriers();
                    // An empty list keeps the previous carriers. A null list throws here and is
                    // only logged, which also keeps them.
                    if (!carrierList.isEmpty()){
                        appDatabase.carrierDao().deleteAll();
                        appDatabase.carrierDao().insertAll(carrierList);
                    }
                } else {
                    Log.d(AppController.TAG, "Pausing");
                }
            } catch (Exception e) {
                Log.d(AppController.TAG, e.toString());
            }
            subscriber.onCompleted();
        });
    }

    /**
     * msginout is "out" here and "in" in getOutboxMessages; keep each value with its own method.
     */
    public Observable getInboxMessages() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerId = prefUserData.getCustomerID();
                String cusLetter = prefUserData.getCustomerLetter();
                String drivarId = prefUserData.getUserID();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerId)
                        .add("customer_letter", cusLetter)
                        .add("msginout", "out")
                        .add("driver_id", drivarId)
                        .build();

                OkHttpClient client = new OkHttpClient();

                String deviceModel = Util.getDeviceName();

                //get app version
                String appVersion = "";
                try {
                    // If the package lookup fails, the app_version header is sent as an empty
                    // string.
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Request request = new Request.Builder()
                        .url("https://messages-api.example/" + Util.PCS_URL_GETMESSAGES).post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", appVersion).build();

                try {
                    // Carrier edits are cleared before the request, so they are gone even when the
                    // call fails or returns no messages. Only messages in this response add them
                    // back.
                    database.deleteAllCarrierEdits();
                    Response responses = client.newCall(request).execute();

                    if (responses.isSuccessful()) {
                        String jsonData = responses.body().string();
                        DispatchLoadListRes res = gson.fromJson(jsonData, DispatchLoadListRes.class);
                        List<DispatchLoadListRes.Messages> messages = res.getBody().getMessages();
                        TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                        // With a null or empty message list, the inbox and conversation data are
                        // left as they were. Only the carrier edits cleared above are lost.
                        if (messages != null && messages.size() != 0) {
                            database.deleteAllInboMessages();

                            ArrayList<ConversationModel.Conversation.Messages> converList1 = new ArrayList<>();
                            ArrayList<ConversationModel.Conversation.Messages> converList2 = new ArrayList<>();
                            String newDriverCodriverMode = "";
                            String changeCodriverTimeMode = "";
                            // Walks the response from last to first. Both conversation lists
                            // therefore end up in reverse response order, and the co-driver mode
                            // left after the loop comes from the switch message with the lowest
                            // index. Example: a "Switching to Driver mode" at index 1 and a
                            // "Switching to Passenger mode" at index 4 are visited 4, then 1,
                            // leaving DRIVER.
                            for (int i = messages.size() - 1; i > -1; i--) {
                                // Anything thrown for one message skips the rest of its handling
                                // (conversation lists, carrier edit, mode switch) and moves on to
                                // the next message. Its inbox row stays if addInboxMessageData
                                // already ran.
                                try {
                                    String newMessagesKey = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getIdno());
                                    String newMessagesDate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getPost_date());
                                    String newMessagesSubject = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsg_title());
                                    String newMessagesMessage = Util.removeHtml(res.getBody().getMessages().get(i).getMsg_body());
                                    String newMessagesSender = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsgfrom());
                                    String eld_logstatus = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getEld_logstatus());
                                    String eld_logdate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getEld_logdate());
                                    String eld_statusupdate_datetime = Util.removeDecimalAndNull(res.getBody()
                                            .getMessages().get(i).getEld_statusupdate_datetime());

                                    database.addInboxMessageData(newMessagesKey,
                                            newMessagesDate,
                                            newMessagesSubject,
                                            newMessagesMessage,
                                            newMessagesSender,
                                            eld_logstatus,
                                            eld_logdate,
                                            eld_statusupdate_datetime);

                                    // The timestamp stays null when post_date does not match
                                    // MM/dd/yyyy hh:mm:ss a, and is passed on as null. Locale.US
                                    // keeps the AM/PM marker parseable whatever the device locale.
                                    Timestamp timestamp = null;
                                    try {
                                        Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(newMessagesDate);
                                        timestamp = new Timestamp(d1);
                                    } catch (Exception ignored) {
                                    }
                                    // Messages from "Admin" go to the "def456" list. They are
                                    // named for the manager when a manager email is set, otherwise
                                    // with fixed Admin placeholders. Every other sender goes to
                                    // the "abc123" list as Dispatch Center.
                                    if (newMessagesSender.equals("Admin")) {
                                        if (prefUserData.getManagerEmail().equals("")) {
                                            converList2.add(new ConversationModel.Conversation.Messages(
                                                    "def456",
                                                    newMessagesKey,
                                                    ConversationModel.timeStampToString(timestamp),
                                                    newMessagesMessage,
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "Admin",
                                                    "admin@admin.example",
                                                    newMessagesSubject,
                                                    ""
                                            ));
                                        } else {
                                            converList2.add(new ConversationModel.Conversation.Messages(
                                                    "def456",
                                                    newMessagesKey,
                                                    ConversationModel.timeStampToString(timestamp),
                                                    newMessagesMessage,
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    prefUserData.getManagerName(),
                                                    prefUserData.getManagerEmail(),
                                                    newMessagesSubject,
                                                    ""
                                            ));
                                        }
                                    } else {
                                        converList1.add(new ConversationModel.Conversation.Messages(
                                                "abc123",
                                                newMessagesKey,
                                                ConversationModel.timeStampToString(timestamp),
                                                newMessagesMessage,
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "Dispatch Center",
                                                "support@dispatch.example",
                                                newMessagesSubject,
                                                ""
                                        ));
                                    }

                                    // Carrier edits are matched by substring; the two mode
                                    // switches are matched by exact subject.
                                    if (newMessagesSubject.contains("Carrier Edit - Log:")) {
                                        Date date1 = stringToHQDate(eld_logdate, "M/d/yyyy h:m:s a");
                                        Date date2 = new Date();
                                        long diff = date2.getTime() - date1.getTime();
                                        // 86400000 ms is one day, and the integer division
                                        // truncates toward zero. 14 days 23 hours gives 14 and is
                                        // kept; 15 days gives 15 and is skipped. A log date in the
                                        // future gives a negative diff, which also passes the
                                        // 14-day check.
                                        int days = (int) (diff / (86400000));
                                        if (days <= 14) {
                                            List<DispatchLoadListRes.Carrier_Edits> list = database.getCarrierEdits_UnResponded();
                                            // Only the first stored unanswered edit for this
                                            // message is removed. addCarrierEditData then runs
                                            // whether or not one was found.
                                            for (int j = 0; j < list.size(); j++) {
                                                DispatchLoadListRes.Messages message = database.getMessage(
                                                        list.get(j).getIdno());
                                                if (message.getIdno().equals(newMessagesKey)) {
                                                    //drop the stored unanswered carrier edit for this message
                                                    database.deleteCarrierEdit(message.getIdno());
                                                    break;
                                                }
                                            }
                                            //save carrier edit to database
                                            database.addCarrierEditData(newMessagesKey, eld_logstatus);
                                        }
                                    } else if (newMessagesSubject.equals("Switching to Passenger mode")) {
                                        //check co-driver message
                                        newDriverCodriverMode = "PASSENGER";
                                        changeCodriverTimeMode = newMessagesDate;
                                    } else if (newMessagesSubject.equals("Switching to Driver mode")) {
                                        newDriverCodriverMode = "DRIVER";
                                        changeCodriverTimeMode = newMessagesDate;
                                    }

                                } catch (Exception ignored) {
                                }
                            }
                            try {

                                // An empty mode means no switch message was seen, and the stored
                                // co-driver state is left alone.
                                if (!newDriverCodriverMode.equals("")) {
                                    SaveData.General general = new SaveData.General(context);
                                    String codriverTime = general.getCoDriverTime();
                                    // With no stored co-driver time the mode is applied
                                    // unconditionally: 0 for DRIVER, 1 for PASSENGER.
                                    if (codriverTime.equals("")) {
                                        if (newDriverCodriverMode.equals("DRIVER")) {
                                            general.setCoDriverMode(0);
                                        } else if (newDriverCodriverMode.equals("PASSENGER")) {
                                            general.setCoDriverMode(1);
                                        }
                                        // Stores the current time, not the message date, so later
                                        // switch messages are compared against when the mode was
                                        // last applied.
                                        general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                    } else {
                                        Date changeMode_date = timeDateUtil.stringToDate(codriverTime, "M/d/yyyy h:m:s a");
                                        // The stored time goes through timeDateUtil.stringToDate
                                        // and the message date through stringToHQDate. The mode
                                        // changes only when the message is strictly later, so
                                        // equal times leave it as it is.
                                        Date changeMode_MessDate = timeDateUtil.stringToHQDate(changeCodriverTimeMode, "M/d/yyyy h:m:s a");

                                        if (changeMode_MessDate.after(changeMode_date)) {
                                            if (newDriverCodriverMode.equals("DRIVER")) {
                                                general.setCoDriverMode(0);
                                            } else if (newDriverCodriverMode.equals("PASSENGER")) {
                                                general.setCoDriverMode(1);
                                            }
                                            general.setCoDriverTime(timeDateUtil.getCurrentTime("M/d/yyyy h:m:s a", "HQ"));
                                        }
                                    }
                                }

                                // For a message already stored whose old read-receipt list is
                                // non-empty, the new object gets the current user as its only
                                // reader. This keeps read state across the clear and re-insert
                                // below. Earlier reader names are not carried over; only the
                                // current user's name and email are kept.
                                for (int i = 0; i < converList2.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList2.get(i);
                                    if (database.checkIfMessageExists(conversationObj.getMessages_key())) {
                                        ConversationModel.Conversation.Messages oldMessage = database.getMessage_New(conversationObj.getMessages_key());
                                        if (oldMessage.getMessages_read_receipt().size() != 0) {
                                            conversationObj.setMessages_read_receipt(Arrays.asList(prefUserData.getUserFullName()));
                                            conversationObj.setMessages_read_receipt_email(Arrays.asList(prefUserData.getUserEmail()));
                                        }
                                    }
                                }

                                for (int i = 0; i < converList1.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList1.get(i);
                                    if (database.checkIfMessageExists(conversationObj.getMessages_key())) {
                                        ConversationModel.Conversation.Messages oldMessage = database.getMessage_New(conversationObj.getMessages_key());
                                        if (oldMessage.getMessages_read_receipt().size() != 0) {
                                            conversationObj.setMessages_read_receipt(Arrays.asList(prefUserData.getUserFullName()));
                                            conversationObj.setMessages_read_receipt_email(Arrays.asList(prefUserData.getUserEmail()));
                                        }
                                    }
                                }

                                // The two loops above read the old conversation rows, so they must
                                // run before this clear. This is the only clear ahead of
                                // addMessage in this class; getOutboxMessages only appends with
                                // addMessage.
                                database.deleteAllMessages_New();

                                // Each list is written under the same first argument it was built
                                // with. Rows go in list 1 first, then list 2, each in reverse
                                // response order.
                                for (int i = 0; i < converList1.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList1.get(i);
                                    database.addMessage("abc123", conversationObj.getMessages_key(),
                                            conversationObj.getMessages_date(),
                                            conversationObj.getMessages_message(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                            conversationObj.getMessages_sender(),
                                            conversationObj.getMessages_sender_email(),
                                            conversationObj.getMessages_subject(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                                }

                                for (int i = 0; i < converList2.size(); i++) {
                                    ConversationModel.Conversation.Messages conversationObj = converList2.get(i);
                                    database.addMessage("def456", conversationObj.getMessages_key(),
                                            conversationObj.getMessages_date(),
                                            conversationObj.getMessages_message(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                            conversationObj.getMessages_sender(),
                                            conversationObj.getMessages_sender_email(),
                                            conversationObj.getMessages_subject(),
                                            ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                                }

                            } catch (Exception e) {
                                // A failure here leaves the inbox rows already written and the
                                // conversation rows only partly rebuilt.
                                Log.e("getInboxMessages", e.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("getInboxMessages", e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same endpoint as getInboxMessages, with msginout "in". Every entry is stored under "def456"
     * with the current user as sender and empty receipt fields. There is no read-state carry-over
     * and no clear before addMessage.
     */
    public Observable getOutboxMessages() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String customerID = prefUserData.getCustomerID();
                String cusletter = prefUserData.getCustomerLetter();
                String drivarID = prefUserData.getUserID();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", cusletter)
                        .add("msginout", "in")
                        .add("driver_id", drivarID)
                        .build();

                OkHttpClient client = new OkHttpClient();

                String deviceModel = Util.getDeviceName();

                //get app version
                String appVersion = "";
                try {
                    appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                Request request = new Request.Builder()
                        .url("https://messages-api.example/" + Util.PCS_URL_GETMESSAGES)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", deviceModel)
                        .addHeader("app_version", appVersion)
                        .post(formBody)
                        .build();

                try {
                    Response responses = client.newCall(request).execute();

                    if (responses.isSuccessful()) {
                        String jsonData = responses.body().string();

                        DispatchLoadListRes res = gson.fromJson(jsonData, DispatchLoadListRes.class);
                        List<DispatchLoadListRes.Messages> messages = res.getBody().getMessages();
                        if (messages != null && messages.size() != 0) {
                            // The outbox table is cleared only when the response has at least one
                            // message.
                            database.deleteAllOutboMessages();
                            ArrayList<ConversationModel.Conversation.Messages> converList = new ArrayList<>();
                            // Unlike the inbox loop, this runs in response order with no
                            // per-message catch. One failing message ends the loop, and the rows
                            // already written stay.
                            for (int i = 0; i < messages.size(); i++) {
                                String newMessagesKey = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getIdno());
                                String newMessagesDate = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getPost_date());
                                String newMessagesSubject = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsg_title());
                                String newMessagesMessage = Util.removeHtml(res.getBody().getMessages().get(i).getMsg_body());
                                // Despite the variable name, this holds the msgto field, and it is
                                // what addOutboxMessageData stores as its last argument.
                                String newMessagesSender = Util.removeDecimalAndNull(res.getBody().getMessages().get(i).getMsgto());

                                database.addOutboxMessageData(newMessagesKey,
                                        newMessagesDate,
                                        newMessagesSubject,
                                        newMessagesMessage,
                                        newMessagesSender);

                                Timestamp timestamp = null;
                                try {
                                    Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(newMessagesDate);
                                    timestamp = new Timestamp(d1);
                                } catch (Exception ignored) {
                                }
                                converList.add(new ConversationModel.Conversation.Messages(
                                        "def456",
                                        newMessagesKey,
                                        ConversationModel.timeStampToString(timestamp),
                                        newMessagesMessage,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        prefUserData.getUserFullName(),
                                        prefUserData.getUserEmail(),
                                        newMessagesSubject,
                                        ""
                                ));
                            }

                            for (int i = 0; i < converList.size(); i++) {
                                ConversationModel.Conversation.Messages conversationObj = converList.get(i);
                                database.addMessage("def456", conversationObj.getMessages_key(),
                                        conversationObj.getMessages_date(),
                                        conversationObj.getMessages_message(),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_read_receipt_email()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_deletedFor_email()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy()),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_FavoritedBy_email()),
                                        conversationObj.getMessages_sender(),
                                        conversationObj.getMessages_sender_email(),
                                        conversationObj.getMessages_subject(),
                                        ConversationModel.arrayListToString(conversationObj.getMessages_reference()));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Logs under the getInboxMessages tag, so filtering on that tag shows failures
                    // from both methods.
                    Log.e("getInboxMessages", e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }
}
