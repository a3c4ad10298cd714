package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * One day's log of the last-14-days listing; Gson leaves a field null when its key is missing.
 */
data class Log(
    @SerializedName("LogDate") val logDate: String?,
    @SerializedName("TrailerNumber") val trailerNumber: String?,
    @SerializedName("txtNotes") val txtNotes: String?,
    @SerializedName("TruckNumber") val truckNumber: String?,
    @SerializedName("StartCity") val startCity: String?,
    @SerializedName("StartState") val startState: String?,
    @SerializedName("EndCity") val endCity: String?,
    @SerializedName("EndState") val endState: String?,
    @SerializedName("MilesTraveled") val milesTraveled: String?,
    @SerializedName("RefNo") val refNo: String?
)
