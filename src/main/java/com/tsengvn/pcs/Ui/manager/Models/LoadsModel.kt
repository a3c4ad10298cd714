/*
 * Gson envelope for a loads response. Its JSON keys map to nullable fields, so a missing key
 * leaves the field null.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

data class LoadsModel(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: Int?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
)
