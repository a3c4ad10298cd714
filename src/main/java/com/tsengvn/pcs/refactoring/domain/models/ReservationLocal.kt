/*
 * Defines a Room row for current reservations in the reservations table.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 tells Room to assign a new key when inserting.
 */
@Entity(tableName = "reservations")
data class ReservationLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val loadClass: String,
    val idNo: Long,
    val postDate:Long,
    val loadId: Long,
    val reservation: String,
    val allowRejectYN: Boolean
)
