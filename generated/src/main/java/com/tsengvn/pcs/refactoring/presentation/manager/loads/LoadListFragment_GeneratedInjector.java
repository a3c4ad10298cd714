/*
 * Declares the injection method for a LoadListFragment instance.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads;

public interface LoadListFragment_GeneratedInjector {
  void injectLoadListFragment(LoadListFragment loadListFragment);
}
