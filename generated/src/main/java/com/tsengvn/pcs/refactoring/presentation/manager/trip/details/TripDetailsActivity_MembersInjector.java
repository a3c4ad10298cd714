/*
 * Sets the assistedFactory field of a TripDetailsActivity to a TripDetailsViewModelAssistedFactory
 * taken from the held provider. create builds the injector around that provider, and injectMembers
 * performs the single field write through injectAssistedFactory.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailsActivity_MembersInjector implements MembersInjector<TripDetailsActivity> {
  private final Provider<TripDetailsViewModel.TripDetailsViewModelAssistedFactory> assistedFactoryProvider;

  public TripDetailsActivity_MembersInjector(
      Provider<TripDetailsViewModel.TripDetailsViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<TripDetailsActivity> create(
      Provider<TripDetailsViewModel.TripDetailsViewModelAssistedFactory> assistedFactoryProvider) {
    return new TripDetailsActivity_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(TripDetailsActivity instance) {
    // One provider read per injection; the activity's field stays unset until this runs.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(TripDetailsActivity instance,
      TripDetailsViewModel.TripDetailsViewModelAssistedFactory assistedFactory) {
    // Direct field assignment requires the field to be non-private and visible from this package.
    instance.assistedFactory = assistedFactory;
  }
}
