/*
 * Supplies a FileStorageRepository built only from an Android Context. get() resolves the context
 * provider and passes the result to provideFileStorageRepository, which asks the RepositoryModule
 * singleton and fails fast on null.
 */
package com.tsengvn.pcs.refactoring.data;

import android.content.Context;

import com.tsengvn.pcs.refactoring.domain.repository.FileStorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFileStorageRepositoryFactory implements Factory<FileStorageRepository> {
  private final Provider<Context> appProvider;

  public RepositoryModule_ProvideFileStorageRepositoryFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FileStorageRepository get() {
    return provideFileStorageRepository(appProvider.get());
  }

  public static RepositoryModule_ProvideFileStorageRepositoryFactory create(
      Provider<Context> appProvider) {
    return new RepositoryModule_ProvideFileStorageRepositoryFactory(appProvider);
  }

  public static FileStorageRepository provideFileStorageRepository(Context app) {
    // The static form lets code that already holds a Context build the repository without a
    // provider; the null check still applies.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFileStorageRepository(app));
  }
}
