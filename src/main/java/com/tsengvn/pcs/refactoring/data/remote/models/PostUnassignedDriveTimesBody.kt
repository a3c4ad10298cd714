/*
 * Gson request body for posting unassigned drive times for one log date.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * unassignedDrivings is a single String sent as unassign_drivings, so any records must be encoded
 * as text first.
 */
data class PostUnassignedDriveTimesBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("driver_id") val driverId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("TokenID") val tokenId: String,
    @SerializedName("log_date") val logDate: String,
    @SerializedName("unassign_drivings") val unassignedDrivings: String,
)
