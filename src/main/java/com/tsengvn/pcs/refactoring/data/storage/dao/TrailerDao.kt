/*
 * Room access to the trailers table keyed by id_no: a lookup returning null for an unknown id, the
 * full list, and a full clear, with row writes from BaseDao.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.TrailerLocal

@Dao
interface TrailerDao : BaseDao<TrailerLocal> {

    @Query("SELECT * FROM trailers where id_no = :id")
    suspend fun getById(id: Int): TrailerLocal?

    @Query("SELECT * FROM trailers")
    suspend fun getAllTrailers(): List<TrailerLocal>

    @Query("DELETE FROM trailers")
    suspend fun deleteAll()
}
