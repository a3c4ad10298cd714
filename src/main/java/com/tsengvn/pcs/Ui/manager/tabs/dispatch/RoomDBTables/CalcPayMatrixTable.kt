package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Table object that is used to create a database table
// CalcPayMatrixTable "Convention Naming is UpperCamelCase in the Entity class"
// Variables are lowerCamelCase in the Entity class
@Entity
data class CalcPayMatrixTable(
    @PrimaryKey val matrixID: String,
    @ColumnInfo(name = "matrixNumber") val matrixNumber: String?,
    @ColumnInfo(name = "matrixName") val matrixName: String?,
    @ColumnInfo(name = "matrixType") val matrixType: String?,
    @ColumnInfo(name = "matrixMethod") val matrixMethod: String?
)
