/*
 * Gson payload for adding an annotation comment; each property is written under the snake_case key
 * shown, except the token, which is sent as TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class AddAnnotationsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("dutystatuslog_id")
    val dutyStatusLogId: String,
    @SerializedName("TokenID")
    val tokenId: String
)
