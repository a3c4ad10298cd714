/*
 * Lists and clears the equipments table, with row writes inherited from BaseDao.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import com.tsengvn.pcs.refactoring.domain.models.EquipmentItemLocal

@Dao
interface EquipmentDao : BaseDao<EquipmentItemLocal> {
    @Query("select * from equipments")
        suspend fun getAllEquipment(): List<EquipmentItemLocal>

    @Query("DELETE FROM equipments")
    suspend fun deleteAll()
}
