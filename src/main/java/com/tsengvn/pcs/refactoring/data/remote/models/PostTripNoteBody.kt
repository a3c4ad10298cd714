/*
 * Gson request body for a load's trip note; several JSON keys differ from the property names, for
 * example note is sent as TxtNotes.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only Notification is nullable, and with Gson's default settings a null value is left out of the
 * JSON.
 */
data class PostTripNoteBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("load_id") val loadId: String,
    @SerializedName("UpdateCode") val updateCode: String,
    @SerializedName("TxtNotes") val note: String,
    @SerializedName("CallTime") val time: String,
    @SerializedName("CallDate") val date: String,
    @SerializedName("Notification") val notification: String?,
)
