/*
 * Models a service response made of an error code, an integer status, a message and a Body whose
 * list of tblEntities rows carries identity, position, ping, availability and contact fields, all
 * stored as strings. The tblEntities constructor copies its arguments unchanged, except the
 * company name. For that name it collapses runs of spaces, then splits at the first ", " and swaps
 * the two parts. Three static comparators sort rows by company name, city or state, ignoring
 * letter case. The row type is a static nested class, while Body is an inner class tied to an
 * enclosing DriverModel.
 */
package com.tsengvn.pcs.ui.manager.Models;

import android.util.Log;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class DriverModel implements Serializable
{

    private String Error_Code;
    /**
     * A primitive int, so it reads 0 until setStatus is called, whereas the String fields and Body
     * read null.
     */
    private int Status;
    private Body Body;
    private String Message;

    public String getError_Code ()
    {
        return Error_Code;
    }

    public void setError_Code (String Error_Code)
    {
        this.Error_Code = Error_Code;
    }

    public int getStatus ()
    {
        return Status;
    }

    public void setStatus (int Status)
    {
        this.Status = Status;
    }

    public Body getBody ()
    {
        return Body;
    }

    public void setBody (Body Body)
    {
        this.Body = Body;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    /**
     * A non-static inner class, so code that creates one needs an enclosing DriverModel. Each Body
     * also keeps a hidden reference to that DriverModel, which Java serialization writes out along
     * with the Body.
     */
    public class Body implements Serializable{
        /**
         * Has no initializer and Body declares no constructor, so this is null until
         * setTblEntities is called.
         */
        private List<tblEntities> tblEntities;

        public List<tblEntities> getTblEntities ()
        {
            return tblEntities;
        }

        public void setTblEntities (List<tblEntities> tblEntities)
        {
            this.tblEntities = tblEntities;
        }
    }

    /**
     * A static nested class, so rows can be built without a DriverModel. Lat, Lon, POSDistance and
     * the time fields are Strings like the rest, so any numeric use needs parsing first.
     */
    public static class tblEntities implements Serializable
    {
        private String IDNo;
        private String CompanyName;
        private String OfficeID;
        private String COS;
        private String HazMatYN;
        private String POSStatus;
        private String POSDate;
        private String Destination;
        private String Address;
        private String POSCity;
        private String POSState;
        private String POSZip;
        private String POSZone;
        private String POSTripType;
        private String POSTripRef;
        private String Lat;
        private String Lon;
        private String POSDistance;
        private String PingDate;
        private String PingCity;
        private String PingSt;
        private String OnUnit;
        private String AvailDrivingTime;
        private String AvailOnDutyTime;
        private String Avail6070;
        private String DutyStatus;
        private String LateDate;
        private String LateTime;
        private String TrackerNotes;
        private String DownYN;
        private String DriverID;
        private String Email;
        private String Telephone;

        /**
         * companyName must be non-null, since equals and split are called on it; every other
         * argument is stored unchanged, null included. Only the space character is collapsed, so
         * tabs and other whitespace remain inside the words.
         */
        public tblEntities(String IDNo, String companyName, String officeID, String COS, String hazMatYN, String POSStatus, String POSDate, String destination, String address, String POSCity, String POSState, String POSZip, String POSZone, String POSTripType, String POSTripRef, String lat, String lon, String POSDistance, String pingDate, String pingCity, String pingSt, String onUnit, String availDrivingTime, String availOnDutyTime, String avail6070, String dutyStatus, String lateDate, String lateTime, String trackerNotes, String downYN, String driverID, String email, String telephone) {
            this.IDNo = IDNo;
            // An empty name skips both the collapse and the reorder and is stored as "".
            if (!companyName.equals("")){
                // collapse repeated spaces, then turn "Last, First" into "First Last"
                String[] splitStr = companyName.split(" ");
                String temp = "";
                for (int i =0; i<splitStr.length;i++){
                    if (!splitStr[i].equals("")){
                        // The separator is added only once something has been written. So
                        // "Doe,   John" gives "Doe, John", and leading spaces are dropped:
                        // "  Doe" gives "Doe".
                        if (!temp.equals("")) temp += " ";
                        temp += splitStr[i];
                    }
                }
                // A name made only of spaces, such as "   ", splits into no pieces, so temp stays
                // "". The reorder below then throws on splitStr[1], the exception is logged, and
                // CompanyName stays "".
                this.CompanyName = temp;
                try {
                    // Only a name containing ", " is reordered. For example, "Doe,   John"
                    // collapses to "Doe, John" and becomes "John Doe". Without ", " the split
                    // returns one part, splitStr[1] throws, the exception is logged, and the
                    // collapsed name is kept. With more than one ", " only the first one splits,
                    // so "A, B, C" becomes "B, C A".
                    splitStr = this.CompanyName.split(", ", 2);
                    // The comma must be followed by a space, so "Doe,John" is left unchanged. A
                    // trailing comma is also left alone, because "Doe, " collapses to "Doe,"
                    // before this split.
                    this.CompanyName = splitStr[1]+" "+splitStr[0];
                }catch (Exception e){
                    // Logged at debug level under the tag "DriverModel" and then dropped, so
                    // construction carries on with the remaining fields.
                    Log.d("DriverModel",e.toString());
                }

            }else{
                this.CompanyName = companyName;
            }
            this.OfficeID = officeID;
            this.COS = COS;
            this.HazMatYN = hazMatYN;
            this.POSStatus = POSStatus;
            this.POSDate = POSDate;
            this.Destination = destination;
            this.Address = address;
            this.POSCity = POSCity;
            this.POSState = POSState;
            this.POSZip = POSZip;
            this.POSZone = POSZone;
            this.POSTripType = POSTripType;
            this.POSTripRef = POSTripRef;
            this.Lat = lat;
            this.Lon = lon;
            this.POSDistance = POSDistance;
            this.PingDate = pingDate;
            this.PingCity = pingCity;
            this.PingSt = pingSt;
            this.OnUnit = onUnit;
            this.AvailDrivingTime = availDrivingTime;
            this.AvailOnDutyTime = availOnDutyTime;
            this.Avail6070 = avail6070;
            this.DutyStatus = dutyStatus;
            this.LateDate = lateDate;
            this.LateTime = lateTime;
            this.TrackerNotes = trackerNotes;
            this.DownYN = downYN;
            this.DriverID = driverID;
            this.Email = email;
            this.Telephone = telephone;
        }

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            // Stores the value as given and skips the constructor's cleanup, so a name set here
            // can keep extra spaces or the "Last, First" order.
            CompanyName = companyName;
        }

        public String getOfficeID() {
            return OfficeID;
        }

        public void setOfficeID(String officeID) {
            OfficeID = officeID;
        }

        public String getCOS() {
            return COS;
        }

        public void setCOS(String COS) {
            this.COS = COS;
        }

        public String getHazMatYN() {
            return HazMatYN;
        }

        public void setHazMatYN(String hazMatYN) {
            HazMatYN = hazMatYN;
        }

        public String getPOSStatus() {
            return POSStatus;
        }

        public void setPOSStatus(String POSStatus) {
            this.POSStatus = POSStatus;
        }

        public String getPOSDate() {
            return POSDate;
        }

        public void setPOSDate(String POSDate) {
            this.POSDate = POSDate;
        }

        public String getDestination() {
            return Destination;
        }

        public void setDestination(String destination) {
            Destination = destination;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getPOSCity() {
            return POSCity;
        }

        public void setPOSCity(String POSCity) {
            this.POSCity = POSCity;
        }

        public String getPOSState() {
            return POSState;
        }

        public void setPOSState(String POSState) {
            this.POSState = POSState;
        }

        public String getPOSZip() {
            return POSZip;
        }

        public void setPOSZip(String POSZip) {
            this.POSZip = POSZip;
        }

        public String getPOSZone() {
            return POSZone;
        }

        public void setPOSZone(String POSZone) {
            this.POSZone = POSZone;
        }

        public String getPOSTripType() {
            return POSTripType;
        }

        public void setPOSTripType(String POSTripType) {
            this.POSTripType = POSTripType;
        }

        public String getPOSTripRef() {
            return POSTripRef;
        }

        public void setPOSTripRef(String POSTripRef) {
            this.POSTripRef = POSTripRef;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String lat) {
            Lat = lat;
        }

        public String getLon() {
            return Lon;
        }

        public void setLon(String lon) {
            Lon = lon;
        }

        public String getPOSDistance() {
            return POSDistance;
        }

        public void setPOSDistance(String POSDistance) {
            this.POSDistance = POSDistance;
        }

        public String getPingDate() {
            return PingDate;
        }

        public void setPingDate(String pingDate) {
            PingDate = pingDate;
        }

        public String getPingCity() {
            return PingCity;
        }

        public void setPingCity(String pingCity) {
            PingCity = pingCity;
        }

        public String getPingSt() {
            return PingSt;
        }

        public void setPingSt(String pingSt) {
            PingSt = pingSt;
        }

        public String getOnUnit() {
            return OnUnit;
        }

        public void setOnUnit(String onUnit) {
            OnUnit = onUnit;
        }

        public String getAvailDrivingTime() {
            return AvailDrivingTime;
        }

        public void setAvailDrivingTime(String availDrivingTime) {
            AvailDrivingTime = availDrivingTime;
        }

        public String getAvailOnDutyTime() {
            return AvailOnDutyTime;
        }

        public void setAvailOnDutyTime(String availOnDutyTime) {
            AvailOnDutyTime = availOnDutyTime;
        }

        public String getAvail6070() {
            return Avail6070;
        }

        public void setAvail6070(String avail6070) {
            Avail6070 = avail6070;
        }

        public String getDutyStatus() {
            return DutyStatus;
        }

        public void setDutyStatus(String dutyStatus) {
            DutyStatus = dutyStatus;
        }

        public String getLateDate() {
            return LateDate;
        }

        public void setLateDate(String lateDate) {
            LateDate = lateDate;
        }

        public String getLateTime() {
            return LateTime;
        }

        public void setLateTime(String lateTime) {
            LateTime = lateTime;
        }

        public String getTrackerNotes() {
            return TrackerNotes;
        }

        public void setTrackerNotes(String trackerNotes) {
            TrackerNotes = trackerNotes;
        }

        public String getDownYN() {
            return DownYN;
        }

        public void setDownYN(String downYN) {
            DownYN = downYN;
        }

        /**
         * Returns the DriverID field. There is no getDriverID, so this getter and setDriverID form
         * that field's accessor pair.
         */
        public String getUserID() {
            return DriverID;
        }

        public void setDriverID(String driverID) {
            DriverID = driverID;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String telephone) {
            Telephone = telephone;
        }

        /**
         * Uppercasing both names makes letter case irrelevant: "apple" sorts before "Banana",
         * whereas plain compareTo would put "Banana" first because 'B' (66) is below 'a' (97).
         * toUpperCase without a Locale uses the default locale. A null CompanyName, possible
         * through setCompanyName, throws NullPointerException.
         */
        public static Comparator<tblEntities> CustNameComparator = new Comparator<tblEntities>() {

            @Override
            public int compare(tblEntities cus_1, tblEntities cus_2) {

                String companyName1 = cus_1.getCompanyName().toUpperCase();
                String companyName2 = cus_2.getCompanyName().toUpperCase();

                //ascending order
                return companyName1.compareTo(companyName2);
            }};

        /**
         * Uses the same uppercase comparison on POSCity. The constructor stores the city
         * unchanged, so a null city makes compare throw NullPointerException.
         */
        public static Comparator<tblEntities> CustCityComparator = new Comparator<tblEntities>() {

            @Override
            public int compare(tblEntities cus_1, tblEntities cus_2) {

                String city1 = cus_1.getPOSCity().toUpperCase();
                String city2 = cus_2.getPOSCity().toUpperCase();

                //ascending order
                return city1.compareTo(city2);
            }};
        /**
         * Uses the same uppercase comparison on POSState, and the same null rule applies.
         */
        public  static Comparator<tblEntities> CustStateComparator = new Comparator<tblEntities>() {

            @Override
            public int compare(tblEntities cus_1, tblEntities cus_2) {

                String state1 = cus_1.getPOSState().toUpperCase();
                String state2 = cus_2.getPOSState().toUpperCase();

                //ascending order
                return state1.compareTo(state2);
            }};
    }


    /**
     * Body does not override toString, so it prints in Object's class-name-and-hash form rather
     * than listing its rows. A null Body prints as "null".
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Error_Code = "+Error_Code+", Status = "+Status+", Body = "+Body+", Message = "+Message+"]";
    }
}
