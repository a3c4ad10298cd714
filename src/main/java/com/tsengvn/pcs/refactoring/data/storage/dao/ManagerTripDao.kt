/*
 * Room access to manager_trips: lookups by id, id list or status, a row count and a full clear. It
 * also edits status and the lock flag in place. Status parameters are EnumHelper.TripStatus
 * values, not strings.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.bean.EnumHelper
import com.tsengvn.pcs.refactoring.domain.models.ManagerTripLocal

@Dao
interface ManagerTripDao : BaseDao<ManagerTripLocal> {

    @Query("SELECT * FROM manager_trips where id = :id")
    suspend fun getById(id: Int): ManagerTripLocal?

    @Query("SELECT * FROM manager_trips where id in (:ids)")
    suspend fun getByIds(ids: IntArray): List<ManagerTripLocal>

    @Query("SELECT * FROM manager_trips where status = :status")
    suspend fun getByStatus(status: EnumHelper.TripStatus): List<ManagerTripLocal>

    @Query("SELECT * FROM manager_trips")
    suspend fun getAll(): List<ManagerTripLocal>

    @Query("DELETE FROM manager_trips")
    suspend fun deleteAll()

    /**
     * Not a suspend function, so the count runs on the calling thread. Room refuses such queries
     * on the main thread unless the database was built to allow them.
     */
    @Query("SELECT COUNT(*) FROM manager_trips")
    fun count(): Int

    @Query("UPDATE manager_trips SET status = :newStatus WHERE id = :id")
    suspend fun updateStatus(id: Int, newStatus: EnumHelper.TripStatus)

    /**
     * state is written into islocked as given; no range is checked here.
     */
    @Query("UPDATE manager_trips SET islocked = :state WHERE id = :id")
    suspend fun setLock(id: Int, state: Int)
}
