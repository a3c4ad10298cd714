/*
 * Holds one load-detail response: a status, error code and message around a Body that carries
 * pickup and delivery fields plus five lists of row objects (stops, commodities, accessorials,
 * updates, dispatches). Field names are spelled to match the JSON keys, and one key is mapped
 * explicitly through Gson's SerializedName, which points to the objects being filled by Gson. The
 * row classes can also be built directly through their constructors. The stop and update
 * constructors rewrite date and time strings into display form as they are built and keep the raw
 * text when it does not parse. Everything else is stored exactly as received.
 */
package com.tsengvn.pcs.ui.manager.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Top-level envelope of the response. It is Serializable, so it and its nested objects can be
 * written as one object graph. No logic runs here beyond getters, setters and toString.
 */
public class LoadTLDetailsModel implements Serializable{

    /**
     * Stored as a String and never interpreted in this class, so any code comparisons are up to
     * callers.
     */
    private String Error_Code;

    /**
     * The field shares its name with the inner type Body. Java keeps type names and variable names
     * in separate namespaces, so getBody's return type still resolves to the class and this field
     * does not hide it.
     */
    private Body Body;

    private String Message;

    /**
     * A primitive int, so it reads 0 when never set rather than null. A missing status cannot be
     * told apart from a real 0.
     */
    private int Status;


    public String getError_Code() {
        return Error_Code;
    }

    public void setError_Code(String Error_Code) {
        this.Error_Code = Error_Code;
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
        // Body is appended through its own toString. Body does not override toString, so this
        // prints its class name and hash code, not its fields.
        return "ClassPojo [Error_Code = " + Error_Code + ", Status = " + Status + ", Body = " + Body + ", Message = " + Message + "]";
    }

    /**
     * Unlike the row classes below, this is a non-static inner class. Every instance is tied to an
     * enclosing LoadTLDetailsModel, so creating one in code needs an outer instance (outer.new
     * Body()). Java serialization of a Body also writes that outer object through the hidden
     * reference.
     */
    public class Body implements Serializable {

        /**
         * These String fields have no access modifier, so other classes in the same package can
         * read or write them directly, bypassing the getters. Most have no setter, so that direct
         * access or reflection-based filling is the only way they get values.
         */
        String LoadID;

        String PUName;

        String PUAddress;

        String PUCity;

        String PUState;

       String PUDate;

        String PUTimeIn;

        String PUTimeOut;

        String DelName;

        String DelAddress;

        String DelCity;

        String DelDate;

        String DelTimeIn;

        String DelTimeOut;

        String LoadClass;

        String DelState;

        String PUZip;

        String DelZip;

        /**
         * The field is upper-case IO while its accessor below is getIo, so a search by accessor
         * name will not match the field name.
         */
        String IO;

        /**
         * The revenue is kept as text exactly as supplied. Nothing here parses it, so summing or
         * formatting it needs a conversion by the caller.
         */
        String TotalRevenue;

        /**
         * The five lists stay null until set, either by a setter or by whatever fills the object.
         * Callers need a null check before iterating even when the response has no rows of that
         * kind.
         */
        private List<tblLoadShipCons> tblLoadShipCons;

        private List<tblLoadCom> tblLoadCom;

        private List<tblLoadAcc> tblLoadAcc;

        private List<tblLoadUpdates> tblLoadUpdates;

        private List<tblLoadDispatch> tblLoadDispatch;

        /**
         * Returns the IO field unchanged.
         */
        public String getIo() {
            return IO;
        }

        public String getPUName() {
            return PUName;
        }

        public String getPUAddress() {
            return PUAddress;
        }

        public String getPUCity() {
            return PUCity;
        }

        public String getPUState() {
            return PUState;
        }

        public String getPUZip() {
            return PUZip;
        }

        public String getPUDate() {
            return PUDate;
        }

        public String getPUTimeIn() {
            return PUTimeIn;
        }

        public String getPUTimeOut() {
            return PUTimeOut;
        }

