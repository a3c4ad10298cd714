/*
 * Builds the objects the old Dagger component shares as singletons. One OkHttpClient feeds two
 * Retrofit instances: the injected one behind PCSRepo, and a second with a different base URL,
 * built inside providePushRepo, behind PushRepo. The Context passed to the constructor yields the
 * "Login" preferences. DataService takes those preferences along with both services, and
 * FingerPrintService takes them together with the context.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module

import android.content.Context
import android.content.SharedPreferences
import com.tsengvn.pcs.kotlinstuff.domain.DataService
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService
import com.tsengvn.pcs.kotlinstuff.domain.PCSRepo
import com.tsengvn.pcs.kotlinstuff.domain.PushRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Bindings of the old AppComponent: the HTTP client and the two Retrofit services built on it,
 * the "Login" preferences (they hold the fingerprint-linked account) and the services that use them.
 * It belongs to that Dagger component, not to a Hilt one.
 */
@DisableInstallInCheck
@Module
class AppModule(private val app: Context) {

    /**
     * Connect and read waits are raised to 60 seconds each, for every call made through either
     * service.
     */
    @Provides
    @Singleton
    internal fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit requires a base URL ending in a slash; the relative paths of the PCSRepo methods
     * resolve under api/.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://api.example/api/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun providePCSRepo(retrofit: Retrofit): PCSRepo = retrofit.create(PCSRepo::class.java)

    /**
     * Builds its own Retrofit rather than taking the injected one, which is fixed to the other
     * base URL. It shares the client, so both services use the same timeouts and connection pool.
     */
    @Provides
    @Singleton
    fun providePushRepo(okHttpClient: OkHttpClient): PushRepo =
        Retrofit.Builder()
            .baseUrl("https://push.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PushRepo::class.java)

    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun providePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("Login", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideDataService(pcsRepo: PCSRepo, pushRepo: PushRepo, preferences: SharedPreferences): DataService =
        DataService(pcsRepo, pushRepo, preferences)

    /**
     * Calls providePreferences directly instead of taking the provided instance.
     * getSharedPreferences resolves the file by its name, "Login", so both services read the same
     * stored values.
     */
    @Provides
    @Singleton
    fun provideFingerPrintService(context: Context): FingerPrintService =
        FingerPrintService(context, providePreferences(context))
}
