/*
 * Defines a Room row for reservation history, kept in its own table.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "reservations_history")
data class ReservationHistoryLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val loadClass: String,
    val idNo: Long,
    val postDate:Long,
    val loadId: Long,
    val reservation: String,
    val allowRejectYN: Boolean
)
