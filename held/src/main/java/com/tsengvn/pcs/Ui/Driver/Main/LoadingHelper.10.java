package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.PostTLRes;
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds the dispatch payloads and POSTs them, each call wrapped in an Observable that emits the
 * parsed PostTLRes.
 */
public class LoadingHelper {

    private final Gson gson;
    private final Context context;
    private final SaveData.UserData prefUserData;
    private final Gson gsonNoHtml;

    /**
     * The Observable is cold, so the payload is built and a new POST is sent each time it is
     * subscribed. The call blocks on the network, so it must be subscribed off the main thread.
     */
    public Observable<PostTLRes> postDispatchTL(final LoadItem load, final UnitModel.tblUnits unit, final Carrier carrier, final CalcPayTable calcPayTable, final CalcPayTable calcPayTableCD, final PostTLRes postTLRes) {
        return Observable.create(new Observable.OnSubscribe<PostTLRes>() {
            @Override
            public void call(Subscriber<? super PostTLRes> subscriber) {
                JSONObject obj = new JSONObject();
                try {
                    Integer unitID, driverID, coDriverID, truckID, trailerID1, trailerID2;

                    obj.put("customer_id", prefUserData.getCustomerID());
                    obj.put("customer_letter", prefUserData.getCustomerLetter());
                    obj.put("username", prefUserData.getUsername());
                    obj.put("load_id", load.getLoadID());

                    // A carrier takes precedence over the unit. With a carrier set, unit and
                    // calcPayTableCD are not read at all.
                    if (carrier != null){
                        obj.put("broker", true);
                        obj.put("carrierId", carrier.getId());
                        // Android's JSONObject.put with a null value removes the key, so these
                        // fields are left out of the payload rather than sent as JSON null.
                        obj.put("driverName", null);
                        obj.put("contact", carrier.getDispContact());
                        obj.put("refNo", null);
                        // Falls back to "N/A" when there is no postTLRes or its phone number is
                        // null or empty.
                        obj.put("cell", postTLRes!=null&&!TextUtils.isEmpty(postTLRes.getDriverPhoneNum())? postTLRes.getDriverPhoneNum() :"N/A");
                        obj.put("truckNumber", null);
                        obj.put("notes", null);
                        obj.put("trailer1_id", null);
                        obj.put("trailer2_id", null);
                        // ADDING PAY INFORMATION
                        if (calcPayTable != null) {
                            // Only the first character of the pay source is sent. A null or empty
                            // pay source throws here, so it must hold at least one character.
                            obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                            // Any pay type containing this label is sent as the short form "Cwt".
                            // Other pay types are sent as they are.
                            if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")) {
                                obj.put("payType", "Cwt");
                            } else {
                                obj.put("payType", calcPayTable.getPayType());
                            }
                            try {
                                obj.put("payMatrix", Integer.parseInt(Util.removeNullItems(calcPayTable.getPayMatrix())));
                            } catch (NumberFormatException e){
                                obj.put("payMatrix", null);
                            }
                            try {
                                obj.put("payRate", Float.parseFloat(Util.removeNullItems(calcPayTable.getPayRate())));
                            } catch (NumberFormatException e) {
                                obj.put("payRate", null);
                            }
                            try {
                                // The broker branch takes miles from getMiles. The unit branch
                                // below takes it from getLoadedMiles and sends emptyMiles
                                // separately.
                                obj.put("miles", Integer.parseInt(Util.removeNullItems(calcPayTable.getMiles())));
                            } catch (NumberFormatException e) {
                                obj.put("miles", null);
                            }
                        }
                        /*--------- END Adding Pay Info ---------*/

                    } else {
                        // START With Unit
                        if (unit != null) {

                            // Each ID is parsed on its own. A value that fails to parse goes in as
                            // null, which leaves its key out, and the remaining IDs are still
                            // sent.
                            try {
                                unitID = Integer.parseInt(Util.removeNullItems(unit.getIDNo()));
                                obj.put("unit_id", unitID);
                            } catch (NumberFormatException e) {
                                unitID = null;
                                obj.put("unit_id", unitID);
                            }

                            try {
                                driverID = Integer.parseInt(Util.removeNullItems(unit.getDriverID()));
                                obj.put("driver_id", driverID);
                            } catch (NumberFormatException e) {
                                driverID = null;
                                obj.put("driver_id", driverID);
                            }

                            try {
                                coDriverID = Integer.parseInt(Util.removeNullItems(unit.getCoDriverID()));
                                obj.put("codriver_id", coDriverID);
                            } catch (NumberFormatException e) {
                                coDriverID = null;
                                obj.put("codriver_id", coDriverID);
                            }

                            try {
                                truckID = Integer.parseInt(Util.removeNullItems(unit.getTruckID()));
                                obj.put("truck_id", truckID);
                            } catch (NumberFormatException e) {
                                truckID = null;
                                obj.put("truck_id", truckID);
                            }

                            try {
                                trailerID1 = Integer.parseInt(Util.removeNullItems(unit.getTrailerID1()));
                                obj.put("trailer1_id", trailerID1);
                            } catch (NumberFormatException e) {
                                trailerID1 = null;
                                obj.put("trailer1_id", trailerID1);
                            }

                            try {
                                trailerID2 = Integer.parseInt(Util.removeNullItems(unit.getTrailerID2()));
                                obj.put("trailer2_id", trailerID2);
                            } catch (NumberFormatException e) {
                                trailerID2 = null;
                                obj.put("trailer2_id", trailerID2);
                            }

                            // ADDING PAY INFORMATION
                            if (calcPayTable != null) {

                                obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                                if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")) {
                                    obj.put("payType", "Cwt");
                                } else {
                                    obj.put("payType", calcPayTable.getPayType());
                                }
                                try {
                                    obj.put("payMatrix", Integer.parseInt(Util.removeNullItems(calcPayTable.getPayMatrix())));
                                } catch (NumberFormatException e){
                                    obj.put("payMatrix", null);
                                }
                                try {
                                    obj.put("miles", Integer.parseInt(Util.removeNullItems(calcPayTable.getLoadedMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("miles", null);
                                }
                                try {
                                    obj.put("emptyMiles", Integer.parseInt(Util.removeNullItems(calcPayTable.getEmptyMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("emptyMiles", null);
                                }
                                try {
                                    obj.put("payRate", Float.parseFloat(Util.removeNullItems(calcPayTable.getLoadedRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("payRate", null);
                                }

                                // dispHours is read from the empty-rate field for every pay type.
                                // A value that does not parse leaves the key out.
                                if (calcPayTable.getPayType().equals("Hourly")) {
                                    try {
                                        obj.put("dispHours", Double.parseDouble(Util.removeNullItems(calcPayTable.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHours", null);
                                    }
                                } else {
                                    try {
                                        obj.put("dispHours", Double.parseDouble(Util.removeNullItems(calcPayTable.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHours", null);
                                    }
                                }
                            }


                            // ADDING PAY INFORMATION (CD)
                            if (calcPayTableCD != null) {

                                // The co-driver pay uses the same keys with a CD suffix, and the
                                // same first-character and "Cwt" rules.
                                obj.put("paySourceCD", calcPayTableCD.getPaySource().substring(0, 1));
                                if (calcPayTableCD.getPayType().contains("Hundredweight (Cwt)")) {
                                    obj.put("payTypeCD", "Cwt");
                                } else {
                                    obj.put("payTypeCD", calcPayTableCD.getPayType());
                                }

                                try {
                                    obj.put("payMatrixCD", Integer.parseInt(Util.removeNullItems(calcPayTableCD.getPayMatrix())));
                                } catch (NumberFormatException e) {
                                    obj.put("payMatrixCD", null);
                                }
                                try {
                                    // CD miles are parsed as floats and cast toward zero, so
                                    // "12.7" becomes 12. The main driver's miles use
                                    // Integer.parseInt, where "12.7" fails and the key is left
                                    // out.
                                    obj.put("emptyMilesCD", (int) Float.parseFloat(Util.removeNullItems(calcPayTableCD.getEmptyMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("emptyMilesCD", null);
                                }
                                try {
                                    obj.put("milesCD", (int) Float.parseFloat(Util.removeNullItems(calcPayTableCD.getLoadedMiles())));
                                } catch (NumberFormatException e) {
                                    obj.put("milesCD", null);
                                }

                                if (calcPayTableCD.getPayType().equals("Hourly")) {
                                    try {
                                        obj.put("dispHoursCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHoursCD", null);
                                    }
                                } else {
                                    try {
                                        obj.put("dispHoursCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getEmptyRate())));
                                    } catch (NumberFormatException e) {
                                        obj.put("dispHoursCD", null);
                                    }
                                }
                                try {
                                    obj.put("payRateCD", Double.parseDouble(Util.removeNullItems(calcPayTableCD.getLoadedRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("payRateCD", null);
                                }
                            }
                            /*--------- END Adding Pay Info ---------*/
                        }
                    }

                    // Notification is attached for both broker and unit dispatches
                    if (postTLRes != null) {
                        // Attached only when the response body and its notification are both
                        // present. This applies to broker and unit dispatches alike.
                        if (postTLRes.getBody() != null && postTLRes.getBody().getNotification() != null){
                            // The notification goes in as a JSON string here and is unwrapped by
                            // the string rewrite before sending.
                            obj.put("Notification", gsonNoHtml.toJson(postTLRes.getBody().getNotification()));
                        }
                    }

                }catch (JSONException e){
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }

                MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                // A new client is built for each subscription. Each of connect, write and read may
                // take up to 60 seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                String tempStr = String.valueOf(obj);
                // The Notification is put into the payload as a JSON string, so String.valueOf
                // escapes its quotes. This chain turns it back into a nested array. It protects \n
                // escapes as "|", strips every backslash, rewrites :"[{ to :[{ and }]" to }], then
                // turns "|" back into \n. For example "Notification":"[{\"a\":1}]" becomes
                // "Notification":[{"a":1}]. Any literal "|" in the payload comes out as \n, and
                // other backslash escapes are dropped. The rewrite only matches a Notification
                // that serializes as an array of objects.
                String jsonString = tempStr.replaceAll("\\\\n","|").replaceAll("\\\\","").replaceAll(":\"\\[\\{",":[{").replaceAll("\\}\\]\"\\}","}]}").replaceAll("\\}\\]\"","}]").replaceAll("\\|","\\\\n");
                Log.d("jsonString", jsonString);
                String url = "https://dispatch-api.example/" + Util.PCS_URL_POSTDISPATCHTL;
                RequestBody body = RequestBody.create(JSON, jsonString);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    // A non-2xx status is reported as a bare Throwable that carries no status code
                    // or body.
                    if (response.isSuccessful()){
                        // The body can be read only once. Its text is parsed straight into
                        // PostTLRes.
                        PostTLRes responses = gson.fromJson(response.body().string(), PostTLRes.class);
                        subscriber.onNext(responses);
                    }else {
                        subscriber.onError(new Throwable());

                    }
                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    /*---------------------- POST DISPATCH INT----------------*/
    public Observable<PostTLRes> postDispatchINT(final LoadItem load, final UnitModel.tblUnits unit, final CalcPayTable calcPayTable, final PostTLRes postTLRes, final String delOption) {
        return Observable.create(new Observable.OnSubscribe<PostTLRes>() {
            @Override
            public void call(Subscriber<? super PostTLRes> subscriber) {
                JSONObject obj = new JSONObject();
                try {

                    obj.put("customer_id", prefUserData.getCustomerID());
                    obj.put("customer_letter", prefUserData.getCustomerLetter());
                    obj.put("username", prefUserData.getUsername());
                    obj.put("load_id", load.getLoadID());
                    obj.put("unit_id", Integer.parseInt(unit.getIDNo()));
                    obj.put("driver_id", Integer.parseInt(unit.getDriverID()));
                    // Null removes the key, so codriver_id, splitChassis and chassisOption are
                    // never present in this payload.
                    obj.put("codriver_id", null);
                    obj.put("truck_id", Integer.parseInt(unit.getTruckID()));
                    obj.put("dispatchId", load.getDispatchRecordID());
                    // delOptions is sent only when a delivery option is given, and it must parse
                    // as an int.
                    if (delOption != null){
                        obj.put("delOptions", Integer.parseInt(delOption));
                    }
                    obj.put("splitChassis", null);
                    obj.put("chassisOption", null);
                    // assignSelectedStops is always sent as an empty array.
                    obj.put("assignSelectedStops", new JSONArray());

                    // ADDING PAY INFORMATION
                    if (calcPayTable != null) {

                        obj.put("payCode", calcPayTable.getPayCode());
                        obj.put("paySource", calcPayTable.getPaySource().substring(0, 1));
                        if (calcPayTable.getPayType().contains("Hundredweight (Cwt)")){
                            obj.put("payType", "Cwt");
                        } else {
                            obj.put("payType", calcPayTable.getPayType());
                        }
                        // This check runs after the one above and rewrites payType, so the string
                        // resource decides the final value.
                        if (calcPayTable.getPayType().contains(context.getString(R.string.pay_type_cwt))){
                            obj.put("payType", "Cwt");
                        } else {
                            obj.put("payType", calcPayTable.getPayType());
                        }
                        try {
                            // A null or empty value leaves the key out. A value that fails to
                            // parse puts null, which also leaves it out. Either way payMatrix is
                            // absent from the payload.
                            if (calcPayTable.getPayMatrix() != null && !calcPayTable.getPayMatrix().equals("")) {
                                obj.put("payMatrix", Integer.parseInt(calcPayTable.getPayMatrix()));
                            }
                        } catch (NumberFormatException e){
                            obj.put("payMatrix", null);
                        }
                        try {
                            if (calcPayTable.getMiles() != null && !calcPayTable.getMiles().equals("")) {
                                obj.put("miles", Integer.parseInt(calcPayTable.getMiles()));
                            }
                        } catch (NumberFormatException e) {
                            obj.put("miles", null);
                        }
                        try {
                            if (calcPayTable.getPayRate() != null && !calcPayTable.getPayRate().equals("")) {
                                obj.put("payRate", Double.parseDouble(calcPayTable.getPayRate()));
                            }
                        } catch (NumberFormatException e) {
                            obj.put("payRate", null);
                        }
                        // Hourly pay sends hours truncated by intValue, so 7.9 becomes 7, and 0
                        // when hours are missing. Unlike the TL payload, dispHours here is never
                        // left out.
                        if ("Hourly".equals(calcPayTable.getPayType())) {
                            obj.put("dispHours", calcPayTable.getHours() == null ? 0 : calcPayTable.getHours().intValue());
                        } else {
                            // Falls back to 0 when the empty rate is missing or not a number
                            if (calcPayTable.getEmptyRate() != null) {
                                try {
                                    obj.put("dispHours", Float.valueOf(Float.parseFloat(calcPayTable.getEmptyRate())));
                                } catch (NumberFormatException e) {
                                    obj.put("dispHours", 0);
                                }
                            } else {
                                obj.put("dispHours", 0);
                            }
                        }
                    }
                    /*--------- END Adding Pay Info ---------*/

                    if (postTLRes != null) {
                        if (postTLRes.getBody() != null && postTLRes.getBody().getNotification() != null){
                            obj.put("Notification", gsonNoHtml.toJson(postTLRes.getBody().getNotification()));
                        }
                    }


                } catch (JSONException e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }

                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();
                String jsonString = String.valueOf(obj).replaceAll("\\\\n","|").replaceAll("\\\\","").replaceAll(":\"\\[\\{",":[{").replaceAll("\\}\\]\"\\}","}]}").replaceAll("\\}\\]\"","}]").replaceAll("\\|","\\\\n");
                Log.d("jsonString", jsonString);
                String url = "https://dispatch-api.example/" + Util.PCS_URL_POSTDISPATCHINT;
                RequestBody body = RequestBody.create(JSON, jsonString);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();

                try {

                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String x = response.body().string();
                        PostTLRes responses = gson.fromJson(x, PostTLRes.class);
                        subscriber.onNext(responses);
                    } else {
                        subscriber.onError(new Throwable());
                    }

                } catch (Exception e) {
                    Log.e(AppController.TAG, e.toString());
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Serializes the body with Jackson using the Notification view. It returns "" when
     * serialization fails, and the error is only printed.
     */
    private String convertObjectToJson(PostTLRes.Body body) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure( JsonParser.Feature.IGNORE_UNDEFINED, false);
        String json = "";

        try {
            json = mapper.writerWithView(PostTLRes.Notification.class).writeValueAsString(body);
            System.out.println(json);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return  json;

    }
}
