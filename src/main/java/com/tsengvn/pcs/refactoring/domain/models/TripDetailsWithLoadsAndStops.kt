/*
 * Room relation result that pairs one embedded trip-details row with every load and stop row whose
 * id column equals its id.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Embedded
import androidx.room.Relation

data class TripDetailsWithLoadsAndStops(
    @Embedded var tripDetailsLocal: TripDetailsLocal,
    @Relation(parentColumn = "id", entityColumn = "id")
    var loadsList: List<TripLoadLocal>,
    @Relation(parentColumn = "id", entityColumn = "id")
    var stopsList: List<TripStopLocal>
)
