package com.tsengvn.pcs.ui.Driver.Main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.google.gson.Gson;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Pulls the driver's current dispatch data from the server and mirrors it into the local database.
 * All of the work happens inside the Observable returned by getCurrentLoads.
 */
public class LoadingHelper {

    /**
     * Used only to look up this app's version name for the request header.
     */
    private final Context context;
    /**
     * Maps the whole response body onto DispatchLoadListRes in one step.
     */
    private final Gson gson;
    /**
     * Supplies the customer ID, customer letter and driver ID sent with every request.
     */
    private final SaveData.UserData prefUserData;
    /**
     * Target of every delete and insert below. Each is a separate call, so a failure midway leaves
     * the earlier ones applied.
     */
    private final SQLiteDBHandler database;

    /**
     * Fetches the current dispatch loads from the server and stores loads, trips, stops,
     * commodities and reservations locally.
     */
    public Observable getCurrentLoads() {
        // The work runs on the subscribing thread each time the Observable is subscribed. Because
        // the call below blocks on the network, it has to be subscribed on a background scheduler,
        // since Android rejects network access on the main thread. The Observable is typed as
        // emitting String but never emits an item.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                String dispCustomerID = prefUserData.getCustomerID();
                String dispCustomerLetterID = prefUserData.getCustomerLetter();
                String dispUserID = prefUserData.getUserID();

                // Sent as the device_model header.
                String android_id = Util.getDeviceName();
                // This stays empty when the package lookup fails, and the request is still sent
                // with an empty app_version header.
                String appVersion = "";
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                    appVersion = pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // OkHttp's form builder rejects null names and values. A missing customer ID,
                // customer letter or driver ID therefore throws here, the outer catch swallows it,
                // no request is sent, and stored data stays untouched.
                FormBody formBody = new FormBody.Builder()
                        .add("customer_id", dispCustomerID)
                        .add("customer_letter", dispCustomerLetterID)
                        .add("driver_id", dispUserID)
                        .build();

                // A new client is built on each call. Connecting, sending the form and each read
                // have their own 20-second limit, so a silent server fails this call instead of
                // holding the subscriber indefinitely.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(20L, TimeUnit.SECONDS)
                        .writeTimeout(20L, TimeUnit.SECONDS)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .build();

                // Device name and app version travel as headers, while the customer and driver
                // identifiers travel in the POST form body.
                Request request = new Request.Builder()
                        .url("https://api.dispatch-service.example/" + Util.PCS_URL_GET_DISPATCH_LIST + "?currorHist=current")
                        .post(formBody)
                        .addHeader("device_os", "Android")
                        .addHeader("device_model", android_id)
                        .addHeader("app_version", appVersion)
                        .build();

                // This blocks until the response arrives or a timeout fires. A timeout throws
                // SocketTimeoutException, which the outer catch only logs, leaving stored data as
                // it was.
                Response response = client.newCall(request).execute();
                // A non-2xx status skips everything below, so stored data stays as it was and the
                // subscriber still just completes.
                if (response.isSuccessful()) {
                    // The body is parsed before anything is deleted. A malformed JSON body
                    // therefore throws here and leaves the stored loads, trips and reservations as
                    // they were. An empty body parses to null with Gson, so the deletes below
                    // still run and leave those three tables empty. The body can be read only
                    // once.
                    DispatchLoadListRes dll = gson.fromJson(response.body().string(), DispatchLoadListRes.class);

                    // Loads, trips and reservations are wiped as a whole on every successful
                    // response, even when the body turns out to be null or holds no lists, so the
                    // server's answer fully replaces them. Stops and commodities are not cleared
                    // here. They are replaced per load or trip below, and rows owned by a load or
                    // trip absent from this response stay in place.
                    database.deleteAllLoads();
                    database.deleteAllTrips();
                    database.deleteAllRepos();

                    // A null result, such as one parsed from an empty body, still comes after the
                    // deletes above, so the three tables end up empty.
                    if (dll != null) {//to check if loads/trips/repo exist
                        // Each list stays null when the body lacks it or its getter throws, and a
                        // null list is simply skipped.
                        List<DispatchLoadListRes.Loads> loads = null;
                        List<DispatchLoadListRes.Trips> trips = null;
                        List<DispatchLoadListRes.ReposReservations> repos = null;

                        try{
                            // A null body is treated the same way: the tables stay empty and
                            // nothing else is written.
                            if (dll.getBody() != null){
                                // a failing list getter leaves that list empty
                                try {
                                    if (dll.getBody().getLoads() != null) {
                                        loads = dll.getBody().getLoads();
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (dll.getBody().getTrips() != null) {
                                        trips = dll.getBody().getTrips();
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (dll.getBody().getReposReservations() != null) {
                                        repos = dll.getBody().getReposReservations();
                                    }
                                } catch (Exception ignored) {
                                }

                                //Insert Loads....
                                if (loads != null) {
                                    for (int x = 0; x < loads.size(); x++) {
                                        // Every stored field passes through Util.removeNullItems
                                        // first. The stop delete for this load further down uses
                                        // the raw getIdno() value instead.
                                        String LoadIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getIdno());
                                        String LoadLoadID = Util.removeNullItems(dll.getBody().getLoads().get(x).getLoad_id());
                                        String LoadPickupAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getPickup_address());
                                        String LoadShipAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getShip_address());
                                        String LoadClass = Util.removeNullItems(dll.getBody().getLoads().get(x).getLoad_class());
                                        String LoadStatus = Util.removeNullItems(dll.getBody().getLoads().get(x).getStatus());
                                        String LoadNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getNotes());
                                        String LoadEquipment = Util.removeNullItems(dll.getBody().getLoads().get(x).getEquipment());
                                        String LoadEquipmentx = Util.removeNullItems(dll.getBody().getLoads().get(x).getEquipmentx());
                                        String LoadTruckNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getTruck_no());
                                        String LoadTrailer = Util.removeNullItems(dll.getBody().getLoads().get(x).getTrailer_no());
                                        String LoadTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getTemp());
                                        String LoadCommMaster = Util.removeNullItems(dll.getBody().getLoads().get(x).getCommodity());
                                        String LoadHaz = Util.removeNullItems(dll.getBody().getLoads().get(x).getHaz());
                                        String LoadWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getWeight());
                                        String LoadPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getPieces());
                                        String LoadPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getPallets());
                                        String LoadSeal = Util.removeNullItems(dll.getBody().getLoads().get(x).getSeal());
                                        String LoadMiles = Util.removeNullItems(dll.getBody().getLoads().get(x).getMiles());
                                        String LoadContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getContainer());
                                        String LoadChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getChassis());
                                        String LoadVessel = Util.removeNullItems(dll.getBody().getLoads().get(x).getVessel());
                                        String LoadBookingNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getBookingno());
                                        String LoadSteamshipLine = Util.removeNullItems(dll.getBody().getLoads().get(x).getSteamshipline());
                                        String LoadReleaseNumber = Util.removeNullItems(dll.getBody().getLoads().get(x).getReleasenumber());
                                        String LoadDriverName = Util.removeNullItems(dll.getBody().getLoads().get(x).getDrivername());
                                        String LoadCoDriverName = Util.removeNullItems(dll.getBody().getLoads().get(x).getCodrivername());
                                        String LoadDispNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getDispnotes());
                                        String LoadIO = Util.removeNullItems(dll.getBody().getLoads().get(x).getIo());
                                        String LoadDriverPay = Util.removeNullItems(dll.getBody().getLoads().get(x).getDriverpay());
                                        String LoadDriverPayCD = Util.removeNullItems(dll.getBody().getLoads().get(x).getDriverpaycd());
                                        String LoadUserID = Util.removeNullItems(dll.getBody().getLoads().get(x).getUserID());
                                        String LoadCoDriverID = Util.removeNullItems(dll.getBody().getLoads().get(x).getCodriverid());

                                        // Neither list is null-checked. A load with a null stop or
                                        // commodity list throws at the size check below and aborts
                                        // the rest of the import, leaving the load row itself
                                        // already written.
                                        List<DispatchLoadListRes.Stops> Ldstops = dll.getBody().getLoads().get(x).getStops();
                                        List<DispatchLoadListRes.Coms> LdComs = dll.getBody().getLoads().get(x).getComs();

                                        // LoadMiles is passed after LoadDispNotes, not in the
                                        // position where it was read. With all-String parameters,
                                        // only the parameter order of addLoadData decides which
                                        // column each value lands in, and a misplaced value
                                        // compiles without complaint.
                                        database.addLoadData(
                                                LoadIDNO, LoadLoadID, LoadPickupAddress, LoadShipAddress,
                                                LoadClass, LoadStatus, LoadNotes, LoadEquipment,
                                                LoadEquipmentx, LoadTruckNo, LoadTrailer, LoadTemp,
                                                LoadCommMaster, LoadHaz, LoadWeight, LoadPieces,
                                                LoadPallets, LoadSeal, LoadContainer, LoadChassis, LoadVessel, LoadBookingNo,
                                                LoadSteamshipLine, LoadReleaseNumber, LoadDriverName, LoadCoDriverName, LoadDispNotes, LoadMiles,
                                                LoadIO, LoadDriverPay, LoadDriverPayCD, LoadUserID,
                                                LoadCoDriverID
                                        );

                                        //Delete all stops of this load...
                                        database.deleteAllStopsWithLoadIDNO(dll.getBody().getLoads().get(x).getIdno());

                                        //Load stop data
                                        if (Ldstops.size() != 0) {
                                            // The delete of this load's stops runs before the size
                                            // check. Every load in the response therefore has its
                                            // stops replaced, and a load sent with an empty stop
                                            // list ends up with no stored stops.
                                            for (int y = 0; y < Ldstops.size(); y++) {
                                                //stops variables to be used when saving to database...
                                                String StopIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getIdno());
                                                String StopNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getStop_no());
                                                String StopTypeSC = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTypesc());
                                                String StopCompany = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getCompany());
                                                String StopAddress = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAddress());
                                                String StopLatitude = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getLatitude());
                                                String StopLongitude = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getLongitude());
                                                String StopDispatch_Stage = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDispatch_stage());
                                                String StopDispatch_Delivery_Done = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDispatch_delivery_done());
                                                String StopContact = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getContact());
                                                String StopAvailDate = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAvail_date());
                                                String StopTimeFrom = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTime_from());
                                                String StopTimeTo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getTime_to());
                                                String StopNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getNotes());
                                                String StopPhone = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPhone());
                                                String StopReference = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getReference());
                                                String StopSchedule = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduled());
                                                String StopPDREF = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPdref());
                                                String StopPoolYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPoolyn());
                                                String StopPickUpEQ = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getPickupeq());
                                                String StopDropEQ = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDropeq());
                                                String StopActualTimeIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtimein());
                                                String StopActualTimeOut = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtimeout());
                                                String StopActualPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualpieces());
                                                String StopActualWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualweight());
                                                String StopActualSealNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualsealno());
                                                String StopActualPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualpallets());
                                                String StopActualTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualtemp());
                                                String StopActualRefNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualrefno());
                                                String StopActualContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualcontainer());
                                                String StopActualChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getActualchassis());
                                                String StopDirections = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getDirections());
                                                String StopShipConsID = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getShipconsid());
                                                String StopAvailFromDate = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getAvailfromdate());
                                                String StopSchedulePallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulepallets());
                                                String StopSchedulePieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulepiecess());
                                                String StopScheduleWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduleweight());
                                                String StopScheduleTemp = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getScheduletemp());
                                                String StopScheduleContainer = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulecontainer());
                                                String StopScheduleChassis = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getSchedulechassis());
                                                String StopComValues = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getCom_values());
                                                String StopHaz = Util.removeNullItems(dll.getBody().getLoads().get(x).getStops().get(y).getHaz());

                                                // The empty strings hold slots for fields this stop
                                                // data does not carry. The eleventh slot, for
                                                // instance, is left empty here but filled with the
                                                // load ID by the trip call. Adding or moving a
                                                // parameter in addStopData means updating both
                                                // calls.
                                                database.addStopData(LoadIDNO, StopIDNO, StopNo,
                                                        StopTypeSC, StopCompany, StopAddress,
                                                        StopLatitude, StopLongitude, StopDispatch_Stage,
                                                        StopDispatch_Delivery_Done, "", StopContact,
                                                        StopAvailDate, StopTimeFrom, StopTimeTo, "", "",
                                                        StopNotes, "", StopPhone, StopReference,
                                                        StopSchedule, StopPDREF, "", "", StopPoolYN,
                                                        StopPickUpEQ, StopDropEQ, StopActualTimeIn,
                                                        StopActualTimeOut, StopActualPieces,
                                                        StopActualWeight, StopActualSealNo,
                                                        StopActualPallets, StopActualTemp, StopActualRefNo,
                                                        StopActualContainer, StopActualChassis, StopDirections,
                                                        StopShipConsID, "", StopAvailFromDate, StopSchedulePallets,
                                                        StopSchedulePieces, StopScheduleWeight, StopScheduleTemp,
                                                        StopScheduleContainer, StopScheduleChassis, StopComValues,
                                                        StopHaz
                                                );
                                            }
                                        }

                                        //Delete all comodities of this load...
                                        database.deleteAllComsWithLoadID(dll.getBody().getLoads().get(x).getLoad_id());

                                        //Load Coms data
                                        if (LdComs.size() != 0) {
                                            // Commodities are deleted by the load's load_id, not
                                            // by its IDNO as stops are. As with stops, the delete
                                            // runs even when the new list is empty. Each commodity
                                            // row stores its own LoadID from the response, which
                                            // nothing here checks against the load it came under.
                                            for (int z = 0; z < LdComs.size(); z++) {
                                                //commodity variables to be used when saving to database...
                                                String LdComIDNO = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getiDNo());
                                                String LdComLoadID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getLoadID());
                                                String LdComCompID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getCompID());
                                                String LdComCompLtr = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getCompLtr());
                                                String LdComName = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComName());
                                                String LdComStockID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getStockID());
                                                String LdComColor = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getColor());
                                                String LdComPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPieces());
                                                String LdComPiecesPU = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPU());
                                                String LdComPiecesPUDam = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPUDam());
                                                String LdComPiecesPUVar = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesPUVar());
                                                String LdComPiecesDel = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDel());
                                                String LdComPiecesDelDam = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDelDam());
                                                String LdComPiecesDelVar = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPiecesDelVar());
                                                String LdComWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getWeight());
                                                String LdComAsWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAsWeight());
                                                String LdComTariffWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getTariffWeight());
                                                String LdComSpace = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComSpace());
                                                String LdComSeatsPerPiece = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getSeatsPerPiece());
                                                String LdComLoadComNotes = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getLoadComNotes());
                                                String LdComSealNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getSealNo());
                                                String LdComPallets = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getPallets());
                                                String LdComRate = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getRate());
                                                String LdComRateType = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getRateType());
                                                String LdComAmount = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAmount());
                                                String LdComComValue = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComValue());
                                                String LdComHazClass = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getHazClass());
                                                String LdComShipID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getShipID());
                                                String LdComConsID = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getConsID());
                                                String LdComFDAYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getfDAYN());
                                                String LdComEDIRefs = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).geteDIRefs());
                                                String LdComDimL = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimL());
                                                String LdComDimW = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimW());
                                                String LdComDimH = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimH());
                                                String LdComDimMeas = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimMeas());
                                                String LdComStackableYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getStackableYN());
                                                String LdComFloorLoadYN = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getFloorLoadYN());
                                                String LdComEquipment = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getEquipment());
                                                String LdComDimLIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimLIn());
                                                String LdComDimWIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimWIn());
                                                String LdComDimHIn = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getDimHIn());
                                                String LdComMake = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComMake());
                                                String LdComModel = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getComModel());
                                                String LdComJobDetIDNo = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getJobDetIDNo());
                                                String LdComAllComValues = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getAllComValues());
                                                String LdComActualPieces = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getActualPieces());
                                                String LdComActualWeight = Util.removeNullItems(dll.getBody().getLoads().get(x).getComs().get(z).getActualWeight());

                                                // The argument order must match addCommodityData's
                                                // parameters exactly. Every value is a String, so a
                                                // swap would not be caught at compile time.
                                                database.addCommodityData(
                                                        LdComIDNO, LdComLoadID,
                                                        LdComCompID, LdComCompLtr,
                                                        LdComName, LdComStockID, LdComColor,
                                                        LdComPieces, LdComPiecesPU,
                                                        LdComPiecesPUDam, LdComPiecesPUVar,
                                                        LdComPiecesDel, LdComPiecesDelDam,
                                                        LdComPiecesDelVar, LdComWeight,
                                                        LdComAsWeight, LdComTariffWeight,
                                                        LdComSpace, LdComSeatsPerPiece,
                                                        LdComLoadComNotes, LdComSealNo,
                                                        LdComPallets, LdComRate, LdComRateType,
                                                        LdComAmount, LdComComValue, LdComHazClass,
                                                        LdComShipID, LdComConsID, LdComFDAYN,
                                                        LdComEDIRefs, LdComDimL, LdComDimW,
                                                        LdComDimH, LdComDimMeas, LdComStackableYN,
                                                        LdComFloorLoadYN, LdComEquipment,
                                                        LdComDimLIn, LdComDimWIn, LdComDimHIn,
                                                        LdComMake, LdComModel, LdComJobDetIDNo,
                                                        LdComAllComValues, LdComActualPieces,
                                                        LdComActualWeight
                                                );
                                            }
                                        }
                                    }
                                }

                                //Insert Trips....
                                if (trips != null) {
                                    // Trips are inserted only after every load has been written,
                                    // so an import aborted in the load loop adds no trips.
                                    for (int x = 0; x < trips.size(); x++) {
                                        String TripIDNO = Util.removeNullItems(dll.getBody().getTrips().get(x).getIdno());
                                        String TripLoadStatus = Util.removeNullItems(dll.getBody().getTrips().get(x).getStatus());
                                        String TripClass = Util.removeNullItems(dll.getBody().getTrips().get(x).getLoad_class());
                                        String TripTripID = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrip_id());
                                        String TripTruck = Util.removeNullItems(dll.getBody().getTrips().get(x).getTruck_no());
                                        String TripTrailer1 = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrailer_no1());
                                        String TripTrailer2 = Util.removeNullItems(dll.getBody().getTrips().get(x).getTrailer_no2());
                                        String TripStartDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStart_date());
                                        String TripEndDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getEnd_date());
                                        String TripPickupAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getPickup_address());
                                        String TripShipAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getShip_address());
                                        String TripOrigCity = Util.removeNullItems(dll.getBody().getTrips().get(x).getOrig_city());
                                        String TripOrigState = Util.removeNullItems(dll.getBody().getTrips().get(x).getOrig_state());
                                        String TripDestCity = Util.removeNullItems(dll.getBody().getTrips().get(x).getDest_city());
                                        String TripDestState = Util.removeNullItems(dll.getBody().getTrips().get(x).getDest_state());
                                        String TripNotes = Util.removeNullItems(dll.getBody().getTrips().get(x).getNotes());
                                        String TripMSGLinkID = Util.removeNullItems(dll.getBody().getTrips().get(x).getMsglinkid());
                                        String TripMiles = Util.removeNullItems(dll.getBody().getTrips().get(x).getMiles());
                                        String TripPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getPieces());
                                        String TripWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getWeight());
                                        String TripSpace = Util.removeNullItems(dll.getBody().getTrips().get(x).getSpace());
                                        String TripCoDriver = Util.removeNullItems(dll.getBody().getTrips().get(x).getCodrivername());
                                        // Unlike the load branch, this trip's stored stops are
                                        // deleted only inside the non-empty branch below. A trip
                                        // that now arrives with an empty stop list keeps the stops
                                        // stored for it earlier. A null stop list throws at the
                                        // size check and ends the import through the catch below.
                                        List<DispatchLoadListRes.Stops> Trstops = dll.getBody().getTrips().get(x).getStops();

                                        database.addTripData(
                                                TripIDNO, TripLoadStatus, TripClass, TripTripID,
                                                TripTruck, TripTrailer1, TripTrailer2, TripStartDate,
                                                TripEndDate, TripPickupAddress, TripShipAddress,
                                                TripOrigCity, TripOrigState, TripDestCity,
                                                TripDestState, TripNotes, TripMSGLinkID, TripMiles,
                                                TripPieces, TripWeight, TripSpace, TripCoDriver
                                        );

                                        //Load stop data
                                        if (Trstops.size() != 0) {
                                            //Delete all stops of this group of trip...
                                            database.deleteAllStopsWithLoadIDNO(dll.getBody().getTrips().get(x).getIdno());

                                            for (int y = 0; y < Trstops.size(); y++) {
                                                //stops variables to be used when saving to database...
                                                String TrStopIDNO = Util.removeNullItems(TripIDNO);
                                                // The owner key for these stops is the trip IDNO set
                                                // just above. The stop's own load ID goes into a
                                                // separate slot.
                                                String StopIDNO = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getIdno());
                                                String StopNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getStop_no());
                                                String StopTypeSC = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTypesc());
                                                String StopCompany = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getCompany());
                                                String StopAddress = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getAddress());
                                                String StopLatitude = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLatitude());
                                                String StopLongitude = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLongitude());
                                                String StopDispatch_Stage = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDispatch_stage());
                                                String StopDispatch_Delivery_Done = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDispatch_delivery_done());
                                                String StopLoadID = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getLoad_id());
                                                String StopShipDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getShip_date());
                                                String StopTimeFrom = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTime_from());
                                                String StopTimeTo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTime_to());
                                                String StopPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getPieces());
                                                String StopWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getWeight());
                                                String StopNotes = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getNotes());
                                                String StopPhone = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getPhone());
                                                String StopRefNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getRefno());
                                                String StopScheduled = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduled());
                                                String StopTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getTemp());
                                                String StopSpace = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSpace());
                                                String StopActualTimeIn = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtimein());
                                                String StopActualTimeOut = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtimeout());
                                                String StopActualPieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualpieces());
                                                String StopActualWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualweight());
                                                String StopActualSealNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualsealno());
                                                String StopActualPallets = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualpallets());
                                                String StopActualTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualtemp());
                                                String StopActualRefNo = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualrefno());
                                                String StopActualContainer = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualcontainer());
                                                String StopActualChassis = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getActualchassis());
                                                String StopDirections = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getDirections());
                                                String StopShipConsID = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getShipconsid());
                                                String StopSeal = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSeal());
                                                String StopAvailFromDate = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getAvailfromdate());
                                                String StopSchedulePallets = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulepallets());
                                                String StopSchedulePieces = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulepiecess());
                                                String StopScheduleWeight = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduleweight());
                                                String StopScheduleTemp = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getScheduletemp());
                                                String StopScheduleContainer = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulecontainer());
                                                String StopScheduleChassis = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getSchedulechassis());
                                                String StopComValues = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getCom_values());
                                                String StopHaz = Util.removeNullItems(dll.getBody().getTrips().get(x).getStops().get(y).getHaz());

                                                // Trip stops go into the same stop table as load
                                                // stops, keyed by the trip IDNO in the first
                                                // argument, which is also the key the delete above
                                                // uses. The order differs from the load call: the
                                                // stop's load ID fills the eleventh slot that load
                                                // stops leave empty, and the contact slot stays
                                                // empty here. Every argument is a positional String,
                                                // so each value must sit at the same place as the
                                                // matching parameter of addStopData, and a swap
                                                // still compiles.
                                                database.addStopData(
                                                        TrStopIDNO, StopIDNO, StopNo,
                                                        StopTypeSC, StopCompany, StopAddress,
                                                        StopLatitude, StopLongitude, StopDispatch_Stage,
                                                        StopDispatch_Delivery_Done, StopLoadID,
                                                        "", StopShipDate, StopTimeFrom,
                                                        StopTimeTo, StopPieces, StopWeight,
                                                        StopNotes, "", StopPhone,
                                                        StopRefNo, StopScheduled, "",
                                                        StopTemp, StopSpace,
                                                        "", "", "",
                                                        StopActualTimeIn, StopActualTimeOut,
                                                        StopActualPieces, StopActualWeight, StopActualSealNo,
                                                        StopActualPallets, StopActualTemp, StopActualRefNo,
                                                        StopActualContainer, StopActualChassis, StopDirections,
                                                        StopShipConsID, StopSeal, StopAvailFromDate,
                                                        StopSchedulePallets, StopSchedulePieces, StopScheduleWeight,
                                                        StopScheduleTemp, StopScheduleContainer, StopScheduleChassis,
                                                        StopComValues, StopHaz
                                                );
                                            }
                                        }
                                    }
                                }

                                //Insert Repos....
                                if (repos != null) {
                                    // Reservations are written last, one at a time. An exception
                                    // earlier in the loads or trips means none are added, leaving
                                    // the table empty after the delete above.
                                    for (int x = 0; x < repos.size(); x++) {
                                        String ReposIDNO = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getIdno());
                                        String ReposTitle = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getTitle());
                                        String ReposPostDate = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getPost_date());
                                        String ReposClass = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getLoad_class());
                                        String ReposLoadID = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getLoad_id());
                                        String ReposReservation = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getReservation());
                                        String ReposAllowRejectYN = Util.removeNullItems(dll.getBody().getReposReservations().get(x).getAllowrejectyn());

                                        // The reservation table was already cleared above, so a
                                        // match here can only come from an earlier entry in this
                                        // same response with the same IDNO. Deleting it first
                                        // makes the last duplicate win. The check and the delete
                                        // take the raw IDNO, while the insert takes the value
                                        // passed through removeNullItems.
                                        if (database.CheckIfReservationExists(dll.getBody().getReposReservations().get(x).getIdno())) {
                                            database.deleteReservation(dll.getBody().getReposReservations().get(x).getIdno());
                                        }

                                        database.addReservationData(
                                                ReposIDNO, ReposTitle, ReposPostDate, ReposClass,
                                                ReposLoadID, ReposReservation, ReposAllowRejectYN
                                        );
                                    }
                                }
                            }
                        }catch (Exception ex){
                            // Any exception inside the import lands here and stops it at that
                            // point. Rows inserted before the failure stay, the rest of the
                            // response is dropped, and the tables emptied above are left partly
                            // filled. For example, with three loads where the second has a null
                            // stop list, only the first load and its stops are stored, and no
                            // trips or reservations are added. The exception itself is not
                            // recorded, only a fixed tag and message.
                            Util.setFirebaseCustomLog("DispatchLoadListFrag_GetCurrent", "response.body");
                        }
                    }
                }
            } catch (Exception ex) {
                // This catches network failures, timeouts, a null form value, an unreadable body
                // and a Gson parse error. Only the message goes to the debug log, and the
                // observable still completes below.
                Log.d("Response",""+ex.toString());
                if (ex instanceof SocketTimeoutException) {
                }
            }
            // This is the only signal the subscriber ever gets. No item is emitted and onError is
            // never called, so completion arrives the same way after a full import, an HTTP error,
            // a timeout, a parse failure or an import cut short. A caller that needs to know which
            // of these happened has to inspect the local database afterwards.
            subscriber.onCompleted();
        });
    }
}
