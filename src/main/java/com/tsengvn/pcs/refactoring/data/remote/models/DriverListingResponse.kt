/*
 * Describes the shape of a driver-listing JSON reply so Gson can turn it into Kotlin objects. The
 * outer object carries status and error fields plus a Body, and the Body holds the list of Driver
 * records. Each @SerializedName ties a property to an exact JSON key, so renaming a property is
 * harmless, but changing the quoted string breaks the mapping for that field.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills only the keys present in the JSON and leaves the
 * rest null, so a reply that omits Body yields body == null rather than an exception.
 */
data class DriverListingResponse(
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
     * The list arrives under the key tblEntities and is exposed as drivers; a missing key gives
     * null while an empty JSON array gives an empty list, so readers may need to handle both.
     */
    data class Body(
        @SerializedName("tblEntities")
        val drivers: List<Driver>?
    )

    /**
     * All fields, including Lat, Lon, dates and times, stay raw strings, so any numeric or date
     * parsing, and handling of its failures, happens wherever a Driver is consumed.
     */
    data class Driver(
        @SerializedName("IDNo")
        val idNo: String?,
        @SerializedName("CompanyName")
        val companyName: String?,
        @SerializedName("OfficeID")
        val officeID: String?,
        @SerializedName("COS")
        val cos: String?,
        @SerializedName("HazMatYN")
        val hazMatYN: String?,
        @SerializedName("POSStatus")
        val posStatus: String?,
        @SerializedName("POSDate")
        val posDate: String?,
        @SerializedName("Destination")
        val destination: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("POSCity")
        val posCity: String?,
        @SerializedName("POSState")
        val posState: String?,
        @SerializedName("POSZip")
        val posZip: String?,
        @SerializedName("POSZone")
        val posZone: String?,
        @SerializedName("POSTripType")
        val posTripType: String?,
        @SerializedName("POSTripRef")
        val posTripRef: String?,
        @SerializedName("Lat")
        val lat: String?,
        @SerializedName("Lon")
        val lon: String?,
        @SerializedName("POSDistance")
        val posDistance: String?,
        @SerializedName("PingDate")
        val pingDate: String?,
        @SerializedName("PingCity")
        val pingCity: String?,
        @SerializedName("PingSt")
        val pingSt: String?,
        @SerializedName("OnUnit")
        val onUnit: String?,
        @SerializedName("AvailDrivingTime")
        val availDrivingTime: String?,
        @SerializedName("AvailOnDutyTime")
        val availOnDutyTime: String?,
        @SerializedName("Avail6070")
        val avail6070: String?,
        @SerializedName("DutyStatus")
        val dutyStatus: String?,
        @SerializedName("LateDate")
        val lateDate: String?,
        @SerializedName("LateTime")
        val lateTime: String?,
        @SerializedName("TrackerNotes")
        val trackerNotes: String?,
        @SerializedName("DownYN")
        val downYN: String?,
        @SerializedName("DriverID")
        val driverID: String?,
        @SerializedName("Email")
        val email: String?,
        @SerializedName("Telephone")
        val telephone: String?,
        @SerializedName("CellPhone")
        val cellPhone: String?,
        @SerializedName("HazMatExp")
        val hazMatExp: String?,
        @SerializedName("TruckNumber")
        val truckNumber: String?,
        @SerializedName("CDLExp")
        val cdlExp: String?
    )
}
