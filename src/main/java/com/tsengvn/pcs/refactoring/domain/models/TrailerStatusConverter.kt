/*
 * Room converter that stores a TrailerStatus as its class-name string; an unrecognised stored
 * string reads back as Unknown instead of failing.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.TypeConverter

class TrailerStatusConverter {
    @TypeConverter
    fun toTrailerStatus(value: String): TrailerStatus {
        return value.toTrailerStatus()
    }

    @TypeConverter
    fun fromTrailerStatus(status: TrailerStatus): String {
        return status.toString()
    }
}
