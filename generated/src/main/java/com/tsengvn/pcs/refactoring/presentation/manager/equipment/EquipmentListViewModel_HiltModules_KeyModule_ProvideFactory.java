/*
 * Wraps the KeyModule class-name key in a Factory. The get method delegates to the static provide,
 * which returns the module's string after Dagger's non-null check. The create method hands out one
 * shared instance instead of building a new one.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EquipmentListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building this single instance until create is first called.
     */
    private static final EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
