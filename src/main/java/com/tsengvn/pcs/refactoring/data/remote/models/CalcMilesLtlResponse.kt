/*
 * Gson reads a mileage-calculation reply into nested data classes: the outer envelope holds
 * status, error, error code and message, and Body holds miles, a status string, route stops and
 * notifications. Every property is nullable, so a missing JSON key leaves null rather than failing
 * the parse.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The top-level Status decodes as an Int, while Body's Status decodes as a String.
 */
data class CalcMilesLtlResponse(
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
    data class Body(
        @SerializedName("Miles")
        val miles: Int?,
        @SerializedName("Status")
        val status: String?,
        @SerializedName("tblTripRoutes")
        val tblTripRoutes: List<TblTripRoute?>?,
        @SerializedName("Notification")
        val notifications: List<Notification>?
    ) {
        /**
         * One route stop, with dates and times left as raw strings; the list holding these may
         * contain null elements.
         */
        data class TblTripRoute(
            @SerializedName("IDNo")
            val iDNo: Int?,
            @SerializedName("LoadID")
            val loadID: Int?,
            @SerializedName("ShipAddress")
            val shipAddress: String?,
            @SerializedName("ShipCity")
            val shipCity: String?,
            @SerializedName("ShipDate")
            val shipDate: String?,
            @SerializedName("ShipName")
            val shipName: String?,
            @SerializedName("ShipSt")
            val shipSt: String?,
            @SerializedName("ShipTime")
            val shipTime: String?,
            @SerializedName("ShipZip")
            val shipZip: String?,
            @SerializedName("Stop")
            val stop: Int?,
            @SerializedName("TypeSC")
            val typeSC: String?
        )
    }


}
