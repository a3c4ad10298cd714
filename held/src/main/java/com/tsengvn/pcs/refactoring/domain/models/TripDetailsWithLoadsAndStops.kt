package com.tsengvn.pcs.refactoring.domain.models

/**
 * Equality and hashCode cover all three properties, including list contents.
 */
data class TripDetailsWithLoadsAndStops(
    var tripDetailsLocal: TripDetailsLocal,
    var loadsList: List<TripLoadLocal>,
    var stopsList: List<TripStopLocal>
)
