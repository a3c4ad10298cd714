/*
 * Describes a trailer row in the Room table trailers, along with the parser that turns stored
 * status strings back into TrailerStatus. The entity exposes its position address through
 * HasFullAddress and supplies comparators for sorting trailers.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Ignore

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale

/**
 * Matches exactly against each status's toString name, so a case difference or any unlisted
 * string, including an empty one, falls through to Unknown.
 */
fun String.toTrailerStatus(): TrailerStatus {
    return when (this) {
        TrailerStatus.Available.toString() -> TrailerStatus.Available
        TrailerStatus.Enroute.toString() -> TrailerStatus.Enroute
        TrailerStatus.DropUnload.toString() -> TrailerStatus.DropUnload
        else -> TrailerStatus.Unknown
    }
}


/**
 * Each constructor property becomes a column named after it, except trailerId, which is stored as
 * id_no and serves as the primary key.
 */
@Entity(tableName = "trailers")
data class TrailerLocal(
    @PrimaryKey @ColumnInfo(name = "id_no") val trailerId: Int,
    val address: String,
    val destination: String,
    val downUser: String,
    val downYn: Int,
    val driverId: Int,
    val driverName: String,
    val gpsId: String,
    val gpsSys: String,
    val height: Float,
    val lastServiceDate: Long,
    val lateDate: Long,
    val lateTime: Long,
    val length: Float,
    val loaded: String,
    val make: String,
    val model: String,
    val modelYear: String,
    val officeId: String,
    val onUnit: String,
    val owner: String,
    val posCity: String,
    val posDate: Long,
    val posDistance: String,
    val posLat: Double?,
    val posLon: Double?,
    val posState: String,
    val posStatus: TrailerStatus,
    val posTripRef: String,
    val posTripType: String,
    val posZip: String,
    val posZone: String,
    val pingCity: String,
    val pingDate: Long,
    val pingSt: String,
    val pingZip: String,
    val showPosTripRef: String,
    val showPosTripType: String,
    val trailerNumber: String,
    val trailerTemp: Float?,
    val txtNotes: String,
    val typeId: String,
) : Lockable(),
    HasFullAddress {

    // The full address is built from the reported position fields.
    @Ignore override val iAddress: String = address
    @Ignore override val iCity: String = posCity
    @Ignore override val iState: String = posState
    @Ignore override val iZip: String = posZip

    companion object {

        /**
         * Orders by trailer number after locale-aware uppercasing, so "ab12" and "AB12" compare
         * equal and case does not affect the sort order.
         */
        val TrailerNumberComparator: Comparator<TrailerLocal> = Comparator { left, right ->
            left.trailerNumber.toUpperCaseWithLocale().compareTo(right.trailerNumber.toUpperCaseWithLocale())
        }

        /**
         * Sorts ascending by lastServiceDate, so the smallest stored value comes first.
         */
        val ServiceDateComparator: Comparator<TrailerLocal> = Comparator { left, right ->
            left.lastServiceDate.compareTo(right.lastServiceDate)
        }
    }
}
