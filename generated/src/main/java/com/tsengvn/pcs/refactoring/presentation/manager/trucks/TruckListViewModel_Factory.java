/*
 * Builds TruckListViewModel for Dagger from two providers, one for ManagerRepository and one for
 * SaveData.UserData. Each get reads both providers and passes the results to newInstance, which
 * calls the constructor. create wraps two providers in a new factory and does not read them.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trucks;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruckListViewModel_Factory implements Factory<TruckListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  /**
   * Source of the user data handed to each new view model.
   */
  private final Provider<SaveData.UserData> userDataProvider;

  public TruckListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public TruckListViewModel get() {
    // Argument order must follow the constructor: repository first, then user data. Both providers
    // are read on every call.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static TruckListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new TruckListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  public static TruckListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new TruckListViewModel(managerRepository, userData);
  }
}
