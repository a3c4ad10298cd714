/*
 * Registers LocationsViewModel in two places. BindsModule puts it into a ViewModel multibinding
 * map under its fully qualified class name, and KeyModule adds that same name to a string set, so
 * the set entry and the map key refer to the same view model.
 */
package com.tsengvn.pcs.refactoring.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationsViewModel_HiltModules {
  private LocationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.LocationsViewModel")
    public abstract ViewModel binds(LocationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept identical to the StringKey on binds above; if the two differ, the name
      // in the set no longer matches the map entry.
      return "com.tsengvn.pcs.refactoring.presentation.LocationsViewModel";
    }
  }
}
