/*
 * Hands SharedPreferences to the dependency graph: each get() pulls a Context from the injected
 * provider and passes it to AppModule.provideConfigPreferences. The static
 * provideConfigPreferences method does the same work without a factory instance, and create is the
 * other way, besides the constructor, to build one.
 */
package com.tsengvn.pcs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideConfigPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideConfigPreferencesFactory(AppModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideConfigPreferences(module, appProvider.get());
  }

  public static AppModule_ProvideConfigPreferencesFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideConfigPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences provideConfigPreferences(AppModule instance, Context app) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller ever
    // receives a null SharedPreferences from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigPreferences(app));
  }
}
