/*
 * Declares the member-injection entry point Hilt calls to fill TripNoteAddBottomSheetFragment's
 * injected fields.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

public interface TripNoteAddBottomSheetFragment_GeneratedInjector {
  void injectTripNoteAddBottomSheetFragment(
      TripNoteAddBottomSheetFragment tripNoteAddBottomSheetFragment);
}
