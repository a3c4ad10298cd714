/*
 * Stores stops per load or trip and records their progress. Lookups and bulk deletes key on
 * loadOrTripIdNo. Each update changes a chosen set of columns on one row by id: the delivery flag,
 * arrival time, completion values, international actuals with dispatchStage, serialized commodity
 * values, or a reset after a failed document check. Several statements skip Room's build-time SQL
 * check.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.tsengvn.pcs.refactoring.domain.models.StopLocal

import kotlinx.coroutines.flow.Flow

@Dao
interface StopDao : BaseDao<StopLocal> {

    /**
     * Matches loadOrTripIdNo, so the same call serves trip ids as well as load ids. Results come
     * newest stop id first and are emitted again on each change.
     */
    @Query("SELECT * FROM stops where loadOrTripIdNo = :id order by id desc")
    fun getAllStopsByLoadId(id: Long): Flow<List<StopLocal>>

    @Query("SELECT * FROM stops where id = :id")
    suspend fun getStopById(id: Long): StopLocal?

    @Query("DELETE FROM stops where id = :id")
    suspend fun deleteStop(id: Long)

    /**
     * Removes every stop for that load or trip in one statement.
     */
    @Query("DELETE FROM stops where loadOrTripIdNo = :loadOrTripIdNo")
    suspend fun deleteAllStopsWithLoadId(loadOrTripIdNo: Long)

    @Query("update stops set isDelivered = :newDelivery where id = :id")
    suspend fun updateStopDelivery(id: Long, newDelivery: Boolean)

    /**
     * Writes newDate into actualInputDate and newTimeIn into actualInputTime; no other column
     * changes.
     */
    @SkipQueryVerification
    @Query("update stops set actualInputDate = :newDate, actualInputTime= :newTimeIn where id = :id")
    suspend fun updateStopArrived(id: Long, newDate: Long, newTimeIn: Long)

    /**
     * Sets isTimeOutFlag to the constant 1. It writes actualTimeIn into the actualTimeIn column,
     * not actualInputTime as updateStopArrived does. Arguments bind by name, so their order in the
     * signature need not match the SQL.
     */
    @SkipQueryVerification
    @Query("update stops set actualInputDate = :actualDate, isTimeOutFlag= 1, actualOutputTime = :actualTimeOut, actualTimeIn = :actualTimeIn, actualContainerNo = :actualContainer, actualPieces = :actualPieces, actualSeal = :actualSealNo, actualTemperature = :actualTemp, actualBillRef = :actualRefNo, actualWeight = :actualWeight where id = :id")
    suspend fun updateStopCompleted(
        id: Long,
        actualTimeIn: Long,
        actualTimeOut: Long,
        actualPieces: Int,
        actualWeight: Int,
        actualSealNo: Int,
        actualTemp: Int,
        actualRefNo: Int,
        actualContainer: String,
        actualDate: Long
    )

    /**
     * Unlike updateStopCompleted, this writes actualInputTime, the chassis into actualChass_Nick,
     * and dispatchStage. It leaves isTimeOutFlag and actualTemperature unchanged.
     */
    @SkipQueryVerification
    @Query("update stops set actualInputDate = :actualDate, actualInputTime = :actualTimeIn, actualOutputTime = :actualTimeOut, actualChass_Nick = :actualChassis, actualContainerNo = :actualContainer, actualBillRef = :actualRefNo,  actualPieces = :actualPieces, actualWeight = :actualWeight, actualSeal = :actualSealNo, dispatchStage = :dispatchStage where id = :id")
    suspend fun updateStopActualInt(
        id: Long,
        dispatchStage: String,
        actualTimeIn: Long,
        actualTimeOut: Long,
        actualDate: Long,
        actualContainer: String,
        actualChassis: String,
        actualRefNo: Int,
        actualPieces: Int,
        actualWeight: Int,
        actualSealNo: Int
    )

    /**
     * comValues is stored verbatim, and getStopComValues reads it back as-is.
     */
    @Query("update stops set completedComValues = :comValues where id = :id")
    suspend fun updateStopComValues(id: Long, comValues: String)

    /**
     * Null both when no row has this id and when the column holds NULL.
     */
    @Query("select completedComValues from stops where id = :id")
    suspend fun getStopComValues(id: Long): String?

    @SkipQueryVerification
    @Query("update stops set arrivalDate = :actualDate, arrivalTime = :actualTimeIn, actualFlag = 0, actualContainerNo = '', actualSeal = 0, actualPieces = 0, actualWeight = 0, actualBillRef = 0 where id = :id")
    suspend fun documentCheckFailure(
        id: Long,
        actualTimeIn: Long = 0,
        actualDate: Long = 0
    )

    /**
     * Only actualPieces and actualWeight change, and both arguments are non-null here.
     */
    @Query("update stops set actualPieces = :newPieces, actualWeight = :newWeight where id = :id")
    suspend fun updateStopPiecesWeight(id: Long, newPieces: Int, newWeight: Int)
}
