/*
 * Declares the Room queries for the calculate_pay table, adding a clear-all delete and lookups by
 * unit and driver ID to the operations inherited from BaseDao. The lookups compare with LIKE, so
 * an ID containing % or _ can match more than one value.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.tsengvn.pcs.refactoring.data.storage.dao.BaseDao

@Dao
interface CalcPayDao: BaseDao<CalcPayTable> {

    @Transaction
    suspend fun insertAndDeleteInTransaction(table: CalcPayTable) {
        insert(table)
    }

    @Query("DELETE FROM calculate_pay")
    suspend fun deleteAll()

    /**
     * LIMIT 1 gives at most one row, and Room returns null when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM calculate_pay  WHERE `Unit ID` LIKE :unitId AND `Driver ID` LIKE :driverId LIMIT 1")
    suspend fun getDriverCalcPayInfo(unitId: String, driverId: String): CalcPayTable?

    @Transaction
    @Query("SELECT * FROM calculate_pay  WHERE `Unit ID` LIKE :unitId AND `Driver ID` LIKE :driverId")
    suspend fun getSingleDriverTotalPayRate(unitId: String, driverId: String): List<CalcPayTable>

    @Query("SELECT * FROM calculate_pay  WHERE `Unit ID` LIKE :unitId AND `Driver ID` LIKE :driverId")
    suspend fun getAllCalcPayTableInfo(unitId: String, driverId: String): CalcPayTable?
}
