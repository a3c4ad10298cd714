/*
 * Room access to trips: a Flow of all rows, newest id first, that emits again on change. It also
 * offers a lookup returning null for an unknown id, a status edit, and delete by id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.TripLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface TripDao : BaseDao<TripLocal> {

    @Query("SELECT * FROM trips order by id desc")
    fun getAllTrips(): Flow<List<TripLocal>>

    @Query("SELECT * FROM trips where id = :id")
    suspend fun getTripById(id: Long): TripLocal?

    @Query("UPDATE trips SET status = :newStatus where id = :id")
    suspend fun updateTripStatus(id: Long, newStatus: String)

    @Query("DELETE FROM trips where id = :id")
    suspend fun deleteTrip(id: Long)
}
