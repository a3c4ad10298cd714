/*
 * Declares the app's Room database. The entity list fixes which tables exist, and the type
 * converters let Room store the custom field types those entities use. Room generates the bodies
 * of the abstract DAO getters. The schema is at version 2, and MIGRATION_1_2 brings a version 1
 * database forward by adding four text columns to CalcPayTable. It only takes effect when it is
 * passed to the database builder.
 */
package com.tsengvn.pcs.refactoring.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tsengvn.pcs.refactoring.data.storage.dao.CarrierDao
import com.tsengvn.pcs.refactoring.data.storage.dao.CommodityDao
import com.tsengvn.pcs.refactoring.data.storage.dao.DriverDao
import com.tsengvn.pcs.refactoring.data.storage.dao.EquipmentDao
import com.tsengvn.pcs.refactoring.data.storage.dao.LoadHistoryDao
import com.tsengvn.pcs.refactoring.data.storage.dao.LoadItemDao
import com.tsengvn.pcs.refactoring.data.storage.dao.ManagerTripDao
import com.tsengvn.pcs.refactoring.data.storage.dao.ManagerTripDetailsDao
import com.tsengvn.pcs.refactoring.data.storage.dao.ReservationDao
import com.tsengvn.pcs.refactoring.data.storage.dao.ReservationHistoryDao
import com.tsengvn.pcs.refactoring.data.storage.dao.StopDao
import com.tsengvn.pcs.refactoring.data.storage.dao.TrailerDao
import com.tsengvn.pcs.refactoring.data.storage.dao.TripDao
import com.tsengvn.pcs.refactoring.data.storage.dao.TripHistoryDao
import com.tsengvn.pcs.refactoring.data.storage.dao.TruckDao
import com.tsengvn.pcs.refactoring.data.storage.dao.UnitDao
import com.tsengvn.pcs.refactoring.data.storage.dao.TypeConvertor
import com.tsengvn.pcs.refactoring.data.utils.converters.Converters
import com.tsengvn.pcs.refactoring.domain.models.*
import com.tsengvn.pcs.ui.manager.Models.LoadItem
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayDaos
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixDao
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixTable
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable

/**
 * Each class listed in entities becomes a table. If the version is raised without a matching
 * Migration, Room fails when opening an existing database unless destructive migration is enabled
 * on the builder. Because exportSchema is false, no schema file is written at build time.
 */
@Database(
    entities = [TruckLocal::class, TrailerLocal::class, UnitLocal::class, EquipmentItemLocal::class,
               CalcPayTable::class, CalcPayMatrixTable::class, CarrierLocal::class,
               CommodityLocal::class,
               LoadLocal::class, ReservationLocal::class,
               TripLocal::class,
               ManagerTripLocal::class, TripDetailsLocal::class,
               StopLocal::class, LoadItem::class,
               TripHistoryLocal::class, LoadHistoryLocal::class, ReservationHistoryLocal::class,
               DriverLocal::class, TripStopLocal::class, TripLoadLocal::class]
    , version = 2
    , exportSchema = false
)
/**
 * These converters apply to the whole database, so any entity field of a type they cover is stored
 * through them.
 */
@TypeConverters(Converters.Companion.DateConverter::class, TripTypeConverter::class, TripStatusConverter::class,
    RouteStatusConverter::class, StopTypeConverter::class, TrailerStatusConverter::class, TypeConvertor::class)
abstract class AppDatabase : RoomDatabase() {

    //Dao
    abstract fun truckDao(): TruckDao
    abstract fun trailerDao(): TrailerDao
    abstract fun unitDao(): UnitDao
    abstract fun equipmentDao(): EquipmentDao
    /**
     * CalcPayDaos and CalcPayMatrixDao come from the UI dispatch package, while the other DAOs
     * come from the data layer.
     */
    abstract fun calcPayDao(): CalcPayDaos
    abstract fun calcPayMatrixDao(): CalcPayMatrixDao
    abstract fun carrierDao(): CarrierDao
    abstract fun commodityDao(): CommodityDao
    abstract fun driverDao(): DriverDao
    /**
     * LoadDao is in this storage package rather than storage.dao, so it needs no import.
     */
    abstract fun loadDao(): LoadDao
    abstract fun reservationDao(): ReservationDao
    abstract fun tripDao(): TripDao
    abstract fun managerTripDao(): ManagerTripDao
    abstract fun managerTripDetailsDao(): ManagerTripDetailsDao
    abstract fun stopDao(): StopDao
    abstract fun loadItemDao(): LoadItemDao
    abstract fun tripHistoryDao(): TripHistoryDao
    abstract fun loadHistoryDao(): LoadHistoryDao
    abstract fun reservationHistoryDao(): ReservationHistoryDao

    companion object{
        /**
         * Register this with addMigrations on the Room builder. Without it, Room cannot open a
         * database still at version 1.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE adds one column per statement, hence four calls. Existing
                // rows get null in each new column. The column names and types must match the
                // CalcPayTable entity exactly, or Room's schema check fails after migrating.
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN miles TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN payRate TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN calc TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN payCode TEXT DEFAULT null")
            }

        }
    }
}
