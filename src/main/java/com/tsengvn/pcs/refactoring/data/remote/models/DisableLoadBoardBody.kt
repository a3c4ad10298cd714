/*
 * Gson request body that sends a customer id and letter together with a driver id under snake_case
 * JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class DisableLoadBoardBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String
)
