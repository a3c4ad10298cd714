/*
 * Gson request body for posting a DVIR; each property is sent under its SerializedName key, not
 * its Kotlin name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null Strings, so the dates, the yes/no flag and log_dvirs must be
 * formatted as text before construction.
 */
data class PostDvirBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("post_date") val postDate: String,
    @SerializedName("log_id") val logId: String,
    @SerializedName("log_dvirs") val logDvirs: String,
    @SerializedName("dvir_type_id") val dvirTypeId: String,
    @SerializedName("satisfactory_yn") val satisfactoryYn: String,
    @SerializedName("signature") val signature: String
)
