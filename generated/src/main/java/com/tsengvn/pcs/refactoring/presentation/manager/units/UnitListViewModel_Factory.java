/*
 * Supplies UnitListViewModel to Dagger from a ManagerRepository provider and a SaveData.UserData
 * provider. get reads both and forwards them to newInstance, which runs the constructor. create
 * builds a factory around two providers without reading them.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitListViewModel_Factory implements Factory<UnitListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  /**
   * Source of the user data passed to every view model this factory builds.
   */
  private final Provider<SaveData.UserData> userDataProvider;

  public UnitListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public UnitListViewModel get() {
    // Order matters: the repository comes first, then user data, matching the constructor. Each
    // call reads both providers and returns a new view model.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static UnitListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new UnitListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  public static UnitListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new UnitListViewModel(managerRepository, userData);
  }
}
