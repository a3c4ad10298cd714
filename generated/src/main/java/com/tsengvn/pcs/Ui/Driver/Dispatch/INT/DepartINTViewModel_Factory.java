/*
 * Creates DepartINTViewModel for Dagger by taking the repository from the stored provider on each
 * get and passing it to newInstance. create wraps a provider, and newInstance lets callers supply
 * the repository directly.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartINTViewModel_Factory implements Factory<DepartINTViewModel> {
  private final Provider<DrivewyzeRepository> drivewyzeProvider;

  public DepartINTViewModel_Factory(Provider<DrivewyzeRepository> drivewyzeProvider) {
    this.drivewyzeProvider = drivewyzeProvider;
  }

  @Override
  public DepartINTViewModel get() {
    // A fresh view model is built per call; this factory keeps no instance between calls.
    return newInstance(drivewyzeProvider.get());
  }

  public static DepartINTViewModel_Factory create(
      Provider<DrivewyzeRepository> drivewyzeProvider) {
    return new DepartINTViewModel_Factory(drivewyzeProvider);
  }

  public static DepartINTViewModel newInstance(DrivewyzeRepository drivewyze) {
    return new DepartINTViewModel(drivewyze);
  }
}
