package com.tsengvn.pcs.ui.Driver.Main;
import android.util.Log;
import com.google.gson.Gson;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoads;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadsModel;
import com.tsengvn.pcs.ui.manager.Models.LoadsModelMapper;
import com.tsengvn.pcs.ui.manager.Models.TrackLoads;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import java.util.ArrayList;
import java.util.List;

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
 * Downloads the unit and load listings over HTTP and replaces the matching local SQLite tables.
 * Both methods return cold Observables, so nothing is sent until something subscribes, and each
 * subscription sends the request again.
 */
public class LoadingHelper {

    private final Gson gson;
    private final SQLiteDBHandler database;
    private final SaveData.UserData prefUserData;

    // =========================================================================
    // LOAD UNIT LISTING
    // This method retrieves the list of units (trucks/drivers/trailers) from the
    // web service and stores it into the local SQLite database.
    // Values are cleaned of decimals and nulls, and the AV values are
    // limited to two decimal places.
    // =========================================================================
    public Observable getUnitListing() {
        // The subscriber never receives onNext or onError. Only onCompleted arrives, so a caller
        // can tell that the work finished but not whether it succeeded.
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {

                // Pull customer info (ID, letter, office) from the saved user data.
                final String user = prefUserData.getCustomerID();
                final String company = prefUserData.getCustomerLetter();

                prefUserData.getOffice();    // currently not used
                final String Unit_URL = "https://service.example/api/MgrListings/GetUnitListing" +
                        "?iCompID=" + user +
                        "&sCompLtr=" + company +
                        "&iOffice=" + user;

                // Build a POST request with an empty form body.
                RequestBody formBody = new FormBody.Builder()
                        .build();

                OkHttpClient client = new OkHttpClient();

                Request request = new Request.Builder()
                        .url(Unit_URL)
                        .post(formBody)
                        .build();

                try {
                    // execute() blocks the current thread, and the request runs on whichever
                    // thread subscribes. On Android this must be kept off the main thread.
                    Response response = client.newCall(request).execute();

                    // A non-2xx response leaves the stored units untouched and still completes the
                    // subscriber.
                    if (response.isSuccessful()) {

                        String responseString = response.body().string();

                        // Parse the server response into our UnitModel object.
                        UnitModel unitModel = gson.fromJson(responseString, UnitModel.class);

                        // A response without a body makes getBody() null. The resulting exception
                        // lands in the outer catch before anything is deleted.
                        List<UnitModel.tblUnits> unitDetails = unitModel.getBody().getTblUnits();

                        // A null list keeps the old units. An empty but present list still clears
                        // the table and inserts nothing, so the unit table ends up empty.
                        if (unitDetails != null) {

                            // Clear the previous list from the local DB.
                            database.deleteAllUnits();

                            // Insert each unit record into the DB.
                            for (int i = 0; i < unitDetails.size(); i++) {

                                // Every value here ends up as a positional String argument to
                                // addUnit. Reordering or swapping two of them still compiles, so
                                // the order must match addUnit's parameter list by hand. The local
                                // table has already been cleared at this point. An exception in
                                // any row stops the loop and leaves only the rows inserted so far.
                                String IDNo = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getIDNo());
                                String UnitID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUnitID());
                                String UserID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getUserID());
                                // Names and the six AV fields go through removeNullItems, while
                                // the other fields go through removeDecimalAndNull.
                                String DriverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverName());
                                String CoDriverID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getCoDriverID());
                                String CoDriverName = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverName());
                                String TruckID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckID());
                                String TruckNumber = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTruckNumber());
                                String TrailerID1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID1());
                                String TrailerNumber1 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber1());
                                String TrailerID2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerID2());
                                String TrailerNumber2 = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTrailerNumber2());
                                String OfficeID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getOfficeID());
                                String Active = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getActive());
                                String Inactive = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getInactive());
                                String POSDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDate());
                                String POSLocationID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocationID());
                                String POSLocCode = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSLocCode());
                                String POSCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSCity());
                                String POSState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSState());
                                String POSZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZip());
                                String POSZone = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSZone());
                                String POSStatus = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSStatus());
                                String POSTripType = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripType());
                                String POSTripRef = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSTripRef());
                                String MCT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getMCT());
                                String TxtNotes = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTxtNotes());
                                String PingDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingDate());
                                String PingCity = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingCity());
                                String PingState = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingState());
                                String PingZip = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingZip());
                                String PingLat = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLat());
                                String PingLon = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingLon());
                                String PingEquipID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPingEquipID());
                                String TBAllowedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAllowedYN());
                                String TBAutoYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBAutoYN());
                                String TBPostedYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBPostedYN());
                                String TBLastPostDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostDT());
                                String TBLastPostBy = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBLastPostBy());
                                String TBMinMiles = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinMiles());
                                String TBMinRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBMinRPM());
                                String TBFuelRPM = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTBFuelRPM());
                                String DownYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownYN());
                                String ReturnDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getReturnDate());
                                String NotifyUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getNotifyUser());
                                String DownDate = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownDate());
                                String DownPostedDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownPostedDT());
                                String DownUser = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownUser());
                                String DownWOID = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getDownWOID());
                                String LastArriveDT = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getLastArriveDT());
                                String POSDeparted = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getPOSDeparted());
                                String TeamName = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getTeamName());
                                String Watts = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getWatts());
                                String RegYN = Util.removeDecimalAndNull(unitModel.getBody().getTblUnits().get(i).getRegYN());

                                String DriverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVDT());
                                String DriverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVOD());
                                String DriverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getDriverAVWK());

                                String CoDriverAVDT = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVDT());
                                String CoDriverAVOD = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVOD());
                                String CoDriverAVWK = Util.removeNullItems(unitModel.getBody().getTblUnits().get(i).getCoDriverAVWK());


                                // ===============================================================
                                // The AV values arrive as strings. We convert them to float so we
                                // can round them to 2 decimal spots. Negative values become 0.00;
                                // if parsing fails the value is kept as it is.
                                // ===============================================================

                                try {
                                    // Rounding happens before the sign test. -0.004 rounds to 0.0
                                    // and, through the else branch, also ends up as "0.00". -0.006
                                    // rounds to -0.01 and is replaced by "0.00".
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVDT));
                                    if (v < 0) DriverAVDT = "0.00";
                                    else {
                                        DriverAVDT = String.valueOf(v);
                                        // String.valueOf prints as few digits as needed. Only
                                        // whole values get a second zero: 12.0 becomes "12.00",
                                        // while 3.5 stays "3.5".
                                        if (DriverAVDT.endsWith(".0")) DriverAVDT += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVOD));
                                    if (v < 0) DriverAVOD = "0.00";
                                    else {
                                        DriverAVOD = String.valueOf(v);
                                        if (DriverAVOD.endsWith(".0")) DriverAVOD += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(DriverAVWK));
                                    if (v < 0) DriverAVWK = "0.00";
                                    else {
                                        DriverAVWK = String.valueOf(v);
                                        if (DriverAVWK.endsWith(".0")) DriverAVWK += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVDT));
                                    if (v < 0) CoDriverAVDT = "0.00";
                                    else {
                                        CoDriverAVDT = String.valueOf(v);
                                        if (CoDriverAVDT.endsWith(".0")) CoDriverAVDT += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVOD));
                                    if (v < 0) CoDriverAVOD = "0.00";
                                    else {
                                        CoDriverAVOD = String.valueOf(v);
                                        if (CoDriverAVOD.endsWith(".0")) CoDriverAVOD += "0";
                                    }
                                } catch (Exception e) {}

                                try {
                                    float v = roundTo2DecimalSpots(Float.parseFloat(CoDriverAVWK));
                                    if (v < 0) CoDriverAVWK = "0.00";
                                    else {
                                        CoDriverAVWK = String.valueOf(v);
                                        if (CoDriverAVWK.endsWith(".0")) CoDriverAVWK += "0";
                                    }
                                } catch (Exception e) {}

                                // Finally add the unit into the SQLite database.
                                database.addUnit(IDNo, UnitID, UserID, DriverName, CoDriverID,
                                        CoDriverName, TruckID, TruckNumber, TrailerID1, TrailerNumber1,
                                        TrailerID2, TrailerNumber2, OfficeID, Active, Inactive,
                                        POSDate, POSLocationID, POSLocCode, POSCity, POSState,
                                        POSZip, POSZone, POSStatus, POSTripType, POSTripRef,
                                        MCT, TxtNotes, PingDate, PingCity, PingState, PingZip,
                                        PingLat, PingLon, PingEquipID, TBAllowedYN, TBAutoYN,
                                        TBPostedYN, TBLastPostDT, TBLastPostBy, TBMinMiles,
                                        TBMinRPM, TBFuelRPM, DownYN, ReturnDate, NotifyUser,
                                        DownDate, DownPostedDT, DownUser, DownWOID, LastArriveDT,
                                        POSDeparted, TeamName, Watts, RegYN, DriverAVDT, DriverAVOD,
                                        DriverAVWK, CoDriverAVDT, CoDriverAVOD, CoDriverAVWK);
                            }
                        }
                    }

                } catch (Exception e) {}

                // This is reached after success, a failed status and any swallowed exception
                // alike.
                subscriber.onCompleted();
            }
        });
    }

    // Simple helper to round numbers to 2 decimal places.
    public float roundTo2DecimalSpots(float val) {
        // Scales by 100, rounds half up to a whole int, then divides back. For example, 3.456
        // becomes 345.6, then 346, then 3.46. Math.round(float) returns an int, so the float cast
        // keeps the division fractional. A hundredfold value outside the int range is clamped by
        // Math.round.
        return ((float) Math.round(val * 100)) / 100;
    }


    // =========================================================================
    // LOAD LISTING (TRACK + INTERMODAL)
    // This method calls the API and retrieves all load listings.
    // Both track loads and intermodal loads are parsed and stored locally.
    // =========================================================================
    public Observable getLoadListing() {
        // Same contract as getUnitListing: there is no onNext, errors are only logged, and
        // onCompleted is always sent.
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {

                String CustomerID = prefUserData.getCustomerID();
                String CustomerLetter = prefUserData.getCustomerLetter();
                String CustomerOffice = prefUserData.getOffice();
                String CustomerUsername = prefUserData.getUsername();

                // Build the API URL
                String URL = "https://service.example/" + Util.PCS_URL_GET_LOAD_LISTINGS;

                // JSON body sent to the API
                JSONObject json = new JSONObject();
                // With Android's org.json, putting a null value removes the key, so an unset
                // preference drops that field from the body. If put throws, the keys added so far
                // are kept and the request is still sent.
                try {
                    json.put("iCompId", CustomerID);
                    json.put("sCompLtr", CustomerLetter);
                    json.put("sUserName", CustomerUsername);
                    json.put("iOffice", CustomerOffice);
                } catch (Exception e) {}

                // Send POST JSON request
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient.Builder().build();

                String jsonString = String.valueOf(json);
                Log.e("jsonString", jsonString);

                // The charset in the media type sets how the string is encoded, here UTF-8.
                RequestBody requestBody = RequestBody.create(JSON, jsonString);

                Request request = new Request.Builder()
                        .url(URL)
                        .post(requestBody)
                        .build();

                try {
                    // This blocks the subscribing thread in the same way as the unit listing.
                    Response response = client.newCall(request).execute();

                    if (response.isSuccessful()) {

                        String responseString = response.body().string();

                        // Parse into LoadsModel
                        LoadsModel loadsModel = gson.fromJson(responseString, LoadsModel.class);

                        // A missing body throws here. The exception is caught and logged below,
                        // and the stored loads stay as they were.
                        List<TrackLoads> trackLoadModel = loadsModel.getBody().getTrackLoads();
                        List<IntermodalLoads> intermodalLoadModel = loadsModel.getBody().getIntermodalLoads();
                        // Track loads are added first and intermodal loads after them, so rows are
                        // inserted in that order.
                        List<LoadItem> loadItemsList = new ArrayList<>();

                        // Convert TRACK LOADS
                        if (trackLoadModel != null) {
                            LoadsModelMapper mapper = new LoadsModelMapper();

                            for (int i = 0; i < trackLoadModel.size(); i++) {
                                // All mapping finishes before the table is cleared, so an
                                // exception from the mapper leaves the previous loads intact.
                                loadItemsList.add(mapper.mapTrackLoad(trackLoadModel.get(i)));
                            }
                        }

                        // Convert INTERMODAL LOADS
                        if (intermodalLoadModel != null) {
                            LoadsModelMapper mapper = new LoadsModelMapper();

                            for (int i = 0; i < intermodalLoadModel.size(); i++) {
                                loadItemsList.add(mapper.mapIntermodalLoad(intermodalLoadModel.get(i)));
                            }
                        }

                        // Unlike the unit listing, an empty or missing result keeps the previous
                        // loads. The table is replaced only when at least one load was mapped.
                        if (!loadItemsList.isEmpty()) {
                            // Clear old loads locally before inserting new ones.
                            database.deleteAllTLLoads();

                            // Both load kinds are written through addLoad after a single
                            // deleteAllTLLoads. An exception partway leaves only the loads
                            // inserted before it.
                            for (LoadItem loadItem : loadItemsList) {
                                database.addLoad(loadItem);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Failures reach only the debug log. The subscriber is not told about them.
                    Log.d("DB", "run: " + e.toString());
                }

                subscriber.onCompleted();
            }
        });
    }
}
