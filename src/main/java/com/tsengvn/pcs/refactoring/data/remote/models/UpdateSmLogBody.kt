/*
 * Holds one log entry as a Gson request body: trip start and end city and state, truck, trailer
 * and reference numbers, notes, and miles traveled, sent with customer, driver and TokenID values.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Dates and mileage are Strings too, so callers format them before building the body. Keys follow
 * their annotations exactly, including the mixed-case "txtNotes" and "TokenID".
 */
data class UpdateSmLogBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("log_date") val logDate: String,
        @SerializedName("start_city") val startCity: String,
        @SerializedName("start_state") val startState: String,
        @SerializedName("end_city") val endCity: String,
        @SerializedName("end_state") val endState: String,
        @SerializedName("truck_no") val truckNo: String,
        @SerializedName("trailer_no") val trailerNo: String,
        @SerializedName("ref_no") val refNo: String,
        @SerializedName("txtNotes") val txtNotes: String,
        @SerializedName("miles_traveled") val milesTraveled: String,
        @SerializedName("TokenID") val tokenId: String
)
