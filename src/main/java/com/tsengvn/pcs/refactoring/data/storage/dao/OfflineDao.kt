/*
 * Queue of offline records: a Flow ordered by updateTime ascending, a quick existence check, the
 * distinct tripDate values for one action, and deletion by action plus trip id.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.OfflineLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineDao : BaseDao<OfflineLocal> {
    @Query("SELECT * FROM offline ORDER BY updateTime ASC")
    fun getAllOffline(): Flow<List<OfflineLocal>>

    /**
     * Yields false for an empty table and true once any row exists.
     */
    @Query("SELECT count(*) > 0 as isExist FROM offline")
    suspend fun checkIfOfflineExists(): Boolean

    /**
     * Rows are first filtered by action, then DISTINCT keeps each tripDate once.
     */
    @Query("SELECT DISTINCT tripDate FROM offline where action = :action ORDER BY tripDate ASC")
    fun getAllOffLineDates(action: String): Flow<List<String>>

    /**
     * A row is removed only when both action and tripIdNo match.
     */
    @Query("DELETE FROM offline where action = :action AND tripIdNo = :id")
    suspend fun deleteOffline(action: String, id: String)
}
