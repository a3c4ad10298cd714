/*
 * Gson request body for changing an annotation's comment, sending customer, driver and token
 * identifiers under the keys the server expects.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * hosAddresses defaults to the string "true" when callers omit it, so it is serialized as a JSON
 * string rather than a boolean.
 */
data class ModifyAnnotationsBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("annotation_id")
    val annotationId: String,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("hosAddresses")
    val hosAddresses: String = "true",
)
