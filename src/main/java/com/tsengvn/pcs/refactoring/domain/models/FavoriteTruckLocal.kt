/*
 * Room row that pairs a truck id, used as primary key, with a favorite status string.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_truck_table")
data class FavoriteTruckLocal(
        @field:PrimaryKey val truckId: Int,
        val favoriteStatus: String
)
