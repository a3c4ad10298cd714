/*
 * Describes the JSON request that updates a manager trip, as Gson writes it under the listed key
 * names. The first five fields must always be given. The rest default to null, and Gson leaves
 * null fields out unless told otherwise, so only the values a caller sets are sent.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.domain.models.NotificationsLocal

/**
 * isSend and notification are var with non-null defaults, so they are always written (false and an
 * empty array when untouched) and can be changed after the body is built. The data class copy()
 * can change any other field without restating the rest.
 */
data class UpdateManagerTripBody(
    @SerializedName("customer_id") val customerId: Int,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("tripId") val tripId: Int,
    @SerializedName("tripType") val tripType: String,
    @SerializedName("originLocID") val originLocID: Int? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("originTime") val originTime: String? = null,
    @SerializedName("destinationLocID") val destinationLocID: Int? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("destinationTime") val destinationTime: String? = null,
    @SerializedName("unit_id") val unitId: Int? = null,
    @SerializedName("driver_id") val driverId: Int? = null,
    @SerializedName("codriver_id") val coDriverId: Int? = null,
    @SerializedName("truck_id") val truckId: Int? = null,
    @SerializedName("trailer1_id") val trailer1Id: Int? = null,
    @SerializedName("trailer2_id") val trailer2Id: Int? = null,
    @SerializedName("carrierId") val carrierId: Int? = null,
    @SerializedName("contact") val contact: String? = null,
    @SerializedName("refNo") val refNo: String? = null,
    @SerializedName("driverName") val driverName: String? = null,
    @SerializedName("cell") val cell: String? = null,
    @SerializedName("truckNumber") val truckNumber: String? = null,
    @SerializedName("trailerNumber1") val trailerNumber1: String? = null,
    @SerializedName("isSend") var isSend : Boolean = false,
    @SerializedName("Notification") var notification : List<NotificationsLocal> = ArrayList()
)
