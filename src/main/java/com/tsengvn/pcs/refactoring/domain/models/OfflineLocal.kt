/*
 * Holds one stored action with its position, time, reservation ID, accept-or-reject choice and
 * signature.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class OfflineLocal(
    val id: String,
    val action: String,
    val latitude: Float,
    val longitude: Float,
    val time: Long,
    val reservationIdNo: Long,
    val acceptReject: String,
    val signature: String,
    val lastName: String
)
