/*
 * Models a trip-pay JSON reply for Gson to fill in. An outer envelope carries the status, error,
 * error code and message, and wraps a Body that holds computed pay rows and notifications. Each
 * @SerializedName key maps a JSON field to its property, and every property is nullable, so a
 * missing key leaves null.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so callers must null-check status and errorCode before use.
 */
data class TripPayResponse(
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
     * Both lists can be null as well as empty.
     */
    data class Body(
        @SerializedName("CalcTripPay")
        val calcTripPay: List<TripPay>?,
        @SerializedName("Notification")
        val notification: List<Notification>?
    ) {
        /**
         * TotalPay is read as sent and never derived here from Rate and Miles, and Date stays an
         * unparsed string.
         */
        data class TripPay(
            @SerializedName("TripID")
            val tripID: Int?,
            @SerializedName("DriverID")
            val driverID: Int?,
            @SerializedName("DispatchID")
            val dispatchID: Int?,
            @SerializedName("Date")
            val date: String?,
            @SerializedName("PaySource")
            val paySource: String?,
            @SerializedName("PayMatrix")
            val payMatrix: Int?,
            @SerializedName("Miles")
            val miles: Int?,
            @SerializedName("PayType")
            val payType: String?,
            @SerializedName("Rate")
            val rate: Float?,
            @SerializedName("TotalPay")
            val totalPay: Float?
        )

        /**
         * Every field stays a raw string, and Params keeps its values in order.
         */
        data class Notification(
            @SerializedName("Message")
            val message: String?,
            @SerializedName("Action")
            val action: String?,
            @SerializedName("Response")
            val response: String?,
            @SerializedName("Params")
            val params: List<String>?,
            @SerializedName("TemplateID")
            val templateID: String?
        )
    }
}
