/*
 * Declares Room operations on the carrier table: inserts that overwrite on key conflict, deletes,
 * and lookups by carrier_no or name. Only getAll is observable; the other methods are blocking
 * calls that Room rejects on the main thread by default.
 */
package com.tsengvn.pcs.kotlinstuff.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import kotlinx.coroutines.flow.Flow

@Dao
interface CarrierDao {

    /**
     * REPLACE deletes any conflicting row and then inserts; row ids come back in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carriers: List<Carrier>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(carrier: Carrier): Long

    @Delete
    fun delete(carrier: Carrier): Int

    @Query("DELETE from Carrier")
    fun deleteAll(): Int

    /**
     * Emits a new name-sorted list each time the carrier table changes.
     */
    @Query("SELECT * from carrier ORDER BY name ASC")
    fun getAll(): Flow<List<Carrier>>

    @Query("SELECT * from carrier where carrier_no IN (:ids)")
    fun getByIds(ids: IntArray): List<Carrier>

    @Query("SELECT * from carrier where name = :name LIMIT 1")
    fun getByName(name: String): Carrier

    @Query("SELECT * from carrier where carrier_no = :id LIMIT 1")
    fun getById(id: Int): Carrier

    @Query("SELECT count(*) from carrier")
    fun count(): Int

}
