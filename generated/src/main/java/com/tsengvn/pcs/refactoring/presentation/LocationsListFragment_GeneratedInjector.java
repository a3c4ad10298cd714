/*
 * Declares the one method through which a LocationsListFragment instance receives its injected
 * dependencies.
 */
package com.tsengvn.pcs.refactoring.presentation;

public interface LocationsListFragment_GeneratedInjector {
  void injectLocationsListFragment(LocationsListFragment locationsListFragment);
}
