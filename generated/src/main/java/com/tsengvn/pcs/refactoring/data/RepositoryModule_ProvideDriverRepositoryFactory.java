/*
 * Builds a DriverRepository from a local and a remote driver data source. The constructor and
 * create() only store the two providers; get() resolves both, local first, and passes them to
 * provideDriverRepository, which calls the RepositoryModule singleton and fails on a null result.
 */
package com.tsengvn.pcs.refactoring.data;

import com.tsengvn.pcs.refactoring.data.remote.DriverDataSourceRemote;
import com.tsengvn.pcs.refactoring.data.storage.DriverDataSourceLocal;
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDriverRepositoryFactory implements Factory<DriverRepository> {
  private final Provider<DriverDataSourceLocal> driverDataSourceLocalProvider;

  private final Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider;

  public RepositoryModule_ProvideDriverRepositoryFactory(
      Provider<DriverDataSourceLocal> driverDataSourceLocalProvider,
      Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider) {
    this.driverDataSourceLocalProvider = driverDataSourceLocalProvider;
    this.driverDataSourceRemoteProvider = driverDataSourceRemoteProvider;
  }

  @Override
  public DriverRepository get() {
    // Argument order matters: the module method takes the local source before the remote one,
    // matching the order of the two provider fields.
    return provideDriverRepository(driverDataSourceLocalProvider.get(), driverDataSourceRemoteProvider.get());
  }

  public static RepositoryModule_ProvideDriverRepositoryFactory create(
      Provider<DriverDataSourceLocal> driverDataSourceLocalProvider,
      Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider) {
    return new RepositoryModule_ProvideDriverRepositoryFactory(driverDataSourceLocalProvider, driverDataSourceRemoteProvider);
  }

  public static DriverRepository provideDriverRepository(DriverDataSourceLocal driverDataSourceLocal,
      DriverDataSourceRemote driverDataSourceRemote) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of this factory never receives a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDriverRepository(driverDataSourceLocal, driverDataSourceRemote));
  }
}
