/*
 * Produces DriverListViewModel instances from a ManagerRepository provider and a SaveData.UserData
 * provider held in final fields. The create method only stores the providers. Each get call
 * resolves both providers and passes the results to the static newInstance, which calls the view
 * model constructor. Callers that already hold resolved values can call newInstance directly and
 * skip the providers.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.drivers;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverListViewModel_Factory implements Factory<DriverListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public DriverListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public DriverListViewModel get() {
    // The repository is resolved before the user data, matching the argument order of newInstance,
    // and a new DriverListViewModel is returned on every call.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static DriverListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new DriverListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  public static DriverListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new DriverListViewModel(managerRepository, userData);
  }
}
