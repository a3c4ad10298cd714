/*
 * Describes the JSON reply of a manager trip listing call so Gson can read it into objects. An
 * outer envelope carries the error, error code, message and status fields, and its Body holds the
 * Trips array. Each element of that array becomes one ManagerTripResponse. Each @SerializedName
 * gives the exact JSON key, so a Kotlin name can differ from its key, as with TripID read into id.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every envelope field is nullable, so a reply that lacks any of these keys still parses. Callers
 * must check status or error themselves before reading body.
 */
data class ManagerTripListingResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
) {
    /**
     * trips is null when the Trips key is absent or null, and an empty list when the array is
     * empty, so callers should treat both cases as no trips.
     */
    data class Body(@SerializedName("Trips") val trips: List<ManagerTripResponse>?) {
        /**
         * Only id is non-null in Kotlin, but Gson fills fields by reflection without running this
         * constructor, so a missing TripID gives 0 rather than an exception. Every other key may
         * come back null. The two trailer slots are kept as separate pairs of ID and number
         * fields.
         */
        data class ManagerTripResponse(
            @SerializedName("TripID") val id: Int,
            @SerializedName("UnitID") val unitId: Int?,
            @SerializedName("UnitNumber") val unitNumber: String?,
            @SerializedName("DriverID") val driverId: Int?,
            @SerializedName("DriverName") val driverName: String?,
            @SerializedName("CarrierID") val carrierId: Int?,
            @SerializedName("CarrierName") val carrierName: String?,
            @SerializedName("CarrierContact") val carrierContact: String?,
            @SerializedName("CarrierRef") val carrierRef: String?,
            @SerializedName("CoDriverID") val coDriverId: String?,
            @SerializedName("CoDriverName") val coDriverName: String?,
            @SerializedName("TruckID") val truckId: Int?,
            @SerializedName("TruckNumber") val truckNumber: String?,
            @SerializedName("TrailerID1") val trailerId1: Int?,
            @SerializedName("TrailerNumber1") val trailerNumber1: String?,
            @SerializedName("TrailerID2") val trailerId2: Int?,
            @SerializedName("TrailerNumber2") val trailerNumber2: String?,
            @SerializedName("StartDate") val startDate: Date?,
            @SerializedName("EndDate") val endDate: Date?,
            @SerializedName("TripMiles") val tripMiles: Float?,
            @SerializedName("TripStatus") val tripStatus: String?,
            @SerializedName("OriginTime") val originTime: Date?,
            @SerializedName("OriginLocID") val originLocationId: String?,
            @SerializedName("OriginAddress") val originAddress: String?,
            @SerializedName("OriginCity") val originCity: String?,
            @SerializedName("OriginState") val originState: String?,
            @SerializedName("OriginZip") val originZip: String?,
            @SerializedName("DestinationTime") val destinationTime: Date?,
            @SerializedName("DestinationLocID") val destinationLocationId: String?,
            @SerializedName("DestinationAddress") val destinationAddress: String?,
            @SerializedName("DestinationCity") val destinationCity: String?,
            @SerializedName("DestinationState") val destinationState: String?,
            @SerializedName("DestinationZip") val destinationZip: String?,
            @SerializedName("ReferenceNumber") val referenceNumber: String?,
            @SerializedName("PhoneNumber") val phoneNumber: String?,
            @SerializedName("OfficeCode") val officeCode: Int?
        )
    }
}
