/*
 * Declares the one method through which a TripsPayRateFragment instance receives its injected
 * members.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

public interface TripsPayRateFragment_GeneratedInjector {
  void injectTripsPayRateFragment(TripsPayRateFragment tripsPayRateFragment);
}
