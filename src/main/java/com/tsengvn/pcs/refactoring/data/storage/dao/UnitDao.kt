/*
 * Room access to units: lookups by unit, driver or co-driver id, the units whose shipTo is empty,
 * a status change to 'en route', and deletes. A join attaches each unit's driver name, email and
 * telephone.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Transaction
import com.tsengvn.pcs.refactoring.domain.models.UnitLocal
import com.tsengvn.pcs.refactoring.domain.models.UnitWithDriverLocal

@Dao
interface UnitDao : BaseDao<UnitLocal> {

    @Query("SELECT * FROM units")
    suspend fun getAllUnits(): List<UnitLocal>

    /**
     * Only an exact empty string matches; a unit whose shipTo is NULL is not returned.
     */
    @SkipQueryVerification
    @Query("SELECT * FROM units  where shipTo = ''")
    suspend fun getAvailableUnits(): List<UnitLocal>

    /**
     * Null for an unknown id. getUnitForCalcPayInfo below runs this same query.
     */
    @Query("SELECT * FROM units where id_no = :id")
    suspend fun getUnitById(id: Int): UnitLocal?

    @Query("SELECT * FROM units where driverIdNo = :id")
    suspend fun getUnitByDriverID(id: Int): UnitLocal?

    @Query("SELECT * FROM units where coDriverIdNo = :id")
    suspend fun getUnitByCoDriverID(id: Int): UnitLocal?

    @Query("SELECT * FROM units where id_no = :id")
    suspend fun getUnitForCalcPayInfo(id: Int): UnitLocal?

    @Query("DELETE FROM units where id_no = :id")
    suspend fun deleteUnit(id: Int)

    @Query("DELETE FROM units")
    suspend fun deleteAll()

    /**
     * The id is a String compared against id_no. currentStatus becomes the literal 'en route'.
     */
    @Query("update units set currentStatus= 'en route' where id_no = :id")
    suspend fun updateUnitToEnroute(id: String)

    /**
     * LEFT JOIN keeps units with no matching driver, whose driver fields then come back NULL.
     * driverName is read into companyName. Transaction runs the read as a single unit.
     */
    @Transaction
    @SkipQueryVerification
    @Query("select units.*, drivers.driverName as companyName, drivers.email, drivers.telephone from units left join drivers on driverIdNo == drivers.id_no")
    suspend fun getUnitsWithDrivers(): List<UnitWithDriverLocal>

}
