/*
 * Turns a TripNotesResponse into a flat list of TripNote objects, with missing ids set to 0 and
 * missing text set to empty strings. Date and time are both parsed with the pattern
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.TripNotesResponse
import com.tsengvn.pcs.refactoring.domain.models.TripNote

import javax.inject.Inject

class TripNotesMapper @Inject constructor() {

    fun map(tripNotesResponse: TripNotesResponse): List<TripNote> {
        val tripNotes = mutableListOf<TripNote>()

        // A null body or a null notes list leaves the result empty instead of failing.
        tripNotesResponse.body?.notes?.let {
            // For lastAction, null and blank both give 0, so "" becomes "0" and then 0; any other
            // text must be a decimal integer, or toInt throws NumberFormatException.
            tripNotes.addAll(it.map { notesRemote ->
                TripNote(
                        idNo = notesRemote.idNo ?: 0L,
                        postedBy = notesRemote.postedBy ?: "",
                        type = notesRemote.type ?: "",
                        date = convertDateToLong(notesRemote.date, "yyyy-MM-dd'T'HH:mm:ss"),
                        time = convertDateToLong(notesRemote.time, "yyyy-MM-dd'T'HH:mm:ss"),
                        lastAction = notesRemote.lastAction?.ifBlank { "0" }?.toInt() ?: "0".toInt() ,
                        note = notesRemote.note ?: ""
                )
            })
        }


        return tripNotes
    }
}
