/*
 * Turns stored strings back into the sealed load types and defines LoadItem, a serializable Room
 * row for the loadItems table. The three extension parsers compare the input with each value's
 * toString text and fall back to an unknown value on any mismatch. LoadItem keeps most fields as
 * raw text, and its companion comparators parse dates or mileage only while sorting. Properties
 * declared in the class body are left out of the data-class equals, hashCode and copy, and the
 * @Ignore ones are not stored.
 */
package com.tsengvn.pcs.ui.manager.Models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

/**
 * Matching is exact and case-sensitive against each object's simple class name, so "Enroute" maps
 * to Enroute, while "enroute", "" or any other text gives Unknown.
 */
fun String.toLoadStatus(): LoadStatus {
    return when(this) {
        LoadStatus.Assigned.toString() -> LoadStatus.Assigned
        LoadStatus.Dropped.toString() -> LoadStatus.Dropped
        LoadStatus.Booked.toString() -> LoadStatus.Booked
        LoadStatus.Moving.toString() -> LoadStatus.Moving
        LoadStatus.Brokered.toString() -> LoadStatus.Brokered
        LoadStatus.Ready.toString() -> LoadStatus.Ready
        LoadStatus.Dispatched.toString() -> LoadStatus.Dispatched
        LoadStatus.Reserved.toString() -> LoadStatus.Reserved
        LoadStatus.Possible.toString() -> LoadStatus.Possible
        LoadStatus.Pending.toString() -> LoadStatus.Pending
        LoadStatus.Enroute.toString() -> LoadStatus.Enroute
        else -> {LoadStatus.Unknown}
    }
}

/**
 * Any text other than the exact class names, including empty text, yields UnknownLoadClass.
 */
fun String.toLoadClass(): LoadClass {
    return when(this) {
        LoadClass.IntermodalLoad.toString() -> LoadClass.IntermodalLoad
        LoadClass.TruckLoad.toString() -> LoadClass.TruckLoad
        LoadClass.LessTruckLoad.toString() -> LoadClass.LessTruckLoad
        LoadClass.UnknownLoadClass.toString() -> LoadClass.UnknownLoadClass
        else -> LoadClass.UnknownLoadClass
    }
}

/**
 * Compares with each IntermodalLoadType value's toString, and any unmatched text gives
 * UnknownLoadType.
 */
fun String.toLoadType(): IntermodalLoadType {
    return when(this) {
        IntermodalLoadType.InboundLoad.toString() -> IntermodalLoadType.InboundLoad
        IntermodalLoadType.OutboundLoad.toString() -> IntermodalLoadType.OutboundLoad
        IntermodalLoadType.CrosstownLoad.toString() -> IntermodalLoadType.CrosstownLoad
        IntermodalLoadType.UnknownLoadType.toString() -> IntermodalLoadType.UnknownLoadType
        else -> IntermodalLoadType.UnknownLoadType
    }
}

/**
 * Parameters after fromZone have defaults, except stopCount, which is nullable but has no default
 * and must always be passed.
 */
