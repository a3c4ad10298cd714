/*
 * Writes and reads one trip's details together with its stops and loads across trip_details,
 * stop_trips and load_trips. It stands apart from BaseDao. Each insert replaces rows on conflict,
 * and getTripDetails returns the combined TripDetailsWithLoadsAndStops or null. Three separate
 * deletes clear each table by id, so a caller clearing a trip calls all three.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsLocal
import com.tsengvn.pcs.refactoring.domain.models.TripDetailsWithLoadsAndStops
import com.tsengvn.pcs.refactoring.domain.models.TripLoadLocal
import com.tsengvn.pcs.refactoring.domain.models.TripStopLocal

@Dao
interface ManagerTripDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTripDetails(obj: TripDetailsLocal): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStops(obj: List<TripStopLocal>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLoads(obj: List<TripLoadLocal>): List<Long>

    /**
     * Not a suspend function, so it blocks the calling thread. Returns null when trip_details has
     * no row with this id.
     */
    @Query("select * from trip_details where id = :id")
    fun getTripDetails(id: Int): TripDetailsWithLoadsAndStops?

    @Query("delete from load_trips where id = :tripId")
    suspend fun deleteTripLoads(tripId: Int)

    /**
     * Matches stop_trips on its own id column with the given tripId, the same way the load_trips
     * delete above does.
     */
    @Query("delete from stop_trips where id = :tripId")
    suspend fun deleteTripStops(tripId: Int)

    @Query("delete from trip_details where id = :tripId")
    suspend fun deleteTripDetails(tripId: Int)
}
