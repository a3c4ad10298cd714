/*
 * Holds five required strings that Gson writes as one JSON object, each under the key named in its
 * annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetEditedLogsBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("TokenID") val tokenId: String
)
