/*
 * Declares the injection entry point for a DriverListFragment instance.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers;

public interface DriverListFragment_GeneratedInjector {
  void injectDriverListFragment(DriverListFragment driverListFragment);
}
