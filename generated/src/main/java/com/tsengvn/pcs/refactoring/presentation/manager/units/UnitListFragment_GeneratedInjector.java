/*
 * Declares the single injection entry point for UnitListFragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units;

public interface UnitListFragment_GeneratedInjector {
  void injectUnitListFragment(UnitListFragment unitListFragment);
}
