/*
 * Maps a vehicle JSON object with PascalCase keys onto thirteen String properties, using Gson
 * serialized names to bind each key to its property.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null. Callers must
 * null-check even the id fields, and SAList is kept as one String, not parsed into a list.
 */
data class Vehicle(
    @SerializedName("VehicleId")
    val vehicleId: String?,
    @SerializedName("ExternalVehicleId")
    val externalVehicleId: String?,
    @SerializedName("LicencePlate")
    val licencePlate: String?,
    @SerializedName("FleetNumber")
    val fleetNumber: String?,
    @SerializedName("FleetAlias")
    val fleetAlias: String?,
    @SerializedName("UnitSysId")
    val unitSysId: String?,
    @SerializedName("ColorId")
    val colorId: String?,
    @SerializedName("ProducerId")
    val producerId: String?,
    @SerializedName("ModelId")
    val modelId: String?,
    @SerializedName("GroupId")
    val groupId: String?,
    @SerializedName("IconId")
    val iconId: String?,
    @SerializedName("ConfigurationId")
    val configurationId: String?,
    @SerializedName("SAList")
    val sAList: String?
)
