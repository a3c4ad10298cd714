/*
 * Describes the JSON reply of a truck listing call as Gson-mapped data classes: a status envelope
 * whose Body holds a list of truck records, each carrying its assigned drivers, trailers and
 * firmware fields as raw strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills only the keys present in the reply; here Error_Code
 * is read as a String.
 */
data class VehicleMakeModelResponse(
    @SerializedName("Error_Code") val errorCode: String?, @SerializedName("Message") val message: String?, @SerializedName(
        "Status"
    ) val status: Int?, @SerializedName("Body") val body: Body?
) {
    /**
     * Both the list and its entries may be null, so callers must filter before use.
     */
    data class Body(
        @SerializedName("tblTrucks") val tblTrucks: List<TblTruck?>?
    ) {
        /**
         * Keys match case-sensitively, so model must arrive in lower case while other keys are
         * capitalised; the YN fields stay strings and are not turned into booleans.
         */
        data class TblTruck(
            @SerializedName("TruckID") val truckId: String?,
            @SerializedName("TruckNumber") val truckNumber: String?,
            @SerializedName("GPSID") val gpsId: String?,
            @SerializedName("Make") val make: String?,
            @SerializedName("model") val model: String?,
            @SerializedName("VIN") val vin: String?,
            @SerializedName("DriverID") val driverId: String?,
            @SerializedName("DriverName") val driverName: String?,
            @SerializedName("CoDriverID") val coDriverId: String?,
            @SerializedName("CoDriverName") val coDriverName: String?,
            @SerializedName("TrailerID") val trailerId: String?,
            @SerializedName("TrailerNumber") val trailerNumber: String?,
            @SerializedName("TrailerID2") val trailerId2: String?,
            @SerializedName("TrailerNumber2") val trailerNumber2: String?,
            @SerializedName("PrimDriverYN") val primeDriverYn: String?,
            @SerializedName("PrimDriverID") val primeDriverId: String?,
            @SerializedName("OtherScanYN") val otherScanYn: String?,
            @SerializedName("LatestFirmWare") val latestFirmware: String?,
            @SerializedName("FirmWareID") val firmwareId: String?,
            @SerializedName("DeviceType") val deviceType: String?
        )
    }
}
