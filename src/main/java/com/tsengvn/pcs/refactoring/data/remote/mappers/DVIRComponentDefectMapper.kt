/*
 * Maps a remote defect entry to a local DVIR component defect, copying its id and name and
 * replacing a missing value with an empty string.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.DefectListsResponse
import com.tsengvn.pcs.refactoring.domain.models.DVIRComponentDefectLocal

class DVIRComponentDefectMapper {
    fun mapToLocal(defect: DefectListsResponse.Defect): DVIRComponentDefectLocal {
        return DVIRComponentDefectLocal(
                id = defect.id ?: "",
                name = defect.name ?: ""
        )
    }
}
