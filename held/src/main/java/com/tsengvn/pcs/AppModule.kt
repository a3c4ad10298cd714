package com.tsengvn.pcs

import android.content.Context
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.Util.SaveData
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideApplication(@ApplicationContext app: Context): PCSApp {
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
}
