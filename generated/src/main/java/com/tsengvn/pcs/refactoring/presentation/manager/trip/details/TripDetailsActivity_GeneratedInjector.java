/*
 * Declares one method taking a TripDetailsActivity, for a component to implement when injecting
 * that activity.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details;

public interface TripDetailsActivity_GeneratedInjector {
  void injectTripDetailsActivity(TripDetailsActivity tripDetailsActivity);
}
