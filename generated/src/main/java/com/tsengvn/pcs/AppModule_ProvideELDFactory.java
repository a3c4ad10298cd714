/*
 * Produces SaveData.ELD values for injection by handing the provided Context to
 * AppModule.provideELD on every get() call, with no caching in this class.
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.Util.SaveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideELDFactory implements Factory<SaveData.ELD> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideELDFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SaveData.ELD get() {
    return provideELD(module, appProvider.get());
  }

  public static AppModule_ProvideELDFactory create(AppModule module, Provider<Context> appProvider) {
    return new AppModule_ProvideELDFactory(module, appProvider);
  }

  public static SaveData.ELD provideELD(AppModule instance, Context app) {
    // checkNotNullFromProvides throws a NullPointerException if provideELD returns null, so
    // callers never receive a null ELD.
    return Preconditions.checkNotNullFromProvides(instance.provideELD(app));
  }
}
