/*
 * Generic Room operations shared by the entity DAOs that extend it. Inserts replace a conflicting
 * row and return row ids. Updates and deletes match rows by primary key and return the number of
 * rows affected.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(obj: List<T>): List<Long>

    @Update
    suspend fun update(obj: T): Int

    @Update
    suspend fun updateList(obj: List<T>): Int

    @Delete
    suspend fun delete(obj: T): Int

    @Delete
    suspend fun deleteList(obj: List<T>): Int
}
