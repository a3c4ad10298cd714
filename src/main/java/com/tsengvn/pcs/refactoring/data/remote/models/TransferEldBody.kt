/*
 * Serializes an ELD transfer request to JSON through Gson's annotated keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, including the date range, and the token goes out under the key
 * TokenID, as in SwitchDriverBody.
 */
data class TransferEldBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("transfer_mode") val transferMode: String,
    @SerializedName("from_date") val fromDate: String,
    @SerializedName("to_date") val toDate: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("TokenID") val tokenId: String
) {
}
