/*
 * Follows the same pattern for the loads_history table: a Flow of every entry ordered by id
 * descending, a lookup by id and delete by id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.LoadHistoryLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface LoadHistoryDao : BaseDao<LoadHistoryLocal> {

    @Query("SELECT * FROM loads_history order by id desc")
    fun getAllLoadHistory(): Flow<List<LoadHistoryLocal>>

    /**
     * Null when no row has the id.
     */
    @Query("SELECT * FROM loads_history where id = :id")
    suspend fun getLoadHistoryById(id: Long): LoadHistoryLocal?

    @Query("DELETE FROM loads_history where id = :id")
    suspend fun deleteLoadHistory(id: Long)
}
