/*
 * Holds the JSON envelope of a load and log reply and the record types built from its contents.
 * DispatchLoadListRes carries an error code, an int status and a message beside two inner objects.
 * Body has address text and lists of loads, trips, logs, turns, inspections, violations,
 * reservations and messages; Result has a token and two vehicle arrays. The static nested classes
 * are String holders, some bound by Gson and most filled through long positional constructors.
 * Stops and Trips rewrite date and time text into display forms while they are built, and
 * log_turns supplies a comparator that orders turns newest first.
 */
package com.tsengvn.pcs.bean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.Util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DispatchLoadListRes implements Serializable {

    /**
     * Error_Code is text while Status is an int. Nothing here checks one against the other, so
     * callers decide how the two relate.
     */
    private String Error_Code;

    /**
     * Primitive int, so when the Status key is absent it reads 0, the same as an explicit 0. There
     * is no null state that marks a missing status.
     */
    private int Status;

    /**
     * Body and Result are separate objects. Either can be null after binding, and nothing in this
     * class requires one of them to be present.
     */
    private Body Body;

    private String Message;

    /**
     * No method here assigns Result. It gets a value only through reflective binding such as
     * Gson's and is null otherwise.
     */
    private Result Result;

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

    public com.tsengvn.pcs.bean.DispatchLoadListRes.Result getResult() {
        return Result;
    }

    @Override
    public String toString() {
        // Result is left out. Body is concatenated, so its own toString runs and its four lists
        // appear nested inside this text. A null Body prints as null rather than throwing.
        return "ClassPojo [Error_Code = " + Error_Code + ", Status = " + Status + ", Body = " + Body + ", Message = " + Message + "]";
    }

    /**
     * Non-static inner class holding the token and the two vehicle arrays. Both lists start null,
     * so a reply lacking the 2157_Others or Vehicles key leaves null rather than an empty list,
     * and callers must check before iterating.
     */
    public class Result implements Serializable {

        @SerializedName("Token")
        @Expose
        private String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        @SerializedName("2157_Others")
        @Expose
        private List<_2157Other> _2157Others = null;

        @SerializedName("Vehicles")
        @Expose
        private List<Vehicle> vehicles = null;

        /**
         * Returns the bound list itself, not a copy. Changes made through the returned list alter
         * this Result.
         */
        public List<Vehicle> getVehicles() {
            return vehicles;
        }

        public void setVehicles(List<Vehicle> vehicles) {
            this.vehicles = vehicles;
        }

        public List<_2157Other> get2157Others() {
            return _2157Others;
        }

        public void set2157Others(List<_2157Other> _2157Others) {
            this._2157Others = _2157Others;
        }
    }

    public class _2157Other {

        /**
         * The key VehicleID ends in a capital D, while Vehicle reads VehicleId. Gson matches keys
         * case-sensitively, so the two classes cannot stand in for each other on the same array.
         */
        @SerializedName("VehicleID")
        @Expose
        private String vehicleID;
        @SerializedName("LicensePlate")
        @Expose
        private String licensePlate;
        @SerializedName("FleetAlias")
        @Expose
        private String fleetAlias;
        @SerializedName("FleetNumber")
        @Expose
        private String fleetNumber;

        public String getUnitID() {
            return unitID;
        }

        public void setUnitID(String unitID) {
            this.unitID = unitID;
        }

        /**
         * The blank line between the annotations and the declaration changes nothing. Both
         * annotations still apply to unitID.
         */
        @SerializedName("UnitID")
        @Expose

        private String unitID ;

        @SerializedName("ExternalId")
        @Expose
        private String externalId;
        @SerializedName("Address")
        @Expose
        private String address;

        /**
         * Lat and Long arrive as strings. Double.parseDouble throws NumberFormatException on empty
         * text and NullPointerException on null, so callers must test for both before converting.
         */
        @SerializedName("Lat")
        @Expose
        private String lat;
        /**
         * long is a Java keyword, so the field for the Long key is named _long. getLong and
         * setLong hide the underscore.
         */
        @SerializedName("Long")
        @Expose
        private String _long;
        @SerializedName("FuelType")
        @Expose
        private String fuelType;
        @SerializedName("Speed")
        @Expose
        private String speed;
        @SerializedName("Manufacturer")
        @Expose
        private String manufacturer;
        @SerializedName("Model")
        @Expose
        private String model;
        @SerializedName("Year")
        @Expose
        private String year;
        @SerializedName("Battery")
        @Expose
        private String battery;
        @SerializedName("Ignition")
        @Expose
        private String ignition;
        @SerializedName("DriverName")
        @Expose
        private String driverName;
        @SerializedName("Odometer")
        @Expose
        private String odometer;
        @SerializedName("RPMCANBus")
        @Expose

        private String rPMCANBus;
        @SerializedName("HoSCANBus")
        @Expose
        private String hoSCANBus;
        /**
         * Location and message times are kept as unparsed text. No code in this class converts
         * them, so their format is whatever the reply sends.
         */
        @SerializedName("LastLocationTime")
        @Expose
        private String lastLocationTime;

        @SerializedName("AccountName")
        @Expose
        private String accountName;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        @SerializedName("GroupId")
        @Expose
        private String groupId;

        @SerializedName("AccountID")
        @Expose
        private String accountID;

        public String getAccountID() {
            return accountID;
        }

        public void setAccountID(String accountID) {
            this.accountID = accountID;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getVehicleID() {
            return vehicleID;
        }

        public void setVehicleID(String vehicleID) {
            this.vehicleID = vehicleID;
        }

        public String getExternalId() {
            return externalId;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public String getLastMessageTime() {
            return lastMessageTime;
        }

        public void setLastMessageTime(String lastMessageTime) {
            this.lastMessageTime = lastMessageTime;
        }

        @SerializedName("LastMessageTime")
        @Expose
        private String lastMessageTime;


        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getFleetAlias() {
            return fleetAlias;
        }

        public void setFleetAlias(String fleetAlias) {
            this.fleetAlias = fleetAlias;
        }

        public String getFleetNumber() {
            return fleetNumber;
        }

        public void setFleetNumber(String fleetNumber) {
            this.fleetNumber = fleetNumber;
        }

        public String getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(String lastLocationTime) {
            this.lastLocationTime = lastLocationTime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLong() {
            return _long;
        }

        public void setLong(String _long) {
            this._long = _long;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getIgnition() {
            return ignition;
        }

        public void setIgnition(String ignition) {
            this.ignition = ignition;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getOdometer() {
            return odometer;
        }

        public void setOdometer(String odometer) {
            this.odometer = odometer;
        }

        public String getRPMCANBus() {
            return rPMCANBus;
        }

        public void setRPMCANBus(String rPMCANBus) {
            this.rPMCANBus = rPMCANBus;
        }

        public String getHoSCANBus() {
            return hoSCANBus;
        }

        public void setHoSCANBus(String hoSCANBus) {
            this.hoSCANBus = hoSCANBus;
        }

    }

    public class Vehicle {

        @SerializedName("VehicleId")
        @Expose
        private String vehicleId;
        @SerializedName("ExternalVehicleId")
        @Expose
        private String externalVehicleId;
        @SerializedName("LicencePlate")
        @Expose
        private String licencePlate;
        @SerializedName("FleetNumber")
        @Expose
        private String fleetNumber;
        @SerializedName("FleetAlias")
        @Expose
        private String fleetAlias;
        @SerializedName("UnitSysId")
        @Expose
        private String unitSysId;
        @SerializedName("ColorId")
        @Expose
        private String colorId;
        @SerializedName("ProducerId")
        @Expose
        private String producerId;
        @SerializedName("ModelId")
        @Expose
        private String modelId;
        @SerializedName("GroupId")
        @Expose
        private String groupId;
        @SerializedName("IconId")
        @Expose
        private String iconId;
        @SerializedName("ConfigurationId")
        @Expose
        private String configurationId;
        /**
         * SAList is bound as a single string. If the reply sent a JSON array under this key, Gson
         * would fail with a syntax error rather than leave the field null.
         */
        @SerializedName("SAList")
        @Expose
        private String sAList;

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getExternalVehicleId() {
            return externalVehicleId;
        }

        public void setExternalVehicleId(String externalVehicleId) {
            this.externalVehicleId = externalVehicleId;
        }

        public String getLicencePlate() {
            return licencePlate;
        }

        public void setLicencePlate(String licencePlate) {
            this.licencePlate = licencePlate;
        }

        public String getFleetNumber() {
            return fleetNumber;
        }

        public void setFleetNumber(String fleetNumber) {
            this.fleetNumber = fleetNumber;
        }

        public String getFleetAlias() {
            return fleetAlias;
        }

        public void setFleetAlias(String fleetAlias) {
            this.fleetAlias = fleetAlias;
        }

        public String getUnitSysId() {
            return unitSysId;
        }

        public void setUnitSysId(String unitSysId) {
            this.unitSysId = unitSysId;
        }

        public String getColorId() {
            return colorId;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public String getProducerId() {
            return producerId;
        }

        public void setProducerId(String producerId) {
            this.producerId = producerId;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getIconId() {
            return iconId;
        }

        public void setIconId(String iconId) {
            this.iconId = iconId;
        }

        public String getConfigurationId() {
            return configurationId;
        }

        public void setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
        }

        public String getSAList() {
            return sAList;
        }

        public void setSAList(String sAList) {
            this.sAList = sAList;
        }

    }

    public class Body implements Serializable {

        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("City")
        @Expose
        private String city;
        @SerializedName("State")
        @Expose
        private String state;
        @SerializedName("Zip")
        @Expose
        private String zip;
        @SerializedName("Latitude")
        @Expose
        private String latitude;
        @SerializedName("Longitude")
        @Expose
        private String longitude;
        /**
         * HouseNumber is a field of its own, apart from Address. Nothing here joins the two into
         * one line.
         */
        @SerializedName("HouseNumber")
        @Expose
        private String houseNumber;


        /**
         * Elements are tblSMLogs summaries. Body.toString prints this list under the label Logs
         * rather than the field name.
         */
        private List<tblSMLogs> tblSMLogs;

        private List<ReposReservations> ReposReservations;

        private List<Trips> Trips;

        /**
         * Each Loads element can carry its own Stops and Coms lists. Stops can therefore appear
         * nested under loads as well as under trips.
         */
        private List<Loads> Loads;


        /**
         * Turns keep the order in which they were bound. Sort with log_turns.SortByInputDateTime
         * to get newest first.
         */
        private List<log_turns> log_turns;

        private List<log_dvirs> log_dvirs;

        /**
         * Log6070 has this getter but no setter, so apart from reflective binding nothing outside
         * Body can change it. It is a single string, not a list.
         */
        public String getLog6070() {
            return Log6070;
        }

        private String Log6070;

        /**
         * Reached through getTblSMLogViolationHistory and setTblSMLogViolationHistory rather than
         * accessors named after the field. A search for getLogViolationHistories finds nothing.
         */
        private List<LogViolationHistories> LogViolationHistories;

        /**
         * When elements are built through the Messages constructor, the other party sits in
         * msgfrom for Inbox entries and in msgto for Outbox entries.
         */
        private List<Messages> Messages;


        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.ReposReservations> getReposReservations() {
            return ReposReservations;
        }

        public void setReposReservations(List<com.tsengvn.pcs.bean.DispatchLoadListRes.ReposReservations> ReposReservations) {
            this.ReposReservations = ReposReservations;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.Trips> getTrips() {
            return Trips;
        }

        public void setTrips(List<com.tsengvn.pcs.bean.DispatchLoadListRes.Trips> Trips) {
            this.Trips = Trips;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.Loads> getLoads() {
            return Loads;
        }

        public void setLoads(List<com.tsengvn.pcs.bean.DispatchLoadListRes.Loads> Loads) {
            this.Loads = Loads;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.tblSMLogs> getTblSMLogs() {
            return tblSMLogs;
        }

        public void setTblSMLogs(List<com.tsengvn.pcs.bean.DispatchLoadListRes.tblSMLogs> tblSMLogs) {
            this.tblSMLogs = tblSMLogs;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns> getLog_turns() {
            return log_turns;
        }

        public void setLog_turns(List<com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns> log_turns) {
            this.log_turns = log_turns;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.LogViolationHistories> getTblSMLogViolationHistory() {
            return LogViolationHistories;
        }

        public void setTblSMLogViolationHistory(List<com.tsengvn.pcs.bean.DispatchLoadListRes.LogViolationHistories> LogViolationHistories) {
            this.LogViolationHistories = LogViolationHistories;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.log_dvirs> getLog_dvirs() {
            return log_dvirs;
        }

        public void setLog_dvirs(List<com.tsengvn.pcs.bean.DispatchLoadListRes.log_dvirs> log_dvirs) {
            this.log_dvirs = log_dvirs;
        }

        public List<com.tsengvn.pcs.bean.DispatchLoadListRes.Messages> getMessages() {
            return Messages;
        }

        public void setMessages(List<com.tsengvn.pcs.bean.DispatchLoadListRes.Messages> Messages) {
            this.Messages = Messages;
        }

        @Override
        public String toString() {
            // Prints only the reservations, the tblSMLogs list labelled Logs, the trips and the
            // loads; the address fields, the other four lists and Log6070 are left out. Lists
            // print through their elements' toString, and only ReposReservations overrides it. The
            // other elements appear as a type name and hash code.
            return "ClassPojo [ReposReservations = " + ReposReservations + ", Logs = " + tblSMLogs + ", Trips = " + Trips + ", Loads = " + Loads + "]";
        }
    }

    /**
     * One dispatched load. The constructor fills the scalar fields only. The Stops and Coms lists
     * and the single stop and com stay null until their setters run. Every value is a String,
     * weight, miles and pay included, so arithmetic needs parsing first.
     */
    public static class Loads implements Serializable {

        public List<Stops> getStops() {
            return Stops;
        }

        /**
         * Stores the caller's list itself. Later changes to that list show through getStops.
         */
        public void setStops(List<Stops> stops) {
            Stops = stops;
        }

        public List<Coms> getComs() {
            return Coms;
        }

        public void setComs(List<Coms> coms) {
            Coms = coms;
        }

        private String idno;

        private String load_id;

        private String pickup_address;

        private String ship_address;

        private String load_class;

        private String status;

        private String notes;

        private String equipment;

        private String equipmentx;

        private String truck_no;

        private String trailer_no;

        private String temp;

        private String commodity;

        private String haz;

        private String weight;

        private String pieces;

        private String pallets;

        private String seal;

        private String miles;

        private String container;

        private String chassis;

        private String vessel;

        private String bookingno;

        private String steamshipline;

        private String releasenumber;

        private String drivername;
        private String codrivername;

        private String dispnotes;

        private String io;

        private String driverpay;

        private String driverpaycd;

        private String driverid;

        private String codriverid;

        /**
         * Stops holds every stop of the load, while stop below holds a single one. Nothing in this
         * class keeps the two consistent, and the constructor sets neither.
         */
        private List<Stops> Stops;

        private List<Coms> Coms;

        private Stops stop;

        private Coms com;

        public Stops getStop() {
            return stop;
        }

        public void setStop(Stops stop) {
            this.stop = stop;
        }

        public Coms getCom() {
            return com;
        }

        public void setCom(Coms com) {
            this.com = com;
        }


        /**
         * All 33 parameters are Strings, so the compiler cannot catch swapped arguments. The order
         * differs from the field order: miles comes after dispnotes here but after seal among the
         * fields. Passing values in field order would put miles into container and shift each
         * later value one slot along, until miles receives dispnotes. Every value, null included,
         * is stored as given.
         */
        public Loads(String idno, String load_id, String pickup_address, String ship_address, String load_class, String status, String notes, String equipment,
                     String equipmentx, String truck_no, String trailer_no, String temp, String commodity, String haz, String weight, String pieces, String pallets,
                     String seal, String container, String chassis, String vessel, String bookingno, String steamshipline, String releasenumber, String drivername,
                     String codrivername, String dispnotes, String miles, String io, String driverpay, String driverpaycd, String driverid, String codriverid) {
            this.idno = idno;
            this.load_id = load_id;
            this.pickup_address = pickup_address;
            this.ship_address = ship_address;
            this.load_class = load_class;
            this.status = status;
            this.notes = notes;
            this.equipment = equipment;
            this.equipmentx = equipmentx;
            this.truck_no = truck_no;
            this.trailer_no = trailer_no;
            this.temp = temp;
            this.commodity = commodity;
            this.haz = haz;
            this.weight = weight;
            this.pieces = pieces;
            this.pallets = pallets;
            this.seal = seal;
            this.miles = miles;
            this.container = container;
            this.chassis = chassis;
            this.vessel = vessel;
            this.bookingno = bookingno;
            this.steamshipline = steamshipline;
            this.releasenumber = releasenumber;
            this.drivername = drivername;
            this.codrivername = codrivername;
            this.dispnotes = dispnotes;
            this.io = io;
            this.driverpay = driverpay;
            this.driverpaycd = driverpaycd;
            this.driverid = driverid;
            this.codriverid = codriverid;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getLoad_id() {
            return load_id;
        }

        public void setLoad_id(String load_id) {
            this.load_id = load_id;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public void setPickup_address(String pickup_address) {
            this.pickup_address = pickup_address;
        }

        public String getShip_address() {
            return ship_address;
        }

        public void setShip_address(String ship_address) {
            this.ship_address = ship_address;
        }

        public String getLoad_class() {
            return load_class;
        }

        public void setLoad_class(String load_class) {
            this.load_class = load_class;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getEquipmentx() {
            return equipmentx;
        }

        public void setEquipmentx(String equipmentx) {
            this.equipmentx = equipmentx;
        }

        public String getTruck_no() {
            return truck_no;
        }

        public void setTruck_no(String truck_no) {
            this.truck_no = truck_no;
        }

        public String getTrailer_no() {
            return trailer_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getCommodity() {
            return commodity;
        }

        public void setCommodity(String commodity) {
            this.commodity = commodity;
        }

        public String getHaz() {
            return haz;
        }

        public void setHaz(String haz) {
            this.haz = haz;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPieces() {
            return pieces;
        }

        public void setPieces(String pieces) {
            this.pieces = pieces;
        }

        public String getPallets() {
            return pallets;
        }

        public void setPallets(String pallets) {
            this.pallets = pallets;
        }

        public String getSeal() {
            return seal;
        }

        public void setSeal(String seal) {
            this.seal = seal;
        }

        public String getMiles() {
            return miles;
        }

        public void setMiles(String miles) {
            this.miles = miles;
        }

        public String getContainer() {
            return container;
        }

        public void setContainer(String container) {
            this.container = container;
        }

        public String getChassis() {
            return chassis;
        }

        public void setChassis(String chassis) {
            this.chassis = chassis;
        }

        public String getVessel() {
            return vessel;
        }

        public void setVessel(String vessel) {
            this.vessel = vessel;
        }

        /**
         * Returns an empty string when io is null or empty, as TextUtils.isEmpty treats both
         * alike. Callers can compare or display it without a null check. The other Loads getters
         * return the raw value, null included.
         */
        public String getIo() {
            if (!TextUtils.isEmpty(io)) {
                return io;
            } else return "";
        }

        public void setIo(String io) {
            this.io = io;
        }

        public String getBookingno() {
            return bookingno;
        }

        public void setBookingno(String bookingno) {
            this.bookingno = bookingno;
        }

        public String getSteamshipline() {
            return steamshipline;
        }

        public void setSteamshipline(String steamshipline) {
            this.steamshipline = steamshipline;
        }

        public String getReleasenumber() {
            return releasenumber;
        }

        public void setReleasenumber(String releasenumber) {
            this.releasenumber = releasenumber;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getCodrivername() {
            return codrivername;
        }

        public void setCodrivername(String codrivername) {
            this.codrivername = codrivername;
        }

        public String getDispnotes() {
            return dispnotes;
        }

        public void setDispnotes(String dispnotes) {
            this.dispnotes = dispnotes;
        }

        public String getDriverpay() {
            return driverpay;
        }

        public void setDriverpay(String driverpay) {
            this.driverpay = driverpay;
        }

        public String getDriverpaycd() {
            return driverpaycd;
        }

        public void setDriverpaycd(String driverpaycd) {
            this.driverpaycd = driverpaycd;
        }

        /**
         * Returns driverid. The matching setter is setDriverid, and Loads has no getter spelled
         * getDriverid.
         */
        public String getUserID() {
            return driverid;
        }

        public void setDriverid(String driverid) {
            this.driverid = driverid;
        }

        public String getCodriverid() {
            return codriverid;
        }

        public void setCodriverid(String codriverid) {
            this.codriverid = codriverid;
        }


    }

    /**
     * One commodity line with piece counts, weights, dimensions, rates and flags. It is a plain
     * holder: the constructor copies each String as given, and no getter substitutes defaults for
     * null.
     */
    public static class Coms implements Serializable {


        /**
         * Fifty String parameters in the same order as the fields declared below, which lets a
         * positional call be checked against the field list. A value in the wrong slot still
         * compiles.
         */
        public Coms(String iDNo, String loadID, String compID, String compLtr, String comName, String stockID,
                    String color, String pieces, String piecesPU, String piecesPUDam, String piecesPUVar, String piecesDel,
                    String piecesDelDam, String piecesDelVar, String weight, String asWeight, String tariffWeight,
                    String comSpace, String seatsPerPiece, String loadComNotes, String sealNo, String pallets, String rate,
                    String rateType, String amount, String comValue, String hazClass, String shipID, String consID,
                    String fDAYN, String eDIRefs, String dimL, String dimW, String dimH, String dimMeas,
                    String stackableYN, String floorLoadYN, String equipment, String dimLIn, String dimWIn,
                    String dimHIn, String comMake, String comModel, String jobDetIDNo, String allComValues,
                    String updateYN, String updatedPieces, String updatedWeight, String actualPieces,
                    String actualWeight) {
            this.iDNo = iDNo;
            this.loadID = loadID;
            this.compID = compID;
            this.compLtr = compLtr;
            this.comName = comName;
            this.stockID = stockID;
            this.color = color;
            this.pieces = pieces;
            this.piecesPU = piecesPU;
            this.piecesPUDam = piecesPUDam;
            this.piecesPUVar = piecesPUVar;
            this.piecesDel = piecesDel;
            this.piecesDelDam = piecesDelDam;
            this.piecesDelVar = piecesDelVar;
            this.weight = weight;
            this.asWeight = asWeight;
            this.tariffWeight = tariffWeight;
            this.comSpace = comSpace;
            this.seatsPerPiece = seatsPerPiece;
            this.loadComNotes = loadComNotes;
            this.sealNo = sealNo;
            this.pallets = pallets;
            this.rate = rate;
            this.rateType = rateType;
            this.amount = amount;
            this.comValue = comValue;
            this.hazClass = hazClass;
            this.shipID = shipID;
            this.consID = consID;
            this.fDAYN = fDAYN;
            this.eDIRefs = eDIRefs;
            this.dimL = dimL;
            this.dimW = dimW;
            this.dimH = dimH;
            this.dimMeas = dimMeas;
            this.stackableYN = stackableYN;
            this.floorLoadYN = floorLoadYN;
            this.equipment = equipment;
            this.dimLIn = dimLIn;
            this.dimWIn = dimWIn;
            this.dimHIn = dimHIn;
            this.comMake = comMake;
            this.comModel = comModel;
            this.jobDetIDNo = jobDetIDNo;
            this.allComValues = allComValues;
            this.updateYN = updateYN;
            this.updatedPieces = updatedPieces;
            this.updatedWeight = updatedWeight;
            this.actualPieces = actualPieces;
            this.actualWeight = actualWeight;
        }

        private String iDNo;

        private String loadID;

        private String compID;

        private String compLtr;

        private String comName;

        private String stockID;
        private String color;

        /**
         * pieces sits beside the pickup and delivery counts piecesPU and piecesDel, each with Dam
         * and Var companions. Nothing here sums them or checks one against another.
         */
        private String pieces;

        private String piecesPU;

        private String piecesPUDam;

        private String piecesPUVar;

        private String piecesDel;

        private String piecesDelDam;

        private String piecesDelVar;

        private String weight;

        private String asWeight;

        private String tariffWeight;

        private String comSpace;

        private String seatsPerPiece;

        private String loadComNotes;

        private String sealNo;

        private String pallets;

        private String rate;

        private String rateType;

        private String amount;

        private String comValue;

        private String hazClass;

        private String shipID;

        private String consID;

        private String fDAYN;

        private String eDIRefs;

        private String dimL;

        private String dimW;

        private String dimH;

        private String dimMeas;

        /**
         * stackableYN, floorLoadYN and updateYN are Strings, not booleans. Tests on them are text
         * comparisons, and null must be handled separately.
         */
        private String stackableYN;

        private String floorLoadYN;

        private String equipment;

        /**
         * dimLIn, dimWIn and dimHIn are kept apart from dimL, dimW, dimH and their unit dimMeas.
         * No conversion here links the two sets.
         */
        private String dimLIn;

        private String dimWIn;

        private String dimHIn;

        private String comMake;

        private String comModel;

        private String jobDetIDNo;

        /**
         * allComValues is one opaque string. This class neither splits nor parses it.
         */
        private String allComValues;

        private String updateYN;

        private String updatedPieces;

        private String updatedWeight;

        private String actualPieces;

        private String actualWeight;

        public String getiDNo() {
            return iDNo;
        }

        public void setiDNo(String iDNo) {
            this.iDNo = iDNo;
        }

        public String getLoadID() {
            return loadID;
        }

        public void setLoadID(String loadID) {
            this.loadID = loadID;
        }

        public String getCompID() {
            return compID;
        }

        public void setCompID(String compID) {
            this.compID = compID;
        }

        public String getCompLtr() {
            return compLtr;
        }

        public void setCompLtr(String compLtr) {
            this.compLtr = compLtr;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getStockID() {
            return stockID;
        }

        public void setStockID(String stockID) {
            this.stockID = stockID;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPieces() {
            return pieces;
        }

        public void setPieces(String pieces) {
            this.pieces = pieces;
        }

        public String getPiecesPU() {
            return piecesPU;
        }

        public void setPiecesPU(String piecesPU) {
            this.piecesPU = piecesPU;
        }

        public String getPiecesPUDam() {
            return piecesPUDam;
        }

        public void setPiecesPUDam(String piecesPUDam) {
            this.piecesPUDam = piecesPUDam;
        }

        public String getPiecesPUVar() {
            return piecesPUVar;
        }

        public void setPiecesPUVar(String piecesPUVar) {
            this.piecesPUVar = piecesPUVar;
        }

        public String getPiecesDel() {
            return piecesDel;
        }

        public void setPiecesDel(String piecesDel) {
            this.piecesDel = piecesDel;
        }

        public String getPiecesDelDam() {
            return piecesDelDam;
        }

        public void setPiecesDelDam(String piecesDelDam) {
            this.piecesDelDam = piecesDelDam;
        }

        public String getPiecesDelVar() {
            return piecesDelVar;
        }

        public void setPiecesDelVar(String piecesDelVar) {
            this.piecesDelVar = piecesDelVar;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAsWeight() {
            return asWeight;
        }

        public void setAsWeight(String asWeight) {
            this.asWeight = asWeight;
        }

        public String getTariffWeight() {
            return tariffWeight;
        }

        public void setTariffWeight(String tariffWeight) {
            this.tariffWeight = tariffWeight;
        }

        public String getComSpace() {
            return comSpace;
        }

        public void setComSpace(String comSpace) {
            this.comSpace = comSpace;
        }

        public String getSeatsPerPiece() {
            return seatsPerPiece;
        }

        public void setSeatsPerPiece(String seatsPerPiece) {
            this.seatsPerPiece = seatsPerPiece;
        }

        public String getLoadComNotes() {
            return loadComNotes;
        }

        public void setLoadComNotes(String loadComNotes) {
            this.loadComNotes = loadComNotes;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getPallets() {
            return pallets;
        }

        public void setPallets(String pallets) {
            this.pallets = pallets;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getRateType() {
            return rateType;
        }

        public void setRateType(String rateType) {
            this.rateType = rateType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getComValue() {
            return comValue;
        }

        public void setComValue(String comValue) {
            this.comValue = comValue;
        }

        public String getHazClass() {
            return hazClass;
        }

        public void setHazClass(String hazClass) {
            this.hazClass = hazClass;
        }

        public String getShipID() {
            return shipID;
        }

        public void setShipID(String shipID) {
            this.shipID = shipID;
        }

        public String getConsID() {
            return consID;
        }

        public void setConsID(String consID) {
            this.consID = consID;
        }

        public String getfDAYN() {
            return fDAYN;
        }

        public void setfDAYN(String fDAYN) {
            this.fDAYN = fDAYN;
        }

        public String geteDIRefs() {
            return eDIRefs;
        }

        public void seteDIRefs(String eDIRefs) {
            this.eDIRefs = eDIRefs;
        }

        public String getDimL() {
            return dimL;
        }

        public void setDimL(String dimL) {
            this.dimL = dimL;
        }

        public String getDimW() {
            return dimW;
        }

        public void setDimW(String dimW) {
            this.dimW = dimW;
        }

        public String getDimH() {
            return dimH;
        }

        public void setDimH(String dimH) {
            this.dimH = dimH;
        }

        public String getDimMeas() {
            return dimMeas;
        }

        public void setDimMeas(String dimMeas) {
            this.dimMeas = dimMeas;
        }

        public String getStackableYN() {
            return stackableYN;
        }

        public void setStackableYN(String stackableYN) {
            this.stackableYN = stackableYN;
        }

        public String getFloorLoadYN() {
            return floorLoadYN;
        }

        public void setFloorLoadYN(String floorLoadYN) {
            this.floorLoadYN = floorLoadYN;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getDimLIn() {
            return dimLIn;
        }

        public void setDimLIn(String dimLIn) {
            this.dimLIn = dimLIn;
        }

        public String getDimWIn() {
            return dimWIn;
        }

        public void setDimWIn(String dimWIn) {
            this.dimWIn = dimWIn;
        }

        public String getDimHIn() {
            return dimHIn;
        }

        public void setDimHIn(String dimHIn) {
            this.dimHIn = dimHIn;
        }

        public String getComMake() {
            return comMake;
        }

        public void setComMake(String comMake) {
            this.comMake = comMake;
        }

        public String getComModel() {
            return comModel;
        }

        public void setComModel(String comModel) {
            this.comModel = comModel;
        }

        public String getJobDetIDNo() {
            return jobDetIDNo;
        }

        public void setJobDetIDNo(String jobDetIDNo) {
            this.jobDetIDNo = jobDetIDNo;
        }

        public String getAllComValues() {
            return allComValues;
        }

        public void setAllComValues(String allComValues) {
            this.allComValues = allComValues;
        }

        public String getUpdateYN() {
            return updateYN;
        }

        public void setUpdateYN(String updateYN) {
            this.updateYN = updateYN;
        }

        public String getUpdatedPieces() {
            return updatedPieces;
        }

        public void setUpdatedPieces(String updatedPieces) {
            this.updatedPieces = updatedPieces;
        }

        public String getUpdatedWeight() {
            return updatedWeight;
        }

        public void setUpdatedWeight(String updatedWeight) {
            this.updatedWeight = updatedWeight;
        }

        public String getActualPieces() {
            return actualPieces;
        }

        public void setActualPieces(String actualPieces) {
            this.actualPieces = actualPieces;
        }

        public String getActualWeight() {
            return actualWeight;
        }

        public void setActualWeight(String actualWeight) {
            this.actualWeight = actualWeight;
        }


    }

    /**
     * One stop of a load or trip. The no-argument constructor leaves every field null. The long
     * constructor reformats the schedule and actual times into display text as it stores them and
     * copies the rest unchanged.
     */
    public static class Stops implements Serializable {

        /**
         * Every field stays null. getActualtimein, getActualtimeout and getActualDate still return
         * empty strings; the other getters return null.
         */
        public Stops() {

        }


        /**
         * Takes 51 Strings and transforms seven of them: the two availability dates, the scheduled
         * from and to times, and the actual in, out and date values. Each conversion has its own
         * try, so one bad value never stops the others. On failure, from unparseable text or from
         * a null reaching equals, the target field is never assigned. It stays null rather than
         * keeping the raw input.
         */
        public Stops(String loadORtrip_idno, String idno, String stop_no, String typesc, String company,
                     String address, String latitude, String longitude, String dispatch_stage, String dispatch_delivery_done, String load_id,
                     String contact, String avail_date, String time_from, String time_to, String pieces,
                     String weight, String notes, String msglinkid, String phone, String reference, String scheduled,
                     String pdref, String temp, String space, String poolyn, String pickupeq, String dropeq, String actualtimein,
                     String actualtimeout, String actualpieces, String actualweight, String actualsealno, String actualpallets,
                     String actualtemp, String actualrefno, String actualcontainer, String actualchassis, String actualDate, String directions,
                     String shipconsid, String seal, String availfromdate, String schedulepallets, String
                             schedulepiecess, String scheduleweight, String scheduletemp,
                     String schedulecontainer, String schedulechassis, String com_values, String haz) {
            this.loadORtrip_idno = loadORtrip_idno;
            this.idno = idno;
            this.stop_no = stop_no;
            this.typesc = typesc;
            this.company = company;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.dispatch_stage = dispatch_stage;
            this.dispatch_delivery_done = dispatch_delivery_done;
            this.load_id = load_id;
            this.contact = contact;


            // Output pattern for both availability dates: no leading zeros and a two-digit year.
            // It is a local instance, so no other object shares this formatter.
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("M/d/yy", Locale.US);
            // Every conversion block below reuses timeInDate. The actualtimein block clears it
            // first, so the actualDate step uses only a date that block parsed.
            Date timeInDate = null;

            try {
                // Because equals is called on the argument, a null avail_date throws
                // NullPointerException, which the catch reports and which leaves the field null.
                // Non-empty input must match MM/dd/yyyy hh:mm:ss a, a four-digit-year date
                // followed by a 12-hour time with seconds and AM/PM. Date-only text fails the same
                // way.
                if (avail_date.equals("")) {
                    this.avail_date = avail_date;
                    timeInDate = null;
                } else {
                    SimpleDateFormat timeInFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    timeInDate = timeInFormat.parse(avail_date);
                    // Only month, day and year reach the field. A month or day of 03 prints as 3,
                    // the year keeps its last two digits, and the time of day is discarded.
                    this.avail_date = newTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
                // The message includes the raw avail_date text, so the report shows exactly which
                // value failed. This is the only conversion in the constructor whose failure
                // leaves any trace.
                Util.setFirebaseLogNonFatalException(new Exception("DateFormatter Exception " + avail_date));
            }

            // Same input and output forms as avail_date, but a failure, null included, is
            // swallowed with no log. A null availfromdate after construction is then the only sign
            // that conversion failed.
            try {
                if (availfromdate.equals("")) {
                    this.availfromdate = availfromdate;
                } else {
                    SimpleDateFormat timeInFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    timeInDate = timeInFormat.parse(availfromdate);
                    this.availfromdate = newTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
            }

            // Keeps only the clock time in h:mm a. An input whose time part is 02:05:00 PM becomes
            // 2:05 PM, losing the hour's leading zero, the seconds and the date. Input without the
            // full date and seconds fails to parse and leaves time_from null.
            try {
                if (time_from.equals("")) {
                    this.time_from = time_from;
                } else {
                    SimpleDateFormat newFromTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);
                    SimpleDateFormat timeFormFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    timeInDate = timeFormFormat.parse(time_from);
                    this.time_from = newFromTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
            }


            // Same conversion as time_from, with its own formatters. A failure in time_from has no
            // effect on time_to.
            try {
                if (time_to.equals("")) {
                    this.time_to = time_to;
                } else {
                    SimpleDateFormat newToTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);
                    SimpleDateFormat timeToFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    timeInDate = timeToFormat.parse(time_to);
                    this.time_to = newToTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
            }


            // Accepts two shapes: text with a slash is read as a full date and time, and text
            // without one as a bare time. Output uses hh:mm a, which keeps a leading zero. A dated
            // 02:05:00 PM and a bare 2:05 PM both come out as 02:05 PM, where time_from would give
            // 2:05 PM.
            try {
                timeInDate = null;
                if (actualtimein.equals("")) {
                    this.actualtimein = actualtimein;
                } else {
                    SimpleDateFormat newAatiTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

                    // The presence of a slash alone picks the pattern. Slash-free text that is not
                    // an hh:mm AM/PM time, such as 02:05:00 PM with seconds, fails to parse and
                    // leaves actualtimein null.
                    if (actualtimein.contains("/")) {
                        SimpleDateFormat atiFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        timeInDate = atiFormat.parse(actualtimein);
                    } else {
                        SimpleDateFormat atiFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        // A bare time parses onto the formatter's default day, so timeInDate then
                        // holds no meaningful date. The actualDate step below never uses it in
                        // that case, because that step also requires a slash in actualtimein.
                        timeInDate = atiFormat.parse(actualtimein);
                    }

                    // A dated value loses its date at this point: actualtimein keeps only hour,
                    // minutes and AM/PM. The date survives only in timeInDate for the next step.
                    this.actualtimein = newAatiTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
            }


            // Without a given actual date, take it from the last parsed date in MM/dd/yyyy form
            try{
                // All three tests matter: the slash excludes a bare time, the empty actualDate
                // keeps any date the caller supplied, and the null check covers a failed parse.
                // The derived date is MM/dd/yyyy, with leading zeros and a four-digit year, unlike
                // avail_date's M/d/yy. A null actualtimein throws here, and the catch then leaves
                // actualDate null even when one was supplied.
                if(actualtimein.contains("/") && actualDate.equals("") && timeInDate != null)
                {
                    SimpleDateFormat newAtiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    this.actualDate = newAtiDateFormat.format(timeInDate);
                }
                else
                {
                    this.actualDate = actualDate;
                }
            }catch (Exception e){
            }

            // Same two shapes and hh:mm a output as actualtimein. timeInDate is not cleared first,
            // but every path here either overwrites it or throws, and nothing reads it after this
            // block.
            try {
                if (actualtimeout.equals("")) {
                    this.actualtimeout = actualtimeout;
                } else {
                    SimpleDateFormat newAtoTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

                    if (actualtimeout.contains("/")) {
                        SimpleDateFormat atoFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                        timeInDate = atoFormat.parse(actualtimeout);
                    } else {
                        SimpleDateFormat atoFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        timeInDate = atoFormat.parse(actualtimeout);
                    }

                    this.actualtimeout = newAtoTimeFormat.format(timeInDate);
                }
            } catch (Exception e) {
            }

            // From here every argument is stored as given, null included. Only the seven values
            // above are transformed.
            this.pieces = pieces;
            this.weight = weight;
            this.notes = notes;
            this.directions = directions;
            this.msglinkid = msglinkid;
            this.phone = phone;
            this.reference = reference;
            this.scheduled = scheduled;
            this.pdref = pdref;
            this.temp = temp;
            this.space = space;
            this.poolyn = poolyn;
            this.pickupeq = pickupeq;
            this.dropeq = dropeq;
            this.actualpieces = actualpieces;
            this.actualweight = actualweight;
            this.actualsealno = actualsealno;
            this.actualpallets = actualpallets;
            this.actualtemp = actualtemp;
            this.actualrefno = actualrefno;
            this.actualcontainer = actualcontainer;
            this.actualchassis = actualchassis;
            this.shipconsid = shipconsid;
            this.seal = seal;
            this.schedulepallets = schedulepallets;
            this.schedulepiecess = schedulepiecess;
            this.scheduleweight = scheduleweight;
            this.scheduletemp = scheduletemp;
            this.schedulecontainer = schedulecontainer;
            this.schedulechassis = schedulechassis;
            this.com_values = com_values;
            this.haz = haz;
        }

        /**
         * refno and ship_date are not constructor parameters. They stay null until setRefno and
         * setShip_date are called, even on a fully built stop.
         */
        private String refno;
        private String ship_date;
        private String loadORtrip_idno;

        private String idno;

        private String stop_no;

        private String typesc;

        private String company;

        private String address;

        private String latitude;

        private String longitude;

        private String dispatch_stage;
        private String dispatch_delivery_done;

        private String load_id;

        private String contact;

        private String avail_date;

        private String availfromdate;

        private String time_from;

        private String time_to;
        private String actualtimein;
        private String actualDate;
        private String actualtimeout;

        private String pieces;

        private String weight;

        private String notes;

        private String directions;

        private String msglinkid;

        private String phone;

        private String reference;

        private String scheduled;

        private String pdref;

        private String temp;

        private String space;

        private String poolyn;

        private String pickupeq;

        private String dropeq;

        private String actualpieces;
        private String actualweight;
        private String actualsealno;
        private String actualpallets;
        private String actualtemp;
        private String actualrefno;

        private String actualcontainer;
        private String actualchassis;
        private String shipconsid;
        private String seal;
        public String getRefno() {
            return refno;
        }

        public void setShip_date(String ship_date) {
            this.ship_date = ship_date;
        }

        public void setRefno(String refno) {
            this.refno = refno;
        }
        /**
         * Returns the M/d/yy text, the empty string that was passed in, or null when conversion
         * failed. setAvailfromdate stores its argument without converting it.
         */
        public String getAvailfromdate() {
            return availfromdate;
        }


        public String getSeal() {
            return seal;
        }

        public void setSeal(String seal) {
            this.seal = seal;
        }

        private String schedulepallets;

        private String schedulepiecess;

        private String scheduleweight;

        private String scheduletemp;

        private String schedulecontainer;

        private String schedulechassis;

        private String com_values;

        private String haz;

        public void setAvailfromdate(String availfromdate) {
            this.availfromdate = availfromdate;
        }

        public String getLoadORtrip_idno() {
            return loadORtrip_idno;
        }

        public void setLoadORtrip_idno(String loadORtrip_idno) {
            this.loadORtrip_idno = loadORtrip_idno;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getStop_no() {
            return stop_no;
        }

        public void setStop_no(String stop_no) {
            this.stop_no = stop_no;
        }

        public String getTypesc() {
            return typesc;
        }

        public void setTypesc(String typesc) {
            this.typesc = typesc;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDispatch_stage() {
            return dispatch_stage;
        }

        public void setDispatch_stage(String dispatch_stage) {
            this.dispatch_stage = dispatch_stage;
        }

        public String getDispatch_delivery_done() {
            return dispatch_delivery_done;
        }

        public void setDispatch_delivery_done(String dispatch_delivery_done) {
            this.dispatch_delivery_done = dispatch_delivery_done;
        }

        public String getLoad_id() {
            return load_id;
        }

        public void setLoad_id(String load_id) {
            this.load_id = load_id;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * Holds M/d/yy text, an empty string, or null when conversion failed or the no-argument
         * constructor was used. No default replaces the null.
         */
        public String getAvail_date() {
            return avail_date;
        }

        /**
         * Stores the value as given, with no reformatting. Text set here keeps whatever shape the
         * caller passes, unlike constructor input.
         */
        public void setAvail_date(String avail_date) {
            this.avail_date = avail_date;
        }

        /**
         * Returns the h:mm a text made by the constructor. A failed conversion leaves null here,
         * whereas getActualtimein turns null into an empty string.
         */
        public String getTime_from() {
            return time_from;
        }

        public void setTime_from(String time_from) {
            this.time_from = time_from;
        }

        public String getTime_to() {
            return time_to;
        }

        public void setTime_to(String time_to) {
            this.time_to = time_to;
        }

        public String getPieces() {
            return pieces;
        }

        public void setPieces(String pieces) {
            this.pieces = pieces;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getDirections() {
            return directions;
        }

        public void setDirections(String directions) {
            this.directions = directions;
        }

        public String getMsglinkid() {
            return msglinkid;
        }

        public void setMsglinkid(String msglinkid) {
            this.msglinkid = msglinkid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getScheduled() {
            return scheduled;
        }

        public void setScheduled(String scheduled) {
            this.scheduled = scheduled;
        }

        public String getPdref() {
            return pdref;
        }

        public void setPdref(String pdref) {
            this.pdref = pdref;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getPoolyn() {
            return poolyn;
        }

        public void setPoolyn(String poolyn) {
            this.poolyn = poolyn;
        }

        public String getPickupeq() {
            return pickupeq;
        }

        public void setPickupeq(String pickupeq) {
            this.pickupeq = pickupeq;
        }

        public String getDropeq() {
            return dropeq;
        }

        public void setDropeq(String dropeq) {
            this.dropeq = dropeq;
        }

        /**
         * Returns an empty string for null or empty text. A stop whose time-out failed to parse
         * therefore looks the same to callers as one that never had a time-out.
         */
        public String getActualtimeout() {
            if (!TextUtils.isEmpty(actualtimeout)) {
                return actualtimeout;
            } else return "";
        }

        public void setActualtimeout(String actualtimeout) {
            this.actualtimeout = actualtimeout;
        }

        public String getActualpieces() {
            return actualpieces;
        }

        public void setActualpieces(String actualpieces) {
            this.actualpieces = actualpieces;
        }

        public String getActualweight() {
            return actualweight;
        }

        public void setActualweight(String actualweight) {
            this.actualweight = actualweight;
        }

        public String getActualsealno() {
            return actualsealno;
        }

        public void setActualsealno(String actualsealno) {
            this.actualsealno = actualsealno;
        }

        public String getActualpallets() {
            return actualpallets;
        }

        public void setActualpallets(String actualpallets) {
            this.actualpallets = actualpallets;
        }

        public String getActualtemp() {
            return actualtemp;
        }

        public void setActualtemp(String actualtemp) {
            this.actualtemp = actualtemp;
        }

        public String getActualrefno() {
            return actualrefno;
        }

        public void setActualrefno(String actualrefno) {
            this.actualrefno = actualrefno;
        }

        public String getActualcontainer() {
            return actualcontainer;
        }

        public void setActualcontainer(String actualcontainer) {
            this.actualcontainer = actualcontainer;
        }

        public String getActualchassis() {
            return actualchassis;
        }

        public void setActualchassis(String actualchassis) {
            this.actualchassis = actualchassis;
        }

        /**
         * Empty string for null or empty. A date derived from actualtimein is in MM/dd/yyyy form,
         * while one passed to the constructor keeps whatever form it had.
         */
        public String getActualDate() {
            if (!TextUtils.isEmpty(actualDate)) {
                return actualDate;
            } else return "";
        }

        public void setActualDate(String actualdate) {
            this.actualDate = actualdate;
        }

        /**
         * Empty string for null or empty, like getActualtimeout. Callers can append or compare the
         * result without a null check.
         */
        public String getActualtimein() {
            if (!TextUtils.isEmpty(actualtimein)) {
                return actualtimein;
            } else return "";

        }

        public void setActualtimein(String actualtimein) {
            this.actualtimein = actualtimein;
        }

        public String getShipconsid() {
            return shipconsid;
        }

        public void setShipconsid(String shipconsid) {
            this.shipconsid = shipconsid;
        }
        public String getShip_date() {
            return ship_date;
        }

        public String getSchedulepallets() {
            return schedulepallets;
        }

        public void setSchedulepallets(String schedulepallets) {
            this.schedulepallets = schedulepallets;
        }

        public String getSchedulepiecess() {
            return schedulepiecess;
        }

        public void setSchedulepiecess(String schedulepiecess) {
            this.schedulepiecess = schedulepiecess;
        }

        public String getScheduleweight() {
            return scheduleweight;
        }

        public void setScheduleweight(String scheduleweight) {
            this.scheduleweight = scheduleweight;
        }

        public String getScheduletemp() {
            return scheduletemp;
        }

        public void setScheduletemp(String scheduletemp) {
            this.scheduletemp = scheduletemp;
        }

        public String getSchedulecontainer() {
            return schedulecontainer;
        }

        public void setSchedulecontainer(String schedulecontainer) {
            this.schedulecontainer = schedulecontainer;
        }

        public String getSchedulechassis() {
            return schedulechassis;
        }

        public void setSchedulechassis(String schedulechassis) {
            this.schedulechassis = schedulechassis;
        }

        /**
         * com_values is stored as one opaque string. This class neither splits nor parses it.
         */
        public String getCom_values() {
            return com_values;
        }

        public void setCom_values(String com_values) {
            this.com_values = com_values;
        }

        public String getHaz() {
            return haz;
        }

        public void setHaz(String haz) {
            this.haz = haz;
        }


    }

    /**
     * One trip with its stops. The constructor shortens the start and end dates to month and day
     * and copies everything else unchanged. The Stops list and the single stop stay null until
     * their setters run.
     */
    public static class Trips implements Serializable {


        private String idno;

        private String status;

        private String load_class;

        private String trip_id;

        private String truck_no;

        private String trailer_no1;

        private String trailer_no2;

        private String start_date;

        private String end_date;

        private String pickup_address;

        private String ship_address;

        private String orig_city;

        private String orig_state;

        private String dest_city;

        private String dest_state;

        private String notes;

        private String msglinkid;

        private String codrivername;

        private String miles;

        private String pieces;

        private String weight;

        private String space;

        public List<Stops> getStops() {
            return Stops;
        }

        public void setStops(List<Stops> stops) {
            Stops = stops;
        }

        /**
         * Stops holds all stops of the trip and stop holds a single one, each set separately.
         * Nothing here keeps them in step.
         */
        private List<Stops> Stops;

        private Stops stop;

        public Stops getStop() {
            return stop;
        }

        public void setStop(Stops stop) {
            this.stop = stop;
        }

        /**
         * Takes 22 Strings ending with codrivername, though that field is declared much earlier,
         * so positional callers must follow this parameter order. Both date conversions share one
         * try: when start_date fails, from null or from text not matching MM/dd/yyyy hh:mm:ss a,
         * end_date is never attempted and both fields stay null. A failure in end_date alone keeps
         * the converted start_date.
         */
        public Trips(String idno, String status, String load_class, String trip_id, String truck_no, String trailer_no1, String trailer_no2, String start_date, String end_date,
                     String pickup_address, String ship_address, String orig_city, String orig_state, String dest_city, String dest_state, String notes,
                     String msglinkid, String miles, String pieces, String weight, String space, String codrivername) {
            this.idno = idno;
            this.status = status;
            this.load_class = load_class;
            this.trip_id = trip_id;
            this.truck_no = truck_no;
            this.trailer_no1 = trailer_no1;
            this.trailer_no2 = trailer_no2;

            try {

                //Convert start date and end date strings to Date objects
                SimpleDateFormat newtimeformat = new SimpleDateFormat("M/d", Locale.US);


                // Output pattern M/d keeps only month and day, without leading zeros, so a day of
                // 07 prints as 7. The year and the time of day are discarded.
                if (start_date.equals("")) {
                    this.start_date = start_date;
                } else {
                    SimpleDateFormat timeInFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    Date timeInDate = timeInFormat.parse(start_date);
                    this.start_date = newtimeformat.format(timeInDate);
                }


                if (end_date.equals("")) {
                    this.end_date = end_date;
                } else {
                    SimpleDateFormat timeOutFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    Date timeOutDate = timeOutFormat.parse(end_date);
                    this.end_date = newtimeformat.format(timeOutDate);
                }

            } catch (Exception e) {
                // The failure goes only to the debug log under AppController.TAG, with the
                // exception text. Stops, by contrast, passes its avail_date failure to
                // Util.setFirebaseLogNonFatalException.
                Log.d(AppController.TAG, "Trips: " + e.toString());
            }
            //End Convert start date and end date strings to Date objects

            this.pickup_address = pickup_address;
            // The assignments from pickup_address on come after the catch. They run whether or not
            // the dates converted.
            this.ship_address = ship_address;
            this.orig_city = orig_city;
            this.orig_state = orig_state;
            this.dest_city = dest_city;
            this.dest_state = dest_state;
            this.notes = notes;
            this.msglinkid = msglinkid;
            this.miles = miles;
            this.pieces = pieces;
            this.weight = weight;
            this.space = space;
            this.codrivername = codrivername;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLoad_class() {
            return load_class;
        }

        public void setLoad_class(String load_class) {
            this.load_class = load_class;
        }

        public String getTrip_id() {
            return trip_id;
        }

        public void setTrip_id(String trip_id) {
            this.trip_id = trip_id;
        }

        public String getTruck_no() {
            return truck_no;
        }

        public void setTruck_no(String truck_no) {
            this.truck_no = truck_no;
        }

        public String getTrailer_no1() {
            return trailer_no1;
        }

        public void setTrailer_no1(String trailer_no1) {
            this.trailer_no1 = trailer_no1;
        }

        public String getTrailer_no2() {
            return trailer_no2;
        }

        public void setTrailer_no2(String trailer_no2) {
            this.trailer_no2 = trailer_no2;
        }

        /**
         * Returns M/d text, the empty string that was passed in, or null when the shared
         * conversion failed. setStart_date stores its text without converting it.
         */
        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public void setPickup_address(String pickup_address) {
            this.pickup_address = pickup_address;
        }

        public String getShip_address() {
            return ship_address;
        }

        public void setShip_address(String ship_address) {
            this.ship_address = ship_address;
        }

        public String getOrig_city() {
            return orig_city;
        }

        public void setOrig_city(String orig_city) {
            this.orig_city = orig_city;
        }

        public String getOrig_state() {
            return orig_state;
        }

        public void setOrig_state(String orig_state) {
            this.orig_state = orig_state;
        }

        public String getDest_city() {
            return dest_city;
        }

        public void setDest_city(String dest_city) {
            this.dest_city = dest_city;
        }

        public String getDest_state() {
            return dest_state;
        }

        public void setDest_state(String dest_state) {
            this.dest_state = dest_state;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getMsglinkid() {
            return msglinkid;
        }

        public void setMsglinkid(String msglinkid) {
            this.msglinkid = msglinkid;
        }

        public String getMiles() {
            return miles;
        }

        public void setMiles(String miles) {
            this.miles = miles;
        }

        public String getPieces() {
            return pieces;
        }

        public void setPieces(String pieces) {
            this.pieces = pieces;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getCodrivername() {
            return codrivername;
        }

        public void setCodrivername(String codrivername) {
            this.codrivername = codrivername;
        }


    }

    /**
     * One log summary holding identities, locations, odometer readings, duty totals, accumulations
     * and availability values, all as Strings. The constructor maps its camelCase parameters onto
     * capitalized fields one to one. lastStatus is the only field it does not set and the only one
     * with a Gson key.
     */
    public static class tblSMLogs implements Serializable  {

        /**
         * Fifty-seven String parameters in field order. Every duration, odometer and availability
         * value is text, and nothing here checks or converts it.
         */
        public tblSMLogs(String idno, String logId, String logDate, String inputDate, String userName, String
                driverId, String driverName, String coDriverName, String coDriverId, String truckId, String
                                 truckNumber, String startCity, String startState, String startOdom, String
                                 endCity, String endState, String endOdom, String milesTraveled, String milesDriving,
                         String loadID, String totalOffDuty, String totalSleeper, String totalDriving, String
                                 totalOnDuty, String inspectedYN, String statusFinal, String accumSleeperBerth, String
                                 accumOffDuty, String accumDrivingTime, String accumOnDuty, String lastDriveTime, String
                                 lastOnDuty, String currentOnDuty,
                         String currentDriveTime, String currentOffDuty14, String carrySB, String carryDT, String
                                 lastSB, String sleeperTime, String inViolation10, String inViolation15, String
                                 isReset, String accumOffDuty34, String reset6070, String hangingSB,
                         String eightHourSB, String sbReset, String accum6070, String accumBreak, String
                                 currentAvail_11, String
                                 currentAvail_14, String potentialAvail_11, String potentialAvail_14,
                         String avail6070, String lastReset, String trailerNumber, String certifiedDatetime) {
            // Assignments without this. work because the capitalized field names differ from the
            // camelCase parameters. Where a parameter shares the field's name, as
            // certifiedDatetime does, this. is required; without it the parameter would be
            // assigned to itself.
            IDNO = idno;
            LogID = logId;
            LogDate = logDate;
            InputDate = inputDate;
            UserName = userName;
            DriverID = driverId;
            DriverName = driverName;
            CoDriverName = coDriverName;
            CoDriverID = coDriverId;
            TruckID = truckId;
            TruckNumber = truckNumber;
            StartCity = startCity;
            StartState = startState;
            StartOdom = startOdom;
            EndCity = endCity;
            EndState = endState;
            EndOdom = endOdom;
            MilesTraveled = milesTraveled;
            MilesDriving = milesDriving;
            LoadID = loadID;
            TotalOffDuty = totalOffDuty;
            TotalSleeper = totalSleeper;
            TotalDriving = totalDriving;
            TotalOnDuty = totalOnDuty;
            InspectedYN = inspectedYN;
            StatusFinal = statusFinal;
            AccumSleeperBerth = accumSleeperBerth;
            AccumOffDuty = accumOffDuty;
            AccumDrivingTime = accumDrivingTime;
            AccumOnDuty = accumOnDuty;
            LastDriveTime = lastDriveTime;
            LastOnDuty = lastOnDuty;
            CurrentOnDuty = currentOnDuty;
            CurrentDriveTime = currentDriveTime;
            CurrentOffDuty14 = currentOffDuty14;
            CarrySB = carrySB;
            CarryDT = carryDT;
            LastSB = lastSB;
            SleeperTime = sleeperTime;
            InViolation10 = inViolation10;
            InViolation15 = inViolation15;
            IsReset = isReset;
            AccumOffDuty34 = accumOffDuty34;
            Reset6070 = reset6070;
            HangingSB = hangingSB;
            EightHourSB = eightHourSB;
            SBReset = sbReset;
            Accum6070 = accum6070;
            AccumBreak = accumBreak;
            CurrentAvail_11 = currentAvail_11;
            CurrentAvail_14 = currentAvail_14;
            PotentialAvail_11 = potentialAvail_11;
            PotentialAvail_14 = potentialAvail_14;
            Avail6070 = avail6070;
            LastReset = lastReset;
            TrailerNumber = trailerNumber;
            this.certifiedDatetime = certifiedDatetime;
        }

        private String IDNO;

        private String LogID;

        private String LogDate;

        private String InputDate;

        private String UserName;

        private String DriverID;

        private String DriverName;

        private String CoDriverName;

        private String CoDriverID;

        private String TruckID;

        private String TruckNumber;

        private String StartCity;

        private String StartState;

        private String StartOdom;

        private String EndCity;

        private String EndState;

        private String EndOdom;

        private String MilesTraveled;

        private String MilesDriving;

        private String LoadID;

        private String TotalOffDuty;

        private String TotalSleeper;

        private String TotalDriving;

        private String TotalOnDuty;

        private String InspectedYN;

        private String StatusFinal;

        private String AccumSleeperBerth;

        private String AccumOffDuty;

        private String AccumDrivingTime;

        private String AccumOnDuty;

        private String LastDriveTime;

        private String LastOnDuty;

        private String CurrentOnDuty;

        private String CurrentDriveTime;

        private String CurrentOffDuty14;

        private String CarrySB;

        private String CarryDT;

        private String LastSB;

        private String SleeperTime;

        private String InViolation10;

        private String InViolation15;

        private String IsReset;

        private String AccumOffDuty34;

        private String Reset6070;

        private String HangingSB;

        private String EightHourSB;

        private String SBReset;

        private String Accum6070;

        private String AccumBreak;

        private String CurrentAvail_11;

        private String CurrentAvail_14;

        private String PotentialAvail_11;

        private String PotentialAvail_14;

        private String Avail6070;

        private String LastReset;

        private String TrailerNumber;

        private String certifiedDatetime;


        /**
         * The only tblSMLogs field with Gson annotations, bound to the key LastStatus. It is not a
         * constructor parameter, so records built by hand hold null until setLastStatus runs.
         */
        @SerializedName("LastStatus")
        @Expose

        private String lastStatus;

        public String getIDNO() {
            return IDNO;
        }

        public void setIDNO(String IDNO) {
            this.IDNO = IDNO;
        }

        public String getLogID() {
            return LogID;
        }

        public void setLogID(String LogID) {
            this.LogID = LogID;
        }

        public String getLogDate() {
            return LogDate;
        }

        public void setLogDate(String LogDate) {
            this.LogDate = LogDate;
        }

        public String getInputDate() {
            return InputDate;
        }

        public void setInputDate(String InputDate) {
            this.InputDate = InputDate;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        /**
         * Returns DriverID. The matching setter is setDriverID, and tblSMLogs has no getter
         * spelled getDriverID.
         */
        public String getUserID() {
            return DriverID;
        }

        public void setDriverID(String DriverID) {
            this.DriverID = DriverID;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public String getCoDriverName() {
            return CoDriverName;
        }

        public void setCoDriverName(String CoDriverName) {
            this.CoDriverName = CoDriverName;
        }

        public String getCoDriverID() {
            return CoDriverID;
        }

        public void setCoDriverID(String CoDriverID) {
            this.CoDriverID = CoDriverID;
        }

        public String getTruckID() {
            return TruckID;
        }

        public void setTruckID(String TruckID) {
            this.TruckID = TruckID;
        }

        public String getTruckNumber() {
            return TruckNumber;
        }

        public void setTruckNumber(String TruckNumber) {
            this.TruckNumber = TruckNumber;
        }

        public String getStartCity() {
            return StartCity;
        }

        public void setStartCity(String StartCity) {
            this.StartCity = StartCity;
        }

        public String getStartState() {
            return StartState;
        }

        public void setStartState(String StartState) {
            this.StartState = StartState;
        }

        public String getStartOdom() {
            return StartOdom;
        }

        public void setStartOdom(String StartOdom) {
            this.StartOdom = StartOdom;
        }

        public String getEndCity() {
            return EndCity;
        }

        public void setEndCity(String EndCity) {
            this.EndCity = EndCity;
        }

        public String getEndState() {
            return EndState;
        }

        public void setEndState(String EndState) {
            this.EndState = EndState;
        }

        public String getEndOdom() {
            return EndOdom;
        }

        public void setEndOdom(String EndOdom) {
            this.EndOdom = EndOdom;
        }

        public String getMilesTraveled() {
            return MilesTraveled;
        }

        public void setMilesTraveled(String MilesTraveled) {
            this.MilesTraveled = MilesTraveled;
        }

        public String getMilesDriving() {
            return MilesDriving;
        }

        public void setMilesDriving(String MilesDriving) {
            this.MilesDriving = MilesDriving;
        }

        public String getLoadID() {
            return LoadID;
        }

        public void setLoadID(String LoadID) {
            this.LoadID = LoadID;
        }

        public String getTotalOffDuty() {
            return TotalOffDuty;
        }

        public void setTotalOffDuty(String TotalOffDuty) {
            this.TotalOffDuty = TotalOffDuty;
        }

        public String getTotalSleeper() {
            return TotalSleeper;
        }

        public void setTotalSleeper(String TotalSleeper) {
            this.TotalSleeper = TotalSleeper;
        }

        public String getTotalDriving() {
            return TotalDriving;
        }

        public void setTotalDriving(String TotalDriving) {
            this.TotalDriving = TotalDriving;
        }

        public String getTotalOnDuty() {
            return TotalOnDuty;
        }

        public void setTotalOnDuty(String TotalOnDuty) {
            this.TotalOnDuty = TotalOnDuty;
        }

        public String getInspectedYN() {
            return InspectedYN;
        }

        public void setInspectedYN(String InspectedYN) {
            this.InspectedYN = InspectedYN;
        }

        public String getStatusFinal() {
            return StatusFinal;
        }

        public void setStatusFinal(String StatusFinal) {
            this.StatusFinal = StatusFinal;
        }

        public String getAccumSleeperBerth() {
            return AccumSleeperBerth;
        }

        public void setAccumSleeperBerth(String AccumSleeperBerth) {
            this.AccumSleeperBerth = AccumSleeperBerth;
        }

        public String getAccumOffDuty() {
            return AccumOffDuty;
        }

        public void setAccumOffDuty(String AccumOffDuty) {
            this.AccumOffDuty = AccumOffDuty;
        }

        public String getAccumDrivingTime() {
            return AccumDrivingTime;
        }

        public void setAccumDrivingTime(String AccumDrivingTime) {
            this.AccumDrivingTime = AccumDrivingTime;
        }

        public String getAccumOnDuty() {
            return AccumOnDuty;
        }

        public void setAccumOnDuty(String AccumOnDuty) {
            this.AccumOnDuty = AccumOnDuty;
        }

        public String getLastDriveTime() {
            return LastDriveTime;
        }

        public void setLastDriveTime(String LastDriveTime) {
            this.LastDriveTime = LastDriveTime;
        }

        public String getLastOnDuty() {
            return LastOnDuty;
        }

        public void setLastOnDuty(String LastOnDuty) {
            this.LastOnDuty = LastOnDuty;
        }

        public String getCurrentOnDuty() {
            return CurrentOnDuty;
        }

        public void setCurrentOnDuty(String CurrentOnDuty) {
            this.CurrentOnDuty = CurrentOnDuty;
        }

        public String getCurrentDriveTime() {
            return CurrentDriveTime;
        }

        public void setCurrentDriveTime(String CurrentDriveTime) {
            this.CurrentDriveTime = CurrentDriveTime;
        }

        public String getCurrentOffDuty14() {
            return CurrentOffDuty14;
        }

        public void setCurrentOffDuty14(String CurrentOffDuty14) {
            this.CurrentOffDuty14 = CurrentOffDuty14;
        }

        public String getCarrySB() {
            return CarrySB;
        }

        public void setCarrySB(String CarrySB) {
            this.CarrySB = CarrySB;
        }

        public String getCarryDT() {
            return CarryDT;
        }

        public void setCarryDT(String CarryDT) {
            this.CarryDT = CarryDT;
        }

        public String getLastSB() {
            return LastSB;
        }

        public void setLastSB(String LastSB) {
            this.LastSB = LastSB;
        }

        public String getSleeperTime() {
            return SleeperTime;
        }

        public void setSleeperTime(String SleeperTime) {
            this.SleeperTime = SleeperTime;
        }

        public String getInViolation10() {
            return InViolation10;
        }

        public void setInViolation10(String InViolation10) {
            this.InViolation10 = InViolation10;
        }

        public String getInViolation15() {
            return InViolation15;
        }

        public void setInViolation15(String InViolation15) {
            this.InViolation15 = InViolation15;
        }

        public String getIsReset() {
            return IsReset;
        }

        public void setIsReset(String IsReset) {
            this.IsReset = IsReset;
        }

        public String getAccumOffDuty34() {
            return AccumOffDuty34;
        }

        public void setAccumOffDuty34(String AccumOffDuty34) {
            this.AccumOffDuty34 = AccumOffDuty34;
        }

        public String getReset6070() {
            return Reset6070;
        }

        public void setReset6070(String Reset6070) {
            this.Reset6070 = Reset6070;
        }

        public String getHangingSB() {
            return HangingSB;
        }

        public void setHangingSB(String HangingSB) {
            this.HangingSB = HangingSB;
        }

        public String getEightHourSB() {
            return EightHourSB;
        }

        public void setEightHourSB(String EightHourSB) {
            this.EightHourSB = EightHourSB;
        }

        public String getSBReset() {
            return SBReset;
        }

        public void setSBReset(String SBReset) {
            this.SBReset = SBReset;
        }

        public String getAccum6070() {
            return Accum6070;
        }

        public void setAccum6070(String Accum6070) {
            this.Accum6070 = Accum6070;
        }

        public String getAccumBreak() {
            return AccumBreak;
        }

        public void setAccumBreak(String AccumBreak) {
            this.AccumBreak = AccumBreak;
        }

        public String getCurrentAvail_11() {
            return CurrentAvail_11;
        }

        public void setCurrentAvail_11(String CurrentAvail_11) {
            this.CurrentAvail_11 = CurrentAvail_11;
        }

        public String getCurrentAvail_14() {
            return CurrentAvail_14;
        }

        public void setCurrentAvail_14(String CurrentAvail_14) {
            this.CurrentAvail_14 = CurrentAvail_14;
        }

        public String getPotentialAvail_11() {
            return PotentialAvail_11;
        }

        public void setPotentialAvail_11(String PotentialAvail_11) {
            this.PotentialAvail_11 = PotentialAvail_11;
        }

        public String getPotentialAvail_14() {
            return PotentialAvail_14;
        }

        public void setPotentialAvail_14(String PotentialAvail_14) {
            this.PotentialAvail_14 = PotentialAvail_14;
        }

        public String getAvail6070() {
            return Avail6070;
        }

        public void setAvail6070(String Avail6070) {
            this.Avail6070 = Avail6070;
        }

        public String getLastReset() {
            return LastReset;
        }

        public void setLastReset(String LastReset) {
            this.LastReset = LastReset;
        }

        public String getTrailerNumber() {
            return TrailerNumber;
        }

        public void setTrailerNumber(String TrailerNumber) {
            this.TrailerNumber = TrailerNumber;
        }

        public String getCertifiedDatetime() {
            return certifiedDatetime;
        }

        public void setCertifiedDatetime(String certifiedDatetime) {
            this.certifiedDatetime = certifiedDatetime;
        }

        public String getLastStatus() {
            return lastStatus;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
        }
    }

    /**
     * One duty-status change. Three constructors fill different subsets. The first sets rowNumber,
     * specialStatus, Odometer and EngineHours but not acceptedYN; the second sets acceptedYN but
     * none of those four. The third sets everything except rowNumber, including speed, battery,
     * ignition, address, GPSID and isLogSelected, which the others leave null.
     */
    public static class log_turns implements Serializable {

        /**
         * The only constructor that takes rowNumber. Because rowNumber is an int, it is the only
         * argument the compiler can tell apart from the 23 Strings after it.
         */
        public log_turns(int rowNumber, String logId, String driverID, String turnDateTime, String codeTime, String
                codeHours, String
                                 codeMinutes, String codeStatus, String statusDuration, String rectCode, String inputDateTime, String
                                 inputUser, String
                                 actCode, String txtNotes, String timeCode, String skipReset34, String lattitude, String longitude, String
                                 city, String
                                 state, String autoYN, String specialStatus, String odometer, String engineHours) {
            this.rowNumber = rowNumber;
            LogID = logId;
            DriverID = driverID;
            TurnDateTime = turnDateTime;
            CodeTime = codeTime;
            CodeHours = codeHours;
            CodeMinutes = codeMinutes;
            CodeStatus = codeStatus;
            StatusDuration = statusDuration;
            RectCode = rectCode;
            InputDateTime = inputDateTime;
            InputUser = inputUser;
            ActCode = actCode;
            this.txtNotes = txtNotes;
            TimeCode = timeCode;
            SkipReset34 = skipReset34;
            Latitude = lattitude;
            Longitude = longitude;
            City = city;
            State = state;
            AutoYN = autoYN;
            this.specialStatus = specialStatus;
            Odometer = odometer;
            EngineHours = engineHours;
        }

        /**
         * Takes 21 Strings. The first 20 match the leading 20 of the third constructor, but the
         * 21st is acceptedYN here, while the third constructor puts specialStatus in that slot and
         * acceptedYN after it.
         */
        public log_turns(String logId, String driverID, String turnDateTime, String codeTime, String codeHours,
                         String
                                 codeMinutes,
                         String codeStatus, String statusDuration, String rectCode, String inputDateTime, String
                                 inputUser, String
                                 actCode, String txtNotes, String timeCode, String skipReset34, String lattitude, String
                                 longitude,
                         String city, String state, String autoYN, String acceptedYN) {
            LogID = logId;
            DriverID = driverID;
            TurnDateTime = turnDateTime;
            CodeTime = codeTime;
            CodeHours = codeHours;
            CodeMinutes = codeMinutes;
            CodeStatus = codeStatus;
            StatusDuration = statusDuration;
            RectCode = rectCode;
            InputDateTime = inputDateTime;
            InputUser = inputUser;
            ActCode = actCode;
            this.txtNotes = txtNotes;
            TimeCode = timeCode;
            SkipReset34 = skipReset34;
            Latitude = lattitude;
            Longitude = longitude;
            City = city;
            State = state;
            AutoYN = autoYN;
            this.acceptedYN = acceptedYN;
        }

        /**
         * Thirty String parameters named exactly like the fields, which is why every assignment
         * uses this. rowNumber is not among them and stays 0.
         */
        public log_turns(String LogID, String DriverID, String TurnDateTime, String CodeTime, String CodeHours,
                         String
                                 CodeMinutes,
                         String CodeStatus,
                         String StatusDuration, String RectCode, String InputDateTime, String InputUser, String ActCode, String
                                 txtNotes, String TimeCode,
                         String SkipReset34, String Latitude, String Longitude, String City, String State, String AutoYN, String
                                 specialStatus, String acceptedYN, String Odometer, String EngineHours,
                         String speed, String battery, String ignition, String address, String GPSID, String isLogSelected) {
            this.LogID = LogID;
            this.DriverID = DriverID;
            this.TurnDateTime = TurnDateTime;
            this.CodeTime = CodeTime;
            this.CodeHours = CodeHours;
            this.CodeMinutes = CodeMinutes;
            this.CodeStatus = CodeStatus;
            this.StatusDuration = StatusDuration;
            this.RectCode = RectCode;
            this.InputDateTime = InputDateTime;
            this.InputUser = InputUser;
            this.ActCode = ActCode;
            this.txtNotes = txtNotes;
            this.TimeCode = TimeCode;
            this.SkipReset34 = SkipReset34;
            this.Latitude = Latitude;
            this.Longitude = Longitude;
            this.City = City;
            this.State = State;
            this.AutoYN = AutoYN;
            this.acceptedYN = acceptedYN;
            this.specialStatus = specialStatus;
            this.Odometer = Odometer;
            this.EngineHours = EngineHours;
            this.speed = speed;
            this.battery = battery;
            this.ignition = ignition;
            this.address = address;
            this.GPSID = GPSID;
            this.isLogSelected = isLogSelected;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        /**
         * Primitive int, so a turn built by the second or third constructor reports row 0, the
         * same as a row really numbered 0. Only the first constructor and setRowNumber change it.
         */
        private int rowNumber;

        private String LogID;

        private String DriverID;

        private String TurnDateTime;

        private String CodeTime;

        private String CodeHours;

        private String CodeMinutes;

        private String CodeStatus;

        private String StatusDuration;

        private String RectCode;

        private String InputDateTime;

        private String InputUser;

        private String ActCode;

        private String txtNotes;

        private String TimeCode;

        private String SkipReset34;

        private String Latitude;

        private String Longitude;

        private String City;

        private String State;

        private String AutoYN;

        private String specialStatus;

        private String acceptedYN;

        /**
         * speed, battery, ignition, address, GPSID and isLogSelected are set only by the third
         * constructor or by setters. The first two constructors leave them null.
         */
        private String speed;
        private String battery;
        private String ignition;
        private String address;
        private String GPSID;

        private String isLogSelected;

        private String Odometer;

        private String EngineHours;

        /**
         * getDriverID and getUserID below both read DriverID, so either returns the same value.
         */
        public String getDriverID() {
            return DriverID;
        }

        public String getOdometer() {
            return Odometer;
        }

        public void setOdometer(String odometer) {
            this.Odometer = odometer;
        }

        public String getEngineHours() {
            return EngineHours;
        }

        public void setEngineHours(String engineHours) {
            this.EngineHours = engineHours;
        }

        public String getLogID() {
            return LogID;
        }

        public void setLogID(String LogID) {
            this.LogID = LogID;
        }

        public String getUserID() {
            return DriverID;
        }

        public void setDriverID(String DriverID) {
            this.DriverID = DriverID;
        }

        public String getTurnDateTime() {
            return TurnDateTime;
        }

        public void setTurnDateTime(String TurnDateTime) {
            this.TurnDateTime = TurnDateTime;
        }

        /**
         * getCodeTimes and setCodeTimes read and write the CodeTime field. log_turns has no
         * accessor spelled getCodeTime.
         */
        public String getCodeTimes() {
            return CodeTime;
        }

        public void setCodeTimes(String CodeTime) {
            this.CodeTime = CodeTime;
        }

        public String getCodeHours() {
            return CodeHours;
        }

        public void setCodeHours(String CodeHours) {
            this.CodeHours = CodeHours;
        }

        public String getCodeMinutes() {
            return CodeMinutes;
        }

        public void setCodeMinutes(String CodeMinutes) {
            this.CodeMinutes = CodeMinutes;
        }

        public String getCodeStatus() {
            return CodeStatus;
        }

        public void setCodeStatus(String CodeStatus) {
            this.CodeStatus = CodeStatus;
        }

        public String getStatusDuration() {
            return StatusDuration;
        }

        public void setStatusDuration(String StatusDuration) {
            this.StatusDuration = StatusDuration;
        }

        public String getRectCode() {
            return RectCode;
        }

        public void setRectCode(String RectCode) {
            this.RectCode = RectCode;
        }

        public String getInputDateTime() {
            return InputDateTime;
        }

        public void setInputDateTime(String InputDateTime) {
            this.InputDateTime = InputDateTime;
        }

        public String getInputUser() {
            return InputUser;
        }

        public void setInputUser(String InputUser) {
            this.InputUser = InputUser;
        }

        public String getActCode() {
            return ActCode;
        }

        public void setActCode(String ActCode) {
            this.ActCode = ActCode;
        }

        public String getTxtNotes() {
            return txtNotes;
        }

        public void setTxtNotes(String txtNotes) {
            this.txtNotes = txtNotes;
        }

        public String getTimeCode() {
            return TimeCode;
        }

        public void setTimeCode(String TimeCode) {
            this.TimeCode = TimeCode;
        }

        public String getSkipReset34() {
            return SkipReset34;
        }

        public void setSkipReset34(String SkipReset34) {
            this.SkipReset34 = SkipReset34;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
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

        public String getAutoYN() {
            return AutoYN;
        }

        public void setAutoYN(String AutoYN) {
            this.AutoYN = AutoYN;
        }

        public String getSpecialStatus() {
            return specialStatus;
        }

        public void setSpecialStatus(String specialStatus) {
            this.specialStatus = specialStatus;
        }

        public String getAcceptedYN() {
            return acceptedYN;
        }

        public void setAcceptedYN(String acceptedYN) {
            this.acceptedYN = acceptedYN;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getIgnition() {
            return ignition;
        }

        public void setIgnition(String ignition) {
            this.ignition = ignition;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGPSID() {
            return GPSID;
        }

        public void setGPSID(String GPSID) {
            this.GPSID = GPSID;
        }

        /**
         * Shared static comparator that orders turns newest first by InputDateTime, for use with
         * calls such as Collections.sort(list, log_turns.SortByInputDateTime). It builds a fresh
         * formatter on every parse, so one instance can serve every caller.
         */
        public static Comparator<com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns> SortByInputDateTime = new Comparator<com.tsengvn.pcs.bean.DispatchLoadListRes
                .log_turns>() {

            @Override
            public int compare(com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns a, com.tsengvn.pcs.bean.DispatchLoadListRes.log_turns b) {

                try {

                    String a1 = a.getInputDateTime();
                    String b1 = b.getInputDateTime();
                    // Pattern M/d/yy h:m:s accepts one- or two-digit month, day, hour, minute and
                    // second. Under yy a two-digit year is placed in a century near the present,
                    // while a four-digit year is taken literally, so both year lengths parse.
                    Date da = a1 == null ? null : stringToDate(a1, "M/d/yy h:m:s");
                    Date db = b1 == null ? null : stringToDate(b1, "M/d/yy h:m:s");
                    // Worked value: with da null and db set, the result is 1 - 0 = 1, so a goes
                    // after b. With both null it is 1 - 1 = 0, which keeps their relative order
                    // under a stable sort such as Collections.sort.
                    if (da == null || db == null) {
                        // Turns with a null or unparseable time sort after all others.
                        return (da == null ? 1 : 0) - (db == null ? 1 : 0);
                    }
                    // Arguments are reversed so that later times come first. With a at 10:00:00
                    // and b at 11:00:00 on the same day, db.compareTo(da) is positive and b is
                    // placed before a.
                    return db.compareTo(da);
                } catch (Exception e) {
                    // Reached only when a turn itself is null. That pair is then reported as
                    // equal.
                    return 0;
                }
            }

            // Returns null instead of throwing when the text does not match the pattern. The
            // compare above places such turns last. A null
            // dateStr makes parse throw NullPointerException, which is not a ParseException, so it
            // goes straight up to compare.
            public Date stringToDate(String dateStr, String format) {
                // The field's declared type is Comparator, so this method and getSimpleDateFormat
                // can be called only from inside the anonymous class.
                Date date = null;
                SimpleDateFormat simpleDateFormat = getSimpleDateFormat(format);
                try {
                    date = simpleDateFormat.parse(dateStr);
                } catch (ParseException e) {
                    // printStackTrace writes each failure to standard error. During a sort the
                    // same bad value can be parsed and reported many times, once per comparison it
                    // takes part in.
                    e.printStackTrace();
                }
                return date;
            }

            // Creates a new SimpleDateFormat on every call, so concurrent sorts never share one
            // formatter instance.
            public SimpleDateFormat getSimpleDateFormat(String format) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
                return simpleDateFormat;
            }

        };


    }

    @SuppressWarnings("serial")
    public static class log_dvirs implements Serializable {


        private String ItemName;

        private String Remark;

        private String TypeID;

        private String EquipType;

        private String TruckNumber;

        private String TrailerNumber;

        private String RequiredRepairYN;

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getEquipType() {
            return EquipType;
        }

        public void setEquipType(String EquipType) {
            this.EquipType = EquipType;
        }

        public String getTruckNumber() {
            return TruckNumber;
        }

        public void setTruckNumber(String TruckNumber) {
            this.TruckNumber = TruckNumber;
        }

        public String getTrailerNumber() {
            return TrailerNumber;
        }

        public void setTrailerNumber(String TrailerNumber) {
            this.TrailerNumber = TrailerNumber;
        }

        public String getRequiredRepairYN() {
            return RequiredRepairYN;
        }

        public void setRequiredRepairYN(String RequiredRepairYN) {
            this.RequiredRepairYN = RequiredRepairYN;
        }


        /**
         * EquipType is translated: 1 becomes TK and 2 becomes TR. Any other code leaves the field
         * null rather than copying the input. There is no try here, so a null EquipType throws
         * NullPointerException out of the constructor.
         */
        public log_dvirs(
                String ItemName,
                String Remark,
                String TypeID,
                String EquipType,
                String TruckNumber,
                String TrailerNumber,
                String RequiredRepairYN
        ) {
            this.ItemName = ItemName;
            this.Remark = Remark;
            this.TypeID = TypeID;
            if (EquipType.equals("1")) {
                this.EquipType = "TK";
            } else if (EquipType.equals("2")) {
                this.EquipType = "TR";
            }

            this.TruckNumber = TruckNumber;
            this.TrailerNumber = TrailerNumber;
            this.RequiredRepairYN = RequiredRepairYN;
        }


    }

    /**
     * Plain holder for one violation entry. Body exposes its list of these through
     * getTblSMLogViolationHistory.
     */
    public static class LogViolationHistories implements Serializable {


        /**
         * The seven Strings are copied unchanged in field order: id, date, time, trip id, code,
         * notes and type.
         */
        public LogViolationHistories(String idNo, String vDate, String vTime, String vTripId, String vCode, String
                txtVNotes, String vType) {
            this.IDNo = idNo;
            this.VDate = vDate;
            this.VTime = vTime;
            this.VTripID = vTripId;
            this.VCode = vCode;
            this.txtVNotes = txtVNotes;
            this.VType = vType;
        }

        private String IDNo;

        private String VDate;

        private String VTime;

        private String VTripID;

        private String VCode;

        private String txtVNotes;

        private String VType;

        public String getIDNo() {
            return IDNo;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public String getVDate() {
            return VDate;
        }

        public void setVDate(String VDate) {
            this.VDate = VDate;
        }

        public String getVTime() {
            return VTime;
        }

        public void setVTime(String VTime) {
            this.VTime = VTime;
        }

        public String getVTripID() {
            return VTripID;
        }

        public void setVTripID(String VTripID) {
            this.VTripID = VTripID;
        }

        public String getVCode() {
            return VCode;
        }

        public void setVCode(String VCode) {
            this.VCode = VCode;
        }

        public String getTxtVNotes() {
            return txtVNotes;
        }

        public void setTxtVNotes(String txtVNotes) {
            this.txtVNotes = txtVNotes;
        }

        public String getVType() {
            return VType;
        }

        public void setVType(String VType) {
            this.VType = VType;
        }


    }

    /**
     * One inbox or outbox message, with log status, log date and status-update time kept beside
     * it. The constructor decides by type which of msgfrom and msgto receives the msgfrom
     * argument.
     */
    public static class Messages implements Serializable {

        public Messages(
                String type,
                String idno,
                String post_date,
                String msg_title,
                String msg_body,
                String msgfrom,
                String eld_logstatus,
                String eld_logdate,
                String eld_statusupdate_datetime
        ) {
            this.type = type;
            this.idno = idno;
            this.post_date = post_date;
            this.msg_title = msg_title;
            this.msg_body = msg_body;

            // Exact, case-sensitive match. Type Inbox stores the argument as msgfrom and Outbox
            // stores the same argument as msgto. Any other type, such as inbox in lower case,
            // stores it in neither. A null type throws NullPointerException from equals.
            if (type.equals("Inbox")) {
                this.msgfrom = msgfrom;
            } else if (type.equals("Outbox")) {
                // For Outbox messages the other party arrives in the msgfrom parameter. getMsgfrom
                // then returns null and getMsgto holds that value.
                this.msgto = msgfrom;
            }

            this.eld_logstatus = eld_logstatus;
            this.eld_logdate = eld_logdate;
            this.eld_statusupdate_datetime = eld_statusupdate_datetime;
        }

        private String type;

        private String idno;

        private String post_date;

        private String msg_title;

        private String msg_body;

        private String msgfrom;

        private String msgto;

        private String eld_logstatus;

        private String eld_logdate;

        private String eld_statusupdate_datetime;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getPost_date() {
            return post_date;
        }

        public void setPost_date(String post_date) {
            this.post_date = post_date;
        }

        public String getMsg_title() {
            return msg_title;
        }

        public void setMsg_title(String msg_title) {
            this.msg_title = msg_title;
        }

        public String getMsg_body() {
            return msg_body;
        }

        public void setMsg_body(String msg_body) {
            this.msg_body = msg_body;
        }

        public String getMsgfrom() {
            return msgfrom;
        }

        public void setMsgfrom(String msgfrom) {
            this.msgfrom = msgfrom;
        }

        public String getMsgto() {
            return msgto;
        }

        public void setMsgto(String msgto) {
            this.msgto = msgto;
        }

        public String getEld_logstatus() {
            return eld_logstatus;
        }

        public void setEld_logstatus(String eld_logstatus) {
            this.eld_logstatus = eld_logstatus;
        }

        public String getEld_logdate() {
            return eld_logdate;
        }

        public void setEld_logdate(String eld_logdate) {
            this.eld_logdate = eld_logdate;
        }

        public String getEld_statusupdate_datetime() {
            return eld_statusupdate_datetime;
        }

        public void setEld_statusupdate_datetime(String eld_statusupdate_datetime) {
            this.eld_statusupdate_datetime = eld_statusupdate_datetime;
        }

    }

    /**
     * Two-field holder pairing an idno with a didRespondYN flag kept as text. Both are copied
     * unchanged.
     */
    public static class Carrier_Edits implements Serializable {

        public Carrier_Edits(
                String idno,
                String didRespondYN
        ) {
            this.idno = idno;
            this.didRespondYN = didRespondYN;
        }

        private String idno;

        private String didRespondYN;


        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getDidRespondYN() {
            return didRespondYN;
        }

        public void setDidRespondYN(String didRespondYN) {
            this.didRespondYN = didRespondYN;
        }

    }

    /**
     * Holds one report: log and post dates, logID, a json payload, dvir_type and a signature, all
     * copied unchanged. The serial suppression has the same effect as on log_dvirs.
     */
    @SuppressWarnings("serial")
    public static class DVIR implements Serializable {

        public DVIR(
                String logDate,
                String postDate,
                String logID,
                String json,
                String dvir_type,
                String signature
        ) {
            this.logDate = logDate;
            this.postDate = postDate;
            this.logID = logID;
            this.json = json;
            this.dvir_type = dvir_type;
            this.signature = signature;
        }

        private String logDate;

        private String postDate;

        private String logID;

        /**
         * The json value is kept as one opaque String. Nothing here parses or validates it.
         */
        private String json;

        private String dvir_type;

        private String signature;


        public String getLogDate() {
            return logDate;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public String getPostDate() {
            return postDate;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public String getLogID() {
            return logID;
        }

        public void setLogID(String logID) {
            this.logID = logID;
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public String getDvir_type() {
            return dvir_type;
        }

        public void setDvir_type(String dvir_type) {
            this.dvir_type = dvir_type;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

    }

    /**
     * Device record with vehicle, truck, trailer and firmware values. Of its eleven Strings the
     * constructor copies eight unchanged, null included, and normalizes only the three firmware
     * values.
     */
    public static class ELD implements Serializable {

        public ELD(
                String eld_name,
                String eld_active,
                String eld_vehicleID,
                String eld_truck_num,
                String eld_truck_make,
                String eld_truck_model,
                String eld_trailer_num,
                String eld_trailer_num2,
                String eld_currentFirmware,
                String eld_latestFirmware,
                String eld_latestFirmware_ID
        ) {

            this.eld_name = eld_name;
            this.eld_active = eld_active;
            this.eld_vehicleID = eld_vehicleID;
            this.eld_truck_num = eld_truck_num;
            this.eld_trailer_num = eld_trailer_num;
            this.eld_trailer_num2 = eld_trailer_num2;
            this.eld_truck_make = eld_truck_make;
            this.eld_truck_model = eld_truck_model;

            // Each firmware value is replaced by an empty string when null. After construction
            // their getters never return null unless a setter later stores one.
            if (eld_latestFirmware == null) {
                eld_latestFirmware = "";
            }

            if (eld_latestFirmware_ID == null) {
                eld_latestFirmware_ID = "";
            }


            if (eld_currentFirmware == null) {
                eld_currentFirmware = "";
            }

            // These three assignments must stay after the null checks above. The checks rewrite
            // the parameters, not the fields, so assigning earlier would store the original nulls.
            this.eld_currentFirmware = eld_currentFirmware;
            this.eld_latestFirmware = eld_latestFirmware;
            this.eld_latestFirmware_ID = eld_latestFirmware_ID;
        }

        private String eld_name;
        private String eld_active;
        private String eld_vehicleID;
        private String eld_truck_num;
        private String eld_trailer_num;
        private String eld_truck_make;
        private String eld_truck_model;
        private String eld_trailer_num2;
        private String eld_currentFirmware;
        private String eld_latestFirmware;
        private String eld_latestFirmware_ID;


        public String getEld_name() {
            return eld_name;
        }

        public void setEld_name(String eld_name) {
            this.eld_name = eld_name;
        }

        public String getEld_active() {
            return eld_active;
        }

        public void setEld_active(String eld_active) {
            this.eld_active = eld_active;
        }

        public String getEld_vehicleID() {
            return eld_vehicleID;
        }

        public void setEld_vehicleID(String eld_vehicleID) {
            this.eld_vehicleID = eld_vehicleID;
        }

        public String getEld_truck_num() {
            return eld_truck_num;
        }

        public void setEld_truck_num(String eld_truck_num) {
            this.eld_truck_num = eld_truck_num;
        }

        public String getEld_trailer_num() {
            return eld_trailer_num;
        }

        public void setEld_trailer_num(String eld_trailer_num) {
            this.eld_trailer_num = eld_trailer_num;
        }

        public String getEld_truck_make() {
            return eld_truck_make;
        }

        public void setEld_truck_make(String eld_truck_make) {
            this.eld_truck_make = eld_truck_make;
        }

        public String getEld_truck_model() {
            return eld_truck_model;
        }

        public void setEld_truck_model(String eld_truck_model) {
            this.eld_truck_model = eld_truck_model;
        }

        public String getEld_trailer_num2() {
            return eld_trailer_num2;
        }

        public void setEld_trailer_num2(String eld_trailer_num2) {
            this.eld_trailer_num2 = eld_trailer_num2;
        }

        public String getEld_currentFirmware() {
            return eld_currentFirmware;
        }

        public void setEld_currentFirmware(String eld_currentFirmware) {
            this.eld_currentFirmware = eld_currentFirmware;
        }

        public String getEld_latestFirmware() {
            return eld_latestFirmware;
        }

        public void setEld_latestFirmware(String eld_latestFirmware) {
            this.eld_latestFirmware = eld_latestFirmware;
        }

        public String getEld_latestFirmware_ID() {
            return eld_latestFirmware_ID;
        }

        public void setEld_latestFirmware_ID(String eld_latestFirmware_ID) {
            this.eld_latestFirmware_ID = eld_latestFirmware_ID;
        }

    }


    /**
     * One reservation offer. It is the only nested class whose toString lists its own values, so
     * Body.toString prints reservations readably.
     */
    public static class ReposReservations implements Serializable {


        /**
         * Copies seven Strings unchanged, in field order. allowrejectyn stays text, and nothing
         * checks it.
         */
        public ReposReservations(String idno, String title, String post_date, String load_class, String load_id, String reservation, String
                allowrejectyn) {
            this.idno = idno;
            this.title = title;
            this.post_date = post_date;
            this.load_class = load_class;
            this.load_id = load_id;
            this.reservation = reservation;
            this.allowrejectyn = allowrejectyn;
        }

        private String idno;

        private String title;

        private String post_date;

        private String load_class;

        private String load_id;

        private String reservation;

        private String allowrejectyn;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLoad_class() {
            return load_class;
        }

        public void setLoad_class(String load_class) {
            this.load_class = load_class;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getPost_date() {
            return post_date;
        }

        public void setPost_date(String post_date) {
            this.post_date = post_date;
        }

        public String getLoad_id() {
            return load_id;
        }

        public void setLoad_id(String load_id) {
            this.load_id = load_id;
        }

        public String getReservation() {
            return reservation;
        }

        public void setReservation(String reservation) {
            this.reservation = reservation;
        }

        public String getAllowrejectyn() {
            return allowrejectyn;
        }

        public void setAllowrejectyn(String allowrejectyn) {
            this.allowrejectyn = allowrejectyn;
        }

        @Override
        public String toString() {
            // Covers title, load_class, idno and post_date. load_id, reservation and allowrejectyn
            // are left out.
            return "ClassPojo [title = " + title + ", load_class = " + load_class + ", idno = " + idno + ", post_date = " + post_date + "]";
        }

    }

    /**
     * Holder for one action record with its id, coordinates, time, iDNO, acceptReject, signature
     * and lastName. The constructor copies all nine Strings unchanged, so latitude and longitude
     * stay text.
     */
    public static class Offline implements Serializable {

        public Offline(String action, String id, String latitude, String longitude, String time, String iDNO,
                       String acceptReject,
                       String signature, String lastName) {
            this.action = action;
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
            this.iDNO = iDNO;
            this.acceptReject = acceptReject;
            this.signature = signature;
            this.lastName = lastName;
        }

        private String action;
        private String id;
        private String latitude;
        private String longitude;
        private String time;
        private String iDNO;
        private String acceptReject;
        private String signature;
        private String lastName;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getiDNO() {
            return iDNO;
        }

        public void setiDNO(String iDNO) {
            this.iDNO = iDNO;
        }

        public String getAcceptReject() {
            return acceptReject;
        }

        public void setAcceptReject(String acceptReject) {
            this.acceptReject = acceptReject;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }


    }

    /**
     * Public-field holder with no constructor logic. log_turns starts null, so a caller must
     * assign a list before adding turns. Unlike most nested classes here it does not implement
     * Serializable.
     */
    public static class mylog {

        public String customer_id;
        public String lod_date;
        public String customer_letter;
        public String driver_id;
        /**
         * The field shares its name with the nested type log_turns. Java reads the generic
         * argument as the type, so the two names do not clash.
         */
        public List<log_turns> log_turns = null;

    }

}
