/*
 * Tells Hilt how to build the app's repositories and its Room database for the singleton
 * component, so each is created once and shared by every injection site for the life of the
 * process. Providers take their data sources, context, scope and preferences as parameters, which
 * Dagger resolves from other bindings in the graph before calling them. The provider methods only
 * wire constructors together; all behaviour lives in the returned implementations.
 */
package com.tsengvn.pcs.refactoring.data

import android.content.Context
import androidx.room.Room
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.refactoring.common.ApplicationScope
import com.tsengvn.pcs.refactoring.data.drivewyze.DrivewyzeRepositoryImpl
import com.tsengvn.pcs.refactoring.data.remote.DriverDataSourceRemote
import com.tsengvn.pcs.refactoring.data.remote.ManagerDataSourceRemote
import com.tsengvn.pcs.refactoring.data.remote.PCSBotDataSource
import com.tsengvn.pcs.refactoring.data.repository.DriverRepositoryImpl
import com.tsengvn.pcs.refactoring.data.repository.FileStorageRepositoryImpl
import com.tsengvn.pcs.refactoring.data.repository.ManagerRepositoryImpl
import com.tsengvn.pcs.refactoring.data.repository.PCSBotRepositoryImpl
import com.tsengvn.pcs.refactoring.data.storage.AppDatabase
import com.tsengvn.pcs.refactoring.data.storage.DriverDataSourceLocal
import com.tsengvn.pcs.refactoring.data.storage.ManagerDataSourceLocal
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository
import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.PCSBotRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@InstallIn(SingletonComponent::class)
@Module
object RepositoryModule {

    /**
     * Driver data comes from a local and a remote source passed in that order; the implementation
     * decides which one answers each call.
     */
    @Provides
    @Singleton
    fun provideDriverRepository(
        driverDataSourceLocal: DriverDataSourceLocal,
        driverDataSourceRemote: DriverDataSourceRemote
        ): DriverRepository {
        return DriverRepositoryImpl(driverDataSourceLocal, driverDataSourceRemote)
    }

    /**
     * Bot repository wraps a single data source with no local copy.
     */
    @Provides
    @Singleton
    fun provideBotRepository(
        pcsBotDataSource: PCSBotDataSource
    ): PCSBotRepository = PCSBotRepositoryImpl(pcsBotDataSource)

    /**
     * Manager repository pairs a local and a remote source, same shape as the driver one.
     */
    @Provides
    @Singleton
    fun provideManagerRepository(
        localSource: ManagerDataSourceLocal,
        remoteSource: ManagerDataSourceRemote
    ): ManagerRepository {
        return ManagerRepositoryImpl(localSource, remoteSource)
    }

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // Application context keeps the singleton from holding an Activity. Only the 1→2 migration
        // is defined; any other version change drops and recreates the database, losing local
        // data. Its own file: the manager's kotlinstuff AppDatabase, another schema at the same
        // version, keeps "MobileExpressDB".
        return Room
            .databaseBuilder(context.applicationContext, AppDatabase::class.java, "MobileExpressRefactoringDB")
            .addMigrations(AppDatabase.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideDrivewyze(
        @ApplicationContext app: Context,
        @ApplicationScope coroutineScope: CoroutineScope,
        driverDataSourceRemote: DriverDataSourceRemote,
        @Named("UserData") prefUserData: SaveData.UserData
    ): DrivewyzeRepository {
        return DrivewyzeRepositoryImpl(app, coroutineScope, driverDataSourceRemote, prefUserData)
    }

    /**
     * File storage only needs the application context, so it cannot hold on to an Activity.
     */
    @Provides
    @Singleton
    fun provideFileStorageRepository(@ApplicationContext app: Context): FileStorageRepository {
        return FileStorageRepositoryImpl(app)
    }
}
