/*
 * Builds DropLoadViewModel objects for Dagger from two providers that are fixed at construction,
 * one for SaveData.UserData and one for ManagerRepository. Each get() call asks both providers
 * again and passes the results to newInstance. Whether a call yields a shared or a fresh
 * dependency is therefore up to the providers, not this factory.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DropLoadViewModel_Factory implements Factory<DropLoadViewModel> {
  /**
   * Held rather than resolved up front, so each view model built gets whatever the provider
   * returns at that moment.
   */
  private final Provider<SaveData.UserData> userDataProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  public DropLoadViewModel_Factory(Provider<SaveData.UserData> userDataProvider,
      Provider<ManagerRepository> managerRepositoryProvider) {
    this.userDataProvider = userDataProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
  }

  @Override
  public DropLoadViewModel get() {
    // Arguments are evaluated left to right: user data first, then the repository. This matches
    // the constructor's parameter order.
    return newInstance(userDataProvider.get(), managerRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory. Nothing is fetched from them
   * until get() runs.
   */
  public static DropLoadViewModel_Factory create(Provider<SaveData.UserData> userDataProvider,
      Provider<ManagerRepository> managerRepositoryProvider) {
    return new DropLoadViewModel_Factory(userDataProvider, managerRepositoryProvider);
  }

  /**
   * Static so that callers that already hold both dependencies can build the view model directly,
   * without a factory or providers.
   */
  public static DropLoadViewModel newInstance(SaveData.UserData userData,
      ManagerRepository managerRepository) {
    return new DropLoadViewModel(userData, managerRepository);
  }
}
