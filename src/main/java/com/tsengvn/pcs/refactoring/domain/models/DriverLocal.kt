/*
 * Maps one driver row of the Room table "drivers" to a data class keyed by idNo, with companyName
 * stored under the column "driverName". Its position address, city, state and zip are exposed
 * through HasFullAddress, and the companion comparators sort driver lists by name, position or
 * expiry.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.tsengvn.pcs.refactoring.utils.toUpperCaseWithLocale

import java.util.Comparator

@Entity(tableName = "drivers")
data class DriverLocal(
        @PrimaryKey @ColumnInfo(name = "id_no") val idNo: Int,
        @ColumnInfo(name = "driverName") val companyName: String,
        val posCity: String,
        val posState: String,
        val onUnit: String,
        val driverID: Int,
        val email: String,
        val telephone: String,
        val officeID: String,
        val cos: String,
        val hazMatYN: String,
        val posStatus: String,
        val posDate: Long,
        val destination: String,
        val address: String,
        val posZip: String,
        val posZone: String,
        val posTripType: String,
        val posTripRef: String,
        val lat: Double?,
        val lon: Double?,
        val posDistance: String,
        val pingDate: Long,
        val pingCity: String,
        val pingST: String,
        val availDrivingTime: String,
        val availOnDutyTime: String,
        val avail6070: String,
        val dutyStatus: String,
        val lateDate: Long,
        val lateTime: Long,
        val trackerNotes: String,
        val downYN: String,
        val truckNumber: String,
        val hazMatExp: Long,
        val cdlExp: Long,
        val cellphone: String
) : Lockable(), HasFullAddress {
    /**
     * The interface address fields read the position fields, so address, posCity, posState and
     * posZip feed any HasFullAddress consumer.
     */
    override val iAddress: String
        get() = address
    override val iCity: String
        get() = posCity
    override val iState: String
        get() = posState
    override val iZip: String
        get() = posZip

    companion object {
        /**
         * Both names pass through toUpperCaseWithLocale before String.compareTo, so the order is
         * by UTF-16 code units of the converted strings.
         */
        val CompanyNameComparator: Comparator<DriverLocal> = Comparator { o1, o2 ->
            o1.companyName.toUpperCaseWithLocale().compareTo(o2.companyName.toUpperCaseWithLocale())
        }

        /**
         * Ordering matches CompanyNameComparator, applied to posCity instead.
         */
        val PosCityComparator: Comparator<DriverLocal> = Comparator { o1, o2 ->
            o1.posCity.toUpperCaseWithLocale().compareTo(o2.posCity.toUpperCaseWithLocale())
        }

        val PosStateComparator: Comparator<DriverLocal> = Comparator { o1, o2 ->
            o1.posState.toUpperCaseWithLocale().compareTo(o2.posState.toUpperCaseWithLocale())
        }

        /**
         * Compares the raw Long values ascending, so for example 100 sorts before 200;
         * CdlExpComparator orders cdlExp the same way.
         */
        val HazMatExpComparator: Comparator<DriverLocal> = Comparator { o1, o2 ->
            o1.hazMatExp.compareTo(o2.hazMatExp)
        }

        val CdlExpComparator: Comparator<DriverLocal> = Comparator { o1, o2 ->
            o1.cdlExp.compareTo(o2.cdlExp)
        }
    }
}
