/*
 * Declares the member-injection entry point Hilt calls to fill DropLoadBottomSheetFragment's
 * injected fields.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

public interface DropLoadBottomSheetFragment_GeneratedInjector {
  void injectDropLoadBottomSheetFragment(DropLoadBottomSheetFragment dropLoadBottomSheetFragment);
}
