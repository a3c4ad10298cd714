/*
 * Supplies the application I/O CoroutineScope as a Dagger Factory. get obtains a
 * CoroutineDispatcher from the injected provider and passes it to
 * CoroutinesModule.providesApplicationIoScope. Preconditions.checkNotNullFromProvides then throws
 * a NullPointerException instead of letting a null scope be injected.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ProvidesApplicationIoScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  public CoroutinesModule_ProvidesApplicationIoScopeFactory(
      Provider<CoroutineDispatcher> dispatcherIoProvider) {
    this.dispatcherIoProvider = dispatcherIoProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here: each get requests the dispatcher again and asks the module for a
    // scope again.
    return providesApplicationIoScope(dispatcherIoProvider.get());
  }

  public static CoroutinesModule_ProvidesApplicationIoScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherIoProvider) {
    return new CoroutinesModule_ProvidesApplicationIoScopeFactory(dispatcherIoProvider);
  }

  public static CoroutineScope providesApplicationIoScope(CoroutineDispatcher dispatcherIo) {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesApplicationIoScope(dispatcherIo));
  }
}
