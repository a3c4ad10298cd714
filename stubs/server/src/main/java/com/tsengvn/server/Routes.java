// The calls the app's code makes, each answered from the Backend's state (paths as the call sites build them).
package com.tsengvn.server;

import static com.tsengvn.server.Backend.copy;
import static com.tsengvn.server.Backend.env;
import static com.tsengvn.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

final class Routes {
    private static final String[] TURN_KEYS = {"TurnDateTime", "TimeCode", "InputDateTime", "CodeStatus", "CodeStatusAttr",
            "CodeMinutes", "StatusDuration", "EngineHours", "Odometer", "City", "State", "txtNotes", "LogID", "DriverID",
            "CodeTime", "CodeHours", "Latitude", "Longitude", "AutoYN", "RectCode", "IDNo", "InputUser", "ActCode"};
    private static final String LOG_DATE = "M/d/yyyy h:mm:ss a", CERTIFIED = "MM/dd/yyyy HH:mm:ss";
    /** Duty status codes as the app sends them (1-4) and as the seed writes some (OFF, SB, D, ON). */
    private static final List<String> STATUSES = java.util.Arrays.asList("1", "2", "3", "4", "OFF", "SB", "D", "ON");

    private final Backend b;

    private Routes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        Routes r = new Routes(b);
        // the tests' listener, before each test class
        b.route(c -> {
            b.reset();
            return env("Seed loaded", 200, null);
        }, "pcs.server/reset");
        // the tests' truck moving: a device's speed (km/h) from now on
        b.route(r::deviceSpeed, "pcs.server/device");
        // the tests' failing server: the next call of a path answers a server error
        b.route(c -> {
            b.failNext(c.s("path"));
            return env("Next call fails", 200, null);
        }, "pcs.server/fail");
        // sign-in
        b.route(r::driverLogin, "api/v2/DriverServices/SendLogin", "api/DriverServices/SendLogin", "DriverServices/SendLogin");
        b.route(r::managerLogin, "api/Customer/SendUserLogin");
        b.route(r.driver(r::switchDriver), "api/DriverServices/SwitchDriver");
        // the app takes an ELD's change as done when the message holds " Success"
        b.route(c -> {
            r.record(c);
            return env("PostCellocatorSN Success", 200, null);
        }, "api/LogBook/PostCellocatorSN");
        // reports the app sends and reads nothing back from but the status
        b.route(r::record, "api/DriverServices/SendErrorLog", "api/DriverServices/PostEvents", "api/DriverServices/UpdateDriverStatus",
                "Api/Tokens", "DriverServices/ForgotPassword", "api/DriverServices/ForgotPassword");
        // dispatch
        b.route(r.driver(r::dispatchList), "api/Dispatches/GetDispatchList");
        b.route(r.driver(r::updateStop), "api/Dispatches/UpdateStopTL", "api/Dispatches/UpdateStopINT", "api/Dispatches/UpdateStopTrip");
        // hours of service
        b.route(r.driver(r::last14Days), "api/LogBook/GetLast14Days", "api/LogBook/GetLast14Logs");
        b.route(r.driver(r::sendLogTurns), "api/LogBook/SendLogTurns");
        b.route(r.driver(r::createBatchLogs), "api/LogBook/CreateBatchLogs");
        b.route(r.driver(r::updateHos), "api/LogBook/DriverUpdateHOS");
        // manager lists and trips
        b.route(r::loadListing, "api/MgrListings/GetLoadListing");
        b.route(c -> r.listing(c, "trucks", "tblTrucks"), "api/MgrListings/getTruckListing");
        b.route(r::unitListing, "api/MgrListings/GetUnitListing");
        b.route(c -> r.listing(c, "trailers", "tblTrailer"), "api/MgrListings/GetTrailerListing");
        b.route(r::driverListing, "api/MgrListings/getDriverListing");
        b.route(r::equipment, "api/MgrListings/GetEquipments");
        b.route(r::tripListing, "api/MgrListings/GetTripsListing");
        b.route(r::createTrip, "api/dispatchLTL/CreateTrip");
        b.route(r::updateTrip, "api/dispatchLTL/updateTrip");
        b.route(r::cancelTrip, "api/dispatchLTL/CancelTrip");
        b.route(r::postDispatch, "api/Dispatches/PostDispatchTL", "api/Dispatches/PostDispatchINT");
        b.route(r::loadDetails, "api/Dispatches/GetLoadDetails");
        b.route(r::latestPings, "api/MgrListings/GetLatestPings");
        b.route(r.driver(r::newDay), "api/LogBook/GetLogTurns");
        b.route(r.driver(r::finalizeLog), "api/LogBook/FinalizeLog");
        b.route(r.driver(r::violations), "api/LogBook/GetViolationsLog");
        b.route(r.driver(r::drivingMode), "api/LogBook/DriverDrivingMode");
        b.route(r.driver(r::postDvir), "api/LogBook/PostDVIR");
        b.route(r::documents, "api/DriverServices/SendDocuments", "DriverServices/SendDocuments", "api/DriverServices/PostDVIRDocument");
        b.route(r::documentUploaded, "api/DriverServices/CheckDocumentUploaded");
        b.route(r.driver(r::checkCall), "api/Dispatches/SendStopCC");
        b.route(r.driver(r::signature), "api/Dispatches/SendSignature");
        b.route(r.driver(c -> r.reservation(c, "Accepted")), "api/Dispatches/Reservation");
        b.route(r.driver(c -> r.reservation(c, "Rejected")), "api/Dispatches/ReservationRejected");
        b.route(r::dispatchById, "api/Dispatches/GetDispatchByID");
        b.route(r::record, "api/Dispatches/DisableLoadBoard");
        b.route(r::tutorials, "api/DriverServices/GetTutorials");
        b.route(r.driver(r::updateLog), "api/LogBook/UpdateSMLog", "api/LogBook/UpdateUnassignDrivingTimes");
        b.route(r.driver(r::logEdit), "api/LogBook/GetLogEdit");
        b.route(r.driver(r::updateEditLog), "api/LogBook/UpdateEditLog");
        b.route(r.driver(r::uploadFuel), "api/LogBook/UploadFuel");
        b.route(r.driver(r::fuelHistory), "api/LogBook/GetFuelHistory");
        b.route(r.driver(r::stateMiles), "api/LogBook/GetStateMiles");
        b.route(r.driver(r::violationHistory), "api/LogBook/GetViolationHistory");
        b.route(r.driver(c -> r.eldFile(c, "SendELDEmail Updated Success")), "api/ERODS/SendELDEmail");
        b.route(r.driver(c -> r.eldFile(c, "SubmitELDFile Success")), "api/ERODS/SubmitELDFile");
        b.route(c -> r.eldFile(c, "SendErods Success"), "api/GeoTab/SendErods");
        b.route(r::geoTabAuthenticate, "api/GeoTab/Authenticate");
        b.route(r.geoTab(r::geoTabLogs), "api/GeoTab/GetDutyStatusLogs");
        b.route(r.geoTab(r::geoTabAddStatus), "api/GeoTab/AddDutyStatus");
        b.route(r.geoTab(r::geoTabUpdateStatus), "api/GeoTab/UpdateDutyStatus");
        b.route(r.geoTab(r::geoTabHos), "api/GeoTab/GetDriverHOS");
        b.route(r.geoTab(r::geoTabUnassigned), "api/GeoTab/GetUnassignedDriveTimes");
        b.route(r.geoTab(c -> env("GetVehicles Success", 200, result(r.b.list("geotabVehicles")))), "api/GeoTab/GetVehicles");
        b.route(r.geoTab(c -> r.geoTabDevice(c, true)), "api/GeoTab/SetDriverDevice");
        b.route(r.geoTab(c -> r.geoTabDevice(c, false)), "api/GeoTab/RemoveDriverFromDevice");
        b.route(r.geoTab(r::geoTabTrailers), "api/GeoTab/GetTrailers");
        b.route(r.geoTab(r::geoTabTrailerAttachment), "api/GeoTab/AddTrailerAttachment");
        b.route(r.geoTab(c -> r.geoTabRecord(c, "geotabShipments", "shipper_name", "document_number", "commodity")), "api/GeoTab/AddShipmentLog");
        b.route(r.geoTab(c -> r.geoTabRecord(c, "geotabAnnotations", "log_id", "notes")), "api/GeoTab/AddAnnotation");
        b.route(r.geoTab(c -> r.geoTabAnnotation(c, false)), "api/GeoTab/SetAnnotation");
        b.route(r.geoTab(c -> r.geoTabAnnotation(c, true)), "api/GeoTab/RemoveAnnotation");
        b.route(r.geoTab(r::geoTabCertify), "api/GeoTab/CertifyLog");
        b.route(r.geoTab(r::geoTabEditLog), "api/GeoTab/UpdateEditLog");
        b.route(r.geoTab(r::geoTabRuleset), "api/GeoTab/UpdateHOSRuleset");
        b.route(r.geoTab(c -> env("GetDefectLists Success", 200, result(r.b.list("geotabDefectLists")))), "api/GeoTab/GetDefectLists");
        b.route(r.geoTab(c -> r.geoTabDvirs(c, false)), "api/GeoTab/GetDVIRLogs");
        b.route(r.geoTab(c -> r.geoTabDvirs(c, true)), "api/GeoTab/GetUncertifiedDVIRLogs");
        b.route(r.geoTab(c -> r.geoTabSaveDvir(c, true)), "api/GeoTab/AddDVIRLog");
        b.route(r.geoTab(c -> r.geoTabSaveDvir(c, false)), "api/GeoTab/UpdateDVIRLog");
        b.route(r::scorecard, "api/Camera/GetScorecardByDriverID");
        b.route(r::tripDetails, "api/DispatchLTL/GetTripDetails");
        b.route(r::importLoads, "api/DispatchLTL/ImportLoadsToTrip");
        b.route(r::removeLoads, "api/DispatchLTL/RemoveLoadsFromTrip");
        b.route(r::tripNote, "api/DispatchLTL/SaveLoadNoteTrip");
        b.route(r::tripNotes, "api/DispatchLTL/GetTripLoadUpdates");
        b.route(r::loadsState, "api/DispatchLTL/UpdateStateLoad");
        b.route(r::editUnit, "api/Units/EditUnit");
        b.route(r::lockRecord, "api/MgrListings/UpdateLockRecord");
        b.route(c -> r.listing(c, "locations", "tblLocations"), "api/MgrListings/GetListLocations");
        b.route(c -> r.listing(c, "carriers", "tblEntities"), "api/v2/MgrListings/GetCarrierListing");
        b.route(c -> r.listing(c, "matrices", "Matrix"), "api/MgrListings/GetMatrixListing");
        b.route(r::calcMiles, "api/DispatchLTL/CalcMilesLTL");
        b.route(r::optimizeTrip, "api/DispatchLTL/TripOptimize");
        b.route(r::saveTripMiles, "api/DispatchLTL/SaveTripMiles");
        b.route(c -> r.tripPay(c, false), "api/DispatchLTL/GetCalcTripPay");
        b.route(c -> r.tripPay(c, true), "api/DispatchLTL/SaveCalcTripPay");
        b.route(r::deleteTripPay, "api/DispatchLTL/DeleteTripPay");
        b.route(r::calcDriverPay, "api/Dispatches/CalcDriverPay");
        b.route(r::driverCalcPayTl, "api/Dispatches/DriverCalcPayTL");
        b.route(r.driver(r::log6070), "api/LogBook/GetLog6070");
        b.route(r.driver(r::vehicleInfo), "api/LogBook/GetVehicleInfo");
        b.route(r::latestVehicleInfo, "api/LogBook/GetLatestVehicleInfo");
        b.route(r.driver(r::listLogs), "api/LogBook/GetListSMLogs");
        b.route(r.driver(r::overnight), "api/LogBook/UpdateSMLogsOverNight");
        b.route(r::cameraEvents, "api/Camera/GetEventWithMediaByDateRange");
        b.route(r::cameraMedia, "dashcam.example");
        b.route(r::vehicleToken, "api/DriveWyze/GetVehicleToken");
        b.route(r::shipmentToken, "backend.example/mobile/api/index.php/token");
        b.route(r::shipment, "backend.example");
        b.route(r::dailyLogPdf, "MobileApp/DailyLogPDF.ashx", "MobileApp/GeoTabDailyLogPDF.ashx");
        b.route(r::dvirListings, "api/MgrListings/GetDVIRListings");
        // files the code downloads (the truck's 3D model): the server's own under files/<host>/<path>
        b.route(r::file, "test.fleet-models.example");
        // messages between drivers and managers
        b.route(r.driver(r::getMessages), "api/DriverServices/GetMessages");
        b.route(r.driver(c -> r.sendMessage(c, "in")), "api/DriverServices/SendNotificationToManager");
        b.route(c -> r.sendMessage(c, "out"), "api/Customer/SendNotificationToDriver");
        b.route(r.driver(r::settings), "api/DriverServices/GetSettings");
        // outside services: weather, AK11 devices on flespi, the chat bot, Microsoft's sign-in and Power BI
        b.route(r::weather, "api.openweathermap.org/data/2.5/weather", "api.openweathermap.org/data/2.5/onecall");
        b.route(r::reverseGeocode, "api/DriverServices/ReverseGeocode");
        b.route(r::flespi, "flespi.io");
        b.route(r::startConversation, "directline.botframework.com/v3/directline/conversations");
        b.route(r::conversation, "directline.botframework.com");
        b.route(r::signIn, "login.microsoftonline.com");
        b.route(r::powerBi, "api.powerbi.com");
        b.route(r::installation, "firebaseinstallations.googleapis.com");
        for (String analytics : new String[] {"in.appcenter.ms", "firebase-settings.crashlytics.com", "crashlyticsreports-pa.googleapis.com",
                "app-measurement.com"}) {
            // These hosts answer every path, method and body alike with an empty JSON object and
            // keep nothing of what is sent. The real analytics and crash-report services answer by
            // endpoint and process the reports.
            b.route(c -> new JsonObject(), analytics);
        }
    }

    // ---- sessions: a driver's calls carry the TokenID of the device that logged in last

    private Function<Backend.Call, Object> driver(Function<Backend.Call, Object> handler) {
        return c -> {
            JsonObject d = driverOf(c);
            String token = c.s("TokenID");
            if (d != null && !token.isEmpty() && !str(d, "token").isEmpty() && !str(d, "token").equals(token)) {
                return env("Session Expired", 401, null);
            }
            return handler.apply(c);
        };
    }

    private JsonObject driverOf(Backend.Call c) {
        String id = c.s("driver_id");
        if (id.isEmpty()) id = c.s("DriverID");
        return b.first("drivers", "driver_id", id);
    }

    private Object driverLogin(Backend.Call c) {
        JsonObject d = b.first("drivers", "username", c.s("username"));
        if (d == null || !str(d, "password").equals(c.s("password"))) {
            return env("Invalid Username or Password", 401, null);
        }
        String[] left = hoursLeft(d);
        JsonObject body = copy(d, "password", "token");
        body.addProperty("availdrivingtime", left[0]);
        body.addProperty("availondutytime", left[1]);
        body.addProperty("avail6070", left[2]);
        String token = c.s("TokenID");
        if (!str(d, "token").isEmpty() && !str(d, "token").equals(token) && !"true".equalsIgnoreCase(c.s("changedevice"))) {
            body.addProperty("message", "Another device is logged in under this account");
        } else {
            d.addProperty("token", token);
            body.add("message", JsonNull.INSTANCE);
        }
        return env("Logged In Successfully", 200, body);
    }

    private Object managerLogin(Backend.Call c) {
        // The login screen URL-encodes user name and password before the form encodes them again.
        String user = URLDecoder.decode(c.s("username"), StandardCharsets.UTF_8);
        String pass = URLDecoder.decode(c.s("password"), StandardCharsets.UTF_8);
        JsonObject m = b.first("managers", "username", user, "customer_id", c.s("customer_id"));
        if (m == null) m = b.first("managers", "username", user);
        if (m == null || !str(m, "password").equals(pass)) return env("Invalid Username or Password", 401, null);
        JsonObject body = copy(m, "password", "username", "token");
        String token = c.s("TokenID");
        if (!str(m, "token").isEmpty() && !str(m, "token").equals(token) && !"true".equalsIgnoreCase(c.s("changedevice"))) {
            body.addProperty("message", "Another device is logged in under this account");
        } else {
            m.addProperty("token", token);
        }
        return env("Login Success", 200, body);
    }

    private Object switchDriver(Backend.Call c) {
        JsonObject d = driverOf(c);
        if (d == null) return env("Could not SwitchDriver", 404, null);
        d.addProperty("primary_driver_yn", c.s("primary_driver_yn"));
        return env("SwitchDriver Successful", 200, null);
    }

    private Object record(Backend.Call c) {
        JsonObject event = new JsonObject();
        event.addProperty("path", c.path);
        event.addProperty("time", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date()));
        c.p.forEach(event::add);
        b.list("events").add(event);
        return env("Success", 200, null);
    }

    // ---- dispatch: loads and trips with their stops; arrive and depart change the stop

    private Object dispatchList(Backend.Call c) {
        boolean history = "history".equalsIgnoreCase(c.s("currorHist"));
        JsonObject body = new JsonObject();
        for (String kind : new String[] {"Loads", "Trips"}) {
            JsonArray out = new JsonArray();
            for (JsonObject o : b.where(kind, "customer_id", c.s("customer_id"), "driverid", c.s("driver_id"))) {
                if (done(o) == history) out.add(o);
            }
            body.add(kind, out);
        }
        for (JsonObject trip : b.where("managerTrips", "customer_id", c.s("customer_id"), "DriverID", c.s("driver_id"))) {
            JsonObject t = driverTrip(trip);
            if (t.getAsJsonArray("Stops").size() > 0 && done(t) == history) body.getAsJsonArray("Trips").add(t);
        }
        JsonArray repos = new JsonArray();
        // Current: the fleet's open reservations; history: those this driver accepted or declined.
        for (JsonObject r : b.where("ReposReservations", "customer_id", c.s("customer_id"))) {
            if (history ? c.s("driver_id").equals(str(r, "driverid")) : "Open".equals(str(r, "status"))) repos.add(r);
        }
        body.add("ReposReservations", repos);
        return env("Success", 200, body);
    }

    private static boolean done(JsonObject loadOrTrip) {
        if (!loadOrTrip.has("Stops")) return false;
        for (JsonElement s : loadOrTrip.getAsJsonArray("Stops")) {
            if (str(s.getAsJsonObject(), "actualtimeout").isEmpty()) return false;
        }
        return true;
    }

    /** A load's or trip's status once one of its stops moved: "In Progress" from its first arrival until its last stop is departed, then "Completed". */
    private static String progress(JsonObject loadOrTrip) {
        JsonArray stops = loadOrTrip.getAsJsonArray("Stops");
        return stops.size() > 0 && !str(stops.get(stops.size() - 1).getAsJsonObject(), "actualtimeout").isEmpty() ? "Completed" : "In Progress";
    }

    private Object updateStop(Backend.Call c) {
        // The INT departure form sends no sAD (its stop's stage goes as dispatch_stage, " - Completed"): a departure's stop is "Completed", as the TL one's sAD says.
        String stage = first(c.s("sAD"), "Completed");
        String loadId = first(c.s("load_id"), c.s("trip_id"));
        for (String kind : new String[] {"Loads", "Trips"}) {
            for (JsonElement e : b.list(kind)) {
                JsonObject load = e.getAsJsonObject();
                boolean sameLoad = loadId.equals(str(load, "load_id")) || loadId.equals(str(load, "trip_id")) || loadId.equals(str(load, "idno"));
                // An intermodal load's stops are updated through UpdateStopINT, a truckload's through UpdateStopTL.
                if (c.path.contains("UpdateStopTL") && "Intermodal".equalsIgnoreCase(str(load, "load_class"))) continue;
                for (JsonElement se : load.getAsJsonArray("Stops")) {
                    JsonObject stop = se.getAsJsonObject();
                    boolean same = !c.s("idno").isEmpty() ? c.s("idno").equals(str(stop, "idno")) : sameLoad && c.s("stop_no").equals(str(stop, "stop_no"));
                    if (!same) continue;
                    if (stage.equalsIgnoreCase("Arrived")) {
                        stop.addProperty("actualDate", first(c.s("date"), today()));
                        stop.addProperty("actualtimein", actual(c.s("date"), first(c.s("time_in"), c.s("actualtimein"))));
                    } else {
                        stop.addProperty("actualtimeout", actual(c.s("date"), c.s("time_out")));
                        stop.addProperty("dispatch_delivery_done", "-1");
                    }
                    stop.addProperty("dispatch_stage", first(c.s("dispatch_stage"), stage));
                    for (String f : new String[] {"pieces", "weight", "pallets", "temp", "container", "chassis"}) {
                        if (!c.s(f).isEmpty()) stop.addProperty("actual" + f, c.s(f));
                    }
                    if (!c.s("seal").isEmpty()) stop.addProperty("actualsealno", c.s("seal"));
                    if (!c.s("reference").isEmpty()) stop.addProperty("actualrefno", c.s("reference"));
                    if (!c.s("com_values").isEmpty()) stop.addProperty("com_values", c.s("com_values"));
                    // Its commodities' typed counts ("id,pieces,weight|...") are also their actual pieces/weight on the load's Coms, which the download reads.
                    for (String v : c.s("com_values").isEmpty() ? new String[0] : c.s("com_values").split("\\|")) {
                        String[] p = v.split(",", -1);
                        for (JsonElement ce : load.getAsJsonArray("Coms")) {
                            JsonObject com = ce.getAsJsonObject();
                            if (p[0].equals(str(com, "iDNo"))) { com.addProperty("actualPieces", p[1]); com.addProperty("actualWeight", p[2]); }
                        }
                    }
                    if (!c.s("notes").isEmpty()) stop.addProperty("notes", c.s("notes"));
                    load.addProperty("status", progress(load));
                    return env("Success", 200, null);
                }
            }
        }
        return env("Stop not found", 404, null);
    }

    /** The stops of a manager's trip: those of the loads put on it (the same records, so arrive and depart show on both). */
    private JsonArray tripStops(JsonObject trip) {
        JsonArray stops = new JsonArray();
        if (!trip.has("loads")) return stops;
        for (JsonElement id : trip.getAsJsonArray("loads")) {
            JsonObject load = b.first("Loads", "load_id", id.getAsString());
            if (load != null) load.getAsJsonArray("Stops").forEach(stops::add);
        }
        return stops;
    }

    /** A manager's trip as the driver's dispatch list reads it. */
    private JsonObject driverTrip(JsonObject trip) {
        JsonObject t = new JsonObject();
        JsonArray stops = tripStops(trip);
        t.addProperty("idno", str(trip, "TripID"));
        t.addProperty("trip_id", str(trip, "TripID"));
        t.addProperty("status", str(trip, "TripStatus"));
        t.addProperty("load_class", "LTL");
        t.addProperty("truck_no", str(trip, "TruckNumber"));
        t.addProperty("trailer_no1", str(trip, "TrailerNumber1"));
        t.addProperty("trailer_no2", str(trip, "TrailerNumber2"));
        t.addProperty("start_date", str(trip, "StartDate"));
        t.addProperty("end_date", str(trip, "EndDate"));
        t.addProperty("orig_city", str(trip, "OriginCity"));
        t.addProperty("orig_state", str(trip, "OriginState"));
        t.addProperty("dest_city", str(trip, "DestinationCity"));
        t.addProperty("dest_state", str(trip, "DestinationState"));
        t.addProperty("pickup_address", stops.size() == 0 ? "" : str(stops.get(0).getAsJsonObject(), "address"));
        t.addProperty("ship_address", stops.size() == 0 ? "" : str(stops.get(stops.size() - 1).getAsJsonObject(), "address"));
        t.addProperty("miles", str(trip, "TripMiles"));
        t.addProperty("codrivername", str(trip, "CoDriverName"));
        t.addProperty("notes", "");
        t.add("Stops", stops);
        return t;
    }

    // ---- hours of service: daily logs with their duty-status turns, kept per driver and day

    private Object last14Days(Backend.Call c) {
        JsonArray out = new JsonArray();
        long since = System.currentTimeMillis() - 14L * 24 * 3600 * 1000;
        for (JsonObject log : b.where("smlogs", "customer_id", c.s("customer_id"), "DriverID", c.s("driver_id"))) {
            Date day = parse(str(log, "LogDate"));
            if (day == null || day.getTime() >= since - 24L * 3600 * 1000) out.add(copy(log, "customer_id"));
        }
        return env("Success", 200, out);
    }

    /** The day's log of a driver, made when the driver first sends one for that day. */
    private JsonObject logOf(Backend.Call c, String logId, String logDate) {
        JsonObject log = logId.isEmpty() ? null : b.first("smlogs", "DriverID", c.s("driver_id"), "LogID", logId);
        Date day = parse(logDate);
        String canonical = day == null ? logDate : new SimpleDateFormat(LOG_DATE, Locale.US).format(day);
        if (log == null) log = b.first("smlogs", "DriverID", c.s("driver_id"), "LogDate", canonical);
        // The seed's days are written "MM/dd/yyyy", the canonical form "M/d/yyyy": the same day is found by its date.
        for (JsonObject l : b.where("smlogs", "DriverID", c.s("driver_id"))) if (log == null && day != null && day.equals(parse(str(l, "LogDate")))) log = l;
        if (log == null) {
            JsonObject d = driverOf(c);
            log = b.db.has("logTemplate") ? b.db.getAsJsonObject("logTemplate").deepCopy() : new JsonObject();
            log.addProperty("customer_id", c.s("customer_id"));
            log.addProperty("DriverID", c.s("driver_id"));
            log.addProperty("DriverName", str(d, "full_name"));
            log.addProperty("TruckNumber", str(d, "truck_no"));
            log.addProperty("LogID", logId.isEmpty() ? String.valueOf(b.nextId("log")) : logId);
            log.addProperty("LogDate", canonical);
            log.add("tblSMLogTurns", new JsonArray());
            b.list("smlogs").add(log);
        }
        return log;
    }

    private static JsonObject turn(JsonObject in, JsonObject log) {
        JsonObject t = new JsonObject();
        for (String k : TURN_KEYS) {
            for (String have : in.keySet()) {
                if (have.equalsIgnoreCase(k) || (k.equals("CodeStatusAttr") && have.equals("specialStatus"))) t.add(k, in.get(have));
            }
            if (!t.has(k)) t.addProperty(k, "");
        }
        t.addProperty("LogID", str(log, "LogID"));
        t.addProperty("DriverID", str(log, "DriverID"));
        for (String k : new String[] {"TurnDateTime", "InputDateTime"}) {
            Date when = parse(str(t, k));
            if (when != null) t.addProperty(k, new SimpleDateFormat(LOG_DATE, Locale.US).format(when));
        }
        // The app sends a code time as "HH:mm"; its 14-day download reads code times in the log date form.
        String time = str(t, "CodeTime");
        Date at = time.matches("\\d{1,2}:\\d{2}") ? parse(str(t, "TurnDateTime").split(" ")[0] + " " + time) : null;
        if (at != null) t.addProperty("CodeTime", new SimpleDateFormat(LOG_DATE, Locale.US).format(at));
        return t;
    }

    private static void putTurns(JsonObject log, JsonElement turns) {
        if (turns == null || !turns.isJsonArray()) return;
        JsonArray out = new JsonArray();
        for (JsonElement t : turns.getAsJsonArray()) out.add(turn(t.getAsJsonObject(), log));
        log.add("tblSMLogTurns", out);
        totals(log);
    }

    /** A day's totals (decimal hours) from its turns: each status lasts until the next turn, the last until 24:00. */
    static void totals(JsonObject log) {
        List<int[]> at = new java.util.ArrayList<>();
        for (JsonElement e : log.has("tblSMLogTurns") ? log.getAsJsonArray("tblSMLogTurns") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            at.add(new int[] {minute(t), Math.max(0, STATUSES.indexOf(str(t, "CodeStatus").toUpperCase(Locale.ROOT))) % 4});
        }
        at.sort(java.util.Comparator.comparingInt(a -> a[0]));
        int[] sum = new int[4];
        for (int i = 0; i < at.size(); i++) {
            sum[at.get(i)[1]] += (i + 1 < at.size() ? at.get(i + 1)[0] : 24 * 60) - at.get(i)[0];
        }
        String[] keys = {"TotalOffDuty", "TotalSleeper", "TotalDriving", "TotalOnDuty"};
        for (int k = 0; k < 4; k++) log.addProperty(keys[k], java.math.BigDecimal.valueOf(sum[k] / 60.0).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    /** A turn's minute of its day: from its hours and minutes, else from its code time. */
    private static int minute(JsonObject t) {
        Date time = parse(str(t, "CodeTime"));
        return !str(t, "CodeHours").isEmpty() ? Integer.parseInt(str(t, "CodeHours")) * 60 + Integer.parseInt(first(str(t, "CodeMinutes"), "0"))
                : time == null ? 0 : time.getHours() * 60 + time.getMinutes();
    }

    private Object sendLogTurns(Backend.Call c) {
        JsonObject log = logOf(c, c.s("log_id"), c.s("log_date"));
        putTurns(log, c.json("log_turns"));
        // The app sends the day's certification as it keeps it: when certified (UTC, MM/dd/yyyy HH:mm:ss), "" when not.
        if (c.p.containsKey("certified_datetime")) log.addProperty("CertifiedDT", c.s("certified_datetime"));
        return env("Success", 200, null);
    }

    /** Stores the sent days; answers each with its LogID and date, and the last one's totals with the driver's available times. */
    private Object createBatchLogs(Backend.Call c) {
        JsonElement logs = c.json("smlogs");
        JsonObject log = null;
        JsonArray out = new JsonArray();
        if (logs.isJsonArray()) {
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                log = logOf(c, str(in, "log_id"), str(in, "log_date"));
                putTurns(log, in.get("log_turns"));
                log.addProperty("FinalizedDate", str(in, "finalized_date"));
                log.addProperty("CertifiedDT", str(in, "certified_datetime"));
                log.addProperty("VIN", str(in, "vin"));
                JsonObject sm = new JsonObject();
                sm.addProperty("LogID", str(log, "LogID"));
                sm.addProperty("LogDate", new SimpleDateFormat(ISO, Locale.US).format(parse(str(log, "LogDate"))));
                sm.add("Violations", new JsonArray());
                out.add(sm);
            }
        }
        JsonObject d = driverOf(c);
        if (!c.s("signature").isEmpty() && d != null) d.addProperty("signature", c.s("signature"));
        JsonObject result = new JsonObject();
        result.addProperty("DutyStatus", str(d, "dutystatus"));
        availableTimes(result, log, d);
        result.addProperty("AccumSleeperBerth", str(log, "TotalSleeper"));
        result.addProperty("AccumOffDuty34", str(log, "TotalOffDuty"));
        result.add("tblSMLogs", out);
        JsonObject body = new JsonObject();
        body.add("Result", result);
        return env("Success", 200, body);
    }

    private Object updateHos(Backend.Call c) {
        JsonObject d = driverOf(c);
        if (d == null) return env("Driver not found", 404, null);
        d.addProperty("avail6070", c.s("avail6070"));
        d.addProperty("availdrivingtime", c.s("availDrivingTime"));
        d.addProperty("availondutytime", c.s("availOnDutyTime"));
        if (!c.s("dutystatus").isEmpty()) d.addProperty("dutystatus", c.s("dutystatus"));
        return env("Success", 200, null);
    }

    // ---- GeoTab: the driver's GeoTab login, duty status logs (UTC times) and hours left

    /** The driver whose GeoTab login the call carries. */
    private JsonObject geoTabDriver(Backend.Call c) {
        for (JsonObject d : b.where("drivers")) {
            JsonObject g = d.has("geotab_data") && d.get("geotab_data").isJsonObject() ? d.getAsJsonObject("geotab_data") : null;
            // The account's GeoTab password: geotab_password where the fleet's copy (Password) is out of date.
            String password = g == null ? "" : str(g, g.has("geotab_password") ? "geotab_password" : "Password");
            if (g != null && str(g, "username").equalsIgnoreCase(c.s("username")) && password.equals(c.s("password"))) return g;
        }
        return null;
    }

    private Function<Backend.Call, Object> geoTab(Function<Backend.Call, Object> handler) {
        return c -> geoTabDriver(c) == null ? env("Invalid GeoTab username or password", 401, null) : handler.apply(c);
    }

    private Object geoTabAuthenticate(Backend.Call c) {
        JsonObject g = geoTabDriver(c);
        return g == null ? env("Invalid GeoTab username or password", 401, null) : env("Authenticate Success", 200, copy(g, "Password", "geotab_password"));
    }

    private static JsonObject result(JsonArray result) {
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }

    private Object geoTabLogs(Backend.Call c) {
        String driver = str(geoTabDriver(c), "DriverID");
        Date from = parse(c.s("from_date"));
        Date to = parse(c.s("to_date"));
        JsonArray out = new JsonArray();
        for (JsonObject log : b.where("geotabLogs", "driver_id", driver)) {
            Date at = parse(str(log, "dateTime"));
            if (at != null && (from == null || !at.before(from)) && (to == null || !at.after(to))) out.add(copy(log, "driver_id"));
        }
        return env("GetDutyStatusLogs Success", 200, result(out));
    }

    private Object geoTabAddStatus(Backend.Call c) {
        JsonObject log = new JsonObject();
        log.addProperty("id", "gl-" + b.nextId("geotabLog"));
        log.addProperty("driver_id", str(geoTabDriver(c), "DriverID"));
        geoTabStatus(log, c);
        log.addProperty("notes", c.s("notes"));
        b.list("geotabLogs").add(log);
        JsonObject body = new JsonObject();
        body.addProperty("id", str(log, "id"));
        return env("AddDutyStatus Success", 200, body);
    }

    private static void geoTabStatus(JsonObject log, Backend.Call c) {
        log.addProperty("dateTime", c.s("date_time"));
        log.addProperty("status", c.s("status"));
        log.addProperty("annotation", c.s("annotation"));
        log.addProperty("latitude", c.s("latitude"));
        log.addProperty("longitude", c.s("longitude"));
    }

    private Object geoTabUpdateStatus(Backend.Call c) {
        JsonObject log = b.first("geotabLogs", "id", c.s("log_id"), "driver_id", str(geoTabDriver(c), "DriverID"));
        // An unassigned drive time that the driver claims becomes his log.
        JsonObject unassigned = log == null ? b.first("geotabUnassigned", "id", c.s("log_id")) : null;
        if (unassigned != null) {
            b.list("geotabUnassigned").remove(unassigned);
            unassigned.addProperty("driver_id", str(geoTabDriver(c), "DriverID"));
            b.list("geotabLogs").add(unassigned);
            log = unassigned;
        }
        if (log == null) return env("Log not found", 404, null);
        geoTabStatus(log, c);
        return env("UpdateDutyStatus Success", 200, null);
    }

    /** The driver's hours left now (decimal hours, as the app reads them) from his duty status logs under his GeoTab ruleset. */
    private Object geoTabHos(Backend.Call c) {
        JsonObject g = geoTabDriver(c);
        SimpleDateFormat utc = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        List<long[]> turns = new ArrayList<>();
        for (JsonObject log : b.where("geotabLogs", "driver_id", str(g, "DriverID"))) {
            Date at = utc.parse(str(log, "dateTime"), new java.text.ParsePosition(0));
            String status = str(log, "status");
            // His duty statuses in force (no certification, no carrier's edit requested or rejected): a yard move on duty,
            // personal conveyance and waiting time off duty.
            if (at != null && status.matches("OFF|SB|D|ON|PC|YM|WT") && !str(log, "state").matches("Requested|Rejected")) {
                turns.add(new long[] {at.getTime(), Math.max(0, STATUSES.indexOf(status.replace("YM", "ON"))) % 4});
            }
        }
        String[] left = hoursLeft(str(g, "hosRuleSet"), turns, System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.addProperty("driving", left[0]);
        body.addProperty("shift", left[1]);
        body.addProperty("cycle", left[2]);
        return env("GetDriverHOS Success", 200, body);
    }

    private Object geoTabUnassigned(Backend.Call c) {
        JsonArray out = new JsonArray();
        // Without a device, the vehicle the driver is paired with.
        String device = c.s("device_id").isEmpty() ? str(geoTabDriver(c), "device_id") : c.s("device_id");
        b.where("geotabUnassigned", "device_id", device).forEach(out::add);
        return env("GetUnassignedDriveTimes Success", 200, result(out));
    }

    /** Pairs the driver with the vehicle whose field (vin, serialNumber, ...) is the input, or ends the pairing. */
    private Object geoTabDevice(Backend.Call c, boolean set) {
        String type = c.s("type").equalsIgnoreCase("serial") ? "serialNumber" : c.s("type");
        JsonObject vehicle = type.isEmpty() ? null : b.first("geotabVehicles", type, c.s("input"));
        if (vehicle == null) return env("Vehicle not found", 404, null);
        JsonObject g = geoTabDriver(c);
        if (set) {
            g.addProperty("device_id", str(vehicle, "id"));
        } else if (str(g, "device_id").equals(str(vehicle, "id"))) {
            g.remove("device_id");
        }
        return env((set ? "SetDriverDevice" : "RemoveDriverFromDevice") + " Success", 200, copy(vehicle));
    }

    private Object geoTabTrailers(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : b.where("geotabTrailers")) {
            if (str(t, "name").toLowerCase(Locale.ROOT).contains(c.s("search").toLowerCase(Locale.ROOT))) out.add(t);
        }
        return env("GetTrailers Success", 200, result(out));
    }

    private Object geoTabTrailerAttachment(Backend.Call c) {
        if (b.first("geotabTrailers", "id", c.s("trailer_id")) == null) return env("Trailer not found", 404, null);
        geoTabDriver(c).addProperty("trailer_id", c.s("trailer_id"));
        return geoTabRecord(c, "geotabTrailerAttachments", "trailer_id");
    }

    /** Keeps the call's named fields as a new record of the driver; answers its id. */
    private Object geoTabRecord(Backend.Call c, String list, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "ga-" + b.nextId(list));
        o.addProperty("driver_id", str(geoTabDriver(c), "DriverID"));
        for (String k : keys) o.addProperty(k, c.s(k));
        b.list(list).add(o);
        JsonObject body = new JsonObject();
        body.addProperty("id", str(o, "id"));
        return env("Success", 200, body);
    }

    private Object geoTabAnnotation(Backend.Call c, boolean remove) {
        JsonObject a = b.first("geotabAnnotations", "id", c.s("annotation_id"), "driver_id", str(geoTabDriver(c), "DriverID"));
        if (a == null) return env("Annotation not found", 404, null);
        if (remove) {
            b.list("geotabAnnotations").remove(a);
        } else {
            a.addProperty("notes", c.s("notes"));
        }
        return env("Success", 200, null);
    }

    /** A certification is a log of its own (type "Certify") at the certified day, listed with the duty status logs. */
    private Object geoTabCertify(Backend.Call c) {
        JsonObject log = new JsonObject();
        log.addProperty("id", "gl-" + b.nextId("geotabLog"));
        log.addProperty("driver_id", str(geoTabDriver(c), "DriverID"));
        geoTabStatus(log, c);
        log.addProperty("status", c.s("type"));
        log.addProperty("origin", c.s("origin"));
        log.addProperty("options", c.s("options"));
        b.list("geotabLogs").add(log);
        return env("CertifyLog Success", 200, null);
    }

    private Object geoTabEditLog(Backend.Call c) {
        JsonObject log = b.first("geotabLogs", "id", c.s("log_id"), "driver_id", str(geoTabDriver(c), "DriverID"));
        if (log == null) return env("Log not found", 404, null);
        log.addProperty("state", c.s("state"));
        return env("UpdateEditLog Success", 200, null);
    }

    private Object geoTabRuleset(Backend.Call c) {
        JsonObject g = geoTabDriver(c);
        g.addProperty("hosRuleSet", c.s("ruleset"));
        // The login's ruleset, which the app reads for a GeoTab driver too.
        for (JsonObject d : b.where("drivers")) if (d.get("geotab_data") == g) d.addProperty("ruleset", c.s("ruleset"));
        return env("UpdateHOSRuleset Success", 200, null);
    }

    /** The driver's DVIRs; uncertified: those with defects that no certification (remark or date) closes yet. */
    private Object geoTabDvirs(Backend.Call c, boolean uncertified) {
        JsonArray out = new JsonArray();
        for (JsonObject d : b.where("geotabDvirs", "driver_id", str(geoTabDriver(c), "DriverID"))) {
            JsonArray defects = d.has("defects") && d.get("defects").isJsonArray() ? d.getAsJsonArray("defects") : new JsonArray();
            if (!uncertified || (defects.size() > 0 && str(d, "certifyRemark").isEmpty() && !d.has("certifyDate"))) out.add(copy(d, "driver_id"));
        }
        return env((uncertified ? "GetUncertifiedDVIRLogs" : "GetDVIRLogs") + " Success", 200, result(out));
    }

    /** Adds the report under a new GeoTab id, or replaces the driver's report of the same GeoTab id as certified now. */
    private Object geoTabSaveDvir(Backend.Call c, boolean add) {
        JsonElement sent = c.json("dvir");
        if (!sent.isJsonObject()) return env("No DVIR", 400, null);
        JsonObject dvir = sent.getAsJsonObject().deepCopy();
        String driver = str(geoTabDriver(c), "DriverID");
        JsonObject old = add ? null : b.first("geotabDvirs", "geotabID", str(dvir, "geotabID"), "driver_id", driver);
        if (!add && old == null) return env("DVIR not found", 404, null);
        if (add) dvir.addProperty("geotabID", "gd-" + b.nextId("geotabDvir"));
        dvir.addProperty("driver_id", driver);
        if (!add) dvir.addProperty("certifyDate", now());
        if (old != null) b.list("geotabDvirs").remove(old);
        b.list("geotabDvirs").add(dvir);
        JsonObject body = new JsonObject();
        body.addProperty("id", str(dvir, "geotabID"));
        return env((add ? "AddDVIRLog" : "UpdateDVIRLog") + " Success", 200, body);
    }

    // ---- manager: lists of the customer's loads, units, trucks, trailers, drivers, equipment and trips

    private static String customer(Backend.Call c) {
        return first(c.s("customer_id"), c.s("iCompId"), c.s("custid"));
    }

    /** A seed date (M/d/yyyy) and time (HH:mm) in the form the load list's mapper reads: yyyy-MM-dd'T'HH:mm:ss. */
    private static String stamp(String date, String time) {
        if (date.isEmpty()) return "";
        String[] d = date.split("/");
        return String.format(Locale.US, "%s-%02d-%02dT%s:00", d[2], Integer.parseInt(d[0]), Integer.parseInt(d[1]), time.isEmpty() ? "00:00" : time);
    }

    /** A seed stop's date or time (MM/dd/yyyy hh:mm:ss a, as the driver's dispatch list reads it) in the form given; "" when unset. */
    private static String at(String value, String form) {
        try {
            return new SimpleDateFormat(form, Locale.US).format(new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(value));
        } catch (ParseException unset) {
            return "";
        }
    }

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss", DAY = "MM/dd/yyyy", CLOCK = "HH:mm";

    private Object loadListing(Backend.Call c) {
        JsonArray tl = new JsonArray();
        JsonArray intermodal = new JsonArray();
        JsonArray ltl = new JsonArray();
        int available = 0;
        int enroute = 0;
        for (JsonObject load : b.where("Loads", "customer_id", customer(c))) {
            if (done(load)) continue;
            JsonArray stops = load.getAsJsonArray("Stops");
            JsonObject from = stops.get(0).getAsJsonObject();
            JsonObject to = stops.get(stops.size() - 1).getAsJsonObject();
            boolean isInt = "Intermodal".equalsIgnoreCase(str(load, "load_class"));
            JsonObject o = b.db.getAsJsonObject("templates").getAsJsonObject(isInt ? "INTLoad" : "TLLoad").deepCopy();
            String[] fromAddr = str(from, "address").split("\n|,\\s*");
            String[] toAddr = str(to, "address").split("\n|,\\s*");
            o.addProperty("LID", Integer.parseInt(str(load, "idno")));
            o.addProperty("LoadID", Integer.parseInt(str(load, "load_id")));
            o.addProperty("LoadClass", str(load, "load_class"));
            // a load under way reads "Moving" to the manager (the driver's list keeps "In Progress")
            o.addProperty("LoadStat", "In Progress".equals(str(load, "status")) ? "Moving" : str(load, "status"));
            o.addProperty("DriverName", str(load, "drivername"));
            o.addProperty("TruckNumber", str(load, "truck_no"));
            // the unit the load's driver is on (a load dispatched to a unit takes the unit's driver)
            if (!str(load, "driverid").isEmpty()) o.addProperty("UnitNumber", str(b.first("units", "DriverID", str(load, "driverid")), "UnitID"));
            o.addProperty("MilesBilled", Integer.parseInt(first(str(load, "miles"), "0")));
            o.addProperty("TotalWeight", Integer.parseInt(first(str(load, "weight"), "0")));
            o.addProperty("StopCount", String.valueOf(stops.size()));
            o.addProperty("DeliveryDate", at(str(to, "avail_date"), ISO));
            o.addProperty("DeliveryTime", at(str(to, "time_from"), ISO));
            o.addProperty("ConsName", str(to, "company"));
            o.addProperty("ConsAddress", toAddr[0]);
            o.addProperty("ConsCity", toAddr.length > 1 ? toAddr[1] : "");
            o.addProperty("ConsSt", toAddr.length > 2 ? toAddr[2].split(" ")[0] : "");
            o.addProperty("txtNotes", str(load, "notes"));
            String fromName = isInt ? "ShipName" : "FromName";
            o.addProperty(fromName, str(from, "company"));
            o.addProperty(isInt ? "ShipAddress" : "FromAddress", fromAddr[0]);
            o.addProperty(isInt ? "ShipCity" : "FromCity", fromAddr.length > 1 ? fromAddr[1] : "");
            o.addProperty(isInt ? "ShipSt" : "FromState", fromAddr.length > 2 ? fromAddr[2].split(" ")[0] : "");
            o.addProperty(isInt ? "PickupDate" : "ShowPickupDate", at(str(from, "avail_date"), ISO));
            o.addProperty(isInt ? "PickupTime" : "ShowPickupTime", at(str(from, "time_from"), ISO));
            if ("LTL".equalsIgnoreCase(str(load, "load_class"))) {
                // an LTL load names the trip it rides on (the trip builder delivers it there)
                JsonObject trip = null;
                for (JsonObject t : b.where("managerTrips", "customer_id", customer(c))) if (t.has("loads") && t.getAsJsonArray("loads").contains(new JsonPrimitive(str(load, "load_id")))) trip = t;
                o.addProperty("TripID", trip == null ? "" : str(trip, "TripID"));
                o.addProperty("Type", trip == null ? "" : "Deliver");
                o.addProperty("AvailableEnroute", str(load, "driverid").isEmpty() ? "Available" : "Enroute");
                o.addProperty("TotalPieces", Integer.parseInt(first(str(load, "pieces"), "0")));
                o.addProperty("TotalSpace", Integer.parseInt(first(str(load, "pallets"), "0")));
                ltl.add(o);
            } else if (isInt) {
                o.addProperty("Container", str(load, "container"));
                o.addProperty("Chassis", str(load, "chassis"));
                o.addProperty("IO", str(load, "io"));
                o.addProperty("OptionCode", str(load, "option_code"));
                intermodal.add(o);
            } else {
                tl.add(o);
                if (str(load, "driverid").isEmpty()) available++; else enroute++;
            }
        }
        JsonObject body = new JsonObject();
        body.add("TLLoads", tl);
        body.add("INTLoads", intermodal);
        body.add("LTLLoads", ltl);
        body.addProperty("TLLoadTotalCount", tl.size());
        body.addProperty("TLLoadAvailableCount", available);
        body.addProperty("TLLoadEnrouteCount", enroute);
        body.addProperty("INTLoadTotalCount", intermodal.size());
        int in = 0, out = 0;
        for (JsonElement e : intermodal) if ("I".equals(str(e.getAsJsonObject(), "IO"))) in++; else out++;
        body.addProperty("INTInboundCount", in);
        body.addProperty("INTOutboundCount", out);
        body.addProperty("INTCrosstownCount", 0);
        return env("Success", 200, body);
    }

    private Object listing(Backend.Call c, String name, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : b.where(name, "customer_id", customer(c))) out.add(copy(o, "customer_id"));
        JsonObject body = new JsonObject();
        body.add(key, out);
        return env("Success", 200, body);
    }

    /** The units, each with its driver's and co-driver's hours left now. */
    private Object unitListing(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject o : b.where("units", "customer_id", customer(c))) {
            JsonObject u = copy(o, "customer_id");
            for (String who : new String[] {"Driver", "CoDriver"}) {
                JsonObject d = b.first("drivers", "driver_id", str(u, who + "ID"));
                if (d == null) continue;
                hoursLeft(d);
                u.addProperty(who + "AVDT", str(d, "availdrivingtime"));
                u.addProperty(who + "AVOD", str(d, "availondutytime"));
                u.addProperty(who + "AVWK", str(d, "avail6070"));
            }
            out.add(u);
        }
        JsonObject body = new JsonObject();
        body.add("tblUnits", out);
        return env("Success", 200, body);
    }

    /** The drivers with their hours left now and the status of their latest turn. */
    private Object driverListing(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject d : b.where("drivers", "customer_id", customer(c))) {
            JsonObject o = b.db.getAsJsonObject("templates").getAsJsonObject("driverEntity").deepCopy();
            JsonObject unit = b.first("units", "DriverID", str(d, "driver_id"));
            hoursLeft(d);
            o.addProperty("IDNo", str(d, "driver_id"));
            o.addProperty("DriverID", str(d, "driver_id"));
            o.addProperty("CompanyName", str(d, "full_name"));
            o.addProperty("OfficeID", "1");
            o.addProperty("Email", str(d, "email"));
            o.addProperty("DutyStatus", dutyStatus(d));
            o.addProperty("AvailDrivingTime", str(d, "availdrivingtime"));
            o.addProperty("AvailOnDutyTime", str(d, "availondutytime"));
            o.addProperty("Avail6070", str(d, "avail6070"));
            o.addProperty("TruckNumber", str(d, "truck_no"));
            o.addProperty("OnUnit", str(unit, "UnitID"));
            o.addProperty("POSStatus", str(unit, "POSStatus"));
            o.addProperty("POSCity", str(unit, "POSCity"));
            o.addProperty("POSState", str(unit, "POSState"));
            o.addProperty("POSTripRef", str(unit, "POSTripRef"));
            o.addProperty("Lat", str(unit, "PingLat"));
            o.addProperty("Lon", str(unit, "PingLon"));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("tblEntities", out);
        return env("Success", 200, body);
    }

    private Object equipment(Backend.Call c) {
        JsonElement types = c.json("equipType");
        JsonArray out = new JsonArray();
        for (JsonObject e : b.where("equipment", "customer_id", customer(c))) {
            if (types.isJsonArray() && !types.getAsJsonArray().contains(e.get("kind"))) continue;
            if (!c.s("status").isEmpty() && !"All".equalsIgnoreCase(c.s("status")) && !c.s("status").equalsIgnoreCase(str(e, "Status"))) continue;
            out.add(copy(e, "customer_id", "kind"));
        }
        JsonObject body = new JsonObject();
        body.add("result", out);
        return env("Success", 200, body);
    }

    private Object tripListing(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : b.where("managerTrips", "customer_id", customer(c))) {
            if (!c.s("TripStatus").isEmpty() && !c.s("TripStatus").equalsIgnoreCase(str(t, "TripStatus"))) continue;
            out.add(copy(t, "customer_id"));
        }
        JsonObject body = new JsonObject();
        body.add("Trips", out);
        return env("Success", 200, body);
    }

    private static String isoNow() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    private Object createTrip(Backend.Call c) {
        JsonObject t = b.db.getAsJsonObject("templates").getAsJsonObject("managerTrip").deepCopy();
        int id = b.nextId("trip");
        t.addProperty("TripID", id);
        t.addProperty("TripStatus", "New");
        t.addProperty("StartDate", isoNow());
        t.addProperty("EndDate", isoNow());
        t.addProperty("customer_id", customer(c));
        b.list("managerTrips").add(t);
        JsonObject trip = new JsonObject();
        trip.addProperty("TripID", id);
        trip.addProperty("InputDate", isoNow());
        trip.addProperty("InputTime", isoNow());
        trip.add("StartDate", t.get("StartDate"));
        trip.add("EndDate", t.get("EndDate"));
        trip.addProperty("TripStatus", "New");
        trip.addProperty("OfficeCode", 1);
        trip.addProperty("TeamName", "");
        JsonObject body = new JsonObject();
        body.add("Trip", trip);
        return env("Success", 200, body);
    }

    private Object updateTrip(Backend.Call c) {
        JsonObject t = b.first("managerTrips", "TripID", c.s("tripId"));
        if (t == null) return env("Trip not found", 404, null);
        JsonObject unit = b.first("units", "IDNo", c.s("unit_id"));
        JsonObject driver = b.first("drivers", "driver_id", c.s("driver_id"));
        JsonObject truck = b.first("trucks", "TruckID", c.s("truck_id"));
        JsonObject trailer = b.first("trailers", "TrailerID", c.s("trailer1_id"));
        if (unit != null) {
            t.add("UnitID", unit.get("IDNo"));
            t.add("UnitNumber", unit.get("UnitID"));
        }
        if (driver != null) {
            t.addProperty("DriverID", Integer.parseInt(str(driver, "driver_id")));
            t.addProperty("DriverName", str(driver, "full_name"));
        }
        if (truck != null) {
            t.addProperty("TruckID", Integer.parseInt(str(truck, "TruckID")));
            t.addProperty("TruckNumber", str(truck, "TruckNumber"));
        }
        if (trailer != null) {
            t.add("TrailerID1", trailer.get("TrailerID"));
            t.add("TrailerNumber1", trailer.get("TrailerNumber"));
        }
        // the app sends MM/dd/yyyy hh:mm:ss a; the trip's answers carry yyyy-MM-dd'T'HH:mm:ss
        if (!c.s("startDate").isEmpty()) t.addProperty("StartDate", at(c.s("startDate"), ISO));
        if (!c.s("endDate").isEmpty()) t.addProperty("EndDate", at(c.s("endDate"), ISO));
        if (!c.s("originLocID").isEmpty()) t.addProperty("OriginLocID", c.s("originLocID"));
        if (!c.s("destinationLocID").isEmpty()) t.addProperty("DestinationLocID", c.s("destinationLocID"));
        JsonObject body = new JsonObject();
        body.add("Notification", new JsonArray());
        return env("Success", 200, body);
    }

    private Object cancelTrip(Backend.Call c) {
        JsonObject t = b.first("managerTrips", "TripID", c.s("tripId"));
        if (t == null) return env("Trip not found", 404, null);
        b.list("managerTrips").remove(t);
        return env("Success", 200, null);
    }

    /** A manager dispatches a load: it goes to the driver, truck and trailers named, and shows in the driver's list. */
    private Object postDispatch(Backend.Call c) {
        boolean isInt = c.path.toUpperCase(Locale.ROOT).endsWith("INT");
        JsonObject load = b.first("Loads", "load_id", first(c.s("load_id"), c.s("loadId")));
        if (load == null) return env("Load not found", 404, null);
        JsonObject driver = b.first("drivers", "driver_id", c.s("driver_id"));
        JsonObject unit = b.first("units", "IDNo", c.s("unit_id"));
        if (driver == null && unit != null) driver = b.first("drivers", "driver_id", str(unit, "DriverID"));
        JsonObject truck = b.first("trucks", "TruckID", c.s("truck_id"));
        JsonObject trailer = b.first("trailers", "TrailerID", c.s("trailer1_id"));
        if (driver != null) {
            load.addProperty("driverid", str(driver, "driver_id"));
            load.addProperty("drivername", str(driver, "full_name"));
            load.addProperty("truck_no", str(driver, "truck_no"));
        }
        if (unit != null) load.addProperty("truck_no", str(unit, "TruckNumber"));
        if (truck != null) load.addProperty("truck_no", str(truck, "TruckNumber"));
        if (trailer != null) load.addProperty("trailer_no", str(trailer, "TrailerNumber"));
        if (!c.s("carrierId").isEmpty()) load.addProperty("carrier_id", c.s("carrierId"));
        if (!c.s("payRate").isEmpty()) load.addProperty("driverpay", c.s("payRate"));
        load.addProperty("status", "Dispatched");
        load.addProperty("dispatch_date", today());
        for (JsonElement st : load.getAsJsonArray("Stops")) st.getAsJsonObject().addProperty("dispatch_stage", "Dispatched");
        JsonObject body = new JsonObject();
        body.add("Notification", new JsonArray());
        JsonObject o = env(isInt ? "PostDispatchINT success" : "PostDispatchTL success", 200, body);
        if (driver != null) o.addProperty("driverPhoneNum", str(driver, "phone"));
        return o;
    }

    /** The manager's view of one load: its pickup and delivery, its stops and its dispatch. */
    private Object loadDetails(Backend.Call c) {
        JsonObject load = b.first("Loads", "load_id", first(c.s("iLoadID"), c.s("load_id")));
        if (load == null) return env("Load not found", 404, null);
        JsonArray stops = load.getAsJsonArray("Stops");
        JsonObject from = stops.get(0).getAsJsonObject();
        JsonObject to = stops.get(stops.size() - 1).getAsJsonObject();
        String[] fromAddr = (str(from, "address") + ",,,").split("\n|,\\s*");
        String[] toAddr = (str(to, "address") + ",,,").split("\n|,\\s*");
        JsonObject body = new JsonObject();
        body.addProperty("LoadID", str(load, "load_id"));
        body.addProperty("LoadClass", str(load, "load_class"));
        body.addProperty("IO", str(load, "io"));
        body.addProperty("PUName", str(from, "company"));
        body.addProperty("PUAddress", fromAddr[0]);
        body.addProperty("PUCity", fromAddr[1]);
        body.addProperty("PUState", fromAddr[2].split(" ")[0]);
        body.addProperty("PUZip", fromAddr[2].contains(" ") ? fromAddr[2].split(" ")[1] : "");
        // As a stop's Avail: an intermodal load without a dispatch gets its pickup or delivery row from PUDate or DelDate.
        body.addProperty("PUDate", at(str(from, "avail_date"), ISO));
        body.addProperty("PUTimeIn", str(from, "actualtimein"));
        body.addProperty("PUTimeOut", str(from, "actualtimeout"));
        body.addProperty("DelName", str(to, "company"));
        body.addProperty("DelAddress", toAddr[0]);
        body.addProperty("DelCity", toAddr[1]);
        body.addProperty("DelState", toAddr[2].split(" ")[0]);
        body.addProperty("DelZip", toAddr[2].contains(" ") ? toAddr[2].split(" ")[1] : "");
        body.addProperty("DelDate", at(str(to, "avail_date"), ISO));
        body.addProperty("DelTimeIn", str(to, "actualtimein"));
        body.addProperty("DelTimeOut", str(to, "actualtimeout"));
        body.addProperty("TotalRevenue", first(str(load, "revenue"), "0"));
        JsonArray shipCons = new JsonArray();
        int milesBefore = 0;
        for (JsonElement e : stops) {
            JsonObject st = e.getAsJsonObject();
            // The miles from the stop before (the first stop's 0): the stop's own where the seed gives them, else on the
            // last stop the load's miles less the earlier stops'.
            boolean firstStop = shipCons.size() == 0, lastStop = shipCons.size() == stops.size() - 1;
            String milesIn = firstStop ? "0" : !str(st, "miles").isEmpty() ? str(st, "miles")
                    : lastStop ? String.valueOf(Integer.parseInt(first(str(load, "miles"), "0")) - milesBefore) : "";
            milesBefore += milesIn.isEmpty() ? 0 : Integer.parseInt(milesIn);
            String[] addr = (str(st, "address") + ",,,").split("\n|,\\s*");
            JsonObject sc = new JsonObject();
            sc.addProperty("IDNo", str(st, "idno"));
            sc.addProperty("LoadID", str(load, "load_id"));
            sc.addProperty("Type", str(st, "typesc"));
            sc.addProperty("No", str(st, "stop_no"));
            // The day and hours as the stop rows (LoadDetailsAdapter, the map's stop cards) parse them.
            sc.addProperty("Avail", at(str(st, "avail_date"), ISO));
            sc.addProperty("Thru", at(str(st, "avail_date"), ISO));
            sc.addProperty("From", at(str(st, "time_from"), ISO));
            sc.addProperty("To", at(str(st, "time_to"), ISO));
            sc.addProperty("Appt", str(st, "scheduled"));
            sc.addProperty("ApptRef", str(st, "reference"));
            sc.addProperty("Shipper", str(st, "company"));
            sc.addProperty("Address", addr[0]);
            sc.addProperty("City", addr[1]);
            sc.addProperty("St", addr[2].split(" ")[0]);
            sc.addProperty("Zip", addr[2].contains(" ") ? addr[2].split(" ")[1] : "");
            sc.addProperty("Z", "");
            sc.addProperty("MilesIn", milesIn);
            sc.addProperty("Reference", str(st, "refno"));
            sc.addProperty("Activity", str(st, "dispatch_stage"));
            shipCons.add(sc);
        }
        body.add("tblLoadShipCons", shipCons);
        body.add("tblLoadCom", new JsonArray());
        body.add("tblLoadAcc", new JsonArray());
        body.add("tblLoadUpdates", load.has("updates") ? load.get("updates") : new JsonArray());
        JsonArray dispatch = new JsonArray();
        if (!str(load, "driverid").isEmpty()) {
            JsonObject unit = b.first("units", "DriverID", str(load, "driverid"));
            JsonObject truck = b.first("trucks", "TruckNumber", str(load, "truck_no"));
            JsonObject dsp = new JsonObject();
            dsp.addProperty("IDNo", str(load, "idno"));
            dsp.addProperty("Type", "D");
            dsp.addProperty("CarrierID", str(load, "carrier_id"));
            dsp.addProperty("DispatchDate", first(str(load, "dispatch_date"), at(str(from, "avail_date"), DAY)));
            dsp.addProperty("DriverName", str(load, "drivername"));
            dsp.addProperty("Status", str(load, "status"));
            dsp.addProperty("Pay", str(load, "driverpay"));
            dsp.addProperty("Miles", str(load, "miles"));
            dsp.addProperty("UnitID", str(unit, "IDNo"));
            dsp.addProperty("DriverID", str(load, "driverid"));
            dsp.addProperty("TruckID", str(truck, "TruckID"));
            dsp.addProperty("TruckNumber", str(load, "truck_no"));
            for (String k : new String[] {"PayCode", "EMI", "Batch", "DelOptions", "PayType", "PayMatrix", "PaySource", "PayRate", "DispHours",
                    "EmptyMiles", "EmptyRate", "MainDispID"}) {
                dsp.addProperty(k, "");
            }
            dispatch.add(dsp);
        }
        body.add("tblLoadDispatch", dispatch);
        return env("Success", 200, body);
    }

    /** The last position of each truck's device (the AK11 devices of the seed), by GPS id. */
    private Object latestPings(Backend.Call c) {
        List<String> wanted = c.s("gpsids").isEmpty() ? null : java.util.Arrays.asList(c.s("gpsids").split("\\s*,\\s*"));
        JsonArray pings = new JsonArray();
        for (JsonObject truck : b.where("trucks", "customer_id", c.s("customer_id"))) {
            JsonObject device = b.first("devices", "device.name", str(truck, "GPSID"));
            if (device == null || (wanted != null && !wanted.contains(str(truck, "GPSID")))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("licensePlate", str(truck, "GPSID"));
            p.addProperty("lat", device.get("position.latitude").getAsString());
            p.addProperty("long", device.get("position.longitude").getAsString());
            p.addProperty("speed", device.get("position.speed").getAsString());
            p.addProperty("lastMessageTime", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date()));
            pings.add(p);
        }
        JsonObject body = new JsonObject();
        body.add("pings", pings);
        return env("Success", 200, body);
    }

    /** The day's driving and on-duty totals with the driver's available times, as the HOS answers carry them. */
    private void availableTimes(JsonObject o, JsonObject log, JsonObject d) {
        String[] left = hoursLeft(d);
        o.addProperty("AccumDrivingTime", str(log, "TotalDriving"));
        o.addProperty("AccumOnDuty", str(log, "TotalOnDuty"));
        o.addProperty("CurrentAvail_11", left[0]);
        o.addProperty("CurrentAvail_14", left[1]);
        o.addProperty("Avail6070", left[2]);
    }

    /**
     * The rulesets the app offers (its cycle settings, GeoTab's too), each with its hours as the app's CycleHelper counts them:
     * drive, shift, shift reset (off duty or sleeper), cycle, cycle days, cycle reset. Another ruleset counts as US_70.
     */
    private static final String RULES = "US_70 11 14 10 70 8 34;US_60 11 14 10 60 7 34;CA_80 12 16 10 80 8 34;CA_112 12 16 10 112 8 34;"
            + "TX_70 12 15 8 70 7 34;CAN_S1 13 14 10 70 7 36;CAN_S2 13 14 10 120 14 72;CAN_N1 15 18 8 80 7 36;CAN_N2 15 18 8 120 14 72;"
            + "FL_70 12 16 10 70 7 34;FL_80 12 16 10 80 7 34;AK_70 15 20 10 70 8 34;AK_80 15 20 10 80 8 34;America7Day 11 14 10 60 7 34;"
            + "America7DaySleeper 11 14 10 60 7 34;America7DayBig 11 14 10 60 7 34;America7DayBigSleeper 11 14 10 60 7 34;"
            + "America8Day 11 14 10 70 8 34;America8DaySleeper 11 14 10 70 8 34;America8DayBig 11 14 10 70 8 34;"
            + "America8DayBigSleeper 11 14 10 70 8 34;AmericaShortHaul 11 14 10 60 7 34;CanadaCycleOne 13 14 10 70 7 36;"
            + "CanadaCycleTwo 13 14 10 120 14 72;CanadaNorthOf60CycleOne 15 18 8 80 7 36;CanadaNorthOf60CycleTwo 15 18 8 120 14 72;"
            + "CaliforniaProperty 12 16 10 80 8 34;CaliforniaFarmProduct 12 16 8 112 8 34;OilTransport7Day 11 14 10 60 7 24;"
            + "OilTransport7DaySleeper 11 14 10 60 7 24;OilTransport8Day 11 14 10 70 8 24;OilTransport8DaySleeper 11 14 10 70 8 24;"
            + "AmericaTexas 12 15 8 70 7 34;Florida7Day 12 16 10 70 7 34;Florida8Day 12 16 10 80 8 34;"
            + "AmericaNoRestRequirement7Day 11 14 10 60 7 34;AmericaNoRestRequirement7DaySleeper 11 14 10 60 7 34;"
            + "AmericaNoRestRequirement8Day 11 14 10 70 8 34;AmericaNoRestRequirement8DaySleeper 11 16 10 70 8 34";

    /**
     * The driver's hours left now (decimal hours), from the driver's stored days under the driver's ruleset, kept on the
     * driver: drive and shift since the last off-duty or sleeper stretch of the shift reset (the shift runs from its first
     * on-duty or driving turn), the cycle's on-duty and driving hours in its last days since the last stretch of the cycle reset.
     * Answers them as they were when the driver's current status began (his latest turn at or before now): the app's HOS
     * tab takes the time since then from them.
     */
    private String[] hoursLeft(JsonObject d) {
        if (d == null) return new String[] {"", "", ""};
        List<long[]> turns = turns(d);
        long now = System.currentTimeMillis(), began = 0;
        for (long[] t : turns) if (t[0] <= now) began = Math.max(began, t[0]);
        String[] left = hoursLeft(str(d, "ruleset"), turns, now);
        d.addProperty("availdrivingtime", left[0]);
        d.addProperty("availondutytime", left[1]);
        d.addProperty("avail6070", left[2]);
        return hoursLeft(str(d, "ruleset"), turns, began);
    }

    /** The status of the driver's latest turn at or before now as the manager's lists name it (OFF, SB, DR, ON); the record's without one. */
    private String dutyStatus(JsonObject d) {
        long at = 0;
        String status = str(d, "dutystatus");
        for (long[] t : turns(d)) {
            if (t[0] <= System.currentTimeMillis() && t[0] >= at) {
                at = t[0];
                status = new String[] {"OFF", "SB", "DR", "ON"}[(int) t[1]];
            }
        }
        return status;
    }

    /** The turns of the driver's stored days: start time, status (0 off, 1 sleeper, 2 driving, 3 on duty). */
    private List<long[]> turns(JsonObject d) {
        List<long[]> turns = new ArrayList<>();
        for (JsonObject log : b.where("smlogs", "DriverID", str(d, "driver_id"))) {
            Date day = parse(str(log, "LogDate"));
            for (JsonElement e : log.has("tblSMLogTurns") ? log.getAsJsonArray("tblSMLogTurns") : new JsonArray()) {
                JsonObject t = e.getAsJsonObject();
                int minute = minute(t);
                // The day's end turn (24:00) starts nothing.
                if (day == null || minute >= 24 * 60) continue;
                java.util.Calendar at = java.util.Calendar.getInstance();
                at.setTime(day);
                at.set(java.util.Calendar.HOUR_OF_DAY, minute / 60);
                at.set(java.util.Calendar.MINUTE, minute % 60);
                turns.add(new long[] {at.getTimeInMillis(), Math.max(0, STATUSES.indexOf(str(t, "CodeStatus").toUpperCase(Locale.ROOT))) % 4});
            }
        }
        return turns;
    }

    /**
     * Drive, shift and cycle hours left at the time (now or earlier) under the ruleset, from the turns (start time, status: 0
     * off, 1 sleeper, 2 driving, 3 on duty).
     */
    private static String[] hoursLeft(String ruleset, List<long[]> turns, long now) {
        String[] rule = RULES.split(";")[0].split(" ");
        for (String r : RULES.split(";")) if (r.startsWith(ruleset + " ")) rule = r.split(" ");
        long[] h = new long[6];
        for (int i = 0; i < 6; i++) h[i] = Long.parseLong(rule[i + 1]) * 3600000;
        turns.sort(java.util.Comparator.comparingLong(t -> t[0]));
        java.util.Calendar cycleFrom = java.util.Calendar.getInstance();
        cycleFrom.setTime(parse(today()));
        cycleFrom.add(java.util.Calendar.DATE, 1 - Integer.parseInt(rule[5]));
        long to = now, off = 0, driving = 0, shiftStart = now, cycle = 0;
        boolean shift = true;
        // Back from now, each turn lasting until the next; off duty (0) and sleeper (1) stretches add up until a turn on duty.
        for (int i = turns.size() - 1; i >= 0 && off < h[5]; i--) {
            long start = Math.min(turns.get(i)[0], to);
            if (turns.get(i)[1] < 2) {
                off += to - start;
                shift &= off < h[2];
            } else {
                off = 0;
                if (shift) shiftStart = start;
                if (shift && turns.get(i)[1] == 2) driving += to - start;
                cycle += Math.max(0, to - Math.max(start, cycleFrom.getTimeInMillis()));
            }
            to = start;
        }
        return new String[] {hours(h[0] - driving), hours(h[1] - (now - shiftStart)), hours(h[3] - cycle)};
    }

    private static String hours(long millis) {
        return java.math.BigDecimal.valueOf(Math.max(0, millis) / 3600000.0).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A new log day: made (or found) for the date and answered with the driver's available times. */
    private Object newDay(Backend.Call c) {
        JsonObject log = logOf(c, "", c.s("log_date"));
        JsonObject d = driverOf(c);
        if (!c.s("cellocator_sn").isEmpty()) log.addProperty("VIN", c.s("cellocator_sn"));
        JsonObject sm = new JsonObject();
        sm.addProperty("IDNO", str(log, "LogID"));
        sm.addProperty("LogID", str(log, "LogID"));
        sm.addProperty("LogDate", str(log, "LogDate"));
        sm.addProperty("DriverID", str(log, "DriverID"));
        sm.addProperty("DriverName", str(log, "DriverName"));
        sm.addProperty("TruckNumber", str(log, "TruckNumber"));
        availableTimes(sm, log, d);
        sm.addProperty("lastStatus", str(d, "dutystatus"));
        JsonObject body = new JsonObject();
        JsonArray logs = new JsonArray();
        logs.add(sm);
        body.add("tblSMLogs", logs);
        return env("New Log Created Success", 200, body);
    }

    private Object finalizeLog(Backend.Call c) {
        JsonObject log = logOf(c, "", c.s("log_date"));
        log.addProperty("FinalizedDate", new SimpleDateFormat(LOG_DATE, Locale.US).format(new Date()));
        // Finalizing closes the day (the app finalizes a past day by itself); only the driver's certify sets CertifiedDT.
        totals(log);
        log.addProperty("Signature", c.s("signature"));
        return env("Log Finalized Success", 200, null);
    }

    private Object violations(Backend.Call c) {
        JsonObject log = logOf(c, "", c.s("log_date"));
        JsonObject body = new JsonObject();
        body.add("LogViolationHistories", log.has("tblSMLogViolationHistory") ? log.get("tblSMLogViolationHistory") : new JsonArray());
        return env("Success", 200, body);
    }

    /** The driving and not-driving spans of a driver's turns between two times, as MM/dd/yyyy HH:mm. */
    private Object drivingMode(Backend.Call c) {
        Date start = parse(c.s("start_date"));
        Date end = parse(c.s("end_date"));
        List<Object[]> turns = new java.util.ArrayList<>();
        for (JsonObject log : b.where("smlogs", "DriverID", c.s("driver_id"))) {
            for (JsonElement e : log.getAsJsonArray("tblSMLogTurns")) {
                JsonObject t = e.getAsJsonObject();
                Date day = parse(str(t, "TurnDateTime").split(" ")[0]);
                // each turn at its own time (its day's minute); the day's 24:00 end turn starts no span
                if (day != null && minute(t) < 24 * 60) turns.add(new Object[] {new Date(day.getTime() + minute(t) * 60000L), str(t, "CodeStatus")});
            }
        }
        turns.sort(java.util.Comparator.comparing(t -> (Date) t[0]));
        JsonArray spans = new JsonArray();
        SimpleDateFormat out = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
        for (int i = 0; i < turns.size(); i++) {
            Date from = (Date) turns.get(i)[0];
            Date to = i + 1 < turns.size() ? (Date) turns.get(i + 1)[0] : end;
            if (to == null || (end != null && from.after(end)) || (start != null && !to.after(start))) continue;
            JsonObject span = new JsonObject();
            span.addProperty("dateFrom", out.format(start != null && from.before(start) ? start : from));
            span.addProperty("dateTo", out.format(end != null && to.after(end) ? end : to));
            span.addProperty("driving", STATUSES.indexOf(((String) turns.get(i)[1]).toUpperCase(Locale.ROOT)) % 4 == 2);
            spans.add(span);
        }
        JsonObject body = new JsonObject();
        body.add("drivingModePOJOList", spans);
        return env("GetDriverDrivingMode Successfully", 200, body);
    }

    private Object postDvir(Backend.Call c) {
        JsonObject dvir = new JsonObject();
        c.p.forEach((k, v) -> {
            if (!k.equalsIgnoreCase("TokenID")) dvir.add(k, "log_dvirs".equalsIgnoreCase(k) ? c.json(k) : v);
        });
        dvir.addProperty("idno", String.valueOf(b.nextId("dvir")));
        b.list("dvirs").add(dvir);
        return env("Post DVIR Success", 200, null);
    }

    /** The defects drivers reported on a truck's DVIRs, for the manager's truck details. */
    private Object dvirListings(Backend.Call c) {
        JsonObject truck = b.first("trucks", "TruckID", c.s("truck_id"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.list("dvirs")) {
            JsonObject dvir = e.getAsJsonObject();
            JsonObject d = b.first("drivers", "driver_id", str(dvir, "driver_id"));
            JsonElement items = dvir.get("log_dvirs");
            if (truck == null || items == null || !items.isJsonArray()) continue;
            for (JsonElement i : items.getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject();
                if (!first(str(item, "TruckNumber"), str(d, "truck_no")).equals(str(truck, "TruckNumber"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("ItemName", str(item, "ItemName"));
                row.addProperty("Remark", str(item, "Remark"));
                row.addProperty("EquipType", str(item, "EquipType"));
                rows.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.add("tblDVIR", rows);
        return env("Success", 200, body);
    }

    private Object documents(Backend.Call c) {
        JsonObject doc = new JsonObject();
        doc.addProperty("path", c.path);
        c.p.forEach((k, v) -> doc.addProperty(k, k.equals("document") ? "bytes:" + c.s(k).length() : c.s(k)));
        b.list("documents").add(doc);
        return c.path.endsWith("SendDocuments") ? "message=OK" : env("Success", 200, null);
    }

    private Object documentUploaded(Backend.Call c) {
        return String.valueOf(!b.where("documents", "loadid", c.s("loadid")).isEmpty());
    }

    /** A check call on a stop: kept with the load's updates, which the load details list (a trip's under its trip id). */
    private Object checkCall(Backend.Call c) {
        JsonObject load = b.first("Loads", "load_id", first(c.s("sLoadID"), c.s("load_id")));
        if (load == null) load = b.first("Trips", "trip_id", first(c.s("sLoadID"), c.s("load_id")));
        if (load == null) return env("Load not found", 404, null);
        JsonObject d = driverOf(c);
        JsonObject u = new JsonObject();
        u.addProperty("IDNo", String.valueOf(b.nextId("update")));
        u.addProperty("LoadID", first(str(load, "load_id"), str(load, "trip_id")));
        u.addProperty("CarrierID", "");
        u.addProperty("DriverID", str(d, "driver_id"));
        u.addProperty("Name", str(d, "full_name"));
        u.addProperty("UpdateType", "CC");
        u.addProperty("CallDate", today());
        u.addProperty("CallTime", now());
        u.addProperty("UpdateCode", first(c.s("sCode"), c.s("code"), "CC"));
        u.addProperty("City", first(c.s("sCity"), c.s("city")));
        u.addProperty("State", first(c.s("sState"), c.s("state")));
        u.addProperty("Notes", first(c.s("sNotes"), c.s("notes")));
        if (!load.has("updates")) load.add("updates", new JsonArray());
        load.getAsJsonArray("updates").add(u);
        return env("Check Call Sent", 200, null);
    }

    private Object signature(Backend.Call c) {
        JsonObject sig = new JsonObject();
        c.p.forEach((k, v) -> sig.addProperty(k, k.toLowerCase(Locale.ROOT).contains("signature") ? "bytes:" + c.s(k).length() : c.s(k)));
        b.list("signatures").add(sig);
        return env("Success", 200, null);
    }

    private Object reservation(Backend.Call c, String status) {
        JsonObject r = b.first("ReposReservations", "idno", first(c.s("idno"), c.s("load_id")));
        JsonObject load = b.first("Loads", "idno", c.s("idno"));
        // A dispatched load the driver declines (its stop list's Reject) leaves the driver's loads.
        if (r == null && load != null && status.equals("Rejected")) {
            load.addProperty("status", "Rejected");
            return env("Success", 200, null);
        }
        if (r == null) return env("Reservation not found", 404, null);
        if (c.s("dispatch_delivery_done").endsWith("Rejected")) status = "Rejected";
        r.addProperty("status", status);
        r.addProperty("driverid", c.s("driver_id"));
        return env("Success", 200, null);
    }

    private Object dispatchById(Backend.Call c) {
        JsonArray loads = new JsonArray();
        JsonObject load = b.first("Loads", "load_id", first(c.s("loadid"), c.s("load_id")));
        if (load != null) loads.add(load);
        JsonObject body = new JsonObject();
        body.add("Loads", loads);
        return env(load == null ? "Load not found" : "Success", load == null ? 404 : 200, body);
    }

    private Object tutorials(Backend.Call c) {
        // The titles holding the keyword (without case) in the language asked for.
        JsonArray out = new JsonArray();
        for (JsonObject t : b.where("tutorials", "language", c.s("language"))) {
            if (str(t, "title").toLowerCase(Locale.ROOT).contains(c.s("keyword").toLowerCase(Locale.ROOT))) out.add(t);
        }
        JsonObject body = new JsonObject();
        body.add("tblHelp", out);
        return env("GetTutorials Success", 200, body);
    }

    /** Form-and-manner, per-diem and unassigned-driving updates of a day's log: each field sent is kept on it. */
    private Object updateLog(Backend.Call c) {
        JsonObject log = logOf(c, c.s("log_id"), first(c.s("log_date"), today()));
        c.p.forEach((k, v) -> {
            if (!k.equalsIgnoreCase("TokenID") && !k.equalsIgnoreCase("log_turns") && v.isJsonPrimitive()) log.add(k, v);
        });
        if (c.p.containsKey("log_turns")) putTurns(log, c.json("log_turns"));
        return env("Success", 200, null);
    }

    /** The carrier's pending edit of a day's log (the seed's carrierEdits). */
    private Object logEdit(Backend.Call c) {
        Date day = parse(c.s("log_date"));
        JsonObject edit = null;
        for (JsonObject e : b.where("carrierEdits", "DriverID", c.s("driver_id"))) {
            Date d = parse(str(e, "LogDate"));
            if (day == null || (d != null && d.getTime() / 86400000L == day.getTime() / 86400000L)) edit = e;
        }
        JsonObject body = new JsonObject();
        body.add("tblSMLogs", edit == null ? JsonNull.INSTANCE : edit);
        if (edit == null) body.addProperty("Error", "No Log Edits");
        return env("Success", 200, body);
    }

    /** The driver accepts (the edit's turns become the log's) or rejects a carrier edit; either way it is no longer pending. */
    private Object updateEditLog(Backend.Call c) {
        JsonObject log = logOf(c, c.s("log_id"), c.s("log_date"));
        JsonObject edit = b.first("carrierEdits", "DriverID", c.s("driver_id"), "LogID", c.s("log_id"));
        if (edit == null) edit = b.first("carrierEdits", "DriverID", c.s("driver_id"), "LogDate", str(log, "LogDate"));
        boolean accepted = c.s("log_status").toLowerCase(Locale.ROOT).startsWith("accept");
        if (accepted) {
            putTurns(log, c.p.containsKey("log_turns") ? c.json("log_turns") : edit == null ? null : edit.get("logturns"));
        }
        log.addProperty("LogStatus", c.s("log_status"));
        log.addProperty("txtNotes", c.s("driver_notes"));
        if (edit != null) b.list("carrierEdits").remove(edit);
        JsonObject sm = new JsonObject();
        sm.addProperty("LogID", str(log, "LogID"));
        sm.addProperty("AccumDrivingTime", str(log, "TotalDriving"));
        sm.addProperty("AccumOnDuty", str(log, "TotalOnDuty"));
        sm.addProperty("AccumSleeperBerth", str(log, "TotalSleeper"));
        sm.addProperty("AccumOffDuty", str(log, "TotalOffDuty"));
        JsonArray logs = new JsonArray();
        logs.add(sm);
        JsonObject body = new JsonObject();
        body.add("tblSMLogs", logs);
        return env("Success", 200, body);
    }

    private Object uploadFuel(Backend.Call c) {
        JsonObject d = driverOf(c);
        JsonObject f = new JsonObject();
        f.addProperty("driver_id", c.s("driver_id"));
        f.addProperty("idno", String.valueOf(b.nextId("fuel")));
        for (String k : new String[] {"fuel_date", "truck_id", "truck_number", "vendor_name", "city", "state", "fuel_quantity", "fuel_cost", "document_url", "document_name"}) {
            f.addProperty(k, c.s(k));
        }
        // The price comes as shown ("$412.56"); the number is kept.
        f.addProperty("fuel_cost", c.s("fuel_cost").replaceAll("[$,]", ""));
        if (str(f, "truck_number").isEmpty()) f.addProperty("truck_number", str(d, "truck_no"));
        if (str(f, "fuel_date").isEmpty()) f.addProperty("fuel_date", today());
        b.list("fuels").add(f);
        return env("Success", 200, null);
    }

    private boolean inRange(Backend.Call c, String date) {
        Date d = parse(date);
        Date from = parse(first(c.s("start_date"), c.s("from_date"), c.s("date_from"), c.s("startDate")));
        Date to = parse(first(c.s("end_date"), c.s("to_date"), c.s("date_to"), c.s("endDate")));
        return d == null || ((from == null || !d.before(from)) && (to == null || d.getTime() < to.getTime() + 86400000L));
    }

    private Object fuelHistory(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject f : b.where("fuels", "driver_id", c.s("driver_id"))) if (inRange(c, str(f, "fuel_date"))) out.add(copy(f, "driver_id"));
        JsonObject body = new JsonObject();
        body.add("tblELDFuels", out);
        return env("GetFuelByDateRange Success", 200, body);
    }

    private Object stateMiles(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject m : b.where("stateMiles", "DriverID", c.s("driver_id"))) {
            if (!inRange(c, str(m, "PUDate"))) continue;
            // the report reads the pick-up day as yyyy-MM-dd'T'...
            JsonObject o = m.deepCopy();
            o.addProperty("PUDate", stamp(str(m, "PUDate"), ""));
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("tblMiles", out);
        return env("GetStateMiles Successful", 200, body);
    }

    private Object violationHistory(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject log : b.where("smlogs", "DriverID", c.s("driver_id"))) {
            if (!log.has("tblSMLogViolationHistory")) continue;
            for (JsonElement v : log.getAsJsonArray("tblSMLogViolationHistory")) if (inRange(c, str(v.getAsJsonObject(), "VDate"))) out.add(v);
        }
        JsonObject body = new JsonObject();
        body.add("tblSMLogViolationHistory", out);
        return env("Get GetViolationHistoryByDateRange Success.", 200, body);
    }

    /** Logs sent to an inspector (ERODS): kept as sent. */
    private Object eldFile(Backend.Call c, String message) {
        JsonObject sent = new JsonObject();
        c.p.forEach((k, v) -> sent.addProperty(k, c.s(k)));
        sent.addProperty("path", c.path);
        b.list("eldFiles").add(sent);
        // A submitted file is checked for the officer's code (its output file comment); the errors go back in the body.
        JsonArray errors = new JsonArray();
        if (c.path.endsWith("SubmitELDFile") && c.s("output_file_comment").isEmpty()) {
            JsonObject e = new JsonObject();
            e.addProperty("Message", "Output file comment is required");
            errors.add(e);
        }
        JsonObject body = new JsonObject();
        body.add("Errors", errors);
        return env(message, 200, body);
    }

    private Object scorecard(Backend.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : b.where("scorecards", "driver_id", first(c.s("driver_id"), c.s("driverID"), c.s("DriverID")))) out.add(copy(s, "driver_id"));
        JsonObject body = new JsonObject();
        body.add("tblScoreCards", out);
        JsonObject o = env("Success", 200, body);
        o.addProperty("Status", "200");
        return o;
    }

    // ---- a manager's trip: loads put on it, their notes, their state

    private JsonObject tripOf(Backend.Call c) {
        return b.first("managerTrips", "TripID", first(c.s("trip_id"), c.s("tripId")));
    }

    private static JsonObject notified() {
        JsonObject body = new JsonObject();
        body.add("Notification", new JsonArray());
        return body;
    }

    private Object tripDetails(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        JsonObject body = new JsonObject();
        body.add("TripID", trip.get("TripID"));
        body.addProperty("Start", str(trip, "StartDate"));
        body.addProperty("End", str(trip, "EndDate"));
        body.addProperty("Type", str(trip, "CarrierID").matches("0?") ? "Company Trip" : "Brokered Trip");
        body.addProperty("CarriedBy", str(trip, "DriverName"));
        body.addProperty("CoDriverName", str(trip, "CoDriverName"));
        body.addProperty("Unit", str(trip, "UnitNumber"));
        body.addProperty("Truck", str(trip, "TruckNumber"));
        body.addProperty("Trailer", str(trip, "TrailerNumber1"));
        if (!str(trip, "CarrierID").matches("0?")) body.addProperty("CarrierID", str(trip, "CarrierID"));
        body.addProperty("CarrierName", str(trip, "CarrierName"));
        body.addProperty("TripStatus", str(trip, "TripStatus"));
        // whole miles, the form the trip details mapper reads
        body.addProperty("Miles", String.valueOf((int) Double.parseDouble(first(str(trip, "TripMiles"), "0"))));
        body.addProperty("RouteStatus", trip.has("routes") ? "Optimized" : "Not Optimized");
        // the trip's origin and destination: the locations updateTrip keeps
        for (String[] end : new String[][] {{"OriginLocID", "OriginLocName", "OrigCity", "St"}, {"DestinationLocID", "DestinationLocName", "DestCity", "DestSt"}}) {
            JsonObject loc = b.first("locations", "IDNo", str(trip, end[0]));
            body.addProperty(end[1], str(loc, "CompanyName"));
            body.addProperty(end[2], str(loc, "City"));
            body.addProperty(end[3], str(loc, "State"));
        }
        JsonArray loads = new JsonArray();
        JsonArray routes = new JsonArray();
        int pcs = 0, wgt = 0, spc = 0;
        double revenue = 0;
        if (trip.has("loads")) {
            for (JsonElement id : trip.getAsJsonArray("loads")) {
                JsonObject load = b.first("Loads", "load_id", id.getAsString());
                if (load == null) continue;
                JsonArray stops = load.getAsJsonArray("Stops");
                JsonObject from = stops.get(0).getAsJsonObject();
                JsonObject to = stops.get(stops.size() - 1).getAsJsonObject();
                String[] fa = (str(from, "address") + ",,,").split("\n|,\\s*");
                String[] ta = (str(to, "address") + ",,,").split("\n|,\\s*");
                JsonObject l = new JsonObject();
                l.addProperty("LoadID", Integer.parseInt(str(load, "load_id")));
                l.addProperty("IDNo", Integer.parseInt(str(load, "idno")));
                l.addProperty("Status", "Completed".equals(str(load, "status")) ? "Finished" : "Open");
                l.addProperty("Customer", str(from, "company"));
                l.addProperty("Pcs", Integer.parseInt(first(str(load, "pieces"), "0")));
                l.addProperty("Wgt", Integer.parseInt(first(str(load, "weight"), "0")));
                // a load's spaces are its pallets; its type, Deliver or Drop, as it was imported
                l.addProperty("Spc", Integer.parseInt(first(str(load, "pallets"), "0")));
                l.addProperty("Type", str(trip.getAsJsonObject("loadTypes"), id.getAsString()));
                l.addProperty("Origin", str(from, "company"));
                l.addProperty("Address", fa[0]);
                l.addProperty("City", fa[1]);
                l.addProperty("St", fa[2].split(" ")[0]);
                l.addProperty("PU", at(str(from, "avail_date"), DAY));
                l.addProperty("Fr", at(str(from, "time_from"), CLOCK));
                l.addProperty("To", at(str(from, "time_to"), CLOCK));
                l.addProperty("Destination", str(to, "company"));
                l.addProperty("DestAddress", ta[0]);
                l.addProperty("DestCity", ta[1]);
                l.addProperty("DestSt", ta[2].split(" ")[0]);
                l.addProperty("Del", at(str(to, "avail_date"), DAY));
                l.addProperty("DelFr", at(str(to, "time_from"), CLOCK));
                l.addProperty("DelTo", at(str(to, "time_to"), CLOCK));
                l.addProperty("Miles", Integer.parseInt(first(str(load, "miles"), "0")));
                l.addProperty("StopCount", stops.size());
                loads.add(l);
                pcs += l.get("Pcs").getAsInt();
                wgt += l.get("Wgt").getAsInt();
                spc += l.get("Spc").getAsInt();
                revenue += Double.parseDouble(first(str(load, "revenue"), "0"));
                for (JsonElement se : stops) {
                    JsonObject st = se.getAsJsonObject();
                    String[] a = (str(st, "address") + ",,,").split("\n|,\\s*");
                    JsonObject r = new JsonObject();
                    r.addProperty("IDNo", Integer.parseInt(str(st, "idno")));
                    r.addProperty("Stop", routes.size() + 1);
                    r.addProperty("LoadID", Integer.parseInt(str(load, "load_id")));
                    r.addProperty("TypeSC", stopType(trip, st));
                    r.addProperty("ShipDate", at(str(st, "avail_date"), DAY));
                    r.addProperty("ShipTime", at(str(st, "time_from"), CLOCK));
                    r.addProperty("ShipTimeTo", at(str(st, "time_to"), CLOCK));
                    r.addProperty("ShipName", str(st, "company"));
                    r.addProperty("ShipAddress", a[0]);
                    r.addProperty("ShipCity", a[1]);
                    r.addProperty("ShipSt", a[2].split(" ")[0]);
                    r.addProperty("ShipZip", a[2].contains(" ") ? a[2].split(" ")[1] : "");
                    r.addProperty("Tel", str(st, "phone"));
                    routes.add(r);
                }
            }
        }
        if (trip.has("routes")) {
            // in the order of the trip's kept route (a stop not on it last)
            List<String> order = new ArrayList<>();
            trip.getAsJsonArray("routes").forEach(r -> order.add(str(r.getAsJsonObject(), "IDNo")));
            List<JsonElement> sorted = new ArrayList<>();
            routes.forEach(sorted::add);
            sorted.sort(java.util.Comparator.comparingInt(r -> {
                int at = order.indexOf(str(r.getAsJsonObject(), "IDNo"));
                return at < 0 ? order.size() : at;
            }));
            routes = new JsonArray();
            for (JsonElement r : sorted) {
                r.getAsJsonObject().addProperty("Stop", routes.size() + 1);
                routes.add(r);
            }
        }
        body.addProperty("Stops", String.valueOf(routes.size()));
        body.addProperty("TotalPcs", String.valueOf(pcs));
        body.addProperty("TotalWgt", String.valueOf(wgt));
        body.addProperty("TotalSpc", String.valueOf(spc));
        body.addProperty("TripRevenue", String.valueOf(revenue));
        body.add("tblLoads", loads);
        body.add("tblRoutes", routes);
        return env("Success", 200, body);
    }

    private Object importLoads(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        if (!trip.has("loads")) trip.add("loads", new JsonArray());
        if (!trip.has("loadTypes")) trip.add("loadTypes", new JsonObject());
        for (String key : new String[] {"loadsToDeliver", "loadsToDrop"}) {
            JsonElement deliver = c.json(key);
            if (deliver.isJsonObject() && deliver.getAsJsonObject().has("loads")) {
                for (JsonElement l : deliver.getAsJsonObject().getAsJsonArray("loads")) {
                    JsonPrimitive id = new JsonPrimitive(l.getAsJsonObject().get("loadId").getAsString());
                    if (!trip.getAsJsonArray("loads").contains(id)) trip.getAsJsonArray("loads").add(id);
                    trip.getAsJsonObject("loadTypes").addProperty(id.getAsString(), key.equals("loadsToDrop") ? "Drop" : "Deliver");
                }
            }
        }
        return env("Success", 200, notified());
    }

    private Object removeLoads(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        JsonElement remove = c.json("loadsToRemove");
        if (trip.has("loads") && remove.isJsonObject() && remove.getAsJsonObject().has("loads")) {
            for (JsonElement l : remove.getAsJsonObject().getAsJsonArray("loads")) {
                trip.getAsJsonArray("loads").remove(new JsonPrimitive(l.getAsJsonObject().get("loadId").getAsString()));
            }
        }
        return env("Success", 200, notified());
    }

    private Object tripNote(Backend.Call c) {
        JsonObject load = b.first("Loads", "load_id", c.s("load_id"));
        // the trip screens send the trip's id as load_id: the note is the trip's own
        if (load == null) load = b.first("managerTrips", "TripID", c.s("load_id"));
        if (load == null) return env("Load not found", 404, null);
        JsonObject u = new JsonObject();
        u.addProperty("IDNo", String.valueOf(b.nextId("update")));
        u.addProperty("LoadID", str(load, "load_id"));
        u.addProperty("Name", c.s("username"));
        u.addProperty("UpdateType", "Note");
        u.addProperty("CallDate", first(c.s("CallDate"), today()));
        u.addProperty("CallTime", first(c.s("CallTime"), now()));
        u.addProperty("UpdateCode", c.s("UpdateCode"));
        u.addProperty("City", "");
        u.addProperty("State", "");
        u.addProperty("Notes", c.s("TxtNotes"));
        if (!load.has("updates")) load.add("updates", new JsonArray());
        load.getAsJsonArray("updates").add(u);
        return env("Success", 200, null);
    }

    private Object tripNotes(Backend.Call c) {
        JsonObject trip = tripOf(c);
        JsonArray notes = new JsonArray();
        List<JsonObject> noted = new ArrayList<>();
        if (trip != null) noted.add(trip);
        if (trip != null && trip.has("loads")) {
            for (JsonElement id : trip.getAsJsonArray("loads")) noted.add(b.first("Loads", "load_id", id.getAsString()));
        }
        for (JsonObject load : noted) {
            if (load == null || !load.has("updates")) continue;
            for (JsonElement e : load.getAsJsonArray("updates")) {
                JsonObject u = e.getAsJsonObject();
                JsonObject n = new JsonObject();
                n.addProperty("IDNo", Long.parseLong(str(u, "IDNo")));
                n.addProperty("PostedBy", str(u, "Name"));
                n.addProperty("Type", str(u, "UpdateType"));
                n.addProperty("Date", str(u, "CallDate"));
                n.addProperty("Time", str(u, "CallTime"));
                n.addProperty("LA", str(u, "UpdateCode"));
                n.addProperty("City", str(u, "City"));
                n.addProperty("State", str(u, "State"));
                n.addProperty("Notes", str(u, "Notes"));
                notes.add(n);
            }
        }
        JsonObject body = new JsonObject();
        body.add("LoadUpdates", notes);
        return env("Success", 200, body);
    }

    /** Loads of a trip marked arrived or dropped by the manager: their stops change as a driver's arrive or depart would. */
    private Object loadsState(Backend.Call c) {
        for (String[] kind : new String[][] {{"loadsToArrive", "Arrived"}, {"loadsToDrop", "Completed"}}) {
            JsonElement group = c.json(kind[0]);
            if (!group.isJsonObject() || !group.getAsJsonObject().has("loads")) continue;
            for (JsonElement l : group.getAsJsonObject().getAsJsonArray("loads")) {
                JsonObject load = b.first("Loads", "load_id", l.getAsJsonObject().get("loadId").getAsString());
                if (load == null) continue;
                for (JsonElement st : load.getAsJsonArray("Stops")) {
                    JsonObject stop = st.getAsJsonObject();
                    if (kind[1].equals("Arrived") && str(stop, "actualtimein").isEmpty()) {
                        stop.addProperty("actualtimein", actual("", ""));
                        stop.addProperty("actualDate", today());
                        stop.addProperty("dispatch_stage", "Arrived");
                        break;
                    }
                    if (kind[1].equals("Completed") && str(stop, "actualtimeout").isEmpty()) {
                        if (str(stop, "actualtimein").isEmpty()) stop.addProperty("actualtimein", actual("", ""));
                        stop.addProperty("actualtimeout", actual("", ""));
                        stop.addProperty("dispatch_stage", "Completed");
                        break;
                    }
                }
                load.addProperty("status", progress(load));
            }
        }
        return env("Success", 200, notified());
    }

    /** A unit's driver, co-driver, truck and trailers changed by the manager. */
    private Object editUnit(Backend.Call c) {
        JsonObject unit = b.first("units", "UnitID", c.s("unit_id"));
        if (unit == null) unit = b.first("units", "IDNo", c.s("unit_id"));
        if (unit == null) return env("Unit not found", 404, null);
        JsonObject driver = b.first("drivers", "driver_id", c.s("driver_id"));
        JsonObject truck = b.first("trucks", "TruckID", c.s("truck_id"));
        JsonObject trailer = b.first("trailers", "TrailerID", c.s("trailer_id1"));
        if (driver != null) {
            unit.addProperty("DriverID", Integer.parseInt(str(driver, "driver_id")));
            unit.addProperty("DriverName", str(driver, "full_name"));
        }
        if (truck != null) {
            unit.addProperty("TruckID", Integer.parseInt(str(truck, "TruckID")));
            unit.addProperty("TruckNumber", str(truck, "TruckNumber"));
            truck.addProperty("UnitID", str(unit, "UnitID"));
            if (driver != null) {
                truck.addProperty("DriverName", str(driver, "full_name"));
                driver.addProperty("truck_no", str(truck, "TruckNumber"));
            }
        }
        if (trailer != null) {
            unit.add("TrailerID1", trailer.get("TrailerID"));
            unit.add("TrailerNumber1", trailer.get("TrailerNumber"));
        }
        return env("Success", 200, null);
    }

    /** Records a manager opens for editing are locked to that manager until released. */
    private Object lockRecord(Backend.Call c) {
        JsonObject body = new JsonObject();
        body.add("Notification", new JsonArray());
        String key = c.s("type") + ":" + c.s("idno");
        JsonObject lock = b.first("locks", "key", key);
        String user = first(c.s("username"), c.s("userName"));
        if (lock != null && !str(lock, "user").equalsIgnoreCase(user) && !c.s("status").toLowerCase(Locale.ROOT).contains("unlock")) {
            return env("Record is locked by " + str(lock, "user"), 409, body);
        }
        if (lock != null) b.list("locks").remove(lock);
        if (!c.s("status").toLowerCase(Locale.ROOT).contains("unlock")) {
            JsonObject l = new JsonObject();
            l.addProperty("key", key);
            l.addProperty("user", user);
            b.list("locks").add(l);
        }
        return env("Success", 200, body);
    }

    // ---- miles and pay: road miles from the stops' coordinates, pay from the driver's rates or a pay matrix

    /** Road miles between two stops: great-circle miles times a road factor. */
    private static double miles(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Double.parseDouble(first(str(a, "latitude"), "0")));
        double lat2 = Math.toRadians(Double.parseDouble(first(str(b, "latitude"), "0")));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(first(str(b, "longitude"), "0")) - Double.parseDouble(first(str(a, "longitude"), "0")));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h)) * 1.2;
    }

    private JsonObject stopById(String idno) {
        for (JsonElement l : b.list("Loads")) {
            for (JsonElement st : l.getAsJsonObject().getAsJsonArray("Stops")) if (idno.equals(str(st.getAsJsonObject(), "idno"))) return st.getAsJsonObject();
        }
        return null;
    }

    /** A trip's stop as the trip screens name it: a shipper's Pickup, a consignee's the load's type on the trip (Deliver or Drop). */
    private static String stopType(JsonObject trip, JsonObject stop) {
        return "S".equals(str(stop, "typesc")) ? "Pickup" : str(trip == null ? null : trip.getAsJsonObject("loadTypes"), str(stop, "load_id"));
    }

    private JsonObject routed(List<JsonObject> stops, JsonObject trip, String status) {
        JsonArray routes = new JsonArray();
        double total = 0;
        for (int i = 0; i < stops.size(); i++) {
            JsonObject st = stops.get(i);
            if (i > 0) total += miles(stops.get(i - 1), st);
            String[] a = (str(st, "address") + ",,,").split("\n|,\\s*");
            JsonObject r = new JsonObject();
            r.addProperty("IDNo", Integer.parseInt(str(st, "idno")));
            r.addProperty("LoadID", Integer.parseInt(str(st, "load_id")));
            r.addProperty("Stop", i + 1);
            r.addProperty("TypeSC", stopType(trip, st));
            r.addProperty("ShipName", str(st, "company"));
            r.addProperty("ShipAddress", a[0]);
            r.addProperty("ShipCity", a[1]);
            r.addProperty("ShipSt", a[2].split(" ")[0]);
            r.addProperty("ShipZip", a[2].contains(" ") ? a[2].split(" ")[1] : "");
            r.addProperty("ShipDate", at(str(st, "avail_date"), DAY));
            r.addProperty("ShipTime", at(str(st, "time_from"), CLOCK));
            routes.add(r);
        }
        JsonObject body = new JsonObject();
        body.addProperty("Miles", (int) Math.round(total));
        body.addProperty("Status", status);
        body.add("tblTripRoutes", routes);
        body.add("Notification", new JsonArray());
        return env("Success", 200, body);
    }

    private Object calcMiles(Backend.Call c) {
        List<JsonObject> stops = new java.util.ArrayList<>();
        JsonElement routes = c.json("tripRoutes");
        if (routes.isJsonArray()) {
            for (JsonElement r : routes.getAsJsonArray()) {
                JsonObject st = stopById(r.getAsJsonObject().get("IDNo").getAsString());
                if (st != null) stops.add(st);
            }
        }
        return routed(stops, tripOf(c), "Not Optimized");
    }

    /** Orders a trip's stops nearest-first, each load's pickup before its delivery. */
    private Object optimizeTrip(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        List<JsonObject> left = new java.util.ArrayList<>();
        tripStops(trip).forEach(e -> left.add(e.getAsJsonObject()));
        List<JsonObject> order = new java.util.ArrayList<>();
        while (!left.isEmpty()) {
            JsonObject best = null;
            for (JsonObject st : left) {
                boolean ready = true;
                for (JsonObject other : left) {
                    if (other != st && str(other, "load_id").equals(str(st, "load_id"))
                            && Integer.parseInt(str(other, "stop_no")) < Integer.parseInt(str(st, "stop_no"))) ready = false;
                }
                if (ready && (best == null || (!order.isEmpty() && miles(order.get(order.size() - 1), st) < miles(order.get(order.size() - 1), best)))) best = st;
            }
            order.add(best);
            left.remove(best);
        }
        // the optimized route is kept as the trip's, which its details then answer
        JsonObject answer = routed(order, trip, "Optimized");
        trip.add("routes", answer.getAsJsonObject("Body").get("tblTripRoutes"));
        return answer;
    }

    private Object saveTripMiles(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        trip.addProperty("TripMiles", Float.parseFloat(first(c.s("miles"), "0")));
        trip.add("routes", c.json("tripRoutes"));
        return env("Success", 200, null);
    }

    private static double pay(String type, double rate, int miles, double revenue) {
        switch (type.toLowerCase(Locale.ROOT)) {
            case "flat": return rate;
            case "percent": return revenue * rate / 100;
            default: return rate * miles;
        }
    }

    /** A trip's pay for its driver (and co-driver): from the pay matrix named, else from the rate sent. */
    private Object tripPay(Backend.Call c, boolean save) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        JsonArray out = new JsonArray();
        for (String sfx : new String[] {"", "CD"}) {
            String driver = sfx.isEmpty() ? c.s("driver_id") : c.s("codriver_id");
            if (driver.isEmpty() || driver.equals("0")) continue;
            JsonObject matrix = b.first("matrices", "MatrixID", c.s("payMatrix" + sfx));
            String type = matrix != null ? str(matrix, "MatrixType") : first(c.s("payType" + sfx), "Mile");
            double rate = matrix != null ? Double.parseDouble(str(matrix, "Rate")) : Double.parseDouble(first(c.s("payRate" + sfx), "0"));
            int miles = (int) Double.parseDouble(first(c.s("miles" + sfx), str(trip, "TripMiles"), "0"));
            JsonObject p = new JsonObject();
            p.add("TripID", trip.get("TripID"));
            p.addProperty("DriverID", Integer.parseInt(driver));
            p.addProperty("DispatchID", Integer.parseInt(str(trip, "TripID")));
            p.addProperty("Date", first(c.s("date" + sfx), today()));
            p.addProperty("PaySource", c.s("paySource" + sfx));
            if (matrix != null) p.add("PayMatrix", matrix.get("MatrixID"));
            p.addProperty("Miles", miles);
            p.addProperty("PayType", type);
            p.addProperty("Rate", rate);
            p.addProperty("TotalPay", Math.round(pay(type, rate, miles, 0) * 100) / 100.0);
            out.add(p);
        }
        if (save) trip.add("pay", out);
        JsonObject body = new JsonObject();
        body.add("CalcTripPay", out);
        return env("Success", 200, body);
    }

    /** A trip pay's delete: a first call gets the "Delete record?" warning; the call that answers it OK deletes. */
    private Object deleteTripPay(Backend.Call c) {
        JsonObject trip = tripOf(c);
        if (trip == null) return env("Trip not found", 404, null);
        JsonElement answer = c.json("notification");
        if (!answer.isJsonArray() || !answer.toString().contains("\"Response\":\"OK\"")) {
            JsonObject warn = new JsonObject();
            warn.addProperty("Action", "Warn");
            warn.addProperty("Message", "Delete record?");
            warn.addProperty("Response", "");
            warn.addProperty("TemplateID", "DeleteRecord");
            warn.add("Params", new JsonArray());
            JsonObject body = notified();
            body.getAsJsonArray("Notification").add(warn);
            return env("Success", 200, body);
        }
        trip.remove("pay");
        return env("DeleteTripPay Success", 200, null);
    }

    /** A driver's pay for a load from the driver's own rates (the seed's "pay" of each driver). */
    private Object calcDriverPay(Backend.Call c) {
        int miles = Integer.parseInt(first(c.s("iMilesBilled"), "0").replaceAll("\\..*", ""));
        JsonObject row = new JsonObject();
        for (String[] who : new String[][] {{c.s("iDriverID"), ""}, {c.s("iCoDriverID"), "Co"}}) {
            JsonObject d = b.first("drivers", "driver_id", who[0]);
            if (d == null || !d.has("pay")) continue;
            JsonObject pay = d.getAsJsonObject("pay");
            double rate = Double.parseDouble(str(pay, "PayRate"));
            row.addProperty("DriverPay" + who[1], String.format(Locale.US, "%.2f", pay(str(pay, "PayType"), rate, miles, 0)));
            for (String k : new String[] {"PayRate", "EmptyRate", "PaySource", "PayMatrix", "PayType"}) row.addProperty(k + who[1], str(pay, k));
        }
        JsonArray table = new JsonArray();
        table.add(row);
        JsonObject body = new JsonObject();
        body.add("Table", table);
        // The pay sheet's Calculate sends its own rate and miles and reads the result as DefaultDriverPay.
        boolean co = !c.s("iCoDriverID").isEmpty();
        String p = co ? "copay_" : "pay_";
        JsonArray calc = new JsonArray();
        // With the rate left empty, the matrix named gives the rate and pay type (as a trip's pay).
        JsonObject matrix = c.s(p + "rate").isEmpty() ? b.first("matrices", "MatrixID", c.s(p + "matrix")) : null;
        String rateText = matrix != null ? str(matrix, "Rate") : c.s(p + "rate");
        String type = matrix != null ? str(matrix, "MatrixType") : c.s(p + "type");
        if (!rateText.isEmpty()) {
            int loaded = Integer.parseInt(first(c.s(co ? "iCoMilesBilled" : "iMilesBilled"), "0").replaceAll("\\..*", ""));
            double rate = Double.parseDouble(rateText);
            // Hourly pay takes the hours the sheet sends (its empty-rate field); an intermodal drop is paid at half.
            double hours = Double.parseDouble(first(c.s(co ? "iDispHoursCD" : "iDispHours"), "0"));
            int share = c.s("pay_code").equalsIgnoreCase("Drop") ? 50 : 100;
            // Empty miles are paid at the driver's own empty rate.
            JsonObject d = b.first("drivers", "driver_id", co ? c.s("iCoDriverID") : c.s("iDriverID"));
            String emptyRate = d != null && d.has("pay") ? str(d.getAsJsonObject("pay"), "EmptyRate") : "0";
            int empty = Integer.parseInt(first(c.s(co ? "iCoEMI" : "iEMI"), "0").replaceAll("\\..*", ""));
            double total = (type.equalsIgnoreCase("Hourly") ? rate * hours
                    : pay(type, rate, loaded, 0) + empty * Double.parseDouble(emptyRate)) * share / 100;
            JsonObject o = new JsonObject();
            o.addProperty("DriverID", co ? c.s("iCoDriverID") : c.s("iDriverID"));
            o.addProperty("PaySource", c.s(p + "source"));
            o.addProperty("PayMatrix", c.s(p + "matrix"));
            o.addProperty("PayType", type);
            o.addProperty("LoadedMiles", String.valueOf(loaded));
            o.addProperty("EmptyMiles", first(c.s(co ? "iCoEMI" : "iEMI"), "0"));
            o.addProperty("LoadedRate", rateText);
            o.addProperty("EmptyRate", emptyRate);
            o.addProperty("TrailerFee", "0");
            o.addProperty("TotalPay", String.format(Locale.US, "%.2f", total));
            o.addProperty("PayRate", rate);
            o.addProperty("Miles", loaded);
            o.addProperty("Calc", share + "%");
            o.addProperty("PayCode", c.s("pay_code"));
            o.addProperty("Total", Math.round(total * 100) / 100.0);
            o.addProperty("DispHours", hours);
            calc.add(o);
        }
        body.add("DefaultDriverPay", calc);
        JsonObject o = env("Success", 200, body);
        o.addProperty("Status", "200");
        return o;
    }

    private Object driverCalcPayTl(Backend.Call c) {
        JsonObject load = b.first("Loads", "load_id", c.s("load_id"));
        int miles = load == null ? 0 : Integer.parseInt(first(str(load, "miles"), "0"));
        JsonArray list = new JsonArray();
        // The driver and co-driver, or the carrier of a brokered load, each by their own rates.
        for (JsonObject d : new JsonObject[] {b.first("drivers", "driver_id", c.s("driver_id")), b.first("drivers", "driver_id", c.s("codriver_id")),
                b.first("carriers", "IDNo", c.s("carrierId"))}) {
            if (d == null || !d.has("pay")) continue;
            String id = str(d, "driver_id");
            JsonObject pay = d.getAsJsonObject("pay");
            double rate = Double.parseDouble(str(pay, "PayRate"));
            // An intermodal drop (delivery option 2) is paid at half.
            int share = "2".equals(c.s("delOptions")) ? 50 : 100;
            double total = pay(str(pay, "PayType"), rate, miles, 0) * share / 100;
            JsonObject o = new JsonObject();
            o.addProperty("DriverID", id);
            o.addProperty("PaySource", str(pay, "PaySource"));
            o.addProperty("PayMatrix", str(pay, "PayMatrix"));
            o.addProperty("PayType", str(pay, "PayType"));
            o.addProperty("LoadedMiles", String.valueOf(miles));
            o.addProperty("EmptyMiles", "0");
            o.addProperty("LoadedRate", str(pay, "PayRate"));
            o.addProperty("EmptyRate", str(pay, "EmptyRate"));
            o.addProperty("TrailerFee", "0");
            o.addProperty("TotalPay", String.format(Locale.US, "%.2f", total));
            o.addProperty("PayRate", rate);
            o.addProperty("Miles", miles);
            o.addProperty("Calc", share + "%");
            o.addProperty("Total", Math.round(total * 100) / 100.0);
            if (d.has("IDNo")) o.add("CarrierID", d.get("IDNo"));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("DefaultDriverPay", list);
        return env("Success", 200, body);
    }

    // ---- more of the driver's log and truck

    private Object log6070(Backend.Call c) {
        JsonObject d = driverOf(c);
        if (d == null) return env("Driver not found", 404, null);
        JsonObject body = new JsonObject();
        body.addProperty("Log6070", str(d, "avail6070"));
        return env("Success", 200, body);
    }

    /** The truck, trailers and co-driver of the driver's unit, and the ELD firmware. */
    private Object vehicleInfo(Backend.Call c) {
        JsonObject unit = b.first("units", "DriverID", c.s("driver_id"));
        // A co-driver finds the unit under the prime driver, and him as the co-driver.
        boolean co = unit == null && (unit = b.first("units", "CoDriverID", c.s("driver_id"))) != null;
        JsonObject truck = unit == null ? null : b.first("trucks", "TruckNumber", str(unit, "TruckNumber"));
        JsonArray trucks = new JsonArray();
        if (unit != null) {
            JsonObject t = new JsonObject();
            t.addProperty("TruckNumber", str(unit, "TruckNumber"));
            t.addProperty("TrailerNumber", str(unit, "TrailerNumber1"));
            t.addProperty("TrailerNumber2", str(unit, "TrailerNumber2"));
            t.addProperty("Make", str(truck, "Make"));
            t.addProperty("Model", str(truck, "Model"));
            // an AK11 unit (its device on flespi) reads as vehicle -2
            t.addProperty("VehicleID", b.first("devices", "device.name", "AK11-" + c.s("cellocator_sn")) != null ? "-2" : str(truck, "TruckID"));
            // A unit without a co-driver holds 0; the app reads "" as none.
            t.addProperty("CoDriverID", co ? str(unit, "DriverID") : str(unit, "CoDriverID").replaceAll("^0$", ""));
            t.addProperty("CoDriverName", str(unit, co ? "DriverName" : "CoDriverName"));
            t.addProperty("PrimeDriver_ID", str(unit, "DriverID"));
            t.addProperty("FirmWareID", str(b.db, "eldFirmware"));
            t.addProperty("LatestFirmware", str(b.db, "eldFirmware"));
            trucks.add(t);
        }
        JsonObject body = new JsonObject();
        body.add("tblTrucks", trucks);
        return env("Success", 200, body);
    }

    /** The latest data of the vehicle whose device the license plate (the ELD's serial) names, as the "2157_Others" list. */
    private Object latestVehicleInfo(Backend.Call c) {
        JsonObject device = b.first("devices", "device.name", c.s("license_plate"));
        JsonArray vehicles = new JsonArray();
        if (device != null) {
            JsonObject v = new JsonObject();
            v.addProperty("LicensePlate", c.s("license_plate"));
            v.addProperty("Lat", str(device, "position.latitude"));
            v.addProperty("Long", str(device, "position.longitude"));
            v.addProperty("Speed", str(device, "position.speed"));
            v.addProperty("Odometer", str(device, "vehicle.mileage"));
            v.addProperty("RPMCANBus", str(device, "can.j1939.engine.rpm"));
            v.addProperty("HoSCANBus", str(device, "can.engine.motorhours"));
            SimpleDateFormat utc = new SimpleDateFormat("M/d/yyyy h:m:s a", Locale.US);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            v.addProperty("LastMessageTime", utc.format(new Date()));
            vehicles.add(v);
        }
        JsonObject result = new JsonObject();
        result.add("2157_Others", vehicles);
        JsonObject out = env("Success", 200, null);
        out.add("Result", result);
        return out;
    }

    /** Per-diem: the driver's days in a range with their totals and overnight flag. */
    private Object listLogs(Backend.Call c) {
        JsonArray out = new JsonArray();
        // The days the app asks for (log_dates, "MM/dd/yyyy|...").
        List<Date> days = new ArrayList<>();
        for (String d : c.s("log_dates").split("\\|")) if (parse(d) != null) days.add(parse(d));
        for (JsonObject log : b.where("smlogs", "DriverID", c.s("driver_id"))) {
            if (!inRange(c, str(log, "LogDate")) || !days.isEmpty() && !days.contains(parse(str(log, "LogDate")))) continue;
            JsonObject l = new JsonObject();
            for (String k : new String[] {"LogDate", "TotalOffDuty", "TotalSleeper", "TotalDriving", "TotalOnDuty", "GPSID", "OverNightYN", "EndCity", "EndState"}) {
                l.addProperty(k.startsWith("End") ? k.replace("End", "Last") : k, str(log, k));
            }
            // the per diem report reads the day as yyyy-MM-dd'T'...
            l.addProperty("LogDate", stamp(str(log, "LogDate").split(" ")[0], ""));
            JsonArray turns = log.getAsJsonArray("tblSMLogTurns");
            l.addProperty("LastDateTime", turns == null || turns.size() == 0 ? "" : str(turns.get(turns.size() - 1).getAsJsonObject(), "TurnDateTime"));
            out.add(l);
        }
        JsonObject body = new JsonObject();
        body.add("tblSMLogs", out);
        return env("Success", 200, body);
    }

    private Object overnight(Backend.Call c) {
        JsonElement logs = c.json("sm_logs");
        if (logs.isJsonArray()) {
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject log = logOf(c, "", str(in, "LogDate"));
                log.addProperty("OverNightYN", str(in, "OvernightYN"));
            }
        }
        return env("Success", 200, null);
    }

    /** Dash-cam events of the customer's trucks (or of the trucks named) in a date range, a page at a time. */
    private Object cameraEvents(Backend.Call c) {
        // a range end's time is read on a 12-hour clock (MM/dd/yyyy hh:mm a, as the dash-cam list writes it): a time without its AM or PM can't be read
        if (c.s("start_date").matches(".* \\d\\d:\\d\\d") || c.s("end_date").matches(".* \\d\\d:\\d\\d")) return env("Invalid date range", 400, null);
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject e : b.where("cameraEvents", "customer_id", c.s("customer_id"))) {
            if (inRange(c, str(e, "eventTime")) && (c.s("event_types").isEmpty() || c.s("event_types").contains(str(e, "eventType")))
                    && (c.s("truck_no").isEmpty() || java.util.Arrays.asList(c.s("truck_no").split("\\|")).contains(str(e, "truckNumber")))) all.add(e);
        }
        int size = Integer.parseInt(first(c.s("page_size"), "50"));
        int page = Integer.parseInt(first(c.s("page_num"), "1"));
        JsonArray events = new JsonArray();
        // the list reads the event's time as UTC yyyy-MM-dd'T'HH:mm:ss; the seed's times are the company's (Central)
        SimpleDateFormat central = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US), utc = new SimpleDateFormat(ISO, Locale.US);
        central.setTimeZone(java.util.TimeZone.getTimeZone("America/Chicago"));
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject o = copy(all.get(i), "customer_id");
            try {
                o.addProperty("eventTime", utc.format(central.parse(str(o, "eventTime"))));
            } catch (ParseException e) {
                throw new IllegalArgumentException(str(o, "eventTime"), e);
            }
            events.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("events", events);
        body.addProperty("pageNum", String.valueOf(page));
        body.addProperty("pageSize", String.valueOf(size));
        body.addProperty("total", String.valueOf(all.size()));
        return env("Success", 200, body);
    }

    /** A dash-cam event's media as the event list asks for it (the pictures under a double slash): a blank picture for each .jpg, a bare MP4 file-type box for each .mp4. */
    private Object cameraMedia(Backend.Call c) {
        String url = c.path.replaceFirst("^/+", "/");
        for (JsonObject e : b.where("cameraEvents")) {
            for (JsonElement m : e.getAsJsonArray("mediaURL")) {
                if (!url.equals(str(m.getAsJsonObject(), "URL"))) continue;
                if (!url.endsWith(".jpg")) return new Backend.Reply(200, "video/mp4", new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
                java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
                try {
                    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
                } catch (java.io.IOException x) {
                    throw new java.io.UncheckedIOException(x);
                }
                return new Backend.Reply(200, "image/jpeg", jpeg.toByteArray());
            }
        }
        return new Backend.Reply(404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
    }

    /** Weigh-station bypass sign-in: a plain stand-in credential for the driver and truck. */
    private Object vehicleToken(Backend.Call c) {
        JsonObject body = new JsonObject();
        JsonObject credential = new JsonObject();
        credential.addProperty("id", "cred-" + c.s("driverId"));
        credential.addProperty("token", "stand-in-token");
        credential.addProperty("expireDate", isoNow());
        body.add("credential", credential);
        JsonObject driver = new JsonObject();
        driver.addProperty("id", c.s("driverId"));
        body.add("driver", driver);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", c.s("truckNumber"));
        body.add("vehicle", vehicle);
        return env("Success", 200, body);
    }

    // ---- the shipment-tracking backend of the bill-of-lading screen: shipments are the loads, their stops the loads' stops

    private Object shipmentToken(Backend.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", "shipment-" + b.nextId("shipmentToken"));
        return o;
    }

    private Object shipment(Backend.Call c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/shipment(?:PCS)?/([^/]+)(?:/stopconfirmation/([^/]+))?").matcher(c.path);
        if (!m.find()) return new Backend.Reply(404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        JsonObject load = b.first("Loads", "load_id", m.group(1));
        if (load == null) return new Backend.Reply(404, "application/json", "{\"error\":\"shipment not found\"}".getBytes(StandardCharsets.UTF_8));
        if (m.group(2) != null) {
            for (JsonElement st : load.getAsJsonArray("Stops")) {
                JsonObject stop = st.getAsJsonObject();
                if (!m.group(2).equals(str(stop, "idno"))) continue;
                String[] when = (today() + " " + now()).split(" ");
                try {
                    when = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(c.s("date"))).split(" ");
                } catch (ParseException noDate) {
                    // the time of the call
                }
                if ("arrival".equalsIgnoreCase(c.s("stage"))) {
                    stop.addProperty("actualDate", when[0]);
                    stop.addProperty("actualtimein", actual(when[0], when[1]));
                } else {
                    stop.addProperty("actualtimeout", actual(when[0], when[1]));
                }
                stop.addProperty("dispatch_stage", c.s("stage"));
                load.addProperty("status", progress(load));
            }
        }
        JsonArray stops = new JsonArray();
        for (JsonElement st : load.getAsJsonArray("Stops")) {
            JsonObject s = new JsonObject();
            JsonObject stop = st.getAsJsonObject();
            s.addProperty("stop_id", str(stop, "idno"));
            s.addProperty("file_id", str(stop, "file_id"));
            s.addProperty("document_id", str(stop, "document_id"));
            s.addProperty("name", str(stop, "company"));
            s.addProperty("address", str(stop, "address"));
            s.addProperty("location_latitude", str(stop, "latitude"));
            s.addProperty("location_longitude", str(stop, "longitude"));
            s.addProperty("stop_number", str(stop, "stop_no"));
            s.addProperty("stop_type", str(stop, "dispatch_stage"));
            s.addProperty("scheduled_arrival", (at(str(stop, "avail_date"), DAY) + " " + at(str(stop, "time_from"), CLOCK)).trim());
            s.addProperty("scheduled_departure", (at(str(stop, "avail_date"), DAY) + " " + at(str(stop, "time_to"), CLOCK)).trim());
            s.addProperty("carrier_arrival", at(str(stop, "actualtimein"), DAY + " " + CLOCK));
            s.addProperty("carrier_departure", at(str(stop, "actualtimeout"), DAY + " " + CLOCK));
            stops.add(s);
        }
        JsonObject trip = new JsonObject();
        trip.addProperty("trip_id", str(load, "load_id"));
        trip.add("stops", stops);
        JsonArray trips = new JsonArray();
        trips.add(trip);
        JsonObject result = new JsonObject();
        result.addProperty("shipment_id", str(load, "load_id"));
        result.add("trips", trips);
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    /** A file the server keeps for a host, as the app downloads it; 404 when it keeps none there. */
    private Object file(Backend.Call c) {
        try (java.io.InputStream in = Routes.class.getResourceAsStream("/files/" + c.host + c.path)) {
            if (in == null) return new Backend.Reply(404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
            return new Backend.Reply(200, "application/octet-stream", in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A driver's daily log as a one-page PDF: the day's totals and each duty-status change. */
    private Object dailyLogPdf(Backend.Call c) {
        JsonObject log = null;
        Date day = parse(c.s("date"));
        for (JsonObject l : b.where("smlogs", "customer_id", c.s("compId"), "DriverID", c.s("driverId"))) {
            Date d = parse(str(l, "LogDate"));
            if (day != null && d != null && new SimpleDateFormat("yyyyMMdd", Locale.US).format(d).equals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day))) log = l;
        }
        if (log == null && c.path.contains("GeoTab")) log = geoTabDay(c.s("driverId"), day);
        if (log == null) return new Backend.Reply(404, "text/plain", "No log for this day".getBytes(StandardCharsets.UTF_8));
        List<String> lines = new java.util.ArrayList<>();
        lines.add("Daily log " + c.s("date") + "  " + str(log, "DriverName") + "  truck " + str(log, "TruckNumber"));
        lines.add("Off duty " + str(log, "TotalOffDuty") + "  Sleeper " + str(log, "TotalSleeper") + "  Driving " + str(log, "TotalDriving") + "  On duty " + str(log, "TotalOnDuty"));
        for (JsonElement t : log.getAsJsonArray("tblSMLogTurns")) {
            JsonObject turn = t.getAsJsonObject();
            int status = STATUSES.indexOf(str(turn, "CodeStatus").toUpperCase(Locale.ROOT));
            lines.add(str(turn, "CodeTime") + "  " + (status < 0 ? str(turn, "CodeStatus") : STATUSES.get(4 + status % 4)) + "  " + str(turn, "City") + " " + str(turn, "State") + "  " + str(turn, "txtNotes"));
        }
        if (!str(log, "CertifiedDT").isEmpty()) lines.add("Certified " + certifiedAt(str(log, "CertifiedDT")));
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 750 Td 14 TL\n");
        for (String line : lines) text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new java.util.ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format(Locale.US, "%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Backend.Reply(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A day's certification time (UTC, MM/dd/yyyy HH:mm:ss, as the app sends it) in the company's time (Central), as the turns' times read. */
    private static String certifiedAt(String utc) {
        SimpleDateFormat in = new SimpleDateFormat(CERTIFIED, Locale.US), out = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
        in.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        out.setTimeZone(java.util.TimeZone.getTimeZone("America/Chicago"));
        try {
            return out.format(in.parse(utc));
        } catch (ParseException e) {
            return utc;
        }
    }

    /** A GeoTab driver's day as the daily log PDF reads it: the day's GeoTab duty status logs, as its turns. */
    private JsonObject geoTabDay(String driverId, Date day) {
        JsonObject d = b.first("drivers", "driver_id", driverId);
        if (d == null || day == null || !d.has("geotab_data") || !d.get("geotab_data").isJsonObject()) return null;
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd", Locale.US);
        JsonArray turns = new JsonArray();
        for (JsonObject g : b.where("geotabLogs", "driver_id", str(d.getAsJsonObject("geotab_data"), "DriverID"))) {
            Date at = parse(str(g, "dateTime"));
            if (at == null || !ymd.format(at).equals(ymd.format(day))) continue;
            JsonObject turn = new JsonObject();
            turn.addProperty("CodeTime", str(g, "dateTime"));
            turn.addProperty("CodeStatus", str(g, "status"));
            turn.addProperty("txtNotes", str(g, "notes"));
            turns.add(turn);
        }
        if (turns.size() == 0) return null;
        JsonObject log = new JsonObject();
        log.addProperty("DriverName", str(d, "full_name"));
        log.addProperty("TruckNumber", str(d, "truck_no"));
        log.add("tblSMLogTurns", turns);
        return log;
    }

    // ---- messages: managers write to drivers ("out"), drivers to their manager ("in")

    private Object getMessages(Backend.Call c) {
        JsonObject body = new JsonObject();
        JsonArray out = new JsonArray();
        List<JsonObject> messages = b.where("Messages", "customer_id", c.s("customer_id"), "driver_id", c.s("driver_id"));
        // Newest first: the app takes index 0 as the latest (messages are kept in the order sent).
        java.util.Collections.reverse(messages);
        for (JsonObject m : messages) {
            if (c.s("msginout").isEmpty() || c.s("msginout").equalsIgnoreCase(str(m, "msginout"))) out.add(copy(m, "customer_id", "driver_id", "msginout"));
        }
        body.add("Messages", out);
        return env("Success", 200, body);
    }

    private Object sendMessage(Backend.Call c, String inOut) {
        JsonObject d = "in".equals(inOut) ? driverOf(c) : b.first("drivers", "email", c.s("email"));
        if (d == null) return env("Driver not found", 404, null);
        JsonObject manager = b.first("managers", "customer_id", str(d, "customer_id"));
        JsonObject m = new JsonObject();
        m.addProperty("customer_id", str(d, "customer_id"));
        m.addProperty("driver_id", str(d, "driver_id"));
        m.addProperty("msginout", inOut);
        m.addProperty("type", "message");
        m.addProperty("idno", String.valueOf(b.nextId("message")));
        m.addProperty("post_date", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date()));
        m.addProperty("msg_title", c.s("msg_title"));
        m.addProperty("msg_body", c.s("msg_body"));
        m.addProperty("msgfrom", "in".equals(inOut) ? str(d, "full_name") : str(manager, "full_name"));
        m.addProperty("msgto", "in".equals(inOut) ? first(c.s("username"), str(manager, "username")) : str(d, "full_name"));
        m.addProperty("eld_logstatus", "");
        m.addProperty("eld_logdate", "");
        m.addProperty("eld_statusupdate_datetime", "");
        b.list("Messages").add(m);
        return env("Success", 200, null);
    }

    /** A ruleset or exemption change: stored on the driver, answered with the driver's available times. */
    private Object settings(Backend.Call c) {
        JsonObject d = driverOf(c);
        if (d == null) return env("Driver not found", 404, null);
        if (!c.s("ruleset").isEmpty()) d.addProperty("ruleset", c.s("ruleset"));
        d.addProperty("exemption", c.s("exemption"));
        JsonObject result = new JsonObject();
        result.addProperty("currentAvail11", str(d, "availdrivingtime"));
        result.addProperty("currentAvail14", str(d, "availondutytime"));
        result.addProperty("avail6070", str(d, "avail6070"));
        JsonObject body = new JsonObject();
        body.add("result", result);
        JsonObject o = env("Success", 200, body);
        o.addProperty("Status", "200");
        return o;
    }

    // ---- outside services

    /** The address of the nearest place in the seed's table. */
    private Object reverseGeocode(Backend.Call c) {
        JsonObject best = nearest("places", c.s("lat"), c.s("lng"), p -> p);
        return best == null ? env("No place", 404, null) : env("Success", 200, best);
    }

    /** The entry of a seed table whose coordinates (lat, and lng or lon, of the entry's coordinate object) are nearest. */
    private JsonObject nearest(String table, String lat, String lng, Function<JsonObject, JsonObject> coord) {
        double y = Double.parseDouble(first(lat, "0")), x = Double.parseDouble(first(lng, "0"));
        JsonObject best = null;
        double dist = Double.MAX_VALUE;
        for (JsonElement e : b.list(table)) {
            JsonObject at = coord.apply(e.getAsJsonObject());
            double d = Math.pow(at.get("lat").getAsDouble() - y, 2) + Math.pow(at.get(at.has("lng") ? "lng" : "lon").getAsDouble() - x, 2);
            if (d < dist) {
                dist = d;
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    /**
     * Firebase Installations (v1/projects/P/installations[/FID[/authTokens:generate]]): creating one gives a new id, refresh
     * token and auth token; a generate call with the id's refresh token (header "Authorization: FIS_v2 R") gives a new auth token.
     */
    private Object installation(Backend.Call c) {
        // No API key header is checked, unlike Firebase Installations, which requires one. A
        // create call also ignores the fid the client sends in its body and assigns "fid-" plus
        // the next number.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/v1/(.*/installations)(?:/([^/]+?)(/authTokens:generate)?)?$").matcher(c.path);
        boolean valid = m.matches();
        if (valid && m.group(2) == null && c.method.equals("POST")) {
            JsonObject made = new JsonObject();
            String fid = "fid-" + b.nextId("installation");
            made.addProperty("name", m.group(1) + "/" + fid);
            made.addProperty("fid", fid);
            made.addProperty("refreshToken", "fis-refresh-" + b.nextId("fisRefresh"));
            made.add("authToken", authToken());
            b.list("installations").add(made);
            return made;
        }
        JsonObject known = valid ? b.first("installations", "fid", m.group(2)) : null;
        if (known == null || !c.headers.getOrDefault("authorization", "").equals("FIS_v2 " + str(known, "refreshToken"))) {
            return new Backend.Reply(known == null ? 404 : 401, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
        // Any method other than DELETE on a known id with its refresh token gets a new auth token,
        // even on a path without authTokens:generate. The real service generates tokens only
        // through that endpoint.
        if (c.method.equals("DELETE")) {
            b.list("installations").remove(known);
            return new JsonObject();
        }
        known.add("authToken", authToken());
        return known.get("authToken");
    }

    private JsonObject authToken() {
        JsonObject t = new JsonObject();
        t.addProperty("token", "fis-auth-" + b.nextId("fisAuth"));
        // The lifetime is reported as seven days, but nothing here ever treats an auth token as
        // expired.
        t.addProperty("expiresIn", "604800s");
        return t;
    }

    /** The weather of the nearest place in the seed's table. */
    private Object weather(Backend.Call c) {
        // No API key is checked, where OpenWeatherMap refuses a call without a valid appid. The
        // place is also not the one asked for: the seed entry nearest by squared difference of
        // degrees answers, so any coordinates get some seed town's weather.
        JsonObject best = nearest("weather", c.s("lat"), c.s("lon"), w -> w.getAsJsonObject("coord"));
        if (best == null) return env("No weather", 404, null);
        JsonObject out = best.deepCopy();
        // The timestamp is always the time of the call, whatever time the seed's data describes.
        out.addProperty("dt", System.currentTimeMillis() / 1000);
        if (c.path.endsWith("onecall")) {
            JsonObject current = new JsonObject();
            current.addProperty("dt", System.currentTimeMillis() / 1000);
            current.add("temp", best.getAsJsonObject("main").get("temp"));
            current.add("humidity", best.getAsJsonObject("main").get("humidity"));
            current.add("wind_speed", best.getAsJsonObject("wind").get("speed"));
            current.add("wind_deg", best.getAsJsonObject("wind").get("deg"));
            current.add("weather", best.get("weather"));
            out.add("current", current);
            JsonArray daily = new JsonArray();
            for (JsonElement f : best.getAsJsonArray("forecast")) {
                JsonObject day = new JsonObject();
                // OpenWeatherMap's daily temperature also carries day, night, evening and morning
                // values. Each day here has only the seed forecast's min and max.
                JsonObject temp = new JsonObject();
                temp.add("min", f.getAsJsonObject().get("min"));
                temp.add("max", f.getAsJsonObject().get("max"));
                day.add("temp", temp);
                // Each forecast day repeats the current humidity and wind from the seed's main and
                // wind objects. In OpenWeatherMap each daily entry has its own.
                day.add("humidity", best.getAsJsonObject("main").get("humidity"));
                day.add("wind_speed", best.getAsJsonObject("wind").get("speed"));
                day.add("wind_deg", best.getAsJsonObject("wind").get("deg"));
                JsonArray weather = new JsonArray();
                JsonObject w = new JsonObject();
                w.add("description", f.getAsJsonObject().get("description"));
                w.add("main", f.getAsJsonObject().get("main"));
                weather.add(w);
                day.add("weather", weather);
                daily.add(day);
            }
            out.add("daily", daily);
        }
        return out;
    }

    /** flespi device messages: a device of the seed reports its state once a minute back from "to", at the speed set for each time. */
    private Object flespi(Backend.Call c) {
        // No flespi token is checked: a call without the FlespiToken authorization that flespi
        // requires still gets messages. The device is taken from the first name=.../messages in
        // the path, and other selectors are not understood.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=([^/]+)/messages").matcher(c.path);
        JsonArray result = new JsonArray();
        JsonObject device = m.find() ? b.first("devices", "device.name", m.group(1)) : null;
        if (device != null) {
            JsonObject q = c.json("data").isJsonObject() ? c.json("data").getAsJsonObject() : new JsonObject();
            long now = System.currentTimeMillis() / 1000;
            // "to": 0 asks for the newest messages
            long to = q.has("to") && q.get("to").getAsLong() > 0 ? Math.min(q.get("to").getAsLong(), now) : now;
            long from = q.has("from") ? q.get("from").getAsLong() : 0;
            int count = q.has("count") ? q.get("count").getAsInt() : 1;
            JsonArray speeds = device.has("speeds") ? device.getAsJsonArray("speeds") : new JsonArray();
            // The messages are made up here, not stored. Each is a copy of the device's seed
            // state, stamped once every 60 seconds going back from "to", with the speed of the
            // latest [time, speed] pair at or before that moment. For example, to=1000, from=880,
            // count=5 gives stamps 1000, 940 and 880.
            for (long t = to; t >= from && result.size() < count; t -= 60) {
                JsonObject msg = copy(device, "speeds");
                for (JsonElement s : speeds) {
                    if (s.getAsJsonArray().get(0).getAsLong() <= t) speed(msg, s.getAsJsonArray().get(1).getAsDouble());
                }
                msg.addProperty("timestamp", t);
                msg.addProperty("position.timestamp", t);
                msg.addProperty("server.timestamp", t);
                result.add(msg);
            }
            // Without "reverse" the list stays newest first, and only an explicit reverse=false
            // turns it oldest first. flespi itself lists oldest first unless reverse is true.
            if (q.has("reverse") && !q.get("reverse").getAsBoolean()) {
                JsonArray ascending = new JsonArray();
                for (int i = result.size() - 1; i >= 0; i--) ascending.add(result.get(i));
                result = ascending;
            }
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** A device's speed (km/h, "speed") from now on; its messages before keep the speed it had (kept as [time, speed] pairs). */
    private Object deviceSpeed(Backend.Call c) {
        JsonObject device = b.first("devices", "device.name", c.s("name"));
        if (device == null) return env("No such device", 404, null);
        JsonArray speeds = device.has("speeds") ? device.getAsJsonArray("speeds") : new JsonArray();
        if (speeds.size() == 0) speeds.add(pair(0, device.get("position.speed").getAsDouble()));
        speeds.add(pair(System.currentTimeMillis() / 1000, Double.parseDouble(c.s("speed"))));
        device.add("speeds", speeds);
        speed(device, Double.parseDouble(c.s("speed")));
        return env("Speed set", 200, null);
    }

    private static JsonArray pair(long time, double speed) {
        JsonArray p = new JsonArray();
        p.add(time);
        p.add(speed);
        return p;
    }

    private static void speed(JsonObject device, double speed) {
        for (String k : new String[] {"position.speed", "can.j1939.vehicle.speed", "can.j1708.vehicle.speed"}) device.addProperty(k, speed);
    }

    private Object startConversation(Backend.Call c) {
        JsonObject conv = new JsonObject();
        // No Direct Line secret or token is checked, unlike the real service, which refuses a
        // conversation without one. The token handed back is only "token-" plus the id.
        String id = "conv-" + b.nextId("conversation");
        conv.addProperty("conversationId", id);
        conv.addProperty("token", "token-" + id);
        conv.addProperty("expires_in", 1800);
        // The stream URL is empty, where Direct Line gives a WebSocket address. A client here can
        // only poll the activities with GET.
        conv.addProperty("streamUrl", "");
        conv.addProperty("referenceGrammarId", "");
        conv.add("activities", new JsonArray());
        b.list("conversations").add(conv);
        return copy(conv, "activities");
    }

    /** Bot Framework Direct Line: posted activities are kept and the bot answers from the driver's state. */
    private Object conversation(Backend.Call c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("conversations/([^/]+)/activities").matcher(c.path);
        JsonObject conv = m.find() ? b.first("conversations", "conversationId", m.group(1)) : null;
        if (conv == null) return new Backend.Reply(404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        JsonArray activities = conv.getAsJsonArray("activities");
        if (c.method.equals("GET")) {
            int watermark = Integer.parseInt(first(c.s("watermark"), "0"));
            JsonArray out = new JsonArray();
            for (int i = watermark; i < activities.size(); i++) out.add(activities.get(i));
            JsonObject res = new JsonObject();
            res.add("activities", out);
            res.addProperty("watermark", String.valueOf(activities.size()));
            return res;
        }
        JsonObject from = c.json("from").isJsonObject() ? c.json("from").getAsJsonObject() : new JsonObject();
        JsonObject posted = activity(conv, c.s("type"), str(from, "id"), str(from, "id"), c.s("text"), "");
        activities.add(posted);
        if ("message".equals(c.s("type"))) activities.add(activity(conv, "message", "pcsbot", "PCS Bot", botAnswer(str(from, "id"), c.s("text")), str(posted, "id")));
        JsonObject res = new JsonObject();
        res.add("id", posted.get("id"));
        return res;
    }

    private JsonObject activity(JsonObject conv, String type, String fromId, String fromName, String text, String replyTo) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("id", str(conv, "conversationId") + "|" + conv.getAsJsonArray("activities").size());
        a.addProperty("timestamp", isoNow() + "Z");
        a.addProperty("serviceUrl", "https://directline.botframework.com/");
        a.addProperty("channelId", "directline");
        JsonObject f = new JsonObject();
        f.addProperty("id", fromId);
        f.addProperty("name", fromName);
        a.add("from", f);
        JsonObject cv = new JsonObject();
        cv.addProperty("id", str(conv, "conversationId"));
        a.add("conversation", cv);
        a.addProperty("locale", "en-US");
        a.addProperty("text", text);
        a.addProperty("replyToId", replyTo);
        return a;
    }

    private String botAnswer(String user, String text) {
        JsonObject d = b.first("drivers", "driver_id", user);
        if (d == null) d = b.first("drivers", "username", user);
        String q = text.toLowerCase(Locale.ROOT);
        if (d == null) return "I could not find your driver account.";
        if (q.contains("hour") || q.contains("avail") || q.contains("drive")) {
            return "You have " + str(d, "availdrivingtime") + " driving, " + str(d, "availondutytime") + " on duty and " + str(d, "avail6070") + " in your cycle.";
        }
        if (q.contains("load") || q.contains("stop") || q.contains("dispatch")) {
            StringBuilder sb = new StringBuilder();
            for (JsonObject l : b.where("Loads", "driverid", str(d, "driver_id"))) {
                if (!done(l)) sb.append(sb.length() == 0 ? "Your loads: " : ", ").append(str(l, "load_id")).append(" (").append(str(l, "pickup_address")).append(" to ").append(str(l, "ship_address")).append(")");
            }
            return sb.length() == 0 ? "You have no open loads." : sb.toString();
        }
        return "Hello " + str(d, "full_name") + ". Ask me about your hours or your loads.";
    }

    /** Microsoft's sign-in: a manager's Power BI login and password give a new access token, which Power BI then takes. */
    private Object signIn(Backend.Call c) {
        // Only the form's username and password are checked, whatever the path under the sign-in
        // host. Client id, grant type and resource, which Microsoft's sign-in requires and
        // validates, are ignored here.
        JsonObject m = b.first("managers", "powerbi_username", c.s("username"));
        if (m == null || !str(m, "powerbi_password").equals(c.s("password"))) {
            return new Backend.Reply(400, "application/json", "{\"error\":\"invalid_grant\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token = "powerbi-" + b.nextId("powerbiToken");
        // The access token is kept in the powerbiTokens list with no time attached. Power BI below
        // accepts it for as long as it stays in that list, though expires_in reports under an
        // hour.
        b.list("powerbiTokens").add(token);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", "3599");
        o.addProperty("access_token", token);
        // Every sign-in hands back the same fixed refresh token, where Microsoft issues a new one
        // each time.
        o.addProperty("refresh_token", "stand-in-refresh");
        o.addProperty("resource", "https://analysis.windows.net/powerbi/api");
        return o;
    }

    /** Power BI answers a token that the sign-in gave (an empty list of what is asked for) and refuses any other. */
    private Object powerBi(Backend.Call c) {
        // Any Power BI path with a token from signIn answers an empty "value" list. The real
        // service returns the account's reports, dashboards or datasets for that path.
        if (!b.list("powerbiTokens").contains(new JsonPrimitive(c.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "")))) {
            return new Backend.Reply(403, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
        return emptyList("value");
    }

    private static JsonObject emptyList(String key) {
        JsonObject o = new JsonObject();
        o.add(key, new JsonArray());
        return o;
    }

    // ---- small helpers

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    /** A stop's actual date (MM/dd/yy or MM/dd/yyyy) and time (hh:mm a or HH:mm), today and now when not given, as the dispatch list sends them: MM/dd/yyyy hh:mm:ss a. */
    static String actual(String date, String time) {
        for (String f : new String[] {"MM/dd/yy hh:mm a", "MM/dd/yy HH:mm"}) {
            try {
                return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new SimpleDateFormat(f, Locale.US).parse(first(date, today()) + " " + first(time, now())));
            } catch (ParseException next) {
                // try the next form
            }
        }
        return first(time, now());
    }

    static Date parse(String date) {
        for (String f : new String[] {LOG_DATE, "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(date);
            } catch (ParseException next) {
                // try the next form
            }
        }
        return null;
    }

}
