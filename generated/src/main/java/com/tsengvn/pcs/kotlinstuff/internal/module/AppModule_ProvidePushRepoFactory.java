/*
 * Wraps AppModule's PushRepo provide method, which takes an OkHttpClient; get() fetches that
 * client from its provider on each call, while the static form takes the client directly.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import com.tsengvn.pcs.kotlinstuff.domain.PushRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePushRepoFactory implements Factory<PushRepo> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePushRepoFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PushRepo get() {
    // Whether successive repos share a client depends on the provider passed in; this factory
    // keeps no instance of its own.
    return providePushRepo(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvidePushRepoFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePushRepoFactory(module, okHttpClientProvider);
  }

  public static PushRepo providePushRepo(AppModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null repo from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushRepo(okHttpClient));
  }
}
