/*
 * Maps a remote defect list header to its local form, copying its id, asset type and name, each
 * replaced by an empty string when the response omits it.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.DefectListsResponse
import com.tsengvn.pcs.refactoring.domain.models.DVIRDefectsListLocal

class DVIRDefectsListMapper {
    fun mapToLocal(defectList: DefectListsResponse.DefectList): DVIRDefectsListLocal {
        return DVIRDefectsListLocal(
                id = defectList.id ?: "",
                assetType = defectList.assetType ?: "",
                name = defectList.name ?: ""
        )
    }
}
