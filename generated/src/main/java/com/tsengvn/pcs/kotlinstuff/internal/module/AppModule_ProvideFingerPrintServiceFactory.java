/*
 * Wraps AppModule's fingerprint provide method: get() fetches a Context from its provider and asks
 * the module again on each call, while the static method takes the Context directly, as the
 * component does with its cached one.
 */
package com.tsengvn.pcs.kotlinstuff.internal.module;

import android.content.Context;

import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFingerPrintServiceFactory implements Factory<FingerPrintService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFingerPrintServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerPrintService get() {
    return provideFingerPrintService(module, contextProvider.get());
  }

  public static AppModule_ProvideFingerPrintServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFingerPrintServiceFactory(module, contextProvider);
  }

  public static FingerPrintService provideFingerPrintService(AppModule instance, Context context) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerPrintService(context));
  }
}
