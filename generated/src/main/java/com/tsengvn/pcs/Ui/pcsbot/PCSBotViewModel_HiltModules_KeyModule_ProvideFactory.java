/*
 * Exposes KeyModule.provide() as a Dagger Factory. The factory holds no state, so create() always
 * returns one shared instance.
 */
package com.tsengvn.pcs.ui.pcsbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PCSBotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PCSBotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The returned key goes through Dagger's null check, which rejects a null from a @Provides
    // method.
    return Preconditions.checkNotNullFromProvides(PCSBotViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * A nested holder class delays creating this instance until create() first touches it.
     */
    private static final PCSBotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PCSBotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
