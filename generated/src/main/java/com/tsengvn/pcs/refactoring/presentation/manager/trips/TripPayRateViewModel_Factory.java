/*
 * Builds TripPayRateViewModel objects for Dagger from two providers fixed at construction, one for
 * ManagerRepository and one for SaveData.UserData. Each get() call fetches one value from each
 * provider and passes them to newInstance. Sharing or reuse of those dependencies depends on the
 * providers, not on this factory.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripPayRateViewModel_Factory implements Factory<TripPayRateViewModel> {
  /**
   * Both provider fields are read only in get(). Holding providers lets every new view model take
   * the dependency as it stands at that call.
   */
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  public TripPayRateViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.prefUserDataProvider = prefUserDataProvider;
  }

  @Override
  public TripPayRateViewModel get() {
    // Repository is fetched before user data, matching newInstance's parameter order. Note that
    // this is the reverse of DropLoadViewModel_Factory, so the two factories cannot share an
    // argument list.
    return newInstance(managerRepositoryProvider.get(), prefUserDataProvider.get());
  }

  /**
   * Static creation point that wraps the two providers in a new factory without invoking either.
   */
  public static TripPayRateViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new TripPayRateViewModel_Factory(managerRepositoryProvider, prefUserDataProvider);
  }

  /**
   * Static so that code holding a repository and user data can build the view model directly. The
   * prefUserData argument is passed straight through as the second constructor argument.
   */
  public static TripPayRateViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData prefUserData) {
    return new TripPayRateViewModel(managerRepository, prefUserData);
  }
}
