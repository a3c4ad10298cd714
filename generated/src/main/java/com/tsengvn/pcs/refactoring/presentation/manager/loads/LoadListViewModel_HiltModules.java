/*
 * Registers LoadListViewModel by name. BindsModule binds the concrete view model into a ViewModel
 * map keyed by its fully qualified class name. KeyModule adds that same name to a string set, so
 * the entries in the set and the keys in the map line up one to one for this class.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoadListViewModel_HiltModules {
  private LoadListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.manager.loads.LoadListViewModel")
    public abstract ViewModel binds(LoadListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Duplicates the StringKey literal on binds in BindsModule; the two strings must be edited
      // together or the set and map stop matching.
      return "com.tsengvn.pcs.refactoring.presentation.manager.loads.LoadListViewModel";
    }
  }
}
