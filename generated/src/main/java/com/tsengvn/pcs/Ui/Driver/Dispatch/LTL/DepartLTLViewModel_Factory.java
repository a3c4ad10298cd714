/*
 * Dagger factory for DepartLTLViewModel that takes its one DrivewyzeRepository from a provider
 * held since construction.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.LTL;

import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartLTLViewModel_Factory implements Factory<DepartLTLViewModel> {
  private final Provider<DrivewyzeRepository> drivewyzeProvider;

  public DepartLTLViewModel_Factory(Provider<DrivewyzeRepository> drivewyzeProvider) {
    this.drivewyzeProvider = drivewyzeProvider;
  }

  @Override
  public DepartLTLViewModel get() {
    // Nothing is cached here, so each get() builds a new view model.
    return newInstance(drivewyzeProvider.get());
  }

  public static DepartLTLViewModel_Factory create(Provider<DrivewyzeRepository> drivewyzeProvider) {
    return new DepartLTLViewModel_Factory(drivewyzeProvider);
  }

  /**
   * Used when the caller already holds a repository, which bypasses the provider.
   */
  public static DepartLTLViewModel newInstance(DrivewyzeRepository drivewyze) {
    return new DepartLTLViewModel(drivewyze);
  }
}
