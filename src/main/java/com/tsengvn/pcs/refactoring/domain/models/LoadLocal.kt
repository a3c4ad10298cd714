/*
 * Defines the Room entity for one load row in table LoadTable, a mutable data class whose fields
 * are nullable columns except the generated Int key. It extends Lockable, whose behaviour is
 * defined elsewhere. The attached stop is marked @Ignore, so it is never stored and must be set by
 * whoever loads the row.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

/**
 * An id of 0 lets Room assign the key on insert. Raw queries must use the column names
 * container__number and chassis_number rather than the property names.
 */
@Entity(tableName = "LoadTable")
data class LoadLocal(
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
        @ColumnInfo(name = "container__number") var container: String?,
        @ColumnInfo(name = "chassis_number") var chassis: String?,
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
) : Lockable() {

    // Empty load: id 0, every other field unset
    constructor() : this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
}
