/*
 * Builds the Kotlin-layer repositories from the app-wide database handles and one LoadingHelper
 * made from the given context.
 */
package com.tsengvn.pcs.kotlinstuff.di

import android.content.Context

import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.kotlinstuff.data.eqipment.EquipmentRepository
import com.tsengvn.pcs.kotlinstuff.db.AppDatabase
import com.tsengvn.pcs.kotlinstuff.db.CarrierRepository
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper

class AppContainer(private val context: Context) {
    private val database: SQLiteDBHandler by lazy {
        PCSApp.getInstance().databaseInstance
    }
    private val appDatabase : AppDatabase by lazy {
        PCSApp.getInstance().appDatabaseInstance
    }
    private val loadingHelper : LoadingHelper by lazy {
        LoadingHelper(context)
    }
    /**
     * Property initializers run in the constructor, so reading database and loadingHelper here
     * resolves those lazy values at once, and both repositories share the same LoadingHelper
     * instance.
     */
    val equipmentRepository = EquipmentRepository(database,loadingHelper)
    val carrierRepository = CarrierRepository(appDatabase,loadingHelper)


}
