/*
 * Fills the assistedFactory field of a TripBuilderBottomSheetFragment with a
 * TripBuilderViewModelAssistedFactory, whose create takes a trip id. The injector keeps a provider
 * of that factory. injectMembers reads one value from the provider and writes it to the field, so
 * the field is set only once injection has run on the instance.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripBuilderBottomSheetFragment_MembersInjector implements MembersInjector<TripBuilderBottomSheetFragment> {
  private final Provider<TripBuilderViewModel.TripBuilderViewModelAssistedFactory> assistedFactoryProvider;

  public TripBuilderBottomSheetFragment_MembersInjector(
      Provider<TripBuilderViewModel.TripBuilderViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<TripBuilderBottomSheetFragment> create(
      Provider<TripBuilderViewModel.TripBuilderViewModelAssistedFactory> assistedFactoryProvider) {
    return new TripBuilderBottomSheetFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(TripBuilderBottomSheetFragment instance) {
    // Reads the provider on every call, so each injected fragment gets whatever instance the
    // provider returns at that moment.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(TripBuilderBottomSheetFragment instance,
      TripBuilderViewModel.TripBuilderViewModelAssistedFactory assistedFactory) {
    // Writes the field directly, which compiles only because the field is not private and this
    // class is in the same package.
    instance.assistedFactory = assistedFactory;
  }
}
