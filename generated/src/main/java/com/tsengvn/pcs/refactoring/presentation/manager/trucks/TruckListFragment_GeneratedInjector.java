/*
 * Declares the single injection entry point for TruckListFragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks;

public interface TruckListFragment_GeneratedInjector {
  void injectTruckListFragment(TruckListFragment truckListFragment);
}