        public String getDelName() {
            return DelName;
        }

        public String getDelAddress() {
            return DelAddress;
        }

        public String getDelCity() {
            return DelCity;
        }

        public String getDelState() {
            return DelState;
        }

        public String getDelZip() {
            return DelZip;
        }

        public String getDelDate() {
            return DelDate;
        }

        public String getDelTimeIn() {
            return DelTimeIn;
        }

        public String getDelTimeOut() {
            return DelTimeOut;
        }

        public String getLoadClass() {
            return LoadClass;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing items
         * through the result changes this Body. The same holds for the other list getters below.
         */
        public List<tblLoadShipCons> getTblLoadShipCons() {
            return tblLoadShipCons;
        }

        public void setTblLoadShipCons(List<tblLoadShipCons> tblLoadShipCons) {
            this.tblLoadShipCons = tblLoadShipCons;
        }

        public List<tblLoadCom> getTblLoadCom() {
            return tblLoadCom;
        }

        public void setTblLoadCom(List<tblLoadCom> tblLoadCom) {
            this.tblLoadCom = tblLoadCom;
        }

        public List<tblLoadAcc> getTblLoadAcc() {
            return tblLoadAcc;
        }

        public void setTblLoadAcc(List<tblLoadAcc> tblLoadAcc) {
            this.tblLoadAcc = tblLoadAcc;
        }

        public List<tblLoadUpdates> getTblLoadUpdates() {
            return tblLoadUpdates;
        }

        public void setTblLoadUpdates(List<tblLoadUpdates> tblLoadUpdates) {
            this.tblLoadUpdates = tblLoadUpdates;
        }

        public List<tblLoadDispatch> getTblLoadDispatch() {
            return tblLoadDispatch;
        }

        public void setTblLoadDispatch(List<tblLoadDispatch> tblLoadDispatch) {
            this.tblLoadDispatch = tblLoadDispatch;
        }

        public String getLoadID() {
            return LoadID;
        }

        /**
         * This setter and setTotalRevenue are the only setters for the plain String fields of
         * Body.
         */
        public void setLoadID(String loadID) {
            LoadID = loadID;
        }

        public String getTotalRevenue() {
            return TotalRevenue;
        }

        public void setTotalRevenue(String totalRevenue) {
            TotalRevenue = totalRevenue;
        }
    }

    /**
     * One stop row. It is static, so it can be created without an outer instance. There is no
     * no-argument constructor, so anything instantiating it reflectively cannot call a plain
     * default constructor.
     */
    public static class tblLoadShipCons implements Serializable{

        private String IDNo;

        private String LoadID;

        private String Type;

        private String No;

        private String Avail;

        private String Thru;

        private String From;

        private String To;

        private String Appt;

        private String ApptRef;

        private String Shipper;

        private String Address;

        private String City;

        private String St;

        private String Zip;

        private String Z;

        private String MilesIn;

        private String Reference;

        /**
         * Maps the JSON key "Activity" onto the lower-case field name. Every other field here
         * matches its key only because the field is spelled exactly like it, so renaming any of
         * them changes which key fills it.
         */
        @SerializedName("Activity")
        private String activity;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getLoadID() {
            return LoadID;
        }

        public void setLoadID(String LoadID) {
            this.LoadID = LoadID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String no) {
            No = no;
        }

        public String getAvail() {
            return Avail;
        }

        public void setAvail(String avail) {
            Avail = avail;
        }

        public String getThru() {
            return Thru;
        }

        public void setThru(String thru) {
            Thru = thru;
        }

        public String getFrom() {
            return From;
        }

        public void setFrom(String from) {
            From = from;
        }

        public String getTo() {
            return To;
        }

        public void setTo(String to) {
            To = to;
        }

        public String getAppt() {
            return Appt;
        }

        public void setAppt(String appt) {
            Appt = appt;
        }

        public String getApptRef() {
            return ApptRef;
        }

        public void setApptRef(String apptRef) {
            ApptRef = apptRef;
        }

