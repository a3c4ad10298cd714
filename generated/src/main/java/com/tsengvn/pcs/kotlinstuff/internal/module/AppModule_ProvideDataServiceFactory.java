/*
 * Wraps AppModule's DataService provide method in two ways: as a Factory whose get() pulls a
 * PCSRepo, PushRepo and SharedPreferences from its providers and builds a result, and as the
 * static provideDataService, which takes those values directly.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import android.content.SharedPreferences;

import com.tsengvn.pcs.kotlinstuff.domain.DataService;
import com.tsengvn.pcs.kotlinstuff.domain.PCSRepo;
import com.tsengvn.pcs.kotlinstuff.domain.PushRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataServiceFactory implements Factory<DataService> {
  private final AppModule module;

  private final Provider<PCSRepo> pcsRepoProvider;

  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideDataServiceFactory(AppModule module,
      Provider<PCSRepo> pcsRepoProvider, Provider<PushRepo> pushRepoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.pcsRepoProvider = pcsRepoProvider;
    this.pushRepoProvider = pushRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DataService get() {
    // Nothing is cached here; each get() asks all three providers, in the order PCSRepo, PushRepo,
    // preferences, and calls the module again.
    return provideDataService(module, pcsRepoProvider.get(), pushRepoProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideDataServiceFactory create(AppModule module,
      Provider<PCSRepo> pcsRepoProvider, Provider<PushRepo> pushRepoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideDataServiceFactory(module, pcsRepoProvider, pushRepoProvider, preferencesProvider);
  }

  public static DataService provideDataService(AppModule instance, PCSRepo pcsRepo,
      PushRepo pushRepo, SharedPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null DataService.
    return Preconditions.checkNotNullFromProvides(instance.provideDataService(pcsRepo, pushRepo, preferences));
  }
}
