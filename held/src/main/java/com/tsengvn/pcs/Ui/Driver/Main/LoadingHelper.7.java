package com.tsengvn.pcs.ui.Driver.Main;
import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIModel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds Observables that load Power BI and driver data into the local SQLite database. None of
 * them emits items or errors; callers learn only that a step finished, through onCompleted.
 */
public class LoadingHelper {
    private final SaveData.UserData prefUserData;
    FirebaseFirestore cloudDB;
    private final SQLiteDBHandler database;
    private final Gson gson;
    ArrayList<MobileBIModel.Tiles> tilesList;
    /**
     * Lists the group's reports and records each one not yet in the local database, both in
     * Firestore and in SQLite. tilesList must be filled before subscribing; a null list throws
     * inside the try, and that exception is only logged.
     */
    private Observable getReportsByGroupID(final String token) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String url = "https://api.powerbi.com/v1.0/myorg/groups/YOUR_GROUP_ID/reports";
                    Request request = new Request.Builder().url(url)
                            .addHeader("Authorization", "Bearer " + token)
                            .get()
                            .build();
                    // execute() blocks the subscribing thread until the response arrives, so this
                    // must not be subscribed on Android's main thread.
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        MobileBIModel.Reports report = gson.fromJson(response.body().string(), MobileBIModel.Reports.class);
                        for (int i = 0; i < report.getValue().size(); i++) {
                            String name = report.getValue().get(i).getName();
                            String id = report.getValue().get(i).getId();
                            String embedURL = "https://app.powerbi.com/reportEmbed?reportId=" + id + "&groupId=me";
                            // A null name becomes empty so the equals checks below cannot throw.
                            if (name == null)
                                name = "";
                            // Skip reports already stored and Power BI's built-in usage metrics reports
                            if (!database.checkIfReportExists(id) && !name.equals("Dashboard Usage Metrics Report") && !name.equals("Report Usage Metrics Report") && !name.equals("Usage Metrics Report")) {
                                // Take the dashboard type from the first tile that links to this report
                                String dashboard_type = "";
                                // The inner break leaves only the tile's value loop, so the outer
                                // check is needed to stop scanning further tiles. For example,
                                // with tiles [{r1, "Sales"}, {r1, "Ops"}] and id r1, the result is
                                // "Sales". A match whose type is empty does not stop the search.
                                for (int j = 0; j < tilesList.size(); j++) {
                                    MobileBIModel.Tiles tiles = tilesList.get(j);
                                    for (int k = 0; k < tiles.getValue().size(); k++) {
                                        MobileBIModel.Tiles.Value data = tiles.getValue().get(k);
                                        if (data.getReportId() != null && data.getReportId().equals(id)) {
                                            dashboard_type = data.getDashboard_type();
                                            break;
                                        }
                                    }
                                    if (!dashboard_type.equals(""))
                                        break;
                                }
                                // Reports that no tile links to fall back to "Finance".
                                if (dashboard_type.equals(""))
                                    dashboard_type = "Finance";
                                // The local row written next makes checkIfReportExists true on
                                // later runs, so each report is added once per local database.
                                // Firestore gets the current time, while the local row gets an
                                // empty last-view value and "false" as text.
                                addReportToFirebase(id, embedURL, "report", false, 0, new Timestamp(new Date()), name, dashboard_type);
                                database.addPowerBIReport(id, embedURL, "report", "false", 0, "", name, dashboard_type, "");
                            }

                        }

                    } else {
                        Log.d("ERROR", "");
                    }

                } catch (Exception e) {
                    Log.d("Response Inner", e.toString());
                }

                // This sits outside the try so the subscriber completes even when the request or
                // parsing fails, and any chain after it keeps going.
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Replaces all local comments with the company's powerbi_comments collection. Completion is
     * signalled from the Firestore listener, which runs on the main thread, not from call()
     * itself.
     */
    public Observable getAllPowerBIComments() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() +
                        "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_comments").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        List<DocumentSnapshot> myListOfDocuments = task.getResult().getDocuments();
                        // Clearing first means comments removed in Firestore also vanish locally.
                        // A failure on one document skips only that document, because the try is
                        // inside the loop.
                        database.deleteAllPowerBiComments();
                        for (DocumentSnapshot d : myListOfDocuments) {
                            String commentText, senderName, senderEmail;
                            Timestamp date;
                            try {
                                String comment_id = d.getId();
                                // Each cast throws ClassCastException when a field holds another
                                // type; the catch below then drops that comment.
                                date = (Timestamp) d.get("Date");
                                commentText = (String) d.get("Comment");
                                senderName = (String) d.get("Sender");
                                senderEmail = (String) d.get("Sender_Email");
                                String report_id = (String) d.get("Report_ID");
                                String report_name = (String) d.get("Report_Name");
                                String report_dashboard_type = (String) d.get("Report_dashboard_type");

                                database.addPowerBIComment(comment_id, MobileBIModel.PowerBI_Comments.timeStampToString(date), commentText, senderName, senderEmail, report_id, report_name, report_dashboard_type);
                            } catch (Exception e) {
                                Log.w("ConversationFrag", e.toString());
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Reads the current user's history and copies favorite, visit count and last view onto reports
     * already stored locally. History for reports missing locally is ignored, not inserted.
     */
    public Observable getAllPowerBIHistory() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                cloudDB.collection("companyID/" + prefUserData.getCustomerID() +
                        "/companyLetter/" + prefUserData.getCustomerLetter() + "/powerbi_history" + "/user_email/" + prefUserData.getUserEmail()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        List<DocumentSnapshot> myListOfDocuments = task.getResult().getDocuments();
                        for (DocumentSnapshot d : myListOfDocuments) {
                            String report_url, report_type, report_title, report_dashboard_type;
                            Timestamp date;
                            boolean report_favorited;
                            Long report_visit_count;
                            try {
                                String report_id = d.getId();
                                report_url = (String) d.get("Report_url");
                                report_type = (String) d.get("Report_Type");
                                // Unboxing throws when Report_favorited or Report_visit_count is
                                // absent, and that document is skipped.
                                report_favorited = (Boolean) d.get("Report_favorited");
                                report_visit_count = (Long) d.get("Report_visit_count");
                                date = (Timestamp) d.get("Report_last_visit");
                                report_title = (String) d.get("Report_title");
                                report_dashboard_type = (String) d.get("Report_dashboard_type");

                                if (database.checkIfReportExists(report_id)) {
                                    database.updateReportFavorite(report_id, String.valueOf(report_favorited));
                                    // intValue() wraps counts above Integer.MAX_VALUE.
                                    database.updateReportCount(report_id, report_visit_count.intValue());
                                    database.updateReportLastView(report_id, MobileBIModel.PowerBIReport.timeStampToString(date));
                                }
                            } catch (Exception e) {
                                Log.w("ConversationFrag", e.toString());
                            }
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Completes at once with nothing emitted.
     */
    public Observable getDummyObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Replaces the local driver table with the listing for the user's company, letter and office.
     * All parameters travel in the query string; the POST body is empty, and sPOSStatus is sent
     * blank.
     */
    public Observable getDriverListing() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String url = "https://api.fleet-tracking.example/api/MgrListings/getDriverListing" + "?iCompID=" + prefUserData.getCustomerID() + "&sCompLtr=" + prefUserData.getCustomerLetter() + "&iOffice=" + prefUserData.getOffice() + "&sPOSStatus=";

                FormBody requestBody = new FormBody.Builder()
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();

                try {
                    // Blocking call; as above, keep it off the main thread.
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // Clearing happens only after a successful response, so an HTTP failure
                        // keeps the old rows. A parse failure after this point leaves the table
                        // empty, because the exception is discarded below.
                        database.deleteAllDrivers();
                        DriverModel result = gson.fromJson(response.body().string(), DriverModel.class);
                        List<DriverModel.tblEntities> list = result.getBody().getTblEntities();
                        // A null entity list leaves the table empty without an error.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                String IDNo, CompanyName, OfficeID, COS, HazMatYN, POSStatus, POSDate, Destination, Address, City, State, Zip, Zone, POSTripType, POSTripRef, Lat, Lon, POSDistance, PingDate, PingCity, PingST, OnUnit, AvailDrivingTime, AvailOnDutyTime, Avail6070, DutyStatus, LateDate, LateTime, TrackerNotes, DownYN, UserID, Email, Telephone;
                                IDNo = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getIDNo());
                                CompanyName = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getCompanyName());
                                OfficeID = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getOfficeID());
                                COS = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getCOS());
                                HazMatYN = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getHazMatYN());
                                POSStatus = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSStatus());
                                POSDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSDate());
                                Destination = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDestination());
                                Address = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAddress());
                                City = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSCity());
                                State = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSState());
                                Zip = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSZip());
                                Zone = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSZone());
                                POSTripType = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSTripType());
                                POSTripRef = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSTripRef());
                                Lat = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLat());
                                Lon = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLon());
                                POSDistance = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPOSDistance());
                                PingDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingDate());
                                PingCity = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingCity());
                                PingST = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getPingSt());
                                OnUnit = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getOnUnit());
                                AvailDrivingTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvailDrivingTime());
                                AvailOnDutyTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvailOnDutyTime());
                                Avail6070 = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getAvail6070());
                                DutyStatus = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDutyStatus());
                                LateDate = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLateDate());
                                LateTime = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getLateTime());
                                TrackerNotes = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getTrackerNotes());
                                DownYN = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getDownYN());
                                UserID = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getUserID());
                                Email = Util.removeNullItems(result.getBody().getTblEntities().get(i).getEmail());
                                Telephone = Util.removeDecimalAndNull(result.getBody().getTblEntities().get(i).getTelephone());
                                database.addDriver(IDNo, CompanyName, OfficeID, COS, HazMatYN, POSStatus, POSDate, Destination, Address, City, State, Zip, Zone, POSTripType, POSTripRef, Lat, Lon, POSDistance, PingDate, PingCity, PingST, OnUnit, AvailDrivingTime, AvailOnDutyTime, Avail6070, DutyStatus, LateDate, LateTime, TrackerNotes, DownYN, UserID, Email, Telephone);
                            }
                        }

                    }

                } catch (Exception e) {

                }

                // Always reached, so failures here look the same to subscribers as success.
                subscriber.onCompleted();

            }
        });
    }

}
