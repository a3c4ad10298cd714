/*
 * Stores one truck per row of the Room table "trucks", keyed by truckID in column id_no, with its
 * registration details and last reported position. The position's city, state and zip are exposed
 * through HasFullAddress, and the companion comparators order trucks in lists.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale

import java.util.Comparator

@Entity(tableName = "trucks")
data class TruckLocal(
    @PrimaryKey @ColumnInfo(name = "id_no") val truckID: Int,
    val truckNumber: String,
    val make: String,
    val model: String,
    val modelYear: String,
    val vin: String,
    val licenseNo: String,
    val licenseSt: String,
    val dateInSvc: Long,
    val estODO: Int?,
    val posStatus: String,
    val posTripType: String,
    val gpsSys: String,
    val gpsID: String,
    val unitID: String,
    val posDate: Long,
    val posCity: String,
    val posState: String,
    val posZip: String,
    val posLat: Double?,
    val posLon: Double?,
    val loadCapacity: Int?,
    val driverName: String,
    val posTripRef: Int?
): Lockable(), HasFullAddress {
    /**
     * Always empty, because only the position's city, state and zip are kept, so the address has
     * no street part.
     */
    override val iAddress: String
        get() = ""
    override val iCity: String
        get() = posCity
    override val iState: String
        get() = posState
    override val iZip: String
        get() = posZip

    companion object {
        /**
         * Compares uppercased truck numbers, so "a7" equals "A7"; the order is by text, so "10"
         * sorts before "9".
         */
        val TruckNumberComparator =
            Comparator<TruckLocal> { o1, o2 ->
                o1.truckNumber
                    .toUpperCaseWithLocale()
                    .compareTo(o2.truckNumber.toUpperCaseWithLocale())
            }

        /**
         * Earliest dateInSvc comes first.
         */
        val ServiceDateComparator =
            Comparator<TruckLocal> { o1, o2 ->
                o1.dateInSvc.compareTo(o2.dateInSvc)
            }

        val MakeComparator =
            Comparator<TruckLocal> { o1, o2 ->
                o1.make.toUpperCaseWithLocale()
                    .compareTo(o2.make.toUpperCaseWithLocale())
            }
    }

}
