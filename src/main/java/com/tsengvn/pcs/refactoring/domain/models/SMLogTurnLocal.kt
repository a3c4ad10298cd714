package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName, Room names this table SMLogTurnLocal.
 */
@Entity
data class SMLogTurnLocal(
    @PrimaryKey(autoGenerate = true)
    val rowNumber: Int = 0,
    val logID: Int,
    val driverID: Int,
    val turnDateTime: Long,
    val codeTime: Long,
    val codeHours: String,
    val codeMinutes: String,
    val codeStatus: Int?,
    val statusDuration: Int?,
    val rectCode: String,
    val inputDateTime: Long,
    val inputUser: String,
    val txtNotes: String,
    val timeCode: Int?,
    val latitude: Float?,
    val longitude: Float?,
    val city: String,
    val state: String,
    val autoYN: String,
    val odometer: Int?,
    val engineHours: Int?,
    val specialStatus: String
    )
