/*
 * Groups loads, trips and repositioning reservations under Gson-mapped JSON keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable; a missing key leaves it null, not empty.
 */
data class Body(
    @SerializedName("Loads")
    val loads: List<Load>?,
    @SerializedName("Trips")
    val trips: List<TripRemote>?,
    @SerializedName("ReposReservations")
    val reposReservations: List<Reservation>?
)
