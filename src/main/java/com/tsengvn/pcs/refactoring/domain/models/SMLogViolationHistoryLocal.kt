/*
 * Immutable value holder with equality by all fields; idNo defaults to 0 when omitted.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class SMLogViolationHistoryLocal(
    val idNo: Int = 0,
    val vDate: Long,
    val vTime: Long,
    val vCode: String,
    val txtVNotes: String,
    val vType: String
)
