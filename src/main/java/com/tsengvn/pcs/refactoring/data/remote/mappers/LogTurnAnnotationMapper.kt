/*
 * Reduces a duty-status entry to its id plus the id and comment of its first annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.DutyStatusByDateRangeResponse.DutyStatus
import com.tsengvn.pcs.refactoring.domain.models.LogTurnAnnotationLocal

class LogTurnAnnotationMapper {
    fun mapToLocal(logTurn: DutyStatus): LogTurnAnnotationLocal {
        // Later annotations are ignored. A null or empty list yields empty annotation id and
        // comments.
        return LogTurnAnnotationLocal(
            logTurnId = logTurn.id ?: "",
            annotationId = logTurn.annotations?.firstOrNull()?.id ?: "",
            comments = logTurn.annotations?.firstOrNull()?.comment ?: ""
        )
    }
}
