/*
 * Room entity for the load_trips table, where each row holds one trip entry's cargo, pickup and
 * delivery details. It fills the HasFullAddress and HasSecondFullAddress fields from its own
 * columns, with pickup as the first address and destination as the second. isSelected is the only
 * mutable property.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.Ignore

import java.util.Comparator

/**
 * The key pairs loadID with the "id" column, so one loadID can have many rows as long as each has
 * a different relatedLoadTripId.
 */
@Entity(tableName = "load_trips", primaryKeys = ["loadID", "id"])
data class TripLoadLocal (
        val loadID: Int,
        @ColumnInfo(name = "id") val relatedLoadTripId: Int,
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

    @Ignore override val iAddress: String = address
    @Ignore override val iCity: String = city
    @Ignore override val iState: String = st
    /**
     * The entity has no zip column, so both zip values are always empty.
     */
    @Ignore override val iZip: String = ""
    @Ignore override val iAddress2: String = destAddress
    @Ignore override val iCity2: String = destCity
    @Ignore override val iState2: String = destSt
    @Ignore override val iZip2: String = ""

    /**
     * The match is exact and case-sensitive, so "deliver" returns false.
     */
    fun isDeliver(): Boolean {
        return type == "Deliver"
    }

    fun isDrop(): Boolean {
        return type == "Drop"
    }

    companion object {
        /**
         * Orders by loadID ascending only, so rows with the same loadID compare as equal and a
         * stable sort keeps their order.
         */
        val loadIdComparator: Comparator<TripLoadLocal> = Comparator { o1, o2 -> o1.loadID.compareTo(o2.loadID) }
    }

}
