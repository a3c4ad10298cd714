/*
 * Builds a DBViewModel for Dagger from an AppDatabase taken out of the provider that was passed in
 * at construction.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables;

import com.tsengvn.pcs.refactoring.data.storage.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBViewModel_Factory implements Factory<DBViewModel> {
  private final Provider<AppDatabase> databaseProvider;

  public DBViewModel_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DBViewModel get() {
    // A new view model is built on every call. Whether the database is shared depends on the scope
    // of its provider.
    return newInstance(databaseProvider.get());
  }

  public static DBViewModel_Factory create(Provider<AppDatabase> databaseProvider) {
    return new DBViewModel_Factory(databaseProvider);
  }

  /**
   * This static path builds the view model directly when a database is already at hand.
   */
  public static DBViewModel newInstance(AppDatabase database) {
    return new DBViewModel(database);
  }
}
