/*
 * Builds one local stop record from a shipment response plus a trip and a stop from that response.
 * Each stored stop then carries its shipment id and trip id as keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.BolShipmentResponse
import com.tsengvn.pcs.refactoring.domain.models.BolStopLocal
import javax.inject.Inject

class BolStopMapper @Inject constructor() {

    /**
     * The shipment id comes from the response, not from the stop, so a trip or stop taken from a
     * different response would be attached to the wrong shipment.
     */
    fun mapToLocal(
        bolShipmentResponse: BolShipmentResponse,
        trip: BolShipmentResponse.Result.Trip,
        stop: BolShipmentResponse.Result.Trip.Stop,
    ): BolStopLocal {
        // Text fields fall back to empty strings, while coordinates become Float and the stop
        // number becomes Int, staying null when missing.
        return BolStopLocal(
            shipmentId = bolShipmentResponse.result?.shipmentId ?: "",
            tripId = trip.tripId ?: "",
            stopId = stop.stopId ?: "",
            street = stop.street ?: "",
            city = stop.city ?: "",
            state = stop.state ?: "",
            zip = stop.zip ?: "",
            name = stop.name ?: "",
            address = stop.address ?: "",
            locationLatitude = stop.locationLatitude?.toFloat(),
            locationLongitude = stop.locationLongitude?.toFloat(),
            stopNumber = stop.stopNumber?.toInt(),
            stopType = stop.stopType ?: "",
            scheduledArrival = stop.scheduledArrival ?: "",
            scheduledDeparture = stop.scheduledDeparture ?: "",
            carrierArrival = stop.carrierArrival ?: "",
            carrierDeparture = stop.carrierDeparture ?: "",
            timeZone = stop.timeZone ?: ""
        )
    }
}
