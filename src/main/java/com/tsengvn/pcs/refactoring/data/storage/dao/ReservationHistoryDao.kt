/*
 * Reads and deletes reservations_history rows: a Flow ordered by dropDate2 with the newest first,
 * a nullable lookup by id, and delete by id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.tsengvn.pcs.refactoring.domain.models.ReservationHistoryLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface ReservationHistoryDao : BaseDao<ReservationHistoryLocal> {

    /**
     * SkipQueryVerification stops Room from checking this SQL at build time, so a column name that
     * does not exist only surfaces as an error at runtime.
     */
    @SkipQueryVerification
    @Query("SELECT * FROM reservations_history order by dropDate2 desc")
    fun getAllReservationHistory(): Flow<List<ReservationHistoryLocal>>

    @Query("SELECT * FROM reservations_history where id = :id")
    suspend fun getReservationHistoryById(id: Long): ReservationHistoryLocal?

    @Query("DELETE FROM reservations_history where id = :id")
    suspend fun deleteReservationHistory(id: Long)
}
