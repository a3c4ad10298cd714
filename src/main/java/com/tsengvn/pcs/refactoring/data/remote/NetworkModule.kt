/*
 * Provides the app's network singletons through Hilt: one OkHttpClient with 60-second connect,
 * write and read timeouts, and three Retrofit services that share it. Each service has its own
 * base URL and its own Gson converter. Only the manager service registers custom Gson adapters, so
 * the driver and bot services parse dates and enums with Gson's default behaviour.
 */
package com.tsengvn.pcs.refactoring.data.remote

import com.google.gson.GsonBuilder
import com.tsengvn.pcs.refactoring.data.utils.converters.json.DateConverter
import com.tsengvn.pcs.refactoring.data.utils.converters.json.EntityLockStateConverter
import com.tsengvn.pcs.refactoring.data.utils.converters.json.EntityTypeConverter
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {
    @Singleton
    @Provides
    fun provideRetrofitDriver(okHttpClient: OkHttpClient): DriverApiService {
        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // at build time otherwise. Relative endpoint paths are appended after that slash.
        return Retrofit.Builder()
            .baseUrl("https://drivers.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(DriverApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideRetrofitManager(okHttpClient: OkHttpClient): ManagerApiService {
        // registerTypeAdapter matches exact types only. Date, EntityType and EntityLockState
        // fields anywhere in manager bodies or responses go through these converters, but
        // subclasses of those types are not covered.
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateConverter)
            .registerTypeAdapter(EntityType::class.java, EntityTypeConverter)
            .registerTypeAdapter(EntityLockState::class.java, EntityLockStateConverter)

        return Retrofit.Builder()
            .baseUrl("https://managers.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson.create()))
            .build().create(ManagerApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitPCSBot(okHttpClient: OkHttpClient): PCSBotApiService {
        return Retrofit.Builder()
            .baseUrl("https://directline.botframework.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(PCSBotApiService::class.java)
    }
}
