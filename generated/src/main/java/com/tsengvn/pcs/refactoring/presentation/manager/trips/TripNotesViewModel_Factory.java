/*
 * Builds TripNotesViewModel objects for Dagger from three providers captured at construction:
 * ManagerRepository, SaveData.UserData and SavedStateHandle. Each get() call asks every provider
 * once and forwards the three results to newInstance in constructor order. Any scoping of those
 * values is left to the providers.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import androidx.lifecycle.SavedStateHandle;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripNotesViewModel_Factory implements Factory<TripNotesViewModel> {
  /**
   * Providers are stored rather than their values, so each view model built receives a fresh
   * lookup from every provider.
   */
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TripNotesViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TripNotesViewModel get() {
    // Call order is repository, user data, then saved-state handle, which must stay aligned with
    // newInstance's parameter list.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static creation point that only wraps the providers. None is invoked until get().
   */
  public static TripNotesViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider, Provider<SaveData.UserData> userDataProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TripNotesViewModel_Factory(managerRepositoryProvider, userDataProvider, savedStateHandleProvider);
  }

  /**
   * Static so callers that already hold the three dependencies can construct the view model
   * without providers.
   */
  public static TripNotesViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData, SavedStateHandle savedStateHandle) {
    return new TripNotesViewModel(managerRepository, userData, savedStateHandle);
  }
}
