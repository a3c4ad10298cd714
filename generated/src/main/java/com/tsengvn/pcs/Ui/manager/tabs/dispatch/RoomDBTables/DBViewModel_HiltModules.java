/*
 * Registers DBViewModel with Hilt. BindsModule puts it into a map of ViewModel bindings keyed by
 * its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DBViewModel_HiltModules {
  private DBViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide(), or the map entry and the key
     * set would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel")
    public abstract ViewModel binds(DBViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // If DBViewModel is renamed or moved to another package, this literal must change together
      // with the StringKey above.
      return "com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel";
    }
  }
}
