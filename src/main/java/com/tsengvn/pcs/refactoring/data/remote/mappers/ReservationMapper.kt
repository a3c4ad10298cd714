/*
 * Maps a remote Reservation into either the current reservation model or the history model, and
 * fills both with the same field rules.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.Util.TimeDateUtil.convertDateToLong
import com.tsengvn.pcs.refactoring.data.remote.models.Reservation
import com.tsengvn.pcs.refactoring.domain.models.ReservationHistoryLocal
import com.tsengvn.pcs.refactoring.domain.models.ReservationLocal
import javax.inject.Inject

class ReservationMapper @Inject constructor() {
    /**
     * Missing ids become 0 and missing text becomes an empty string. postDate goes through
     * convertDateToLong with the MM/dd/yyyy hh:mm:ss a pattern, and allowRejectYN is false when
     * absent.
     */
    fun mapToLocal(reservation: Reservation) = ReservationLocal(
        title = reservation.title ?: "",
        loadClass = reservation.loadClass ?: "",
        idNo = reservation.idno?.toLong() ?: 0,
        postDate = convertDateToLong(reservation.postDate, "MM/dd/yyyy hh:mm:ss a"),
        loadId = reservation.loadId?.toLong() ?: 0,
        reservation = reservation.reservation ?: "",
        allowRejectYN = reservation.allowRejectYN?.toBoolean() ?: false
    )

    /**
     * Applies the same rules as mapToLocal and differs only in the model type it builds.
     */
    fun mapToHistoryLocal(reservation: Reservation) = ReservationHistoryLocal(
        title = reservation.title ?: "",
        loadClass = reservation.loadClass ?: "",
        idNo = reservation.idno?.toLong() ?: 0,
        postDate = convertDateToLong(reservation.postDate, "MM/dd/yyyy hh:mm:ss a"),
        loadId = reservation.loadId?.toLong() ?: 0,
        reservation = reservation.reservation ?: "",
        allowRejectYN = reservation.allowRejectYN?.toBoolean() ?: false
    )
}
