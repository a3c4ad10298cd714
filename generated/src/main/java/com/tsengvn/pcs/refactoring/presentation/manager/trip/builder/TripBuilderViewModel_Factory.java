/*
 * Constructs TripBuilderViewModel from two injected dependencies plus a trip id supplied at call
 * time. It does not implement Dagger's Factory, because get needs the int argument. The
 * assisted-factory implementation calls get(tripId), and each call fetches the repository and user
 * data from their providers again.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trip.builder;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import javax.inject.Provider;

public final class TripBuilderViewModel_Factory {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public TripBuilderViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Example: get(42) yields new TripBuilderViewModel(repository, userData, 42). The id is passed
   * through unchanged, with no range check here.
   */
  public TripBuilderViewModel get(int tripId) {
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get(), tripId);
  }

  public static TripBuilderViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new TripBuilderViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it takes the same arguments in the
   * same order as the view model constructor.
   */
  public static TripBuilderViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData, int tripId) {
    return new TripBuilderViewModel(managerRepository, userData, tripId);
  }
}
