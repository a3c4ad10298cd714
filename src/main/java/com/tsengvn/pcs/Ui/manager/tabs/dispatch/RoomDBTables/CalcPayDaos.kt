package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

// Dao object that holds methods to interact with database
@Dao
interface CalcPayDaos {

    // Check for Driver in Calc Pay Table for correct id
    @Query("SELECT * FROM CalcPayTable WHERE unitID= :unitId AND id = :driverId")
    fun getDriverCalcPayInfo(driverId: String, unitId: String): CalcPayTable?

    /**
     *  Fetch all matched result from Database that match unitID and paySource Ensure paySource-matrix
     *  is registered in for Calculating Pay
     */
    @Query("SELECT * FROM CalcPayTable WHERE unitID = :unitId AND paySource = :paySource LIMIT 1")
    fun getAllCalcPayTableInfo(unitId: String, paySource: String): CalcPayTable?

    // Fetch single driver total pay rate info from DB
    @Query("SELECT * FROM CalcPayTable WHERE unitID = :unitId AND id = :driverId")
    fun getSingleDriverTotalPayRate(driverId: String, unitId: String): List<CalcPayTable>

    // A method that inserts and item to database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(calcPayTable: CalcPayTable)

    /**
     * Room runs this default method inside one database transaction, so any later step added to
     * the body commits or rolls back together with the insert.
     */
    @Transaction
    fun insertAndDeleteInTransaction(calcPayTable: CalcPayTable) {

        // Because of REPLACE, a row with the same id is deleted and replaced by this one instead
        // of raising a conflict.
        insertAll(calcPayTable)
    }

    // A method that helps to wipe clean or reset the table
    @Query("DELETE FROM CalcPayTable")
    fun nukeTable()
}
