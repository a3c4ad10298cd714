/*
 * Request body for an outbox-messages call; Gson writes each property under the JSON key named in
 * its annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Callers that leave out msgInOut send the value "in" under msginout.
 */
data class GetOutboxMessagesBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("msginout")
    val msgInOut: String = "in"
)
