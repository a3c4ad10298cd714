/*
 * Exposes CoroutinesModule's I/O CoroutineDispatcher as a Dagger Factory. get and the static
 * method both reach the module through the same null-checked call.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvidesDispatcherIoFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDispatcherIo();
  }

  public static CoroutinesModule_ProvidesDispatcherIoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing dispatcher fails at the
   * point of provision.
   */
  public static CoroutineDispatcher providesDispatcherIo() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDispatcherIo());
  }

  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesDispatcherIoFactory INSTANCE = new CoroutinesModule_ProvidesDispatcherIoFactory();
  }
}
