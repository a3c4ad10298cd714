/*
 * Constructs TripDetailsViewModel from a CoroutineScope, a ManagerRepository and
 * SaveData.UserData, plus a trip id given at call time. Because of the runtime int it exposes
 * get(int) rather than implementing Dagger's Factory. The assisted-factory implementation calls
 * get(tripId) for each view model. Every call reads all three providers afresh and passes their
 * values, with the id last, to newInstance.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.details;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TripDetailsViewModel_Factory {
  /**
   * Scope provider whose value becomes the view model's first constructor argument.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public TripDetailsViewModel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Example: get(7) yields new TripDetailsViewModel(scope, repository, userData, 7). Providers are
   * read in declaration order, and the id is not validated here.
   */
  public TripDetailsViewModel get(int tripId) {
    return newInstance(applicationScopeProvider.get(), managerRepositoryProvider.get(), userDataProvider.get(), tripId);
  }

  public static TripDetailsViewModel_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new TripDetailsViewModel_Factory(applicationScopeProvider, managerRepositoryProvider, userDataProvider);
  }

  /**
   * Static path that needs no providers; the argument order matches the view model constructor
   * exactly.
   */
  public static TripDetailsViewModel newInstance(CoroutineScope applicationScope,
      ManagerRepository managerRepository, SaveData.UserData userData, int tripId) {
    return new TripDetailsViewModel(applicationScope, managerRepository, userData, tripId);
  }
}
