/*
 * Holds a load stop's signature data as a request body; Gson names each JSON property by its
 * SerializedName key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All values are Strings, so weight and pieces go out as JSON strings, and msgTitle is sent under
 * the key "stopNo".
 */
data class SendSignatureLtlBody(
    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("customer_letter")
    val customerLetter: String,

    @SerializedName("driver_id")
    val driverId: String,

    @SerializedName("load_id")
    val loadId: String,

    @SerializedName("stopNo")
    val msgTitle: String,

    @SerializedName("reference")
    val reference: String,

    @SerializedName("weight")
    val weight: String,

    @SerializedName("pieces")
    val pieces: String,

    @SerializedName("container")
    val container: String,

    @SerializedName("signorname")
    val signorName : String,

    @SerializedName("signature")
    val signature: String
)
