/*
 * Immutable log-entry record; latitude and longitude are nullable Floats, while time, edit time
 * and log date are Longs.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class CarrierEditLogTurnLocal(
    val id: String,
    val time: Long,
    val editDateTime: Long,
    val status: String,
    val notes: String,
    val latitude: Float?,
    val longitude: Float?,
    val autoYN: String,
    val parentIDToReplace: String,
    val logDate: Long,
)
