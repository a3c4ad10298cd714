package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.PrimaryKey

data class BluetoothLocal(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val dateTime: Long,
    val speed: Double?,
    val rpm: String,
    val odom: Int?,
    val engineHours: String,
)
