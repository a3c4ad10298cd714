/*
 * Declares one method taking a StopListFragment, for a component to implement when injecting that
 * fragment's dependencies.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.stops;

public interface StopListFragment_GeneratedInjector {
  void injectStopListFragment(StopListFragment stopListFragment);
}
