/*
 * Hands out SaveData.UserData by forwarding the Context from appProvider to
 * AppModule.provideUserData. Callers that already hold a module and a Context can use the static
 * provideUserData instead of building a factory, and it applies the same null check.
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.Util.SaveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDataFactory implements Factory<SaveData.UserData> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideUserDataFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SaveData.UserData get() {
    // appProvider.get() runs on each call, so the Context is looked up per request.
    return provideUserData(module, appProvider.get());
  }

  public static AppModule_ProvideUserDataFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideUserDataFactory(module, appProvider);
  }

  public static SaveData.UserData provideUserData(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserData(app));
  }
}
