/*
 * Gson models for a trip-optimization reply, with each property filled from the JSON key named in
 * its SerializedName. An envelope of status and error fields wraps a Body that holds the miles,
 * the route rows and the notifications.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field except body is declared nullable, so an absent key reads as null.
 */
data class TripOptimizeResponse(@SerializedName("Body") val body: Body,
                                @SerializedName("Error") val error: String?,
                                @SerializedName("Error_Code") val errorCode: String?,
                                @SerializedName("Message") val message: String?,
                                @SerializedName("Status") val status: Int?) {

    /**
     * Its "Status" is a string, unlike the envelope's integer "Status"; both lists may be null as
     * well as empty.
     */
    data class Body(@SerializedName("Miles") val miles: Int?,
                    @SerializedName("Status") val status: String?,
                    @SerializedName("tblTripRoutes") val tblTripRoutes: List<TblTripRoute>?,
                    @SerializedName("Notification") val notifications: List<APINotificationResponse>?) {

        /**
         * One route stop: an absent "IDNo" reads as 0 because iDNo is a non-null Int, while every
         * other column may be null.
         */
        data class TblTripRoute(@SerializedName("IDNo") val iDNo: Int,
                                @SerializedName("LoadID") val loadID: Int?,
                                @SerializedName("ShipAddress") val shipAddress: String?,
                                @SerializedName("ShipCity") val shipCity: String?,
                                @SerializedName("ShipDate") val shipDate: String?,
                                @SerializedName("ShipName") val shipName: String?,
                                @SerializedName("ShipSt") val shipSt: String?,
                                @SerializedName("ShipTime") val shipTime: String?,
                                @SerializedName("ShipZip") val shipZip: String?,
                                @SerializedName("Stop") val stop: Int?,
                                @SerializedName("TypeSC") val typeSC: String?) {
        }
    }
}
