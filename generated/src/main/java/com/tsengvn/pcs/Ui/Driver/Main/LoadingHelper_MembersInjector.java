/*
 * Dagger members injector that sets the appDatabase field of a LoadingHelper from a provider of
 * AppDatabase.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import com.tsengvn.pcs.refactoring.data.storage.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingHelper_MembersInjector implements MembersInjector<LoadingHelper> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LoadingHelper_MembersInjector(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static MembersInjector<LoadingHelper> create(Provider<AppDatabase> appDatabaseProvider) {
    return new LoadingHelper_MembersInjector(appDatabaseProvider);
  }

  @Override
  public void injectMembers(LoadingHelper instance) {
    // The provider is asked once per injection; whether helpers share a database object depends on
    // how AppDatabase is bound.
    injectAppDatabase(instance, appDatabaseProvider.get());
  }

  /**
   * Assigns the field directly, so appDatabase must be visible within this package.
   */
  public static void injectAppDatabase(LoadingHelper instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
