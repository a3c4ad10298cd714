/*
 * Room entity holding one trip's row in the trip_details table, with tripID as the primary key
 * under the column name id. The no-argument constructor fills every field with empty strings,
 * zeros, nulls or an UNKNOWN / NOT_OPTIMIZED enum, so an instance exists before any data is
 * loaded. The helper methods turn the stored epoch dates and the city/state pairs into display
 * text.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.tsengvn.pcs.Util.TimeDateUtil.convertLongToDate
import com.tsengvn.pcs.Util.Util

/**
 * Since tripID is the primary key, two objects with the same tripID refer to the same stored row.
 */
@Entity(tableName = "trip_details")
data class TripDetailsLocal(
    @PrimaryKey @ColumnInfo(name = "id") var tripID: Int,
    var lA: String,
    var originDate: Long?,
    var destDate: Long?,
    var type: TripType,
    var carriedBy: String,
    var coDriverName: String,
    var unit: String,
    var truck: String,
    var trailer: String,
    var carrierID: Int?,
    var carrierContact: String,
    var carrierName: String,
    var carrierRef: String,
    var mobile: String,
    var originLocName: String,
    var destinationLocName: String,
    var origCity: String,
    var st: String,
    var z: String,
    var destCity: String,
    var destSt: String,
    var destZ: String,
    var miles: Int?,
    var lat: String,
    var long: String,
    var stops: Int?,
    var totalPcs: Int?,
    var totalWgt: Int?,
    var totalSpc: Int?,
    var notes: String,
    var accessorialsPaid: Int?,
    var tripPay: Int?,
    var freightRevenue: Int?,
    var accessorialsBilled: Int?,
    var tripRevenue: Double?,
    var accessorialPL: Int?,
    var tripPL: Double?,
    var routeStatus: TripOptimizedStatus,
    var tripStatus: TripStatus) {

    /*
        Constructor with zero values
    */
    constructor() : this(0,
        "",
        0,
        0,
        TripType.UNKNOWN,
        "",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        null, null, null, null, "",
        null, null, null, null, null, null, null, TripOptimizedStatus.NOT_OPTIMIZED, TripStatus.UNKNOWN)

    /**
     * These ids sit outside the primary constructor, so the data class equals, hashCode, toString,
     * copy and componentN ignore them, and copy() leaves them null on the new object.
     */
    var originLocationId: Int? = null
    var destLocationId: Int? = null
    var unitId: Int? = null
    var driverId: Int? = null
    var coDriverId: Int? = null
    var truckId: Int? = null
    var trailerId1: Int? = null
    var trailerId2: Int? = null

    /**
     * The pattern gives an unpadded month and day, a two-digit year, and a 12-hour time with an
     * AM/PM marker.
     */
    fun formattedOriginDate(): String = convertLongToDate(this.originDate, "M/d/yy hh:mm a")

    /**
     * Uses the same pattern as the origin date, so both trip ends display alike.
     */
    fun formattedDestDate(): String = convertLongToDate(this.destDate, "M/d/yy hh:mm a")

    /**
     * The origin's state field is the short-named st, paired here with origCity.
     */
    fun origCityAndState(): String = Util.formatCityState(origCity, st)

    /**
     * Uses destSt rather than st, keeping the destination's state separate from the origin's.
     */
    fun destCityAndState(): String = Util.formatCityState(destCity, destSt)
}
