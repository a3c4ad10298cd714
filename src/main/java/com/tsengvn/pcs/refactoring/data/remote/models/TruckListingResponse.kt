/*
 * Gson maps a truck listing JSON reply onto these classes, using each @SerializedName key as the
 * JSON field name. The outer envelope carries the outcome fields and a Body, which wraps a list of
 * Truck records. Every property is nullable, so callers must null-check whatever they read.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Error, Error_Code, Message and Status hold the reply's outcome, and the truck data sits under
 * Body.
 */
data class TruckListingResponse(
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
     * Both the list and each entry in it may be null, so every element needs a check before use.
     */
    data class Body(
        @SerializedName("tblTrucks")
        val trucks: List<Truck?>?
    )

    /**
     * Only posLat and posLon are typed as Double. The others, including modelYear, estODO,
     * loadCapacity and the dates, stay strings and must be parsed by callers.
     */
    data class Truck(
        @SerializedName("TruckID")
        val truckID: String?,
        @SerializedName("TruckNumber")
        val truckNumber: String?,
        @SerializedName("OfficeID")
        val officeID: String?,
        @SerializedName("Make")
        val make: String?,
        @SerializedName("Model")
        val model: String?,
        @SerializedName("ModelYear")
        val modelYear: String?,
        @SerializedName("VIN")
        val vin: String?,
        @SerializedName("LicenseNo")
        val licenseNo: String?,
        @SerializedName("LicenseSt")
        val licenseSt: String?,
        @SerializedName("DateInSvc")
        val dateInSvc: String?,
        @SerializedName("EstODO")
        val estODO: String?,
        @SerializedName("POSStatus")
        val posStatus: String?,
        @SerializedName("POSTripType")
        val posTripType: String?,
        @SerializedName("GPSSys")
        val gpsSys: String?,
        @SerializedName("GPSID")
        val gpsID: String?,
        @SerializedName("UnitID")
        val unitID: String?,
        @SerializedName("POSDate")
        val posDate: String?,
        @SerializedName("POSCity")
        val posCity: String?,
        @SerializedName("POSState")
        val posState: String?,
        @SerializedName("POSZip")
        val posZip: String?,
        @SerializedName("POSLat")
        val posLat: Double?,
        @SerializedName("POSLon")
        val posLon: Double?,
        @SerializedName("LoadCapacity")
        val loadCapacity: String?,
        @SerializedName("DriverName")
        val driverName: String?,
        @SerializedName("POSTripRef")
        val posTripRef: String?
    )
}