        public String getShipper() {
            return Shipper;
        }

        public void setShipper(String shipper) {
            Shipper = shipper;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getSt() {
            return St;
        }

        public void setSt(String st) {
            St = st;
        }

        public String getZip() {
            return Zip;
        }

        public void setZip(String zip) {
            Zip = zip;
        }

        public String getZ() {
            return Z;
        }

        public void setZ(String z) {
            Z = z;
        }

        public String getMilesIn() {
            return MilesIn;
        }

        public void setMilesIn(String milesIn) {
            MilesIn = milesIn;
        }

        public String getReference() {
            return Reference;
        }

        public void setReference(String reference) {
            Reference = reference;
        }

        /**
         * Builds a stop and rewrites the three date fields avail, thru and from into a short
         * display form. Each field falls back to its raw input when it cannot be read. The other
         * fields, and activity, are stored exactly as passed.
         */
        public tblLoadShipCons(String ac,String iDNo, String loadID, String type, String no, String avail, String thru, String from, String to,
                               String appt, String apptRef, String shipper, String address, String city,
                               String st, String zip, String z,String milesIn, String reference) {
            activity = ac;
            IDNo = iDNo;
            LoadID = loadID;
            Type = type;
            No = no;
            // One input formatter is created per call and reused for the three parses. It is a
            // local variable, so the non-thread-safe SimpleDateFormat is never shared between
            // constructions. Locale.US fixes how digits and names are read regardless of the
            // device locale.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try{
               // DateFormat.parse(String) reads only from the start of the text and does not
               // require all of it to be used. Trailing text after the seconds, such as fractional
               // seconds or a zone suffix, is silently ignored rather than failing the parse.
               Date p = input.parse(avail);
               // The output pattern drops leading zeros from month and day and keeps a two-digit
               // year. A timestamp whose month is 03, day is 05 and time is 14:30:00 becomes 3/5
               // followed by the two-digit year, and the time of day is discarded. Both formatters
               // use the default time zone, so the calendar day does not shift.
               SimpleDateFormat out = new SimpleDateFormat("M/d/yy", Locale.US);
                Avail  = out.format(p);
            }catch (Exception e){
                Avail = avail;
            }
            // Same parse-or-keep-raw step as above, applied to thru. The failure of one field does
            // not affect the others, because each has its own try block.
            try{
                Date p = input.parse(thru);
                SimpleDateFormat out = new SimpleDateFormat("M/d/yy", Locale.US);
                Thru  = out.format(p);
            }catch (Exception e){
                Thru = thru;
            }
            // Same step for from. Note that to, just below, is not converted and is stored as
            // passed, even though from is.
            try{
                Date p = input.parse(from);
                SimpleDateFormat out = new SimpleDateFormat("M/d/yy", Locale.US);
                From  = out.format(p);
            }catch (Exception e){
                From = from;
            }
            To = to;
            Appt = appt;
            ApptRef = apptRef;
            Shipper = shipper;
            Address = address;
            City = city;
            St = st;
            Zip = zip;
            Z = z;
      MilesIn = milesIn;
            Reference = reference;
        }

        /**
         * Stores every argument verbatim with no date conversion, so Avail, Thru and From keep
         * whatever format the caller supplied. This constructor has no activity parameter, so
         * activity stays null.
         */
        public tblLoadShipCons(String iDNo, String loadID, String type, String no, String avail, String thru,
                               String from, String to, String appt, String apptRef, String shipper, String address, String city,
                               String st, String zip, String z,String milesIn, String reference) {
            IDNo = iDNo;
            LoadID = loadID;
            Type = type;
            No = no;
            Avail = avail;
            Thru = thru;
            From = from;
            To = to;
            Appt = appt;
            ApptRef = apptRef;
            Shipper = shipper;
            Address = address;
            City = city;
            St = st;
            Zip = zip;
            Z = z;
            MilesIn=milesIn;
            Reference = reference;
        }
    }

