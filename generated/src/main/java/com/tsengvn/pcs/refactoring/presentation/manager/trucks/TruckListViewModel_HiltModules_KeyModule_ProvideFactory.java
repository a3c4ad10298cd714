/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create always returns the one shared
 * instance, which holds no state.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruckListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TruckListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the provided name is null.
    return Preconditions.checkNotNullFromProvides(TruckListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once by JVM class initialization, the first time create is called.
     */
    private static final TruckListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TruckListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
