// The calls the app's code makes, each answered from the Backend's state (paths as the call sites build them).
package com.tsengvn.server;

import static com.tsengvn.server.Backend.copy;
import static com.tsengvn.server.Backend.env;
import static com.tsengvn.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Function;

final class Routes {
    private static final String[] TURN_KEYS = {"TurnDateTime", "TimeCode", "InputDateTime", "CodeStatus", "CodeStatusAttr",
            "CodeMinutes", "StatusDuration", "EngineHours", "Odometer", "City", "State", "txtNotes", "LogID", "DriverID",
            "CodeTime", "CodeHours", "Latitude", "Longitude", "AutoYN", "RectCode", "IDNo", "InputUser", "ActCode"};
    private static final String LOG_DATE = "M/d/yyyy h:mm:ss a";

    private final Backend b;

    private Routes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        Routes r = new Routes(b);
        // sign-in
        b.route(r::driverLogin, "api/v2/DriverServices/SendLogin", "api/DriverServices/SendLogin", "DriverServices/SendLogin");
        b.route(r::managerLogin, "api/Customer/SendUserLogin");
        b.route(r.driver(r::switchDriver), "api/DriverServices/SwitchDriver");
        // reports the app sends and reads nothing back from but the status
        b.route(r::record, "api/DriverServices/SendErrorLog", "api/DriverServices/PostEvents", "api/DriverServices/UpdateDriverStatus",
                "api/LogBook/PostCellocatorSN", "Api/Tokens");
        // dispatch
        b.route(r.driver(r::dispatchList), "api/Dispatches/GetDispatchList");
        b.route(r.driver(c -> r.updateStop(c, "Loads")), "api/Dispatches/UpdateStopTL", "api/Dispatches/UpdateStopINT");
        b.route(r.driver(c -> r.updateStop(c, "Trips")), "api/Dispatches/UpdateStopTrip");
        // hours of service
        b.route(r.driver(r::last14Days), "api/LogBook/GetLast14Days", "api/LogBook/GetLast14Logs");
        b.route(r.driver(r::sendLogTurns), "api/LogBook/SendLogTurns");
        b.route(r.driver(r::createBatchLogs), "api/LogBook/CreateBatchLogs");
        b.route(r.driver(r::updateHos), "api/LogBook/DriverUpdateHOS");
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
        JsonObject body = copy(d, "password", "token");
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
        JsonArray repos = new JsonArray();
        b.where("ReposReservations", "customer_id", c.s("customer_id")).forEach(repos::add);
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

    private Object updateStop(Backend.Call c, String kind) {
        String stage = c.s("sAD");
        String loadId = c.s("load_id").isEmpty() ? c.s("trip_id") : c.s("load_id");
        for (JsonElement e : b.list(kind)) {
            JsonObject load = e.getAsJsonObject();
            if (!loadId.isEmpty() && !loadId.equals(str(load, "load_id")) && !loadId.equals(str(load, "trip_id"))
                    && !loadId.equals(str(load, "idno"))) continue;
            for (JsonElement se : load.getAsJsonArray("Stops")) {
                JsonObject stop = se.getAsJsonObject();
                boolean same = !c.s("idno").isEmpty() ? c.s("idno").equals(str(stop, "idno")) : c.s("stop_no").equals(str(stop, "stop_no"));
                if (!same) continue;
                if (stage.equalsIgnoreCase("Arrived")) {
                    stop.addProperty("actualDate", first(c.s("date"), today()));
                    stop.addProperty("actualtimein", first(c.s("time_in"), c.s("actualtimein"), now()));
                } else {
                    stop.addProperty("actualtimeout", first(c.s("time_out"), now()));
                    stop.addProperty("dispatch_delivery_done", "-1");
                }
                stop.addProperty("dispatch_stage", stage);
                for (String f : new String[] {"pieces", "weight", "pallets", "temp", "container", "chassis"}) {
                    if (!c.s(f).isEmpty()) stop.addProperty("actual" + f, c.s(f));
                }
                if (!c.s("seal").isEmpty()) stop.addProperty("actualsealno", c.s("seal"));
                if (!c.s("reference").isEmpty()) stop.addProperty("actualrefno", c.s("reference"));
                if (!c.s("notes").isEmpty()) stop.addProperty("notes", c.s("notes"));
                load.addProperty("status", done(load) ? "Completed" : stage);
                return env("Success", 200, null);
            }
        }
        return env("Stop not found", 404, null);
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
        if (log == null) {
            JsonObject d = driverOf(c);
            log = b.db.has("logTemplate") ? b.db.getAsJsonObject("logTemplate").deepCopy() : new JsonObject();
            log.addProperty("customer_id", c.s("customer_id"));
            log.addProperty("DriverID", c.s("driver_id"));
            log.addProperty("DriverName", str(d, "full_name"));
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
        return t;
    }

    private static void putTurns(JsonObject log, JsonElement turns) {
        if (turns == null || !turns.isJsonArray()) return;
        JsonArray out = new JsonArray();
        for (JsonElement t : turns.getAsJsonArray()) out.add(turn(t.getAsJsonObject(), log));
        log.add("tblSMLogTurns", out);
    }

    private Object sendLogTurns(Backend.Call c) {
        JsonObject log = logOf(c, c.s("log_id"), c.s("log_date"));
        putTurns(log, c.json("log_turns"));
        log.addProperty("TotalOffDuty", c.s("total_off_duty"));
        log.addProperty("TotalSleeper", c.s("total_sleeper"));
        log.addProperty("TotalDriving", c.s("total_driving"));
        log.addProperty("TotalOnDuty", c.s("total_on_duty"));
        if (!c.s("certified_datetime").isEmpty()) log.addProperty("CertifiedDT", c.s("certified_datetime"));
        return env("Success", 200, null);
    }

    private Object createBatchLogs(Backend.Call c) {
        JsonElement logs = c.json("smlogs");
        if (logs.isJsonArray()) {
            for (JsonElement e : logs.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject log = logOf(c, str(in, "log_id"), str(in, "log_date"));
                putTurns(log, in.get("log_turns"));
                log.addProperty("TotalOffDuty", str(in, "total_off_duty"));
                log.addProperty("TotalSleeper", str(in, "total_sleeper"));
                log.addProperty("TotalDriving", str(in, "total_driving"));
                log.addProperty("TotalOnDuty", str(in, "total_on_duty"));
                log.addProperty("FinalizedDate", str(in, "finalized_date"));
                log.addProperty("CertifiedDT", str(in, "certified_datetime"));
                log.addProperty("VIN", str(in, "vin"));
            }
        }
        if (!c.s("signature").isEmpty()) {
            JsonObject d = driverOf(c);
            if (d != null) d.addProperty("signature", c.s("signature"));
        }
        return env("Success", 200, null);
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