    /**
     * One commodity row, held entirely as Strings. Numeric-looking values such as weights, piece
     * counts and value are never parsed here.
     */
    public static class tblLoadCom implements Serializable{
        /**
         * This class names the load reference load_id, while the stop and update rows use LoadID.
         * Since field names determine the matching key, each class expects its own spelling.
         */
        private String load_id;

        private String IDNo;

        private String ComName;

        private String ComMake;

        private String ComModel;

        private String StockID;

        private String Color;

        private String Weight;

        private String TariffWeight;

        private String AsWeight;

        private String Pieces;

        private String ComSpace;

        private String SeatsPerPiece;

        private String LoadComNotes;

        private String ComValue;

        public String getLoad_id() {
            return load_id;
        }

        public void setLoad_id(String load_id) {
            this.load_id = load_id;
        }

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getComName() {
            return ComName;
        }

        public void setComName(String ComName) {
            this.ComName = ComName;
        }

        public String getComMake() {
            return ComMake;
        }

        public void setComMake(String ComMake) {
            this.ComMake = ComMake;
        }

        public String getComModel() {
            return ComModel;
        }

        public void setComModel(String ComModel) {
            this.ComModel = ComModel;
        }

        public String getStockID() {
            return StockID;
        }

        public void setStockID(String StockID) {
            this.StockID = StockID;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getTariffWeight() {
            return TariffWeight;
        }

        public void setTariffWeight(String TariffWeight) {
            this.TariffWeight = TariffWeight;
        }

        public String getAsWeight() {
            return AsWeight;
        }

        public void setAsWeight(String AsWeight) {
            this.AsWeight = AsWeight;
        }

        public String getPieces() {
            return Pieces;
        }

        public void setPieces(String Pieces) {
            this.Pieces = Pieces;
        }

        public String getComSpace() {
            return ComSpace;
        }

        public void setComSpace(String ComSpace) {
            this.ComSpace = ComSpace;
        }

        public String getSeatsPerPiece() {
            return SeatsPerPiece;
        }

        public void setSeatsPerPiece(String SeatsPerPiece) {
            this.SeatsPerPiece = SeatsPerPiece;
        }

        public String getLoadComNotes() {
            return LoadComNotes;
        }

        public void setLoadComNotes(String LoadComNotes) {
            this.LoadComNotes = LoadComNotes;
        }

        public String getComValue() {
            return ComValue;
        }

        public void setComValue(String ComValue) {
            this.ComValue = ComValue;
        }

        /**
         * Copies every argument into its field unchanged. There is no validation or null handling,
         * so nulls pass straight through to the getters.
         */
        public tblLoadCom(String load_id, String iDNo, String comName, String comMake, String comModel,
                           String stockID, String color, String weight, String tariffWeight,
                           String asWeight, String pieces, String comSpace, String seatsPerPiece,
                           String loadComNotes, String comValue) {
            this.load_id = load_id;
            IDNo = iDNo;
            ComName = comName;
            ComMake = comMake;
            ComModel = comModel;
            StockID = stockID;
            Color = color;
            Weight = weight;
            TariffWeight = tariffWeight;
            AsWeight = asWeight;
            Pieces = pieces;
            ComSpace = comSpace;
            SeatsPerPiece = seatsPerPiece;
            LoadComNotes = loadComNotes;
            ComValue = comValue;
        }
    }

    /**
     * One accessorial-charge row. As with commodities, rate, units and amount are Strings and
     * nothing here multiplies or checks them against each other.
     */
    public static class tblLoadAcc implements Serializable{
        private String load_id;

        private String IDNo;

        private String AccName;

        private String RateEach;

        private String UnitsBilled;

        private String AccAmount;

        private String AccRef;

        private String Pay;

        private String App;

        private String LoadAccNotes;

        private String AccValue;

        public String getLoad_id() {
            return load_id;
        }

        public void setLoad_id(String load_id) {
            this.load_id = load_id;
        }

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getAccName() {
            return AccName;
        }

