/*
 * Gson request body identifying a customer and driver, with a message direction flag under the key
 * msginout.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * If msgInOut is omitted, the string "out" is sent.
 */
data class GetInboxMessagesBody(
    @SerializedName("customer_id")     val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id")       val driverId: String,
    @SerializedName("msginout")        val msgInOut: String = "out"
)
