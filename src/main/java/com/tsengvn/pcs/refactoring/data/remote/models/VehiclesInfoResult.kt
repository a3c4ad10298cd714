/*
 * A token and two nullable lists; vehicleInfoList is filled from the JSON key 2157_Others, matched
 * exactly.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class VehiclesInfoResult(
    @SerializedName("Token") val token: String?,
	@SerializedName("Vehicles") val vehicles: List<Vehicle?>?,
	@SerializedName("2157_Others") val vehicleInfoList: List<VehicleInfo?>?
)
