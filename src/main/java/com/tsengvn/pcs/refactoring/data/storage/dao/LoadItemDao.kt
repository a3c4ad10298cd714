/*
 * Reads LoadItem rows from loadItems by loadIdNo, either once as a suspend call or as an RxJava
 * Flowable that emits again when the table changes. Each query applies TypeConvertor to map the
 * stored columns.
 */
package com.tsengvn.pcs.refactoring.data.storage.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters
import com.tsengvn.pcs.ui.manager.Models.LoadItem

import io.reactivex.Flowable

@Dao
interface LoadItemDao : BaseDao<LoadItem> {

    /**
     * The id is a String matched against loadIdNo. If several rows match, the Flowable carries
     * only one of them.
     */
    @Query("SELECT * FROM loadItems WHERE loadIdNo = :id")
    @TypeConverters(TypeConvertor::class)
    fun getLoadItem(id: String): Flowable<LoadItem>

    @Query("SELECT * FROM loadItems")
    @TypeConverters(TypeConvertor::class)
    suspend fun getAllLoads(): List<LoadItem>

    @Query("SELECT * FROM loadItems WHERE loadIdNo = :id")
    @TypeConverters(TypeConvertor::class)
    suspend fun getLoad(id: String): LoadItem?
}
