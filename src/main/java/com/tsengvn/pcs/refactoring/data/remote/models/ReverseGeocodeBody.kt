/*
 * Gson serializes this reverse geocode request body, which carries the customer and driver
 * identifiers, a token and a list of coordinate pairs.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * hosAddresses is the String "true", not a Boolean, so it serializes as a quoted JSON value unless
 * a caller overrides it.
 */
data class ReverseGeocodeBody(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("coordinates")
    val coordinates: ArrayList<LatAndLongReverseGeoCode>,
    @SerializedName("TokenID")
    val tokenId: String,
    @SerializedName("hosAddresses")
    val hosAddresses : String = "true"

) {
    /**
     * Each pair is nested as an object with string lat and lng keys.
     */
    data class LatAndLongReverseGeoCode(
        @SerializedName("lat")
        val lat: String,
        @SerializedName("lng")
        val lng: String
    )
}
