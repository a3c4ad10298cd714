/*
 * Pairs a customer letter with a driver ID under snake_case Gson keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDispatchByIdBody(
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String
)
