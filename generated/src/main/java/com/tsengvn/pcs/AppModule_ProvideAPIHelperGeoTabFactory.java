/*
 * Supplies APIHelperGeoTab instances by passing a Context from the injected provider to
 * AppModule.provideAPIHelperGeoTab. The instance get() path and the static helper run the same
 * code, so both apply the same null check.
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAPIHelperGeoTabFactory implements Factory<APIHelperGeoTab> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideAPIHelperGeoTabFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public APIHelperGeoTab get() {
    // The Context is fetched only now, not at construction. Each call reaches the module method
    // again because this class caches nothing.
    return provideAPIHelperGeoTab(module, appProvider.get());
  }

  public static AppModule_ProvideAPIHelperGeoTabFactory create(AppModule module, Provider<Context> appProvider) {
    return new AppModule_ProvideAPIHelperGeoTabFactory(module, appProvider);
  }

  public static APIHelperGeoTab provideAPIHelperGeoTab(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPIHelperGeoTab(app));
  }
}
