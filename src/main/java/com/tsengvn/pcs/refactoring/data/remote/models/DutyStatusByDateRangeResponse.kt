/*
 * Describes the JSON payload of a duty-status-by-date-range reply so that Gson can map it into
 * Kotlin objects, matching each property by its SerializedName key rather than its Kotlin name.
 * The top level carries a message, a numeric status and a Body whose result list holds DutyStatus
 * records. Each record nests location, device, driver and annotation objects. The types only hold
 * data, so renaming a property is safe as long as its annotation string still matches the JSON
 * key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DutyStatusByDateRangeResponse(
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
) {
    data class Body(
        @SerializedName("result") val result: List<DutyStatus>?
    )

    /**
     * Counts and times such as odometer, engineHours, deferralMinutes and sequence are kept as
     * unparsed strings. truckNumber, vin, driverId and driverName appear both here and inside
     * device and driver.
     */
    data class DutyStatus(
        @SerializedName("editDateTime") val editDateTime: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("annotations") val annotations: List<DutyStatusAnnotation>?,
        @SerializedName("location") val location: LocationObject?,
        @SerializedName("status") val status: String?,
        @SerializedName("verifyDateTime") val verifyDateTime: String?,
        @SerializedName("origin") val origin: String?,
        @SerializedName("device") val device: Device?,
        @SerializedName("dateTime") val dateTime: String?,
        @SerializedName("driver") val driver: Driver?,
        @SerializedName("state") val state: String?,
        @SerializedName("malfunction") val malfunction: String?,
        @SerializedName("odometer") val odometer: String?,
        @SerializedName("deferralStatus") val deferralStatus: String?,
        @SerializedName("deferralMinutes") val deferralMinutes: String?,
        @SerializedName("isIgnored") val isIgnored: Boolean?,
        @SerializedName("coDrivers") val coDrivers: String?,
        @SerializedName("engineHours") val engineHours: String?,
        @SerializedName("editRequestedByUser") val editRequestedByUser: String?,
        @SerializedName("parentId") val parentId: String?,
        @SerializedName("truckNumber") val truckNumber: String?,
        @SerializedName("vin") val vin: String?,
        @SerializedName("driverId") val driverId: String?,
        @SerializedName("driverName") val driverName: String?,
        @SerializedName("sequence") val sequence: String?,
        @SerializedName("version") val version: String
    )

    /**
     * Coordinates sit two levels down, at location.location.x and location.location.y, and both
     * are strings.
     */
    data class LocationObject(
        @SerializedName("location") val location: Location?
    )

    data class Location(
        @SerializedName("x") val x: String?,
        @SerializedName("y") val y: String?
    )

    data class Device(
        @SerializedName("id") val id: String?,
        @SerializedName("truckNumber") val truckNumber: String?,
        @SerializedName("vin") val vin: String?
    )

    data class Driver(
        @SerializedName("id") val id: String?,
        @SerializedName("driverId") val driverId: String?,
        @SerializedName("driverName") val driverName: String?
    )

    /**
     * comment is the only var in these types, so it alone can be changed after parsing.
     */
    data class DutyStatusAnnotation(
        @SerializedName("comment") var comment: String?,
        @SerializedName("dutyStatusLog") val dutyStatusLog: DutyStatusLog?,
        @SerializedName("dateTime") val dateTime: String?,
        @SerializedName("driver") val driver: Driver?,
        @SerializedName("version") val version: String?,
        @SerializedName("id") val id: String?
    ) {
        // Inside DutyStatusAnnotation this nested Driver shadows the outer one, so the
        // annotation's driver field maps only an id.
        data class Driver(
            @SerializedName("id") val id: String?
        )

        data class DutyStatusLog(
            @SerializedName("id") val id: String?
        )
    }
}
