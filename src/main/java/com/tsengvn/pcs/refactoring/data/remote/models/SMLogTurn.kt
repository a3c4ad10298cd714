/*
 * Holds one log entry as Gson reads it from JSON: each property takes the value of the JSON key
 * named in its SerializedName annotation, so a property can be renamed in Kotlin without changing
 * which key it reads.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and a key absent from the JSON leaves its property null; hours,
 * minutes, odometer and engine hours arrive as strings that callers must parse, while only
 * latitude and longitude are read as Float.
 */
data class SMLogTurn(
    @SerializedName("IDNo") val idNo: String?,
    @SerializedName("TurnDateTime") val turnDateTime: String?,
    @SerializedName("LogID") val logID: String?,
    @SerializedName("DriverID") val driverID: String?,
    @SerializedName("CodeTime") val codeTime: String?,
    @SerializedName("CodeHours") val codeHours: String?,
    @SerializedName("CodeMinutes") val codeMinutes: String?,
    @SerializedName("CodeStatus") val codeStatus: String?,
    @SerializedName("StatusDuration") val statusDuration: String?,
    @SerializedName("RectCode") val rectCode: String?,
    @SerializedName("InputDateTime") val inputDateTime: String?,
    @SerializedName("txtNotes") val txtNotes: String?,
    @SerializedName("TimeCode") val timeCode: String?,
    @SerializedName("Latitude") val latitude: Float?,
    @SerializedName("Longitude") val longitude: Float?,
    @SerializedName("City") val city: String?,
    @SerializedName("State") val state: String?,
    @SerializedName("AutoYN") val autoYN: String?,
    @SerializedName("InactiveDT") val inactiveDT: String?,
    @SerializedName("EditDT") val editDT: String?,
    @SerializedName("RejectDT") val rejectDT: String?,
    @SerializedName("LogStatus") val logStatus: String?,
    @SerializedName("Odometer") val odometer: String?,
    @SerializedName("EngineHours") val engineHours: String?,
    @SerializedName("ManualLocationYN") val manualLocationYN: String?,
    @SerializedName("CodeStatusAttr") val codeStatusAttr: String?,
)
