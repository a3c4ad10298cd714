/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> for the TripPayRateViewModel key. get()
 * and the static provide() yield the same constant, and checkNotNullFromProvides throws if the
 * module method ever returns null.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripPayRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands out one shared instance instead of allocating a new one. The stateless factory makes
   * this reuse harmless.
   */
  public static TripPayRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TripPayRateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on first access, and the JVM's class-initialisation rules
   * make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TripPayRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripPayRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
