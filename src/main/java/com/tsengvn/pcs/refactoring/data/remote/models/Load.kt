/*
 * Holds one load as Gson decodes it from a remote response. Each property is bound to its JSON key
 * through @SerializedName rather than by its Kotlin name. Nothing here checks or converts values,
 * so they pass through exactly as received.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or null in the JSON gives null, and readers
 * must handle that case. Keys match by exact case: "Stops" and "Coms" are capitalised while the
 * rest are lower case. Values that look numeric, such as weight, miles and driverpay, stay
 * strings, so callers must parse them.
 */
data class Load(
    @SerializedName("idno")
    val idno: String?,
    @SerializedName("load_id")
    val loadId: String?,
    @SerializedName("pickup_address")
    val pickupAddress: String?,
    @SerializedName("ship_address")
    val shipAddress: String?,
    @SerializedName("load_class")
    val loadClass: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("equipment")
    val equipment: String?,
    @SerializedName("equipmentx")
    val equipmentx: String?,
    @SerializedName("truck_no")
    val truckNo: String?,
    @SerializedName("trailer_no")
    val trailerNo: String?,
    @SerializedName("temp")
    val temp: String?,
    @SerializedName("commodity")
    val commodity: String?,
    @SerializedName("haz")
    val haz: String?,
    @SerializedName("weight")
    val weight: String?,
    @SerializedName("pieces")
    val pieces: String?,
    @SerializedName("pallets")
    val pallets: String?,
    @SerializedName("seal")
    val seal: String?,
    @SerializedName("miles")
    val miles: String?,
    @SerializedName("container")
    val container: String?,
    @SerializedName("chassis")
    val chassis: String?,
    @SerializedName("vessel")
    val vessel: String?,
    @SerializedName("io")
    val io: String?,
    @SerializedName("bookingno")
    val bookingNo: String?,
    @SerializedName("steamshipline")
    val steamShipLine: String?,
    @SerializedName("releasenumber")
    val releaseNumber: String?,
    @SerializedName("Stops")
    val stops: List<StopRemote>?,
    @SerializedName("Coms")
    val coms: List<Commodity>?,
    @SerializedName("drivername")
    val driverName: String?,
    @SerializedName("codrivername")
    val coDriverName: String?,
    @SerializedName("dispnotes")
    val dispNotes: String?,
    @SerializedName("driverpay")
    val driverPay: String?,
    @SerializedName("driverpaycd")
    val driverPayCd: String?,
    @SerializedName("driverid")
    val driverId: String?,
    @SerializedName("codriverid")
    val coDriverId: String?
)
