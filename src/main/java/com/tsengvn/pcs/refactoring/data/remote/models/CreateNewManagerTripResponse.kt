/*
 * Response to creating a manager trip, as a status envelope whose Body holds the new trip under
 * the Trip key. Error_Code is a string here, while Body, Trip and TripID are non-null in Kotlin,
 * so callers read them without null checks.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreateNewManagerTripResponse(
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val errorCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body
) {
    data class Body(
        @SerializedName("Trip")
        val newTrip: NewTrip
    ) {
        /**
         * Trip dates are typed as Date, so how their JSON text is parsed depends on the date
         * format of the Gson instance that reads them.
         */
        data class NewTrip(
            @SerializedName("TripID")
            val id: Int,
            @SerializedName("InputDate")
            val inputDate: Date?,
            @SerializedName("InputTime")
            val inputTime: Date?,
            @SerializedName("StartDate")
            val startDate: Date?,
            @SerializedName("EndDate")
            val endDate: Date?,
            @SerializedName("TripStatus")
            val tripStatus: String?,
            @SerializedName("OfficeCode")
            val officeCode: Int?,
            @SerializedName("TeamName")
            val teamName: String?
        )
    }
}