@Entity(tableName = "loadItems")
data class LoadItem(
    val lID: String,
    val lateDate: String,
    val loadID: String,
    val fT: String,
    val satStatus: String,
    val milesBilled: String,
    val totalWeight: String,
    val xStopsYN: String,
    val deliveryDate: String,
    val deliveryTime: String,
    val delWindow: String,
    val consName: String,
    val consAddress: String,
    val consCity: String,
    val consSt: String,
    val consZone: String,
    val consZip: String,
    val unitNumber: String,
    val carrierNumber: String,
    val driverName: String,
    val truckNumber: String,
    val billToName: String,
    val billToRef: String,
    val txtNotes: String,
    val loadStat: LoadStatus,
    val loadClass: LoadClass,
    val showAvailPU: String,
    val showPickupDate: String,
    val showPickupTime: String,
    val showPUWindow: String,
    val fromName: String,
    val fromAddress: String,
    val fromCity: String,
    val fromState: String,
    val fromZip: String,
    val fromZone: String,
    val selectedYN: String = "",
    val availableEnroute: String = "",
    val lB: String = "",
    val carrierRate: String = "",
    val pallets: String = "",
    val palletExchange: String = "",
    val totalPieces: String = "",
    val totalAsWeight: String = "",
    val totalSpace: String = "",
    val sealNo: String = "",
    val reqTemp: String = "",
    val hazardousYN: String = "",
    val carrierComment: String = "",
    val trailerNumber1: String = "",
    val trailerNumber2: String = "",
    val dropDate: String = "",
    val userName: String = "",
    val curLat: String = "",
    val curLon: String = "",
    val curCity: String = "",
    val curState: String = "",
    val stopCount: String?,
    val stat: String = "",
    val intermodalLoadType: IntermodalLoadType = IntermodalLoadType.UnknownLoadType,
    val optionCode: String = "",
    val lE: String = "",
    val container: String = "",
    val chassis: String = "",
    val eTA: String = "",
    val notify: String = "",
    val lFD: String = "",
    val cutoff: String = "",
    val availDel: String = "",
    val releaseNumber: String = "",
    val bookingNo: String = "",
    val vesselName: String = "",
    var dispatchRecordID: Int? = null
) : Serializable {
    // Set from loadID at construction and can be reassigned later, but copy() runs the initializer
    // again, so a copy takes the new loadID and drops any reassigned key.
    @PrimaryKey var loadIdNo: String = loadID
    // Body properties like this one are not constructor values, so copy() resets them to empty
    // text and equals ignores them.
    var tripID: String = ""
    var type: String = ""
    // Room skips this field, so a row read from the database always starts unselected.
    @Ignore var isSelected: Boolean = false
    // Also skipped by Room, so loaded rows start at DeliveryType.Unknown until a caller sets it.
    @Ignore var deliveryType: DeliveryType = DeliveryType.Unknown

    // Adds a comma only when both parts are present: "Reno" and "NV" give "Reno, NV", "Reno" and
    // "" give "Reno", and two empty parts give "".
    val cityState: String
        get() = if (fromCity.isEmpty() || fromState.isEmpty()) fromCity + fromState else "$fromCity, $fromState"

    // Same joining rule as cityState, applied to the consignee city and state.
    val secondCityState: String
        get() = if (consCity.isEmpty() || consSt.isEmpty()) consCity + consSt else "$consCity, $consSt"

    companion object {
        /**
         * Plain text order, so "10" sorts before "9".
         */
        val LOAD_ID_COMPARATOR: Comparator<LoadItem> = object : Comparator<LoadItem> {
            override fun compare(left: LoadItem, right: LoadItem): Int =
                left.loadID.compareTo(right.loadID)
        }

        // Compares by pickup date and time when both times are present, otherwise by date only
        val DATE_COMPARATOR = Comparator<LoadItem> { left, right ->
            val leftDateStr    = left.showPickupDate
            val rightDateStr   = right.showPickupDate
            val leftTimeStr    = left.showPickupTime
            val rightTimeStr   = right.showPickupTime

            var result: Int

            // Dates are compared alone when either side has no time, because a single time cannot
            // be compared with a missing one.
            if (leftTimeStr == "" || rightTimeStr == "") {
                try {
                    // Uses the pattern MM/dd/yy. Text that does not parse throws and goes to the
                    // fallback below.
                    result = SimpleDateFormat("MM/dd/yy", Locale.getDefault()).parse(leftDateStr).compareTo(SimpleDateFormat("MM/dd/yy", Locale.getDefault()).parse(rightDateStr))
                } catch (ex: Exception) {
                    // At least one time is empty on this path, so the text fallback puts the load
                    // with the empty time first, unless both are empty and compare as equal.
                    result = leftTimeStr.compareTo(rightTimeStr)
                }
            } else {
                try {
                    // Joins each date and time before parsing with an hh:mm a pattern, such as
                    // "01:30 PM". The AM/PM marker is read in the device's default locale.
                    result = SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault()).parse("$leftDateStr $leftTimeStr").compareTo(SimpleDateFormat("MM/dd/yy hh:mm a", Locale.getDefault()).parse("$rightDateStr $rightTimeStr"))

                } catch (ex: Exception) {
                    // Compares the times as text, so "01:30 PM" sorts before "11:00 AM".
                    result = leftTimeStr.compareTo(rightTimeStr)
                }
            }

            result
        }

        val UNIT_NUMBER_COMPARATOR: Comparator<LoadItem> = object : Comparator<LoadItem> {
            override fun compare(left: LoadItem, right: LoadItem): Int {
                val leftUnitNumber = left.unitNumber
                val rightUnitNumber = right.unitNumber

                // Loads with the same unitNumber are then ordered by loadID, so their relative
                // order does not depend on input order.
                return if (leftUnitNumber == rightUnitNumber) {
                    return left.loadID.compareTo(right.loadID)
                } else {
                    leftUnitNumber.compareTo(rightUnitNumber)
                }
            }
        }

        val MILES_COMPARATOR: Comparator<LoadItem> = object : Comparator<LoadItem> {
            override fun compare(left: LoadItem, right: LoadItem): Int {
                val leftMiles = left.milesBilled
                val rightMiles = right.milesBilled

                // Equal mileage text, including two empty strings, never reaches toInt and is
                // ordered by loadID.
                return if (leftMiles == rightMiles) {
                    return left.loadID.compareTo(right.loadID)
                } else {
                    // Compares numerically, so "90" sorts before "100". milesBilled must hold
                    // integer text, because toInt throws NumberFormatException for "" or "12.5".
                    leftMiles.toInt().compareTo(rightMiles.toInt())
                }
            }
        }
    }

    val isTruckLoad: Boolean
        get() = loadClass == LoadClass.TruckLoad

    val isLessTruckLoad: Boolean
        get() = loadClass == LoadClass.LessTruckLoad

    val isIntermodal: Boolean
        get() = loadClass == LoadClass.IntermodalLoad

    // Checks only intermodalLoadType, not loadClass, so it can be true for a load whose class is
    // not IntermodalLoad.
    val isIntermodalInbound: Boolean
        get() = intermodalLoadType == IntermodalLoadType.InboundLoad

    // Exact, case-sensitive match, so "dl" does not count.
    val isDropLoad: Boolean
        get() = optionCode == "DL"
}
