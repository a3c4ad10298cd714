/*
 * Holds a Gson payload that pairs driver and customer identifiers with a log date, a document
 * string and a TokenID key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * txtNotes defaults to an empty string, so callers may leave out notes.
 */
data class UploadDvirImagesBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("log_date")
    val logDate: String,
    @SerializedName("document")
    val document: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("txtNotes")
    val txtNotes: String = ""
)
