/*
 * Wraps two form-POST endpoints together with the shared SQLiteDBHandler and the SaveData
 * preferences. postVehicleInfo sends the driver, customer, ELD serial and ELD account, and returns
 * the paired truck; isValidELD and getCoDriver both use it. getLatestVehicleInfo sends the ELD
 * account and a plate, and returns that vehicle's latest row. It feeds getLastPingTime, the
 * 30-second poll in getVehicleInfo and verifyDriveTimes. Results land in the ELD table, the
 * co-driver preferences and the co-driver mode, and speeds reach BluetoothHelper.isMoving in mph.
 * getDistanceTravelled reads only stored log turns. The blocking methods must run off the main
 * thread; the others start their own threads.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.bean.DispatchLoadListRes;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Server side of the ELDs that are not AK11 devices: validates an ELD for the driver, reads the
 * truck and co-driver it is paired with, and reads the vehicle's latest data by license plate.
 */
public class APIHelper {
    private static final String URL_VEHICLE_INFO = "https://api.fleet-host.example/api/LogBook/GetVehicleInfo";
    private static final String URL_LATEST_VEHICLE_INFO = "https://api.fleet-host.example/api/LogBook/GetLatestVehicleInfo";

    private final Context context;
    /**
     * Held as "" instead of null, so the form fields never get a null value. The one-argument
     * constructor reads them from the saved user data.
     */
    private final String eldUsername, eldPassword;
    private final SQLiteDBHandler db;
    private final SaveData.UserData pref_userData;
    private final SaveData.ELD pref_eld;
    private final SaveData.General pref_general;

    public APIHelper(Context context) {
        this(context, new SaveData.UserData(context).getEldUsername(), new SaveData.UserData(context).getEldPassword());
    }

    public APIHelper(Context context, String eldUsername, String eldPassword) {
        this.context = context;
        this.eldUsername = eldUsername == null ? "" : eldUsername;
        this.eldPassword = eldPassword == null ? "" : eldPassword;
        // Uses the app-wide database instance rather than opening one of its own.
        db = PCSApp.getInstance().getDatabaseInstance();
        pref_userData = new SaveData.UserData(context);
        pref_eld = new SaveData.ELD(context);
        pref_general = new SaveData.General(context);
    }

    /**
     * Outcomes of isValidELD. They are called on a worker thread.
     */
    public interface ELDInterface {
        void onValidELD();

        void oninValidELD();

        void onServerIssue(String error);

        /**
         * The ELD is paired with another driver; the title asks whether to take it over.
         */
        void onSwitchDriver(String title);
    }

