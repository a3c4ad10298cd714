package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Inserts replace any row with the same matrixID; nukeTable removes every matrix row.
 */
@Dao
interface CalcPayMatrixDao {

    // A method that inserts and item to database
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(calcPayMatrixObject: CalcPayMatrixTable)

    // A method that helps to wipe clean or reset the table
    @Query("DELETE FROM CalcPayMatrixTable")
    fun nukeTable()
}
