/*
 * Gson request body that sends a customer letter and driver id as JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetHistoryLoadsLaunchBody(
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id")       val driverId: String
)
