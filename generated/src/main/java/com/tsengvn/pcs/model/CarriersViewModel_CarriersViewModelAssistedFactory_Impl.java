/*
 * Adapts CarriersViewModel_Factory to the CarriersViewModel.CarriersViewModelAssistedFactory
 * interface, so a caller supplies only the load id while the delegate fills in the other
 * constructor arguments. The static create wraps one adapter in a Provider that hands out that
 * same instance.
 */
package com.tsengvn.pcs.model;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CarriersViewModel_CarriersViewModelAssistedFactory_Impl implements CarriersViewModel.CarriersViewModelAssistedFactory {
  private final CarriersViewModel_Factory delegateFactory;

  CarriersViewModel_CarriersViewModelAssistedFactory_Impl(
      CarriersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CarriersViewModel create(Integer loadId) {
    // The loadId is forwarded unchanged, and the delegate builds a new view model on every call.
    return delegateFactory.get(loadId);
  }

  public static Provider<CarriersViewModel.CarriersViewModelAssistedFactory> create(
      CarriersViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CarriersViewModel_CarriersViewModelAssistedFactory_Impl(delegateFactory));
  }
}
