/*
 * Defines the Room entity for one row of the "stops" table, holding a stop's scheduled values, its
 * actual recorded values and its location, with every column taken from a constructor property.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

/**
 * Leaving id at its default of 0 lets Room generate the key on insert, so new rows need no id.
 * Several properties are stored under other column names through ColumnInfo, such as
 * dispatchDeliveryDone in isDelivered and actualTimeout in actualOutputTime, so SQL queries must
 * use the column names and not the property names. Only the properties typed with ? may hold null.
 * Every other property except id has no default and must be given when a StopLocal is built.
 */
@Entity(tableName = "stops")
data class StopLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val idNo: Long,
    val loadId: String,
    val stopNo: Int?,  // Nullable Int
    val typeSc: String,
    val company: String,
    val address: String,
    val timeFrom: Long,
    val timeTo: Long,
    val notes: String,
    val phone: String,
    val scheduled: String,
    val pdref: String,
    val pieces: Int?,   // Nullable Int
    val weight: Int?,   // Nullable Int
    val seal: String,
    val latitude: Float?,   // Nullable Float
    val longitude: Float?,  // Nullable Float
    val haz: String,
    val msgLinkId: String,
    val temp: String,
    val space: String,
    val dispatchStage: String,
    @ColumnInfo(name = "isDelivered") val dispatchDeliveryDone: Boolean,
    val actualTimeIn: Long,
    @ColumnInfo(name = "actualOutputTime") val actualTimeout: Long,
    val actualPieces: Int?, // Nullable Int
    val actualWeight: Int?, // Nullable Int
    @ColumnInfo(name = "actualSeal") val actualSealNo: Int?, // Nullable Int
    val actualPallets: Int?, // Nullable Int
    @ColumnInfo(name = "actualTemperature") val actualTemp: Int?, // Nullable Int
    @ColumnInfo(name = "actualBillRef") val actualRefNo: Int?, // Nullable Int
    @ColumnInfo(name = "actualContainerNo") val actualContainer: String,
    @ColumnInfo(name = "actualChass_Nick") val actualChassis: String,
    val shipDate: String,
    val refNo: String,
    val availFromDate: Long,
    val contact: String,
    val availDate: Long,
    val directions: String,
    val reference: String,
    val poolYN: String,
    val pickUpEq: String,
    val dropEq: String,
    val shipConsId: String,
    val schedulePallets: Int?, // Nullable Int
    val schedulePiecess: Int?, // Nullable Int
    val scheduleWeight: Int?, // Nullable Int
    val scheduleTemp: Int?, // Nullable Int
    val scheduleContainer: String,
    val scheduleChassis: String,
    @ColumnInfo(name = "completedComValues") val comValues: String,
    val loadOrTripIdNo: Long,
    @ColumnInfo(name = "actualInputDate") val actualDate: Long
)
