/*
 * Gson reads the equipment listing reply into this type.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only error and errorCode are nullable; the listing comes in body.
 */
data class EquipmentListingResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Body")
    val body: EquipmentResponseBody
)
