/*
 * Registers TripNoteAddViewModel with Hilt's view-model lookup through two Dagger modules that
 * share a key, the view model's fully qualified class name. KeyModule places the name into a
 * string set. BindsModule maps the same name to the view model as a ViewModel. Both literals must
 * stay identical for the set entry and the map entry to pair up.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripNoteAddViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the modules.
   */
  private TripNoteAddViewModel_HiltModules() {
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a Set<String> multibinding. Other view models add their own names
     * alongside it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tsengvn.pcs.refactoring.presentation.manager.trips.TripNoteAddViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.refactoring.presentation.manager.trips.TripNoteAddViewModel")
    public abstract ViewModel binds(TripNoteAddViewModel vm);
  }
}
