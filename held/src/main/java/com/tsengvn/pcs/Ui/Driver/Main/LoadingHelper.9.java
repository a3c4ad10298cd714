package com.tsengvn.pcs.ui.Driver.Main;
import android.content.Context;
import android.util.Log;
import com.google.gson.Gson;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DriverPayRes;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DriverPayRequestResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds RxJava 1 observables that call the backend synchronously with OkHttp when subscribed. The
 * network work runs on whichever thread the subscription happens on. Each call also builds its own
 * OkHttpClient, so calls share no connection pool.
 */
public class LoadingHelper {

    private final Context context;
    private final SQLiteDBHandler database;
    private final Gson gson;
    private final SaveData.UserData prefUserData;

    /**
     * Subscribers receive no items and no errors, only completion. The trucks are read back from
     * the database afterwards.
     */
    public Observable getTruckListing() {

        // call runs once per subscription, so every subscribe sends a new request and, on success,
        // rewrites the truck table again.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();
                final String iOffice = prefUserData.getOffice();

                RequestBody formBody = new FormBody.Builder()
                        .add("customer_id", customerID)
                        .add("customer_letter", customerLetter)
                        .add("iOffice", iOffice)
                        .build();

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://api.example/api/MgrListings/getTruckListing")
                        .post(formBody)
                        .build();

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // string() reads the whole body and consumes it, so it can be read only
                        // once.
                        TruckModel data = gson.fromJson(response.body().string(), TruckModel.class);

                        //Clear and update db with received data
                        List<TruckModel.tblTrucks> trucks = data.getBody().getTblTrucks();
                        // A null truck list leaves the stored trucks as they are. An empty list
                        // clears the table and adds nothing.
                        if (trucks != null) {
                            // The table is cleared before inserting so it mirrors the server list.
                            // An exception partway through the loop leaves only the trucks added
                            // before it, because the catch only logs.
                            database.deleteAllTrucks();
                            for (int i = 0; i < trucks.size(); i++) {
                                String TruckID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getTruckID());
                                String TruckNumber = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getTruckNumber());
                                String OfficeID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getOfficeID());
                                String make = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getMake());
                                String model = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getModel());
                                String modelYear = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getModelYear());
                                String VIN = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getVIN());
                                String licenseNo = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getLicenseNo());
                                String licenseState = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getLicenseSt());
                                String dateInSvc = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getDateInSvc());
                                String estODO = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getEstODO());
                                String POSStatus = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSStatus());
                                String POSTripType = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSTripType());
                                String GPSSys = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getGPSSys());
                                String GPSID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getGPSID());
                                String UnitID = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getUnitID());
                                String POSDate = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSDate());
                                String POSCity = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSCity());
                                String POSState = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSState());
                                String POSZip = Util.removeDecimalAndNull(data.getBody().getTblTrucks().get(i).getPOSZip());
                                String POSLat = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getPOSLat());
                                String POSLon = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getPOSLon());
                                String loadCapacity = Util.removeNullItems(data.getBody().getTblTrucks().get(i).getLoadCapacity());

                                database.addTruck(TruckID, TruckNumber, OfficeID, make, model, modelYear, VIN, licenseNo, licenseState, dateInSvc, estODO, POSStatus, POSTripType, GPSSys, GPSID, UnitID, POSDate, POSCity, POSState, POSZip, POSLat, POSLon, loadCapacity);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Network, parse and null-body failures all end here and are only logged under
                    // the tag "DB".
                    Log.d("DB", "run: " + e.toString());
                }

                // Completion is signalled even after a failed or non-2xx response, so this
                // observable never reports an error.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All parameters travel in the query string and the POST body is empty. On success it emits
     * the parsed details once. Before that, it may add a built stop to the ship/consignee list and
     * store the open dispatch's delivery options.
     */
    public Observable getLoadDetails(final String loadID) {
        return Observable.create(new Observable.OnSubscribe<LoadTLDetailsModel>() {
            @Override
            public void call(Subscriber<? super LoadTLDetailsModel> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                RequestBody formBody = new FormBody.Builder().build();
                OkHttpClient client = new OkHttpClient();

                String urlString = "https://api.example/" + Util.PCS_URL_GET_LOAD_DETAILS +
                        "?iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + loadID;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();
                Response response;

                try {

                    response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        LoadTLDetailsModel data = gson.fromJson(json, LoadTLDetailsModel.class);
                        String loadDelOptions = null;

                        String LoadID = data.getBody().getLoadID();

                        List<LoadTLDetailsModel.tblLoadDispatch> loadDispatch = data.getBody().getTblLoadDispatch();
                        List<LoadTLDetailsModel.tblLoadShipCons> shipCons = data.getBody().getTblLoadShipCons();

                        // Only intermodal loads with no dispatch records get a stop built from the
                        // load's own pickup or delivery fields, and only when that name is
                        // present.
                        LoadTLDetailsModel.Body details = data.getBody();
                        // Intermodal loads without dispatch records get their pickup or delivery stop
                        // added from the load details
                        if (details.getLoadClass().equals(context.getString(R.string.intermodal_load_class))
                                && loadDispatch.isEmpty()) {

                            // io defaults to "" so the equals checks cannot throw on a missing
                            // value. Any value other than "I" or "O" adds no stop.
                            String io = "";
                            if (details.getIo() != null)
                                io = details.getIo();

                            boolean added = false;
                            // "I": pickup stop goes first; "O": delivery stop goes last
                            if (io.equals("I") && details.getPUName() != null) {
                                // The pickup goes in at index 0 and every existing stop shifts
                                // down one place. Its "1" is rewritten by the renumbering below
                                // anyway.
                                shipCons.add(0, new LoadTLDetailsModel.tblLoadShipCons(
                                        "0",
                                        details.getLoadID(),
                                        context.getString(R.string.pickup),
                                        "1",
                                        details.getPUDate(),
                                        null,
                                        details.getPUTimeIn(),
                                        details.getPUTimeOut(),
                                        null,
                                        null,
                                        details.getPUName(),
                                        details.getPUAddress(),
                                        details.getPUCity(),
                                        details.getPUState(),
                                        details.getPUZip(),
                                        null,
                                        null,
                                        null));
                                added = true;
                            } else if (io.equals("O") && details.getDelName() != null) {
                                // The delivery is appended with number size + 1, so two existing
                                // stops give "3".
                                shipCons.add(new LoadTLDetailsModel.tblLoadShipCons(
                                        "0",
                                        details.getLoadID(),
                                        context.getString(R.string.deliver),
                                        String.valueOf(shipCons.size() + 1),
                                        details.getDelDate(),
                                        null,
                                        details.getDelTimeIn(),
                                        details.getDelTimeOut(),
                                        null,
                                        null,
                                        details.getDelName(),
                                        details.getDelAddress(),
                                        details.getDelCity(),
                                        details.getDelState(),
                                        details.getDelZip(),
                                        null,
                                        null,
                                        null));
                                added = true;
                            }

                            // Stops are renumbered 1..n in list order so the numbers stay
                            // consecutive after the insert. For example, a pickup put in front of
                            // stops 1 and 2 gives 1, 2, 3. When nothing was added, the server's
                            // own numbers are kept untouched.
                            if (added) {
                                for (int i = 0; i < shipCons.size(); i++) {
                                    shipCons.get(i).setNo(String.valueOf(i + 1));
                                }
                            }
                        }

                        // Save current delOptions
                        for (int i = 0; i < loadDispatch.size(); i++) {
                            // The first dispatch with status "Open" wins. Later open dispatches
                            // and dispatches with a null status are ignored.
                            String status = loadDispatch.get(i).getStatus();

                            if (status != null && status.equals("Open")) {
                                loadDelOptions = loadDispatch.get(i).getDelOptions();
                                break;
                            }
                        }

                        // The stored delivery option changes only when an open dispatch has a
                        // non-empty value and the load ID is non-empty. Otherwise the previous
                        // stored value stays.
                        if (loadDelOptions != null && !loadDelOptions.isEmpty()
                                && LoadID != null && !LoadID.isEmpty()) {

                            database.updateLoadDelOption(LoadID, loadDelOptions);
                        }
                        // The emitted model is the same parsed object whose ship/consignee list
                        // was changed above.
                        subscriber.onNext(data);
                    } else {
                        // A non-2xx response is reported as a bare Throwable with no message. The
                        // status code is not passed on.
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
     * Calculates driver pay for a load on a unit. The dispatch date sent is the current device
     * time, not a date from the load.
     */
    public Observable getDriverPay(final LoadItem load, final UnitModel.tblUnits units) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRes>() {
            @Override
            public void call(Subscriber<? super DriverPayRes> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String linkID = load.getLoadID();

                // Locale.US keeps the digits and separators fixed regardless of the device
                // language. The pattern is month/day/year with 24-hour time, taken from the device
                // clock.
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                String date = format.format(new Date());

                String driverID = units.getDriverID();
                String coDriverID = units.getCoDriverID();

                // The billed miles and the pickup and delivery locations come from the load. The
                // driver, co-driver and trailers come from the unit.
                String iMiles = load.getMilesBilled();

                String PUCity = load.getFromCity();
                String PUState = load.getFromState();
                String PUZip = load.getFromZip();
                String PUZone = load.getFromZone();
                String DelCity = load.getConsCity();
                String DelState = load.getConsSt();
                String DelZip = load.getConsZip();
                String DelZone = load.getConsZone();

                String trailerID1 = units.getTrailerID1();
                String trailerID2 = units.getTrailerID2();

                // An empty second trailer or co-driver ID is sent as "0". trailerID1 has no such
                // default and is sent as it is. A null ID throws at these equals calls.
                if (trailerID2.equals("")) trailerID2 = "0";
                if (coDriverID.equals("")) coDriverID = "0";

                RequestBody formBody = new FormBody.Builder().build();
                OkHttpClient client = new OkHttpClient();

                // Every value is joined into the query without encoding. A value containing &
                // would split into an extra parameter, and a value containing # would cut off the
                // rest of the query. sDB is always sent empty and iEMI is always 0.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?sDB=" +
                        "&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + linkID +
                        "&sDispatchDate=" + date +
                        "&iDriverID=" + driverID +
                        "&iCoDriverID=" + coDriverID +
                        "&iMilesBilled=" + iMiles +
                        "&iEMI=" + 0 +
                        "&sPUCity=" + PUCity +
                        "&sPUState=" + PUState +
                        "&sPUZip=" + PUZip +
                        "&sPUZone=" + PUZone +
                        "&sDelCity=" + DelCity +
                        "&sDelState=" + DelState +
                        "&sDelZip=" + DelZip +
                        "&sDelZone=" + DelZone +
                        "&iTrailerID1=" + trailerID1 +
                        "&iTrailerID2=" + trailerID2;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();
                Response response = null;
                try {
                    response = client.newCall(request).execute();

                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRes data = gson.fromJson(json, DriverPayRes.class);
                        subscriber.onNext(data);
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
     * Builds the pay query for either the driver or the co-driver of the unit, depending on
     * isCoDriver. Truck and trailer IDs are sent in both cases.
     */
    public Observable getDriverPayTL(final Boolean isCoDriver, final LoadItem load, final UnitModel.tblUnits units, final String paySource,
                                     final String matrix, final String payType, final String loadedMile,
                                     final String emptyMile, final String rate, final String emiRate) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LoadID = load.getLoadID();

                String DriverID = units.getDriverID();
                String coDriverID = units.getCoDriverID();
                String TrailerID = units.getTrailerID1();
                String Trailer2ID = units.getTrailerID2();
                String TruckID = units.getTruckID();

                String paySourceStr = paySource;
                // Only the exact labels "Standard" and "Matrix" become "S" and "M". Any other
                // value, including different casing, is sent unchanged.
                if (paySource.equals("Standard")) {
                    paySourceStr = "S";
                } else if (paySource.equals("Matrix")) {
                    paySourceStr = "M";
                }

                String payTypeStr = payType;
                // The pay type is compared with a localized string resource, so the translated
                // label is what maps to "Cwt". getDriverPayTLBrokered instead checks for a fixed
                // English substring.
                if (payType.equals(context.getString(R.string.pay_type_cwt))) {
                    payTypeStr = "Cwt";
                }


                if (Trailer2ID.equals("")) Trailer2ID = "0";
                if (coDriverID.equals("")) coDriverID = "0";

                String coDriverStr;
                String driverStr;
                String calculatePayParam;
                // A null isCoDriver throws here when it is unboxed, before any request is built.
                // True sends only the co-driver ID and the co* pay parameters. False sends only
                // the driver ID and the driver pay parameters. emiRate goes to iDispHoursCD or
                // iDispHours, not to an EMI field.
                if (isCoDriver) {
                    coDriverStr = "&iCoDriverID=" + coDriverID;
                    driverStr = "";
                    calculatePayParam = "&iCoMilesBilled=" + loadedMile +
                            "&iCoEMI=" + emptyMile +
                            "&copay_rate=" + rate +
                            "&copay_source=" + paySourceStr +
                            "&copay_matrix=" + matrix +
                            "&copay_type=" + payTypeStr +
                            "&iDispHoursCD=" + emiRate;
                } else {
                    coDriverStr = "";
                    driverStr = "&iDriverID=" + DriverID;
                    calculatePayParam = "&iMilesBilled=" + loadedMile +
                            "&iEMI=" + emptyMile +
                            "&pay_rate=" + rate +
                            "&pay_source=" + paySourceStr +
                            "&pay_matrix=" + matrix +
                            "&pay_type=" + payTypeStr +
                            "&iDispHours=" + emiRate;
                }

                // Exactly one of driverStr and coDriverStr is empty, so the query carries either
                // iDriverID or iCoDriverID, never both.
                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?sDB=" +
                        "&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LoadID +
                        driverStr +
                        coDriverStr +
                        calculatePayParam +
                        "&iTruckID=" + TruckID +
                        "&iTrailerID1=" + TrailerID +
                        "&iTrailerID2=" + Trailer2ID;

                RequestBody formBody = new FormBody.Builder().build();
                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody)
                        .build();

                OkHttpClient client = new OkHttpClient();

                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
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
     * The brokered variant takes the load ID as a plain string and sends bBroker=true with a
     * carrier ID. It sends no driver, truck or trailer.
     */
    public Observable getDriverPayTLBrokered(final String load, final String carrierID,
                                             final String paySource, final String matrix,
                                             final String payType, final String loadedMile, final String rate) {

        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LinkID = load;

                String iPaySource = paySource;
                String iPayType = payType;
                // This uses contains with fixed English text, unlike the resource comparison in
                // the other pay methods.
                if (iPayType.contains("Hundredweight (Cwt)")) iPayType = "Cwt";

                if (paySource.equals("Standard")) {
                    iPaySource = "S";
                } else if (paySource.equals("Matrix")) {
                    iPaySource = "M";
                }

                RequestBody formBody = new FormBody.Builder().build();

                OkHttpClient client = new OkHttpClient();

                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?&iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LinkID +
                        "&pay_source=" + iPaySource +
                        "&pay_matrix=" + matrix +
                        "&pay_type=" + iPayType +
                        "&pay_rate=" + rate +
                        "&bBroker=true" +
                        "&iCarrierId=" + carrierID +
                        "&iMilesBilled=" + loadedMile;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody).build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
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
     * Intermodal pay also sends the unit's ID, the truck, a pay code and the hours, together with
     * the delivery option mapped to a numeric code.
     */
    public Observable getIntermodalDriverPay(final LoadItem load, final UnitModel.tblUnits units,
                                             final String paySource, final String matrix,
                                             final String payType, final String loadedMile, final String rate,
                                             final String delOption, final String payCode, final String hours) {
        return Observable.create(new Observable.OnSubscribe<DriverPayRequestResponse>() {
            @Override
            public void call(Subscriber<? super DriverPayRequestResponse> subscriber) {

                final String customerID = prefUserData.getCustomerID();
                final String customerLetter = prefUserData.getCustomerLetter();

                String LoadID = load.getLoadID();
                String driverID = units.getDriverID();
                String iMiles = loadedMile;
                String truckID = units.getTruckID();

                String iPaySource = paySource;
                String iPayType = payType;
                // The localized label maps to "Cwt". Other pay types are sent as given.
                if (payType.equals(context.getString(R.string.pay_type_cwt))) iPayType = "Cwt";

                if (paySource.equals("Standard")) {
                    iPaySource = "S";
                } else if (paySource.equals("Matrix")) {
                    iPaySource = "M";
                }

                String iDelOption = delOption;
                // Null or empty sends the literal text "null", because Java string concatenation
                // turns a null reference into "null". "DL" sends "2", and any other non-empty
                // value sends "1".
                if (iDelOption == null || iDelOption.equals("")) {
                    iDelOption = null;
                } else {
                    if (iDelOption.equals("DL")) {
                        iDelOption = "2";
                    } else {
                        iDelOption = "1";
                    }
                }

                RequestBody formBody = new FormBody.Builder().build();

                OkHttpClient client = new OkHttpClient();

                String urlString = "https://api.example/" + Util.PCS_URL_CALCDRIVERPAY +
                        "?iCompID=" + customerID +
                        "&sCompLtr=" + customerLetter +
                        "&iLoadID=" + LoadID +
                        "&DelOptions=" + iDelOption +
                        "&iUnitID=" + units.getIDNo() +
                        "&iTruckID=" + truckID +
                        "&iDriverID=" + driverID +
                        "&pay_matrix=" + matrix +
                        "&pay_source=" + iPaySource +
                        "&pay_code=" + payCode +
                        "&iMilesBilled=" + iMiles +
                        "&pay_type=" + iPayType +
                        "&pay_rate=" + rate +
                        "&iDispHours=" + hours;

                Request request = new Request.Builder()
                        .url(urlString)
                        .post(formBody).build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        DriverPayRequestResponse data = gson.fromJson(json, DriverPayRequestResponse.class);
                        subscriber.onNext(data);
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
}