        public void setAccName(String AccName) {
            this.AccName = AccName;
        }

        public String getRateEach() {
            return RateEach;
        }

        public void setRateEach(String RateEach) {
            this.RateEach = RateEach;
        }

        public String getUnitsBilled() {
            return UnitsBilled;
        }

        public void setUnitsBilled(String UnitsBilled) {
            this.UnitsBilled = UnitsBilled;
        }

        public String getAccAmount() {
            return AccAmount;
        }

        public void setAccAmount(String AccAmount) {
            this.AccAmount = AccAmount;
        }

        public String getAccRef() {
            return AccRef;
        }

        public void setAccRef(String AccRef) {
            this.AccRef = AccRef;
        }

        public String getPay() {
            return Pay;
        }

        public void setPay(String Pay) {
            this.Pay = Pay;
        }

        public String getApp() {
            return App;
        }

        public void setApp(String App) {
            this.App = App;
        }

        public String getLoadAccNotes() {
            return LoadAccNotes;
        }

        public void setLoadAccNotes(String LoadAccNotes) {
            this.LoadAccNotes = LoadAccNotes;
        }

        public String getAccValue() {
            return AccValue;
        }

        public void setAccValue(String AccValue) {
            this.AccValue = AccValue;
        }

        /**
         * Plain field-by-field copy with no conversion, so the values read back are exactly those
         * passed in.
         */
        public tblLoadAcc(String load_id, String iDNo, String accName, String rateEach,
                           String unitsBilled, String accAmount, String accRef, String pay, String app,
                           String loadAccNotes, String accValue) {
            this.load_id = load_id;
            IDNo = iDNo;
            AccName = accName;
            RateEach = rateEach;
            UnitsBilled = unitsBilled;
            AccAmount = accAmount;
            AccRef = accRef;
            Pay = pay;
            App = app;
            LoadAccNotes = loadAccNotes;
            AccValue = accValue;
        }
    }

    /**
     * One status-update row. Its constructor converts CallDate and CallTime into display strings,
     * and every other field is stored as passed.
     */
    public static class tblLoadUpdates implements Serializable{
        private String IDNo;

        private String LoadID;

        private String CarrierID;

        private String DriverID;

        private String Name;

        private String UpdateType;

        private String CallDate;

        private String CallTime;

        private String UpdateCode;

        private String City;

        private String State;

        private String Notes;

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getLoadID() {
            return LoadID;
        }

        public void setLoadID(String LoadID) {
            this.LoadID = LoadID;
        }

        public String getCarrierID() {
            return CarrierID;
        }

        public void setCarrierID(String CarrierID) {
            this.CarrierID = CarrierID;
        }

        /**
         * Despite the accessor name, this returns the DriverID field. There is no getDriverID in
         * this class, so this is the only read access to that value.
         */
        public String getUserID() {
            return DriverID;
        }

