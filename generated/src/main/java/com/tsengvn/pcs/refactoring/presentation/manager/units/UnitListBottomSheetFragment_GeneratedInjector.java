/*
 * Declares the injection entry point Hilt calls for UnitListBottomSheetFragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units;

public interface UnitListBottomSheetFragment_GeneratedInjector {
  void injectUnitListBottomSheetFragment(UnitListBottomSheetFragment unitListBottomSheetFragment);
}
