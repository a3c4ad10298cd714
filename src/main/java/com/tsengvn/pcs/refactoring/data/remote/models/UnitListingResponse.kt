/*
 * Describes, for Gson, the JSON shape of a unit listing reply: a wrapper holding error, code,
 * message and status values plus a body, and the body holding a list of unit records. Gson fills
 * each property by matching the JSON key named in its @SerializedName, not the Kotlin name, so
 * renaming a property is safe but changing an annotation string breaks the mapping. Every property
 * is nullable because Gson leaves a property null when its key is missing or holds JSON null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Top-level reply. Nothing here checks the values against each other, so callers must read error,
 * error_Code, message and status themselves. Being a data class, equality and copy cover exactly
 * these five properties.
 */
data class UnitListingResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val error_Code: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body?
) {
    /**
     * Wrapper for the "Body" object. A null tblUnits means the key was absent or null, while an
     * empty JSON array gives an empty list, so callers can tell "no data" apart from "no units".
     */
    data class Body(
        @SerializedName("tblUnits")
        val tblUnits: List<Unit>?
    )

    /**
     * One entry of tblUnits. Inside UnitListingResponse, and wherever UnitListingResponse.Unit is
     * imported, the name Unit means this class and hides kotlin.Unit, so the Kotlin type must be
     * written fully qualified there. Only the seven ID properties are typed Int?; a non-numeric
     * value in any of those keys makes Gson throw during parsing instead of giving null. All other
     * properties, including dates, coordinates and the YN flags, stay raw strings, so callers
     * parse and convert them. Data-class equality compares every property, so two entries with the
     * same idNo but different pingDate are not equal.
     */
    data class Unit(
        @SerializedName("IDNo")
        val idNo: Int?,
        @SerializedName("UnitID")
        val unitID: String?,
        @SerializedName("DriverID")
        val driverID: Int?,
        @SerializedName("DriverName")
        val driverName: String?,
        @SerializedName("CoDriverID")
        val coDriverID: Int?,
        @SerializedName("CoDriverName")
        val coDriverName: String?,
        @SerializedName("TruckID")
        val truckID: Int?,
        @SerializedName("TruckNumber")
        val truckNumber: String?,
        @SerializedName("TrailerID1")
        val trailerId1: Int?,
        @SerializedName("TrailerNumber1")
        val trailerNumber1: String?,
        @SerializedName("TrailerID2")
        val trailerId2: Int?,
        @SerializedName("TrailerNumber2")
        val trailerNumber2: String?,
        @SerializedName("OfficeID")
        val officeID: String?,
        @SerializedName("Active")
        val active: String?,
        @SerializedName("Inactive")
        val inactive: String?,
        @SerializedName("POSDate")
        val posDate: String?,
        @SerializedName("POSLocationID")
        val posLocationID: String?,
        @SerializedName("POSLocCode")
        val posLocCode: String?,
        @SerializedName("POSCity")
        val posCity: String?,
        @SerializedName("POSState")
        val posState: String?,
        @SerializedName("POSZip")
        val posZip: String?,
        @SerializedName("POSZone")
        val posZone: String?,
        @SerializedName("POSStatus")
        val posStatus: String?,
        @SerializedName("POSTripType")
        val posTripType: String?,
        @SerializedName("POSTripRef")
        val posTripRef: String?,
        @SerializedName("MCT")
        val mct: String?,
        @SerializedName("txtNotes")
        val txtNotes: String?,
        @SerializedName("PingDate")
        val pingDate: String?,
        @SerializedName("PingCity")
        val pingCity: String?,
        @SerializedName("PingState")
        val pingState: String?,
        @SerializedName("PingZip")
        val pingZip: String?,
        @SerializedName("PingLat")
        val pingLat: String?,
        @SerializedName("PingLon")
        val pingLon: String?,
        @SerializedName("PingEquipID")
        val pingEquipID: String?,
        @SerializedName("TBAllowedYN")
        val tbAllowedYN: String?,
        @SerializedName("TBAutoYN")
        val tbAutoYN: String?,
        @SerializedName("TBPostedYN")
        val tbPostedYN: String?,
        @SerializedName("TBLastPostDT")
        val tbLastPostDT: String?,
        @SerializedName("TBLastPostBy")
        val tbLastPostBy: String?,
        @SerializedName("TBMinMiles")
        val tbMinMiles: String?,
        @SerializedName("TBMinRPM")
        val tbMinRPM: String?,
        @SerializedName("TBFuelRPM")
        val tbFuelRPM: String?,
        @SerializedName("DownYN")
        val downYN: String?,
        @SerializedName("ReturnDate")
        val returnDate: String?,
        @SerializedName("NotifyUser")
        val notifyUser: String?,
        @SerializedName("DownDate")
        val downDate: String?,
        @SerializedName("DownPostedDT")
        val downPostedDT: String?,
        @SerializedName("DownUser")
        val downUser: String?,
        @SerializedName("DownWOID")
        val downWOID: String?,
        @SerializedName("LastArriveDT")
        val lastArriveDT: String?,
        @SerializedName("POSDeparted")
        val posDeparted: String?,
        @SerializedName("TeamName")
        val teamName: String?,
        @SerializedName("RegYN")
        val regYN: String?,
        @SerializedName("Watts")
        val watts: String?,
        @SerializedName("DriverAVWK")
        val driverAVWK: String?,
        @SerializedName("DriverAVDT")
        val driverAVDT: String?,
        @SerializedName("DriverAVOD")
        val driverAVOD: String?,
        @SerializedName("CoDriverAVWK")
        val coDriverAVWK: String?,
        @SerializedName("CoDriverAVDT")
        val coDriverAVDT: String?,
        @SerializedName("CoDriverAVOD")
        val coDriverAVOD: String?,
        @SerializedName("DriverStringDefPayType")
        val driverStringDefPayType: String?,
        @SerializedName("DriverRateMatrix")
        val driverRateMatrix: String?,
        @SerializedName("DriverStringDefRate")
        val driverStringDefRate: String?,
        @SerializedName("DriverHourlyRate")
        val driverHourlyRate: String?,
        @SerializedName("CoDriverStringDefPayType")
        val coDriverStringDefPayType: String?,
        @SerializedName("CoDriverRateMatrix")
        val coDriverRateMatrix: String?,
        @SerializedName("CoDriverStringDefRate")
        val coDriverStringDefRate: String?,
        @SerializedName("CoDriverHourlyRate")
        val coDriverHourlyRate: String?
    )
}
