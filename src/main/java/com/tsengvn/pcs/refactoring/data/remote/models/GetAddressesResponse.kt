/*
 * Holds Gson's parse of an address lookup reply, nested as message, status and a body whose result
 * list carries a country, a formatted address and an x/y coordinate.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetAddressesResponse(@SerializedName("Message") val message: String?,
        @field:SerializedName("Status") val status: Int?,
                                @field:SerializedName("Body") val body: Body?) {
    /**
     * Each level is nullable, including the list's entries, because Gson leaves absent keys null;
     * readers must null-check from body down to x and y.
     */
    data class Body(@field:SerializedName("result") val result: List<Result?>?)

    data class Result(@field:SerializedName("country") val country: String?,
                      @field:SerializedName("formattedAddress") val formattedAddress: String?,
                      @field:SerializedName("coordinate") val coordinate: Coordinate?)

    data class Coordinate(@field:SerializedName("x") val x: Double?,
                               @field:SerializedName("y") val y: Double?)
}
