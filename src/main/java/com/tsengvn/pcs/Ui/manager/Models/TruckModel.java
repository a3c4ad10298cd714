/*
 * Holds the decoded reply of a truck-list request: a status, an error code and a message, plus a
 * Body that wraps a list of truck rows. Each row (tblTrucks) is built through one positional
 * constructor. That constructor rewrites the in-service date from an ISO-style timestamp into
 * short M/d/yy text and stores every other column as given. Two static comparators let callers
 * sort a row list by truck number or by make, ignoring case. Every type here implements
 * Serializable, so replies and rows can go through Java serialization.
 */
package com.tsengvn.pcs.ui.manager.Models;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TruckModel implements Serializable {
    private String Error_Code;

    /**
     * Plain int, so it reads 0 until setStatus is called or the field is filled in some other way.
     */
    private int Status;

    /**
     * The field and the inner type share the name Body: used as a type, the name means the inner
     * class below, and used as a value it means this field.
     */
    private Body Body;

    private String Message;

    public String getError_Code ()
    {
        return Error_Code;
    }

    public void setError_Code (String error_Code)
    {
        this.Error_Code = error_Code;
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

    @Override
    public String toString()
    {
        // Body defines no toString, so this prints Body's default Object text (class name and
        // hash), not the truck rows.
        return "ClassPojo [Error_Code = "+Error_Code+", Status = "+Status+", Body = "+ Body +", Message = "+Message+"]";
    }
    /**
     * Non-static inner class, so each Body keeps a reference to its enclosing TruckModel and can
     * only be created through one, as in reply.new Body().
     */
    public class Body implements Serializable {
        /**
         * Stays null until set, and getTblTrucks hands back this same list object rather than a
         * copy.
         */
        private List<tblTrucks> tblTrucks;

        public List<tblTrucks> getTblTrucks() {
            return tblTrucks;
        }

        public void setTblTrucks(List<tblTrucks> tblTrucks) {
            this.tblTrucks = tblTrucks;
        }
    }
    public static class tblTrucks implements Serializable {
        /**
         * Every column is a String, whatever it holds, so any numeric, coordinate or date use
         * needs parsing by the caller.
         */
        private String TruckID, TruckNumber, OfficeID, Make, Model, ModelYear, VIN, LicenseNo, LicenseSt, DateInSvc, EstODO,
                POSStatus, POSTripType, GPSSys, GPSID, UnitID, POSDate, POSCity, POSState, POSZip, POSLat, POSLon, LoadCapacity;

        /**
         * Ascending order on truck number after upper-casing both, so case is ignored. Characters
         * are compared one by one, not as numbers, so "T10" sorts before "T9" because '1' is below
         * '9'. Both rows need a non-null truck number, or toUpperCase throws NullPointerException.
         */
        public static Comparator<tblTrucks> TruckNumberComparator = new Comparator<tblTrucks>() {
            @Override
            public int compare(tblTrucks o1, tblTrucks o2) {
                String truckNumber1 = o1.getTruckNumber().toUpperCase();
                String truckNumber2 = o2.getTruckNumber().toUpperCase();

                //ascending order
                return truckNumber1.compareTo(truckNumber2);
            }
        };
        /**
         * Uses the same case-insensitive character order, applied to make, so "ford" and "FORD"
         * compare equal. A null make on either row throws NullPointerException.
         */
        public static Comparator<tblTrucks> MAkeComparator = new Comparator<tblTrucks>() {
            @Override
            public int compare(tblTrucks o1, tblTrucks o2) {
                String make1 = o1.getMake().toUpperCase();
                String make2 = o2.getMake().toUpperCase();

                //ascending order
                return make1.compareTo(make2);
            }
        };
        /**
         * This is the only constructor and takes every column by position. All parameters are
         * Strings, so swapped arguments still compile and land in the wrong fields.
         */
        public tblTrucks(String TruckID, String TruckNumber, String OfficeID, String Make, String Model, String ModelYear,
                         String VIN, String LicenseNo, String LicenseSt, String DateInSvc, String EstODO, String POSStatus,
                         String POSTripType, String GPSSys, String GPSID, String UnitID, String POSDate, String POSCity,
                         String POSState, String POSZip, String POSLat, String POSLon, String LoadCapacity) {
            this.TruckID=TruckID;
            this.TruckNumber=TruckNumber;
            this.OfficeID=OfficeID;
            this.Make=Make;
            this.Model=Model;
            this.ModelYear=ModelYear;
            this.VIN=VIN;
            this.LicenseNo=LicenseNo;
            this.LicenseSt=LicenseSt;

            // Both formats use the default time zone, so the calendar day is kept and the time is
            // dropped: "2016-03-05T14:30:00" becomes "3/5/16". Parsing stops where the pattern
            // ends, so a trailing ".123" is ignored. Parsing is lenient by default, so
            // out-of-range parts roll over; for example, month 13 becomes January of the next
            // year.
            DateFormat mSOAPFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // A null value, or text whose start does not match the pattern, makes parse throw. The
            // catch then leaves DateInSvc untouched, so the field can hold either the converted or
            // the raw form.
            try {
             DateFormat mRequiredFormat = new SimpleDateFormat("M/d/yy", Locale.US);
             String mDate = mRequiredFormat.format(mSOAPFormat.parse(DateInSvc));
             DateInSvc=mDate;
         } catch (Exception e) {
             // keep the raw value when it cannot be parsed
         }

            // Sits after the try, so the converted value is stored when conversion worked and the
            // raw argument when it failed.
            this.DateInSvc=DateInSvc;
            this.EstODO=EstODO;
            this.POSStatus=POSStatus;
            this.POSTripType=POSTripType;
            this.GPSSys=GPSSys;
            this.GPSID=GPSID;
            this.UnitID=UnitID;
            this.POSDate=POSDate;
            this.POSCity=POSCity;
            this.POSState=POSState;
            this.POSZip=POSZip;
            this.POSLat=POSLat;
            this.POSLon=POSLon;
            this.LoadCapacity=LoadCapacity;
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

        public String getOfficeID() {
            return OfficeID;
        }

        public void setOfficeID(String officeID) {
            OfficeID = officeID;
        }

        public String getMake() {
            return Make;
        }

        public void setMake(String make) {
            Make = make;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String model) {
            Model = model;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public void setModelYear(String modelYear) {
            ModelYear = modelYear;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        public void setLicenseNo(String licenseNo) {
            LicenseNo = licenseNo;
        }

        public String getLicenseSt() {
            return LicenseSt;
        }

        public void setLicenseSt(String licenseSt) {
            LicenseSt = licenseSt;
        }

        public String getDateInSvc() {
            return DateInSvc;
        }

        /**
         * Stores the value as given, with none of the constructor's reformatting, so text set here
         * need not be in M/d/yy form.
         */
        public void setDateInSvc(String dateInSvc) {
            DateInSvc = dateInSvc;
        }

        public String getEstODO() {
            return EstODO;
        }

        public void setEstODO(String estODO) {
            EstODO = estODO;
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

        public String getGPSSys() {
            return GPSSys;
        }

        public void setGPSSys(String GPSSys) {
            this.GPSSys = GPSSys;
        }

        public String getGPSID() {
            return GPSID;
        }

        public void setGPSID(String GPSID) {
            this.GPSID = GPSID;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        public String getPOSDate() {
            return POSDate;
        }

        public void setPOSDate(String POSDate) {
            this.POSDate = POSDate;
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

        public String getPOSLat() {
            return POSLat;
        }

        public void setPOSLat(String POSLat) {
            this.POSLat = POSLat;
        }

        public String getPOSLon() {
            return POSLon;
        }

        public void setPOSLon(String POSLon) {
            this.POSLon = POSLon;
        }

        public String getLoadCapacity() {
            return LoadCapacity;
        }

        public void setLoadCapacity(String loadCapacity) {
            LoadCapacity = loadCapacity;
        }
    }

}
