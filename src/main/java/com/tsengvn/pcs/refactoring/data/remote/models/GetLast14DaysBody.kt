/*
 * Gson request body with customer, driver and token identifiers, all required strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The token goes out under the mixed-case key TokenID, unlike the snake_case keys of the other
 * fields.
 */
data class GetLast14DaysBody(
    @SerializedName("customer_id")     val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id")       val driverId: String,
    @SerializedName("TokenID")         val tokenId: String
)
