/*
 * Gson model of one log violation record, with every field read as a nullable string.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Date and time arrive as separate strings and are not parsed.
 */
data class LogViolationHistory(
    @SerializedName("DriverID")
    val driverID: String?,
    @SerializedName("VDate")
    val vDate: String?,
    @SerializedName("VTime")
    val vTime: String?,
    @SerializedName("VType")
    val vType: String?,
    @SerializedName("VCode")
    val vCode: String?,
    @SerializedName("txtVNotes")
    val txtVNotes: String?
)
