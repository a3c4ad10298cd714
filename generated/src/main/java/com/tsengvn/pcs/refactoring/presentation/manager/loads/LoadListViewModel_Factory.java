/*
 * Supplies LoadListViewModel instances. It keeps a ManagerRepository provider and a
 * SaveData.UserData provider. Each get call resolves both providers and passes the values to the
 * static newInstance, which runs the view model constructor. The create method simply wraps two
 * providers in a new factory, and newInstance serves callers that already hold resolved values.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadListViewModel_Factory implements Factory<LoadListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public LoadListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public LoadListViewModel get() {
    // Both dependencies are fetched again on each call, and a new LoadListViewModel results each
    // time.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static LoadListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new LoadListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  public static LoadListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new LoadListViewModel(managerRepository, userData);
  }
}
