/*
 * Maps one trip from a shipment response into a local trip record keyed by the response's shipment
 * id and the trip's own id.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.BolShipmentResponse
import com.tsengvn.pcs.refactoring.domain.models.BolTripLocal
import javax.inject.Inject

class BolTripMapper @Inject constructor() {

    fun mapToLocal(bolShipmentResponse: BolShipmentResponse, trip: BolShipmentResponse.Result.Trip): BolTripLocal {
        // Stop count, trip miles and total weight are converted to Int and left null when absent;
        // the remaining text fields default to empty strings.
        return BolTripLocal(
            shipmentId = bolShipmentResponse.result?.shipmentId ?: "",
            tripId = trip.tripId ?: "",
            stopCount = trip.stopsCount?.toInt(),
            trailerNumber = trip.trailerNumber ?: "",
            acknowledge = trip.acknowledge ?: "",
            carrierType = trip.carrierType ?: "",
            tripMiles = trip.tripMiles?.toInt(),
            totalWeight = trip.totalWeight?.toInt()
        )
    }
}
