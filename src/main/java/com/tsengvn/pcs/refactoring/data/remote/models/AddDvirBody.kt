/*
 * Holds the request body for adding a DVIR record. SerializedName pins each JSON key, including
 * the mixed-case defectList_id and TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * driverRemark is typed Any so that it can default to JSONObject.NULL. certifyRemark defaults to
 * "Certify" when no value is passed.
 */
data class AddDvirBody(
        @SerializedName("customer_id") val customerId: String,
        @SerializedName("customer_letter") val customerLetter: String,
        @SerializedName("driver_id") val driverId: String,
        @SerializedName("truck_number") val truckNumber: String,
        @SerializedName("defectList_id") val defectList_id: String,
        @SerializedName("logType") val logType: String,
        @SerializedName("TokenID") val tokenId: String,
        @SerializedName("driverRemark") val driverRemark: Any = JSONObject.NULL,
        @SerializedName("certifyRemark") val certifyRemark: String = "Certify"
)
