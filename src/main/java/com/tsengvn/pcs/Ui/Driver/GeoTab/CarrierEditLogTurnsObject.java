/*
 * Holds one edited log status entry as sixteen public String fields, with no logic of its own.
 * Times, coordinates, odometer and engine hours are all kept as text, and nothing here parses or
 * checks them. Callers either use the full constructor or create an empty instance and set the
 * fields directly.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

public class CarrierEditLogTurnsObject {
    /**
     * Every field starts as an empty string, so an instance from the no-argument constructor has
     * no null fields.
     */
    public String id = "";
    public String time = "";
    public String editDateTime = "";
    public String status = "";
    public String notes = "";
    public String latitude = "";
    public String longitude = "";
    public String city = "";
    public String state = "";
    public String autoYN = "";
    public String vehicleID = "";
    public String odometer = "";
    public String engineHours = "";
    public String geoTabID = "";
    public String geoNotesID = "";
    public String parentIDToReplace = "";

    /**
     * Leaves all sixteen fields as empty strings. Because the fields are public, callers can then
     * fill in only the ones they need.
     */
    public CarrierEditLogTurnsObject() {
    }

    /**
     * Each argument is stored unchanged in the field with the same name. A null argument replaces
     * that field's empty default with null.
     */
    public CarrierEditLogTurnsObject(String id,
                                     String time,
                                     String editDateTime,
                                     String status,
                                     String notes,
                                     String latitude,
                                     String longitude,
                                     String city,
                                     String state,
                                     String autoYN,
                                     String vehicleID,
                                     String odometer,
                                     String engineHours,
                                     String geoTabID,
                                     String geoNotesID,
                                     String parentIDToReplace) {
        this.id = id;
        this.time = time;
        this.editDateTime = editDateTime;
        this.status = status;
        this.notes = notes;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
        this.autoYN = autoYN;
        this.vehicleID = vehicleID;
        this.odometer = odometer;
        this.engineHours = engineHours;
        this.geoTabID = geoTabID;
        this.geoNotesID = geoNotesID;
        this.parentIDToReplace = parentIDToReplace;
    }
}
