/*
 * Builds TrailerListViewModel instances for Dagger from a ManagerRepository and a
 * SaveData.UserData. The two providers are fixed when the factory is constructed. Each get() call
 * reads one value from each provider and passes both to newInstance. Whether those values are
 * shared between view models therefore depends on how the providers themselves are scoped.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrailerListViewModel_Factory implements Factory<TrailerListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public TrailerListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public TrailerListViewModel get() {
    // Providers are read in constructor-parameter order, repository first and then user data, and
    // a fresh view model is built on every call.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static TrailerListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new TrailerListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds both dependencies can build the
   * view model directly.
   */
  public static TrailerListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new TrailerListViewModel(managerRepository, userData);
  }
}
