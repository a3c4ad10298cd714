/*
 * Holds one log record as 31 plain string fields: the top-level record values, then annotation,
 * location and driver values flattened into prefixed names. It has no behaviour; same-package code
 * builds it with either constructor and reads or writes the package-private fields directly.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

public class LogDayLogTurnObject {

    /**
     * Every field starts as an empty string, so an object built with the no-arg constructor has no
     * null fields. Values such as isIgnored, malfunction and engineHours stay as unparsed text.
     */
    String editDateTime = "";
    String id = "";
    String status = "";
    String verifyDateTime = "";
    String origin = "";
    String dateTime = "";
    String state = "";
    String malfunction = "";
    String deferralStatus = "";
    String isIgnored = "";
    /**
     * All co-drivers are kept in this one string; nothing here splits it.
     */
    String coDrivers = "";
    String engineHours = "";
    String editRequestedByUser = "";
    String parentId = "";
    String truckNumber = "";
    String vin = "";
    String driverId = "";
    String driverName = "";
    String sequence = "";
    String version = "";

    // annotations
    String annotationsComment = "";
    String annotationsDateTime = "";
    String annotationsVersion = "";
    String annotationsID = "";
    String annotationsDriverID = "";
    String annotationsDutyStatusLogID = "";

    // location
    String locationX = "";
    /**
     * Both coordinates are stored as text, so callers must parse them before any numeric use.
     */
    String locationY = "";

    // driver
    String driverObjectID = "";
    String driverObjectDriverID = "";
    String driverObjectDriverName = "";

    public LogDayLogTurnObject(){}

    /**
     * Takes all 31 values by position, in field order, and stores each as given. Because every
     * parameter is a String, swapping two arguments still compiles. A null argument replaces the
     * empty-string default with null.
     */
    public LogDayLogTurnObject(String editDateTime, String id, String status, String verifyDateTime, String origin, String dateTime, String state, String malfunction, String deferralStatus, String isIgnored, String coDrivers, String engineHours, String editRequestedByUser, String parentId, String truckNumber, String vin, String driverId, String driverName, String sequence, String version, String annotationsComment, String annotationsDateTime, String annotationsVersion, String annotationsID, String annotationsDriverID, String annotationsDutyStatusLogID, String locationX, String locationY, String driverObjectID, String driverObjectDriverID, String driverObjectDriverName) {
        this.editDateTime = editDateTime;
        this.id = id;
        this.status = status;
        this.verifyDateTime = verifyDateTime;
        this.origin = origin;
        this.dateTime = dateTime;
        this.state = state;
        this.malfunction = malfunction;
        this.deferralStatus = deferralStatus;
        this.isIgnored = isIgnored;
        this.coDrivers = coDrivers;
        this.engineHours = engineHours;
        this.editRequestedByUser = editRequestedByUser;
        this.parentId = parentId;
        this.truckNumber = truckNumber;
        this.vin = vin;
        this.driverId = driverId;
        this.driverName = driverName;
        this.sequence = sequence;
        this.version = version;
        this.annotationsComment = annotationsComment;
        this.annotationsDateTime = annotationsDateTime;
        this.annotationsVersion = annotationsVersion;
        this.annotationsID = annotationsID;
        this.annotationsDriverID = annotationsDriverID;
        this.annotationsDutyStatusLogID = annotationsDutyStatusLogID;
        this.locationX = locationX;
        this.locationY = locationY;
        this.driverObjectID = driverObjectID;
        this.driverObjectDriverID = driverObjectDriverID;
        this.driverObjectDriverName = driverObjectDriverName;
    }
}
