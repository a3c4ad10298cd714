/*
 * Top-level equipment response envelope holding error fields, a message and an integer status,
 * with the records nested under Body.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

/**
 * Only Error and Error_Code are nullable; Body is declared non-null.
 */
data class EquipmentRequestResult(
    @SerializedName("Error")
    val error : String?,
    @SerializedName("Error_Code")
    val errorCode : String?,
    @SerializedName("Message")
    val message : String,
    @SerializedName("Status")
    val status : Int,
    @SerializedName("Body")
    val body: EquipmentRequestBody
)
