/*
 * Reads and edits commodities rows by row id, load id or shipment id. The load and shipment
 * lookups return Flows that emit again whenever the commodities table changes. The pieces and
 * weight updates write only those two columns.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.tsengvn.pcs.refactoring.domain.models.CommodityLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface CommodityDao : BaseDao<CommodityLocal> {
    @Query("select * from commodities where id = :id")
    suspend fun getCommodityById(id: Long): CommodityLocal

    @Query("select * from commodities where loadIdNo = :loadId")
    fun getAllCommodityWithLoadId(loadId: Long): Flow<List<CommodityLocal>>

    /**
     * SkipQueryVerification stops Room from checking this SQL against the schema at build time, so
     * a column that does not exist only surfaces as an error at runtime.
     */
    @SkipQueryVerification
    @Query("select * from commodities where shipConsIdNo = :shipId")
    fun getAllCommoditiesWithShipConId(shipId: String): Flow<List<CommodityLocal>>

    @Query("delete from commodities where id = :id")
    suspend fun deleteCommodity(id: Long)

    @Query("delete from commodities where loadIdNo = :loadId")
    suspend fun deleteAllComsWithLoadId(loadId: Long)

    /**
     * No row is removed: the row stays and only actualReturn is set to 1.
     */
    @SkipQueryVerification
    @Query("update commodities set actualReturn = 1 where id = :id")
    suspend fun deleteCommodityActualPiecesWeight(
        id: Long
    )

    @Query("update commodities set actualUnits = :updatedPieces, actualWeight = :updatedWeight where id = :id")
    suspend fun updateCommodityActualPiecesWeight(
        id: Long,
        updatedPieces: Int?,
        updatedWeight: Int?
    )

    /**
     * Runs the same statement as updateCommodityActualPiecesWeight. A null argument stores NULL in
     * that column.
     */
    @Query("update commodities set actualUnits = :actualPieces, actualWeight = :actualWeight where id = :id")
    suspend fun updateCommodityPiecesWeight(id: Long, actualPieces: Int?, actualWeight: Int?)
}
