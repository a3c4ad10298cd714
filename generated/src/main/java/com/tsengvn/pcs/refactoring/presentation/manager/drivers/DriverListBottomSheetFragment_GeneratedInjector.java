/*
 * Declares the method that fills a DriverListBottomSheetFragment with its injected fields.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers;

public interface DriverListBottomSheetFragment_GeneratedInjector {
  void injectDriverListBottomSheetFragment(DriverListBottomSheetFragment driverListBottomSheetFragment);
}
