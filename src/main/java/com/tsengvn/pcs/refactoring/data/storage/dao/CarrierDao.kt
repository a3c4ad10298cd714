/*
 * Room access to the carrier table: fetch one row by id, fetch every row, or wipe the table,
 * alongside the inserts, updates and deletes inherited from BaseDao.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal

@Dao
interface CarrierDao : BaseDao<CarrierLocal> {

    @Query("SELECT * FROM carrier where id = :id")
    suspend fun getById(id: Int): CarrierLocal

    @Query("SELECT * FROM carrier")
    suspend fun getAll(): List<CarrierLocal>

    @Query("DELETE FROM carrier")
    suspend fun deleteAll()
}
