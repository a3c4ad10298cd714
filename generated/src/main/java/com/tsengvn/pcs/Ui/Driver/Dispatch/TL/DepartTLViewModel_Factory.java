/*
 * Dagger factory for DepartTLViewModel that takes its one DrivewyzeRepository from a provider held
 * since construction.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.TL;

import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartTLViewModel_Factory implements Factory<DepartTLViewModel> {
  private final Provider<DrivewyzeRepository> drivewyzeProvider;

  public DepartTLViewModel_Factory(Provider<DrivewyzeRepository> drivewyzeProvider) {
    this.drivewyzeProvider = drivewyzeProvider;
  }

  @Override
  public DepartTLViewModel get() {
    // Nothing is cached here, so each get() builds a new view model.
    return newInstance(drivewyzeProvider.get());
  }

  public static DepartTLViewModel_Factory create(Provider<DrivewyzeRepository> drivewyzeProvider) {
    return new DepartTLViewModel_Factory(drivewyzeProvider);
  }

  /**
   * Used when the caller already holds a repository, which bypasses the provider.
   */
  public static DepartTLViewModel newInstance(DrivewyzeRepository drivewyze) {
    return new DepartTLViewModel(drivewyze);
  }
}
