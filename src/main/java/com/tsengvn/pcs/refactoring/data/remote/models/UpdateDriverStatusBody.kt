/*
 * Holds string values that Gson serializes into one JSON object, each written under the key given
 * by its @SerializedName rather than by the property name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so callers must supply all eleven values, with latitude and longitude
 * already formatted as strings.
 */
data class UpdateDriverStatusBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("log_status_id")
    val logStatusId: String,
    @SerializedName("cellocator_sn")
    val cellocatorSn: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("device_os")
    val deviceOs: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("txtNotes")
    val txtNotes: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
)
