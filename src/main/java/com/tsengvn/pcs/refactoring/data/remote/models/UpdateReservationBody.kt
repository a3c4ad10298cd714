/*
 * Holds the fields of a reservation update as a Gson-serializable request body. Every value is a
 * String, and each JSON key comes from its @SerializedName annotation rather than from the
 * property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, but editing an annotation changes the key sent.
 * For example, pieces is written under "latitude".
 */
data class UpdateReservationBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("idno") val idNo: String,
        @SerializedName("load_id") val loadId: String,
        @SerializedName("time_in") val timeIn: String,
        @SerializedName("time_out") val timeOut: String,
        @SerializedName("latitude") val pieces: String,
        @SerializedName("longitude") val container: String,
        @SerializedName("dispatch_delivery_done") val dispatchDeliveryDone: String
)
