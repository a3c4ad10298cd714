/*
 * Registers DropLoadViewModel with Hilt's view-model lookup through two Dagger modules that share
 * one key: the view model's fully qualified class name. KeyModule adds that name to a set of
 * strings. BindsModule puts the view model into a map of ViewModel under the same string. The two
 * literals must stay identical, or the key set and the map disagree and the lookup fails.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DropLoadViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the nested modules and is never
   * instantiated.
   */
  private DropLoadViewModel_HiltModules() {
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this view model's name into a Set<String> multibinding instead of replacing the
     * set, so every registered view model adds its own entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.manager.trips.DropLoadViewModel")
    public abstract ViewModel binds(DropLoadViewModel vm);
  }
}
