/*
 * Turns either form of remote violation history into the same SMLogViolationHistoryLocal, so
 * callers get one local shape whichever payload they received.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.LogViolationHistories
import com.tsengvn.pcs.refactoring.data.remote.models.LogViolationHistory
import com.tsengvn.pcs.refactoring.domain.models.SMLogViolationHistoryLocal

class SMLogViolationHistoryMapper {

    /**
     * The singular model carries 12-hour timestamps with an AM/PM marker, parsed in month/day/year
     * order.
     */
    fun mapToLocal(logViolationHistory: LogViolationHistory) =
        SMLogViolationHistoryLocal(
            vDate = convertDateToLong(logViolationHistory.vDate, "MM/dd/yyyy hh:mm:ss a"),
            vTime = convertDateToLong(logViolationHistory.vTime, "MM/dd/yyyy hh:mm:ss a"),
            vCode = logViolationHistory.vCode ?: "",
            txtVNotes = logViolationHistory.txtVNotes ?: "",
            vType = logViolationHistory.vType ?: ""
        )

    /**
     * The plural model carries ISO-style 24-hour timestamps with a literal T separator and no
     * zone, and missing codes, notes and type become empty strings.
     */
    fun mapToLocal(logViolationHistory: LogViolationHistories) =
        SMLogViolationHistoryLocal(
            vDate = convertDateToLong(logViolationHistory.vDate, "yyyy-MM-dd'T'HH:mm:ss"),
            vTime = convertDateToLong(logViolationHistory.vTime, "yyyy-MM-dd'T'HH:mm:ss"),
            vCode = logViolationHistory.vCode  ?: "",
            txtVNotes = logViolationHistory.txtVNotes ?: "",
            vType = logViolationHistory.vType ?: ""
        )
}
