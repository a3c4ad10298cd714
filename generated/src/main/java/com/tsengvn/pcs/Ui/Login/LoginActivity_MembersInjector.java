/*
 * Fills the three injected fields of a LoginActivity from providers. injectMembers calls get()
 * once on each provider, in the order user-data preferences, database handler, GeoTab API helper,
 * and hands each value to a static setter that assigns the activity's field directly. The static
 * setters can also be called on their own to set a single field.
 */
package com.tsengvn.pcs.ui.Login;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SaveData.UserData> prefUserDataProvider;

  private final Provider<SQLiteDBHandler> databaseProvider;

  private final Provider<APIHelperGeoTab> apiHelperGeoTabProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public LoginActivity_MembersInjector(Provider<SaveData.UserData> prefUserDataProvider,
      Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    this.prefUserDataProvider = prefUserDataProvider;
    this.databaseProvider = databaseProvider;
    this.apiHelperGeoTabProvider = apiHelperGeoTabProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<SaveData.UserData> prefUserDataProvider,
      Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    return new LoginActivity_MembersInjector(prefUserDataProvider, databaseProvider, apiHelperGeoTabProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call to injectMembers asks every provider for a value again, so a provider that builds
    // new objects gives each injected activity its own instance.
    injectPrefUserData(instance, prefUserDataProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectApiHelperGeoTab(instance, apiHelperGeoTabProvider.get());
  }

  @Named("UserData")
  public static void injectPrefUserData(LoginActivity instance, SaveData.UserData prefUserData) {
    instance.prefUserData = prefUserData;
  }

  @Named("SQLiteDatabase")
  public static void injectDatabase(LoginActivity instance, SQLiteDBHandler database) {
    instance.database = database;
  }

  @Named("APIHelperGeoTab")
  public static void injectApiHelperGeoTab(LoginActivity instance,
      APIHelperGeoTab apiHelperGeoTab) {
    instance.apiHelperGeoTab = apiHelperGeoTab;
  }
}
