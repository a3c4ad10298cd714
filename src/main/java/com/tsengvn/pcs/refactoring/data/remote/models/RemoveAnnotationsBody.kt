/*
 * Holds five non-null strings that Gson maps to snake_case keys, plus a capitalised "TokenID" key,
 * identifying an annotation to remove.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class RemoveAnnotationsBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("annotation_id") val annotationId: String,
    @SerializedName("TokenID") val tokenId: String
)
