/*
 * Exposes CoroutinesModule's main-thread CoroutineDispatcher as a Dagger Factory whose get
 * delegates to the static null-checked method.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDispatcherMainFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDispatcherMain();
  }

  public static CoroutinesModule_ProvidesDispatcherMainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The check runs on every call, and get caches nothing, so each caller receives whatever the
   * module hands back that time.
   */
  public static CoroutineDispatcher providesDispatcherMain() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDispatcherMain());
  }

  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDispatcherMainFactory INSTANCE = new CoroutinesModule_ProvidesDispatcherMainFactory();
  }
}
