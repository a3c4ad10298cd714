/*
 * Creates a ManagerRepository from a local and a remote manager data source, in the same shape as
 * the driver repository factory in this package. Providers are stored at construction, resolved on
 * each get(), and passed through provideManagerRepository to the RepositoryModule singleton.
 */
package com.tsengvn.pcs.refactoring.data;

import com.tsengvn.pcs.refactoring.data.remote.ManagerDataSourceRemote;
import com.tsengvn.pcs.refactoring.data.storage.ManagerDataSourceLocal;
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideManagerRepositoryFactory implements Factory<ManagerRepository> {
  private final Provider<ManagerDataSourceLocal> localSourceProvider;

  private final Provider<ManagerDataSourceRemote> remoteSourceProvider;

  public RepositoryModule_ProvideManagerRepositoryFactory(
      Provider<ManagerDataSourceLocal> localSourceProvider,
      Provider<ManagerDataSourceRemote> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ManagerRepository get() {
    // The local source is resolved and passed first and the remote source second, the same order
    // the module method declares; swapping them would not compile because the two types differ.
    return provideManagerRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static RepositoryModule_ProvideManagerRepositoryFactory create(
      Provider<ManagerDataSourceLocal> localSourceProvider,
      Provider<ManagerDataSourceRemote> remoteSourceProvider) {
    return new RepositoryModule_ProvideManagerRepositoryFactory(localSourceProvider, remoteSourceProvider);
  }

  public static ManagerRepository provideManagerRepository(ManagerDataSourceLocal localSource,
      ManagerDataSourceRemote remoteSource) {
    // A null repository from the module becomes a NullPointerException here rather than a null
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideManagerRepository(localSource, remoteSource));
  }
}
