/*
 * Immutable value holder for one edit entry keyed by logId and driverId, with equality and copy
 * over all fields.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * Nullable fields such as codeTime, latitude, odometer and engineHours may be absent; inputUser,
 * actCode and skipRest34 default to empty strings when omitted.
 */
data class SmLogTurnsCarrierEditsLocal(
    val id: Int = 0,
    val logId: Int,
    val driverId: String,
    val turnDateTime: Long,
    val codeTime: Long?,
    val codeHours: String,
    val codeMinutes: String,
    val codeStatus: Int?,
    val statusDuration: Int?,
    val rectCode: String,
    val inputDateTime: Long,
    val txtNotes: String,
    val timeCodes: String,
    val latitude: Float?,
    val longitude: Float?,
    val city: String,
    val state: String,
    val autoYN: String,
    val logStatus: String,
    val odometer: Int?,
    val engineHours: Int?,
    val inputUser: String = "",
    val actCode: String = "",
    val skipRest34: String = ""
)
