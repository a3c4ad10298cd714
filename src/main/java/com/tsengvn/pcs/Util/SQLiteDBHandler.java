/*
 * Every public method gets the database through SQLiteOpenHelper's readable or writable getter and
 * runs one statement or a short series of them, none inside a transaction. Writers go through
 * insert, values, update and delete. Readers query all columns, pick the named ones with read in
 * the array's order and pass them to a RowMapper, so each column array, its add method and its
 * to... mapper must change together. Some tables keep JSON rather than columns: LoadTL through
 * loadItemGson, DVIR and DVIRReport through plain Gson. The Context is kept for TimeDateUtil,
 * which gives the current log date and HQ clock to the duty-status checks.
 */
package com.tsengvn.pcs.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.SMLogFM;
import com.tsengvn.pcs.bean.SMLogRes;
import com.tsengvn.pcs.bean.SMLogTurnRes;
import com.tsengvn.pcs.bean.SMLogsDataRes;
import com.tsengvn.pcs.bean.UpdateEditLogRes;
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem;
import com.tsengvn.pcs.refactoring.domain.models.BolStopLocal;
import com.tsengvn.pcs.ui.Driver.ELD.CarrierEdits.CarrierEditsObject;
import com.tsengvn.pcs.ui.Driver.ELD.FormAndManner.FormAndMannerActivity;
import com.tsengvn.pcs.ui.Driver.GeoTab.CarrierEditLogTurnsObject;
import com.tsengvn.pcs.ui.Driver.GeoTab.LatAndLongReverseGeoCodeObject;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRDefect;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model.DVIRReport;
import com.tsengvn.pcs.ui.manager.Models.ConversationModel;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadType;
import com.tsengvn.pcs.ui.manager.Models.LoadClass;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadItemKt;
import com.tsengvn.pcs.ui.manager.Models.LoadStatus;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's local SQLite database. Each table holds the rows of one bean; its columns follow the
 * bean's constructor, so a row is read back by passing its values to that constructor in order.
 * Log dates are stored as "MM/dd/yyyy" and the turns of a day are ordered by their time code
 * ("HHmm", "0000" for the start of the day and "2400" for its end).
 */
