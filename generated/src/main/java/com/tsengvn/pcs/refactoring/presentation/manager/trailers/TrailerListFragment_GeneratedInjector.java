/*
 * Declares one method taking a TrailerListFragment, for a component to implement when injecting
 * that fragment's dependencies.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers;

public interface TrailerListFragment_GeneratedInjector {
  void injectTrailerListFragment(TrailerListFragment trailerListFragment);
}
