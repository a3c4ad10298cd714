/*
 * Maps one manager trip to a row of the Room table manager_trips, keeping unit, driver, carrier,
 * equipment, schedule and origin and destination details as nullable columns. Origin and
 * destination address parts are copied into non-null ignored properties for the full-address
 * interfaces, which getFullOriginAddressString and getFullDestinationAddressString then read.
 * Natural ordering and TripIdComparator both sort by id, while the companion's date comparators
 * sort by start or end date.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo
import androidx.room.Ignore

import android.util.Log
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date

@Entity(tableName = "manager_trips")
data class ManagerTripLocal(
    @PrimaryKey val id: Int,
    val unitId: Int?,
    val unitNumber: String?,
    val driverId: Int?,
    val driverName: String?,
    val carrierId: Int?,
    val carrierName: String?,
    val carrierContact: String?,
    val carrierRef: String?,
    val coDriverId: String?,
    val coDriverName: String?,
    val truckId: Int?,
    val truckNumber: String?,
    val trailerId1: Int?,
    val trailerNumber1: String?,
    val trailerId2: Int?,
    val trailerNumber2: String?,
    val startDate: Date?,
    val endDate: Date?,
    val tripMiles: Float?,
    @ColumnInfo(name = "status") val tripStatus: String?,
    val originTime: Date?,
    val originLocationId: String?,
    val originAddress: String?,
    val originCity: String?,
    val originState: String?,
    val originZip: String?,
    val destinationTime: Date?,
    val destinationLocationId: String?,
    val destinationAddress: String?,
    val destinationCity: String?,
    val destinationState: String?,
    val destinationZip: String?,
    val referenceNumber: String?,
    val phoneNumber: String?,
    val officeCode: Int?
) : Lockable(), Serializable, Comparable<ManagerTripLocal>, HasFullAddress,
    HasSecondFullAddress {
    /**
     * Room skips these copies; a null origin part becomes an empty string, so the interfaces
     * always see non-null text.
     */
    @Ignore override val iAddress: String = originAddress ?: ""
    @Ignore override val iCity: String = originCity ?: ""
    @Ignore override val iState: String = originState ?: ""
    @Ignore override val iZip: String = originZip ?: ""

    /**
     * Same null-to-empty rule for the destination parts, which feed the second full-address
     * interface.
     */
    @Ignore override val iAddress2: String = destinationAddress ?: ""
    @Ignore override val iCity2: String = destinationCity ?: ""
    @Ignore override val iState2: String = destinationState ?: ""
    @Ignore override val iZip2: String = destinationZip ?: ""

    /**
     * Builds a trip from a few dates, status and office code, passing them by position, so the
     * argument order must track the primary constructor. Every other field is null, leaving all
     * address copies empty.
     */
    constructor(
        id: Int,
        inputDate: Date?, inputTime: Date?,
        startDate: Date?, startTime: Date?,
        tripStatus: String?, officeCode: Int?, teamName: String?
    ) : this(
        id,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        inputDate,
        inputTime,
        null,
        tripStatus,
        startDate,
        null,
        null,
        null,
        null,
        null,
        startTime,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        officeCode
    )

    /**
     * Uses only id, unlike the data-class equals, which compares every field; two trips with the
     * same id compare as 0 even if other fields differ.
     */
    override fun compareTo(other: ManagerTripLocal): Int {
        return when {
            id < other.id -> -1
            id > other.id -> 1
            else -> 0
        }
    }

    /**
     * Uses a new formatter on each call, with the default locale and time zone, giving a two-digit
     * month and day and a four-digit year.
     */
    fun getFormattedDateString(value: Date): String {
        var formattedDate = ""
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        try {
            formattedDate = sdf.format(value)
        } catch (e: IllegalArgumentException) {
            e.message?.let { Log.e(TAG, it) }
        }
        return formattedDate

    }

    fun getFullOriginAddressString(): String {
        // Comes from HasFullAddress, which gets the origin parts through iAddress, iCity, iState
        // and iZip.
        return fullAddress
    }

    fun getFullDestinationAddressString(): String {
        // Comes from HasSecondFullAddress, fed by the destination copies iAddress2 through iZip2.
        return secondFullAddress
    }

    companion object {

        private const val TAG = "ManagerTripLocal"

        val TripIdComparator = Comparator<ManagerTripLocal> { lhs, rhs -> lhs.id.compareTo(rhs.id) }

        /**
         * A null start date counts as time 0L, so it sorts before any date after the epoch and
         * ties with another null.
         */
        val StartDateComparator: Comparator<ManagerTripLocal> =
            Comparator { lhs, rhs ->
                (lhs.startDate?.time ?: 0L).compareTo(
                    rhs.startDate?.time ?: 0L
                )
            }
        /**
         * Same rule for end dates: a null end date counts as 0L.
         */
        val EndDateComparator: Comparator<ManagerTripLocal> =
            Comparator { lhs, rhs -> (lhs.endDate?.time ?: 0L).compareTo(rhs.endDate?.time ?: 0L) }

        // Orders by start date; a null start date on either side reports equality.
        val COMPARATOR_START_DATE = Comparator<ManagerTripLocal> { e1, e2 ->
            if (e1.startDate != null && e2.startDate != null && e1.startDate.before(e2.startDate)) -1
            else if (e1.startDate != null && e2.startDate != null && e1.startDate.after(e2.startDate)) 1
            else 0
        }

        // Orders by end date; a null end date on either side reports equality.
        val COMPARATOR_END_DATE = Comparator<ManagerTripLocal> { e1, e2 ->
            if (e1.endDate != null && e2.endDate != null && e1.endDate.before(e2.endDate)) -1
            else if (e1.endDate != null && e2.endDate != null && e1.endDate.after(e2.endDate)) 1
            else 0
        }
    }
}
