/*
 * Factory<String> that hands out the key from DepartLTLViewModel_HiltModules.KeyModule through a
 * single shared instance.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepartLTLViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepartLTLViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, rather than passing null on to the key set.
    return Preconditions.checkNotNullFromProvides(DepartLTLViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the instance only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DepartLTLViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepartLTLViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
