package com.tsengvn.pcs.refactoring.domain.models

import java.util.Comparator

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode.
 */
data class TripLoadLocal (
        val loadID: Int,
        val relatedLoadTripId: Int,
        val idNo: Int,
        val status: TripLoadsStatus,
        val customer: String,
        val ref: String,
        val pcs: Int?,
        val wgt: Int?,
        val spc: Int?,
        val type: String,
        val l: String,
        val x: String,
        val haz: String,
        // shipping
        val origin: String,
        val address: String,
        val city: String,
        val st: String,
        val pU: String,
        val fr: String,
        val to: String,
        val shipRef: String,
        // delivering
        val destination: String,
        val destAddress: String,
        val destCity: String,
        val destSt: String,
        val del: String,
        val delFr: String,
        val delTo: String,
        val consRef: String,
        val notes: String,
        val miles: Int?,
        val stopCount: Int?,
        val fromZone: String,
        val consZone: String,

        var isSelected: Boolean = false
): HasFullAddress, HasSecondFullAddress {

    override val iAddress: String = address
    override val iCity: String = city
    override val iState: String = st
    /**
     * No zip field exists for either address, so iZip and iZip2 are always empty.
     */
    override val iZip: String = ""
    override val iAddress2: String = destAddress
    override val iCity2: String = destCity
    override val iState2: String = destSt
    override val iZip2: String = ""

    fun isDeliver(): Boolean {
        // Exact, case-sensitive match; other type values are neither Deliver nor Drop.
        return type == "Deliver"
    }

    fun isDrop(): Boolean {
        return type == "Drop"
    }

    companion object {
        /**
         * Ascending by loadID; loads sharing a loadID compare as equal.
         */
        val loadIdComparator: Comparator<TripLoadLocal> = Comparator { o1, o2 -> o1.loadID.compareTo(o2.loadID) }
    }

}
