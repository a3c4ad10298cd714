/*
 * Room access to reservations: a Flow of every row ordered by id descending that emits again when
 * the table changes. It also offers a lookup that returns null for an unknown id, and delete by
 * id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.ReservationLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface ReservationDao : BaseDao<ReservationLocal> {

    @Query("SELECT * FROM reservations order by id desc")
    fun getAllReservations(): Flow<List<ReservationLocal>>

    @Query("SELECT * FROM reservations where id = :id")
    suspend fun getReservationById(id: Long): ReservationLocal?

    @Query("DELETE FROM reservations where id = :id")
    suspend fun deleteReservation(id: Long)
}
