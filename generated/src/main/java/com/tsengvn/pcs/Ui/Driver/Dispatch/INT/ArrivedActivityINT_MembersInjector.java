/*
 * Dagger members injector for ArrivedActivityINT: injectMembers takes a SQLiteDBHandler from the
 * provider it was built with and writes it into the activity's db field through injectDb. create
 * and the constructor only store that provider, and each injectMembers call asks it again for an
 * instance.
 */
package com.tsengvn.pcs.ui.Driver.Dispatch.INT;

import com.tsengvn.pcs.Util.SQLiteDBHandler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ArrivedActivityINT_MembersInjector implements MembersInjector<ArrivedActivityINT> {
  private final Provider<SQLiteDBHandler> dbProvider;

  public ArrivedActivityINT_MembersInjector(Provider<SQLiteDBHandler> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ArrivedActivityINT> create(Provider<SQLiteDBHandler> dbProvider) {
    return new ArrivedActivityINT_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(ArrivedActivityINT instance) {
    injectDb(instance, dbProvider.get());
  }

  @Named("SQLiteDatabase")
  public static void injectDb(ArrivedActivityINT instance, SQLiteDBHandler db) {
    instance.db = db;
  }
}
