/*
 * Gson serializes these five strings under the annotated keys; logDate is a plain string, so no
 * date format is enforced here.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetLogViolationsBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("TokenID") val tokenId: String
)
