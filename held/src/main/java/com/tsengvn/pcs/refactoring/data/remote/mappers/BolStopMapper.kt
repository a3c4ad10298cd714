package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.BolShipmentResponse
import com.tsengvn.pcs.refactoring.domain.models.BolStopLocal
import javax.inject.Inject

class BolStopMapper @Inject constructor() {

    /**
     * The shipment id comes from the whole response rather than the stop, so stops of every trip
     * in one response share it.
     */
    fun mapToLocal(
        bolShipmentResponse: BolShipmentResponse,
        trip: BolShipmentResponse.Result.Trip,
        stop: BolShipmentResponse.Result.Trip.Stop,
    ): BolStopLocal {
        // Coordinates are narrowed to Float, which keeps about seven significant digits; missing
        // coordinates and stop number stay null, other missing fields become empty strings.
        return BolStopLocal(
            shipmentId = bolShipmentResponse.result?.shipmentId ?: "",
            tripId = trip.tripId ?: "",
            stopId = stop.stopId ?: "",
            stopStreet = stop.street ?: "",
            stopCity = stop.city ?: "",
            stopState = stop.state ?: "",
            stopZip = stop.zip ?: "",
            stopName = stop.name ?: "",
            stopAddress = stop.address ?: "",
            stopLatitude = stop.locationLatitude?.toFloat(),
            stopLongitude = stop.locationLongitude?.toFloat(),
            stopNumber = stop.stopNumber?.toInt(),
            stopType = stop.stopType ?: "",
            stopScheduleArrival = stop.scheduledArrival ?: "",
            stopScheduleDeparture = stop.scheduledDeparture ?: "",
            stopCarrierArrival = stop.carrierArrival ?: "",
            stopCarrierDeparture = stop.carrierDeparture ?: "",
            stopTimezone = stop.timeZone ?: ""
        )
    }
}
