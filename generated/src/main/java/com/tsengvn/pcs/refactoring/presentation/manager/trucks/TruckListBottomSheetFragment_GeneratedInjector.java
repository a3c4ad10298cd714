/*
 * Declares the injection entry point Hilt calls for TruckListBottomSheetFragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks;

public interface TruckListBottomSheetFragment_GeneratedInjector {
  void injectTruckListBottomSheetFragment(
      TruckListBottomSheetFragment truckListBottomSheetFragment);
}
