/*
 * Holds a list of trip records in data classes with read-only properties, where each trip has a
 * required integer id and every other detail, from unit, driver and carrier to origin and
 * destination, may be null.
 */
package com.tsengvn.pcs.refactoring.domain.models

import java.util.Date

/**
 * Equality and hashCode cover the whole trips list element by element, since data class equality
 * delegates to List.equals.
 */
data class ManagerTripsResultLocal(
    val trips: List<ManagerTripResultLocal>
) {
    /**
     * Declared nested rather than inner, so a trip can be built without an outer instance; the
     * numbered trailer fields give two trailer slots, each an id and number pair.
     */
    data class ManagerTripResultLocal(
        val id: Int,
        val unitId: Int?,
        val unitNumber: String?,
        val driverId: Int?,
        val driverName: String?,
        val carrierId: Int?,
        val carrierName: String?,
        val carrierContact: String?,
        val carrierRef: String?,
        val coDriverId: String?,
        val coDriverName: String?,
        val truckId: Int?,
        val truckNumber: String?,
        val trailerId1: Int?,
        val trailerNumber1: String?,
        val trailerId2: Int?,
        val trailerNumber2: String?,
        val startDate: Date?,
        val endDate: Date?,
        val tripMiles: Float?,
        val tripStatus: String?,
        val originTime: Date?,
        val originLocationId: String?,
        val originAddress: String?,
        val originCity: String?,
        val originState: String?,
        val originZip: String?,
        val destinationTime: Date?,
        val destinationLocationId: String?,
        val destinationAddress: String?,
        val destinationCity: String?,
        val destinationState: String?,
        val destinationZip: String?,
        val officeCode: Int?
    )
}
