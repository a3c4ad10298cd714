/*
 * Maps a remote part to a local DVIR component, keeping the full name and deriving a formatted
 * name from it.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.DefectListsResponse
import com.tsengvn.pcs.refactoring.domain.models.DVIRComponentLocal

class DVIRComponentMapper {
    fun mapToLocal(part: DefectListsResponse.Part): DVIRComponentLocal {
        val partName = part.name ?: ""
        // part type is the last of at most three space-separated name pieces
        val nameParts = partName.split(" ", limit = 3).toTypedArray()
        // With limit 3 the last piece keeps any further spaces, so "Front Left Brake Pad" gives
        // "Brake Pad". An empty name splits into one empty piece, so the index is never negative.
        val convertedType = nameParts[Math.max(0, nameParts.size - 1)]
        return DVIRComponentLocal(
                id = part.id ?: "",
                name = part.name ?: "",
                formattedName = convertedType
        )
    }
}
