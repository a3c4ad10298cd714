/*
 * Defines one Room table row for a past trip, with the trip's route, dates, equipment and load
 * fields, all nullable. Only the stop field is left out of the table.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "trips_history")
data class TripHistoryLocal(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var coDriverName: String? = null,
    var idNo: Long? = null,
    var status: String? = null,
    var loadClass: String? = null,
    var tripId: String? = null,
    var truckNo: Int? = null,
    var trailerNo1: Int? = null,
    var trailerNo2: Int? = null,
    var startDate: Long? = null,
    var endDate: Long? = null,
    var pickupAddress: String? = null,
    var shipAddress: String? = null,
    var origCity: String? = null,
    var origState: String? = null,
    var destCity: String? = null,
    var destState: String? = null,
    var notes: String? = null,
    var msgLinkId: String? = null,
    var miles: Int? = null,
    var pieces: Int? = null,
    var weight: Int? = null,
    var space: Int? = null,
    @Ignore var stop: StopLocal? = null
)
