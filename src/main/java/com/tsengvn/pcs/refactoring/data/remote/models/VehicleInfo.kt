/*
 * Holds one vehicle's account, identity and latest telemetry as read from a remote JSON payload.
 * Gson fills each property from the capitalized JSON key named in its SerializedName annotation,
 * so the Kotlin names can differ from the keys on the wire. Every field is nullable, because Gson
 * leaves a field null when its key is missing.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Nearly every value, including the coordinates, year and odometer, stays a String. Only speed is
 * read as a Double, so callers must convert the other values and handle text that fails to parse.
 */
data class VehicleInfo(
    @SerializedName("ExternalId")
    val externalId: String?,
    @SerializedName("AccountID")
    val accountID: String?,
    @SerializedName("GroupId")
    val groupId: String?,
    @SerializedName("AccountName")
    val accountName: String?,
    @SerializedName("UnitID")
    val unitID: String?,
    @SerializedName("LicensePlate")
    val licensePlate: String?,
    @SerializedName("FleetAlias")
    val fleetAlias: String?,
    @SerializedName("FleetNumber")
    val fleetNumber: String?,
    @SerializedName("FuelType")
    val fuelType: String?,
    @SerializedName("Manufacturer")
    val manufacturer: String?,
    @SerializedName("Model")
    val model: String?,
    @SerializedName("Year")
    val year: String?,
    @SerializedName("VehicleID")
    val vehicleID: String?,
    @SerializedName("LastMessageTime")
    val lastMessageTime: String?,
    @SerializedName("LastLocationTime")
    val lastLocationTime: String?,
    @SerializedName("Lat")
    val lat: String?,
    @SerializedName("Long")
    val long: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Speed")
    val speed: Double?,
    @SerializedName("Battery")
    val battery: String?,
    @SerializedName("Ignition")
    val ignition: String?,
    @SerializedName("DriverName")
    val driverName: String?,
    @SerializedName("Odometer")
    val odometer: String?,
    @SerializedName("RPMCANBus")
    val rpmCANBus: String?,
    @SerializedName("HoSCANBus")
    val hosCANBus: String?
)
