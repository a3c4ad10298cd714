/*
 * Holds two Dagger modules keyed by the fully qualified name of AddGeotabViewModel. BindsModule
 * adds the view model to a map of ViewModel bindings under that string, and KeyModule adds the
 * same string to a set of keys. The two strings are identical, so a key taken from the set finds
 * the matching entry in the map.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddGeotabViewModel_HiltModules {
  private AddGeotabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel")
    public abstract ViewModel binds(AddGeotabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel";
    }
  }
}
