/*
 * Flattens the result block of a BolShipmentResponse into a BolShipmentLocal holding six string
 * fields.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.BolShipmentResponse
import com.tsengvn.pcs.refactoring.domain.models.BolShipmentLocal
import javax.inject.Inject

class BolShipmentMapper @Inject constructor() {

    fun mapToLocal(bolShipmentResponse: BolShipmentResponse): BolShipmentLocal {
        // Every field is read through the nullable result, so a response with no result still
        // maps: it yields a record whose six fields are all empty strings, with no exception
        // thrown.
        return BolShipmentLocal(
            shipmentId = bolShipmentResponse.result?.shipmentId ?: "",
            shipmentNumber = bolShipmentResponse.result?.shipmentNumber ?: "",
            bolNumber = bolShipmentResponse.result?.bolNumber ?: "",
            requiredTemp = bolShipmentResponse.result?.requiredTemperature ?: "",
            showTemp = bolShipmentResponse.result?.showTemperature ?: "",
            gracePeriodInMins = bolShipmentResponse.result?.gracePeriodInMinutes ?: ""
        )
    }
}
