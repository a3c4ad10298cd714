/*
 * Exposes equipment as a state flow seeded from the local database. It starts a background reload
 * at construction, and each completed reload re-reads the database into the flow and runs the
 * optional callback.
 */
package com.tsengvn.pcs.kotlinstuff.data.eqipment

import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import rx.schedulers.Schedulers

/**
 * Equipment Repository
 *
 * Show all of equipment from local storage and, after syncing,
 * update the value of its Flow
 *
 */
class EquipmentRepository(
    private val database: SQLiteDBHandler,
    private val loadingHelper: LoadingHelper
) {
    private val _allEquipment = MutableStateFlow<List<EquipmentItem>>(database.getAllEquipment())
    val allEquipment: Flow<List<EquipmentItem>> = _allEquipment

    init {
        // Runs after the flow is seeded, so collectors first see the cached rows.
        refreshEquipment()
    }

    fun refreshEquipment(onCompleted: (() -> Unit)? = null) {
        loadingHelper.loadEquipmentListToDatabase()
            .subscribeOn(Schedulers.io())
            .doOnCompleted {
                // This runs only on success, because the subscribe error handler is empty. A
                // failed reload keeps the old list and skips the callback.
                _allEquipment.value = database.getAllEquipment()
                onCompleted?.invoke()
            }.subscribe({ }, { })
    }
}
