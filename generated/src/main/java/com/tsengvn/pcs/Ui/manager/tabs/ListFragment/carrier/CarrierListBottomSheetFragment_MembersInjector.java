/*
 * Sets the assistedFactory field of a CarrierListBottomSheetFragment after the fragment has been
 * constructed. injectMembers fetches a CarriersViewModelAssistedFactory from the provider and
 * hands it to the static injectAssistedFactory, which assigns it.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier;

import com.tsengvn.pcs.model.CarriersViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarrierListBottomSheetFragment_MembersInjector implements MembersInjector<CarrierListBottomSheetFragment> {
  private final Provider<CarriersViewModel.CarriersViewModelAssistedFactory> assistedFactoryProvider;

  public CarrierListBottomSheetFragment_MembersInjector(
      Provider<CarriersViewModel.CarriersViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<CarrierListBottomSheetFragment> create(
      Provider<CarriersViewModel.CarriersViewModelAssistedFactory> assistedFactoryProvider) {
    return new CarrierListBottomSheetFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(CarrierListBottomSheetFragment instance) {
    // The provider is asked on every injectMembers call, not once when the injector is
    // constructed.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(CarrierListBottomSheetFragment instance,
      CarriersViewModel.CarriersViewModelAssistedFactory assistedFactory) {
    // This is a direct assignment, so the fragment's field must be visible to this package.
    instance.assistedFactory = assistedFactory;
  }
}
