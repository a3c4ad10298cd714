/*
 * Fills the database field of a LoadDetails from a Dagger provider. create wraps the provider.
 * injectMembers takes one SQLiteDBHandler from it and passes it to the static injectDatabase,
 * which writes the field directly, so that field must not be private.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import com.tsengvn.pcs.Util.SQLiteDBHandler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoadDetails_MembersInjector implements MembersInjector<LoadDetails> {
  private final Provider<SQLiteDBHandler> databaseProvider;

  public LoadDetails_MembersInjector(Provider<SQLiteDBHandler> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<LoadDetails> create(Provider<SQLiteDBHandler> databaseProvider) {
    return new LoadDetails_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(LoadDetails instance) {
    // get() runs on every injection, so whether instances share one handler depends on how the
    // provider is scoped.
    injectDatabase(instance, databaseProvider.get());
  }

  @Named("SQLiteDatabase")
  public static void injectDatabase(LoadDetails instance, SQLiteDBHandler database) {
    instance.database = database;
  }
}
