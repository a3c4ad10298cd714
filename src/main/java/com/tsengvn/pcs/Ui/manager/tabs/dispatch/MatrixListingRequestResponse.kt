/*
 * Gson maps a matrix listing reply onto this envelope, shaped like the driver pay one but with a
 * MatrixListingBody under Body.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

data class MatrixListingRequestResponse(
        @SerializedName("Error")
        val error: String?,
        @SerializedName("Error_Code")
        val errorCode: String?,
        @SerializedName("Message")
        val message: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Body")
        val body: MatrixListingBody)
