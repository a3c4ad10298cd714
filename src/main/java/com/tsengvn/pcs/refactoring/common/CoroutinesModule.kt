/*
 * Supplies coroutine dispatchers and long-lived scopes to the app-wide Hilt component, each under
 * a qualifier annotation so an injection point picks one by its tag. The dispatcher bindings are
 * unscoped but return the shared Dispatchers objects. The two scopes are singletons, each built on
 * its own SupervisorJob.
 */
package com.tsengvn.pcs.refactoring.common

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

/**
 * The dispatchers and the app-wide scopes behind the qualifiers of this package.
 */
@InstallIn(SingletonComponent::class)
@Module
object CoroutinesModule {

    @DispatcherDefault
    @Provides
    fun providesDispatcherDefault(): CoroutineDispatcher = Dispatchers.Default

    @DispatcherIo
    @Provides
    fun providesDispatcherIo(): CoroutineDispatcher = Dispatchers.IO

    @DispatcherMain
    @Provides
    fun providesDispatcherMain(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Main.immediate runs the block at once when already on the main thread, instead of posting
     * it.
     */
    @DispatcherMainImmediate
    @Provides
    fun providesDispatcherMainImmediate(): CoroutineDispatcher = Dispatchers.Main.immediate

    // A failing child does not cancel the others.
    @Singleton
    @ApplicationScope
    @Provides
    fun providesApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Same shape as the scope above, but on the IO dispatcher, which it takes through its
     * qualifier from the binding above.
     */
    @Singleton
    @ApplicationIoScope
    @Provides
    fun providesApplicationIoScope(@DispatcherIo dispatcherIo: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcherIo)
}
