/*
 * Gson reads the reply into four nullable properties, so any key missing from the JSON leaves its
 * property null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SaveTripMilesResponse(
    @SerializedName("Error") val error: String?,
    @SerializedName("Error_Code") val errorCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?
)
