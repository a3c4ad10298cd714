/*
 * Room DAO for LoadTable rows mapped to LoadLocal. It adds listing, lookup, status and container
 * updates, and deletion on top of BaseDao's generic operations.
 */
package com.tsengvn.pcs.refactoring.data.storage

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.data.storage.dao.BaseDao
import com.tsengvn.pcs.refactoring.domain.models.LoadLocal
import kotlinx.coroutines.flow.Flow

@Dao
interface LoadDao : BaseDao<LoadLocal> {

    /**
     * The Flow re-emits the whole list, newest id first, every time the table changes.
     */
    @Query("SELECT * FROM LoadTable ORDER BY id DESC")
    fun getAllLoads(): Flow<List<LoadLocal>>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM LoadTable WHERE id == :id LIMIT 1")
    suspend fun getLoadById(id: Int): LoadLocal?

    @Query("UPDATE LoadTable SET status = :newStatus WHERE id == :id")
    suspend fun updateLoadStatus(id : String, newStatus: String)

    /**
     * If no row has the id, nothing is deleted and no error is raised.
     */
    @Query("DELETE FROM LoadTable WHERE id == :id")
    suspend fun deleteLoad(id: String)

    /**
     * Both columns are overwritten in a single statement, and the other columns of the row stay as
     * they are.
     */
    @Query("UPDATE LoadTable SET container__number = :newContainer, chassis_number = :newChassis WHERE id == :id")
    suspend fun updateIntLoadDetails(id: String, newContainer: String, newChassis: String)
}
