/*
 * Gson request body that certifies a DVIR log entry for a customer's driver, carrying the
 * certifying remark, the log id and the token.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * Unless set, certifyDate and driverRemark hold JSONObject.NULL and isSafeToOperate is true; the
 * first two are typed Any, so they accept values of any type.
 */
data class UpdateDvirBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("certifyRemark") val certifyRemark: String,
    @SerializedName("dvirlog_id") val dvirLogId: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("certifyDate") val certifyDate: Any = JSONObject.NULL,
    @SerializedName("isSafeToOperate") val isSafeToOperate: Boolean = true,
    @SerializedName("driverRemark") val driverRemark: Any = JSONObject.NULL,
)
