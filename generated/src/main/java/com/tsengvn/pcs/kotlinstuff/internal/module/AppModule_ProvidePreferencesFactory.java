/*
 * Wraps AppModule's SharedPreferences provide method: get() resolves a Context through its
 * provider and calls the module on each request, while the static form accepts a Context already
 * in hand.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is taken from the provider at call time, not at construction, so the factory can
    // exist before any Context is available.
    return providePreferences(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
