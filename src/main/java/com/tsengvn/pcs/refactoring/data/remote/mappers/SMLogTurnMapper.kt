/*
 * Builds a local SMLogTurnLocal from a remote SMLogTurn plus a user name from the caller. All
 * three timestamps are parsed with one 12-hour AM/PM pattern, and missing text becomes an empty
 * string. The special status is worked out separately by getSpecialStatus from the status
 * attribute code. When that code is missing, the turn's notes decide it instead.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.SMLogTurn
import com.tsengvn.pcs.refactoring.domain.models.SMLogTurnLocal
import com.tsengvn.pcs.refactoring.domain.models.SpecialStatus

class SMLogTurnMapper {

    fun mapToLocal(smLogTurn: SMLogTurn, userName: String): SMLogTurnLocal {
        // logID and driverID default to 0 when absent, and inputUser comes from the userName
        // argument rather than the remote record. timeCode joins hours and minutes as text before
        // parsing, so codeHours "08" with codeMinutes "30" gives 830. If either part is absent,
        // timeCode is null.
        return SMLogTurnLocal(
            logID = smLogTurn.logID?.toInt() ?: 0,
            driverID = smLogTurn.driverID?.toInt() ?: 0,
            turnDateTime = convertDateToLong(smLogTurn.turnDateTime, "M/d/yyyy hh:mm:ss a"),
            codeTime = convertDateToLong(smLogTurn.codeTime, "M/d/yyyy hh:mm:ss a"),
            codeHours = smLogTurn.codeHours ?: "",
            codeMinutes = smLogTurn.codeMinutes ?: "",
            codeStatus = smLogTurn.codeStatus?.toInt(),
            statusDuration = smLogTurn.statusDuration?.toInt(),
            rectCode = smLogTurn.rectCode ?: "",
            inputDateTime = convertDateToLong(smLogTurn.inputDateTime, "M/d/yyyy hh:mm:ss a"),
            inputUser = userName,
            txtNotes = smLogTurn.txtNotes ?: "",
            timeCode = smLogTurn.codeHours?.let { "$it${smLogTurn.codeMinutes}" }?.toIntOrNull(),
            latitude = smLogTurn.latitude,
            longitude = smLogTurn.longitude,
            city = smLogTurn.city ?: "",
            state = smLogTurn.state ?: "",
            autoYN = smLogTurn.autoYN ?: "",
            odometer = smLogTurn.odometer?.toInt(),
            engineHours = smLogTurn.engineHours?.toInt(),
            specialStatus = getSpecialStatus(smLogTurn.codeStatusAttr, smLogTurn.txtNotes)
        )
    }

    // Known status codes map to a special status; without a code the notes decide, other codes pass through.
    private fun getSpecialStatus(codeAttr: String?, notes: String?): String {
        return when (codeAttr ?: "") {
            "WT" -> SpecialStatus.WAITING_TIME.toString()
            "YM" -> SpecialStatus.YARD_MOVE.toString()
            "PC" -> SpecialStatus.PERSONAL_CONVEYANCE.toString()
            "" -> {
                var value = SpecialStatus.NOT_SPECIAL.toString()
                notes?.run {
                    // Personal Conveyance is checked first, so notes that name both phrases
                    // resolve to PERSONAL_CONVEYANCE, while notes with neither phrase leave
                    // NOT_SPECIAL.
                    if (this.contains("Personal Conveyance"))
                        value = SpecialStatus.PERSONAL_CONVEYANCE.toString()
                    else if (this.contains("Yard Move"))
                        value = SpecialStatus.YARD_MOVE.toString()
                }
                value
            }
            else -> {
                codeAttr ?: ""
            }
        }
    }
}
