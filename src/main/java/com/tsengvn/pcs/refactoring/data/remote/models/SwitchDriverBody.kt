/*
 * Carries the JSON request body for switching drivers, with Gson writing each property under the
 * key in its annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All values, including the coordinates and the log date and time, are non-null Strings that
 * callers must format as text beforehand.
 */
data class SwitchDriverBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("log_time") val logTime: String,
    @SerializedName("primary_driver_yn") val primaryDriverYn: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String
) {
}
