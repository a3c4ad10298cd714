/*
 * One shipment record keyed by shipmentId, storing the temperatures and grace period as strings.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.PrimaryKey

data class BolShipmentLocal(
    @PrimaryKey
    val shipmentId: String,
    val shipmentNumber: String,
    val bolNumber: String,
    val requiredTemp: String,
    val showTemp: String,
    val gracePeriodInMins: String,
)
