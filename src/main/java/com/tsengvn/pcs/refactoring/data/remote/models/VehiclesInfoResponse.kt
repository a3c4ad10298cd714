/*
 * A Gson envelope of status fields around a VehiclesInfoResult; here Error_Code must be numeric to
 * parse as Int.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class VehiclesInfoResponse(
    @SerializedName("Error_Code") val errorCode: Int?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Result") val result: VehiclesInfoResult?
)
