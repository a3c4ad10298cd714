/*
 * Room stores each row of the equipments table as this class. Both enums use their Android string
 * resource id as the integer that is written to the column. Each converter writes that id and
 * reads it back through fromInt, so writing and reading match. The companion comparator orders
 * rows by last free day.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.tsengvn.pcs.R

@Entity(tableName = "equipments")
data class EquipmentItemLocal(
    @TypeConverters(EqptTypeConverter::class)
    val equipmentType: EquipmentType,
    @PrimaryKey
    val id: String,
    val itemType: String,
    val lastFreeDay: Long?,
    val activityDateTime: String,
    val location: String,
    val loadedEmpty: String,
    val loadID: String,
    val iO: String,
    val activity: String,
    @TypeConverters(EqptStatusConverter::class)
    val status: EquipmentStatus,
    val driver: String,
    val truck: String,
    val txtNotes: String
) {
    enum class EquipmentType(val displayName: Int) {
        CONTAINER(R.string.eqpt_type_container),
        CHASSIS(R.string.eqpt_type_chassis);

        companion object {
            fun fromInt(value: Int): EquipmentType {
                // first throws NoSuchElementException when no constant has this resource id, so
                // reading an unmatched stored value fails.
                return values().first { it.displayName == value }
            }
        }

    }

    enum class EquipmentStatus(val displayName: Int) {
        IN_USE(R.string.eqpt_status_in_use),
        AVAILABLE(R.string.eqpt_status_available),
        UNLOADING(R.string.eqpt_status_unloading),
        LOADING(R.string.eqpt_status_loading),
        UNKNOWN(R.string.eqpt_status_unknown);

        companion object {
            /**
             * Same lookup as EquipmentType.fromInt, and it throws in the same way when nothing
             * matches.
             */
            fun fromInt(value: Int): EquipmentStatus {
                return values().first { it.displayName == value }
            }
        }
    }

    companion object {
        // Items without a last free day sort after all others
        val LastFreeDayComparator = Comparator<EquipmentItemLocal> { t, u ->
            val lastFreeDayT = t.lastFreeDay ?: Long.MAX_VALUE
            val lastFreeDayU = u.lastFreeDay ?: Long.MAX_VALUE
            // For example, 100 against null compares 100 with Long.MAX_VALUE and sorts first, and
            // two nulls compare equal.
            lastFreeDayT.compareTo(lastFreeDayU)
        }
    }

    class EqptTypeConverter {
        @TypeConverter
        fun intToEqptType(value: Int): EquipmentType {
            return EquipmentType.fromInt(value)
        }

        @TypeConverter
        fun eqptTypeToInt(type: EquipmentType): Int {
            // The column holds the resource id itself, which intToEqptType turns back into the
            // constant.
            return type.displayName
        }
    }

    class EqptStatusConverter {
        @TypeConverter
        fun intToEqptStatus(value: Int): EquipmentStatus {
            return EquipmentStatus.fromInt(value)
        }

        @TypeConverter
        fun eqptStatusToInt(type: EquipmentStatus): Int {
            return type.displayName
        }
    }
}
