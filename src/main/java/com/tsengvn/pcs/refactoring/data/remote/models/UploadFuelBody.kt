/*
 * Holds one fuel record as fourteen text fields, and each Gson serialized name ties a property to
 * its JSON key. Most keys are snake_case, but the token is written under TokenID.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, so cost, quantity and date stay as text with no number or
 * date parsing here. All fourteen values must be given when the object is built in Kotlin.
 */
data class UploadFuelBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("driver_name")
    val driverName: String,
    @SerializedName("fuel_date")
    val fuelDate: String,
    @SerializedName("truck_id")
    val truckId: String,
    @SerializedName("truck_number")
    val truckNumber: String,
    @SerializedName("vendor_name")
    val vendorName: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("fuel_cost")
    val fuelCost: String,
    @SerializedName("fuel_quantity")
    val fuelQuantity: String,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("receipt")
    val receipt: String
)
