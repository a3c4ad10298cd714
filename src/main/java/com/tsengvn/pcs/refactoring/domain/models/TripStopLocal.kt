package com.tsengvn.pcs.refactoring.domain.models

data class TripStopLocal(
    val stopID: Int,
    val relatedStopTripId: Int,
    var stop: Int?,
    val loadID: Int?,
    val typeSC: StopType,
    val shipDate: String,
    val shipTime: String,
    val shipTimeTo: String,
    val shipName: String,
    val shipAddress: String,
    val shipCity: String,
    val shipSt: String,
    val shipZip: String,
    val zn: String,
    val tel: String
) : HasFullAddress {
    /**
     * Copied once from the ship fields at construction; these are not part of equals, hashCode or
     * copy parameters.
     */
    override val iAddress: String = shipAddress
    override val iCity: String = shipCity
    override val iState: String = shipSt
    override val iZip: String = shipZip
}
