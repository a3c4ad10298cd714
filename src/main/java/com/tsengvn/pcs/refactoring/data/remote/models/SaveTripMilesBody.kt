/*
 * Request body that Gson writes as JSON, with every property non-null and the routes list sent
 * under the key tripRoutes.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class SaveTripMilesBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("tripId") val tripId: Int,
    @SerializedName("miles") val miles: Int,
    @SerializedName("tripRoutes") val routes: List<Route>,
)
