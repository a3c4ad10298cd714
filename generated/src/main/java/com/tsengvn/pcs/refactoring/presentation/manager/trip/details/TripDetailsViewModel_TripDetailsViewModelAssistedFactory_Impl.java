/*
 * Implements TripDetailsViewModelAssistedFactory by sending each create(tripId) to a
 * TripDetailsViewModel_Factory. The static create wraps a single implementation in an
 * InstanceFactory, so the provider hands out that one object every time.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TripDetailsViewModel_TripDetailsViewModelAssistedFactory_Impl implements TripDetailsViewModel.TripDetailsViewModelAssistedFactory {
  private final TripDetailsViewModel_Factory delegateFactory;

  TripDetailsViewModel_TripDetailsViewModelAssistedFactory_Impl(
      TripDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TripDetailsViewModel create(int tripId) {
    // Delegates without changing the id, so the view model receives exactly the value the caller
    // passed.
    return delegateFactory.get(tripId);
  }

  public static Provider<TripDetailsViewModel.TripDetailsViewModelAssistedFactory> create(
      TripDetailsViewModel_Factory delegateFactory) {
    // InstanceFactory throws on a null instance; otherwise its get always returns this same
    // implementation.
    return InstanceFactory.create(new TripDetailsViewModel_TripDetailsViewModelAssistedFactory_Impl(delegateFactory));
  }
}
