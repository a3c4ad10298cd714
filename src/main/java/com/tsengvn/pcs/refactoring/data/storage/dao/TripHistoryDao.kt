/*
 * Reads and deletes trips_history rows: a Flow of all entries ordered by id descending, a lookup
 * by id that returns null when absent, and delete by id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.TripHistoryLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface TripHistoryDao : BaseDao<TripHistoryLocal> {

    @Query("SELECT * FROM trips_history order by id desc")
    fun getAllTripHistory(): Flow<List<TripHistoryLocal>>

    @Query("SELECT * FROM trips_history where id = :id")
    suspend fun getTripHistoryById(id: Long): TripHistoryLocal?

    @Query("DELETE FROM trips_history where id = :id")
    suspend fun deleteTripHistory(id: Long)
}
