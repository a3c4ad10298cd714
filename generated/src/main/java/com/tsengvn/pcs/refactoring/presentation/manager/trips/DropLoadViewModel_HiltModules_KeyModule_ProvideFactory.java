/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> for the DropLoadViewModel key. get() and
 * the static provide() both return the same constant. checkNotNullFromProvides throws if the
 * module method ever returns null.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DropLoadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance instead of allocating. The factory holds no state, so a single
   * copy serves every caller.
   */
  public static DropLoadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DropLoadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, which gives lazy creation
   * that is thread-safe under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final DropLoadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropLoadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
