/*
 * Holds one trip read from JSON, with Gson binding each property to the key in its SerializedName
 * annotation, and is Serializable so it can be passed whole. Trips sort by id through compareTo,
 * while the companion supplies two comparators that order ManagerTripLocal objects, not Trip, by
 * start or end date.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.bean.EnumHelper
import java.io.Serializable
import java.util.Calendar
import java.util.Comparator

/**
 * tripStatus is the only property with a default, OPEN, used when a Kotlin caller leaves it out;
 * every other property must be passed, though most accept null.
 */
data class Trip(
    @SerializedName("TripID") val id: Int,
    @SerializedName("UnitID") val unitId: Int?,
    @SerializedName("UnitNumber") val unitNumber: String?,
    @SerializedName("DriverID") val driverId: Int?,
    @SerializedName("DriverName") val driverName: String?,
    @SerializedName("CarrierID") val carrierId: String?,
    @SerializedName("CoDriverID") val coDriverId: String?,
    @SerializedName("CoDriverName") val coDriverName: String?,
    @SerializedName("TruckID") val truckId: Int?,
    @SerializedName("TruckNumber") val truckNumber: String?,
    @SerializedName("TrailerID1") val trailerId1: Int?,
    @SerializedName("TrailerNumber1") val trailerNumber1: String?,
    @SerializedName("TrailerID2") val trailerId2: Int?,
    @SerializedName("TrailerNumber2") val trailerNumber2: String?,
    @SerializedName("StartDate") val startDate: Calendar?,
    @SerializedName("EndDate") val endDate: Calendar?,
    @SerializedName("TripMiles") val tripMiles: Float?,
    @SerializedName("TripStatus") val tripStatus: EnumHelper.TripStatus = EnumHelper.TripStatus.OPEN,
    @SerializedName("OriginTime") val originTime: Calendar?,
    @SerializedName("OriginLocID") val originLocationId: String?,
    @SerializedName("OriginAddress") val originAddress: String?,
    @SerializedName("OriginCity") val originCity: String?,
    @SerializedName("OriginState") val originState: String?,
    @SerializedName("OriginZip") val originZip: String?,
    @SerializedName("DestinationTime") val destinationTime: Calendar?,
    @SerializedName("DestinationLocID") val destinationLocationId: String?,
    @SerializedName("DestinationAddress") val destinationAddress: String?,
    @SerializedName("DestinationCity") val destinationCity: String?,
    @SerializedName("DestinationState") val destinationState: String?,
    @SerializedName("DestinationZip") val destinationZip: String?,
    @SerializedName("ReferenceNumber") val referenceNumber: Int?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("OfficeCode") val officeCode: Int?
) : Serializable, Comparable<Trip> {

    // Ordering uses id alone and ignores every other property: ids 3 and 7 give -1, ids 7 and 3
    // give 1, and two trips sharing id 5 give 0.
    override fun compareTo(other: Trip): Int {
        if (this.id < other.id) {
            return -1
        } else if (this.id > other.id) {
            return 1
        }
        return 0
    }

    companion object {
        /**
         * Calendar.before and after compare the instants the dates stand for, so earlier start
         * dates sort first; a null start date on either side, or equal instants, returns 0.
         */
        val COMPARATOR_START_DATE: Comparator<ManagerTripLocal> = object : Comparator<ManagerTripLocal> {
            override fun compare(t1: ManagerTripLocal, t2: ManagerTripLocal): Int {
                // This check is what keeps the !! reads below from throwing.
                if (t1.startDate != null && t2.startDate != null) {
                    if (t1.startDate!!.before(t2.startDate)) {
                        return -1
                    } else
                        if (t1.startDate!!.after(t2.startDate)) {
                            return 1
                        }
                }
                return 0
            }
        }

        /**
         * Same rule on endDate: a trip ending on the 2nd sorts ahead of one ending on the 5th, and
         * a null end date on either side gives 0.
         */
        val COMPARATOR_END_DATE: Comparator<ManagerTripLocal> = object : Comparator<ManagerTripLocal> {
            override fun compare(t1: ManagerTripLocal, t2: ManagerTripLocal): Int {
                if (t1.endDate != null && t2.endDate != null) {
                    if (t1.endDate!!.before(t2.endDate)) {
                        return -1
                    } else
                        if (t1.endDate!!.after(t2.endDate)) {
                            return 1
                        }
                }
                return 0
            }
        }
    }
}
