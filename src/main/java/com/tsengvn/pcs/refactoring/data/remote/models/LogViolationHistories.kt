/*
 * Maps one violation history entry from JSON through Gson, with each key bound by @SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable strings, so even IDNo arrives as text.
 */
data class LogViolationHistories(
    @SerializedName("IDNo")
    val idNo: String?,

    @SerializedName("VDate")
    val vDate: String?,

    @SerializedName("VTime")
    val vTime: String?,

    @SerializedName("VTripID")
    val vTripID: String?,

    @SerializedName("VCode")
    val vCode: String?,

    @SerializedName("txtVNotes")
    val txtVNotes: String?,

    @SerializedName("VType")
    val vType: String?
)
