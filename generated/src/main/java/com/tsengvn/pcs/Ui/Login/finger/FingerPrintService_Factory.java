/*
 * Builds FingerPrintService objects for Dagger. Each get call takes a Context and a
 * SharedPreferences from the two held providers and passes them to newInstance, which calls the
 * constructor directly. The static create and newInstance let generated components get the
 * factory, or the service itself, without going through a provider.
 */
package com.tsengvn.pcs.ui.Login.finger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerPrintService_Factory implements Factory<FingerPrintService> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefProvider;

  public FingerPrintService_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public FingerPrintService get() {
    // Providers are read in constructor order, with the context first.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static FingerPrintService_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefProvider) {
    return new FingerPrintService_Factory(contextProvider, prefProvider);
  }

  public static FingerPrintService newInstance(Context context, SharedPreferences pref) {
    return new FingerPrintService(context, pref);
  }
}
