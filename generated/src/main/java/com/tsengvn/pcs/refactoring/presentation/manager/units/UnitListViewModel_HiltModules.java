/*
 * Registers UnitListViewModel with Hilt's ViewModel lookup. BindsModule adds it to a map of
 * ViewModel keyed by its fully qualified class name. KeyModule contributes that same name to a set
 * of strings.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.units;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnitListViewModel_HiltModules {
  private UnitListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListViewModel")
    public abstract ViewModel binds(UnitListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds.
      return "com.tsengvn.pcs.refactoring.presentation.manager.units.UnitListViewModel";
    }
  }
}
