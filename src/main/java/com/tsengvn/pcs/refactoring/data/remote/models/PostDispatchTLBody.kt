/*
 * Holds a dispatch request as an immutable data class that Gson turns into JSON, writing each
 * property under the key in its SerializedName annotation rather than its Kotlin name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only the first four properties are non-null; with Gson's default settings a null property is
 * left out of the JSON rather than written as null. Keys mix styles, such as load_id, payRate and
 * a capitalized Notification, so renaming a property leaves the JSON unchanged but editing an
 * annotation changes it. carrierId, unitId, driverId and truckId are Int, while codriverId and
 * both trailer ids are String, and each pay field has a matching CD-suffixed field.
 */
data class PostDispatchTLBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("username") val username: String,
    @SerializedName("load_id") val loadId: String,
    @SerializedName("paySource") val paySource: String?,
    @SerializedName("payMatrix") val payMatrix: String?,
    @SerializedName("payType") val payType: String?,
    @SerializedName("miles") val miles: String?,
    @SerializedName("payRate") val payRate: String?,
    @SerializedName("broker") val broker: Boolean?,
    @SerializedName("carrierId") val carrierId: Int?,
    @SerializedName("driverName") val driverName: String?,
    @SerializedName("contact") val contact: String?,
    @SerializedName("refNo") val refNo: String?,
    @SerializedName("cell") val cell: String?,
    @SerializedName("truckNumber") val truckNumber: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("trailer1_id") val trailer1Id: String?,
    @SerializedName("trailer2_id") val trailer2Id: String?,
    @SerializedName("payCode") val payCode: String?,
    @SerializedName("unit_id") val unitId: Int?,
    @SerializedName("driver_id") val driverId: Int?,
    @SerializedName("codriver_id") val codriverId: String?,
    @SerializedName("truck_id") val truckId: Int?,
    @SerializedName("dispHours") val dispHours: String?,
    @SerializedName("paySourceCD") val paySourceCD: String?,
    @SerializedName("payMatrixCD") val payMatrixCD: String?,
    @SerializedName("payTypeCD") val payTypeCD: String?,
    @SerializedName("milesCD") val milesCD: String?,
    @SerializedName("payRateCD") val payRateCD: String?,
    @SerializedName("dispHoursCD") val dispHoursCD: String?,
    @SerializedName("Notification") val notification: String?,
)
