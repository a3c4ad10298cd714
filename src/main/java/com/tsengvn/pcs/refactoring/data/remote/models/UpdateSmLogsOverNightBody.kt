/*
 * Sends several log entries in a single String field, sm_logs, together with customer, driver and
 * TokenID values, as a Gson body.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class UpdateSmLogsOverNightBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("sm_logs") val smLogs: String,
        @SerializedName("TokenID") val tokenId: String
)
