/*
 * Dagger MembersInjector that fills four fields of a MainActivity: a database handler and three
 * SaveData preference objects. Each field has its own Provider, given at construction.
 * injectMembers calls get() on each provider in turn and passes the value to a static setter that
 * assigns the field directly, so those fields must be reachable from this package. Each static
 * setter can also be called on its own to set a single field.
 */
package com.tsengvn.pcs.ui.Driver.Main;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SQLiteDBHandler> dbProvider;

  private final Provider<SaveData.UserData> prefUserDataProvider;

  private final Provider<SaveData.ELD> pref_eldProvider;

  private final Provider<SaveData.General> pref_generalProvider;

  public MainActivity_MembersInjector(Provider<SQLiteDBHandler> dbProvider,
      Provider<SaveData.UserData> prefUserDataProvider, Provider<SaveData.ELD> pref_eldProvider,
      Provider<SaveData.General> pref_generalProvider) {
    this.dbProvider = dbProvider;
    this.prefUserDataProvider = prefUserDataProvider;
    this.pref_eldProvider = pref_eldProvider;
    this.pref_generalProvider = pref_generalProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SQLiteDBHandler> dbProvider,
      Provider<SaveData.UserData> prefUserDataProvider, Provider<SaveData.ELD> pref_eldProvider,
      Provider<SaveData.General> pref_generalProvider) {
    return new MainActivity_MembersInjector(dbProvider, prefUserDataProvider, pref_eldProvider, pref_generalProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are queried at injection time, not at construction, so every injectMembers call
    // obtains whatever instance each binding supplies at that moment.
    injectDb(instance, dbProvider.get());
    injectPrefUserData(instance, prefUserDataProvider.get());
    injectPref_eld(instance, pref_eldProvider.get());
    injectPref_general(instance, pref_generalProvider.get());
  }

  @Named("SQLiteDatabase")
  public static void injectDb(MainActivity instance, SQLiteDBHandler db) {
    // Plain field write with no null check, so a provider that returns null leaves the field null.
    instance.db = db;
  }

  @Named("UserData")
  public static void injectPrefUserData(MainActivity instance, SaveData.UserData prefUserData) {
    instance.prefUserData = prefUserData;
  }

  @Named("ELD")
  public static void injectPref_eld(MainActivity instance, SaveData.ELD pref_eld) {
    instance.pref_eld = pref_eld;
  }

  @Named("General")
  public static void injectPref_general(MainActivity instance, SaveData.General pref_general) {
    instance.pref_general = pref_general;
  }
}
