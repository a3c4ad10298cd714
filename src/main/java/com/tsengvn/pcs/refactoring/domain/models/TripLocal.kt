/*
 * Room entity row in the "trips" table. Every column except the generated id is nullable, so a
 * partly filled trip can be stored. The stop field is marked @Ignore, so it is never saved and
 * stays null after a load unless code sets it.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "trips")
data class TripLocal(

    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    var coDriverName: String?,

    var idNo: Long?,

    var status: String?,

    var loadClass: String?,

    var tripId: String?,

    var truckNo: Int?,

    var trailerNo1: Int?,

    var trailerNo2: Int?,

    var startDate: Long?,

    var endDate: Long?,

    var pickupAddress: String?,

    var shipAddress: String?,

    var origCity: String?,

    var origState: String?,

    var destCity: String?,

    var destState: String?,

    var notes: String?,

    var msgLinkId: String?,

    var miles: Int?,

    var pieces: Int?,

    var weight: Int?,

    var space: Int?,

    @Ignore var stop: StopLocal? = null
) {
    /**
     * Builds an empty trip: id 0 and null for the other 23 parameters, stop included. With
     * autoGenerate, an id of 0 lets Room assign a new key on insert.
     */
    constructor() : this(
        0, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null
    )
}
