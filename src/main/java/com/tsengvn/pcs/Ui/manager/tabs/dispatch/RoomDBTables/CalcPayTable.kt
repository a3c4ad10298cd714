package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Table object that is used to create a database table
// CalcPayTable "Convention Naming is UpperCamelCase in the Entity class"
// Variables are lowerCamelCase in the Entity class
@Entity
data class CalcPayTable(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "unitID") val unitID: String,
    @ColumnInfo(name = "driverName") val driverName: String?,
    @ColumnInfo(name = "paySource") val paySource: String?,
    @ColumnInfo(name = "payMatrix") val payMatrix: String?,
    @ColumnInfo(name = "payType") val payType: String?,
    @ColumnInfo(name = "loadedMiles") val loadedMiles: String?,
    @ColumnInfo(name = "emptyMiles") val emptyMiles: String?,
    @ColumnInfo(name = "loadedRate") val loadedRate: String?,
    @ColumnInfo(name = "emptyRate") val emptyRate: String?,
    @ColumnInfo(name = "trailerFee") val trailerFee: String?,
    @ColumnInfo(name = "totalPay") val totalPay: String?,
    @ColumnInfo(name = "miles") val miles: String?,
    @ColumnInfo(name = "payRate") val payRate: String?,
    @ColumnInfo(name = "calc") val calc: String?,
    @ColumnInfo(name = "payCode") val payCode: String?,
    @ColumnInfo(name = "isCarrier") val isCarrier: Boolean,
    @ColumnInfo(name = "isDriver") val isDriver: Boolean,
    @ColumnInfo(name = "isCoDriver") val isCoDriver: Boolean,
    @ColumnInfo(name = "hours") val hours: Double?
)
