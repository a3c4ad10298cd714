/*
 * Declares one method taking a TripBuilderBottomSheetFragment, for a component to implement when
 * injecting that fragment.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder;

public interface TripBuilderBottomSheetFragment_GeneratedInjector {
  void injectTripBuilderBottomSheetFragment(TripBuilderBottomSheetFragment tripBuilderBottomSheetFragment);
}
