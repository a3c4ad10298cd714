/*
 * Supplies LoadingHelper to the dependency graph: get() fetches a Context from appProvider at call
 * time and hands it to AppModule.provideLoadingHelper, and the static helper does the same for
 * callers that already hold a module and a Context.
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideLoadingHelperFactory implements Factory<LoadingHelper> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideLoadingHelperFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LoadingHelper get() {
    return provideLoadingHelper(module, appProvider.get());
  }

  public static AppModule_ProvideLoadingHelperFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideLoadingHelperFactory(module, appProvider);
  }

  public static LoadingHelper provideLoadingHelper(AppModule instance, Context app) {
    // Each call asks the module again with no caching in this class, and a null result throws
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingHelper(app));
  }
}
