/*
 * Holds one driver pay record read by Gson, with each property bound to the JSON key in its
 * @SerializedName, so property names need not match the key names.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

/**
 * LoadedMiles, EmptyMiles, the two rates, TrailerFee and TotalPay arrive as strings, while
 * PayRate, Total and DispHours are doubles and Miles and CarrierID are ints; only paySource is
 * non-null, and hours reads the DispHours key.
 */
data class DriverPayModelObject(
        @SerializedName("DriverID")
        val driverId: String?,
        @SerializedName("PaySource")
        val paySource: String,
        @SerializedName("PayMatrix")
        val payMatrix: String?,
        @SerializedName("PayType")
        val payType: String?,
        @SerializedName("LoadedMiles")
        val loadedMiles: String?,
        @SerializedName("EmptyMiles")
        val emptyMiles: String?,
        @SerializedName("LoadedRate")
        val loadedRate: String?,
        @SerializedName("EmptyRate")
        val emptyRate: String?,
        @SerializedName("TrailerFee")
        val trailerFee: String?,
        @SerializedName("TotalPay")
        val totalPay: String?,
        @SerializedName("PayCode")
        val payCode: String?,
        @SerializedName("PayRate")
        val payRate: Double?,
        @SerializedName("Miles")
        val miles: Int?,
        @SerializedName("Calc")
        val calc: String?,
        @SerializedName("Total")
        val total: Double?,
        @SerializedName("CarrierID")
        val carrierID: Int?,
        @SerializedName("DispHours")
        val hours: Double?
)
