/*
 * Declares the method that injects a TripDetailsLoadListFragment instance.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads;

public interface TripDetailsLoadListFragment_GeneratedInjector {
  void injectTripDetailsLoadListFragment(TripDetailsLoadListFragment tripDetailsLoadListFragment);
}
