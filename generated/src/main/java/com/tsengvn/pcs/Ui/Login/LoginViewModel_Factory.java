/*
 * Dagger factory for LoginViewModel, the only view model here that needs three repositories:
 * driver, manager and Drivewyze. Each get() reads all three providers and passes them to the
 * constructor, while newInstance lets a caller that already holds them skip the providers.
 */
package com.tsengvn.pcs.ui.Login;

import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository;
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The three providers are kept and not resolved here, so no repository is created until a view
   * model is requested.
   */
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<DrivewyzeRepository> drivewyzeProvider;

  public LoginViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<DrivewyzeRepository> drivewyzeProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.drivewyzeProvider = drivewyzeProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are called in constructor order, driver, manager, then Drivewyze, and each
    // call yields a new LoginViewModel.
    return newInstance(driverRepositoryProvider.get(), managerRepositoryProvider.get(), drivewyzeProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<DrivewyzeRepository> drivewyzeProvider) {
    return new LoginViewModel_Factory(driverRepositoryProvider, managerRepositoryProvider, drivewyzeProvider);
  }

  /**
   * The parameter order must match LoginViewModel's constructor, because get() and outside callers
   * both rely on it.
   */
  public static LoginViewModel newInstance(DriverRepository driverRepository,
      ManagerRepository managerRepository, DrivewyzeRepository drivewyze) {
    return new LoginViewModel(driverRepository, managerRepository, drivewyze);
  }
}
