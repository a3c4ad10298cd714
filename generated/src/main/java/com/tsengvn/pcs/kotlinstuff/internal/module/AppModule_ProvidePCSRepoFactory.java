/*
 * Wraps AppModule's PCSRepo provide method: get() takes a Retrofit from its provider and asks the
 * module each time, while the static form takes the Retrofit directly and is what the component
 * calls.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import com.tsengvn.pcs.kotlinstuff.domain.PCSRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidePCSRepoFactory implements Factory<PCSRepo> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidePCSRepoFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PCSRepo get() {
    return providePCSRepo(module, retrofitProvider.get());
  }

  public static AppModule_ProvidePCSRepoFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidePCSRepoFactory(module, retrofitProvider);
  }

  public static PCSRepo providePCSRepo(AppModule instance, Retrofit retrofit) {
    // A null repo from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePCSRepo(retrofit));
  }
}
