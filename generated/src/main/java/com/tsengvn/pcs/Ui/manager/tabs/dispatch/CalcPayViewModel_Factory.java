/*
 * Builds a CalcPayViewModel for Dagger from a CalcPayRepository taken out of the provider that was
 * passed in at construction.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalcPayViewModel_Factory implements Factory<CalcPayViewModel> {
  private final Provider<CalcPayRepository> repositoryProvider;

  public CalcPayViewModel_Factory(Provider<CalcPayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CalcPayViewModel get() {
    // A new view model is built on every call. Whether the repository is shared across calls
    // depends on how its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CalcPayViewModel_Factory create(
      Provider<CalcPayRepository> repositoryProvider) {
    return new CalcPayViewModel_Factory(repositoryProvider);
  }

  /**
   * This static path builds the view model directly when a repository is already at hand.
   */
  public static CalcPayViewModel newInstance(CalcPayRepository repository) {
    return new CalcPayViewModel(repository);
  }
}
