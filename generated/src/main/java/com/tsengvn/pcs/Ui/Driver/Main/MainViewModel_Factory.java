/*
 * Dagger factory for MainViewModel that takes its one DrivewyzeRepository from a provider held
 * since construction.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DrivewyzeRepository> drivewyzeProvider;

  public MainViewModel_Factory(Provider<DrivewyzeRepository> drivewyzeProvider) {
    this.drivewyzeProvider = drivewyzeProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so each get() builds a new view model.
    return newInstance(drivewyzeProvider.get());
  }

  public static MainViewModel_Factory create(Provider<DrivewyzeRepository> drivewyzeProvider) {
    return new MainViewModel_Factory(drivewyzeProvider);
  }

  /**
   * Used when the caller already holds a repository, which bypasses the provider.
   */
  public static MainViewModel newInstance(DrivewyzeRepository drivewyze) {
    return new MainViewModel(drivewyze);
  }
}
