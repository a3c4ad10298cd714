/*
 * Holds the decoded reply of a unit-list request in the same shape as the truck reply: a status,
 * an error code and a message around a Body whose list holds one tblUnits row per unit. Each row
 * ties a unit to a driver, a co-driver, a truck and trailers, and it also carries position, ping,
 * TB, down and availability columns, all as Strings. The constructor turns the position date from
 * an ISO-style timestamp into M/d/yy text and stores everything else unchanged. Four static
 * comparators sort rows by unit ID, driver name, truck number or trip reference. Equality and
 * hashing go by unit ID alone, so two rows with the same unit ID act as one in sets and lookups.
 */
package com.tsengvn.pcs.ui.manager.Models;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class UnitModel implements Serializable {
    private String Error_Code;

    /**
     * Plain int that reads 0 until set; nothing here checks its value.
     */
    private int Status;

    /**
     * The field and the inner type are both named Body: used as a type, the name means the inner
     * class, and used as a value it means this field.
     */
    private Body Body;

    private String Message;

    public String getError_Code() {
        return Error_Code;
    }

    public void setError_Code(String error_Code) {
        this.Error_Code = error_Code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        // Body defines no toString, so the rows appear only as Body's default Object text (class
        // and hash), not as their contents.
        return "ClassPojo [Error_Code = " + Error_Code + ", Status = " + Status + ", Body = " + Body + ", Message = " + Message + "]";
    }

    /**
     * Non-static inner class, so every Body holds a reference to its enclosing UnitModel and must
     * be created through one, as in reply.new Body().
     */
    public class Body implements Serializable {
        /**
         * Stays null until set. The getter returns this same list object, so changes a caller
         * makes to it show up in this Body.
         */
        private List<tblUnits> tblUnits;

        public List<tblUnits> getTblUnits() {
            return tblUnits;
        }

        public void setTblUnits(List<tblUnits> tblUnits) {
            this.tblUnits = tblUnits;
        }
    }

    public static class tblUnits implements Serializable {
        /**
         * Every column is a String whatever it holds, so any numeric, date or flag use needs
         * parsing by the caller.
         */
        private String IDNo, UnitID, DriverID, DriverName, CoDriverID, CoDriverName, TruckID,
                TruckNumber, TrailerID1, TrailerNumber1, TrailerID2, TrailerNumber2, OfficeID,
                Active, Inactive, POSDate, POSLocationID, POSLocCode, POSCity,
                POSState, POSZip, POSZone, POSStatus, POSTripType, POSTripRef, MCT,
                txtNotes, PingDate, PingCity, PingState, PingZip, PingLat, PingLon,
                PingEquipID, TBAllowedYN, TBAutoYN, TBPostedYN, TBLastPostDT,
                TBLastPostBy, TBMinMiles, TBMinRPM, TBFuelRPM, DownYN, ReturnDate,
                NotifyUser, DownDate, DownPostedDT, DownUser, DownWOID,
                LastArriveDT, POSDeparted, TeamName, Watts, RegYN, DriverAVWK,
                DriverAVDT, DriverAVOD, CoDriverAVWK, CoDriverAVDT, CoDriverAVOD;

        /**
         * Ascending order on unit ID after upper-casing both, so case is ignored. Digits compare
         * as characters, so "U100" comes before "U20" because '1' is below '2'. Both rows need a
         * non-null UnitID, or toUpperCase throws. This comparator ties "u1" with "U1", while
         * equals, which compares exactly, treats them as different.
         */
        public static Comparator<tblUnits> UnitNumberComparator = new Comparator<tblUnits>() {
            @Override
            public int compare(tblUnits o1, tblUnits o2) {
                String unitId1 = o1.getUnitID().toUpperCase();
                String unitId2 = o2.getUnitID().toUpperCase();

                //ascending order
                return unitId1.compareTo(unitId2);
            }
        };
        /**
         * Case-insensitive ascending order on the full driver name text as stored, compared from
         * its first character, so "adams" and "Adams" tie. A null driver name on either row throws
         * NullPointerException, so rows without a driver name cannot be sorted with this
         * comparator.
         */
        public static Comparator<tblUnits> DriverNameComparator = new Comparator<tblUnits>() {
            @Override
            public int compare(tblUnits o1, tblUnits o2) {
                String driverName1 = o1.getDriverName().toUpperCase();
                String driverName2 = o2.getDriverName().toUpperCase();

                //ascending order
                return driverName1.compareTo(driverName2);
            }
        };
        /**
         * Applies the same upper-cased character order to the truck number stored in this row, so
         * "T10" precedes "T9", and a null truck number throws.
         */
        public static Comparator<tblUnits> TruckNumberComparator = new Comparator<tblUnits>() {
            @Override
            public int compare(tblUnits o1, tblUnits o2) {
                String truckNumber1 = o1.getTruckNumber().toUpperCase();
                String truckNumber2 = o2.getTruckNumber().toUpperCase();

                //ascending order
                return truckNumber1.compareTo(truckNumber2);
            }
        };
        /**
         * Uses the same upper-cased character comparison on the trip reference. References that
         * look numeric are still compared character by character, so "1000" precedes "999", and a
         * null reference throws.
         */
        public static Comparator<tblUnits> RefNumberComparator = new Comparator<tblUnits>() {
            @Override
            public int compare(tblUnits o1, tblUnits o2) {
                String tripRef1 = o1.getPOSTripRef().toUpperCase();
                String tripRef2 = o2.getPOSTripRef().toUpperCase();

                //ascending order
                return tripRef1.compareTo(tripRef2);
            }
        };
        /**
         * This is the sole constructor and takes every column by position. All parameters are
         * Strings, so two swapped arguments compile and land in the wrong fields; callers have to
         * match this parameter order exactly.
         */
        public tblUnits(String IDNo, String UnitID, String DriverID, String DriverName, String CoDriverID,
                        String CoDriverName, String TruckID, String TruckNumber, String TrailerID1, String TrailerNumber1,
                        String TrailerID2, String TrailerNumber2, String OfficeID, String Active, String Inactive, String POSDate,
                        String POSLocationID, String POSLocCode, String POSCity, String POSState, String POSZip, String POSZone,
                        String POSStatus, String POSTripType, String POSTripRef, String MCT, String txtNotes,
                        String PingDate, String PingCity, String PingState, String PingZip, String PingLat, String PingLon,
                        String PingEquipID, String TBAllowedYN, String TBAutoYN, String TBPostedYN, String TBLastPostDT,
                        String TBLastPostBy, String TBMinMiles, String TBMinRPM, String TBFuelRPM, String DownYN, String ReturnDate,
                        String NotifyUser, String DownDate, String DownPostedDT, String DownUser, String DownWOID,
                        String LastArriveDT, String POSDeparted, String TeamName, String Watts, String RegYN, String DriverAVWK,
                        String DriverAVDT, String DriverAVOD, String CoDriverAVWK, String CoDriverAVDT, String CoDriverAVOD) {
            this.IDNo = IDNo;
            this.UnitID = UnitID;
            this.DriverID = DriverID;
            this.DriverName = DriverName;
            this.CoDriverID = CoDriverID;
            this.CoDriverName = CoDriverName;
            // TruckID and TruckNumber are plain text fields here; nothing in this row links it to
            // a tblTrucks object.
            this.TruckID = TruckID;
            this.TruckNumber = TruckNumber;
            this.TrailerID1 = TrailerID1;
            this.TrailerNumber1 = TrailerNumber1;
            this.TrailerID2 = TrailerID2;
            this.TrailerNumber2 = TrailerNumber2;
            this.OfficeID = OfficeID;
            this.Active = Active;
            this.Inactive = Inactive;

            // Converts the position date the same way the truck row does. Both formats use the
            // default time zone, so the day is kept and the time is dropped: "2016-11-28T09:05:00"
            // becomes "11/28/16". Only POSDate is converted; PingDate, ReturnDate, DownDate and
            // the other date-like columns are stored exactly as passed.
            DateFormat mSOAPFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // parse throws on null or on text whose start does not match the pattern, and the
            // catch then keeps the original POSDate. Trailing text after the seconds is ignored
            // rather than rejected. Lenient parsing rolls over out-of-range values such as day 32
            // into the next month.
            try {
                DateFormat mRequiredFormat = new SimpleDateFormat("M/d/yy", Locale.US);
                String mDate = mRequiredFormat.format(mSOAPFormat.parse(POSDate));
                POSDate = mDate;
            } catch (Exception e) {
                // keep the raw value when it cannot be parsed
            }

            // Placed after the try, so the field gets the converted text when conversion worked
            // and the raw argument when it failed.
            this.POSDate = POSDate;
            this.POSLocationID = POSLocationID;
            this.POSLocCode = POSLocCode;
            this.POSCity = POSCity;
            this.POSState = POSState;
            this.POSZip = POSZip;
            this.POSZone = POSZone;
            this.POSStatus = POSStatus;
            this.POSTripType = POSTripType;
            this.POSTripRef = POSTripRef;
            this.MCT = MCT;
            this.txtNotes = txtNotes;
            this.PingDate = PingDate;
            this.PingCity = PingCity;
            this.PingState = PingState;
            this.PingZip = PingZip;
            this.PingLat = PingLat;
            this.PingLon = PingLon;
            this.PingEquipID = PingEquipID;
            this.TBAllowedYN = TBAllowedYN;
            this.TBAutoYN = TBAutoYN;
            this.TBPostedYN = TBPostedYN;
            this.TBLastPostDT = TBLastPostDT;
            this.TBLastPostBy = TBLastPostBy;
            this.TBMinMiles = TBMinMiles;
            this.TBMinRPM = TBMinRPM;
            this.TBFuelRPM = TBFuelRPM;
            this.DownYN = DownYN;
            this.ReturnDate = ReturnDate;
            this.NotifyUser = NotifyUser;
            this.DownDate = DownDate;
            this.DownPostedDT = DownPostedDT;
            this.DownUser = DownUser;
            this.DownWOID = DownWOID;
            this.LastArriveDT = LastArriveDT;
            this.POSDeparted = POSDeparted;
            this.TeamName = TeamName;
            this.Watts = Watts;
            this.RegYN = RegYN;
            this.DriverAVWK = DriverAVWK;
            this.DriverAVDT = DriverAVDT;
            this.DriverAVOD = DriverAVOD;
            this.CoDriverAVWK = CoDriverAVWK;
            this.CoDriverAVDT = CoDriverAVDT;
            this.CoDriverAVOD = CoDriverAVOD;
        }

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        /**
         * Returns DriverID, since there is no separate user field, so getUserID and getDriverID
         * always give the same value.
         */
        public String getUserID() {
            return this.DriverID;
        }

        public String getDriverID() {
            return DriverID;
        }

        public void setDriverID(String driverID) {
            DriverID = driverID;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String driverName) {
            DriverName = driverName;
        }

        public String getCoDriverID() {
            return CoDriverID;
        }

        public void setCoDriverID(String coDriverID) {
            CoDriverID = coDriverID;
        }

        public String getCoDriverName() {
            return CoDriverName;
        }

        public void setCoDriverName(String coDriverName) {
            CoDriverName = coDriverName;
        }

        public String getTruckID() {
            return TruckID;
        }

        public void setTruckID(String truckID) {
            TruckID = truckID;
        }

        public String getTruckNumber() {
            return TruckNumber;
        }

        public void setTruckNumber(String truckNumber) {
            TruckNumber = truckNumber;
        }

        public String getTrailerID1() {
            return TrailerID1;
        }

        public void setTrailerID1(String trailerID1) {
            TrailerID1 = trailerID1;
        }

        public String getTrailerNumber1() {
            return TrailerNumber1;
        }

        public void setTrailerNumber1(String trailerNumber1) {
            TrailerNumber1 = trailerNumber1;
        }

        public String getTrailerID2() {
            return TrailerID2;
        }

        public void setTrailerID2(String trailerID2) {
            TrailerID2 = trailerID2;
        }

        public String getTrailerNumber2() {
            return TrailerNumber2;
        }

        public void setTrailerNumber2(String trailerNumber2) {
            TrailerNumber2 = trailerNumber2;
        }

        public String getOfficeID() {
            return OfficeID;
        }

        public void setOfficeID(String officeID) {
            OfficeID = officeID;
        }

        public String getActive() {
            return Active;
        }

        public void setActive(String active) {
            Active = active;
        }

        public String getInactive() {
            return Inactive;
        }

        public void setInactive(String inactive) {
            Inactive = inactive;
        }

        public String getPOSDate() {
            return POSDate;
        }

        /**
         * Stores the value as given with no reformatting, so a date set here can differ in form
         * from one set through the constructor.
         */
        public void setPOSDate(String POSDate) {
            this.POSDate = POSDate;
        }

        public String getPOSLocationID() {
            return POSLocationID;
        }

        public void setPOSLocationID(String POSLocationID) {
            this.POSLocationID = POSLocationID;
        }

        public String getPOSLocCode() {
            return POSLocCode;
        }

        public void setPOSLocCode(String POSLocCode) {
            this.POSLocCode = POSLocCode;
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

        public String getPOSStatus() {
            return POSStatus;
        }

        public void setPOSStatus(String POSStatus) {
            this.POSStatus = POSStatus;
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

        public String getMCT() {
            return MCT;
        }

        public void setMCT(String MCT) {
            this.MCT = MCT;
        }

        public String getTxtNotes() {
            return txtNotes;
        }

        public void setTxtNotes(String txtNotes) {
            this.txtNotes = txtNotes;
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

        public String getPingState() {
            return PingState;
        }

        public void setPingState(String pingState) {
            PingState = pingState;
        }

        public String getPingZip() {
            return PingZip;
        }

        public void setPingZip(String pingZip) {
            PingZip = pingZip;
        }

        public String getPingLat() {
            return PingLat;
        }

        public void setPingLat(String pingLat) {
            PingLat = pingLat;
        }

        public String getPingLon() {
            return PingLon;
        }

        public void setPingLon(String pingLon) {
            PingLon = pingLon;
        }

        public String getPingEquipID() {
            return PingEquipID;
        }

        public void setPingEquipID(String pingEquipID) {
            PingEquipID = pingEquipID;
        }

        public String getTBAllowedYN() {
            return TBAllowedYN;
        }

        public void setTBAllowedYN(String TBAllowedYN) {
            this.TBAllowedYN = TBAllowedYN;
        }

        public String getTBAutoYN() {
            return TBAutoYN;
        }

        public void setTBAutoYN(String TBAutoYN) {
            this.TBAutoYN = TBAutoYN;
        }

        public String getTBPostedYN() {
            return TBPostedYN;
        }

        public void setTBPostedYN(String TBPostedYN) {
            this.TBPostedYN = TBPostedYN;
        }

        public String getTBLastPostDT() {
            return TBLastPostDT;
        }

        public void setTBLastPostDT(String TBLastPostDT) {
            this.TBLastPostDT = TBLastPostDT;
        }

        public String getTBLastPostBy() {
            return TBLastPostBy;
        }

        public void setTBLastPostBy(String TBLastPostBy) {
            this.TBLastPostBy = TBLastPostBy;
        }

        public String getTBMinMiles() {
            return TBMinMiles;
        }

        public void setTBMinMiles(String TBMinMiles) {
            this.TBMinMiles = TBMinMiles;
        }

        public String getTBMinRPM() {
            return TBMinRPM;
        }

        public void setTBMinRPM(String TBMinRPM) {
            this.TBMinRPM = TBMinRPM;
        }

        public String getTBFuelRPM() {
            return TBFuelRPM;
        }

        public void setTBFuelRPM(String TBFuelRPM) {
            this.TBFuelRPM = TBFuelRPM;
        }

        public String getDownYN() {
            return DownYN;
        }

        public void setDownYN(String downYN) {
            DownYN = downYN;
        }

        public String getReturnDate() {
            return ReturnDate;
        }

        public void setReturnDate(String returnDate) {
            ReturnDate = returnDate;
        }

        public String getNotifyUser() {
            return NotifyUser;
        }

        public void setNotifyUser(String notifyUser) {
            NotifyUser = notifyUser;
        }

        public String getDownDate() {
            return DownDate;
        }

        public void setDownDate(String downDate) {
            DownDate = downDate;
        }

        public String getDownPostedDT() {
            return DownPostedDT;
        }

        public void setDownPostedDT(String downPostedDT) {
            DownPostedDT = downPostedDT;
        }

        public String getDownUser() {
            return DownUser;
        }

        public void setDownUser(String downUser) {
            DownUser = downUser;
        }

        public String getDownWOID() {
            return DownWOID;
        }

        public void setDownWOID(String downWOID) {
            DownWOID = downWOID;
        }

        public String getLastArriveDT() {
            return LastArriveDT;
        }

        public void setLastArriveDT(String lastArriveDT) {
            LastArriveDT = lastArriveDT;
        }

        public String getPOSDeparted() {
            return POSDeparted;
        }

        public void setPOSDeparted(String POSDeparted) {
            this.POSDeparted = POSDeparted;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String teamName) {
            TeamName = teamName;
        }

        public String getWatts() {
            return Watts;
        }

        public void setWatts(String watts) {
            Watts = watts;
        }

        public String getRegYN() {
            return RegYN;
        }

        public void setRegYN(String regYN) {
            RegYN = regYN;
        }

        public String getDriverAVWK() {
            return DriverAVWK;
        }

        public void setDriverAVWK(String driverAVWK) {
            DriverAVWK = driverAVWK;
        }

        public String getDriverAVDT() {
            return DriverAVDT;
        }

        public void setDriverAVDT(String driverAVDT) {
            DriverAVDT = driverAVDT;
        }

        public String getDriverAVOD() {
            return DriverAVOD;
        }

        public void setDriverAVOD(String driverAVOD) {
            DriverAVOD = driverAVOD;
        }

        public String getCoDriverAVWK() {
            return CoDriverAVWK;
        }

        public void setCoDriverAVWK(String coDriverAVWK) {
            CoDriverAVWK = coDriverAVWK;
        }

        public String getCoDriverAVDT() {
            return CoDriverAVDT;
        }

        public void setCoDriverAVDT(String coDriverAVDT) {
            CoDriverAVDT = coDriverAVDT;
        }

        public String getCoDriverAVOD() {
            return CoDriverAVOD;
        }

        public void setCoDriverAVOD(String coDriverAVOD) {
            CoDriverAVOD = coDriverAVOD;
        }

        /**
         * Two rows are equal when their UnitID strings match exactly, including case. Every other
         * column, such as driver or position, is ignored, so a refreshed row for the same unit
         * equals the old one and finds it through contains or indexOf.
         */
        @Override
        public boolean equals(Object obj) {
            // The same reference returns true before any field is read.
            if (obj == this)
                return true;
            // instanceof is false for null, so equals(null) returns false here without touching
            // UnitID.
            if (!(obj instanceof tblUnits)) {
                return false;
            }

            tblUnits p = (tblUnits) obj;

            // This row's UnitID must be non-null, or this line throws NullPointerException. The
            // other row's UnitID may be null, which simply gives false. For example, rows with
            // "U7" and "U7" are equal, while "U7" and "u7" are not.
            return this.UnitID.equals(p.UnitID);
        }

        /**
         * Hashes on UnitID alone, to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            // A null UnitID gives 0 rather than throwing, so rows without a unit ID all share the
            // same hash.
            return UnitID == null ? 0 : UnitID.hashCode();
        }
    }
}
