/*
 * Carries values that Gson maps to and from one JSON object, with each key set by the property's
 * SerializedName annotation, not its Kotlin name.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case, camelCase and a capitalized Notification, so renaming a property leaves the
 * JSON unchanged while editing an annotation changes it. Under Gson's default settings, null pay
 * fields and miles are left out of the output.
 */
data class PostDispatchIntBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("load_id")
    val loadId: String,
    @SerializedName("unit_id")
    val unitId: Int,
    @SerializedName("driver_id")
    val driverId: Int,
    @SerializedName("truck_id")
    val truckId: Int,
    @SerializedName("delOptions")
    val delOptions: Int,
    @SerializedName("splitChassis")
    val splitChassis: String,
    @SerializedName("chassisOption")
    val chassisOption: String,
    @SerializedName("assignSelectedStops")
    val assignSelectedStops: ArrayList<String>,
    @SerializedName("payCode")
    val payCode: String?,
    @SerializedName("paySource")
    val paySource: String?,
    @SerializedName("payMatrix")
    val payMatrix: String?,
    @SerializedName("payType")
    val payType: String?,
    @SerializedName("miles")
    val miles: String?,
    @SerializedName("payRate")
    val payRate: String?,
    @SerializedName("Notification")
    val notification: String?
)
