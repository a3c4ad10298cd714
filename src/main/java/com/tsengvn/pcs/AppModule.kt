/*
 * Dagger Hilt module installed in the singleton component, telling Dagger how to build app-wide
 * helpers from the application context. Providers marked @Singleton run once, and their result is
 * shared for the life of the app. The @Named ones are matched by name, so an injection site must
 * carry the same @Named value to receive them. Providers without a scope annotation run again on
 * every injection.
 */
package com.tsengvn.pcs

import android.content.Context
import android.content.SharedPreferences
import com.tsengvn.pcs.Util.Push.FmsEventsProducer
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Singleton
    @Provides
    fun provideApplication(@ApplicationContext app: Context): PCSApp {
        // The cast holds only if the app's declared application class is PCSApp; otherwise it
        // throws ClassCastException the first time this is injected.
        return app as PCSApp
    }


    @Named("UserData")
    @Singleton
    @Provides
    fun provideUserData(@ApplicationContext app: Context): SaveData.UserData {
        return SaveData.UserData(app)
    }

    @Named("General")
    @Singleton
    @Provides
    fun provideGeneral(@ApplicationContext app: Context): SaveData.General {
        return SaveData.General(app)
    }

    @Named("ELD")
    @Singleton
    @Provides
    fun provideELD(@ApplicationContext app: Context): SaveData.ELD {
        return SaveData.ELD(app)
    }

    @Named("SQLiteDatabase")
    @Singleton
    @Provides
    fun provideSQLiteDatabase(@ApplicationContext app: Context): SQLiteDBHandler {
        return SQLiteDBHandler(app)
    }

    @Named("APIHelperGeoTab")
    @Singleton
    @Provides
    fun provideAPIHelperGeoTab(@ApplicationContext app: Context): APIHelperGeoTab {
        return APIHelperGeoTab(app)
    }

    /**
     * The "Login" preferences, which also hold the account linked to the fingerprint.
     */
    @Named("ConfigPreferences")
    @Provides
    fun provideConfigPreferences(@ApplicationContext app: Context): SharedPreferences {
        return app.getSharedPreferences("Login", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideFCMEventsProducer(): FmsEventsProducer {
        return FmsEventsProducer()
    }

    @Provides
    fun provideLoadingHelper(@ApplicationContext app: Context): LoadingHelper {
        // Unscoped, so each injection site gets its own LoadingHelper.
        return LoadingHelper(app)
    }
}
