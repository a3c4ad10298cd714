/*
 * Room access to trucks keyed by id_no: a nullable lookup, the full list, and deletes of one truck
 * or all, on top of the BaseDao writes.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.TruckLocal

@Dao
interface TruckDao : BaseDao<TruckLocal> {

    @Query("SELECT * FROM trucks where id_no = :id")
    suspend fun getTruckById(id: Int): TruckLocal?

    @Query("SELECT * FROM trucks")
    suspend fun getAllTrucks(): List<TruckLocal>

    @Query("DELETE FROM trucks")
    suspend fun deleteAll()

    @Query("DELETE FROM trucks where id_no = :id")
    suspend fun deleteTruck(id: Int)
}
