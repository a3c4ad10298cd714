/*
 * Gson maps a driver pay reply onto this envelope: nullable Error and Error_Code, required Message
 * and Status, and a DriverPayBody under Body.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

data class DriverPayRequestResponse(
        @SerializedName("Error")
        val error: String?,
        @SerializedName("Error_Code")
        val errorCode: String?,
        @SerializedName("Message")
        val message: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Body")
        val body: DriverPayBody)
