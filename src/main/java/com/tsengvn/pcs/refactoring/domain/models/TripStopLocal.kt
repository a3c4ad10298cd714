/*
 * Room entity for one row of stop_trips, keyed by stopID plus the id column, which also exposes
 * its ship address through HasFullAddress.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.Ignore

@Entity(tableName = "stop_trips", primaryKeys = ["stopID", "id"])
data class TripStopLocal(
    val stopID: Int,
    @ColumnInfo(name = "id") val relatedStopTripId: Int,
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
    @Ignore override val iAddress: String = shipAddress
    @Ignore override val iCity: String = shipCity
    @Ignore override val iState: String = shipSt
    @Ignore override val iZip: String = shipZip
}
