/*
 * Builds CarriersViewModel instances from two injected providers plus a load id given per call.
 * get pulls a ManagerRepository and a SaveData.UserData from the providers and passes them, with
 * the load id, to newInstance, which calls the constructor directly.
 */
package com.tsengvn.pcs.model;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import javax.inject.Provider;

public final class CarriersViewModel_Factory {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  public CarriersViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.prefUserDataProvider = prefUserDataProvider;
  }

  /**
   * Both providers are queried again on each call, so whether view models share a repository or
   * user data depends on how those providers are scoped.
   */
  public CarriersViewModel get(Integer loadId) {
    return newInstance(managerRepositoryProvider.get(), prefUserDataProvider.get(), loadId);
  }

  public static CarriersViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new CarriersViewModel_Factory(managerRepositoryProvider, prefUserDataProvider);
  }

  public static CarriersViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData prefUserData, Integer loadId) {
    return new CarriersViewModel(managerRepository, prefUserData, loadId);
  }
}
