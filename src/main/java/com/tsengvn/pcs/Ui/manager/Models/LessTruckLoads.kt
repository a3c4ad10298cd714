/*
 * Holds one record of load and trip data read from JSON, with each property bound to its JSON key
 * through Gson's SerializedName annotation rather than through the Kotlin property name. Every
 * property is nullable, so a key that is missing from the payload or sent as null becomes null
 * here instead of failing, and any reader must handle null. Dates, times, windows, rates and most
 * flags stay as raw strings with no parsing, while identifiers, counts, miles, weight, space and
 * pieces are Int.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, so two records that differ in any field, even the notes or user name, are not equal. A
 * Kotlin property can be renamed without changing the JSON mapping, since only the annotation
 * string decides which key fills it. Editing that string makes the property come back null until
 * the payload uses the new key.
 */
data class LessTruckLoads(

    @SerializedName("LID")
    val lID: Int?,

    @SerializedName("TripID")
    val tripID: String?,

    @SerializedName("UnitNumber")
    val unitNumber: String?,

    @SerializedName("Type")
    val type: String?,

    @SerializedName("SelectedYN")
    val selectedYN :Int?,

    @SerializedName("StopCount")
    val stopCount: Int?,

    @SerializedName("AvailableEnroute")
    val availableEnroute: String?,

    @SerializedName("LateDate")
    val lateDate: String?,

    @SerializedName("LoadID")
    val loadID: Int?,

    @SerializedName("SatStatus")
    val satStatus: String?,

    @SerializedName("PreloadTrailerID1")
    val preloadTrailerID1: String?,

    @SerializedName("PreloadTrailerID2")
    val preloadTrailerID2: String?,

    @SerializedName("TrailerNumber1")
    val trailerNumber1: String?,

    @SerializedName("TrailerNumber2")
    val trailerNumber2: String?,

    @SerializedName("LB")
    val lB: String?,

    @SerializedName("FT")
    val fT: String?,

    @SerializedName("ShowAvailPU")
    val showAvailPU: String?,

    @SerializedName("ShowPickupDate")
    val showPickupDate: String?,

    @SerializedName("ShowPickupTime")
    val showPickupTime: String?,

    @SerializedName("ShowPUWindow")
    val showPUWindow: String?,

    @SerializedName("FromName")
    val fromName: String?,

    @SerializedName("FromAddress")
    val fromAddress: String?,

    @SerializedName("FromCity")
    val fromCity: String?,

    @SerializedName("FromState")
    val fromState: String?,

    @SerializedName("FromZip")
    val fromZip: String?,

    @SerializedName("FromZone")
    val fromZone: String?,

    @SerializedName("MilesBilled")
    val milesBilled: Int?,

    @SerializedName("TotalWeight")
    val totalWeight: Int?,

    @SerializedName("TotalSpace")
    val totalSpace: Int?,

    @SerializedName("TotalPieces")
    val totalPieces: Int?,

    @SerializedName("CarrierRate")
    val carrierRate: String?,

    @SerializedName("XStopsYN")
    val xStopsYN: String?,

    @SerializedName("DeliveryDate")
    val deliveryDate: String?,

    @SerializedName("DeliveryTime")
    val deliveryTime: String?,

    @SerializedName("DelWindow")
    val delWindow: String?,

    @SerializedName("ConsName")
    val consName: String?,

    @SerializedName("ConsAddress")
    val consAddress: String?,

    @SerializedName("ConsCity")
    val consCity: String?,

    @SerializedName("ConsSt")
    val consSt: String?,

    @SerializedName("ConsZone")
    val consZone: String?,

    @SerializedName("ConsZip")
    val consZip: String?,

    @SerializedName("DriverName")
    val driverName: String?,

    @SerializedName("BillToName")
    val billToName: String?,

    @SerializedName("BillToRef")
    val billToRef: String?,

    @SerializedName("txtNotes")
    val txtNotes: String?,

    @SerializedName("LoadStat")
    val loadStat: String?,

    @SerializedName("DropDate")
    val dropDate: String?,

    @SerializedName("LoadClass")
    val loadClass: String?,

    @SerializedName("UserName")
    val userName: String?,
)
