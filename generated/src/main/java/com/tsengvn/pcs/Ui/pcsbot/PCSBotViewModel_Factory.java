/*
 * Builds a PCSBotViewModel for Dagger from a PCSBotRepository taken out of the provider that was
 * passed in at construction. Either get() or the static newInstance produces the view model.
 */
package com.tsengvn.pcs.ui.pcsbot;

import com.tsengvn.pcs.refactoring.domain.repository.PCSBotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCSBotViewModel_Factory implements Factory<PCSBotViewModel> {
  private final Provider<PCSBotRepository> pcsBotRepositoryProvider;

  public PCSBotViewModel_Factory(Provider<PCSBotRepository> pcsBotRepositoryProvider) {
    this.pcsBotRepositoryProvider = pcsBotRepositoryProvider;
  }

  @Override
  public PCSBotViewModel get() {
    // A new view model is built on every call. Whether the repository instance is shared depends
    // on how its provider is scoped.
    return newInstance(pcsBotRepositoryProvider.get());
  }

  public static PCSBotViewModel_Factory create(
      Provider<PCSBotRepository> pcsBotRepositoryProvider) {
    return new PCSBotViewModel_Factory(pcsBotRepositoryProvider);
  }

  /**
   * This static path builds the view model directly when a repository is already at hand, without
   * any provider.
   */
  public static PCSBotViewModel newInstance(PCSBotRepository pcsBotRepository) {
    return new PCSBotViewModel(pcsBotRepository);
  }
}
