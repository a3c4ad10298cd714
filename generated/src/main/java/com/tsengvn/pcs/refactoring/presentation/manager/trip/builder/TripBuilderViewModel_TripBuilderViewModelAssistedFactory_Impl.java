/*
 * Implements the view model's assisted-factory interface by forwarding each create(tripId) call to
 * a TripBuilderViewModel_Factory. The static create wraps one such implementation in an
 * InstanceFactory, so every Provider.get() returns that same object.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TripBuilderViewModel_TripBuilderViewModelAssistedFactory_Impl implements TripBuilderViewModel.TripBuilderViewModelAssistedFactory {
  private final TripBuilderViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code gets an instance only through the static create.
   */
  TripBuilderViewModel_TripBuilderViewModelAssistedFactory_Impl(
      TripBuilderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TripBuilderViewModel create(int tripId) {
    return delegateFactory.get(tripId);
  }

  public static Provider<TripBuilderViewModel.TripBuilderViewModelAssistedFactory> create(
      TripBuilderViewModel_Factory delegateFactory) {
    // InstanceFactory rejects a null instance and then returns the same wrapped object on every
    // get.
    return InstanceFactory.create(new TripBuilderViewModel_TripBuilderViewModelAssistedFactory_Impl(delegateFactory));
  }
}
