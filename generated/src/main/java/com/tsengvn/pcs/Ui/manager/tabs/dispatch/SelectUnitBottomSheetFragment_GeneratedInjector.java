/*
 * Declares one method that takes the unit-selection bottom sheet for field injection.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface SelectUnitBottomSheetFragment_GeneratedInjector {
  void injectSelectUnitBottomSheetFragment(
      SelectUnitBottomSheetFragment selectUnitBottomSheetFragment);
}
