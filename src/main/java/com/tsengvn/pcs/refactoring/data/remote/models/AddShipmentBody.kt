/*
 * Models a shipment request body as String fields whose JSON keys come from SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every field, TokenID included, must be supplied at construction.
 * As a data class it derives equals, hashCode and copy from these fields.
 */
data class AddShipmentBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("shipper_name") val shipperName: String,
        @SerializedName("document_number") val documentNumber: String,
        @SerializedName("commodity") val commodity: String,
        @SerializedName("TokenID") val tokenId: String
)
