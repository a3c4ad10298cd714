/*
 * Declares the method that injects dependencies into an EquipmentListFragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment;

public interface EquipmentListFragment_GeneratedInjector {
  void injectEquipmentListFragment(EquipmentListFragment equipmentListFragment);
}
