/*
 * Room entity for one row of the "units" table, holding a unit's drivers, truck, trailers, last
 * position, last ping and down status. Column names are taken from the property names except where
 * @ColumnInfo renames them. It also extends Lockable and is Serializable. It exposes its position
 * as an address through HasFullAddress. The companion offers comparators for sorting lists of
 * units.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Ignore

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale
import java.io.Serializable
import java.util.Comparator

/**
 * Every field is a constructor val, so copy() rebuilds the object and the derived address fields
 * below follow any new position values.
 */
@Entity(tableName = "units")
data class UnitLocal(
    @PrimaryKey @ColumnInfo(name = "id_no") val idNo: Int,
    val unitID: String,
    @ColumnInfo(name = "driverIdNo") val driverID: Int?,
    val driverName: String,
    @ColumnInfo(name = "coDriverIdNo") val coDriverID: Int?,
    val coDriverName: String,
    val truckID: Int?,
    val truckNumber: String,
    val trailerId1: Int?,
    val trailerNumber1: String,
    val trailerId2: Int?,
    val trailerNumber2: String,
    val posDate: Long,
    val posCity: String,
    val posState: String,
    val posZip: String,
    val posZone: String,
    @ColumnInfo(name = "currentStatus") val posStatus: String,
    val posTripType: String,
    val posTripRef: String,
    val driverAVWK: String,
    val driverAVDT: String,
    val driverAVOD: String,
    val coDriverAVWK: String,
    val coDriverAVDT: String,
    val coDriverAVOD: String,
    val officeID: String,
    val active: String,
    val inactive: String,
    val POSLocationID: String,
    val POSLocCode: String,
    val MCT: String,
    val txtNotes: String,
    val pingDate: Long,
    val pingCity: String,
    val pingState: String,
    val pingZip: String,
    val pingLat: Double?,
    val pingLon: Double?,
    val pingEquipID: String,
    val TBAllowedYN: String,
    val TBAutoYN: String,
    val TBPostedYN: String,
    val TBLastPostDT: String,
    val TBLastPostBy: String,
    val TBMinMiles: String,
    val TBMinRPM: String,
    val TBFuelRPM: String,
    val downYN: String,
    val returnDate: String,
    val notifyUser: String,
    val downDate: Long,
    val downPostedDT: String,
    val downUser: String,
    val downWOID: String,
    val lastArriveDT: String,
    val POSDeparted: String,
    val TeamName: String,
    val Watts: String,
    val RegYN: String
) : Lockable(), Serializable, HasFullAddress {
    // @Ignore keeps these HasFullAddress values out of the table, since they are derived from the
    // position columns or fixed, and Room would otherwise try to map them as columns. No street
    // address is kept, so iAddress is always empty.
    @Ignore override val iAddress: String = ""
    @Ignore override val iCity: String = posCity
    @Ignore override val iState: String = posState
    @Ignore override val iZip: String = posZip

    companion object {
        /**
         * Both sides go through the same toUpperCaseWithLocale conversion before String.compareTo.
         * That comparison works character by character, so if digits are left unchanged, unit "10"
         * sorts before "9".
         */
        val UnitNumberComparator = Comparator<UnitLocal> { one, other ->
            one.unitID.toUpperCaseWithLocale().compareTo(other.unitID.toUpperCaseWithLocale())
        }

        /**
         * This works like UnitNumberComparator, but on driverName, so units with no driver name
         * set ("") sort first.
         */
        val DriverNameComparator = Comparator<UnitLocal> { one, other ->
            one.driverName.toUpperCaseWithLocale().compareTo(other.driverName.toUpperCaseWithLocale())
        }

        /**
         * Sorts on the truck number text, not on the nullable truckID.
         */
        val TruckNumberComparator = Comparator<UnitLocal> { one, other ->
            one.truckNumber
                .toUpperCaseWithLocale()
                .compareTo(other.truckNumber.toUpperCaseWithLocale())
        }

        /**
         * Sorts on posTripRef, the trip reference of the current position.
         */
        val RefNumberComparator = Comparator<UnitLocal> { one, other ->
            one.posTripRef
                .toUpperCaseWithLocale()
                .compareTo(other.posTripRef.toUpperCaseWithLocale())
        }
    }
}
