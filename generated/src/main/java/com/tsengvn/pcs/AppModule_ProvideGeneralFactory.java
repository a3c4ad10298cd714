/*
 * Builds SaveData.General through AppModule.provideGeneral, drawing the Context from appProvider
 * at request time. create() and the constructor only store their arguments, and all the work
 * happens in get().
 */
package com.tsengvn.pcs;

import android.content.Context;

import com.tsengvn.pcs.Util.SaveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeneralFactory implements Factory<SaveData.General> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideGeneralFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SaveData.General get() {
    return provideGeneral(module, appProvider.get());
  }

  public static AppModule_ProvideGeneralFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideGeneralFactory(module, appProvider);
  }

  public static SaveData.General provideGeneral(AppModule instance, Context app) {
    // A null from provideGeneral is rejected here with a NullPointerException instead of being
    // handed to the class that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneral(app));
  }
}
