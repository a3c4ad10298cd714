/*
 * Supplies a PCSBotRepository on demand: get() pulls a PCSBotDataSource from its provider and
 * hands it to the static provideBotRepository, which delegates to the RepositoryModule singleton
 * and rejects a null result.
 */
package com.tsengvn.pcs.refactoring.data;

import com.tsengvn.pcs.refactoring.data.remote.PCSBotDataSource;
import com.tsengvn.pcs.refactoring.domain.repository.PCSBotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBotRepositoryFactory implements Factory<PCSBotRepository> {
  private final Provider<PCSBotDataSource> pcsBotDataSourceProvider;

  public RepositoryModule_ProvideBotRepositoryFactory(
      Provider<PCSBotDataSource> pcsBotDataSourceProvider) {
    this.pcsBotDataSourceProvider = pcsBotDataSourceProvider;
  }

  @Override
  public PCSBotRepository get() {
    // Each call asks the provider for a data source again, and the factory caches no repository,
    // so any reuse of one instance depends on the provider or the module.
    return provideBotRepository(pcsBotDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideBotRepositoryFactory create(
      Provider<PCSBotDataSource> pcsBotDataSourceProvider) {
    return new RepositoryModule_ProvideBotRepositoryFactory(pcsBotDataSourceProvider);
  }

  public static PCSBotRepository provideBotRepository(PCSBotDataSource pcsBotDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBotRepository(pcsBotDataSource));
  }
}
