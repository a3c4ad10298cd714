/*
 * Dagger injector for SelectUnitBottomSheetFragment that, on each injectMembers call, asks the
 * provider for an SQLiteDBHandler and assigns it to the fragment's db field.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import com.tsengvn.pcs.Util.SQLiteDBHandler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SelectUnitBottomSheetFragment_MembersInjector implements MembersInjector<SelectUnitBottomSheetFragment> {
  private final Provider<SQLiteDBHandler> dbProvider;

  public SelectUnitBottomSheetFragment_MembersInjector(Provider<SQLiteDBHandler> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<SelectUnitBottomSheetFragment> create(
      Provider<SQLiteDBHandler> dbProvider) {
    return new SelectUnitBottomSheetFragment_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(SelectUnitBottomSheetFragment instance) {
    injectDb(instance, dbProvider.get());
  }

  @Named("SQLiteDatabase")
  public static void injectDb(SelectUnitBottomSheetFragment instance, SQLiteDBHandler db) {
    instance.db = db;
  }
}
