/*
 * Exposes CoroutinesModule's default CoroutineDispatcher as a Dagger Factory. get delegates to the
 * static method, so provider use and direct use go through the same null-checked module call.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDispatcherDefaultFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDispatcherDefault();
  }

  public static CoroutinesModule_ProvidesDispatcherDefaultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDispatcherDefault() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDispatcherDefault());
  }

  /**
   * Creates the single shared instance the first time create reads it and relies on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDispatcherDefaultFactory INSTANCE = new CoroutinesModule_ProvidesDispatcherDefaultFactory();
  }
}
