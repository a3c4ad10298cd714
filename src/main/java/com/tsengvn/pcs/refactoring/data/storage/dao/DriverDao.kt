/*
 * Room queries over the drivers table, keyed by id_no, with a name search and deletes of one row
 * or the whole table on top of BaseDao.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.DriverLocal

@Dao
interface DriverDao : BaseDao<DriverLocal> {

    @Query("SELECT * FROM drivers")
    suspend fun getAllDrivers(): List<DriverLocal>

    @Query("SELECT * FROM drivers where id_no = :id")
    suspend fun getDriverById(id: Int): DriverLocal

    /**
     * Substring match: "an" finds any driverName containing it, and an empty name matches every
     * row. Only one row comes back, and there is no ORDER BY to decide which.
     */
    @Query("SELECT * FROM drivers where driverName like '%' || :name || '%'")
    suspend fun getDriverByName(name: String): DriverLocal

    @Query("DELETE FROM drivers")
    suspend fun deleteAll()

    @Query("DELETE FROM drivers where id_no = :id")
    suspend fun deleteDriver(id: Int)
}
