/*
 * Supplies the TrailerListViewModel key string from KeyModule as a Dagger Factory. The factory
 * holds no state, so create() always returns the single instance kept in InstanceHolder. Both
 * get() and the static provide() go through the same null check on the module's result.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrailerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrailerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method ever returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(TrailerListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is built the first time create() touches this class, and the JVM
   * makes that initialisation happen once.
   */
  private static final class InstanceHolder {
    private static final TrailerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrailerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
