/*
 * Factory<String> that hands out the key from DepartTLViewModel_HiltModules.KeyModule through a
 * single shared instance.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepartTLViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepartTLViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, rather than passing null on to the key set.
    return Preconditions.checkNotNullFromProvides(DepartTLViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the instance only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DepartTLViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepartTLViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
