/*
 * Describes the JSON shape of a trip-details reply so Gson can turn it into Kotlin objects, and
 * each @SerializedName gives the exact, case-sensitive JSON key that a property is read from. The
 * outer class is an envelope holding error text, an error code, a message and a status, with the
 * trip itself in a nullable Body. Body carries one trip's summary fields and two nested arrays,
 * which are read into lists of TblLoads and TblRoutes. Nothing here validates or converts values,
 * so callers get whatever the JSON held, and absent keys leave nullable properties null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every envelope property is nullable, so a reply that holds only the error fields, or only Body,
 * still parses, and a caller has to check body for null before reading trip data. Gson fills these
 * classes without running their Kotlin constructors, so the non-null declarations further down are
 * not enforced during parsing.
 */
data class TripDetailsResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val error_Code: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body?
) {
    /**
     * tripID is the only non-null property here, and if its key is absent Gson leaves it at 0
     * rather than failing. Distances, totals, pay and revenue figures, and Lat/Long are all typed
     * String, so any sum or comparison needs the caller to parse them first, and a blank or
     * non-numeric value only causes trouble at that point, not here. tblLoads and tblRoutes are
     * null when their keys are missing, which differs from the empty list produced by an empty
     * array.
     */
    data class Body(
        @SerializedName("TripID")
        val tripID: Int,
        @SerializedName("LA")
        val lA: String?,
        @SerializedName("Start")
        val start: String?,
        @SerializedName("End")
        val end: String?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("CarriedBy")
        val carriedBy: String?,
        @SerializedName("CoDriverName")
        val coDriverName: String?,
        @SerializedName("Unit")
        val unit: String?,
        @SerializedName("Truck")
        val truck: String?,
        @SerializedName("Trailer")
        val trailer: String?,
        @SerializedName("CarrierID")
        val carrierID: String?,
        @SerializedName("CarrierContact")
        val carrierContact: String?,
        @SerializedName("CarrierName")
        val carrierName: String?,
        @SerializedName("CarrierRef")
        val carrierRef: String?,
        @SerializedName("Mobile")
        val mobile: String?,
        @SerializedName("OriginLocName")
        val originLocName: String?,
        @SerializedName("DestinationLocName")
        val destinationLocName: String?,
        @SerializedName("OrigCity")
        val origCity: String?,
        @SerializedName("St")
        val st: String?,
        @SerializedName("Z")
        val z: String?,
        @SerializedName("DestCity")
        val destCity: String?,
        @SerializedName("DestSt")
        val destSt: String?,
        @SerializedName("DestZ")
        val destZ: String?,
        @SerializedName("Miles")
        val miles: String?,
        @SerializedName("Lat")
        val lat: String?,
        @SerializedName("Long")
        val long: String?,
        @SerializedName("Stops")
        val stops: String?,
        @SerializedName("TotalPcs")
        val totalPcs: String?,
        @SerializedName("TotalWgt")
        val totalWgt: String?,
        @SerializedName("TotalSpc")
        val totalSpc: String?,
        @SerializedName("Notes")
        val notes: String?,
        @SerializedName("AccessorialsPaid")
        val accessorialsPaid: String?,
        @SerializedName("TripPay")
        val tripPay: String?,
        @SerializedName("FreightRevenue")
        val freightRevenue: String?,
        @SerializedName("AccessorialsBilled")
        val accessorialsBilled: String?,
        @SerializedName("TripRevenue")
        val tripRevenue: String?,
        @SerializedName("AccessorialPL")
        val accessorialPL: String?,
        @SerializedName("TripPL")
        val tripPL: String?,
        @SerializedName("RouteStatus")
        val routeStatus: String?,
        @SerializedName("TripStatus")
        val tripStatus: String?,
        @SerializedName("tblLoads")
        val tblLoads: List<TblLoads>?,
        @SerializedName("tblRoutes")
        val tblRoutes: List<TblRoutes>?
    )

    /**
     * One entry of the tblLoads array. Unlike Body, counts such as pcs, wgt, spc, miles and
     * stopCount are Int?, so a JSON value there that is not an integer, such as 1.5, makes Gson
     * throw and the whole response fails to parse. loadID and iDNo are plain Int and read as 0
     * when their keys are absent.
     */
    data class TblLoads(
        @SerializedName("LoadID")
        val loadID: Int,
        @SerializedName("IDNo")
        val iDNo: Int,
        @SerializedName("Status")
        val status: String?,
        @SerializedName("Customer")
        val customer: String?,
        @SerializedName("Ref")
        val ref: String?,
        @SerializedName("Pcs")
        val pcs: Int?,
        @SerializedName("Wgt")
        val wgt: Int?,
        @SerializedName("Spc")
        val spc: Int?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("L")
        val l: String?,
        @SerializedName("X")
        val x: String?,
        @SerializedName("Haz")
        val haz: String?,
        @SerializedName("Origin")
        val origin: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("City")
        val city: String?,
        @SerializedName("St")
        val st: String?,
        @SerializedName("PU")
        val pU: String?,
        @SerializedName("Fr")
        val fr: String?,
        @SerializedName("To")
        val to: String?,
        @SerializedName("ShipRef")
        val shipRef: String?,
        @SerializedName("Destination")
        val destination: String?,
        @SerializedName("DestAddress")
        val destAddress: String?,
        @SerializedName("DestCity")
        val destCity: String?,
        @SerializedName("DestSt")
        val destSt: String?,
        @SerializedName("Del")
        val del: String?,
        @SerializedName("DelFr")
        val delFr: String?,
        @SerializedName("DelTo")
        val delTo: String?,
        @SerializedName("ConsRef")
        val consRef: String?,
        @SerializedName("Notes")
        val notes: String?,
        @SerializedName("Miles")
        val miles: Int?,
        @SerializedName("StopCount")
        val stopCount: Int?,
        @SerializedName("FromZone")
        val fromZone: String?,
        @SerializedName("ConsZone")
        val consZone: String?
    )

    /**
     * One entry of the tblRoutes array. Its loadID is nullable, unlike TblLoads.loadID, so a route
     * entry can lack a load number. Nothing in this file joins routes to loads, and the list keeps
     * the order of the JSON array. Date and time fields stay raw strings with no format imposed.
     */
    data class TblRoutes(
        @SerializedName("IDNo")
        val iDNo: Int,
        @SerializedName("Stop")
        val stop: Int?,
        @SerializedName("LoadID")
        val loadID: Int?,
        @SerializedName("TypeSC")
        val typeSC: String?,
        @SerializedName("ShipDate")
        val shipDate: String?,
        @SerializedName("ShipTime")
        val shipTime: String?,
        @SerializedName("ShipTimeTo")
        val shipTimeTo: String?,
        @SerializedName("ShipName")
        val shipName: String?,
        @SerializedName("ShipAddress")
        val shipAddress: String?,
        @SerializedName("ShipCity")
        val shipCity: String?,
        @SerializedName("ShipSt")
        val shipSt: String?,
        @SerializedName("ShipZip")
        val shipZip: String?,
        @SerializedName("Zn")
        val zn: String?,
        @SerializedName("Tel")
        val tel: String?
    )
}
