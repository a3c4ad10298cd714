/*
 * Dagger members injector that fills three fields of a SwitchDriverGeoTabFragment: the user-data
 * preferences, the SQLite handler and the GeoTab API helper. injectMembers asks each provider for
 * a value in that order and writes it straight into the fragment's field. The static inject
 * methods set one field each, so a single dependency can be set without the others.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchDriverGeoTabFragment_MembersInjector implements MembersInjector<SwitchDriverGeoTabFragment> {
  private final Provider<SaveData.UserData> prefUserDataProvider;

  private final Provider<SQLiteDBHandler> databaseProvider;

  private final Provider<APIHelperGeoTab> apiHelperGeoTabProvider;

  // Only the providers are kept here. No provider is asked for a value until injectMembers runs,
  // so each injection gets whatever value its provider returns at that moment.
  public SwitchDriverGeoTabFragment_MembersInjector(Provider<SaveData.UserData> prefUserDataProvider,
      Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    this.prefUserDataProvider = prefUserDataProvider;
    this.databaseProvider = databaseProvider;
    this.apiHelperGeoTabProvider = apiHelperGeoTabProvider;
  }

  public static MembersInjector<SwitchDriverGeoTabFragment> create(
      Provider<SaveData.UserData> prefUserDataProvider, Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    return new SwitchDriverGeoTabFragment_MembersInjector(prefUserDataProvider, databaseProvider, apiHelperGeoTabProvider);
  }

  @Override
  public void injectMembers(SwitchDriverGeoTabFragment instance) {
    // Each of the three providers is called once per injectMembers call, and the fields are
    // written in the order listed.
    injectPrefUserData(instance, prefUserDataProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectApiHelperGeoTab(instance, apiHelperGeoTabProvider.get());
  }

  @Named("UserData")
  public static void injectPrefUserData(SwitchDriverGeoTabFragment instance,
      SaveData.UserData prefUserData) {
    instance.prefUserData = prefUserData;
  }

  @Named("SQLiteDatabase")
  public static void injectDatabase(SwitchDriverGeoTabFragment instance,
      SQLiteDBHandler database) {
    instance.database = database;
  }

  @Named("APIHelperGeoTab")
  public static void injectApiHelperGeoTab(SwitchDriverGeoTabFragment instance,
      APIHelperGeoTab apiHelperGeoTab) {
    instance.apiHelperGeoTab = apiHelperGeoTab;
  }
}