public class SQLiteDBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "PCSDatabase.db";
    /**
     * Raising this makes onUpgrade drop every table and recreate the schema, so everything stored
     * is lost on that upgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Several tables share one column array: loads and load history, trips and trip history,
     * reservations and their history, turns and carrier-edited turns. Either table of a pair is
     * read with the same mapper.
     */
    private static final String TABLE_LOADS = "Loads";
    private static final String TABLE_LOAD_HISTORY = "LoadHistory";
    private static final String TABLE_STOPS = "Stops";
    private static final String TABLE_COMMODITIES = "Commodities";
    private static final String TABLE_TRIPS = "Trips";
    private static final String TABLE_TRIP_HISTORY = "TripHistory";
    private static final String TABLE_RESERVATIONS = "Reservations";
    private static final String TABLE_RESERVATION_HISTORY = "ReservationHistory";
    private static final String TABLE_ELD = "ELD";
    private static final String TABLE_OFFLINE = "Offline";
    private static final String TABLE_BT = "BluetoothData";
    private static final String TABLE_MESSAGES = "Messages";
    private static final String TABLE_CARRIER_EDITS = "CarrierEdits";
    private static final String TABLE_SMLOGS = "SMLogs";
    private static final String TABLE_SMLOG_TURNS = "SMLogTurns";
    private static final String TABLE_SMLOG_TURN_CARRIER_EDITS = "SMLogTurnCarrierEdits";
    private static final String TABLE_UNASSIGNED_LOG_TURNS = "UnassignedLogTurns";
    private static final String TABLE_VIOLATIONS = "SMLogViolationHistory";
    private static final String TABLE_DVIR = "DVIR";
    private static final String TABLE_DVIR_REPORT = "DVIRReport";
    private static final String TABLE_CONVERSATIONS = "Conversations";
    private static final String TABLE_MESSAGES_NEW = "Messages_New";
    private static final String TABLE_POWERBI_REPORTS = "PowerBIReports";
    private static final String TABLE_POWERBI_COMMENTS = "PowerBIComments";
    private static final String TABLE_DRIVERS = "Drivers";
    private static final String TABLE_TRUCKS = "Trucks";
    private static final String TABLE_UNITS = "Units";
    private static final String TABLE_FAVORITE_TRUCKS = "FavoriteTrucks";
    private static final String TABLE_EQUIPMENT = "Equipment";
    private static final String TABLE_LOAD_TL = "LoadTL";
    private static final String TABLE_BOL_STOPS = "BolStops";

    /**
     * 33 columns, read by toLoad as v[0] to v[32].
     */
    private static final String[] LOAD_COLUMNS = {
            "idno", "load_id", "pickup_address", "ship_address", "load_class", "status", "notes",
            "equipment", "equipmentx", "truck_no", "trailer_no", "temp", "commodity", "haz", "weight",
            "pieces", "pallets", "seal", "container", "chassis", "vessel", "bookingno",
            "steamshipline", "releasenumber", "drivername", "codrivername", "dispnotes", "miles", "io",
            "driverpay", "driverpaycd", "driverid", "codriverid"};
    /**
     * 51 columns; actualDate (index 38) is written empty by addStopData and filled by the arrive
     * and complete updates.
     */
    private static final String[] STOP_COLUMNS = {
            "loadORtrip_idno", "idno", "stop_no", "typesc", "company", "address", "latitude",
            "longitude", "dispatch_stage", "dispatch_delivery_done", "load_id", "contact",
            "avail_date", "time_from", "time_to", "pieces", "weight", "notes", "msglinkid", "phone",
            "reference", "scheduled", "pdref", "temp", "space", "poolyn", "pickupeq", "dropeq",
            "actualtimein", "actualtimeout", "actualpieces", "actualweight", "actualsealno",
            "actualpallets", "actualtemp", "actualrefno", "actualcontainer", "actualchassis",
            "actualDate", "directions", "shipconsid", "seal", "availfromdate", "schedulepallets",
            "schedulepieces", "scheduleweight", "scheduletemp", "schedulecontainer", "schedulechassis",
            "com_values", "haz"};
    /**
     * 50 columns; addCommodityData writes UpdateYN, UpdatedPieces and UpdatedWeight (indexes 45 to
     * 47) as empty strings.
     */
    private static final String[] COM_COLUMNS = {
            "IDNo", "LoadID", "CompID", "CompLtr", "ComName", "StockID", "Color", "Pieces", "PiecesPU",
            "PiecesPUDam", "PiecesPUVar", "PiecesDel", "PiecesDelDam", "PiecesDelVar", "Weight",
            "AsWeight", "TariffWeight", "ComSpace", "SeatsPerPiece", "LoadComNotes", "SealNo",
            "Pallets", "Rate", "RateType", "Amount", "ComValue", "HazClass", "ShipID", "ConsID",
            "FDAYN", "EDIRefs", "DimL", "DimW", "DimH", "DimMeas", "StackableYN", "FloorLoadYN",
            "Equipment", "DimLIn", "DimWIn", "DimHIn", "ComMake", "ComModel", "JobDetIDNo",
            "AllComValues", "UpdateYN", "UpdatedPieces", "UpdatedWeight", "ActualPieces",
            "ActualWeight"};
    /**
     * 22 columns, read by toTrip as v[0] to v[21].
     */
    private static final String[] TRIP_COLUMNS = {
            "idno", "status", "load_class", "trip_id", "truck_no", "trailer_no1", "trailer_no2",
            "start_date", "end_date", "pickup_address", "ship_address", "orig_city", "orig_state",
            "dest_city", "dest_state", "notes", "msglinkid", "miles", "pieces", "weight", "space",
            "codrivername"};
    private static final String[] RESERVATION_COLUMNS = {
            "idno", "title", "post_date", "load_class", "load_id", "reservation", "allowrejectyn"};
    /**
     * eld_active holds "0" or "1"; the last column is written empty by addELDData.
     */
    private static final String[] ELD_COLUMNS = {
            "eld_name", "eld_active", "eld_vehicleID", "eld_truck_num", "eld_truck_make",
            "eld_truck_model", "eld_trailer_num", "eld_trailer_num2", "eld_currentFirmware",
            "eld_latestFirmware", "eld_latestFirmware_ID"};
    /**
     * action and id together pick the entries deleteOffline removes; time can hold a log date,
     * which getAllOffLineDates groups by and updateOfflineLogId matches on.
     */
    private static final String[] OFFLINE_COLUMNS = {
            "action", "id", "latitude", "longitude", "time", "iDNO", "acceptReject", "signature",
            "lastName"};
    /**
     * dateTime begins with the log date, which deleteBTDay matches as a prefix.
     */
    private static final String[] BT_COLUMNS = {
            "dateTime", "result", "speed", "mileage", "engineHours"};
    /**
     * type is not a caller's value: the two add methods write "Inbox" or "Outbox" into it.
     */
    private static final String[] MESSAGE_COLUMNS = {
            "type", "idno", "post_date", "msg_title", "msg_body", "msgfrom", "eld_logstatus",
            "eld_logdate", "eld_statusupdate_datetime"};
    /**
     * didRespondYN first holds the log status the edit came with, and later the driver's response.
     */
    private static final String[] CARRIER_EDIT_COLUMNS = {
            "idno", "didRespondYN"};
    /**
     * 58 columns; FinalYN at index 23 is also read directly by toSMLogRes.
     */
    private static final String[] SMLOG_COLUMNS = {
            "LogID", "LogDate", "InputDate", "UserName", "DriverID", "DriverName", "CoDriverID",
            "CoDriverName", "TruckID", "TruckNumber", "StartCity", "StartState", "StartOdom",
            "EndCity", "EndState", "EndOdom", "MilesTraveled", "MilesDriving", "LoadID",
            "TotalOffDuty", "TotalSleeper", "TotalDriving", "TotalOnDuty", "FinalYN", "StatusFinal",
            "AccumSleeperBerth", "AccumOffDuty", "AccumDrivingTime", "AccumOnDuty", "LastDriveTime",
            "LastOnDuty", "CurrentOnDuty", "CurrentDriveTime", "CurrentOffDuty14", "CarrySB",
            "CarryDT", "LastSB", "SleeperTime", "InViolation10", "InViolation15", "IsReset",
            "AccumOffDuty34", "Reset6070", "HangingSB", "EightHourSB", "SBReset", "Accum6070",
            "AccumBreak", "CurrentAvail_11", "CurrentAvail_14", "PotentialAvail_11",
            "PotentialAvail_14", "Avail6070", "LastReset", "TrailerNum", "Notes", "EldNumber",
            "CertifiedDate"};
    /**
     * Used by both the turns table and the carrier-edited turns table; RectCode (index 8) is the
     * time code followed by the status code.
     */
    private static final String[] TURN_COLUMNS = {
            "LogID", "DriverID", "TurnDateTime", "CodeTime", "CodeHours", "CodeMinutes", "CodeStatus",
            "StatusDuration", "RectCode", "InputDateTime", "InputUser", "ActCode", "txtNotes",
            "TimeCode", "SkipReset34", "Latitude", "Longitude", "City", "State", "AutoYN",
            "specialStatus", "Odometer", "EngineHours"};
    /**
     * The turn columns followed by the device's speed, battery, ignition and address, and the
     * isLogSelected flag ("true" or "false").
     */
    private static final String[] UNASSIGNED_COLUMNS = {
            "LogID", "DriverID", "TurnDateTime", "CodeTime", "CodeHours", "CodeMinutes", "CodeStatus",
            "StatusDuration", "RectCode", "InputDateTime", "InputUser", "ActCode", "txtNotes",
            "TimeCode", "SkipReset34", "Latitude", "Longitude", "City", "State", "AutoYN",
            "specialStatus", "Odometer", "EngineHours", "speed", "battery", "ignition", "address",
            "isLogSelected"};
    private static final String[] VIOLATION_COLUMNS = {
            "idNo", "vDate", "vTime", "vTripId", "vCode", "txtVNotes", "vType"};
    /**
     * json holds the inspected items as a JSON list.
     */
    private static final String[] DVIR_COLUMNS = {
            "logDate", "postDate", "logID", "json", "dvir_type", "signature"};
    /**
     * 18 columns; defects (index 10) holds a JSON list of DVIRDefect.
     */
    private static final String[] DVIR_REPORT_COLUMNS = {
            "ID", "logID", "logDate", "logTime", "postDate", "tripType", "inspectedTruck",
            "inspectedTrailer", "isSafeSatisfactory", "inspectionSent", "defects", "truckNumber",
            "trailerNumber", "signature", "defectListID", "geotabID", "certifyRemark", "driverID"};
    private static final String[] CONVERSATION_COLUMNS = {
            "conversation_key", "conversation_to", "conversation_to_email", "conversation_from",
            "conversation_from_email", "conversation_all_users", "conversation_all_users_email",
            "conversation_deletedBy", "conversation_deletedBy_email", "conversation_pinnedBy",
            "conversation_pinnedBy_email", "conversation_last_message",
            "conversation_last_message_date", "conversation_last_sender", "conversation_createdDate"};
    private static final String[] MESSAGE_NEW_COLUMNS = {
            "conversation_key", "messages_key", "messages_date", "messages_message",
            "messages_read_receipt", "messages_read_receipt_email", "messages_deletedFor",
            "messages_deletedFor_email", "messages_FavoritedBy", "messages_FavoritedBy_email",
            "messages_sender", "messages_sender_email", "messages_subject", "messages_reference"};
    /**
     * visit_counter is stored as text and parsed by toReport; favorite_yn is read with
     * Boolean.parseBoolean.
     */
    private static final String[] REPORT_COLUMNS = {
            "report_id", "url", "type", "favorite_yn", "visit_counter", "last_visit_date",
            "display_name", "dashboard_type", "tile_id"};
    private static final String[] COMMENT_COLUMNS = {
            "comment_id", "comment_date", "comment_text", "sender_name", "sender_email", "report_id",
            "report_name", "dashboard_type"};
    /**
     * IDNo is the table's unique key, as onCreate sets it up.
     */
    private static final String[] DRIVER_COLUMNS = {
            "IDNo", "CompanyName", "OfficeID", "COS", "HazMatYN", "POSStatus", "POSDate",
            "Destination", "Address", "POSCity", "POSState", "POSZip", "POSZone", "POSTripType",
            "POSTripRef", "Lat", "Lon", "POSDistance", "PingDate", "PingCity", "PingSt", "OnUnit",
            "AvailDrivingTime", "AvailOnDutyTime", "Avail6070", "DutyStatus", "LateDate", "LateTime",
            "TrackerNotes", "DownYN", "DriverID", "Email", "Telephone"};
    private static final String[] TRUCK_COLUMNS = {
            "TruckID", "TruckNumber", "OfficeID", "Make", "Model", "ModelYear", "VIN", "LicenseNo",
            "LicenseSt", "DateInSvc", "EstODO", "POSStatus", "POSTripType", "GPSSys", "GPSID",
            "UnitID", "POSDate", "POSCity", "POSState", "POSZip", "POSLat", "POSLon", "LoadCapacity"};
    private static final String[] UNIT_COLUMNS = {
            "IDNo", "UnitID", "DriverID", "DriverName", "CoDriverID", "CoDriverName", "TruckID",
            "TruckNumber", "TrailerID1", "TrailerNumber1", "TrailerID2", "TrailerNumber2", "OfficeID",
            "Active", "Inactive", "POSDate", "POSLocationID", "POSLocCode", "POSCity", "POSState",
            "POSZip", "POSZone", "POSStatus", "POSTripType", "POSTripRef", "MCT", "txtNotes",
            "PingDate", "PingCity", "PingState", "PingZip", "PingLat", "PingLon", "PingEquipID",
            "TBAllowedYN", "TBAutoYN", "TBPostedYN", "TBLastPostDT", "TBLastPostBy", "TBMinMiles",
            "TBMinRPM", "TBFuelRPM", "DownYN", "ReturnDate", "NotifyUser", "DownDate", "DownPostedDT",
            "DownUser", "DownWOID", "LastArriveDT", "POSDeparted", "TeamName", "Watts", "RegYN",
            "DriverAVWK", "DriverAVDT", "DriverAVOD", "CoDriverAVWK", "CoDriverAVDT", "CoDriverAVOD"};
    private static final String[] FAVORITE_TRUCK_COLUMNS = {
            "TruckID", "type"};
    /**
     * equipmentType and status hold enum constant names, which are read back with valueOf.
     */
    private static final String[] EQUIPMENT_COLUMNS = {
            "equipmentType", "id", "itemType", "lastFreeDay", "activityDateTime", "location",
            "loadedEmpty", "loadID", "iO", "activity", "status", "driver", "truck", "txtNotes"};
    /**
     * LID and LoadID are copied out of the JSON so lookups need no parsing; json is index 3.
     */
    private static final String[] LOAD_TL_COLUMNS = {
            "LID", "LoadID", "DelOptions", "json"};
    /**
     * Coordinates and stopNumber are kept as text, empty for null; the four tapped flags are kept
     * as "true" or "false".
     */
    private static final String[] BOL_STOP_COLUMNS = {
            "shipmentId", "tripId", "stopId", "street", "city", "state", "zip", "name", "address",
            "locationLatitude", "locationLongitude", "stopNumber", "stopType", "scheduledArrival",
            "scheduledDeparture", "carrierArrival", "carrierDeparture", "timeZone", "shipFromTapped",
            "bolTapped", "notesTapped", "departTapped", "notes", "notesQty", "notesWt", "fileID",
            "documentID"};
    /**
     * The _id at index 0 shifts every turn column by one: TimeCode, index 13 in TURN_COLUMNS, is
     * index 14 here.
     */
    private static final String[] TURN_READ_COLUMNS = withId(TURN_COLUMNS);
    /**
     * 29 values: the row number and the 28 unassigned columns, in the order toUnassignedTurn reads
     * them.
     */
    private static final String[] UNASSIGNED_READ_COLUMNS = withId(UNASSIGNED_COLUMNS);

    /**
     * A date in another format cannot be parsed, so it sorts first and is never removed by age.
     */
    private static final String LOG_DATE_FORMAT = "MM/dd/yyyy";
    /**
     * RectCode for these turns is the code plus the status; for example, "0000" with status "2"
     * gives "00002".
     */
    private static final String TIME_CODE_START = "0000";
    private static final String TIME_CODE_END = "2400";
    // The day's turns by time, the opening turn first and the end turn last, as the log's turns, the day's statuses and
    // times, a turn's code time and the sorted edited turns are read.
    private static final String TIME_ORDER = "CAST(TimeCode AS INTEGER) ASC, _id ASC";
    // The day's opening and end turns come first (positions 0 and 1, which the other readers take as such), then by time.
    private static final String TURNS_ORDER = "TimeCode IN ('" + TIME_CODE_START + "', '" + TIME_CODE_END + "') DESC, " + TIME_ORDER;

    /**
     * LoadItem holds Kotlin sealed classes for its status, class and intermodal type; they are
     * stored by name and read back through the parsers beside LoadItem.
     */
    private final Gson loadItemGson = new GsonBuilder()
            .registerTypeHierarchyAdapter(LoadStatus.class,
                    (JsonSerializer<LoadStatus>) (src, type, context) -> new JsonPrimitive(src.toString()))
            .registerTypeHierarchyAdapter(LoadStatus.class,
                    (JsonDeserializer<LoadStatus>) (json, type, context) -> LoadItemKt.toLoadStatus(json.getAsString()))
            .registerTypeHierarchyAdapter(LoadClass.class,
                    (JsonSerializer<LoadClass>) (src, type, context) -> new JsonPrimitive(src.toString()))
            .registerTypeHierarchyAdapter(LoadClass.class,
                    (JsonDeserializer<LoadClass>) (json, type, context) -> LoadItemKt.toLoadClass(json.getAsString()))
            .registerTypeHierarchyAdapter(IntermodalLoadType.class,
                    (JsonSerializer<IntermodalLoadType>) (src, type, context) -> new JsonPrimitive(src.toString()))
            .registerTypeHierarchyAdapter(IntermodalLoadType.class,
                    (JsonDeserializer<IntermodalLoadType>) (json, type, context) -> LoadItemKt.toLoadType(json.getAsString()))
            .create();

    /**
     * Builds one bean from the values of a row, given in the order of its table's columns.
     */
    private interface RowMapper<T> {
        T map(String[] v);
    }

    /**
     * Needed by TimeDateUtil for the current log date and HQ time.
     */
    private final Context context;

    public SQLiteDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, and again from onUpgrade.
        createTable(db, TABLE_LOADS, LOAD_COLUMNS);
        createTable(db, TABLE_LOAD_HISTORY, LOAD_COLUMNS);
        createTable(db, TABLE_STOPS, STOP_COLUMNS);
        createTable(db, TABLE_COMMODITIES, COM_COLUMNS);
        createTable(db, TABLE_TRIPS, TRIP_COLUMNS);
        createTable(db, TABLE_TRIP_HISTORY, TRIP_COLUMNS);
        createTable(db, TABLE_RESERVATIONS, RESERVATION_COLUMNS);
        createTable(db, TABLE_RESERVATION_HISTORY, RESERVATION_COLUMNS);
        createTable(db, TABLE_ELD, ELD_COLUMNS);
        createTable(db, TABLE_OFFLINE, OFFLINE_COLUMNS);
        createTable(db, TABLE_BT, BT_COLUMNS);
        createTable(db, TABLE_MESSAGES, MESSAGE_COLUMNS);
        createTable(db, TABLE_CARRIER_EDITS, CARRIER_EDIT_COLUMNS);
        createTable(db, TABLE_SMLOGS, SMLOG_COLUMNS);
        createTable(db, TABLE_SMLOG_TURNS, TURN_COLUMNS);
        createTable(db, TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_COLUMNS);
        createTable(db, TABLE_UNASSIGNED_LOG_TURNS, UNASSIGNED_COLUMNS);
        createTable(db, TABLE_VIOLATIONS, VIOLATION_COLUMNS);
        createTable(db, TABLE_DVIR, DVIR_COLUMNS);
        createTable(db, TABLE_DVIR_REPORT, DVIR_REPORT_COLUMNS);
        createTable(db, TABLE_CONVERSATIONS, CONVERSATION_COLUMNS);
        // Messages_New and Drivers are the only tables created with a key.
        createTable(db, TABLE_MESSAGES_NEW, MESSAGE_NEW_COLUMNS, "conversation_key", "messages_key");
        createTable(db, TABLE_POWERBI_REPORTS, REPORT_COLUMNS);
        createTable(db, TABLE_POWERBI_COMMENTS, COMMENT_COLUMNS);
        createTable(db, TABLE_DRIVERS, DRIVER_COLUMNS, "IDNo");
        createTable(db, TABLE_TRUCKS, TRUCK_COLUMNS);
        createTable(db, TABLE_UNITS, UNIT_COLUMNS);
        createTable(db, TABLE_FAVORITE_TRUCKS, FAVORITE_TRUCK_COLUMNS);
        createTable(db, TABLE_EQUIPMENT, EQUIPMENT_COLUMNS);
        createTable(db, TABLE_LOAD_TL, LOAD_TL_COLUMNS);
        createTable(db, TABLE_BOL_STOPS, BOL_STOP_COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reads every user table from sqlite_master, leaving out SQLite's own tables and
        // android_metadata, so tables of any earlier schema are dropped too, not only those that
        // onCreate makes.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
        List<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // The whole schema is rebuilt empty.
        onCreate(db);
    }

    /**
     * The columns of a table preceded by its row number.
     */
    private static String[] withId(String[] columns) {
        // ["a", "b"] becomes ["_id", "a", "b"].
        String[] withId = new String[columns.length + 1];
        withId[0] = "_id";
        System.arraycopy(columns, 0, withId, 1, columns.length);
        return withId;
    }

    /**
     * A table with a key holds one row per key: adding a row with a stored key replaces that row
     * (the callers add a driver or message again on every refresh, some at the same time).
     */
    private static void createTable(SQLiteDatabase db, String table, String[] columns, String... key) {
        // Every column is TEXT, so numbers compare as strings unless a query casts them: "930"
        // sorts after "1000" as text, which is why the time and stop orders use CAST(... AS
        // INTEGER).
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : columns) {
            sql.append(", ").append(column).append(" TEXT");
        }
        // With key {"IDNo"} this appends ", UNIQUE (IDNo) ON CONFLICT REPLACE"; a replaced row
        // gets a new _id, so it moves to the end of an _id order.
        if (key.length > 0) sql.append(", UNIQUE (").append(String.join(", ", key)).append(") ON CONFLICT REPLACE");
        db.execSQL(sql.append(")").toString());
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private long insert(String table, String[] columns, String... values) {
        // values[i] goes into columns[i], so callers pass one value per column in the array's
        // order; fewer values throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            contentValues.put(columns[i], values[i]);
        }
        // Returns the new row's _id, or -1 when the insert failed; SQLiteDatabase.insert reports
        // failure this way instead of throwing.
        return getWritableDatabase().insert(table, null, contentValues);
    }

    /**
     * Takes alternating names and values: values("status", "3") sets status to "3"; an odd count
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ContentValues values(String... pairs) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            contentValues.put(pairs[i], pairs[i + 1]);
        }
        return contentValues;
    }

    private int update(String table, ContentValues contentValues, String where, String... whereArgs) {
        // A null where changes every row, which switchELDToActive and the clearing methods rely
        // on.
        return getWritableDatabase().update(table, contentValues, where, whereArgs);
    }

    private int delete(String table, String where, String... whereArgs) {
        // A null where deletes every row of the table.
        return getWritableDatabase().delete(table, where, whereArgs);
    }

    private boolean exists(String table, String where, String... whereArgs) {
        // A null where counts every row.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, where, whereArgs) > 0;
    }

    private int count(String table, String where, String... whereArgs) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, where, whereArgs);
    }

    /**
     * Values come out in the array's order, whatever the table's column order; a name the cursor
     * lacks throws IllegalArgumentException.
     */
    private static String[] read(Cursor cursor, String[] columns) {
        String[] v = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            v[i] = cursor.getString(cursor.getColumnIndexOrThrow(columns[i]));
        }
        return v;
    }

    private <T> ArrayList<T> queryList(String table, String[] columns, RowMapper<T> mapper, String where, String orderBy, String... whereArgs) {
        ArrayList<T> list = new ArrayList<>();
        // A null projection returns every column, _id included, and read then picks the named
        // ones.
        Cursor cursor = getReadableDatabase().query(table, null, where, whereArgs, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                list.add(mapper.map(read(cursor, columns)));
            }
        } finally {
            // The finally closes the cursor even when a mapper throws.
            cursor.close();
        }
        return list;
    }

    private <T> T queryFirst(String table, String[] columns, RowMapper<T> mapper, String where, String orderBy, String... whereArgs) {
        // The "1" limit reads a single row.
        Cursor cursor = getReadableDatabase().query(table, null, where, whereArgs, null, null, orderBy, "1");
        try {
            // null when no row matches.
            return cursor.moveToFirst() ? mapper.map(read(cursor, columns)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first column of the first row, or "" when the query returns no row or a null value.
     */
    private String queryString(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            // Callers cannot tell a missing row from an empty or NULL value, since all three give
            // "".
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    private ArrayList<String> queryStrings(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                // One entry per row, in the query's order.
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private int queryInt(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            // 0 when the query returns no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * A column of the turn at the given position of a day, or "" when the day has fewer turns.
     */
    private String turnValue(String table, String column, String date, int position, String order) {
        // SQLite treats a negative OFFSET as zero, so without this check -1 would return the first
        // turn instead of "".
        if (position < 0) return "";
        // With TURNS_ORDER, a day with turns at 0000, 0600, 0800 and 2400 is ordered 0000, 2400,
        // 0600, 0800, so position 2 gives the 0600 turn; with TIME_ORDER it gives the 0800 turn.
        return queryString("SELECT " + column + " FROM " + table + " WHERE TurnDateTime = ? ORDER BY " + order + " LIMIT 1 OFFSET " + position, date);
    }

    /**
     * A column of the day's current turn: the latest one by time, leaving out the end-of-day
     * turn.
     */
    private String currentTurnValue(String column, String date) {
        // For turns at 0000, 0800, 1330 and 2400 this reads the 1330 turn; when two turns share a
        // time code, the later insert wins.
        return queryString("SELECT " + column + " FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? AND TimeCode <> ? ORDER BY CAST(TimeCode AS INTEGER) DESC, _id DESC LIMIT 1", date, TIME_CODE_END);
    }

    private static String now(String pattern, TimeZone timeZone) {
        // Locale.US keeps the digits and separators ASCII whatever the device's language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date());
    }

    private static Date parseLogDate(String date) {
        try {
            // SimpleDateFormat is not thread-safe, and a new one per call is never shared; a null
            // date throws NullPointerException, which is caught below, so null input gives null.
            return new SimpleDateFormat(LOG_DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Sorts log dates ("MM/dd/yyyy") in calendar order, oldest first; unreadable dates go first.
     */
    private static void sortLogDates(List<String> dates) {
        // Calendar order differs from text order across years: "12/31/2023" sorts before
        // "01/02/2024", while a plain string sort would put it after.
        Collections.sort(dates, (left, right) -> {
            Date leftDate = parseLogDate(left);
            Date rightDate = parseLogDate(right);
            if (leftDate == null || rightDate == null) {
                // An unreadable date sorts before a readable one; two unreadable dates compare
                // equal.
                return leftDate == null ? (rightDate == null ? 0 : -1) : 1;
            }
            return leftDate.compareTo(rightDate);
        });
    }

    private static EnumHelper.RecordOfDutyStatus toRecordOfDutyStatus(String codeStatus, String specialStatus) {
        // A special status wins over the status code: code "3" (driving) with special status "2"
        // gives YARD_MOVE.
        if ("1".equals(specialStatus)) return EnumHelper.RecordOfDutyStatus.PERSONAL_CONVEYANCE;
        if ("2".equals(specialStatus)) return EnumHelper.RecordOfDutyStatus.YARD_MOVE;
        if ("3".equals(specialStatus)) return EnumHelper.RecordOfDutyStatus.WAITING_TIME;
        // A null, "1" or unknown code falls through to OFF_DUTY.
        switch (codeStatus == null ? "" : codeStatus) {
            case "2":
                return EnumHelper.RecordOfDutyStatus.SLEEPER_BERTH;
            case "3":
                return EnumHelper.RecordOfDutyStatus.DRIVE;
            case "4":
                return EnumHelper.RecordOfDutyStatus.ON_DUTY;
            default:
                return EnumHelper.RecordOfDutyStatus.OFF_DUTY;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Loads and load history (DispatchLoadListRes.Loads)
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.Loads toLoad(String[] v) {
        // v holds the 33 LOAD_COLUMNS values in order.
        return new DispatchLoadListRes.Loads(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32]);
    }

    public void addLoadData(String idno, String load_id, String pickup_address, String ship_address,
            String load_class, String status, String notes, String equipment, String equipmentx,
            String truck_no, String trailer_no, String temp, String commodity, String haz,
            String weight, String pieces, String pallets, String seal, String container,
            String chassis, String vessel, String bookingno, String steamshipline,
            String releasenumber, String drivername, String codrivername, String dispnotes,
            String miles, String io, String driverpay, String driverpaycd, String driverid,
            String codriverid) {
        // Each call adds a row, and nothing replaces an earlier row with the same idno;
        // CheckIfLoadExists can test for one first.
        insert(TABLE_LOADS, LOAD_COLUMNS, idno, load_id, pickup_address, ship_address, load_class, status, notes, equipment,
                equipmentx, truck_no, trailer_no, temp, commodity, haz, weight, pieces, pallets,
                seal, container, chassis, vessel, bookingno, steamshipline, releasenumber,
                drivername, codrivername, dispnotes, miles, io, driverpay, driverpaycd, driverid,
                codriverid);
    }

    public void addLoadHistoryData(String idno, String load_id, String pickup_address, String ship_address,
            String load_class, String status, String notes, String equipment, String equipmentx,
            String truck_no, String trailer_no, String temp, String commodity, String haz,
            String weight, String pieces, String pallets, String seal, String container,
            String chassis, String vessel, String bookingno, String steamshipline,
            String releasenumber, String drivername, String codrivername, String dispnotes,
            String miles, String io, String driverpay, String driverpaycd, String driverid,
            String codriverid) {
        // Same column layout as the current loads, so toLoad reads both tables.
        insert(TABLE_LOAD_HISTORY, LOAD_COLUMNS, idno, load_id, pickup_address, ship_address, load_class, status, notes, equipment,
                equipmentx, truck_no, trailer_no, temp, commodity, haz, weight, pieces, pallets,
                seal, container, chassis, vessel, bookingno, steamshipline, releasenumber,
                drivername, codrivername, dispnotes, miles, io, driverpay, driverpaycd, driverid,
                codriverid);
    }

    public boolean CheckIfLoadExists(String idno) {
        // Matches the record's idno, not its load_id.
        return exists(TABLE_LOADS, "idno = ?", idno);
    }

    public boolean CheckIfLoadHistoryExists(String idno) {
        return exists(TABLE_LOAD_HISTORY, "idno = ?", idno);
    }

    public DispatchLoadListRes.Loads getLoad(String idno) {
        // No order is given, so with more than one row for an idno, any of them may come back.
        return queryFirst(TABLE_LOADS, LOAD_COLUMNS, this::toLoad, "idno = ?", null, idno);
    }

    public DispatchLoadListRes.Loads getLoadHistory(String idno) {
        return queryFirst(TABLE_LOAD_HISTORY, LOAD_COLUMNS, this::toLoad, "idno = ?", null, idno);
    }

    public List<DispatchLoadListRes.Loads> getAllLoads() {
        // Insertion order.
        return queryList(TABLE_LOADS, LOAD_COLUMNS, this::toLoad, null, "_id ASC");
    }

    public List<DispatchLoadListRes.Loads> getAllLoadHistory() {
        // Newest first, the reverse of the current list.
        return queryList(TABLE_LOAD_HISTORY, LOAD_COLUMNS, this::toLoad, null, "_id DESC");
    }

    public void deleteLoad(String idno) {
        delete(TABLE_LOADS, "idno = ?", idno);
    }

    public void deleteLoadHistory(String idno) {
        delete(TABLE_LOAD_HISTORY, "idno = ?", idno);
    }

    public void deleteAllLoads() {
        // Clears the current loads only; their stops and commodities stay.
        delete(TABLE_LOADS, null);
    }

    /**
     * Clears the history of loads, trips and reservations.
     */
    public void deleteAllHistory() {
        // Current loads, trips and reservations are not touched.
        delete(TABLE_LOAD_HISTORY, null);
        delete(TABLE_TRIP_HISTORY, null);
        delete(TABLE_RESERVATION_HISTORY, null);
    }

    /**
     * Sets the status of the load or trip with this load (trip) ID, current or in history.
     */
    public void updateLoadStatus(String loadID, String status) {
        // The one ID is matched against load_id in both load tables and against trip_id in both
        // trip tables; a table with no match changes no row.
        update(TABLE_LOADS, values("status", status), "load_id = ?", loadID);
        update(TABLE_LOAD_HISTORY, values("status", status), "load_id = ?", loadID);
        update(TABLE_TRIPS, values("status", status), "trip_id = ?", loadID);
        update(TABLE_TRIP_HISTORY, values("status", status), "trip_id = ?", loadID);
    }

    /**
     * Copies a stop's actual container and chassis onto the intermodal load it belongs to.
     */
    public void updateINTLoadDetails(String stopIdno, String container, String chassis) {
        // Two steps: the stop's loadORtrip_idno is looked up first, and then the load with that
        // idno gets the values.
        String loadIdno = queryString("SELECT loadORtrip_idno FROM " + TABLE_STOPS + " WHERE idno = ?", stopIdno);
        update(TABLE_LOADS, values("container", container, "chassis", chassis), "idno = ?", loadIdno);
    }

    // ---------------------------------------------------------------------------------------
    // Stops (DispatchLoadListRes.Stops)
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.Stops toStop(String[] v) {
        // v holds the 51 STOP_COLUMNS values in order.
        return new DispatchLoadListRes.Stops(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
                v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47], v[48],
                v[49], v[50]);
    }

    /**
     * The stop's actual date is left empty until the stop is arrived at or completed.
     */
    public void addStopData(String loadORtrip_idno, String idno, String stop_no, String typesc, String company,
            String address, String latitude, String longitude, String dispatch_stage,
            String dispatch_delivery_done, String load_id, String contact, String avail_date,
            String time_from, String time_to, String pieces, String weight, String notes,
            String msglinkid, String phone, String reference, String scheduled, String pdref,
            String temp, String space, String poolyn, String pickupeq, String dropeq,
            String actualtimein, String actualtimeout, String actualpieces, String actualweight,
            String actualsealno, String actualpallets, String actualtemp, String actualrefno,
            String actualcontainer, String actualchassis, String directions, String shipconsid,
            String seal, String availfromdate, String schedulepallets, String schedulepieces,
            String scheduleweight, String scheduletemp, String schedulecontainer,
            String schedulechassis, String com_values, String haz) {
        // The empty string between actualchassis and directions fills actualDate.
        insert(TABLE_STOPS, STOP_COLUMNS, loadORtrip_idno, idno, stop_no, typesc, company, address, latitude, longitude,
                dispatch_stage, dispatch_delivery_done, load_id, contact, avail_date, time_from,
                time_to, pieces, weight, notes, msglinkid, phone, reference, scheduled, pdref,
                temp, space, poolyn, pickupeq, dropeq, actualtimein, actualtimeout, actualpieces,
                actualweight, actualsealno, actualpallets, actualtemp, actualrefno,
                actualcontainer, actualchassis, "", directions, shipconsid, seal, availfromdate,
                schedulepallets, schedulepieces, scheduleweight, scheduletemp, schedulecontainer,
                schedulechassis, com_values, haz);
    }

    public boolean CheckIfStopExists(String idno) {
        return exists(TABLE_STOPS, "idno = ?", idno);
    }

    public DispatchLoadListRes.Stops getStop(String idno) {
        return queryFirst(TABLE_STOPS, STOP_COLUMNS, this::toStop, "idno = ?", null, idno);
    }

    /**
     * The stops of a load or trip in stop-number order.
     */
    public List<DispatchLoadListRes.Stops> getAllStops(String loadORtrip_idno) {
        // stop_no is cast so that stop 10 follows stop 9; equal numbers keep insertion order.
        return queryList(TABLE_STOPS, STOP_COLUMNS, this::toStop, "loadORtrip_idno = ?", "CAST(stop_no AS INTEGER) ASC, _id ASC", loadORtrip_idno);
    }

    public void deleteStop(String idno) {
        delete(TABLE_STOPS, "idno = ?", idno);
    }

    public void deleteAllStopsWithLoadIDNO(String loadORtrip_idno) {
        // Deletes every stop of one load or trip.
        delete(TABLE_STOPS, "loadORtrip_idno = ?", loadORtrip_idno);
    }

    public void updateStopArrived(String idno, String actualDate, String actualtimein) {
        // Only the arrival date and time-in change; the delivery flag and stage are left as they
        // are.
        update(TABLE_STOPS, values("actualDate", actualDate, "actualtimein", actualtimein), "idno = ?", idno);
    }

    /**
     * Stores a stop's actual values. The commodity values entered for it are kept on the stop as
     * "id,pieces,weight|id,pieces,weight" and on each commodity.
     */
    public void updateStopCompleted(String idno, String actualDate, String actualtimein, String actualtimeout,
                                    String actualpieces, String actualweight, String actualsealno, String actualrefno,
                                    String actualtemp, String actualcontainer, String dispatch_stage, List<DispatchLoadListRes.Coms> coms) {
        ContentValues contentValues = values("actualDate", actualDate, "actualtimein", actualtimein,
                "actualtimeout", actualtimeout, "actualpieces", actualpieces, "actualweight", actualweight,
                "actualsealno", actualsealno, "actualrefno", actualrefno, "actualtemp", actualtemp,
                "actualcontainer", actualcontainer, "dispatch_stage", dispatch_stage);
        // A null list leaves com_values as it was; an empty list writes "".
        if (coms != null) {
            StringBuilder comValues = new StringBuilder();
            for (DispatchLoadListRes.Coms com : coms) {
                // For commodities 11 (5 pieces, 1200) and 12 (3 pieces, 800) this builds
                // "11,5,1200|12,3,800".
                if (comValues.length() > 0) comValues.append("|");
                comValues.append(com.getiDNo()).append(",").append(com.getActualPieces()).append(",").append(com.getActualWeight());
                // Each commodity row is updated while the string is built, in its own statement,
                // before the stop itself.
                updateCommodityActualPiecesWeight(com.getiDNo(), com.getActualPieces(), com.getActualWeight());
            }
            contentValues.put("com_values", comValues.toString());
        }
        update(TABLE_STOPS, contentValues, "idno = ?", idno);
    }

    public void updateStopActualINT(String idno, String actualtimein, String actualtimeout, String actualDate,
                                    String actualcontainer, String actualchassis, String actualrefno, String actualpieces,
                                    String actualweight, String actualsealno, String dispatch_stage) {
        // The intermodal variant also stores the chassis, and it leaves com_values and the
        // commodities untouched.
        update(TABLE_STOPS, values("actualtimein", actualtimein, "actualtimeout", actualtimeout,
                "actualDate", actualDate, "actualcontainer", actualcontainer, "actualchassis", actualchassis,
                "actualrefno", actualrefno, "actualpieces", actualpieces, "actualweight", actualweight,
                "actualsealno", actualsealno, "dispatch_stage", dispatch_stage), "idno = ?", idno);
    }

    public void updateStopDelivery(String idno, String dispatch_delivery_done) {
        // Changes only the delivery flag of one stop.
        update(TABLE_STOPS, values("dispatch_delivery_done", dispatch_delivery_done), "idno = ?", idno);
    }

    public void updateStopPiecesWeight(String idno, String actualpieces, String actualweight) {
        update(TABLE_STOPS, values("actualpieces", actualpieces, "actualweight", actualweight), "idno = ?", idno);
    }

    /**
     * An update held back for a missing document leaves the stop not done.
     */
    public void documentCheckFailure(String idno) {
        // Stored as the string "false".
        update(TABLE_STOPS, values("dispatch_delivery_done", "false"), "idno = ?", idno);
    }

    public String getStopComValues(String idno) {
        // Returns the stop's "id,pieces,weight|..." string as updateStopCompleted wrote it, or ""
        // before completion.
        return queryString("SELECT com_values FROM " + TABLE_STOPS + " WHERE idno = ?", idno);
    }

    // ---------------------------------------------------------------------------------------
    // Commodities (DispatchLoadListRes.Coms)
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.Coms toCom(String[] v) {
        // v holds the 50 COM_COLUMNS values in order.
        return new DispatchLoadListRes.Coms(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
                v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47], v[48],
                v[49]);
    }

    /**
     * The update flag and updated pieces and weight stay empty until the driver changes them.
     */
    public void addCommodityData(String IDNo, String LoadID, String CompID, String CompLtr, String ComName,
            String StockID, String Color, String Pieces, String PiecesPU, String PiecesPUDam,
            String PiecesPUVar, String PiecesDel, String PiecesDelDam, String PiecesDelVar,
            String Weight, String AsWeight, String TariffWeight, String ComSpace,
            String SeatsPerPiece, String LoadComNotes, String SealNo, String Pallets, String Rate,
            String RateType, String Amount, String ComValue, String HazClass, String ShipID,
            String ConsID, String FDAYN, String EDIRefs, String DimL, String DimW, String DimH,
            String DimMeas, String StackableYN, String FloorLoadYN, String Equipment,
            String DimLIn, String DimWIn, String DimHIn, String ComMake, String ComModel,
            String JobDetIDNo, String AllComValues, String ActualPieces, String ActualWeight) {
        // The three empty strings fill UpdateYN, UpdatedPieces and UpdatedWeight, ahead of the
        // actual pieces and weight.
        insert(TABLE_COMMODITIES, COM_COLUMNS, IDNo, LoadID, CompID, CompLtr, ComName, StockID, Color, Pieces, PiecesPU,
                PiecesPUDam, PiecesPUVar, PiecesDel, PiecesDelDam, PiecesDelVar, Weight, AsWeight,
                TariffWeight, ComSpace, SeatsPerPiece, LoadComNotes, SealNo, Pallets, Rate,
                RateType, Amount, ComValue, HazClass, ShipID, ConsID, FDAYN, EDIRefs, DimL, DimW,
                DimH, DimMeas, StackableYN, FloorLoadYN, Equipment, DimLIn, DimWIn, DimHIn,
                ComMake, ComModel, JobDetIDNo, AllComValues, "", "", "", ActualPieces, ActualWeight);
    }

    public boolean CheckIfCommodityExistsWithComIdno(String IDNo) {
        // Matches the commodity's own record number.
        return exists(TABLE_COMMODITIES, "IDNo = ?", IDNo);
    }

    public boolean CheckIfCommodityExistsWithLoadID(String LoadID) {
        return exists(TABLE_COMMODITIES, "LoadID = ?", LoadID);
    }

    public boolean CheckIfCommodityExistsWithShipConID(String shipConID) {
        // The same ID is tried as shipper and as consignee, so the check covers commodities picked
        // up or dropped there.
        return exists(TABLE_COMMODITIES, "ShipID = ? OR ConsID = ?", shipConID, shipConID);
    }

    public List<DispatchLoadListRes.Coms> getAllCommodityWithLoadID(String LoadID) {
        // Insertion order.
        return queryList(TABLE_COMMODITIES, COM_COLUMNS, this::toCom, "LoadID = ?", "_id ASC", LoadID);
    }

    public List<DispatchLoadListRes.Coms> getAllCommodityWithShipConID(String shipConID) {
        return queryList(TABLE_COMMODITIES, COM_COLUMNS, this::toCom, "ShipID = ? OR ConsID = ?", "_id ASC", shipConID, shipConID);
    }

    public void deleteCommodity(String IDNo) {
        delete(TABLE_COMMODITIES, "IDNo = ?", IDNo);
    }

    public void deleteAllComsWithLoadID(String LoadID) {
        delete(TABLE_COMMODITIES, "LoadID = ?", LoadID);
    }

    public void updateCommodityActualPiecesWeight(String IDNo, String actualPieces, String actualWeight) {
        // Called for each commodity by updateStopCompleted, as well as directly.
        update(TABLE_COMMODITIES, values("ActualPieces", actualPieces, "ActualWeight", actualWeight), "IDNo = ?", IDNo);
    }

    /**
     * Clears the actual pieces and weight entered for the commodities picked up or dropped at a
     * shipper/consignee.
     */
    public void deleteCommodityActualPiecesWeight(String shipConID) {
        // Stores empty strings rather than NULL.
        update(TABLE_COMMODITIES, values("ActualPieces", "", "ActualWeight", ""), "ShipID = ? OR ConsID = ?", shipConID, shipConID);
    }

    // ---------------------------------------------------------------------------------------
    // Trips and trip history (DispatchLoadListRes.Trips)
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.Trips toTrip(String[] v) {
        // v holds the 22 TRIP_COLUMNS values in order.
        return new DispatchLoadListRes.Trips(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21]);
    }

    public void addTripData(String idno, String status, String load_class, String trip_id, String truck_no,
            String trailer_no1, String trailer_no2, String start_date, String end_date,
            String pickup_address, String ship_address, String orig_city, String orig_state,
            String dest_city, String dest_state, String notes, String msglinkid, String miles,
            String pieces, String weight, String space, String codrivername) {
        // Each call adds a row, as with loads.
        insert(TABLE_TRIPS, TRIP_COLUMNS, idno, status, load_class, trip_id, truck_no, trailer_no1, trailer_no2, start_date,
                end_date, pickup_address, ship_address, orig_city, orig_state, dest_city,
                dest_state, notes, msglinkid, miles, pieces, weight, space, codrivername);
    }

    public void addTripHistoryData(String idno, String status, String load_class, String trip_id, String truck_no,
            String trailer_no1, String trailer_no2, String start_date, String end_date,
            String pickup_address, String ship_address, String orig_city, String orig_state,
            String dest_city, String dest_state, String notes, String msglinkid, String miles,
            String pieces, String weight, String space, String codrivername) {
        insert(TABLE_TRIP_HISTORY, TRIP_COLUMNS, idno, status, load_class, trip_id, truck_no, trailer_no1, trailer_no2, start_date,
                end_date, pickup_address, ship_address, orig_city, orig_state, dest_city,
                dest_state, notes, msglinkid, miles, pieces, weight, space, codrivername);
    }

    public boolean CheckIfTripExists(String idno) {
        return exists(TABLE_TRIPS, "idno = ?", idno);
    }

    public boolean CheckIfTripHistoryExists(String idno) {
        return exists(TABLE_TRIP_HISTORY, "idno = ?", idno);
    }

    public DispatchLoadListRes.Trips getTrip(String idno) {
        return queryFirst(TABLE_TRIPS, TRIP_COLUMNS, this::toTrip, "idno = ?", null, idno);
    }

    public DispatchLoadListRes.Trips getTripHistory(String idno) {
        return queryFirst(TABLE_TRIP_HISTORY, TRIP_COLUMNS, this::toTrip, "idno = ?", null, idno);
    }

    public List<DispatchLoadListRes.Trips> getAllTrips() {
        // Insertion order.
        return queryList(TABLE_TRIPS, TRIP_COLUMNS, this::toTrip, null, "_id ASC");
    }

    public List<DispatchLoadListRes.Trips> getAllTripHistory() {
        // Newest first.
        return queryList(TABLE_TRIP_HISTORY, TRIP_COLUMNS, this::toTrip, null, "_id DESC");
    }

    public void deleteTrip(String idno) {
        delete(TABLE_TRIPS, "idno = ?", idno);
    }

    public void deleteTripHistory(String idno) {
        delete(TABLE_TRIP_HISTORY, "idno = ?", idno);
    }

    public void deleteAllTrips() {
        // Clears the current trips only.
        delete(TABLE_TRIPS, null);
    }

    public void updateTripStatus(String idno, String status) {
        // Matches the trip's idno in the current table only, unlike updateLoadStatus, which
        // matches trip_id in both trip tables.
        update(TABLE_TRIPS, values("status", status), "idno = ?", idno);
    }

    // ---------------------------------------------------------------------------------------
    // Reservations and reservation history (DispatchLoadListRes.ReposReservations)
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.ReposReservations toReservation(String[] v) {
        // v holds the 7 RESERVATION_COLUMNS values.
        return new DispatchLoadListRes.ReposReservations(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
    }

    public void addReservationData(String idno, String title, String post_date, String load_class, String load_id,
            String reservation, String allowrejectyn) {
        // Each call adds a row.
        insert(TABLE_RESERVATIONS, RESERVATION_COLUMNS, idno, title, post_date, load_class, load_id, reservation, allowrejectyn);
    }

    public void addReservationHistoryData(String idno, String title, String post_date, String load_class, String load_id,
            String reservation, String allowrejectyn) {
        insert(TABLE_RESERVATION_HISTORY, RESERVATION_COLUMNS, idno, title, post_date, load_class, load_id, reservation, allowrejectyn);
    }

    public boolean CheckIfReservationExists(String idno) {
        return exists(TABLE_RESERVATIONS, "idno = ?", idno);
    }

    public boolean CheckIfReservationHistoryExists(String idno) {
        return exists(TABLE_RESERVATION_HISTORY, "idno = ?", idno);
    }

    public DispatchLoadListRes.ReposReservations getReservation(String idno) {
        return queryFirst(TABLE_RESERVATIONS, RESERVATION_COLUMNS, this::toReservation, "idno = ?", null, idno);
    }

    public DispatchLoadListRes.ReposReservations getReservationHistory(String idno) {
        return queryFirst(TABLE_RESERVATION_HISTORY, RESERVATION_COLUMNS, this::toReservation, "idno = ?", null, idno);
    }

    public List<DispatchLoadListRes.ReposReservations> getAllReservations() {
        // Insertion order.
        return queryList(TABLE_RESERVATIONS, RESERVATION_COLUMNS, this::toReservation, null, "_id ASC");
    }

    public List<DispatchLoadListRes.ReposReservations> getAllReservationHistory() {
        // Newest first.
        return queryList(TABLE_RESERVATION_HISTORY, RESERVATION_COLUMNS, this::toReservation, null, "_id DESC");
    }

    public void deleteReservation(String idno) {
        delete(TABLE_RESERVATIONS, "idno = ?", idno);
    }

    public void deleteReservationHistory(String idno) {
        delete(TABLE_RESERVATION_HISTORY, "idno = ?", idno);
    }

    public void deleteAllRepos() {
        // Clears the current reservations only; the history stays.
        delete(TABLE_RESERVATIONS, null);
    }

    // ---------------------------------------------------------------------------------------
    // ELD devices (DispatchLoadListRes.ELD); the active one has eld_active "1"
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.ELD toELD(String[] v) {
        // v holds the 11 ELD_COLUMNS values.
        return new DispatchLoadListRes.ELD(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]);
    }

    /**
     * Stores a device as inactive, replacing an earlier row for the same device name.
     */
    public void addELDData(String eld_name, String eld_vehicleID, String eld_truck_num, String eld_truck_make,
                           String eld_truck_model, String eld_trailer_num, String eld_trailer_num2,
                           String eld_currentFirmware, String eld_latestFirmware) {
        // Deleting by name first keeps one row per device; the new row is inactive and gets a new
        // _id, so a re-added active device has to be switched on again.
        delete(TABLE_ELD, "eld_name = ?", eld_name);
        // The "0" after the name is the inactive flag; the trailing "" fills
        // eld_latestFirmware_ID.
        insert(TABLE_ELD, ELD_COLUMNS, eld_name, "0", eld_vehicleID, eld_truck_num, eld_truck_make, eld_truck_model,
                eld_trailer_num, eld_trailer_num2, eld_currentFirmware, eld_latestFirmware, "");
    }

    public boolean CheckIfELDExists() {
        return exists(TABLE_ELD, null);
    }

    public boolean CheckIfActiveELDExists() {
        // The flag is compared as the text '1'.
        return exists(TABLE_ELD, "eld_active = '1'");
    }

    public DispatchLoadListRes.ELD getActiveELD() {
        // When more than one row is active, the newest one wins.
        return queryFirst(TABLE_ELD, ELD_COLUMNS, this::toELD, "eld_active = '1'", "_id DESC");
    }

    public DispatchLoadListRes.ELD getELDByName(String eld_name) {
        // The newest row for the name.
        return queryFirst(TABLE_ELD, ELD_COLUMNS, this::toELD, "eld_name = ?", "_id DESC", eld_name);
    }

    public List<DispatchLoadListRes.ELD> getAllELD() {
        return queryList(TABLE_ELD, ELD_COLUMNS, this::toELD, null, "_id ASC");
    }

    /**
     * Makes this device the only active one.
     */
    public void switchELDToActive(String eld_name) {
        // Two statements: every device is switched off, then the named one on; an unknown name
        // leaves no device active.
        update(TABLE_ELD, values("eld_active", "0"), null);
        update(TABLE_ELD, values("eld_active", "1"), "eld_name = ?", eld_name);
    }

    public void invalidateELD(String eld_name) {
        // Switches one device off without touching the others.
        update(TABLE_ELD, values("eld_active", "0"), "eld_name = ?", eld_name);
    }

    public void deleteELD(String eld_name) {
        delete(TABLE_ELD, "eld_name = ?", eld_name);
    }

    public void deleteAllELD() {
        delete(TABLE_ELD, null);
    }

    // ---------------------------------------------------------------------------------------
    // Offline queue (DispatchLoadListRes.Offline): requests kept until the network is back
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.Offline toOffline(String[] v) {
        // v holds the 9 OFFLINE_COLUMNS values.
        return new DispatchLoadListRes.Offline(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
    }

    public void addOfflineData(String action, String id, String latitude, String longitude, String time, String iDNO,
            String acceptReject, String signature, String lastName) {
        // Each call queues one more entry.
        insert(TABLE_OFFLINE, OFFLINE_COLUMNS, action, id, latitude, longitude, time, iDNO, acceptReject, signature, lastName);
    }

    public boolean CheckIfOfflineExists() {
        return exists(TABLE_OFFLINE, null);
    }

    public boolean CheckIfOfflineExistsWithAction(String action) {
        return exists(TABLE_OFFLINE, "action = ?", action);
    }

    public List<DispatchLoadListRes.Offline> getAllOffline() {
        // Oldest first, in the order the entries were queued.
        return queryList(TABLE_OFFLINE, OFFLINE_COLUMNS, this::toOffline, null, "_id ASC");
    }

    /**
     * The distinct times (log dates for new-day entries) queued under an action, oldest first.
     */
    public List<String> getAllOffLineDates(String action) {
        // Each time appears once, placed by its first queued entry: entries for 03/02, 03/01 and
        // 03/02 give "03/02", then "03/01".
        return queryStrings("SELECT time FROM " + TABLE_OFFLINE + " WHERE action = ? GROUP BY time ORDER BY MIN(_id) ASC", action);
    }

    public void deleteOffline(String action, String id) {
        // Removes every entry with that action and ID.
        delete(TABLE_OFFLINE, "action = ? AND id = ?", action, id);
    }

    public void deleteAllOffline() {
        delete(TABLE_OFFLINE, null);
    }

    /**
     * Writes the server's log ID to the offline entries queued for a log date.
     */
    public void updateOfflineLogId(String logId, String logDate) {
        // Every queued entry whose time equals the log date takes the new ID, whatever its action.
        update(TABLE_OFFLINE, values("id", logId), "time = ?", logDate);
    }

    // ---------------------------------------------------------------------------------------
    // Readings from the ELD device: speed, mileage and engine hours
    // ---------------------------------------------------------------------------------------

    public void addOfflineData(String dateTime, String result, String speed, String mileage, String engineHours) {
        // This five-value overload writes device readings, not queued requests.
        insert(TABLE_BT, BT_COLUMNS, dateTime, result, speed, mileage, engineHours);
    }

    /**
     * The speed of the latest reading, "0" before any reading.
     */
    public String getCurrentSpeed() {
        // The newest reading by insertion.
        String speed = queryString("SELECT speed FROM " + TABLE_BT + " ORDER BY _id DESC LIMIT 1");
        // Both an empty speed and no readings at all read as "0".
        return speed.equals("") ? "0" : speed;
    }

    /**
     * Deletes the readings of a log date ("MM/dd/yyyy"); reading times start with the date.
     */
    public void deleteBTDay(String date) {
        // "03/05/2024" plus "%" matches "03/05/2024 14:22:10" and any other time that day.
        delete(TABLE_BT, "dateTime LIKE ?", date + "%");
    }

    public void deleteAllBT() {
        delete(TABLE_BT, null);
    }

    /**
     * Deletes the log data of days more than two weeks old: logs, turns, their carrier edits,
     * violations and device readings.
     */
    public void delete2weekData() {
        // The limit keeps the current time of day: run at 03/20 10:00 it is 03/06 10:00, so a
        // 03/06 log (read as midnight) is removed and a 03/07 log is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -14);
        Date limit = calendar.getTime();
        // Days are gathered from both logs and turns, so the turns of a day without a log row are
        // removed too.
        List<String> days = new ArrayList<>(queryStrings("SELECT DISTINCT LogDate FROM " + TABLE_SMLOGS));
        for (String day : queryStrings("SELECT DISTINCT TurnDateTime FROM " + TABLE_SMLOG_TURNS)) {
            if (!days.contains(day)) days.add(day);
        }
        for (String day : days) {
            Date date = parseLogDate(day);
            // An unreadable date is never removed.
            if (date != null && date.before(limit)) {
                delete(TABLE_SMLOGS, "LogDate = ?", day);
                delete(TABLE_SMLOG_TURNS, "TurnDateTime = ?", day);
                delete(TABLE_SMLOG_TURN_CARRIER_EDITS, "TurnDateTime = ?", day);
                delete(TABLE_VIOLATIONS, "vDate = ?", day);
                // Device readings are matched by the dateTime prefix.
                deleteBTDay(day);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Inbox and outbox messages (DispatchLoadListRes.Messages)
    // ---------------------------------------------------------------------------------------

    private static final String MESSAGE_INBOX = "Inbox";
    /**
     * The values written into the type column.
     */
    private static final String MESSAGE_OUTBOX = "Outbox";

    private DispatchLoadListRes.Messages toMessage(String[] v) {
        // v holds the 9 MESSAGE_COLUMNS values.
        return new DispatchLoadListRes.Messages(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
    }

    public void addInboxMessageData(String idno, String post_date, String msg_title, String msg_body, String msgfrom,
            String eld_logstatus, String eld_logdate, String eld_statusupdate_datetime) {
        // The type goes first, and the caller's values follow it.
        insert(TABLE_MESSAGES, MESSAGE_COLUMNS, MESSAGE_INBOX, idno, post_date, msg_title, msg_body, msgfrom, eld_logstatus,
                eld_logdate, eld_statusupdate_datetime);
    }

    public void addOutboxMessageData(String idno, String post_date, String msg_title, String msg_body, String msgto) {
        // The recipient is kept in the msgfrom column; the three ELD fields are empty.
        insert(TABLE_MESSAGES, MESSAGE_COLUMNS, MESSAGE_OUTBOX, idno, post_date, msg_title, msg_body, msgto, "", "", "");
    }

    public boolean checkIfMessageExists(String idno) {
        // Checks both boxes.
        return exists(TABLE_MESSAGES, "idno = ?", idno);
    }

    public DispatchLoadListRes.Messages getMessage(String idno) {
        // The newest row with that idno from either box.
        return queryFirst(TABLE_MESSAGES, MESSAGE_COLUMNS, this::toMessage, "idno = ?", "_id DESC", idno);
    }

    public List<DispatchLoadListRes.Messages> getAllInboxMessages() {
        // Newest first.
        return queryList(TABLE_MESSAGES, MESSAGE_COLUMNS, this::toMessage, "type = ?", "_id DESC", MESSAGE_INBOX);
    }

    public List<DispatchLoadListRes.Messages> getAllOutboxMessages() {
        // Newest first.
        return queryList(TABLE_MESSAGES, MESSAGE_COLUMNS, this::toMessage, "type = ?", "_id DESC", MESSAGE_OUTBOX);
    }

    public void deleteAllInboMessages() {
        // The outbox is untouched.
        delete(TABLE_MESSAGES, "type = ?", MESSAGE_INBOX);
    }

    public void deleteAllOutboMessages() {
        delete(TABLE_MESSAGES, "type = ?", MESSAGE_OUTBOX);
    }

    // ---------------------------------------------------------------------------------------
    // Carrier edits sent to the driver (DispatchLoadListRes.Carrier_Edits)
    // ---------------------------------------------------------------------------------------

    private static final String UNRESPONDED = "didRespondYN IS NULL OR didRespondYN NOT IN ('Accepted', 'Rejected')";

    private DispatchLoadListRes.Carrier_Edits toCarrierEdit(String[] v) {
        // v holds idno and didRespondYN.
        return new DispatchLoadListRes.Carrier_Edits(v[0], v[1]);
    }

    /**
     * Stores an edit with the log status it came with; it counts as answered once that status is
     * "Accepted" or "Rejected".
     */
    public void addCarrierEditData(String idno, String eld_logstatus) {
        // The log status is stored in didRespondYN.
        insert(TABLE_CARRIER_EDITS, CARRIER_EDIT_COLUMNS, idno, eld_logstatus);
    }

    public boolean CheckIfCarrierEdit_UnrespondedExists() {
        // NULL, "" or any other value counts as unanswered; only the exact strings "Accepted" and
        // "Rejected" do not.
        return exists(TABLE_CARRIER_EDITS, UNRESPONDED);
    }

    public List<DispatchLoadListRes.Carrier_Edits> getCarrierEdits_UnResponded() {
        // Oldest first.
        return queryList(TABLE_CARRIER_EDITS, CARRIER_EDIT_COLUMNS, this::toCarrierEdit, UNRESPONDED, "_id ASC");
    }

    public void updateCarrierEditToResponded(String idno, String response) {
        // The response overwrites the stored log status.
        update(TABLE_CARRIER_EDITS, values("didRespondYN", response), "idno = ?", idno);
    }

    public void deleteCarrierEdit(String idno) {
        delete(TABLE_CARRIER_EDITS, "idno = ?", idno);
    }

    public void deleteAllCarrierEdits() {
        delete(TABLE_CARRIER_EDITS, null);
    }

    // ---------------------------------------------------------------------------------------
    // Daily logs (SMLogsDataRes), one row per log date. FinalYN is "-1" once the log is
    // finalized and "0" before; CertifiedDate is empty until the driver certifies the log.
    // ---------------------------------------------------------------------------------------

    private SMLogsDataRes toSMLog(String[] v) {
        // v holds the 58 SMLOG_COLUMNS values in order.
        return new SMLogsDataRes(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
                v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47], v[48],
                v[49], v[50], v[51], v[52], v[53], v[54], v[55], v[56], v[57]);
    }

    public void addSMLogsData(String LogID, String LogDate, String InputDate, String UserName, String DriverID,
            String DriverName, String CoDriverID, String CoDriverName, String TruckID,
            String TruckNumber, String StartCity, String StartState, String StartOdom,
            String EndCity, String EndState, String EndOdom, String MilesTraveled,
            String MilesDriving, String LoadID, String TotalOffDuty, String TotalSleeper,
            String TotalDriving, String TotalOnDuty, String FinalYN, String StatusFinal,
            String AccumSleeperBerth, String AccumOffDuty, String AccumDrivingTime,
            String AccumOnDuty, String LastDriveTime, String LastOnDuty, String CurrentOnDuty,
            String CurrentDriveTime, String CurrentOffDuty14, String CarrySB, String CarryDT,
            String LastSB, String SleeperTime, String InViolation10, String InViolation15,
            String IsReset, String AccumOffDuty34, String Reset6070, String HangingSB,
            String EightHourSB, String SBReset, String Accum6070, String AccumBreak,
            String CurrentAvail_11, String CurrentAvail_14, String PotentialAvail_11,
            String PotentialAvail_14, String Avail6070, String LastReset, String TrailerNum,
            String Notes, String EldNumber, String CertifiedDate) {
        // Each call adds a row; checkIfSMLogsDayExists can test a date first.
        insert(TABLE_SMLOGS, SMLOG_COLUMNS, LogID, LogDate, InputDate, UserName, DriverID, DriverName, CoDriverID,
                CoDriverName, TruckID, TruckNumber, StartCity, StartState, StartOdom, EndCity,
                EndState, EndOdom, MilesTraveled, MilesDriving, LoadID, TotalOffDuty, TotalSleeper,
                TotalDriving, TotalOnDuty, FinalYN, StatusFinal, AccumSleeperBerth, AccumOffDuty,
                AccumDrivingTime, AccumOnDuty, LastDriveTime, LastOnDuty, CurrentOnDuty,
                CurrentDriveTime, CurrentOffDuty14, CarrySB, CarryDT, LastSB, SleeperTime,
                InViolation10, InViolation15, IsReset, AccumOffDuty34, Reset6070, HangingSB,
                EightHourSB, SBReset, Accum6070, AccumBreak, CurrentAvail_11, CurrentAvail_14,
                PotentialAvail_11, PotentialAvail_14, Avail6070, LastReset, TrailerNum, Notes,
                EldNumber, CertifiedDate);
    }

    public boolean checkIfSMLogsDayExists(String logDate) {
        return exists(TABLE_SMLOGS, "LogDate = ?", logDate);
    }

    /**
     * True while no daily log is stored.
     */
    public boolean checkSMLogsDateisEmpty() {
        return !exists(TABLE_SMLOGS, null);
    }

    public int getNumberOfSMLogsDates() {
        // Each date counts once, even with several rows.
        return queryInt("SELECT COUNT(DISTINCT LogDate) FROM " + TABLE_SMLOGS);
    }

    /**
     * The dates of the stored logs, oldest first.
     */
    public ArrayList<String> getAllSMLogsDays() {
        // The distinct dates, put in calendar order by sortLogDates.
        ArrayList<String> days = queryStrings("SELECT DISTINCT LogDate FROM " + TABLE_SMLOGS);
        sortLogDates(days);
        return days;
    }

    public String getSMLogsLogID(String logDate) {
        // The newest row for the date.
        return queryString("SELECT LogID FROM " + TABLE_SMLOGS + " WHERE LogDate = ? ORDER BY _id DESC LIMIT 1", logDate);
    }

    public List<SMLogsDataRes> getAllSMLogsData() {
        List<SMLogsDataRes> logs = queryList(TABLE_SMLOGS, SMLOG_COLUMNS, this::toSMLog, null, "_id ASC");
        // Sorted by calendar date; a log with an unreadable date compares equal to any other, and
        // the stable sort leaves ties in insertion order.
        Collections.sort(logs, (left, right) -> {
            Date leftDate = parseLogDate(left.getLogDate());
            Date rightDate = parseLogDate(right.getLogDate());
            return leftDate == null || rightDate == null ? 0 : leftDate.compareTo(rightDate);
        });
        return logs;
    }

    public SMLogsDataRes getSMLogsDataByDate(String logDate) {
        // The newest row for the date.
        return queryFirst(TABLE_SMLOGS, SMLOG_COLUMNS, this::toSMLog, "LogDate = ?", "_id DESC", logDate);
    }

    public void deleteAllLogs() {
        // Turns and carrier edits stay.
        delete(TABLE_SMLOGS, null);
    }

    /**
     * The server's log ID for a log created on the device.
     */
    public void updateLogIDFromCreation(String logId, String logDate) {
        // The log and its turns, matched by date, take the server's ID; carrier-edited turns keep
        // theirs.
        update(TABLE_SMLOGS, values("LogID", logId), "LogDate = ?", logDate);
        update(TABLE_SMLOG_TURNS, values("LogID", logId), "TurnDateTime = ?", logDate);
    }

    public void finalizeSMLog(String logDate) {
        // "-1" marks a finalized log.
        update(TABLE_SMLOGS, values("FinalYN", "-1"), "LogDate = ?", logDate);
    }

    public void unFinalizeSMLog(String logDate) {
        update(TABLE_SMLOGS, values("FinalYN", "0"), "LogDate = ?", logDate);
    }

    public boolean checkIfSMLogIsFinal(String logDate) {
        // Only the exact text "-1" counts as final.
        return exists(TABLE_SMLOGS, "LogDate = ? AND FinalYN = '-1'", logDate);
    }

    /**
     * Certifies the log with the current UTC date and time.
     */
    public void certifySMLog(String logDate) {
        // Stored as, for example, "03/05/2024 18:30:00", in UTC.
        update(TABLE_SMLOGS, values("CertifiedDate", now("MM/dd/yyyy HH:mm:ss", TimeZone.getTimeZone("UTC"))), "LogDate = ?", logDate);
    }

    public void unCertifySMLog(String logDate) {
        // An empty string rather than NULL.
        update(TABLE_SMLOGS, values("CertifiedDate", ""), "LogDate = ?", logDate);
    }

    public boolean checkIfSMLogIsCertified(String logDate) {
        // NULL and "" both count as not certified.
        return exists(TABLE_SMLOGS, "LogDate = ? AND CertifiedDate IS NOT NULL AND CertifiedDate <> ''", logDate);
    }

    public String getSMLogCertifiedDateTime(String logDate) {
        // "" when there is no log or it is not certified.
        return queryString("SELECT CertifiedDate FROM " + TABLE_SMLOGS + " WHERE LogDate = ?", logDate);
    }

    public boolean CheckIfUnCertifiedLogsExist() {
        return exists(TABLE_SMLOGS, "CertifiedDate IS NULL OR CertifiedDate = ''");
    }

    public List<SMLogsDataRes> getAllUncertifiedSMLogs() {
        List<SMLogsDataRes> logs = new ArrayList<>();
        for (SMLogsDataRes log : getAllSMLogsData()) {
            // In date order, as getAllSMLogsData returns them.
            if (log.getCertified_date() == null || log.getCertified_date().equals("")) {
                logs.add(log);
            }
        }
        return logs;
    }

    /**
     * The day's totals in the order off duty, sleeper, driving, on duty.
     */
    public ArrayList<String> getSMLogTotals(String logDate) {
        ArrayList<String> totals = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT TotalOffDuty, TotalSleeper, TotalDriving, TotalOnDuty FROM " + TABLE_SMLOGS + " WHERE LogDate = ?", new String[]{logDate});
        try {
            // An empty list when the date has no log.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < 4; i++) {
                    totals.add(cursor.getString(i));
                }
            }
        } finally {
            cursor.close();
        }
        return totals;
    }

    public void updateSMLogTotals(String logDate, String totalOnDuty, String totalDriving, String totalSleeper, String totalOffDuty) {
        // The arguments come on-duty first, the reverse of the order getSMLogTotals returns.
        update(TABLE_SMLOGS, values("TotalOnDuty", totalOnDuty, "TotalDriving", totalDriving,
                "TotalSleeper", totalSleeper, "TotalOffDuty", totalOffDuty), "LogDate = ?", logDate);
    }

    public void updateSMLogAccums(String accumDrivingTime, String accumOnDuty, String accumSleeperBerth, String currentAvail_11,
                                  String currentAvail_14, String avail6070, String accumOffDuty, String lastReset,
                                  String isReset, String logDate) {
        // Sets nine accumulator and availability columns for the date in one statement.
        update(TABLE_SMLOGS, values("AccumDrivingTime", accumDrivingTime, "AccumOnDuty", accumOnDuty,
                "AccumSleeperBerth", accumSleeperBerth, "CurrentAvail_11", currentAvail_11,
                "CurrentAvail_14", currentAvail_14, "Avail6070", avail6070, "AccumOffDuty", accumOffDuty,
                "LastReset", lastReset, "IsReset", isReset), "LogDate = ?", logDate);
    }

    public void updateSMLogAccumsLogin(String currentAvail_11, String currentAvail_14, String logDate) {
        // Only the two availability values change.
        update(TABLE_SMLOGS, values("CurrentAvail_11", currentAvail_11, "CurrentAvail_14", currentAvail_14), "LogDate = ?", logDate);
    }

    public void updateSMLogGuageAccums(String accumDrivingTime, String accumOnDuty, String accumSleeperBerth,
                                       String currentAvail_11, String currentAvail_14, String avail6070, String logDate) {
        update(TABLE_SMLOGS, values("AccumDrivingTime", accumDrivingTime, "AccumOnDuty", accumOnDuty,
                "AccumSleeperBerth", accumSleeperBerth, "CurrentAvail_11", currentAvail_11,
                "CurrentAvail_14", currentAvail_14, "Avail6070", avail6070), "LogDate = ?", logDate);
    }

    public void updateSMLogGuageAccumsTotals(String currentAvail_11, String currentAvail_14, String avail6070, String logDate) {
        update(TABLE_SMLOGS, values("CurrentAvail_11", currentAvail_11, "CurrentAvail_14", currentAvail_14,
                "Avail6070", avail6070), "LogDate = ?", logDate);
    }

    public String getCurrentAvail11(String logDate) {
        // "" when the date has no log.
        return queryString("SELECT CurrentAvail_11 FROM " + TABLE_SMLOGS + " WHERE LogDate = ?", logDate);
    }

    public String getCurrentAvail14(String logDate) {
        return queryString("SELECT CurrentAvail_14 FROM " + TABLE_SMLOGS + " WHERE LogDate = ?", logDate);
    }

    public String getCurrentAvail6070(String logDate) {
        return queryString("SELECT Avail6070 FROM " + TABLE_SMLOGS + " WHERE LogDate = ?", logDate);
    }

    /**
     * Form and manner of a day's log: truck, trailer, shipping document, distance and route.
     */
    public FormAndMannerActivity.FormAndMannerBean getFormAndManner(String logDate) {
        // Reads a subset of columns; read takes them by name, so the cursor's other columns are
        // ignored.
        return queryFirst(TABLE_SMLOGS, new String[]{"TruckNumber", "TrailerNum", "LoadID", "MilesTraveled", "StartCity",
                        "StartState", "EndCity", "EndState", "Notes"},
                v -> new FormAndMannerActivity.FormAndMannerBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]),
                "LogDate = ?", "_id DESC", logDate);
    }

    public void updateFormAndManner(String logDate, String truckNumber, String trailerNumber, String shippingNumber,
                                    String startCity, String startState, String endCity, String endState, String notes,
                                    String distance) {
        // The distance goes into MilesTraveled and the shipping number into LoadID.
        update(TABLE_SMLOGS, values("TruckNumber", truckNumber, "TrailerNum", trailerNumber, "LoadID", shippingNumber,
                "StartCity", startCity, "StartState", startState, "EndCity", endCity, "EndState", endState,
                "Notes", notes, "MilesTraveled", distance), "LogDate = ?", logDate);
    }

    public SMLogFM getSMLogFMbyDate(String logDate) {
        // The newest row for the date.
        return queryFirst(TABLE_SMLOGS, new String[]{"TruckNumber", "StartCity", "StartState", "EndCity", "EndState", "MilesTraveled"},
                v -> new SMLogFM(v[0], v[1], v[2], v[3], v[4], v[5]), "LogDate = ?", "_id DESC", logDate);
    }

    /**
     * The log of a date with its turns, as sent to the server; empty when there is no log.
     */
    public List<SMLogRes> getSMLogByDate(String logDate) {
        // One SMLogRes per log row of the date, newest first, each with its turns loaded.
        return queryList(TABLE_SMLOGS, SMLOG_COLUMNS, this::toSMLogRes, "LogDate = ?", "_id DESC", logDate);
    }

    /**
     * The logs of the current cycle: the last eight days, today included, oldest first.
     */
    public List<SMLogRes> getAllSMLogsInCycle() {
        // Midnight seven days back: on 03/20 the cycle starts at 03/13 00:00 and covers 03/13 to
        // 03/20.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        Date start = calendar.getTime();
        List<SMLogRes> logs = new ArrayList<>();
        for (String day : getAllSMLogsDays()) {
            Date date = parseLogDate(day);
            // Dates after today also pass, since only the start is checked.
            if (date != null && !date.before(start)) {
                logs.addAll(getSMLogByDate(day));
            }
        }
        return logs;
    }

    private SMLogRes toSMLogRes(String[] v) {
        // v is also used below for FinalYN, which toSMLog passes on as a plain column.
        SMLogsDataRes log = toSMLog(v);
        // Turns come in time order. The mapper takes the row number, IDs, date, time and status
        // fields, location, odometer, engine hours, notes and special status, and leaves out
        // StatusDuration, InputUser, ActCode and SkipReset34.
        List<SMLogTurnRes> turns = queryList(TABLE_SMLOG_TURNS, TURN_READ_COLUMNS, t -> new SMLogTurnRes(t[3], t[0], t[1], t[4],
                t[2], t[5], t[6], t[7], t[9], t[10], t[14], t[16], t[17], t[18], t[19], t[20], t[22], t[23], t[13], t[21]),
                "TurnDateTime = ?", TIME_ORDER, log.getLogDate());
        // The current status comes from the day's latest turn other than 2400; the log date is
        // passed a second time only when FinalYN is "-1", and an empty string otherwise.
        return new SMLogRes(log.getLogId(), log.getLogDate(), currentTurnValue("CodeStatus", log.getLogDate()), log.getTruckID(),
                log.getEld_number(), log.getTotalOffDuty(), log.getTotalDriving(), log.getTotalSleeper(), log.getTotalOnDuty(),
                "-1".equals(v[23]) ? log.getLogDate() : "", turns, log.getCertified_date());
    }

    // ---------------------------------------------------------------------------------------
    // Log turns (DispatchLoadListRes.log_turns): the duty status changes of each log date
    // (TurnDateTime). Status codes: 1 off duty, 2 sleeper, 3 driving, 4 on duty; special
    // statuses: 1 personal conveyance, 2 yard move, 3 waiting time. GeoTab turns keep their
    // parent log ID in ActCode and their annotation ID in SkipReset34.
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.log_turns toTurn(String[] v) {
        // v[0] is the row number, parsed to an int ahead of the 23 turn columns.
        return new DispatchLoadListRes.log_turns(Integer.parseInt(v[0]), v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23]);
    }

    /**
     * Stores a turn without odometer and engine hours.
     */
    public boolean addSMLogTurnData(Context context, String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
            String CodeMinutes, String CodeStatus, String StatusDuration, String RectCode,
            String InputDateTime, String InputUser, String ActCode, String txtNotes,
            String TimeCode, String SkipReset34, String Latitude, String Longitude, String City,
            String State, String AutoYN, String specialStatus) {
        // The odometer and engine hours are stored empty.
        return addSMLogTurnData(context, LogID, DriverID, TurnDateTime, CodeTime, CodeHours, CodeMinutes, CodeStatus, StatusDuration,
                RectCode, InputDateTime, InputUser, ActCode, txtNotes, TimeCode, SkipReset34, Latitude, Longitude, City, State,
                AutoYN, specialStatus, "", "");
    }

    /**
     * True when the turn was stored.
     */
    public boolean addSMLogTurnData(Context context, String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
            String CodeMinutes, String CodeStatus, String StatusDuration, String RectCode,
            String InputDateTime, String InputUser, String ActCode, String txtNotes,
            String TimeCode, String SkipReset34, String Latitude, String Longitude, String City,
            String State, String AutoYN, String specialStatus, String Odometer, String EngineHours) {
        // insert reports failure as -1, which becomes false.
        return insert(TABLE_SMLOG_TURNS, TURN_COLUMNS, LogID, DriverID, TurnDateTime, CodeTime, CodeHours, CodeMinutes, CodeStatus,
                StatusDuration, RectCode, InputDateTime, InputUser, ActCode, txtNotes, TimeCode,
                SkipReset34, Latitude, Longitude, City, State, AutoYN, specialStatus, Odometer,
                EngineHours) != -1;
    }

    public boolean checkIfSMLogTurnDayExists(String date) {
        return exists(TABLE_SMLOG_TURNS, "TurnDateTime = ?", date);
    }

    /**
     * True when the day already has a turn at this time ("HH:mm").
     */
    public boolean checkIfSMLogTurnExists(String date, String codeTime) {
        // An exact text match, so "9:05" does not find a turn stored as "09:05".
        return exists(TABLE_SMLOG_TURNS, "TurnDateTime = ? AND CodeTime = ?", date, codeTime);
    }

    /**
     * A new duty status can be recorded unless today's log date already has a turn at the current
     * minute, both in the HQ zone as turns are stored.
     */
    public boolean canInsertNewDutyRecord() {
        TimeDateUtil time = new TimeDateUtil(context);
        // Minute resolution: a second status within the same minute is refused.
        return !checkIfSMLogTurnExists(time.getLogDate(), time.getCurrentTime("HH:mm", "HQ"));
    }

    public List<DispatchLoadListRes.log_turns> getAllLogTurnsByDate(String date) {
        // TURNS_ORDER puts the day's 0000 and 2400 turns at positions 0 and 1, ahead of the others
        // in time order.
        return queryList(TABLE_SMLOG_TURNS, TURN_READ_COLUMNS, this::toTurn, "TurnDateTime = ?", TURNS_ORDER, date);
    }

    public int SMLogTurnTotalTurnsPerDay(String date) {
        // Counts every turn of the day, the 0000 and 2400 turns included.
        return count(TABLE_SMLOG_TURNS, "TurnDateTime = ?", date);
    }

    public int getAllSMLogTurns() {
        return count(TABLE_SMLOG_TURNS, null);
    }

    /**
     * The dates that have turns, oldest first.
     */
    public ArrayList<String> SMLogTurnGetAllDays() {
        // Calendar order, via sortLogDates.
        ArrayList<String> days = queryStrings("SELECT DISTINCT TurnDateTime FROM " + TABLE_SMLOG_TURNS);
        sortLogDates(days);
        return days;
    }

    public String SMLogTurnGetCodeTime(String date, int position) {
        // Unlike the readers below, this one counts positions in plain time order, with 0000 first
        // and 2400 last.
        return turnValue(TABLE_SMLOG_TURNS, "CodeTime", date, position, TIME_ORDER);
    }

    public String SMLogTurnGetCodeHours(String date, int position) {
        // Positions count in TURNS_ORDER, with 0000 and 2400 at 0 and 1.
        return turnValue(TABLE_SMLOG_TURNS, "CodeHours", date, position, TURNS_ORDER);
    }

    public String SMLogTurnGetCodeMins(String date, int position) {
        return turnValue(TABLE_SMLOG_TURNS, "CodeMinutes", date, position, TURNS_ORDER);
    }

    public String SMLogTurnGetCodeStatus(String date, int position) {
        return turnValue(TABLE_SMLOG_TURNS, "CodeStatus", date, position, TURNS_ORDER);
    }

    public String getSMLogTurnCity(String date, int position) {
        return turnValue(TABLE_SMLOG_TURNS, "City", date, position, TURNS_ORDER);
    }

    public String getSMLogTurnState(String date, int position) {
        return turnValue(TABLE_SMLOG_TURNS, "State", date, position, TURNS_ORDER);
    }

    public ArrayList<String> getAllSMLogTurnStatus(String date) {
        // Time order, with the 0000 turn first and the 2400 turn last; the times below come in the
        // same order, so the two lists line up.
        return queryStrings("SELECT CodeStatus FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? ORDER BY " + TIME_ORDER, date);
    }

    public ArrayList<String> getAllSMLogTurnTimes(String date) {
        return queryStrings("SELECT CodeTime FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? ORDER BY " + TIME_ORDER, date);
    }

    public String SMLogTurnGetCodeCurrentStatus(String date) {
        return currentTurnValue("CodeStatus", date);
    }

    public String SMLogTurnGetCodeCurrentSpecialStatus(String date) {
        return currentTurnValue("specialStatus", date);
    }

    /**
     * The time ("HH:mm") at which the day's current status began.
     */
    public String SMLogTurnGetCodeStatusStartTime(String date) {
        return currentTurnValue("CodeTime", date);
    }

    /**
     * The date and time at which the day's current status was recorded.
     */
    public String SMLogTurnGetCodeStatusStartTimeLastLog(String date) {
        return currentTurnValue("InputDateTime", date);
    }

    public String SMLogTurnGetInsertedLastCodeTime(String date) {
        // The last stored turn of the day by insertion, whatever its time.
        return queryString("SELECT CodeTime FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? ORDER BY _id DESC LIMIT 1", date);
    }

    public String SMLogTurnGetInsertedLastStatus(String date) {
        return queryString("SELECT CodeStatus FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? ORDER BY _id DESC LIMIT 1", date);
    }

    /**
     * The row number of the day's turn at a time ("HH:mm"), 0 when there is none.
     */
    public int SMLogTurnGetLogID(String date, String codeTime) {
        return queryInt("SELECT _id FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? AND CodeTime = ? ORDER BY _id DESC LIMIT 1", date, codeTime);
    }

    public int getMaxIDNumOfADay(String date) {
        // The highest row number among the day's turns.
        return queryInt("SELECT MAX(_id) FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ?", date);
    }

    public String getSMLogTurnLogID(String date) {
        // The first turn in TURNS_ORDER, which is the 0000 turn when the day has one.
        return queryString("SELECT LogID FROM " + TABLE_SMLOG_TURNS + " WHERE TurnDateTime = ? ORDER BY " + TURNS_ORDER + " LIMIT 1", date);
    }

    public String getCitySMLogTurnsById(String id) {
        return queryString("SELECT City FROM " + TABLE_SMLOG_TURNS + " WHERE _id = ?", id);
    }

    public String getStateSMLogTurnsById(String id) {
        return queryString("SELECT State FROM " + TABLE_SMLOG_TURNS + " WHERE _id = ?", id);
    }

    public String getLogTurnParentID(String logId) {
        // The newest turn stored with that log ID.
        return queryString("SELECT ActCode FROM " + TABLE_SMLOG_TURNS + " WHERE LogID = ? ORDER BY _id DESC LIMIT 1", logId);
    }

    public String getAnnotationsID(String logId) {
        // Also read from the newest turn with that log ID.
        return queryString("SELECT SkipReset34 FROM " + TABLE_SMLOG_TURNS + " WHERE LogID = ? ORDER BY _id DESC LIMIT 1", logId);
    }

    /**
     * The latest turn of the latest day, leaving out end-of-day turns; null when there is none.
     */
    public DispatchLoadListRes.log_turns getCurrentSMLogTurn() {
        ArrayList<String> days = SMLogTurnGetAllDays();
        // Walks back from the latest day, so a day whose only turn is 2400 is passed over for the
        // day before.
        for (int i = days.size() - 1; i >= 0; i--) {
            DispatchLoadListRes.log_turns turn = queryFirst(TABLE_SMLOG_TURNS, TURN_READ_COLUMNS, this::toTurn,
                    "TurnDateTime = ? AND TimeCode <> ?", "CAST(TimeCode AS INTEGER) DESC, _id DESC", days.get(i), TIME_CODE_END);
            if (turn != null) return turn;
        }
        return null;
    }

    public String getCurrentStatus() {
        DispatchLoadListRes.log_turns turn = getCurrentSMLogTurn();
        // "" when no turn is stored.
        return turn == null ? "" : turn.getCodeStatus();
    }

    public EnumHelper.RecordOfDutyStatus getStatus() {
        DispatchLoadListRes.log_turns turn = getCurrentSMLogTurn();
        // OFF_DUTY when no turn is stored.
        return turn == null ? EnumHelper.RecordOfDutyStatus.OFF_DUTY : toRecordOfDutyStatus(turn.getCodeStatus(), turn.getSpecialStatus());
    }

    /**
     * The driver's status on today's log date (the HQ zone's day, as turns are stored), off duty when that day has no turn.
     */
    public EnumHelper.RecordOfDutyStatus getStatusForHOS() {
        String today = new TimeDateUtil(context).getLogDate();
        // Only today's turns count; without one, both values are "" and the result is OFF_DUTY.
        return toRecordOfDutyStatus(currentTurnValue("CodeStatus", today), currentTurnValue("specialStatus", today));
    }

    public void SMLogTurnUpdateSpecialStatus(String date, String codeTime, String specialStatus) {
        // Every turn of that day at that time is changed.
        update(TABLE_SMLOG_TURNS, values("specialStatus", specialStatus), "TurnDateTime = ? AND CodeTime = ?", date, codeTime);
    }

    public void SMLogTurnUpdateTxtNotes(String date, String txtNotes, String codeTime) {
        // The same update as updateSMLogTurnNotes, with the arguments in another order.
        update(TABLE_SMLOG_TURNS, values("txtNotes", txtNotes), "TurnDateTime = ? AND CodeTime = ?", date, codeTime);
    }

    public void updateSMLogTurnNotes(String txtNotes, String codeTime, String date) {
        update(TABLE_SMLOG_TURNS, values("txtNotes", txtNotes), "TurnDateTime = ? AND CodeTime = ?", date, codeTime);
    }

    /**
     * Sets the status of the day's first turn (00:00), which carries the previous day's status.
     */
    public void update00StatusSMLogTurn(String date, String codeStatus) {
        // "0000" plus status "2" gives RectCode "00002", keeping the code in step with the new
        // status.
        update(TABLE_SMLOG_TURNS, values("CodeStatus", codeStatus, "RectCode", TIME_CODE_START + codeStatus),
                "TurnDateTime = ? AND TimeCode = ?", date, TIME_CODE_START);
    }

    /**
     * Sets the status of the day's end turn (24:00).
     */
    public void update24StatusSMLogTurn(String date, String codeStatus) {
        // Status "3" gives RectCode "24003".
        update(TABLE_SMLOG_TURNS, values("CodeStatus", codeStatus, "RectCode", TIME_CODE_END + codeStatus),
                "TurnDateTime = ? AND TimeCode = ?", date, TIME_CODE_END);
    }

    public void updateSMLogTurnStatus(String codeStatus, String specialStatus, String timeCode, int rowNumber, String date) {
        // Row and date must both match; time code "0930" with status "3" gives RectCode "09303".
        update(TABLE_SMLOG_TURNS, values("CodeStatus", codeStatus, "specialStatus", specialStatus,
                "RectCode", timeCode + codeStatus), "_id = ? AND TurnDateTime = ?", String.valueOf(rowNumber), date);
    }

    /**
     * Moves a turn to another time: hours, minutes, time code ("Hmm") and time ("H:mm").
     */
    public void updateSMLogTurnTime(int rowNumber, String date, String codeHours, String codeMinutes, String timeCode, String codeTime) {
        // RectCode is not recomputed here; the status update above is what rewrites it.
        update(TABLE_SMLOG_TURNS, values("CodeHours", codeHours, "CodeMinutes", codeMinutes, "TimeCode", timeCode,
                "CodeTime", codeTime), "_id = ? AND TurnDateTime = ?", String.valueOf(rowNumber), date);
    }

    /**
     * Rewrites the turn with this row number.
     */
    public void updateSMLogTurns(int rowNumber, String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
            String CodeMinutes, String CodeStatus, String StatusDuration, String RectCode,
            String InputDateTime, String InputUser, String ActCode, String txtNotes,
            String TimeCode, String SkipReset34, String Latitude, String Longitude, String City,
            String State, String AutoYN, String specialStatus) {
        ContentValues contentValues = new ContentValues();
        // 21 values, in TURN_COLUMNS order up to specialStatus.
        String[] turn = {LogID, DriverID, TurnDateTime, CodeTime, CodeHours, CodeMinutes, CodeStatus, StatusDuration, RectCode,
                InputDateTime, InputUser, ActCode, txtNotes, TimeCode, SkipReset34, Latitude, Longitude, City, State, AutoYN,
                specialStatus};
        // Looping over the 21 values leaves Odometer and EngineHours as they were.
        for (int i = 0; i < turn.length; i++) {
            contentValues.put(TURN_COLUMNS[i], turn[i]);
        }
        update(TABLE_SMLOG_TURNS, contentValues, "_id = ?", String.valueOf(rowNumber));
    }

    public void updateSMLogTurns_LatAndLong(String date, String codeHours, String codeMinutes, String city, String state,
                                            String latitude, String longitude) {
        // Matched by the hours and minutes text, not by row.
        update(TABLE_SMLOG_TURNS, values("City", city, "State", state, "Latitude", latitude, "Longitude", longitude),
                "TurnDateTime = ? AND CodeHours = ? AND CodeMinutes = ?", date, codeHours, codeMinutes);
    }

    public void updateSMLogTurns_LatLong(String date, String codeStatus, String rectCode, String city, String state) {
        // RectCode together with the status picks the turns to change.
        update(TABLE_SMLOG_TURNS, values("City", city, "State", state),
                "TurnDateTime = ? AND CodeStatus = ? AND RectCode = ?", date, codeStatus, rectCode);
    }

    public void updateSMLogTurns_Odometer_EngineHours(String date, String codeStatus, String rectCode, String odometer, String engineHours) {
        // The same match by status and RectCode as above.
        update(TABLE_SMLOG_TURNS, values("Odometer", odometer, "EngineHours", engineHours),
                "TurnDateTime = ? AND CodeStatus = ? AND RectCode = ?", date, codeStatus, rectCode);
    }

    public void updateSMLogTurns_Status(String date, String codeStatus, String rectCode, String statusDuration) {
        update(TABLE_SMLOG_TURNS, values("StatusDuration", statusDuration),
                "TurnDateTime = ? AND CodeStatus = ? AND RectCode = ?", date, codeStatus, rectCode);
    }

    /**
     * Deletes each turn that repeats the status and special status of the turn before it. The
     * day's first and end turns stay.
     */
    public void removeDuplicateStatuses(String date) {
        // Read in TURNS_ORDER, so index 0 is the 0000 turn and index 1 is the 2400 turn when both
        // exist.
        List<DispatchLoadListRes.log_turns> turns = getAllLogTurnsByDate(date);
        for (int i = 1; i < turns.size(); i++) {
            // When the turn before is the 2400 turn, the first turn is used instead, so the first
            // turn after 2400 is checked against 0000.
            DispatchLoadListRes.log_turns previous = turns.get(TIME_CODE_END.equals(turns.get(i - 1).getTimeCode()) ? 0 : i - 1);
            DispatchLoadListRes.log_turns turn = turns.get(i);
            // String.valueOf makes two missing statuses compare equal.
            if (!TIME_CODE_END.equals(turn.getTimeCode())
                    && String.valueOf(turn.getCodeStatus()).equals(String.valueOf(previous.getCodeStatus()))
                    && String.valueOf(turn.getSpecialStatus()).equals(String.valueOf(previous.getSpecialStatus()))) {
                delete(TABLE_SMLOG_TURNS, "_id = ?", String.valueOf(turn.getRowNumber()));
                // The deleted turn leaves the list and i steps back, so the next turn is compared
                // with the one kept. For 0000 off, 2400 off, 0600 off, 0800 driving and 0900
                // driving, the 0600 and 0900 turns are deleted.
                turns.remove(i);
                i--;
            }
        }
    }

    public void deleteLastInserted() {
        // The highest row number in the whole table, whatever its day.
        getWritableDatabase().execSQL("DELETE FROM " + TABLE_SMLOG_TURNS + " WHERE _id = (SELECT MAX(_id) FROM " + TABLE_SMLOG_TURNS + ")");
    }

    public void deleteSMLogTurnDay(String date) {
        delete(TABLE_SMLOG_TURNS, "TurnDateTime = ?", date);
    }

    public void deleteAllLogTurns() {
        delete(TABLE_SMLOG_TURNS, null);
    }

    /**
     * The day's turns as sent back with a driver's answer to a carrier edit.
     */
    public List<UpdateEditLogRes> updateEditLog(String date) {
        // Each row becomes an UpdateEditLogRes with its row number first, the turn columns from
        // LogID to AutoYN, then the odometer and engine hours, with empty strings around them.
        return queryList(TABLE_SMLOG_TURNS, TURN_READ_COLUMNS, t -> new UpdateEditLogRes(Integer.valueOf(t[0]), "", "", t[1], t[2],
                t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], t[12], t[13], t[14], t[15], t[16], t[17], t[18], t[19],
                t[20], "", "", "", "", t[22], t[23], "", "", "", ""), "TurnDateTime = ?", TURNS_ORDER, date);
    }

    // ---------------------------------------------------------------------------------------
    // Carrier-edited turns: the day's turns as the carrier proposes them
    // ---------------------------------------------------------------------------------------

    private CarrierEditLogTurnsObject toCarrierEditLogTurn(String[] v) {
        // v comes from TURN_READ_COLUMNS: index 1 is LogID (passed twice), 4 CodeTime, 7
        // CodeStatus, 10 InputDateTime, 12 ActCode, 13 txtNotes and 15 SkipReset34. Indexes 16 to
        // 20 are the location and AutoYN, and 22 and 23 are the odometer and engine hours.
        return new CarrierEditLogTurnsObject(v[1], v[4], v[10], v[7], v[13], v[16], v[17], v[18], v[19], v[20], "", v[22], v[23],
                v[1], v[15], v[12]);
    }

    public void addSMLogTurnCarrierEditsData(String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
            String CodeMinutes, String CodeStatus, String StatusDuration, String RectCode,
            String InputDateTime, String InputUser, String ActCode, String txtNotes,
            String TimeCode, String SkipReset34, String Latitude, String Longitude, String City,
            String State, String AutoYN, String specialStatus, String Odometer, String EngineHours) {
        // The same layout as the turns table.
        insert(TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_COLUMNS, LogID, DriverID, TurnDateTime, CodeTime, CodeHours, CodeMinutes, CodeStatus,
                StatusDuration, RectCode, InputDateTime, InputUser, ActCode, txtNotes, TimeCode,
                SkipReset34, Latitude, Longitude, City, State, AutoYN, specialStatus, Odometer,
                EngineHours);
    }

    public boolean checkIfSMLogTurnCarrierEditsDayExists(String date) {
        return exists(TABLE_SMLOG_TURN_CARRIER_EDITS, "TurnDateTime = ?", date);
    }

    public int SMLogTurnCarrierEditsTotalTurnsPerDay(String date) {
        return count(TABLE_SMLOG_TURN_CARRIER_EDITS, "TurnDateTime = ?", date);
    }

    /**
     * A column of the edited turn at a position of the day, in the order the turns were stored.
     */
    private String carrierEditValue(String column, String date, int position) {
        if (position < 0) return "";
        // Positions follow insertion order here, unlike the Sorted readers below, which use time
        // order.
        return queryString("SELECT " + column + " FROM " + TABLE_SMLOG_TURN_CARRIER_EDITS + " WHERE TurnDateTime = ? ORDER BY _id ASC LIMIT 1 OFFSET " + position, date);
    }

    public String SMLogTurnCarrierEditsGetCodeHours(String date, int position) {
        return carrierEditValue("CodeHours", date, position);
    }

    public String SMLogTurnCarrierEditsGetCodeMins(String date, int position) {
        return carrierEditValue("CodeMinutes", date, position);
    }

    public String SMLogTurnCarrierEditsGetCodeStatus(String date, int position) {
        return carrierEditValue("CodeStatus", date, position);
    }

    public String getSMLoGturnCarrierEditsCodeHoursSorted(String date, int position) {
        // Time order, with 0000 first and 2400 last.
        return turnValue(TABLE_SMLOG_TURN_CARRIER_EDITS, "CodeHours", date, position, TIME_ORDER);
    }

    public String getSMLoGturnCarrierEditsCodeMinutesSorted(String date, int position) {
        return turnValue(TABLE_SMLOG_TURN_CARRIER_EDITS, "CodeMinutes", date, position, TIME_ORDER);
    }

    /**
     * The status of the edited turn at a time code ("HHmm").
     */
    public String SMLogTurnCarrierEditsGetCodeStatusSorted(String date, String timeCode) {
        // The newest edited turn with that time code.
        return queryString("SELECT CodeStatus FROM " + TABLE_SMLOG_TURN_CARRIER_EDITS + " WHERE TurnDateTime = ? AND TimeCode = ? ORDER BY _id DESC LIMIT 1", date, timeCode);
    }

    public List<CarrierEditsObject.Logturn> getAllLogTurnsCarrierEditsByDate(String date) {
        // Read with TURN_COLUMNS, which has no row number: v[2] is TurnDateTime and goes first,
        // and InputDateTime (v[9]) is passed twice.
        return queryList(TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_COLUMNS, v -> new CarrierEditsObject.Logturn(v[2], v[0], v[1], v[3],
                v[4], v[5], v[6], v[7], v[8], v[9], v[12], v[13], v[15], v[16], v[17], v[18], v[19], "", v[9], v[20], v[21], v[22]),
                "TurnDateTime = ?", TURNS_ORDER, date);
    }

    /**
     * The dates that have edited turns, oldest first.
     */
    public ArrayList<String> getAllCarrierEditLogs() {
        // Calendar order, via sortLogDates.
        ArrayList<String> days = queryStrings("SELECT DISTINCT TurnDateTime FROM " + TABLE_SMLOG_TURN_CARRIER_EDITS);
        sortLogDates(days);
        return days;
    }

    public ArrayList<CarrierEditLogTurnsObject> getAllCarrierEditLogTurnsForDate(String date) {
        // TURNS_ORDER, as for the driver's own turns.
        return queryList(TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_READ_COLUMNS, this::toCarrierEditLogTurn, "TurnDateTime = ?", TURNS_ORDER, date);
    }

    /**
     * The edit stored for a turn's log ID; an empty object (editDateTime "") when there is none.
     */
    public CarrierEditLogTurnsObject getCarrierEditLogTurnByParentID(String logID) {
        CarrierEditLogTurnsObject edit = queryFirst(TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_READ_COLUMNS, this::toCarrierEditLogTurn,
                "LogID = ?", "_id DESC", logID);
        // An empty object instead of null, so callers can read it without a null check.
        return edit == null ? new CarrierEditLogTurnsObject() : edit;
    }

    /**
     * The edit stored for a day at a time ("HH:mm"); an empty object when there is none.
     */
    public CarrierEditLogTurnsObject getCarrierEditLogTurnByCodeTime(String codeTime, String date) {
        CarrierEditLogTurnsObject edit = queryFirst(TABLE_SMLOG_TURN_CARRIER_EDITS, TURN_READ_COLUMNS, this::toCarrierEditLogTurn,
                "CodeTime = ? AND TurnDateTime = ?", "_id DESC", codeTime, date);
        return edit == null ? new CarrierEditLogTurnsObject() : edit;
    }

    public String getCarrierEditNotes(String logID) {
        // The newest edited turn with the log ID, or "" when there is none.
        return queryString("SELECT txtNotes FROM " + TABLE_SMLOG_TURN_CARRIER_EDITS + " WHERE LogID = ? ORDER BY _id DESC LIMIT 1", logID);
    }

    public void deleteSMLogTurnCarrierEditsDay(String date) {
        delete(TABLE_SMLOG_TURN_CARRIER_EDITS, "TurnDateTime = ?", date);
    }

    public void deleteAllSMLogTurnCarrierEdits() {
        delete(TABLE_SMLOG_TURN_CARRIER_EDITS, null);
    }

    /**
     * Deletes the carrier-edited turns of a day.
     */
    public void deleteSelectedCarrierEditLogTurn(String date) {
        // The same statement as deleteSMLogTurnCarrierEditsDay.
        delete(TABLE_SMLOG_TURN_CARRIER_EDITS, "TurnDateTime = ?", date);
    }

    /**
     * Deletes the carrier edit with this ID.
     */
    public void deleteSelectedCarrierEditLog(String idno) {
        // Works on the carrier edits table, like deleteCarrierEdit.
        delete(TABLE_CARRIER_EDITS, "idno = ?", idno);
    }

    // ---------------------------------------------------------------------------------------
    // Unassigned driving time recorded by the ELD while no driver was logged in
    // ---------------------------------------------------------------------------------------

    private DispatchLoadListRes.log_turns toUnassignedTurn(String[] v) {
        // v comes from UNASSIGNED_READ_COLUMNS. v[1] to v[21] are LogID to specialStatus; then
        // come an empty string, the odometer to the address (v[22] to v[27]), another empty string
        // and isLogSelected (v[28]).
        DispatchLoadListRes.log_turns turn = new DispatchLoadListRes.log_turns(v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], "",
                v[22], v[23], v[24], v[25], v[26], v[27], "", v[28]);
        // The row number is set afterwards, since this constructor does not take it.
        turn.setRowNumber(Integer.parseInt(v[0]));
        return turn;
    }

    /**
     * A new unassigned turn is selected (the driver unselects what is not his).
     */
    public void addUnassignedLogTurnData(String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
            String CodeMinutes, String CodeStatus, String StatusDuration, String RectCode,
            String InputDateTime, String InputUser, String ActCode, String txtNotes,
            String TimeCode, String SkipReset34, String Latitude, String Longitude, String City,
            String State, String AutoYN, String specialStatus, String Odometer, String EngineHours,
            String speed, String battery, String ignition, String address) {
        // The last value, "true", is isLogSelected.
        insert(TABLE_UNASSIGNED_LOG_TURNS, UNASSIGNED_COLUMNS, LogID, DriverID, TurnDateTime, CodeTime, CodeHours, CodeMinutes, CodeStatus,
                StatusDuration, RectCode, InputDateTime, InputUser, ActCode, txtNotes, TimeCode,
                SkipReset34, Latitude, Longitude, City, State, AutoYN, specialStatus, Odometer,
                EngineHours, speed, battery, ignition, address, "true");
    }

    public boolean checkIfUnassignedLogsExists() {
        return exists(TABLE_UNASSIGNED_LOG_TURNS, null);
    }

    public List<DispatchLoadListRes.log_turns> getAllUnassignedLogTurns() {
        return queryList(TABLE_UNASSIGNED_LOG_TURNS, UNASSIGNED_READ_COLUMNS, this::toUnassignedTurn, null, "_id ASC");
    }

    public List<DispatchLoadListRes.log_turns> getUnassignedLogTurnsWithDate(String date) {
        return queryList(TABLE_UNASSIGNED_LOG_TURNS, UNASSIGNED_READ_COLUMNS, this::toUnassignedTurn, "TurnDateTime = ?", TURNS_ORDER, date);
    }

    public List<DispatchLoadListRes.log_turns> getAllSelectedUnassignedLogTurns() {
        // Compares with the text 'true'.
        return queryList(TABLE_UNASSIGNED_LOG_TURNS, UNASSIGNED_READ_COLUMNS, this::toUnassignedTurn, "isLogSelected = 'true'", "_id ASC");
    }

    /**
     * "true" or "false"; "" for an unknown log ID.
     */
    public String checkIfUnassignedLogIsSelected(String logID) {
        // With no order given, any one matching row's flag is read when several turns share the
        // log ID.
        return queryString("SELECT isLogSelected FROM " + TABLE_UNASSIGNED_LOG_TURNS + " WHERE LogID = ?", logID);
    }

    public void updateUDTLogStatus(String logID, String codeStatus, String specialStatus, String isLogSelected) {
        // Every unassigned turn with that log ID changes.
        update(TABLE_UNASSIGNED_LOG_TURNS, values("CodeStatus", codeStatus, "specialStatus", specialStatus,
                "isLogSelected", isLogSelected), "LogID = ?", logID);
    }

    /**
     * The status of one unassigned turn, by its row (turns of a day share their LogID).
     */
    public void updateUDTLogStatusOfRow(int rowNumber, String codeStatus, String specialStatus) {
        update(TABLE_UNASSIGNED_LOG_TURNS, values("CodeStatus", codeStatus, "specialStatus", specialStatus),
                "_id = ?", String.valueOf(rowNumber));
    }

    /**
     * The unformatted date and time at which an unassigned turn was recorded.
     */
    public String getUDTUnformattedTime(String logID) {
        // "" for an unknown log ID.
        return queryString("SELECT InputDateTime FROM " + TABLE_UNASSIGNED_LOG_TURNS + " WHERE LogID = ?", logID);
    }

    /**
     * The places of unassigned driving turns that have no city yet, for reverse geocoding.
     */
    public ArrayList<LatAndLongReverseGeoCodeObject> getUnassignedDriveTimesToRGC() {
        ArrayList<LatAndLongReverseGeoCodeObject> places = new ArrayList<>();
        // Only driving turns (status 3) without a city; DISTINCT lists each coordinate pair once.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT Latitude, Longitude FROM " + TABLE_UNASSIGNED_LOG_TURNS
                + " WHERE CodeStatus = '3' AND (City IS NULL OR City = '')", null);
        try {
            while (cursor.moveToNext()) {
                LatAndLongReverseGeoCodeObject place = new LatAndLongReverseGeoCodeObject();
                place.latitude = cursor.getString(0);
                place.longitude = cursor.getString(1);
                places.add(place);
            }
        } finally {
            cursor.close();
        }
        return places;
    }

    /**
     * Gives the unassigned turns at these coordinates the city and state that a log turn at the
     * same place has.
     */
    public void updateUnassignedDriveTimesCityAndState(String latitude, String longitude) {
        // Looks for the newest log turn that has a city, at exactly the same latitude and
        // longitude text.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT City, State FROM " + TABLE_SMLOG_TURNS
                + " WHERE Latitude = ? AND Longitude = ? AND City IS NOT NULL AND City <> '' ORDER BY _id DESC LIMIT 1", new String[]{latitude, longitude});
        try {
            if (cursor.moveToFirst()) {
                // Nothing changes when no log turn at that place has a city.
                update(TABLE_UNASSIGNED_LOG_TURNS, values("City", cursor.getString(0), "State", cursor.getString(1)),
                        "Latitude = ? AND Longitude = ?", latitude, longitude);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The city and state stored for unassigned turns at these coordinates.
     */
    public LatAndLongReverseGeoCodeObject getCityAndState(String latitude, String longitude) {
        LatAndLongReverseGeoCodeObject place = new LatAndLongReverseGeoCodeObject();
        place.latitude = latitude;
        place.longitude = longitude;
        // Two separate queries on the newest matching row; each gives "" when there is none.
        place.city = queryString("SELECT City FROM " + TABLE_UNASSIGNED_LOG_TURNS + " WHERE Latitude = ? AND Longitude = ? ORDER BY _id DESC LIMIT 1", latitude, longitude);
        place.state = queryString("SELECT State FROM " + TABLE_UNASSIGNED_LOG_TURNS + " WHERE Latitude = ? AND Longitude = ? ORDER BY _id DESC LIMIT 1", latitude, longitude);
        return place;
    }

    public void deleteAllUnAssignedLogs() {
        delete(TABLE_UNASSIGNED_LOG_TURNS, null);
    }

    // ---------------------------------------------------------------------------------------
    // Violation history (DispatchLoadListRes.LogViolationHistories)
    // ---------------------------------------------------------------------------------------

    public void addSMLogViolationHistory(String idNo, String vDate, String vTime, String vTripId, String vCode,
            String txtVNotes, String vType) {
        insert(TABLE_VIOLATIONS, VIOLATION_COLUMNS, idNo, vDate, vTime, vTripId, vCode, txtVNotes, vType);
    }

    public ArrayList<String> getAllVTimesFromSMLogViolationHistory(String vDate) {
        // Both lists are in insertion order, so the times and types line up index by index.
        return queryStrings("SELECT vTime FROM " + TABLE_VIOLATIONS + " WHERE vDate = ? ORDER BY _id ASC", vDate);
    }

    public ArrayList<String> getAllVTypesFromSMLogViolationHistory(String vDate) {
        return queryStrings("SELECT vType FROM " + TABLE_VIOLATIONS + " WHERE vDate = ? ORDER BY _id ASC", vDate);
    }

    public void deleteSMLogViolationHistoryByDate(String vDate) {
        delete(TABLE_VIOLATIONS, "vDate = ?", vDate);
    }

    public void deleteAllViolations() {
        delete(TABLE_VIOLATIONS, null);
    }

    // ---------------------------------------------------------------------------------------
    // DVIRs sent from the device (DispatchLoadListRes.DVIR); json holds the inspected items
    // (DispatchLoadListRes.log_dvirs) as Gson wrote them
    // ---------------------------------------------------------------------------------------

    public void addDVIRData(String logDate, String postDate, String logID, String json, String dvir_type,
            String signature) {
        insert(TABLE_DVIR, DVIR_COLUMNS, logDate, postDate, logID, json, dvir_type, signature);
    }

    public boolean CheckIfDVIRExistsWithDate(String logDate) {
        return exists(TABLE_DVIR, "logDate = ?", logDate);
    }

    public List<DispatchLoadListRes.DVIR> getAllDvir() {
        // v holds the 6 DVIR_COLUMNS values.
        return queryList(TABLE_DVIR, DVIR_COLUMNS, v -> new DispatchLoadListRes.DVIR(v[0], v[1], v[2], v[3], v[4], v[5]), null, "_id ASC");
    }

    private List<DispatchLoadListRes.log_dvirs> getDVIRItems(String logDate, String typeID) {
        List<DispatchLoadListRes.log_dvirs> items = new ArrayList<>();
        // Every DVIR row of the date contributes its items, in insertion order.
        for (String json : queryStrings("SELECT json FROM " + TABLE_DVIR + " WHERE logDate = ? ORDER BY _id ASC", logDate)) {
            // The TypeToken keeps the list's element type, so Gson builds log_dvirs objects.
            List<DispatchLoadListRes.log_dvirs> list = new Gson().fromJson(json, new TypeToken<List<DispatchLoadListRes.log_dvirs>>() {
            }.getType());
            // Gson returns null for a null or empty JSON string; such rows are skipped.
            if (list == null) continue;
            for (DispatchLoadListRes.log_dvirs item : list) {
                // typeID must not be null; items with another type ID, or none, are left out.
                if (typeID.equals(item.getTypeID())) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * The names of the items of one type ("1" vehicle, "2" trailer) inspected on a date.
     */
    public ArrayList<String> getAllDrivingItmesForDVIR(String logDate, String typeID) {
        ArrayList<String> names = new ArrayList<>();
        for (DispatchLoadListRes.log_dvirs item : getDVIRItems(logDate, typeID)) {
            // Item names in the order getDVIRItems returns them, matching the remarks list index
            // by index.
            names.add(item.getItemName());
        }
        return names;
    }

    /**
     * The remarks on those items, in the same order.
     */
    public ArrayList<String> getAllRemarksItmesForDVIR(String logDate, String typeID) {
        ArrayList<String> remarks = new ArrayList<>();
        for (DispatchLoadListRes.log_dvirs item : getDVIRItems(logDate, typeID)) {
            remarks.add(item.getRemark());
        }
        return remarks;
    }

    public void deleteAllDVIR() {
        delete(TABLE_DVIR, null);
    }

    // ---------------------------------------------------------------------------------------
    // DVIR reports of the GeoTab screens (DVIRReport), keyed by date and trip type; defects
    // holds the report's DVIRDefect list as JSON
    // ---------------------------------------------------------------------------------------

    public void addDVIRReport(String ID, String logID, String logDate, String logTime, String postDate,
            String tripType, String inspectedTruck, String inspectedTrailer,
            String isSafeSatisfactory, String inspectionSent, String defects, String truckNumber,
            String trailerNumber, String signature, String defectListID, String geotabID,
            String certifyRemark, String driverID) {
        // Each call adds a row; getDVIRReport returns the newest row for an ID.
        insert(TABLE_DVIR_REPORT, DVIR_REPORT_COLUMNS, ID, logID, logDate, logTime, postDate, tripType, inspectedTruck, inspectedTrailer,
                isSafeSatisfactory, inspectionSent, defects, truckNumber, trailerNumber, signature,
                defectListID, geotabID, certifyRemark, driverID);
    }

    /**
     * The stored report, or an empty report (id "") when there is none.
     */
    public DVIRReport getDVIRReport(String ID) {
        DVIRReport report = queryFirst(TABLE_DVIR_REPORT, DVIR_REPORT_COLUMNS, v -> {
            // An empty or NULL defects column, as deleteAllDVIRDefect leaves it, reads as an empty
            // list.
            ArrayList<DVIRDefect> defects = v[10] == null || v[10].equals("") ? new ArrayList<>()
                    : new Gson().fromJson(v[10], new TypeToken<ArrayList<DVIRDefect>>() {
            }.getType());
            // Indexes 0 to 16 fill the report, with the parsed defects in place of index 10.
            return new DVIRReport(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], defects, v[11], v[12], v[13],
                    v[14], v[15], v[16]);
        }, "ID = ?", "_id DESC", ID);
        // An empty report rather than null.
        return report == null ? new DVIRReport() : report;
    }

    public void updateDVIRReport(DVIRReport report) {
        // Matched by report ID; the boolean flags are written as "true" or "false", a null
        // isSafeSatisfactory as "", and null defects as "[]".
        update(TABLE_DVIR_REPORT, values("logID", report.logID, "logDate", report.logDate, "logTime", report.logTime,
                "postDate", report.postDate, "tripType", report.tripType,
                "inspectedTruck", String.valueOf(report.inspectedTruck), "inspectedTrailer", String.valueOf(report.inspectedTrailer),
                "isSafeSatisfactory", report.isSafeSatisfactory == null ? "" : String.valueOf(report.isSafeSatisfactory),
                "inspectionSent", String.valueOf(report.inspectionSent),
                "defects", new Gson().toJson(report.defects == null ? new ArrayList<DVIRDefect>() : report.defects),
                "truckNumber", report.truckNumber, "trailerNumber", report.trailerNumber, "signature", report.signature,
                "defectListID", report.defectListID, "geotabID", report.geotabID, "certifyRemark", report.certifyRemark),
                "ID = ?", report.id);
    }

    public void deleteAllDVIRReport() {
        delete(TABLE_DVIR_REPORT, null);
    }

    /**
     * Clears the defects of every stored report.
     */
    public void deleteAllDVIRDefect() {
        // Empty text, which getDVIRReport reads as no defects.
        update(TABLE_DVIR_REPORT, values("defects", ""), null);
    }

    // ---------------------------------------------------------------------------------------
    // Conversations and their messages (ConversationModel). Lists are kept joined with "-----"
    // as ConversationModel writes them. "abc123" and "def456" are the conversations that hold
    // the dispatch office's inbox and outbox messages.
    // ---------------------------------------------------------------------------------------

    private static final String PCS_CONVERSATIONS = "conversation_key IN (?, ?)";
    /**
     * A row with a NULL conversation_key matches neither filter, since IN and NOT IN on NULL are
     * not true.
     */
    private static final String NON_PCS_CONVERSATIONS = "conversation_key NOT IN (?, ?)";
    private static final String PCS_INBOX_KEY = "abc123";
    private static final String PCS_OUTBOX_KEY = "def456";

    /**
     * v holds the 15 CONVERSATION_COLUMNS values.
     */
    private ConversationModel.Conversation toConversation(String[] v) {
        return new ConversationModel.Conversation(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14]);
    }

    private ConversationModel.Conversation.Messages toMessageNew(String[] v) {
        // v holds the 14 MESSAGE_NEW_COLUMNS values.
        return new ConversationModel.Conversation.Messages(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13]);
    }

    /**
     * Stores a conversation, replacing the stored one with the same key.
     */
    public void addConversation(String conversation_key, String conversation_to, String conversation_to_email,
            String conversation_from, String conversation_from_email,
            String conversation_all_users, String conversation_all_users_email,
            String conversation_deletedBy, String conversation_deletedBy_email,
            String conversation_pinnedBy, String conversation_pinnedBy_email,
            String conversation_last_message, String conversation_last_message_date,
            String conversation_last_sender, String conversation_createdDate) {
        // Delete then insert, so the conversation gets a new _id and moves to the end of
        // getAllConversations.
        delete(TABLE_CONVERSATIONS, "conversation_key = ?", conversation_key);
        insert(TABLE_CONVERSATIONS, CONVERSATION_COLUMNS, conversation_key, conversation_to, conversation_to_email, conversation_from,
                conversation_from_email, conversation_all_users, conversation_all_users_email,
                conversation_deletedBy, conversation_deletedBy_email, conversation_pinnedBy,
                conversation_pinnedBy_email, conversation_last_message,
                conversation_last_message_date, conversation_last_sender, conversation_createdDate);
    }

    public boolean checkIfConversationExists(String conversation_key) {
        return exists(TABLE_CONVERSATIONS, "conversation_key = ?", conversation_key);
    }

    public ConversationModel.Conversation getConversation(String conversation_key) {
        return queryFirst(TABLE_CONVERSATIONS, CONVERSATION_COLUMNS, this::toConversation, "conversation_key = ?", null, conversation_key);
    }

    public ArrayList<ConversationModel.Conversation> getAllConversations() {
        // Insertion order.
        return queryList(TABLE_CONVERSATIONS, CONVERSATION_COLUMNS, this::toConversation, null, "_id ASC");
    }

    /**
     * Pins the conversation for one user; empty strings unpin it.
     */
    public void updateConversationPinned(String conversation_key, String pinnedBy, String pinnedBy_email) {
        update(TABLE_CONVERSATIONS, values("conversation_pinnedBy", pinnedBy, "conversation_pinnedBy_email", pinnedBy_email),
                "conversation_key = ?", conversation_key);
    }

    /**
     * Deletes the conversations other than the dispatch office's.
     */
    public void deleteAllConversations() {
        // Keeps the two dispatch-office conversations.
        delete(TABLE_CONVERSATIONS, NON_PCS_CONVERSATIONS, PCS_INBOX_KEY, PCS_OUTBOX_KEY);
    }

    public void deleteAllConversations_ALL() {
        delete(TABLE_CONVERSATIONS, null);
    }

    public void addMessage(String conversation_key, String messages_key, String messages_date,
            String messages_message, String messages_read_receipt,
            String messages_read_receipt_email, String messages_deletedFor,
            String messages_deletedFor_email, String messages_FavoritedBy,
            String messages_FavoritedBy_email, String messages_sender,
            String messages_sender_email, String messages_subject, String messages_reference) {
        // The (conversation_key, messages_key) key makes a repeated message replace the stored
        // one, which gets a new _id.
        insert(TABLE_MESSAGES_NEW, MESSAGE_NEW_COLUMNS, conversation_key, messages_key, messages_date, messages_message,
                messages_read_receipt, messages_read_receipt_email, messages_deletedFor,
                messages_deletedFor_email, messages_FavoritedBy, messages_FavoritedBy_email,
                messages_sender, messages_sender_email, messages_subject, messages_reference);
    }

    public boolean checkIfMessageExistsWithConversationKey(String conversation_key) {
        return exists(TABLE_MESSAGES_NEW, "conversation_key = ?", conversation_key);
    }

    public ConversationModel.Conversation.Messages getMessage_New(String messages_key) {
        // The newest row with that message key.
        return queryFirst(TABLE_MESSAGES_NEW, MESSAGE_NEW_COLUMNS, this::toMessageNew, "messages_key = ?", "_id DESC", messages_key);
    }

    public ArrayList<ConversationModel.Conversation.Messages> getAllMessagesForConversation(String conversation_key) {
        return queryList(TABLE_MESSAGES_NEW, MESSAGE_NEW_COLUMNS, this::toMessageNew, "conversation_key = ?", "_id ASC", conversation_key);
    }

    public ArrayList<ConversationModel.Conversation.Messages> getAllFavoritedMessagesForConversation(String conversation_key) {
        // Only messages with a non-empty favorited email.
        return queryList(TABLE_MESSAGES_NEW, MESSAGE_NEW_COLUMNS, this::toMessageNew,
                "conversation_key = ? AND messages_FavoritedBy_email IS NOT NULL AND messages_FavoritedBy_email <> ''", "_id ASC", conversation_key);
    }

    /**
     * Marks the message as favorited by one user; empty strings clear it.
     */
    public void updateMessageFavoritedBy(String messages_key, String favoritedBy, String favoritedBy_email) {
        update(TABLE_MESSAGES_NEW, values("messages_FavoritedBy", favoritedBy, "messages_FavoritedBy_email", favoritedBy_email),
                "messages_key = ?", messages_key);
    }

    /**
     * Adds the user to the message's read receipts unless the email is already there.
     */
    public void updateMessageReadReceipt(String messages_key, String name, String email) {
        ConversationModel.Conversation.Messages message = getMessage_New(messages_key);
        // contains is an exact match against the email list, so the same email is never added
        // twice; an unknown key does nothing.
        if (message == null || message.getMessages_read_receipt_email().contains(email)) return;
        // Copies, so the message's own lists are not changed.
        List<String> names = new ArrayList<>(message.getMessages_read_receipt());
        List<String> emails = new ArrayList<>(message.getMessages_read_receipt_email());
        names.add(name);
        emails.add(email);
        // Both lists are written back joined, as ConversationModel writes them, and they stay the
        // same length.
        update(TABLE_MESSAGES_NEW, values("messages_read_receipt", ConversationModel.arrayListToString(names),
                "messages_read_receipt_email", ConversationModel.arrayListToString(emails)), "messages_key = ?", messages_key);
    }

    public void deleteMessage_NewWithConversationKey(String conversation_key) {
        delete(TABLE_MESSAGES_NEW, "conversation_key = ?", conversation_key);
    }

    /**
     * Deletes the dispatch office's inbox and outbox messages.
     */
    public void deleteAllMessages_New() {
        // Only the messages of the two dispatch-office conversations.
        delete(TABLE_MESSAGES_NEW, PCS_CONVERSATIONS, PCS_INBOX_KEY, PCS_OUTBOX_KEY);
    }

    public void deleteAllNonPCSMessages_New() {
        delete(TABLE_MESSAGES_NEW, NON_PCS_CONVERSATIONS, PCS_INBOX_KEY, PCS_OUTBOX_KEY);
    }

    public void deleteAllMessages_New_ALL() {
        delete(TABLE_MESSAGES_NEW, null);
    }

    // ---------------------------------------------------------------------------------------
    // Power BI reports, dashboards and tiles (type "report", "dashboard", "tile") and comments
    // ---------------------------------------------------------------------------------------

    private MobileBIModel.PowerBIReport toReport(String[] v) {
        // The favorite flag is true only for the text true, in any case; a NULL visit counter
        // reads as 0; the last visit is parsed back through ConversationModel.
        return new MobileBIModel.PowerBIReport(v[0], v[1], v[2], Boolean.parseBoolean(v[3]), v[4] == null ? 0 : Integer.parseInt(v[4]),
                ConversationModel.stringToTimestamp(v[5]), v[6], v[7], v[8]);
    }

    /**
     * v holds the 8 COMMENT_COLUMNS values.
     */
    private MobileBIModel.PowerBI_Comments toComment(String[] v) {
        return new MobileBIModel.PowerBI_Comments(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
    }

    public void addPowerBIReport(String report_id, String url, String type, String favorite_yn, int visit_counter,
                                 String last_visit_date, String display_name, String dashboard_type, String tile_id) {
        // The visit counter is stored as text.
        insert(TABLE_POWERBI_REPORTS, REPORT_COLUMNS, report_id, url, type, favorite_yn, String.valueOf(visit_counter),
                last_visit_date, display_name, dashboard_type, tile_id);
    }

    public boolean checkIfReportExists(String report_id) {
        return exists(TABLE_POWERBI_REPORTS, "report_id = ?", report_id);
    }

    public boolean checkIfTileExists(String tile_id) {
        return exists(TABLE_POWERBI_REPORTS, "tile_id = ?", tile_id);
    }

    public MobileBIModel.PowerBIReport getReport(String report_id) {
        // The newest row for the report ID.
        return queryFirst(TABLE_POWERBI_REPORTS, REPORT_COLUMNS, this::toReport, "report_id = ?", "_id DESC", report_id);
    }

    public MobileBIModel.PowerBIReport getTile(String tile_id) {
        return queryFirst(TABLE_POWERBI_REPORTS, REPORT_COLUMNS, this::toReport, "tile_id = ?", "_id DESC", tile_id);
    }

    public ArrayList<MobileBIModel.PowerBIReport> getAllReports() {
        // Only type "report"; dashboards come from the method below, and tiles are found only by
        // tile ID.
        return queryList(TABLE_POWERBI_REPORTS, REPORT_COLUMNS, this::toReport, "type = ?", "_id ASC", "report");
    }

    public ArrayList<MobileBIModel.PowerBIReport> getAllReports_Dashboard() {
        return queryList(TABLE_POWERBI_REPORTS, REPORT_COLUMNS, this::toReport, "type = ?", "_id ASC", "dashboard");
    }

    public void updateReportFavorite(String report_id, String favorite_yn) {
        update(TABLE_POWERBI_REPORTS, values("favorite_yn", favorite_yn), "report_id = ?", report_id);
    }

    public void updateReportCount(String report_id, int visit_counter) {
        // Sets the counter to the given value; the method below adds one in SQL instead.
        update(TABLE_POWERBI_REPORTS, values("visit_counter", String.valueOf(visit_counter)), "report_id = ?", report_id);
    }

    public void updateReportCountByOne(String report_id) {
        // IFNULL and CAST turn a missing counter into 0, so NULL becomes 1 and "4" becomes 5; the
        // TEXT column stores the result as text.
        getWritableDatabase().execSQL("UPDATE " + TABLE_POWERBI_REPORTS + " SET visit_counter = CAST(IFNULL(visit_counter, '0') AS INTEGER) + 1 WHERE report_id = ?", new Object[]{report_id});
    }

    public void updateReportLastView(String report_id, String last_visit_date) {
        update(TABLE_POWERBI_REPORTS, values("last_visit_date", last_visit_date), "report_id = ?", report_id);
    }

    public void updateReportLastViewWithNow(String report_id) {
        // Uses the same Firebase Timestamp text form that toReport parses back.
        updateReportLastView(report_id, ConversationModel.timeStampToString(new com.google.firebase.Timestamp(new Date())));
    }

    public void deleteAllPOWERBI_ALL() {
        delete(TABLE_POWERBI_REPORTS, null);
    }

    public void addPowerBIComment(String comment_id, String comment_date, String comment_text, String sender_name,
            String sender_email, String report_id, String report_name, String dashboard_type) {
        insert(TABLE_POWERBI_COMMENTS, COMMENT_COLUMNS, comment_id, comment_date, comment_text, sender_name, sender_email, report_id,
                report_name, dashboard_type);
    }

    public ArrayList<MobileBIModel.PowerBI_Comments> getAllPowerBIComments() {
        // Insertion order.
        return queryList(TABLE_POWERBI_COMMENTS, COMMENT_COLUMNS, this::toComment, null, "_id ASC");
    }

    public ArrayList<MobileBIModel.PowerBI_Comments> getAllCommentsForReport(String report_id) {
        return queryList(TABLE_POWERBI_COMMENTS, COMMENT_COLUMNS, this::toComment, "report_id = ?", "_id ASC", report_id);
    }

    public void deleteAllPowerBiComments() {
        delete(TABLE_POWERBI_COMMENTS, null);
    }

    // ---------------------------------------------------------------------------------------
    // Fleet lists of the manager side: drivers, trucks, units, favorite trucks, equipment
    // ---------------------------------------------------------------------------------------

    private DriverModel.tblEntities toDriver(String[] v) {
        // v holds the 33 DRIVER_COLUMNS values.
        return new DriverModel.tblEntities(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32]);
    }

    private TruckModel.tblTrucks toTruck(String[] v) {
        // v holds the 23 TRUCK_COLUMNS values.
        return new TruckModel.tblTrucks(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22]);
    }

    private UnitModel.tblUnits toUnit(String[] v) {
        // v holds the 60 UNIT_COLUMNS values.
        return new UnitModel.tblUnits(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
                v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24],
                v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
                v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47], v[48],
                v[49], v[50], v[51], v[52], v[53], v[54], v[55], v[56], v[57], v[58], v[59]);
    }

    public void addDriver(String IDNo, String CompanyName, String OfficeID, String COS, String HazMatYN,
            String POSStatus, String POSDate, String Destination, String Address, String POSCity,
            String POSState, String POSZip, String POSZone, String POSTripType, String POSTripRef,
            String Lat, String Lon, String POSDistance, String PingDate, String PingCity,
            String PingSt, String OnUnit, String AvailDrivingTime, String AvailOnDutyTime,
            String Avail6070, String DutyStatus, String LateDate, String LateTime,
            String TrackerNotes, String DownYN, String DriverID, String Email, String Telephone) {
        // IDNo is unique, so adding a driver with a stored IDNo replaces that row.
        insert(TABLE_DRIVERS, DRIVER_COLUMNS, IDNo, CompanyName, OfficeID, COS, HazMatYN, POSStatus, POSDate, Destination,
                Address, POSCity, POSState, POSZip, POSZone, POSTripType, POSTripRef, Lat, Lon,
                POSDistance, PingDate, PingCity, PingSt, OnUnit, AvailDrivingTime, AvailOnDutyTime,
                Avail6070, DutyStatus, LateDate, LateTime, TrackerNotes, DownYN, DriverID, Email,
                Telephone);
    }

    public boolean checkIfDriverExists(String driverID) {
        // The one value is tried as the record number and as the driver ID.
        return exists(TABLE_DRIVERS, "IDNo = ? OR DriverID = ?", driverID, driverID);
    }

    public boolean checkIfDriverExistsWithDriverName(String name) {
        // The driver's name is kept in CompanyName.
        return exists(TABLE_DRIVERS, "CompanyName = ?", name);
    }

    public DriverModel.tblEntities getDriver(String driverID) {
        // The oldest matching row.
        return queryFirst(TABLE_DRIVERS, DRIVER_COLUMNS, this::toDriver, "IDNo = ? OR DriverID = ?", "_id ASC", driverID, driverID);
    }

    public DriverModel.tblEntities getDriverByName(String name) {
        return queryFirst(TABLE_DRIVERS, DRIVER_COLUMNS, this::toDriver, "CompanyName = ?", "_id ASC", name);
    }

    public ArrayList<DriverModel.tblEntities> getAllDrivers() {
        return queryList(TABLE_DRIVERS, DRIVER_COLUMNS, this::toDriver, null, "_id ASC");
    }

    public void deleteAllDrivers() {
        delete(TABLE_DRIVERS, null);
    }

    public void addTruck(String TruckID, String TruckNumber, String OfficeID, String Make, String Model,
            String ModelYear, String VIN, String LicenseNo, String LicenseSt, String DateInSvc,
            String EstODO, String POSStatus, String POSTripType, String GPSSys, String GPSID,
            String UnitID, String POSDate, String POSCity, String POSState, String POSZip,
            String POSLat, String POSLon, String LoadCapacity) {
        insert(TABLE_TRUCKS, TRUCK_COLUMNS, TruckID, TruckNumber, OfficeID, Make, Model, ModelYear, VIN, LicenseNo, LicenseSt,
                DateInSvc, EstODO, POSStatus, POSTripType, GPSSys, GPSID, UnitID, POSDate, POSCity,
                POSState, POSZip, POSLat, POSLon, LoadCapacity);
    }

    /**
     * Finds a truck by its ID or its number.
     */
    public boolean checkIfTruckExists(String truck) {
        // The same value is compared with both columns.
        return exists(TABLE_TRUCKS, "TruckID = ? OR TruckNumber = ?", truck, truck);
    }

    public TruckModel.tblTrucks getTruck(String truck) {
        // The oldest matching row.
        return queryFirst(TABLE_TRUCKS, TRUCK_COLUMNS, this::toTruck, "TruckID = ? OR TruckNumber = ?", "_id ASC", truck, truck);
    }

    public ArrayList<TruckModel.tblTrucks> getAllTrucks() {
        return queryList(TABLE_TRUCKS, TRUCK_COLUMNS, this::toTruck, null, "_id ASC");
    }

    public void deleteAllTrucks() {
        delete(TABLE_TRUCKS, null);
    }

    public void addUnit(String IDNo, String UnitID, String DriverID, String DriverName, String CoDriverID,
            String CoDriverName, String TruckID, String TruckNumber, String TrailerID1,
            String TrailerNumber1, String TrailerID2, String TrailerNumber2, String OfficeID,
            String Active, String Inactive, String POSDate, String POSLocationID,
            String POSLocCode, String POSCity, String POSState, String POSZip, String POSZone,
            String POSStatus, String POSTripType, String POSTripRef, String MCT, String txtNotes,
            String PingDate, String PingCity, String PingState, String PingZip, String PingLat,
            String PingLon, String PingEquipID, String TBAllowedYN, String TBAutoYN,
            String TBPostedYN, String TBLastPostDT, String TBLastPostBy, String TBMinMiles,
            String TBMinRPM, String TBFuelRPM, String DownYN, String ReturnDate, String NotifyUser,
            String DownDate, String DownPostedDT, String DownUser, String DownWOID,
            String LastArriveDT, String POSDeparted, String TeamName, String Watts, String RegYN,
            String DriverAVDT, String DriverAVOD, String DriverAVWK, String CoDriverAVDT,
            String CoDriverAVOD, String CoDriverAVWK) {
        insert(TABLE_UNITS, UNIT_COLUMNS, IDNo, UnitID, DriverID, DriverName, CoDriverID, CoDriverName, TruckID, TruckNumber,
                TrailerID1, TrailerNumber1, TrailerID2, TrailerNumber2, OfficeID, Active, Inactive,
                POSDate, POSLocationID, POSLocCode, POSCity, POSState, POSZip, POSZone, POSStatus,
                POSTripType, POSTripRef, MCT, txtNotes, PingDate, PingCity, PingState, PingZip,
                PingLat, PingLon, PingEquipID, TBAllowedYN, TBAutoYN, TBPostedYN, TBLastPostDT,
                TBLastPostBy, TBMinMiles, TBMinRPM, TBFuelRPM, DownYN, ReturnDate, NotifyUser,
                DownDate, DownPostedDT, DownUser, DownWOID, LastArriveDT, POSDeparted, TeamName,
                Watts, RegYN, DriverAVWK, DriverAVDT, DriverAVOD, CoDriverAVWK, CoDriverAVDT,
                CoDriverAVOD);
    }

    /**
     * Finds a unit by its record number or its unit ID.
     */
    public boolean checkIfUnitExists(String unit) {
        return exists(TABLE_UNITS, "IDNo = ? OR UnitID = ?", unit, unit);
    }

    public UnitModel.tblUnits getUnit(String unit) {
        // The oldest matching row.
        return queryFirst(TABLE_UNITS, UNIT_COLUMNS, this::toUnit, "IDNo = ? OR UnitID = ?", "_id ASC", unit, unit);
    }

    /**
     * The unit a load was dispatched to, by its record number, unit ID or truck number.
     */
    public UnitModel.tblUnits getUnitForCalcPayInfo(String unit) {
        // Also tries the truck number, so any of the three identifies the unit.
        return queryFirst(TABLE_UNITS, UNIT_COLUMNS, this::toUnit, "IDNo = ? OR UnitID = ? OR TruckNumber = ?", "_id ASC", unit, unit, unit);
    }

    public ArrayList<UnitModel.tblUnits> getAllUnits() {
        return queryList(TABLE_UNITS, UNIT_COLUMNS, this::toUnit, null, "_id ASC");
    }

    public ArrayList<UnitModel.tblUnits> getAvailableUnits() {
        // Only units whose POSStatus is exactly "Available".
        return queryList(TABLE_UNITS, UNIT_COLUMNS, this::toUnit, "POSStatus = ?", "_id ASC", "Available");
    }

    public void updateUnitToEnroute(String unitID) {
        // "Enroute" takes the unit out of getAvailableUnits.
        update(TABLE_UNITS, values("POSStatus", "Enroute"), "UnitID = ? OR IDNo = ?", unitID, unitID);
    }

    public void deleteAllUnits() {
        delete(TABLE_UNITS, null);
    }

    public void addFavoriteTrucks(String TruckID, String type) {
        // No key, so adding a truck twice stores two rows.
        insert(TABLE_FAVORITE_TRUCKS, FAVORITE_TRUCK_COLUMNS, TruckID, type);
    }

    public boolean checkIfIsInFavorites(String TruckID) {
        return exists(TABLE_FAVORITE_TRUCKS, "TruckID = ?", TruckID);
    }

    public int getALLFavoriteTrucksCount() {
        return count(TABLE_FAVORITE_TRUCKS, null);
    }

    /**
     * The IDs of the favorite trucks in the order they were added.
     */
    public List<String> getFavoriteTrucksByPosition() {
        return queryStrings("SELECT TruckID FROM " + TABLE_FAVORITE_TRUCKS + " ORDER BY _id ASC");
    }

    public void deleteSpecificFavoriteTruck(String TruckID) {
        // Removes every row with that truck ID.
        delete(TABLE_FAVORITE_TRUCKS, "TruckID = ?", TruckID);
    }

    public void addEquipment(EquipmentItem item) {
        // Both enums are stored by constant name.
        insert(TABLE_EQUIPMENT, EQUIPMENT_COLUMNS, item.getEquipmentType().name(), item.getId(), item.getItemType(),
                item.getLastFreeDay(), item.getActivityDateTime(), item.getLocation(), item.getLoadedEmpty(), item.getLoadID(),
                item.getIO(), item.getActivity(), item.getStatus().name(), item.getDriver(), item.getTruck(), item.getTxtNotes());
    }

    public List<EquipmentItem> getAllEquipment() {
        // valueOf throws IllegalArgumentException for a name that is no longer a constant, so
        // renaming a constant makes the stored rows unreadable.
        return queryList(TABLE_EQUIPMENT, EQUIPMENT_COLUMNS, v -> new EquipmentItem(EquipmentItem.EquipmentType.valueOf(v[0]),
                v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], EquipmentItem.EquipmentStatus.valueOf(v[10]), v[11], v[12], v[13]),
                null, "_id ASC");
    }

    public void deleteAllEquipment() {
        delete(TABLE_EQUIPMENT, null);
    }

    // ---------------------------------------------------------------------------------------
    // Truckload loads of the manager side (LoadItem), kept whole as JSON
    // ---------------------------------------------------------------------------------------

    private LoadItem toLoadItem(String[] v) {
        // Only the JSON column is parsed; LID and LoadID serve for lookups only.
        return loadItemGson.fromJson(v[3], LoadItem.class);
    }

    public void addLoad(LoadItem loadItem) {
        // DelOptions starts empty.
        insert(TABLE_LOAD_TL, LOAD_TL_COLUMNS, loadItem.getLID(), loadItem.getLoadID(), "", loadItemGson.toJson(loadItem));
    }

    /**
     * Finds a load by its load number or its record ID.
     */
    public boolean checkIfLoadTLExists(String load) {
        return exists(TABLE_LOAD_TL, "LoadID = ? OR LID = ?", load, load);
    }

    public LoadItem getLoadTL(String load) {
        // The oldest matching row.
        return queryFirst(TABLE_LOAD_TL, LOAD_TL_COLUMNS, this::toLoadItem, "LoadID = ? OR LID = ?", "_id ASC", load, load);
    }

    public ArrayList<LoadItem> getAllTLLoads() {
        return queryList(TABLE_LOAD_TL, LOAD_TL_COLUMNS, this::toLoadItem, null, "_id ASC");
    }

    public void updateLoadToEnroute(String LID) {
        // "" when no load has that LID.
        String json = queryString("SELECT json FROM " + TABLE_LOAD_TL + " WHERE LID = ?", LID);
        if (json.equals("")) return;
        // Edited as a JSON tree, so only availableEnroute changes, and the rest of the stored load
        // is written back as it was read.
        JsonObject load = loadItemGson.fromJson(json, JsonObject.class);
        load.addProperty("availableEnroute", "Enroute");
        update(TABLE_LOAD_TL, values("json", load.toString()), "LID = ?", LID);
    }

    /**
     * Keeps the delivery options of the load's open dispatch.
     */
    public void updateLoadDelOption(String LoadID, String delOptions) {
        // Matched by load number, unlike the LID used just above.
        update(TABLE_LOAD_TL, values("DelOptions", delOptions), "LoadID = ?", LoadID);
    }

    public void deleteAllTLLoads() {
        delete(TABLE_LOAD_TL, null);
    }

    /**
     * Clears the dispatch details (delivery options) kept with the loads.
     */
    public void deleteAllLoadTLDetails() {
        update(TABLE_LOAD_TL, values("DelOptions", ""), null);
    }

    // ---------------------------------------------------------------------------------------
    // Bill of lading stops (BolStopLocal) with the driver's notes and uploaded file
    // ---------------------------------------------------------------------------------------

    private static Float toFloat(String value) {
        // An empty or NULL value becomes null; other text must parse as a number, or valueOf
        // throws NumberFormatException.
        return value == null || value.equals("") ? null : Float.valueOf(value);
    }

    private static Integer toInteger(String value) {
        return value == null || value.equals("") ? null : Integer.valueOf(value);
    }

    public List<BolStopLocal> getBolStop(String shipmentId) {
        // The tapped flags read true only for "true"; NULL notes, quantity, weight and IDs read as
        // "".
        return queryList(TABLE_BOL_STOPS, BOL_STOP_COLUMNS, v -> new BolStopLocal(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                toFloat(v[9]), toFloat(v[10]), toInteger(v[11]), v[12], v[13], v[14], v[15], v[16], v[17],
                Boolean.parseBoolean(v[18]), Boolean.parseBoolean(v[19]), Boolean.parseBoolean(v[20]), Boolean.parseBoolean(v[21]),
                v[22] == null ? "" : v[22], v[23] == null ? "" : v[23], v[24] == null ? "" : v[24],
                v[25] == null ? "" : v[25], v[26] == null ? "" : v[26]), "shipmentId = ?", "_id ASC", shipmentId);
    }

    /** Stores a stop of the shipment once; a stop stored already keeps the driver's notes and files. */
    public void addBolStop(BolStopLocal stop) {
        // A stop is identified by its stopId together with its shipmentId.
        if (exists(TABLE_BOL_STOPS, "stopId = ? AND shipmentId = ?", stop.getStopId(), stop.getShipmentId())) return;
        insert(TABLE_BOL_STOPS, BOL_STOP_COLUMNS, stop.getShipmentId(), stop.getTripId(), stop.getStopId(), stop.getStreet(),
                stop.getCity(), stop.getState(), stop.getZip(), stop.getName(), stop.getAddress(),
                stop.getLocationLatitude() == null ? "" : String.valueOf(stop.getLocationLatitude()),
                stop.getLocationLongitude() == null ? "" : String.valueOf(stop.getLocationLongitude()),
                stop.getStopNumber() == null ? "" : String.valueOf(stop.getStopNumber()), stop.getStopType(),
                stop.getScheduledArrival(), stop.getScheduledDeparture(), stop.getCarrierArrival(), stop.getCarrierDeparture(),
                stop.getTimeZone(), String.valueOf(stop.getShipFromTapped()), String.valueOf(stop.getBolTapped()),
                String.valueOf(stop.getNotesTapped()), String.valueOf(stop.getDepartTapped()), stop.getNotes(), stop.getNotesQty(),
                stop.getNotesWt(), stop.getFileID(), stop.getDocumentID());
    }

    public void updateBolNotes(String stopId, String shipmentId, String notes) {
        // Each of these updates changes one column of the stop matched by stopId and shipmentId.
        update(TABLE_BOL_STOPS, values("notes", notes), "stopId = ? AND shipmentId = ?", stopId, shipmentId);
    }

    public void updateBolNotesQty(String stopId, String shipmentId, String notesQty) {
        update(TABLE_BOL_STOPS, values("notesQty", notesQty), "stopId = ? AND shipmentId = ?", stopId, shipmentId);
    }

    public void updateBolNotesWt(String stopId, String shipmentId, String notesWt) {
        update(TABLE_BOL_STOPS, values("notesWt", notesWt), "stopId = ? AND shipmentId = ?", stopId, shipmentId);
    }

    public void updateFileID(String stopId, String shipmentId, String fileID) {
        update(TABLE_BOL_STOPS, values("fileID", fileID), "stopId = ? AND shipmentId = ?", stopId, shipmentId);
    }

    public void updateDocumentID(String stopId, String shipmentId, String documentID) {
        update(TABLE_BOL_STOPS, values("documentID", documentID), "stopId = ? AND shipmentId = ?", stopId, shipmentId);
    }
}
