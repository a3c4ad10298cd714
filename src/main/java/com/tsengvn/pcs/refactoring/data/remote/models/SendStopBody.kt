/*
 * Request body naming a customer and driver; Gson writes the three keys given in each
 * SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SendStopBody(
    @SerializedName( "customer_id")
    val customerId: String,

    @SerializedName("customer_letter")
    val customerLetter: String,

    @SerializedName("driver_id")
    val driverId: String
)
