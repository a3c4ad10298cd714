/*
 * Declares the one method through which a CalPayBottomSheetFragment instance receives its injected
 * members.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface CalPayBottomSheetFragment_GeneratedInjector {
  void injectCalPayBottomSheetFragment(CalPayBottomSheetFragment calPayBottomSheetFragment);
}
