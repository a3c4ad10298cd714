/*
 * Declares one method taking a TrailerListBottomSheetFragment, for a component to implement when
 * it injects that fragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers;

public interface TrailerListBottomSheetFragment_GeneratedInjector {
  void injectTrailerListBottomSheetFragment(TrailerListBottomSheetFragment trailerListBottomSheetFragment);
}
