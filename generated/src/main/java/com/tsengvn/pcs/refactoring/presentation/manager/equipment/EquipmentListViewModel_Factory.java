/*
 * Creates EquipmentListViewModel objects. The constructor stores a ManagerRepository provider and
 * a SaveData.UserData provider. Each get call resolves both of them and forwards the two values to
 * newInstance, which invokes the view model constructor. The static create method is a shorthand
 * for the constructor, and newInstance can also be called on its own with values the caller
 * already has.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentListViewModel_Factory implements Factory<EquipmentListViewModel> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  private final Provider<SaveData.UserData> userDataProvider;

  public EquipmentListViewModel_Factory(Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public EquipmentListViewModel get() {
    // No instance is cached here: every call resolves the providers again and returns a separate
    // EquipmentListViewModel.
    return newInstance(managerRepositoryProvider.get(), userDataProvider.get());
  }

  public static EquipmentListViewModel_Factory create(
      Provider<ManagerRepository> managerRepositoryProvider,
      Provider<SaveData.UserData> userDataProvider) {
    return new EquipmentListViewModel_Factory(managerRepositoryProvider, userDataProvider);
  }

  public static EquipmentListViewModel newInstance(ManagerRepository managerRepository,
      SaveData.UserData userData) {
    return new EquipmentListViewModel(managerRepository, userData);
  }
}