    /**
     * Posts the ELD for the driver. changeDriver "true" takes the ELD over from its other driver,
     * "false" declines, "" asks. The ELD is stored first so that the caller can invalidate or
     * delete it; a valid one is stored again with its truck and made the active ELD.
     */
    public void isValidELD(String eldName, String changeDriver, ELDInterface eldInterface) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Delete-then-add replaces any earlier row for this name with one that carries
                    // only the name.
                    db.deleteELD(eldName);
                    db.addELDData(eldName, "", "", "", "", "", "", "", "");
                    GetVehicleMakeModel result = postVehicleInfo(eldName, changeDriver);
                    // The checks run in order: no reply, then a takeover question, then anything
                    // short of a "Success" message with at least one truck is invalid. A message
                    // holding both phrases counts as a takeover question. A null message throws
                    // here and ends in onServerIssue.
                    if (result == null) {
                        eldInterface.onServerIssue("No reply from server");
                    } else if (result.getMessage().contains("Do you want")) {
                        eldInterface.onSwitchDriver(result.getMessage());
                    } else if (!result.getMessage().contains("Success") || result.getBody() == null
                            || result.getBody().getTblTrucks() == null || result.getBody().getTblTrucks().size() == 0) {
                        eldInterface.oninValidELD();
                    } else {
                        // Only the first truck in the list is used.
                        GetVehicleMakeModel.TblTruck truck = result.getBody().getTblTrucks().get(0);
                        db.deleteELD(eldName);
                        db.addELDData(eldName, Util.removeNullItems(truck.getVehicleID()), Util.removeNullItems(truck.getTruckNumber()),
                                Util.removeNullItems(truck.getMake()), Util.removeNullItems(truck.getModel()), Util.removeNullItems(truck.getTrailerNumber()),
                                Util.removeNullItems(truck.getTrailerNumber2()), Util.removeNullItems(truck.getFirmWareID()), Util.removeNullItems(truck.getLatestFirmware()));
                        // The ELD is made active only after its full row is written, and the
                        // co-driver is saved before the caller hears of success.
                        db.switchELDToActive(eldName);
                        saveCoDriver(truck);
                        eldInterface.onValidELD();
                    }
                } catch (Exception e) {
                    // Database, network and parse errors all end here, reported on this worker
                    // thread.
                    eldInterface.onServerIssue(e.toString());
                }
            }
        }).start();
    }

    /**
     * Reads the co-driver paired with the active ELD's truck, then turns the dialog into a
     * success (or error) message that closes on Okay.
     */
    public void getCoDriver(SweetAlertDialog sweetAlertDialog) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    // With no active ELD, no request is made and the dialog shows the error.
                    GetVehicleMakeModel result = db.CheckIfActiveELDExists() ? postVehicleInfo(db.getActiveELD().getEld_name(), "") : null;
                    if (result != null && result.getMessage().contains("Success") && result.getBody() != null && result.getBody().getTblTrucks() != null) {
                        // A successful reply with an empty truck list clears the co-driver and
                        // still counts as success. A null list counts as failure.
                        if (result.getBody().getTblTrucks().size() == 0) {
                            pref_userData.setCoDriverID("");
                            pref_userData.setCoDriverName("");
                        } else {
                            saveCoDriver(result.getBody().getTblTrucks().get(0));
                        }
                        success = true;
                    }
                } catch (Exception e) {
                    Log.d("getCoDriver", e.toString());
                }
                // Copied into a final local so the Runnable posted to the main thread can capture
                // it.
                final boolean done = success;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is changed only inside this Runnable, which runs on the main
                        // looper.
                        sweetAlertDialog.changeAlertType(done ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText(done ? "ELD Switched" : "Something Went Wrong!");
                        sweetAlertDialog.setConfirmButton("Okay", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    // Co-driver modes: -1 off, 0 driver, 1 passenger; the prime driver drives.
    private void saveCoDriver(GetVehicleMakeModel.TblTruck truck) {
        String coDriverID = Util.removeNullItems(truck.getCoDriverID());
        pref_userData.setCoDriverID(coDriverID);
        pref_userData.setCoDriverName(Util.removeNullItems(truck.getCoDriverName()));
        // An empty co-driver id turns the mode off. With a co-driver, the mode is set only when it
        // is off, so a mode already chosen is kept. It becomes 0 when this user's id equals
        // PrimeDriver_ID, and 1 otherwise: user 17 on a truck whose prime driver is 17 gets 0, and
        // on one whose prime driver is 22 gets 1.
        if (coDriverID.equals("")) {
            pref_general.setCoDriverMode(pref_general.CODRIVER_MODE_OFF);
        } else if (pref_general.getCoDriverMode() == pref_general.CODRIVER_MODE_OFF) {
            pref_general.setCoDriverMode(pref_userData.getUserID().equals(truck.getPrimeDriver_ID()) ? 0 : 1);
        }
    }

    // Blocking; null on an unsuccessful reply.
    private GetVehicleMakeModel postVehicleInfo(String eldName, String changeDriver) throws Exception {
        // change_driver carries "true", "false" or "" as isValidELD passes it. TokenID sends the
        // stored Firebase id with every request.
        FormBody formBody = new FormBody.Builder()
                .add("customer_id", pref_userData.getCustomerID())
                .add("customer_letter", pref_userData.getCustomerLetter())
                .add("driver_id", pref_userData.getUserID())
                .add("cellocator_sn", eldName)
                .add("change_driver", changeDriver)
                .add("eld_username", eldUsername)
                .add("eld_password", eldPassword)
                .add("TokenID", pref_userData.getFirebaseID())
                .build();
        Request request = new Request.Builder().url(URL_VEHICLE_INFO).post(formBody).build();
        Response response = new OkHttpClient().newCall(request).execute();
        // A non-2xx reply is closed and returned as null. A body that fails to parse throws to the
        // caller instead.
        if (!response.isSuccessful()) {
            response.close();
            return null;
        }
        return new Gson().fromJson(response.body().string(), GetVehicleMakeModel.class);
    }

    /**
     * Latest data of the vehicle with this license plate, read with the ELD account. Blocking;
     * null when the reply fails or does not hold the vehicle.
     */
    public DispatchLoadListRes._2157Other getLatestVehicleInfo(String licensePlate) {
        try {
            FormBody formBody = new FormBody.Builder()
                    .add("eld_username", eldUsername)
                    .add("eld_password", eldPassword)
                    .add("license_plate", licensePlate)
                    .build();
            Request request = new Request.Builder().url(URL_LATEST_VEHICLE_INFO).post(formBody).build();
            Response response = new OkHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) response.close();
            if (response.isSuccessful()) {
                DispatchLoadListRes res = new Gson().fromJson(response.body().string(), DispatchLoadListRes.class);
                // Only an exact plate match is returned; with several matches, the first one in
                // the reply wins.
                if (res.getResult() != null && res.getResult().get2157Others() != null) {
                    for (DispatchLoadListRes._2157Other vehicle : res.getResult().get2157Others()) {
                        if (licensePlate.equals(vehicle.getLicensePlate())) return vehicle;
                    }
                }
            }
        } catch (Exception e) {
            // Network and parse errors are logged and end in null, just like a vehicle missing
            // from the reply.
            Log.d("getLatestVehicleInfo", e.toString());
        }
        return null;
    }

    /**
     * The vehicle's last message time as "M/d/yyyy h:m:s a" in UTC, "" when unknown. Blocking.
     */
    public String getLastPingTime(String licensePlate) {
        DispatchLoadListRes._2157Other vehicle = getLatestVehicleInfo(licensePlate);
        if (vehicle == null) return "";
        return Util.removeNullItems(vehicle.getLastMessageTime());
    }

    /**
     * Polls the vehicle every 30 seconds while the API is marked connected and the driver is
     * logged in: the speed (km/h, shown in mph) drives the Drive/On-duty switching and each ping
     * is kept as offline data. A "shouldStopAPI" request stops the loop once.
     */
    public void getVehicleInfo(String licensePlate) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DispatchLoadListRes._2157Other vehicle = getLatestVehicleInfo(licensePlate);
                // An empty or missing speed skips this update but not the rescheduling below, so
                // polling goes on.
                if (vehicle != null && !Util.removeNullItems(vehicle.getSpeed()).equals("")) {
                    // Dividing by 1.609 turns km/h into mph, so 80 km/h gives about 49.7.
                    double speed = Double.parseDouble(vehicle.getSpeed()) / 1.609;
                    pref_eld.setIsAPIConnected(true);
                    pref_eld.setAPI_gotData(true);
                    // The notification shows the speed rounded to whole mph, while the offline row
                    // below stores the unrounded value.
                    PCSApp.getInstance().updateServiceConnectionNotification_BT(String.valueOf((int) Math.round(speed)));
                    TimeDateUtil timeDateUtil = new TimeDateUtil(context);
                    db.addOfflineData(timeDateUtil.getCurrentTime("MM/dd/yyyy HH:mm:ss", "HQ"), String.valueOf(speed),
                            Util.removeNullItems(vehicle.getRPMCANBus()), Util.removeNullItems(vehicle.getOdometer()), Util.removeNullItems(vehicle.getHoSCANBus()));
                    pref_general.setLatitude(Util.removeNullItems(vehicle.getLat()));
                    pref_general.setLongitude(Util.removeNullItems(vehicle.getLong()));
                    // Deciding between Drive and On-duty is left to BluetoothHelper.isMoving,
                    // tagged with this source.
                    new BluetoothHelper(context).isMoving(speed, "API - Other");
                }
                // The next poll is posted to the main looper 30 s later and then starts a fresh
                // thread, so each poll runs on a thread of its own.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences settings = context.getSharedPreferences("RestartBT", Context.MODE_PRIVATE);
                        // The stop flag is consumed: it is reset and the loop ends, so a later
                        // getVehicleInfo call polls again.
                        if (settings.getBoolean("shouldStopAPI", false)) {
                            settings.edit().putBoolean("shouldStopAPI", false).apply();
                            return;
                        }
                        // Polling also ends without notice once the API is marked disconnected,
                        // the driver is logged out or no ELD is active.
                        if (pref_eld.getIsAPIConnected() && pref_userData.getIsLoggedIn() && db.CheckIfActiveELDExists()) {
                            getVehicleInfo(licensePlate);
                        }
                    }
                }, 30000);
            }
        }).start();
    }

    /**
     * Brings the status up to date with the vehicle: a vehicle found moving switches to Drive
     * through BluetoothHelper. IsVerifyDriveTimesDone is set when the check ends.
     */
    public void verifyDriveTimes(String startTime_UTC, boolean shouldCallActivity, boolean forceCheck) {
        // The time of this check is recorded on the calling thread, before the worker starts.
        pref_general.setLastUnAssignedDriveTimeTime(new TimeDateUtil(context).getCurrentTime("MM/dd/yyyy HH:mm", "HQ"));
        // The flag is cleared here and set again as the worker's last step, even after an
        // exception, so it reads false only while a check is running.
        pref_eld.setIsVerifyDriveTimesDone(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (db.CheckIfActiveELDExists()) {
                        // The active ELD's name is sent as the license plate.
                        DispatchLoadListRes._2157Other vehicle = getLatestVehicleInfo(db.getActiveELD().getEld_name());
                        if (vehicle != null && !Util.removeNullItems(vehicle.getSpeed()).equals("")) {
                            new BluetoothHelper(context).isMoving(Double.parseDouble(vehicle.getSpeed()) / 1.609, "API - Other");
                        }
                    }
                } catch (Exception e) {
                    Log.e("verifyDriveTimes", e.toString());
                }
                pref_eld.setIsVerifyDriveTimesDone(true);
            }
        }).start();
    }

    /**
     * Miles driven on a log date (MM/dd/yyyy) from the odometers of its log turns, with the first
     * and last city and state recorded that day. Values stay "" when the turns don't hold them.
     */
    public GetDistanceTravelled getDistanceTravelled(String logDate) {
        GetDistanceTravelled result = new GetDistanceTravelled();
        List<DispatchLoadListRes.log_turns> turns = db.getAllLogTurnsByDate(logDate);
        // Sentinel values: maxOdometer stays -1 unless some turn's odometer parses, which is how a
        // day with no readings keeps miles at "".
        double minOdometer = Double.MAX_VALUE, maxOdometer = -1;
        for (DispatchLoadListRes.log_turns turn : turns) {
            try {
                // A turn whose odometer fails to parse is skipped for distance but still counts
                // toward the locations.
                double odometer = Double.parseDouble(Util.removeNullItems(turn.getOdometer()));
                minOdometer = Math.min(minOdometer, odometer);
                maxOdometer = Math.max(maxOdometer, odometer);
            } catch (NumberFormatException ignore) {
            }
            String city = Util.removeNullItems(turn.getCity()), state = Util.removeNullItems(turn.getState());
            // Only turns with both city and state count. The first one sets the start and each
            // later one overwrites the end, in the order the database returns them.
            if (!city.equals("") && !state.equals("")) {
                if (result.startLocationCity.equals("")) {
                    result.startLocationCity = city;
                    result.startLocationState = state;
                }
                result.endLocationCity = city;
                result.endLocationState = state;
            }
        }
        if (maxOdometer >= 0) {
            // Miles are the rounded spread of the readings: 1200.4, 1310.0 and 1255.7 give 110,
            // and a single reading gives 0.
            result.miles = String.valueOf(Math.round(maxOdometer - minOdometer));
        }
        return result;
    }

    /**
     * Filled only by getDistanceTravelled; every field starts as "".
     */
    public static class GetDistanceTravelled {
        private String miles = "", startLocationCity = "", startLocationState = "", endLocationCity = "", endLocationState = "";

        public String getMiles() {
            return miles;
        }

        public String getStartLocationCity() {
            return startLocationCity;
        }

        public String getStartLocationState() {
            return startLocationState;
        }

        public String getEndLocationCity() {
            return endLocationCity;
        }

        public String getEndLocationState() {
            return endLocationState;
        }
    }

    /**
     * Reply of GetVehicleInfo: the truck the ELD is paired with, its trailers and co-driver.
     */
    public static class GetVehicleMakeModel {
        /**
         * Callers match this text by substring ("Success", "Do you want") rather than by equality.
         */
        @SerializedName("Message")
        private String message;
        @SerializedName("Body")
        private Body body;

        public String getMessage() {
            return message;
        }

        public Body getBody() {
            return body;
        }

        public static class Body {
            @SerializedName("tblTrucks")
            private List<TblTruck> tblTrucks;

            public List<TblTruck> getTblTrucks() {
                return tblTrucks;
            }
        }

        public static class TblTruck {
            @SerializedName("VehicleID")
            private String vehicleID;
            @SerializedName("TruckNumber")
            private String truckNumber;
            @SerializedName("TrailerNumber")
            private String trailerNumber;
            @SerializedName("TrailerNumber2")
            private String trailerNumber2;
            @SerializedName("Make")
            private String make;
            @SerializedName("Model")
            private String model;
            @SerializedName("CoDriverID")
            private String coDriverID;
            @SerializedName("CoDriverName")
            private String coDriverName;
            @SerializedName("PrimeDriver_YN")
            private String primeDriver_YN;
            /**
             * saveCoDriver compares this id with the logged-in user's id to choose the co-driver
             * mode.
             */
            @SerializedName("PrimeDriver_ID")
            private String primeDriver_ID;
            @SerializedName("LatestFirmware")
            private String latestFirmware;
            @SerializedName("FirmWareID")
            private String firmWareID;

            public String getVehicleID() {
                return vehicleID;
            }

            public String getTruckNumber() {
                return truckNumber;
            }

            public String getTrailerNumber() {
                return trailerNumber;
            }

            public String getTrailerNumber2() {
                return trailerNumber2;
            }

            public String getMake() {
                return make;
            }

            public String getModel() {
                return model;
            }

            public String getCoDriverID() {
                return coDriverID;
            }

            public String getCoDriverName() {
                return coDriverName;
            }

            public String getPrimeDriver_YN() {
                return primeDriver_YN;
            }

            public String getPrimeDriver_ID() {
                return primeDriver_ID;
            }

            public String getLatestFirmware() {
                return latestFirmware;
            }

            public String getFirmWareID() {
                return firmWareID;
            }
        }
    }
}
