/*
 * Models a result envelope made of an error code, a status, a message and a Body that wraps a list
 * of tblLoads rows. Each tblLoads row holds fifty-seven string fields, and it is built through one
 * all-arguments constructor. That constructor turns server timestamps into short display dates and
 * times, passes four address and city values through Util, and stores everything else as given.
 * Four static comparators on tblLoads sort rows by load ID, pickup date and time, unit number or
 * billed miles. They read the values in the form the constructor stored them, so changing a
 * display pattern there also changes how the comparators behave.
 */
package com.tsengvn.pcs.ui.manager.Models;

import android.annotation.SuppressLint;

import com.tsengvn.pcs.Util.Util;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Marked deprecated, so the compiler warns wherever this type is used from code that is not itself
 * deprecated. The nested tblLoads class carries its own deprecation mark as well.
 */
@Deprecated
public class LoadTLModel implements Serializable {
    /**
     * Error code, status and message are plain envelope values. Nothing in this class checks or
     * derives them beyond the accessors.
     */
    private String Error_Code;
    private int Status;
    /**
     * The field has the same name as the inner type Body. In expressions the simple name Body
     * resolves to this field; in type positions such as the getter's return type it still means
     * the class.
     */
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
     * Body is printed through its own toString, which Body does not override. The output therefore
     * shows the default class-name-and-hash form, or null when no body was set.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Error_Code = "+Error_Code+", Status = "+Status+", Body = "+Body+", Message = "+Message+"]";
    }

    /**
     * Inner (non-static) class, so each Body holds a reference to an enclosing LoadTLModel and can
     * only be created through one. Serializing a Body also serializes that enclosing object,
     * because the outer class is Serializable.
     */
    public class Body implements  Serializable
    {
        /**
         * Row list, null until set. Callers that sort it can pass one of the tblLoads comparators
         * to Collections.sort or List.sort.
         */
        private List<tblLoads> tblLoads;

        public List<tblLoads> getTblLoads ()
        {
            return tblLoads;
        }

        public void setTblLoads (List<tblLoads> tblLoads)
        {
            this.tblLoads = tblLoads;
        }

    }

    /**
     * Static nested class, so rows exist independently of any envelope. The only constructor is
     * the all-arguments one, so every new row passes through its reformatting. The setters, by
     * contrast, store values exactly as given, which means a setter can put a raw timestamp back
     * into a display field.
     */
    @Deprecated
    public static class tblLoads implements Serializable{
        /**
         * Used as the tie-breaker in UnitNumberComparator and MilesComparator and compared there
         * as text. Sorting with either comparator therefore needs it to be non-null whenever the
         * primary keys tie.
         */
        private String LID;
        private String SelectedYN;
        private String AvailableEnroute;
        /**
         * Holds an M/d/yy short date when the constructor could parse the server timestamp, and
         * otherwise the raw argument.
         */
        private String LateDate;
        /**
         * LoadIDComparator orders rows by this value with plain String.compareTo.
         */
        private String LoadID;
        private String SatStatus;
        private String LB;
        private String FT;
        /**
         * ShowAvailPU and ShowPickupDate hold M/d/yy text, and ShowPickupTime and ShowPUWindow
         * hold hh:mm a text, when parsing succeeded. Otherwise each keeps the raw argument.
         * DateComparator reads the pickup date and time pair.
         */
        private String ShowAvailPU;
        private String ShowPickupDate;
        private String ShowPickupTime;
        private String ShowPUWindow;
        private String FromName;
        private String FromAddress;
        private String FromCity;
        private String FromState;
        private String FromZip;
        private String FromZone;
        /**
         * Billed miles kept as text. MilesComparator runs it through Integer.parseInt, so sorting
         * by miles needs whole-number strings such as "250" rather than "250.5" or an empty value.
         */
        private String MilesBilled;
        private String TotalWeight;
        private String CarrierRate;
        private String Pallets;
        private String PalletExchange;
        private String TotalPieces;
        private String TotalAsWeight;
        private String TotalSpace;
        private String SealNo;
        private String ReqTemp;
        private String HazardousYN;
        private String XStopsYN;
        /**
         * DeliveryDate follows the same rule as the pickup date, and DeliveryTime and DelWindow
         * follow the pickup time rule: reformatted text on success, raw argument on failure.
         */
        private String DeliveryDate;
        private String DeliveryTime;
        private String DelWindow;
        private String ConsName;
        private String ConsAddress;
        private String ConsCity;
        private String ConsSt;
        private String ConsZone;
        private String ConsZip;
        private String CarrierComment;
        /**
         * UnitNumberComparator groups rows by this value, compared as text.
         */
        private String UnitNumber;
        private String DriverName;
        private String TruckNumber;
        private String TrailerNumber1;
        private String TrailerNumber2;
        private String BillToName;
        private String BillToRef;
        private String txtNotes;
        private String LoadStat;
        private String DropDate;
        private String LoadClass;
        private String UserName;
        private String CurLat;
        private String CurLon;
        private String CurCity;
        private String CurState;
        private String StopCount;

        public String getLID ()
        {
            return LID;
        }

        public void setLID (String LID)
        {
            this.LID = LID;
        }

        public String getSelectedYN ()
        {
            return SelectedYN;
        }

        public void setSelectedYN (String SelectedYN)
        {
            this.SelectedYN = SelectedYN;
        }

        public String getAvailableEnroute ()
        {
            return AvailableEnroute;
        }

        public void setAvailableEnroute (String AvailableEnroute)
        {
            this.AvailableEnroute = AvailableEnroute;
        }

        public String getLateDate ()
        {
            return LateDate;
        }

        public void setLateDate (String LateDate)
        {
            this.LateDate = LateDate;
        }

        public String getLoadID ()
        {
            return LoadID;
        }

        public void setLoadID (String LoadID)
        {
            this.LoadID = LoadID;
        }

        public String getSatStatus ()
        {
            return SatStatus;
        }

        public void setSatStatus (String SatStatus)
        {
            this.SatStatus = SatStatus;
        }

        public String getLB ()
        {
            return LB;
        }

        public void setLB (String LB)
        {
            this.LB = LB;
        }

        public String getFT ()
        {
            return FT;
        }

        public void setFT (String FT)
        {
            this.FT = FT;
        }

        public String getShowAvailPU ()
        {
            return ShowAvailPU;
        }

        public void setShowAvailPU (String ShowAvailPU)
        {
            this.ShowAvailPU = ShowAvailPU;
        }

        public String getShowPickupDate ()
        {
            return ShowPickupDate;
        }

        public void setShowPickupDate (String ShowPickupDate)
        {
            this.ShowPickupDate = ShowPickupDate;
        }

        public String getShowPickupTime ()
        {
            return ShowPickupTime;
        }

        public void setShowPickupTime (String ShowPickupTime)
        {
            this.ShowPickupTime = ShowPickupTime;
        }

        public String getShowPUWindow ()
        {
            return ShowPUWindow;
        }

        public void setShowPUWindow (String ShowPUWindow)
        {
            this.ShowPUWindow = ShowPUWindow;
        }

        public String getFromName ()
        {
            return FromName;
        }

        public void setFromName (String FromName)
        {
            this.FromName = FromName;
        }

        public String getFromAddress ()
        {
            return FromAddress;
        }

        public void setFromAddress (String FromAddress)
        {
            this.FromAddress = FromAddress;
        }

        public String getFromCity ()
        {
            return FromCity;
        }

        public void setFromCity (String FromCity)
        {
            this.FromCity = FromCity;
        }

        public String getFromState ()
        {
            return FromState;
        }

        public void setFromState (String FromState)
        {
            this.FromState = FromState;
        }

        public String getFromZip ()
        {
            return FromZip;
        }

        public void setFromZip (String FromZip)
        {
            this.FromZip = FromZip;
        }

        public String getFromZone ()
        {
            return FromZone;
        }

        public void setFromZone (String FromZone)
        {
            this.FromZone = FromZone;
        }

        public String getMilesBilled ()
        {
            return MilesBilled;
        }

        public void setMilesBilled (String MilesBilled)
        {
            this.MilesBilled = MilesBilled;
        }

        public String getTotalWeight ()
        {
            return TotalWeight;
        }

        public void setTotalWeight (String TotalWeight)
        {
            this.TotalWeight = TotalWeight;
        }

        public String getCarrierRate ()
        {
            return CarrierRate;
        }

        public void setCarrierRate (String CarrierRate)
        {
            this.CarrierRate = CarrierRate;
        }

        public String getPallets ()
        {
            return Pallets;
        }

        public void setPallets (String Pallets)
        {
            this.Pallets = Pallets;
        }

        public String getPalletExchange ()
        {
            return PalletExchange;
        }

        public void setPalletExchange (String PalletExchange)
        {
            this.PalletExchange = PalletExchange;
        }

        public String getTotalPieces ()
        {
            return TotalPieces;
        }

        public void setTotalPieces (String TotalPieces)
        {
            this.TotalPieces = TotalPieces;
        }

        public String getTotalAsWeight ()
        {
            return TotalAsWeight;
        }

        public void setTotalAsWeight (String TotalAsWeight)
        {
            this.TotalAsWeight = TotalAsWeight;
        }

        public String getTotalSpace ()
        {
            return TotalSpace;
        }

        public void setTotalSpace (String TotalSpace)
        {
            this.TotalSpace = TotalSpace;
        }

        public String getSealNo ()
        {
            return SealNo;
        }

        public void setSealNo (String SealNo)
        {
            this.SealNo = SealNo;
        }

        public String getReqTemp ()
        {
            return ReqTemp;
        }

        public void setReqTemp (String ReqTemp)
        {
            this.ReqTemp = ReqTemp;
        }

        public String getHazardousYN ()
        {
            return HazardousYN;
        }

        public void setHazardousYN (String HazardousYN)
        {
            this.HazardousYN = HazardousYN;
        }

        public String getXStopsYN ()
        {
            return XStopsYN;
        }

        public void setXStopsYN (String XStopsYN)
        {
            this.XStopsYN = XStopsYN;
        }

        public String getDeliveryDate ()
        {
            return DeliveryDate;
        }

        public void setDeliveryDate (String DeliveryDate)
        {
            this.DeliveryDate = DeliveryDate;
        }

        public String getDeliveryTime ()
        {
            return DeliveryTime;
        }

        public void setDeliveryTime (String DeliveryTime)
        {
            this.DeliveryTime = DeliveryTime;
        }

        public String getDelWindow ()
        {
            return DelWindow;
        }

        public void setDelWindow (String DelWindow)
        {
            this.DelWindow = DelWindow;
        }

        public String getConsName ()
        {
            return ConsName;
        }

        public void setConsName (String ConsName)
        {
            this.ConsName = ConsName;
        }

        public String getConsAddress ()
        {
            return ConsAddress;
        }

        public void setConsAddress (String ConsAddress)
        {
            this.ConsAddress = ConsAddress;
        }

        public String getConsCity ()
        {
            return ConsCity;
        }

        public void setConsCity (String ConsCity)
        {
            this.ConsCity = ConsCity;
        }

        public String getConsSt ()
        {
            return ConsSt;
        }

        public void setConsSt (String ConsSt)
        {
            this.ConsSt = ConsSt;
        }

        public String getConsZone ()
        {
            return ConsZone;
        }

        public void setConsZone (String ConsZone)
        {
            this.ConsZone = ConsZone;
        }

        public String getConsZip ()
        {
            return ConsZip;
        }

        public void setConsZip (String ConsZip)
        {
            this.ConsZip = ConsZip;
        }

        public String getCarrierComment ()
        {
            return CarrierComment;
        }

        public void setCarrierComment (String CarrierComment)
        {
            this.CarrierComment = CarrierComment;
        }

        public String getUnitNumber ()
        {
            return UnitNumber;
        }

        public void setUnitNumber (String UnitNumber)
        {
            this.UnitNumber = UnitNumber;
        }

        public String getDriverName ()
        {
            return DriverName;
        }

        public void setDriverName (String DriverName)
        {
            this.DriverName = DriverName;
        }

        public String getTruckNumber ()
        {
            return TruckNumber;
        }

        public void setTruckNumber (String TruckNumber)
        {
            this.TruckNumber = TruckNumber;
        }

        public String getTrailerNumber1 ()
        {
            return TrailerNumber1;
        }

        public void setTrailerNumber1 (String TrailerNumber1)
        {
            this.TrailerNumber1 = TrailerNumber1;
        }

        public String getTrailerNumber2 ()
        {
            return TrailerNumber2;
        }

        public void setTrailerNumber2 (String TrailerNumber2)
        {
            this.TrailerNumber2 = TrailerNumber2;
        }

        public String getBillToName ()
        {
            return BillToName;
        }

        public void setBillToName (String BillToName)
        {
            this.BillToName = BillToName;
        }

        public String getBillToRef ()
        {
            return BillToRef;
        }

        public void setBillToRef (String BillToRef)
        {
            this.BillToRef = BillToRef;
        }

        public String getTxtNotes ()
        {
            return txtNotes;
        }

        public void setTxtNotes (String txtNotes)
        {
            this.txtNotes = txtNotes;
        }

        public String getLoadStat ()
        {
            return LoadStat;
        }

        public void setLoadStat (String LoadStat)
        {
            this.LoadStat = LoadStat;
        }

        public String getDropDate ()
        {
            return DropDate;
        }

        public void setDropDate (String DropDate)
        {
            this.DropDate = DropDate;
        }

        public String getLoadClass ()
        {
            return LoadClass;
        }

        public void setLoadClass (String LoadClass)
        {
            this.LoadClass = LoadClass;
        }

        public String getUserName ()
        {
            return UserName;
        }

        public void setUserName (String UserName)
        {
            this.UserName = UserName;
        }

        public String getCurLat ()
        {
            return CurLat;
        }

        public void setCurLat (String CurLat)
        {
            this.CurLat = CurLat;
        }

        public String getCurLon ()
        {
            return CurLon;
        }

        public void setCurLon (String CurLon)
        {
            this.CurLon = CurLon;
        }

        public String getCurCity ()
        {
            return CurCity;
        }

        public void setCurCity (String CurCity)
        {
            this.CurCity = CurCity;
        }

        public String getCurState ()
        {
            return CurState;
        }

        public void setCurState (String CurState)
        {
            this.CurState = CurState;
        }

        public String getStopCount ()
        {
            return StopCount;
        }

        public void setStopCount (String StopCount)
        {
            this.StopCount = StopCount;
        }

        /**
         * Orders rows by LoadID using character order, not numeric order: "10" sorts before "9"
         * because '1' is less than '9'. Both IDs must be non-null, since compareTo is called on
         * the first and receives the second.
         */
        public static Comparator<tblLoads> LoadIDComparator = new Comparator<tblLoads>() {

            public int compare(tblLoads s1, tblLoads s2) {

                String LoadID = s1.getLoadID();
                String LoadID2 = s2.getLoadID();

                //ascending order
                return LoadID.compareTo(LoadID2);

            }};

        /**
         * Orders rows by pickup moment in ascending order. It parses the stored pickup date and
         * time back into Date values and compares those; when parsing fails, it falls back to
         * comparing the time strings as text.
         */
        public static Comparator<tblLoads> DateComparator = new Comparator<tblLoads>() {

            public int compare(tblLoads s1, tblLoads s2) {

                String Date = s1.getShowPickupDate();
                String Date2 = s2.getShowPickupDate();

                // The time values decide the path. When both are non-empty, date and time are
                // parsed together; when either is empty, only the dates are parsed. Both are
                // dereferenced first, so neither may be null.
                String Time = s1.getShowPickupTime();
                String Time2 = s2.getShowPickupTime();

                //ascending order
                if (!Time.equals("") && !Time2.equals("")) {
                    try {
                        // A new formatter is built on every call, so separate comparisons never
                        // share a SimpleDateFormat, which is not thread-safe.
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US);
                        // A stored M/d/yy date and an hh:mm a time such as "02:30 PM" are joined
                        // with one space to fit "MM/dd/yy hh:mm a". When parsing, SimpleDateFormat
                        // ignores the count of pattern letters for numbers separated by
                        // delimiters, so single-digit months and days still parse.
                        Date date1 = formatter.parse(Date + " " + Time);
                        Date date2 = formatter.parse(Date2 + " " + Time2);
                        // The earlier instant sorts first. For example, on the same date "09:00
                        // AM" against "01:00 PM" gives a negative result, because the AM/PM marker
                        // is parsed together with the 12-hour value.
                        return date1.compareTo(date2);
                    } catch (Exception e) {
                        // Any exception in parsing either row falls back to text order of the time
                        // strings. For example, "01:00 PM" then sorts before "09:00 AM", because
                        // only the characters are compared.
                        return Time.compareTo(Time2);
                    }
                } else {
                    try {
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy", Locale.US);
                        Date date1 = formatter.parse(Date);
                        Date date2 = formatter.parse(Date2);
                        return date1.compareTo(date2);
                    } catch (Exception e) {
                        // On a parse failure this branch also falls back to comparing the time
                        // strings as text, the same way as the date-and-time branch.
                        return Time.compareTo(Time2);
                    }
                }
            }};

        /**
         * Sorts by UnitNumber as text and, for equal units, by LID as text, so rows of one unit
         * stay together in a fixed order. For example, rows (A1, LID 7), (A1, LID 3) and (B2, LID
         * 1) come out as A1/3, A1/7, B2/1.
         */
        public static Comparator<tblLoads> UnitNumberComparator = new Comparator<tblLoads>() {

            public int compare(tblLoads s1, tblLoads s2) {

                String unitNumber = s1.getUnitNumber();
                String unitNumber2 = s2.getUnitNumber();

                //ascending order
                if (unitNumber.equals(unitNumber2)) {
                    return s1.getLID().compareTo(s2.getLID());
                } else {
                    return unitNumber.compareTo(unitNumber2);
                }
            }};

        /**
         * Equal mileage strings fall back to LID order. Otherwise the two parsed integers are
         * subtracted: "90" and "100" give -10, so 90 miles sorts first, whereas a text comparison
         * would put "100" first. Strings equal in value but not in text, such as "090" and "90",
         * return 0 without reaching the LID tie-break.
         */
        public static Comparator<tblLoads> MilesComparator = new Comparator<tblLoads>() {

            public int compare(tblLoads s1, tblLoads s2) {

                String MilesBilled = s1.getMilesBilled();
                String MilesBilled2 = s2.getMilesBilled();

                //ascending order
                if (MilesBilled.equals(MilesBilled2)) {
                    return s1.getLID().compareTo(s2.getLID());
                } else {
                    return Integer.parseInt(MilesBilled) - Integer.parseInt(MilesBilled2);
                }
            }};

        /**
         * Stores each argument in its field. Eight timestamp arguments are converted from the
         * yyyy-MM-dd'T'HH:mm:ss form into display text, and four address and city arguments go
         * through Util first. Every parameter is a String, so a swapped pair still compiles;
         * callers must follow the signature's order exactly.
         */
        public tblLoads(String LID, String SelectedYN, String AvailableEnroute, String LateDate, String LoadID, String SatStatus, String LB, String FT, String ShowAvailPU, String ShowPickupDate, String ShowPickupTime, String ShowPUWindow, String FromName, String FromAddress, String FromCity, String FromState, String FromZip, String FromZone, String MilesBilled, String TotalWeight, String CarrierRate, String Pallets, String PalletExchange, String TotalPieces, String TotalAsWeight, String TotalSpace, String SealNo, String ReqTemp, String HazardousYN, String XStopsYN, String DeliveryDate, String DeliveryTime, String DelWindow, String ConsName, String ConsAddress, String ConsCity, String ConsSt, String ConsZone, String ConsZip, String CarrierComment, String UnitNumber, String DriverName, String TruckNumber, String TrailerNumber1, String TrailerNumber2, String BillToName, String BillToRef, String txtNotes, String LoadStat, String DropDate, String LoadClass, String UserName, String CurLat, String CurLon, String CurCity, String CurState, String StopCount) {
            this.LID = LID;
            this.SelectedYN = SelectedYN;
            this.AvailableEnroute = AvailableEnroute;
            this.LoadID = LoadID;
            this.SatStatus = SatStatus;
            this.LB = LB;
            this.FT = FT;

            // Parser for the incoming timestamp form. parse(String) reads from the start and need
            // not consume the whole input, so trailing text such as fractional seconds after the
            // seconds field is ignored. A value without the T and time part throws and is kept
            // raw.
            SimpleDateFormat fromServerFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Short date output: month and day without leading zeros, followed by a two-digit
            // year.
            SimpleDateFormat formatter = new SimpleDateFormat("M/d/yy", Locale.US);
            // Each field gets its own try block, so one bad value leaves only that field raw. A
            // null argument throws from parse, is caught here, and is stored as null.
            try {
                String formatted = formatter.format(fromServerFormat.parse(ShowAvailPU));
                this.ShowAvailPU = formatted;
            } catch (Exception e) {
                this.ShowAvailPU = ShowAvailPU;
            }
            try {
                String formatted = formatter.format(fromServerFormat.parse(LateDate));
                this.LateDate = formatted;
            } catch (Exception e) {
                this.LateDate = LateDate;
            }
            try {
                String formatted = formatter.format(fromServerFormat.parse(ShowPickupDate));
                this.ShowPickupDate = formatted;
            } catch (Exception e) {
                this.ShowPickupDate = ShowPickupDate;
            }
            // The formatter variable is switched to a time-only pattern, so each block below uses
            // hh:mm a until it is reset for the delivery date. Moving a block across these
            // reassignments changes its output. For example, a time part of 14:30:00 becomes
            // "02:30 PM".
            formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                String formatted = formatter.format(fromServerFormat.parse(ShowPickupTime));
                this.ShowPickupTime = formatted;
            } catch (Exception e) {
                this.ShowPickupTime = ShowPickupTime;
            }
            try {
                String formatted = formatter.format(fromServerFormat.parse(ShowPUWindow));
                this.ShowPUWindow = formatted;
            } catch (Exception e) {
                this.ShowPUWindow = ShowPUWindow;
            }

            this.FromName = FromName;
            this.FromAddress = Util.CapitalizeFirstLetterAndLowerRest(FromAddress);
            // FromCity is lowercased before the Util call and sits outside any try block, so a
            // null FromCity makes the constructor throw. ConsCity below reaches Util without this
            // lowercasing step.
            this.FromCity = Util.CapitalizeFirstLetterAndLowerRest(FromCity.toLowerCase());
            this.FromState = FromState;
            this.FromZip = FromZip;
            this.FromZone = FromZone;
            this.MilesBilled = MilesBilled;
            this.TotalWeight = TotalWeight;
            this.CarrierRate = CarrierRate;
            this.Pallets = Pallets;
            this.PalletExchange = PalletExchange;
            this.TotalPieces = TotalPieces;
            this.TotalAsWeight = TotalAsWeight;
            this.TotalSpace = TotalSpace;
            this.SealNo = SealNo;
            this.ReqTemp = ReqTemp;
            this.HazardousYN = HazardousYN;
            this.XStopsYN = XStopsYN;

            // Reset to the short date pattern for DeliveryDate, because the formatter still holds
            // the time pattern at this point.
            formatter = new SimpleDateFormat("M/d/yy", Locale.US);
            try {
                String formatted = formatter.format(fromServerFormat.parse(DeliveryDate));
                this.DeliveryDate = formatted;
            } catch (Exception e) {
                this.DeliveryDate = DeliveryDate;
            }
            // Time pattern again; DeliveryTime and DelWindow both reuse this one formatter.
            formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                String formatted = formatter.format(fromServerFormat.parse(DeliveryTime));
                this.DeliveryTime = formatted;
            } catch (Exception e) {
                this.DeliveryTime = DeliveryTime;
            }
            try {
                String formatted = formatter.format(fromServerFormat.parse(DelWindow));
                this.DelWindow = formatted;
            } catch (Exception e) {
                this.DelWindow = DelWindow;
            }
            this.ConsName = ConsName;
            this.ConsAddress = Util.CapitalizeFirstLetterAndLowerRest(ConsAddress);
            this.ConsCity = Util.CapitalizeFirstLetterAndLowerRest(ConsCity);
            this.ConsSt = ConsSt;
            this.ConsZone = ConsZone;
            this.ConsZip = ConsZip;
            this.CarrierComment = CarrierComment;
            this.UnitNumber = UnitNumber;
            this.DriverName = DriverName;
            this.TruckNumber = TruckNumber;
            this.TrailerNumber1 = TrailerNumber1;
            this.TrailerNumber2 = TrailerNumber2;
            this.BillToName = BillToName;
            this.BillToRef = BillToRef;
            this.txtNotes = txtNotes;
            // The remaining fields are stored exactly as passed. DropDate receives no date
            // reformatting, unlike the other date fields.
            this.LoadStat = LoadStat;
            this.DropDate = DropDate;
            this.LoadClass = LoadClass;
            this.UserName = UserName;
            this.CurLat = CurLat;
            this.CurLon = CurLon;
            this.CurCity = CurCity;
            this.CurState = CurState;
            this.StopCount = StopCount;
        }
    }
}
