/*
 * Holds one unassigned log turn as an immutable record; acceptance and selection are enums
 * carrying string codes, defaulting to unassigned and selected.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * As a data class, equals and copy() cover every constructor field; change state with
 * copy(acceptedYN = ...), and id defaults to 0.
 */
data class UnassignedLogTurnsLocal(
    val id: Int = 0,

    val logId: Int,
    val driverId: Int,
    val turnDateTime: Long,
    val codeTime: Long,
    val codeHours: String,
    val codeMinutes: String,
    val codeStatus: String,
    val statusDuration: String,
    val rectCode: String,
    val inputDateTime: Long,
    val inputUser: String,
    val actCode: String,
    val txtNotes: String,
    val timeCodes: String,
    val skipRest34: String,
    val latitude: Float,
    val longitude: Float,
    val city: String,
    val state: String,
    val autoYN: String,
    val specialStatus: String,
    val odometer: Int,
    val engineHours: Int,
    val speed: Float,
    val battery: String,
    val ignition: String,
    val address: String,

    val acceptedYN: AcceptedStatus = AcceptedStatus.UNASSIGNED,

    val isLogSelected: LogSelectedStatus = LogSelectedStatus.SELECTED
    ) {
    /**
     * Codes are numeric strings, e.g. SKIPPED.status is "1".
     */
    enum class AcceptedStatus(val status: String) {
        UNASSIGNED("-1"),
        ACCEPTED("0"),
        SKIPPED("1")
    }

    enum class LogSelectedStatus(val status: String) {
        SELECTED("true"),
        NOT_SELECTED("false")
    }
}
