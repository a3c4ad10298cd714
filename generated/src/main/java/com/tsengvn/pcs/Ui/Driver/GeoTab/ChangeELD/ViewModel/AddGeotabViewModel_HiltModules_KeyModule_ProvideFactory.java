/*
 * Dagger factory that exposes KeyModule's string as a Factory. create returns one shared instance
 * held in a lazily initialised nested holder class, and both get and the static provide delegate
 * to KeyModule.provide.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddGeotabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddGeotabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(AddGeotabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddGeotabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddGeotabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
