/*
 * Fills the managerRepository field of a DashboardActivity that already exists. injectMembers asks
 * the provider for a ManagerRepository and passes it to the static injectManagerRepository, which
 * writes the field.
 */
package com.tsengvn.pcs.ui.manager;

import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<ManagerRepository> managerRepositoryProvider;

  public DashboardActivity_MembersInjector(Provider<ManagerRepository> managerRepositoryProvider) {
    this.managerRepositoryProvider = managerRepositoryProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<ManagerRepository> managerRepositoryProvider) {
    return new DashboardActivity_MembersInjector(managerRepositoryProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    injectManagerRepository(instance, managerRepositoryProvider.get());
  }

  public static void injectManagerRepository(DashboardActivity instance,
      ManagerRepository managerRepository) {
    // This is a plain field write, so the field cannot be private. Calling injectMembers again
    // replaces the earlier value.
    instance.managerRepository = managerRepository;
  }
}
