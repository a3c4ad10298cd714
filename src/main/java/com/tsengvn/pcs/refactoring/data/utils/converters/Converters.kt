/*
 * Holds Room type converters that map Date to and from epoch milliseconds, and EntityLockState to
 * and from an integer column, passing null straight through in both directions.
 */
package com.tsengvn.pcs.refactoring.data.utils.converters

import androidx.room.TypeConverter

import com.tsengvn.pcs.refactoring.utils.EntityLockState

import java.util.Date

class Converters {
    companion object {
        class DateConverter {
            @TypeConverter
            fun longToDate(value: Long?): Date? {
                return value?.let { Date(it) }
            }

            @TypeConverter
            fun dateToLong(value: Date?): Long? {
                return value?.time
            }
        }

        class EntityLockStateConverter {
            // 0 means unlocked, any other value means locked
            @TypeConverter
            fun intToEntityLockState(value: Int?): EntityLockState? {
                if (value == null) return null
                else return if (value == 0) EntityLockState.UNLOCK else EntityLockState.LOCK
            }

            @TypeConverter
            fun entityLockStateToInt(value: EntityLockState?): Int? {
                // Writes only 0 or 1, so a stored 7 that reads back as LOCK is saved again as 1.
                return value?.let { if (it == EntityLockState.UNLOCK) 0 else 1 }
            }
        }
    }
}
