/*
 * Wraps the carrier DAO and reloads carriers through the loading helper. refreshCarriers runs the
 * helper's load on an IO thread; when it completes, it swaps a fresh DAO flow into carriers and
 * runs the optional callback.
 */
package com.tsengvn.pcs.kotlinstuff.db

import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import rx.schedulers.Schedulers

class CarrierRepository (private val appDatabase: AppDatabase, private val loadingHelper: LoadingHelper) {
    /**
     * Holds a flow rather than a list, so collectors must collect the inner flow and switch when
     * refreshCarriers replaces it.
     */
    val carriers: MutableStateFlow<Flow<List<Carrier>>> = MutableStateFlow(appDatabase.carrierDao().getAll())

    suspend fun insertAll(carriers: List<Carrier>): List<Long> = appDatabase.carrierDao().insertAll(carriers)

    suspend fun insert(carrier: Carrier): Long = appDatabase.carrierDao().insert(carrier)

    fun refreshCarriers(loadId: Int, onCompleted: (() -> Unit)? = null) {
        loadingHelper.loadCarrierListToDatabase(loadId)
            .subscribeOn(Schedulers.io())
            .doOnCompleted {
                carriers.value = appDatabase.carrierDao().getAll()
                onCompleted?.invoke()
            }
            .subscribe({}, {})
    }
}
