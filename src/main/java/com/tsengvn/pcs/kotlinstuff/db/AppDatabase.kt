/*
 * Defines the Room database for carriers and pay-calculation tables at schema version 2, and hands
 * out one shared instance per process. getDatabase builds it lazily from the application context
 * under a lock and registers the migration that lifts version-1 files to version 2. Callers reach
 * the tables only through the three DAO accessors, which Room implements.
 */
package com.tsengvn.pcs.kotlinstuff.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tsengvn.pcs.kotlinstuff.db.dao.CarrierDao
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayDaos
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixDao
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayMatrixTable
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable

@Database(
    entities = [Carrier::class, CalcPayTable::class, CalcPayMatrixTable::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to other threads' unlocked
         * first read in getDatabase.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Upgrades a version-1 file by adding four nullable text columns to CalcPayTable, so
         * existing rows read null in each. With no fallback set, opening an old file without this
         * migration fails.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN miles TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN payRate TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN calc TEXT DEFAULT null")
                database.execSQL("ALTER TABLE CalcPayTable ADD COLUMN payCode TEXT DEFAULT null")
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            val tmpInstance = INSTANCE
            if (tmpInstance != null) {
                return tmpInstance
            }
            // Both checks are needed: the fast path skips locking once built, and the re-check
            // inside the lock stops two threads that both saw null from building two databases.
            synchronized(this) {
                val existing = INSTANCE
                if (existing != null) {
                    return existing
                }
                // Using applicationContext keeps the long-lived singleton from holding on to an
                // activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "MobileExpressDB"
                ).addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }

    /**
     * LiveData reporting whether the database was created.
     */
    val databaseCreated: LiveData<Boolean>
        get() = isDatabaseCreated

    private val isDatabaseCreated: MutableLiveData<Boolean> = MutableLiveData()

    abstract fun carrierDao(): CarrierDao

    abstract fun calcPayDao(): CalcPayDaos

    abstract fun calcPayMatrixDao(): CalcPayMatrixDao
}
