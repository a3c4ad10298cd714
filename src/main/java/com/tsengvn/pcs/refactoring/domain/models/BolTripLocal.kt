/*
 * Holds trip-level values for a shipment; stop count, miles and weight may be null.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class BolTripLocal(
    val shipmentId: String,
    val tripId: String,
    val stopCount: Int?,
    val trailerNumber: String,
    val acknowledge: String,
    val carrierType: String,
    val tripMiles: Int?,
    val totalWeight: Int?,
)
