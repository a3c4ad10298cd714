/*
 * Builds TripListViewModel objects for Dagger from three providers fixed at construction:
 * DriverRepository, ManagerRepository and SaveData.UserData. Each get() call pulls one value from
 * every provider in field order and hands them to newInstance. Any sharing or reuse of those
 * dependencies is decided by the providers, not here.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripListViewModel_Factory implements Factory<TripListViewModel> {
  /**
   * The three provider fields are read only in get(). Storing the providers rather than the values
   * lets every constructed view model receive a current dependency.
   */
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  public TripListViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.prefUserDataProvider = prefUserDataProvider;
  }

  @Override
  public TripListViewModel get() {
    // Providers are called in this order: driver repository, manager repository, then user data.
    // The order must line up with newInstance's parameters. Swapping the two repositories would
    // still compile only if their types matched, so keep the order in step with the constructor.
    return newInstance(driverRepositoryProvider.get(), managerRepositoryProvider.get(), prefUserDataProvider.get());
  }

  /**
   * Static creation point that wraps the three providers in a new factory. No provider is invoked
   * until get().
   */
  public static TripListViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new TripListViewModel_Factory(driverRepositoryProvider, managerRepositoryProvider, prefUserDataProvider);
  }

  /**
   * Static so callers holding the three dependencies can construct the view model without
   * providers. The parameter named prefUserData is passed straight through as the constructor's
   * third argument.
   */
  public static TripListViewModel newInstance(DriverRepository driverRepository,
      ManagerRepository managerRepository, SaveData.UserData prefUserData) {
    return new TripListViewModel(driverRepository, managerRepository, prefUserData);
  }
}
