/*
 * Registers TrailerListViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by its fully qualified class name.
 * KeyModule contributes the same string into a set of strings. Both modules use that identical
 * class-name string.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trailers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrailerListViewModel_HiltModules {
  /**
   * Private constructor keeps the holder class from being instantiated; only its nested modules
   * are used.
   */
  private TrailerListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.manager.trailers.TrailerListViewModel")
    public abstract ViewModel binds(TrailerListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.refactoring.presentation.manager.trailers.TrailerListViewModel";
    }
  }
}
