/*
 * Supplies the application-wide CoroutineScope from CoroutinesModule, which needs no inputs, and
 * null-checks the module's result before returning it.
 */
package com.tsengvn.pcs.refactoring.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesApplicationScope();
  }

  public static CoroutinesModule_ProvidesApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesApplicationScope() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesApplicationScope());
  }

  /**
   * Holds the one stateless factory that create returns. The holder class is initialized only on
   * first access, and the JVM makes that initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesApplicationScopeFactory INSTANCE = new CoroutinesModule_ProvidesApplicationScopeFactory();
  }
}
