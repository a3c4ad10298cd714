/*
 * Produces a DrivewyzeRepository from four dependencies: an Android Context, a CoroutineScope, the
 * remote driver data source and the stored SaveData.UserData. The constructor and create() only
 * keep the providers. Each get() resolves all four, in that order, and forwards them to
 * provideDrivewyze, which delegates to the RepositoryModule singleton and rejects a null result.
 */
package com.tsengvn.pcs.refactoring.data;

import android.content.Context;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.refactoring.data.remote.DriverDataSourceRemote;
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideDrivewyzeFactory implements Factory<DrivewyzeRepository> {
  private final Provider<Context> appProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  public RepositoryModule_ProvideDrivewyzeFactory(Provider<Context> appProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    this.appProvider = appProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.driverDataSourceRemoteProvider = driverDataSourceRemoteProvider;
    this.prefUserDataProvider = prefUserDataProvider;
  }

  @Override
  public DrivewyzeRepository get() {
    // All four providers are queried again on every call, so a provider that hands out new objects
    // yields fresh dependencies for each repository; if any provider throws, the providers after
    // it are not queried and no repository is built.
    return provideDrivewyze(appProvider.get(), coroutineScopeProvider.get(), driverDataSourceRemoteProvider.get(), prefUserDataProvider.get());
  }

  public static RepositoryModule_ProvideDrivewyzeFactory create(Provider<Context> appProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DriverDataSourceRemote> driverDataSourceRemoteProvider,
      Provider<SaveData.UserData> prefUserDataProvider) {
    return new RepositoryModule_ProvideDrivewyzeFactory(appProvider, coroutineScopeProvider, driverDataSourceRemoteProvider, prefUserDataProvider);
  }

  public static DrivewyzeRepository provideDrivewyze(Context app, CoroutineScope coroutineScope,
      DriverDataSourceRemote driverDataSourceRemote, SaveData.UserData prefUserData) {
    // A null from the module method surfaces here as a NullPointerException instead of reaching
    // the code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDrivewyze(app, coroutineScope, driverDataSourceRemote, prefUserData));
  }
}