        public void setDriverID(String DriverID) {
            this.DriverID = DriverID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUpdateType() {
            return UpdateType;
        }

        public void setUpdateType(String UpdateType) {
            this.UpdateType = UpdateType;
        }

        public String getCallDate() {
            return CallDate;
        }

        public void setCallDate(String CallDate) {
            this.CallDate = CallDate;
        }

        public String getCallTime() {
            return CallTime;
        }

        public void setCallTime(String CallTime) {
            this.CallTime = CallTime;
        }

        public String getUpdateCode() {
            return UpdateCode;
        }

        public void setUpdateCode(String UpdateCode) {
            this.UpdateCode = UpdateCode;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        /**
         * The parameters CallDate and CallTime have the same names as the fields, which is why the
         * assignments below need this. to reach the fields. Without it, the parameter would be
         * assigned to itself and the fields would stay null.
         */
        public tblLoadUpdates(String iDNo, String loadID, String carrierID, String driverID, String name,
                               String updateType, String CallDate, String CallTime, String updateCode, String city,
                               String state, String notes) {
            IDNo = iDNo;
            LoadID = loadID;
            CarrierID = carrierID;
            DriverID = driverID;
            Name = name;
            UpdateType = updateType;

            // Only the date part is parsed, so the input pattern has no time component.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try{
                // Splitting on "T" and taking index 0 keeps the text before the first T. If there
                // is no T, split returns the whole string, which still parses when it is just a
                // date. A null CallDate throws inside the try and falls back to the raw null.
                Date p = input.parse(CallDate.split("T")[0]);
                // Unlike the stop rows, this output keeps two-digit month and day and a four-digit
                // year, so update dates and stop dates are shown in different styles.
                SimpleDateFormat out = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                this.CallDate  = out.format(p);
            }catch (Exception e){
                this.CallDate = CallDate;
            }

            // A separate formatter reads only the clock part taken after the "T". Like the date
            // formatters, it is local to this call.
            SimpleDateFormat stringToDate = new SimpleDateFormat("HH:mm:ss", Locale.US);

            try{
                // Index 1 exists only when the text contains a "T". A bare time or date without it
                // raises ArrayIndexOutOfBoundsException, which the catch below turns into keeping
                // the raw value. Any fractional seconds after the seconds field are ignored by
                // parse.
                Date p = stringToDate.parse(CallTime.split("T")[1]);
                // Converts to a 12-hour clock with an AM/PM marker. For example, "14:05:00"
                // becomes "02:05 PM" and "00:30:00" becomes "12:30 AM". The hour keeps its leading
                // zero because the pattern is hh.
                SimpleDateFormat dateToString = new SimpleDateFormat("hh:mm a", Locale.US);
                this.CallTime = dateToString.format(p);
            }catch (Exception e){
                // The fallback stores the whole original CallTime, including any date part before
                // the T, not just the time portion.
                this.CallTime = CallTime;
            }

            UpdateCode = updateCode;
            City = city;
            State = state;
            Notes = notes;
        }
    }

    /**
     * One dispatch row. It has two constructors over the same object: a short one for the first
     * twelve fields and a full one that also sets the pay, unit, truck and mileage group declared
     * further down.
     */
    public static class tblLoadDispatch implements Serializable{

        private String IDNo;

        private String Type;

        private String CarrierID;

        private String DispatchDate;

        private String DriverName;

        private String Status;

        private String PayCode;

        private String Miles;

        private String EMI;

        private String Batch;

        private String Pay;

        private String DelOptions;

      /**
       * Sets only the first twelve fields. PayType through MainDispID stay null, so code reading
       * those getters must handle null for rows built this way.
       */
      public tblLoadDispatch(String IDNo, String Type, String CarrierID, String DispatchDate,
                               String DriverName, String Status, String PayCode, String Miles, String EMI,
                               String Batch, String Pay, String DelOptions) {
            this.IDNo = IDNo;
            this.Type = Type;
            this.CarrierID = CarrierID;
            this.DispatchDate = DispatchDate;
            this.DriverName = DriverName;
            this.Status = Status;
            this.PayCode = PayCode;
            this.Miles = Miles;
            this.EMI = EMI;
            this.Batch = Batch;
            this.Pay = Pay;
            this.DelOptions = DelOptions;
        }

        /**
         * These fields are declared after the first constructor, but field placement does not
         * matter to Java. They are still instance fields of the same object, and only the long
         * constructor or the setters below give them values.
         */
        private String PayType;

        private String UnitID;

        private String DriverID;

        private String TruckID;

        private String TruckNumber;

        private String PayMatrix;

        private String PaySource;

        private String PayRate;

        private String DispHours;

        private String EmptyMiles;

        private String EmptyRate;

        private String MainDispID;

