/*
 * Declares the method a Hilt component implements to inject CarrierListBottomSheetFragment fields.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier;

public interface CarrierListBottomSheetFragment_GeneratedInjector {
  void injectCarrierListBottomSheetFragment(CarrierListBottomSheetFragment carrierListBottomSheetFragment);
}
