/*
 * Wraps AppModule's OkHttpClient provide method, which needs no inputs; get() asks the module on
 * every call, and the component calls the static method once to fill its cache.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClient$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$app_release(module);
  }

  public static AppModule_ProvideOkHttpClient$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClient$app_releaseFactory(module);
  }

  public static OkHttpClient provideOkHttpClient$app_release(AppModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_release());
  }
}
