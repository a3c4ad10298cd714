/*
 * Supplies EditUnitViewModel instances to Dagger from four providers captured at construction: an
 * application coroutine scope, the PCSApp object, the saved user data and the manager repository.
 * get() pulls one value from each provider and passes them to newInstance. newInstance can also be
 * called directly when all four dependencies are already at hand.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EditUnitViewModel_Factory implements Factory<EditUnitViewModel> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<PCSApp> appProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  private final Provider<ManagerRepository> managerRepositoryProvider;

  public EditUnitViewModel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<PCSApp> appProvider, Provider<SaveData.UserData> userDataProvider,
      Provider<ManagerRepository> managerRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appProvider = appProvider;
    this.userDataProvider = userDataProvider;
    this.managerRepositoryProvider = managerRepositoryProvider;
  }

  @Override
  public EditUnitViewModel get() {
    // The arguments must stay in the constructor's order: scope, app, user data, repository. Each
    // provider is queried again on every call, so this factory caches nothing and builds a new
    // view model each time.
    return newInstance(applicationScopeProvider.get(), appProvider.get(), userDataProvider.get(), managerRepositoryProvider.get());
  }

  public static EditUnitViewModel_Factory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<PCSApp> appProvider,
      Provider<SaveData.UserData> userDataProvider,
      Provider<ManagerRepository> managerRepositoryProvider) {
    return new EditUnitViewModel_Factory(applicationScopeProvider, appProvider, userDataProvider, managerRepositoryProvider);
  }

  /**
   * This is the single place that calls the view model's constructor, so any change to that
   * constructor's parameters must be made here.
   */
  public static EditUnitViewModel newInstance(CoroutineScope applicationScope, PCSApp app,
      SaveData.UserData userData, ManagerRepository managerRepository) {
    return new EditUnitViewModel(applicationScope, app, userData, managerRepository);
  }
}
