/*
 * Dagger factory that builds AddGeotabViewModel from two providers. create stores the providers.
 * Each get call pulls a value from both providers and passes them to newInstance, which calls the
 * constructor directly. The providers are read on every get, so whether the helper and database
 * are shared between view models depends on how those providers are scoped.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel;

import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddGeotabViewModel_Factory implements Factory<AddGeotabViewModel> {
  private final Provider<APIHelperGeoTab> apiHelperGeoTabProvider;

  private final Provider<SQLiteDBHandler> databaseProvider;

  public AddGeotabViewModel_Factory(
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider,
      Provider<SQLiteDBHandler> databaseProvider) {
    this.apiHelperGeoTabProvider = apiHelperGeoTabProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddGeotabViewModel get() {
    return newInstance(apiHelperGeoTabProvider.get(), databaseProvider.get());
  }

  public static AddGeotabViewModel_Factory create(
      Provider<APIHelperGeoTab> apiHelperGeoTabProvider,
      Provider<SQLiteDBHandler> databaseProvider) {
    return new AddGeotabViewModel_Factory(apiHelperGeoTabProvider, databaseProvider);
  }

  public static AddGeotabViewModel newInstance(APIHelperGeoTab apiHelperGeoTab,
      SQLiteDBHandler database) {
    return new AddGeotabViewModel(apiHelperGeoTab, database);
  }
}
