/*
 * Declares the one method through which an EditUnitBottomSheetFragment instance receives its
 * injected members.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface EditUnitBottomSheetFragment_GeneratedInjector {
  void injectEditUnitBottomSheetFragment(EditUnitBottomSheetFragment editUnitBottomSheetFragment);
}
