package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.TypeConverter
import com.tsengvn.pcs.ui.manager.Models.IntermodalLoadType
import com.tsengvn.pcs.ui.manager.Models.LoadClass
import com.tsengvn.pcs.ui.manager.Models.LoadStatus
import com.tsengvn.pcs.ui.manager.Models.toLoadClass
import com.tsengvn.pcs.ui.manager.Models.toLoadStatus
import com.tsengvn.pcs.ui.manager.Models.toLoadType

/**
 * Stores the load item's status, class and intermodal type as their names; unknown text reads back
 * as the Unknown value of each.
 */
class TypeConvertor {
    @TypeConverter
    fun toLoadStatus(value: String): LoadStatus = value.toLoadStatus()

    @TypeConverter
    fun fromLoadStatus(status: LoadStatus): String = status.toString()

    @TypeConverter
    fun toLoadClass(value: String): LoadClass = value.toLoadClass()

    @TypeConverter
    fun fromLoadClass(loadClass: LoadClass): String = loadClass.toString()

    @TypeConverter
    fun toLoadType(value: String): IntermodalLoadType = value.toLoadType()

    @TypeConverter
    fun fromLoadType(type: IntermodalLoadType): String = type.toString()
}
