package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Each non-ignored property becomes a column of "loads_history"; leaving id at 0 lets Room assign
 * a new key on insert.
 */
@Entity(tableName = "loads_history")
data class LoadHistoryLocal(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var idNo: Long?,
    var loadId: Long?,
    var pickupAddress: String?,
    var shipAddress: String?,
    var loadClass: String?,
    var status: String?,
    var notes: String?,
    var equipment: String?,
    var equipmentx: String?,
    var truckNo: String?,
    var trailerNo: String?,
    var temp: Int?,
    var commodity: String?,
    var haz: Int?,
    var weight: Int?,
    var pieces: Int?,
    var pallets: Int?,
    var seal: Int?,
    var miles: Int?,
    var container: String?,
    var chassis: String?,
    var vessel: String?,
    var io: String?,
    var bookingNo: String?,
    var steamShipLine: String?,
    var releaseNumber: String?,
    var driverName: String?,
    var coDriverName: String?,
    var dispNotes: String?,
    var driverPay: String?,
    var driverPayCd: String?,
    var driverId: Int?,
    var coDriverId: Int?,
    @Ignore var stop: StopLocal? = null
) {
    /**
     * Passes 0 for id and null for the 33 other columns, leaving stop at its null default, so an
     * empty instance can be made without naming any field.
     */
    constructor() : this(
        0, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null,
        null
    )
}
