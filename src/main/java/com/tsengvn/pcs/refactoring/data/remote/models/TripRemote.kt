/*
 * Holds one trip record as Gson reads it from JSON, with each property bound to a snake_case or
 * lowercase key by its SerializedName annotation. The nested stops array is mapped through
 * StopRemote into a list, so one trip carries its stops with it.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Fields
 * that look numeric, such as miles, pieces and weight, stay as text, and this class does no
 * parsing. The Stops key is capitalised, unlike the other keys.
 */
data class TripRemote(
        @SerializedName("codrivername") val coDriverName: String?,
        @SerializedName("idno") val idno: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("load_class") val loadClass: String?,
        @SerializedName("trip_id") val tripId: String?,
        @SerializedName("truck_no") val truckNo: String?,
        @SerializedName("trailer_no1") val trailerNo1: String?,
        @SerializedName("trailer_no2") val trailerNo2: String?,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("pickup_address") val pickupAddress: String?,
        @SerializedName("ship_address") val shipAddress: String?,
        @SerializedName("orig_city") val origCity: String?,
        @SerializedName("orig_state") val origState: String?,
        @SerializedName("dest_city") val destCity: String?,
        @SerializedName("dest_state") val destState: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("msglinkid") val msgLinkId: String?,
        @SerializedName("miles") val miles: String?,
        @SerializedName("pieces") val pieces: String?,
        @SerializedName("weight") val weight: String?,
        @SerializedName("space") val space: String?,

        @SerializedName("Stops") val stops: List<StopRemote>?
)
