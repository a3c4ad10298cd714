/*
 * Gson payload that carries the trip list under the tblEntities key.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName

data class TripsRequestBody(
    @SerializedName("tblEntities")
    val trips: List<Trip>?
)
