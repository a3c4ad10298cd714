/*
 * Supplies a BluetoothActivity with saved user data, an SQLite handler and a GeoTab API helper,
 * each taken from its own Provider. The constructor or create stores the three providers.
 * injectMembers then pulls one value from each and passes it to a static setter that writes
 * straight into the activity's field.
 */
package com.tsengvn.pcs.ui.Driver.ELD.Bluetooth;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BluetoothActivity_MembersInjector implements MembersInjector<BluetoothActivity> {
  private final Provider<SaveData.UserData> prefUserDataProvider;

  private final Provider<SQLiteDBHandler> databaseProvider;

  private final Provider<APIHelperGeoTab> apiHelperGeoTabProvider;

  public BluetoothActivity_MembersInjector(Provider<SaveData.UserData> prefUserDataProvider,
      Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    this.prefUserDataProvider = prefUserDataProvider;
    this.databaseProvider = databaseProvider;
    this.apiHelperGeoTabProvider = apiHelperGeoTabProvider;
  }

  public static MembersInjector<BluetoothActivity> create(
      Provider<SaveData.UserData> prefUserDataProvider,
      Provider<SQLiteDBHandler> databaseProvider,
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider) {
    return new BluetoothActivity_MembersInjector(prefUserDataProvider, databaseProvider, apiHelperGeoTabProvider);
  }

  @Override
  public void injectMembers(BluetoothActivity instance) {
    // get() runs on every injection, so whether activities share an instance depends on how each
    // provider is scoped. Fields are set in user data, database, helper order.
    injectPrefUserData(instance, prefUserDataProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectApiHelperGeoTab(instance, apiHelperGeoTabProvider.get());
  }

  @Named(
      "UserData"
  )
  public static void injectPrefUserData(BluetoothActivity instance, SaveData.UserData prefUserData) {
    // Plain field write with no check, so whatever the provider returns is stored as is.
    instance.prefUserData = prefUserData;
  }

  @Named(
      "SQLiteDatabase"
  )
  public static void injectDatabase(BluetoothActivity instance, SQLiteDBHandler database) {
    instance.database = database;
  }

  @Named(
      "APIHelperGeoTab"
  )
  public static void injectApiHelperGeoTab(BluetoothActivity instance,
      APIHelperGeoTab apiHelperGeoTab) {
    instance.apiHelperGeoTab = apiHelperGeoTab;
  }
}
