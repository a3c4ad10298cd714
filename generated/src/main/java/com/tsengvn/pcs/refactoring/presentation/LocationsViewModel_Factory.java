/*
 * Builds LocationsViewModel objects from a ManagerRepository and a SaveData.UserData. Each value
 * comes from its own Provider. The create method wraps a pair of providers in a factory, and
 * newInstance builds directly from values that are already resolved. The instance method get joins
 * the two by resolving both providers and handing them to newInstance, so each get call constructs
 * a new view model.
 */
package com.tsengvn.pcs.refactoring.presentation;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  public LocationsViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.prefUserDataProvider = prefUserDataProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Both providers are queried again on every call, so any sharing of the repository or user
    // data between view models depends only on how those providers are scoped.
    return newInstance(managerRepositoryProvider.get(), prefUserDataProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new LocationsViewModel_Factory(managerRepositoryProvider, prefUserDataProvider);
  }

  public static LocationsViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData prefUserData) {
    return new LocationsViewModel(managerRepository, prefUserData);
  }
}