      /**
       * Sets all twenty-four fields in declaration order. The parameter names match the field
       * names, so each assignment needs this. to hit the field instead of the parameter.
       */
      public tblLoadDispatch(String IDNo, String Type, String CarrierID, String DispatchDate, String DriverName,
                               String Status, String PayCode, String Miles, String EMI, String Batch,
                               String Pay, String DelOptions, String PayType, String UnitID,
                               String DriverID, String TruckID, String TruckNumber, String PayMatrix,
                               String PaySource, String PayRate, String DispHours,
                               String EmptyMiles, String EmptyRate, String MainDispID) {
            this.IDNo = IDNo;
            this.Type = Type;
            this.CarrierID = CarrierID;
            this.DispatchDate = DispatchDate;
            this.DriverName = DriverName;
            this.Status = Status;
            this.PayCode = PayCode;
            this.Miles = Miles;
            this.EMI = EMI;
            this.Batch = Batch;
            this.Pay = Pay;
            this.DelOptions = DelOptions;
            this.PayType = PayType;
            this.UnitID = UnitID;
            this.DriverID = DriverID;
            this.TruckID = TruckID;
            this.TruckNumber = TruckNumber;
            this.PayMatrix = PayMatrix;
            this.PaySource = PaySource;
            this.PayRate = PayRate;
            this.DispHours = DispHours;
            this.EmptyMiles = EmptyMiles;
            this.EmptyRate = EmptyRate;
            this.MainDispID = MainDispID;
        }

        public String getMainDispID() {
            return MainDispID;
        }

        public void setMainDispID(String mainDispID) {
            MainDispID = mainDispID;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        public String getDriverID() {
            return DriverID;
        }

        public void setDriverID(String driverID) {
            DriverID = driverID;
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

        public String getPayMatrix() {
            return PayMatrix;
        }

        public void setPayMatrix(String payMatrix) {
            PayMatrix = payMatrix;
        }

        public String getPaySource() {
            return PaySource;
        }

        public void setPaySource(String paySource) {
            PaySource = paySource;
        }

        public String getPayRate() {
            return PayRate;
        }

        public void setPayRate(String payRate) {
            PayRate = payRate;
        }

        public String getDispHours() {
            return DispHours;
        }

        public void setDispHours(String dispHours) {
            DispHours = dispHours;
        }

        public String getEmptyMiles() {
            return EmptyMiles;
        }

        public void setEmptyMiles(String emptyMiles) {
            EmptyMiles = emptyMiles;
        }

        public String getEmptyRate() {
            return EmptyRate;
        }

        public void setEmptyRate(String emptyRate) {
            EmptyRate = emptyRate;
        }

        /**
         * Plain accessors for the fields the short constructor sets. They return the stored
         * Strings unchanged, including any null passed in.
         */
        public String getIDNo() {
            return IDNo;
        }

        public String getType() {
            return Type;
        }

        public String getCarrierID() {
            return CarrierID;
        }

        public String getDispatchDate() {
            return DispatchDate;
        }

        public String getDriverName() {
            return DriverName;
        }

        public String getStatus() {
            return Status;
        }

        public String getPayCode() {
            return PayCode;
        }

        public String getMiles() {
            return Miles;
        }

        public String getEMI() {
            return EMI;
        }

        public String getBatch() {
            return Batch;
        }

        public String getPay() {
            return Pay;
        }

        public String getDelOptions() {
            return DelOptions;
        }

        /**
         * Setters for the same first group. Together with the setters above, every dispatch field
         * can be changed after construction, so none of these rows is immutable.
         */
        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setCarrierID(String CarrierID) {
            this.CarrierID = CarrierID;
        }

        public void setDispatchDate(String DispatchDate) {
            this.DispatchDate = DispatchDate;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setPayCode(String PayCode) {
            this.PayCode = PayCode;
        }

        public void setMiles(String Miles) {
            this.Miles = Miles;
        }

        public void setEMI(String EMI) {
            this.EMI = EMI;
        }

        public void setBatch(String Batch) {
            this.Batch = Batch;
        }

        public void setPay(String Pay) {
            this.Pay = Pay;
        }

        public void setDelOptions(String DelOptions) {
            this.DelOptions = DelOptions;
        }
    }



}
