/*
 * Holds one intermodal load record as it arrives in JSON, for Gson to fill by matching each
 * @SerializedName key to the property beneath it. The class does no parsing or checking of its
 * own: dates, times, windows, zip codes and StopCount stay as raw strings, and location and owner
 * IDs stay as plain numbers beside their display names. As a data class, it gets equals, hashCode,
 * copy and toString over every listed property, so two loads with the same values compare equal.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

data class IntermodalLoads(
    @SerializedName("Stat")
    val stat: String?,
    @SerializedName("LID")
    val lID: Int,
    @SerializedName("LoadStat")
    val loadStat: String?,
    @SerializedName("LoadClass")
    val loadClass: String?,
    @SerializedName("LateDate")
    val lateDate: String?,
    @SerializedName("LoadID")
    val loadID: Int?,
    @SerializedName("IO")
    val iO: String?,
    @SerializedName("OptionCode")
    val optionCode: String?,
    @SerializedName("SatStatus")
    val satStatus: String?,
    @SerializedName("FT")
    val fT: String?,
    @SerializedName("Container")
    val container: String?,
    @SerializedName("Container_Type")
    val container_Type: String?,
    @SerializedName("LE")
    val lE: String?,
    @SerializedName("LFD")
    val lFD: String?,
    @SerializedName("ContainerTermLoc")
    val containerTermLoc: Int?,
    @SerializedName("ContainerTermLocName")
    val containerTermLocName: String?,
    @SerializedName("Chassis")
    val chassis: String?,
    @SerializedName("Chassis_Type")
    val chassis_Type: String?,
    @SerializedName("ChasOwnerID")
    val chasOwnerID: Int?,
    @SerializedName("LFDX")
    val lFDX: String?,
    @SerializedName("ChassisPULoc")
    val chassisPULoc: Int?,
    @SerializedName("ChassisPULocName")
    val chassisPULocName: String?,
    @SerializedName("ChassisDelLoc")
    val chassisDelLoc: Int?,
    @SerializedName("ChassisDelLocName")
    val chassisDelLocName: String?,
    @SerializedName("ETA")
    val eTA: String?,
    @SerializedName("Notify")
    val notify: String?,
    @SerializedName("Cutoff")
    val cutoff: String?,
    @SerializedName("AvailPU")
    val availPU: String?,
    @SerializedName("PickupDate")
    val pickupDate: String?,
    @SerializedName("PickupTime")
    val pickupTime: String?,
    @SerializedName("PUWindow")
    val pUWindow: String?,
    @SerializedName("ShipName")
    val shipName: String?,
    @SerializedName("ShipAddress")
    val shipAddress: String?,
    @SerializedName("ShipCity")
    val shipCity: String?,
    @SerializedName("ShipSt")
    val shipSt: String?,
    @SerializedName("ShipZone")
    val shipZone: String?,
    @SerializedName("ShipZip")
    val shipZip: String?,
    @SerializedName("AvailDel")
    val availDel: String?,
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
    @SerializedName("MilesBilled")
    val milesBilled: Int?,
    @SerializedName("TotalWeight")
    val totalWeight: Int?,
    @SerializedName("XStopsYN")
    val xStopsYN: String?,
    @SerializedName("UnitNumber")
    val unitNumber: String?,
    @SerializedName("DriverName")
    val driverName: String?,
    @SerializedName("TruckNumber")
    val truckNumber: String?,
    @SerializedName("BillToName")
    val billToName: String?,
    @SerializedName("BillToRef")
    val billToRef: String?,
    @SerializedName("ReleaseNumber")
    val releaseNumber: String?,
    @SerializedName("BookingNo")
    val bookingNo: String?,
    @SerializedName("VesselName")
    val vesselName: String?,
    @SerializedName("txtNotes")
    val txtNotes: String?,
    @SerializedName("StopCount")
    val stopCount: String?)
