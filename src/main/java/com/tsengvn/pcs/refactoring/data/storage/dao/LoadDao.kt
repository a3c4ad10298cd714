/*
 * Room access to the loads table: a Flow of all loads, newest id first, that emits again on each
 * change. It also offers a single-row lookup, status and container edits, and delete by id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.LoadLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface LoadDao : BaseDao<LoadLocal> {

    @Query("SELECT * FROM loads order by id desc")
    fun getAllLoads(): Flow<List<LoadLocal>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM loads where id = :id")
    suspend fun getLoadById(id: Long): LoadLocal?

    @Query("UPDATE loads SET status = :newStatus where id = :id")
    suspend fun updateLoadStatus(id: Long, newStatus: String)

    @Query("DELETE FROM loads where id = :id")
    suspend fun deleteLoad(id: Long)

    /**
     * newContainer goes into shipInt_mLorry and newChassis into shipInt_nickName. Other columns
     * are left as they are.
     */
    @Query("UPDATE loads SET shipInt_mLorry = :newContainer, shipInt_nickName = :newChassis where id = :id")
    suspend fun updateIntLoadDetails(id: Long, newContainer: String, newChassis: String)
}
