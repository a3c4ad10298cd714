/*
 * Mutable report naming a truck and trailer, with trip details, flags and a list of DVIRDefect
 * entries. The string-argument constructor turns text flags into Booleans. The two getters split
 * the defects by equipment code. writeToDatabase hands the whole object to the app's database
 * handler.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model;

import com.tsengvn.pcs.PCSApp;

import java.util.ArrayList;

public class DVIRReport {
    public String id;
    public String logID;
    public String logDate;
    public String logTime;
    public String postDate;
    public String tripType;
    public Boolean inspectedTruck;
    public Boolean inspectedTrailer;
    public Boolean isSafeSatisfactory;
    public Boolean inspectionSent;
    public ArrayList<DVIRDefect> defects;
    public String truckNumber;
    public String trailerNumber;
    public String signature;
    public String defectListID;
    public String geotabID;
    public String certifyRemark;

    /**
     * isSafeSatisfactory alone starts as null instead of false, so a report built here has no
     * value for it until one is set.
     */
    public DVIRReport() {
        id = "";
        logID = "";
        logDate = "";
        logTime = "";
        postDate = "";
        tripType = "";
        inspectedTruck = false;
        inspectedTrailer = false;
        isSafeSatisfactory = null;
        inspectionSent = false;
        defects = new ArrayList<>();
        truckNumber = "";
        trailerNumber = "";
        signature = "";
        defectListID = "";
        geotabID = "";
        certifyRemark = "";
    }


    /**
     * Fields are reset to defaults and then overwritten, so each flag stays false unless its
     * argument is exactly "true"; none of the flag strings may be null, since isEmpty or equals is
     * called on each.
     */
    public DVIRReport(String ID, String logID, String logDate, String logTime, String postDate, String tripType, String inspectedTruck, String inspectedTrailer, String isSafeSatisfactory, String inspectionSent, ArrayList<DVIRDefect> defects, String truckNumber, String trailerNumber, String signature, String defectListID, String geotabID, String certifyRemark) {
        this.id = ID;
        this.logID = logID;
        this.logDate = logDate;
        this.logTime = logTime;
        this.postDate = postDate;
        this.tripType = tripType;

        this.inspectedTruck = false;
        this.inspectedTrailer = false;
        this.isSafeSatisfactory = null;
        this.inspectionSent = false;
        this.defects = new ArrayList<>();
        this.truckNumber = "";
        this.trailerNumber = "";
        this.signature = "";
        this.defectListID = "";
        this.geotabID = "";
        this.certifyRemark = "";

        if(!inspectedTruck.isEmpty() && inspectedTruck.equals("true")) {
            this.inspectedTruck = true;
        }
        if(!inspectedTrailer.isEmpty() && inspectedTrailer.equals("true")) {
            this.inspectedTrailer = true;
        }

        // Unlike the other flags this one has no empty check and always ends up true or false,
        // never null; "TRUE" gives false because the comparison is case-sensitive.
        if(isSafeSatisfactory.equals("true")) {
            this.isSafeSatisfactory = true;
        }  else {
            this.isSafeSatisfactory = false;
        }

        if(!inspectionSent.isEmpty() && inspectionSent.equals("true")) {
            this.inspectionSent = true;
        }

        // The list is stored as passed, not copied, so later changes made through the caller's
        // reference show up in the report.
        this.defects = defects;
        this.truckNumber = truckNumber;
        this.trailerNumber = trailerNumber;
        this.signature = signature;
        this.defectListID = defectListID;
        this.geotabID = geotabID;
        this.certifyRemark = certifyRemark;
    }

    /**
     * Collects defects whose equipType is "TK", keeping their order; the returned list is new but
     * holds the same DVIRDefect objects, and every equipType must be non-null.
     */
    public ArrayList<DVIRDefect> getTruckDefects(){
        ArrayList<DVIRDefect> list = new ArrayList<>();
        for(DVIRDefect defect : defects) {
            if(defect.equipType.equals("TK")) {
                list.add(defect);
            }
        }
        return list;
    }

    /**
     * Same filter as getTruckDefects, using the code "TR".
     */
    public ArrayList<DVIRDefect> getTrailerDefects(){
        ArrayList<DVIRDefect> list = new ArrayList<>();
        for(DVIRDefect defect : defects) {
            if(defect.equipType.equals("TR")) {
                list.add(defect);
            }
        }
        return list;
    }

    /**
     * Persists through the app-wide database instance obtained from PCSApp.
     */
    public void writeToDatabase(){
        PCSApp.getInstance().getDatabaseInstance().updateDVIRReport(this);
    }

}
