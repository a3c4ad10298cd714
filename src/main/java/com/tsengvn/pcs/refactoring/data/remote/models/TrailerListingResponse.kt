/*
 * Gson model for a trailer listing reply: a status envelope with an optional body holding a list
 * of trailer rows. Each @SerializedName string must match the JSON key exactly, including case,
 * while the Kotlin property names can be renamed freely. Every property is nullable because Gson
 * fills fields by reflection and leaves any missing or JSON-null key as null, ignoring Kotlin's
 * non-null checks.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Envelope fields sit beside body, so a reply can carry an error, errorCode or message and still
 * have a body, or have none. Callers must decide which to trust; nothing is checked here.
 */
data class TrailerListingResponse(
    @SerializedName("Body")
    val body: Body?,
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?
) {
    /**
     * Both the list and each element may be null. For example, a JSON array of [{...}, null] gives
     * a two-item list whose second item is null, so callers should filter nulls before use.
     */
    data class Body(
        @SerializedName("tblTrailer")
        val tblTrailer: List<TblTrailer?>?
    ) {
        /**
         * Only numeric keys get number types: Float for Height, Length and TrailerTemp, Double for
         * POSLat and POSLon, Int for TrailerID, DriverID and DownYN. A decimal such as 1.5 in an
         * Int key makes Gson throw JsonSyntaxException. Dates, times and POSDistance stay raw
         * strings with no parsing.
         */
        data class TblTrailer(
            @SerializedName("Address")
            val address: String?,
            @SerializedName("Destination")
            val destination: String?,
            @SerializedName("DownUser")
            val downUser: String?,
            @SerializedName("DownYN")
            val downYn: Int?,
            @SerializedName("DriverID")
            val driverID: Int?,
            @SerializedName("DriverName")
            val driverName: String?,
            @SerializedName("GPSID")
            val gpsId: String?,
            @SerializedName("GPSSys")
            val gpsSys: String?,
            @SerializedName("Height")
            val height: Float?,
            @SerializedName("LastServiceDate")
            val lastServiceDate: String?,
            @SerializedName("LateDate")
            val lateDate: String?,
            @SerializedName("LateTime")
            val lateTime: String?,
            @SerializedName("Length")
            val length: Float?,
            @SerializedName("Loaded")
            val loaded: String?,
            @SerializedName("Make")
            val make: String?,
            @SerializedName("Model")
            val model: String?,
            @SerializedName("ModelYear")
            val modelYear: String?,
            @SerializedName("OfficeID")
            val officeId: String?,
            @SerializedName("OnUnit")
            val onUnit: String?,
            @SerializedName("Owner")
            val owner: String?,
            @SerializedName("POSCity")
            val posCity: String?,
            @SerializedName("POSDate")
            val posDate: String?,
            @SerializedName("POSDistance")
            val posDistance: String?,
            @SerializedName("POSLat")
            val posLat: Double?,
            @SerializedName("POSLon")
            val posLon: Double?,
            @SerializedName("POSState")
            val posState: String?,
            @SerializedName("POSStatus")
            val posStatus: String?,
            @SerializedName("POSTripRef")
            val posTripRef: String?,
            @SerializedName("POSTripType")
            val posTripType: String?,
            @SerializedName("POSZip")
            val posZip: String?,
            @SerializedName("POSZone")
            val posZone: String?,
            @SerializedName("PingCity")
            val pingCity: String?,
            @SerializedName("PingDate")
            val pingDate: String?,
            @SerializedName("PingSt")
            val pingSt: String?,
            @SerializedName("PingZip")
            val pingZip: String?,
            @SerializedName("ShowPOSTripRef")
            val showPosTripRef: String?,
            @SerializedName("ShowPOSTripType")
            val showPosTripType: String?,
            @SerializedName("TrailerID")
            val trailerId: Int?,
            @SerializedName("TrailerNumber")
            val trailerNumber: String?,
            @SerializedName("TrailerTemp")
            val trailerTemp: Float?,
            @SerializedName("txtNotes")
            val txtNotes: String?,
            @SerializedName("TypeID")
            val typeId: String?
        )
    }
}
