/*
 * Declares the member-injection entry point Hilt calls to fill TripNotesBottomSheetFragment's
 * injected fields.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

public interface TripNotesBottomSheetFragment_GeneratedInjector {
  void injectTripNotesBottomSheetFragment(
      TripNotesBottomSheetFragment tripNotesBottomSheetFragment);
}
