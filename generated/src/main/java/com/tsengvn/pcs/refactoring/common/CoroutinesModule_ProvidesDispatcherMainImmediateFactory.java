/*
 * Exposes CoroutinesModule's immediate main CoroutineDispatcher as a Dagger Factory. A single
 * lazily created instance serves every create call, and get delegates to the static null-checked
 * method.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDispatcherMainImmediateFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDispatcherMainImmediate();
  }

  public static CoroutinesModule_ProvidesDispatcherMainImmediateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDispatcherMainImmediate() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDispatcherMainImmediate());
  }

  /**
   * The holder class loads only when create first reads INSTANCE, so construction is lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDispatcherMainImmediateFactory INSTANCE = new CoroutinesModule_ProvidesDispatcherMainImmediateFactory();
  }
}
